/*
 * Shows the agreement step of real-name authentication and asks the server for a signing link.
 * After binding the views, onCreate starts a countdown that ends by calling requestAgreementSign,
 * and the re-auth button calls the same method directly. The request is sent with tag 1. On state
 * 0, responseListener parses the JSON reply, opens AgreementWebViewActivity with the signer and
 * file-detail URIs and closes this screen. Other states show the server's message or trigger
 * autoLogin, and a failed request shows a fixed toast.
 */
package com.veltavex.agentmanage.attestation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.agent.callback.DismissCallback;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.CountDownHelper;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 协议界面
 */

public class PactActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Button btnReAuth;
    TextView automaticallyEnteredInto;
    private CountDownHelper countDown;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pact);
        // Binding comes first because the countdown below is handed automaticallyEnteredInto,
        // which is null until bind runs.
        ButterKnife.bind(this);
        initTitle();
        // When the 5100 ms countdown with 1000 ms ticks ends, the sign request is sent without
        // user action; onDestroy cancels it. The re-auth button sends the same request sooner.
        countDown = new CountDownHelper("秒后自动进入", automaticallyEnteredInto, 5100L, 1000L, new DismissCallback() {

            @Override
            public void onDismiss() {
                requestAgreementSign();
            }
        });
    }

    @Override
    protected void onDestroy() {
        countDown.cancel();
        super.onDestroy();
    }

    private void initTitle() {
        textTitleCenter.setText("实名认证");
    }

    /**
     * Click target for the two views that the binder gives listeners; ids without a case are
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;

            case R.id.btn_re_auth:
                requestAgreementSign();
                break;


        }
    }

    /**
     * Sends a POST with no parameters added, tagged 1, which is the value onSucceed checks before
     * parsing.
     */
    private void requestAgreementSign() {
        Request request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/agentAgreement/getAgentAgreementBySignSuccess", RequestMethod.POST);
        request(1, request, responseListener, true, true);
    }

    /**
     * Shared by every request this screen makes. The what argument tells the replies apart, and
     * only 1 is handled.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.i(result);

            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt yields 0 when rtState is absent or not a number, so such a reply
                    // takes the success branch.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");

                    if (rtState == 0) {
                        // rtData is parsed a second time from its string form. An absent rtData
                        // becomes an empty string, new JSONObject then throws, and the catch below
                        // only prints the trace, leaving the screen open.
                        String rtData = jsonObject.optString("rtData");
                        JSONObject jsonObject1 = new JSONObject(rtData);
                        String  signnerUri  = jsonObject1.optString("signnerUri");
                        String  fileDetailUri   = jsonObject1.optString("fileDetailUri");
                        Intent  mintent = new Intent(PactActivity.this, AgreementWebViewActivity.class);
                        mintent.putExtra("signnerUri", signnerUri);
                        mintent.putExtra("fileDetailUri", fileDetailUri);
                        startActivity(mintent);
                        // Closing here means that pressing back in the web view skips this screen.
                        finish();
                    } else if (rtState == 1) {
                        ToastUtils.show(PactActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        // State -1 is handed to BaseActivity's autoLogin, with no toast.
                        autoLogin(PactActivity.this);
                    } else {
                        ToastUtils.show(PactActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        @Override
        public void onFailed(int what, Response<String> response) {
            // Every failed request ends here whatever its what value, with one fixed message.
            ToastUtils.show(PactActivity.this, "加载失败请稍后再试");
        }
    };

}
