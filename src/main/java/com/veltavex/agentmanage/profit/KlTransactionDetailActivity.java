/*
 * Shows a paged list of trade records for one date, agent and trade type, all taken from the
 * launching intent, with pull-to-refresh, load-more and a filter screen. onCreate binds the views,
 * and initView reads the extras and attaches the shared profitList to the adapter. loadTradeList
 * then posts the current filters and page number, and requestListener parses the reply into
 * profitList and refreshes the adapter. currentPage is shared by the refresh, load-more,
 * filter-result and failure paths: each one resets it to 1, advances it, or steps it back.
 */
package com.veltavex.agentmanage.profit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.KaoLaProfitAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.KaoLaProfitDate;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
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
 * 功能，考拉活动交易明细
 */
public class KlTransactionDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    LinearLayout linearChoose;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView tvTotalAmount;
    /**
     * Both date bounds start empty and are set to the same intent date in initView, so each query
     * covers a single day.
     */
    private String transBegin = "";
    private String transEnd = "";
    private String deviceNo = "";
    private String merchantNo = "";
    private String merName = "";
    /**
     * Created in initView and shared by reference with detailAdapter. The callback edits this list
     * in place and then notifies the adapter.
     */
    private List<KaoLaProfitDate> profitList;
    private KaoLaProfitAdapter detailAdapter;
    private String agentId;
    private String tradeType;
    private String merchantName = "";
    /**
     * Handles every trade-list reply. rtState -1 triggers autoLogin, 0 carries the rows in
     * listData, and any other value shows rtMsrg. A reply that is not valid JSON is only printed.
     */
    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {

            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int rtState = jsonObject.optInt("rtState");
                String rtMsrg = jsonObject.optString("rtMsrg");
                String listData = jsonObject.optString("listData");
                if (rtState == -1) {
                    autoLogin(KlTransactionDetailActivity.this);
                } else if (rtState == 0) {
                    JSONArray jsonArray = new JSONArray(listData);
                    // Only a first-page reply replaces the list and chooses between the list and
                    // the empty view. Later pages are appended, so an empty later page leaves the
                    // rows already shown in place.
                    if (currentPage == 1) {
                        profitList.clear();
                        if (jsonArray.length() == 0) {
                            //数据为空，显示空数据图标
                            rlRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rlRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }

                    }
                    // Each JSON row becomes one KaoLaProfitDate. optString does not throw on a
                    // missing key, so a row with absent fields does not stop the page from
                    // loading.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                        KaoLaProfitDate kaoLaProfitDate = new KaoLaProfitDate();
                        kaoLaProfitDate.setTradeAmt(jsonObject1.optString("tradeAmt"));
                        kaoLaProfitDate.setTradeTime(jsonObject1.optString("tradeTime"));
                        kaoLaProfitDate.setMacTypeDesc(jsonObject1.optString("macTypeDesc"));
                        kaoLaProfitDate.setTradeFee(jsonObject1.optString("tradeFee"));
                        kaoLaProfitDate.setAgentName(jsonObject1.optString("agentName"));
                        kaoLaProfitDate.setTradeTypeDesc(jsonObject1.optString("tradeTypeDesc"));
                        kaoLaProfitDate.setDeviceNo(jsonObject1.optString("deviceNo"));
                        kaoLaProfitDate.setCreateDate(jsonObject1.optString("createDate"));
                        kaoLaProfitDate.setMerchantName(jsonObject1.optString("merchantName"));
                        kaoLaProfitDate.setCardType(jsonObject1.optString("cardType"));
                        kaoLaProfitDate.setMemberNo(jsonObject1.optString("memberNo"));
                        kaoLaProfitDate.setMerchantNo(jsonObject1.optString("merchantNo"));
                        kaoLaProfitDate.setTagsName(jsonObject1.optString("tagsName"));
                        profitList.add(kaoLaProfitDate);
                    }
                    // An empty array on any page, including page 1, also shows the no-more toast.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show("没有更多了！");
                    }
                    detailAdapter.notifyDataSetChanged();

                } else {
                    ToastUtils.show(rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoes the increment made by load-more so the same page is requested again next
            // time. For example, load-more raises currentPage from 2 to 3, and a failure returns
            // it to 2. Page 1 is never lowered.
            if (currentPage > 1) {
                currentPage--;
            }
            ToastUtils.show("加载失败，请重试");
        }
    };
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kltransactiondetail);
        ButterKnife.bind(this);
        initView();
        // Runs after initView because the request uses the date, agent and type that initView
        // reads from the extras.
        loadTradeList(currentPage);
    }

    private void initView() {
        textTitleCenter.setText("交易明细");
        Bundle bundle = getIntent().getExtras();
        // Without extras the dates stay empty, and agentId and tradeType stay null.
        if (bundle != null && bundle.size() > 0) {
            String date = bundle.getString("date");
            agentId = bundle.getString("agentid");
            tradeType = bundle.getString("type");
            String dailyOwnAmt = bundle.getString("dailyOwnAmt");
            transBegin = date;
            transEnd = date;

        }
        // The list must exist before the adapter is built so that the adapter and requestListener
        // hold the same list object.
        profitList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        detailAdapter = new KaoLaProfitAdapter(KlTransactionDetailActivity.this, profitList, tradeType);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(detailAdapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.linear_Choose:
                Intent intent = new Intent(this, KlTDSearchActivity.class);
                intent.putExtra("type", tradeType);
                // The search screen receives the current trade type. Its reply is matched in
                // onActivityResult by resultCode only, not by this request code.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 carries the chosen device number, merchant number and merchant name.
        // These replace the filters, and the list reloads from page 1 so the old rows are cleared.
        if (resultCode == 1) {
            deviceNo = data.getStringExtra("deviceno");
            merchantNo = data.getStringExtra("merchantno");
            merchantName = data.getStringExtra("merchantname");
            currentPage = 1;
            loadTradeList(currentPage);
        }
    }

    private void loadTradeList(int page) {
        // Sends the requested page with a fixed size of 10 rows, together with every current
        // filter value.
        Request request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/kots/tradeprofit/getTradeOrderList", RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("page", page);
        request.add("rows", "10");
        request.add("transbegin", transBegin);
        request.add("transend", transEnd);
        request.add("deviceno", deviceNo);
        request.add("mername", merName);
        request.add("userno", merchantNo);
        request.add("agentid", agentId);
        request.add("type", tradeType);
        request.add("mername", merchantName);
        request(1, request, requestListener, true, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh starts over from page 1. The success callback then clears profitList
        // before adding rows.
        currentPage = 1;
        loadTradeList(currentPage);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Asks for the next page. If that request fails, onFailed steps currentPage back.
        currentPage++;
        loadTradeList(currentPage);
        rlRefresh.endLoadingMore();
        return false;
    }
}
