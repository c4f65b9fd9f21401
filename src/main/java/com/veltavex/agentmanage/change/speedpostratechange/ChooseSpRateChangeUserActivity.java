/*
 * Lists users who can be picked for a rate change, ten per page, with pull-to-refresh, load-more
 * and an optional filter. Each request sends the current page and the filter fields, and passes
 * the page number as the request's what code. The shared callback then replaces the list when what
 * is 1 and appends rows for any other page. The filter comes back from SearchSpRateUserActivity
 * through onActivityResult, which resets to page 1. A static instance lets the success screen
 * close this list.
 */
package com.veltavex.agentmanage.change.speedpostratechange;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.ChangeUserAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.mymerchant_new.lightningtreasure.LightningTreUserActivity;
import com.veltavex.extend.entity.LightningTreUser;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseSpRateChangeUserActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ImageView textTitleRight;
    TextView textKong;
    LinearLayout linearEmpty;
    RecyclerView recyclerView;
    BGARefreshLayout spRateRefresh;
    /**
     * These filter values stay null until a search result arrives, and requestUserList sends them
     * unchanged either way.
     */
    private String merchantName;
    private String machineNum;
    private String agentName;
    private String enableDateBegin;
    private String enableDateEnd;
    /**
     * This single list is reused across pages; the adapter gets the same reference after each
     * response.
     */
    private List<LightningTreUser> userList;
    private ChangeUserAdapter adapter;
    /**
     * 1-based page counter. It is reset to 1 on refresh or a new filter and raised on load-more.
     * Each request carries its page number, which the success handler uses to replace or append.
     */
    private int page = 1;

    /**
     * Set in initViews so SpRateChangeSuccessActivity can finish this screen when the flow ends.
     */
    public static Activity instance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosesprate_change);
        ButterKnife.bind(this);
        initViews();
        // The first load is page 1 with no filter.
        requestUserList(page);
    }

    private void initViews() {
        instance = this;
        textTitleCenter.setText("选择变更用户");
        userList = new ArrayList<>();
        spRateRefresh.setDelegate(this);
        // The refresh layout calls back into this activity through the delegate methods below.
        spRateRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new ChangeUserAdapter(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:             //返回
                finish();
                break;
            case R.id.text_title_right:             //筛选
                Intent mintent = new Intent(this, SearchSpRateUserActivity.class);
                // SEARCH_RESULT_CODE is used as the request code here, and the search screen also
                // returns it as the result code.
                startActivityForResult(mintent, SearchSpRateUserActivity.SEARCH_RESULT_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is tested; leaving the search screen with back sets no result, so
        // the code is RESULT_CANCELED and the current list and filter stay as they are.
        if (resultCode == SearchSpRateUserActivity.SEARCH_RESULT_CODE) {
            merchantName = data.getStringExtra("merchantName");
            machineNum = data.getStringExtra("machineNum");
            agentName = data.getStringExtra("agentName");
            enableDateBegin = data.getStringExtra("enableDateBegin");
            enableDateEnd = data.getStringExtra("enableDateEnd");
            // Going back to page 1 makes the success handler clear the old rows before it adds the
            // filtered ones.
            page = 1;
            requestUserList(page);
        }
    }

    /**
     * 用户列表请求
     */
    private void requestUserList(int page) {
        // The page parameter shadows the field; the value sent is the one passed in, and it also
        // becomes the request's what code.
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/hfma/membermanage/getMemberManageListByPage",
                RequestMethod.POST);
        request.add("page", page);
        // Ten rows per page; load-more simply asks for the next page number.
        request.add("rows", "10");
        request.add("begindate", enableDateBegin);
        request.add("enddate", enableDateEnd);
        request.add("serialno", machineNum);
        request.add("merchantname", merchantName);
        request.add("agentname", agentName);
        request.add("type", "ZJ");
        // The page is passed as the what code, which lets onSucceed tell a first page from a later
        // one and lets onFailed match the failed page.
        request(page, request, requestListener, true, true);
    }

    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                // rtState -1 triggers autoLogin, 0 means success, and any other value shows the
                // server's rtMsrg.
                if (rtState == -1) {
                    new LightningTreUserActivity().autoLogin(ChooseSpRateChangeUserActivity.this);
                } else if (rtState == 0) {
                    JSONArray jsonArray = new JSONArray(listData);
                    // Page 1 replaces the list. For example, refreshing after three pages drops
                    // all 30 rows and keeps only the new batch, and an empty first page hides the
                    // list and shows the empty view.
                    if (what == 1) {
                        userList.clear();
                        if (jsonArray.length() == 0) {
                            spRateRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            spRateRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    // Each JSON item becomes one LightningTreUser; missing keys turn into 0 or an
                    // empty string through optInt and optString.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        LightningTreUser lightningTreUser = new LightningTreUser();
                        lightningTreUser.setShId(jsonObject1.optInt("shId"));
                        lightningTreUser.setAgentName(jsonObject1.optString("agentName"));
                        lightningTreUser.setActivationTime(jsonObject1.optString("activationTime"));
                        lightningTreUser.setMerchantName(jsonObject1.optString("merchantName"));
                        lightningTreUser.setSerialNo(jsonObject1.optString("serialNo"));
                        lightningTreUser.setMemberNo(jsonObject1.optString("memberNo"));
                        lightningTreUser.setMerchantType(jsonObject1.optString("merchantType"));
                        userList.add(lightningTreUser);
                    }
                    adapter.setData(userList);
                    // An empty batch on any page shows the no-more-data toast, so an empty first
                    // page shows both the empty view and this toast.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(ChooseSpRateChangeUserActivity.this, "没有更多数据了！");
                    }
                } else {
                    ToastUtils.show(ChooseSpRateChangeUserActivity.this, rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // When the newest page fails, rolling back makes the next load-more ask for it again.
            // For example, if page 3 fails, page becomes 2 and the next load-more requests 3. A
            // failed page 1 is left at 1.
            if (what == page && page > 1) {
                page--;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh always restarts at page 1, so the filter stays but earlier pages are dropped.
        page = 1;
        requestUserList(page);
        // The indicator closes as soon as the request is queued, not when the reply arrives.
        spRateRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The counter goes up before the request, and onFailed undoes this if that page fails.
        page++;
        requestUserList(page);  //用户列表请求
        spRateRefresh.endLoadingMore();
        return false;
    }
}
