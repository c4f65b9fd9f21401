/*
 * Shows the name, backend account and password of a newly added partner, read from intent extras,
 * and offers either finishing or moving on to policy setup. Both actions finish this screen and
 * ask BaseApplication to finish the activity registered as "AddPartnerActivity"; the policy action
 * then opens PartnerPolicyActivity with the saved agent id.
 */
package com.veltavex.agentmanage.addpartner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.agentmanage.partnerpolicy.PartnerPolicyActivity;

public class AddPartnerSuccessActivity extends BaseActivity {

    /**
     * 返回键
     */
    ImageButton imageTitleBack;
    /**
     * 标题
     */
    TextView textTitleCenter;
    /**
     * 完成字样
     */
    TextView textTitleRight;

    /**
     * 表明代理名字
     */
    TextView textPartnerName;

    /**
     * 上面的账号
     */
    TextView textSystemAcc;

    /**
     * 上面的密码
     */
    TextView textSystemPassword;

    /**
     * 政策配置
     */
    Button butAllocationPolicy;

    /**
     * Filled from the "agentId" extra and forwarded to the policy screen; stays 0 when no extras
     * arrive.
     */
    private int agentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addpartnersuccess);
        ButterKnife.bind(this);
        showAccountInfo();
    }

    private void showAccountInfo() {
        textTitleCenter.setText("\u65b0\u589e\u6210\u529f");
        textTitleRight.setText("\u5b8c\u6210");
        // Back is hidden, and its onClick case does nothing.
        imageTitleBack.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        // Without extras the three text views keep their layout text and agentId stays 0.
        if (bundle != null) {
            String agentName = bundle.getString("agentName");
            String userName = bundle.getString("userName");
            String passWord = bundle.getString("passWord");
            // Bundle.getInt returns 0 when the key is missing.
            agentId = bundle.getInt("agentId");
            //代理名字
            textPartnerName.setText(agentName);
            //合作商后台账户
            textSystemAcc.setText(userName);
            //合作商后台密码
            textSystemPassword.setText(passWord);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                // Hidden in showAccountInfo, so this case is a no-op.
                break;
            case R.id.text_title_right:
                finish();
                BaseApplication.getInstance().finishActivity("AddPartnerActivity");
                break;
            case R.id.but_allocationPolicy:
                finish();
                BaseApplication.getInstance().finishActivity("AddPartnerActivity");
                // The policy screen starts after this activity and the add form are asked to
                // finish.
                Intent intent = new Intent(this, PartnerPolicyActivity.class);
                intent.putExtra("jumpChooseList", true);
                intent.putExtra("agentId", agentId);
                startActivity(intent);
                break;
        }
    }

}
