/*
 * Shows a merchant's current basic details and lets the user enter a new phone number and email to
 * submit as a change request. onCreate binds the views, reads the change type and merchant from
 * the launching Intent, and then requests the merchant's details. The merchant read there is used
 * by every later request. Both network calls share one callback, which tells them apart by request
 * code: 1 fills the old-value text views and 2 handles the submission result. After a successful
 * submit, the loading dialog shows success. Two seconds later this activity closes, together with
 * an earlier screen chosen by the change type.
 */
package com.veltavex.agentmanage.change.basicinfo;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.dialoglibrary.LoadingDialog;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基本信息提交
 */

public class CommitBasicInfoActivity extends BaseActivity {

    /**
     * Holds the Intent's "type" extra. After a successful submit, "1" also finishes
     * ChooseBasicInfoMerActivity's instance and "2" finishes BasicInfoResActivity's current
     * activity.
     */
    private String commitType;
    /**
     * Holds the merchant passed under the "myMerchantList" extra. Its customer id is sent with
     * both requests, and its mac type decides which fields are shown and checked.
     */
    private MyMerchant merchant;

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textOldMerName;
    TextView textOldAddress;
    TextView textOldName;
    TextView textOldPhone;
    TextView textOldEmail;
    EditText editNewPhone;
    EditText editNewEmail;
    Button btnCommit;
    RelativeLayout relaPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commitbasicinfo);
        // Binding must come before initData, because initData writes to textTitleCenter and
        // relaPhone.
        ButterKnife.bind(this);
        // initData sets merchant, which loadMerchantInfo reads, so these two calls must stay in
        // this order.
        initData();
        loadMerchantInfo();
    }

    private void initData() {
        textTitleCenter.setText("变更申请");

        //获取变更类型和要变更的商户
        commitType = getIntent().getStringExtra("type");
        merchant = (MyMerchant) getIntent().getSerializableExtra("myMerchantList");

        // The same mac type test in submitBasicInfo skips the phone check, so the hidden phone row
        // is never required.
        if (merchant.getMacType().equals("8")) {
            //机具类型为 8 时只显示邮箱
            relaPhone.setVisibility(View.GONE);
        } else {
            relaPhone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the bound click listeners for the back image and the commit button. Any other id
     * matches no case and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_commit:

                submitBasicInfo();
                break;
        }
    }

    /**
     * 加载商户信息
     */
    private void loadMerchantInfo() {
        String url = "https://service.example/crmapi_v30/core/funcs/crma/merchant/getMerchantInfo";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // The merchant's customer id selects the record. Request code 1 makes the shared callback
        // treat the reply as merchant details.
        request.add("custid", merchant.getCustId());
        request(1, request, responseListener, true, true);
    }

    /**
     * Created anew on each submit. onFailed checks it for null because a failed details load can
     * arrive before any submit has happened.
     */
    private LoadingDialog loadingDialog;

    /**
     * 基本信息变更提交
     */
    private void submitBasicInfo() {
        // Both values are trimmed, so input made only of spaces counts as empty. For mac type "8"
        // an empty phone passes the checks and is sent as an empty telephone parameter.
        String phone = editNewPhone.getText().toString().trim();
        String email = editNewEmail.getText().toString().trim();
        if (merchant.getMacType().equals("8")) {
            //机具类型为 8 时只校验邮箱
            if (TextUtils.isEmpty(email)) {
                ToastUtils.show(CommitBasicInfoActivity.this, "邮箱不能为空！");
                return;
            }

        } else {
            //其他类型校验电话和邮箱
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(CommitBasicInfoActivity.this, "电话不能为空！");
                return;
            }
            if (TextUtils.isEmpty(email)) {
                ToastUtils.show(CommitBasicInfoActivity.this, "邮箱不能为空！");
                return;
            }
        }

        // The dialog is shown before the request and cannot be cancelled. Each outcome of request
        // 2 dismisses it, and on success that happens only when the timer ends.
        loadingDialog = new LoadingDialog(CommitBasicInfoActivity.this, 5)
                .setTitleText("提交中.....");
        loadingDialog.setCancelable(false);
        loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.color_bule));
        loadingDialog.show();

        String url = "https://service.example/crmapi_v30/core/funcs/crma/change/merchant/addMerchantBaseInfo";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("custid", merchant.getCustId());
        request.add("telephone", phone);
        request.add("email",email);
        // Request code 2 routes the reply to the submission branch of the shared callback.
        request(2, request, responseListener, true, false);

    }

    //网络请求回调监听
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    //商户信息查看
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String data = jsonObject.optString("rtData");
                        // rtData is parsed only when the state is 0. If it is not valid JSON, the
                        // resulting JSONException is caught below and the old-value fields stay
                        // unchanged.
                        JSONObject dataObject = rtState == 0 ? new JSONObject(data) : null;

                        //校验返回状态
                        if (!ActivityLauncher.checkState(rtState, CommitBasicInfoActivity.this)) {
                            return;
                        }

                        if (rtState == 0) {
                            //商户名称
                            textOldMerName.setText(dataObject.optString("custName"));

                            //地址
                            textOldAddress.setText(dataObject.optString("address"));

                            //真实姓名
                            textOldName.setText(dataObject.optString("accountName"));

                            //电话
                            textOldPhone.setText(dataObject.optString("telephone"));

                            //邮箱
                            textOldEmail.setText(dataObject.optString("email"));
                        } else {
                            ToastUtils.show(CommitBasicInfoActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 2:
                    //变更提交
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        //校验返回状态
                        if (!ActivityLauncher.checkState(rtState, CommitBasicInfoActivity.this)) {
                            // The dialog is dismissed here because this early return bypasses the
                            // other dismiss paths.
                            loadingDialog.dismiss();
                            return;
                        }
                        if (rtState == 0) {
                            loadingDialog.setTitleText("提交成功!").changeAlertType(2);
                            // The timer runs 2000 ms with 1000 ms ticks. onTick is empty, so only
                            // onFinish matters, and it runs once about two seconds after the
                            // success text appears.
                            new CountDownTimer(2000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    loadingDialog.dismiss();
                                    //两秒后关闭上级界面和当前界面
                                    if (commitType.equals("1") && ChooseBasicInfoMerActivity.instance != null) {
                                        ChooseBasicInfoMerActivity.instance.finish();
                                    } else if (commitType.equals("2")) {
                                        BasicInfoResActivity.currentActivity.finish();
                                    }
                                    // This activity finishes in every case, after any earlier
                                    // screen chosen above.
                                    finish();
                                }
                            }.start();
                        } else {
                            loadingDialog.dismiss();
                            ToastUtils.show(CommitBasicInfoActivity.this, rtMsrg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed reply still dismisses the dialog, so the screen does not
                        // stay blocked behind it.
                        loadingDialog.dismiss();
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Handles failures for both request codes. For code 1 the dialog may not exist yet,
            // hence the null check. No message is shown to the user on failure.
            if (loadingDialog != null){
                loadingDialog.dismiss();
            }
        }
    };
}
