/*
 * Shows a paged list of bank branches matching the bank, province, city and keyword passed in the
 * launching intent, and hands the tapped branch back through a broadcast. onCreate binds views,
 * reads the extras and requests page 1; pull-to-refresh resets to page 1, and load-more asks for
 * the next page. Every request shares one callback, which reads pageIndex to decide whether to
 * replace or append to bankBranches, so pageIndex has to be set before each request is sent.
 * Picking a row broadcasts the chosen BankSearchInfoListBean, asks the application to finish
 * "BankBranchActivity", and finishes this screen.
 */
package com.veltavex.agentmanage.openmpos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.extend.entity.BankSearchInfoListBean;
import com.veltavex.tools.nohttp.HttpCallback;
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

/**
 * 开户行查询结果
 */
public class BankBranchResultActivity extends BaseActivity {
	/**
	 * Package-visible so the view binder can assign these during ButterKnife.bind and null them on
	 * unbind.
	 */
	ImageButton imageTitleBack;
	TextView textTitleCenter;
	ListView listviewBankBranckResult;
	RefreshLayout swipeContainer;

	/**
	 * Backing list for BankAdapter; the response callback clears it for page 1, appends otherwise,
	 * then notifies the adapter.
	 */
	private List<BankSearchInfoListBean> bankBranches;
	private String bankId, type;
	// 当前页码，首次请求第1页
	private int pageIndex = 1, provId, cityId;
	private BankAdapter adapter;
	private String keyword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bankbranckresult);

		ButterKnife.bind(this);

		initViews();

		// Passes 1 directly; pageIndex already starts at 1, so the callback treats this first
		// response as a fresh list.
		requestBankBranches(1);
	}

	private void initViews() {
		// The activity must be started with extras, or getExtras() returns null here; missing int
		// extras read as 0 and missing strings as null.
		type = getIntent().getExtras().getString("type");
		bankId = getIntent().getExtras().getString("bankid");
		provId = getIntent().getExtras().getInt("provid");
		cityId = getIntent().getExtras().getInt("cityid");
		keyword = getIntent().getExtras().getString("keyword");
		textTitleCenter.setText("开户行查询");
		bankBranches = new ArrayList<>();
		adapter = new BankAdapter();
		listviewBankBranckResult.setAdapter(adapter);
		listviewBankBranckResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// A null or empty type and any value other than "companyagent" all share one
				// action, so only that value reaches the company-agent receiver.
				if (TextUtils.isEmpty(type)) {
					intent.setAction("MposMertInfoActivityBroadCast");
				} else if (type.equals("companyagent")) {
					intent.setAction("CompanyAgentFragmentBroadCast");
				} else {
					intent.setAction("MposMertInfoActivityBroadCast");
				}
				// The position indexes bankBranches directly because the adapter shows that list
				// in order. The cast picks putExtra's Serializable overload, so the bean must
				// implement Serializable.
				intent.putExtra("BankSearchInfoListBean", (Serializable) bankBranches.get(position));
				sendBroadcast(intent);
				BaseApplication.getInstance().finishActivity("BankBranchActivity");
				finish();
			}
		});
		swipeContainer.setChildView(listviewBankBranckResult);
		// 顶部刷新的样式
		swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
				R.color.google_green, R.color.light_green, R.color.themecolor);
		// 刷新监听。
		swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Resetting to 1 before the request makes the callback clear the old rows instead
				// of appending a second copy.
				pageIndex = 1;
				requestBankBranches(pageIndex);
				// The spinner is stopped as soon as the request is queued, not when its response
				// arrives.
				swipeContainer.setRefreshing(false);
			}
		});
		// 加载监听。
		swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {

			@Override
			public void onLoad() {
				// Advances before the request and is rolled back only when the request fails. After
				// an empty page, the next load asks for the page after it.
				pageIndex++;
				Logger.d(pageIndex);
				requestBankBranches(pageIndex);
				// The loading state is also cleared right after queuing, while the response may
				// still be pending.
				swipeContainer.setLoading(false);
			}
		});
	}

	public void onClick(View view) {
		if (view.getId() == R.id.image_title_back) {
			finish();
		}
	}

	/**
	 * Asks for one 15-row slice; for example, page 3 requests the third slice of 15 results for
	 * this bank, province, city and keyword.
	 */
	private void requestBankBranches(int pageindex) {
/*		bankid：开户行id，
 provid：省份编号，
 cityid：城市编号，
 rows：15，每页条数，
 page：页码，
 keyword：关键字*/
		Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/baio/bankinfo/getBankInfoListByPage", RequestMethod.POST);
		request.setConnectTimeout(30000);
		request.add("rows", "15");
		request.add("page", pageindex);
		request.add("bankid", bankId);
		request.add("provid", provId);
		request.add("cityid", cityId);
		request.add("keyword", keyword);
		// The callback never checks what, so every request from this screen gets the same
		// handling.
		request(1, request, responseCallback, true, true);
	}

	private HttpCallback<String> responseCallback = new HttpCallback<String>() {
		@Override
		public void onSucceed(int what, Response<String> response) {
			String result = response.get();
			Logger.json(result);
			try {
				JSONObject jsonObject = new JSONObject(result);
				int rtState = jsonObject.optInt("rtState");
				// When checkState rejects rtState, the method returns before touching the list or
				// the adapter.
				if (!ActivityLauncher.checkState(rtState, BankBranchResultActivity.this)) {
					return;
				}
				// Page 1 replaces the list; any later page is appended after the rows already
				// shown.
				if (pageIndex == 1) {
					bankBranches.clear();
				}
				// A missing or non-array listData throws JSONException into the catch below, so
				// the adapter is not notified.
				JSONArray jsonArray = jsonObject.getJSONArray("listData");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object1 = jsonArray.getJSONObject(i);
					BankSearchInfoListBean bankSearchInfoListBean = new BankSearchInfoListBean();
					// optString and optInt give an empty string or 0 for missing keys, so a
					// partial row still yields a bean.
					bankSearchInfoListBean.setAddress(object1.optString("address"));
					bankSearchInfoListBean.setBankId(object1.optInt("bankId"));
					bankSearchInfoListBean.setBankNo(object1.optString("bankNo"));
					bankSearchInfoListBean.setCityId(object1.optString("cityId"));
					bankSearchInfoListBean.setProvId(object1.optString("provId"));
					bankSearchInfoListBean.setSettleNo(object1.optString("settleNo"));
					bankSearchInfoListBean.setSubBank(object1.optString("subBank"));
					bankSearchInfoListBean.setTelephone(object1.optString("telephone"));
					bankSearchInfoListBean.setBankName(object1.optString("bankName"));
					bankSearchInfoListBean.setProvName(object1.optString("provName"));
					bankSearchInfoListBean.setCityName(object1.optString("cityName"));
					bankBranches.add(bankSearchInfoListBean);
				}
				// An empty page still reaches notifyDataSetChanged, so a refresh that returns
				// nothing leaves the list shown empty.
				if (jsonArray.length() == 0) {
					ToastUtils.show(BankBranchResultActivity.this, "没有更多数据");
				}
				adapter.notifyDataSetChanged();

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFailed(int what, Response<String> response) {
			// The guard keeps pageIndex at 1 or above when the failed request was a page-1
			// refresh.
			if (pageIndex > 1) {
				pageIndex--;
			}
		}

	};

	/**
	 * Shows only each branch's subBank text, reading bankBranches live, so notifyDataSetChanged
	 * alone is enough to redraw it.
	 */
	private class BankAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return bankBranches.size();
		}

		@Override
		public Object getItem(int position) {
			return bankBranches.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Rows are inflated once and then recycled, and the tagged ViewHolder saves a
			// findViewById call on every reuse.
			if (convertView == null) {
				convertView = LayoutInflater.from(BankBranchResultActivity.this).inflate(R.layout.listitem_citypicker, null);
				viewHolder = new ViewHolder();
				viewHolder.subBankText = (TextView) convertView.findViewById(R.id.ip_textview);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.subBankText.setText(bankBranches.get(position).getSubBank());
			return convertView;
		}

		class ViewHolder {
			TextView subBankText;

		}
	}

}
