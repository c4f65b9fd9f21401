/*
 * Shows a paged list of POS trade records from the last three months, with today's total amount
 * above it. onCreate binds the views, builds the adapter over profitList and requests page 1.
 * Pull-to-refresh, load-more and a filter returned from ChoiceProfitActivity each set page and
 * call loadData, which posts the current filter fields with the page and a page size of ten. The
 * response callback parses the JSON reply, resets the list for page 1, appends one ProfitDate per
 * item and notifies the adapter. The page field is shared between request and callback: its value
 * is passed as the request id, so stale replies can be dropped and failed pages rolled back.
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

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.ProfitDate;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.NumberRunningTextView;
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
 * 收款记录
 */
public class TradeListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{


    /**
     * Filled by the generated binder from the layout, and null again after unbinding.
     */
    ListView exListViewTrade;
    BGARefreshLayout recyclerviewRefresh;
    NumberRunningTextView textMoney;
    LinearLayout linearEmpty;
    TextView textType;
    TextView text_title_center;
    RelativeLayout relaTitle;
    /**
     * Backing list owned by this activity and shared with the adapter, so it is changed in place
     * and never replaced.
     */
    private List<ProfitDate> profitList;
    /**
     * One-based number of the last page requested; it is also passed as the request id.
     */
    private int page = 1;
    private TransProfitAdapter adapter;
    /**
     * Filter values sent with every request; they stay empty strings until a filter comes back
     * from ChoiceProfitActivity.
     */
    private String merchantNo = "";
    private String beginDate  =  "";
    private String endDate  =  "";
    private String sn  = "" ;
    private String macType  =  "";
    private String custName  =  "";

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {

            // The request id is the page number it asked for, so a reply for a page beyond the
            // current one is dropped. For example, if page 3 is still loading when a refresh sets
            // page back to 1, the page 3 reply is ignored instead of appended.
            if (what > page) {
                return;
            }
            String result = response.get();
            Logger.json(result);
            try {

                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String rtData = jsonObject.optString("rtData");


                // rtState -1 only triggers autoLogin; any other non-zero state only shows rtMsrg.
                if (rtState == -1) {//帐号过期
                    autoLogin(TradeListActivity.this);
                } else if(rtState == 0){
                    JSONObject rtDataJO = new JSONObject(rtData);
                    String totalTodayAmount = rtDataJO.optString("totalTodayAmount");

                    String monthList = rtDataJO.optString("list");
                    JSONArray monthJA = new JSONArray(monthList);


                    // Only a first-page reply clears the list and chooses between the list and the
                    // empty placeholder. Later pages just append, so an empty later page keeps the
                    // earlier rows visible.
                    if (what == 1){
                        profitList.clear();
                        if (monthJA.length() == 0){
                            recyclerviewRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        }else {
                            recyclerviewRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }

                    // Updated from every successful page, so the header always shows the total
                    // from the latest reply.
                    textMoney.setContent("" + totalTodayAmount);


                    for (int i = 0; i < monthJA.length(); i++) {
                        JSONObject jsonObject1 = monthJA.optJSONObject(i);
                        ProfitDate profitDate = new ProfitDate();
                        profitDate.setBillsId(jsonObject1.optString("billsId"));
                        profitDate.setMonth(jsonObject1.optString("month"));
                        profitDate.setTransType(jsonObject1.optString("transType"));
                        profitDate.setTransMoney(jsonObject1.optString("transMoney"));
                        profitDate.setWeekDesc(jsonObject1.optString("weekDesc"));
                        profitDate.setCustName(jsonObject1.optString("custName"));
                        profitDate.setMerchantNo(jsonObject1.optString("merchantNo"));
                        profitDate.setTransDate(jsonObject1.optString("transDate"));
                        profitDate.setSn(jsonObject1.optString("sn"));
                        profitDate.setMacType(jsonObject1.optString("macType"));
                       profitList.add(profitDate);
                    }

                    // Shown for any empty page, including an empty first page that already shows
                    // the placeholder.
                    if (monthJA.length() == 0){
                        ToastUtils.show("没有更多了！");
                    }

                    adapter.notifyDataSetChanged();
                }else {
                    ToastUtils.show(rtMsrg);
                }




            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure on the current page moves page back by one, so the next
                // load-more asks for the same page again; page 1 is never lowered.
                if (what == page && page > 1) {
                    page = page - 1;
                }
                ToastUtils.show("数据解析失败");
            }

        }
        @Override
        public void onFailed(int what, Response<String> response) {
            // Same rollback for a failed request: if page 3 fails while page is 3, page becomes 2
            // and the next load-more requests 3 again.
            if (what == page && page > 1) {
                page = page - 1;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tradelist);
        ButterKnife.bind(this);

        initViews();
        // Must follow initViews, because the callback writes into the profitList and adapter
        // created there.
        loadData(page);


        StatusBarUtils.setStatusBarMode(this,false);
        // Pads the title bar so it sits below the status bar.
        StatusBarUtils.fitToolbar(this,relaTitle);

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        loadData(page);
        // The refresh indicator is ended right after the request is issued, not when the reply
        // arrives.
        recyclerviewRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        page = page +1;
        loadData(page);
        recyclerviewRefresh.endLoadingMore();
        return false;
    }

    public void onClick(View view) {

            switch (view.getId()) {

                case R.id.image_title_back:

                    finish();
                    break;
                case R.id.text_title_right:

                    // Opens the filter screen; the values chosen there come back through
                    // onActivityResult.
                    ActivityLauncher.startForResult(this, null, ChoiceProfitActivity.class, ChoiceProfitActivity.resultCode);

                    break;

            }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Matches on the result code only, not on requestCode; each extra read below replaces the
        // previous filter value.
        if (resultCode == ChoiceProfitActivity.resultCode){

            merchantNo = data.getStringExtra("merchantno");
            macType = data.getStringExtra("mactype");
            custName = data.getStringExtra("custname");
            beginDate = data.getStringExtra("begindate");
            endDate = data.getStringExtra("enddate");
            sn = data.getStringExtra("sn");

            Logger.d(beginDate + "-----" +endDate+ "---------"+merchantNo+"-------"+macType+"------"+custName);

            // A new filter restarts from page 1, so its first reply clears the list.
            page = 1 ;
            loadData(page);

        }

    }

    private void initViews() {
        text_title_center.setText("收款记录");
        textType.setText("今日收款(万元)");

        profitList = new ArrayList<>();
        adapter = new TransProfitAdapter(this, profitList);
        exListViewTrade.setAdapter(adapter);

        recyclerviewRefresh.setDelegate(this);
        // The true flag enables the load-more footer that drives
        // onBGARefreshLayoutBeginLoadingMore.
        recyclerviewRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));


        exListViewTrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(TradeListActivity.this, TradeDetailActivity.class);
                // position is used as an index into profitList, the list the adapter was built
                // with, and the bill id is passed on to TradeDetailActivity.
                intent.putExtra("billsId",profitList.get(position).getBillsId());
               startActivity(intent);
            }
        });

    }

    /**
     * The parameter shadows the page field, and callers pass that field's value. Posts the filters
     * with the page and a page size of ten, and passes page as the request id that the callback
     * compares against.
     */
    private void loadData(int page) {

        //交易收益明细-最近三个月
       Request request = NoHttp.createStringRequest("https://api.agent.example/crmapi_v30/core/funcs/tran/postrade/getLastThreeMonthPosTradeListByPage", RequestMethod.POST);
        request.setConnectTimeout(30000);

        request.add("page", page);
        request.add("rows", "10");
        request.add("merchantno", merchantNo);
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("mactype", macType);
        request.add("custname", custName);
        request.add("sn", sn);


        request(page, request, responseCallback, true, true);

    }
}
