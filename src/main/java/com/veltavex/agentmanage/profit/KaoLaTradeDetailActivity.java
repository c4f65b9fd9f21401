/*
 * Shows one trade that the list screen passes as the serializable extra kaoLaProfitDate. Every
 * text view is filled once in onCreate, after binding, and the back button closes the screen.
 */
package com.veltavex.agentmanage.profit;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.KaoLaProfitDate;
import com.veltavex.tools.views.NumberRunningTextView;

//交易详情
public class KaoLaTradeDetailActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    NumberRunningTextView textMoney;
    TextView textTradeType;
    TextView textCardType;
    TextView textTradeHandFee;
    TextView textMerchantNo;
    TextView textMachineType;
    TextView textTradeTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaolatradedetail);
        ButterKnife.bind(this);
        // bindData must follow ButterKnife.bind, because it writes into the fields that binding
        // sets.
        bindData();
    }

    private void bindData() {
        // The extra is required: if the screen is launched without it, the cast gives null and the
        // first getter call throws.
        KaoLaProfitDate kaoLaProfitDate = (KaoLaProfitDate) this.getIntent().getSerializableExtra("kaoLaProfitDate");
        textTitleCenter.setText("交易详情");
        textMoney.setText(kaoLaProfitDate.getTradeAmt());
        textTradeType.setText(kaoLaProfitDate.getTradeTypeDesc());
        textCardType.setText(kaoLaProfitDate.getCardType());
        textTradeHandFee.setText(kaoLaProfitDate.getTradeFee());
        textMerchantNo.setText(kaoLaProfitDate.getDeviceNo());
        textMachineType.setText(kaoLaProfitDate.getMacTypeDesc());
        textTradeTime.setText(kaoLaProfitDate.getTradeTime());
    }

    /**
     * Invoked by the binder's back-button listener, which discards the clicked view.
     */
    public void onClick() {
        finish();
    }
}
