/*
 * Lists the sub-agents' rewards for one month, ten rows per page. The month, amount, settlement
 * way and bill status are passed in by the starting intent. onCreate binds the views, reads the
 * extras in initView and asks for page 1; pulling down reloads page 1 and pulling up asks for the
 * next page. The shared callback fills the list, the total line and balanceAmount, which the
 * balance-settle button later passes on. Tapping a row opens AwardDetailActivity for that row's
 * month, while the adapter's content click opens HMSettleActivity for that agent and this screen's
 * month.
 */
package com.veltavex.agentmanage.mypolicy.awardgrant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.veltavex.agentmanage.mypolicy.myaward.AwardDetailActivity;
import com.veltavex.extend.entity.AwardGrantDetail;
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

public class AwardGrantListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTime;
    TextView textTotalAmount;
    ListView exListViewAwardGrantDetail;
    BGARefreshLayout recyclerviewRefresh;
    LinearLayout linearEmpty;
    Button btnRemainingSumSettle;
    LinearLayout linearRemainingSumSettle;

    private List<AwardGrantDetail> awardGrantDetails;                            //奖励发放详情集合
    private AwardGrantAdapter adapter;                                  //奖励发放列表适配器
    private int pageNo = 1;                                                     //页码
    /**
     * These are read from intent extras in initView, and date is also sent with every list
     * request.
     */
    private String amount, date;                                        //金额、月份
    private String settleWay;                                                   //结算方式标识码
    /**
     * This is null until the first successful answer. The settle button sends whatever value is
     * here at the moment of the tap.
     */
    private String balanceAmount;                                               //余额扣款总额
    private String billStatus;                                           //账单状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awardgrantlist);
        ButterKnife.bind(this);

        initView();

        //请求奖励发放详情
        requestAwardGrantList(pageNo);
    }

    private void initView() {
        // The intent must carry billStatus and settleWay. Calling equals on a null billStatus, or
        // switching on a null settleWay, both throw NullPointerException.
        settleWay = this.getIntent().getStringExtra("settleWay");
        amount = this.getIntent().getStringExtra("amount");
        date = this.getIntent().getStringExtra("date");
        billStatus = this.getIntent().getStringExtra("billStatus");

        Logger.d(settleWay + "--------" + amount + "-----------" + date);

        textTime.setText(date);

        // The settle row stays visible only when billStatus is "2" and settleWay is not "XXFF".
        // For example, "2" with "YEFF" keeps it, and "4" hides it. An empty first page or a
        // nonzero rtState hides it later as well.
        if(billStatus.equals("2")) {            //未结算才可以显示余额扣款按钮
            switch (settleWay) {
                case "YEFF":                   //余额发放
                    break;
                case "XXFF":                  //线下发放
                    linearRemainingSumSettle.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {                                //已结算不显示按钮
            linearRemainingSumSettle.setVisibility(View.GONE);
        }

        textTitleCenter.setText("奖励发放");

        awardGrantDetails = new ArrayList<>();

        recyclerviewRefresh.setDelegate(this);
        adapter = new AwardGrantAdapter(this, awardGrantDetails);
        exListViewAwardGrantDetail.setAdapter(adapter);
        recyclerviewRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));

        //取当期H&M消耗详情
        adapter.setOnContentItemClickListener(new AwardGrantAdapter.OnContentItemClickListener() {
            @Override
            public void onContentItemClick(AwardGrantAdapter.AwardGrantViewHolder viewHolder, int position) {
                // agentName and agentId come from the tapped row, but date is this screen's month
                // rather than the row's profitDate.
                Intent intent = new Intent(AwardGrantListActivity.this, HMSettleActivity.class);
                intent.putExtra("agentName", awardGrantDetails.get(position).getAgentName());
                intent.putExtra("agentid", awardGrantDetails.get(position).getAgentId());
                intent.putExtra("date", date);
                startActivity(intent);
            }
        });

        exListViewAwardGrantDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(AwardGrantListActivity.this, AwardDetailActivity.class);
                // Unlike the content click, this passes the row's own profitDate as the month.
                intent.putExtra("agentid", awardGrantDetails.get(i).getAgentId());            //下级代理商ID
                intent.putExtra("date", awardGrantDetails.get(i).getProfitDate());            //月份
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // pageNo is reset first so the answer is handled as page 1 and replaces the rows.
        pageNo = 1;
        //请求奖励发放详情
        requestAwardGrantList(pageNo);
        // The header closes right after the request is handed off, not when the answer arrives.
        recyclerviewRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Each pull-up moves on a page even if an earlier page has not answered yet. A failed page
        // is stepped back in onFailed.
        pageNo += 1;
        //请求奖励发放详情
        requestAwardGrantList(pageNo);
        recyclerviewRefresh.endLoadingMore();
        return false;
    }

    /**
     * 按钮点击事件
     * @param view
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            // balanceAmount is null here until a list answer has set it.
            case R.id.btn_remainingSumSettle:           //余额扣款按钮
                Intent intent = new Intent(AwardGrantListActivity.this, RemainingSumSettleActivity.class);
                intent.putExtra("date", date);
                intent.putExtra("balanceAmount", balanceAmount);
                intent.putExtra("amount", amount);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 请求奖励发放列表
     */
    private void requestAwardGrantList(int page) {
        Request<String> request = NoHttp.createStringRequest(
                "https://api.agentservice.example/crmapi_v30/core/funcs/hfts/reward/getChildRewardProfitList", RequestMethod.POST);
        request.add("page", page);
        request.add("date", date);
        request.add("rows", "10");
        // The page number doubles as the request code, which the callback compares with pageNo.
        request(page, request, responseCallback, true, true);
    }

    /**
     * 请求响应回调
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Only answers for pages beyond pageNo are dropped, such as a late page 3 arriving
            // after a refresh reset pageNo to 1. A late page 2 arriving while pageNo is 3 is still
            // appended.
            if (what > pageNo) {
                return;
            }
            String result = response.get();
            Logger.json(result);

            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                String rtData = jsonObject.optString("rtData");
                int rtState = jsonObject.optInt("rtState");
                // rtState -1 goes to autoLogin. Any other nonzero state shows rtMsrg and hides the
                // settle row.
                if (rtState == -1) {
                    autoLogin(AwardGrantListActivity.this);
                } else if (rtState == 0) {                                //请求成功
                    JSONObject JNrtData = new JSONObject(rtData);

                    balanceAmount = JNrtData.optString("balanceAmount");           //余额扣款总额
                    String noSettleAmt = JNrtData.optString("noSettleAmt");         //未结算总额

                    // Status "4" shows the amount passed in by the intent; any other status shows
                    // the server's noSettleAmt.
                    if(billStatus.equals("4")) {        //已结算
                        textTotalAmount.setText("已结算总额：" + amount);
                    } else {                            //未结算
                        textTotalAmount.setText("未结算总额：" + noSettleAmt);
                    }

                    String listData = JNrtData.optString("listData");
                    JSONArray JAListData = new JSONArray(listData);

                    // This tests what, not pageNo, so only a page-1 answer clears the list and
                    // switches between the list and the empty view.
                    if (what == 1) {
                        awardGrantDetails.clear();
                        if (JAListData.length() == 0) {
                            recyclerviewRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                            linearRemainingSumSettle.setVisibility(View.GONE);
                        } else {
                            recyclerviewRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }

                    for (int i = 0; i < JAListData.length(); i++) {
                        JSONObject JNListData = JAListData.optJSONObject(i);

                        AwardGrantDetail awardGrantDetail = new AwardGrantDetail();
                        awardGrantDetail.setAgentName(JNListData.optString("agentName"));           //下级代理商名字
                        awardGrantDetail.setBillStatus(JNListData.optString("billStatus"));         //账单状态
                        awardGrantDetail.setProfitDate(JNListData.optString("profitDate"));         //月份
                        awardGrantDetail.setSettleWay(settleWay);                                   //结算方式
                        awardGrantDetail.setRewardAmt(JNListData.optString("rewardAmt"));           //奖励总额
                        awardGrantDetail.setAgentId(JNListData.optString("agentId"));               //下级代理商ID
                        awardGrantDetail.setBillStatusDesc(JNListData.optString("billStatusDesc"));         //账单状态中文
                        awardGrantDetails.add(awardGrantDetail);
                    }

                    // Any empty page shows the toast. For later pages, the rows already shown stay
                    // in place.
                    if (JAListData.length() == 0) {
                        ToastUtils.show("没有更多了！");
                    }
              
                     adapter.notifyDataSetChanged();

                } else {
                    linearRemainingSumSettle.setVisibility(View.GONE);
                    ToastUtils.show(rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // pageNo steps back only for a failed later page that is still current. For example,
            // page 3 failing returns pageNo to 2, so the next pull-up retries 3. A page-1 failure
            // leaves pageNo at 1.
            if (what > 1 && what == pageNo) {
                pageNo -= 1;
            }
            // The toast shows for every failure, including failures for stale pages.
            ToastUtils.show("加载失败，请重试！");
        }
    };
}
