/*
 * Shows the confirmation screen after an application has been submitted. Tapping the confirm
 * button closes this screen and asks BaseApplication to close three other activities by name.
 */
package com.veltavex.agentmanage.attestation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;

/**
 * 提交审核成功界面
 * Activity to be finished：
 * CertificationStateActivity
 * EnterpriseCertificationSuccessActivity
 * DrawCashActivity
 */

public class AuCommitSuccessActivity extends BaseActivity {

    Button btnSure;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_commit);
        ButterKnife.bind(this);
        // The listener is set after ButterKnife.bind, because bind is what fills btnSure; before
        // that, btnSure is null.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // finish only schedules this activity's teardown, so the following finishActivity
                // calls still run within the same click.
                BaseApplication.getInstance().finishActivity("CertificationStateActivity");
                BaseApplication.getInstance().finishActivity("EnterpriseCertificationSuccessActivity");
                BaseApplication.getInstance().finishActivity("DrawCashActivity");
            }
        });
    }
}
