/*
 * First step of resetting the pay password: it shows the phone number saved in preferences,
 * requests a verification code for it, and, once a code request has come back, passes the phone
 * and the typed code on to ForgetPayResetPwdActivity. Clicks arrive through onClick from the view
 * binder. The get-code and hotline actions first check a runtime permission, and if it is missing
 * they show a snackbar that links to the app's settings page. The codeSent flag connects the
 * network callback to the next-step button, and the static currentActivity lets the reset screen
 * close this one after a successful reset.
 */
package com.veltavex.agentmanage.accountdetails;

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
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.SmsCodeTimer;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPayPwdPhoneVerActivity extends BaseActivity {
    /**
     * These views are set by ButterKnife.bind in onCreate and nulled on unbind, so they are null
     * outside that span.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editPhone;
    EditText editVerCode;
    TextView textVerCode;
    TextView textNoReceive;
    Button butNextStup;
    /**
     * Set to true in the request callback whenever the reply parses as JSON, whatever rtState it
     * carries, and never set back to false; the next-step button will not continue while it is
     * false.
     */
    private boolean codeSent = false;

    /**
     * phone is filled only from preferences in initData; the text in editPhone is never read back,
     * so editing the field does not change what gets sent.
     */
    private String phone;
    private String verCode;

    // Kept so the reset screen can close this one once the new password is set
    public static Activity currentActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpaypwdphonever);
        // Binding has to happen before initData, which writes to textTitleCenter and editPhone.
        ButterKnife.bind(this);
        initData();

        // Each new instance overwrites this, so it points to the verification screen created most
        // recently.
        currentActivity = this;
    }

    private void initData() {
        textTitleCenter.setText("验证手机号码");
        // The saved user name is used as the phone number; if nothing is saved, the "" default
        // leaves phone empty, and the get-code and next-step branches then only show toasts.
        phone = (String) SharedPrefs.getPref(this, SharedPrefs.userNameKey, "");
        editPhone.setText(phone);
    }


    /**
     * The single click entry point for the four views wired in the binder, dispatched on view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_verCode:
                if (!TextUtils.isEmpty(phone)) {
                    // Request code 1 links this check to the READ_PHONE_STATE case in
                    // onRequestPermissionsResult; returning here means no code is requested on
                    // this tap.
                    if (!PermissionUtils.checkPermission(ForgetPayPwdPhoneVerActivity.this, Manifest.permission.READ_PHONE_STATE, 1)) {
                        showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                        return;
                    }
                    requestVerCode();
                } else {
                    ToastUtils.show(this, "请输入手机号");
                }
                break;
            case R.id.text_noReceive:
                // Request code 2 matches the CALL_PHONE case in onRequestPermissionsResult; break
                // ends the click here just as return would.
                if (!PermissionUtils.checkPermission(ForgetPayPwdPhoneVerActivity.this, Manifest.permission.CALL_PHONE, 2)) {
                    showPermissionSnackbar(R.string.no_permission_CALL_PHONE);
                    break;
                }
                String[] cities = new String[]{"400-00-00000（09:00-21:30）", "021-00000000（09:00-18:00）"};
                // which is the index of the tapped item in cities: 0 dials the first hotline and 1
                // the second. ACTION_DIAL only opens the dialer with the number filled in and does
                // not place the call.
                new AlertDialog.Builder(this).setTitle("客服专线").setItems(cities, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-00-00000"));
                            startActivity(intent);
                        } else if (which == 1) {
                            Intent inten = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:021-00000000"));
                            startActivity(inten);
                        }
                    }
                }).show();
                break;
            case R.id.but_nextStup:
                // The code is read and trimmed on every tap, so " 1234 " becomes "1234", and the
                // field is updated even when a later check fails.
                verCode = editVerCode.getText().toString().trim();
                // The checks run in the order phone, codeSent, code, and each failure shows its
                // own toast; only when all three pass does the reset screen start, with the extras
                // "phone" and "vercode" that ForgetPayResetPwdActivity reads.
                if (!TextUtils.isEmpty(phone)) {
                    if (codeSent) {
                        if (!TextUtils.isEmpty(verCode)) {
                            Intent intent = new Intent(this, ForgetPayResetPwdActivity.class);
                            intent.putExtra("phone", phone);
                            intent.putExtra("vercode", verCode);
                            startActivity(intent);
                        } else {
                            ToastUtils.show(this, "验证码不能为空");
                        }
                    } else {
                        ToastUtils.show(this, "请点击获取验证码");
                    }
                } else {
                    ToastUtils.show(this, "手机号不能为空");
                }
                Logger.d(phone);
                break;
        }
    }

    /**
     * Posts the phone, the device code and the platform, with 1 as the request id that the
     * callback tests.
     */
    private void requestVerCode() {
        String udid = ActivityLauncher.getDeviceCode(this);
        Request request = NoHttp.createStringRequest("http://agent-api.example/crmapi_v30/core/funcs/crma/mobileagent/getFindPwdVerifyCode", RequestMethod.POST);
        request.setConnectTimeout(30000);//设置响应时间
        request.add("mobile", phone);
        request.add("udid", udid);
        request.add("type", "android");
        // The signed text joins phone, udid and "android" in that order with no separator, for
        // example "138" + "ab" + "android" gives "138abandroid".
        request.add("sign", ActivityLauncher.sign(phone + udid + "android"));//sign
        request(1, request, responseListener, true, true);
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // Replies tagged with any other id are ignored, since only request 1 uses this
            // listener.
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    int rtState = jsonObject.optInt("rtState");
                    // This is set before rtState is checked, so a reply with an error state still
                    // unlocks the next-step button.
                    codeSent = true;
                    // rtState 0 starts SmsCodeTimer on the get-code text; any other state shows
                    // the server's rtMsrg instead.
                    if (rtState == 0) {
                        SmsCodeTimer timeCount = new SmsCodeTimer(textVerCode);
                        timeCount.start();
                    } else
                        ToastUtils.show(ForgetPayPwdPhoneVerActivity.this, rtMsrg);
                } catch (JSONException e) {
                    // A reply that is not JSON leaves codeSent unchanged and shows the user
                    // nothing.
                    e.printStackTrace();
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
        // Results are routed by the request codes used in onClick, 1 for READ_PHONE_STATE and 2
        // for CALL_PHONE; any other code is ignored.
        switch (requestCode) {
            case 1:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
                break;
            case 2:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.CALL_PHONE, requestCode, permissions, grantResults);
                break;
        }
    }

    private void showPermissionSnackbar(int res) {
        // Attached to the root content view; the action builds a package: URI from this app's name
        // and opens its system details page, where the permission can be granted.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

}
