/*
 * Screen for changing the agent's phone number in two steps: one button requests an SMS code for
 * the typed number, and submit sends the number plus the code for verification. Clicks from all
 * bound views arrive at onViewClicked, which dispatches by view id. Sending the code first checks
 * READ_PHONE_STATE and the hotline dialog checks CALL_PHONE, with results coming back through
 * onRequestPermissionsResult. Both network requests share one callback and are told apart by their
 * TYPE constant, passed as the what value. A successful verification closes this screen together
 * with two other activities named by string.
 */
package com.veltavex.agentmanage.attestation;

import android.Manifest;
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
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SmsCodeTimer;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.ValidateUtils;
import com.veltavex.tools.views.CleanableEditText;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.ActivityLauncher;

/**
 * 变更手机号码
 */

public class ChangePhoneNumberActivity extends BaseActivity {
    /**
     * Filled by the generated view binder during ButterKnife.bind in onCreate, so they are null
     * before that call and after unbinding.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    CleanableEditText etPhoneNumber;
    CleanableEditText edPhoneCode;
    TextView textVerCode;
    Button btnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phonenumber);
        // Must follow setContentView, since binding looks the views up in the inflated layout, and
        // must precede initTitle, which uses textTitleCenter.
        ButterKnife.bind(this);
        initTitle();
    }

    //类型：
    private static final int TYPE_SEND_VERIFYCODE = 1; //发送验证码
    /**
     * Each type is passed as the what argument of request and comes back to responseCallback,
     * which switches on it to choose how the reply is handled.
     */
    private static final int TYPE_VERIFY_MOBILE = 2; //验证手机号码

    private void initTitle() {
        textTitleCenter.setText("变更手机号");
    }

    /**
     * Shared click handler for the four views wired in the binder; the back button only finishes
     * the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_noReceive:
                //权限校验 检测拨打电话权限
                if (PermissionUtils.checkPermission(this, Manifest.permission.CALL_PHONE, 2)) {
                    final String[] cities = {"400-00-00000（09:00-21:30）", "021-00000000（09:00-18:00）"};

                    new AlertDialog.Builder(this)
                            .setTitle("客服专线")
                            .setItems(cities, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // which is the tapped row index in cities; each row opens the
                                    // dialer with that row's number filled in rather than placing
                                    // the call directly.
                                    switch (which) {
                                        case 0:
                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-00-00000"));
                                            startActivity(intent);
                                            break;
                                        case 1:
                                            Intent inten = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "021-00000000"));
                                            startActivity(inten);
                                            break;
                                    }
                                }
                            })
                            .show();
                } else {
                    //没有权限的时候
                    showPermissionSnackbar(R.string.no_permission_CALL_PHONE);
                }

                break;
            case R.id.text_verCode:

                // Checks run in order: empty input, then format via ValidateUtils, then
                // READ_PHONE_STATE with request code 1. The code is requested only when all three
                // pass.
                String phoneNumber = etPhoneNumber.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneNumber)) {

                    boolean result = ValidateUtils.isMobileNumber(phoneNumber);
                    if (!result) {
                        ToastUtils.show(this, "请输入正确的手机号码");
                        return;
                    }
                    //权限校验 检测PhoneStata权限
                    if (PermissionUtils.checkPermission(this, Manifest.permission.READ_PHONE_STATE, 1)) {
                        //获取验证码
                        sendVerifyCode(phoneNumber);
                    } else {
                        //没有权限的时候
                        showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                    }
                } else {
                    ToastUtils.show(this, "请输入手机号码");
                }
                break;
            case R.id.btn_commit:
                verifyPhoneCode();
                break;
        }
    }

    /**
     * 发送短信验证码
     *
     * @param phoneNumber
     */
    private void sendVerifyCode(String phoneNumber) {
        // The device code is sent as udid and also feeds the sign value below.
        String udid = ActivityLauncher.getDeviceCode(this);

        //发送验证码
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/mobileagent/sendVerifyCode", RequestMethod.POST);
        //设置超时时间
        request.setConnectTimeout(30000);
        //参数
        request.add("mobile", phoneNumber);
        request.add("udid", udid);
        request.add("type", "android");// 渠道标识
        // sign is built from mobile, udid and the channel string concatenated in that order, so
        // changing any of those parameters means changing this input as well.
        request.add("sign", ActivityLauncher.sign(phoneNumber + udid + "android"));
        request(TYPE_SEND_VERIFYCODE, request, responseCallback, true, true);

    }

    /**
     * 验证手机号码
     */
    private void verifyPhoneCode() {
        // Only emptiness is checked here; the trimmed number and code are sent as typed, and the
        // server reply decides success.
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        String phoneCode = edPhoneCode.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(this, "请输入您的手机号码");
            return;
        }

        if (TextUtils.isEmpty(phoneCode)) {
            ToastUtils.show(this, "请输入验证码");
            return;
        }

        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/customer/verifyMobile", RequestMethod.POST);
        request.add("mobile", phoneNumber);
        request.add("code", phoneCode);
        request(TYPE_VERIFY_MOBILE, request, responseCallback, true, true);


    }


    /**
     * what is the TYPE constant given to request. optInt returns 0 when rtState is missing or not
     * numeric, so such a reply takes the success branch. A body that is not a JSON object raises
     * JSONException and shows the data-error toast.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case TYPE_SEND_VERIFYCODE:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        if (rtState == 0) {  //成功
                            //设置倒计时时间
                            SmsCodeTimer timeCount = new SmsCodeTimer(textVerCode);
                            timeCount.start();
                        } else {
                            ToastUtils.show(ChangePhoneNumberActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(ChangePhoneNumberActivity.this, "服务器返回数据异常");
                    }
                    break;
                case TYPE_VERIFY_MOBILE:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        if (rtState == 0) {  //成功
                            ToastUtils.show("变更成功");
                            // After finishing itself, the screen asks the application to finish
                            // the two activities named by these strings as well.
                            finish();
                            BaseApplication.getInstance().finishActivity("CertificationStateActivity");
                            BaseApplication.getInstance().finishActivity("EnterpriseCertificationSuccessActivity");
                        } else {
                            ToastUtils.show(ChangePhoneNumberActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(ChangePhoneNumberActivity.this, "服务器返回数据异常");
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Both request types get the same message here, since what is not checked.
            ToastUtils.show(ChangePhoneNumberActivity.this, "加载失败请稍后再试");
        }
    };

    /**
     * 显示手动去开启权限的Snackbar
     * 文案: 传入的提示文字
     * 动作: [去设置]
     */
    private void showPermissionSnackbar(int res) {
        // Anchored to the window's content view. The action opens this app's system details page,
        // where the user can grant the denied permission.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                res, Snackbar.LENGTH_LONG);
        // 设置动作，该方法第二个参数是点击事件
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes 1 and 2 match those passed to checkPermission in onViewClicked; any other
        // code gets only the super call.
        switch (requestCode) {
            case 1://获取PHONE_STATE权限
                PermissionUtils.handlePermissionResult(this, android.Manifest.permission.READ_PHONE_STATE,
                        requestCode, permissions, grantResults
                );
                break;
            case 2://拨打电话
                PermissionUtils.handlePermissionResult(this, android.Manifest.permission.CALL_PHONE,
                        requestCode, permissions, grantResults);

                break;
        }
    }
}
