/*
 * Shows the transactions of one day as a paged list with pull-to-refresh and load-more; the day
 * arrives as the "begindate" intent extra. onCreate binds views, sets up the list and requests
 * page 1. The refresh delegate methods reset or advance pageNumber and call loadPage, which posts
 * the date and page and uses the page number itself as the request's what code. The response
 * callback parses each page into the shared records list, clearing it when page 1 arrives, and
 * rolls pageNumber back when the current page fails so the next load-more asks for it again.
 */
package com.veltavex.agentmanage.profit.kaguoertran;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.KGEDayTranDetailAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.KGEDayTranDetail;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.StatusBarUtils;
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

public class DayTranDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Toolbar toolbar;
    RecyclerView rvRecord;
    BGARefreshLayout rlRecyclerviewRefresh;
    LinearLayout linearEmpty;

    /**
     * 当前页数
     */
    private int pageNumber = 1;
    /**
     * 交易详情日期
     */
    private String beginDate;

    private KGEDayTranDetailAdapter adapter;
    private List<KGEDayTranDetail> records;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daytrandetail);
        ButterKnife.bind(this);
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initViews();
        loadPage(pageNumber);
    }

    private void initViews() {
        textTitleCenter.setText("日交易详情");
        // beginDate is read once here and sent unchanged with every page request; a missing extra
        // leaves it null.
        beginDate = getIntent().getStringExtra("begindate");

        adapter = new KGEDayTranDetailAdapter(rvRecord);
        records = new ArrayList<>();
        rlRecyclerviewRefresh.setDelegate(this);
        rlRecyclerviewRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));

        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.addItemDecoration(cn.bingoogolapple.baseadapter.BGADivider.newShapeDivider());
        rvRecord.setAdapter(adapter);
    }

    public void onClick() {
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNumber = 1;
        loadPage(pageNumber);
        // The spinner is stopped here, right after the request is issued, rather than in the
        // response callback.
        rlRecyclerviewRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The field changes before loadPage so that the request asks for the following page.
        pageNumber++;
        loadPage(pageNumber);
        rlRecyclerviewRefresh.endLoadingMore();
        return false;
    }

    private void loadPage(int page) {
        Request<String> request = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/qrpt/getKgrTradeListByPage", RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("page", page);
        request.add("rows", "10"); //每页显示10条
        request.add("date", beginDate);

        // The page number doubles as the what code, which the callback compares with 1 and with
        // pageNumber to tell a first page from a later one.
        request(page, request, responseCallback, true, true);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>(){
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);

            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String rtData = jsonObject.optString("rtData");

                // rtState -1 hands control to autoLogin and leaves the list untouched; 0 means
                // data follows, and any other value shows rtMsrg as a toast.
                if (rtState == -1){
                    autoLogin(DayTranDetailActivity.this);
                    return;
                }
                if (rtState == 0){
                    // rtData comes through optString, so a missing key yields an empty string that
                    // this constructor rejects with a JSONException, handled below.
                    JSONArray rtDataJA = new JSONArray(rtData);

                    // Only a page-1 response clears records and chooses between the list and the
                    // empty view; later pages append to the rows already held.
                    if (what == 1){
                        records.clear();
                        if (rtDataJA.length() == 0){
                            rlRecyclerviewRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        }else {
                            rlRecyclerviewRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }

                    for (int i = 0; i <rtDataJA.length(); i++){
                        JSONObject jsonObject1 = rtDataJA.optJSONObject(i);
                        KGEDayTranDetail kgeDayTranDetail = new KGEDayTranDetail();
                        kgeDayTranDetail.setTransDate(jsonObject1.optString("transDate"));
                        kgeDayTranDetail.setTransMoney(jsonObject1.optString("transMoney"));
                        records.add(kgeDayTranDetail);
                    }
                    adapter.setData(records);
                    // An empty page, first or later, also shows a no-more-data toast.
                    if (rtDataJA.length() == 0)ToastUtils.show("没有更多了！");
                }else{
                    ToastUtils.show(rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Rolls back only when the failed page is still the latest one asked for: if
                // load-more moved pageNumber to 3 and page 3 fails, pageNumber returns to 2 and
                // the next load-more requests 3 again. Page 1 is never rolled back, so pageNumber
                // stays at least 1.
                if (what > 1 && what == pageNumber) pageNumber--;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // The same rollback rule as the parse-failure path, applied in the failure callback.
            if (what > 1 && what == pageNumber) pageNumber--;
        }
    };

}
