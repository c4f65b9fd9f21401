/*
 * Lets the user change a six-digit payment password. The submit tap reads and trims the three
 * inputs, checks them in a fixed order and stops at the first failure with a toast. Only input
 * that passes every check reaches requestUpdatePwd, which posts the three values plus a signature.
 * responseHandler then reads the reply's rtState to close the screen, show the server message or
 * call autoLogin. The right title text opens ForgetPayPwdPhoneVerActivity instead.
 */
package com.veltavex.agentmanage.accountdetails;

import android.os.Bundle;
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

public class PayPwdUpdateActivity extends BaseActivity {
    /**
     * Assigned by the binder during ButterKnife.bind. They are null before that call and after
     * unbind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText etOriginalPwd;
    EditText etNewPwd;
    EditText etNotarizePwd;
    Button but_pwdupdate;
    TextView textTitleRight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypwdupdate);
        // Binding must follow setContentView so the views exist, and initTitles must follow
        // binding or the title fields would still be null.
        ButterKnife.bind(this);
        initTitles();
    }

    /**
     * 修改title
     */
    private void initTitles() {
        textTitleCenter.setText("支付密码修改");
        textTitleRight.setText("忘记密码");
    }

    /**
     * Single click entry point that the binder attaches to the back button, submit button and
     * right title text. Other ids fall through and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.but_pwdupdate:
                // Trimming means " 123456 " counts as six characters.
                String oldPass = etOriginalPwd.getText().toString().trim();
                String newPass = etNewPwd.getText().toString().trim();
                String againnewPass = etNotarizePwd.getText().toString().trim();
                // Checked before any format rule, so two empty fields stop here with the
                // same-password message rather than the length message.
                if (oldPass.equals(newPass)) {
                    ToastUtils.show(this, "新旧密码不能一样！");
                    return;
                }
                // Length is tested first, so the numeric check only sees six-character input.
                // "12345" fails here, "12345a" passes here but fails the numeric check, and
                // "123456" goes on.
                if (newPass.length() == 6) {
                    boolean ispwd = ValidateUtils.isNumeric(newPass);
                    if (ispwd) {
                        // The new value is non-empty at this point, so an empty confirmation would
                        // also fail the equality check below. Checking it separately gives it its
                        // own message.
                        if (TextUtils.isEmpty(againnewPass)) {
                            ToastUtils.show(this, "确认密码不能为空");
                            return;
                        }
                        if (!newPass.equals(againnewPass)) {
                            ToastUtils.show(this, "两次输入的密码不一致");
                            return;
                        }
                        requestUpdatePwd(oldPass, newPass, againnewPass);
                    } else {
                        ToastUtils.show(this, "密码必须为数字");
                        return;
                    }
                } else {
                    ToastUtils.show(this, "密码必须为数字，且为6位数");
                    return;
                }
                break;
            case R.id.text_title_right:
                ActivityLauncher.launch(this, null, ForgetPayPwdPhoneVerActivity.class);
                break;
        }
    }

    /**
     * 修改支付密码
     *
     * @param oldpwd  原密码
     * @param newpwd  新密码
     * @param confirm 密码确认
     */
    private void requestUpdatePwd(String oldpwd, String newpwd, String confirm) {
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/mobileagent/updateAgentPwd",
                RequestMethod.POST);
        request.add("oldpwd", oldpwd);
        request.add("newpwd", newpwd);
        request.add("confirmpwd", confirm);
        // The signature covers the three values joined without separators in the order they are
        // added. For example, old "111111", new "222222" and confirm "222222" sign
        // "111111222222222222".
        request.add("sign", ActivityLauncher.sign(oldpwd + newpwd + confirm));
        // Request code 1 comes back as what in the callback, and the handler does not look at it.
        request(1, request, responseHandler, true, true);
    }

    private HttpCallback<String> responseHandler = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optInt yields 0 when rtState is missing or not numeric, so such a reply takes
                // the success branch. optString yields an empty string when rtMsrg is missing.
                int rtState = jsonObject.optInt("rtState");
                String rtMsrg = jsonObject.optString("rtMsrg");
                // Only 0, 1 and -1 are handled. Any other state leaves the screen open with no
                // message.
                if (rtState == 0) {
                    ToastUtils.show(PayPwdUpdateActivity.this, "修改成功");
                    finish();
                } else if (rtState == 1) {
                    ToastUtils.show(PayPwdUpdateActivity.this, rtMsrg);
                } else if (rtState == -1) {
                    autoLogin(PayPwdUpdateActivity.this);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A reply that is not a JSON object lands here and is reported to the user as a
                // failed change.
                ToastUtils.show(PayPwdUpdateActivity.this, "修改失败");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
