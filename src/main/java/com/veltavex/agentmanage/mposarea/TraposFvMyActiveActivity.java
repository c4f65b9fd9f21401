/*
 * Shows a paged list of terminal activation records fetched from a POST endpoint, with
 * pull-to-refresh, load-more and a filter screen. onCreate binds the views, reads the launch
 * extras into filter fields and the title, then requests page 1. Refresh resets page to 1,
 * load-more increments it, and a filter result resets it after storing the serial, merchant and
 * name filters. Every request sends the current filters, and the shared responseListener uses the
 * page number echoed back as what to decide whether to clear the list, append to it or ignore the
 * reply. page and activateList are the state shared by all these paths.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.TraActivateAdapter3;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.TraActivateList;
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

/**
 * 激活明细
 */

public class TraposFvMyActiveActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;


    /**
     * The page last requested; load-more raises it, refresh and filtering reset it to 1, and a
     * failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Owned here and passed to the adapter, so it is cleared and filled in place rather than
     * replaced.
     */
    private List<TraActivateList> activateList;
    private TraActivateAdapter3 adapter;
    /**
     * Filters start empty so unfiltered requests send empty strings; the filter screen replaces
     * them.
     */
    private String serial = "";
    private String date;
    private String merchantNo = "";
    private String type;//判断是合作伙伴，还是我的激活明细
    private String custName = "";//商户名称
    private String agentIdFilter = "";
    private String agentId = "";

    private String macType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_active);
        ButterKnife.bind(this);
        initData();
        loadData(page);
    }


    /**
     * Without extras, type, date and macType stay null and agentId stays empty. MY sends an empty
     * agentid while HZ and LC send the agentid extra, and macType "15" picks the other title for
     * MY and HZ. The adapter is built after type is read because it takes type too.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.size() > 0) {
            type = bundle.getString("type");
            date = bundle.getString("date");
            agentIdFilter = bundle.getString("agentid");
            macType = bundle.getString("mactype");
            if ("MY".equals(type)) {//我的
                agentId = "";
                if ("15".equals(macType)) {
                    textTitleCenter.setText("我的有效激活明细");
                } else {
                    textTitleCenter.setText("我的激活明细");
                }
            } else if ("HZ".equals(type)) {//合作伙伴
                agentId = agentIdFilter;
                if ("15".equals(macType)) {
                    textTitleCenter.setText("合作伙伴有效激活明细");
                } else {
                    textTitleCenter.setText("合作伙伴激活明细");
                }
            } else if ("LC".equals(type)) {
                agentId = agentIdFilter;
                textTitleCenter.setText("我的激活返留存明细");
            }
        }
        textTitleRight.setText("筛选");
        activateList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new TraActivateAdapter3(this, activateList, type);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Back closes the screen; the right title opens the search screen with request code 1, passing
     * type along.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                Intent intent = new Intent(this, TraposActiveSearchActivity.class);
                intent.putExtra("type", type);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code; a result of 1 replaces all three filters,
        // with null for any absent extra, and reloads from page 1.
        if (resultCode == 1) {
            serial = data.getStringExtra("sn");
            merchantNo = data.getStringExtra("merchantNo");
            custName = data.getStringExtra("merchantname");
            page = 1;
            loadData(page);
        }
    }

    /**
     * The parameter shadows the field; the response handler gets this argument back as "what".
     */
    private void loadData(int page) {

        // Ten rows per page; datetype and servicefeetype are fixed, and the rest come from the
        // fields as they are at call time.
        Request<String> request2 = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/market/terminallActivationDetail/getTerminallActivationDetailList", RequestMethod.POST);
        request2.add("page", page);
        request2.add("rows", "10");
        request2.add("serial", serial);
        request2.add("merchantno", merchantNo);
        request2.add("date", date);
        request2.add("datetype", "D");
        request2.add("agentid", agentId);
        request2.add("custname", custName);
        request2.add("type", type);
        request2.add("mactype", macType);
        request2.add("servicefeetype", "Y");
        request(page, request2, responseListener, true, true);
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // A reply for a page above the current one was requested before a reload.
            if (what <= page) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String listData = jsonObject.optString("listData");
                    // rtState 0 means listData holds a JSON array string of rows; 1 shows rtMsrg,
                    // -1 triggers autoLogin, and other values are dropped.
                    if (rtState == 0) {
                        JSONArray jsonArray = new JSONArray(listData);
                        // "what" carries the page this reply was requested for. Only a first-page
                        // reply clears the list and decides between the list and the empty view.
                        if (what == 1) {
                            activateList.clear();
                            if (jsonArray.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        // Rows are appended for every page, so page 1 lands on an emptied list
                        // while later pages extend it; for example, 10 rows on page 1 and then 4
                        // on page 2 leave 14 items.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            TraActivateList activateInfo = new TraActivateList();
                            JSONObject object = jsonArray.optJSONObject(i);
                            activateInfo.setAmount(object.optString("amount"));
                            activateInfo.setSerial(object.optString("serial"));
                            activateInfo.setActiveDate(object.optString("activeDate"));
                            activateInfo.setFirstAmount(object.optString("firstAmount"));
                            activateInfo.setCustName(object.optString("custName"));
                            activateInfo.setMerchantNo(object.optString("merchantNo"));
                            activateInfo.setMacType(object.optString("macType"));
                            activateInfo.setType(object.optString("type"));
                            activateList.add(activateInfo);
                        }
                        // An empty reply on any page shows the no-more toast, including page 1,
                        // where the empty view is also shown.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(TraposFvMyActiveActivity.this, "没有更多了");
                        }
                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(TraposFvMyActiveActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        new SProfitDetailListActivity().autoLogin(TraposFvMyActiveActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Rolling back only the current later page lets the next load-more ask for it again: a
            // failure on page 3 sets page to 2, and the next load-more retries 3. Failures on page
            // 1 leave page at 1.
            if (what > 1 && what == page) {
                page -= 1;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        loadData(page);
        // The spinner is ended as soon as the request is issued, not when the reply arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Incremented before the request so the reply's what matches page and passes the check in
        // onSucceed.
        page += 1;
        loadData(page);
        rlRefresh.endLoadingMore();
        return false;
    }

}
