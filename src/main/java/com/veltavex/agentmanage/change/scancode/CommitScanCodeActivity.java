/*
 * Displays the activity_commitscancode layout and adds no behavior beyond what BaseActivity
 * provides.
 */
package com.veltavex.agentmanage.change.scancode;

import android.os.Bundle;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

/**
 * 扫码变更提交界面
 */
public class CommitScanCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commitscancode);
    }
}
