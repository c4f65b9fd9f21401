/*
 * Shows an agent's acquisition home screen and routes taps on its entries through account checks
 * before opening the matching screen or share flow. onCreateView inflates and binds once, and
 * initViewState shows or hides sections from cached preferences. Each onResume refreshes the
 * unread badge and reloads the customer profile, which fills the Credentials object and the
 * realAuth, contractStatus and idCardPhotoFlag flags. Most entry taps store clickedViewId and go
 * through handleEntryClick; if the gate passes, dispatchClickAction acts on the stored id. Two
 * entries first ask for customer info and then open a registration page or a device-type popup,
 * whose choice sets macType and asks for the agent policy. A single responseListener handles every
 * reply and tells them apart by the what code, reading the shared actionType, macType and
 * sharePopup fields.
 */
package com.veltavex.agentmanage.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.ShareSdk;
import cn.sharesdk.wechat.friends.Wechat;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.WebViewJinJianNewActivity;
import com.veltavex.agentmanage.attestation.AgreementActivity;
import com.veltavex.agentmanage.attestation.CertificationPhotosActivity;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.carddebitmarket.ShareToOthersActivity;
import com.veltavex.agentmanage.message.MessageActivityNew;
import com.veltavex.agentmanage.openmacprogress.OpenMacProgressActivity;
import com.veltavex.agentmanage.ratesetting.RateSettingActivity;
import com.veltavex.agentmanage.zhanye.KaoLaShareDownloadLinkActivity;
import com.veltavex.agentmanage.zhanye.LightningTreShareActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import app.agent.callback.PopupWindowListener;

import app.common.util.ActivityLauncher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * The view fields below are filled by ButterKnife.bind in onCreateView and are null before that
 * call.
 */
public class AcquisitionFragment extends BaseFragment
{

	@BindView(R.id.iv_message)
	ImageView ivMessage;
	@BindView(R.id.title_rl)
	RelativeLayout titleRl;
	@BindView(R.id.tv_kaola_share)
	TextView tvKaolaShare;
	@BindView(R.id.tv_lkl_into_a)
	TextView tvLklIntoA;
	@BindView(R.id.tv_lkl_share)
	TextView tvLklShare;
	@BindView(R.id.rl_query)
	RelativeLayout rlQuery;
	@BindView(R.id.tv_invitation_to_register)
	TextView tvInvitationToRegister;
	@BindView(R.id.tv_recommend)
	TextView tvRecommend;

	@BindView(R.id.rl_huifu)
	RelativeLayout rlHuifu;
	@BindView(R.id.iv_customer_hotline)
	ImageView ivCustomerHotline;
	@BindView(R.id.rl_sk)
	RelativeLayout rlSk;

	/**
	 * Cached so the layout is inflated and bound only once per fragment instance.
	 */
	private View rootView;

	/**
	 * Set in onAttach, so any host other than MainActivity fails with a ClassCastException there.
	 */
	MainActivity activity;
	private QBadgeView badgeView;
	private String huifuFlag;
	/**
	 * Starts from the saved preference and is replaced by each successful profile load (what 2),
	 * which also saves it. handleEntryClick treats any value other than "1", "2" or "3", including
	 * the empty default, as data not loaded.
	 */
	private String contractStatus;
	/**
	 * "1" opens merchant registration and "2" opens the share popup. It is set just before
	 * requestCustomerInfo and read when the what 1 reply or failure arrives.
	 */
	private String actionType;

	/**
	 * These profile values stay null until the first successful what 2 reply. A null realAuth does
	 * not equal "N", so the gate moves on to the contract check.
	 */
	private String mobileVerifyFlag;
	private String idCardPhotoFlag;
	private String agentId;
	/**
	 * Built once in initViewState from agentId and the app key preference, and used in the
	 * invitation link.
	 */
	private String digest;
	private String zsMobile;
	private String agentGrade;
	private String isCert;
	private Credentials credentials;
	/**
	 * The most recently created popup; the policy reply dismisses it before sharing or opening
	 * rate settings.
	 */
	private PopupWindow sharePopup;
	/**
	 * Set by a popup row just before requestAgentPolicy; the policy reply and shareMerchantLink
	 * both read it.
	 */
	private String macType;
	private String realAuth;

	/**
	 * Zero until the first gated tap, and dispatchClickAction has no case for zero.
	 */
	private int clickedViewId = 0;
	/**
	 * Empty until a profile load supplies it; it is passed to the certification photos screen.
	 */
	private String accountName = "";
	/**
	 * The first onResume shows a loading indicator, and later ones reload quietly so that
	 * returning to the screen is not blocked.
	 */
	private boolean dataRequested = false;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Only the first call inflates, binds and runs initViewState; later calls return the same
		// tree.
		if (rootView == null)
		{
			rootView = inflater.inflate(R.layout.fragment_acquisition, container, false);
			ButterKnife.bind(this, rootView);
			//状态栏工具类
			StatusBarUtils.initStatusBar(activity);
			StatusBarUtils.fitToolbar(activity, titleRl);
			// Must come after bind because it changes the visibility of bound views.
			initViewState();
		}
		return rootView;
	}

	private void initViewState()
	{

		// Reads only local preferences, so the visibility rules reflect whatever the last profile
		// load or login saved.
		agentGrade = (String) SharedPrefs.getPref(activity, SharedPrefs.agentGradeKey, "-1");
		String ishidesk = (String) SharedPrefs.getPref(activity, SharedPrefs.isHideDeskKey, "0");
		Log.e("UpdateManager", "ishidesk--2---" + ishidesk);
		huifuFlag = (String) SharedPrefs.getPref(activity, SharedPrefs.huifuMaxTypeKey, "N");
		// getPref returns an Object, so toString turns the stored id into text for the digest
		// below.
		agentId = SharedPrefs.getPref(activity, SharedPrefs.agentIdKey, "").toString();
		contractStatus = (String) SharedPrefs.getPref(activity, SharedPrefs.contractStatusKey, "");
		digest = ActivityLauncher.digest(agentId.getBytes(),
			SharedPrefs.getPref(activity, SharedPrefs.appKeyKey, "123").toString().getBytes());
		if ("Y".equals(huifuFlag))
		{
			rlHuifu.setVisibility(View.VISIBLE);
		}
		else
		{
			rlHuifu.setVisibility(View.GONE);
		}
		// Grades 0, 1 and 2 show the hotline icon; the "-1" default, used when no grade is saved,
		// hides it.
		if ("0".equals(agentGrade) || "1".equals(agentGrade) || "2".equals(agentGrade))
		{
			ivCustomerHotline.setVisibility(View.VISIBLE);
		}
		else
		{
			ivCustomerHotline.setVisibility(View.GONE);
		}
		// Only "0" hides rlSk, and any other saved value shows it.
		if ("0".equals(ishidesk))
		{
			rlSk.setVisibility(View.GONE);
		}
		else
		{
			rlSk.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// Kept for preference reads, navigation and window changes, all of which need the host's
		// context.
		activity = (MainActivity) context;
	}

	@OnClick({R.id.iv_message, R.id.tv_kaola_share, R.id.tv_lkl_into_a, R.id.tv_lkl_share, R.id.rl_query, R.id.tv_invitation_to_register, R
		.id.tv_recommend, R.id.iv_customer_hotline, R.id.tv_ysf_register})
	public void onViewClicked(View view)
	{
		// The message and hotline icons act at once. The other seven ids record clickedViewId
		// first, so dispatchClickAction still knows which entry was tapped after handleEntryClick
		// passes.
		switch (view.getId())
		{
			case R.id.iv_message:
				ActivityLauncher.launch(activity, null, MessageActivityNew.class);
				break;
			case R.id.tv_kaola_share:
				clickedViewId = R.id.tv_kaola_share;
				handleEntryClick();
				break;
			case R.id.tv_lkl_into_a:
				clickedViewId = R.id.tv_lkl_into_a;
				handleEntryClick();
				break;
			case R.id.tv_lkl_share:
				clickedViewId = R.id.tv_lkl_share;
				handleEntryClick();
				break;
			case R.id.rl_query:
				clickedViewId = R.id.rl_query;
				handleEntryClick();

				break;
			case R.id.tv_invitation_to_register:
				clickedViewId = R.id.tv_invitation_to_register;
				handleEntryClick();
				break;
			case R.id.tv_recommend:
				clickedViewId = R.id.tv_recommend;
				handleEntryClick();
				break;
			case R.id.iv_customer_hotline:
				openHelpCenter();
				break;
			case R.id.tv_ysf_register:
				clickedViewId = R.id.tv_ysf_register;
				handleEntryClick();
				break;
		}
	}

	/*帮助中心*/
	private void openHelpCenter()
	{
		// Re-read from preferences instead of using the fields, so the link uses the latest saved
		// id and grade.
		String agentId = SharedPrefs.getPref(activity, SharedPrefs.agentIdKey, "").toString();
		String agentGrade = (String) SharedPrefs.getPref(activity, SharedPrefs.agentGradeKey, "-1");
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("title", "帮助中心");
		// Values are joined into the query without encoding.
		intent.putExtra("url", "https://help.payportal.example/helpCenter/index.html?platform=ZYM&fromSource=APP&agentId=" + agentId + "&level=" +
			agentGrade);
		startActivity(intent);
	}


	/**
	 * contractStatus
	 * 1--未签署,
	 * 2--签署中,
	 * 3--已签署
	 */
	public void handleEntryClick()
	{
		// Checks run in this order: realAuth "N" always leads to the agreement. Otherwise contract
		// "3" with idCardPhotoFlag "N" opens the photo upload, contract "3" with any other flag
		// dispatches the tap, "2" shows a signing notice and "1" opens the agreement. For example,
		// realAuth "Y", contract "3" and flag "Y" dispatch, while contract "" after a failed load
		// shows the network message.
		if ("N".equals(realAuth))
		{
			openAgreement();
		}
		else
		{
			if ("3".equals(contractStatus))
			{
				if ("N".equals(idCardPhotoFlag))
				{
					Bundle bundle = new Bundle();
					bundle.putString("accountName", accountName);
					ActivityLauncher.launch(activity, bundle, CertificationPhotosActivity.class);
				}
				else
				{
					//分发点击事件
					dispatchClickAction();
				}
			}
			else if ("2".equals(contractStatus))
			{
				ToastUtils.show("协议签署中...");
			}
			else if ("1".equals(contractStatus))
			{
				openAgreement();
			}
			else
			{
				ToastUtils.show(activity, "请检查网络连接,重新获取数据");
			}

		}
	}

	private void openAgreement()
	{
		// Passes whatever profile data is loaded, which may still be null before the first
		// successful what 2 reply.
		Bundle bundle = new Bundle();
		bundle.putString("zsMobile", zsMobile);
		bundle.putString("mobileVerifyFlag", mobileVerifyFlag);
		bundle.putSerializable("credentials", credentials);
		ActivityLauncher.launch(activity, bundle, AgreementActivity.class);
	}

	/**
	 * 分发所有需要可用的的点击事件
	 */
	private void dispatchClickAction()
	{
		// Acts on the id saved by onViewClicked; ids without a case do nothing.
		switch (clickedViewId)
		{
			case R.id.tv_kaola_share:
				ActivityLauncher.launch(activity, null, KaoLaShareDownloadLinkActivity.class);
				break;
			case R.id.tv_lkl_into_a:
				// Request code 1 matches the code onRequestPermissionsResult forwards. When the
				// check returns false, a snackbar offers the app settings screen and no request is
				// sent.
				if (PermissionUtils.checkPermission(activity, Manifest.permission.READ_PHONE_STATE, 1))
				{
					// Must be set before the request because the what 1 reply and failure handlers
					// read it.
					actionType = "1";
					requestCustomerInfo();
				}
				else
				{
					showSettingsSnackbar(R.string.no_permission_PHONE_STATE);
				}
				break;
			case R.id.tv_lkl_share:
				if (PermissionUtils.checkPermission(activity, Manifest.permission.READ_PHONE_STATE, 1))
				{
					actionType = "2";
					requestCustomerInfo();
				}
				else
				{
					showSettingsSnackbar(R.string.no_permission_PHONE_STATE);
				}
				break;
			case R.id.rl_query:
				Intent entrustActivity = new Intent(activity, OpenMacProgressActivity.class);
				startActivity(entrustActivity);
				break;
			case R.id.tv_invitation_to_register:
				Intent popCanActivity = new Intent(activity, LightningTreShareActivity.class);
				popCanActivity.putExtra("title", "闪电宝");
				// Uses the digest computed in initViewState, while openMerchantRegister computes a
				// fresh one.
				popCanActivity.putExtra("url", "https://wx.payportal.example/webpage/funcs/hfma/product/blitzsharepage?agentid=" + agentId + "&digest=" + digest);
				startActivity(popCanActivity);
				break;
			case R.id.tv_recommend:
				Intent shareIntent = new Intent(activity, ShareToOthersActivity.class);
				shareIntent.putExtra("title", "申卡超市");
				shareIntent.putExtra("url", "https://pub.payportal.example/webpage/funcs/fise/creditcard/sharepage");
				startActivity(shareIntent);
				break;
			case R.id.tv_ysf_register:
				// zsMobile comes from the profile load; if it is still null, string concatenation
				// writes "null" into the link.
				String agentid = SharedPrefs.getPref(activity, SharedPrefs.agentIdKey, "").toString();
				Intent ysfIntent = new Intent(activity, WebViewActivity.class);
				ysfIntent.putExtra("url", "https://help.payportal.example/zymysf/activityPage.html?agentid=" + agentid + "&mobile=" + zsMobile + "&devicetype" +
					"=Android");
				ysfIntent.putExtra("title", "");
				startActivity(ysfIntent);
				break;
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// 更新未读消息
		int num = (int) SharedPrefs.getPref(activity, SharedPrefs.dotNumKey, 0);
		// Built once and rebound on every resume so the number stays current.
		if (badgeView == null)
		{
			badgeView = new QBadgeView(activity);
		}
		badgeView.bindTarget(ivMessage).setBadgeNumber(num);
		badgeView.setGravityOffset(0.0F, 0.0F, true);
		badgeView.setBadgePadding(4.0F, true);
		// 用户信息
		if (dataRequested)
		{
			fetchCustomerInfo(true, false);
		}
		else
		{
			fetchCustomerInfo(false, true);
			dataRequested = true;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only code 1, the phone-state request made in dispatchClickAction, is forwarded.
		if (requestCode == 1)
		{
			PermissionUtils.handlePermissionResult(activity, Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
		}
	}

	private void showSettingsSnackbar(int res)
	{
		// Anchored to the activity's content view, so it shows even though the fragment owns no
		// coordinator layout.
		Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
		snackbar.setAction(R.string.btn_setting, new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Opens this app's details page in system settings, where the user can grant the
				// permission by hand.
				Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity
					.getPackageName()));
				startActivity(intent);
			}
		});
		snackbar.show();
	}


	private void requestCustomerInfo()
	{
		//查询商户信息，判断是否可进件
		Request<String> request;
		// what 1 sends no parameters and passes true for the two flags that fetchCustomerInfo
		// names cancancel and isloading.
		request = NoHttp.createStringRequest("https://api.agentgateway.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfo", RequestMethod.POST);
		request(1, request, responseListener, true, true);
	}

	private void fetchCustomerInfo(boolean cancancel, boolean isloading)
	{
		Request<String> request;
		request = NoHttp.createStringRequest("https://api.agentgateway.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfo", RequestMethod.POST);
		// what 2 reaches the same endpoint as what 1 but adds issecret "0"; its reply fills the
		// profile fields.
		request.add("issecret", "0");
		request(2, request, responseListener, cancancel, isloading);
	}

	private void requestAgentPolicy(String macType)
	{
		//查询代理商政策，判断是否可进件
		Request<String> request;
		request = NoHttp.createStringRequest("https://api.agentgateway.example/crmapi_v30/core/funcs/crma/agentpolicy/getAgentPolicyInfo", RequestMethod.POST);
		// what 3 sends the chosen device type; the reply decides between sharing and rate
		// settings.
		request.add("mactype", macType);
		request(3, request, responseListener, true, true);
	}

	/**
	 * Shared by every request; the what code passed with each one picks the branch. Most branches
	 * read rtState the same way: -1 triggers auto-login, 0 means success and other values show
	 * rtMsrg.
	 */
	private HttpCallback<String> responseListener = new HttpCallback<String>()
	{

		@Override
		public void onSucceed(int what, Response<String> response)
		{
			String result = response.get();
			Logger.json(result);
			switch (what)
			{
				case 1:
					try
					{
						JSONObject jsonInfo = new JSONObject(result);
						// optInt gives 0 when rtState is missing, so a reply without it is handled
						// as success.
						int rtState = jsonInfo.optInt("rtState");
						String rtMsrg = jsonInfo.optString("rtMsrg");

						if (rtState == -1)
						{
							new MainActivity().autoLogin(activity);
						}
						else if (rtState == 0)
						{
							String rtData = jsonInfo.optString("rtData");
							JSONObject jsonData = new JSONObject(rtData);
							String noEntry = jsonData.optString("noEntry");
							// Only "1" blocks the action; an empty or missing noEntry lets it go
							// ahead.
							if (noEntry.equals("1"))
							{
								ToastUtils.show(activity, "进件功能已关闭，如有疑问，请联系上级代理商");
							}
							else
							{
								if (actionType.equals("1"))
								{
									openMerchantRegister();
								}
								else if (actionType.equals("2"))
								{
									showShareDialog();
								}
							}
						}
						else
						{
							// For any other state the message is shown and the chosen action still
							// runs. Only rtState -1 or noEntry "1" stops it.
							ToastUtils.show(activity, rtMsrg);
							if (actionType.equals("1"))
							{
								openMerchantRegister();
							}
							else if (actionType.equals("2"))
							{
								showShareDialog();
							}
						}

					}
					catch (JSONException e)
					{
						// A reply that fails to parse also continues with the chosen action.
						e.printStackTrace();
						if (actionType.equals("1"))
						{
							openMerchantRegister();
						}
						else if (actionType.equals("2"))
						{
							showShareDialog();
						}
					}
					break;
				case 2:
					try
					{
						JSONObject json = new JSONObject(result);
						String rtMsrg = json.optString("rtMsrg");
						int rtState = json.optInt("rtState");
						if (rtState == 0)
						{
							String rtData = json.optString("rtData");
							// An empty rtData leaves every earlier profile value in place.
							if (rtData != null && rtData.length() > 0)
							{
								JSONObject object = new JSONObject(rtData);
								// A fresh Credentials replaces the old one, so a field missing
								// from this reply becomes an empty string rather than keeping its
								// old value.
								credentials = new Credentials();
								credentials.setAgentId(object.optString("agentId"));
								credentials.setAgentType(object.optString("agentType"));
								accountName = object.optString("accountName");
								credentials.setAccountName(accountName);
								mobileVerifyFlag = object.optString("mobileVerifyFlag");
								idCardPhotoFlag = object.optString("idCardPhotoFlag");
								isCert = object.optString("isCert");
								credentials.setIsCert(isCert);
								zsMobile = object.optString("zsMobile");
								credentials.setZsMobile(zsMobile);
								credentials.setImageSettle(object.optString("imageSettle"));
								credentials.setImageSqwt(object.optString("imageSqwt"));
								credentials.setBank(object.optString("bank"));
								credentials.setBankId(object.optString("bankId"));
								credentials.setBankCode(object.optString("bankCode"));
								credentials.setImageTax(object.optString("imageTax"));
								credentials.setAccountNature(object.optString("accountNature"));
								credentials.setAccountNo(object.optString("accountNo"));
								credentials.setCorpIdCardBack(object.optString("corpIdCardBack"));
								credentials.setCorporation(object.optString("corporation"));
								String companyStatus = object.optString("companyStatus");
								credentials.setCompanyStatus(companyStatus);
								String isEnt = object.optString("isEnt");
								credentials.setIsEnt(isEnt);
								credentials.setCorpIdCardFront(object.optString("corpIdCardFront"));
								credentials.setAgentName(object.optString("agentName"));
								credentials.setTelephone(object.optString("telephone"));
								credentials.setImgPrefix(object.optString("imgPrefix"));
								credentials.setUserName(object.optString("userName"));
								credentials.setImageLicence(object.optString("imageLicence"));
								credentials.setImageOpenAccount(object.optString("imageOpenAccount"));
								credentials.setCorpTypeDesc(object.optString("corpTypeDesc"));
								credentials.setCompanyReason(object.optString("companyReason"));
								String auditStatus = object.optString("auditStatus");
								credentials.setAuditStatus(auditStatus);
								String huifuMaxType = object.optString("huifuMaxType");
								// Saved for initViewState, which uses it to show or hide rlHuifu;
								// that method runs once per fragment instance.
								SharedPrefs.putPref(activity, SharedPrefs.huifuMaxTypeKey, huifuMaxType);
								String auditId = object.optString("auditId");
								credentials.setAuditId(auditId);
								credentials.setLicence(object.optString("licence"));
								// Updates both the field used by handleEntryClick and the saved
								// copy used the next time initViewState runs.
								contractStatus = object.optString("contractStatus");
								SharedPrefs.putPref(activity, SharedPrefs.contractStatusKey, contractStatus);
								credentials.setContractStatus(contractStatus);
								credentials.setCorporationId(object.optString("corporationId"));
								credentials.setAgentCompName(object.optString("agentCompName"));
								credentials.setAuditStatusDesc(object.optString("auditStatusDesc"));
								credentials.setParentName(object.optString("parentName"));
								realAuth = object.optString("realAuth");//是否实名认证
								credentials.setRealAuth(realAuth);
								credentials.setTaxType(object.optString("taxType"));
								credentials.setCompanyImproveStatus(object.optString("companyImproveStatus"));

							}

						}
						else if (rtState == -1)
						{
							new MainActivity().autoLogin(activity);
						}
						else
						{
							ToastUtils.show(activity, rtMsrg);
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
					break;
				case 3:
					try
					{
						JSONObject jsonObject = new JSONObject(result);
						String rtMsrg = jsonObject.optString("rtMsrg");
						int rtState = jsonObject.optInt("rtState");
						if (rtState == -1)
						{
							new MainActivity().autoLogin(activity);
						}
						else if (rtState == 0)
						{
							// The list is read from listData, not rtData. An empty array goes
							// straight to rate settings.
							String rtData = jsonObject.optString("listData");
							JSONArray jsonArray = new JSONArray(rtData);
							if (jsonArray.length() == 0)
							{
								//如果返回的是空 没有 利润相关的设置, 需要设置利润
								Intent rateSettingActivity = new Intent(activity, RateSettingActivity.class);
								rateSettingActivity.putExtra("macType", macType);
								startActivity(rateSettingActivity);
							}
							// Each entry is handled separately. For a one-entry list with
							// isLowPolicy "0" the popup closes and the link is shared; any other
							// value closes the popup and opens rate settings for macType. The
							// share runs only while sharePopup is non-null.
							for (int i = 0; i < jsonArray.length(); i++)
							{
								JSONObject data = jsonArray.getJSONObject(i);
								String isLowPolicy = data.optString("isLowPolicy");
								if (isLowPolicy.equals("0"))
								{
									if (sharePopup != null)
									{
										sharePopup.dismiss();
										shareMerchantLink();
									}
								}
								else
								{
									if (sharePopup != null)
									{
										sharePopup.dismiss();
									}
									Intent rateSettingActivity = new Intent(activity, RateSettingActivity.class);
									rateSettingActivity.putExtra("macType", macType);
									startActivity(rateSettingActivity);
								}
							}
						}
						else
						{
							ToastUtils.show(activity, rtMsrg);
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
					break;

				case 4:
					try
					{
						JSONObject jsonObject = new JSONObject(result);
						String rtMsrg = jsonObject.optString("rtMsrg");
						int rtState = jsonObject.optInt("rtState");
						if (rtState == -1)
						{
							new MainActivity().autoLogin(activity);
						}
						else if (rtState == 0)
						{
							// On success the popup is closed and the link for the current macType
							// is shared.
							if (sharePopup != null)
							{
								sharePopup.dismiss();
								shareMerchantLink();
							}

						}
						else
						{
							ToastUtils.show(activity, rtMsrg);
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace();
					}
					break;
			}

		}

		@Override
		public void onFailed(int what, Response<String> response)
		{
			switch (what)
			{
				case 1:
					// Only a failed what 1 request is handled, and it still opens the chosen
					// screen; failures of other requests do nothing here.
					if (actionType.equals("1"))
					{
						openMerchantRegister();
					}
					else if (actionType.equals("2"))
					{
						showShareDialog();
					}
					break;
			}

		}

	};

	/**
	 * 打开商户注册
	 */
	private void openMerchantRegister()
	{
		// Local copies shadow the fields, so the id and digest are read fresh from preferences on
		// each call.
		String agentId = SharedPrefs.getPref(activity, SharedPrefs.agentIdKey, "").toString();
		String digest = ActivityLauncher.digest(agentId.getBytes(), SharedPrefs.getPref(activity, SharedPrefs.appKeyKey, "123").toString().getBytes());
		String deviceCode = ActivityLauncher.getDeviceCode(activity);
		Intent lklIntoA = new Intent(activity, WebViewJinJianNewActivity.class);
		lklIntoA.putExtra("title", "拉卡拉进件");
		lklIntoA.putExtra("url", "https://tg.payportal.example/webmerchant/core/funcs/crma/merchant/regMerchant?agentid=" + agentId + "&digest=" + digest + "&deviceCode=" +
			deviceCode);
		startActivity(lklIntoA);

	}

	// 分享商户入网申请链接
	private void shareMerchantLink()
	{

		// getPref's result is cast to String here, while other methods use toString.
		String agentid = (String) SharedPrefs.getPref(activity, SharedPrefs.agentIdKey, "");
		String digest = ActivityLauncher.digest(agentid.getBytes(),
			SharedPrefs.getPref(activity, SharedPrefs.appKeyKey, "123").toString().getBytes());
		String deviceCode = ActivityLauncher.getDeviceCode(activity);
		Logger.d("https://wx.payportal.example/webpage/funcs/merchant/collectionofalipayone?mactype=2&deviceCode=" + deviceCode + "&agentid=" + agentid +
			"&digest=" + digest);
		Logger.json("https://tg.payportal.example/webmerchant/core/funcs/crma/merchant/regMerSQBHandCJSKB?mactype=10&deviceCode=" + deviceCode + "&agentid=" +
			agentid + "&digest=" + digest);
		Logger.json("clickMacType=========" + macType);
		// With an empty agent id nothing is shared and a toast reports the missing id.
		if (!TextUtils.isEmpty(agentid))
		{
			// Each of the eight listed device types shares its own link and title through ShareSdk
			// with Wechat.NAME, for example "10" shares the mactype=10 link. Any other macType
			// shares nothing.
			if (macType.equals("2"))
			{
				// 传统POS
				ShareSdk.html5ShowShare(activity, Wechat.NAME, false,
					"https://wx.payportal.example/webpage/funcs/merchant/collectionofalipayone?mactype=2&deviceCode=" + deviceCode + "&agentid=" +
						agentid + "&digest=" + digest, "传统POS商户入网申请");
			}
			else if (macType.equals("8"))
			{
				// 收款宝
				ShareSdk.html5ShowShare(activity, Wechat.NAME, false,
					"https://wx.payportal.example/webpage/funcs/merchant/index?mactype=8&deviceCode=" + deviceCode + "&agentid=" +
						agentid + "&digest=" + digest, "收款宝商户入网申请");
			}
			else if (macType.equals("9"))
			{
				// 智能POS
				ShareSdk.html5ShowShare(activity, Wechat.NAME, false,
					"https://wx.payportal.example/webpage/funcs/merchant/collectionofalipayone2?mactype=9&deviceCode=" + deviceCode + "&agentid=" +
						agentid + "&digest=" + digest, "智能POS商户入网申请");
			}
			else if (macType.equals("10"))
			{
				// 收钱宝
				ShareSdk.html5ShowShare(activity, Wechat.NAME, false,
					"https://tg.payportal.example/webmerchant/core/funcs/crma/merchant/regMerSQBHandCJSKB?mactype=10&deviceCode=" + deviceCode + "&agentid=" +
						agentid + "&digest=" + digest, "收钱宝盒商户入网申请");
			}
			else if (macType.equals("11"))
			{
				// 超级收款宝
				ShareSdk.html5ShowShare(activity, Wechat.NAME, false,
					"https://tg.payportal.example/webmerchant/core/funcs/crma/merchant/regMerSQBHandCJSKB?mactype=11&deviceCode=" + deviceCode + "&agentid=" +
						agentid + "&digest=" + digest, "超级收款宝商户入网申请");
			}
			else if (macType.equals("14"))
			{
				// 超级收款宝QM90
				ShareSdk.html5ShowShare(activity, Wechat.NAME, false,
					"https://tg.payportal.example/webpage/funcs/merchant/collectionofalipayone?mactype=14&deviceCode=" + deviceCode + "&agentid=" +
						agentid + "&digest=" + digest, "超级收款宝QM90商户入网申请");
			}
			else if (macType.equals("15"))
			{
				// 传统POS活动版
				ShareSdk.html5ShowShare(activity, Wechat.NAME, false,
					"https://tg.payportal.example/webpage/funcs/merchant/collectionofalipayone?mactype=15&deviceCode=" + deviceCode
						+ "&agentid=" + agentid + "&digest=" + digest, "传统POS活动版商户入网申请");
			}
			else if (macType.equals("16"))
			{
				// 电签扫码POS
				ShareSdk.html5ShowShare(activity, Wechat.NAME, false,
					"https://tg.payportal.example/webpage/funcs/merchant/collectionofalipayone?mactype=16&deviceCode=" + deviceCode
						+ "&agentid=" + agentid + "&digest=" + digest, "电签扫码POS商户入网申请");
			}
		}
		else
		{
			ToastUtils.show(activity, "代理商id为空");
		}
	}

	/**
	 * 分享弹出框
	 */
	private void showShareDialog()
	{
		// A new popup is built on every call and replaces the field, so the policy reply always
		// closes the newest one.
		final View view = LayoutInflater.from(activity).inflate(R.layout.share_dialog, null);
		sharePopup = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		sharePopup.setFocusable(true);
		// Focusable and outside-touchable, together with a background drawable, let a tap outside
		// or the back key close the popup.
		sharePopup.setOutsideTouchable(true);
		sharePopup.setBackgroundDrawable(new BitmapDrawable());
		sharePopup.setAnimationStyle(R.style.mypopwindow_anim_style);
		sharePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);

		// The screen dims to 0.4 while the popup is open, and the dismiss listener restores full
		// opacity however the popup closes.
		setWindowAlpha(0.4f);
		sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener()
		{
			@Override
			public void onDismiss()
			{
				setWindowAlpha(1f);
			}
		});
		TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
		tv_cancle.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				sharePopup.dismiss();
			}
		});

		ImageView ivImgActivityVersion = (ImageView) view.findViewById(R.id.iv_img_activity_version);
		ImageView ivImgElectricityToSign = (ImageView) view.findViewById(R.id.iv_img_electricity_to_sign);
		ImageView ivImgCtpos = (ImageView) view.findViewById(R.id.iv_img_ctpos);
		ImageView ivImgZnpos = (ImageView) view.findViewById(R.id.iv_img_znpos);
		ImageView ivImgSuperSkb = (ImageView) view.findViewById(R.id.iv_img_super_skb);
		ImageView ivImgCollectMoneyBox = (ImageView) view.findViewById(R.id.iv_img_collect_money_box);
		ImageView ivImgQm90 = (ImageView) view.findViewById(R.id.iv_img_qm90);
		ImageView ivImgSkb = (ImageView) view.findViewById(R.id.iv_img_skb);


		// Icons are fetched over the network on each opening, one per row.
		new ImageLoader2(activity).loadImage("http://static.payportal.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", ivImgSkb);
		new ImageLoader2(activity).loadImage("http://static.payportal.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", ivImgCtpos);
		new ImageLoader2(activity).loadImage("http://static.payportal.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", ivImgZnpos);
		new ImageLoader2(activity).loadImage("http://static.payportal.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", ivImgSuperSkb);
		new ImageLoader2(activity).loadImage("http://static.payportal.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", ivImgCollectMoneyBox);
		new ImageLoader2(activity).loadImage("http://static.payportal.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", ivImgQm90);
		new ImageLoader2(activity).loadImage("http://static.payportal.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", ivImgActivityVersion);
		new ImageLoader2(activity).loadImage("http://static.payportal.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", ivImgElectricityToSign);
		RelativeLayout linear_activity_version = (RelativeLayout) view.findViewById(R.id.linear_activity_version);//传统pos活动版

		RelativeLayout linear_electricity_to_sign = (RelativeLayout) view.findViewById(R.id.linear_electricity_to_sign);//电签扫码POS

		RelativeLayout linear_ctpos = (RelativeLayout) view.findViewById(R.id.linear_ctpos);//传统pos版

		RelativeLayout linear_znpos = (RelativeLayout) view.findViewById(R.id.linear_znpos);//智能pos版
		RelativeLayout linear_super_skb = (RelativeLayout) view.findViewById(R.id.linear_super_skb);//超级 收款宝
		RelativeLayout linear_collect_money_box = (RelativeLayout) view.findViewById(R.id.linear_collect_money_box);//收钱宝
		RelativeLayout linear_qm90 = (RelativeLayout) view.findViewById(R.id.linear_qm90);//超级收款宝QM90
		RelativeLayout linear_skb = (RelativeLayout) view.findViewById(R.id.linear_skb);//收款宝


		//传统POS活动版
		linear_activity_version.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Each row stores its device type before the request because the what 3 reply
				// reads macType, not the request. Seven rows follow this pattern.
				macType = "15";
				requestAgentPolicy(macType);

			}
		});
		// 电签扫码POS
		linear_electricity_to_sign.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				macType = "16";
				requestAgentPolicy(macType);

			}
		});
		//传统POS
		linear_ctpos.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				macType = "2";
				requestAgentPolicy(macType);
			}
		});
		//智能POS
		linear_znpos.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				macType = "9";
				requestAgentPolicy(macType);
			}
		});
		//超级 收款宝
		linear_super_skb.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				macType = "11";
				requestAgentPolicy(macType);

			}
		});
		//收钱宝
		linear_collect_money_box.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				macType = "10";
				requestAgentPolicy(macType);

			}
		});
		//超级收款宝QM90
		linear_qm90.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				macType = "14";
				requestAgentPolicy(macType);

			}
		});
		//收款宝
		linear_skb.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// This row does not request a policy: it closes the popup and shows a notice
				// dialog, and the dialog's callback closes the dialog.
				macType = "8";
				sharePopup.dismiss();
				new ConfirmDialog(activity, "温馨提示",
					"收款宝进件入口已关闭，"
						+ "请下载“拉卡拉收款宝”操作进件", "否", "我知道了", true, false,
					new PopupWindowListener()
					{

						@Override
						public void onPopupWindow(PopupWindow contentView)
						{
							contentView.dismiss();
						}
					});

			}
		});

	}

	/**
	 * 设置屏幕的背景透明度
	 */
	private void setWindowAlpha(float bgAlpha)
	{
		// Changes the whole activity window's alpha, where 1 is fully opaque, so the fragment and
		// its host dim together.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		activity.getWindow().setAttributes(lp);
	}
}
