/*
 * First step of password recovery: the user enters a phone number, requests an SMS code by a
 * signed POST, then moves on to RebuildPWdActivity with the phone number and code. A successful
 * code request starts a countdown on the get-code text. Tapping "not received" offers two support
 * lines to dial. Both actions depend on runtime permissions, and a refusal shows a Snackbar that
 * links to the app's settings. The get-code tap must come before the next step, because only that
 * tap records phoneNumber.
 */
package com.veltavex.agentmanage.login;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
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
import com.veltavex.tools.utils.SmsCodeTimer;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：忘记密码
 */

public class ForgetPWdActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editPhone;
    EditText editVerCode;
    TextView textVerCode;
    TextView textNoReceive;
    Button butNextStup;
    /**
     * Set only when the get-code text is tapped, so the next step sends the number as it was then,
     * not the field's current text.
     */
    private String phoneNumber;
    private String verifyCode;
    /**
     * Holds the most recently created instance. It is set in onCreate and cleared in onDestroy
     * when it still refers to this instance.
     */
    public static Activity currentActivity;

    @
            Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd);
        // Must follow setContentView, since binding looks up views in the inflated layout, and
        // must precede initTitle, which uses textTitleCenter.
        ButterKnife.bind(this);
        initTitle();
        currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    private void initTitle() {
        textTitleCenter.setText("验证手机号码");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_verCode:
                phoneNumber = editPhone.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // The request code 1 here and 2 below are the cases onRequestPermissionsResult
                    // switches on.
                    if (PermissionUtils.checkPermission(this, Manifest.permission.READ_PHONE_STATE, 1)) {
                        requestVerifyCode();
                    } else {
                        showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                    }
                } else {
                    ToastUtils.show(this, "请输入手机号");
                }
                break;
            case R.id.text_noReceive:
                if (PermissionUtils.checkPermission(this, Manifest.permission.CALL_PHONE, 2)) {
                    // The dialog index picks the number: 0 dials the first line and 1 the second.
                    // ACTION_DIAL opens the dialer with the number filled in; the user still
                    // places the call.
                    final String[] cities = {"400-12-34567（09:00-21:30）", "021-12345678（09:00-18:00）"};
                    new AlertDialog.Builder(this)
                            .setTitle("客服专线")
                            .setItems(cities, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case 0:
                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-12-34567"));
                                            startActivity(intent);
                                            break;
                                        case 1:
                                            Intent inten = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:021-12345678"));
                                            startActivity(inten);
                                            break;
                                    }
                                }
                            }).show();

                } else {
                    showPermissionSnackbar(R.string.no_permission_CALL_PHONE);
                }
                break;
            case R.id.but_nextStup:
                verifyCode = editVerCode.getText().toString().trim();
                // A null or empty phoneNumber means the get-code step never ran with a number,
                // hence the prompt to tap it first.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    if (!TextUtils.isEmpty(verifyCode)) {
                        Intent intent = new Intent(this, RebuildPWdActivity.class);
                        intent.putExtra("phone", phoneNumber);
                        intent.putExtra("vercode", verifyCode);
                        startActivity(intent);
                    } else {
                        ToastUtils.show(this, "验证码不能为空");
                    }
                } else {
                    ToastUtils.show(this, "请点击获取验证码");
                }
                // Runs whether or not validation passed.
                Logger.d(phoneNumber + "-------------" + verifyCode);
                break;
        }
    }

    //获取验证码
    private void requestVerifyCode() {
        // The same device code goes into both the udid parameter and the signature.
        String udid = ActivityLauncher.getDeviceCode(this);
        Request<String> request = NoHttp.createStringRequest(
                "https://agent-api.example/crmapi_v30/core/funcs/crma/mobileagent/getFindPwdVerifyCode",
                RequestMethod.POST);
        request.setConnectTimeout(30 * 1000);
        request.add("mobile", phoneNumber);
        request.add("udid", udid);
        request.add("type", "android");
        // The signature covers mobile, udid and "android" joined in that order; with mobile "123"
        // and udid "u1" the signed text is "123u1android".
        request.add("sign", ActivityLauncher.sign(phoneNumber + udid + "android"));
        // what = 1 tags this request, and onSucceed uses it to pick the response handler.
        request(1, request, requestListener, true, true);
    }

    //请求接口回调监听类
    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    // optInt yields 0 when rtState is missing or not a number, so such a response
                    // also starts the countdown.
                    int rtState = jsonObject.optInt("rtState");
                    if (rtState == 0) {
                        //开始倒计时
                        SmsCodeTimer timeCount = new SmsCodeTimer(textVerCode);
                        timeCount.start();
                    } else {
                        ToastUtils.show(ForgetPWdActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    // An unparsable response prints the trace and shows a toast, with no
                    // countdown.
                    e.printStackTrace();
                    ToastUtils.show(ForgetPWdActivity.this, "获取验证码失败，请稍后重试");
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    //运行时权限申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands each result to PermissionUtils with the permission that matches its request code;
        // other codes are ignored.
        switch (requestCode) {
            case 1:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
                break;
            case 2:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.CALL_PHONE, requestCode, permissions, grantResults);
                break;
            default:
                break;
        }
    }

    /**
     * 在权限申请失败时，显示可以打开设置页面的 Snackbar
     *
     * @param res 权限提示字符串资源
     */
    private void showPermissionSnackbar(int res) {
        // Attached to the content root, so it needs no particular view from this layout.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package URI opens this app's own details page in the system settings, where
                // permissions can be granted.
                Intent intent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }
}
