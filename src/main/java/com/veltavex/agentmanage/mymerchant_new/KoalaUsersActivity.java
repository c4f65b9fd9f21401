/*
 * Shows a paged list of users loaded from a POST endpoint, with pull-to-refresh, load-more and a
 * filter screen. onCreate binds the views, attaches the adapter to the shared users list and loads
 * page 1. The refresh, load-more and filter-result callbacks each set page before calling
 * loadPage, and the two callbacks that restart from page 1 also advance loadGeneration. Each
 * request gets a callback from forPage that remembers the generation it was sent under, so only
 * replies from the current generation reach responseHandler. responseHandler parses the JSON,
 * clears the list when page is 1 and appends the rows.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.KoalaUserAdapter;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.KoalaUser;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The refresh layout calls back into this class through the delegate methods for both
 * pull-to-refresh and load-more.
 */
public class KoalaUsersActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * These package-private fields are set by KoalaUsersActivity$$ViewBinder during
     * ButterKnife.bind and are nulled again on unbind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView tvSetting;

    private KoalaUserAdapter adapter;
    /**
     * The adapter holds this same list, so the list is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<KoalaUser> users;

    /**
     * Filter values from the search screen start out null. Once set, they are sent with every
     * later request, including load-more pages.
     */
    private String accountName, deviceNo, beginActiveDate, endActiveDate, merchantId, merchantName;

    /**
     * Next page number to request, starting at 1. responseHandler reads it to decide whether a
     * reply replaces the list or appends to it.
     */
    private int page = 1;

    /** Advances each time the list restarts from page 1; replies to earlier requests are dropped. */
    private int loadGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_koalausers);
        // bind must run before initViews, which dereferences the bound views.
        ButterKnife.bind(this);
        initViews();
        loadPage(page);
    }

    private void initViews() {

        textTitleCenter.setText("考拉畅付直推用户");
        textTitleRight.setText("筛选");
        users = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new KoalaUserAdapter(KoalaUsersActivity.this, users);
        recyclerView.setLayoutManager(new LinearLayoutManager(KoalaUsersActivity.this));
        recyclerView.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:

                Intent intent = new Intent(KoalaUsersActivity.this,KaoLaUsersSearchActivity.class);
                // Request code 1 opens the search screen, and its filters come back through
                // onActivityResult.
                startActivityForResult(intent,1);
                break;
            case  R.id.tv_setting:
                String agentid = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();
                // The settings page checks the agent id against a digest made with the stored key
                String digest = ActivityLauncher.digest(agentid.getBytes(), SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString().getBytes());
                Intent intent1 = new Intent(KoalaUsersActivity.this, WebViewActivity.class);
                intent1.putExtra("url", "https://points.example/points/html/setAct.html?agentid=" + agentid + "&digest=" + digest + "&devicetype=Android");
                intent1.putExtra("title", "");
                this.startActivity(intent1);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        // Advancing the generation here means a load-more reply that is still in flight cannot be
        // appended after the list restarts.
        loadGeneration++;
        loadPage(page);
        // The spinner is closed as soon as the request is queued, not when the reply arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // For example, page goes from 2 to 3 and page 3 is requested; if that request fails,
        // forPage moves page back to 2.
        page += 1;
        loadPage(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search result is recognised by resultCode 1 alone; any other code leaves the filters
        // and the list unchanged.
        if (resultCode == 1) {
            accountName = data.getStringExtra("accountname");
            deviceNo = data.getStringExtra("deviceno");
            beginActiveDate = data.getStringExtra("beginactivedate");
            endActiveDate = data.getStringExtra("endactivedate");
            merchantId = data.getStringExtra("merid");
            merchantName = data.getStringExtra("mername");
            // New filters restart the list at page 1, and any replies still in flight for the old
            // filters are dropped.
            page = 1;
            loadGeneration++;
            loadPage(page);
        }
    }

    private void loadPage(int page) {
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/koma/merchant/getMerchantListByPage", RequestMethod.POST);
        request.add("page", page);
        // Each page holds at most 30 rows.
        request.add("rows", "30");
        request.add("accountname", accountName);
        request.add("deviceno", deviceNo);
        request.add("beginactivedate", beginActiveDate);
        request.add("endactivedate", endActiveDate);
        request.add("memberno", merchantId);
        request.add("mername", merchantName);
        // The what value 1 is the case that responseHandler switches on.
        request(1, request, forPage(page), true, true);
    }

    private HttpCallback<String> forPage(final int sentPage) {
        // The generation is captured when the request is sent and compared when the reply arrives.
        final int generation = loadGeneration;
        return new HttpCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (generation == loadGeneration) {
                    responseHandler.onSucceed(what, response);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Rollback happens only when the failure belongs to the current generation and
                // page is still the page that was sent, so the next load-more asks for it again.
                // Page 1 is never lowered to 0, and every failure is still forwarded to
                // responseHandler.
                if (generation == loadGeneration && sentPage == page && page > 1) {
                    page -= 1;
                }
                responseHandler.onFailed(what, response);
            }
        };
    }

    private HttpCallback<String> responseHandler = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);

            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // An rtState of -1 triggers autoLogin, 0 carries data and 1 shows the
                        // server message; any other value is ignored.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");

                        if (rtState == -1) {
                            autoLogin(KoalaUsersActivity.this);
                        } else if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);

                            // This checks the page field, not the page the reply was sent for.
                            // Because restarts advance the generation, a reply for page 1 only
                            // arrives here while page is 1.
                            if (page == 1) {
                                users.clear();
                                // When the first page is empty, the list and the settings link are
                                // hidden and the empty view is shown.
                                if (jsonArray.length() == 0) {
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    rlRefresh.setVisibility(View.GONE);
                                    tvSetting.setVisibility(View.GONE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    rlRefresh.setVisibility(View.VISIBLE);
                                    tvSetting.setVisibility(View.VISIBLE);
                                }

                            }

                            // org.json's optString returns an empty string for a missing key, so
                            // incomplete rows are still added.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObjectUser = jsonArray.getJSONObject(i);
                                KoalaUser koalaUser = new KoalaUser();
                                koalaUser.setMemberNo(jsonObjectUser.optString("memberNo"));
                                koalaUser.setActivationTime(jsonObjectUser.optString("activationTime"));
                                koalaUser.setMerchantName(jsonObjectUser.optString("merchantName"));
                                koalaUser.setAccountName(jsonObjectUser.optString("accountName"));
                                koalaUser.setDeviceNo(jsonObjectUser.optString("deviceNo"));

                                users.add(koalaUser);
                            }
                            adapter.notifyDataSetChanged();
                            // An empty array on any page shows the no-more toast; on page 1 it
                            // appears together with the empty view.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(KoalaUsersActivity.this, "没有更多了！");
                            }
                        } else if (rtState == 1) {
                            ToastUtils.show(KoalaUsersActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
