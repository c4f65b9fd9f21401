/*
 * Shows a paged, pull-to-refresh list of merchants fetched by POST, filtered by values that a
 * search screen returns through onActivityResult. Becoming visible, a refresh, a returned search
 * and a load-more gesture each call loadMerchants with a page number. That number is also the
 * request's what code, so responseListener replaces the list for page 1 and appends for later
 * pages. The merchants list is shared by the callback, the adapter and both click handlers, and it
 * is created in initView during the first onCreateView. Each row's button opens
 * CommitAntiActivaActivity with that row's merchant.
 */
package com.veltavex.agentmanage.antiactivation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.merchant.MyMerchantDetailActivity;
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

public class ChooseTraditionPOSXseFragment extends BaseFragment {
	/**
	 * Package-private so the generated ViewBinder can assign these three views during
	 * ButterKnife.bind.
	 */
	ListView listviewMerchant;
	RefreshLayout swipeContainer;
	LinearLayout linearEmpty;
	/**
	 * Cached so that later onCreateView calls return the same inflated tree without binding or
	 * adding listeners again.
	 */
	private View rootView;
	/**
	 * Starts at 1; load-more increments it before requesting, and onFailed steps it back when that
	 * page fails.
	 */
	private int pageNo = 1;
	private MerchantAdapter merchantAdapter;
	private List<MyMerchant> merchants;
	/**
	 * Search filters sent with every request; setUserVisibleHint resets them to empty strings.
	 */
	private String merchantName, merchantNo, phoneNum, settlement;
	private HttpCallback<String> responseListener = new HttpCallback<String>() {
		@Override
		public void onSucceed(int what, Response<String> response) {
			String json = response.get();
			Logger.json(json);
			try {
				JSONObject jsonObject = new JSONObject(json);
				String rtMsrg = jsonObject.optString("rtMsrg");
				// optInt yields 0 when rtState is absent, which is the same value the success
				// branch below tests for.
				int rtState = jsonObject.optInt("rtState");
				String listData = jsonObject.optString("listData");
				// stop when the response state has already been handled
				if (!ActivityLauncher.checkState(rtState, getContext())) {
					return;
				}
				if (rtState == 0) {
					JSONArray jsonArray = new JSONArray(listData);
					// Page 1 replaces the list and switches between the empty layout and the list;
					// later pages only append.
					if (what == 1) {
						merchants.clear();
						if (jsonArray.length() == 0) {
							linearEmpty.setVisibility(View.VISIBLE);
							swipeContainer.setVisibility(View.GONE);
						} else {
							linearEmpty.setVisibility(View.GONE);
							swipeContainer.setVisibility(View.VISIBLE);
						}
					}
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject1 = jsonArray.getJSONObject(i);
						MyMerchant merchant = new MyMerchant();
						merchant.setCustStatusDesc(jsonObject1.optString("custStatusDesc"));
						merchant.setCustId(jsonObject1.optString("custId"));
						merchant.setMacType(jsonObject1.optString("macType"));
						merchant.setMerchantNo(jsonObject1.optString("merchantNo"));
						merchant.setCustName(jsonObject1.optString("custName"));
						merchant.setCustStatus(jsonObject1.optString("custStatus"));
						merchant.setCreateDate(jsonObject1.optString("createDate"));
						merchant.setTelephone(jsonObject1.optString("telephone"));
						merchant.setOpenDate(jsonObject1.optString("openDate"));
						merchant.setAccountNature(jsonObject1.optString("accountNature"));
						merchants.add(merchant);
					}
					merchantAdapter.notifyDataSetChanged();
					// An empty page leaves the list as it was and shows a toast, e.g. page 3
					// returning [] after two full pages.
					if (jsonArray.length() == 0) {
						ToastUtils.show(getContext(), "没有更多了");
					}
				} else {
					ToastUtils.show(getContext(), rtMsrg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailed(int what, Response<String> response) {
			// Example: load-more raises pageNo to 3 and page 3 fails, so pageNo returns to 2 and
			// the next load-more asks for 3 again. A failed page 1, or a stale page that is no
			// longer current, leaves pageNo alone.
			if (what > 1 && what == pageNo) pageNo--;
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_duigong, container, false);
			ButterKnife.bind(this, rootView);
			initView();
			initSwipeLayout();
		}
		return rootView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Each time the fragment becomes visible, the filters are cleared and page 1 is reloaded,
		// so earlier search results are dropped.
		if (isVisibleToUser) {
			merchantName = "";
			merchantNo = "";
			phoneNum = "";
			settlement = "";
			pageNo = 1;
			loadMerchants(pageNo);
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	private void initView() {
		merchants = new ArrayList<>();
		merchantAdapter = new MerchantAdapter();
		listviewMerchant.setAdapter(merchantAdapter);
		// position indexes merchants directly, because the adapter is backed by that same list.
		listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Intent intent = new Intent(getContext(), MyMerchantDetailActivity.class);
				intent.putExtra("mymerchant", (Serializable) merchants.get(position));
				startActivity(intent);
			}
		});

		swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				pageNo = 1;
				loadMerchants(pageNo);
				// The spinner is hidden right away, before the response arrives.
				swipeContainer.setRefreshing(false);
			}
		});
		swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
				// The page is advanced before the request, so a failure must undo it in onFailed.
				pageNo++;
				loadMerchants(pageNo);
				swipeContainer.setLoading(false);
			}
		});
	}

	private void initSwipeLayout() {
		swipeContainer.setChildView(listviewMerchant);
		swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result carrying the search screen's result code applies new filters; they replace
		// the old ones and the list restarts at page 1.
		if (resultCode == ChooseAntiActivaMerSearchActivity.resultCode) {
			merchantName = data.getStringExtra("merchantName");
			merchantNo = data.getStringExtra("merchantNo");
			// The extra is read under the key "phonrNum", which must match the key the search
			// screen writes.
			phoneNum = data.getStringExtra("phonrNum");
			settlement = data.getStringExtra("settlement");
			Logger.d("duigonggragment" + merchantName + "----" + merchantNo + "----" + phoneNum + "--------" + settlement);
			pageNo = 1;
			loadMerchants(pageNo);
		}
	}


	/**
	 * pageInt is both the "page" form field and the request's what code, which is how the callback
	 * tells a first load from an append.
	 */
	private void loadMerchants(int pageInt) {
		Request<String> request = NoHttp.createStringRequest("https://api.agent.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList",
				RequestMethod.POST);
		// Each page asks for 10 rows with a fixed mactype and isenabled; the four filter fields
		// come from the current filter values.
		request.add("rows", "10");
		request.add("page", pageInt);
		request.add("mactype", "15");
		request.add("custname", merchantName);
		request.add("merchantno", merchantNo);
		request.add("mobile", phoneNum);
		request.add("accountname", settlement);
		request.add("isenabled", "1");
		request(pageInt, request, responseListener, true, true);
	}


	/**
	 * Reads merchants directly, so notifyDataSetChanged after each change to that list is what
	 * refreshes the rows.
	 */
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
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Row views are recycled: the child lookups happen only when a new row is inflated,
			// and a recycled row reuses the holder stored in its tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_choosechangemer_tradpos, null);
				viewHolder = new ViewHolder();
				viewHolder.iconView = (ImageView) convertView.findViewById(R.id.image_icon);
				viewHolder.nameView = (TextView) convertView.findViewById(R.id.text_MerchantName);
				viewHolder.phoneView = (TextView) convertView.findViewById(R.id.text_phone);
				viewHolder.timeView = (TextView) convertView.findViewById(R.id.text_time);
				viewHolder.changeButton = (Button) convertView.findViewById(R.id.btn_change);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// icon depends on the merchant's machine type
			if (merchants.get(position).getMacType().equals("8")) {
				new ImageLoader2(getContext()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", viewHolder.iconView);
			} else if (merchants.get(position).getMacType().equals("2")) {
				new ImageLoader2(getContext()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", viewHolder.iconView);
			} else if (merchants.get(position).getMacType().equals("9")) {
				new ImageLoader2(getContext()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", viewHolder.iconView);
			} else if (merchants.get(position).getMacType().equals("10")) {
				new ImageLoader2(getContext()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", viewHolder.iconView);
			} else if (merchants.get(position).getMacType().equals("11")) {
				new ImageLoader2(getContext()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", viewHolder.iconView);
			} else if (merchants.get(position).getMacType().equals("14")) {
				new ImageLoader2(getContext()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", viewHolder.iconView);
			} else if (merchants.get(position).getMacType().equals("15")) {
				new ImageLoader2(getContext()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", viewHolder.iconView);
			} else if (merchants.get(position).getMacType().equals("16")) {
				new ImageLoader2(getContext()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", viewHolder.iconView);
			} else {
				new ImageLoader2(getContext()).loadResourceImage(R.mipmap.ic_launcher, viewHolder.iconView);
			}
			viewHolder.nameView.setText(merchants.get(position).getCustName());
			viewHolder.phoneView.setText(merchants.get(position).getTelephone());
			viewHolder.timeView.setText(merchants.get(position).getOpenDate());
			viewHolder.changeButton.setText("反激活");
			// The listener is set again on every getView because rows are reused, and it captures
			// this call's final position so the button acts on the merchant currently shown.
			viewHolder.changeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getContext(), CommitAntiActivaActivity.class);
					intent.putExtra("type", "1");
					intent.putExtra("myMerchantList", (Serializable) merchants.get(position));
					startActivity(intent);
				}
			});
			return convertView;
		}

		/**
		 * Caches a row's child views so getView does not call findViewById again for recycled
		 * rows.
		 */
		class ViewHolder {
			private ImageView iconView;
			private TextView nameView;
			private TextView phoneView;
			private TextView timeView;
			private Button changeButton;
		}
	}
}
