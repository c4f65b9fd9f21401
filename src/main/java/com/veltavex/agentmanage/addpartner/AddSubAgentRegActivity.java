/*
 * Runs the sub-agent registration form. A tap on the code label checks only the phone number and
 * posts a verification-code request, while the register button checks every field and posts the
 * registration. Both paths need READ_PHONE_STATE before sending; when it is missing they show a
 * snackbar that leads to the app's settings page. checkInput copies the trimmed inputs into fields
 * that the two request builders then read, so it must run first. Replies arrive in the shared
 * httpListener, which tells the two calls apart by the what code: 1 for the code request and 2 for
 * registration.
 */
package com.veltavex.agentmanage.addpartner;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.ValidateUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddSubAgentRegActivity extends BaseActivity {

    /**
     * Filled by the view binder during ButterKnife.bind; package-private so the binder can assign
     * and clear them.
     */
    EditText editPhone;
    EditText editVerCode;
    EditText editPassWord;
    EditText editConfirmPassWord;
    TextView textVerCode;
    Button butRegister;

    /**
     * Snapshots of the trimmed form values taken by checkInput; the request methods send these,
     * not the live text.
     */
    private String phone;
    private String verCode;
    private String password;
    private String confirmPassword;
    /**
     * Read once from the launching intent's corptype extra; getStringExtra gives null when that
     * extra is missing.
     */
    private String corpType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addsubagentreg);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        initCorpType();
    }

    private void initCorpType(){
        corpType = getIntent().getStringExtra("corptype");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_verCode:
                // Passing false limits validation to the phone number, as asking for a code needs
                // no password or code.
                if(checkInput(false)){
                    // Request code 1 here pairs with case 1 in onRequestPermissionsResult.
                    if (PermissionUtils.checkPermission(this, Manifest.permission.READ_PHONE_STATE, 1))
                        requestVerifyCode();
                    else
                        showPermissionSettings(R.string.no_permission_PHONE_STATE);
                }
                break;
            case R.id.but_register:
                if(checkInput(true)){
                    if (PermissionUtils.checkPermission(this, Manifest.permission.READ_PHONE_STATE, 1))
                        requestRegister();
                    else
                        showPermissionSettings(R.string.no_permission_PHONE_STATE);
                }
                break;
        }
    }

    /**
     * Reports the first failing rule in a toast and returns false. With islogin true the order is:
     * phone format, password length 6 to 11 inclusive, ValidateUtils.isLetterDigit, non-empty
     * confirmation, equal passwords, then non-empty code. For example, a 12-character password
     * stops at the length rule even if the confirmation also differs.
     */
    private boolean checkInput(boolean islogin){
        // Trimming means spaces around the password are dropped before both the checks and the
        // request.
        phone = editPhone.getText().toString().trim();
        verCode = editVerCode.getText().toString().trim();
        password = editPassWord.getText().toString().trim();
        confirmPassword = editConfirmPassWord.getText().toString().trim();
        if (!ValidateUtils.isMobileNumber(phone)) {
            ToastUtils.show(this, "请输入正确的手机号码 ");
            return false;
        }
        if(islogin){
            if(6 > password.length() || password.length() > 11){
                ToastUtils.show(this, "密码包含数字和字母且大小在6~11字符之内");
                return false;
            }
            if(!ValidateUtils.isLetterDigit(password)){
                ToastUtils.show(this, "密码包含数字和字母");
                return false;
            }
            // An empty confirmation is caught before the equality test so it gets its own message
            // instead of the mismatch one.
            if (TextUtils.isEmpty(confirmPassword)) {
                ToastUtils.show(this, "请输入确认密码");
                return false;
            }
            if(!password.equals(confirmPassword)){
                ToastUtils.show(this, "两次密码输入不一致");
                return false;
            }
            if (TextUtils.isEmpty(verCode)) {
                ToastUtils.show(this, "请输入验证码");
                return false;
            }
        }
        return true;
    }

    private void requestRegister(){
        // The device code is sent both as its own field and inside the signature.
        String udid = ActivityLauncher.getDeviceCode(this);
        Request request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/mobileagent/addSubAgentInfo", RequestMethod.POST);
        request.add("mobile", phone);
        request.add("udid", udid);
        request.add("authcode", verCode);
        request.add("pwd", password);
        request.add("corptype", corpType);
        // The signature covers mobile, udid, authcode, pwd and corptype concatenated in exactly
        // that order with no separators, so any change to these parameters must be mirrored here.
        request.add("sign", ActivityLauncher.sign(phone + udid + verCode + password + corpType));

        // What code 2 routes the reply to the registration branch of httpListener.
        request(2, request, httpListener, true, true);
    }

    private void requestVerifyCode(){
        String udid = ActivityLauncher.getDeviceCode(this);
        Request request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/crma/mobileagent/getVerifyCode", RequestMethod.POST);
        // The connect timeout is raised to 30000 ms, that is 30 seconds, for this request only.
        request.setConnectTimeout(30000);
        request.add("mobile", phone);
        request.add("udid", udid);
        request.add("type", "Android");
        // Signed over the phone, the device code and the literal platform type, the same three
        // values added above.
        request.add("sign", ActivityLauncher.sign(phone + udid + "Android"));
        request(1, request, httpListener, true, true);
    }

    /**
     * Handler HTTP response callback.
     */
    private HttpCallback<String> httpListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // The body is logged as JSON before parsing; both branches show the server's rtMsrg as
            // a toast.
            String responseStr = response.get();
            Logger.json(responseStr);
            switch (what) {
                case 1:
                    // The message is shown whatever rtState holds; a body that is not JSON is only
                    // printed.
                    try {
                        JSONObject root = new JSONObject(responseStr);
                        String rtMsrg = root.optString("rtMsrg");
                        int rtState = root.optInt("rtState");
                        ToastUtils.show(AddSubAgentRegActivity.this, rtMsrg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject root = new JSONObject(responseStr);
                        String rtMsrg = root.optString("rtMsrg");
                        // optString returns the text of rtData even when it is a JSON object,
                        // which is why it is parsed a second time below. A missing rtData yields
                        // an empty string, and parsing that throws into the catch.
                        String rtData = root.optString("rtData");
                        // 状态码0为正常
                        int rtState = root.optInt("rtState");

                        ToastUtils.show(AddSubAgentRegActivity.this, rtMsrg);
                        // rtState 0 is success; only then is the username from rtData saved under
                        // SharedPrefs.userNameKey.
                        if (rtState == 0){
                            JSONObject rtDataObject = new JSONObject(rtData);
                            String username = rtDataObject.optString("username");
                            SharedPrefs.putPref(AddSubAgentRegActivity.this, SharedPrefs.userNameKey,
                                    username);
                            new CountDownTimer(2000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                }
                            }.start();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only the request code used by onClick is handled; PermissionUtils processes the
            // user's answer for READ_PHONE_STATE.
            case 1:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.READ_PHONE_STATE, requestCode,
                        permissions, grantResults);
                break;
        }
    }

    /**
     * Shows a long snackbar on the content root. Its action opens this app's details page in
     * system settings, where a refused permission can be granted by hand.
     */
    private void showPermissionSettings(int permissionMsg) {
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), permissionMsg,
                Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {//这里给snakebar添加一个功能按钮
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }
}
