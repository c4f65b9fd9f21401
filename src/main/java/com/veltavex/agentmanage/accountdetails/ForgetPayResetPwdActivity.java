/*
 * Second step of resetting the pay password: it takes the phone and code passed by
 * ForgetPayPwdPhoneVerActivity, shows the phone as the account, and checks the two typed passwords
 * locally before posting them with the code. The server's rtState decides the outcome: 0 closes
 * both this screen and the verification screen through its static currentActivity, 1 shows the
 * server's message, and -1 calls autoLogin.
 */
package com.veltavex.agentmanage.accountdetails;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.ValidateUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPayResetPwdActivity extends BaseActivity {
    Toolbar toolbar;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    TextView tvAccountNumber;
    EditText edNewPwd;
    EditText edEnterAgainpwd;
    Button butSure;
    /**
     * Both values come from the intent extras and are null if an extra is missing; the account
     * line would then read as the label followed by "null".
     */
    private String phone;
    private String verCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpay_resetpwd);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        textTitleCenter.setText("重置密码");
        // These keys have to match the ones ForgetPayPwdPhoneVerActivity puts into the intent.
        phone = getIntent().getStringExtra("phone");
        verCode = getIntent().getStringExtra("vercode");
        tvAccountNumber.setText("您的账号："+phone);
    }


    /**
     * The click target for the two views wired by the binder, dispatched on view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.but_sure:
                submitNewPwd();
                break;
        }
    }

    /**
     * The checks stop at the first failure, in this order: length exactly 6 after trimming,
     * ValidateUtils.isNumeric, non-empty confirmation, equality. For example "12345" fails on
     * length, "12a456" reaches the isNumeric check, and "123456" with "123465" fails on equality.
     */
    private void submitNewPwd() {
        String newPwd = edNewPwd.getText().toString().trim();
        String againPwd = edEnterAgainpwd.getText().toString().trim();
        if (newPwd.length() != 6)
            ToastUtils.show(this, "密码必须为数字，且为6位数");
        else if (!ValidateUtils.isNumeric(newPwd))
            ToastUtils.show(this, "密码必须为数字");
        else if (TextUtils.isEmpty(againPwd)) {
            ToastUtils.show(this, "确认密码不能为空");
        } else if (!newPwd.equals(againPwd)) {
            ToastUtils.show(this, "两次输入的密码不一致");
        } else {
            // By this point both arguments hold the same text.
            requestUpdatePwd(newPwd, againPwd);
        }
    }

    /**
     * The phone is not sent; the request carries the code, both passwords and a signature, under
     * request id 1.
     */
    private void requestUpdatePwd(String newPwd, String againPwd) {
        Request request = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/crma/mobileagent/updatePayPwd", RequestMethod.POST);
        request.add("authcode", verCode);
        request.add("newpwd", newPwd);
        request.add("confirmpwd", againPwd);
        // The signature covers verCode, newPwd and againPwd joined in that order.
        request.add("sign", ActivityLauncher.sign(verCode + newPwd + againPwd));//sign
        request(1, request, responseListener, true, true);
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            try {
                JSONObject jsonObject = new JSONObject(result);
                int rtState = jsonObject.optInt("rtState");
                String rtMsrg = jsonObject.optString("rtMsrg");
                if (rtState == 0) {
                    ToastUtils.show(ForgetPayResetPwdActivity.this, "设置成功");
                    // The static field can be null, for example when that screen has not been
                    // created in this process, so it is checked before finish.
                    if (ForgetPayPwdPhoneVerActivity.currentActivity != null)
                        ForgetPayPwdPhoneVerActivity.currentActivity.finish();
                    finish();
                } else if (rtState == 1) {
                    ToastUtils.show(ForgetPayResetPwdActivity.this, rtMsrg);
                } else if (rtState == -1) {
                    autoLogin(ForgetPayResetPwdActivity.this);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A reply that is not JSON shows a generic server-error toast and leaves the
                // screen open for another try.
                ToastUtils.show(ForgetPayResetPwdActivity.this, "服务器返回异常，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
