/*
 * Confirmation screen whose only action, btnSure, closes it and asks the application to finish the
 * activity registered as "ChoosePowerActivity".
 */
package com.veltavex.agentmanage.powermanage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;

public class CRCommitSuccessActivity extends BaseActivity {

    Button btnSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crcommitsuccess);
        ButterKnife.bind(this);

        // The listener is set after ButterKnife.bind, since btnSure is null before binding.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                BaseApplication.getInstance().finishActivity("ChoosePowerActivity");
            }
        });
    }
}
