/*
 * Shows a paged list of policy templates for one device type and links from it to screens that
 * view, allocate, add or handle templates. onCreate binds the views, reads macType and cardAppType
 * from the launching intent, picks the title and templateType, wires the adapter and its
 * listeners, and then requests page 1. Pull-to-refresh resets the shared page field to 1 and
 * load-more increments it. Both send the same POST, and responseCallback replaces the list on page
 * 1 or appends on later pages, while onFailed rolls a failed later page back. The screens opened
 * from the list, the look-over rows and the add buttons receive macType, cardAppType and the
 * marker "lklfp".
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.PolicyTemplateAdapter3;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.PolicyTemplate;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoosePolicyTemplateActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

	ImageButton imageTitleBack;
	TextView textTitleCenter;
	TextView textTitleRight;
	RecyclerView recyclerView;
	BGARefreshLayout rlRefresh;
	LinearLayout llLookOver;
	Button btnAddTemplate;
	LinearLayout llLookover;
	LinearLayout linearEmpty;
	RelativeLayout rlNegativeYieldReminder;
	/**
	 * Backs the adapter; it is cleared only when a page-1 response arrives and is otherwise only
	 * appended to.
	 */
	private List<PolicyTemplate> policyTemplates;
	private PolicyTemplateAdapter3 adapter;
	private String macType;
	private String cardAppType;
	/**
	 * Page last requested; raised before a load-more request and lowered again in onFailed, so it
	 * never drops below 1.
	 */
	private int page = 1;
	/**
	 * Sent to MinusYieldActivity as "position"; it stays 0 when macType matches none of the
	 * branches in initViews.
	 */
	private int templateType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choosepolicytemplate);
		ButterKnife.bind(this);
		initViews();
		//请求网络
		loadPolicyTemplates(1);
	}

	/**
	 * Must run after ButterKnife.bind, since it writes to textTitleCenter, rlRefresh and
	 * recyclerView.
	 */
	private void initViews() {
		Intent intent = getIntent();
		macType = intent.getStringExtra("macType");
		cardAppType = intent.getStringExtra("cardAppType");

		// Each known macType gets its own title and templateType; for example, "14" gives 9 and
		// "15" gives 1. A null or unlisted macType keeps the generic title and templateType 0.
		if ("2".equals(macType)) {
			textTitleCenter.setText("传统POS政策模板");
			templateType = 5;
		} else if ("0".equals(macType)) {
			textTitleCenter.setText("扫码支付政策模板");
			templateType = 8;
		} else if ("8".equals(macType)) {
			textTitleCenter.setText("收款宝政策模板");
			templateType = 3;
		} else if ("9".equals(macType)) {
			textTitleCenter.setText("智能POS政策模板");
			templateType = 6;
		} else if ("11".equals(macType)) {
			textTitleCenter.setText("超级收款宝政策模板");
			templateType = 7;
		} else if ("13".equals(macType)) {
			textTitleCenter.setText("收款宝(19年活动)政策模板");
			templateType = 4;
		} else if ("14".equals(macType)) {
			textTitleCenter.setText("超级收款宝QM90政策模板");
			templateType = 9;

		} else if ("15".equals(macType)) {
			textTitleCenter.setText("传统POS活动版政策模板");
			templateType = 1;

		} else if ("16".equals(macType)) {
			textTitleCenter.setText("电签扫码POS政策模板");
			templateType = 2;

		} else {
			textTitleCenter.setText("政策模板");
		}
		textTitleRight.setText("添加新模板");
		policyTemplates = new ArrayList<>();
		rlRefresh.setDelegate(this);
		rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));

		adapter = new PolicyTemplateAdapter3(this, policyTemplates);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		//设置子按钮点击事件
		adapter.setButtonListener(new PolicyTemplateAdapter3.PolicyButtonListener() {
			@Override
			public void onButtonClick(View view, int position, int tag) {
				// Only button tag 1 is handled, opening PolicyAllocationActivity for the template
				// at that position; other tags do nothing.
				if (tag == 1) {
					String mbId = policyTemplates.get(position).getMbId();
					Intent mintent = new Intent(ChoosePolicyTemplateActivity.this, PolicyAllocationActivity.class);
					mintent.putExtra("mbid", mbId);
					mintent.putExtra("macType", macType);
					mintent.putExtra("cardAppType", cardAppType);
					mintent.putExtra("mtag", "lklfp");
					startActivity(mintent);
				}
			}
		});

		//设置adapter上Item的点击事件
		adapter.setOnItemClickListener(new PolicyTemplateAdapter3.PolicyItemClickListener() {
			@Override
			public void onItemClick(int position) {
				SharedPrefs.getPref(ChoosePolicyTemplateActivity.this, SharedPrefs.agentIdKey, "").toString();
				PolicyTemplate policyTemplate = policyTemplates.get(position);
				String mbid = policyTemplate.getMbId();//政策模板
				String count1 = policyTemplate.getCount();
				String isNeg = policyTemplate.getIsNeg();

				Intent mintent = new Intent(ChoosePolicyTemplateActivity.this, PolicyTempDetilActivity.class);
				// The detail screen gets a web address built from this entry's mbId and macType,
				// plus the count and isNeg values read from the same list entry.
				mintent.putExtra("url", "http://h5.example/webpage/funcs/poma/profit/urlcollection2?" + "templateId=" + mbid + "&mactype=" + macType);
				mintent.putExtra("tag", "1");
				mintent.putExtra("mbid", mbid);
				mintent.putExtra("macType", macType);
				mintent.putExtra("cardAppType", cardAppType);
				mintent.putExtra("count", count1);
				mintent.putExtra("isNeg", isNeg);
				mintent.putExtra("mtag", "lklfp");
				startActivity(mintent);

			}
		});
	}

	/**
	 * Shared click handler for every view the binder wires up; ll_look_over and ll_lookover lead
	 * to the same screen, as do the title's right text and btnAddTemplate.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_dispose:
				Bundle bundle = new Bundle();
				bundle.putInt( "position",templateType );
				ActivityLauncher.launch( this,bundle,MinusYieldActivity.class );
				break;
			case R.id.ll_look_over:
			case R.id.ll_lookover://查看所有的连接账号
				Intent nintent = new Intent(this, AllConnectedAccountActivity.class);
				nintent.putExtra("macType", macType);
				nintent.putExtra("cardAppType", cardAppType);
				nintent.putExtra("mtag", "lklfp");
				startActivity(nintent);

				break;
			//添加新的模板
			case R.id.text_title_right:
			case R.id.btn_add_template:
				openAddTemplate();
				break;
			case R.id.image_title_back:
				finish();
				break;
		}
	}

	/**
	 * 添加新的模板
	 */
	private void openAddTemplate() {
		// cardAppType "WECHAT_PAY" is checked first, so it wins over any macType. Otherwise
		// macType "13" and "15"/"16" have their own screens, and every other value, null included,
		// opens NewPolicyTemplateActivity.
		if ("WECHAT_PAY".equals(cardAppType)) {//扫码支付
			Intent mintent = new Intent();
			mintent.setClass(this, NewSMPolicyTemplateActivity.class);
			mintent.putExtra("macType", macType);
			mintent.putExtra("cardAppType", cardAppType);
			// Here the marker goes under the key "tag", not "mtag" as in the other launches from
			// this screen.
			mintent.putExtra("tag", "lklfp");
			startActivity(mintent);
		} else {
			Intent mintent = new Intent();
			if ("13".equals(macType)) {//收款宝(19年活动)的政策模板
				mintent.setClass(this, NewSaleMposPtActivity.class);
			} else if ("15".equals(macType) || "16".equals(macType)) {
				mintent.setClass(this, NewTarpodfvPTActivity.class);
				//新增传统POS(活动版)的政策模板界面
			} else {
				mintent.setClass(this, NewPolicyTemplateActivity.class);//Activity: NewPolicyTemplateActivity
			}
			mintent.putExtra("macType", macType);
			mintent.putExtra("cardAppType", cardAppType);
			mintent.putExtra("tag", "lklfp");
			startActivity(mintent);
		}
	}


	//获取网络数据时的回调结果
	private HttpCallback<String> responseCallback = new HttpCallback<String>() {
		@Override
		public void onSucceed(int what, Response<String> response) {
			String result = response.get();
			Logger.json(result);
			// 1 is the id loadPolicyTemplates passes to request, so responses for any other id are
			// ignored here.
			if (what == 1) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					// rtState -1 triggers autoLogin and 1 shows rtMsrg as a toast; only 0 touches
					// the list, and any other value is ignored.
					int rtState = jsonObject.optInt("rtState");// rtState返回“0”表示成功
					String rtMsrg = jsonObject.optString("rtMsrg");// rtMsrg返回自定义错误提示
					String rtData = jsonObject.optString("rtData");
					JSONObject jo = jsonObject.optJSONObject("rtData");
					if (jo != null) jo.optString( "isNeg");

						/*rtState 为-1:token认证过期重新发起重新认证
						0:说明成功 更改界面
						1:说明失败  自定义错误提示*/

					if (rtState == -1) {
						autoLogin(ChoosePolicyTemplateActivity.this);
					} else if (rtState == 0) {

						String listData = jsonObject.optString("listData");
						JSONArray jsonArray = new JSONArray(listData);
						// Page 1 replaces the list and decides whether the empty view or the
						// refresh layout shows; later pages skip this and append. For example, two
						// full pages of 10 rows leave 20 items after the second response.
						if (page == 1) {
							policyTemplates.clear();
							if (jsonArray.length() == 0) {//--------------------------[显示没有数据]
								linearEmpty.setVisibility(View.VISIBLE);
								rlRefresh.setVisibility(View.GONE);
							} else {
								linearEmpty.setVisibility(View.GONE);
								rlRefresh.setVisibility(View.VISIBLE);
							}
						}
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject1 = jsonArray.getJSONObject(i);
							PolicyTemplate temPlateList = new PolicyTemplate();
							temPlateList.setTempName(jsonObject1.optString("tempName"));
							// tempId is stored as mbId, which the click handlers pass on as
							// "mbid".
							temPlateList.setMbId(jsonObject1.optString("tempId"));
							temPlateList.setCount(jsonObject1.optString("count"));
							temPlateList.setPrdtId(jsonObject1.optString("prdtId"));
							temPlateList.setPrdtName(jsonObject1.optString("prdtName"));
							temPlateList.setCreateDate(jsonObject1.optString("createDate"));
							temPlateList.setIsNeg(jsonObject1.optString("isNeg"));

							policyTemplates.add(temPlateList);
						}
						adapter.notifyDataSetChanged();
						// An empty array shows this toast on any page, page 1 included, alongside
						// the empty view set above.
						if (jsonArray.length() == 0) {
							ToastUtils.show(ChoosePolicyTemplateActivity.this, "没有更多了！");
						}
					} else if (rtState == 1) {
						ToastUtils.show(ChoosePolicyTemplateActivity.this, rtMsrg);
					}
				} catch (JSONException e) {
					// A body or listData that is not valid JSON is only printed to the log.
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onFailed(int what, Response<String> response) {
			// Undoes the increment from load-more, so the next load-more asks for the same page
			// again; page 1 is never lowered.
			if (what == 1 && page > 1) {
				page--;
			}
		}
	};

	//下拉刷新
	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		// endRefreshing is called as soon as the request is issued, so the indicator closes before
		// the new data arrives through responseCallback.
		page = 1;
		loadPolicyTemplates(page);
		rlRefresh.endRefreshing();
	}

	//上拉加载
	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		page++;
		loadPolicyTemplates(page);
		rlRefresh.endLoadingMore();
		return false;
	}

	/**
	 * The page parameter shadows the field, so the onCreate call with 1 leaves the field as it is.
	 * Each call asks for 10 rows and uses request id 1 with the shared responseCallback.
	 */
	private void loadPolicyTemplates(int page) {
		com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getAgentTemplatePolicyList", RequestMethod.POST);
		request.add("page", page);
		request.add("rows", "10");
		request.add("cardapptype", cardAppType);
		request.add("mactype", macType);
		request(1, request, responseCallback, true, true);
	}
}
