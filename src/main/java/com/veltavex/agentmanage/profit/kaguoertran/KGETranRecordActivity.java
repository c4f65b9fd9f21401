/*
 * Lists daily transaction totals for one month, with a month summary at the top, paged with
 * pull-to-refresh and load-more; tapping a row opens that day's detail screen. onCreate binds
 * views, sets the current month and its last day, and requests page 1. Refresh, load-more and the
 * month picker change pageNumber or currentMonth and call loadPage. Each request gets a fresh
 * sequence number, and the number of the newest page-1 request decides which responses still
 * count: older ones are dropped, that one resets the list, and later ones append.
 */
package com.veltavex.agentmanage.profit.kaguoertran;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.KgeTranRecordAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.KGETranRecord;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SimpleDatePickerDialog;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KGETranRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGAOnRVItemClickListener{
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Toolbar toolbar;
    TextView textDate;
    RecyclerView rvRecord;
    BGARefreshLayout rlRecyclerviewRefresh;
    LinearLayout linearEmpty;
    TextView textTranMoney;
    TextView textTranCount;
    TextView textDZCount;

    private List<KGETranRecord> records;
    private KgeTranRecordAdapter adapter;
    /**
     * 当前页数
     */
    private int pageNumber = 1;
    /**
     * 当前月
     */
    private String currentMonth;
    /**
     * 当月最大天数
     */
    private int maxDayOfMonth;
    /**
     * Sequence number of the latest request, and of the latest page-1 request
     */
    private int requestWhat;
    /**
     * Both start at 0; requestWhat grows by one with each loadPage call and firstPageWhat copies
     * it whenever page 1 is requested.
     */
    private int firstPageWhat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kgetranrecord);
        ButterKnife.bind(this);
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initViews();
        loadPage(pageNumber);
    }

    private void initViews() {
        textTitleCenter.setText("交易记录");
        records = new ArrayList<>();
        adapter = new KgeTranRecordAdapter(this, rvRecord);
        rlRecyclerviewRefresh.setDelegate(this);
        adapter.setData(records);
        adapter.setOnRVItemClickListener(this);
        rlRecyclerviewRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));

        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.addItemDecoration(cn.bingoogolapple.baseadapter.BGADivider.newDrawableDivider(R.drawable.recyclerview_itemdivider));
        rvRecord.setAdapter(adapter);

        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        currentMonth = formatter.format(curDate);
        textDate.setText(currentMonth);

        Calendar ca = Calendar.getInstance();
        // Calendar months start at 0 while the formatted month starts at 1, so the parsed month
        // points at the following month and day 0 rolls back to the last day of the wanted one:
        // for month part 04, set(year, 4, 0) lands on April 30 and maxDayOfMonth becomes 30.
        ca.set(Integer.parseInt(currentMonth.substring(0, 4)), Integer.parseInt(currentMonth.substring(5, 7)), 0);
        maxDayOfMonth = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNumber = 1;
        loadPage(pageNumber);
        // The spinner is stopped right after the request is issued, not in the response callback.
        rlRecyclerviewRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The field changes before loadPage so that the request asks for the following page.
        pageNumber ++;
        loadPage(pageNumber);
        rlRecyclerviewRefresh.endLoadingMore();
        return false;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Intent intent = new Intent(this, DayTranDetailActivity.class);
        // The row's sumDate becomes the "begindate" extra that DayTranDetailActivity sends as the
        // day to query.
        intent.putExtra("begindate", records.get(position).getSumDate());
        startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.image_datePicker: //月份选择
                Calendar c = Calendar.getInstance();
                new SimpleDatePickerDialog(this, 0, new SimpleDatePickerDialog.OnDateSetListener(){
                    @Override
                    public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth) {
                        // The picker reports months from 0, so adding 1 gives the month as
                        // written; the set(year, month, 0) step then yields that month's last day,
                        // as in initViews.
                        int month = startMonthOfYear + 1;
                        Calendar ca = Calendar.getInstance();
                        ca.set(startYear, month, 0);
                        maxDayOfMonth = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
                        // Pads single-digit months so currentMonth keeps the yyyy-MM shape that
                        // loadPage appends days to: picking March gives month 3 and a -03 suffix.
                        if (month < 10)
                            currentMonth = startYear + "-0" + month;
                        else
                            currentMonth = String.format("%d-%d", startYear, month);
                        textDate.setText(currentMonth);
                        // Picking a month restarts at page 1, so its response carries the newest
                        // firstPageWhat and replaces the old month's rows.
                        pageNumber = 1;
                        loadPage(pageNumber);
                    }
                } , c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
        }
    }

    private void loadPage(int pageNum) {
        Request<String> request = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/qrpt/getKgrDailyListByPage", RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("page", pageNum);
        request.add("rows", "10"); //每页显示10条
        // For month 04 with maxDayOfMonth 30 this sends begindate ending -04-01 and enddate ending
        // -04-30; with an empty currentMonth both are sent as empty strings.
        request.add("begindate", TextUtils.isEmpty(currentMonth) ?  "" : (currentMonth + "-01"));
        request.add("enddate", !TextUtils.isEmpty(currentMonth) ?  (currentMonth + "-" + maxDayOfMonth) : "");

        // Sequence numbers rather than page numbers serve as what codes, so a page-1 response from
        // before a refresh or month change can be told apart from the newest one.
        requestWhat++;
        if (pageNum == 1) firstPageWhat = requestWhat;
        request(requestWhat, request, responseCallback, true, true);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>(){
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Responses to requests issued before the newest page-1 request belong to an older
            // month or refresh and are ignored; with firstPageWhat 5, a late answer to request 4
            // is dropped.
            if (what < firstPageWhat) return;
            String result = response.get();
            Logger.json(result);

            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String rtData = jsonObject.optString("rtData");

                if (rtState == -1){
                    autoLogin(KGETranRecordActivity.this);
                    return;
                }
                if (rtState == 0){
                    JSONObject rtDataJO = new JSONObject(rtData);
                    String tradeAmount = rtDataJO.optString("tradeAmount");
                    String tradeCount = rtDataJO.optString("tradeCount");
                    String tradeDZCount = rtDataJO.optString("tradeDZCount");

                    // The month totals are rewritten on every successful page, not only the first.
                    textTranMoney.setText(tradeAmount);
                    textTranCount.setText("交易 " + tradeCount + " 笔");
                    textDZCount.setText("到账 " + tradeDZCount + " 笔");

                    String datas = rtDataJO.optString("datas");
                    // datas comes through optString, so a missing key gives an empty string that
                    // this constructor rejects with a JSONException.
                    JSONArray datasJsonA = new JSONArray(datas);

                    // Only the newest page-1 response clears records and chooses between the list
                    // and the empty view; later pages append.
                    if (what == firstPageWhat){
                        records.clear();
                        if (datasJsonA.length() == 0){
                            rlRecyclerviewRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        }else {
                            rlRecyclerviewRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }

                    for (int i = 0; i <datasJsonA.length(); i++){
                        KGETranRecord kgeTranRecord = new KGETranRecord();
                        JSONObject jsonObject1 = datasJsonA.optJSONObject(i);
                        kgeTranRecord.setTransMoney(jsonObject1.optString("transMoney"));
                        kgeTranRecord.setTradeCount(jsonObject1.optString("tradeCount"));
                        kgeTranRecord.setSumDate(jsonObject1.optString("sumDate"));
                        kgeTranRecord.setTradeDZCount(jsonObject1.optString("tradeDZCount"));

                        records.add(kgeTranRecord);
                    }
                    if (datasJsonA.length() == 0)ToastUtils.show("没有更多了！");
                    adapter.setData(records);
                }else{
                    ToastUtils.show(rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Rolls back after any failed request newer than the newest page 1, so pageNumber
                // 3 becomes 2 and the next load-more asks for page 3 again; the page-1 request
                // itself never changes pageNumber.
                if (what > firstPageWhat) pageNumber--;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Same rollback in the failure callback; failures of page 1 itself or of requests
            // older than it leave pageNumber alone.
            if (what > firstPageWhat) pageNumber--;
        }
    };
}
