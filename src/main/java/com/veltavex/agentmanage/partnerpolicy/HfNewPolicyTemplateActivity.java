/*
 * Screen for creating a policy template. onCreate binds the views, reads cateFlag and mtag from
 * the intent, and posts a config request tagged 2. Its reply fills the input hints with min~max
 * ranges and shows four fixed fees, which are also kept in fields. Commit checks nine inputs in
 * order and posts a save request tagged 1. That request mixes the typed values with the four
 * stored fees. A successful save opens HfNewSuccessActivity and closes this screen plus two others
 * named in the code. One listener handles both replies and uses the request tag to pick the
 * branch.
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
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

// 策略管理---新建模板页面
public class HfNewPolicyTemplateActivity extends BaseActivity {

    /**
     * The view fields below are assigned by the view binder during ButterKnife.bind in onCreate,
     * so they are null before that call and after unbind.
     */
    TextView tvCancle;
    TextView tvCommit;
    EditText etEmplateName;
    EditText etJyRatio;
    EditText etMdRatio;
    EditText etMdServicecharge;
    EditText etCreditcard;  //普通刷卡贷记卡费率
    EditText etVipCreditcard;
    EditText etAlipay;
    EditText etWx;
    EditText etFastpaymentRate;

    TextView tvTs;
    LinearLayout llTs;
    TextView tvSimpleChargeFee;
    LinearLayout llSimple;
    LinearLayout llOrdinaryCreditCard; //普通贷记卡
    TextView tvSimpleCapValue;
    LinearLayout llSimpleCapValue;
    LinearLayout llCreditcard;
    TextView tvOrdinaryCreditCard;  // 普通贷记卡
    TextView tvVipOrdinaryCreditCard;  //vip 贷记卡
    TextView tvVipChargeFee;  //vip手续费
    TextView tvVipCapValue;   //vip封顶值
    LinearLayout llVipOrdinaryCreditCard; //vip 贷记卡
    LinearLayout llVipChargeFee;  //vip 单笔交易手续费
    LinearLayout llVipCapValue;  //vip 封顶值
    LinearLayout llVipCreditcard;
    TextView tvSweepCodeDeal;   //扫码交易
    LinearLayout llAli;     //支付宝交易手续费的线性布局
    LinearLayout llWx;      //微信单笔交易手续费
    LinearLayout llSweepCodeDeal;   //扫码交易
    TextView tvFast;    //快捷交易手续费txt
    LinearLayout llFast;     //快捷交易手续费布局

    /**
     * Replaced in initIntentData by the intent extra, which is null when the extra is absent. It
     * is sent as cateflag in both requests and forwarded to the success screen.
     */
    private String cateFlag = "";
    /**
     * Shared by both requests. The what argument equals the number passed to request(...): 1 for
     * save and 2 for config. Any other value is ignored.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {  //保存模板
                try {
                    // rtState selects the outcome: -1 runs autoLogin, 0 is success, 1 shows
                    // rtMsrg. Any other value, or a missing key, which optInt reads as 0, falls
                    // into the matching branch or none.
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        autoLogin(HfNewPolicyTemplateActivity.this);
                    } else if (rtState == 0) {
                        //模板提交成功
                        String rtData = jsonObject.optString("rtData");
                        // rtData arrives as a JSON string and is parsed a second time. An absent
                        // rtData gives an empty string, which the JSONObject constructor rejects
                        // with a JSONException that is caught below.
                        JSONObject jsonObject1 = new JSONObject(rtData);
                        String tempId = jsonObject1.optString("tempId");
                        // The new template's tempId, cateFlag and mTag are forwarded under the
                        // extra names mbid, cateFlag and mtag.
                        Intent mintent = new Intent(HfNewPolicyTemplateActivity.this, HfNewSuccessActivity.class);
                        mintent.putExtra("mbid", tempId);
                        mintent.putExtra("cateFlag", cateFlag);
                        mintent.putExtra("mtag", mTag);
                        startActivity(mintent);
                        finish();
                        // After this screen finishes, BaseApplication.finishActivity is called
                        // with the names HfChoosePolicyTemplateActivity and
                        // HfTemplateSettingActivity.
                        BaseApplication.getInstance().finishActivity("HfChoosePolicyTemplateActivity");
                        BaseApplication.getInstance().finishActivity("HfTemplateSettingActivity");
                    } else if (rtState == 1) {  //失败
                        ToastUtils.show(HfNewPolicyTemplateActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    // A malformed reply only prints the stack trace; no toast is shown and the
                    // screen stays as it was.
                    e.printStackTrace();
                }
            } else if (what == 2) {  //获取模板配置
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        autoLogin(HfNewPolicyTemplateActivity.this);
                    } else if (rtState == 0) {
                        String rtData = jsonObject.optString("rtData");
                        JSONObject jsonObject1 = new JSONObject(rtData);
                        // The ranges are nested one more level, rtData then data, and each level
                        // is parsed from a string.
                        String data = jsonObject1.optString("data");

                        JSONObject jsonObject2 = new JSONObject(data);

                        String tsMin = jsonObject2.optString("tsMin");  //秒到手续费最小值
                        String tsMax = jsonObject2.optString("tsMax"); //秒到手续费最大值

                        // These four values are kept in fields because submitTemplate sends them
                        // back unchanged; the user never edits them.
                        simpleChargeFee = jsonObject2.optString("simpleChargeFee"); //普通刷卡手续费

                        simpleCapValue = jsonObject2.optString("simpleCapValue"); //普通刷卡封顶值

                        String simpleMin = jsonObject2.optString("simpleMin");  //普通刷卡贷记卡最小值
                        String simpleMax = jsonObject2.optString("simpleMax");   //普通刷卡贷记卡最大值

                        vipChargeFee = jsonObject2.optString("vipChargeFee");   //vip 刷卡手续费

                        vipCapValue = jsonObject2.optString("vipCapValue");  //vip 封顶值

                        String vipMin = jsonObject2.optString("vipMin");   //vip刷卡贷记卡最小值
                        String vipMax = jsonObject2.optString("vipMax");    //vip刷卡贷记卡最大值

                        String aliMin = jsonObject2.optString("aliMin");   //支付宝最小值
                        String aliMax = jsonObject2.optString("aliMax");    //支付宝最大值

                        String wxMin = jsonObject2.optString("wxMin");   //微信最小值
                        String wxMax = jsonObject2.optString("wxMax");    //微信最大值

                        String fastMin = jsonObject2.optString("fastMin");   //快捷最小值
                        String fastMax = jsonObject2.optString("fastMax");    //快捷最大值

                        // Each hint is min + "~" + max, so tsMin "0.5" and tsMax "3" show "0.5~3".
                        // Missing keys read as "" through optString and show just "~".
                        etMdServicecharge.setHint(tsMin + "~" + tsMax);  //秒到手续费最小最大值
                        tvSimpleChargeFee.setText(simpleChargeFee);      //普通刷卡手续费
                        tvSimpleCapValue.setText(simpleCapValue);      //普通刷卡封顶值

                        etCreditcard.setHint(simpleMin + "~" + simpleMax);   //普通刷卡贷记卡最小最大值
                        tvVipChargeFee.setText(vipChargeFee);      //vip 手续费
                        tvVipCapValue.setText(vipCapValue);      //vip 封顶值
                        etVipCreditcard.setHint(vipMin + "~" + vipMax); //vip刷卡贷记卡最小最大值

                        etAlipay.setHint(aliMin + "~" + aliMax); //支付宝最小最大值
                        etWx.setHint(wxMin + "~" + wxMax);   //微信最小最大值
                        etFastpaymentRate.setHint(fastMin + "~" + fastMax);   //快捷最小最大值

                    } else if (rtState == 1) {  //失败
                        ToastUtils.show(HfNewPolicyTemplateActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // A failed request leaves the screen unchanged, with no hints filled and no message.
        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };
    /**
     * Read from the mtag extra and passed on to the success screen.
     */
    private String mTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hf_newpolicytemplate);
        // Binding must come before loadTemplateInfo, because the config reply writes to the bound
        // views.
        ButterKnife.bind(this);
        initIntentData();
        loadTemplateInfo();
    }

    private void initIntentData() {
        cateFlag = getIntent().getStringExtra("cateFlag");
        mTag = getIntent().getStringExtra("mtag");
    }

    /**
     * Null until a config reply with rtState 0 arrives. A commit before then sends whatever these
     * hold.
     */
    private String simpleCapValue;
    private String simpleChargeFee;
    private String vipCapValue;
    private String vipChargeFee;

    private void loadTemplateInfo() {

        /**
         * 获取模板配置
         * 接口地址：poma/executepolicy/getTempPolicyInfo
         * 类型：post
         */
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest(
                "https://crm.example/crmapi_v30/core/funcs/poma/executepolicy/getTempPolicyInfo",
                RequestMethod.POST);
        request.add("cateflag", cateFlag);
        // Tag 2 routes the reply to the config branch of responseListener.
        request(2, request, responseListener, true, true);
    }

    /**
     * Both bound click listeners call this method, and the view id decides between closing the
     * screen and saving.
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


    /**
     * Values are trimmed, so input made only of spaces counts as empty. Checks run in screen order
     * and stop at the first empty field with one toast. Only emptiness is tested, and the text is
     * sent as typed.
     */
    private void submitTemplate() {
        String metEmplateName = etEmplateName.getText().toString().trim();//模板名称
        String metJyRatio = etJyRatio.getText().toString().trim();  //交易分润比例
        String metMdRatio = etMdRatio.getText().toString().trim();  //秒到分润比例
        String metMdServicecharge = etMdServicecharge.getText().toString().trim();  //秒到手续费
        String metCreditcard = etCreditcard.getText().toString().trim();  //普通刷卡贷记卡费率
        String metVipCreditcard = etVipCreditcard.getText().toString().trim();  //vip刷卡贷记卡费率
        String metAlipay = etAlipay.getText().toString().trim();  //支付宝扫码交易费率
        String metWx = etWx.getText().toString().trim();    //微信扫码交易费率
        String metFastpaymentRate = etFastpaymentRate.getText().toString().trim();  //快捷支付贷记卡费率

        //模板名称
        if (TextUtils.isEmpty(metEmplateName)) {
            ToastUtils.show("请输入模板名称");
            return;
        }

        //交易分润比例
        if (TextUtils.isEmpty(metJyRatio)) {
            ToastUtils.show("请输入交易分润比例");
            return;
        }

        //分润比例
        if (TextUtils.isEmpty(metMdRatio)) {
            ToastUtils.show("请输入秒到分润比例");
            return;
        }

        //秒到手续费
        if (TextUtils.isEmpty(metMdServicecharge)) {
            ToastUtils.show("请输入秒到手续费");
            return;
        }

        //普通刷卡贷记卡费率
        if (TextUtils.isEmpty(metCreditcard)) {
            ToastUtils.show("请输入普通刷卡贷记卡费率");
            return;
        }

        //vip刷卡贷记卡费率
        if (TextUtils.isEmpty(metVipCreditcard)) {
            ToastUtils.show("请输入vip刷卡贷记卡费率");
            return;
        }
        //支付宝扫码交易费率
        if (TextUtils.isEmpty(metAlipay)) {
            ToastUtils.show("请输入支付宝扫码交易费率");
            return;
        }
        //微信扫码交易费率
        if (TextUtils.isEmpty(metWx)) {
            ToastUtils.show("请输入微信扫码交易费率");
            return;
        }
        //快捷支付贷记卡费率
        if (TextUtils.isEmpty(metFastpaymentRate)) {
            ToastUtils.show("请输入快捷支付贷记卡费率");
            return;
        }

        /**
         * 保存政策模板
         * 接口地址：poma/executepolicy/savePolicyTemplate
         * 类型：post
         */
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest(
                "https://crm.example/crmapi_v30/core/funcs/poma/executepolicy/savePolicyTemplate",
                RequestMethod.POST);
        request.add("tradeprofitpercent", metJyRatio);//交易分润比例
        // mbid goes out empty. The saved template's id comes back as tempId in the reply.
        request.add("mbid", "");
        request.add("tempname", metEmplateName);// 模板名称
        request.add("tsprofitpercent", metMdRatio); //秒到分润比例
        // The four fixed fees come from the config reply fields, not from the inputs.
        request.add("simplechargefee", simpleChargeFee);  //普通刷卡手续费
        request.add("simplecapvalue", simpleCapValue); //普通封顶值
        request.add("simplecreditchargefee", metCreditcard); //普通刷卡贷记卡费率

        request.add("tsfee", metMdServicecharge);  //秒到手续费
        request.add("vipchargefee", vipChargeFee); //vip手续费

        request.add("vipcapvalue", vipCapValue);  //封顶值
        request.add("vipcreditchargefee", metVipCreditcard);  //vip刷卡贷记卡
        request.add("wechatfee", metWx);  //微信扫码交易手续费
        request.add("alipayfee", metAlipay);  //支付宝扫码交易手续费
        request.add("fastchargefee", metFastpaymentRate);  //快捷支付贷记卡

        request.add("cateflag", cateFlag); //类别标志
        // Tag 1 routes the reply to the save branch of responseListener.
        request(1, request, responseListener, true, true);
    }


}
