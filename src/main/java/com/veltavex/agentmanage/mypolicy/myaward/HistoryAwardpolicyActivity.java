/*
 * Shows a paged list of the user's reward policy records. Records are fetched by POST, ten rows
 * per page, and parsed into AwardGrantDetail objects held in awardList, which the adapter
 * displays. onCreate binds the views, sets up the adapter and refresh layout, and requests page 1.
 * Pull-to-refresh resets page to 1, load-more increments it, and both go through loadPage.
 * responseCallback reads the shared page field to decide whether to clear the list and toggle the
 * empty view, then appends rows and notifies the adapter. A state of -1 triggers automatic login,
 * and any other non-zero state shows the server message.
 */
package com.veltavex.agentmanage.mypolicy.myaward;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.AwardGrantDetailAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.AwardGrantDetail;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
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
 * 历史奖励政策
 */
public class HistoryAwardpolicyActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

     ImageButton imageTitleBack;
     TextView textTitleCenter;
     ListView exListViewHistoryAwardPolicy;
     BGARefreshLayout recyclerviewRefresh;
     LinearLayout linearEmpty;
    /**
     * The adapter shares this list by reference. The callback mutates this same list and then
     * calls notifyDataSetChanged, so the field must not be replaced with a new list.
     */
    private List<AwardGrantDetail> awardList;
    private AwardGrantDetailAdapter adapter;
    /**
     * The current page, counted from 1. The callback reads this field, not the value sent with the
     * request, to decide whether results replace or extend the list.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historyawardpolicy);
        // Binding must come before initViews, because initViews uses the bound fields.
        ButterKnife.bind(this);
        initViews();
        loadPage(page);
    }

    private void initViews() {
        textTitleCenter.setText("我的奖励政策");
        awardList = new ArrayList<AwardGrantDetail>();
        // Setting the delegate makes this activity receive the begin-refresh and begin-load-more
        // callbacks below.
        recyclerviewRefresh.setDelegate(this);
        adapter = new AwardGrantDetailAdapter(this, awardList);
        exListViewHistoryAwardPolicy.setAdapter(adapter);
//        初始下拉刷新
        recyclerviewRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.image_title_back) {
            finish();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        loadPage(page);
        recyclerviewRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: after page 1, one load-more sends page 2. A later pull-to-refresh resets the
        // field to 1, so the next response clears the list before adding rows.
        page++;
        loadPage(page);
        recyclerviewRefresh.endLoadingMore();
        return false;
    }

    private void loadPage(int page) {

        Request request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/hfts/reward/getMyRewardProfitList", RequestMethod.POST);
        request.add("page", page);
        // The page goes out as an int and rows as the fixed string "10", both as request
        // parameters.
        request.add("rows", "10");
        request(1, request, responseCallback, true, true);


    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optString and optInt return defaults instead of throwing when a key is missing.
                // A response without rtState therefore reads as 0 and takes the success branch.
                String rtMsrg = jsonObject.optString("rtMsrg");
                String rtData = jsonObject.optString("rtData");
                int rtState = jsonObject.optInt("rtState");

                if (rtState == -1) {
                    autoLogin(HistoryAwardpolicyActivity.this);
                } else if (rtState == 0) {

                    // rtData arrives as a string and is parsed again as an object. Malformed
                    // rtData or listData throws JSONException, which the catch below prints,
                    // leaving the list unchanged.
                    String listData = new JSONObject(rtData).optString("listData");
                    JSONArray JAListData = new JSONArray(listData);
                    // A first-page response replaces the list and chooses between the list and the
                    // empty view. Later pages only append, so the empty view stays as the last
                    // first-page response set it.
                    if (page == 1) {
                        awardList.clear();

                        if (JAListData.length() == 0) {
                            recyclerviewRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            recyclerviewRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    for (int i = 0; i < JAListData.length(); i++) {
                        JSONObject JNListData = JAListData.optJSONObject(i);

                        AwardGrantDetail awardGrantDetail = new AwardGrantDetail();
                        String profitDate = JNListData.optString("profitDate");
                        // Only the date is reformatted, through DateUtils.formatDate, and every
                        // other field is copied as a raw string.
                        awardGrantDetail.setProfitDate(DateUtils.formatDate(profitDate)); // 业绩日期
                        awardGrantDetail.setSdPolicy(JNListData.optString("sdPolicy")); // 闪刷月返
                        awardGrantDetail.setTkPolicy(JNListData.optString("tkPolicy"));// 套卡礼包
                        awardGrantDetail.setTkGdPolicy(JNListData.optString("tkGdPolicy"));// 套卡管对奖励
                        awardGrantDetail.setTradeGdPolicy(JNListData.optString("tradeGdPolicy"));// 交易管理奖励
                        awardGrantDetail.setTradePolicy(JNListData.optString("tradePolicy"));// 交易月返
                        awardGrantDetail.setTradeVipPolicy(JNListData.optString("tradeVipPolicy"));// 金银卡会员
                        awardGrantDetail.setTradeVipGdPolicy(JNListData.optString("tradeVipGdPolicy"));
                        awardList.add(awardGrantDetail);
                    }
                    // This check runs for any empty page, including page 1, so an empty first page
                    // shows both the empty view and this toast.
                    if (JAListData.length() == 0) {
                        ToastUtils.show("没有更多了！");
                    }
                    // The adapter is notified after every successful parse, including when page 1
                    // cleared the list and added nothing.
                    adapter.notifyDataSetChanged();

                } else {
                    ToastUtils.show(rtMsrg);
                }
            } catch (JSONException e) {
                // Parse failures are only printed, and the list and the views stay as they were.
                e.printStackTrace();
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

}
