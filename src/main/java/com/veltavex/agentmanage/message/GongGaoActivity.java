/*
 * Shows the global announcement screen by inflating the activity_gonggao_mess layout when created,
 * and adds no behaviour of its own.
 */
package com.veltavex.agentmanage.message;

import android.os.Bundle;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

/**
 * 内容：全局公告
 */
public class GongGaoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gonggao_mess);
    }
}
