/*
 * Shows a paged list of terminal records fetched by POST, where pull-to-refresh reloads page 1,
 * reaching the bottom loads the next page, and a search screen supplies filter values. onCreate
 * binds views, creates the list and adapter, wires the listeners and requests page 1. Each request
 * is passed to the inherited request method with what 1 and httpCallback, whose onSucceed parses
 * the JSON, clears the list on page 1, appends the rows and notifies MachineAdapter. pageNum and
 * the seven filter fields are shared state that every load sends as they currently stand.
 */
package com.veltavex.agentmanage.mposarea.newactivation;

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
import com.veltavex.agentmanage.mymachine.MachineDetailActivity;
import com.veltavex.agentmanage.mymachine.MyMachineSearchActivity;
import com.veltavex.extend.entity.MachineNo;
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

public class GeneralMachineActivity extends BaseActivity {

	/**
	 * Assigned by the binder during ButterKnife.bind and set back to null by its unbinder, so
	 * these are package-private rather than private.
	 */
	ListView listviewMerchant;
	RefreshLayout swipeContainer;
	LinearLayout linearEmpty;

	ImageButton imageTitleBack;
	TextView textTitleCenter;
	ImageView textTitleRight;

	/**
	 * Backs the adapter and the item click handler, so list positions and indexes into this list
	 * line up.
	 */
	private List<MachineNo> machineList;
	private MachineAdapter adapter;
	/**
	 * Starts at 1; set back to 1 on refresh and search, raised by one on load-more, and lowered by
	 * one only when a later page fails to parse.
	 */
	private int pageNum = 1;

	/**
	 * Filter values come from the search screen and stay null until a search returns; they are
	 * sent with every page request, so refresh and load-more keep the last search.
	 */
	private String serialBegin;
	private String serialEnd;
	private String paramBegin;
	private String paramEnd;
	private String applyDateBegin;
	private String applyDateEnd;
	private String agentName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_generalmachine);
		ButterKnife.bind(this);

		initViews();
		initSwipeRefresh();

		// initViews must run before this first load because httpCallback writes into machineList
		// and the adapter it creates.
		loadMachines(pageNum);
	}

	private void initViews() {
		textTitleCenter.setText("普通终端");
		machineList = new ArrayList<>();
		adapter = new MachineAdapter();
		listviewMerchant.setAdapter(adapter);
		listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(GeneralMachineActivity.this, MachineDetailActivity.class);
				// The click position is used directly as the index into machineList, which holds
				// because this class adds no header views to the list.
				intent.putExtra("machineNo", (Serializable) machineList.get(position));
				startActivity(intent);
			}
		});
		swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Resetting to page 1 makes the callback clear the old rows before adding the new
				// ones.
				pageNum = 1;
				loadMachines(pageNum);
				// The spinner is stopped as soon as the request is issued, not when its response
				// arrives.
				swipeContainer.setRefreshing(false);
			}
		});

		swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
				// The page number is raised before the request; if parsing fails the catch block
				// rolls it back, so with pageNum at 3 a failed parse returns it to 2 and the next
				// load-more asks for page 3 again.
				pageNum++;
				loadMachines(pageNum);
				swipeContainer.setLoading(false);
			}
		});
	}

	private void initSwipeRefresh() {
		swipeContainer.setChildView(listviewMerchant);
		swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green,
				R.color.light_green, R.color.themecolor);
	}

	/**
	 * Public because the binder's click listeners call it for the back button and the right title
	 * icon.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.image_title_back:
				finish();
				break;
			case R.id.text_title_right:
				Intent intent = new Intent(this, MyMachineSearchActivity.class);
				// The same constant serves as the request code here and is compared with the
				// result code in onActivityResult, so the search screen must finish with that
				// value as its result code.
				startActivityForResult(intent, MyMachineSearchActivity.searchResultCode);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// data is read without a null check when the code matches, so the search screen must
		// return an Intent along with that result code.
		if (resultCode == MyMachineSearchActivity.searchResultCode) {
			serialBegin = data.getStringExtra("serialBegin");
			serialEnd = data.getStringExtra("serialEnd");
			paramBegin = data.getStringExtra("paramBegin");
			paramEnd = data.getStringExtra("paramEnd");
			applyDateBegin = data.getStringExtra("applyDateBegin");
			applyDateEnd = data.getStringExtra("applyDateEnd");
			agentName = data.getStringExtra("agentName");
			// A new search starts from page 1 so the filtered results replace the current list
			// instead of being appended.
			pageNum = 1;
			loadMachines(pageNum);
		}
	}

	private void loadMachines(int page) {
		Request request = NoHttp
				.createStringRequest("http://crm.example/crmapi_v30/core/funcs/crma/machineSerial/getMachineSerialList",
						RequestMethod.POST);
		request.add("serialbegin", serialBegin);
		request.add("serialend", serialEnd);
		request.add("parambegin", paramBegin);
		request.add("paramend", paramEnd);
		request.add("applydatebegin", applyDateBegin);
		request.add("applydateend", applyDateEnd);
		request.add("agentname", agentName);
		// Ten rows per page, and the page number is sent exactly as held in pageNum.
		request.add("rows", "10");
		request.add("page", page);
		request.add("isjoin", "0");
		// The 1 passed here is the what value that onSucceed's switch uses to route the response
		// to the list parser.
		request(1, request, httpCallback, true, true);
	}

	private HttpCallback<String> httpCallback = new HttpCallback<String>() {
		@Override
		public void onSucceed(int what, Response<String> response) {
			String result = response.get();
			Logger.json(result);
			switch (what) {
				case 1:
					try {
						JSONObject jsonObject = new JSONObject(result);
						// optInt returns 0 when rtState is missing, so a response without it takes
						// the success branch; -1 leads to auto-login and any other value shows
						// rtMsrg.
						int rtState = jsonObject.optInt("rtState");
						String rtMsrg = jsonObject.optString("rtMsrg");
						String rtData = jsonObject.optString("rtData");
						if (rtState == -1) {
							new GeneralMachineActivity().autoLogin(GeneralMachineActivity.this);
						} else if (rtState == 0) {
							// If rtData is not a JSON object this throws, and the response is
							// handled by the catch block as a parse failure.
							JSONObject numJsonObject = new JSONObject(rtData);

							// listData is read from the top-level object, alongside rtState, not
							// from inside rtData.
							String listData = jsonObject.optString("listData");
							JSONArray jsonArray = new JSONArray(listData);
							// Only page 1 clears the list and swaps between the list and the empty
							// view; an empty later page leaves the existing rows in place.
							if (pageNum == 1) {
								machineList.clear();
								if (jsonArray.length() == 0) {
									swipeContainer.setVisibility(View.GONE);
									linearEmpty.setVisibility(View.VISIBLE);
								} else {
									linearEmpty.setVisibility(View.GONE);
									swipeContainer.setVisibility(View.VISIBLE);
								}
							}
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonObject1 = jsonArray.getJSONObject(i);

								MachineNo machineNo = new MachineNo();
								machineNo.setIsUsed(jsonObject1.optString("isUsed"));
								machineNo.setAgentName(jsonObject1.optString("agentName"));
								machineNo.setInDate(jsonObject1.optString("inDate"));
								machineNo.setDeliveryName(jsonObject1.optString("deliveryName"));
								machineNo.setSeqId(jsonObject1.optString("seqId"));
								machineNo.setSerial(jsonObject1.optString("serial"));
								machineNo.setPsamNo(jsonObject1.optString("psamNo"));
								machineList.add(machineNo);
							}
							adapter.notifyDataSetChanged();
							// An empty array on any page shows the no-more toast while pageNum
							// keeps its raised value, so if page 4 comes back empty the next
							// load-more asks for page 5.
							if (jsonArray.length() == 0) {
								ToastUtils.show(GeneralMachineActivity.this, "没有更多了");
							}
						} else {
							ToastUtils.show(GeneralMachineActivity.this, rtMsrg);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						// Page 1 is never rolled back, so pageNum never drops below 1.
						if (pageNum > 1) {
							pageNum--;
						}
						ToastUtils.show(GeneralMachineActivity.this, "数据解析失败");
					}
					break;
			}
		}

		@Override
		public void onFailed(int what, Response<String> response) {

		}
	};

	/**
	 * Reads machineList directly, so each row's id is its position and every change to the list
	 * must be followed by notifyDataSetChanged.
	 */
	private class MachineAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return machineList.size();
		}

		@Override
		public Object getItem(int position) {
			return machineList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// A new row is inflated only when no recycled view is offered; recycled rows reuse the
			// holder stored in their tag and skip the findViewById lookups.
			if (convertView == null) {
				convertView = LayoutInflater.from(GeneralMachineActivity.this).inflate(
						R.layout.listitem_mymachine, null);
				viewHolder = new ViewHolder();
				viewHolder.agentNameText = (TextView) convertView.findViewById(R.id.text_MerName);
				viewHolder.stateText = (TextView) convertView.findViewById(R.id.text_state);
				viewHolder.inDateText = (TextView) convertView.findViewById(R.id.text_time);
				viewHolder.serialText = (TextView) convertView.findViewById(R.id.text_machineNum);
				LinearLayout linearPhone = (LinearLayout) convertView.findViewById(R.id.linear_phone);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Every row is filled again from machineList here, because a recycled view still shows
			// the values of the row it last displayed.
			viewHolder.agentNameText.setText("所属账号: " + machineList.get(position).getAgentName());
			viewHolder.stateText.setText(machineList.get(position).getIsUsed());
			viewHolder.inDateText.setText("入库时间: " + machineList.get(position).getInDate());
			viewHolder.serialText.setText(machineList.get(position).getSerial());
			return convertView;
		}

		class ViewHolder {
			TextView agentNameText;
			TextView stateText;
			TextView inDateText;
			TextView serialText;
		}
	}
}
