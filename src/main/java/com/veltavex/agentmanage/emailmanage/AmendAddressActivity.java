/*
 * Edits an existing email entry passed in through the starting intent. The name and the primary
 * checkbox can be changed, while the address is shown read-only. Save validates both fields, posts
 * the entry's id, name, address and primary flag, and closes the screen when the server reports
 * success. Both the title back button and the system back key go through a confirmation dialog
 * before leaving.
 */
package com.veltavex.agentmanage.emailmanage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.Emails;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AmendAddressActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText remarkName;
    EditText edEmailAddress;
    CheckBox cbCheck;
    Button btnSave;
    /**
     * isPrimary holds "1" or "0" and is set from the checkbox just before each save request.
     */
    private String isPrimary;
    private String mailId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amendaddress);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("修改邮箱");
        // The starting intent must carry an Emails object under "emails", since its getters are
        // called right away without a null check.
        Emails emails = (Emails) getIntent().getSerializableExtra("emails");
        String address = emails.getEmail();
        String mname = emails.getName();
        mailId = emails.getMailId();
        boolean ischeck = emails.isIscheck();
        remarkName.setText(mname);
        edEmailAddress.setText(address);
        // The address field is disabled, so the user cannot change the address, yet saveEmail
        // still reads it and sends it back unchanged.
        edEmailAddress.setEnabled(false);
        cbCheck.setChecked(ischeck);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                showExitConfirmDialog();
                break;
            case R.id.btn_save:
                saveEmail();
                break;
        }
    }

    /**
     * Overriding back routes the system key through the same confirmation dialog as the title
     * button, so neither way leaves the screen without asking.
     */
    @Override
    public void onBackPressed() {
        showExitConfirmDialog();
    }

    public void showExitConfirmDialog() {
        // The dialog appears every time, whether or not anything was edited. Confirm finishes the
        // activity, and cancel has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this).setMessage("修改了信息还未保存,确认现在返回吗?").setTitle("提示")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AmendAddressActivity.this.finish();
                    }
                }).setNegativeButton("取消", null).show();
    }

    private void saveEmail() {
        String mremarkName = remarkName.getText().toString().trim();
        String medEmailAddress = edEmailAddress.getText().toString().trim();
        // Both values are trimmed first, so a name made only of spaces counts as empty and stops
        // the save before any request is sent.
        if (TextUtils.isEmpty(mremarkName)) {
            ToastUtils.show(this, "邮箱备注为空");
            return;
        }
        if (TextUtils.isEmpty(medEmailAddress)) {
            ToastUtils.show(this, "邮箱地址为空");
            return;
        }
        // The checkbox state is mapped to "1" for checked and "0" for unchecked, the form sent as
        // isprimary.
        if (cbCheck.isChecked()) {
            isPrimary = "1";
        } else {
            isPrimary = "0";
        }
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/email/emailinfo/saveEmailInfo", RequestMethod.POST);
        request.add("emailid", mailId);
        request.add("name", mremarkName);
        request.add("email", medEmailAddress);
        request.add("isprimary", isPrimary);
        // The request id 1 must match the case that the response callback handles.
        request(1, request, this.responseCallback, true, true);


    }

    /**
     * 返回结果回调
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> success) {
            String result = success.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A missing rtState reads as 0 through optInt. -1 calls autoLogin, 0
                        // closes the screen, 1 shows the server's message, and any other value
                        // leaves the screen open with no feedback.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {//登陆异常
                            autoLogin(AmendAddressActivity.this);
                        } else if (rtState == 0) {
                            finish();
                        } else if (rtState == 1) {//业务逻辑异常
                            ToastUtils.show(AmendAddressActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON is only printed, and the screen stays open
                        // with the user's input intact.
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

}
