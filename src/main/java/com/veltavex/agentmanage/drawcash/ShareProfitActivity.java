/*
 * Lists profit records filtered by the mactype passed in, page by page, in a pull-to-refresh and
 * load-more list. onCreate reads a date filter from the launching bundle and turns it into a
 * trade-date range, then requests page 1. Refresh resets to page 1, and load-more advances pageNo.
 * The chooser screen returns device and date ranges to onActivityResult, which updates the label
 * and reloads from page 1. All requests share the filter fields, and responseListener fills the
 * shared kaoLaDetails list that the adapter displays.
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

import app.adapter.KaoLaDetailAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.KaoLaDetail;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考拉业务总收益
 *
 */

public class ShareProfitActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Toolbar toolbar;
    RecyclerView recyclerView;

    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView textChooseDate;


    /**
     * The adapter holds the same list instance as kaoLaDetails. The handler changes that list in
     * place and calls notifyDataSetChanged, so the field must not be reassigned to a new list.
     */
    private KaoLaDetailAdapter adapter;
    private List<KaoLaDetail> kaoLaDetails;
    private String dateType;
    private String date;
    private String macType;
    /**
     * Page index sent to the server, starting at 1. The response handler reads the page of each
     * reply from its what value to decide whether to clear the list.
     */
    private int pageNo = 1;

    /**
     * These filters are sent with every request. They start empty, and the checks in
     * onActivityResult treat an empty string as unset.
     */
    private String deviceNo     = "";
    private String drawBegin    = "";
    private String drawEnd      = "";
    private String profitBegin  = "";
    private String profitEnd    = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myassets_shareprofit);
        ButterKnife.bind(this);

        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        initViews();
        // The first request runs after initViews, because the handler needs the list and the
        // adapter created there.
        requestList(pageNo);

    }

    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, dateType, date and macType stay null, the title is not set and the trade
        // range stays empty.
        if (bundle != null) {
            dateType = bundle.getString("datetype");
            date = bundle.getString("date");
            macType = bundle.getString("mactype");

            textTitleCenter.setText("考拉畅付分润收入");
            fillDateText();
        }
        kaoLaDetails = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        //创建适配器
        adapter = new KaoLaDetailAdapter(this, kaoLaDetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void fillDateText() {
        textChooseDate.setText(date);

        // A type of "D" means date is a single day, used as both ends of the trade range. Any
        // other non-empty type treats date as a year and a month.
        if (dateType != null && dateType.length() > 0 ) {
            if ("D".equals(dateType)) {
                drawBegin = date;
                drawEnd   = date;
            } else {
                // 列表中根据年月查询数据时
                if (date != null && date.length() > 0) {
                    // This expects a year-month value with a four-digit year. The year is the text
                    // before the first dash, and the month starts at index 5, so a month part of
                    // "07" parses to 7. The range then runs from date + "-01" to the day
                    // DateUtils.getLastDayOfMonth returns. A value in another shape throws in
                    // substring or parseInt.
                    String year  = date.substring(0, date.indexOf("-"));
                    String month = date.substring(5);
                    Log.e("year---", year);
                    Log.e("month---", month);
                    String lastDay = DateUtils.getLastDayOfMonth(Integer.parseInt(year), Integer.parseInt(month));
                    drawBegin = date + "-01";
                    drawEnd   = lastDay;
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
                // The chooser receives type "0". Request code 1 is passed, but onActivityResult
                // checks only the result code.
                Intent dateChoose = new Intent(this, KLdetailSearchActivity.class);
                dateChoose.putExtra("type", "0");
                startActivityForResult(dateChoose, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled. Every extra read below must be present, because each one
        // is compared with equals.
        if (resultCode == 1) {
            deviceNo    = data.getStringExtra("deviceNo");
            drawBegin   = data.getStringExtra("drawbegin");
            drawEnd     = data.getStringExtra("drawend");
            profitBegin = data.getStringExtra("profitdatebegin");
            profitEnd   = data.getStringExtra("profitdateend");

            // The label checks run in order, and each later match overwrites earlier ones. If
            // drawBegin is set alone, the label shows that single value. If both ranges are
            // complete, the profit range is written first and then replaced by the four-field
            // check, so the trade range wins.
            if (!drawBegin.equals("") && drawEnd.equals("") && profitBegin.equals("") && profitEnd.equals("")){
                textChooseDate.setText(drawBegin);
            }
            if (drawBegin.equals("") && !drawEnd.equals("") && profitBegin.equals("") && profitEnd.equals("")){
                textChooseDate.setText(drawEnd);
            }
            if (!profitBegin.equals("") && profitEnd.equals("") && drawBegin.equals("") && drawEnd.equals("")){
                textChooseDate.setText(profitBegin);
            }
            if (profitBegin.equals("") && !profitEnd.equals("") && drawBegin.equals("") && drawEnd.equals("")){
                textChooseDate.setText(profitEnd);
            }
            if (!drawBegin.equals("") && !drawEnd.equals("")){
                textChooseDate.setText(drawBegin + " 至 " + drawEnd);
            }
            if (!profitBegin.equals("") && !profitEnd.equals("")){
                textChooseDate.setText(profitBegin + " 至 " + profitEnd);
            }
            if (!drawBegin.equals("") && !drawEnd.equals("") && !profitBegin.equals("") && !profitEnd.equals("")){
                textChooseDate.setText(drawBegin + " 至 " + drawEnd);
            }
            // When all four values are empty, fillDateText restores the label and the trade range
            // from the launching date. Clearing the chooser therefore falls back to the original
            // filter.
            if (drawBegin.equals("") && drawEnd.equals("") && profitBegin.equals("") && profitEnd.equals("")){
                fillDateText();
            }
            // A new filter restarts at page 1, so its reply clears the old rows.
            pageNo = 1;
            requestList(pageNo);
        }
    }

    /**
     * 分润明细
     *
     * @param pageNo
     */
    private void requestList(int pageNo) {
        String url = "https://crm.example/crmapi_v30/core/funcs/kots/tradeprofit/getTradeChargeProfitList";
        StringRequest request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // rows fixes the page size at 10, and sn is always sent empty.
        request.add("page", pageNo);
        request.add("rows", "10");
        request.add("begindate", profitBegin);
        request.add("enddate", profitEnd);
        request.add("transbegin", drawBegin);
        request.add("transend", drawEnd);
        request.add("deviceno", deviceNo);
        request.add("mactype", macType);
        request.add("sn", "");
        // The page is passed as the what value, so the handler knows which page a reply belongs
        // to.
        request(pageNo, request, responseListener, true, true);
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String responseStr = response.get();
            Logger.json(responseStr);

            // A reply for a page other than the current one came late and is dropped.
            if (what == pageNo) {
                try {
                    JSONObject object = new JSONObject(responseStr);
                    int rtState = object.optInt("rtState");
                    String rtMsrg = object.optString("rtMsrg");
                    String listData = object.optString("listData");

                    // A non-zero state on a later page undoes the increment made by load-more, so
                    // the next load-more asks for the same page again. For example, if page 3
                    // returns rtState 1, pageNo drops to 2 and the next load-more requests 3. Page
                    // 1 is never decremented.
                    if (rtState != 0 && what > 1) pageNo--;
                    if (rtState == 0) {
                        JSONArray array = new JSONArray(listData);
                        // Only page 1 replaces the list and chooses between the list and the empty
                        // view. Later pages append their rows, and an empty later page just shows
                        // the no-more toast.
                        if (what == 1) kaoLaDetails.clear();
                        if (what == 1) {
                            if (array.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0; i < array.length(); i++) {
                            KaoLaDetail detail = new KaoLaDetail();
                            // optString turns missing keys into empty strings, so a record with
                            // absent fields is still added.
                            JSONObject jsonObject = array.optJSONObject(i);
                            detail.setTradeAmt(jsonObject.optString("tradeAmt"));
                            detail.setTradeTime(jsonObject.optString("tradeTime"));
                            detail.setProfitAmount(jsonObject.optString("profitAmount"));
                            detail.setTradeFee(jsonObject.optString("tradeFee"));
                            detail.setProfitOutAmount(jsonObject.optString("profitOutAmount"));
                            detail.setTradeTypeDesc(jsonObject.optString("tradeTypeDesc"));
                            detail.setMerchantName(jsonObject.optString("merchantName"));
                            detail.setCreateDate(jsonObject.optString("createDate"));
                            detail.setDeviceNo(jsonObject.optString("deviceNo"));
                            detail.setAgentName(jsonObject.optString("agentName"));
                            detail.setTradeType(jsonObject.optString("tradeType"));
                            detail.setIsRecharge(jsonObject.optString("isRecharge"));
                            detail.setIsShow(jsonObject.optString("isShow"));
                            detail.setRemark(jsonObject.optString("remark"));
                            kaoLaDetails.add(detail);
                        }
                        if (array.length() == 0) {
                            ToastUtils.show(ShareProfitActivity.this, "没有更多了");
                        }
                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(ShareProfitActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        SProfitDetailListActivity sProfitDetailListActivity = new SProfitDetailListActivity();
                        sProfitDetailListActivity.autoLogin(ShareProfitActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // This mirrors the rtState rollback. A failed later page moves pageNo back, but only
            // if no newer request has changed it since.
            if (what > 1 && what == pageNo) pageNo--;
        }

    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNo = 1;
        requestList(pageNo);
        // The refresh indicator closes right after the request is queued, not when the reply
        // arrives.
        rlRefresh.endRefreshing();
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // pageNo is advanced before the request so that the reply's what value matches it. The
        // handlers roll it back if that page fails.
        pageNo++;
        requestList(pageNo);
        rlRefresh.endLoadingMore();
        return false;
    }
}
