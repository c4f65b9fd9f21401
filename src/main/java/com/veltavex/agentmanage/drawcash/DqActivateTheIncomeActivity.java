/*
 * Lists activation-income records for one terminal type over a day or a month, ten per page, with
 * pull-to-refresh and load-more. initView reads the period, terminal type and total from the
 * intent, initDateRange turns the period into begin and end dates, and the adapter is built over
 * activateList. Every request goes out with id 1, so the callback uses the shared pageNo at the
 * moment a response lands to decide between clearing and appending. onFailed rolls pageNo back.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.TraActivateAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.TraActivateList;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激活收入
 */
public class DqActivateTheIncomeActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Toolbar toolbar;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    TextView textChooseDate;
    TextView tv_disbursement;
    LinearLayout linearEmpty;

    private List<TraActivateList> activateList;  // 激活详情奖励
    private TraActivateAdapter adapter; // 激活详情奖励

    private String activeAllAmount;     // 激活总收入金额
    private String dateType;        //日期类型  日：D
    private String date;        //日期
    private String macType;     // 机具类型

    private int pageNo = 1; // 加载 分页 第一页
    private String beginDate =""; //开始日期
    private String endDate = ""; //结束日期

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activatetheincome);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        initView();
        loadList(pageNo);// 加载网络请求
    }

    private void initView() {
        textTitleCenter.setText("激活收入"); // 显示标题栏的名称
        Bundle bundle = getIntent().getExtras();
        // Without extras the period fields stay null and the dates stay empty, and the request
        // still goes out with those values.
        if (bundle != null) {
            dateType = bundle.getString("datetype");
            date = bundle.getString("date");
            macType = bundle.getString("mactype");
            activeAllAmount = bundle.getString("activeAllAmt");
            tv_disbursement.setText("收入："+" ￥"+activeAllAmount);
            initDateRange();
        }

        activateList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new TraActivateAdapter(this, activateList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    private void initDateRange() {
        textChooseDate.setText(date);
        if (dateType != null && dateType.length() > 0) {
            // D means one day, so both bounds are that date; any other non-empty type is treated
            // as a month.
            if ("D".equals(dateType)) {
                beginDate = date;
                endDate = date;
            } else if ((date != null) && (date.length() > 0)) {
                // A month date must read yyyy-MM: the year ends at the first dash, the month
                // starts at index 5, and Integer.parseInt throws on anything else. For 2018-02,
                // beginDate is 2018-02-01 and endDate is DateUtils' last day for 2018, month 2.
                String year = (date.substring(0, date.indexOf("-")));//2018
                String month = date.substring(5);//02
                Log.e("year---", year);
                Log.e("month---", month);
                String lastDayOfMonth = DateUtils.getLastDayOfMonth(Integer.parseInt(year), Integer.parseInt(month));
                beginDate = date + "-01";
                endDate = lastDayOfMonth;
            }
        }
    }


    public void onViewClicked(View view) {
        // onViewClicked also receives date-chooser clicks, which match no branch here and do
        // nothing.
        if (view.getId() == R.id.image_title_back) {// 返回
            finish();
        }
    }

    //加载 激活收入 数据
    private void loadList(int page) {
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/market/terminallActivationDetail/getTerminallActivationDetailList", RequestMethod.POST);
        request.add("begindate", beginDate);//查询开始时间
        request.add("mactype", macType);//机具类型
        request.add("enddate", endDate);   //查询结束时间
        request.add("page", page);   //第几页
        request.add("rows", "10");   //每页显示行数
        // The raw date and datetype are sent alongside the derived bounds.
        request.add("date", date);//查询日期
        request.add("datetype", dateType);   //日期类型
        request.add("agentid", "");
        request.add("type", "JHSR"); // 激活收入类型
        request.add("servicefeetype", "N"); // 服务费收入类型

        // The id is always 1, whatever page is requested.
        request(1, request, responseCallback, true, true);

    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // Since every request uses id 1, this check passes for every response from loadList.
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String listData = jsonObject.optString("listData");

                    // 0 parses the rows, 1 shows rtMsrg, and -1 starts auto-login; any other value
                    // is ignored with no message.
                    if (rtState == 0) { // 成功
                        // Rows sit in a top-level listData array string; a parse failure throws
                        // JSONException before anything is cleared and is only printed.
                        JSONArray jsonArray = new JSONArray(listData);
                        // Whether to clear depends on pageNo when the response arrives, not on the
                        // page the request asked for; page 1 also chooses between the list and the
                        // empty view.
                        if (pageNo == 1) {
                            activateList.clear();
                            if (jsonArray.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            TraActivateList traActivateList = new TraActivateList();
                            JSONObject listdata = jsonArray.optJSONObject(i);
                            traActivateList.setAmount(listdata.optString("amount"));
                            traActivateList.setSerial(listdata.optString("serial"));
                            traActivateList.setActiveDate(listdata.optString("activeDate"));
                            traActivateList.setFirstAmount(listdata.optString("firstAmount"));
                            traActivateList.setCustName(listdata.optString("custName"));
                            traActivateList.setMerchantNo(listdata.optString("merchantNo"));

                            activateList.add(traActivateList);
                        }

                        // An empty page, first or later, shows the no-more toast.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(DqActivateTheIncomeActivity.this, "没有更多了");
                        }
                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) { // 失败
                        ToastUtils.show(DqActivateTheIncomeActivity.this, rtMsrg);
                    } else if (rtState == -1) {//用户验证失败
                        // Re-login runs through the autoLogin of a newly created
                        // SProfitDetailListActivity instance, with this activity passed in.
                        new SProfitDetailListActivity().autoLogin(DqActivateTheIncomeActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Every failure carries id 1, so any failure while pageNo is above 1 steps it back one
            // and the next load-more asks for that page again. Page 1 stays at 1, and no toast is
            // shown.
            if (what == 1 && pageNo > 1) {
                pageNo -= 1;
            }
        }
    };


    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reset to 1 before loading so the response clears the list.
        pageNo = 1;
        loadList(pageNo);

        // Refreshing is ended right after the request is issued, not when its response arrives.
        rlRefresh.endRefreshing();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // pageNo advances before the request; onFailed undoes it if the load fails.
        pageNo += 1;
        loadList(pageNo);
        rlRefresh.endLoadingMore();
        return false;
    }
}
