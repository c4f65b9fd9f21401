/*
 * Shows the audit outcome of a merchant's bank card change, with the old and new account details
 * side by side. onCreate inflates the layout, binds the view fields through ButterKnife and then
 * fills them from a MyMerchant read from the launching intent. The back button finishes the
 * activity, and a static field exposes the live instance to other code.
 */
package com.veltavex.agentmanage.change.bankcardchange;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MyMerchant;

/**
 * 银行卡变更审核结果界面
 */

public class BankCardChangeResActivity extends BaseActivity {

    /**
     * Static field holding the most recently shown instance. It is set in showAuditResult and
     * cleared in onDestroy.
     */
    public static Activity activity;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ImageView imageIcon;
    TextView textMessage;
    TextView textTime;
    TextView textRemarks;
    TextView tvOldAccountName;
    TextView textOldAccountName;
    TextView textOldOpenName;
    TextView textOldSubbranch;
    TextView textOldBankNo;
    TextView tvNewAccountName;
    TextView textNewAccountName;
    TextView textNewOpenName;
    TextView textNewSubbranch;
    TextView textNewBankNo;
    private MyMerchant merchant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcardchanageres);
        // bind must follow setContentView because it looks the views up in the content view, and
        // showAuditResult must follow bind because the fields are null before it.
        ButterKnife.bind(this);
        showAuditResult();
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points at this instance, so destroying an older
        // instance does not drop a newer one.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    private void showAuditResult() {
        activity = this;
        // The intent must carry a MyMerchant under this key, and the nature and status getters
        // must return non-null values, since equals is called on their results.
        merchant = (MyMerchant) getIntent().getSerializableExtra("myMerchantList");
        textTitleCenter.setText("审核结果");
        // The account nature picks the label for both the old and new name rows; any other value
        // keeps the layout's label.
        if (merchant.getAccountNature().equals("对公")){
            tvOldAccountName.setText("账户名称");
            tvNewAccountName.setText("账户名称");
        }else if (merchant.getAccountNature().equals("对私")){
            tvOldAccountName.setText("结算人姓名");
            tvNewAccountName.setText("结算人姓名");
        }
        // Status 4 shows the pass icon and message and 5 the rejected ones; any other status
        // leaves icon and message as the layout set them.
        if (merchant.getBillStatus().equals("4")){//审核通过
            imageIcon.setImageResource(R.mipmap.submit_pass_blue);
            textMessage.setText("变更成功");

        }else if (merchant.getBillStatus().equals("5")){   //审核驳回
            imageIcon.setImageResource(R.mipmap.submit_defeated);
            textMessage.setText("变更失败");
        }
        textTime.setText(merchant.getAuditDate());
        textRemarks.setText(merchant.getRejectReason());

        textOldAccountName.setText(merchant.getOldAccountName());
        textOldOpenName.setText(merchant.getOldBank());
        textOldSubbranch.setText(merchant.getOldSubBank());
        textOldBankNo.setText(merchant.getOldSettleAccount());

        textNewAccountName.setText(merchant.getAccountName());
        textNewOpenName.setText(merchant.getBank());
        textNewSubbranch.setText(merchant.getSubBank());
        textNewBankNo.setText(merchant.getSettleAccount());
    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.image_title_back:
                this.finish();
                break;
        }
    }
}
