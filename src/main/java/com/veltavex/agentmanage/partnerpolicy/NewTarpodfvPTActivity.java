/*
 * Screen for creating a policy template. On creation it reads macType, cardAppType and tag from
 * the launching intent, sets the title and posts a request for the allowed profit and rate limits.
 * Both network calls share one callback, told apart by the what code. Code 2 loads the limits and
 * fills each input with a fixed value or a "min~max" hint. Code 1 saves the template, then opens
 * the success screen and closes this screen and two earlier ones. Commit checks that the five
 * inputs are non-empty before saving, and cancel just finishes.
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
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NewTarpodfvPTActivity extends BaseActivity {

    /**
     * These view fields are package-private because the generated binder assigns them directly.
     */
    TextView tvCancle;
    TextView tvTitle;
    TextView tvCommit;
    EditText etEmplateName;
    EditText etJyRatio;
    EditText etCreditcard;
    LinearLayout llCreditcard;
    EditText etsmratio;
    EditText etCodefee;
    /**
     * The three intent extras are reused in both requests and forwarded to the success screen.
     */
    private String cardAppType;
    private String macType;
    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newtraposfvpt);
        // Binding must come before initTitle, which writes tvTitle, and before the info request,
        // whose callback writes the inputs.
        ButterKnife.bind(this);
        initTitle();
        requestPolicyInfo();
    }

    private void initTitle() {
        Intent intent = getIntent();
        macType = intent.getStringExtra("macType");
        tag = intent.getStringExtra("tag");
        cardAppType = intent.getStringExtra("cardAppType");
        Logger.e("macType2------" + macType, new Object[0]);
        // Only macType "15" and "16" get a title here; any other value, including a missing extra,
        // leaves the layout's title unchanged.
        if ("15".equals(macType)) {
            tvTitle.setText("新建传统POS活动版政策模板");
        } else if ("16".equals(macType)) {
            tvTitle.setText("新建电签扫码POS政策模板");
        }
    }

    private void requestPolicyInfo() {
        // what 2 routes the reply to the limits branch of responseCallback.
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getAgentTempPolicyInfo", RequestMethod.POST);
        request.add("cardapptype",cardAppType);
        request.add("mactype",macType);
        request(2, request, responseCallback,true,true);
    }

    /**
     * Called by the binder's listeners for both cancel and commit; other ids fall through the
     * switch without effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_commit:
                validateAndSubmit();
                break;
        }
    }

    /**
     * The checks run in a fixed order and stop at the first empty input, so only one toast appears
     * per tap. Only emptiness is tested; the text is not compared with the min/max shown in the
     * hints.
     */
    private void validateAndSubmit() {
        String metEmplateName = etEmplateName.getText().toString().trim();
        String metJyRatio = etJyRatio.getText().toString().trim();
        String metsmratio = etsmratio.getText().toString().trim();
        String metCreditcard = etCreditcard.getText().toString().trim();
        String codefee = etCodefee.getText().toString().trim();
        if (TextUtils.isEmpty(metEmplateName)) {
            ToastUtils.show("请输入模板名称");
            return;
        }
        if (TextUtils.isEmpty(metJyRatio)) {
            ToastUtils.show("请输入刷卡收款分润比例");
            return;
        }

        if (TextUtils.isEmpty(metsmratio)) {
            ToastUtils.show("请输入扫码收款分润比例");
            return;
        }
        if (TextUtils.isEmpty(metCreditcard)) {
            ToastUtils.show("请输入贷记卡费率");
            return;
        }
        if (TextUtils.isEmpty(codefee)) {
            ToastUtils.show("请输入扫码费率");
            return;
        }
        // The arguments are passed in parameter order (credit card rate, then code fee, then scan
        // ratio), not in the order they were validated.
        savePolicyTemplate(metEmplateName, metJyRatio, metCreditcard,codefee,metsmratio);
    }

    private void savePolicyTemplate(String metEmplateName, String metJyRatio, String metCreditcard,String codefee,String metsmratio) {
        // Mapping from inputs to form keys: etJyRatio to chargeprofit, etCreditcard to
        // creditchargerate, etCodefee to coderate, etsmratio to drawprofit.
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/saveAgentPolicyTemplate", RequestMethod.POST);
        request.add("mactype",macType);
        request.add("chargeprofit", metJyRatio);
        request.add("tempid", "");
        request.add("tempname", metEmplateName);
        request.add("creditchargerate", metCreditcard);
        request.add("cardapptype",cardAppType);
        request.add("coderate",codefee);
        request.add("drawprofit",metsmratio);
        // what 1 routes the reply to the save branch of responseCallback.
        request(1, request, responseCallback,true,true);
    }


    /**
     * Single callback for both requests; the what value given to request decides the branch.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt gives 0 when rtState is absent or not numeric, and 0 takes the
                        // success branch.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(NewTarpodfvPTActivity.this);
                        } else if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");
                            // rtData holds a JSON string; its tempId is passed on to the success
                            // screen under the key "mbid".
                            String tempId = new JSONObject(rtData).optString("tempId");
                            Intent mintent = new Intent(NewTarpodfvPTActivity.this, NewSuccessActivity.class);
                            mintent.putExtra("mbid", tempId);
                            mintent.putExtra("mactype",macType);
                            mintent.putExtra("tag",tag);
                            mintent.putExtra("cardAppType",cardAppType);
                            startActivity(mintent);
                            // After this screen finishes, the two named earlier screens are closed
                            // through BaseApplication as well.
                            finish();
                            BaseApplication.getInstance().finishActivity("ChoosePolicyTemplateActivity");
                            BaseApplication.getInstance().finishActivity("TemplateSettingActivity");
                        } else if (rtState == 1) {
                            ToastUtils.show(NewTarpodfvPTActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        // A parse failure only prints the stack trace; the user sees no message.
                        e.printStackTrace();
                    }
                    break;
                case 2:

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(NewTarpodfvPTActivity.this);
                        } else if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");
                            // Each level (rtData, data, then each of the four limit objects) is
                            // itself a JSON string that is parsed again. If any level is missing,
                            // optString returns "", parsing that throws, and all inputs stay
                            // unchanged.
                            String data = new JSONObject(rtData).optString("data");
                            JSONObject job1 = new JSONObject(data);
                            //交易分润
                            String chargeProfit = job1.optString("chargeProfit");
                            JSONObject cpf = new JSONObject(chargeProfit);
                            String chargeProfitmin = cpf.optString("min");
                            String chargeProfitmax = cpf.optString("max");
                            String chargeProfitisConst = cpf.optString("isConst");

                            //扫码分润
                            String drawProfit = job1.optString("drawProfit");
                            JSONObject dPf = new JSONObject(drawProfit);
                            String drawProfitmin = dPf.optString("min");
                            String drawProfitmax = dPf.optString("max");
                            String drawProfitisConst = dPf.optString("isConst");

                            //扫码费率
                            String drawRate = job1.optString("drawRate");
                            JSONObject dr = new JSONObject(drawRate);
                            String drawRatemin = dr.optString("min");
                            String drawRatemax = dr.optString("max");
                            String drawRateisConst = dr.optString("isConst");


                            //贷记卡费率
                            String creditRate = job1.optString("creditRate");
                            JSONObject cdr = new JSONObject(creditRate);
                            String creditRatemin = cdr.optString("min");
                            String creditRatemax = cdr.optString("max");
                            String creditRateisConst = cdr.optString("isConst");



                            // An input is locked only when isConst is "1" and min equals max. For
                            // example, min "0.5" and max "0.5" shows 0.5 and disables the input.
                            // With min "0.3" and max "0.6", it shows the hint "0.3~0.6" and stays
                            // editable.
                            if ("1".equals(chargeProfitisConst) && chargeProfitmin.equals(chargeProfitmax)){
                                etJyRatio.setText(chargeProfitmin);
                                etJyRatio.setHint(chargeProfitmin);
                                etJyRatio.setFocusable(false);
                                etJyRatio.setEnabled(false);
                            } else {
                                etJyRatio.setHint(chargeProfitmin+"~"+chargeProfitmax);
                                etJyRatio.setFocusable(true);
                                etJyRatio.setEnabled(true);
                            }
                            if ("1".equals(drawProfitisConst) && drawProfitmin.equals(drawProfitmax)){
                                etsmratio.setText(drawProfitmin);
                                etsmratio.setHint(drawProfitmin);
                                etsmratio.setFocusable(false);
                                etsmratio.setEnabled(false);
                            } else {
                                etsmratio.setHint(drawProfitmin+"~"+drawProfitmax);
                                etsmratio.setFocusable(true);
                                etsmratio.setEnabled(true);
                            }

                            // The credit card rate uses a different rule. "0" shows a range hint,
                            // and any other value fills in min without disabling the input, so it
                            // stays editable either way.
                            if ("0".equals(creditRateisConst)) {
                                etCreditcard.setHint(creditRatemin+"~"+creditRatemax);
                            } else {
                                etCreditcard.setText(creditRatemin);
                            }

                            // The code fee locks on isConst "1" alone, without comparing min and
                            // max, and sets no hint in that case.
                            if ("1".equals(drawRateisConst)){
                                etCodefee.setText(drawRatemin);
                                etCodefee.setFocusable(false);
                                etCodefee.setEnabled(false);
                            } else {
                                etCodefee.setHint(drawRatemin+"~"+drawRatemax);
                                etCodefee.setFocusable(true);
                                etCodefee.setEnabled(true);
                            }

                        } else if (rtState == 1) {
                            ToastUtils.show(NewTarpodfvPTActivity.this, rtMsrg);
                        }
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
