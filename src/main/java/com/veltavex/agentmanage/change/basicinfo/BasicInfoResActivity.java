/*
 * Shows the audit result of one merchant change that the list screen passes in. onCreate inflates
 * the layout, binds the views and then fills them from the MyMerchant read from the intent extra,
 * so that extra must be present. A static reference to the live instance is kept while it exists.
 */
package com.veltavex.agentmanage.change.basicinfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MyMerchant;

public class BasicInfoResActivity extends BaseActivity{

    /**
     * Set when the data is filled in, and cleared in onDestroy only if it still points at this
     * instance, so destroying an older screen does not clear a newer one.
     */
    public static Activity currentActivity;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ImageView imageIcon;
    TextView textMessage;
    TextView textTime;
    TextView textRemarks;
    TextView textOldPhone;
    TextView textOldEmail;
    TextView textNewPhone;
    TextView textNewEmail;
    LinearLayout linearOldPhone;
    LinearLayout linearNewPhone;

    private MyMerchant merchant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basicinfores);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    private void initData() {
        currentActivity = this;
        // The key must match the one the list screen uses when it puts the merchant into the
        // intent.
        merchant = (MyMerchant) getIntent().getSerializableExtra("myMerchantList");
        textTitleCenter.setText("审核结果");
        // Status 4 shows the success image and text and status 5 the failure ones; any other
        // status leaves the layout's defaults.
        if (merchant.getBillStatus().equals("4")) {
            imageIcon.setImageResource(R.mipmap.submit_pass_blue);
            textMessage.setText("变更成功");
        } else if (merchant.getBillStatus().equals("5")) {
            imageIcon.setImageResource(R.mipmap.submit_defeated);
            textMessage.setText("变更失败");
        }
        textTime.setText(merchant.getAuditDate());
        textRemarks.setText(merchant.getRejectReason());
        // Machine type 8 hides both phone rows, while other types fill them; the email rows are
        // filled in every case.
        if (merchant.getMacType().equals("8")){
            linearOldPhone.setVisibility(View.GONE);
            linearNewPhone.setVisibility(View.GONE);
        } else {
            textOldPhone.setText(merchant.getOldTelephone());
            textNewPhone.setText(merchant.getTelephone());
        }
        textOldEmail.setText(merchant.getOldEmail());
        textNewEmail.setText(merchant.getEmail());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
        }
    }
}
