/*
 * Runs an SMS check of the user's phone number, followed by fetching the agreement to sign.
 * onCreate binds views, fills the number field from the "zsMobile" extra, and switches the commit
 * button's background as the two inputs gain or lose content. Tapping the code text validates the
 * number and the phone-state permission, then posts a send request with what value 1. Tapping
 * commit posts the number and code with what value 2. Every response arrives in the shared
 * responseCallback, which picks its branch by that what value: success of 1 starts a countdown,
 * success of 2 issues the agreement request with what value 3, and success of 3 opens
 * AgreementWebViewActivity with the returned URIs and closes this screen.
 */
package com.veltavex.agentmanage.attestation;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.agent.callback.BooleanCallback;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ButtonStateChecker;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SmsCodeTimer;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.ValidateUtils;
import com.veltavex.tools.views.CleanableEditText;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import app.common.util.ActivityLauncher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function: Identity authentication phone number verification
 */

public class PhoneNumberVerifyActivity extends BaseActivity {
    /**
     * Assigned by the generated binder during ButterKnife.bind; they stay null until onCreate
     * reaches that call.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    CleanableEditText etPhoneNumber;
    CleanableEditText edPhoneCode;
    Button btnCommit;
    TextView textVerCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonenumberverify);
        // Must follow setContentView, since the binder searches the inflated layout. It must also
        // precede initData and setupButtonState, which read the bound fields.
        ButterKnife.bind(this);

        initData();
        setupButtonState();
    }

    private void initData() {
        textTitleCenter.setText("\u9a8c\u8bc1\u8eab\u4efd");
        Bundle bundle = getIntent().getExtras();
        // The size check skips an extras bundle that is present but empty. Otherwise the
        // "zsMobile" string, which is null if that key is absent, is put into the number field.
        if (bundle != null && bundle.size() > 0) {
            String zsMobile = bundle.getString("zsMobile");
            etPhoneNumber.setText(zsMobile);
        }
    }

    private void setupButtonState() {
        // Both inputs are watched together, and the callback's boolean picks between the two
        // button backgrounds, using the open one when it is true.
        ButtonStateChecker worksSizeCheckUtil = new ButtonStateChecker();
        worksSizeCheckUtil.bindButton(btnCommit);
        worksSizeCheckUtil.watchInputs(etPhoneNumber, edPhoneCode);
        worksSizeCheckUtil.setCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean isHasContent) {
                if (isHasContent) {
                    btnCommit.setBackgroundResource(R.drawable.background_button_open);
                } else {
                    btnCommit.setBackgroundResource(R.drawable.background_button_jisuan);
                }
            }
        });
    }

    /**
     * Receives clicks from the three listeners the binder attached and branches on which view was
     * tapped.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_commit:
                verifyCode();
                break;
            case R.id.text_verCode:
                // Trimming means a number made only of spaces counts as empty and gets the first
                // toast rather than the format check.
                String phoneNumber = etPhoneNumber.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    if (ValidateUtils.isMobileNumber(phoneNumber)){
                        // Request code 1 here is the same code handled in
                        // onRequestPermissionsResult. When the check returns false, no request is
                        // sent and a snackbar offers the settings page instead.
                        if (PermissionUtils.checkPermission(this, Manifest.permission.READ_PHONE_STATE, 1)) {
                            sendVerifyCode(phoneNumber);
                        } else {
                            showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                        }
                    }else {
                        ToastUtils.show(PhoneNumberVerifyActivity.this, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
                    }
                } else {
                    ToastUtils.show(PhoneNumberVerifyActivity.this, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
                }
                break;
        }
    }

    private void sendVerifyCode(String phoneNumber) {
        // The sign parameter is derived from mobile, udid and type concatenated in that order, so
        // changing any of the three values or their order changes the signature sent.
        String udid = ActivityLauncher.getDeviceCode(this);
        String type = "android";
        Request<String> request = NoHttp.createStringRequest("http://api.agent.example/crmapi_v30/core/funcs/crma/mobileagent/sendVerifyCode", RequestMethod.POST);
        // 30 * 1000 gives a 30000 ms connect timeout; only this request sets one, and the other
        // two use the default.
        request.setConnectTimeout(30 * 1000);
        request.add("mobile", phoneNumber);
        request.add("udid", udid);
        request.add("type", type);
        request.add("sign", ActivityLauncher.sign(phoneNumber + udid + type));
        // What value 1 routes the response to the first case of responseCallback.
        request(1, request, responseCallback, true, true);
    }

    /**
     * The inputs are read again at click time and sent as entered after trimming; no format check
     * runs on this path.
     */
    private void verifyCode() {
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        String code = edPhoneCode.getText().toString().trim();
        Request<String> request = NoHttp.createStringRequest("https://api.agent.example/crmapi_v30/core/funcs/crma/customer/verifyMobile", RequestMethod.POST);
        request.add("mobile", phoneNumber);
        request.add("code", code);
        // What value 2 routes the response to the second case of responseCallback.
        request(2, request, responseCallback, true, true);
    }

    /**
     * Sends no parameters of its own and is reached only from the success branch of the code
     * check, with what value 3.
     */
    private void requestAgreement() {
        Request<String> request = NoHttp.createStringRequest("http://api.agent.example/crmapi_v30/core/funcs/crma/agentAgreement/getAgentAgreementBySignSuccess", RequestMethod.POST);
        request(3, request, responseCallback, true, true);
    }

    /**
     * Shared by all three requests; the what argument tells which request a response belongs to.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1: {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optString and optInt return empty text and 0 for missing keys, so a
                        // response without rtState takes the same branch as rtState 0.
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        if (rtState == 0) {
                            // A new timer is made on each successful send, and it drives the code
                            // text view.
                            SmsCodeTimer smsCodeTimer = new SmsCodeTimer(textVerCode);
                            smsCodeTimer.start();
                        } else {
                            ToastUtils.show(PhoneNumberVerifyActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON only prints a stack trace, and the user
                        // sees no message.
                        e.printStackTrace();
                    }
                    break;
                }
                case 2: {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        if (rtState == 0) {
                            // A successful verification chains straight into the agreement request
                            // instead of leaving the screen.
                            requestAgreement();
                        } else {
                            ToastUtils.show(PhoneNumberVerifyActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 3: {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == 0) {
                            // rtData is parsed as a second JSON document, and optString also
                            // yields the text of a nested object. When rtData is missing, the
                            // empty string makes the JSONObject constructor throw, which lands in
                            // the catch below.
                            String rtData = jsonObject.optString("rtData");
                            JSONObject jsonObject1 = new JSONObject(rtData);
                            String signnerUri = jsonObject1.optString("signnerUri");
                            String fileDetailUri = jsonObject1.optString("fileDetailUri");
                            Intent mintent = new Intent(PhoneNumberVerifyActivity.this, AgreementWebViewActivity.class);
                            mintent.putExtra("signnerUri", signnerUri);
                            mintent.putExtra("fileDetailUri", fileDetailUri);
                            startActivity(mintent);
                            // Finishing here means pressing back on the agreement screen does not
                            // return to this one.
                            finish();
                        } else if (rtState == 1) {
                            ToastUtils.show(PhoneNumberVerifyActivity.this, rtMsrg);
                        } else if (rtState == -1) {
                            // rtState -1 hands off to the base activity's autoLogin, while 1 and
                            // any other non-zero value show rtMsrg.
                            autoLogin(PhoneNumberVerifyActivity.this);
                        } else {
                            ToastUtils.show(PhoneNumberVerifyActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };

    private void showPermissionSnackbar(int id) {
        // The snackbar is attached to the content root. Its action opens this app's details page
        // in system settings, built from the package name.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), id, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the phone-state check, is forwarded to PermissionUtils; other codes
        // are ignored.
        switch (requestCode) {
            case 1:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
                break;
            default:
                break;
        }
    }
}
