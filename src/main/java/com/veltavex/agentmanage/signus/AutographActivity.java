/*
 * Sets the autograph layout as its content when created and does nothing else.
 */
package com.veltavex.agentmanage.signus;

import android.os.Bundle;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class AutographActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autograph);
    }
}
