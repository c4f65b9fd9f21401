/*
 * Shows the outcome of a merchant name change passed in as a serialized MyMerchant under the
 * "myMerchantList" extra: old and new names, a pass or fail icon and message chosen by bill
 * status, the audit date and the reject reason. A static field holds the most recently created
 * screen and is cleared when that screen is destroyed.
 */
package com.veltavex.agentmanage.change.merchantnamechange;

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

public class MerNameChanageResActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textOldMerName;
    TextView textNewMerName;
    ImageView imageIcon;
    TextView textMessage;
    TextView textTime;
    TextView textRemarks;

    private MyMerchant merchant;
    /**
     * Static reference to the most recently created instance, set in initViews.
     */
    public static Activity activeInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mernamechanageres);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Clears the field only while it still points at this instance, so an older screen
        // destroyed after a newer one starts leaves the newer reference in place.
        if (activeInstance == this) {
            activeInstance = null;
        }
        super.onDestroy();
    }

    private void initViews() {
        activeInstance = this;
        // The extra must be present, because every getter below is called on it without a null
        // check.
        merchant = (MyMerchant) getIntent().getSerializableExtra("myMerchantList");
        textTitleCenter.setText("审核结果");
        textOldMerName.setText(merchant.getOldCustName());
        textNewMerName.setText(merchant.getCustName());

        // Status "4" shows the pass icon and success text, and "5" shows the fail icon and failure
        // text. Any other status leaves the layout's default icon and message.
        if(merchant.getBillStatus().equals("4")){
            imageIcon.setImageResource(R.mipmap.submit_pass_blue);
            textMessage.setText("变更成功");
        }else if(merchant.getBillStatus().equals("5")){
            imageIcon.setImageResource(R.mipmap.submit_defeated);
            textMessage.setText("变更失败");
        }

        textTime.setText(merchant.getAuditDate());
        textRemarks.setText(merchant.getRejectReason());

    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.image_title_back:
                finish();
                break;
            default:
                break;
        }
    }
}
