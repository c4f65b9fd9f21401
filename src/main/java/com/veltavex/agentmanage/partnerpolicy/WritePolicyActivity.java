/*
 * Shows a partner policy passed in the launching Intent as editable fields. After the user
 * confirms, it posts the edited values and the chosen agent ids to the server's policy
 * distribution endpoint. onCreate binds the views through ButterKnife, then bindPolicyData fills
 * them from the PartnerPolicy extra. Tapping btn_disable opens a confirm dialog whose callback
 * calls submitPolicy, which sends request id 1. requestListener handles that response: on rtState
 * 0 it closes the partner chooser if it is open, opens CommitSuccessActivity and finishes.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.agent.callback.PopupWindowListener;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.PartnerPolicy;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WritePolicyActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    EditText editSettlementMethod;     //结算方式
    EditText editDebitCardRate;        //借记卡费率
    EditText editDebitCardMax;         //借记卡封顶
    EditText editCreditCardRate;       //贷记卡费率
    EditText editAcquiringProportion;  //收单分润比例
    EditText editDrawCounterFee;       //刷卡秒到手续费
    EditText editDrawProportion;       //提款分润比例
    /**
     * These text copies are filled from the edit boxes only in submitPolicy, just before the
     * request is built.
     */
    private String acquiringProportionText; //收单分润比例
    private String creditCardRateText;      //贷记卡费率
    private String drawCounterFeeText;      //刷卡到手续费
    private String debitCardMaxText;        //借记卡封顶
    private String debitCardRateText;       //借记卡费率
    private String drawProportionText;      //提款分润比例
    /**
     * Passed through unchanged from the "agentIds" extra to the "agentids" request parameter.
     */
    private String agentIds;
    /**
     * Read once in bindPolicyData and reused in submitPolicy for the policy id and the settlement
     * branch.
     */
    private PartnerPolicy partnerPolicy;
    TextView textTikuai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution);
        // Must run before bindPolicyData, which writes into the bound views.
        ButterKnife.bind(this);
        bindPolicyData();
    }

    /**
     * 设置数值
     */
    private void bindPolicyData(){
        Intent intent = getIntent();
        // The Intent must carry a non-null PartnerPolicy under "partnerpolicy", because its
        // getters are called directly below.
        partnerPolicy = (PartnerPolicy) intent.getSerializableExtra("partnerpolicy");
        textTitleCenter.setText(partnerPolicy.getMacTypeDesc() + "政策分配");
        agentIds = intent.getStringExtra("agentIds");
        editSettlementMethod.setText(partnerPolicy.getSettlementDesc());
        editDebitCardRate.setText(partnerPolicy.getDebitRate());
        editDebitCardMax.setText(partnerPolicy.getDebitMaxAmt());
        editCreditCardRate.setText(partnerPolicy.getCrebitRate());
        editAcquiringProportion.setText(partnerPolicy.getChargeProfit());
        // Only the integer part is shown. For "12.50", dotIndex is 2 and the text becomes "12";
        // for "30", indexOf returns -1 and the text stays "30". getDrawProfit must not be null.
        String drawProfit = partnerPolicy.getDrawProfit();
        int dotIndex = drawProfit.indexOf(".");
        editDrawProportion.setText(dotIndex < 0 ? drawProfit : drawProfit.substring(0, dotIndex));
        // Mac type "8" gets its own hint ranges and every other type gets the defaults; the fee
        // hint may still be replaced by the settlement branch below.
        switch (partnerPolicy.getMacType()) {
            case "8":
                editCreditCardRate.setHint("0.57-0.68");
                editDrawCounterFee.setHint("1.5-3");
                break;
            default:        // 其他
                editCreditCardRate.setHint("0.52-0.6");
                editDrawCounterFee.setHint("0-5");
                break;
        }
        // When settlement is "2", the fee box shows creditPerAmt labelled per transaction and
        // keeps the mac-type hint. Otherwise it shows baseFee0 labelled as a percent, with hint
        // "0.03-0.1". submitPolicy repeats this test to pick the parameter name, so the two
        // branches must stay in step.
        if (partnerPolicy.getSettlement().equals("2")) {
            textTikuai.setText("刷卡秒到手续费(元/笔)");
            editDrawCounterFee.setText(partnerPolicy.getCreditPerAmt());
        } else {
            editDrawCounterFee.setText(partnerPolicy.getBaseFee0());
            textTikuai.setText("刷卡秒到手续费(%)");
            editDrawCounterFee.setHint("0.03-0.1");
        }
    }

    /**
     * Both ids are routed here by the view binder. The confirm dialog's message includes the
     * effective date from DateUtils, and its listener dismisses the popup before submitting.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_disable:
                new ConfirmDialog(this, "温馨提示", "此政策分配给已选代理商后将在" + DateUtils.getEffectiveDate() + "0点生效，确认继续分配？",
                        "取消", "确定", new PopupWindowListener() {
                    @Override
                    public void onPopupWindow(PopupWindow popupWindow) {
                        popupWindow.dismiss();
                        submitPolicy();
                    }
                });
                break;
        }
    }

    /**
     * 提交政策价格
     */
    private void submitPolicy(){
        // Every value is trimmed, but only the fee is required to be non-empty; the other fields
        // are sent as typed, even if blank.
        acquiringProportionText = editAcquiringProportion.getText().toString().trim();
        creditCardRateText = editCreditCardRate.getText().toString().trim();
        drawCounterFeeText = editDrawCounterFee.getText().toString().trim();
        debitCardMaxText = editDebitCardMax.getText().toString().trim();
        debitCardRateText = editDebitCardRate.getText().toString().trim();
        drawProportionText = editDrawProportion.getText().toString().trim();
        if(TextUtils.isEmpty(drawCounterFeeText)){
            ToastUtils.show(this,"请输入刷卡秒到手续费");
            return;
        }
        Request<String> request = NoHttp.createStringRequest("https://crm.agent.example/crmapi_v30//core/funcs/poma/policy/distributePolicy", RequestMethod.POST);
        request.add("policyid",partnerPolicy.getPolicyId());
        request.add("agentids",agentIds);
        // Same settlement test as bindPolicyData: the one fee box is sent as creditperamt or as
        // basefee0.
        if(partnerPolicy.getSettlement().equals("2")){
            request.add("creditperamt",drawCounterFeeText);
        }else{
            request.add("basefee0",drawCounterFeeText);
        }

        request.add("chargeprofit",acquiringProportionText);
        request.add("crebitrate",creditCardRateText);
        request.add("debitmaxamt",debitCardMaxText);
        request.add("debitrate",debitCardRateText);
        request.add("drawprofit",drawProportionText);

        // Uses what 1, the only id requestListener acts on.
        request(1,request,requestListener,true,true);
    }

    /**
     * The server's rtMsrg is shown whatever rtState is, and only rtState 0 leads to the success
     * screen. A body that is not JSON shows a message asking the user to confirm the result later.
     */
    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1){
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    ToastUtils.show(WritePolicyActivity.this,rtMsrg);
                    if(rtState == 0){
                        // 提交成功界面
                        if (ChoosePartnerListActivity.instance != null) { // 判断选择伙伴的页面开着 就关闭
                            ChoosePartnerListActivity.instance.finish();
                        }
                        Intent mintent = new Intent(WritePolicyActivity.this,CommitSuccessActivity.class);
                        startActivity(mintent);
                        finish();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    ToastUtils.show(WritePolicyActivity.this,"服务器返回数据异常，请稍后确认提交结果");
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
