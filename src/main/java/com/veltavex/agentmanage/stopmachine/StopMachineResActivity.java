/*
 * Shows the outcome of one application, passed in as a MyMerchant extra under "myMerchantList".
 * Bill status "3" shows the pass icon with "申请成功", and "4" shows the failure icon with "申请失败";
 * each also reveals the merchant row. The audit date and reject reason are set for every status.
 * The static instance field points at this screen from showResult until onDestroy.
 */
package com.veltavex.agentmanage.stopmachine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MyMerchant;

public class StopMachineResActivity extends BaseActivity {
    /**
     * 标题
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    /**
     * 结果
     */
    ImageView imageIcon;
    TextView textMessage;
    TextView textTime;
    TextView textRemarks;
    /**
     * 商户信息
     */
    RelativeLayout relaMerchantName;
    TextView textMerchantName;
    TextView textState;
    /**
     * 商户对象
     */
    private MyMerchant merchant;
    /**
     * 界面对象
     */
    public static Activity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stopmachineres);
        ButterKnife.bind(this);
        showResult();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, so a newer screen's reference survives this one's
        // destruction.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void showResult() {
        instance=this;
        // Requires the "myMerchantList" extra that StopMachineActivity sets on a row click;
        // merchant is used below without a null check.
        merchant= (MyMerchant) getIntent().getSerializableExtra("myMerchantList");
        textTitleCenter.setText("申请结果");
        if (merchant.getBillStatus().equals("3")) {//审核成功
            imageIcon.setImageResource(R.mipmap.submit_pass_blue);
            textMessage.setText("申请成功");
            relaMerchantName.setVisibility(View.VISIBLE);
            textMerchantName.setText("商户: " + merchant.getCustName());
            textState.setText(merchant.getBillStatusDesc());
        } else if (merchant.getBillStatus().equals("4")) {
            imageIcon.setImageResource(R.mipmap.submit_defeated);
            textMessage.setText("申请失败");
            relaMerchantName.setVisibility(View.VISIBLE);
            textMerchantName.setText("商户: " + merchant.getCustName());
            textState.setText(merchant.getBillStatusDesc());
        }
        textTime.setText(merchant.getAuditDate());
        textRemarks.setText(merchant.getRejectReason());
    }

    /**
     * Only the back button is bound to this method, and it closes the screen.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
        }
    }
}
