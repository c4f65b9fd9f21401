/*
 * Shows a static policy screen with a fixed title, adjusts the status bar and toolbar, and closes
 * when the back button is tapped.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.StatusBarUtils;

public class YsfPolicyActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysf_policy);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this,false);
        // Reads the toolbar field, so it has to run after ButterKnife.bind has set it.
        StatusBarUtils.fitToolbar(this,toolbar);
        setTitleText();
    }

    private void setTitleText() {
        textTitleCenter.setText("云闪付活动政策");
    }

    public void onViewClicked(View view) {
        switch (view.getId()){
            // Only the back button is wired to this method; other ids do nothing.
            case R.id.image_title_back:finish();break;
        }
    }
}
