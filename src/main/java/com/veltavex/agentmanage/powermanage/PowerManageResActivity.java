/*
 * Shows the audit progress of a power request: result, audit time, reason, a three-step progress
 * bar and a button to open the power or apply again. onCreate sets the layout, binds the views
 * through ButterKnife and then calls showPowerInfo. showPowerInfo reads the powerType, myAgent and
 * powerManageRes intent extras and fills every view from them. The binding must come first because
 * showPowerInfo writes to the bound fields. onClick closes the screen or opens CommitPowerActivity
 * with the agent and power type.
 */
package com.veltavex.agentmanage.powermanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MyAgent;
import com.veltavex.extend.entity.PowerManageRes;

/**
 * 功能:查看进度
 */
public class PowerManageResActivity extends BaseActivity {
    /**
     * These fields are filled by the ButterKnife binder. They stay package-private so the binder
     * can write them, and they are non-null only between bind and unbind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textAuditRsults;//审核结果
    TextView textAuditTime;//审核时间
    TextView textAuditRemarks;//审核备注
    TextView textCommitState;
    TextView textReason;//原因
    Button btnGoCommit;
    ImageView imageYtj;
    ImageView imageShz;
    ImageView imageYsh;
    View view_ytj_shz;
    View view_shz_ysh;
    private PowerManageRes powerManageRes;
    private MyAgent myAgent;
    private String powerType;//权限类型 1：提款 2：进件 3：清算
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_powermanagerres);
        ButterKnife.bind(this);
        showPowerInfo();
    }
    /**
     *功能:显示权限信息
     **/
    private void showPowerInfo() {
        //获取参数
        powerType = getIntent().getStringExtra("powerType");
        // The extras "powerType" and "powerManageRes" must be present. Both are used with equals
        // below with no null check, as are getBillStatus and the flag getter for the chosen type.
        myAgent = (MyAgent) getIntent().getSerializableExtra("myAgent");
        powerManageRes = (PowerManageRes) getIntent().getSerializableExtra("powerManageRes");
        textTitleCenter.setText("审核进度");
        //设置按钮显示
        if(powerManageRes.getBillStatus().equals("4")){
            //审核完成，进入开通或者关闭
            btnGoCommit.setVisibility(View.VISIBLE);
            // For each power type, a flag value of "1" selects the open label here and the close
            // label for textCommitState below; any other value does the reverse.
            if(powerType.equals("1")){
                btnGoCommit.setText(powerManageRes.getNoWithDraw().equals("1")?"开通提款":"关闭提款");
            }else if(powerType.equals("2")){
                btnGoCommit.setText(powerManageRes.getNoEntry().equals("1")?"开通进件":"关闭进件");
            }else if(powerType.equals("3")){
                btnGoCommit.setText(powerManageRes.getNoProfit().equals("1")?"开通计算":"关闭计算");
            }
        }else if(powerManageRes.getBillStatus().equals("5")){
            //审核完成，未通过，重新提交
            btnGoCommit.setVisibility(View.VISIBLE);
            btnGoCommit.setText("再次申请");
        }else{
            // Statuses other than 4 and 5 hide the button, so onClick can reach
            // CommitPowerActivity only after an audit has finished.
            btnGoCommit.setVisibility(View.GONE);
        }
        textAuditRsults.setText("审核结果："+powerManageRes.getBillStatusDesc());
        textAuditTime.setText("审核时间："+powerManageRes.getAuditDate());
        // Steps and connectors are lit cumulatively. Status 1 or 2 selects the first step only, 3
        // adds the second step and its connector, and 4 or 5 light all three steps and both
        // connectors. Any other status leaves the layout's default images.
        if(powerManageRes.getBillStatus().equals("1")||powerManageRes.getBillStatus().equals("2")){
            imageYtj.setBackgroundResource(R.mipmap.audit_icon_ytj_sel);
            imageShz.setBackgroundResource(R.mipmap.audit_icon_shz_nor);
            imageYsh.setBackgroundResource(R.mipmap.audit_icon_ysh_nor);
            }else if(powerManageRes.getBillStatus().equals("3")){
            imageYtj.setBackgroundResource(R.mipmap.audit_icon_ytj_sel);
            imageShz.setBackgroundResource(R.mipmap.audit_icon_shz_sel);
            imageYsh.setBackgroundResource(R.mipmap.audit_icon_ysh_nor);
            view_ytj_shz.setBackgroundResource(R.color.themecolor);
        }else if(powerManageRes.getBillStatus().equals("4")||powerManageRes.getBillStatus().equals("5")){
            imageYtj.setBackgroundResource(R.mipmap.audit_icon_ytj_sel);
            imageShz.setBackgroundResource(R.mipmap.audit_icon_shz_sel);
            imageYsh.setBackgroundResource(R.mipmap.audit_icon_ysh_sel);
            view_ytj_shz.setBackgroundResource(R.color.themecolor);
            view_shz_ysh.setBackgroundResource(R.color.themecolor);
        }
        if(powerType.equals("1")){
            textCommitState.setText(powerManageRes.getNoWithDraw().equals("1")?"关闭分润提现":"开启分润提现");
        }else if(powerType.equals("2")){
            textCommitState.setText(powerManageRes.getNoEntry().equals("1")?"关闭商户入网":"开启商户入网");
        }else if(powerType.equals("3")){
            textCommitState.setText(powerManageRes.getNoProfit().equals("1")?"关闭分润计算":"开启分润计算");
        }
        textReason.setText("原因："+powerManageRes.getReason());
    }
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:finish();break;
            case R.id.btn_goCommit:
                // Only the agent and power type are forwarded; the audit record itself is not
                // passed on.
                Intent intent  = new Intent(this,CommitPowerActivity.class);
                intent.putExtra("myAgent", myAgent);
                intent.putExtra("powerType", powerType);
                startActivity(intent);
                break;
        }
    }
}
