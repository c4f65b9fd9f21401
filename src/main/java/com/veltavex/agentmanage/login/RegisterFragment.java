/*
 * Provides the registration form hosted by LoginRegisterActivity, with two network actions that
 * share one callback. The code button validates only the phone number and posts a code request
 * under id 1; the register button validates every field and requires the agreement checkbox, then
 * posts a registration under id 2, and both first check the phone-state permission. A successful
 * code request starts SmsCodeTimer on the code button, and a successful registration saves the
 * returned username and, after about two seconds, switches the host to its login tab. onAttach
 * must run first, since it sets the activity that most methods use.
 */
package com.veltavex.agentmanage.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.SmsCodeTimer;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.ValidateUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterFragment extends BaseFragment {
    /**
     * Package-private so the view binder can assign them; they stay null until ButterKnife.bind
     * runs in onCreateView.
     */
    EditText editPhone;
    EditText editVerCode;
    EditText editPassWord;
    EditText editConfirmPassWord;
    TextView textVerCode;
    Button butRegister;
    CheckBox cb_check;//选中表示同意协议

    /**
     * Filled by validateInput and then read by the request builders, so a request always uses the
     * values from the validation just run.
     */
    private String phone;
    private String verCode;
    private String passWord;
    private String confirmPassWord;
    /**
     * Cached so a repeated onCreateView reuses the same layout instead of inflating it again.
     */
    private View rootView;
    private LoginRegisterActivity parentActivity;

    /**
     * Set in onAttach from the host context; parentActivity is a copy taken in onCreateView and
     * used by the delayed tab switch.
     */
    LoginRegisterActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_register, container, false);
            initViews();
        }
        // Binding runs on every onCreateView, including when rootView was reused, so the fields
        // always point at rootView's children.
        ButterKnife.bind(this, rootView);

        parentActivity = activity;

        return rootView;
    }

    private void initViews() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_register:
                // true asks validateInput for the full check; the checkbox and permission are
                // tested only after the inputs pass.
                if (validateInput(true)) {
                    if (cb_check.isChecked()) {
                        if (PermissionUtils.checkPermission(activity, Manifest.permission.READ_PHONE_STATE, 1)) {
                            requestRegister();
                        } else {
                            showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                        }
                    } else {
                        ToastUtils.show("请先同意《平台服务协议》和《隐私政策》哦");
                    }
                }
                break;
            case R.id.text_verCode:
                // false limits validation to the phone number, since a code can be requested
                // before a password is typed.
                if (validateInput(false)) {
                    if (PermissionUtils.checkPermission(activity, Manifest.permission.READ_PHONE_STATE, 1)) {
                        requestVerCode();
                    } else {
                        showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                    }
                }
                break;
            case R.id.tv_agreement://服务协议
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", "http://static.agent.example/app/guize/agreement/serviceAgreement.html");
                intent.putExtra("title", "平台服务协议");
                startActivity(intent);
                break;
            case R.id.tv_policy://政策
                Intent intent1 = new Intent(activity, WebViewActivity.class);
                intent1.putExtra("url", "http://static.agent.example/app/guize/agreement/privacy.html");
                intent1.putExtra("title", "隐私政策");
                startActivity(intent1);
                break;
        }
    }

    /**
     * 校验输入的正确
     */
    private boolean validateInput(boolean islogin) {
        // All four fields are read on every call, even when only the phone is checked.
        phone = editPhone.getText().toString().trim();
        verCode = editVerCode.getText().toString().trim();
        passWord = editPassWord.getText().toString().trim();
        confirmPassWord = editConfirmPassWord.getText().toString().trim();


        if (!ValidateUtils.isMobileNumber(phone)) {
            ToastUtils.show(activity, "请输入正确的手机号码 ");
            return false;
        }
        // With islogin true the checks run in order (length, character rule, confirmation present,
        // match, code present), and the first failure shows its toast and returns false.
        if (islogin) {
            // Inclusive bounds on the trimmed text: 6 to 11 characters, so "abc123" passes and
            // "abcdef123456" does not.
            if (6 <= passWord.length() && passWord.length() <= 11) {
                if (ValidateUtils.isLetterDigit(passWord)) {
                    if (TextUtils.isEmpty(confirmPassWord)) {
                        ToastUtils.show(activity, "请输入确认密码");
                        return false;
                    }
                    if (!passWord.equals(confirmPassWord)) {
                        ToastUtils.show(activity, "两次密码输入不一致");
                        return false;
                    }
                    if (TextUtils.isEmpty(verCode)) {
                        ToastUtils.show(activity, "请输入验证码");
                        return false;
                    }
                } else {
                    ToastUtils.show(activity, "密码包含数字和字母");
                    return false;
                }
            } else {
                ToastUtils.show(activity, "密码包含数字和字母且大小在6~11字符之内");
                return false;
            }
        }
        return true;
    }

    private void requestRegister() {
        String udid = ActivityLauncher.getDeviceCode(activity);

        Request<String> request = NoHttp.createStringRequest(
                "https://api.agent.example/crmapi_v30/core/funcs/crma/mobileagent/regUserInfo", RequestMethod.POST);
        // Connection attempts give up after 30 000 ms.
        request.setConnectTimeout(30 * 1000);

        request.add("mobile", phone);
        request.add("udid", udid);
        request.add("authcode", verCode);
        request.add("pwd", passWord);
        // The sign input joins phone, udid, code and password in that order, matching the
        // parameters sent.
        request.add("sign", ActivityLauncher.sign(phone + udid + verCode + passWord));

        // Id 2 sends this response to the registration branch of the callback.
        request(2, request, httpCallback, true, true);
    }

    /**
     * 获取验证码
     */
    private void requestVerCode() {

        String udid = ActivityLauncher.getDeviceCode(activity);

        Request<String> request = NoHttp.createStringRequest(
                "https://api.agent.example/crmapi_v30/core/funcs/crma/mobileagent/getVerifyCode", RequestMethod.POST);
        request.setConnectTimeout(30 * 1000);

        request.add("mobile", phone);
        request.add("udid", udid);
        // This request sends "Android" with a capital A, and the sign below must join that exact
        // string.
        request.add("type", "Android");
        request.add("sign", ActivityLauncher.sign(phone + udid + "Android"));

        // Id 1 sends this response to the code-request branch of the callback.
        request(1, request, httpCallback, true, true);
    }

    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String content = response.get();
            Logger.json(content);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    int rtState = jsonObject.optInt("rtState");
                    // The server message is shown whatever the state; only state 0 also starts the
                    // countdown.
                    ToastUtils.show(activity, rtMsrg);
                    if (rtState == 0) {
                        // The countdown is attached to the code button, which is also the view
                        // that triggers the request.
                        new SmsCodeTimer(textVerCode).start();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(activity, "获取验证码失败，请稍后重试");
                }
            } else if (what == 2) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String rtData = jsonObject.optString("rtData");
                    int rtState = jsonObject.optInt("rtState");
                    ToastUtils.show(activity, rtMsrg);
                    if (rtState == 0) {

                        // rtData is itself a JSON string; if it does not parse, the catch below
                        // shows the parse-failure toast and no tab switch happens.
                        JSONObject jsonObject1 = new JSONObject(rtData);
                        String username=jsonObject1.optString("username");
                        SharedPrefs.putPref(activity,SharedPrefs.userNameKey,username);
                        // A 2000 ms timer with a 1000 ms tick leaves the success toast visible for
                        // about two seconds; onTick does nothing, and only onFinish acts.
                        new CountDownTimer(2000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                // Switches the host to its login tab, where the username just
                                // stored in preferences is available.
                                parentActivity.selectTab(R.id.btn_login);
                            }
                        }.start();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(activity, "数据解析失败");
                }
            }


        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 is passed to PermissionUtils, matching the code used in both
        // checkPermission calls.
        if (requestCode == 1) {
            PermissionUtils.handlePermissionResult(activity, Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
        }

    }

    private void showPermissionSnackbar(int permission) {
        // The snackbar is placed on the host activity's content root; its action opens this app's
        // system details page so the permission can be granted.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), permission, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
                RegisterFragment.this.startActivity(intent);
            }
        });
        snackbar.show();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        activity = (LoginRegisterActivity) context;
    }
}
