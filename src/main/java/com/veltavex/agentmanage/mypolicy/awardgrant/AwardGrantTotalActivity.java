/*
 * Shows award payout summaries page by page from a POST endpoint, with the settled and outstanding
 * totals, pull-to-refresh, load-more and a filter screen. Three requests share one callback, told
 * apart by the what code: 1 for the list, 2 for a date's settlement type, 3 for switching a date
 * to offline payout. Tapping a row's grant action on an XXFF row opens the list at once. Any other
 * row first asks for the settlement type, and unless the server says YEFF, a dialog offers to
 * switch to XXFF before opening the list. The chosen row's values sit in activity fields until
 * openAwardGrantList passes them on as extras.
 */
package com.veltavex.agentmanage.mypolicy.awardgrant;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.AwardGrantTotalAdapter;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.AwardGrantTotal;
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
 * 统计奖励发放信息的界面
 */
public class AwardGrantTotalActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    LinearLayout linearChoose;
    TextView textSettled;
    TextView textOutstanding;
    ListView exRecyViewAwardGrant;
    BGARefreshLayout recyclerviewRefresh;
    LinearLayout linearEmpty;
    RelativeLayout relaTitle;

    /**
     * The page last requested. It is reset to 1 by resume, refresh and filtering, raised by
     * load-more, and lowered again when a later page fails.
     */
    private int page = 1;
    private static final String JAVA_URL = "https://crm.example/crmapi_v30";
    private static final String URL_REWARDLIST = JAVA_URL + "/core/funcs/hfts/reward/getRewardProfitSummaryList";
    private static final String URL_REWARDTYPE = JAVA_URL + "/core/funcs/hfts/reward/getRewardType";
    private static final String URL_UPDATEREWARDYPE = JAVA_URL + "/core/funcs/hfts/reward/updateRewardType";
    /**
     * This list object is given to the adapter in initView and is only cleared or appended to,
     * never replaced.
     */
    private List<AwardGrantTotal> rewardList;
    private AwardGrantTotalAdapter adapter;
    //查询的发放状态条件
    private String billStatusFilter;
    //查询的月份
    private String monthFilter;
    //结算方式
    private String settleWay;
    //发放状态
    private String billStatus;
    //发放的日期
    private String profitDate;
    //发放的金额
    private String amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awardgranttotal);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, including from the filter screen, so new filters
        // take effect here; the list is reloaded from page 1.
        page = 1;
        requestRewardList(page);
    }

    private void initView() {
        // The list must exist before the adapter is built with it on the next lines.
        rewardList = new ArrayList<>();
        recyclerviewRefresh.setDelegate(this);
        adapter = new AwardGrantTotalAdapter(this, rewardList);
        exRecyViewAwardGrant.setAdapter(adapter);
        //配置刷新样式
        RefreshViewHolder refreshViewHolder = new RefreshViewHolder(this, true);
        recyclerviewRefresh.setRefreshViewHolder(refreshViewHolder);

        adapter.setContentItemClickListener(new AwardGrantTotalAdapter.AwardGrantClickListener() {
            @Override
            public void onGrantClick(int position) {
                // The row's values go into fields rather than locals, because the type response,
                // the offline-switch dialog and openAwardGrantList all read them later.
                profitDate = rewardList.get(position).getProfitDate();
                amount = rewardList.get(position).getAmount();
                settleWay = rewardList.get(position).getSettleWay();
                billStatus = rewardList.get(position).getBillStatus();
                // settleWay comes from optString, which gives an empty string rather than null for
                // a missing key, so such rows reach the default branch.
                switch (settleWay) {
                    case "YEFF":
                        //余额发放奖励，先查询结算类型
                        requestRewardType(profitDate);
                        break;
                    case "XXFF":
                        //线下发放
                        openAwardGrantList();
                        break;
                    default:
                        //其他结算方式，先查询结算类型
                        requestRewardType(profitDate);
                        break;
                }
            }

            // The detail action opens the list straight away, without the settlement-type check.
            @Override
            public void onDetailClick(int position) {
                settleWay = rewardList.get(position).getSettleWay();
                profitDate = rewardList.get(position).getProfitDate();
                amount = rewardList.get(position).getAmount();
                billStatus = rewardList.get(position).getBillStatus();
                openAwardGrantList();
            }
        });
    }

    /**
     * 下拉刷新的方法
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down always starts again from page 1, which makes the response handler replace
        // the list rather than append to it.
        page = 1;
        requestRewardList(page);
        recyclerviewRefresh.endRefreshing();
    }

    /**
     * 上拉加载的方法
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is raised before the request, and onFailed lowers it again if that page fails,
        // so the next load-more asks for the same page.
        page++;
        requestRewardList(page);
        recyclerviewRefresh.endLoadingMore();
        return false;
    }

    public void onClick(View view) {
        switch (view.getId()) {
              case R.id.image_title_back:
                 finish();
                 break;
             case R.id.linear_Choose:
                 //选择查询的条件
                  ActivityLauncher.startForResult(this, null, AwardGrantTotalSearchActivity.class, AwardGrantTotalSearchActivity.RESULT_CODE);
                 break;
        }
    }

    /**
     * 获得选择后的查询条件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the filter screen's code is handled. Android calls this before onResume, so the
        // filters stored here are already in place when onResume reloads page 1.
        if (resultCode == AwardGrantTotalSearchActivity.RESULT_CODE) {
            billStatusFilter = data.getStringExtra("billstatus");
            monthFilter = data.getStringExtra("month");
            page = 1;
        }
    }


    /**
     * 请求奖励相关接口时的监听
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            JSONObject jo = null;
            String rtMsrg;
            String rtData;
            int rtState;
            switch (what) {
                case 1:
                    //获取发放奖励的信息列表
                    try {
                        jo = new JSONObject(result);
                        rtMsrg = jo.optString("rtMsrg");
                        rtData = jo.optString("rtData");
                        rtState = jo.optInt("rtState");
                        // In each branch, rtState -1 triggers autoLogin, 0 means success, and any
                        // other value shows the server's rtMsrg.
                        if (rtState == -1) {
                            autoLogin(AwardGrantTotalActivity.this);
                        } else if (rtState == 0) {
                            // rtData holds a JSON object as a string, so it is parsed a second
                            // time here.
                            JSONObject JNrtData = new JSONObject(rtData);
                            String noSettleAmt = JNrtData.optString("noSettleAmt");
                            String settleAmt = JNrtData.optString("settleAmt");
                            textSettled.setText(settleAmt);
                            textOutstanding.setText(noSettleAmt);
                            String listData = JNrtData.optString("listData");
                            JSONArray JAListData = new JSONArray(listData);
                            // Page 1 replaces the list and chooses between the list and the empty
                            // view. Later pages only append, so page 2 with 10 rows after a full
                            // page 1 gives 20 rows.
                            if (page == 1) {
                                rewardList.clear();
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
                                AwardGrantTotal awardGrantTotal = new AwardGrantTotal();
                                awardGrantTotal.setAmount(JNListData.optString("amount"));
                                awardGrantTotal.setBillStatus(JNListData.optString("billStatus"));
                                awardGrantTotal.setAgentName(JNListData.optString("agentName"));
                                awardGrantTotal.setBillStatusDesc(JNListData.optString("billStatusDesc"));
                                awardGrantTotal.setSettleWay(JNListData.optString("settleWay"));
                                String profitDate = JNListData.optString("profitDate");
                                awardGrantTotal.setProfitDate(profitDate);
                                // The month shown on each row is derived from profitDate by
                                // DateUtils.
                                awardGrantTotal.setMonth(DateUtils.getMonth(profitDate));
                                rewardList.add(awardGrantTotal);
                            }
                            //数据加载完才提示
                            if (JAListData.length() == 0) {
                                ToastUtils.show("没有更多了！");
                            }
                            adapter.notifyDataSetChanged();
                            Logger.d("222222222222222------------" + rewardList.size());
                        } else {
                            ToastUtils.show(rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    //请求奖励结算类型
                    try {
                        jo = new JSONObject(result);
                        rtMsrg = jo.optString("rtMsrg");
                        rtData = jo.optString("rtData");
                        rtState = jo.optInt("rtState");
                        if (rtState == -1) {
                            autoLogin(AwardGrantTotalActivity.this);
                        } else if (rtState == 0) {
                            JSONObject JNrtData = new JSONObject(rtData);
                            // The server's settlement type replaces the row's value, so it is what
                            // openAwardGrantList passes on.
                            settleWay = JNrtData.optString("settleWay");
                            switch (settleWay) {
                                case "YEFF":
                                    //余额发放奖励
                                    openAwardGrantList();
                                    break;
                                // XXFF and any unrecognised type both show the offline-payout
                                // dialog.
                                case "XXFF":
                                default:
                                    //提示不可以使用余额发放，可选择线下发放
                                    new AlertDialog.Builder(AwardGrantTotalActivity.this).setMessage("您当前余额不足，无法使用余额发放奖励，您可选择线下发放奖励，或等余额充足时发放。(使用线下发放奖励后，当天所有奖励都将采用线下发放模式。)")
                                            .setTitle("提示").setPositiveButton("线下发放", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // profitDate is still the date of the row that was
                                            // tapped, set in onGrantClick.
                                            updateRewardType(profitDate);
                                        }
                                    }).setNegativeButton("暂不发放", null).show();
                                    break;
                            }
                        } else {
                            ToastUtils.show(rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    //请求设置结算类型
                    try {
                        jo = new JSONObject(result);
                        rtMsrg = jo.optString("rtMsrg");
                        rtData = jo.optString("rtData");
                        rtState = jo.optInt("rtState");
                        if (rtState == -1) {
                            autoLogin(AwardGrantTotalActivity.this);
                        } else if (rtState == 0) {
                            // The mode is set locally to XXFF, matching what updateRewardType
                            // sent, before the list opens.
                            settleWay = "XXFF";
                            openAwardGrantList();
                        } else {
                            ToastUtils.show(rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failed list request past page 1 lowers the page and shows a toast. Other
            // failed requests change nothing here.
            if (what == 1 && page > 1) {
                page--;
                ToastUtils.show("加载失败");
            }
        }

    };

    /**
     * 请求奖励的信息列表
     */
    private void requestRewardList(int page) {
        // The page argument hides the field of the same name; callers pass the field's current
        // value.
        Request<String> mRequest = NoHttp.createStringRequest(URL_REWARDLIST, RequestMethod.POST);
        mRequest.add("page", page);
        // Each page is requested as 10 rows.
        mRequest.add("rows", "10");
        // Both filters stay null until the filter screen returns a result.
        mRequest.add("billstatus", billStatusFilter);
        mRequest.add("month", monthFilter);
        request(1, mRequest, responseListener, true, true);
    }

    /**
     * 请求奖励类型
     */
    private void requestRewardType(String date) {
        Request<String> mRequest = NoHttp.createStringRequest(URL_REWARDTYPE, RequestMethod.POST);
        mRequest.add("date", date);
        request(2, mRequest, responseListener, true, true);
    }

    /**
     * 设置奖励类型为线下发放
     */
    private void updateRewardType(String date) {
        Request<String> mRequest = NoHttp.createStringRequest(URL_UPDATEREWARDYPE, RequestMethod.POST);
        mRequest.add("date",date);
        // This request always sets offline payout; no other mode is ever sent.
        mRequest.add("settleway", "XXFF");
        request(3,mRequest, responseListener, true, true);
    }

    /**
     * The four extras come from fields set by the row click handlers, so this must not run before
     * one of them has run.
     */
    private void openAwardGrantList(){
        Intent intent = new Intent(this, AwardGrantListActivity.class);
        intent.putExtra("settleWay", settleWay);
        intent.putExtra("amount", amount);
        intent.putExtra("date", profitDate);
        intent.putExtra("billStatus", billStatus);
        startActivity(intent);
    }

}
