/*
 * Shows a paged list of withdrawal records from the last three months, with a total above it and
 * the selected date range in textChooseDate. Setup fills beginDate with the current date and then
 * requests page 1. Pull-to-refresh, load-more and a filter returned from ChoiceProfitActivity set
 * pageNo and call loadData, which posts the filters, the page and a page size of ten. Every
 * request carries the id 1, so the response callback relies on the shared pageNo field, not on the
 * request id, to decide whether a reply starts a new list or extends it.
 */
package com.veltavex.agentmanage.profit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.ProfitDateAdapter;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.ProfitDate;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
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

/**
 * 提款记录
 */
public class WithdrawalsRecordsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{


    /**
     * Filled by the generated binder, and null again after unbinding.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView textChooseDate;
    TextView textMoney;
    TextView textTitleRight;
    RelativeLayout relaTitle;
    TextView textType;
    /**
     * 上一界面返回码
     */
    public static  int chooseResultCode = 1 ;
    /**
     * Shared with the adapter and changed in place.
     */
    private List<ProfitDate> profitList;
    private ProfitDateAdapter adapter;

    /**
     * Filters sent with every request; beginDate is set to today during setup, so the first
     * request already carries today's date as begindate.
     */
    private String merchantNo = "";
    private String beginDate  =  "";
    private String endDate  =  "";
    private String sn  = "" ;
    private String macType  =  "";
    private String custName  =  "";

    /**
     * One-based number of the last page requested; the callback reads it when a reply arrives.
     */
    private int pageNo = 1;




    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);


            try {

                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String rtData = jsonObject.optString("rtData");


                if (rtState == -1) {//帐号过期
                    autoLogin(WithdrawalsRecordsActivity.this);
                } else if(rtState == 0){
                    JSONObject rtDataJO = new JSONObject(rtData);
                    String totalAmount = rtDataJO.optString("totalAmount");

                    String monthList = rtDataJO.optString("list");
                    JSONArray monthJA = new JSONArray(monthList);

                    // Decided by pageNo when the reply arrives. A first-page reply clears the list
                    // and switches between the list and the empty placeholder, while later pages
                    // append.
                    if (pageNo == 1){
                        profitList.clear();

                        if (monthJA.length() == 0){
                            rlRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rlRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }

                    // Overwritten by each successful reply.
                    textMoney.setText(totalAmount);

                    for (int i = 0; i < monthJA.length(); i++)
                    {
                        JSONObject jsonObject1 = monthJA.optJSONObject(i);


                        ProfitDate profitDate = new ProfitDate();
                        profitDate.setMacType(jsonObject1.optString("macType"));
                        profitDate.setCustName(jsonObject1.optString("custName"));
                        profitDate.setTransType(jsonObject1.optString("transType"));
                        profitDate.setDrawMoney(jsonObject1.optString("drawMoney"));
                        profitDate.setCardTypeDesc(jsonObject1.optString("cardTypeDesc"));
                        profitDate.setDrawDate(jsonObject1.optString("drawDate"));
                        profitDate.setSn(jsonObject1.optString("sn"));
                        profitDate.setMerchantNo(jsonObject1.optString("merchantNo"));
                        profitList.add(profitDate);
                    }

                    if (monthJA.length() == 0){
                        ToastUtils.show("没有更多了！");
                    }

                    adapter.notifyDataSetChanged();
                }else {
                    ToastUtils.show(rtMsrg);
                }

            } catch (JSONException e) {
                // Parse failures are only logged, and pageNo and the list stay as they were.
                e.printStackTrace();
            }

        }
        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed request steps pageNo back by one unless it is already 1, so the next
            // load-more asks for the same page. For example, if page 2 fails, pageNo returns to 1
            // and the next load-more requests 2 again.
            if (pageNo > 1) {
                pageNo--;
            }
            ToastUtils.show("加载失败，请重试");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collectionrecord);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this,false);
        StatusBarUtils.fitToolbar(this,relaTitle);
        initViews();
        // Runs after initViews, which creates the list and adapter the callback writes to and sets
        // beginDate.
        loadData(pageNo);

    }

    private void initViews() {
        initDefaultDate();
        textTitleCenter.setText("提款记录");
        textType.setText("提款(万元)");
        profitList = new ArrayList<>();

        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));

        adapter = new ProfitDateAdapter(this,profitList);
        // A RecyclerView needs a layout manager to place its rows; the default LinearLayoutManager
        // stacks them vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }
    public void onViewClicked(View view) {

            switch (view.getId()) {

                case R.id.image_title_back:
                    finish();
                    break;
                case R.id.text_title_right:
                    // The chosen filter comes back through onActivityResult.
                    ActivityLauncher.startForResult(this, null, ChoiceProfitActivity.class, ChoiceProfitActivity.resultCode);
                    break;
            }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Compares the result code with chooseResultCode and ignores requestCode.
        if (resultCode == chooseResultCode){

            merchantNo = data.getStringExtra("merchantno");
            macType = data.getStringExtra("mactype");
            custName = data.getStringExtra("custname");
            beginDate = data.getStringExtra("begindate");
            endDate = data.getStringExtra("enddate");
            sn = data.getStringExtra("sn");

            // The label shows whichever single date was chosen, or both dates joined when both are
            // set; for example, choosing only an end date shows that date alone.
            if (!beginDate.equals("") && endDate.equals("")){
                textChooseDate.setText(beginDate);
            }
            if (!endDate.equals("") && beginDate.equals(""))
                textChooseDate.setText(endDate);

            if (!beginDate.equals("") && !endDate.equals(""))
                textChooseDate.setText(beginDate + " 至 " +endDate);

            // With neither date chosen, beginDate falls back to today and the label shows it, so
            // the reload below still sends a date.
            if (beginDate.equals("") && endDate.equals(""))
                //开始时间为空的时候，默认选中的今天
                initDefaultDate();


            // Restart from page 1 so the reply clears the old list.
            pageNo = 1;
            loadData(pageNo);

        }
    }

    /**
     * Writes today's date from DateUtils into both the filter field and the label, which keeps the
     * two in step.
     */
    private void initDefaultDate() {
        beginDate = DateUtils.getCurrentDate();
        textChooseDate.setText(beginDate);
    }

    /**
     * The page number goes only in the request body. The request id is fixed at 1, which is why
     * the callback reads pageNo instead of the id.
     */
    private void loadData(int page) {
       Request<String> request = NoHttp.createStringRequest("https://api.agent.example/crmapi_v30/core/funcs/tran/draw/getLastThreeMonthDrawListByPage" , RequestMethod.POST);
        request.setConnectTimeout(30000);

        request.add("page",page);
        request.add("rows","10");
        request.add("merchantno", merchantNo);
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("mactype", macType);
        request.add("custname", custName);
        request.add("sn", sn);


        request(1, request, responseCallback, true, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNo = 1;
        loadData(pageNo);
        // The indicator is ended right after the request is issued, not when the reply arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances before the request so that onFailed can step back if the request fails.
        pageNo++;
        loadData(pageNo);
        rlRefresh.endLoadingMore();
        return false;
    }
}
