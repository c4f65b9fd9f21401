/*
 * Lets the user verify a merchant's mobile number, showing the merchant name and ID card passed in
 * the launching Intent. initView reads the three extras, fills the labels and posts a real-name
 * flag query. Both server replies arrive at the shared responseListener, which tells them apart by
 * what code: 1 for the phone check and 2 for the flag query. The screen closes with result code
 * 100 on any of these: a phone check that reports rtState 0, the back or IntoMer button, or an
 * onActivityResult call that passes its check. The caller sees the same code on every one of these
 * exits.
 */
package com.veltavex.agentmanage.opentrapos;

import android.content.Intent;
import android.os.Bundle;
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
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.ValidateUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneVerificaActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textMerchantName;
    TextView textIdCard;
    ContentWithSpaceEditText editPhone;
    TextView textErrorMess;
    Button buttonCardVerifica;
    Button buttonIntoMer;
    Button buttonCommitVerifica;
    LinearLayout lienarError;
    private String accountName;
    private String idCard;
    private String custId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phoneverifica);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        textTitleCenter.setText("商户手机号认证");

        accountName = getIntent().getStringExtra("accountName");
        idCard = getIntent().getStringExtra("idCard");
        // custId is sent as custid in both requests, so it must be read before queryRealNameFlag
        // runs.
        custId = getIntent().getStringExtra("custId");

        textMerchantName.setText(accountName);
        textIdCard.setText(idCard);

        // The flag query runs on every creation. Its reply may hide the card-verification button
        // before the user acts.
        queryRealNameFlag();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With ||, either test alone is enough. Example: returning from CardVerificaActivity,
        // started with request code 101, finishes this screen with resultCode 101, but stays open
        // with RESULT_CANCELED (0).
        if (resultCode == 101 || requestCode == 100) {
            setResult(100);
            finish();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
            case R.id.button_IntoMer:
                setResult(100);
                finish();
                break;
            case R.id.button_cardVerifica:
                Bundle bundle = new Bundle();
                bundle.putString("accountName", accountName);
                bundle.putString("idCard", idCard);
                bundle.putString("custId", custId);
                // Request code 101 and the same three values go to CardVerificaActivity. Its
                // answer is handled in onActivityResult.
                ActivityLauncher.startForResult(PhoneVerificaActivity.this, bundle, CardVerificaActivity.class, 101);
                break;
            case R.id.button_CommitVerifica:
                // trim removes the outer spaces and replace removes every inner one. For example,
                // " 123 4567 8901" becomes "12345678901" before validation.
                String phoneNum = editPhone.getText().toString().trim().replace(" ", "");
                if (!ValidateUtils.isMobileNumber(phoneNum)) {
                    ToastUtils.show(PhoneVerificaActivity.this, "请输入正确的手机号！");
                    // return rather than break, so no request is sent when the number fails
                    // validation.
                    return;
                }

                requestPhoneVerify(phoneNum);
                break;

        }
    }

    /**
     * 认证手机号
     */
    private void requestPhoneVerify(String phone) {
        String url = "https://agent-api.example/crmapi_v30/core/funcs/tpis/lakalaAuth/verifyTelephone";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("custid", custId);
        request.add("mobile", phone);
        // what code 1 sends the reply to the phone-check branch of responseListener.
        request(1, request, responseListener, true, true);
    }

    /**
     * 查询实名认证标志
     */
    private void queryRealNameFlag() {
        String url = "https://agent-api.example/crmapi_v30/core/funcs/tpis/lakalaAuth/getRealNameFlagInfo";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("custid", custId);
        // what code 2 sends the reply to the flag-query branch of responseListener.
        request(2, request, responseListener, false, true);
    }


    /**
     * The callback is a field initializer, so it already exists before initView sends the first
     * request. Both requests share it.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.d(what);
            Logger.json(result);

            if (what == 1) {//手机号验证

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // optInt returns 0 when rtState is missing, so a reply without that key takes
                    // the success branch below.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String rtData = jsonObject.optString("rtData");


                    // rtData is parsed before rtState is checked. If rtData is missing or is not a
                    // JSON object, a JSONException jumps to the catch, and neither branch updates
                    // the screen.
                    JSONObject jsondata = new JSONObject(rtData);
                    String PhoneVerificaNum = jsondata.optString("num");
                    String allowNum = jsondata.optString("allowNum");

                    if (rtState == 0) {
                        ToastUtils.show(PhoneVerificaActivity.this, rtMsrg);
                        textErrorMess.setText(rtMsrg);
                        setResult(100);
                        finish();
                    } else {
                        ToastUtils.show(PhoneVerificaActivity.this, rtMsrg);
                        textErrorMess.setText(rtMsrg);
                        lienarError.setVisibility(View.VISIBLE);
                        buttonCommitVerifica.setText("再次认证");
                        // The counts are compared as strings. For example, num "3" and allowNum
                        // "3" remove the retry button, but "3" and "03" would not.
                        if (PhoneVerificaNum.equals(allowNum)) {
                            buttonCommitVerifica.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (what == 2) {//查看实名认证标志

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    // rtData is parsed only on rtState 0. Any other state just shows rtMsrg as a
                    // toast.
                    if (rtState == 0) {
                        String rtData = jsonObject.optString("rtData");
                        JSONObject jsondata = new JSONObject(rtData);
                        String mobileFlag = jsondata.optString("mobileFlag");
                        String bankCardFlag = jsondata.optString("bankCardFlag");
                        String mobileNum = jsondata.optString("mobileNum");
                        String bankNum = jsondata.optString("bankNum");
                        String allowNum = jsondata.optString("allowNum");
                        // Equal strings, for example bankNum "2" and allowNum "2", remove the
                        // card-verification button for the rest of this screen's life.
                        if (bankNum.equals(allowNum)) {
                            buttonCardVerifica.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.show(PhoneVerificaActivity.this, rtMsrg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

}
