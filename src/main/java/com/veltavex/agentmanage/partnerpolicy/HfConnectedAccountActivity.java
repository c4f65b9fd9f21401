/*
 * 合作伙伴 screen that shows a paged list of accounts, fetched by POST for the mbid and cateFlag
 * passed in the starting intent, with pull-to-refresh and load-more. The page counter is shared by
 * the refresh callbacks, the request builder and the response listener. Each request uses its page
 * number as its "what" code, so a page-1 response replaces the list and any later page is appended
 * to it. The right-hand title text opens HfPolicyAllocationActivity and forwards the same three
 * extras to it.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.ConnectedAccountAdapter2;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.ConnectedAccount;
import com.veltavex.tools.nohttp.HttpCallback;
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
 * 合作伙伴 --- 已关联账户列表
 */
public class HfConnectedAccountActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Filled in by the view binder during ButterKnife.bind in onCreate, and set back to null when
     * the bindings are unbound.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    /**
     * One-based number of the page requested most recently, changed by the refresh callbacks and
     * stepped back in onFailed.
     */
    private int page = 1;
    /**
     * This is the same list instance the adapter reads, so clearing or adding to it and then
     * calling notifyDataSetChanged updates the RecyclerView; it is not reassigned after initData.
     */
    private List<ConnectedAccount> accounts;
    private ConnectedAccountAdapter2 adapter;
    private String mbId;
    private String cateFlag;
    private String mtag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connected_account);
        // Binding has to happen before initData, because initData sets up the bound title, refresh
        // and list views.
        ButterKnife.bind(this);
        initData();
        requestAccounts(page);
    }

    private void initData() {
        // getStringExtra returns null for a missing extra, and these values are passed unchanged
        // both to the request and to the next screen.
        mbId = getIntent().getStringExtra("mbid");
        cateFlag = getIntent().getStringExtra("cateFlag");
        mtag = getIntent().getStringExtra("mtag");
        textTitleCenter.setText("合作伙伴");
        textTitleRight.setText("添加合作伙伴");
        accounts = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new ConnectedAccountAdapter2(this, accounts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                Intent mintent = new Intent(HfConnectedAccountActivity.this, HfPolicyAllocationActivity.class);

                mintent.putExtra("mbid", mbId);
                mintent.putExtra("cateFlag", cateFlag);
                mintent.putExtra("mtag", mtag);

                startActivity(mintent);


                break;

        }


    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes the response clear the list before it is filled again.
        // endRefreshing runs as soon as the request is issued, not when its response arrives.
        page = 1;
        requestAccounts(page);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Moves on to the next page. If the request fails, onFailed steps page back so that the
        // next load-more asks for the same page again.
        page += 1;
        requestAccounts(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    /**
     * 请求账号
     */
    private void requestAccounts(int page) {
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/poma/executepolicy/getCustomerInfoList", RequestMethod.POST);

        // Asks for ten rows per page, so page 3 covers rows 21 to 30.
        request.add("page", page);
        request.add("rows", "10");
        request.add("mbid", mbId);
        request.add("cateflag", cateFlag);

        // The page number doubles as the "what" code, which is how onSucceed tells a first-page
        // reload from an appended page and how onFailed matches the failure to the current page.
        request(page, request, httpListener, true, true);
    }

    private HttpCallback<String> httpListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                default:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // An rtState of -1 triggers autoLogin, 0 carries list data, and 1 shows
                        // rtMsrg; any other value is ignored.
                        if (rtState == -1) {
                            autoLogin(HfConnectedAccountActivity.this);
                        } else if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // Only a page-1 response clears the list and switches between the
                            // empty view and the list. A later page with no rows leaves the
                            // current list visible.
                            if (what == 1) {
                                accounts.clear();
                                if (jsonArray.length() == 0) {
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    rlRefresh.setVisibility(View.GONE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    rlRefresh.setVisibility(View.VISIBLE);
                                }
                            }
                            // optString returns an empty string for a missing key, so a partial
                            // row still becomes an account with blank fields.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                ConnectedAccount connectedAccount = new ConnectedAccount();
                                connectedAccount.setAgentId(jsonObject1.optString("agentId"));
                                connectedAccount.setCorporation(jsonObject1.optString("corporation"));
                                connectedAccount.setMobile(jsonObject1.optString("mobile"));
                                connectedAccount.setAgentName(jsonObject1.optString("agentName"));
                                connectedAccount.setAgentType(jsonObject1.optString("agentType"));
                                accounts.add(connectedAccount);
                            }
                            adapter.notifyDataSetChanged();
                            // The "没有更多了" toast also appears when the first page is empty, next to
                            // the empty view.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(HfConnectedAccountActivity.this, "没有更多了！");
                            }
                        } else if (rtState == 1) {
                            ToastUtils.show(HfConnectedAccountActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed load-more rolls the counter back only if it is still the page that failed;
            // for example, if page 3 fails while page is 3, page becomes 2 and the next pull
            // requests 3 again.
            if (what == page && page > 1) {
                page--;
            }
        }
    };
}
