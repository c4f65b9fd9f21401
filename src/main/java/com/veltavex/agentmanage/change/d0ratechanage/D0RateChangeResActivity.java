/*
 * Shows the outcome of one rate-change application, which D0RateChangeActivity passes as a
 * MyMerchant under the "myMerchantList" extra. initData sets the icon and message from the bill
 * status, then fills in the audit date, the reason and the old and new fees. A static field points
 * to the live screen while it exists.
 */
package com.veltavex.agentmanage.change.d0ratechanage;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MyMerchant;

/**
 * d0费率变更结果
 */

public class D0RateChangeResActivity extends BaseActivity {
    /**
     * Set in initData and cleared in onDestroy.
     */
    public static Activity instance;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textOldFloorFee;
    TextView textNewFloorFee;
    ImageView imageIcon;
    TextView textMessage;
    TextView textTime;
    TextView textRemarks;

    private MyMerchant merchant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_d0ratechangeres);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        instance = this;
        // Expects the MyMerchant that D0RateChangeActivity places under this key when a row is
        // tapped.
        merchant = (MyMerchant) getIntent().getSerializableExtra("myMerchantList");
        textTitleCenter.setText("审核结果");
        // Only statuses "4" and "5" set an icon and message; any other status leaves the layout's
        // defaults.
        if (merchant.getBillStatus().equals("4")) {
            imageIcon.setImageResource(R.mipmap.submit_pass_blue);
            textMessage.setText("变更成功");
        } else if (merchant.getBillStatus().equals("5")) {
            imageIcon.setImageResource(R.mipmap.submit_defeated);
            textMessage.setText("变更失败");
        }
        textTime.setText(merchant.getAuditDate());
        textRemarks.setText(merchant.getRejectReason());
        // TextUtils.isEmpty is true for both null and "", and either case shows "-".
        textOldFloorFee.setText(!TextUtils.isEmpty(merchant.getOldFloorFee()) ? merchant.getOldFloorFee() : "-");
        textNewFloorFee.setText(!TextUtils.isEmpty(merchant.getFloorFee()) ? merchant.getFloorFee() : "-");
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points to this screen, so a newer instance stays registered
        // when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                this.finish();
                break;

        }
    }
}
