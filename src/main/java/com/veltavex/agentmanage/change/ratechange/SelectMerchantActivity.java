/*
 * Lists the agent's enabled merchants, ten per page, and lets the user open a merchant's details
 * or start a rate change for it. loadMerchants posts the current page and the search filters;
 * requestCallback parses the reply into merchants, replacing the list when page is 1 and appending
 * otherwise, and MerchantAdapter renders that list. Pull-to-refresh resets page to 1, load-more
 * raises it, and a returned search result stores new filters and reloads from page 1. The page
 * field is shared by these loaders and the callback, which reads it to choose between replace and
 * append and steps it back on failure.
 */
package com.veltavex.agentmanage.change.ratechange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.change.ChangeMerSearchActivity;
import com.veltavex.agentmanage.change.RateschangeSearchActivity;
import com.veltavex.agentmanage.merchant.MyMerchantDetailActivity;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectMerchantActivity extends BaseActivity {
	ImageButton imageTitleBack;
	TextView textTitleCenter;
	TextView textTitleRight;
	LinearLayout liearSearch;
	ListView listviewChoosemerchant;
	RefreshLayout swipeContainer;
	LinearLayout linearEmpty;

	/**
	 * Search filters, null until a search returns; every request sends them as they stand.
	 */
	private String machinesType;
	private String merchantName;
	private String merchantNo;
	private String phoneNum;
	private String settlement;

	/**
	 * Backing list for the adapter and for item clicks; row positions index straight into it.
	 */
	private List<MyMerchant> merchants;
	private MerchantAdapter adapter;
	/**
	 * Page most recently requested, starting at 1; the callback reads it to decide between
	 * replacing and appending.
	 */
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chooseratechangemer);
		ButterKnife.bind(this);

		// initViews creates merchants and the adapter before the first load, so the callback has a
		// list to fill and a view to notify.
		initViews();
		setupSwipeRefresh();

		loadMerchants(page);
	}

	private void initViews() {
		textTitleCenter.setText("选择商户");

		merchants = new ArrayList<>();

		adapter = new MerchantAdapter();
		listviewChoosemerchant.setAdapter(adapter);

		listviewChoosemerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intentmerchant = new Intent(SelectMerchantActivity.this, MyMerchantDetailActivity.class);
				// The clicked row's MyMerchant goes to the detail screen under "mymerchant";
				// position matches merchants because the adapter indexes the same list.
				intentmerchant.putExtra("mymerchant", (Serializable) merchants.get(position));
				startActivity(intentmerchant);
			}
		});


		swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A refresh starts over: page 1 makes the callback clear the list before adding
				// the reply.
				page = 1;
				loadMerchants(page);
				// The spinner is hidden as soon as the request is queued, not when the reply
				// arrives.
				swipeContainer.setRefreshing(false);
			}
		});

		swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
				// Load-more asks for the next page; if it fails, onFailed steps page back so the
				// next attempt asks again, e.g. page 3 fails, page returns to 2, and the next load
				// asks for 3.
				page = page + 1;
				loadMerchants(page);
				swipeContainer.setLoading(false);
			}
		});
	}

	private void setupSwipeRefresh() {
		swipeContainer.setChildView(listviewChoosemerchant);
		swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
				R.color.google_green,
				R.color.light_green,
				R.color.themecolor);
	}

	/**
	 * Back closes the screen and the search bar opens the search screen for a result; other ids
	 * fall through the switch and do nothing.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.image_title_back: {
				finish();
			}
			break;
			case R.id.liear_search: {
				Intent intent = new Intent(SelectMerchantActivity.this, RateschangeSearchActivity.class);
				// The search screen's resultCode constant serves as the request code here;
				// onActivityResult checks the result code instead.
				startActivityForResult(intent, RateschangeSearchActivity.resultCode);
				//跳转搜索
			}

			break;

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Filters are taken only when the result code equals ChangeMerSearchActivity.resultCode,
		// and the extra keys, including "phonrNum", must match what the search screen puts.
		if (resultCode == ChangeMerSearchActivity.resultCode) {
			machinesType = data.getStringExtra("machinesType");
			merchantName = data.getStringExtra("merchantName");
			merchantNo = data.getStringExtra("merchantNo");
			phoneNum = data.getStringExtra("phonrNum");
			settlement = data.getStringExtra("settlement");

			Logger.d(machinesType + "----" + merchantName + "----" + merchantNo + "----" + phoneNum + "--------" + settlement);

			// New filters reset to page 1 so the reply replaces the old list instead of appending
			// to it.
			page = 1;
			loadMerchants(page);
		}

	}

	/**
	 * The page parameter shadows the field; every caller passes the field, so both hold the same
	 * number when the request goes out.
	 */
	private void loadMerchants(int page) {
		// Ten rows per page and the enabled, insert type and show flags are fixed; the other five
		// values come from the last search.
		Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
		request.add("rows", "10");
		request.add("page", page);
		request.add("mactype", machinesType);
		request.add("custname", merchantName);
		request.add("merchantno", merchantNo);
		request.add("mobile", phoneNum);
		request.add("accountname", settlement);
		request.add("isenabled", "1");
		request.add("inserttype", "M");
		request.add("isshowctposact", "N");

		request(1, request, requestCallback, true, true);
	}

	/**************************************** 获取数据 ****************************************************************/

	private HttpCallback<String> requestCallback = new HttpCallback<String>() {
		@Override
		public void onSucceed(int what, Response<String> response) {
			// The raw reply body is logged as formatted JSON before parsing.
			String result = response.get();
			Logger.json(result);
			try {
				JSONObject jsonObject = new JSONObject(result);
				String rtMsrg = jsonObject.optString("rtMsrg");
				int rtState = jsonObject.optInt("rtState");
				String listData = jsonObject.optString("listData");

				// checkState runs before the list is touched; when it returns false the reply is
				// dropped and the list stays as it was.
				if (!ActivityLauncher.checkState(rtState, SelectMerchantActivity.this)) {
					return;
				}

				// rtState 0 means success; any other value shows rtMsrg as a toast.
				if (rtState == 0) {
					JSONArray jsonArray = new JSONArray(listData);
					// On page 1 the list is cleared and the empty view swapped in when nothing
					// came back; on later pages an empty reply leaves the list and both views as
					// they were.
					if (page == 1) {
						merchants.clear();
						if (jsonArray.length() == 0) {
							linearEmpty.setVisibility(View.VISIBLE);
							swipeContainer.setVisibility(View.GONE);
						} else {
							linearEmpty.setVisibility(View.GONE);
							swipeContainer.setVisibility(View.VISIBLE);
						}
					}

					// Only the fields used by the rows, the detail screen and the commit screens
					// are copied; optString turns a missing key into an empty string.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject1 = jsonArray.getJSONObject(i);

						MyMerchant myMerchant = new MyMerchant();
						myMerchant.setCustStatusDesc(jsonObject1.optString("custStatusDesc"));//状态
						myMerchant.setCustId(jsonObject1.optString("custId"));//商户id
						myMerchant.setMacType(jsonObject1.optString("macType"));//机具类型
						myMerchant.setMerchantNo(jsonObject1.optString("merchantNo"));//商户号
						myMerchant.setCustName(jsonObject1.optString("custName"));//商户名称
						myMerchant.setCustStatus(jsonObject1.optString("custStatus"));//商户状态
						myMerchant.setCreateDate(jsonObject1.optString("createDate"));
						myMerchant.setTelephone(jsonObject1.optString("telephone"));
						myMerchant.setOpenDate(jsonObject1.optString("openDate"));

						merchants.add(myMerchant);
					}

					// The list is redrawn after every successful reply, including an empty one.
					adapter.notifyDataSetChanged();
					// An empty page, first or later, also shows the no-more toast.
					if (jsonArray.length() == 0) {
						ToastUtils.show(SelectMerchantActivity.this, "没有更多了");
					}
				} else {
					ToastUtils.show(SelectMerchantActivity.this, rtMsrg);
				}


			} catch (JSONException e) {
				e.printStackTrace();
				// A JSONException from the outer object, the list text or any item ends here with
				// a parse-failure toast.
				ToastUtils.show(SelectMerchantActivity.this, "数据解析失败");
			}
		}

		@Override
		public void onFailed(int what, Response<String> response) {
			// Only the page number is rolled back, and never below 1; the list and the refresh
			// views are left as they were.
			if (page > 1) {
				page = page - 1;
			}
		}
	};

	/**************************************** adapter ****************************************************************/

	private class MerchantAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return merchants.size();
		}

		@Override
		public Object getItem(int position) {
			return merchants.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position serves as the id.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;

			// Rows are inflated once and then recycled; the holder kept in the tag saves the
			// findViewById lookups on reuse.
			if (convertView == null) {
				convertView = LayoutInflater.from(SelectMerchantActivity.this).inflate(R.layout.listitem_choosechangemer, null);
				viewHolder = new ViewHolder();
				viewHolder.imageIcon = (ImageView) convertView.findViewById(R.id.image_icon);
				viewHolder.textMerchantName = (TextView) convertView.findViewById(R.id.text_MerchantName);
				viewHolder.textPhone = (TextView) convertView.findViewById(R.id.text_phone);
				viewHolder.textTime = (TextView) convertView.findViewById(R.id.text_time);
				viewHolder.btnChange = (Button) convertView.findViewById(R.id.btn_change);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// The icon is chosen by macType: each listed code loads its own remote image, and any
			// other code, including an empty one, falls back to the launcher icon.
			if (merchants.get(position).getMacType().equals("8")) {
				new ImageLoader2(SelectMerchantActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", viewHolder.imageIcon);
			} else if (merchants.get(position).getMacType().equals("2")) {
				new ImageLoader2(SelectMerchantActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", viewHolder.imageIcon);
			} else if (merchants.get(position).getMacType().equals("9")) {
				new ImageLoader2(SelectMerchantActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", viewHolder.imageIcon);
			} else if (merchants.get(position).getMacType().equals("10")) {
				new ImageLoader2(SelectMerchantActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", viewHolder.imageIcon);
			} else if (merchants.get(position).getMacType().equals("11")) {
				new ImageLoader2(SelectMerchantActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", viewHolder.imageIcon);
			} else if (merchants.get(position).getMacType().equals("14")) {
				new ImageLoader2(SelectMerchantActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", viewHolder.imageIcon);
			} else if (merchants.get(position).getMacType().equals("15")) {
				new ImageLoader2(SelectMerchantActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", viewHolder.imageIcon);
			} else if (merchants.get(position).getMacType().equals("16")) {
				new ImageLoader2(SelectMerchantActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", viewHolder.imageIcon);
			} else {
				new ImageLoader2(SelectMerchantActivity.this).loadResourceImage(R.mipmap.ic_launcher, viewHolder.imageIcon);
			}

			// Name, phone and open date are set on every bind, so a recycled row never keeps the
			// previous merchant's text.
			viewHolder.textMerchantName.setText(merchants.get(position).getCustName());
			viewHolder.textPhone.setText(merchants.get(position).getTelephone());
			viewHolder.textTime.setText(merchants.get(position).getOpenDate());

			// A new listener is set on each bind, replacing the one from the row's earlier
			// position, so the captured position always matches the merchant shown.
			viewHolder.btnChange.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// macType "15" and "16" go to the Dq commit screen and every other type to the
					// common one; both receive type "1" and the merchant under "myMerchantList".
					if (merchants.get(position).getMacType().equals("16") || merchants.get(position).getMacType().equals("15")) {
						Intent intentchageDq = new Intent(SelectMerchantActivity.this, CommitRateChanageDqActivity.class);
						intentchageDq.putExtra("type", "1");
						intentchageDq.putExtra("myMerchantList", (Serializable) merchants.get(position));
						startActivity(intentchageDq);
					} else {
						Intent intent = new Intent(SelectMerchantActivity.this, CommitRateChanageActivity.class);
						intent.putExtra("type", "1");
						intent.putExtra("myMerchantList", (Serializable) merchants.get(position));
						startActivity(intent);
					}
				}
			});

			return convertView;
		}

		/**
		 * Caches one row's child views; built once per inflated row and reused through the tag.
		 */
		class ViewHolder {
			private ImageView imageIcon;
			private TextView textMerchantName;
			private TextView textPhone;
			private TextView textTime;
			private Button btnChange;

		}
	}
}
