/*
 * Shows the add-partner flow chart screen. It sets the layout, binds the views, adjusts the status
 * bar and toolbar through StatusBarUtils, sets the title text, and finishes when the back image is
 * clicked.
 */
package com.veltavex.agentmanage.addpartner;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.StatusBarUtils;

/**
 * Describe:增加合作伙伴流程图
 */
public class FlowChartActivity extends BaseActivity {
    TextView textTitleCenter;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flowchart);
        // This must follow setContentView because binding looks up views in the content already
        // set; toolbar and textTitleCenter are null until it runs.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        showTitle();
    }

    /**
     * 设置页面标题
     */
    private void showTitle() {
        textTitleCenter.setText("招伙伴 共同致富");
    }

    public void onClick(View view) {
        // Only image_title_back is routed to this method, so this id check is the only case.
        if (view.getId() == R.id.image_title_back) {
            finish();
        }
    }
}
