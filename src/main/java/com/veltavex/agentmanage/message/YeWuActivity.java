/*
 * Activity that only sets the activity_yewu_mess layout after BaseActivity's own onCreate has run.
 */
package com.veltavex.agentmanage.message;

import android.os.Bundle;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class YeWuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yewu_mess);
    }
}
