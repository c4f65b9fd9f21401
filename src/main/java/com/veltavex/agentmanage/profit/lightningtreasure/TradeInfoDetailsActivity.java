/*
 * Shows a paged list of trade records for the merchant, machine type and date taken from the
 * launching intent, with pull-to-refresh and load-more. Each load sends the page number both as a
 * form field and as the request's what value. The shared callback reads what to tell a first page,
 * which replaces the list and toggles the empty view, from a later page, which is appended. The
 * page field is shared between the refresh delegate methods and the callback.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.TradeInfoDetailAdapter;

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

/**
 * 交易记录详情
 */
public class TradeInfoDetailsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * TradeInfoDetailsActivity$$ViewBinder fills these during ButterKnife.bind in onCreate and
     * sets them back to null when the bindings are cleared, so they are valid only between those
     * two points.
     */
    TextView textTitleCenter;
    Toolbar toolbar;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    private List<TradeInfo> tradeInfoList;
    private TradeInfoDetailAdapter tradeAdapter;
    /**
     * These are read from the intent extras mactype, merid and date. With no extras they stay null
     * and are still added as request fields.
     */
    private String machineType, merchantId;
    private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tradeinfo);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        initViews();
        loadTradeInfo(page);
    }

    private void initViews() {
        tradeInfoList = new ArrayList<>();
        textTitleCenter.setText("交易详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            machineType = bundle.getString("mactype");
            merchantId = bundle.getString("merid");
            date = bundle.getString("date");
        }

        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));

        tradeAdapter = new TradeInfoDetailAdapter(this, tradeInfoList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(tradeAdapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;

            default:
                break;
        }
    }

    private HttpCallback<String> requestCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String rspStr = response.get();
            Logger.json(rspStr);
            try {
                JSONObject jsonObject = new JSONObject(rspStr);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                // rtState -1 triggers autoLogin and leaves the list as it was. Any value other
                // than -1 or 0 shows the server's rtMsrg text.
                if (rtState == -1) {
                    new MyMachineActivity().autoLogin(TradeInfoDetailsActivity.this);
                } else if (rtState == 0) {
                    // optString gives "" when listData is missing, and new JSONArray("") throws
                    // JSONException. The catch below then leaves the list unchanged and says so.
                    JSONArray jsonArray = new JSONArray(listData);
                    // Only the response for page 1 clears the list, so a refresh replaces the
                    // content while later pages append. For example, an empty first page hides the
                    // refresh layout and shows linearEmpty, while an empty page 3 keeps the rows
                    // and only shows the toast below.
                    if (what == 1) {
                        tradeInfoList.clear();
                        if (jsonArray.length() == 0) {
                            rlRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rlRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject job = jsonArray.getJSONObject(i);
                        TradeInfo tradeInfo = new TradeInfo();
                        tradeInfo.setTradeAmt(job.optString("tradeAmt"));//交易金额
                        tradeInfo.setTradeTime(job.optString("tradeTime"));//时间
                        tradeInfo.setTradeTypeDesc(job.optString("tradeTypeDesc"));//方式
                        tradeInfoList.add(tradeInfo);
                    }
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(TradeInfoDetailsActivity.this, "没有更多的数据了！");
                    }
                    tradeAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(TradeInfoDetailsActivity.this, rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // page is stepped back only when the failed response is for the page most recently
                // asked for. If page is 3 and response 3 fails, page becomes 2, so the next
                // load-more asks for 3 again. A failed page 1, or a late failure for page 2,
                // leaves page alone.
                if (what == page && page > 1) {
                    page--;
                }
                ToastUtils.show(TradeInfoDetailsActivity.this, "数据解析失败");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * The page is sent as the request's what, which the callback reads. It starts at 1.
     */
    private int page = 1;

    /**
     * 请求交易记录
     *
     * @param page 页码
     */
    private void loadTradeInfo(int page) {
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/transction/getMerTradeTypeDetailList", RequestMethod.POST);
        request.setConnectTimeout(30 * 1000);
        // rows is fixed at 10 per page, and numbering starts at page 1.
        request.add("page", page);
        request.add("rows", "10");
        request.add("merid", merchantId);
        request.add("mactype", machineType);
        request.add("date", date);
        // page is passed as the what value that onSucceed receives, which is how the callback
        // tells a first page from a later one.
        request(page, request, requestCallback, true, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting page to 1 makes the callback clear the list before adding the fresh rows. The
        // header is closed in this same call, not when the response comes back.
        page = 1;
        loadTradeInfo(page);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page is advanced before the request is built; the callback's JSONException branch undoes
        // this step.
        page += 1;
        loadTradeInfo(page);
        rlRefresh.endLoadingMore();
        return false;
    }
}
