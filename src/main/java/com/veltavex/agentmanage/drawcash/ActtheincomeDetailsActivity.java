/*
 * Shows the total activation income for a date and lists its breakdown rows fetched from the
 * server. initViews reads date, datetype and amountPaid from the intent and sets up row clicks,
 * and requestDetails then posts date and datetype with request id 1. The callback parses listData
 * into DetailsInfo rows in detailsList. The click handler reads that list by position to open a
 * follow-up screen that receives the row's sumActivationAmt.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.DetailsAdapter;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.DetailsInfo;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激活收入详情
 */
public class ActtheincomeDetailsActivity extends BaseActivity {
	ImageButton imageTitleBack;
	TextView textTitleCenter;
	ListView lv;
	LinearLayout linearEmpty;
	TextView tvTotalAmt;
	TextView tvDate;
	TextView tvTitle;
	private String datetype = "", date = "", amountPaid;
	private List<DetailsInfo> detailsList;
	private DetailsAdapter<DetailsInfo> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_acttheincomedetails);
		ButterKnife.bind(this);
		// initViews must run before requestDetails, because the request sends date and datetype,
		// and only initViews fills them in.
		initViews();
		requestDetails();
	}

	private void initViews() {
		textTitleCenter.setText("激活收入详情");
		// The intent is expected to carry extras holding datetype, date and amountPaid. amountPaid
		// is displayed exactly as received.
		Bundle bundle = this.getIntent().getExtras();
		datetype = bundle.getString("datetype");
		date = bundle.getString("date");
		amountPaid = bundle.getString("amountPaid");
		tvDate.setText(date);
		tvTitle.setText("激活总收入(元)");
		tvTotalAmt.setText(amountPaid);
		detailsList = new ArrayList<DetailsInfo>();
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes detailsList directly. This works because the adapter is built
				// over this same list.
				DetailsInfo detailsInfo = detailsList.get(position);
				String macType = detailsInfo.getMacType();
				String sumActivationAmt = detailsInfo.getSumActivationAmt();
				// A row whose macType is "12" opens ActivateIncomeActivity. Any other value,
				// including the empty string optString returns for a missing key, opens
				// TraposFvActIncomeActivity. Both screens get the same date and datetype, plus the
				// row's own sumActivationAmt as amountPaid.
				if ("12".equals(macType)) {
					Bundle bundle = new Bundle();
					bundle.putString("date", date);
					bundle.putString("amountPaid", sumActivationAmt);
					bundle.putString("datetype", datetype);
					ActivityLauncher.launch(ActtheincomeDetailsActivity.this, bundle, ActivateIncomeActivity.class);
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("date", date);
					bundle.putString("amountPaid", sumActivationAmt);
					bundle.putString("datetype", datetype);
					ActivityLauncher.launch(ActtheincomeDetailsActivity.this, bundle, TraposFvActIncomeActivity.class);
				}
			}
		});
	}

	private void requestDetails() {
		StringRequest request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/market/terminallActivationDetail/getActivationSummarizing", RequestMethod.POST);
		request.add("date", date);
		request.add("datetype", datetype);
		// Request id 1 is the only value onSucceed acts on. A response with any other id is logged
		// and otherwise ignored.
		request(1, request, responseCallback, true, true);
	}

	private HttpCallback<String> responseCallback = new HttpCallback<String>() {
		@Override
		public void onSucceed(int what, Response<String> response) {
			String result = response.get();
			Logger.json(result);
			if (what == 1) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					// rtState 0 leads to parsing listData, 1 shows rtMsrg as a toast, and -1 calls
					// autoLogin. optInt yields 0 for a missing key, so a reply without rtState
					// goes down the parsing path.
					int rtState = jsonObject.optInt("rtState");
					String rtMsrg = jsonObject.optString("rtMsrg");
					if (rtState == 0) {
						String listData = jsonObject.optString("listData");
						// If listData is missing or not an array, the JSONArray constructor
						// throws. The catch only prints the trace, so the rows already shown stay
						// on screen.
						JSONArray jsonArray = new JSONArray(listData);
						// The list is cleared in place rather than replaced, so the click listener
						// keeps reading the same list object.
						detailsList.clear();
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jb = jsonArray.getJSONObject(i);
							String macType = jb.optString("macType");
							DetailsInfo detailsInfo = new DetailsInfo();
							detailsInfo.setAmount(jb.optString("amount"));
							detailsInfo.setTradeTypeDesc(jb.optString("tradeTypeDesc"));
							detailsInfo.setTradeType(jb.optString("tradeType"));
							detailsInfo.setSumActivationAmt(jb.optString("sumActivationAmt"));
							detailsInfo.setMacType(macType);
							detailsList.add(detailsInfo);
						}

						adapter = new DetailsAdapter<DetailsInfo>(ActtheincomeDetailsActivity.this, detailsList);
						lv.setAdapter(adapter);
					} else if (rtState == 1) {
						ToastUtils.show(ActtheincomeDetailsActivity.this, rtMsrg);
					} else if (rtState == -1) {
						autoLogin(ActtheincomeDetailsActivity.this);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onFailed(int what, Response<String> response) {
			ToastUtils.show(ActtheincomeDetailsActivity.this, "加载失败请稍后再试");
		}
	};

	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.image_title_back:
			finish();
			break;
		}
	}
}
