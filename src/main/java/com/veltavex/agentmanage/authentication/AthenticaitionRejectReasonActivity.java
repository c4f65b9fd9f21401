/*
 * Shows why a submission was rejected, using the 'reason' intent extra, and lets the user either
 * go to EnterpriseAuthenticationActivity with isReject set to true or leave. The static activity
 * field publishes the live instance so AuthenticationSuccessActivity can finish it; initViews sets
 * it, and onDestroy clears it only while it still points to this instance.
 */
package com.veltavex.agentmanage.authentication;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.StatusBarUtils;

public class AthenticaitionRejectReasonActivity extends BaseActivity {

    ImageButton imageTitleBack;

    TextView textTitleCenter;
    TextView textTitleRight;
    TextView textReason;

    Button butGomodify;

	Toolbar toolbar;

    /**
     * Tracks one instance at a time; a newer instance overwrites it in initViews.
     */
    public static Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rejectreason);
		// Must run after setContentView so the views exist, and before initViews uses them.
		ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this,false);
        StatusBarUtils.fitToolbar(this, toolbar);//参数为头部布局！！
		initViews();
	}

	@Override
	protected void onDestroy() {
		// The identity check keeps a newer instance's reference when an older one is destroyed
		// later.
		if (activity == this) {
			activity = null;
		}
		super.onDestroy();
	}
    private void initViews() {
    	activity = this;
        textTitleCenter.setText("驳回原因");
        // Requires the launching intent to carry extras; a missing 'reason' key gives a null
        // string.
        String reason =getIntent().getExtras().getString("reason");
        textReason.setText(reason);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_gomodify://完善信息
            	Bundle bundle =new Bundle();
            	bundle.putBoolean("isReject", true);
                ActivityLauncher.launch(this,bundle, EnterpriseAuthenticationActivity.class);
                break;

            case R.id.image_title_back:
                finish();
                break;
        }
    }
}
