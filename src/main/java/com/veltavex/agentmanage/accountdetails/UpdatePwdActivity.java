/*
 * Lets the user change an account password of six to eleven characters. After the views are bound
 * and the title is set, the submit tap trims the three inputs and checks them in a fixed order,
 * stopping at the first failure with a toast. Passing input goes to requestUpdatePwd, which posts
 * the values with a signature. responseHandler reads rtState from the reply to close the screen,
 * show the server message or open LoginRegisterActivity. The back button just finishes the screen.
 */
package com.veltavex.agentmanage.accountdetails;

import android.content.Intent;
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
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.ValidateUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePwdActivity extends BaseActivity {
    /**
     * Filled in by the binder during ButterKnife.bind and null outside that binding.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText etOriginalPwd;
    EditText etNewPwd;
    EditText etNotarizePwd;
    Button but_pwdupdate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatepwd);
        // Must follow setContentView so the ids resolve, and must precede initTitles, which writes
        // into a bound field.
        ButterKnife.bind(this);
        initTitles();
    }

    /**
     * 修改title
     */
    private void initTitles() {
        textTitleCenter.setText("密码修改");
    }

    /**
     * Handles only the two ids the binder routes here, and any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.but_pwdupdate:
                String oldPass = etOriginalPwd.getText().toString().trim();
                String newPass = etNewPwd.getText().toString().trim();
                String againnewPass = etNotarizePwd.getText().toString().trim();
                // Runs before the length rule, so two empty fields get the same-password message.
                if (oldPass.equals(newPass)) {
                    ToastUtils.show(this, "新旧密码不能一样！");
                    return;
                }
                int pwdlength = newPass.length();
                // Both bounds are inclusive: 5 characters is rejected, 6 and 11 pass, and 12 is
                // rejected. For example, "abc12" fails here while "abc123" moves on to the
                // letter-digit check.
                if (6 <= pwdlength && pwdlength <= 11) {
                    boolean ispwd = ValidateUtils.isLetterDigit(newPass);
                    if (ispwd) {
                        // The new value already has at least six characters, so an empty
                        // confirmation would also fail the equality check. This check gives it a
                        // separate message.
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
                        ToastUtils.show(this, "密码包含数字和字母");
                        return;
                    }
                } else {
                    ToastUtils.show(this, "密码包含数字和字母且大小在6~11字符之内");
                    return;
                }
                break;
        }
    }

    /**
     * 修改密码
     *
     * @param oldpwd  原密码
     * @param newpwd  新密码
     * @param confirm 密码确认
     */
    private void requestUpdatePwd(String oldpwd, String newpwd, String confirm) {
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/mobileagent/updatePwd",
                RequestMethod.POST);
        request.add("oldpwd", oldpwd);
        request.add("newpwd", newpwd);
        request.add("confirmpwd", confirm);
        // The signature input is old, new and confirm joined without separators, in that order.
        request.add("sign", ActivityLauncher.sign(oldpwd + newpwd + confirm));
        // Request code 1 is handed back as what, which the handler ignores.
        request(1, request, responseHandler, true, true);
    }

    private HttpCallback<String> responseHandler = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A missing or non-numeric rtState reads as 0 through optInt and so counts as
                // success.
                int rtState = jsonObject.optInt("rtState");
                String rtMsrg = jsonObject.optString("rtMsrg");
                if (rtState == 0) {
                    ToastUtils.show(UpdatePwdActivity.this, "修改成功");
                    finish();
                } else if (rtState == 1) {
                    ToastUtils.show(UpdatePwdActivity.this, rtMsrg);
                } else if (rtState == -1) {
                    Intent intent = new Intent(UpdatePwdActivity.this, LoginRegisterActivity.class);
                    startActivity(intent);
                }
            } catch (JSONException e) {
                // An unparsable reply is only logged, and the user sees no message.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
