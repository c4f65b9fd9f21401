/*
 * Shows a reward payout amount and the current balance, and lets the user settle the payout after
 * entering a six-digit password in a full-screen popup. onCreate binds the views and fills them
 * from intent extras. The settle button checks the phone-state permission, then opens the popup.
 * The popup's confirm button checks the password length and posts the password, a device code and
 * the reward date. The response callback either calls autoLogin, opens the success screen, or
 * shows the server message in the popup or as a toast. rewardDate, payPopup and textErrorMess are
 * shared between the popup setup and that callback.
 */
package com.veltavex.agentmanage.mypolicy.awardgrant;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.accountdetails.ForgetPayPwdPhoneVerActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.SecurityCodeView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RemainingSumSettleActivity extends BaseActivity  {


    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Button btnRemainingSumSettle;
    TextView textDate;
    TextView textAmount;
    TextView textBalanceAmount;
    private PopupWindow payPopup;
    private TextView textErrorMess;
    /**
     * Read from the intent in showOrderInfo and sent later by submitSettle as rewarddate.
     */
    private String rewardDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remainingsumsettle);
        // Binding must happen before showOrderInfo, which writes to the bound views.
        ButterKnife.bind(this);
        showOrderInfo();

    }

    private void showOrderInfo() {
        // A missing extra returns null, and the string concatenation below shows it as the text
        // "null".
        String balanceAmount = getIntent().getStringExtra("balanceAmount");
        rewardDate = getIntent().getStringExtra("date");
        String amount = getIntent().getStringExtra("amount");
        textTitleCenter.setText("余额结算");
        textDate.setText(rewardDate + "奖励发放金额");
        textAmount.setText(amount + "元");
        textBalanceAmount.setText("我的资产当前余额" + balanceAmount + "元");
    }

    /**
     * Each call builds a new popup and replaces payPopup and textErrorMess. The response callback
     * reads whichever popup was created last.
     */
    private void showPayPasswordPopup() {
        // The window is dimmed to half opacity. The dismiss listener below restores 1f, so
        // closing, touching outside, forgot-password and success all undo the dimming.
        setBackgroundAlpha(0.5f);
        View view = LayoutInflater.from(this).inflate(R.layout.ppw_paypassword, null);
        payPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        payPopup.setFocusable(true);
        // Outside touches are set to dismiss the popup, and a background drawable is set along
        // with them.
        payPopup.setOutsideTouchable(true);
        payPopup.setBackgroundDrawable(new BitmapDrawable());
        payPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        Button btn_confirmPay = (Button) view.findViewById(R.id.btn_confirmPay);
        ImageView image_close = (ImageView) view.findViewById(R.id.image_close);
        textErrorMess = (TextView) view.findViewById(R.id.text_errorMess);
        TextView text_forgetPassword = (TextView) view.findViewById(R.id.text_forgetPassword);
        final SecurityCodeView edit_payPassword = (SecurityCodeView) view.findViewById(R.id.edit_payPassword);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPopup.dismiss();
            }
        });
        // inputComplete does nothing, so submission waits for the confirm button. Deleting a digit
        // hides any server error shown from the last attempt.
        edit_payPassword.setInputCompleteListener(new SecurityCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
            }

            @Override
            public void deleteContent(boolean isDelete) {
                if (isDelete) {
                    textErrorMess.setVisibility(View.GONE);
                    textErrorMess.setText("");
                }
            }
        });
        btn_confirmPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = edit_payPassword.getEditContent();
                // Empty input and wrong length get different toasts. For example, five digits
                // shows the length toast, and exactly six digits calls submitSettle.
                if (!TextUtils.isEmpty(password)) {
                    if (password.length() != 6) {
                        ToastUtils.show(RemainingSumSettleActivity.this, "请输入6位密码！");
                    } else {
                        //提交支付密码；
                        submitSettle(password);
                    }
                } else {
                    ToastUtils.show(RemainingSumSettleActivity.this, "请输入业务管理系统密码！");
                }
            }
        });
        text_forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first so the window alpha is restored before the next
                // screen opens.
                payPopup.dismiss();
                ActivityLauncher.launch(RemainingSumSettleActivity.this, null, ForgetPayPwdPhoneVerActivity.class);
            }
        });
        payPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changing this activity's window attributes dims everything behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * The binder calls this for both the back image and the settle button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:    // 返回
                finish();
                break;
            case R.id.btn_remainingSumSettle:    // 余额结算
                // Request code 1 matches the check in onRequestPermissionsResult. When
                // checkPermission returns false, no popup opens and a snackbar is shown instead.
                if (PermissionUtils.checkPermission(this, Manifest.permission.READ_PHONE_STATE, 1)) {
                    showPayPasswordPopup();
                } else {
                    showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the one the settle button uses, is forwarded to PermissionUtils.
        if (requestCode == 1) {
            PermissionUtils.handlePermissionResult(this, Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
        }
    }

    private void showPermissionSnackbar(int res) {
        // The snackbar is anchored to the content root. Its action opens this app's system details
        // page, where the permission can be granted.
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

    //奖励金余额结算提交：
    private void submitSettle(String password) {
        Request<String> request = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/hfts/reward/sendRewardAmtOnline", RequestMethod.POST);
        request.add("password", password);
        // The device code and the intent's reward date go with the password in the same POST body.
        request.add("deviceid", ActivityLauncher.getDeviceCode(this));
        request.add("rewarddate", rewardDate);
        request(1, request, responseListener, true, true);
    }

    /**
     * Reads rtState and rtMsrg from the JSON reply. optInt gives 0 when rtState is absent, which
     * takes the success branch.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                if (rtState == -1) {
                    // rtState -1 hands control to BaseActivity's autoLogin. The popup stays as it
                    // is.
                    autoLogin(RemainingSumSettleActivity.this);
                } else if (rtState == 0) {
                    // Dismissing here also restores the window alpha through the dismiss listener.
                    if (payPopup != null && payPopup.isShowing()) {
                        payPopup.dismiss();
                    }
                    ActivityLauncher.launch(RemainingSumSettleActivity.this, null, AwardGrantSuccessActivity.class);
                } else if (payPopup != null && payPopup.isShowing()) {
                    textErrorMess.setVisibility(View.VISIBLE);
                    textErrorMess.setText(rtMsrg);
                } else {
                    ToastUtils.show(rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };

}
