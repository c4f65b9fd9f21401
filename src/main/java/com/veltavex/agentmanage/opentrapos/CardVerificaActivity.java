/*
 * Screen for verifying a merchant's credit card: it shows the merchant name and ID number passed
 * in by the caller, queries the real-name verification status on open, and submits a card number
 * and phone for verification. Both requests share one callback that tells them apart by the what
 * code, 2 for the status query and 1 for verification. Back, enter merchant and a successful
 * verification each set result 101 before finishing, so the caller can react to them the same way.
 * A phone verification screen can be opened for result with request code 100, carrying the same
 * three extras.
 */
package com.veltavex.agentmanage.opentrapos;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ContentWithSpaceEditText;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.ValidateUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CardVerificaActivity extends BaseActivity {

    /**
     * Filled in by the ButterKnife binder during onCreate and set back to null when it unbinds.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textMerchantName;
    TextView textIdCard;
    ContentWithSpaceEditText editCardNum;
    ContentWithSpaceEditText editPhone;
    TextView textErrorMess;
    Button buttonPhoneVerifica;
    Button buttonIntoMer;
    LinearLayout linearError;
    Button buttonCommitVerifica;
    /**
     * Read once from intent extras in initViews and null if the caller left one out. custId is
     * sent with both requests and forwarded to the phone verification screen.
     */
    private String accountName;
    private String idCard;
    private String custId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardverifica);
        // Binding must run before initViews, which writes to the view fields.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("商户信用卡认证");
        accountName = getIntent().getStringExtra("accountName");
        idCard = getIntent().getStringExtra("idCard");
        custId = getIntent().getStringExtra("custId");

        textMerchantName.setText(accountName);
        textIdCard.setText(idCard);

        // The status query runs as soon as the screen opens, and its answer may hide the phone
        // verification button.
        requestRealNameFlagInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100 || requestCode == 101) {
            setResult(101);
            finish();
        }
    }

    /**
     * Single click handler for the four bound clickable views, dispatched on view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                setResult(101);
                finish();
                break;
            case R.id.button_PhoneVerifica:
                Bundle bundle = new Bundle();
                bundle.putString("accountName", accountName);
                bundle.putString("idCard", idCard);
                bundle.putString("custId", custId);
                // Request code 100 identifies the phone verification screen when its result comes
                // back.
                ActivityLauncher.startForResult(CardVerificaActivity.this, bundle, PhoneVerificaActivity.class, 100);
                break;
            case R.id.button_IntoMer:
                setResult(101);
                finish();
                break;
            case R.id.button_CommitVerifica:
                // Spaces are stripped as well as trimmed, so grouping spaces in the field never
                // reach the server, e.g. "6222 0212 3456" becomes "622202123456".
                String cardNum = editCardNum.getText().toString().trim().replace(" ", "");
                String phone = editPhone.getText().toString().trim().replace(" ", "");
                // Checks run in order (card present, phone valid, permission granted), and the
                // first failure shows a message and stops the submission.
                if (TextUtils.isEmpty(cardNum)) {
                    ToastUtils.show(this, "请输入信用卡号！");
                    return;
                }
                if (!ValidateUtils.isMobileNumber(phone)) {
                    ToastUtils.show(this, "请输入正确的手机号！");
                    return;
                }

                // 检查读取手机状态权限
                if (!PermissionUtils.checkPermission(this, Manifest.permission.READ_PHONE_STATE, 1)) {
                    showPhoneStatePermissionSnackbar(R.string.no_permission_PHONE_STATE);
                    return;
                }
                // Arguments are mobile first, then card number, matching verifyBankCard's
                // parameter order.
                verifyBankCard(phone, cardNum);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 读取手机状态权限回调
        if (requestCode == 1) {
            PermissionUtils.handlePermissionResult(this, Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
        }
    }

    // 显示没有读取手机状态权限的提示
    private void showPhoneStatePermissionSnackbar(int res) {
        // Anchored to the content root. The action opens this app's system details page so the
        // user can grant the permission by hand.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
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

    /**
     * Shared by both requests. The what code picks the branch, and any code other than 1 or 2 is
     * ignored.
     */
    private HttpCallback<String> verifyCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            Logger.d(what);
            Logger.json(json);
            switch (what) {
                // On rtState 0, rtData is itself a JSON string and is parsed a second time. The
                // phone button is hidden when mobileNum equals allowNum as strings, e.g. "3" and
                // "3".
                case 2:// 查询商户实名认证状态
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");
                            JSONObject jsondata = new JSONObject(rtData);
                            String mobileflag = jsondata.optString("mobileFlag");
                            String bankcardflag = jsondata.optString("bankCardFlag");
                            String mobileNum = jsondata.optString("mobileNum");
                            String bankNum = jsondata.optString("bankNum");
                            String allowNum = jsondata.optString("allowNum");
                            if (mobileNum.equals(allowNum)) {//手机认证次数用尽则隐藏手机认证按钮
                                buttonPhoneVerifica.setVisibility(View.GONE);
                            }
                        } else {
                            // Any non-zero state only shows the server message and leaves the
                            // buttons as they are.
                            ToastUtils.show(CardVerificaActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        // A malformed body is only logged, so the screen stays unchanged.
                        e.printStackTrace();
                    }
                    break;
                // rtState 0 means the card passed: the message is shown, result 101 is set, and
                // the screen closes. Otherwise the error panel appears and commit is relabelled
                // for a retry, then hidden once num equals allowNum; e.g. "2" against "3" keeps
                // it, "3" against "3" hides it.
                case 1:// 验证商户信用卡
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String rtData = jsonObject.optString("rtData");
                        JSONObject jsondata = new JSONObject(rtData);
                        String num = jsondata.optString("num");
                        String allowNum = jsondata.optString("allowNum");
                        if (rtState == 0) {
                            ToastUtils.show(CardVerificaActivity.this, rtMsrg);
                            textErrorMess.setText(rtMsrg);
                            setResult(101);
                            finish();
                        } else {
                            ToastUtils.show(CardVerificaActivity.this, rtMsrg);
                            textErrorMess.setText(rtMsrg);
                            linearError.setVisibility(View.VISIBLE);
                            buttonCommitVerifica.setText("再次认证");
                            if (num.equals(allowNum)) {//信用卡认证次数用尽则隐藏提交认证按钮
                                buttonCommitVerifica.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }

        // Failures get no handling, so a failed request leaves the screen unchanged.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    //拉卡拉-验证商户信用卡
    private void verifyBankCard(String mobile, String bankNum) {
        // Posts the customer id, phone, card number and a device code, and tags the response with
        // what code 1 for the shared callback.
        Request<String> request = NoHttp.createStringRequest("https://crm.merchant-service.example/crmapi_v30/core/funcs/tpis/lakalaAuth/verifyBankCard", RequestMethod.POST);

        request.add("custid", custId);
        request.add("mobile", mobile);
        request.add("cardno", bankNum);
        request.add("device", ActivityLauncher.getDeviceCode(this));

        request(1, request, verifyCallback, true, true);
    }

    //拉卡拉-查询商户实名认证状态
    private void requestRealNameFlagInfo() {
        // Posts only the customer id, tagged with what code 2.
        Request<String> request = NoHttp.createStringRequest("https://crm.merchant-service.example/crmapi_v30/core/funcs/tpis/lakalaAuth/getRealNameFlagInfo", RequestMethod.POST);

        request.add("custid", custId);

        request(2, request, verifyCallback, false, true);
    }

}
