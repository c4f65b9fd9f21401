/*
 * Shows a paged list of withdrawal records, with today's total and optional filters. initViews
 * connects the adapter to the shared profitDates list and sets up pull-to-refresh. Page 1 is then
 * requested, and pull-down resets to page 1 while load-more advances pageNo. Each request passes
 * its page number as the what code, so the callback knows which page a reply belongs to. Page 1
 * clears the list, replies for pages past the current pageNo are dropped, and a failed page
 * request rolls pageNo back. Filters chosen in ChoiceProfitActivity replace the stored values and
 * reload from page 1. Tapping a row opens DrawDetailActivity with that row's billsId.
 */
package com.veltavex.agentmanage.profit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.ProfitDate;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.NumberRunningTextView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.ActivityLauncher;

public class DrawListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    BGARefreshLayout recyclerviewRefresh;
    LinearLayout linearEmpty;
    NumberRunningTextView textMoney;
    TextView textType;
    ListView exListViewTrade;
    RelativeLayout relaTitle;
    /**
     * The adapter is built over the same profitDates instance that the callback fills, so
     * notifyDataSetChanged is enough to show new rows.
     */
    private ProfitAdapter adapter;
    /**
     * pageNo is the latest page that has been requested, starting at 1, and the callback compares
     * it with each reply's what value.
     */
    private int pageNo=1;
    private List<ProfitDate> profitDates;
    /**
     * The filter values start empty and are replaced in onActivityResult; every request sends
     * them, including requests for later pages.
     */
    private String merchantNo="";
    private String beginDate="";
    private String endDate="";
    private String macType="";
    private String custName="";
    private String sn="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tradelist);
        ButterKnife.bind(this);
        initViews();
        requestList(pageNo);
        StatusBarUtils.setStatusBarMode(this,false);
        StatusBarUtils.fitToolbar(this,relaTitle);
    }
    private void initViews() {
        textTitleCenter.setText("提款列表");
        textType.setText("今日提款(万元)");
        // The list is created once, before the adapter, and after that it is only cleared and
        // appended to, never replaced, so the adapter and the click handler share it.
        profitDates=new ArrayList<ProfitDate>();
        recyclerviewRefresh.setDelegate(this);
        adapter=new ProfitAdapter(this,profitDates);
        exListViewTrade.setAdapter(adapter);
        recyclerviewRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this,true));
        exListViewTrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(DrawListActivity.this,DrawDetailActivity.class);
                // position indexes profitDates directly, because the adapter was given this same
                // list.
                intent.putExtra("billsId",profitDates.get(position).getBillsId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh restarts from page 1, so the callback clears the list before adding rows.
        pageNo=1;
        requestList(pageNo);
        // The refresh header is closed once the request has been queued, without waiting for the
        // reply.
        recyclerviewRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // pageNo is advanced before the request; if the request fails, onFailed moves it back.
        pageNo++;
        requestList(pageNo);
        recyclerviewRefresh.endLoadingMore();
        return false;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // ChoiceProfitActivity.resultCode is used here as the request code, and
                // onActivityResult checks the returned result code against the same constant.
                ActivityLauncher.startForResult(this, null, ChoiceProfitActivity.class, ChoiceProfitActivity.resultCode);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==ChoiceProfitActivity.resultCode) {
            // The returned extras replace all six filters together, so a filter left out of the
            // result is overwritten too.
            merchantNo=data.getStringExtra("merchantno");
            macType=data.getStringExtra("mactype");
            custName=data.getStringExtra("custname");
            beginDate=data.getStringExtra("begindate");
            endDate=data.getStringExtra("enddate");
            sn=data.getStringExtra("sn");
            // The list is reloaded from page 1 so that the rows from the previous filters are
            // cleared.
            pageNo=1;
            requestList(pageNo);
            Logger.d(beginDate+"-----"+endDate+"---------"+merchantNo+"-------"+macType+"------"+custName);
        }
    }
    private void requestList(int page){
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/tran/draw/getLastThreeMonthDrawListByPage", RequestMethod.POST);
        // The connect timeout is 30 seconds, given in milliseconds as 30*1000.
        request.setConnectTimeout(30*1000);
        request.add("page",page);
        // Each page asks for a fixed 10 rows.
        request.add("rows","10");
        request.add("merchantno",merchantNo);
        request.add("begindate",beginDate);
        request.add("enddate",endDate);
        request.add("mactype",macType);
        request.add("custname",custName);
        request.add("sn",sn);
        // The page number is used as the what code; for example, the second load-more after page 1
        // sends what 3.
        request(page, request, resultCallback, true, true);
    }
    private HttpCallback<String> resultCallback=new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Replies for pages past the current pageNo are ignored. For example, if page 3 is
            // pending when a refresh resets pageNo to 1, the late reply has what 3 > 1 and is
            // dropped.
            if(what>pageNo){
                return;
            }
            String result=response.get();
            Logger.json(result);
            JSONObject jsonObject=null;
            try {
                jsonObject = new JSONObject(result);
                String rtMsrg=jsonObject.optString("rtMsrg");
                int rtState=jsonObject.optInt("rtState");
                String rtData=jsonObject.optString("rtData");
                if(rtState==-1){
                    autoLogin(DrawListActivity.this);
                }else if(rtState==0) {
                    JSONObject rtDataJO=new JSONObject(rtData);
                    // With org.json, optDouble gives NaN when the key is missing.
                    Double totalTodayAmount=rtDataJO.optDouble("totalTodayAmount");
                    String monthList=rtDataJO.optString("list");
                    // A missing or malformed "list" raises a JSONException, which the catch
                    // reports as a parse failure.
                    JSONArray monthJA=new JSONArray(monthList);
                    // Only page 1 clears the stored rows and toggles between the list and the
                    // empty view; later pages append their rows.
                    if(what==1){
                        profitDates.clear();
                        if(monthJA.length()==0){
                            recyclerviewRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        }else{
                            recyclerviewRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    // The total is converted to text by string concatenation, so 1.5 becomes
                    // "1.5".
                    textMoney.setContent(totalTodayAmount+"");
                    for(int i=0;i<monthJA.length();i++){
                        // Each array element is copied into a new ProfitDate and appended, so rows
                        // from earlier pages stay in the list.
                        JSONObject monthJSONO=monthJA.optJSONObject(i);
                        ProfitDate profitDate=new ProfitDate();
                        profitDate.setTransStatusDesc(monthJSONO.optString("transStatusDesc"));
                        profitDate.setBillsId(monthJSONO.optString("billsId"));
                        profitDate.setDrawMoney(monthJSONO.optString("drawMoney"));
                        profitDate.setMonth(monthJSONO.optString("month"));
                        profitDate.setAgentName(monthJSONO.optString("agentName"));
                        profitDate.setWeekDesc(monthJSONO.optString("weekDesc"));
                        profitDate.setCustName(monthJSONO.optString("custName"));
                        profitDate.setDrawDate(monthJSONO.optString("drawDate"));
                        profitDate.setTransStatus(monthJSONO.optString("transStatus"));
                        profitDate.setMerchantNo(monthJSONO.optString("merchantNo"));
                        profitDate.setSn(monthJSONO.optString("sn"));
                        profitDate.setMacType(monthJSONO.optString("macType"));


                        profitDates.add(profitDate);
                    }
                    // An empty page shows the toast on page 1 as well, where the empty view is
                    // also shown.
                    if(monthJA.length()==0){
                        ToastUtils.show("没有更多了！");
                    }
                    adapter.notifyDataSetChanged();
                    }else{
                    ToastUtils.show(rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure is reported with a toast, and the list is left as it was.
                ToastUtils.show("数据解析失败");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // pageNo is rolled back only when the failed request is the current page and past page
            // 1. For example, if load-more fails on page 3, pageNo returns to 2 and the next
            // load-more asks for page 3 again.
            if(what==pageNo&&pageNo>1){
                pageNo--;
            }
        }
    };
}
