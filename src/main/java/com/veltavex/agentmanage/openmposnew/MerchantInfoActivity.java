/*
 * Shows the merchant information input screen by inflating its layout, without binding views or
 * handling input of its own.
 */
package com.veltavex.agentmanage.openmposnew;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

/**
 * 填写信息页面
 */
public class MerchantInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_info_input);
        ConstraintLayout constraintLayout = new ConstraintLayout(this);
    }
}
