/*
 * Sets the activity_singussuccess layout as its content when created and holds no other logic.
 */
package com.veltavex.agentmanage.signus;

import android.os.Bundle;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class SignUsSuccessActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singussuccess);
    }
}
