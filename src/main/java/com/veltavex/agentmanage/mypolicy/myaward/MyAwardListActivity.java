/*
 * Shows an agent's reward records with settled and unsettled totals, fetched page by page and
 * grouped under month headers, and lets the agent confirm a voucher to send a reward. List loads
 * go out as request 1 with the current page and the optional billstatus and month filters. Reward
 * sends go out as request 2, and one shared callback parses both. The page field is shared state:
 * pull-to-refresh, a filter result and a successful send reset it to 1, which makes the callback
 * clear the list. Load-more increments it, and a failed list request rolls it back. Row taps go to
 * MyAwardItemListener, which calls back into sendReward and showPermissionSettingsBar.
 */
package com.veltavex.agentmanage.mypolicy.myaward;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.AwardGrantDetailAdapter2;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.mypolicy.awardgrant.AwardGrantTotalSearchActivity;
import com.veltavex.extend.entity.AwardGrantDetail;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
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

/**
 * Acts as the refresh delegate, so pull-down and load-more gestures drive the paging.
 */
public class MyAwardListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    LinearLayout llHistoryAward;
    TextView tvClsd;
    TextView tvNoSettlement;
    LinearLayout linearMyAndSubSp;
    RelativeLayout rlCalculator;
    RecyclerView recyclerViewMyAwardGrant;
    BGARefreshLayout recyclerviewRefresh;
    LinearLayout linearEmpty;
    LinearLayout linearMSuspensionBar;
    TextView textSuspensionBarTime;
    /**
     * Shared with MyAwardItemListener and set as the adapter's data. It holds data rows plus
     * header rows whose isTitle is true.
     */
    List<AwardGrantDetail> awardList;
    private AwardGrantDetailAdapter2 adapter;
    /**
     * The next list page to request, starting at 1. The callback compares it with 1 to decide
     * whether to replace the list or append to it.
     */
    private int page = 1;
    private int suspensionBarHeight;
    /**
     * The first visible adapter position seen while scrolling. It decides which month the
     * suspension bar shows.
     */
    private int firstVisiblePosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myawardlist);
        // Binding must come before initViews, which uses the bound recycler, refresh layout and
        // suspension bar fields.
        ButterKnife.bind(this);
        initViews();
        // The first load asks for page 1 with no filters, since billStatus and month are still
        // null.
        loadPage(page);
    }

    /**
     * Single click target for the four views bound to onViewClicked. Ids not listed here are
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_calculator:
                ActivityLauncher.launch(MyAwardListActivity.this, null, CalculatorActivity.class);
                break;
            case R.id.ll_history_award:
                ActivityLauncher.launch(MyAwardListActivity.this, null, HistoryAwardpolicyActivity.class);
                break;
            case R.id.image_title_back:
                finish();
                break;
            case R.id.linear_Choose:
                // Opens the filter screen. Its result comes back through onActivityResult.
                ActivityLauncher.startForResult(MyAwardListActivity.this, null, AwardGrantTotalSearchActivity.class, AwardGrantTotalSearchActivity.RESULT_CODE);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes the callback clear the list before adding the fresh rows.
        page = 1;
        loadPage(page);
        // The refresh indicator closes right away rather than on the response, so the list changes
        // later, when the callback runs.
        recyclerviewRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances the page. If this request fails, onFailed steps the page back, so the next
        // attempt asks for the same page.
        page += 1;
        loadPage(page);
        recyclerviewRefresh.endLoadingMore();
        return false;
    }


    /**
     * Filter values from the search screen, sent with every list request. Both start as null.
     */
    private String billStatus, month;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code equal to the search screen's constant counts as a filter choice. Any
        // other result leaves the filters unchanged.
        if (resultCode == AwardGrantTotalSearchActivity.RESULT_CODE) {
            billStatus = data.getStringExtra("billstatus");
            month = data.getStringExtra("month");
            // A new filter restarts paging, so the list is replaced rather than appended to.
            page = 1;
            loadPage(page);
        }
    }


    private void initViews() {
        awardList = new ArrayList<>();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new AwardGrantDetailAdapter2(this, recyclerViewMyAwardGrant);
        // The adapter receives the same list instance that the callback later changes and passes
        // back.
        adapter.setData(awardList);
        recyclerViewMyAwardGrant.setLayoutManager(linearLayoutManager);
        recyclerviewRefresh.setDelegate(this);
        recyclerviewRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        recyclerViewMyAwardGrant.setAdapter(adapter);
        recyclerViewMyAwardGrant.setHasFixedSize(true);
        // Keeps the floating month bar in step with the first visible row.
        recyclerViewMyAwardGrant.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                suspensionBarHeight = linearMSuspensionBar.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Updates only when the first visible row changes, not on every scroll step.
                if (firstVisiblePosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                    updateSuspensionBar();
                }
            }
        });
        // Row confirm and detail taps go to MyAwardItemListener, which reads awardList by
        // position.
        adapter.setListener(new MyAwardItemListener(this));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 3 is the request code MyAwardItemListener passes when checking READ_PHONE_STATE.
        // Other codes reach only the superclass.
        if (requestCode == 3) {
            PermissionUtils.handlePermissionResult(MyAwardListActivity.this, Manifest.permission.READ_PHONE_STATE,
                    requestCode, permissions, grantResults);
        }
    }

    /**
     * Shows a long snackbar whose settings action opens this app's details page in the system
     * settings.
     */
    final void showPermissionSettingsBar(int res) {
        Snackbar snackbar = Snackbar
                .make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }


    /**
     * Posts a request for one page of ten rows. The response is handled as request 1 in
     * responseCallback.
     */
    private void loadPage(final int page) {
        Request<String> request = NoHttp
                .createStringRequest("http://agent-api.example/crmapi_v30/core/funcs/hfts/reward/getMyRewardProfitList",
                        RequestMethod.POST);
        // Sends the argument. Every caller passes the page field, which is the value the callback
        // later reads.
        request.add("page", page);
        request.add("rows", "10");
        // The filters stay as onActivityResult last set them, so refresh and load-more keep the
        // current filter.
        request.add("billstatus", billStatus);
        request.add("month", month);
        request(1, request, responseCallback, true, true);

    }

    /**
     * Shows the bar with the year-month of the first visible row, including header rows since they
     * carry a year-month too. Hides the bar when the list is empty.
     */
    private void updateSuspensionBar() {
        if (awardList != null && awardList.size() > 0) {
            linearMSuspensionBar.setVisibility(View.VISIBLE);
            // The list may have become shorter than the last scroll position
            int position = Math.max(0, Math.min(firstVisiblePosition, awardList.size() - 1));
            // Example: with 3 rows and firstVisiblePosition 5, the position is clamped to 2, the
            // last row.
            textSuspensionBarTime.setText(awardList.get(position).getYearMonth());
        } else {
            linearMSuspensionBar.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the reward request for one profit date and agent, along with this device's code and a
     * fixed billstatus. The response is handled as request 2.
     */
    final void sendReward(String rewarddate, String agentid) {
        Request<String> request = NoHttp
                .createStringRequest("http://agent-api.example/crmapi_v30/core/funcs/hfts/reward/sendRewardAmtOutLine",
                        RequestMethod.POST);
        request.add("deviceid", ActivityLauncher.getDeviceCode(this));
        request.add("rewarddate", rewarddate);
        request.add("billstatus", "4");
        request.add("agentid", agentid);
        request(2, request, responseCallback, true, true);

    }

    /**
     * Dispatches on the code given to request: 1 for list pages, 2 for reward sends.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            Logger.json(json);

            switch (what) {
                case 1:
                    try {
                        JSONObject object;
                        object = new JSONObject(json);
                        String rtMsrg = object.optString("rtMsrg");
                        String rtData = object.optString("rtData");
                        // optInt yields 0 when rtState is absent, and the branch below treats 0 as
                        // success.
                        int rtState = object.optInt("rtState");
                        // -1 triggers autoLogin, 0 means success, and any other state shows the
                        // server's rtMsrg.
                        if (rtState == -1) {
                            autoLogin(MyAwardListActivity.this);
                        } else if (rtState == 0) {
                            // rtData is read as text and then parsed a second time into an object.
                            // A malformed value lands in the JSONException catch.
                            JSONObject JNrtData = new JSONObject(rtData);

                            String noSettleAmt = JNrtData.optString("noSettleAmt");
                            String settleAmt = JNrtData.optString("settleAmt");

                            // The totals are refreshed on every page, not only the first.
                            tvClsd.setText(settleAmt);
                            tvNoSettlement.setText(noSettleAmt);
                            String listData = JNrtData.optString("listData");
                            // A missing listData yields an empty string, which JSONArray rejects,
                            // so nothing below runs.
                            JSONArray JAListData = new JSONArray(listData);

                            // On page 1 the old rows and headers are dropped. If nothing came
                            // back, the empty view is shown in place of the list.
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
                            // Each response element becomes one data row. DateUtils splits its
                            // profit date into year-month and month-day for grouping and display.
                            for (int i = 0; i < JAListData.length(); i++) {
                                JSONObject JNListData = JAListData.optJSONObject(i);
                                AwardGrantDetail awardGrantDetail = new AwardGrantDetail();
                                awardGrantDetail.setVoucher(JNListData.optString("voucher"));
                                awardGrantDetail.setSdRewardAmt(JNListData.optString("sdRewardAmt"));
                                awardGrantDetail.setAgentName(JNListData.optString("agentName"));
                                awardGrantDetail.setSdPolicy(JNListData.optString("sdPolicy"));
                                awardGrantDetail.setSdTradeAmt(JNListData.optString("sdTradeAmt"));
                                awardGrantDetail.setBillStatusDesc(JNListData.optString("billStatusDesc"));
                                awardGrantDetail.setTkRewardAmt(JNListData.optString("tkRewardAmt"));
                                awardGrantDetail.setTkTradeNum(JNListData.optString("tkTradeNum"));
                                awardGrantDetail.setBillStatus(JNListData.optString("billStatus"));
                                awardGrantDetail.setServerFee(JNListData.optString("serverFee"));
                                String profitDate = JNListData.optString("profitDate");
                                awardGrantDetail.setProfitDate(profitDate);
                                awardGrantDetail.setYearMonth(DateUtils.getYearMonth(profitDate));
                                awardGrantDetail.setMonthDay(DateUtils.getMonthDay(profitDate));
                                awardGrantDetail.setTkPolicy(JNListData.optString("tkPolicy"));
                                awardGrantDetail.setSettleWay(JNListData.optString("settleWay"));
                                awardGrantDetail.setCreateDate(JNListData.optString("createDate"));
                                awardGrantDetail.setRewardAmt(JNListData.optString("rewardAmt"));
                                awardGrantDetail.setAgentId(JNListData.optString("agentId"));
                                awardList.add(awardGrantDetail);
                            }

                            Logger.d(awardList.size());

                            // Insert a month header wherever the year-month changes
                            for (int i = 0; i < awardList.size(); i++) {
                                // Headers already in the list are skipped, so rows from earlier
                                // pages keep their headers on load-more.
                                if (!awardList.get(i).isTitle()) {
                                    // The first row never gets a header. On a later page, the
                                    // page's first row is compared with the last row of the
                                    // previous page.
                                    if (i != 0) {
                                        if (!awardList.get(i).getYearMonth()
                                                .equals(awardList.get(i - 1).getYearMonth())) {
                                            AwardGrantDetail HeaderawardGrantDetail = new AwardGrantDetail();
                                            HeaderawardGrantDetail.setYearMonth(awardList.get(i).getYearMonth());
                                            HeaderawardGrantDetail.setTitle(true);
                                            // Example: year-months [A, A, B] get a header before B
                                            // at index 2, giving [A, A, H(B), B]. At index 3, B
                                            // matches the header's year-month, so no second header
                                            // is added.
                                            awardList.add(i, HeaderawardGrantDetail);
                                        }
                                    }
                                }
                            }
                            // Runs after the headers are inserted, so the bar reads the final
                            // positions.
                            updateSuspensionBar();
                            Logger.d(awardList.size());
                            // Any empty page shows a toast, including a later load-more that
                            // returns no rows.
                            if (JAListData.length() == 0) {
                                ToastUtils.show("没有更多了！");
                            }
                            // Hands the changed list back to the adapter.
                            adapter.setData(awardList);
                        } else {
                            ToastUtils.show(rtMsrg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject object;
                        object = new JSONObject(json);
                        String rtMsrg = object.optString("rtMsrg");
                        int rtState = object.optInt("rtState");
                        if (rtState == -1) {
                            autoLogin(MyAwardListActivity.this);
                        } else if (rtState == 0) {
                            // A successful send fetches the list again from page 1.
                            page = 1;
                            loadPage(page);
                        } else {
                            ToastUtils.show(rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        // Only list requests roll back. A failed load-more returns the page to its previous value,
        // while page 1 and reward sends are left as they are.
        @Override
        public void onFailed(int what, Response<String> response) {
            if (what == 1 && page > 1) {
                page -= 1;
            }
        }
    };

}
