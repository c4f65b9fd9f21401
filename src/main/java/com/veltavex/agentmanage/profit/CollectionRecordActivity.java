/*
 * Shows a paged list of collection records with a total amount, and supports pull-to-refresh,
 * load-more and a filter screen. onCreate binds the views, builds the adapter over the shared
 * profitDates list, and requests page 1. responseListener parses each reply into ProfitDate rows;
 * it clears the list only for page 1 and appends on every other page. The page field is the single
 * cursor: refresh and a returned filter reset it to 1, load-more increments it, and any failed or
 * rejected reply steps it back. The filter values kept in the string fields are sent with every
 * request.
 */
package com.veltavex.agentmanage.profit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.ProfitDateAdapter2;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.ProfitDate;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectionRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    RelativeLayout relaTitle;
    TextView textChooseDate;
    TextView textMoney;
    TextView textType;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    /**
     * onActivityResult treats this result code as a filter result; CollectionRecordSerchActivity
     * declares a field with the same value and passes it to setResult.
     */
    public static int searchResultCode = 1;

    private List<ProfitDate> profitDates;
    private ProfitDateAdapter2 adapter;

    /**
     * Every filter starts empty and is sent unchanged with each request; setDefaultDate overwrites
     * beginDate before the first load.
     */
    private String merchantNo = "", beginDate = "", endDate = "", sn = "", macType = "", custName = "";


    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String rtData = jsonObject.optString("rtData");
                // rtState has three branches: -1 triggers autoLogin, 0 parses rtData, and any
                // other value shows rtMsrg as a toast.
                if (rtState == -1) {
                    // Rolling back keeps page at the last page that loaded. For example, load-more
                    // raises page from 2 to 3, the reply is rejected, page returns to 2, and the
                    // next load-more asks for 3 again. Page 1 never drops below 1.
                    if (page > 1) page--;
                    autoLogin(CollectionRecordActivity.this);
                } else if (rtState == 0) {
                    // rtData is a string holding an object with totalAmount and a list array; if
                    // list is missing, optString yields an empty string, the JSONArray constructor
                    // throws, and control lands in the catch.
                    JSONObject rtDataJO = new JSONObject(rtData);
                    String totalAmount = rtDataJO.optString("totalAmount");
                    String monthList = rtDataJO.optString("list");
                    JSONArray monthJA = new JSONArray(monthList);
                    // Only the first page clears the list and chooses between the list and the
                    // empty view; later pages append, so an empty later page keeps earlier rows
                    // visible.
                    if (page == 1) {
                        profitDates.clear();
                        if (monthJA.length() == 0) {
                            rlRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rlRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    // The total is replaced on every reply, so it always shows the value from the
                    // latest page.
                    textMoney.setText(totalAmount);

                    for (int i = 0; i < monthJA.length(); i++) {
                        JSONObject jsonObject1 = monthJA.optJSONObject(i);
                        ProfitDate profitDate = new ProfitDate();
                        profitDate.setMacType(jsonObject1.optString("macType"));
                        profitDate.setCustName(jsonObject1.optString("custName"));
                        profitDate.setTransType(jsonObject1.optString("transType"));
                        profitDate.setTransMoney(jsonObject1.optString("transMoney"));
                        profitDate.setCardTypeDesc(jsonObject1.optString("cardTypeDesc"));
                        profitDate.setTransDate(jsonObject1.optString("transDate"));
                        profitDate.setSn(jsonObject1.optString("sn"));
                        profitDate.setMerchantNo(jsonObject1.optString("merchantNo"));
                        profitDates.add(profitDate);
                    }
                    // The no-more toast appears for an empty array on any page, including an empty
                    // first page.
                    if (monthJA.length() == 0) {
                        ToastUtils.show("没有更多了！");
                    }
                    // The adapter wraps the same profitDates instance, so notifying it is enough
                    // to show the cleared or appended rows.
                    adapter.notifyDataSetChanged();
                } else {
                    if (page > 1) page--;
                    ToastUtils.show(rtMsrg);
                }

            } catch (JSONException e) {
                // Malformed JSON is handled like a rejected reply: the page is rolled back and a
                // load-failed toast is shown.
                e.printStackTrace();
                if (page > 1) page--;
                ToastUtils.show("加载失败");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A network failure only rolls the page back; the list and the total stay as they
            // were, and no message is shown here.
            if (page > 1) page--;
        }
    };

    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so the views exist, and initView must run
        // before loadRecords because the listener writes into profitDates and adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collectionrecord);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, relaTitle);
        initView();
        loadRecords(page);
    }

    private void initView() {
        // setDefaultDate writes to textChooseDate, so it needs the views bound in onCreate.
        setDefaultDate();
        textTitleCenter.setText("收款记录");
        textType.setText("收款(万元)");
        profitDates = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new ProfitDateAdapter2(this, profitDates);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The binder's listeners call this for the back button and the right title text; any other id
     * matches no case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // The reply reaches onActivityResult, which checks only the result code and
                // ignores the request code.
                ActivityLauncher.startForResult(this, null, ChoiceProfitActivity.class, ChoiceProfitActivity.resultCode);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity that finishes with result code 1 is treated as a filter result, whichever
        // request started it.
        if (resultCode == searchResultCode) {
            merchantNo = data.getStringExtra("merchantno");
            macType = data.getStringExtra("mactype");
            custName = data.getStringExtra("custname");
            beginDate = data.getStringExtra("begindate");
            endDate = data.getStringExtra("enddate");
            sn = data.getStringExtra("sn");
            // Four cases set the date text. Only a begin date shows that date, only an end date
            // shows that date, both show "begin 至 end", and neither falls back to setDefaultDate,
            // which also fills beginDate.
            if (!beginDate.equals("") && endDate.equals("")) {
                textChooseDate.setText(beginDate);
            }
            if (!endDate.equals("") && beginDate.equals("")) {
                textChooseDate.setText(endDate);
            }
            if (!beginDate.equals("") && !endDate.equals("")) {
                textChooseDate.setText(beginDate + " 至 " + endDate);
            }
            if (beginDate.equals("") && endDate.equals("")) {
                setDefaultDate();
            }
            // A new filter restarts at page 1, so the listener replaces the old rows instead of
            // appending to them.
            page = 1;
            loadRecords(page);
        }
    }

    /*设置默认时间*/
    private void setDefaultDate() {
        // Sets the filter's begin date as well as the label, so requests made without a chosen
        // range still carry a begin date.
        beginDate = DateUtils.getCurrentDate();
        textChooseDate.setText(beginDate);
    }

    /*获取收款记录*/
    private void loadRecords(int page) {
        // The page parameter shadows the field; every caller passes the field, so the two always
        // agree.
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/tran/postrade/getLastThreeMonthPosTradeListByPage", RequestMethod.POST);
        request.setConnectTimeout(30 * 1000);
        request.add("page", page);
        // Ten rows are asked for per page; all filter fields are sent even when they are empty
        // strings.
        request.add("rows", "10");
        request.add("merchantno", merchantNo);
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("mactype", macType);
        request.add("custname", custName);
        request.add("sn", sn);
        request(1, request, responseListener, true, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        loadRecords(page);
        // The refresh indicator is closed here, right after the request is issued, rather than in
        // responseListener.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page is advanced before the request; if the reply fails or is rejected, the listener
        // steps it back.
        page++;
        loadRecords(page);
        rlRefresh.endLoadingMore();
        return false;
    }
}
