/*
 * Shows the activity_scancoderes layout on creation and does nothing else.
 */
package com.veltavex.agentmanage.change.scancode;

import android.os.Bundle;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class ScanCodeResActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scancoderes);
    }
}
