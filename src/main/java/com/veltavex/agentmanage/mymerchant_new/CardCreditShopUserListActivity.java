/*
 * Shows a paged list of user records fetched from a backend, with pull-to-refresh and load-more.
 * onCreate binds the views, sets up the adapter and requests page 1. The refresh-layout callbacks
 * either reset or advance pageIndex and request that page. requestListener parses the JSON reply,
 * clears the list when pageIndex is 1 or appends to it otherwise, and then hands the whole list to
 * the adapter. pageIndex is shared by the request side and the reply handler, so each reply is
 * interpreted against the page most recently requested.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.MyMerchantAdapter2;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardCreditShopUserListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RecyclerView rvRecyclerviewData;
    BGARefreshLayout rlRecyclerviewRefresh;
    LinearLayout linearEmpty;
    private MyMerchantAdapter2 adapter;

    private List<MyMerchant> merchants;
    /**
     * The page counter is 1-based. A reply that arrives while it is 1 replaces the list, and any
     * higher value makes the reply append.
     */
    private int pageIndex = 1;
    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optString and optInt return defaults instead of throwing on absent keys. A
                // missing rtState reads as 0 and takes the success branch. A missing listData
                // yields an empty string, which makes new JSONArray throw, so the user sees the
                // parse-failure toast.
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");

                // An rtState of -1 calls the base class's autoLogin instead of touching the list.
                // Any value other than -1 or 0 shows the server's rtMsrg.
                if (rtState == -1) {
                    autoLogin(CardCreditShopUserListActivity.this);
                } else if (rtState == 0) {
                    JSONArray jsonArray = new JSONArray(listData);
                    // Only a first-page reply clears old entries and swaps the empty-state view
                    // with the refresh layout. An empty first page hides the list and shows
                    // linearEmpty.
                    if (pageIndex == 1) {
                        merchants.clear();
                        if (jsonArray.length() == 0) {
                            rlRecyclerviewRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rlRecyclerviewRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        MyMerchant merchant = new MyMerchant();
                        merchant.setTelephone(jsonObject1.optString("telephone"));//手机号
                        merchant.setIdCard(jsonObject1.optString("idCard"));//身份证号
                        merchant.setAgentName(jsonObject1.optString("agentName"));//代理商名称
                        merchant.setUpdateDate(jsonObject1.optString("updateDate"));//修改时间
                        merchant.setRegDate(jsonObject1.optString("regDate"));//注册时间
                        merchant.setName(jsonObject1.optString("name"));//姓名
                        merchant.setShowDown(false);
                        merchants.add(merchant);
                    }
                    // The whole accumulated list is passed each time. For example, after pages 1
                    // and 2 of 10 rows each, the adapter receives 20 entries.
                    adapter.setData(merchants);

                    // An empty page, including an empty first page, also shows the
                    // no-more-merchants toast.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(CardCreditShopUserListActivity.this, "没有更多的商户了！");
                    }
                } else {
                    ToastUtils.show(CardCreditShopUserListActivity.this, rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.show(CardCreditShopUserListActivity.this, "数据解析失败");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed load-more rolls the counter back so that the next load-more asks for the
            // same page again. For example, a failure on page 3 leaves pageIndex at 2, while a
            // failed page-1 request leaves it at 1.
            if (pageIndex > 1) {
                pageIndex -= 1;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaguoeruserlist);
        ButterKnife.bind(this);
        initViews();
        // pageIndex is still 1 here, so the first reply fills the list from scratch and decides
        // whether the empty view shows.
        loadPage(pageIndex);
    }

    private void initViews() {
        textTitleCenter.setText("小集市用户");

        merchants = new ArrayList<>();
        rlRecyclerviewRefresh.setDelegate(this);
        adapter = new MyMerchantAdapter2(this, rvRecyclerviewData);
        rlRecyclerviewRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));
        rvRecyclerviewData.setLayoutManager(new LinearLayoutManager(this));
        rvRecyclerviewData.setAdapter(adapter);
    }

    /**
     * The binder connects this to the back button, and it closes the screen.
     */
    public void onClick() {
        finish();
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 before the request makes the reply handler clear the list before adding
        // rows.
        pageIndex = 1;
        loadPage(pageIndex);
        rlRecyclerviewRefresh.endRefreshing();
    }

    /**
     * 加载更多数据
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The counter is advanced before the request, so the reply handler sees a page above 1 and
        // appends instead of replacing.
        pageIndex += 1;
        loadPage(pageIndex);
        rlRecyclerviewRefresh.endLoadingMore();
        return false;
    }

    /**
     * 分页加载用户列表
     */
    private void loadPage(int page) {
        Request request = NoHttp.createStringRequest("https://crm.backend.example/crmapi_v30/core/funcs/fise/finaceuser/getFinaceUserInfoList", RequestMethod.POST);
        request.setConnectTimeout(30000);
        // Asks for 10 rows of the given 1-based page. The base-class request helper delivers the
        // reply to requestListener with the what code 1.
        request.add("page", page);
        request.add("rows", "10");
        request.add("issecret", "1");
        request(1, request, requestListener, true, true);
    }
}
