/*
 * Screen for creating a policy template. On creation it reads the machine type, tag and card app
 * type from the launching intent. It asks the server for the allowed limits (request code 2) and
 * uses them to set the amount view's range and the profit-ratio field's hint, or a fixed value.
 * Commit checks the name and ratio, then posts them with the credit rate taken from the amount
 * view (request code 1). Both requests share responseListener, which tells them apart by that code
 * and reads rtState from the reply: -1 calls autoLogin, 0 is handled as success and 1 shows
 * rtMsrg.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.AmountView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 新建政策模板
 */
public class NewSaleMposPtActivity extends BaseActivity {

    /**
     * Package-private so the generated binder in this package can assign them; they stay null
     * until ButterKnife.bind runs.
     */
    TextView tvCancle;
    EditText etEmplateName;
    AmountView amountView;
    EditText etJyRatio;
    TextView tvCommit;

    private String macType;
    private String tag;
    private String cardAppType;
    /**
     * Holds only what the amount view last reported through its change listener; if nothing was
     * reported before commit, it is still null when added to the save request.
     */
    private String creditRate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsalempospt);
        // Must run before initData, which registers a listener on amountView and would otherwise
        // hit a null field.
        ButterKnife.bind(this);
        initData();
        // Comes after initData because the request uses cardAppType and macType read there.
        requestPolicyInfo();

    }

    private void initData() {
        Intent intent = getIntent();
        macType = intent.getStringExtra("macType");
        tag = intent.getStringExtra("tag");
        cardAppType = intent.getStringExtra("cardAppType");

        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, String amount) {
                creditRate = amount;
            }
        });

    }

    private void requestPolicyInfo() {
        StringRequest request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getAgentTempPolicyInfo", RequestMethod.POST);
        request.add("cardapptype", cardAppType);
        request.add("mactype", macType);

        // Code 2 is how responseListener recognises this reply as the policy-limit response.
        request(2, request, responseListener, true, true);
    }

    /**
     * Reached from the binder's listeners for both views; any other id falls through the switch
     * and does nothing.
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

    private void submitTemplate() {
        // Trimming makes whitespace-only input count as empty for the checks below.
        String metEmplateName = etEmplateName.getText().toString().trim();
        String chargeprofit = etJyRatio.getText().toString().trim();

        if (TextUtils.isEmpty(metEmplateName)) {
            ToastUtils.show("模板名称为空");
            return;
        }
        if (TextUtils.isEmpty(chargeprofit)) {
            ToastUtils.show("刷卡收款分润比例为空");
            return;
        }

        StringRequest request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/saveAgentPolicyTemplate", RequestMethod.POST);
        request.add("mactype", macType);
        request.add("chargeprofit", chargeprofit);
        request.add("tempid", "");
        request.add("tempname", metEmplateName);
        request.add("cardapptype", cardAppType);
        request.add("creditchargerate", creditRate);

        // Code 1 routes the reply to the save branch of responseListener.
        request(1, request, responseListener, true, true);


    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);

            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt gives 0 when rtState is missing or not a number, so such a reply
                    // takes the success branch.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        autoLogin(NewSaleMposPtActivity.this);
                    } else if (rtState == 0) {
                        String rtData = jsonObject.optString("rtData");
                        // rtData arrives as a string and is parsed again; if it is missing or not
                        // an object, a JSONException is thrown, the catch only prints it, and no
                        // navigation happens.
                        JSONObject jsonObject1 = new JSONObject(rtData);
                        String tempId = jsonObject1.optString("tempId");
                        Intent mintent = new Intent(NewSaleMposPtActivity.this, NewSuccessActivity.class);
                        mintent.putExtra("mbid", tempId);
                        mintent.putExtra("mactype", macType);
                        mintent.putExtra("tag", tag);
                        mintent.putExtra("cardAppType", cardAppType);
                        startActivity(mintent);

                        // Besides closing itself, it closes the template-choosing and
                        // template-setting screens by name, so Back from the success screen does
                        // not land on them.
                        finish();
                        BaseApplication.getInstance().finishActivity("ChoosePolicyTemplateActivity");
                        BaseApplication.getInstance().finishActivity("TemplateSettingActivity");


                    } else if (rtState == 1) {
                        ToastUtils.show(NewSaleMposPtActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (what == 2) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        autoLogin(NewSaleMposPtActivity.this);
                    } else if (rtState == 0) {
                        String rtData = jsonObject.optString("rtData");
                        JSONObject jsonObjectData = new JSONObject(rtData);
                        String data1 = jsonObjectData.optString("data");
                        JSONObject jsonObject1 = new JSONObject(data1);

                        // This local shadows the creditRate field, so the field is not updated
                        // from the server limits.
                        String creditRate = jsonObject1.optString("creditRate");
                        JSONObject jsonObject2 = new JSONObject(creditRate);
                        String min1 = jsonObject2.optString("min");
                        String max1 = jsonObject2.optString("max");
                        String isConst1 = jsonObject2.optString("isConst");

                        // The range is applied only when both bounds are non-empty, and min1 is
                        // passed as both of the first two arguments.
                        if (min1 != null && max1 != null && max1.length() != 0 && min1.length() != 0) {
                            amountView.setAmountRange(min1, min1, max1);
                        }

                        String chargeProfit = jsonObject1.optString("chargeProfit");
                        JSONObject jsonObject3 = new JSONObject(chargeProfit);
                        String min = jsonObject3.optString("min");
                        String max = jsonObject3.optString("max");
                        String isConst = jsonObject3.optString("isConst");

                        // Fixed only when isConst is "1" and both bounds match: min "0.5", max
                        // "0.5" fills and locks the field. Min "0.3", max "0.8" instead shows the
                        // hint "0.3~0.8" and leaves it editable. Filling the text also lets the
                        // empty check in submitTemplate pass.
                        if ("1".equals(isConst) && min.equals(max) ) {
                            etJyRatio.setText(min);
                            etJyRatio.setHint(min);
                            etJyRatio.setFocusable(false);
                            etJyRatio.setEnabled( false );
                        } else {
                            etJyRatio.setHint(min + "~" + max);
                            etJyRatio.setFocusable(true);
                            etJyRatio.setEnabled( true );

                        }

                    } else if (rtState == 1) {
                        ToastUtils.show(NewSaleMposPtActivity.this, rtMsrg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // A failed request gets no handling here, so the user sees no message.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
