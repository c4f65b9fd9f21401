/*
 * Lets a user who arrives with a phone number and verification code set a new password. onCreate
 * binds the views and reads the phone and code from intent extras; the confirm button first checks
 * the phone-state permission, then validates the two password entries and posts a signed reset
 * request. The shared callback saves the phone and new password to preferences on success and
 * closes both this screen and the forgot-password screen, otherwise it shows the server's message.
 */
package com.veltavex.agentmanage.login;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.ValidateUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重设密码
 */
public class RebuildPWdActivity extends BaseActivity {
    /**
     * Package-private so the view binder can assign them directly; they are null until
     * ButterKnife.bind runs.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textAccountName;
    Button butNextConfirm;
    EditText editPassWord;
    EditText editAgainPassWord;

    /**
     * phone and verCode come from the intent; passWord is set in submitReset and read again in the
     * response callback to be saved.
     */
    private String phone;
    private String verCode;
    private String passWord;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebuildpwd);
        // Binding must follow setContentView because the views are found in the inflated layout,
        // and initData needs the bound text views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The extras are read with the keys "phone" and "vercode"; an absent extra gives null,
        // which the concatenation below prints as the text "null".
        phone = getIntent().getStringExtra("phone");
        verCode = getIntent().getStringExtra("vercode");
        textTitleCenter.setText("重设密码");
        textAccountName.setText("您的账号：" + phone);

    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_nextConfirm:
                // Request code 1 here is the same code tested in onRequestPermissionsResult; when
                // the check fails the user gets a snackbar leading to the settings screen.
                if (PermissionUtils.checkPermission(this, Manifest.permission.READ_PHONE_STATE, 1)) {
                    submitReset();
                } else {
                    showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                }
                break;
            case R.id.image_title_back:
                finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 is handed to PermissionUtils; other codes are left to the base
        // class.
        if (requestCode == 1) {
            PermissionUtils.handlePermissionResult(this, Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
        }

    }

    private void showPermissionSnackbar(int permission) {
        // The snackbar is anchored to the activity's content root; its action opens the system
        // details page for this app's package so the permission can be granted there.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), permission, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    /**
     * 提交结果
     */
    private void submitReset() {
        // Kept in a field, not a local, because the success callback stores this value in
        // preferences.
        passWord = editPassWord.getText().toString().trim();
        String againPassword = editAgainPassWord.getText().toString().trim();

        // Length is tested on the trimmed text, inclusive at both ends: "abc123" (6) passes,
        // "abcdef123456" (12) fails. Each later check runs only if the previous one passed, and
        // each failure shows its own toast and sends nothing.
        if (6 <= passWord.length() && passWord.length() <= 11) {
            if (ValidateUtils.isLetterDigit(passWord)) {
                if (passWord.equals(againPassword)) {
                    String udid = ActivityLauncher.getDeviceCode(this);

                    Request<String> request = NoHttp.createStringRequest(
                            "https://api.agent.example/crmapi_v30/core/funcs/crma/mobileagent/updateFindPwd", RequestMethod.POST);

                    request.add("mobile", phone);
                    request.add("newpwd", passWord);
                    request.add("confirmpwd", againPassword);
                    request.add("udid", udid);
                    request.add("type", "android");
                    request.add("authcode", verCode);
                    // The sign input joins the values in this order: phone, new password,
                    // confirmation, udid, "android", code; changing any parameter above needs the
                    // same change here.
                    request.add("sign", ActivityLauncher.sign(phone+passWord+againPassword+udid+"android"+verCode));

                    // The id 1 is what the callback tests to handle this response.
                    request(1, request, httpCallback, true, true);
                } else {
                    ToastUtils.show(this, "两次密码输入的不一致！");
                }
            } else {
                ToastUtils.show(this, "密码包含数字和字母");
            }
        } else {
            ToastUtils.show(this, "密码包含数字和字母且大小在6~11字符之内");
        }
    }

    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String content = response.get();
            Logger.json(content);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // optInt gives 0 when rtState is missing, and 0 is the success branch.
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    jsonObject.optString("rtData");
                    int rtState = jsonObject.optInt("rtState");
                    if (rtState == 0) {
                        SharedPrefs.putPref(RebuildPWdActivity.this, SharedPrefs.userNameKey, phone);
                        SharedPrefs.putPref(RebuildPWdActivity.this, SharedPrefs.passwordKey, passWord);

                        // Closing this screen and then the forgot-password screen, when its static
                        // reference is set, returns the user past both steps.
                        finish();

                        if (ForgetPWdActivity.currentActivity != null) {
                            ForgetPWdActivity.currentActivity.finish();
                        }
                    } else {
                        ToastUtils.show(RebuildPWdActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(RebuildPWdActivity.this, "数据解析失败，请重试");
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

}
