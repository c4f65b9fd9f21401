/*
 * Shows paged trade records fetched by POST and parsed into KaoLaProfitDate rows that share one
 * list with the adapter. Pull-to-refresh and a filter result reset page to 1, which replaces the
 * list; load-more increments page and appends. The four filter fields set from the search screen
 * are sent with every request. Tapping a row opens the detail screen with that row. initView must
 * run before the first load, since the response callback writes into profitList and the adapter.
 */
package com.veltavex.agentmanage.profit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.KaoLaProfitDate;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.NumberRunningTextView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import app.common.util.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//交易列表
public class KaoLaTradeListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    ListView exListViewTrade;
    BGARefreshLayout recyclerviewRefresh;
    NumberRunningTextView textMoney;
    LinearLayout linearEmpty;
    TextView textType;
    TextView text_title_center;
    RelativeLayout relaTitle;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and then
     * notifyDataSetChanged is called; it is never replaced after initView.
     */
    private List<KaoLaProfitDate> profitList;
    private KaoLaProfitAdapter adapter;
    /**
     * Current page number. The callback reads it when a response arrives rather than remembering
     * the page it requested, so page 1 responses clear the list and later ones append.
     */
    private int page = 1;

    //查询条件
    private String transBegin = "";
    /**
     * Filters start empty, so the first load is unfiltered. They change only when the search
     * screen returns its result.
     */
    private String transEnd = "";
    private String deviceNo = "";
    private String merchantName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaolatradelist);

        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, relaTitle);
        // initView creates profitList and the adapter that the response callback relies on, so it
        // must precede loadTrades.
        initView();
        loadTrades(page);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {


        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject resultJson = new JSONObject(result);
                // optInt returns 0 when rtState is absent or not a number, so such a response
                // takes the success branch. Then rtState -1 calls autoLogin, 0 parses the list,
                // and any other value shows rtMsrg.
                int rtState = resultJson.optInt("rtState");
                String rtMsrg = resultJson.optString("rtMsrg");
                String rtData = resultJson.optString("rtData");
                String listData = resultJson.optString("listData");
                if (rtState == -1) {
                    autoLogin(KaoLaTradeListActivity.this);
                } else if (rtState == 0) {
                    // optString gives an empty string for a missing listData. new JSONArray then
                    // throws JSONException, which is only printed, so the list and totals stay
                    // unchanged.
                    JSONArray dataArray = new JSONArray(listData);

                    // Only a first-page response clears the list and switches between the list and
                    // the empty view. Later pages append without touching visibility.
                    if (page == 1) {
                        profitList.clear();
                        if (dataArray.length() == 0) {
                            recyclerviewRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            recyclerviewRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    // The total is overwritten by every response, including load-more pages.
                    textMoney.setText(rtData);
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataDate = dataArray.optJSONObject(i);
                        KaoLaProfitDate kalaProfitDate = new KaoLaProfitDate();
                        kalaProfitDate.setTradeAmt(dataDate.optString("tradeAmt"));
                        kalaProfitDate.setTradeTime(dataDate.optString("tradeTime"));
                        kalaProfitDate.setMacTypeDesc(dataDate.optString("macTypeDesc"));
                        kalaProfitDate.setTradeFee(dataDate.optString("tradeFee"));
                        kalaProfitDate.setAgentName(dataDate.optString("agentName"));
                        kalaProfitDate.setTradeTypeDesc(dataDate.optString("tradeTypeDesc"));
                        kalaProfitDate.setDeviceNo(dataDate.optString("deviceNo"));
                        kalaProfitDate.setCreateDate(dataDate.optString("createDate"));
                        kalaProfitDate.setMerchantName(dataDate.optString("merchantName"));
                        kalaProfitDate.setCardType(dataDate.optString("cardType"));
                        profitList.add(kalaProfitDate);
                    }
                    // An empty page shows a toast, even on page 1 where the empty view is also
                    // shown. page is not rolled back here.
                    if (dataArray.length() == 0) {
                        ToastUtils.show("没有更多了！");
                    }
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
            // Undoes the increment from load-more so the next attempt asks for the same page
            // again. Example: page 3 fails, page goes back to 2, and the next load-more requests
            // 3. page never drops below 1.
            if (page > 1) {
                page--;
            }
        }
    };


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // endRefreshing runs right after the request is queued, not when data arrives, so the
        // header closes before the list changes.
        page = 1;
        loadTrades(page);
        recyclerviewRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is incremented before the request and rolled back in onFailed if it fails.
        // endLoadingMore is likewise called right away, and false is returned.
        page++;
        loadTrades(page);
        recyclerviewRefresh.endLoadingMore();
        return false;
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // Opens the filter screen with searchResultCode as the request code. No extras are
                // passed, so the filter fields there start empty each time.
                ActivityLauncher.startForResult(KaoLaTradeListActivity.this, null, KaoLaProfitSearchActivity.class, KaoLaProfitSearchActivity.searchResultCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. A confirmed search always sets an intent, so data is
        // non-null here, and canceled returns leave the filters and list as they are.
        if (resultCode == KaoLaProfitSearchActivity.searchResultCode) {
            transBegin = data.getStringExtra("transbegin");
            transEnd = data.getStringExtra("transend");
            deviceNo = data.getStringExtra("deviceno");
            merchantName = data.getStringExtra("mername");
            Logger.e(transBegin + "-----" + transEnd + "---------" + deviceNo + "-------" + merchantName, new Object[0]);
            // A new filter restarts at page 1 so the response replaces the list instead of
            // appending to the old results.
            page = 1;
            loadTrades(page);
        }
    }

    private void initView() {
        text_title_center.setText("收款记录");
        textType.setText("今日交易(万元)");
        profitList = new ArrayList<>();
        adapter = new KaoLaProfitAdapter(this, profitList);
        exListViewTrade.setAdapter(adapter);
        recyclerviewRefresh.setDelegate(this);
        recyclerviewRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));
        exListViewTrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes profitList directly, which matches because the adapter is built
                // on that same list.
                KaoLaProfitDate kaoLaProfitDate = profitList.get(position);
                Intent intent = new Intent(KaoLaTradeListActivity.this, KaoLaTradeDetailActivity.class);
                intent.putExtra("kaoLaProfitDate", kaoLaProfitDate);
                startActivity(intent);
            }
        });
    }

    //加载收款记录
    private void loadTrades(int tempPage) {
        // Sends the page as given with 10 rows per page, plus all four filters, as empty strings
        // when unset. Example: after a filter and two load-mores, page 3 is sent with the same
        // filter values.
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/kots/tradeprofit/getTradeOrderList",
                RequestMethod.POST);
        request.setConnectTimeout(30 * 1000);
        request.add("page", tempPage);
        request.add("rows", "10");
        request.add("transbegin", transBegin);
        request.add("transend", transEnd);
        request.add("deviceno", deviceNo);
        request.add("mername", merchantName);
        // The 1 is the request's what value, which the callback receives but ignores.
        request(1, request, this.responseCallback, true, true);
    }

}
