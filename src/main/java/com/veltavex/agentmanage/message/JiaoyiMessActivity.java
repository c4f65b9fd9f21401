/*
 * Shows a screen built entirely from the activity_jioayi_mess layout; there is no code beyond
 * setting that layout.
 */
package com.veltavex.agentmanage.message;

import android.os.Bundle;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class JiaoyiMessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jioayi_mess);
    }
}
