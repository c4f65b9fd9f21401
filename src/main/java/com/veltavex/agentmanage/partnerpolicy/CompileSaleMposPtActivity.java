/*
 * Lets the user edit an MPOS rate template. It loads the template and its allowed ranges from the
 * server, fills the name field, the etjyratio field and the amount view, and posts the edited
 * values back. onCreate binds the views, reads the extras and then fires the load request. Both
 * requests share responseListener, which tells them apart by the what code: 2 for load and 1 for
 * save. A successful save opens CommitSuccessActivity with the extras passed along and closes this
 * screen.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.AmountView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MPOS模板编辑-费率
 */
public class CompileSaleMposPtActivity extends BaseActivity {


    TextView tvCancle;
    TextView tvTitle;
    EditText etEmplateName;
    EditText etjyratio;
    TextView tvTs;
    AmountView amountView;
    LinearLayout llTs;
    TextView tvCommit;
    private String tempId;
    private String macType;
    private String creditChargeRate;
    private String tag;
    private String isAll;
    private String agentId;
    private String cardAppType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compilesalempospt);
        // Binding must come before initIntentData, which sets a listener on amountView. The extras
        // must be read before requestTemplateInfo sends tempId, cardAppType and macType.
        ButterKnife.bind(this);
        initIntentData();
        requestTemplateInfo();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        tempId = intent.getStringExtra("mbid");
        macType = intent.getStringExtra("macType");
        cardAppType = intent.getStringExtra("cardAppType");
        tag = intent.getStringExtra("mtag");
        agentId = intent.getStringExtra("agentId");
        isAll = intent.getStringExtra("isall");
        // creditChargeRate only gets a value through this listener, so it stays null until the
        // amount view reports a change.
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, String amount) {
                creditChargeRate = amount;
            }
        });
    }

    /**
     * Shared by the cancel and commit views, and cancel closes the screen without saving.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_commit:
                submitTemplate();
                break;
        }
    }

    private void requestTemplateInfo() {
        Request<String> stringRequest = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getAgentTempPolicyInfo",
                RequestMethod.POST);
        stringRequest.add("tempid", tempId);
        stringRequest.add("cardapptype", cardAppType);
        stringRequest.add("mactype", macType);
        // The what code 2 routes the reply to the load branch of responseListener.
        request(2, stringRequest, responseListener, true, true);
    }

    private void submitTemplate() {
        String metEmplateName = etEmplateName.getText().toString().trim();
        // A name that is empty or only whitespace stops the save with a toast, and no request is
        // sent.
        if (TextUtils.isEmpty(metEmplateName)) {
            ToastUtils.show("请输入模板名称");
            return;
        }
        Request<String> stringRequest = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/saveAgentPolicyTemplate",
                RequestMethod.POST);
        stringRequest.add("mactype", macType);
        // chargeprofit is sent as the text in etjyratio.
        stringRequest.add("chargeprofit", etjyratio.getText().toString().trim());
        stringRequest.add("tempid", tempId);
        stringRequest.add("tempname", metEmplateName);
        stringRequest.add("cardapptype", cardAppType);
        stringRequest.add("creditchargerate", creditChargeRate);
        // The what code 1 routes the reply to the save branch of responseListener.
        request(1, stringRequest, responseListener, true, true);
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                switch (what) {
                    case 1:
                        JSONObject jsonObject = new JSONObject(result);
                        // rtState -1 triggers autoLogin, 0 means success and 1 shows rtMsrg as a
                        // toast, and any other value is ignored. optInt yields 0 when rtState is
                        // missing, so a reply without it is handled as a success.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(CompileSaleMposPtActivity.this);
                        } else if (rtState == 0) {
                            // Every extra passed here was read from the starting intent, so the
                            // success screen receives the same context.
                            Intent mintent = new Intent(CompileSaleMposPtActivity.this, CommitSuccessActivity.class);
                            mintent.putExtra("tag", tag);
                            mintent.putExtra("mactype", macType);
                            mintent.putExtra("cardAppType", cardAppType);
                            mintent.putExtra("isall", isAll);
                            mintent.putExtra("agentId", agentId);
                            startActivity(mintent);
                            finish();
                        } else if (rtState == 1) {
                            ToastUtils.show(CompileSaleMposPtActivity.this, rtMsrg);
                        }
                        break;
                    case 2:
                        JSONObject json = new JSONObject(result);
                        int rtState2 = json.optInt("rtState");
                        String rtMsrg2 = json.optString("rtMsrg");
                        if (rtState2 == -1) {
                            autoLogin(CompileSaleMposPtActivity.this);
                        } else if (rtState2 == 0) {
                            // The reply is nested: rtData holds data, which carries the creditRate
                            // and chargeProfit ranges, and tempInfo, which carries the saved
                            // values. Each level is read with optString and parsed again. A
                            // missing level gives an empty string, its parse throws JSONException,
                            // the catch below takes it, and every view not yet filled stays as it
                            // was.
                            String crmData = json.optString("rtData");
                            JSONObject crmObject = new JSONObject(crmData);
                            String rtData = crmObject.optString("data");
                            JSONObject rtObject = new JSONObject(rtData);
                            String fPolicyCreditRate = rtObject.optString("creditRate");
                            JSONObject creditRateRange = new JSONObject(fPolicyCreditRate);
                            String min = creditRateRange.optString("min");
                            String max = creditRateRange.optString("max");
                            String tempInfo = crmObject.optString("tempInfo");
                            JSONObject jsonData = new JSONObject(tempInfo);
                            String tempname = jsonData.optString("tempName");
                            String chargeprofit = jsonData.optString("chargeProfit");
                            String creditchargerate = jsonData.optString("crebitRate");
                            String eposPolicyChargeProfit = rtObject.optString("chargeProfit");
                            JSONObject jayObject = new JSONObject(eposPolicyChargeProfit);
                            String chargeProfitMin = jayObject.optString("min");
                            String chargeProfitMax = jayObject.optString("max");
                            String isConst = jayObject.optString("isConst");
                            // A fixed value is shown locked. For example, isConst "1" with min and
                            // max both "0.5" fills the field with the saved chargeProfit, sets the
                            // hint to "0.5" and disables editing. Otherwise, with min "0.3" and
                            // max "0.6", the hint reads "0.3~0.6", the field stays editable, and
                            // its text is left as it is.
                            if ("1".equals(isConst)&&chargeProfitMin.equals(chargeProfitMax)){
                                etjyratio.setText(chargeprofit);
                                etjyratio.setHint(chargeProfitMin);
                                etjyratio.setFocusable(false);
                                etjyratio.setEnabled(false);
                            }else{
                                etjyratio.setHint(chargeProfitMin + "~" + chargeProfitMax);
                                etjyratio.setFocusable(true);
                                etjyratio.setEnabled(true);
                            }
                            etEmplateName.setText(tempname);
                            // optString returns an empty string rather than null for a missing
                            // key, so the length checks decide the outcome. The saved rate and
                            // range reach the amount view only when all three strings are
                            // non-empty.
                            if (null != creditchargerate && null != max && null != min && min.length() != 0 && max.length() != 0 && creditchargerate.length() != 0) {
                                amountView.setAmountRange(creditchargerate, min, max);
                            }
                        } else if (rtState2 == 1) {
                            ToastUtils.show(CompileSaleMposPtActivity.this, rtMsrg2);
                        }
                        break;
                }
            } catch (JSONException e) {
                // A parse failure is only printed, and no message reaches the user.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
