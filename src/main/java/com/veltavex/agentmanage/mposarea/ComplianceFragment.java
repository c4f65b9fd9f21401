/*
 * Shows a paged list of device activation records, ten per page, loaded by POST from one of two
 * endpoints chosen by a stored user-type preference. onCreateView inflates and binds the layout
 * only once. It then sets up the adapter over a shared list, registers for a sticky message
 * carrying an agent id and a date, and requests page 1. A filter result, a pull-to-refresh or a
 * load-more changes the page counter and the query fields, then calls loadData. requestListener
 * parses each reply: on page 1 it clears the list and switches between the list and the empty
 * view, then appends the rows and refreshes the adapter.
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

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.ActivateList;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplianceFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    TextView searchTheNumber;
    LinearLayout linearEmpty;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    private View rootView;
    /**
     * One-based page number. It is shared between loadData callers and requestListener, which
     * reads it to decide whether a reply replaces or extends the list.
     */
    private int page = 1;
    private String agentNameFilter = "";
    private String isZtFilter = "";
    /**
     * Set from the filter result. Only "1" makes the reply's total count visible in
     * searchTheNumber.
     */
    private String filtrate = "";
    private String beginDate = "";
    private String endDate = "";
    private String serialNumber = "";
    /**
     * Read from preferences with default "0". "0" selects the first endpoint and any other value
     * selects the "New" one.
     */
    private String userType;
    /**
     * Compared against the resultCode returned to onActivityResult, not the request code.
     */
    public static int filterResultCode = 1;

    private List<ActivateList> activateLists;
    private ActivateListAdapter4 adapter;

    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String gifResult = response.get();
            com.orhanobut.logger.Logger.json(gifResult);
            JSONObject jsonObject1 = null;
            // Only replies to request id 1, the id loadData uses, are handled.
            if (what == 1) {
                try {
                    jsonObject1 = new JSONObject(gifResult);
                    int rtState = jsonObject1.optInt("rtState");
                    String rtMsrg = jsonObject1.optString("rtMsrg");
                    String totalRecord = jsonObject1.optString("totalRecord");
                    // optString yields "" when listData is absent. new JSONArray("") then throws,
                    // so the catch below leaves the list untouched.
                    String listData = jsonObject1.optString("listData");
                    if (rtState == 0) {
                        JSONArray jsonArray = new JSONArray(listData);
                        // A page-1 reply replaces the old rows. Later pages only append. An empty
                        // first page hides the list and shows the empty view instead.
                        if (page == 1) {//数据开始加载的时刷新就清空数据
                            activateLists.clear();
                            if (jsonArray.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        ActivateList activateList = null;
                        JSONObject jsonObject = null;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            activateList = new ActivateList();
                            jsonObject = jsonArray.optJSONObject(i);
                            activateList.setDeviceNo(jsonObject.optString("deviceNo"));
                            activateList.setAgentName(jsonObject.optString("agentName"));
                            activateList.setFirstAmount(jsonObject.optString("firstAmount"));
                            activateList.setActivationTime(jsonObject.optString("activationTime"));
                            activateList.setMerchantName(jsonObject.optString("merchantName"));
                            activateList.setIsZT(jsonObject.optString("isZT"));
                            activateList.setMemberNo(jsonObject.optString("memberNo"));
                            // The remark is always blank here, whatever the server sent.
                            activateList.setRemark("");
                            activateLists.add(activateList);
                        }

                        if ("1".equals(filtrate)) {
                            //筛选查询
                            searchTheNumber.setText("搜索结果数量：" + totalRecord);
                            searchTheNumber.setVisibility(View.VISIBLE);

                        } else {
                            searchTheNumber.setVisibility(View.GONE);
                        }

                        // An empty page also triggers this toast on page 1, alongside the empty
                        // view.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(ComplianceFragment.this.getActivity(), "没有更多了");
                        }

                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(ComplianceFragment.this.getActivity(), rtMsrg);
                    } else if (rtState == -1) {
                        // rtState -1 is handled by calling autoLogin on a fresh
                        // SProfitDetailListActivity instance with this fragment's activity.
                        SProfitDetailListActivity sProfitDetailListActivity = new SProfitDetailListActivity();
                        sProfitDetailListActivity.autoLogin(ComplianceFragment.this.getActivity());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Rolls back the increment done by load-more, so the next load-more asks for the same
            // page again. For example, a failed request for page 3 leaves page at 2. Page 1 is
            // never reduced.
            if (what == 1 && page > 1) {
                page--;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation, so binding, setup and the first load happen
        // only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_compliance, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
            loadData(page);
        }
        return rootView;
    }

    private void initViews() {
        // userType must be read here before loadData runs, because it picks the endpoint.
        userType = (String) SharedPrefs.getPref(getActivity(), SharedPrefs.isShowJhfKey, "0");
        activateLists = new ArrayList<>();
        rlRefresh.setDelegate(this);//刷新和加载
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        adapter = new ActivateListAdapter4(getActivity(), activateLists);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Registration comes before the first loadData. When it runs on the main thread, a sticky
        // message already posted is delivered right away, so agentId and the dates are set before
        // page 1 is requested.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receivedMessage(List<String> actListString) {
        String agentid = actListString.get(0);
        String date = actListString.get(1);
        beginDate = date;
        endDate = date;
        agentId = agentid;
        Log.e("1-agentid--", agentid);
    }

    /**
     * Starts empty, so requests sent before any sticky message carry an empty agent id.
     */
    private String agentId = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extras replace every filter field, including the dates that receivedMessage set. A
        // missing extra becomes null.
        if (resultCode == filterResultCode) {
            beginDate = data.getStringExtra("begindate");
            endDate = data.getStringExtra("enddate");
            serialNumber = data.getStringExtra("sn");
            agentNameFilter = data.getStringExtra("agentname");
            isZtFilter = data.getStringExtra("isZT");
            filtrate = data.getStringExtra("filtrate");

            // Resets to page 1 so the filtered reply clears the old rows instead of being
            // appended.
            page = 1;
            loadData(page);
        }
    }


    /**
     * The page parameter shadows the field. Every caller passes the field, which requestListener
     * reads back when the reply arrives.
     */
    private void loadData(int page) {
        com.yanzhenjie.nohttp.rest.StringRequest request = null;
        if ("0".equals(userType)) {
            request = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/koma/merchant/getUserActivationListByPage",
                    RequestMethod.POST);

        } else {
            request = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/koma/merchant/getUserActivationListByPageNew",
                    RequestMethod.POST);
        }

        request.add("page", page);
        request.add("rows", "10");
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("sn", serialNumber);
        request.add("iszt", isZtFilter);
        request.add("agentid", agentId);
        request.add("agentname", agentNameFilter);
        request.add("isact", "Y");
        // Request id 1 is the id the listener checks for.
        request(1, request, requestListener, true, true);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        loadData(page);
        // The indicator is ended right after loadData returns, not when the reply arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // This increment is undone in onFailed if the request fails.
        page++;
        loadData(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    @Override
    public void onDestroy() {
        // The guard ensures unregister is only called while this fragment is registered.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
