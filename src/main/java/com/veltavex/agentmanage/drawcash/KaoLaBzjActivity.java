/*
 * Shows a bond account's total and a paged list of daily amounts grouped under month headings, and
 * opens a detail screen for a tapped day. onCreate binds views, builds the list and adapter in
 * initView, then requests page 1. Pull-to-refresh resets page to 1 and load-more increments it,
 * and each then calls loadData. httpCallback parses the reply into kaoLaBzjList, inserts heading
 * entries and notifies the adapter. The page field is shared state: the callback reads it to
 * decide whether to replace or append, and onFailed steps it back after a failed load-more.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.AdapterCallback;
import app.adapter.KaoLaBzjSectionAdapter;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.KaoLaBzj;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.NumberRunningTextView;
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
 * @描 述 考拉--保证金明细---显示考拉保证金账户金额和每日保证金明细
 */

public class KaoLaBzjActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * These view fields are assigned by ButterKnife.bind in onCreate and set back to null by the
     * binder's unbind.
     */
    NumberRunningTextView textMoney;
    LinearLayout linearEmpty;
    TextView text_title_center;
    RelativeLayout relaTitle;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;

    /**
     * Holds the 1-based page last requested. httpCallback reads this field rather than the
     * argument passed to loadData.
     */
    private int page = 1;
    /**
     * Holds day entries and heading entries (setTitle(true)) in display order. The adapter holds
     * this same instance, so every change here must be followed by notifyDataSetChanged.
     */
    private List<KaoLaBzj> kaoLaBzjList;
    private KaoLaBzjSectionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaola_bzj);
        // Binding must follow setContentView so that the ids resolve against the inflated layout.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, relaTitle);

        initView();
        loadData(page);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back://返回
                finish();
                break;
        }
    }

    private void initView() {
        text_title_center.setText("保证金明细");
        // The list is created before the adapter so that both share one instance.
        kaoLaBzjList = new ArrayList<KaoLaBzj>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new KaoLaBzjSectionAdapter(this, kaoLaBzjList, new AdapterCallback() {
            @Override
            public void onItemUpdated(int position, Object item) {

            }

            @Override
            public void onItemInserted(int position, Object item) {
            }

            // newPosition indexes kaoLaBzjList, headings included. The day's date and amount,
            // together with fixed query values, are passed to BzjDetailActivity.
            @Override
            public void onPositionMoved(int previousPosition, final int newPosition) {
                KaoLaBzj kaoLaBzj = kaoLaBzjList.get(newPosition);
                String date = kaoLaBzj.getDate1();
                String amount = kaoLaBzj.getAmount();
                Bundle bundle = new Bundle();
                bundle.putString("date", date);
                bundle.putString("amount", amount);
                bundle.putString("datetype", "D");
                bundle.putString("type", "");
                bundle.putString("mactype", "12");
                ActivityLauncher.launch(KaoLaBzjActivity.this, bundle, BzjDetailActivity.class);
            }

        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * The parameter shadows the page field. Each request asks for 20 rows, and the reply goes to
     * httpCallback under what = 1.
     */
    private void loadData(int page) {
        String url = "https://crm.example/crmapi_v30/core/funcs/kots/agentbond/getAgentBondDailyList";
        StringRequest request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("page", page);
        request.add("rows", "20");
        request(1, request, httpCallback, true, true);
    }

    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String jsonStr = response.get();
            Logger.json(jsonStr);

            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                int rtState = jsonObject.optInt("rtState");
                String rtMsrg = jsonObject.optString("rtMsrg");
                String rtData = jsonObject.optString("rtData");
                String listData = jsonObject.optString("listData");

                // An rtState of -1 triggers autoLogin, 0 means data is present, and any other
                // value shows rtMsrg as a toast.
                if (rtState == -1) {
                    autoLogin(KaoLaBzjActivity.this);
                } else if (rtState == 0) {

                    // When listData is missing, optString yields an empty string. Parsing that
                    // throws JSONException, which the catch below absorbs, leaving the list
                    // unchanged.
                    JSONArray jsonArray = new JSONArray(listData);

                    // The first page replaces the list. If it comes back empty, the refresh layout
                    // is hidden and the empty view is shown instead.
                    if (page == 1) {
                        kaoLaBzjList.clear();
                        if (jsonArray.length() == 0) {
                            rlRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rlRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }

                    //金额
                    textMoney.setText(rtData);

                    if (jsonArray.length() == 0){
                        ToastUtils.show("没有更多了！");
                    }else {//请求到条数
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                            KaoLaBzj kaoLaBzj = new KaoLaBzj();
                            String date = jsonObject1.optString("date");
                            kaoLaBzj.setDate1(date);

                            // For a date shaped yyyy-MM-dd, characters 5–7 are the month, so "03"
                            // gives the name "3月". The heading pass below groups entries by this
                            // name.
                            if (null != date && date.length() > 0) {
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

                                // Dropping the year leaves "MM-dd", which becomes "MM月dd日" once
                                // the dash is replaced and "日" is appended.
                                String day = date.substring(5, date.length());
                                kaoLaBzj.setDate(day.replace("-", "月") + "日");
                            }
                            kaoLaBzj.setAmount(jsonObject1.optString("amount"));
                            kaoLaBzjList.add(kaoLaBzj);
                        }
                        Logger.d(kaoLaBzjList.size());

                        // The list grows while this loop runs. At i = 0 a heading is inserted
                        // ahead of the first item. Whenever an item's name differs from the one
                        // before it, a heading takes its place and pushes the item to i + 1. At i
                        // + 1 the item then matches its own heading, so no duplicate heading
                        // appears. For example, names [3月, 3月, 2月] become [H3月, 3月, 3月, H2月, 2月].
                        if (page == 1) {
                            for (int i = 0; i < kaoLaBzjList.size(); i++) {
                                if (i == 0) {
                                    KaoLaBzj kaoLaBzj = new KaoLaBzj();
                                    kaoLaBzj.setTitle(true);
                                    String time1 = kaoLaBzjList.get(i).getName();
                                    kaoLaBzj.setName(time1);
                                    kaoLaBzjList.add(0, kaoLaBzj);
                                } else {
                                    if (!kaoLaBzjList.get(i).getName().equals(kaoLaBzjList.get(i - 1).getName())) {
                                        KaoLaBzj kaoLaBzj = new KaoLaBzj();
                                        kaoLaBzj.setTitle(true);
                                        String time1 = kaoLaBzjList.get(i).getName();
                                        kaoLaBzj.setName(time1);
                                        kaoLaBzjList.add(i, kaoLaBzj);
                                    }
                                }
                            }
                        } else {
                            // Later pages rescan the whole list. Existing headings equal the item
                            // after them, so a heading is only added where the month changes at
                            // the join with the new rows or within them. Index 0 is skipped
                            // because page 1 already begins with a heading.
                            for (int i = 0; i < kaoLaBzjList.size(); i++) {
                                if (i != 0) {
                                    if (!kaoLaBzjList.get(i).getName().equals(kaoLaBzjList.get(i - 1).getName())) { //插入标题文字
                                        KaoLaBzj kaoLaBzj = new KaoLaBzj();
                                        kaoLaBzj.setTitle(true);
                                        String time1 = kaoLaBzjList.get(i).getName();
                                        kaoLaBzj.setName(time1);
                                        kaoLaBzjList.add(i, kaoLaBzj);
                                    }
                                }

                            }
                        }

                        Logger.d(kaoLaBzjList.size());
                        adapter.notifyDataSetChanged();
                    }//else结束

                } else {
                    ToastUtils.show(rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // This undoes the increment from load-more, so the next load-more asks for the same
            // page again.
            if (page > 1) {
                page--;
            }
            ToastUtils.show("加载失败请稍后再试");
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting page to 1 makes httpCallback clear the list before it adds the fresh rows.
        page = 1;
        loadData(page);
        // The indicator closes as soon as the request is queued; the data arrives later through
        // httpCallback.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // If this request fails, onFailed reverts the increment.
        page++;
        loadData(page);
        rlRefresh.endLoadingMore();
        return false;
    }

}
