/*
 * Links the user's WeChat account. The open button asks ShareSDK to authorize WeChat and fetch the
 * user's profile. The listener callbacks post message codes through UIHandler, and handleMessage
 * reacts to them on the UI side. On success handleMessage posts the stored unionid to the bind
 * endpoint. bindCallback then routes the server's rtState to the success screen, a message toast
 * or autoLogin.
 */
package com.veltavex.agentmanage.wxrelevance;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.tools.utils.UIHandler;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信授权登陆
 */
public class WxInviteActivity extends BaseActivity implements
		PlatformActionListener, Handler.Callback {

	ImageButton imageTitleBack;
	TextView textTitleCenter;
	Button btnOpenInform;
	Button btnConsider;
	/**
	 * Written in onComplete and read when message 5 is handled, so the value sent to the server is
	 * the one just fetched.
	 */
	private String unionId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wxinvite);
		ButterKnife.bind(this);
		setupView();
	}

	private void setupView() {
		textTitleCenter.setText("展业猫");
	}

	public void onViewClicked(View v) {
		switch (v.getId()) {
			case R.id.image_title_back:
				finish();
				break;
			case R.id.btn_open_inform:
				Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
				if (wechat == null) {
					return;
				}
				// Authorization cannot run without the WeChat client installed, so the user is
				// told and nothing else happens.
				if (!wechat.isClientValid()) {
					Toast.makeText(this, "微信未安装,请先安装微信", Toast.LENGTH_LONG).show();
					return;
				}
				// Any existing authorization is removed first, so each tap starts a fresh
				// authorization and profile fetch.
				if (wechat.isAuthValid()) {
					wechat.removeAccount(true);
				}
				authorizeWechat(wechat, false);
				break;
			case R.id.btn_consider:
				finish();
				break;
		}
	}

	private void authorizeWechat(Platform plat, Boolean isSSO) {
		// Registers this activity to receive onComplete, onError and onCancel for the platform.
		plat.setPlatformActionListener(this);
		// true不使用SSO授权，false使用SSO授权
		plat.SSOSetting(isSSO);
		// 获取用户资料
		plat.showUser(null);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// Results reach the UI through UIHandler and handleMessage. 5 is sent only when a
		// non-empty unionid is read, 4 on error or missing unionid, 3 on cancel.
		if (action == Platform.ACTION_USER_INFOR) {
			// The unionid is read from the platform's stored data once the profile action
			// completes.
			unionId = platform.getDb().get("unionid");
			Log.e("unionid------", String.valueOf(unionId));
			// A null or empty unionid is reported as an authorization failure.
			if (null != unionId && unionId.length() != 0 ) {
				UIHandler.sendEmptyMessage(5, this);
			} else {
				UIHandler.sendEmptyMessage(4, this);
			}
			
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		// Only the profile action reports to the user, but the stack trace is printed for any
		// action.
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(4, this);
		}
		t.printStackTrace();
	}

	@Override
	public void onCancel(Platform platform, int action) {
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(3, this);
		}
	}

	// 根据微信unionid绑定微信 ----------------------------------
	private void bindWechat(String unionid) {
		Request<String> request = NoHttp.createStringRequest("https://agent.example/crmapi_v30/core/funcs/crma/customer/bindWechat",
				RequestMethod.POST);
		request.add("unionid", unionid);
		// The request id 1 given here is the only id onSucceed handles.
		request(1, request, bindCallback, true, true);
	}

	private HttpCallback<String> bindCallback = new HttpCallback<String>() {

		@Override
		public void onSucceed(int what, Response<String> response) {
			String json = response.get();
			Logger.json(json);
			if (what == 1) {
				try {
					JSONObject jsonObject = new JSONObject(json);
					// optInt returns 0 when rtState is absent, and 0 is the success value, so a
					// reply without rtState opens the success screen.
					int rtState = jsonObject.optInt("rtState");
					String rtMsrg = jsonObject.optString("rtMsrg");
					// A value of 0 opens the success screen, 1 shows the server's message and -1
					// calls autoLogin. Any other value does nothing, and a body that fails to
					// parse only prints its stack trace.
					if (0 == rtState) {
						ActivityLauncher.launch(WxInviteActivity.this, null,
								WxRelevanceSuccessActivity.class);
					} else if (1 == rtState) {
						ToastUtils.show(WxInviteActivity.this, rtMsrg);
					} else if (-1 == rtState) {
						autoLogin(WxInviteActivity.this);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onFailed(int what, Response<String> response) {
			ToastUtils.show(WxInviteActivity.this, "加载失败请稍后再试");
		}
	};

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) { // handler收到消息后，更新UI界面提示用户
			case 3: //取消授权
				Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
				wechat.removeAccount(true);
				Toast.makeText(this, "授权操作已取消", Toast.LENGTH_SHORT).show();
				break;
			case 4:
				Toast.makeText(this, "授权失败,请重新关联", Toast.LENGTH_SHORT).show();
				break;
			case 5:
				Toast.makeText(this, "授权成功，正在关联..", Toast.LENGTH_SHORT).show();
				bindWechat(unionId);
				break;
		}

		// Returning false reports the message as not consumed; each case has already done its
		// work.
		return false;
	}
}
