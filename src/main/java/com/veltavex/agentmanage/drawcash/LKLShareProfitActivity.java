/*
 * Shows a paged list of Lakala profit records and lets the user narrow it through a search screen.
 * onCreate binds views, reads the period and device type from the launch extras into the profit
 * date range, and requests page 1. Refresh, load-more and a returned search result all call
 * loadPage, which posts the current filter fields. The shared callback appends parsed rows to the
 * adapter's list, clearing it first only when page is 1. page and the filter strings are activity
 * state shared by the request builder, the callback and the search-result handler.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.ProfitAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.shareprofit.LklShareSearchActivity;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.ShareProfit;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.StatusBarUtils;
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

public class LKLShareProfitActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    Toolbar toolbar;
    TextView textTitleCenter;
    ImageButton imageTitleBack;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView textChooseDate;
    private ProfitAdapter profitAdapter;
    private List<ShareProfit> shareProfitList;
    /**
     * One-based page number; refresh and a new search reset it to 1, load-more increments it
     * before each request, and the callback reads it to decide whether to replace or append.
     */
    private int page = 1;
    private String dateType;
    private String chooseDate;
    private String macType;
    /**
     * Filter values default to empty strings, so they are sent empty until a search result or
     * fillDateFields sets them.
     */
    private String drawBegin = "";
    private String drawEnd = "";
    private String profitDateBegin = "";
    private String profitDateEnd = "";
    private String merchantNo = "";
    private String sn = "";
    private String merchantName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lklshareprofit);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        initView();
        loadPage(page);
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the title and the profit date range are left unset, and only the list and
        // refresh layout are prepared.
        if (bundle != null) {
            dateType = bundle.getString("datetype");
            chooseDate = bundle.getString("date");
            macType = bundle.getString("mactype");
            textTitleCenter.setText("拉卡拉分润收入");
            fillDateFields();
        }
        shareProfitList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        RefreshViewHolder refreshViewHolder = new RefreshViewHolder(this, true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        // The adapter holds this same list instance, so the callback's clear and add calls
        // followed by notifyDataSetChanged are what update the screen.
        profitAdapter = new ProfitAdapter(this, shareProfitList, "1");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(profitAdapter);
    }

    /**
     * 填充日期字段
     */
    private void fillDateFields() {
        String chooseDate = this.chooseDate;
        textChooseDate.setText(chooseDate);
        String year;
        String month;
        String day;
        // A day type ("D") uses the chosen date as both ends of the range; any other non-empty
        // type treats the value as a year and month and spans the whole month. A null or empty
        // type leaves the profit range untouched.
        if (dateType != null && dateType.length() > 0) {
            if ("D".equals(dateType)) {
                profitDateBegin = this.chooseDate;
                profitDateEnd = this.chooseDate;
            } else {
                if (this.chooseDate != null && this.chooseDate.length() > 0) {
                    // The year is taken up to the first dash and the month from index 5 onward, so
                    // the value must be a four-digit year, a dash and a numeric month, or parseInt
                    // throws NumberFormatException. The start becomes that value plus "-01", and
                    // the end is whatever DateUtils returns for the month's last day.
                    year = chooseDate.substring(0, chooseDate.indexOf("-"));
                    month = this.chooseDate.substring(5, this.chooseDate.length());
                    Log.e("year---", year);
                    Log.e("month---", month);
                    day = DateUtils.getLastDayOfMonth(Integer.parseInt(year), Integer.parseInt(month));

                    profitDateBegin = this.chooseDate + "-01";
                    profitDateEnd = day;
                }
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.linear_Choose:
                Intent intent = new Intent(this, LklShareSearchActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen is recognised by result code 1, not by the request code; any other
        // result leaves the filters and the list as they were.
        if (resultCode == 1) {
            merchantNo = data.getStringExtra("merchantNo");
            drawBegin = data.getStringExtra("drawbegin");
            drawEnd = data.getStringExtra("drawend");
            profitDateBegin = data.getStringExtra("profitdatebegin");
            profitDateEnd = data.getStringExtra("profitdateend");
            sn = data.getStringExtra("sn");
            merchantName = data.getStringExtra("merchantname");
            // These label checks run in order, and later matches overwrite earlier ones. A single
            // set bound shows alone, and a full range shows as "begin 至 end". When both the draw
            // and profit ranges are complete, the draw range wins because its check comes last.
            if (!drawBegin.equals("") && drawEnd.equals("") && profitDateBegin.equals("") && profitDateEnd.equals("")) {
                textChooseDate.setText(drawBegin);
            }
            if (drawBegin.equals("") && !drawEnd.equals("") && profitDateBegin.equals("") && profitDateEnd.equals("")) {
                textChooseDate.setText(drawEnd);
            }
            if (!profitDateBegin.equals("") && profitDateEnd.equals("") && drawBegin.equals("") && drawEnd.equals("")) {
                textChooseDate.setText(profitDateBegin);
            }
            if (profitDateBegin.equals("") && !profitDateEnd.equals("") && drawBegin.equals("") && drawEnd.equals("")) {
                textChooseDate.setText(profitDateEnd);
            }
            if (!drawBegin.equals("") && !drawEnd.equals("")) {
                textChooseDate.setText(drawBegin + " 至 " + drawEnd);
            }
            if (!profitDateBegin.equals("") && !profitDateEnd.equals("")) {
                textChooseDate.setText(profitDateBegin + " 至 " + profitDateEnd);
            }
            if (!drawBegin.equals("") && !drawEnd.equals("") && !profitDateBegin.equals("") && !profitDateEnd.equals("")) {
                textChooseDate.setText(drawBegin + " 至 " + drawEnd);
            }
            // With every date filter empty, the label and the profit range fall back to those
            // derived from the launch extras.
            if (drawBegin.equals("") && drawEnd.equals("") && profitDateBegin.equals("") && profitDateEnd.equals("")) {
                fillDateFields();
            }
            // A new filter set always restarts at page 1, so the callback replaces the list
            // instead of appending to the old results.
            page = 1;
            loadPage(page);
        }
    }

    private void loadPage(int currentPage) {
        String url = "https://agent.example/crmapi_v30/core/funcs/poma/profit/chargeDetailListByPage";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // Page size is fixed at 10 rows; the what id 1 passed to request is the value onSucceed
        // checks before parsing.
        request.add("page", currentPage);
        request.add("rows", "10");
        request.add("merchantname", merchantName);
        request.add("profitdatebegin", profitDateBegin);
        request.add("profitdateend", profitDateEnd);
        request.add("chargebegin", drawBegin);
        request.add("chargeend", drawEnd);
        request.add("merchantno", merchantNo);
        request.add("mactype", macType);   //设备类型
        request.add("sn", sn);
        request(1, request, httpCallback, true, true);
    }

    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");

                    String listData = jsonObject.optString("listData");
                    // rtState 0 carries rows in listData, and 1 carries a message to show. -1
                    // triggers autoLogin through a SProfitDetailListActivity instance, with this
                    // activity passed as context. Other values are ignored.
                    if (rtState == 0) {
                        JSONArray jsonArray = new JSONArray(listData);
                        // Only the first page clears the list and switches between the list and
                        // the empty layout; later pages append. For example, page 1 with zero rows
                        // hides the refresh layout, shows the empty view and also toasts "没有更多了",
                        // while page 3 with zero rows only shows the toast.
                        if (page == 1) {
                            shareProfitList.clear();
                            if (jsonArray.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ShareProfit shareProfit = new ShareProfit();
                            // Each field is read with optString, so a missing key yields an empty
                            // string rather than an exception.
                            JSONObject jsonData = jsonArray.optJSONObject(i);
                            shareProfit.setMacType(jsonData.optString("macType"));
                            shareProfit.setAmount(jsonData.optString("amount"));
                            shareProfit.setMacTypeDesc(jsonData.optString("macTypeDesc"));
                            shareProfit.setProfitAmount(jsonData.optString("profitAmount"));
                            shareProfit.setFee(jsonData.optString("fee"));
                            shareProfit.setTransDate(jsonData.optString("transDate"));
                            shareProfit.setAgentName(jsonData.optString("agentName"));
                            shareProfit.setTotalProfitAmount(jsonData.optString("totalProfitAmount"));
                            shareProfit.setProfitOutAmount(jsonData.optString("profitOutAmount"));
                            shareProfit.setProfitDate(jsonData.optString("profitDate"));
                            shareProfit.setMerchantNo(jsonData.optString("merchantNo"));
                            shareProfit.setTotalProfitOutAmount(jsonData.optString("totalProfitOutAmount"));
                            shareProfit.setCustName(jsonData.optString("custName"));
                            shareProfit.setSn(jsonData.optString("sn"));
                            shareProfit.setTradeType(jsonData.optString("tradeType"));
                            shareProfit.setIsRecharge(jsonData.optString("isRecharge"));
                            shareProfit.setIsShow(jsonData.optString("isShow"));
                            shareProfit.setRemark(jsonData.optString("remark"));
                            shareProfitList.add(shareProfit);
                        }
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(LKLShareProfitActivity.this, "没有更多了");
                        }
                        profitAdapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(LKLShareProfitActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        SProfitDetailListActivity profitDetailListActivity = new SProfitDetailListActivity();
                        profitDetailListActivity.autoLogin(LKLShareProfitActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * 刷新时回调
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        loadPage(page);
        // The refresh indicator is ended right after loadPage returns, independent of when or
        // whether the response arrives.
        rlRefresh.endRefreshing();
    }

    /**
     * 加载更多时回调
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The counter advances before the request is built, so loadPage and the callback both see
        // the new page number.
        page = page + 1;
        loadPage(page);  //加载数据的方法
        rlRefresh.endLoadingMore();
        return false;
    }
}
