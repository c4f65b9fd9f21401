/*
 * Lets the user edit and save a fee policy template. On create it reads identifiers and context
 * from the launching intent, then posts a request for the template's current values and allowed
 * rate ranges, and the reply fills the form. Commit checks the text fields and posts them together
 * with the charge-fee and cap values kept from that first reply, which stay unset until the load
 * succeeds. Both requests share one callback that branches on the request code, 2 for loading and
 * 1 for saving. A successful save opens a success screen carrying the same context extras and
 * closes this one.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.CleanableEditText;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HfMaxCompilePolicyTemplateActivity extends BaseActivity {


    /**
     * These fields are package-private because the generated binder assigns them directly. They
     * are null before ButterKnife.bind and again after unbind.
     */
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_emplate_name)
    CleanableEditText etEmplateName;
    //交易分润比例
    @BindView(R.id.et_jy_ratio)
    TextView etJyRatio;
    @BindView(R.id.et_creditcard)
    CleanableEditText etCreditcard;
    @BindView(R.id.et_vip_creditcard)
    CleanableEditText etVipCreditcard;
    @BindView(R.id.et_fastpayment_rate)
    CleanableEditText etFastpaymentRate;
    //普通刷卡贷记卡费率
    @BindView(R.id.tv_Ordinary_credit_card)
    TextView tvOrdinaryCreditCard;
    @BindView(R.id.tv_simpleChargeFee)
    TextView tvSimpleChargeFee;
    @BindView(R.id.ll_simple)
    LinearLayout llSimple;
    @BindView(R.id.tv_simpleCapValue)
    TextView tvSimpleCapValue;
    @BindView(R.id.ll_simpleCapValue)
    LinearLayout llSimpleCapValue;
    @BindView(R.id.ll_creditcard)
    LinearLayout llCreditcard;
    @BindView(R.id.ll_Ordinary_credit_card)
    LinearLayout llOrdinaryCreditCard;


    @BindView(R.id.tv_vipOrdinary_credit_card)
    TextView tvVipOrdinaryCreditCard;
    @BindView(R.id.tv_vipChargeFee)
    TextView tvVipChargeFee;
    @BindView(R.id.ll_vipChargeFee)
    LinearLayout llVipChargeFee;
    @BindView(R.id.tv_vipCapValue)
    TextView tvVipCapValue;
    @BindView(R.id.ll_vipCapValue)
    LinearLayout llVipCapValue;
    @BindView(R.id.ll_vip_creditcard)
    LinearLayout llVipCreditcard;
    @BindView(R.id.ll_vipOrdinary_credit_card)
    LinearLayout llVipOrdinaryCreditCard;
    @BindView(R.id.tv_fast)
    TextView tvFast;
    @BindView(R.id.ll_fast)
    LinearLayout llFast;
    @BindView(R.id.tv_share_profit)
    TextView tvShareProfit;
    @BindView(R.id.ll_chargePercent)
    LinearLayout llChargePercent;
    @BindView(R.id.ll_share_profit)
    LinearLayout llShareProfit;
    /**
     * Template id read from the intent extra "mbid" and sent with both the load and the save
     * request.
     */
    private String mbId;
    /**
     * The "" default is overwritten in loadIntentExtras, where getStringExtra returns null if the
     * extra is absent.
     */
    private String cateFlag = "";
    /**
     * These four values come only from the load reply. They are shown in read-only text views and
     * posted back unchanged on save.
     */
    private String simpleChargeFee;
    private String simpleCapValue;

    private String vipChargeFee;
    private String vipCapValue;
    /**
     * Not used by this screen except to be forwarded to the success screen after a save.
     */
    private String tag;
    private String agentId;
    private String isAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hfmax_compilepolicytemplate);
        // Binding must follow setContentView so that the views exist to be found.
        ButterKnife.bind(this);
        // Extras are read before the request because the request sends mbId and cateFlag. The
        // request comes after binding because its reply writes into the bound views.
        loadIntentExtras();
        requestTemplateInfo();
    }

    /**
     * The extra keys differ from the field names ("mbid", "mtag", "isall") and are case-sensitive,
     * so the launching screen must use exactly these keys.
     */
    private void loadIntentExtras() {
        List<Integer> ids = new ArrayList<Integer>();

        Intent mIntent = getIntent();
        mbId = mIntent.getStringExtra("mbid");
        String isNeg = mIntent.getStringExtra("isNeg");
        cateFlag = mIntent.getStringExtra("cateFlag");
        tag = mIntent.getStringExtra("mtag");
        agentId = mIntent.getStringExtra("agentId");
        isAll = mIntent.getStringExtra("isall");
    }


    @OnClick({R.id.tv_cancle, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                // Cancel closes the screen without sending anything.
                this.finish();
                break;
            case R.id.tv_commit:
                saveTemplate();
                break;
        }
    }

    /**
     * 获取费率区间
     */
    private void requestTemplateInfo() {
        // Request code 2 routes the reply to the loading branch of responseCallback.
        Request<String> request = NoHttp.createStringRequest("https://agent.example/crmapi_v30/core/funcs/poma/executepolicy/getTempPolicyInfo", RequestMethod.POST);
        request.add("mbid", mbId);
        request.add("cateflag", cateFlag);
        request(2, request, responseCallback, true, true);
    }

    /**
     * 保存模板
     */
    private void saveTemplate() {
        // Values are trimmed so that a field holding only spaces counts as empty in the checks
        // below.
        String metEmplateName = etEmplateName.getText().toString().trim();
        String metJyRatio = etJyRatio.getText().toString().trim();
        String metCreditcard = etCreditcard.getText().toString().trim();
        String metVipCreditcard = etVipCreditcard.getText().toString().trim();
        String metFastpaymentRate = etFastpaymentRate.getText().toString().trim();
        // The checks run in order and stop at the first empty field with a toast naming it. For
        // example, a filled name with an empty ordinary credit-card rate shows the ordinary-rate
        // prompt and sends nothing. The share-ratio value is not checked.
        if (TextUtils.isEmpty(metEmplateName)) {
            ToastUtils.show("请输入模板名称");
            return;
        }
        if (TextUtils.isEmpty(metCreditcard)) {
            ToastUtils.show("请输入普通刷卡贷记卡费率");
            return;
        }
        if (TextUtils.isEmpty(metVipCreditcard)) {
            ToastUtils.show("请输入vip刷卡贷记卡费率");
            return;
        }
        if (TextUtils.isEmpty(metFastpaymentRate)) {
            ToastUtils.show("请输入快捷支付贷记卡费率");
            return;
        }

        Request<String> request = NoHttp.createStringRequest("https://agent.example/crmapi_v30/core/funcs/poma/executepolicy/savePolicyTemplate", RequestMethod.POST);

        // Form fields supply the editable values, while the simple and vip charge fee and cap come
        // from the fields set by the load reply.
        request.add("tradeprofitpercent", metJyRatio);
        request.add("mbid", mbId);
        request.add("tempname", metEmplateName);
        request.add("simplechargefee", simpleChargeFee);

        request.add("simplecapvalue", simpleCapValue);
        request.add("simplecreditchargefee", metCreditcard);

        request.add("vipchargefee", vipChargeFee);
        request.add("vipcapvalue", vipCapValue);
        request.add("vipcreditchargefee", metVipCreditcard);

        request.add("fastchargefee", metFastpaymentRate);

        request.add("cateflag", cateFlag);
        // Request code 1 routes the reply to the saving branch of responseCallback.
        request(1, request, responseCallback, true, true);
    }


    /**
     * 当前activity所有网络请求的回调
     * 1 保存模板
     * 2：获取费率区间
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(final int what, Response<String> response) {
            // The reply body as a string, which both branches parse as JSON.
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt yields 0 when rtState is missing or not numeric, so such a reply
                        // takes the success branch. rtState values other than -1, 0 and 1 do
                        // nothing.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            // A state of -1 is handed to BaseActivity's autoLogin without any
                            // toast.
                            autoLogin(HfMaxCompilePolicyTemplateActivity.this);

                        } else if (rtState == 0) {


                            // Forwards the context extras. The tag read from "mtag" is sent under
                            // the key "tag".
                            Intent mintent = new Intent(HfMaxCompilePolicyTemplateActivity.this, HfCommitSuccessActivity.class);
                            mintent.putExtra("tag", tag);
                            mintent.putExtra("cateFlag", cateFlag);
                            mintent.putExtra("agentId", agentId);
                            mintent.putExtra("isall", isAll);
                            startActivity(mintent);
                            // Finishing here means Back from the success screen does not return to
                            // this form.
                            finish();

                        } else if (rtState == 1) {
                            ToastUtils.show(HfMaxCompilePolicyTemplateActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The toast asks the user to check whether the template was saved, because
                        // the request already reached the server and only its reply failed to
                        // parse.
                        ToastUtils.show(HfMaxCompilePolicyTemplateActivity.this, "保存结果解析失败，请确认模板是否已保存");
                    }
                    break;
                case 2:

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(HfMaxCompilePolicyTemplateActivity.this);

                        } else if (rtState == 0) {

                            // rtData and its inner data arrive as JSON held in strings, so each is
                            // read with optString and parsed again. A missing key gives "", and
                            // new JSONObject("") throws, which lands in the catch below.
                            String rtData = jsonObject.optString("rtData");
                            JSONObject job = new JSONObject(rtData);
                            String tempName = job.optString("tempName");
                            etEmplateName.setText(tempName);
                            String data = job.optString("data");
                            JSONObject job1 = new JSONObject(data);
                            // Kept in fields so that saveTemplate can post them back.
                            simpleChargeFee = job1.optString("simpleChargeFee");
                            simpleCapValue = job1.optString("simpleCapValue");
                            String simpleMin = job1.optString("simpleMin");
                            String simpleMax = job1.optString("simpleMax");

                            vipChargeFee = job1.optString("vipChargeFee");
                            vipCapValue = job1.optString("vipCapValue");

                            String vipMin = job1.optString("vipMin");
                            String vipMax = job1.optString("vipMax");
                            String fastMin = job1.optString("fastMin");
                            String fastMax = job1.optString("fastMax");
                            String chargePercent = job1.optString("chargePercent"); //交易分润比例
                            String fastFee = job1.optString("fastFee");
                            String simpleCreditChargeFee = job1.optString("simpleCreditChargeFee");
                            String vipCreditChargeFee = job1.optString("vipCreditChargeFee");
                            // Current values go into the text, while ranges go into the hint,
                            // which shows only while a field is empty. For example, fastMin "0.5"
                            // and fastMax "0.6" give the hint "0.5~0.6", and missing keys give
                            // just "~".
                            etJyRatio.setText(chargePercent);
                            etCreditcard.setText(simpleCreditChargeFee);
                            etVipCreditcard.setText(vipCreditChargeFee);
                            etFastpaymentRate.setText(fastFee);
                            tvVipCapValue.setText(vipCapValue);
                            tvVipChargeFee.setText(vipChargeFee);
                            tvSimpleCapValue.setText(simpleCapValue);
                            tvSimpleChargeFee.setText(simpleChargeFee);
                            etFastpaymentRate.setHint(fastMin + "~" + fastMax);
                            etCreditcard.setHint(simpleMin + "~" + simpleMax);
                            etVipCreditcard.setHint(vipMin + "~" + vipMax);
                        } else if (rtState == 1) {
                            ToastUtils.show(HfMaxCompilePolicyTemplateActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(HfMaxCompilePolicyTemplateActivity.this, "获取模板信息失败");
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };
}
