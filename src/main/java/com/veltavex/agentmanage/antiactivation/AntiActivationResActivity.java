/*
 * Shows the review outcome of one application that the list screen passes under the key
 * "myMerchantList". onCreate inflates the layout and binds the views, and only then does initViews
 * fill them from that MyMerchant. A static instance field points at the live screen until it is
 * destroyed.
 */
package com.veltavex.agentmanage.antiactivation;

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

public class AntiActivationResActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ImageView imageIcon;
    TextView textMessage;
    TextView textTime;
    TextView textRemarks;
    public static Activity instance = null;
    private MyMerchant merchant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antiactivationres);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Only the activity that instance still points to clears it, so destroying an older copy
        // leaves a newer one's reference in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initViews() {
        instance = this;
        merchant = (MyMerchant) getIntent().getSerializableExtra("myMerchantList");
        textTitleCenter.setText("申请结果");
        // Status "3" and "4" pick the pass and failure icons and messages. Any other status leaves
        // both as the layout defines them, while the audit date and reason are still shown.
        if (merchant.getBillStatus().equals("3")) {
            imageIcon.setImageResource(R.mipmap.submit_pass_blue);
            textMessage.setText("申请成功");
        }else if(merchant.getBillStatus().equals("4")){
            imageIcon.setImageResource(R.mipmap.submit_defeated);
            textMessage.setText("申请失败");
        }
        textTime.setText(merchant.getAuditDate());
        textRemarks.setText(merchant.getReason());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
        }
    }

}
