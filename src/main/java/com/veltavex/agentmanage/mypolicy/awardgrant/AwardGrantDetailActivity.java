/*
 * Shows a paged list of award payouts fetched from the server ten rows at a time. onCreate binds
 * the views, sets up the list and pull-to-refresh, and asks for page 1. Pulling down resets to
 * page 1, pulling up moves to the next page, and a matching activity result also resets to page 1.
 * Every request uses its page number as the request code, and the shared callback ignores any
 * answer whose code no longer matches pageNo. pageNo and loading are the shared state: pageNo is
 * stepped back when a page fails, so the next pull-up retries it.
 */
package com.veltavex.agentmanage.mypolicy.awardgrant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.AwardGrantAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.profit.ChoiceProfitActivity;
import com.veltavex.extend.entity.AwardGrantDetail;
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

public class AwardGrantDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Toolbar toolbar;
    ListView exListViewAwardGrantDetail;
    BGARefreshLayout recyclerviewRefresh;
    LinearLayout linearEmpty;

    private List<AwardGrantDetail> awardGrantDetails;                            //奖励发放详情集合
    private AwardGrantAdapter adapter;                                  //奖励发放列表适配器
    /**
     * This is the page last asked for. It starts at 1 and grows by one on each accepted pull-up.
     */
    private int pageNo = 1;                                                     //页码
    /** True while the request for the current pageNo has not answered yet. */
    private boolean loading;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awardgrantdetail);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        
        initView();
        requestAwardGrantDetail(pageNo);
        StatusBarUtils.fitToolbar(this, toolbar);
        StatusBarUtils.setStatusBarMode(this, false);
    }

    private void initView() {
        textTitleCenter.setText("奖励详情");

        // The adapter is given this same list, so later clears and adds show up once
        // notifyDataSetChanged runs.
        awardGrantDetails = new ArrayList<>();

        recyclerviewRefresh.setDelegate(this);
        adapter = new AwardGrantAdapter(this, awardGrantDetails);
        exListViewAwardGrantDetail.setAdapter(adapter);
        recyclerviewRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));

        exListViewAwardGrantDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // pageNo is reset before the request so the callback treats the answer as page 1 and
        // clears the old rows.
        pageNo = 1;
        requestAwardGrantDetail(pageNo);
        // The header closes right after the request is handed off, not when the answer arrives.
        recyclerviewRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A pull-up while a page is still pending does nothing, so pageNo cannot run ahead of
        // unanswered pages.
        if (loading) {
            recyclerviewRefresh.endLoadingMore();
            return false;
        }
        pageNo += 1;
        requestAwardGrantDetail(pageNo);
        recyclerviewRefresh.endLoadingMore();
        return false;
    }

    /**
     * 按钮点击事件
     */
    public void onClick() {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; requestCode and data are not read.
        if(resultCode == ChoiceProfitActivity.resultCode) {
            pageNo = 1;
            //请求奖励发放详情
            requestAwardGrantDetail(pageNo);
        }
    }

    /**
     * 请求奖励发放详情
     */
    private void requestAwardGrantDetail(int page) {
        Request<String> request = NoHttp.createStringRequest("https://api.agentservice.example/crmapi_v30/core/funcs/tran/draw/getLastThreeMonthDrawListByPage", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        // Results arrive in responseCallback. The request code is the page number.
        loading = true;
        // loading is set before the request goes out, so a pull-up fired meanwhile is refused.
        request(page, request, responseCallback, true, true);
    }

    /**
     * Undoes the pageNo step for a failed page so that the next pull-up asks for it again. For
     * example, if page 4 fails, pageNo drops to 3 and the next pull-up asks for 4. It does nothing
     * for page 1, or when pageNo has since moved, such as after a refresh reset it to 1.
     */
    private void rollBackPage(int page) {
        if (page > 1 && page == pageNo) {
            pageNo = page - 1;
        }
    }

    /**
     * 请求响应回调
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // An answer for any page other than the current one is stale and is dropped. For
            // example, page 3 may arrive after a refresh has reset pageNo to 1.
            if (what != pageNo) {
                return;
            }
            loading = false;
            String result = response.get();
            Logger.json(result);

            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String rtData = jsonObject.optString("rtData");
                // rtState -1 leads to autoLogin, and any other nonzero state shows rtMsrg. Both of
                // these roll back the page.
                if (rtState == -1) {
                    rollBackPage(what);
                    autoLogin(AwardGrantDetailActivity.this);
                } else if (rtState == 0) {                                    //请求成功
                    JSONObject rtDataJO = new JSONObject(rtData);

                    Double totalTodayAmount = rtDataJO.optDouble("totalTodayAmount");

                    String monthList = rtDataJO.optString("list");
                    JSONArray monthJA = new JSONArray(monthList);

                    // The page-1 answer replaces the list. An empty first page hides the refresh
                    // layout and shows the empty view instead.
                    if (pageNo == 1) {
                        awardGrantDetails.clear();
                        if (monthJA.length() == 0) {
                            recyclerviewRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            recyclerviewRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }

                    for(int i = 0; i < monthJA.length(); i++) {
                        JSONObject monthJO = monthJA.optJSONObject(i);

                        AwardGrantDetail awardGrantDetail = new AwardGrantDetail();
                        // The adapter reads these fields, as in AwardGrantListActivity.
                        awardGrantDetail.setAgentName(monthJO.optString("agentName"));
                        awardGrantDetail.setBillStatus(monthJO.optString("billStatus"));
                        awardGrantDetail.setBillStatusDesc(monthJO.optString("billStatusDesc"));
                        awardGrantDetail.setRewardAmt(monthJO.optString("rewardAmt"));
                        awardGrantDetail.setSettleWay(monthJO.optString("settleWay"));
                        awardGrantDetail.setProfitDate(monthJO.optString("profitDate"));
                        awardGrantDetails.add(awardGrantDetail);
                    }

                    // Any empty page shows this toast, whether it is the first page or a later
                    // one. For a later page, the rows already shown stay.
                    if(monthJA.length() == 0) {
                        //提示没有数据
                        ToastUtils.show("没有更多了！");
                    }

                    adapter.notifyDataSetChanged();

                } else {
                    rollBackPage(what);
                    ToastUtils.show(rtMsrg);
                }
            } catch (JSONException e) {
                rollBackPage(what);
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Failures for stale pages leave both loading and pageNo unchanged.
            if (what == pageNo) {
                loading = false;
                rollBackPage(what);
            }
        }
    };
}
