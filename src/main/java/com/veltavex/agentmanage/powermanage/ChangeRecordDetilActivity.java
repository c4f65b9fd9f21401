/*
 * Shows the details of one permission change record that is passed in through the launching
 * intent. onCreate inflates the layout and binds the widget fields. bindRecord then fills in the
 * title, audit time, change target, reason, outcome and application title from the record. The
 * back button closes the screen.
 */
package com.veltavex.agentmanage.powermanage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.PowerManageRes;

/**
 * 描述:变更记录详情界面
 */
public class ChangeRecordDetilActivity extends BaseActivity {

    /**
     * Filled in by the view binder during ButterKnife.bind and set back to null on unbind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView changeState;
    TextView tvTime;
    TextView tvObject;
    TextView tvRejectReason;
    TextView tvApplyForTitle;
    TextView tvReason;
    ImageView ivImg;
    private PowerManageRes powerRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changerecorddetil);
        // This call must come before bindRecord, because every widget field stays null until
        // binding assigns it.
        ButterKnife.bind(this);
        bindRecord();
    }

    private void bindRecord() {
        textTitleCenter.setText("变更记录详情");
        // The caller must store the record as a serializable PowerManageRes under the
        // "PowerManageRes" extra.
        powerRecord = (PowerManageRes) getIntent().getSerializableExtra("PowerManageRes");
        tvTime.setText("审核时间:  " + powerRecord.getAuditDate());
        tvObject.setText("变更对象:  " + powerRecord.getChangeRangeDesc());
        tvReason.setText("原因:  " + powerRecord.getReason());
        String billsStatus = powerRecord.getBillStatus();
        // Status "4" shows the success text, the pass icon and a fixed remark. Status "5" shows
        // the failure text, the fail icon and the record's reject reason. Any other value leaves
        // those three views as the layout defines them.
        if ("4".equals(billsStatus)) {
            changeState.setText("变更成功");
            ivImg.setBackgroundResource(R.mipmap.tc_icon_tongguo);
            tvRejectReason.setText("备注说明:  权限变更成功");
        } else if ("5".equals(billsStatus)) {
            changeState.setText("变更失败");
            ivImg.setBackgroundResource(R.mipmap.tc_icon_weitongguo);
            tvRejectReason.setText("备注说明:  " + powerRecord.getRejectReason());
        }
        String busiType = powerRecord.getBusiType();
        String billsType = powerRecord.getBillsType();
        // The business type chooses withdrawal, merchant onboarding or profit calculation. A bills
        // type of "C" chooses the open request and any other bills type chooses the close request,
        // so TX with C gives the profit withdrawal open title. An unknown business type leaves the
        // title unchanged.
        if ("TX".equals(busiType)) {
            if ("C".equals(billsType)) {
                tvApplyForTitle.setText("分润提现开通申请");//分润提现开通申请
            } else {
                tvApplyForTitle.setText("分润提现关闭申请");//分润提现关闭申请
            }
        } else if ("JJ".equals(busiType)) {
            if ("C".equals(billsType)) {
                tvApplyForTitle.setText("商户入网开通申请");//商户入网开通申请
            } else {
                tvApplyForTitle.setText("商户入网关闭申请");//商户入网关闭申请
            }
        } else if ("FR".equals(busiType)) {
            if ("C".equals(billsType)) {
                tvApplyForTitle.setText("分润计算开通申请");//分润计算开通申请
            } else {
                tvApplyForTitle.setText("分润计算关闭申请");//分润计算关闭申请
            }
        }
    }

    /**
     * Only the back button is wired to this handler, so it ignores any other id.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.image_title_back) {
            finish();
        }
    }
}
