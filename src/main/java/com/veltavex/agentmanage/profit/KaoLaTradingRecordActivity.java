/*
 * Shows one month of an agent's daily trade amounts, with that month's total, last month's total
 * and a ratio, and links to a web detail page. onCreate binds the views, sets the title to the
 * current month and attaches an adapter over trades, then asks for page 1. A pull-down refresh and
 * a month picked in the dialog also ask for page 1, and every request uses currentMonth as its
 * month. requestCallback parses each reply, fills the summary texts and rebuilds trades, which is
 * the same list the adapter draws.
 */
package com.veltavex.agentmanage.profit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.KaoLaTrading;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.NumberRunningTextView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import app.common.util.ActivityLauncher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KaoLaTradingRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * These fields are filled by the generated binder during ButterKnife.bind and set back to null
     * on unbind, so they are null before bind runs.
     */
    ListView exListViewTrade;
    BGARefreshLayout recyclerviewRefresh;
    NumberRunningTextView textMoney;
    LinearLayout linearEmpty;
    TextView text_title_center;
    RelativeLayout relaTitle;
    TextView tvLastMonth;
    TextView tvRate;
    LinearLayout llChooseDate;
    LinearLayout llLookOver;

    private KaoLaTradingAdapter tradeAdapter;
    /**
     * This list is the one instance passed to the adapter, so changing it and then calling
     * notifyDataSetChanged refreshes the ListView.
     */
    private List<KaoLaTrading> trades;
    /**
     * requestCallback reads this field to decide whether to clear the list. The code here only
     * ever sets it to 1.
     */
    private int pageIndex=1;
    /**
     * Holds the month as four-digit year, dash, two-digit month, which is the form sent as the
     * month parameter and parsed back for the title.
     */
    private String currentMonth = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaolatradingrecord);
        // Binding must follow setContentView so the views exist, and it must precede fitToolbar
        // and initView, which use the bound fields.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, relaTitle);
        initView();
        requestTrades(pageIndex);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageIndex=1;
        // endRefreshing is called right after requestTrades returns, not from the reply handler.
        requestTrades(pageIndex);
        recyclerviewRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more is closed at once and nothing is fetched, so only the first page of up to 10
        // rows is ever requested.
        recyclerviewRefresh.endLoadingMore();
        return false;
    }

    /**
     * This is the target of all three click listeners set by the binder.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back://返回键
                this.finish();
                break;
            case R.id.ll_choose_date://选择月份
                showMonthPicker();
                break;
            case R.id.ll_look_over://查看交易明细
                String agentId = SharedPrefs.getPref(KaoLaTradingRecordActivity.this, SharedPrefs.agentIdKey, "").toString();
                // agentId falls back to an empty string and appKey to a fixed fallback. Both are
                // turned into bytes with the platform charset and passed to
                // ActivityLauncher.digest, and the result goes into the page URL next to the agent
                // id.
                String appKey = SharedPrefs.getPref(KaoLaTradingRecordActivity.this, SharedPrefs.appKeyKey, "123").toString();
                String digest = ActivityLauncher.digest(agentId.getBytes(), appKey.getBytes());
                Intent intent = new Intent(KaoLaTradingRecordActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://h5.agent.example/activate/dealData.html?agentId=" + agentId + "&digest=" + digest + "&devicetype=Android");
                intent.putExtra("title", "");
                startActivity(intent);

                break;
        }
    }

    private void initView() {
        // The current month is formatted, parsed back with the same pattern, and then formatted
        // again with Chinese year and month labels for the title.
        currentMonth = formatDate("yyyy-MM");
        Date date = DateUtils.parse("yyyy-MM", currentMonth);
        String dateString = DateUtils.format("yyyy年MM月", date);
        text_title_center.setText(dateString);

        trades = new ArrayList<>();
        tradeAdapter = new KaoLaTradingAdapter(this, trades);
        exListViewTrade.setAdapter(tradeAdapter);

        recyclerviewRefresh.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
        recyclerviewRefresh.setRefreshViewHolder(refreshViewHolder);
    }

    //格式化日期
    private String formatDate(String pattern) {
        // This uses the default locale and time zone, and a new formatter is built on each call.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String s = sdf.format(new Date(System.currentTimeMillis()));
        return s;
    }

    //获取每日交易明细
    private void requestTrades(int pageIndex) {
        // The request is a POST carrying page, a fixed rows value of 10 and the month held in
        // currentMonth at the time of the call.
        Request<String> request = NoHttp.createStringRequest("https://api.agent.example/crmapi_v30/core/funcs/rept/agent/getTradeDateList", RequestMethod.POST);
        request.setConnectTimeout(30 * 1000);
        request.add("page", pageIndex);
        request.add("rows", "10");
        request.add("month", currentMonth);

        // Passes the request and requestCallback to the request method inherited from
        // BaseActivity.
        request(1, request, requestCallback, true, true);
    }

    private HttpCallback<String> requestCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String respose = response.get();
            Logger.json(respose);
            try {
                JSONObject rootObject = new JSONObject(respose);
                // optInt gives 0 when rtState is absent, so a reply that lacks it takes the
                // success path.
                int rtState = rootObject.optInt("rtState");
                String rtMsrg = rootObject.optString("rtMsrg");
                String rtData = rootObject.optString("rtData");
                // rtData is parsed only when rtState is 0, so the login and message branches do not
                // need it to be a JSON object. On success a non-object value ends handling with
                // only a stack trace.
                JSONObject data = rtState == 0 ? new JSONObject(rtData) : new JSONObject();
                String lastMonthAmt = data.optString("lastMonthAmt");
                String monthAmt = data.optString("monthAmt");
                String ratio = data.optString("ratio");
                // listData is read from the root object, not from rtData. If it is missing,
                // optString gives an empty string and the JSONArray constructor below throws,
                // which ends in the catch.
                String listData = rootObject.optString("listData");



                // rtState -1 starts autoLogin, 0 fills the screen, and any other value only shows
                // rtMsrg as a toast.
                if (rtState == -1) {
                    autoLogin(KaoLaTradingRecordActivity.this);
                } else if (rtState == 0) {
                    JSONArray array = new JSONArray(listData);
                    // This reads the field pageIndex, not the parameter of requestTrades. Because
                    // the field is only set to 1, every successful reply replaces the list instead
                    // of adding to it.
                    if (pageIndex == 1) {
                        trades.clear();
                        if (array.length() == 0) {
                            recyclerviewRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            recyclerviewRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    textMoney.setText(monthAmt);
                    tvLastMonth.setText(lastMonthAmt);
                    // The ratio text gets a percent sign, so 12.5 shows as 12.5% and an absent
                    // ratio shows just %.
                    tvRate.setText(ratio + "%");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        KaoLaTrading trade = new KaoLaTrading();
                        String dailyOwnAmt = item.optString("dailyOwnAmt");
                        trade.setDailyOwnAmt(dailyOwnAmt);
                        String dailyAmt = item.optString("dailyAmt");
                        trade.setDailyAmt(dailyAmt);
                        String dailyTheAmt = item.optString("dailyTheAmt");
                        trade.setDailyTheAmt(dailyTheAmt);
                        String date = item.optString("date");
                        // The full date text is kept in date1, while date gets the shortened label
                        // built below.
                        trade.setDate1(date);

                        // Dropping the first five characters removes the year and its dash, so
                        // yyyy-MM-dd becomes MM-dd. The remaining dash then becomes 月 and 日 is
                        // added, giving MM月dd日.
                        date = date.substring(5, date.length());
                        date = date.replace("-", "月") + "日";
                        trade.setDate(date);
                        trades.add(trade);
                    }
                    // With an empty first page, this toast appears together with the empty view.
                    if (array.length() == 0) {
                        ToastUtils.show("没有更多了！");
                    }
                    tradeAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    private void showMonthPicker() {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // currentMonth is set before requestTrades so the request carries the chosen
                // month, and the title is rebuilt the same way as in initView.
                currentMonth = formatMonth(date);
                Date date1 = DateUtils.parse("yyyy-MM", currentMonth);
                String dateString = DateUtils.format("yyyy年MM月", date1);
                text_title_center.setText(dateString);
                requestTrades(1);
            }
        });
        // The flags follow the picker's column order of year, month, day, hour, minute and second,
        // so only the year and month columns are shown.
        boolean[] type = {true, true, false, false, false, false};
        pickerBuilder.setType(type);
        pickerBuilder.setCancelText("取消");
        pickerBuilder.setSubmitText("确定");
        pickerBuilder.a(true);
        pickerBuilder.setSubmitColor(this.getResources().getColor(R.color.color_4775f7));
        pickerBuilder.setCancelColor(this.getResources().getColor(R.color.color_333333));
        // Empty labels leave no unit text beside the columns.
        pickerBuilder.setLabel("","","","","","");

        TimePickerView pvTime = pickerBuilder.build();
        pvTime.show();
    }

    /**
     * This uses the same pattern as currentMonth, so the result can be parsed back with yyyy-MM
     * when the title is built.
     */
    private String formatMonth(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(date);
    }
}
