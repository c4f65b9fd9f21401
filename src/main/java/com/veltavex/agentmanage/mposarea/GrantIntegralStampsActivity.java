/*
 * Lists the integral vouchers the user has issued, loaded from the server ten rows per page. The
 * filters can come from a "date" extra or from GrantintegralSearchActivity, and every filter is
 * sent with each request. pageNum is shared between the callers of loadPage and the response
 * callback. A page-1 response replaces the list and switches between the list and the empty view,
 * while later pages are appended. Pull-to-refresh resets to page 1, load-more steps the page
 * forward, and a failed load-more steps it back.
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

import app.adapter.IntegralStampsAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.IntegralStamps;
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

public class GrantIntegralStampsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;

    private IntegralStampsAdapter stampAdapter;
    private List<IntegralStamps> stampList;
    /**
     * This is the page most recently requested. The callback reads it, not the page that was sent,
     * to decide whether to clear the list or append to it.
     */
    private int pageNum = 1;
    /**
     * The filters default to empty strings and are all sent on every request, whether or not they
     * are set.
     */
    private String serialNo = "";
    private String userNo = "";
    private String beginDate = "";
    private String endDate = "";
    private String merchantName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grant_integral_stamps);
        ButterKnife.bind(this);

        initView();
        loadPage(pageNum);
    }

    private void initView() {
        textTitleCenter.setText("我发放的考拉积分券");
        Bundle bundle = getIntent().getExtras();
        // A "date" extra sets both begin and end to that day, so the first load covers a single
        // day.
        if (bundle != null && bundle.size() > 0) {
            String date = bundle.getString("date");
            beginDate = date;
            endDate = date;
        }
        textTitleRight.setText("筛选");

        // The adapter is built on this same list. The callback changes the list in place and then
        // calls notifyDataSetChanged, so the list must not be replaced.
        stampList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        stampAdapter = new IntegralStampsAdapter(this, stampList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(stampAdapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                Intent intent = new Intent(GrantIntegralStampsActivity.this, GrantintegralSearchActivity.class);
                // Request code 1 is not checked in onActivityResult; only the result code is.
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1, the search screen's confirm, changes the filters. Any other result,
        // such as pressing back, keeps the current filters. Extras missing from the result become
        // null.
        if (resultCode == 1) {
            serialNo = data.getStringExtra("sn");
            userNo = data.getStringExtra("userno");
            merchantName = data.getStringExtra("mername");
            beginDate = data.getStringExtra("begindate");
            endDate = data.getStringExtra("enddate");
            // Going back to page 1 makes the response clear the old rows instead of appending
            // under the new filters.
            pageNum = 1;
            loadPage(pageNum);
        }
    }

    // Requests one page (10 rows) of vouchers matching the current filters.
    private void loadPage(int page) {
        Request<String> request = NoHttp.createStringRequest("http://server.example/crmapi_v30/core/funcs/kots/integralVoucher/getIntegralVoucherListByPage",
                RequestMethod.POST);
        request.add("page", page);
        // The page size is fixed at 10, so load-more works through the results 10 rows at a time.
        request.add("rows", "10");
        request.add("sn", serialNo);
        request.add("userno", userNo);
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("mername", merchantName);

        // The what value 1 identifies this request, and both callback methods act only when what
        // is 1.
        request(1, request, responseCallback, true, true);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String data = response.get();
            Logger.json(data);
            if (what == 1) {
                try {
                    JSONObject rootObj = new JSONObject(data);
                    int rtState = rootObj.optInt("rtState");
                    String rtMsrg = rootObj.optString("rtMsrg");
                    String listData = rootObj.optString("listData");
                    // An rtState of 0 means listData is parsed. An rtState of 1 shows rtMsrg as a
                    // toast. An rtState of -1 calls the autoLogin helper on a new
                    // SProfitDetailListActivity instance. Any other value is ignored.
                    if (rtState == 0) {
                        JSONArray listArray = new JSONArray(listData);
                        // On page 1 the old rows are dropped and visibility is switched. For
                        // example, a filter that matches nothing hides the refresh layout and
                        // shows the empty layout; a later non-empty page-1 response reverses this.
                        if (pageNum == 1) {
                            stampList.clear();
                            if (listArray.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        // Each element is copied field by field, and optString gives "" for a key
                        // that is missing.
                        for (int i = 0; i < listArray.length(); i++) {
                            IntegralStamps stamps = new IntegralStamps();
                            JSONObject obj = listArray.optJSONObject(i);

                            stamps.setIsUse(obj.optString("isUse"));
                            stamps.setTotalAmount(obj.optString("totalAmount"));
                            stamps.setQty(obj.optString("qty"));
                            stamps.setUserNo(obj.optString("userNo"));
                            stamps.setMerName(obj.optString("merName"));
                            stamps.setDeviceNo(obj.optString("deviceNo"));
                            stamps.setCreateDate(obj.optString("createDate"));
                            stampList.add(stamps);
                        }

                        // An empty page of any number shows a "no more" toast. On page 1 this
                        // toast appears together with the empty view.
                        if (listArray.length() == 0) {
                            ToastUtils.show(GrantIntegralStampsActivity.this, "没有更多了");
                        }
                        stampAdapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(GrantIntegralStampsActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        new SProfitDetailListActivity().autoLogin(GrantIntegralStampsActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Stepping back keeps paging consistent. For example, if page 3 fails, pageNum returns
            // to 2, so the next load-more asks for page 3 again. A failure on page 1 leaves
            // pageNum at 1.
            if (what == 1 && pageNum > 1) {
                pageNum--;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNum = 1;
        loadPage(pageNum);
        // The refresh indicator is closed as soon as the request is sent, and the rows arrive
        // later through responseCallback.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before the request, and onFailed undoes the step if the request
        // fails.
        pageNum++;
        loadPage(pageNum);
        rlRefresh.endLoadingMore();
        // endLoadingMore has already closed the loading indicator, so returning false leaves the
        // layout no pending load-more state. The new rows are appended later by the callback.
        return false;
    }
}
