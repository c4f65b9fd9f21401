/*
 * Shows a paged list of activation records requested with isact "N" and filtered by agent, date
 * range, serial number and the other filter values. The view is inflated once and reused. That
 * first inflation binds the views, sets up the adapter, registers on EventBus and requests page 1.
 * A sticky EventBus message supplies the agent id and a single date used as both ends of the
 * range, and a filter result overwrites the filters and reloads. Refresh and load-more set pageNo
 * before calling requestList, and the callback reads that field to decide whether to replace the
 * list or append to it.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.ActivateListAdapter4;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.ActivateList;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoComplianceFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    LinearLayout linearEmpty;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    /**
     * Shows the total record count only while filtrate is "1".
     */
    TextView searchTheNumber;
    /**
     * Kept across onCreateView calls, so a recreated view hierarchy reuses the same inflated root
     * and binding instead of inflating and requesting again.
     */
    private View rootView;
    private ActivateListAdapter4 adapter;
    private List<ActivateList> activateLists;
    private int pageNo = 1;
    private String beginDate = "";
    private String endDate = "";
    private String sn = "";
    private String agentName = "";
    private String isZt = "";
    private String filtrate = "";
    private String agentId = "";
    /**
     * onActivityResult compares the result code against this value, so the filter screen must
     * finish with 2 for its filters to apply.
     */
    public static int filterRequestCode = 2;
    private String apiVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_nocompliance, container, false);
            ButterKnife.bind(this, rootView);
            // initView registers this fragment on EventBus, and registering the same subscriber
            // twice makes EventBus throw, so the rootView guard keeps it to one call.
            initView();
            // EventBus delivers a sticky event already posted when the subscriber registers inside
            // initView, so the first request can carry that agent id and date.
            requestList(pageNo);
        }
        return rootView;
    }

    private void initView() {
        apiVersion = (String) SharedPrefs.getPref(getActivity(), SharedPrefs.isShowJhfKey, "0");
        activateLists = new ArrayList<>();
        rlRefresh.setDelegate(this);
        RefreshViewHolder refreshViewHolder = new RefreshViewHolder(getActivity(), true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        adapter = new ActivateListAdapter4(getActivity(), activateLists);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receivedMessage(List<String> actListString) {
        agentId = actListString.get(0);
        String date = actListString.get(1);
        beginDate = date;
        endDate = date;
        Log.e("2-agentid--", agentId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy rather than when the view is destroyed, which matches the
        // single registration tied to the cached root view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //筛选之后的回调
        if (resultCode == filterRequestCode) {
            beginDate = data.getStringExtra("begindate");
            endDate = data.getStringExtra("enddate");
            sn = data.getStringExtra("sn");
            agentName = data.getStringExtra("agentname");
            isZt = data.getStringExtra("isZT");
            filtrate = data.getStringExtra("filtrate");
            pageNo = 1;
            requestList(pageNo);
        }
    }

    /**
     * The request is sent with the constant code 1 rather than the page, so the callback cannot
     * tell pages apart and reads the pageNo field when the reply arrives.
     */
    private void requestList(int pageNo) {
        Request<String> request;
        if ("0".equals(apiVersion)) {
            request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/koma/merchant/getUserActivationListByPage",
                    RequestMethod.POST);
        } else {
            request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/koma/merchant/getUserActivationListByPageNew",
                    RequestMethod.POST);
        }
        request.add("page", pageNo);
        request.add("rows", "10");
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("sn", sn);
        request.add("iszt", isZt);
        request.add("agentid", agentId);
        request.add("agentname", agentName);
        request.add("isact", "N");
        request(1, request, callback, true, true);
    }

    private HttpCallback<String> callback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // Only code 1 is handled, and that is the code every request from this fragment uses.
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String totalRecord = jsonObject.optString("totalRecord");
                        String listData = jsonObject.optString("listData");
                        if (rtState == 0) {
                            JSONArray jsonArray = new JSONArray(listData);
                            // Example: after one load-more pageNo is 2, so the reply is appended
                            // after the first ten rows; after a refresh pageNo is 1, so the list
                            // is cleared first.
                            if (pageNo == 1) {
                                activateLists.clear();
                                // An empty first page swaps the refresh layout for the empty view,
                                // and a non-empty one swaps back.
                                if (jsonArray.length() == 0) {
                                    rlRefresh.setVisibility(View.GONE);
                                    linearEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    rlRefresh.setVisibility(View.VISIBLE);
                                    linearEmpty.setVisibility(View.GONE);
                                }
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                ActivateList activateList = new ActivateList();
                                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                                activateList.setDeviceNo(jsonObject1.optString("deviceNo"));
                                activateList.setAgentName(jsonObject1.optString("agentName"));
                                activateList.setFirstAmount(jsonObject1.optString("firstAmount"));
                                activateList.setActivationTime(jsonObject1.optString("activationTime"));
                                activateList.setMerchantName(jsonObject1.optString("merchantName"));
                                // The remark is read from the reply here, while amount, saleType
                                // and tagsName are not read.
                                activateList.setRemark(jsonObject1.optString("remark"));
                                activateList.setIsZT(jsonObject1.optString("isZT"));
                                activateList.setMemberNo(jsonObject1.optString("memberNo"));
                                activateLists.add(activateList);
                            }
                            // filtrate is set only by a filter result. While it is "1", every
                            // successful reply, appended pages included, updates the shown count
                            // to totalRecord.
                            if ("1".equals(filtrate)) {
                                searchTheNumber.setText("搜索结果数量：" + totalRecord);
                                searchTheNumber.setVisibility(View.VISIBLE);
                            } else {
                                searchTheNumber.setVisibility(View.GONE);
                            }

                            // The no-more toast appears for any empty page, the first page
                            // included.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(NoComplianceFragment.this.getActivity(), "没有更多了");
                            }
                            adapter.notifyDataSetChanged();
                        } else if (rtState == 1) {
                            ToastUtils.show(NoComplianceFragment.this.getActivity(), rtMsrg);
                        } else if (rtState == -1) {
                            // rtState -1 runs auto-login through a new SProfitDetailListActivity
                            // with the host activity, and other nonzero states are ignored.
                            new SProfitDetailListActivity().autoLogin(NoComplianceFragment.this.getActivity());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh keeps the current filters and restarts at page 1.
        pageNo = 1;
        requestList(pageNo);
        // Called right after sending, so the indicator closes before the reply arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with pages 1 and 2 loaded, this sets pageNo to 3, so the reply is appended
        // because pageNo is not 1.
        pageNo += 1;
        requestList(pageNo);
        rlRefresh.endLoadingMore();
        return false;
    }
}
