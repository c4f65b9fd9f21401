/*
 * Shows one reward's detail breakdown. onCreate binds the views, reads the agent id and date from
 * the intent, and posts them to the server. The response callback parses rtData and writes
 * fourteen values into the text views with fixed labels around them. agentId and rewardDate are
 * shared between initViews and requestDetail, so initViews has to run first.
 */
package com.veltavex.agentmanage.mypolicy.myaward;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AwardDetailActivity extends BaseActivity  {


	TextView textTitleCenter;
	ImageButton imageTitleBack;
	TextView textRewardAmt;
	TextView textTradeRewardAmt;
	TextView textTradeVipRewardAmt;
	TextView textTkRewardAmt;
	TextView textTradeAmt;
	TextView textTkAmt;
	TextView textTradeVipAmt;
	TextView textTkVipAmt;
	TextView textTradePolicy;
	TextView textTkPolicy;
	TextView textTradeVipPolicy;
	TextView textTradeGdPolicy;
	TextView textTkGdPolicy;
	TextView textTradVipGdPolicy;
	TextView textRewardDate;
	/**
	 * Set in initViews and sent by requestDetail as agentid.
	 */
	private String agentId;
	private String rewardDate;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_awarddetail);
		ButterKnife.bind(this);
		// Order matters: initViews sets agentId and rewardDate before requestDetail reads them.
		initViews();
		requestDetail();
	}

	private void initViews() {
		textTitleCenter.setText("奖励详情");
		agentId = getIntent().getStringExtra("agentid");
		// A missing extra leaves the field null, and it is added to the request as is.
		rewardDate = getIntent().getStringExtra("date");
	}

	//请求奖励详情
	private void requestDetail() {
		Request<String> request = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/hfts/reward/getRewardProfitDetail", RequestMethod.POST);
		request.add("agentid", agentId);
		request.add("date", rewardDate);
		request(1, request, responseListener, true, true);
	}


	/**
	 * Called by the binder for the back image and closes the screen.
	 */
	public void onClick() {
		finish();
	}

	/**
	 * Branches on rtState. optInt gives 0 when rtState is absent, which leads into the detail
	 * parsing.
	 */
	private HttpCallback<String> responseListener = new HttpCallback<String>() {
		@Override
		public void onSucceed(int what, Response<String> response) {
			String result = response.get();
			Logger.json(result);
			try {
				JSONObject jsonObject = new JSONObject(result);
				String rtMsrg = jsonObject.optString("rtMsrg");
				// optString turns an object value into its JSON text, which is parsed again in the
				// rtState 0 branch.
				String rtData = jsonObject.optString("rtData");
				int rtState = jsonObject.optInt("rtState");
				if (rtState == -1) {
					autoLogin(AwardDetailActivity.this);
				} else if (rtState == 0) {
					JSONObject JNrtData = new JSONObject(rtData);
					// optString returns an empty string for a missing key, so an absent field
					// shows only its label. For example, with no tradeAmt the view reads "金额:".
					String tradeAmt = JNrtData.optString("tradeAmt");
					String tradeVipRewardAmt = JNrtData.optString("tradeVipRewardAmt");
					String tradeVipAmt = JNrtData.optString("tradeVipAmt");
					String tkAmt = JNrtData.optString("tkAmt");
					String rewardAmt = JNrtData.optString("rewardAmt");
					String tradeRewardAmt = JNrtData.optString("tradeRewardAmt");
					String tkRewardAmt = JNrtData.optString("tkRewardAmt");
					String tradePolicy = JNrtData.optString("tradePolicy");
					String tradeVipPolicy = JNrtData.optString("tradeVipPolicy");
					String tkVipAmt = JNrtData.optString("tkVipAmt");
					String tkPolicy = JNrtData.optString("tkPolicy");
					String tradeGdPolicy = JNrtData.optString("tradeGdPolicy");
					String tkGdPolicy = JNrtData.optString("tkGdPolicy");
					String tradeVipGdPolicy = JNrtData.optString("tradeVipGdPolicy");
					// The values are shown exactly as the server sent them, with no numeric
					// parsing or rounding.
					textRewardAmt.setText(rewardAmt);
					textTradeRewardAmt.setText(tradeRewardAmt);
					textTradeVipRewardAmt.setText(tradeVipRewardAmt);
					textTkRewardAmt.setText(tkRewardAmt);
					textTradeAmt.setText("金额:" + tradeAmt);
					textTkAmt.setText("秒到笔数" + tkAmt + "笔");
					textTradeVipAmt.setText("金额:" + tradeVipAmt);
					textTkVipAmt.setText("秒到笔数" + tkVipAmt + "笔");
					textTradePolicy.setText("贷记卡:" + tradePolicy + "%");
					textTkPolicy.setText("秒到手续费" + tkPolicy + "元");
					textTradeVipPolicy.setText("贷记卡:" + tradeVipPolicy + "%");
					textTradeGdPolicy.setText("贷记卡:" + tradeGdPolicy + "%");
					textTkGdPolicy.setText("秒到手续费" + tkGdPolicy + "元");
					textTradVipGdPolicy.setText("贷记卡:" + tradeVipGdPolicy + "%");
					// The date comes from the intent, not from the response.
					textRewardDate.setText("奖励时间：" + rewardDate);
				} else {
					ToastUtils.show(rtMsrg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailed(int what, Response<String> response) {
		}
	};

}
