/*
 * Shows the audit result of a D0 change for one merchant passed in the launching intent. onCreate
 * sets the layout and binds the views through ButterKnife before showAuditResult fills them,
 * because the fields stay null until bound.
 */
package com.veltavex.agentmanage.opend0;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MyMerchant;

public class OpenD0ResActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTranAccWay;
    TextView textD0Fee;
    ImageView imageIcon;
    TextView textMessage;
    TextView textTime;
    TextView textRemarks;

    private MyMerchant merchant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opend0res);
        ButterKnife.bind(this);
        showAuditResult();
    }

    private void showAuditResult() {
        textTitleCenter.setText("审核结果");
        merchant = (MyMerchant) getIntent().getSerializableExtra("myMerchantList");
        // Status "4" shows the pass icon and "5" the failure icon with their messages. Any other
        // status leaves the icon and message untouched.
        if (merchant.getBillStatus().equals("4")) {
            imageIcon.setImageResource(R.mipmap.submit_pass_blue);
            textMessage.setText("变更成功");
        } else if (merchant.getBillStatus().equals("5")) {
            imageIcon.setImageResource(R.mipmap.submit_defeated);
            textMessage.setText("变更失败");
        }
        // Date, remarks and fee are set whatever the status is.
        textTime.setText(merchant.getAuditDate());
        textRemarks.setText(merchant.getRejectReason());
        textD0Fee.setText(merchant.getFloorFee());
    }

    /**
     * Called by the generated binder's debounced listener on the back button.
     */
    public void onClick() {
        finish();
    }
}
