/*
 * Shows a paged list of monthly trade summaries for the merchant and product code passed in the
 * launching Intent. onCreate binds views, reads mactype and merid, wires the adapter and
 * pull-to-refresh, then requests the first page. Pull-down resets page to 1, and load-more
 * increments it before requesting again. The shared callback parses the JSON reply, appends
 * TradeInfo items to tradeList (cleared only for a first-page reply) and rolls page back when a
 * later page fails; tapping a month opens TradeInfoDetailsActivity.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.TradeInfoAdapter;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.mymachine.MyMachineActivity;
import com.veltavex.extend.entity.TradeInfo;
import com.veltavex.tools.nohttp.HttpCallback;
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

public class TradeInfoActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    TextView textTitleCenter;
    Toolbar toolbar;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    private TradeInfoAdapter adapter;
    /**
     * Created in initViews before the adapter and refilled by the callback; it is cleared only on
     * a first-page reply.
     */
    private List<TradeInfo> tradeList;
    private String mactype;
    private String merid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tradeinfo);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        initViews();
        // page already holds 1 here, since field initializers run when the activity is
        // constructed, before onCreate.
        requestTradeList(page);
    }

    /**
     * 初始化
     */
    private void initViews() {
        tradeList = new ArrayList<>();
        textTitleCenter.setText("交易信息");
        Bundle extras = getIntent().getExtras();
        // Without extras, mactype and merid stay null and are used as they are by the request and
        // by item clicks.
        if (extras != null) {
            mactype = extras.getString("mactype");

            merid = extras.getString("merid");
        }

        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new TradeInfoAdapter(this, tradeList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TradeInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // The chosen row's month string becomes the date extra; position indexes
                // tradeList, the list the adapter was built with.
                String date = tradeList.get(position).getMonth();
                Bundle bundle = new Bundle();
                bundle.putString("mactype", mactype);
                bundle.putString("merid", merid);
                bundle.putString("date", date);
                ActivityLauncher.launch(TradeInfoActivity.this, bundle, TradeInfoDetailsActivity.class);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
        }
    }

    private int page = 1;

    /**
     * 获得交易信息
     *
     * @param page
     */
    private void requestTradeList(int page) {
        Request<String> request = NoHttp.createStringRequest("https://api.service.example/crmapi_v30/core/funcs/transction/getMerTradeTypeMonthList", RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("page", page);
        request.add("rows", "10");
        request.add("merid", merid);
        request.add("mactype", mactype);
        // The page is passed as the first argument; the callback treats what == 1 as a first-page
        // reply and compares what with page to decide on rollback.
        request(page, request, httpCallback, true, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        requestTradeList(page);
        // The refresh indicator is ended right after the request is issued, not when its reply
        // arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page advances before the request: from 2 it asks for 3, and a failed reply for 3 steps
        // page back to 2.
        page++;
        requestTradeList(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    // 请求回调
    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                // rtState -1 calls autoLogin on a new MyMachineActivity instance with this
                // activity as argument; 0 is parsed, and any other value shows rtMsrg.
                if (rtState == -1) {
                    new MyMachineActivity().autoLogin(TradeInfoActivity.this);
                } else if (rtState == 0) {
                    // A listData that is not a JSON array throws here and lands in the catch
                    // below, which shows the parse-failure toast.
                    JSONArray jsonArray = new JSONArray(listData);
                    // A first-page reply replaces the list and switches between the list and the
                    // empty view; later pages leave visibility unchanged.
                    if (what == 1) {
                        tradeList.clear();

                        if (jsonArray.length() == 0) {
                            rlRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rlRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    // Item fields are read with optString, so a missing key does not throw here.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        TradeInfo tradeInfo = new TradeInfo();
                        tradeInfo.setJyCount(object.optString("jyCount"));
                        tradeInfo.setTotalAmt(object.optString("totalAmt"));
                        tradeInfo.setMonth(object.optString("month"));
                        tradeList.add(tradeInfo);
                    }
                    // An empty array on any page shows the no-more-data toast, including a first
                    // page that has also switched to the empty view.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(TradeInfoActivity.this, "没有更多的数据了！");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(TradeInfoActivity.this, rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Rolls back only a page above 1 whose reply matches the current page, so the next
                // load-more asks for that page again.
                if (what == page && page > 1) {
                    page--;
                }
                ToastUtils.show(TradeInfoActivity.this, "数据解析失败");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Same rollback for a request failure; no message is shown on this path.
            if (what == page && page > 1) {
                page--;
            }
        }
    };
}
