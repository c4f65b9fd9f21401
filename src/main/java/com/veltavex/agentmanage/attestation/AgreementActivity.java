/*
 * Shows the join screen and, when the re-auth button is pressed, picks the next step from the
 * credentials passed in the launching intent: real-name certification, phone verification, or
 * fetching the agreement signing links. initData reads the extras once in onCreate and keeps them
 * in fields that onReAuthClicked later checks in a fixed order. For the agreement step,
 * requestAgreementStatus posts a request tagged 1. httpCallback parses the reply and, on success,
 * opens AgreementWebViewActivity with the two returned URIs and closes this screen.
 */
package com.veltavex.agentmanage.attestation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import app.common.util.ActivityLauncher;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreementActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Button btnReAuth;
    private String mobileVerifyFlag;
    private Credentials credentials;
    private String realAuth;
    private String isCert;
    private String contractStatus;
    private String zsMobile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Views must be bound before initData runs, because initData writes to textTitleCenter.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        textTitleCenter.setText("加入我们");

        Bundle extras = getIntent().getExtras();
        // With no extras every field stays null, so all the string checks in onReAuthClicked fail
        // and the re-auth button does nothing.
        if (extras != null && extras.size() > 0) {
            mobileVerifyFlag = extras.getString("mobileVerifyFlag");

            zsMobile = extras.getString("zsMobile");
            // realAuth, isCert and contractStatus come from the Credentials object, while the
            // phone flag and phone number come straight from the extras.
            credentials = (Credentials) extras.get("credentials");
            realAuth = credentials.getRealAuth();
            isCert = credentials.getIsCert();
            contractStatus = credentials.getContractStatus();
        }
    }

    public void onViewClicked(View view) {
        // Both bound buttons land here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_re_auth:
                onReAuthClicked();
                break;
        }
    }

    private void onReAuthClicked() {
        // The checks run in priority order: missing real-name authentication comes before phone
        // verification, which comes before the agreement step. For example, realAuth "N" together
        // with mobileVerifyFlag "N" opens certification only. If no branch matches, nothing
        // happens.
        if ("N".equals(realAuth)) {
            //  需要实名认证
            Bundle bundle = new Bundle();
            bundle.putSerializable("credentials", credentials);
            // Any isCert other than "1", including null, falls through to the new-user screen.
            if ("1".equals(isCert)) {
                //  旧用户
                ActivityLauncher.launch(this, bundle, OldUserCertificationActivity.class);
            } else {
                //  新用户
                ActivityLauncher.launch(this, bundle, NewUserCertificationActivity.class);
            }
        } else if ("N".equals(mobileVerifyFlag)) {
            //  需要手机验证
            Bundle bundle = new Bundle();
            bundle.putString("zsMobile", zsMobile);
            ActivityLauncher.launch(this, bundle, PhoneNumberVerifyActivity.class);
        } else if ("1".equals(contractStatus)) {
            requestAgreementStatus();
        }

    }

    private void requestAgreementStatus() {
        Request<String> request = NoHttp.createStringRequest("http://agent.example/crmapi_v30/core/funcs/crma/agentAgreement/getAgentAgreementBySignSuccess", RequestMethod.POST);
        // The what value 1 comes back to httpCallback and selects its case 1 branch.
        request(1, request, httpCallback, true, true);
    }

    //  请求服务器回调
    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);

            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt yields 0 when rtState is absent, so a reply without it is treated
                        // as success. rtData then defaults to an empty string, which fails to
                        // parse and reaches the catch block.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");

                            // rtData is itself a JSON string and is parsed a second time. A
                            // malformed value lands in the catch block, which shows a toast to
                            // the user.
                            JSONObject jsonObject1 = new JSONObject(rtData);
                            String signnerUri = jsonObject1.optString("signnerUri");
                            String fileDetailUri = jsonObject1.optString("fileDetailUri");
                            Intent mintent = new Intent(AgreementActivity.this, AgreementWebViewActivity.class);
                            mintent.putExtra("signnerUri", signnerUri);
                            mintent.putExtra("fileDetailUri", fileDetailUri);
                            startActivity(mintent);
                            // This screen closes once the signing page is launched, so going back
                            // from that page does not return here.
                            finish();
                        } else if (rtState == 1) {
                            // rtState 1, and any value other than 0 or -1, only shows the server's
                            // rtMsrg text.
                            ToastUtils.show(AgreementActivity.this, rtMsrg);
                        } else if (rtState == -1) {
                            // rtState -1 hands off to the inherited autoLogin, with this activity
                            // as the context.
                            autoLogin(AgreementActivity.this);
                        } else {
                            ToastUtils.show(AgreementActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(AgreementActivity.this, "数据异常，请稍后重试");
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

}
