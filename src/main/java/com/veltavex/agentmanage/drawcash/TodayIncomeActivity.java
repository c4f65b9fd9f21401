/*
 * Lists the reward-expense records for one day or one month, fetched page by page from a POST
 * endpoint into a pull-to-refresh, load-more list. onCreate binds the views, derives the date
 * range from the intent extras, then requests page 1. Refresh resets the page to 1, and load-more
 * advances it. Each request carries its page number back to one shared callback. On page 1 the
 * callback replaces the list; on later pages it appends. On any failure it steps the page back
 * through restorePage, and each accepted reply also updates the expense total text.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.BalanceSheetAdapter2;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.BalanceSheel;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TodayIncomeActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    TextView tvDate;
    TextView tvDisbursement;
    ListView listviewIncomePay;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;

    /**
     * adapter is built on the balanceSheets list, and the callback edits that list in place and
     * then calls notifyDataSetChanged, so replacing the list object would leave the adapter on the
     * old one.
     */
    private BalanceSheetAdapter2<BalanceSheel> adapter;
    private List<BalanceSheel> balanceSheets;
    /**
     * This is the 1-based page most recently requested; a failed load-more request lowers it
     * again.
     */
    private int page = 1;
    /**
     * Both bounds stay empty strings, and are sent that way, unless the extras carry a date and a
     * non-empty datetype.
     */
    private String dateBegin = "";//开始时间
    private String dateEnd = "";//结束时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_detail);
        // Views must be bound before initData writes to them, and initData must run before the
        // first request because it sets the date range that request sends.
        ButterKnife.bind(this);
        initData();
        initView();
        requestBalanceSheets(page);
    }

    private void initData() {
        balanceSheets = new ArrayList<>();
        textTitleCenter.setText("奖励支出");
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.size() > 0) {
            String date = bundle.getString("date");//时间
            tvDate.setText(date);
            bundle.getString("billType");//交易类型
            String datetype = bundle.getString("datetype");//"D" 为按天，否则按月
            if (datetype != null && datetype.length() > 0) {
                if ("D".equals(datetype)) {//天的
                    dateBegin = date;
                    dateEnd = date;
                } else if (date != null && date.length() > 0) {
                    String year = date.substring(0, date.indexOf("-"));
                    String month = date.substring(5);
                    Log.e("year---", year);
                    Log.e("month---", month);
                    //该月的最后一天
                    String lastDayOfMonth = DateUtils.getLastDayOfMonth(Integer.parseInt(year), Integer.parseInt(month));
                    // The month range runs from the first day, built by appending -01, to whatever
                    // DateUtils returns for that month's last day.
                    dateBegin = date + "-01";
                    dateEnd = lastDayOfMonth;
                }
            }
        }
        adapter = new BalanceSheetAdapter2<>(this, balanceSheets);
        listviewIncomePay.setAdapter(adapter);

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestBalanceSheets(page);
                // The refresh spinner is hidden as soon as the request is sent, not when its reply
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The page moves forward before any response, and is lowered again if that page
                // fails to load.
                page = page + 1;
                requestBalanceSheets(page);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initView() {
        swipeContainer.setChildView(listviewIncomePay);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    //明细查询
    public void requestBalanceSheets(int page) {
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/fima/balancesheet/getBalanceSheetListByPage", RequestMethod.POST);
        // The page parameter shadows the field; callers pass the field's current value, so the
        // reply can be matched against it.
        request.add("page", page);  //页码
        request.add("rows", "10");  //每页展示几条数据
        request.add("datebegin", dateBegin);//开始时间
        request.add("dateend", dateEnd);//结束时间
        request.add("direction", "-1");//方向
        request.add("billtype", "JLJE");//费用类型
        // what carries the requested page back to onSucceed and onFailed.
        request(page, request, responseListener, true, true);
    }

    /**
     * Steps page back only when it is above 1 and still equals the failed page. For example, if
     * page is 3 and page 3 fails, page becomes 2 and the next load-more asks for 3 again. A
     * failure for page 1, or for a page already replaced by a refresh, leaves page as it is.
     */
    private void restorePage(int requestedPage) {
        if (requestedPage > 1 && page == requestedPage) {
            page = requestedPage - 1;
        }
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // A reply for a page other than the current one came late and is dropped.
            if (what == page) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt yields 0 when rtState is absent, so a reply without it is handled as
                    // a success.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == 0) {
                        String rtData = jsonObject.optString("rtData");
                        // An rtData or list value that is not valid JSON, including an empty
                        // string from optString, throws and lands in the catch below.
                        JSONObject jortData = new JSONObject(rtData);
                        String outAmount = jortData.optString("outAmount");
                        if (outAmount == null || outAmount.length() == 0) {
                            tvDisbursement.setText("支出：  ￥0.00元");
                        } else {
                            tvDisbursement.setText("支出：  ￥" + outAmount + "元");
                        }
                        jortData.optString("amount");
                        //明细列表
                        String listData = jortData.optString("list");
                        JSONArray jsonArrayList = new JSONArray(listData);
                        // Only page 1 clears the list and chooses between the empty view and the
                        // list. A later page with no rows appends nothing and leaves page
                        // advanced.
                        if (what == 1) {
                            //刷新，清空数据
                            balanceSheets.clear();
                            if (jsonArrayList.length() == 0) {
                                linearEmpty.setVisibility(View.VISIBLE);
                                swipeContainer.setVisibility(View.GONE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                swipeContainer.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i = 0; i < jsonArrayList.length(); i++) {
                            JSONObject jsonOlistData = jsonArrayList.optJSONObject(i);
                            BalanceSheel balanceSheel = new BalanceSheel();
                            balanceSheel.setAmount(jsonOlistData.optString("amount"));//金额
                            balanceSheel.setBillType(jsonOlistData.optString("billType"));//交易类型
                            balanceSheel.setRemark(jsonOlistData.optString("remark"));//交易描述
                            balanceSheel.setCreateDate(jsonOlistData.optString("createDate"));//入账时间
                            balanceSheel.setDirection(jsonOlistData.optString("direction"));//入账方向
                            balanceSheel.setReason(jsonOlistData.optString("reason"));//原因
                            balanceSheel.setBalanceId(jsonOlistData.optString("balanceId"));//记录id
                            balanceSheets.add(balanceSheel);
                        }
                        adapter.notifyDataSetChanged();
                    } else {//提示错误信息
                        restorePage(what);
                        ToastUtils.show(TodayIncomeActivity.this, rtMsrg);
                    }
                } catch (Exception e) {
                    restorePage(what);
                    e.printStackTrace();
                }
            }
        }

        // Request failures show no message; they only step back a load-more page.
        @Override
        public void onFailed(int what, Response<String> response) {
            restorePage(what);
        }
    };

    /**
     * This is called by the binder's debounced click handler on the back button.
     */
    public void onViewClicked() {
        finish();
    }
}
