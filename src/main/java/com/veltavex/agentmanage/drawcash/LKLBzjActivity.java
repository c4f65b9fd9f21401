/*
 * Lists daily deposit amounts grouped under month header rows, with the total from rtData shown
 * above them. onCreate binds views, fits the title bar to the status bar, sets up the refresh
 * layout and the sectioned adapter over bzjList, then asks for page 1. Pull-down resets page to 1
 * and pull-up increments it. The shared callback parses the response, appends rows, inserts a
 * header row wherever the month name changes, and notifies the adapter. When the adapter reports
 * onPositionMoved, the detail screen opens with that entry's date and amount.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.AdapterCallback;
import app.adapter.KaoLaBzjSectionAdapter;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.KaoLaBzj;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.NumberRunningTextView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//活动版保证金
public class LKLBzjActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{
	NumberRunningTextView textMoney;
	LinearLayout linearEmpty;
	TextView text_title_center;
	RelativeLayout relaTitle;
	RecyclerView recyclerView;
	BGARefreshLayout rlRefresh;

	private List<KaoLaBzj> bzjList;
	private KaoLaBzjSectionAdapter adapter;

	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kaola_bzj);
		ButterKnife.bind(this);
		StatusBarUtils.setStatusBarMode(this, false);
		// Needs relaTitle, so it must follow ButterKnife.bind.
		StatusBarUtils.fitToolbar(this, relaTitle);

		initView();

		this.requestData(page);
	}

	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.image_title_back:
				finish();
				break;

			default:
				break;
		}
	}

	private void initView() {
		this.text_title_center.setText("传统POS活动版保证金");
		bzjList = new ArrayList<>();

		rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));

		LinearLayoutManager layout = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layout);
		// The adapter gets bzjList itself, so the callback's edits to that list show up once
		// notifyDataSetChanged runs.
		adapter = new KaoLaBzjSectionAdapter(this, bzjList, new AdapterCallback() {
			@Override
			public void onItemInserted(int position, Object item) {

			}

			@Override
			public void onItemUpdated(int position, Object item) {

			}

			// position indexes bzjList, which includes header rows; date1 holds the raw date
			// string from the response, not the formatted label.
			@Override
			public void onPositionMoved(int id, int position) {

				KaoLaBzj kaoLaBzj = bzjList.get(position);
				String date = kaoLaBzj.getDate1();
				String amount = kaoLaBzj.getAmount();
				Bundle bundle = new Bundle();
				bundle.putString("date", date);
				bundle.putString("amount", amount);
				// The detail screen receives the entry's date and amount together with datetype D
				// and an empty type.
				bundle.putString("datetype", "D");
				bundle.putString("type", "");
				ActivityLauncher.launch(LKLBzjActivity.this, bundle, LKLBzjDetailActivity.class);
			}
		});
		recyclerView.setAdapter(adapter);
	}

	private void requestData(int page) {
		StringRequest request = NoHttp.createStringRequest("http://agent-api.example/crmapi_v30/core/funcs/tran/agentbond/getAgentBondDailyList", RequestMethod.POST);
		// Allows 30000 ms, that is 30 seconds, to connect.
		request.setConnectTimeout(30000);
		request.add("page", page);
		request.add("rows", "10");
		request(1, request, httpListener, true, true);
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		page = 1;
		requestData(page);
		// The indicator is ended as soon as requestData returns, not from the response callback.
		rlRefresh.endRefreshing();
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// Advanced before the request so the callback appends; onFailed steps it back if the
		// request fails.
		page++;
		requestData(page);
		rlRefresh.endLoadingMore();
		return false;
	}

	private HttpCallback<String> httpListener = new HttpCallback<String>() {

		@Override
		public void onSucceed(int what, Response<String> response) {
			String result = response.get();
			Logger.json(result);

			try {
				JSONObject object = new JSONObject(result);
				int rtState = object.optInt("rtState");
				String rtMsrg = object.optString("rtMsrg");
				// rtData holds the total shown in textMoney; listData holds the day rows.
				String rtData = object.optString("rtData");
				String data = object.optString("listData");

				if (rtState == -1) {
					autoLogin(LKLBzjActivity.this);
				} else if (rtState == 0) {
					JSONArray array = new JSONArray(data);

					if (page == 1) {
						bzjList.clear();
						if (array.length() == 0) {
							rlRefresh.setVisibility(View.GONE);
							linearEmpty.setVisibility(View.VISIBLE);
						} else {
							rlRefresh.setVisibility(View.VISIBLE);
							linearEmpty.setVisibility(View.GONE);
						}
					}
					// The total is refreshed on every successful response, even one with no rows.
					textMoney.setText(rtData);
					// An empty page ends handling here, so no rows or headers are added.
					if (array.length() == 0) {
						ToastUtils.show("没有更多了！");
						return;
					}

					for (int j = 0; j < array.length(); j++) {
						JSONObject jsonObject = array.optJSONObject(j);
						KaoLaBzj bzj = new KaoLaBzj();

						String date = jsonObject.optString("date");
						bzj.setDate1(date);
						// An empty date leaves both the name and the label unset.
						if (date != null && date.length() > 0) {
							// Characters 5 to 7 of a yyyy-MM-dd value are the month, e.g. 03,
							// which becomes the name 3月 used for grouping.
							String name = date.substring(5, 7);
							if ("01".equals(name)) {
								bzj.setName("1月");
							} else if ("02".equals(name)) {
								bzj.setName("2月");
							} else if ("03".equals(name)) {
								bzj.setName("3月");
							} else if ("04".equals(name)) {
								bzj.setName("4月");
							} else if ("05".equals(name)) {
								bzj.setName("5月");
							} else if ("06".equals(name)) {
								bzj.setName("6月");
							} else if ("07".equals(name)) {
								bzj.setName("7月");
							} else if ("08".equals(name)) {
								bzj.setName("8月");
							} else if ("09".equals(name)) {
								bzj.setName("9月");
							} else if ("10".equals(name)) {
								bzj.setName("10月");
							} else if ("11".equals(name)) {
								bzj.setName("11月");
							} else if ("12".equals(name)) {
								bzj.setName("12月");
							}

							// Drops the year part and turns the rest into a day label, e.g. 03-15
							// becomes 03月15日.
							String sub = date.substring(5, date.length());
							String replace = sub.replace("-", "月") + "日";

							bzj.setDate(replace);
						}

						bzj.setAmount(jsonObject.optString("amount"));
						bzjList.add(bzj);
					}
					Logger.d(bzjList.size());

					// 第一项必须添加头部
					if (page == 1) {
						// A header goes in front of the first row and before each row whose name
						// differs from the row above; inserting at i shifts that row to i+1, where
						// it matches the new header and gets none. Rows named 3月, 3月, 2月 become
						// header 3月, two rows, header 2月, one row.
						for (int i = 0; i < bzjList.size(); i++) {
							if (i == 0) {
								KaoLaBzj person = new KaoLaBzj();
								person.setTitle(true);
								person.setName(bzjList.get(i).getName());
								bzjList.add(0, person);
							} else {
								if (!bzjList.get(i).getName().equals(bzjList.get(i - 1).getName())) {
									KaoLaBzj person = new KaoLaBzj();
									person.setTitle(true);
									person.setName(bzjList.get(i).getName());
									bzjList.add(i, person);
								}
							}
						}
					} else {
						// Later pages rescan the whole list; old headers already sit before their
						// groups, so a first new row in the same month as the last old row stays
						// under the existing header, and only a month change adds one.
						for (int i = 0; i < bzjList.size(); i++) {
							if (i != 0) {
								if (!bzjList.get(i).getName().equals(bzjList.get(i - 1).getName())) {
									KaoLaBzj person = new KaoLaBzj();
									person.setTitle(true);
									person.setName(bzjList.get(i).getName());
									bzjList.add(i, person);
								}
							}
						}
					}
					Logger.d(bzjList.size());
					adapter.notifyDataSetChanged();
				} else {
					ToastUtils.show(rtMsrg);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onFailed(int what, Response<String> response) {
			// Only a load-more failure is rolled back, so the next pull-up asks for the same page;
			// page 1 stays as it is.
			if (page > 1) {
				page--;
			}
		}

	};
}
