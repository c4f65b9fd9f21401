/*
 * Shows the WeChat link success screen and fades its success panel in when created; the open
 * button closes both this screen and the invite screen.
 */
package com.veltavex.agentmanage.wxrelevance;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;

/**
 * 授权成功页面
 */
public class WxRelevanceSuccessActivity extends BaseActivity {

	ImageButton imageTitleBack;
	TextView textTitleCenter;
	LinearLayout llRelevanceSuccess;
	Button btnOpenInform;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wxrelevance_success);
		ButterKnife.bind(this);
		setupView();
	}

	private void setupView() {
		textTitleCenter.setText("展业猫");

		// Opacity goes from 0 to 1 over 2000 ms, and setFillAfter keeps the panel fully opaque
		// after the animation ends.
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(2000);
		animation.setFillAfter(true);
		llRelevanceSuccess.startAnimation(animation);
	}

	public void onViewClicked(View v) {
		switch (v.getId()) {
			case R.id.image_title_back:
				finish();
				break;
			case R.id.btn_open_inform:
				finish();
				// Also asks BaseApplication to finish the activity named WxInviteActivity, the
				// screen whose bind callback launched this one.
				BaseApplication.getInstance().finishActivity("WxInviteActivity");
				break;
		}
	}
}
