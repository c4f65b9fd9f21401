/*
 * Shows a paged list of rate-change applications loaded from a server, with pull-to-refresh,
 * load-more, a search-filter screen and an add screen. Resume, refresh and a returned search each
 * reset page to 1 and call loadPage; load-more increments page first. loadPage posts the stored
 * filters with the page number, and also passes that number as the request's what, so
 * responseListener can ignore any reply that is not for the current page. A first-page reply
 * replaces the list and switches the empty view; later pages are appended; a failure rolls page
 * back. Tapping a row opens D0RateChangeResActivity unless its bill status is "2" or "3".
 */
package com.veltavex.agentmanage.change.d0ratechanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.change.ChangeMerSearchActivity;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import app.common.util.ActivityLauncher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 费率变更
 */

public class D0RateChangeActivity extends BaseActivity {
	ImageButton imageTitleBack;
	TextView textTitleCenter;
	TextView textTitleRight;
	ListView listviewMerchant;
	RefreshLayout swipeContainer;
	LinearLayout linearEmpty;
	LinearLayout liearSearch;

	/**
	 * Written only by responseListener and read by the adapter and the row click listener; it is
	 * created in initViews before any load can start.
	 */
	private List<MyMerchant> merchantList;// 商户列表
	private MerchantAdapter merchantAdapter;
	/**
	 * The page most recently requested, starting at 1; it doubles as the request tag that
	 * responses are matched against.
	 */
	private int page = 1;

	/**
	 * Search filters; each stays null until the search screen returns, and all are sent unchanged
	 * with every page request.
	 */
	private String custStatus;
	private String applyDateBegin;
	private String applyDateEnd;
	private String merchantName;
	private String settlement;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ratechange);
		// Must run before initViews, which uses the view fields that bind fills in.
		ButterKnife.bind(this);
		initViews();
		setupSwipeContainer();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one after onCreate, so returning from the add
		// or result screens always reloads a fresh first page.
		page = 1;
		loadPage(page);
	}

	private void initViews() {
		textTitleCenter.setText("费率变更");
		textTitleRight.setText("新增");
		merchantList = new ArrayList<MyMerchant>();
		merchantAdapter = new MerchantAdapter();
		listviewMerchant.setAdapter(merchantAdapter);
		listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Statuses "2" and "3" only show a toast; any other status opens the result screen
				// with this row's MyMerchant under the "myMerchantList" extra, which that screen
				// reads back.
				if (merchantList.get(position).getBillStatus().equals("2") || merchantList.get(position).getBillStatus().equals("3")) {
					ToastUtils.show(D0RateChangeActivity.this, "申请已提交，请耐心等耐审核结果！");
				} else {
					Intent intent = new Intent(D0RateChangeActivity.this, D0RateChangeResActivity.class);
					intent.putExtra("myMerchantList", (Serializable) merchantList.get(position));
					startActivity(intent);
				}
			}
		});
		swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				page = 1;
				loadPage(page);
				// The spinner is stopped as soon as the request is queued, not when the reply
				// arrives.
				swipeContainer.setRefreshing(false);
			}
		});
		swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
				// page is advanced before the request; if that request fails, onFailed moves it
				// back, e.g. page 2 becomes 3, the load fails, and page returns to 2.
				page++;
				loadPage(page);
				swipeContainer.setLoading(false);
			}
		});
	}

	private void setupSwipeContainer() {
		swipeContainer.setChildView(listviewMerchant);
		swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green,
				R.color.themecolor);
	}

	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.image_title_back:
				this.finish();
				break;
			case R.id.text_title_right: // 新增
				ActivityLauncher.launch(this, null, ChooseD0userMerActivity.class);
				break;
			case R.id.liear_search: // 搜索
				Intent intent = new Intent(this, ChangeMerSearchActivity.class);
				// The same constant is used as the request code here and compared as the result
				// code in onActivityResult.
				startActivityForResult(intent, ChangeMerSearchActivity.resultCode);
				break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked; the five extras replace all stored filters, so any
		// extra the search screen leaves out becomes null, and the list reloads from page 1.
		if (resultCode == ChangeMerSearchActivity.resultCode) {
			custStatus = data.getStringExtra("custstatus");
			applyDateBegin = data.getStringExtra("applyDateBegin");
			applyDateEnd = data.getStringExtra("applyDateEnd");
			merchantName = data.getStringExtra("merchantName");
			settlement = data.getStringExtra("settlement");
			Logger.d(custStatus + "----" + applyDateBegin + "----" + applyDateEnd + "----" + merchantName + "--------" + settlement);
			page = 1;
			loadPage(page);
		}
	}

	/**
	 * 加载相应页
	 */
	private void loadPage(int page) {
		String url = "http://api.service.example/crmapi_v30/core/funcs/crma/change/rate/getChangeListInfoByPage";
		Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
		// Each page holds 10 rows; changetype is fixed at 3 for this screen.
		request.add("rows", "10");
		request.add("page", page);
		request.add("changetype", 3);
		request.add("custname", merchantName);
		request.add("billstatus", custStatus);
		request.add("applyname", settlement);
		request.add("applydatebegin", applyDateBegin);
		request.add("applydateend", applyDateEnd);
		// page is passed as the first argument, which comes back as what in responseListener.
		request(page, request, responseListener, true, true);
	}

	private HttpCallback<String> responseListener = new HttpCallback<String>() {
		@Override
		public void onSucceed(int what, Response<String> response) {
			// Drops replies that are out of date, e.g. page 3 is requested and then a refresh
			// resets page to 1; the late reply tagged 3 is ignored.
			if (what != page) {
				return;
			}
			String result = response.get();
			Logger.json(result);
			try {
				JSONObject jsonObject = new JSONObject(result);
				String rtMsrg = jsonObject.optString("rtMsrg");
				int rtState = jsonObject.optInt("rtState");
				// rtState -1 starts autoLogin, 0 means success, and any other value shows the
				// server's rtMsrg.
				if (rtState == -1) {
					autoLogin(D0RateChangeActivity.this);
				} else if (rtState == 0) {
					String listData = jsonObject.optString("listData");
					JSONArray jsonArray = new JSONArray(listData);
					// Only the first page clears the list and decides between the empty view and
					// the list, so an empty later page keeps the rows already shown.
					if (page == 1) {
						merchantList.clear();
						if (jsonArray.length() == 0) {
							linearEmpty.setVisibility(View.VISIBLE);
							swipeContainer.setVisibility(View.GONE);
						} else {
							linearEmpty.setVisibility(View.GONE);
							swipeContainer.setVisibility(View.VISIBLE);
						}
					}
					// Every field is read with optString, so a missing key becomes an empty string
					// rather than null.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject1 = jsonArray.getJSONObject(i);
						MyMerchant merchant = new MyMerchant();// 商户信息
						merchant.setCustId(jsonObject1.optString("custId"));
						merchant.setMacType(jsonObject1.optString("macType"));
						merchant.setMerchantNo(jsonObject1.optString("merchantNo"));
						merchant.setCustName(jsonObject1.optString("custName"));
						merchant.setOldCustName(jsonObject1.optString("oldCustName"));
						merchant.setApplyDate(jsonObject1.optString("applyDate"));
						merchant.setApplyName(jsonObject1.optString("applyName"));
						merchant.setBillStatusDesc(jsonObject1.optString("billStatusDesc"));
						merchant.setBillStatus(jsonObject1.optString("billStatus"));
						merchant.setAuditDate(jsonObject1.optString("auditDate"));
						merchant.setRejectReason(jsonObject1.optString("rejectReason"));
						merchant.setOldFloorFee(jsonObject1.optString("oldFloorFee"));
						merchant.setFloorFee(jsonObject1.optString("floorFee"));
						merchantList.add(merchant);
					}
					merchantAdapter.notifyDataSetChanged();
					// The toast also appears when a load-more page comes back empty.
					if (jsonArray.length() == 0) {
						ToastUtils.show(D0RateChangeActivity.this, "暂无变更的商户");
					}
				} else {
					ToastUtils.show(D0RateChangeActivity.this, rtMsrg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailed(int what, Response<String> response) {
			// Only a failure of the current page above 1 is rolled back; a failed first page keeps
			// page at 1.
			if (what == page && page > 1) {
				page--;
			}
		}
	};

	private class MerchantAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return merchantList.size();
		}

		@Override
		public Object getItem(int position) {
			return merchantList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The list position doubles as the row id.
			return position;
		}


		class ViewHolder {
			private ImageView icon;
			private TextView merchantNameView;
			private TextView proposerView;
			private TextView timeView;
			private TextView stateView;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup viewGroup) {
			ViewHolder viewHolder = null;
			// Inflates a row and caches its child views in a ViewHolder tag only when no recycled
			// view is given; otherwise it reuses the cached views.
			if (convertView == null) {
				convertView = LayoutInflater.from(D0RateChangeActivity.this).inflate(R.layout.listitem_merchantnamechange,
						null);
				viewHolder = new ViewHolder();
				viewHolder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
				viewHolder.merchantNameView = (TextView) convertView.findViewById(R.id.text_MerchantName);
				viewHolder.proposerView = (TextView) convertView.findViewById(R.id.text_proposer);
				viewHolder.timeView = (TextView) convertView.findViewById(R.id.text_time);
				viewHolder.stateView = (TextView) convertView.findViewById(R.id.text_state);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// The icon is chosen by macType; any type not listed uses the launcher icon. A new
			// ImageLoader2 is created for each row shown.
			if (merchantList.get(position).getMacType().equals("8")) {
				new ImageLoader2(D0RateChangeActivity.this).loadImage("http://static.media.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", viewHolder.icon);
			} else if (merchantList.get(position).getMacType().equals("2")) {
				new ImageLoader2(D0RateChangeActivity.this).loadImage("http://static.media.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", viewHolder.icon);
			} else if (merchantList.get(position).getMacType().equals("9")) {
				new ImageLoader2(D0RateChangeActivity.this).loadImage("http://static.media.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", viewHolder.icon);
			} else if (merchantList.get(position).getMacType().equals("10")) {
				new ImageLoader2(D0RateChangeActivity.this).loadImage("http://static.media.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", viewHolder.icon);
			} else if (merchantList.get(position).getMacType().equals("11")) {
				new ImageLoader2(D0RateChangeActivity.this).loadImage("http://static.media.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", viewHolder.icon);
			} else if (merchantList.get(position).getMacType().equals("14")) {
				new ImageLoader2(D0RateChangeActivity.this).loadImage("http://static.media.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", viewHolder.icon);
			} else if (merchantList.get(position).getMacType().equals("15")) {
				new ImageLoader2(D0RateChangeActivity.this).loadImage("http://static.media.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", viewHolder.icon);
			} else if (merchantList.get(position).getMacType().equals("16")) {
				new ImageLoader2(D0RateChangeActivity.this).loadImage("http://static.media.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", viewHolder.icon);
			} else {
				new ImageLoader2(D0RateChangeActivity.this).loadResourceImage(R.mipmap.ic_launcher, viewHolder.icon);
			}
			viewHolder.merchantNameView.setText(merchantList.get(position).getCustName());
			viewHolder.proposerView.setText("申请人：" + merchantList.get(position).getApplyName());
			viewHolder.timeView.setText(merchantList.get(position).getApplyDate());
			viewHolder.stateView.setText(merchantList.get(position).getBillStatusDesc());
			// Status "5" uses the color_FC4B52 resource and every other status uses color_666666,
			// which also resets recycled rows.
			if (merchantList.get(position).getBillStatus().equals("5")) {
				viewHolder.stateView.setTextColor(getResources().getColor(R.color.color_FC4B52));
			} else {
				viewHolder.stateView.setTextColor(getResources().getColor(R.color.color_666666));
			}
			return convertView;
		}
	}
}
