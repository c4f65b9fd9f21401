/*
 * Shows a paged, pull-to-refresh list of records (date, amount, device number) for one date, with
 * an optional device filter chosen on another screen. initViews reads date, amount, datetype, type
 * and mactype from the intent. mactype "12" selects the notice text, the search screen and the
 * endpoint that requestList posts to. Responses to request id 1 fill detailList, which was handed
 * to the adapter. Refresh, load-more and filter results all reset or advance the shared page
 * counter before calling requestList.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BzjAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.mposarea.BzjSearchActivity;
import com.veltavex.agentmanage.mposarea.DqBzjSearchActivity;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.BzjDatail;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.MarqueeText;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//保证金收益
public class BzjDetailActivity extends BaseActivity implements  BGARefreshLayout.BGARefreshLayoutDelegate {
    LinearLayout linearEmpty;
    TextView textTitleCenter;
    TextView tvDate;
    TextView tvDisbursement;
    StringRequest request;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearChoose;
    MarqueeText textNotify;
    private List<BzjDatail> detailList;
    private BzjAdapter adapter;
    /**
     * Pages start at 1. A page-1 response replaces the list, while higher pages append to it.
     */
    private int page = 1;
    /**
     * deviceNo stays empty until a filter result arrives. From then on it is sent with every
     * request, refreshes included.
     */
    private String date = "", datetype, deviceNo = "",type,mactype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bzjdetail_act);
        ButterKnife.bind(this);
        initViews();
        requestList(page);
    }

    private void initViews() {
        detailList = new ArrayList<BzjDatail>();
        textTitleCenter.setText("保证金收入明细");
        Bundle bundle = this.getIntent().getExtras();
        date = bundle.getString("date");
        String disbursement = bundle.getString("amount");
        datetype = bundle.getString("datetype");
         type=bundle.getString("type");
         mactype=bundle.getString("mactype");
        // Only the exact string "12" takes the first branch, here and in onClick and requestList.
        // Any other mactype, including null, takes the second.
        if ("12".equals(mactype)){
            textNotify.setText("保证金=当日有效激活*99元/台，按日结算，D+1入账");
        }else {
            textNotify.setText("保证金=当日激活*39元/台，按日结算，D+1入账");
        }
        // A null or empty amount is shown as zero with two decimals. Any other value is shown as
        // received.
        if (disbursement == null || disbursement.length() == 0) {
            tvDisbursement.setText("收入：  ￥0.00元");
        } else {
            tvDisbursement.setText("收入：  ￥" + disbursement + "元");
        }
        if (date != null && date.length() > 0) {
            tvDate.setText(date);
        }
        rlRefresh.setDelegate(this);
        // The adapter is given detailList once. Later updates change that list in place and call
        // notifyDataSetChanged instead of building a new adapter.
        adapter = new BzjAdapter(this, detailList,mactype);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_Choose:
                Intent intent = new Intent();
                if ("12".equals(mactype)){
                    intent.setClass(this, BzjSearchActivity.class);
                }else {
                    intent.setClass(this, DqBzjSearchActivity.class);
                }
                // Request code 1 is sent, but onActivityResult checks only resultCode. The search
                // screen must return result code 1 with a deviceno extra for the filter to apply.
                startActivityForResult(intent, 1);
                break;
            case R.id.image_title_back:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search returns a different result code, so the filter and the list stay as
        // they were.
        if (resultCode == 1) {
            deviceNo = data.getStringExtra("deviceno");
            // A new filter restarts at page 1, so the callback clears the old rows before adding
            // the filtered ones.
            page = 1;
            requestList(page);
        }
    }


    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String listData = jsonObject.optString("listData");
                    if (rtState == 0) {
                        JSONArray jsonArray = new JSONArray(listData);

                        // On page 1 the list is emptied, and the empty view replaces the list when
                        // no rows came back. Later pages only append.
                        if (page == 1) {
                            detailList.clear();
                            if (jsonArray.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            BzjDatail bzjDatail = new BzjDatail();
                            JSONObject object = jsonArray.optJSONObject(i);
                            bzjDatail.setDate(object.optString("date"));
                            bzjDatail.setAmount(object.optString("amount"));
                            bzjDatail.setDeviceNo(object.optString("deviceNo"));
                            detailList.add(bzjDatail);
                        }
                        // An empty page shows a no-more toast, on page 1 as well as on later
                        // pages.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(BzjDetailActivity.this, "没有更多了");
                        }
                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(BzjDetailActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        // rtState -1 calls autoLogin on a new SProfitDetailListActivity instance,
                        // passing this activity as the context.
                        new SProfitDetailListActivity().autoLogin(BzjDetailActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed load-more undoes the page++ so that the next attempt asks for the same
            // page. Page 1 is never decremented.
            if (page > 1) {
                page--;
            }
        }
    };

    //刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh restarts at page 1 and ends the spinner immediately, without waiting for the
        // response.
        page = 1;
        requestList(page);
        rlRefresh.endRefreshing();

    }
    //加载
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: after pages 1 and 2 have loaded, load-more sets page to 3 and requests it. If
        // that request fails, onFailed sets page back to 2.
        page++;
        requestList(page);
        rlRefresh.endLoadingMore();
        return false;
    }
    /**
     * The parameter shadows the field, so the value the caller passes is the page number that gets
     * sent.
     */
    private void requestList(int page) {
        // mactype chooses between two endpoints. Both receive the same parameters, with rows fixed
        // at 10 per page.
        if ("12".equals(mactype)){
            request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/kots/agentbond/getAgentBondBalanceList", RequestMethod.POST);
        }else {
            request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/tran/agentbond/getAgentBondBalanceList", RequestMethod.POST);
        }
        request.add("page", page);
        request.add("rows", "10");
        request.add("deviceno", deviceNo);
        request.add("date", date);
        request.add("datetype", datetype);
        request.add("type", type);
        request.add("mactype", mactype);
        request(1, request, responseCallback, true, true);
    }



}
