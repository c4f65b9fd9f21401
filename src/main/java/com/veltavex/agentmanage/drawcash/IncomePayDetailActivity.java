/*
 * Shows one balance entry passed in by the caller. onCreate binds the views, and initViews fills
 * the title, amount, direction, bill type, reason, balance id and creation date from that entry;
 * the back button closes the screen.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.BalanceSheel;
import com.veltavex.tools.views.NumberRunningTextView;

public class IncomePayDetailActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    NumberRunningTextView textMoney;
    TextView textDirection;
    TextView textBillType;
    TextView textRemark;
    TextView textBalanceId;
    TextView textCreateDate;

    private BalanceSheel balanceSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incomepaydetail);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("明细详情");
        // The caller must put a BalanceSheel under the key balanceSheelList; without it this value
        // is null and the next line throws NullPointerException.
        balanceSheet = (BalanceSheel) getIntent().getSerializableExtra("balanceSheelList");
        textMoney.setContent(balanceSheet.getAmount());
        textDirection.setText(balanceSheet.getDirection());
        textBillType.setText(balanceSheet.getBillType());
        textRemark.setText(balanceSheet.getReason());
        textBalanceId.setText(balanceSheet.getBalanceId());
        textCreateDate.setText(balanceSheet.getCreateDate());
    }

    public void onClick() {
        finish();
    }
}
