/*
 * Shows a paged list of income records for a date range that starts as today. onCreate binds
 * views, sets up the pull-to-refresh layout and the list, then asks for page 1. Pull-down resets
 * the page to 1, pull-up increments it, and a result from the search screen replaces the range and
 * resets to page 1. Every path goes through requestData, and the shared httpListener reads the
 * activity's page field to decide whether to replace the list or append to it. A failed load-more
 * rolls the increment back so the same page is asked for again.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.profit.lightningtreasure.LTDateChooseActivity;
import com.veltavex.extend.entity.LightningTreSProfit;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.decoration.RecyclerDividerDecoration;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;
import app.common.util.ActivityLauncher;
import app.adapter.LightningTreProfitAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
收益明细总列表
 */
public class KaoLaParticularsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Filled by the binder; they stay null until ButterKnife.bind runs in onCreate.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RecyclerView rvRecyclerviewData;
    BGARefreshLayout rlRecyclerviewRefresh;
    LinearLayout linearEmpty;
    LinearLayout linearChoose;
    TextView textChooseDate;
    View view_line;
    RelativeLayout relaDate;

    private LightningTreProfitAdapter dataAdapter;
    private List<LightningTreSProfit> profitList;

    /**
     * One-based page counter shared by the refresh handlers, onActivityResult and the response
     * callback; 1 means the next response replaces the list.
     */
    private int page = 1;
    /**
     * The date bounds are sent with every request; the other three filters are sent as whatever
     * these fields hold.
     */
    private String beginDate, endDate, tradeType, isVipTrade, merchantName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaolaparticulars);
        // Must follow setContentView so the bound ids exist in the inflated layout, and precede
        // initView, which uses the bound views.
        ButterKnife.bind(this);

        initView();

        requestData(page);
    }

    private void initView() {
        this.textTitleCenter.setText("考拉畅付收入明细");
        profitList = new ArrayList<>();

        rlRecyclerviewRefresh.setDelegate(this);
        rlRecyclerviewRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));
        rvRecyclerviewData.setLayoutManager(new LinearLayoutManager(this));
        rvRecyclerviewData.addItemDecoration(new RecyclerDividerDecoration(this, RecyclerDividerDecoration.VERTICAL));
        dataAdapter = new LightningTreProfitAdapter(this, rvRecyclerviewData);
        rvRecyclerviewData.setAdapter(dataAdapter);
        // Both bounds start at the same value from DateUtils.getCurrentDate, so the first request
        // covers a single day until a range is picked.
        beginDate = DateUtils.getCurrentDate();
        endDate = beginDate;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        requestData(page);
        // The indicator is ended as soon as requestData returns, not from the response callback.
        rlRecyclerviewRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advanced before the request so the callback sees a page above 1 and appends; onFailed
        // steps it back if the request fails.
        page++;
        requestData(page);
        rlRecyclerviewRefresh.endLoadingMore();
        return false;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.linear_Choose:// 选择交易年月
                Bundle search = new Bundle();
                search.putString("type", "0");
                // The request code passed is LTDateChooseActivity.resultCode, and onActivityResult
                // matches the returned result code against that same constant.
                ActivityLauncher.startForResult(this, search, KLdetailSearchActivity.class, LTDateChooseActivity.resultCode);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so the search screen is expected to return an intent
        // carrying the extras drawbegin and drawend.
        if (resultCode == LTDateChooseActivity.resultCode) {
            beginDate = data.getStringExtra("drawbegin");
            endDate = data.getStringExtra("drawend");
            textChooseDate.setText(beginDate + " 至 " + endDate);

            // A new range starts from page 1 so the callback clears the old list instead of
            // appending to it.
            page = 1;
            requestData(page);
        }
    }

    //请求数据
    private void requestData(int page) {
        StringRequest request = NoHttp.createStringRequest("http://agent-api.example/crmapi_v30/core/funcs/hfts/transcationprofit/getTranscationProfitListByPage", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");

        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("tradetype", tradeType);
        request.add("isviptrade", isVipTrade);
        request.add("merchantname", merchantName);
        request(1, request, this.httpListener, true, true);
    }

    /**
     * Handles every response for this screen: rtState -1 triggers autoLogin, 0 carries the records
     * in listData, and any other value shows rtMsrg as a toast. A JSONException is only printed.
     */
    private HttpCallback<String> httpListener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                if (rtState == -1) {
                    autoLogin(KaoLaParticularsActivity.this);
                } else if (rtState == 0) {
                    JSONArray jsonArray = new JSONArray(listData);
                    // On page 1 the list is cleared, and the empty view replaces the refresh
                    // layout when no records came back; later pages leave visibility alone and
                    // just append.
                    if (page == 1) {
                        profitList.clear();
                        if (jsonArray.length() == 0) {
                            rlRecyclerviewRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rlRecyclerviewRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }

                    // Fields are read with optString, so a missing key yields an empty string
                    // rather than an exception.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        LightningTreSProfit profit = new LightningTreSProfit();

                        profit.setTradeType(jsonObject1.optString("tradeType"));
                        profit.setTradeTypeDesc(jsonObject1.optString("tradeTypeDesc"));
                        profit.setProfitOutAmount(jsonObject1.optString("profitOutAmount"));
                        profit.setTradeTime(jsonObject1.optString("tradeTime"));
                        profit.setIsVipTrade(jsonObject1.optString("isVipTrade"));
                        profit.setProfitAmount(jsonObject1.optString("profitAmount"));
                        profit.setTradeFee(jsonObject1.optString("tradeFee"));
                        profit.setMerchantName(jsonObject1.optString("merchantName"));
                        profit.setCreateDate(jsonObject1.optString("createDate"));
                        profit.setTradeAmt(jsonObject1.optString("tradeAmt"));
                        profit.setIsShow(jsonObject1.optString("isShow"));

                        profitList.add(profit);
                    }

                    //判断列表正在展开的选项去除
                    for (int i = 0; i < profitList.size(); i++) {
                        profitList.get(i).setShowDown(false);
                    }
                    // The same list object is handed to the adapter after each response.
                    dataAdapter.setData(profitList);

                    // An empty array shows this toast on any page, including an empty first page
                    // that already shows the empty view.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(KaoLaParticularsActivity.this, "没有更多数据了！");
                    }
                } else {
                    ToastUtils.show(KaoLaParticularsActivity.this, rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoes the load-more increment so the next pull-up asks for the same page; e.g. a
            // failed page 3 sets page back to 2, and the next pull-up asks for 3 again. Page 1 is
            // never decremented.
            if (page > 1) {
                page--;
            }
        }

    };
}
