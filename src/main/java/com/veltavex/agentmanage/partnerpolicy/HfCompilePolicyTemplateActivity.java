/*
 * Edits a policy template: it fetches the template named by the mbid and cateFlag intent extras,
 * fills the edit fields with its current rates and their hints with allowed min~max ranges, and on
 * commit checks every field has text before posting the edits back. Both requests share
 * responseListener, told apart by what code 2 for the load and 1 for the save. Simple and vip
 * charge-fee and cap values from the load are kept in fields and sent back unchanged. A successful
 * save opens HfCommitSuccessActivity with the routing extras and closes this screen.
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

public class HfCompilePolicyTemplateActivity extends BaseActivity {

    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * 模板名称
     */
    @BindView(R.id.et_emplate_name)
    CleanableEditText etEmplateName;
    /**
     * 交易分润比例
     */
    @BindView(R.id.et_jy_ratio)
    CleanableEditText etJyRatio;

    /**
     * Filled from tsPercent in the loaded template and sent back as tsprofitpercent.
     */
    @BindView(R.id.et_md_ratio)
    CleanableEditText etMdRatio;
    /**
     * 秒到手续费
     */
    @BindView(R.id.et_md_servicecharge)
    CleanableEditText etMdServicecharge;
    /**
     * Filled from simpleCreditChargeFee, hinted with simpleMin~simpleMax and sent as
     * simplecreditchargefee.
     */
    @BindView(R.id.et_creditcard)
    CleanableEditText etCreditcard;
    /**
     * Filled from vipCreditChargeFee, hinted with vipMin~vipMax and sent as vipcreditchargefee;
     * the view binder sets it during bind like the other views.
     */
    CleanableEditText etVipCreditcard;
    /**
     * 支付宝交易费率
     */
    @BindView(R.id.et_alipay)
    CleanableEditText etAlipay;
    /**
     * 微信交易费率
     */
    @BindView(R.id.et_wx)
    CleanableEditText etWx;
    /**
     * 快捷支付贷记卡费率
     */
    @BindView(R.id.et_fastpayment_rate)
    CleanableEditText etFastpaymentRate;

    @BindView(R.id.tv_ts)
    TextView tvTs;

    @BindView(R.id.ll_ts)
    LinearLayout llTs;
    @BindView(R.id.tv_Ordinary_credit_card)
    TextView tvOrdinaryCreditCard;
    /**
     * Shows simpleChargeFee read-only; the value saved is the stored field, not this text.
     */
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
    @BindView(R.id.tv_Sweep_code_deal)
    TextView tvSweepCodeDeal;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_Sweep_code_deal)
    LinearLayout llSweepCodeDeal;
    @BindView(R.id.tv_fast)
    TextView tvFast;
    @BindView(R.id.ll_fast)
    LinearLayout llFast;
    @BindView(R.id.tv_share_profit)
    TextView tvShareProfit;
    /**
     * Set only from a successful load response and copied into the save request as they are; until
     * that response arrives they are null.
     */
    private String simpleChargeFee;
    private String simpleCapValue;
    private String vipChargeFee;
    private String vipCapValue;
    /**
     * Template id from the mbid extra, sent with both the load and the save.
     */
    private String mbid;
    /**
     * The empty default lasts only until initParams, which overwrites it with the cateFlag extra,
     * or with null when the intent lacks it.
     */
    private String cateFlag = "";
    /**
     * tag, agentId and isAll are never sent to the server here; they are only forwarded to the
     * success screen after a save.
     */
    private String tag;
    private String agentId;
    private String isAll;
    @BindView(R.id.ll_chargePercent)
    LinearLayout llChargePercent;
    @BindView(R.id.ll_tsPercent)
    LinearLayout llTsPercent;
    @BindView(R.id.ll_share_profit)
    LinearLayout llShareProfit;

    /**
     * Order matters: setContentView must run before ButterKnife.bind so the required views exist,
     * and initParams must run before requestTemplateInfo because the request reads mbid and
     * cateFlag.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hf_compilepolicytemplate);
        ButterKnife.bind(this);
        initParams();
        requestTemplateInfo();
    }

    /**
     * Copies the intent extras into fields; getStringExtra returns null for any extra the caller
     * did not supply, and that null is then sent or forwarded as is.
     */
    private void initParams() {
        List<String> cateFlagName_list = new ArrayList<>();
        mbid = getIntent().getStringExtra("mbid");
        String isNeg = getIntent().getStringExtra("isNeg");
        cateFlag = getIntent().getStringExtra("cateFlag");
        tag = getIntent().getStringExtra("mtag");
        agentId = getIntent().getStringExtra("agentId");
        isAll = getIntent().getStringExtra("isall");
    }

    /**
     * Both bound buttons land here; cancel closes the screen without saving, and commit starts
     * validation and the save request.
     */
    @OnClick({R.id.tv_cancle, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_commit:
                saveTemplate();
                break;
        }
    }

    /**
     * 请求模板信息
     */
    private void requestTemplateInfo() {
        String url = "https://agent-api.example/crmapi_v30/core/funcs/poma/executepolicy/getTempPolicyInfo";
        // A POST carrying mbid and cateflag; the request call below uses what code 2, so the reply
        // is handled by the template-info branch in responseListener.
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("mbid", mbid);
        request.add("cateflag", cateFlag);
        //请求接口
        request(2, request, responseListener, true, true);
    }

    /**
     * 请求服务器返回的数据
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        // Each branch reads rtState: -1 triggers autoLogin, 0 is success, 1 shows rtMsrg, and any
        // other value does nothing. optInt yields 0 when rtState is missing or not numeric, so
        // such a reply is taken as success.
        @Override
        public void onSucceed(int what, Response<String> response) {
            String res = response.get();
            Logger.json(res);
            switch (what) {
                // Save reply, for what code 1 from saveTemplate.
                case 1://保存
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(HfCompilePolicyTemplateActivity.this);
                        } else if (rtState == 0) {
                            // The success screen receives cateFlag, tag, isall and agentId; finish
                            // then removes this editor from the back stack.
                            Intent mintent = new Intent(HfCompilePolicyTemplateActivity.this, HfCommitSuccessActivity.class);
                            mintent.putExtra("cateFlag", cateFlag);
                            mintent.putExtra("tag", tag);
                            mintent.putExtra("isall", isAll);
                            mintent.putExtra("agentId", agentId);
                            startActivity(mintent);
                            finish();
                        } else if (rtState == 1) {
                            ToastUtils.show(HfCompilePolicyTemplateActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON is only printed; the user gets no message
                        // and the screen stays as it was.
                        e.printStackTrace();
                    }
                    break;
                // Load reply, for what code 2 from requestTemplateInfo.
                case 2://获取信息
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(HfCompilePolicyTemplateActivity.this);
                        } else if (rtState == 0) {
                            // rtData is read with optString and parsed again, which works whether
                            // the server sends it as a nested object or as a JSON string; if it is
                            // absent, optString gives an empty string and the JSONObject
                            // constructor throws, landing in the catch below before any field is
                            // filled.
                            String rtData = jsonObject.optString("rtData");
                            JSONObject job = new JSONObject(rtData);
                            String tempName = job.optString("tempName");
                            etEmplateName.setText(tempName);
                            // data is unwrapped the same way; if it is absent, the template name
                            // has already been shown but no rates are.
                            String data = job.optString("data");
                            JSONObject job1 = new JSONObject(data);
                            // optString yields an empty string for any missing key, so absent
                            // values show as blank text rather than failing.
                            String tsMin = job1.optString("tsMin");
                            String tsMax = job1.optString("tsMax");
                            // These four go into fields rather than locals because saveTemplate
                            // sends them back without user edits.
                            simpleChargeFee = job1.optString("simpleChargeFee");
                            simpleCapValue = job1.optString("simpleCapValue");
                            String simpleMin = job1.optString("simpleMin");
                            String simpleMax = job1.optString("simpleMax");
                            vipChargeFee = job1.optString("vipChargeFee");
                            vipCapValue = job1.optString("vipCapValue");
                            String vipMin = job1.optString("vipMin");
                            String vipMax = job1.optString("vipMax");
                            String aliMin = job1.optString("aliMin");
                            String aliMax = job1.optString("aliMax");
                            String wxMin = job1.optString("wxMin");
                            String wxMax = job1.optString("wxMax");
                            String fastMin = job1.optString("fastMin");
                            String fastMax = job1.optString("fastMax");
                            String chargePercent = job1.optString("chargePercent");
                            String tsPercent = job1.optString("tsPercent");
                            String tsFee = job1.optString("tsFee");
                            String wechatFee = job1.optString("wechatFee");
                            String alipayFee = job1.optString("alipayFee");
                            String fastFee = job1.optString("fastFee");
                            String simpleCreditChargeFee = job1.optString("simpleCreditChargeFee");
                            String vipCreditChargeFee = job1.optString("vipCreditChargeFee");

                            // Editable fields start with the template's current values, so an
                            // untouched field is saved unchanged.
                            etJyRatio.setText(chargePercent);
                            etMdRatio.setText(tsPercent);
                            etMdServicecharge.setText(tsFee);
                            etCreditcard.setText(simpleCreditChargeFee);
                            etVipCreditcard.setText(vipCreditChargeFee);
                            etAlipay.setText(alipayFee);
                            etWx.setText(wechatFee);
                            etFastpaymentRate.setText(fastFee);


                            // Read-only labels for the stored simple and vip fee and cap values.
                            tvVipCapValue.setText(vipCapValue);
                            tvVipChargeFee.setText(vipChargeFee);
                            tvSimpleCapValue.setText(simpleCapValue);
                            tvSimpleChargeFee.setText(simpleChargeFee);

                            // Each hint shows the allowed range as min~max; for example fastMin
                            // 0.5 and fastMax 0.6 give 0.5~0.6, and with both missing the hint is
                            // just ~. The range is only displayed, since saveTemplate checks only
                            // that each field is non-empty.
                            etFastpaymentRate.setHint(fastMin + "~" + fastMax);
                            etMdServicecharge.setHint(tsMin + "~" + tsMax);
                            etCreditcard.setHint(simpleMin + "~" + simpleMax);
                            etVipCreditcard.setHint(vipMin + "~" + vipMax);
                            etAlipay.setHint(aliMin + "~" + aliMax);
                            etWx.setHint(wxMin + "~" + wxMax);

                        } else if (rtState == 1) {
                            ToastUtils.show(HfCompilePolicyTemplateActivity.this, rtMsrg);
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
     * 保存模板
     */
    private void saveTemplate() {
        // Text is trimmed first, so a field holding only spaces counts as empty in the checks
        // below.
        String metEmplateName = etEmplateName.getText().toString().trim();
        String metJyRatio = etJyRatio.getText().toString().trim();
        String metMdRatio = etMdRatio.getText().toString().trim();
        String metMdServicecharge = etMdServicecharge.getText().toString().trim();
        String metCreditcard = etCreditcard.getText().toString().trim();
        String metVipCreditcard = etVipCreditcard.getText().toString().trim();
        String metAlipay = etAlipay.getText().toString().trim();
        String metWx = etWx.getText().toString().trim();
        String metFastpaymentRate = etFastpaymentRate.getText().toString().trim();
        // Checks run in screen order and return at the first empty field, so one tap shows a
        // single toast for the first gap and sends nothing; values otherwise go out as typed text.
        if (TextUtils.isEmpty(metEmplateName)) {
            ToastUtils.show("请输入模板名称");
            return;
        }
        if (TextUtils.isEmpty(metJyRatio)) {
            ToastUtils.show("请输入交易分润比例");
            return;
        }
        if (TextUtils.isEmpty(metMdRatio)) {
            ToastUtils.show("请输入秒到分润比例");
            return;
        }
        if (TextUtils.isEmpty(metMdServicecharge)) {
            ToastUtils.show("请输入秒到手续费");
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
        if (TextUtils.isEmpty(metAlipay)) {
            ToastUtils.show("请输入支付宝扫码交易费率");
            return;
        }
        if (TextUtils.isEmpty(metWx)) {
            ToastUtils.show("请输入微信扫码交易费率");
            return;
        }
        if (TextUtils.isEmpty(metFastpaymentRate)) {
            ToastUtils.show("请输入快捷支付贷记卡费率");
            return;
        }
        String url = "https://agent-api.example/crmapi_v30/core/funcs/poma/executepolicy/savePolicyTemplate";
        // The edited fields and the template name are sent alongside mbid and cateflag, while the
        // simple and vip charge-fee and cap values come from the stored load response, not from
        // any input.
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("tradeprofitpercent", metJyRatio);
        request.add("mbid", mbid);
        request.add("tempname", metEmplateName);
        request.add("tsprofitpercent", metMdRatio);
        request.add("simplechargefee", simpleChargeFee);
        request.add("simplecapvalue", simpleCapValue);
        request.add("simplecreditchargefee", metCreditcard);
        request.add("tsfee", metMdServicecharge);
        request.add("vipchargefee", vipChargeFee);
        request.add("vipcapvalue", vipCapValue);
        request.add("vipcreditchargefee", metVipCreditcard);
        request.add("wechatfee", metWx);
        request.add("alipayfee", metAlipay);
        request.add("fastchargefee", metFastpaymentRate);
        // The request call below uses what code 1, routing the reply to the save branch of
        // responseListener.
        request.add("cateflag", cateFlag);
        //请求接口
        request(1, request, responseListener, true, true);
    }
}
