/*
 * Collects a phone number and a terminal serial as step one of merchant registration, and can
 * prefill both from an existing merchant record. onCreate binds the views and reads the intent's
 * type. Type "2" carries an OrderData whose customer and audit ids replace the "0" defaults, and
 * any customer id other than "0" starts a getMerchantInfo request. Both requests share
 * httpCallback, which tells them apart by the what code: 2 fills merchantInfo and the inputs, and
 * 1 stores the returned customer id and opens OpenMposSecondActivity. custId, auditId,
 * activityType and merchantInfo carry state from the lookup into the next step.
 */
package com.veltavex.agentmanage.openmpos;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MerchantInfo;
import com.veltavex.extend.entity.OrderData;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.ValidateUtils;
import com.veltavex.tools.views.CleanableEditText;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenMposFirstActivity extends BaseActivity {

    /**
     * Set by the generated ViewBinder inside ButterKnife.bind; they are null until onCreate has
     * bound them.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Button btnNextStep;
    CleanableEditText editPhone;
    CleanableEditText editMachineNumber;
    TextView textGetMachineNum;

    /**
     * "0" means no existing merchant: initData then skips the lookup, and the value is sent
     * unchanged in the registration request until a successful step-1 reply replaces it.
     */
    private String custId = "0";

    private String auditId = "0";

    private String activityType = "";

    /**
     * Present only when type is "2"; it supplies the starting custId and auditId.
     */
    private OrderData orderData;

    /**
     * Filled only by a successful what-2 reply and forwarded to the next step only for type "2";
     * it stays null until that reply arrives.
     */
    private MerchantInfo merchantInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openmposfirst);
        // Must come after setContentView so the views exist, and before initData, which writes to
        // textTitleCenter.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        //传过来的orderData
        Bundle extras = getIntent().getExtras();

        activityType = extras.getString("type");

        // Only type "2" brings an existing order whose ids replace the "0" defaults; any other
        // type keeps them, so no lookup is made.
        if (activityType.equals("2")) {
            orderData = (OrderData) extras.getSerializable("orderdata");
            custId = orderData.getCustId();
            auditId = orderData.getAuditId();
        }

        // The lookup is asynchronous; its what-2 reply later fills merchantInfo and prefills the
        // inputs.
        if (!custId.equals("0")) {
            queryMerchantInfo();
        }

        textTitleCenter.setText("收款宝进件");
    }

    /**
     * Called by the ViewBinder's debounced listeners for the three clickable views; any other id
     * falls through and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_nextStep:
                submitFirstStep();
                break;
            case R.id.text_getMachineNum:

                // Opens the shared web view with a title and a page that explains where to find
                // the terminal number.
                Intent wpver = new Intent(OpenMposFirstActivity.this, WebViewActivity.class);
                wpver.putExtra("title", "获取终端号码");
                wpver.putExtra("url", "http://www.acquirer.example/app/serialnumber/explain.html");
                OpenMposFirstActivity.this.startActivity(wpver);

                break;

        }
    }

    private void submitFirstStep() {

        final String streditPhone = editPhone.getText().toString().trim();
        final String streditMachineNumber = editMachineNumber.getText().toString().trim();

        // The checks run in order and stop at the first failure, so only one toast is shown, and
        // no request is sent unless both pass.
        if (!ValidateUtils.isMobileNumber(streditPhone)) {
            ToastUtils.show(this, "请填写正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(streditMachineNumber)) {
            ToastUtils.show(this, "终端号不能为空");
            return;
        }

        Request<String> request = NoHttp.createStringRequest("https://api.acquirer.example/crmapi_v30/core/funcs/crma/merchant/regMerchantInfo",
                RequestMethod.POST);
        request.setConnectTimeout(30000);
        // The agent id comes from shared preferences with "" as the default; appending "" turns
        // the returned value into a String.
        request.add("agentid", SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "") + "");//代理商
        request.add("step", "1");//第一步
        request.add("mactype", "8");//机器类型
        request.add("custid", custId);//商户号
        request.add("mobile", streditPhone);//手机号
        request.add("macserial", streditMachineNumber);//终端号
        // The signature covers the machine type, phone and serial joined in that order. For
        // example, type 8, phone 13800000000 and serial A1 give the string "813800000000A1". A
        // change to mactype above needs the same change to the "8" here.
        request.add("sign", ActivityLauncher.sign(("8" + streditPhone) + streditMachineNumber));
        // What code 1 sends the reply to the registration branch of httpCallback.
        request(1, request, httpCallback, true, true);

    }

    private void queryMerchantInfo() {

        Request<String> request = NoHttp.createStringRequest("https://api.acquirer.example/crmapi_v30/core/funcs/crma/merchant/getMerchantInfo",
                RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("custid", custId);

        // What code 2 sends the reply to the merchant-details branch of httpCallback.
        request(2, request, httpCallback, true, true);
    }

    /**
     * Handles both requests. Each reply is JSON with rtState, rtMsrg and rtData, where rtData is
     * itself a JSON string and is parsed a second time. rtState -1 calls autoLogin and 0 is
     * treated as success.
     */
    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.d(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject object = new JSONObject(result);
                        int rtState = object.optInt("rtState");
                        String rtMsrg = object.optString("rtMsrg");
                        // In step 1 the server message is shown for every state, before the code
                        // branches on it.
                        ToastUtils.show(OpenMposFirstActivity.this, rtMsrg);
                        if (rtState == -1) {
                            autoLogin(OpenMposFirstActivity.this);
                        } else if (rtState == 0) {
                            String rtData = object.optString("rtData");
                            JSONObject jsonObject1 = new JSONObject(rtData);
                            // The custId from this reply replaces the field, so the next screen
                            // gets the id from the server even when the activity started with "0".
                            custId = jsonObject1.optString("custId");
                            Intent intent = new Intent(OpenMposFirstActivity.this, OpenMposSecondActivity.class);
                            intent.putExtra("type", activityType);
                            intent.putExtra("auditId", auditId);
                            intent.putExtra("custId", custId);
                            // merchantInfo is wrapped in its own Bundle under "merchant" only for
                            // type "2".
                            if (activityType.equals("2")) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("merchantInfo", merchantInfo);
                                intent.putExtra("merchant", bundle);
                            }
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(OpenMposFirstActivity.this, "数据解析失败，请重试");
                    }
                    break;
                case 2:

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // Unlike step 1, the message is shown only when rtState is neither -1 nor
                        // 0.
                        if (rtState == -1) {
                            autoLogin(OpenMposFirstActivity.this);
                        } else if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");
                            JSONObject jsonObject1 = new JSONObject(rtData);
                            // A fresh object replaces any earlier one. For missing keys optString
                            // gives "" and optInt gives 0, so absent fields become empty values,
                            // not null.
                            merchantInfo = new MerchantInfo();
                            merchantInfo.setCustId(jsonObject1.optInt("custId"));
                            merchantInfo.setAccountNo(jsonObject1.optString("accountNo"));
                            merchantInfo.setShortName(jsonObject1.optString("shortName"));
                            merchantInfo.setCustName(jsonObject1.optString("custName"));
                            merchantInfo.setTelephone(jsonObject1.optString("telephone"));
                            merchantInfo.setEmail(jsonObject1.optString("email"));
                            merchantInfo.setMccNo(jsonObject1.optString("mccNo"));
                            merchantInfo.setMacSerial(jsonObject1.optString("macSerial"));
                            merchantInfo.setIdCard(jsonObject1.optString("idCard"));
                            merchantInfo.setBank(jsonObject1.optString("bank"));
                            merchantInfo.setSubBank(jsonObject1.optString("subBank"));
                            merchantInfo.setAccountName(jsonObject1.optString("accountName"));
                            merchantInfo.setLicenseNumber(jsonObject1.optString("licenseNumber"));
                            merchantInfo.setMacAddress(jsonObject1.optString("macAddress"));
                            merchantInfo.setBankNo(jsonObject1.optString("bankNo"));
                            merchantInfo.setBankId(jsonObject1.optString("bankId"));
                            merchantInfo.setMacSerial(jsonObject1.optString("macSerial"));
                            merchantInfo.setLicensePath(jsonObject1.optString("licensePath"));
                            merchantInfo.setCorpCardBackPath(jsonObject1.optString("corpCardBackPath"));
                            merchantInfo.setCorpCardFrontPath(jsonObject1.optString("corpCardFrontPath"));
                            merchantInfo.setSettleFrontPath(jsonObject1.optString("settleFrontPath"));
                            merchantInfo.setCardBackPath(jsonObject1.optString("cardBackPath"));
                            merchantInfo.setHandCardPath(jsonObject1.optString("handCardPath"));
                            merchantInfo.setCardFrontPath(jsonObject1.optString("cardFrontPath"));
                            merchantInfo.setStorePhotoPath(jsonObject1.optString("storePhotoPath"));
                            merchantInfo.setCreditMinAmt(jsonObject1.optString("creditMinAmt"));
                            merchantInfo.setCreditRate(jsonObject1.optString("creditRate"));
                            merchantInfo.setDebitMaxAmt(jsonObject1.optString("debitMaxAmt"));
                            merchantInfo.setDebitRate(jsonObject1.optString("debitRate"));
                            merchantInfo.setMainBusiness(jsonObject1.optString("mainBusiness"));
                            merchantInfo.setProvName(jsonObject1.optString("provName"));
                            merchantInfo.setCityName(jsonObject1.optString("cityName"));
                            merchantInfo.setDistrictName(jsonObject1.optString("districtName"));
                            merchantInfo.setCateid(jsonObject1.optString("cateId"));
                            merchantInfo.setProvId(jsonObject1.optString("provId"));
                            merchantInfo.setCityId(jsonObject1.optString("cityId"));
                            merchantInfo.setDistrictId(jsonObject1.optString("districtId"));
                            merchantInfo.setSettleBackPath(jsonObject1.optString("settleBackPath"));
                            merchantInfo.setIsSecond(jsonObject1.optString("isSecond"));

                            merchantInfo.setCardStorePath(jsonObject1.optString("cardStorePath"));
                            merchantInfo.setIdCardExpire(jsonObject1.optString("idCardExpire"));



                            // Only non-empty server values overwrite the inputs, so a blank field
                            // leaves whatever the user has typed.
                            if (!TextUtils.isEmpty(merchantInfo.getTelephone())) {
                                editPhone.setText(merchantInfo.getTelephone());
                            }

                            if (!TextUtils.isEmpty(merchantInfo.getMacSerial())) {
                                editMachineNumber.setText(merchantInfo.getMacSerial());
                                // Once the serial comes from the server the field can no longer
                                // take focus, so the loaded terminal number is kept.
                                editMachineNumber.setFocusable(false);
                            }


                        } else {
                            ToastUtils.show(OpenMposFirstActivity.this, rtMsrg);
                        }

                    } catch (JSONException e) {
                        // A parse error in the lookup is only logged; the form keeps its current
                        // contents.
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // A failed request leaves the form and state unchanged and shows nothing.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

}
