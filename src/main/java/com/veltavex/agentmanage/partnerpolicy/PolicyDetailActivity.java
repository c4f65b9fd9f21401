/*
 * Displays one partner policy that arrives in the launching intent. onCreate binds the views and
 * then calls loadPolicy, which reads the serialized PartnerPolicy stored under "partnerpolicy" and
 * copies its values into the text views. The title and the draw-fee label are chosen from the
 * policy's macType and settlement codes. The back button's onViewClicked simply finishes.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.PartnerPolicy;

/** 政策详情 */
public class PolicyDetailActivity extends BaseActivity {

    private PartnerPolicy partnerPolicy;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    TextView tvAgentname;
    TextView tvBeginDate;
    TextView tvEndDate;
    TextView tvSettlementMethod;
    TextView tvDebitCardRate;
    TextView tvDebitCardMax;
    TextView tvCreditCardRate;
    TextView tvAcquiringProportion;
    TextView textTikuai;
    TextView tvDrawCounterFee;
    TextView tvDrawProportion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_detail);
        // Binding has to happen before loadPolicy, because loadPolicy writes into these fields.
        ButterKnife.bind(this);

        loadPolicy();
    }

    /** 加载政策信息 */
    private void loadPolicy() {
        partnerPolicy = (PartnerPolicy) getIntent().getSerializableExtra("partnerpolicy");
        // Only the macType values "8", "9" and "2" set a title. Any other value leaves the title
        // text from the layout unchanged.
        if (partnerPolicy.getMacType().equals("8")) {
            textTitleCenter.setText("拉卡拉收款宝政策");
        } else if (partnerPolicy.getMacType().equals("9")) {
            textTitleCenter.setText("智能POS政策");
        } else if (partnerPolicy.getMacType().equals("2")) {
            textTitleCenter.setText("传统POS政策");
        }
        tvAgentname.setText(partnerPolicy.getAgentName());
        tvBeginDate.setText(partnerPolicy.getBeginDate());
        tvEndDate.setText(partnerPolicy.getEndDate());
        tvSettlementMethod.setText(partnerPolicy.getSettlementDesc());
        tvDebitCardRate.setText(partnerPolicy.getDebitRate());
        tvDebitCardMax.setText(partnerPolicy.getDebitMaxAmt());
        tvCreditCardRate.setText(partnerPolicy.getCrebitRate());
        tvAcquiringProportion.setText(partnerPolicy.getChargeProfit());
        // The settlement string is parsed to an int. For 1, the label gets the percent suffix and
        // the value comes from getBaseFee0. For 2, the label gets the per-transaction suffix and
        // the value comes from getCreditPerAmt. Any other number leaves both the label and the fee
        // as the layout set them.
        int setttlement = Integer.valueOf(partnerPolicy.getSettlement());
        if (setttlement == 1) {
            textTikuai.setText("提款手续费（%）");
            tvDrawCounterFee.setText(partnerPolicy.getBaseFee0());
        } else if (setttlement == 2) {
            textTikuai.setText("提款手续费（元/笔）");
            tvDrawCounterFee.setText(partnerPolicy.getCreditPerAmt());
        }
        // The draw proportion is shown whatever the settlement code is.
        tvDrawProportion.setText(partnerPolicy.getDrawProfit());
    }

    /**
     * This is wired to the back button by the binder.
     */
    public void onViewClicked() {
        finish();
    }
}
