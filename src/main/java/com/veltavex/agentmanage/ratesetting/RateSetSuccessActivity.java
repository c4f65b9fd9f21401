/*
 * Shown after a rate update succeeds. It sets the page titles, and on the right-hand "完成" text it
 * closes itself and the open rate-setting screen. It then may share a merchant sign-up link
 * through WeChat. A link is shared only when the macType the rate page was opened with is
 * non-empty and equals the currentMacType that page sends. The link carries the agent id from
 * shared preferences, a digest computed from that id and the stored app key, and the device code;
 * each supported macType has its own link and title.
 */
package com.veltavex.agentmanage.ratesetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.ShareSdk;
import cn.sharesdk.wechat.friends.Wechat;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;

/**
 * 设置成功后进入此页
 */
public class RateSetSuccessActivity extends BaseActivity {
	/**
	 * These three views are filled by the matching view binder when ButterKnife.bind runs in
	 * onCreate.
	 */
	ImageButton imageTitleBack;
	TextView textTitleCenter;
	TextView textTitleRight;

	//传过来要跳分享
	private String macType;
	//点完成时判断是否是该工具展示的macType
	private  String currentMacType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ratesetsuccess);
		// Binding must follow setContentView so the ids can be found in the layout just set.
		ButterKnife.bind(this);

		textTitleCenter.setText("费率设置成功");
		textTitleRight.setText("完成");
		// getStringExtra gives null for an extra that was not put into the intent.
		macType = getIntent().getStringExtra("macType");
		currentMacType = getIntent().getStringExtra("currentMacType");

	}

	public void onClick(View v) {
		switch (v.getId()) {
			// Back closes only this page and leaves the rate-setting screen open.
			case R.id.image_title_back:
				finish();
				break;
			case R.id.text_title_right:
				// finish does not end this method, so closing the rate-setting screen and sharing
				// still run afterwards.
				finish();
				if (RateSettingActivity.currentActivity != null) {
					RateSettingActivity.currentActivity.finish();
				}
				// Both values must match and macType must be non-empty; for example "14" and "14"
				// share, while a rate page opened with "2" sends "2" and "14" and shares nothing.
				if (currentMacType.equals(macType) && !TextUtils.isEmpty(macType)) {
					shareMerchantLink();
				}

				break;
		}
	}

	private void shareMerchantLink() {
		// Defaults to an empty string, which the check further down turns into a message instead
		// of a share.
		String agentid = (String) SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "");
		String digest = ActivityLauncher.digest(agentid.getBytes(), SharedPrefs.getPref(this, SharedPrefs.appKeyKey,
				"123").toString().getBytes());
		String deviceCode = ActivityLauncher.getDeviceCode(this);

		// These two lines only log links built from the current parameters; they share nothing.
		Logger.d("http://share-a.merchant.example/webpage/funcs/merchant/collectionofalipayone?mactype=2&deviceCode=" +
				deviceCode + "&agentid=" + agentid + "&digest=" + digest);

		Logger.d("http://share-b.merchant.example/webmerchant/core/funcs/crma/merchant/regMerSQBHandCJSKB?mactype=10&deviceCode=" +
				deviceCode + "&agentid=" + agentid + "&digest=" + digest);


		Logger.d("clickMacType=========" + macType);
		// With no agent id nothing is shared and the user is told the id is empty.
		if (!TextUtils.isEmpty(agentid)) {
			// Each branch shares a link whose mactype query value equals the matched macType, with
			// the same deviceCode, agentid and digest, under its own title; a macType not listed
			// shares nothing.
			if (macType.equals("2")) {
				ShareSdk.html5ShowShare(this, Wechat.NAME, false,
						"http://share-a.merchant.example/webpage/funcs/merchant/collectionofalipayone?mactype=2&deviceCode=" +
								deviceCode + "&agentid=" + agentid + "&digest=" + digest,
						"传统POS商户入网申请");
			} else if (macType.equals("8")) {
				ShareSdk.html5ShowShare(this, Wechat.NAME, false,
						"http://share-a.merchant.example/webpage/funcs/merchant/index?mactype=8&deviceCode=" +
								deviceCode + "&agentid=" + agentid + "&digest=" + digest,
						"收款宝商户入网申请");
			} else if (macType.equals("9")) {
				ShareSdk.html5ShowShare(this, Wechat.NAME, false,
						"http://share-a.merchant.example/webpage/funcs/merchant/collectionofalipayone2?mactype=9&deviceCode=" +
								deviceCode + "&agentid=" + agentid + "&digest=" + digest,
						"智能POS商户入网申请");
			} else if (macType.equals("10")) {
				ShareSdk.html5ShowShare(this, Wechat.NAME, false,
						"http://share-b.merchant.example/webmerchant/core/funcs/crma/merchant/regMerSQBHandCJSKB?mactype=10&deviceCode=" +
								deviceCode + "&agentid=" + agentid + "&digest=" + digest,
						"收钱宝盒商户入网申请");
			} else if (macType.equals("11")) {
				ShareSdk.html5ShowShare(this, Wechat.NAME, false,
						"http://share-b.merchant.example/webmerchant/core/funcs/crma/merchant/regMerSQBHandCJSKB?mactype=11&deviceCode=" +
								deviceCode + "&agentid=" + agentid + "&digest=" + digest,
						"超级收款宝商户入网申请");
			} else if (macType.equals("15")) {
				ShareSdk.html5ShowShare(this, Wechat.NAME, false,
						"http://share-b.merchant.example/webpage/funcs/merchant/collectionofalipayone?mactype=15&deviceCode=" +
								deviceCode + "&agentid=" + agentid + "&digest=" + digest,
						"传统POS活动版商户入网申请");
			} else if (macType.equals("14")) {
				ShareSdk.html5ShowShare(this, Wechat.NAME, false,
						"http://share-b.merchant.example/webpage/funcs/merchant/collectionofalipayone?mactype=14&deviceCode=" +
								deviceCode + "&agentid=" + agentid + "&digest=" + digest,
						"超级收款宝QM90商户入网申请");
			} else if (macType.equals("16")) {
				ShareSdk.html5ShowShare(this, Wechat.NAME, false,
						"http://share-b.merchant.example/webpage/funcs/merchant/collectionofalipayone?mactype=16&deviceCode=" +
								deviceCode + "&agentid=" + agentid + "&digest=" + digest,
						"电签扫码POS商户入网申请");
			}
		} else {
			ToastUtils.show(this, "代理商id为空");
		}
	}
}
