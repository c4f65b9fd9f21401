/*
 * Shows the activation income list for one day or one month. onCreate binds views, and initViews
 * reads the account type preference and the date, amount and period type from the intent extras,
 * then works out beginDate and endDate. requestList posts a paged query whose reply arrives in
 * resultCallback, which replaces the list on page 1, appends on later pages and toggles the empty
 * placeholder. The callback also records jhAmount for the explanation screen opened from the title
 * bar. Pull to refresh resets page to 1, load more advances it, and onFailed steps a failed later
 * page back.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.ActivateListAdapter;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.ActivateList;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.ToastUtils;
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
 * 功能：激活收入详情
 */
public class ActivateIncomeActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * jhAmount stays null until a reply carries an rtData object with jhAmt; accountType picks
     * which of the two endpoints requestList posts to.
     */
    private String date, jhAmount, accountType;
    private List<ActivateList> activateLists;
    private ActivateListAdapter activateAdapter;
    LinearLayout linearEmpty;
    TextView textTitleCenter;
    TextView tvDate;
    TextView tvDisbursement;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    TextView textTitleRight;
    /**
     * One-based page number shared by requestList's callers and by resultCallback, which reads
     * this field rather than the argument to decide between replacing and appending.
     */
    private int page = 1;
    /**
     * Both stay empty unless the intent gives a period type; with type "D" they equal the date,
     * otherwise they span the month.
     */
    private String beginDate = "";
    private String endDate = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activateincome_act);
        ButterKnife.bind(this);
        initViews();
        // Runs after initViews so the date range, account type and adapter are ready before the
        // reply is handled.
        requestList(page);
    }

    private void initViews() {
        // Defaults to "0" when the preference is unset, which selects the first endpoint in
        // requestList.
        accountType = (String) SharedPrefs.getPref(this, SharedPrefs.isShowJhfKey,"0");
        activateLists = new ArrayList<>();
        textTitleCenter.setText("考拉畅付激活收入");
        textTitleRight.setText("激活收入说明");
        Bundle extras = getIntent().getExtras();
        date = extras.getString("date");
        String amountPaid = extras.getString("amountPaid");
        String datetype = extras.getString("datetype");

        // A null or empty amount shows as 0.00 instead of a blank.
        if (amountPaid == null || amountPaid.length() == 0) {
            tvDisbursement.setText("收入：  ￥0.00元");
        } else {
            tvDisbursement.setText("收入：  ￥" + amountPaid + "元");
        }
        tvDate.setText(date);

        // 按日查询时起止日期相同；按月查询时为当月首日至末日
        if (datetype != null && datetype.length() > 0) {
            if ("D".equals(datetype)) {
                beginDate = date;
                endDate = date;
            } else {
                if (date != null && date.length() > 0) {
                    // For a date shaped YYYY-MM, year is the text before the first hyphen and
                    // month runs from index 5. beginDate becomes YYYY-MM-01 and endDate is the
                    // month's last day from DateUtils. A value without a hyphen makes substring
                    // throw.
                    String year = date.substring(0, date.indexOf("-"));
                    String month = date.substring(5);
                    Log.e("year---", year);
                    Log.e("month---", month);
                    String lastDay = DateUtils.getLastDayOfMonth(Integer.parseInt(year), Integer.parseInt(month));
                    beginDate = date + "-01";
                    endDate = lastDay;
                }
            }
        }
        rlRefresh.setDelegate(this);
        // The adapter holds the same list object that resultCallback clears and fills, so
        // notifyDataSetChanged alone redraws the rows.
        activateAdapter = new ActivateListAdapter(this, activateLists);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this,true));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(activateAdapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                Bundle bundle = new Bundle();
                // Passes the most recent jhAmt, which is null if no reply has supplied it yet.
                bundle.putString("jhAmt", jhAmount);
                ActivityLauncher.launch(this, bundle, ActivationIncomeStatementActivity.class);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        requestList(page);
        // The indicator is closed right after the request is issued, not when its reply is
        // handled.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advanced before the request so the callback appends, and onFailed steps it back.
        // Example: page 2 is requested, the call fails, page returns to 1, and the next load more
        // asks for page 2 again.
        page = page + 1;
        requestList(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    private void requestList(int page) {
        Request<String> request = null;
        if ("0".equals(accountType)){
            request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/koma/merchant/getUserActivationListByPage", RequestMethod.POST);
        }else {
            request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/koma/merchant/getUserActivationListByPageNew", RequestMethod.POST);
        }
        request.add("page", page);
        // Ten rows per page, and isact Y is sent with every query.
        request.add("rows", "10");
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("isact", "Y");
        // Request id 1 is the what value that onSucceed and onFailed check before acting.
        request(1, request, resultCallback, true, true);
    }

    private HttpCallback<String> resultCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String respones = response.get();
            Logger.json(respones);
            if (what == 1) {
                try {
                    JSONObject json = new JSONObject(respones);
                    int rtState = json.optInt("rtState");
                    String rtMsrg = json.optString("rtMsrg");
                    String data = json.optString("rtData");
                    // On success rtData must parse as an object before listData is read. Otherwise
                    // a JSONException skips every update below. jhAmount is taken whatever rtState
                    // is, when rtData holds an object.
                    JSONObject jo = rtState == 0 ? new JSONObject(data) : json.optJSONObject("rtData");
                    if (jo != null) {
                        jhAmount = jo.optString("jhAmt");
                    }
                    // listData is read from the top level of the reply, beside rtData rather than
                    // inside it.
                    String listData = json.optString("listData");
                    if (rtState == 0) {
                        JSONArray jsonArray = new JSONArray(listData);
                        // Only the first page clears old rows and chooses between the list and the
                        // empty placeholder; later pages just append.
                        if (page == 1) {
                            activateLists.clear();
                            if (jsonArray.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ActivateList activateList = new ActivateList();
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            activateList.setDeviceNo(jsonObject.optString("deviceNo"));
                            activateList.setAgentName(jsonObject.optString("agentName"));
                            activateList.setFirstAmount(jsonObject.optString("firstAmount"));
                            activateList.setActivationTime(jsonObject.optString("activationTime"));
                            activateList.setMerchantName(jsonObject.optString("merchantName"));
                            activateList.setMemberNo(jsonObject.optString("memberNo"));
                            activateList.setIsZT(jsonObject.optString("isZT"));
                            activateList.setAmount(jsonObject.optString("amount"));
                            activateList.setTagsName(jsonObject.optString("tagsName"));
                            activateList.setRemark("");
                            activateLists.add(activateList);
                        }
                        // An empty page, whether first or later, also shows the no more data
                        // toast.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(ActivateIncomeActivity.this,"没有更多了");
                        }
                        activateAdapter.notifyDataSetChanged();

                    } else if (rtState == 1) {
                        ToastUtils.show(ActivateIncomeActivity.this,rtMsrg);
                    } else if (rtState == -1){
                        // State -1 hands this activity to autoLogin on a newly built
                        // SProfitDetailListActivity.
                        new SProfitDetailListActivity().autoLogin(ActivateIncomeActivity.this);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged, leaving the list, page and placeholder as
                    // they were.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed first page leaves page at 1; only later pages are rolled back, so a retry
            // asks for the same page.
            if (what == 1 && page > 1) {
                page = page - 1;
            }
        }
    };
}
