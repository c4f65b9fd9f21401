/*
 * Lists activation income for a date range and machine type passed in the intent. onCreate binds
 * views and fits the status bar to the toolbar. initViews then reads the account type preference
 * and the extras, derives beginDate and endDate through initDateRange, and wires the refresh
 * layout and adapter before the first requestList call. resultCallback parses each reply,
 * replacing the list on page 1 and appending on later pages while switching between the list and
 * the empty placeholder. Pull to refresh restarts at page 1, load more advances page, and onFailed
 * rolls a failed later page back.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.ActivateListAdapter;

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
import com.veltavex.tools.utils.StatusBarUtils;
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

public class ActivateTheIncomeActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate  {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Toolbar toolbar;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView textChooseDate;
    /**
     * Period type, date and machine type come from the extras; mactype is sent unchanged with
     * every query.
     */
    private String dateType;
    TextView tv_disbursement;
    private String date;
    private String macType;
    /**
     * One-based page read by resultCallback to choose between replacing and appending, so it must
     * be set before each request.
     */
    private int page = 1;
    private List<ActivateList> activateLists;
    private ActivateListAdapter activateAdapter;
    /**
     * Left empty when the extras are missing or give no period type, and sent that way to the
     * server.
     */
    private String beginDate = "";
    private String endDate = "";
    private String accountType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activatetheincome);
        ButterKnife.bind(this);
        // fitToolbar uses the toolbar field, so it must follow ButterKnife.bind.
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        initViews();
        // Called after initViews so the range, mactype and adapter are in place.
        requestList(page);
    }

    private void initViews() {

        textTitleCenter.setText("激活收入");
        accountType = (String) SharedPrefs.getPref(this, SharedPrefs.isShowJhfKey,"0");
        Bundle bundle = getIntent().getExtras();
        // Without extras the total, the shown date and the range stay unset, yet onCreate still
        // requests the list.
        if (bundle != null) {
            dateType = bundle.getString("datetype");
            date = bundle.getString("date");
            macType = bundle.getString("mactype");
            String activeAllAmt = bundle.getString("activeAllAmt");
            // The total is shown as received, with no fallback for a missing value.
            tv_disbursement.setText("收入： ￥" + activeAllAmt);
            initDateRange();
        }
        activateLists = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        activateAdapter = new ActivateListAdapter(this, activateLists);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(activateAdapter);
    }

    /**
     * 按日查询时起止日期相同；按月查询时为当月首日至末日
     */
    private void initDateRange() {
        textChooseDate.setText(date);
        if (dateType != null && dateType.length() > 0) {
            if ("D".equals(dateType)) {
                beginDate = date;
                endDate = date;
            } else {
                if (date != null && date.length() > 0) {
                    // For a month value shaped YYYY-MM, year is the text before the first hyphen
                    // and month runs from index 5, giving YYYY-MM-01 up to the last day from
                    // DateUtils. A value without a hyphen makes substring throw.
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
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
        }
    }

    private void requestList(int page) {
        Request<String> request = null;
        // The "0" default of accountType selects the first endpoint, and any other stored value
        // selects the second.
        if ("0".equals(accountType)){
            request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/koma/merchant/getUserActivationListByPage", RequestMethod.POST);
        }else {
            request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/koma/merchant/getUserActivationListByPageNew", RequestMethod.POST);
        }
        request.add("page", page);
        request.add("rows", "10");
        request.add("begindate", beginDate);
        request.add("mactype", macType);
        request.add("enddate", endDate);
        request.add("isact", "Y");
        // 1 is the what value that both callback methods check.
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
                    // Only listData is read from the reply here, and rtData is not parsed.
                    String listData = json.optString("listData");
                    if (rtState == 0) {
                        JSONArray jsonArray = new JSONArray(listData);
                        // The field page, not the argument passed to requestList, decides whether
                        // old rows are cleared and the placeholder toggled.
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
                        // Any empty page also raises the no more data toast, including an empty
                        // first page.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(ActivateTheIncomeActivity.this,"没有更多了");
                        }
                        activateAdapter.notifyDataSetChanged();

                    } else if (rtState == 1) {
                        ToastUtils.show(ActivateTheIncomeActivity.this,rtMsrg);
                    } else if (rtState == -1){
                        // On state -1, autoLogin is called on a new SProfitDetailListActivity with
                        // this activity as its argument.
                        new SProfitDetailListActivity().autoLogin(ActivateTheIncomeActivity.this);
                    }
                } catch (JSONException e) {
                    // Parse failures are only logged, and the list and page keep their previous
                    // values.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Example: load more raises page from 2 to 3, the call fails, page drops back to 2,
            // and the next load more asks for 3 again.
            if (what == 1 && page > 1) {
                page = page - 1;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        requestList(page);
        // The indicator closes as soon as the request is issued, not when the reply arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        page = page + 1;
        requestList(page);
        rlRefresh.endLoadingMore();
        return false;
    }
}
