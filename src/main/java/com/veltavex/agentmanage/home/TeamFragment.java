/*
 * Shows a team summary (referrer name, member and partner counts, days since founding) above a
 * paged list of partners, with buttons for messages, help, contacting the referrer and partner
 * screens. onCreateView inflates and binds once, setupViews configures refresh, grade-based
 * visibility and the adapter, then page 1 is requested; responseListener fills the summary and
 * replaces or appends to agents. The page field is shared by loadTeamPage callers and both
 * callbacks: pull-down sets it to 1, load-more adds one, and a failure rolls it back. activity is
 * set in onAttach, which must run before onCreateView because every later step uses it.
 */
package com.veltavex.agentmanage.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.addpartner.AllPartnersActivity;
import com.veltavex.agentmanage.addpartner.RecruitPartnersActivity;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.message.MessageActivityNew;
import com.veltavex.agentmanage.powermanage.ChoosePowerActivity;
import com.veltavex.agentmanage.powermanage.MyPartnerAdapter;
import com.veltavex.extend.entity.MyAgent;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.MaxRecyclerView;
import com.veltavex.tools.views.ObservableScrollView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.nohttp.rest.Response;

import app.agent.callback.PopupWindowListener;
import app.common.util.ActivityLauncher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the refresh delegate for its own bgaRefresh, so pull-down and load-more events come back
 * to the two methods at the end.
 */
public class TeamFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
	MaxRecyclerView recyclerView;
	RelativeLayout toolbar;
	ImageView ivCustomerHotline;
	ImageView ivmessage;
	/**
	 * Created lazily on the first onResume and reused on later resumes.
	 */
	private q.rorbin.badgeview.QBadgeView badgeView;
	TextView tv_date;							//日期
	TextView tv_member;							//团队成员数量
	TextView tv_partner;						//合作人数
	TextView tv_founding_time;					//建立时间
	TextView tv_referrer2;						//介绍人
	LinearLayout ll_contact_with_him;			//与他联系
	RelativeLayout rl_referrer;					//上家介绍人
	
	BGARefreshLayout bgaRefresh;
	
	ObservableScrollView scrollView;
	LinearLayout linearEmpty;
	LinearLayout ll_hint;						//团队成员提示

	/**
	 * Cached so a recreated view returns the existing tree without rebinding or reloading.
	 */
	private View rootView;
	/**
	 * 1-based page of the partner list; page 1 means the response replaces the list instead of
	 * appending.
	 */
	private int page=1;
	/**
	 * The same list instance is passed to the adapter, so edits here show after
	 * notifyDataSetChanged.
	 */
	private List<MyAgent> agents;
	private MyPartnerAdapter agentAdapter;
	/**
	 * Empty until a response arrives, so the contact button does nothing before the first load.
	 */
	private String parentPhone;					//介绍人的电话
	private String agentGrade;					//登录身份级别
	/**
	 * Assigned by casting the host in onAttach; a host that is not MainActivity throws
	 * ClassCastException there.
	 */
	MainActivity activity;	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only the first call inflates, binds and loads; later calls reuse rootView.
		if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_team, container, false);
            ButterKnife.bind(this, rootView);
            StatusBarUtils.initStatusBar(activity);
            StatusBarUtils.fitToolbar(activity, toolbar);
            setupViews();
            loadTeamPage(page);
        }
		return rootView;
	}
	
	// 视图初始化
    private void setupViews() {
    	scrollView.smoothScrollTo(0, 0);
    	// 下拉刷新设置
		bgaRefresh.setDelegate(this);
		// 设置下拉刷新
		RefreshViewHolder refreshViewHolder = new RefreshViewHolder(activity, true);
		bgaRefresh.setRefreshViewHolder(refreshViewHolder);
    	// Label for the date the statistics run up to.
    	String thedayBeforeTime = DateUtils.getDayBefore();
    	tv_date.setText("统计至  " + thedayBeforeTime);

    	agents = new ArrayList<MyAgent>();
    	// Grade is stored as a string; a missing value reads as "-1", which matches none of "0",
    	// "1" or "2", so the hotline is hidden and the referrer row is shown.
    	agentGrade = (String) SharedPrefs.getPref(activity, SharedPrefs.agentGradeKey, "-1");
    	if ("0".equals(agentGrade) || "1".equals(agentGrade) || "2".equals(agentGrade)) {
    		ivCustomerHotline.setVisibility(View.VISIBLE);
    	} else {
    		ivCustomerHotline.setVisibility(View.GONE);
    	}
		// Grade "0" has no referrer, so that row is hidden; every other grade, including the "-1"
		// default, shows it.
		if ("0".equals(agentGrade)) {
			rl_referrer.setVisibility(View.GONE);
		} else {
			rl_referrer.setVisibility(View.VISIBLE);
		}
		agentAdapter = new MyPartnerAdapter(activity, agents);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		// Nested scrolling and focus are both turned off for the list.
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setFocusable(false);
		recyclerView.setAdapter(agentAdapter);
		
		// Tag 1 opens the permission screen for the agent at position, tag 2 dials that agent;
		// position indexes the agents list the adapter shows.
		agentAdapter.setButtonListener(new MyPartnerAdapter.MyPartnerButtonListener(){
			@Override
			public void onButtonClick(View view, int position, int tag) {
				switch (tag) {
				case 1://权限设置
					Intent intent = new Intent(activity,ChoosePowerActivity.class);
					// Passed as an extra through the Serializable cast, which throws if MyAgent
					// does not implement it.
					intent.putExtra("myagent", (Serializable) agents.get(position));
					startActivity(intent);
					break;
				case 2://拨打电话
				{
					String phone = agents.get(position).getRegMobileAll();
					// Request code 1 is the same code onRequestPermissionsResult forwards.
					if (PermissionUtils.checkPermission(activity,Manifest.permission.CALL_PHONE, 1)) {
						// An empty or missing number shows an error toast instead of opening the
						// dialer.
						if (phone != null && phone.length() > 0) {
							Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
							startActivity(intent1);
						} else {
							ToastUtils.show("手机号有误");
						}
					} else {
						showPermissionSnackbar(R.string.no_permission_CALL_PHONE);
					}
				}
					break;
				}
			}
		});		
    }
    
    @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only request code 1, the call-phone request, is forwarded.
		if (requestCode == 1) {
			PermissionUtils.handlePermissionResult(activity,Manifest.permission.CALL_PHONE, requestCode, permissions, grantResults);
		}
	}
		
	private void showPermissionSnackbar(int res) {
		// Anchored to the activity's content view; its action opens this app's system settings
		// page so the user can grant the permission.
		Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
		snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
				startActivity(intent);
			}
		});
		snackbar.show();
	}
    
	/**
	 * Handles the team-list response; what is 1 for that request, as set in loadTeamPage.
	 */
	private HttpCallback<String> responseListener = new HttpCallback<String>() {
		@Override
		public void onSucceed(int what, Response<String> response) {
			String result = response.get();
			Logger.json(result);
			if (what == 1) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					int rtState = jsonObject.optInt("rtState");
					String rtMsrg = jsonObject.optString("rtMsrg");
					// A -1 state triggers auto-login and returns before any view is touched.
					if (rtState == -1) {
						new MainActivity().autoLogin(activity);
						return;
					}
					String rtData = jsonObject.optString("rtData");
					// rtData is a nested JSON string; if it is missing or not an object, the
					// JSONException is caught below and a parse-failure toast is shown.
					JSONObject rtDataObject = new JSONObject(rtData);
					String parentName = rtDataObject.optString("parentName");
					tv_referrer2.setText(parentName);
					String cooperationNum = rtDataObject.optString("cooperationNum");
					// Counts and days are shown as returned with a unit suffix; a missing field
					// shows only the suffix.
					tv_partner.setText(cooperationNum+"人");
					String teamNum = rtDataObject.optString("teamNum");
					tv_member.setText(teamNum+"人");
					String establishDate = rtDataObject.optString("establishDate");
					tv_founding_time.setText(establishDate+"天");
					parentPhone = rtDataObject.optString("parentPhone");
					if (rtState == -1) {
						new MainActivity().autoLogin(activity);
					} else if (rtState == 0) {
						String listData = jsonObject.optString("listData");
						JSONArray jsonArray = new JSONArray(listData);
						// On page 1 the list is cleared and the empty view shown only when the
						// page has no rows; later pages keep existing rows and leave the empty
						// view alone.
						if (page == 1){
							agents.clear();
							if (jsonArray.length() == 0) {
								linearEmpty.setVisibility(View.VISIBLE);
							} else {
								linearEmpty.setVisibility(View.GONE);
							}
						}
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject2 = jsonArray.getJSONObject(i);
							MyAgent agent = new MyAgent();
							int agentId = jsonObject2.optInt("agentId");
							agent.setAgentId(agentId);
							String agentName = jsonObject2.optString("agentName");
							agent.setAgentName(agentName);
							String agentType = jsonObject2.optString("agentType");
							// An empty agentType falls back to "P".
							if (agentType != null && agentType.length() > 0) {
								agent.setAgentType(agentType);
							} else {
								agent.setAgentType("P");
							}
							String corporation = jsonObject2.optString("corporation");
							agent.setCorporation(corporation);
							String corpTypeDesc = jsonObject2.optString("corpTypeDesc");
							agent.setCorpTypeDesc(corpTypeDesc);
							String email = jsonObject2.optString("email");
							agent.setEmail(email);
							String mobile = jsonObject2.optString("regMobileAll");
							agent.setRegMobileAll(mobile);
							String createDate = jsonObject2.optString("createDate");
							agent.setCreateDate(createDate);
							String noWithDraw = jsonObject2.optString("noWithDraw");
							agent.setNoWithDraw(noWithDraw);
							String noEntry = jsonObject2.optString("noEntry");
							agent.setNoEntry(noEntry);
							String noProfit = jsonObject2.optString("noProfit");
							agent.setNoProfit(noProfit);
							agents.add(agent);
						}
						// An empty page also means there is nothing more to load, so the toast
						// shows on load-more as well as on an empty first page.
						if (jsonArray.length() == 0) {
							ToastUtils.show(activity, "没有更多了！");
						}
						agentAdapter.notifyDataSetChanged();
					} else {
						ToastUtils.show(activity, rtMsrg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtils.show(activity, "数据解析失败");
				}
			}
		}

		@Override
		public void onFailed(int what, Response<String> response) {
			// Rolls back a failed load-more so the next one requests the same page: a failure on
			// page 3 sets page to 2, and the next load-more asks for 3 again. Page 1 is never
			// decremented.
			if (page > 1) {
				page--;
			}
			// Only ends the refresh when the layout is not idle.
			if (bgaRefresh.getCurrentRefreshStatus() != BGARefreshLayout.RefreshStatus.IDLE) {
				bgaRefresh.endRefreshing();
			}
		}
	};
    
	private void loadTeamPage(int nowpage) {
        // Posts page number, 10 rows per page and an empty name filter; what=1 ties the reply to
        // onSucceed's branch.
        String food_url = "https://api.agentplatform.example/crmapi_v30/core/funcs/transction/getCustomerInfoList";
        StringRequest request= NoHttp.createStringRequest(food_url,RequestMethod.POST);
        request.add("page", nowpage);
        request.add("rows","10");
        request.add("agentname", "");
        request(1, request, responseListener,true, true);
	}
	
	// 刷新消息角标
	@Override
	public void onResume() {
		super.onResume();
		// Badge count comes from prefs, 0 when unset; it is rebound to ivmessage each resume so it
		// reflects the latest stored count.
		int num= (int) SharedPrefs.getPref(activity, SharedPrefs.dotNumKey, 0);
		if (badgeView==null) {
			badgeView = new q.rorbin.badgeview.QBadgeView(activity);
		}
		badgeView.bindTarget(ivmessage).setBadgeNumber(num);	
		badgeView.setGravityOffset(0.0F, 0.0F, true);
		badgeView.setBadgePadding(4.0F, true);
	}
	
	/**
	 * Called by the binder's listeners for every clickable view; routes by view id, and unknown
	 * ids do nothing.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_message:// 首页消息
				ActivityLauncher.launch(activity, null, MessageActivityNew.class);
				break;
			case R.id.ll_allpartner:// 全部合作人
				ActivityLauncher.launch(activity, null, AllPartnersActivity.class);
				break;
			case R.id.img_recruit_partners:// 招募合作人
				ActivityLauncher.launch(activity, null, RecruitPartnersActivity.class);
				break;
	        case R.id.iv_customer_hotline://客服热线
	        	openHelpCenter();
	            break;
			case R.id.ll_contact_with_him:// 与他联系
				// With no referrer phone loaded the click is ignored; with one, the dialer opens
				// only if the permission check passes, otherwise the settings snackbar is shown.
				if (parentPhone != null && parentPhone.length() > 0) {
					if (PermissionUtils.checkPermission(activity,Manifest.permission.CALL_PHONE, 1)) {
						Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + parentPhone));
						startActivity(intent);		
					} else {
						showPermissionSnackbar(R.string.no_permission_CALL_PHONE);
					}
				} 
				break;
			case R.id.ll_hint://团队成员提示
				// The confirm dialog's listener just dismisses the popup it is given.
				new ConfirmDialog(activity, "团队成员","包含您和所有与您关联的伙伴", "否","我知道了", true, false, new PopupWindowListener() {
					@Override
					public void onPopupWindow(PopupWindow popup) {
						popup.dismiss();
					}
				});
				break;
			default:
				break;
		}
	}
		
	private void openHelpCenter() {
		// The agent id is read as an Object and converted with toString, so any stored type works;
		// the grade defaults to "-1" as in setupViews. Both go into the help page's query string.
		Object user = SharedPrefs.getPref(activity, SharedPrefs.agentIdKey, "");
		String agentId = user.toString();
		String level = (String) SharedPrefs.getPref(activity, SharedPrefs.agentGradeKey, "-1");
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("title", "帮助中心");
		intent.putExtra("url", "https://help.agentplatform.example/helpCenter/index.html" + "?platform=ZYM" + "&fromSource=APP" + "&agentId=" + agentId + "&level=" + level);
		startActivity(intent);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Every other method uses this reference, so the host must be a MainActivity.
		activity=(MainActivity) context;
	}

	//BGARefreshLayoutDelegate
	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		// Pull-down always restarts at page 1, which makes the response replace the list.
		page = 1;
		loadTeamPage(page);
		// Ends the refresh indicator as soon as the request is issued.
		bgaRefresh.endRefreshing();
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// Advances page before the request; onFailed undoes this if the request fails.
		page++;
		loadTeamPage(page);
		bgaRefresh.endLoadingMore();
		return false;
	}
	
}
