/*
 * Confirms a submission and closes the whole authentication flow when the back button, the toolbar
 * back image or the confirm button is pressed. closeActivities finishes the reject-reason,
 * enterprise and type screens through the static references those activities publish, clears
 * PhotoUtils' cache, and then finishes itself. When the 'type' extra is "company", the reminder
 * and result texts are replaced; for any other type they keep the layout's text.
 */
package com.veltavex.agentmanage.authentication;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.StatusBarUtils;

import photo.util.PhotoUtils;

public class AuthenticationSuccessActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    Toolbar toolbar;
    ImageView iv1;
    Button btnConfrim;
    TextView tvReminder;
    TextView tvResult;
    private Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_success);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);//参数为头部布局！！
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("提交成功");

        extras = getIntent().getExtras();
        // With no extras the layout's texts stay; when extras exist, the 'type' key must be
        // present, because equals is called on its value.
        if (extras == null) return;
        if (extras.getString("type").equals("company")) {
            tvReminder.setText("您申请注册的企业账号已经提交申请，审核结果\n" +
                    "将于短信形式发送至您手机短信中！");
            tvResult.setText("提交成功");
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.image_title_back:
                // Both buttons run the same teardown, so the toolbar back does not just finish
                // this screen.
                closeActivities();
                break;

            case R.id.btn_confrim:
                closeActivities();
                break;
        }
    }

    /**
     * 关闭所有界面
     */
    private void closeActivities() {

        //关闭驳回原因界面
        Activity rejectActivity = AthenticaitionRejectReasonActivity.activity;
        // A null reference means there is no screen to finish, so it is skipped.
        if (rejectActivity != null) {
            rejectActivity.finish();

        }

        //关闭企业认证界面
        Activity enterpriseActivity = EnterpriseAuthenticationActivity.currentActivity;
        if (enterpriseActivity != null) {
            enterpriseActivity.finish();

        }

        //关闭认证类型界面
        Activity typeActivity = AuthenticationTypeActivity.currentActivity;
        if (typeActivity != null) {
            typeActivity.finish();

        }

        // Runs after the earlier screens are finished and before this one finishes.
        PhotoUtils.clearCache();

        finish();
    }

    @Override
    public void onBackPressed() {
        // Back runs the full teardown instead of calling super, so it never just pops this screen.
        closeActivities();
    }
}
