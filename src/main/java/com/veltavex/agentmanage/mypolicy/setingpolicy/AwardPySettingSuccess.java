/*
 * Success screen shown at the end of a policy change: it sets its title, fits the status bar
 * around the toolbar, and starts a countdown tied to the bottom button. Every way out, whether the
 * countdown ending, the title back button, the bottom button or the system back key, goes through
 * finishFlow. finishFlow closes this screen and then asks the application to finish a fixed list
 * of related screens by name.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.agent.callback.DismissCallback;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.tools.utils.CountDownHelper;
import com.veltavex.tools.utils.StatusBarUtils;

public class AwardPySettingSuccess extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    Toolbar toolbar;
    ImageView iv1;
    TextView tvResult;
    TextView tvReminder;
    Button btnSpback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awardpy_settingsuccess);
        // Binding must run before anything below touches toolbar, btnSpback or textTitleCenter,
        // which are null until then.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        showSuccessTitle();

        // The total is 5100 ms with a 1000 ms interval, which is five whole intervals plus 100 ms;
        // onDismiss runs finishFlow when the helper is done.
        new CountDownHelper("秒后返回首页", btnSpback, 5100L, 1000L, new DismissCallback() {
            @Override
            public void onDismiss() {

                finishFlow();
            }
        });
    }

    private void finishFlow() {
        finish();//设置成功之后，要把相关联的activity一个个对应关闭
        BaseApplication.getInstance().finishActivity("AmendTemplateActivity");

        BaseApplication.getInstance().finishActivity("SettingpolicyActivity");

        BaseApplication.getInstance().finishActivity("SelectTemplateActivity");

        BaseApplication.getInstance().finishActivity("NewTemplateActivity");

        BaseApplication.getInstance().finishActivity("IssuePolicyActivity");
        BaseApplication.getInstance().finishActivity("AwardPolicyListActivity");
        BaseApplication.getInstance().finishActivity("AwardpoSearchActivity");
    }

    private void showSuccessTitle() {
        textTitleCenter.setText("变更成功");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finishFlow();
                break;
            case R.id.btn_spback:
                finishFlow();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finishFlow();
    }
}
