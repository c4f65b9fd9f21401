/*
 * Shows a read-only wallet balance summary. onCreate binds the views, then showDetails copies six
 * amount strings from the launching intent into their text views. The back button closes the
 * screen, and the reminder icon opens a dialog explaining what each amount means. Both clicks
 * reach onClick through the view binder.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

/**
 * 钱包余额概述
 */
public class RemainingSumActivity extends BaseActivity {

    ImageButton imageTitleBack;

    TextView textTitleCenter;

    TextView textReturnProfit;

    TextView textTotalKoukuanAmount;

    TextView textFrozenAmount;

    TextView textTotalBukuanAmount;

    TextView textTotalApplyCash;

    TextView textTotalProfitAmount;


    /**
     * These hold the amount strings exactly as received from the intent. Nothing here parses or
     * formats them, so whatever text the caller sends is what the user sees.
     */
    private String koukuanAmount;
    private String bukuanAmount;
    private String returnProfit;
    private String frozenAmount;
    private String applyCash;
    private String profitAmount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remainingsum);
        // Binding must come before showDetails, because showDetails writes to the bound text
        // views.
        ButterKnife.bind(this);

        showDetails();
    }

    /**
     * intent 数据放到界面上
     */
    private void showDetails() {
        textTitleCenter.setText("账单详情");

        // Each key must match the extra name the caller used. An absent key yields null, and
        // TextView.setText(null) shows an empty view.
        koukuanAmount = getIntent().getStringExtra("totalKoukuanAmount");
        bukuanAmount  = getIntent().getStringExtra("totalBukuanAmount");
        returnProfit  = getIntent().getStringExtra("returnProfit");
        frozenAmount  = getIntent().getStringExtra("frozenAmount");
        applyCash     = getIntent().getStringExtra("totalApplyCash");
        profitAmount  = getIntent().getStringExtra("totalProfitAmount");

        textTotalProfitAmount.setText(profitAmount);
        textTotalBukuanAmount.setText(bukuanAmount);
        textTotalApplyCash.setText(applyCash);
        textReturnProfit.setText(returnProfit);
        textTotalKoukuanAmount.setText(koukuanAmount);
        textFrozenAmount.setText(frozenAmount);
    }

    public void onClick(View view) {
        // One handler serves both bound clickable views, so it dispatches by view id.
        switch (view.getId()){
            case R.id.image_title_back:
                finish();
                break;
            case R.id.iv_reminder:
                AlertDialog.Builder builder = new AlertDialog.Builder(RemainingSumActivity.this);
                builder.setTitle("温馨提示");
                builder.setMessage("可提余额：当前账户实际可提余额\n冻结金额：当前账户被冻结的金额，不可提现\n我的收入： 账户实际收入\n分润收入：历史累计净分润总收入 \n补款收入：历史 平台补款总收入   \n我的支出：账户实际支出\n提现：历史累计成功提现支出 （含提现手续费） \n扣款：历史 累计扣款支出  \n");
                // The dialog's single button only dismisses it and changes no state.
                builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog reminder = builder.create();
                reminder.show();
                break;
        }
    }
}
