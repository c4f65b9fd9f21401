/*
 * First step of traditional POS registration. If the intent carries extras, the order's customer
 * and audit ids are kept; a customer id other than "0" means the merchant already exists, so its
 * info is loaded and Next opens the second step directly with type "2". With the default id "0",
 * Next checks phone and terminal number, posts a registration, and on success opens the second
 * step with type "1" and the new customer id. Both requests share registerCallback and are told
 * apart by what code 1 (register) or 2 (merchant info).
 */
package com.veltavex.agentmanage.opentrapos;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.OrderData;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.CleanableEditText;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenTraposFirstActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    CleanableEditText editPhone;
    CleanableEditText editMachineNumber;
    TextView textGetMachineNum;

    private OrderData orderData;
    /**
     * "0" marks a merchant not yet registered. Both ids change only when the intent has extras.
     */
    private String custId = "0";
    private String auditId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opentraposfirst);
        // Fields must be bound before initViews writes to them.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("传统POS注册");
        textTitleRight.setText("下一步");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderData = (OrderData) bundle.getSerializable("orderdata");
            custId = orderData.getCustId();
            auditId = orderData.getAuditId();
        }

        // Merchant info is fetched only for an existing merchant.
        if (!"0".equals(custId)) {
            requestMerchantInfo();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // An existing merchant skips registration and passes the order and audit id on to
                // the second step.
                if (!"0".equals(custId)) {
                    Intent intent = new Intent(this, OpenTraposSecondActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("type", "2");
                    intent.putExtra("auditId", auditId);
                    intent.putExtra("orderdata", orderData);
                    intent.putExtra("merchant", bundle);
                    startActivity(intent);
                } else {
                    submitMerchantRegistration();
                }
                break;
            case R.id.text_getMachineNum:
                // Opens the terminal number help page in the web view screen through its title and
                // url extras.
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("title", "获取终端号码");
                intent1.putExtra("url", "http://www.merchant-service.example/app/serialnumber/explain.html");
                startActivity(intent1);
                break;
        }
    }

    private void submitMerchantRegistration() {
        // Only trimmed, so inner spaces stay in the values that are sent.
        String streditPhone = editPhone.getText().toString().trim();
        String streditMachineNumber = editMachineNumber.getText().toString().trim();

        if (TextUtils.isEmpty(streditPhone)) {
            ToastUtils.show(this, "手机号不能为空");
            return;
        }

        if (TextUtils.isEmpty(streditMachineNumber)) {
            ToastUtils.show(this, "终端号不能为空");
            return;
        }

        Request<String> request = NoHttp.createStringRequest("https://crm.merchant-service.example/crmapi_v30/core/funcs/crma/merchant/regMerchantInfo", RequestMethod.POST);
        // Connect timeout of 30000 ms, i.e. 30 seconds.
        request.setConnectTimeout(30000);
        // The agent id comes from shared preferences and is an empty string if it was never saved.
        request.add("agentid", "" + SharedPrefs.getPref(this, SharedPrefs.agentIdKey, ""));
        request.add("step", "1");
        request.add("mactype", "2");
        request.add("custid", custId);
        request.add("mobile", streditPhone);
        request.add("macserial", streditMachineNumber);

        // The signing input is "2" (the mactype value) followed by phone and terminal number, e.g.
        // "13800138000" and "A1" give "213800138000A1".
        String pressString = "2" + streditPhone + streditMachineNumber;

        request.add("sign", ActivityLauncher.sign(pressString));

        // Tagged with what code 1 so the callback takes the registration branch.
        request(1, request, registerCallback, true, true);
    }

    private void requestMerchantInfo() {
        Request<String> request = NoHttp.createStringRequest("https://crm.merchant-service.example/crmapi_v30/core/funcs/crma/merchant/getMerchantInfo", RequestMethod.POST);

        request.add("custid", custId);

        // Tagged with what code 2 for the merchant info branch.
        request(2, request, registerCallback, true, true);
    }

    private HttpCallback<String> registerCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            Logger.json(json);
            switch (what) {
                case 1:// 商户注册
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int rtState = jsonObject.optInt("rtState");

                        // When checkState returns false, the response is dropped with no further
                        // UI here.
                        if (!ActivityLauncher.checkState(rtState, OpenTraposFirstActivity.this)) {
                            return;
                        }

                        String rtMsrg = jsonObject.optString("rtMsrg");

                        String rtData = jsonObject.optString("rtData");

                        ToastUtils.show(OpenTraposFirstActivity.this, rtMsrg);
                        // The message is shown for every state that passes checkState, but the
                        // second step opens only on 0. The local custId shadows the field, so the
                        // field stays "0".
                        if (rtState == 0) {
                            JSONObject jsonData = new JSONObject(rtData);
                            String custId = jsonData.optString("custId");
                            Intent intent = new Intent(OpenTraposFirstActivity.this, OpenTraposSecondActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("auditId", auditId);
                            intent.putExtra("custId", custId);
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:// 查询商户信息
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int rtState = jsonObject.optInt("rtState");

                        if (!ActivityLauncher.checkState(rtState, OpenTraposFirstActivity.this)) {
                            return;
                        }

                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String rtData = jsonObject.optString("rtData");
                        // Only a non-zero state is reported to the user.
                        if (rtState != 0) {
                            ToastUtils.show(OpenTraposFirstActivity.this, rtMsrg);
                        }
                        JSONObject jsondata = new JSONObject(rtData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
