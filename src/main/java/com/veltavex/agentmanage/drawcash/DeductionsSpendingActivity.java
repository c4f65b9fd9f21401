/*
 * Lists deduction-spending bills for one day or one month, ten per page, with pull-to-refresh and
 * load-more. initView turns the period from the intent into begin and end dates and sets up the
 * adapter over spendingList. loadList sends the page number as the request id, and the shared
 * callback uses it to drop stale pages, clear on page 1, append rows and toggle the empty view.
 * pageNo is moved by the two refresh callbacks and rolled back on a failed load-more.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.DeductionsAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.DeductionsSpending;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 扣款支出
 */
public class DeductionsSpendingActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    LinearLayout linearEmpty;
    TextView textTitleCenter;
    TextView tvDate;
    TextView tvDisbursement;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;

    private List<DeductionsSpending> spendingList;
    private DeductionsAdapter adapter;

    /**
     * Page being requested; each request carries its page as the callback id, which decides
     * whether a response replaces the list (page 1) or appends to it. A later page that comes after
     * the list went back to an earlier page is dropped.
     */
    private int pageNo = 1; // 加载 分页 第一页
    /**
     * Both stay empty strings, and are sent that way, when the intent has no datetype or, for a
     * month, no date.
     */
    private String beginDate = "";
    private String endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deductionsspending_act);
        ButterKnife.bind(this);
        initView();
        loadList(pageNo); // 加载网络请求
    }

    private void initView() {
        textTitleCenter.setText("扣款支出");
        Bundle bundle = getIntent().getExtras();
        String date = bundle.getString("date");
        String amountPaid = bundle.getString("amountPaid"); // 支出金额
        String datetype = bundle.getString("datetype");    // 日期类型

        if (amountPaid == null || amountPaid.length() == 0) {
            tvDisbursement.setText("支出：  ￥0.00元");
        } else {
            tvDisbursement.setText("支出：  ￥" + amountPaid + "元");
        }

        tvDate.setText(date);

        if (datetype != null && datetype.length() > 0) {
            // D means a single day, so the same date bounds both ends; any other non-empty type is
            // read as a month.
            if ("D".equals(datetype)) {    // 日
                beginDate = date;
                endDate = date;
            } else {
                if ((date != null) && (date.length() > 0)) {
                    // A month date must look like yyyy-MM, since the month is taken from index 5
                    // and both parts go through Integer.parseInt, which throws otherwise. For
                    // 2018-02, beginDate becomes 2018-02-01 and endDate is what DateUtils returns
                    // for 2018, 2.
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

        // The adapter holds this same list instance, so the callback changes spendingList in place
        // and then notifies the adapter.
        spendingList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        adapter = new DeductionsAdapter(this, spendingList);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.image_title_back) {// 返回
            finish();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNo = 1;
        loadList(pageNo);
        // Refreshing is ended as soon as the request is issued, not when its response arrives.
        rlRefresh.endRefreshing();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // pageNo advances before the request; if this page fails, onFailed steps it back so the
        // next load-more asks for the same page again.
        pageNo += 1;
        loadList(pageNo);
        rlRefresh.endLoadingMore();
        return false;
    }

    //加载 扣款支出 数据
    private void loadList(int page) {
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/fima/balancesheet/getBalanceSheetListByPage", RequestMethod.POST);
        request.setConnectTimeout(30 * 1000);
        request.add("page", page);
        request.add("rows", "10");
        request.add("datebegin", beginDate);  // 查询开始日期
        request.add("dateend", endDate);  // 查询结束日期
        request.add("billtype", "KK");  // 扣款支出的类型
        // The page is passed as the id; onSucceed reads it to choose between replacing and appending.
        request(page, request, responseCallback, true, true);
    }

    //监听网络请求结果
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // For example, after pages 1 to 3 have loaded, a refresh sets pageNo to 1; a page-3
            // response still in flight then has what 3 greater than 1 and is ignored, while the
            // page-1 response is handled.
            if (what <= pageNo) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    // -1 starts auto-login, 0 parses the page, and any other value only shows
                    // rtMsrg.
                    int rtState = jsonObject.optInt("rtState"); //接口返回状态码  0：成功  -1：用户验证失败
                    String rtData = jsonObject.optString("rtData");
                    if (rtState == -1) {//用户验证失败
                        autoLogin(DeductionsSpendingActivity.this);
                    } else if (rtState == 0) { // 请求成功
                        // rtData is itself a JSON object whose list field holds the rows as a JSON
                        // array string; a parse failure here comes before any clearing, and every
                        // exception is only printed.
                        JSONObject formListJO = new JSONObject(rtData);
                        String list = formListJO.optString("list");
                        JSONArray listJA = new JSONArray(list);
                        // Only page 1 replaces the list and chooses between the list and the empty
                        // view; later pages append and leave visibility as it is.
                        if (what == 1) {
                            spendingList.clear();
                            if (listJA.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0; i < listJA.length(); i++) {
                            JSONObject listJO = listJA.optJSONObject(i);
                            DeductionsSpending ds = new DeductionsSpending();
                            ds.setAmount(listJO.optString("amount"));
                            ds.setBillType(listJO.optString("billType"));
                            ds.setRemark(listJO.optString("remark"));

                            ds.setCreateDate(listJO.optString("createDate"));
                            ds.setMerName(listJO.optString("merName"));
                            ds.setUserNo(listJO.optString("userNo"));
                            ds.setTransMoney(listJO.optString("transMoney"));

                            ds.setDeviceNo(listJO.optString("deviceNo"));
                            spendingList.add(ds);
                        }
                        // An empty page, including an empty first page, shows the no-more toast.
                        if (listJA.length() == 0) {
                            ToastUtils.show("没有更多了！");
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(rtMsrg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failed load-more for the current page rolls pageNo back, so pageNo 3 failing
            // becomes 2; a failed page 1, or a failure for a page the list has moved away from,
            // leaves it unchanged.
            if (what > 1 && what == pageNo) {
                pageNo -= 1;
            }
            ToastUtils.show("加载失败请稍后再试");
        }
    };
}
