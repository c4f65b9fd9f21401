/*
 * Lets the user pick a bank from a list fetched from the server, shown in a RecyclerView with an
 * index bar and an index-bar decoration, and returns the choice as the activity result. onCreate
 * binds views, builds the adapter and the decorations around one shared banks list, then requests
 * the data. The response callback fills that list and pushes it into the adapter, the index bar
 * and the decoration. Tapping a bank name sets the result with the chosen BankList under
 * "banklist" and finishes.
 */
package com.veltavex.agentmanage.openmpos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.BankList;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.views.decoration.RecyclerDividerDecoration;
import com.veltavex.tools.views.indexbar.IndexBar;
import com.veltavex.tools.views.indexbar.IndexBarDecoration;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择银行
 */
public class ChooseBankActivity extends BaseActivity {
	/**
	 * Assigned by the view binder during ButterKnife.bind, which is why these are not private.
	 */
	ImageButton imageTitleBack;
	TextView textTitleCenter;
	RecyclerView mRv;
	IndexBar mIndexBar;
	TextView mTvSideBarHint;

	/**
	 * Kept because the index bar is handed the same layout manager once the data has loaded.
	 */
	private LinearLayoutManager mLayoutManager;
	/**
	 * Kept so the callback can give the decoration the loaded data.
	 */
	private IndexBarDecoration mDecoration;
	private List<BankList> banks;  //数据源
	private BankListAdapter mAdapter;


	/**
	 * Target of the back button's click binding.
	 */
	public void onClick() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choosebank);
		ButterKnife.bind(this);
		initViews();
		// Sent after initViews so the adapter and decorations already exist when the response
		// fills banks.
		requestBankList();
	}

	private void initViews() {
		textTitleCenter.setText("选择开户银行");
		banks = new ArrayList<BankList>();

		//设置RecyclerView管理器
		mRv.setLayoutManager(mLayoutManager = new LinearLayoutManager(this));
		// The adapter and the decoration get the same banks instance, so rows appended in the
		// callback reach both once they are notified.
		mAdapter = new BankListAdapter(this, banks);
		mRv.setAdapter(mAdapter);
		mRv.addItemDecoration(mDecoration = new IndexBarDecoration(this, banks));
		//RecyclerView条目分割线
		mRv.addItemDecoration(new RecyclerDividerDecoration(this, RecyclerDividerDecoration.VERTICAL));
	}

	/**
	 * 获取银行列表
	 */
	private void requestBankList() {
		Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/baio/bank/getBankList", RequestMethod.POST);
		request.setConnectTimeout(30000);
		// Uses what = 1 to match the only case in the callback's switch; any other value would
		// skip parsing entirely.
		request(1, request, bankListCallback, true, true);
	}

	private HttpCallback<String> bankListCallback = new HttpCallback<String>() {
		@Override
		public void onSucceed(int what, Response<String> response) {
			String result = response.get();
			Logger.json(result);
			switch (what) {
				case 1:
					try {
						JSONObject jsonObject = new JSONObject(result);
						int rtState = jsonObject.optInt("rtState");
						// If checkState returns false, banks stays as it was and the index bar is
						// never configured.
						if (!ActivityLauncher.checkState(rtState, ChooseBankActivity.this)) {
							return;
						}
						// The banks arrive under rtData in a single response, with no paging.
						JSONArray jsonArray = jsonObject.getJSONArray("rtData");
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject object = jsonArray.getJSONObject(i);
							BankList bankList = new BankList();
							bankList.setBankId(object.optInt("bankId"));
							bankList.setBankName(object.optString("bankName"));
							bankList.setMajorIndex(object.optInt("majorIndex"));
							bankList.setRealNameBankCode(object.optString("realNameBankCode"));
							bankList.setIsRealNameBank(object.optString("isRealNameBank"));
							bankList.setRnBankName(object.optString("rnBankName"));
							bankList.setBankIcon(object.optString("bankIcon"));
							// Appends without clearing, so each successful response adds to
							// whatever banks already holds.
							banks.add(bankList);
						}

						// setDatas passes the list the adapter already holds, so the refresh comes
						// from the notify that follows.
						mAdapter.setDatas(banks);
						mAdapter.notifyDataSetChanged();
						// Configured only once data exists, with the hint view, the shared layout
						// manager and the same banks list, and then redrawn.
						mIndexBar.setHintTextView(mTvSideBarHint).setNeedRealIndex(true)
								.setLayoutManager(mLayoutManager)
								.setSourceDatas(banks)
								.invalidate();
						mDecoration.setDatas(banks);

					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
			}
		}

		@Override
		public void onFailed(int what, Response<String> response) {

		}
	};

	public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankListViewHolder> {

		protected LayoutInflater inflater;
		protected List<BankList> datas;

		public BankListAdapter(Context mContext, List<BankList> mDatas) {
			datas = mDatas;
			inflater = LayoutInflater.from(mContext);
		}

		public BankListAdapter setDatas(List<BankList> datas) {
			this.datas = datas;
			return this;
		}

		@Override
		public BankListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new BankListViewHolder(inflater.inflate(R.layout.listitem_banklist, parent, false));
		}

		@Override
		public void onBindViewHolder(BankListViewHolder holder, int position) {
			// The listener is attached again on every bind, so a recycled holder always returns
			// the bank now at its position.
			final BankList cityBean = datas.get(position);
			holder.nameText.setText(cityBean.getBankName());
			holder.nameText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.putExtra("banklist", cityBean);
					// The result code is OpenMposSecondActivity.REQUEST_CODE_CHOOSE_BANK, so the
					// caller has to compare resultCode against that constant.
					setResult(OpenMposSecondActivity.REQUEST_CODE_CHOOSE_BANK, intent);
					finish();
				}
			});

		}

		@Override
		public int getItemCount() {
			// With a null list the adapter reports zero rows instead of throwing.
			return datas != null ? datas.size() : 0;
		}

		public class BankListViewHolder extends RecyclerView.ViewHolder {
			TextView nameText;

			public BankListViewHolder(View itemView) {
				super(itemView);
				nameText = (TextView) itemView.findViewById(R.id.ip_textview);
			}
		}
	}
}
