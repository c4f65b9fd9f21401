/*
 * Menu of merchant change options. onCreate binds the views with ButterKnife and sets the title,
 * and onClick maps the tapped row's id to a screen to open. Four rows open their screen through
 * ActivityLauncher.launch with a null second argument. Rate change builds an explicit Intent for
 * RateChangeChooseActivity, and back just finishes.
 */
package com.veltavex.agentmanage.change;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.change.bankcardchange.BankCardChangeActivity;
import com.veltavex.agentmanage.change.basicinfo.BasicInfoActivity;
import com.veltavex.agentmanage.change.merchantnamechange.MerchantNameChangeActivity;
import com.veltavex.agentmanage.change.quotachange.QuotaChangeActivity;

public class MerchantInfoChanageActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchantinfochanage);
        // Binding fills textTitleCenter, so it must come before initTitle.
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        textTitleCenter.setText("商户信息变更");
    }

    /**
     * Public so the bound click handlers can call it; an id not listed falls to default and does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.linear_merChange:
                ActivityLauncher.launch(MerchantInfoChanageActivity.this, null, MerchantNameChangeActivity.class);
                break;
            case R.id.linear_dataChange:
                ActivityLauncher.launch(MerchantInfoChanageActivity.this, null, BasicInfoActivity.class);
                break;
            case R.id.linear_rateChange:
                // Unlike the other rows, the rate choice screen is started directly with
                // startActivity and no extras.
                Intent intent = new Intent(this, RateChangeChooseActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_shoudanTie:
                ActivityLauncher.launch(MerchantInfoChanageActivity.this, null, QuotaChangeActivity.class);
                break;
            case R.id.linear_bankcardChange:
                ActivityLauncher.launch(MerchantInfoChanageActivity.this, null, BankCardChangeActivity.class);
                break;
            default:
                break;
        }
    }
}
