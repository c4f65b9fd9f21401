/*
 * Lets the user edit a reward template's name and its two award values, prefilled from Intent
 * extras, and save it to the server. onCreate binds the views and fills them in initViews, where
 * the isvip extra also decides whether the commission row and the award block are shown. The
 * confirm button runs submitTemplate, which checks required fields by the same type and asks for
 * confirmation in a dialog. Once confirmed, it calls requestSaveTemplate, and the reply goes to
 * saveTemplateCallback, which closes the screen on success. vipType and memberId are read once in
 * initViews and reused in the request.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AmendTemplateActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editNewtemplate;
    EditText editAtmAward;

    EditText editTsAward;
    Button btnSure;
    RelativeLayout rlMdCommission;
    /**
     * Raw isvip extra. Only "1" and "2" change layout and validation; any other value, null
     * included, leaves the views as laid out and checks only the name.
     */
    private String vipType;
    private String memberId;
    LinearLayout llAtmAward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amendtemplate);
        // Binding must come before initViews, which writes to the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("修改模板");

        String tkPolicy = getIntent().getStringExtra("tkPolicy");//秒到手续费
        String sdPolicy = getIntent().getStringExtra("sdPolicy");//贷记卡费率
        String tempName = getIntent().getStringExtra("tempName");//模板名称
       vipType = getIntent().getStringExtra("isvip");
        memberId = getIntent().getStringExtra("mbId");
        editNewtemplate.setText(tempName);
        // sdPolicy fills editAtmAward and tkPolicy fills editTsAward; requestSaveTemplate sends
        // them back under the keys sdpolicy and tkpolicy.
        editAtmAward.setText(sdPolicy);
        editTsAward.setText(tkPolicy);
        if ("1".equals(vipType)) {
            rlMdCommission.setVisibility(View.GONE);
            llAtmAward.setVisibility(View.GONE);
        } else if ("2".equals(vipType)) {
            rlMdCommission.setVisibility(View.VISIBLE);
            llAtmAward.setVisibility(View.VISIBLE);


        }


    }

    /**
     * Shared click handler wired by the binder. It dispatches on view id, and an id outside the
     * switch does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_sure:

               submitTemplate();
                break;
        }
    }

    /**
     * 点击完成后，修改模板
     */
    private void submitTemplate() {
        // Values are trimmed, so input made only of spaces counts as empty in the checks below.
        final String templateName = editNewtemplate.getText().toString().trim();
        final String atmaward = editAtmAward.getText().toString().trim();
        final String tsaward = editTsAward.getText().toString().trim();
        if (TextUtils.isEmpty(templateName)) {
            ToastUtils.show(AmendTemplateActivity.this, "模板名称为空");
            return;
        }

            // Type "1" requires only the editAtmAward value, type "2" requires both award values,
            // and any other type skips these checks. The first empty field shows a toast and stops
            // the submit.
            if ("1".equals(vipType)) {

                if (TextUtils.isEmpty(atmaward)) {
                    ToastUtils.show(AmendTemplateActivity.this, "贷记卡费率为空");
                    return;
                }

            } else if ("2".equals(vipType)) {
                if (TextUtils.isEmpty(atmaward)) {
                    ToastUtils.show(AmendTemplateActivity.this, "贷记卡费率为空");
                    return;
                }
                if (TextUtils.isEmpty(tsaward)) {
                    ToastUtils.show(AmendTemplateActivity.this, "秒到手续费为空");
                    return;

                }
            }

        // Nothing is sent until the user confirms. The negative button has no listener, so it only
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("修改当前模板后,将应用于这个模板的所有合作伙伴,是否进行修改?")
                .setTitle("提示")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    // The three values are final locals so this listener can capture what was read
                    // when the confirm button was tapped.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        requestSaveTemplate(templateName, atmaward, tsaward);
                    }
                })
                .setNegativeButton("取消", null).show();

    }


    /**
     * 点击完成后，修改模板
     */
    private void requestSaveTemplate(String templateName, String atmaward, String tsaward) {
        Request<String> mRequest = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/poma/reward/saveRewardTemplate", RequestMethod.POST);
        // prdtid and serverfee are always sent empty, and isupdate is always "1".
        mRequest.add("prdtid", "");

        mRequest.add("mbid", memberId);
        mRequest.add("isvip", vipType);
        mRequest.add("tempname", templateName);
        mRequest.add("sdpolicy", atmaward);
        mRequest.add("tkpolicy", tsaward);
        mRequest.add("serverfee", "");
        mRequest.add("isupdate", "1");
        // The reply reaches saveTemplateCallback with what set to 1.
        request(1, mRequest, saveTemplateCallback, true, true);
    }

    /**
     * Acts on rtState from the JSON reply: -1 calls autoLogin, 0 closes the screen, 1 shows rtMsrg
     * as a toast, and other values do nothing. optInt yields 0 when rtState is missing, so such a
     * reply is treated as success and finishes the activity.
     */
    private HttpCallback<String> saveTemplateCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int rtState = jsonObject.optInt("rtState");
                String rtMsrg = jsonObject.optString("rtMsrg");
                if (rtState == -1) {
                    autoLogin(AmendTemplateActivity.this);
                } else if (rtState == 0) {

                    finish();
                } else if (rtState == 1) {
                    ToastUtils.show(AmendTemplateActivity.this, rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
