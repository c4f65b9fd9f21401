/*
 * Screen for creating a partner policy template. On open it reads macType, tag and cardAppType
 * from the launching Intent, titles the screen by macType, and posts a request (what 2) for the
 * template's allowed values, which fill the inputs as hints or fixed text. On commit, submit
 * checks five required fields and saveTemplate posts them (what 1). Both requests share
 * responseListener, which dispatches on the what code; a successful save opens NewSuccessActivity
 * and closes this screen and two others. initTitle must run before requestTemplate because the
 * request reads the fields initTitle sets.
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

public class NewPolicyTemplateActivity extends BaseActivity {
    /**
     * These fields are package-visible and unassigned here because the view binder writes them
     * during ButterKnife.bind in onCreate; they are null before that call and after unbind.
     */
    TextView tvCancle;
    TextView tvTitle;
    TextView tvCommit;
    EditText etEmplateName;
    EditText etJyRatio;
    EditText etMdRatio;
    TextView tvTs;
    EditText etMdServicecharge;
    LinearLayout llTs;
    TextView tvOrdinaryCreditCard;
    TextView tvSimpleChargeFee;
    LinearLayout llSimple;
    TextView tvSimpleCapValue;
    LinearLayout llSimpleCapValue;
    EditText etCreditcard;
    LinearLayout llCreditcard;
    LinearLayout llOrdinaryCreditCard;

    /**
     * Copied from the Intent in initTitle; each is null if the caller left out that extra, and
     * both requests send them.
     */
    private String macType;

    private String tag;

    private String cardAppType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_newpolicytemplate);
        // Binding must come before initTitle, which writes to tvTitle.
        ButterKnife.bind(this);
        initTitle();
        requestTemplate();
    }

    private void initTitle() {
        Intent intent = getIntent();
        macType = intent.getStringExtra("macType");
        tag = intent.getStringExtra("tag");
        cardAppType = intent.getStringExtra("cardAppType");
        Logger.json("macType2------" + macType);
        // Calling equals on the literal keeps a missing extra (null macType) from throwing; any
        // unmatched value, null included, falls through to the generic title.
        if ("2".equals(macType)) {
            tvTitle.setText("新建传统POS政策模板");
        } else if ("8".equals(macType)) {
            tvTitle.setText("新建收款宝政策模板");
        } else if ("9".equals(macType)) {
            tvTitle.setText("新建智能POS政策模板");
        } else if ("11".equals(macType)) {
            tvTitle.setText("新建超级收款宝政策模板");
        } else if ("14".equals(macType)) {
            tvTitle.setText("超级收款宝QM90政策模板");
        } else {
            tvTitle.setText("政策模板");
        }
    }

    private void requestTemplate() {
        // Posts cardapptype and mactype as form parameters; the reply is parsed as template limits
        // in case 2 of responseListener.
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getAgentTempPolicyInfo", RequestMethod.POST);
        request.add("cardapptype", cardAppType);

        request.add("mactype", macType);
        request(2, request, responseListener, true, true);
    }

    /**
     * Reached from both debounced listeners set by the view binder; ids other than cancel and
     * commit are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_commit:
                submit();
                break;
        }
    }

    /**
     * Shared by both requests, with what telling which one replied. In each case rtState -1 calls
     * autoLogin, 0 is success and 1 shows rtMsrg as a toast; any other state does nothing. A
     * JSONException is only printed, leaving the screen as it was.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            String rtMsrg;
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(NewPolicyTemplateActivity.this);
                        } else if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");
                            JSONObject jsonObject1 = new JSONObject(rtData);
                            // optString yields an empty string when tempId is absent, and that is
                            // still passed on as mbid.
                            String tempId = jsonObject1.optString("tempId");
                            Intent mintent = new Intent(NewPolicyTemplateActivity.this, NewSuccessActivity.class);
                            mintent.putExtra("mbid", tempId);
                            mintent.putExtra("mactype", macType);
                            mintent.putExtra("tag", tag);
                            mintent.putExtra("cardAppType", cardAppType);
                            startActivity(mintent);
                            // After starting the success screen this one finishes, and two other
                            // screens are closed by name through BaseApplication.
                            finish();
                            BaseApplication.getInstance().finishActivity("ChoosePolicyTemplateActivity");
                            BaseApplication.getInstance().finishActivity("TemplateSettingActivity");

                        } else if (rtState == 1) {
                            ToastUtils.show(NewPolicyTemplateActivity.this, rtMsrg);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(NewPolicyTemplateActivity.this);
                        } else if (rtState == 0) {
                            // rtData and data are nested JSON strings parsed one level at a time,
                            // and each of the six limit objects carries min, max and isConst. All
                            // six are parsed before any view is touched, so if one is missing or
                            // not an object the JSONObject constructor throws and none of the
                            // views below are filled.
                            String rtData = jsonObject.optString("rtData");
                            JSONObject jsonObject1 = new JSONObject(rtData);
                            String data = jsonObject1.optString("data");
                            JSONObject jsonObject2 = new JSONObject(data);
                            String drawProfit = jsonObject2.optString("drawProfit");
                            JSONObject drawProfitObject = new JSONObject(drawProfit);
                            String drawProfitMin = drawProfitObject.optString("min");
                            String drawProfitMax = drawProfitObject.optString("max");
                            String drawProfitisConst = drawProfitObject.optString("isConst");

                            String chargeProfit = jsonObject2.optString("chargeProfit");
                            JSONObject chargeProfitObject = new JSONObject(chargeProfit);
                            String chargeProfitmin = chargeProfitObject.optString("min");
                            String chargeProfitmax = chargeProfitObject.optString("max");
                            String chargeProfitisConst = chargeProfitObject.optString("isConst");
                            String drawFee = jsonObject2.optString("drawFee");
                            JSONObject drawFeeObject = new JSONObject(drawFee);
                            String drawFeemin = drawFeeObject.optString("min");
                            String drawFeemax = drawFeeObject.optString("max");
                            String drawFeeisConst = drawFeeObject.optString("isConst");
                            String debitRate = jsonObject2.optString("debitRate");
                            JSONObject debitRateObject = new JSONObject(debitRate);
                            String debitRatemin = debitRateObject.optString("min");
                            String debitRatemax = debitRateObject.optString("max");
                            String debitRateisConst = debitRateObject.optString("isConst");
                            String capValue = jsonObject2.optString("capValue");
                            JSONObject capValueObject = new JSONObject(capValue);
                            String capValuemin = capValueObject.optString("min");
                            String capValuemax = capValueObject.optString("max");
                            String capValueisConst = capValueObject.optString("isConst");
                            String creditRate = jsonObject2.optString("creditRate");
                            JSONObject creditRateObject = new JSONObject(creditRate);
                            String creditRatemin = creditRateObject.optString("min");
                            String creditRatemax = creditRateObject.optString("max");
                            String creditRateisConst = creditRateObject.optString("isConst");
                            // When isConst is "0" the range is shown as a hint and the field stays
                            // empty, e.g. min 0.5 and max 0.8 give the hint "0.5~0.8"; any other
                            // value writes min as the field's text, which submit then reads like
                            // typed input.
                            if ("0".equals(chargeProfitisConst)) {
                                etJyRatio.setHint(chargeProfitmin + "~" + chargeProfitmax);
                            } else {
                                etJyRatio.setText(chargeProfitmin);
                            }
                            if ("0".equals(drawProfitisConst)) {
                                etMdRatio.setHint(drawProfitMin + "~" + drawProfitMax);
                            } else {
                                etMdRatio.setText(drawProfitMin);
                            }
                            if ("0".equals(drawFeeisConst)) {
                                etMdServicecharge.setHint(drawFeemin + "~" + drawFeemax);
                            } else {
                                etMdServicecharge.setText(drawFeemin);
                            }
                            // Debit rate and cap value go to plain TextViews and are set only when
                            // isConst is "1"; otherwise those views keep the text they already
                            // had.
                            if ("1".equals(debitRateisConst)) {
                                tvSimpleChargeFee.setText(debitRatemin);
                            }
                            if ("1".equals(capValueisConst)) {
                                tvSimpleCapValue.setText(capValuemin);
                            }
                            if ("0".equals(creditRateisConst)) {
                                etCreditcard.setHint(creditRatemin + "~" + creditRatemax);
                            } else {
                                etCreditcard.setText(creditRatemin);

                            }


                        } else if (rtState == 1) {
                            ToastUtils.show(NewPolicyTemplateActivity.this, rtMsrg);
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

    /**
     * Values are trimmed, then checked in order; only the first empty one is reported, and nothing
     * is sent. The debit fee and cap value taken from TextViews are not checked and may be empty.
     */
    private void submit() {
        String metEmplateName = etEmplateName.getText().toString().trim();
        String metJyRatio = etJyRatio.getText().toString().trim();
        String metMdRatio = etMdRatio.getText().toString().trim();
        String metMdServicecharge = etMdServicecharge.getText().toString().trim();
        String metCreditcard = etCreditcard.getText().toString().trim();
        String simpleChargeFee = tvSimpleChargeFee.getText().toString().trim();
        String simpleCapValue = tvSimpleCapValue.getText().toString().trim();
        if (TextUtils.isEmpty(metEmplateName)) {
            ToastUtils.show("请输入模板名称");
        } else if (TextUtils.isEmpty(metJyRatio)) {
            ToastUtils.show("请输入刷卡收款分润比例");
        } else if (TextUtils.isEmpty(metMdRatio)) {
            ToastUtils.show("请输入刷卡秒到分润比例");
        } else if (TextUtils.isEmpty(metMdServicecharge)) {
            ToastUtils.show("请输入刷卡秒到手续费");
        } else if (TextUtils.isEmpty(metCreditcard)) {
            ToastUtils.show("请输入贷记卡费率");
        } else {
            saveTemplate(metEmplateName, metJyRatio, metMdRatio, metMdServicecharge, metCreditcard, simpleChargeFee, simpleCapValue);
        }
    }

    /*
            * 保存新增模版
            * */

    private void saveTemplate(String metEmplateName,
                              String metJyRatio,
                              String metMdRatio,
                              String metMdServicecharge,
                              String metCreditcard,
                              String simpleChargeFee,
                              String simpleCapValue
    ) {
        // macType and cardAppType come from the launching Intent and the rest from submit's
        // trimmed values; the reply is handled in case 1 of responseListener.
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/saveAgentPolicyTemplate", RequestMethod.POST);
        request.add("mactype", macType);
        request.add("chargeprofit", metJyRatio);
        request.add("tempid", "");
        request.add("tempname", metEmplateName);
        request.add("drawprofit", metMdRatio);
        request.add("drawfee", metMdServicecharge);
        request.add("creditchargerate", metCreditcard);
        request.add("capvalue", simpleCapValue);
        request.add("debitchargerate", simpleChargeFee);
        request.add("cardapptype", cardAppType);
        request(1, request, responseListener, true, true);
    }
}
