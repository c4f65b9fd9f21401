/*
 * Shows one month's entries in a pull-to-refresh list with a figure at the top. onCreate binds the
 * views and initView sets up the list, adapter and starting month. requestList then posts a page
 * request, and its JSON answer arrives in callback, which fills the shared bzjList and notifies
 * the adapter. The query state is month, macType and pageIndex: the month picker and
 * pull-to-refresh reset pageIndex to 1, load-more increments it, and a failed load rolls it back.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.BzjAdapter2;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.KaoLaBzj;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保证金明细
 */

public class BzjDetailsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    TextView textMoney;
    LinearLayout linearEmpty;
    TextView text_title_center;
    RelativeLayout relaTitle;
    RecyclerView recyclerView;
    /**
     * The adapter is built on this same list instance, so the callback edits it in place and only
     * needs notifyDataSetChanged; assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<KaoLaBzj> bzjList;
    private BzjAdapter2 adapter;
    TextView tvMonthCount;
    /**
     * month is sent as the request's month parameter, first the string from
     * DateUtils.getCurrentDate and later a yyyy-MM value from the picker. macType comes from the
     * launching intent, stays null without extras, and selects the endpoint.
     */
    private String month = "", macType;
    /**
     * Text for tvMonthCount, such as 3月 for month digits 03; it keeps its previous value when the
     * digits match none of 01 to 12.
     */
    String monthLabel = "";
    BGARefreshLayout rlRefresh;
    Request request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bzjdetails);
        // Binding must follow setContentView because the binder looks views up in the inflated
        // layout, and must precede the status-bar call that reads relaTitle.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, relaTitle);

        // initView has to run first: it sets macType and month and creates the list and adapter
        // that requestList and the callback use.
        initView();
        requestList(pageIndex);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ll_dateChoose:
                showDatePicker();
                break;
        }
    }


    private void initView() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.size() > 0) {
            macType = bundle.getString("mactype");
        }
        text_title_center.setText("保证金明细");

        bzjList = new ArrayList<>();

        // The current date seeds both month and the label, so the first request covers the current
        // month.
        String date = DateUtils.getCurrentDate();

        month = date;

        formatMonthLabel(date);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        rlRefresh.setDelegate(this);
        adapter = new BzjAdapter2(BzjDetailsActivity.this, bzjList);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        // Passes the tapped entry's raw server date (date1, not the formatted display date) and
        // amount to BzjDetailActivity, together with datetype D, an empty type and the current
        // macType.
        adapter.setOnItemClickListener(new BzjAdapter2.BzjItemClickListener() {
            @Override
            public void onItemClick(int position) {
                KaoLaBzj kaoLaBzj = bzjList.get(position);

                String date = kaoLaBzj.getDate1();
                String amount = kaoLaBzj.getAmount();

                Bundle bundle = new Bundle();
                bundle.putString("date", date);
                bundle.putString("amount", amount);
                bundle.putString("datetype", "D");
                bundle.putString("type", "");
                bundle.putString("mactype", macType);
                ActivityLauncher.launch(BzjDetailsActivity.this, bundle, BzjDetailActivity.class);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Characters 5 and 6 are read as the month, so the input must look like yyyy-MM or longer;
     * digits 07 give 7月. A string shorter than 7 characters throws
     * StringIndexOutOfBoundsException.
     */
    private void formatMonthLabel(String date) {
        String currentMonth = date.substring(5, 7);
        if ("01".equals(currentMonth)) {
            monthLabel = "1月";
        } else if ("02".equals(currentMonth)) {
            monthLabel = "2月";
        } else if ("03".equals(currentMonth)) {
            monthLabel = "3月";
        } else if ("04".equals(currentMonth)) {
            monthLabel = "4月";
        } else if ("05".equals(currentMonth)) {
            monthLabel = "5月";
        } else if ("06".equals(currentMonth)) {
            monthLabel = "6月";
        } else if ("07".equals(currentMonth)) {
            monthLabel = "7月";
        } else if ("08".equals(currentMonth)) {
            monthLabel = "8月";
        } else if ("09".equals(currentMonth)) {
            monthLabel = "9月";
        } else if ("10".equals(currentMonth)) {
            monthLabel = "10月";
        } else if ("11".equals(currentMonth)) {
            monthLabel = "11月";
        } else if ("12".equals(currentMonth)) {
            monthLabel = "12月";
        }
    }


    private void requestList(int page) {
        // macType 12 posts to the kots path; any other value, null included, posts to the tran
        // path. Both take the same parameters.
        if ("12".equals(macType)) {
            request = NoHttp.createStringRequest("http://agent-service.example/crmapi_v30/core/funcs/kots/agentbond/getAgentBondDailyList", RequestMethod.POST);
        } else {
            request = NoHttp.createStringRequest("http://agent-service.example/crmapi_v30/core/funcs/tran/agentbond/getAgentBondDailyList", RequestMethod.POST);
        }
        request.setConnectTimeout(30000);
        // Pages are 1-based and hold up to 40 rows. An empty page is how the callback tells that
        // no more data exists.
        request.add("page", page);
        request.add("rows", "40");
        request.add("month", month);
        request.add("mactype", macType);
        request(1, request, callback, true, true);

    }

    /**
     * The yyyy-MM output keeps the month at characters 5 and 6, which formatMonthLabel relies on;
     * a July date yields digits 07 and the label 7月.
     */
    private String formatMonth(java.util.Date date) {
        SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM");
        String month = mDateFormat.format(date);
        return month;
    }

    private void showDatePicker() {

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A new month restarts paging at 1, so the callback clears the previous month's
                // rows before adding the new ones.
                month = formatMonth(date);
                formatMonthLabel(month);
                pageIndex = 1;
                requestList(pageIndex);

            }
        });

        pickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        pickerBuilder.setCancelText("取消");
        pickerBuilder.setSubmitText("确定");
        pickerBuilder.a(true);
        pickerBuilder.setSubmitColor(getResources().getColor(R.color.color_4775f7));
        pickerBuilder.setCancelColor(getResources().getColor(R.color.color_333333));
        pickerBuilder.setLabel("", "", "", "", "", "");
        TimePickerView pvTime = pickerBuilder.build();

        pvTime.show();

    }

    /**
     * Handles each page response. rtState -1 calls autoLogin, 0 parses listData into entries, and
     * any other value shows rtMsrg as a toast.
     */
    private HttpCallback<String> callback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int rtState = jsonObject.optInt("rtState");
                String rtMsrg = jsonObject.optString("rtMsrg");
                // rtData is shown in textMoney as it arrives. listData is a JSON array carried as
                // a string, which is why it is parsed a second time below.
                String rtData = jsonObject.optString("rtData");
                String listData = jsonObject.optString("listData");
                if (rtState == -1) {
                    autoLogin(BzjDetailsActivity.this);
                } else
                    if (rtState == 0) {

                    JSONArray jsonArray = new JSONArray(listData);

                    // Only page 1 replaces the list and chooses between the list and the empty
                    // view; later pages append, so an empty later page leaves the existing rows
                    // visible.
                    if (pageIndex == 1) {
                        bzjList.clear();
                        if (jsonArray.length() == 0) {

                            rlRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rlRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }

                    textMoney.setText(rtData);

                    KaoLaBzj kaoLaBzj;
                    tvMonthCount.setText(monthLabel);
                    if (jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                            kaoLaBzj = new KaoLaBzj();
                            // optString gives an empty string when date is missing, which skips
                            // the formatting below and leaves name and date unset.
                            String date = jsonObject1.optString("date");
                            kaoLaBzj.setDate1(date);
                            if (date != null && date.length() > 0) {
                                String month = date.substring(5, 7);
                                if ("01".equals(month)) {
                                    kaoLaBzj.setName("1月");
                                } else if ("02".equals(month)) {
                                    kaoLaBzj.setName("2月");
                                } else if ("03".equals(month)) {
                                    kaoLaBzj.setName("3月");
                                } else if ("04".equals(month)) {
                                    kaoLaBzj.setName("4月");
                                } else if ("05".equals(month)) {
                                    kaoLaBzj.setName("5月");
                                } else if ("06".equals(month)) {
                                    kaoLaBzj.setName("6月");
                                } else if ("07".equals(month)) {
                                    kaoLaBzj.setName("7月");
                                } else if ("08".equals(month)) {
                                    kaoLaBzj.setName("8月");
                                } else if ("09".equals(month)) {
                                    kaoLaBzj.setName("9月");
                                } else if ("10".equals(month)) {
                                    kaoLaBzj.setName("10月");
                                } else if ("11".equals(month)) {
                                    kaoLaBzj.setName("11月");
                                } else if ("12".equals(month)) {
                                    kaoLaBzj.setName("12月");
                                }
                                // The tail from index 5 becomes the display date, so yyyy-MM-dd
                                // input gives MM月dd日 with the leading zeros kept.
                                String day = date.substring(5, date.length());
                                String date2 = day.replace("-", "月") + "日";
                                kaoLaBzj.setDate(date2);
                            }
                            kaoLaBzj.setAmount(jsonObject1.optString("amount"));

                            bzjList.add(kaoLaBzj);
                        }
                    }
                    if (pageIndex != 1 && jsonArray.length() == 0) {
                        com.veltavex.tools.utils.ToastUtils.show(BzjDetailsActivity.this, "没有更多了");
                    }

                    // This runs for every successful page, including an empty one, so the clearing
                    // done for page 1 reaches the screen.
                    adapter.notifyDataSetChanged();
                } else {
                    com.veltavex.tools.utils.ToastUtils.show(rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.show(BzjDetailsActivity.this, "数据解析失败");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoing the load-more increment makes the next load-more ask for the same page
            // again; page 1 is never decremented.
            if (pageIndex > 1) {
                pageIndex--;
            }
            ToastUtils.show(BzjDetailsActivity.this, "加载失败请稍后再试");
        }

    };
    /**
     * Current 1-based page, shared by the request builders and the callback. It is declared after
     * callback, but callback only reads it once a response arrives.
     */
    private int pageIndex = 1;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        pageIndex = 1;
        requestList(pageIndex);
        // The refresh indicator is closed as soon as requestList returns, not when the callback
        // runs.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // The page advances before the request, and onFailed takes it back if the request fails.
        pageIndex++;
        requestList(pageIndex);
        rlRefresh.endLoadingMore();
        return false;
    }
}
