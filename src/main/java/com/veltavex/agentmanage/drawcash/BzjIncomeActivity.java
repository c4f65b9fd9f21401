/*
 * Shows a paged list of income records, each with a date, amount and device number, fetched from a
 * server for a date and optionally a device. onCreate binds the views, reads the date, date type,
 * machine type and total from the intent, then requests page 1. Pull-to-refresh, or a device
 * returned from a search screen, resets the list to page 1, and load-more increments the page.
 * Every request is tagged with its page number as what. The shared responseListener compares that
 * tag with the page field to decide whether to clear, append to or ignore dataList, which the
 * adapter displays.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BzjAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.mposarea.BzjSearchActivity;
import com.veltavex.agentmanage.mposarea.DqBzjSearchActivity;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.BzjDatail;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.MarqueeText;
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
 * 保证金收入明细
 */
public class BzjIncomeActivity extends BaseActivity  implements BGARefreshLayout.BGARefreshLayoutDelegate{
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Toolbar toolbar;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView textChooseDate;
    MarqueeText textNotify;
    TextView tv_disbursement;
    Request request;
    private List<BzjDatail> dataList;
    private BzjAdapter adapter;
    /**
     * The current page number, starting at 1. It is sent to the server and also used as the
     * request's what tag, so each response can be matched to its page.
     */
    private int page=1;
    /**
     * deviceNo starts as an empty string and is replaced only by a value returned from the search
     * screen; date, dateType and macType stay null if the intent has no extras.
     */
    private String date,deviceNo="",dateType,macType;
    /**
     * Handles every request this screen sends. requestData tags each request with its page as
     * what, and responses for pages beyond the current page are not parsed.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // Example: load-more raises page to 3, then a refresh resets it to 1. A late response
            // tagged 3 now fails this test and is dropped, while the page-1 response is processed.
            if (what <= page) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String listData = jsonObject.optString("listData");
                    if (rtState == 0) {
                        JSONArray jsonArray=new JSONArray(listData);
                        // Only the first page replaces the list and chooses between showing the
                        // list and showing the empty placeholder; later pages append to what is
                        // already there.
                        if(what==1){
                            dataList.clear();
                            if(jsonArray.length()==0){
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            }else{
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i=0;i<jsonArray.length();i++){
                            BzjDatail bzjDatail=new BzjDatail();
                            JSONObject jsonObject1=jsonArray.optJSONObject(i);
                            bzjDatail.setDate(jsonObject1.optString("date"));
                            bzjDatail.setAmount(jsonObject1.optString("amount"));
                            bzjDatail.setDeviceNo(jsonObject1.optString("deviceNo"));
                            dataList.add(bzjDatail);
                        }

                        // An empty page also shows the no-more toast, whether it is the first page
                        // or a later one.
                        if(jsonArray.length()==0){
                            ToastUtils.show(BzjIncomeActivity.this,"没有更多了");
                        }
                        // The adapter was built on this same dataList object, so notifying it is
                        // enough to redraw after clearing or appending.
                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(BzjIncomeActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        new SProfitDetailListActivity().autoLogin(BzjIncomeActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed later page undoes the increment made by load-more, so the next load-more
            // asks for the same page again. Example: page is 2 and the request tagged 2 fails, so
            // page goes back to 1. A failed page 1, or a failure for a page that is no longer
            // current, leaves page unchanged.
            if (what > 1 && what == page) {
                page--;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myassets_bzjincome);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this,false);
        StatusBarUtils.fitToolbar(this,toolbar);
        initView();
        // This runs after initView so that dataList and the adapter exist before any response can
        // arrive.
        requestData(page);
    }

    private void initView() {
        textTitleCenter.setText("保证金收入明细");
        Bundle bundle= getIntent().getExtras();
        // Without extras, date, dateType and macType remain null, and the total, notice and date
        // texts are not set.
        if(bundle!=null){
            dateType=bundle.getString("datetype");
            date=bundle.getString("date");
            macType=bundle.getString("mactype");
            String activeAllAmt=bundle.getString("activeAllAmt");

            tv_disbursement.setText("收入："+" ￥"+activeAllAmt);
            // The constant is written first in the comparison, so a null macType takes the else
            // branch instead of throwing.
            if("12".equals(macType)){
                textNotify.setText("保证金=当日有效激活*99元/台，按日结算，D+1入账");
            }else{
                textNotify.setText("保证金=当日激活*39元/台，按日结算，D+1入账");

            }
            showDate();
        }
        dataList=new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        // The adapter gets the same list object that the response handler fills, along with
        // macType.
        adapter=new BzjAdapter( this, dataList,macType);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
    private void showDate() {
        textChooseDate.setText(date);
    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
               finish();
                break;
            case R.id.linear_Choose:
                Intent intent=new Intent();
                // This uses the same macType test as initView and requestData to choose which
                // search screen to open. The search screen's result comes back to onActivityResult
                // under request code 1.
                if("12".equals(macType)){
                    intent.setClass(this, BzjSearchActivity.class);

                }else{
                    intent.setClass(this, DqBzjSearchActivity.class);
                }
                startActivityForResult(intent,1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. A result of 1 carries the device
        // number, and the list restarts from page 1 with that device.
        if(resultCode==1){
            deviceNo=data.getStringExtra("deviceno");
            page=1;
            requestData(page);
        }
    }

    /**
     * Builds a POST request to one of two endpoints chosen by macType, with page, 10 rows, device,
     * date, date type, type and machine type as parameters. It then sends the request through the
     * inherited request method, using the page number as the what tag.
     */
    private void requestData(int page){
        if("12".equals(macType)){
        request = NoHttp.createStringRequest("https://crm.service.example/crmapi_v30/core/funcs/kots/agentbond/getAgentBondBalanceList", RequestMethod.POST);

        }else{
                request = NoHttp.createStringRequest("https://crm.service.example/crmapi_v30/core/funcs/tran/agentbond/getAgentBondBalanceList", RequestMethod.POST);

        }
            request.add("page",page);
            request.add("rows","10");
        request.add("deviceno",deviceNo);
        request.add("date",date);
        request.add("datetype",dateType);
        request.add("type","ZC");
        request.add("mactype",macType);
        request(page, request, responseListener, true, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh restarts at page 1. endRefreshing is called right after sending, so the
        // indicator stops without waiting for the response.
        page=1;
        requestData(page);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more advances page before sending; if that page fails, onFailed decrements it
        // again. endLoadingMore likewise runs right after the request is sent.
        page++;
        requestData(page);
        rlRefresh.endLoadingMore();
        return false;
    }
}
