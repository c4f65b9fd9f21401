/*
 * Shows a paged list of issued stamp records with a total amount, fetched by POST and filtered by
 * criteria returned from another screen. onCreateView inflates and binds the layout once and loads
 * page 1. Refresh, becoming visible and a filter result each reset page to 1, while load-more
 * increments it. Every request goes through loadPage to the single responseCallback, which reads
 * the shared page field to decide whether to replace or append to stampsList, the list the adapter
 * draws. A failed request steps page back so the next load-more asks for the same page again.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.IntegralStampsAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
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

/**
 * des:已发放列表
 */

public class IssuedStampsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Package-private so the binder in this package can assign them during ButterKnife.bind; they
     * are null before that and after unbind.
     */
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView tv_issuedamount;

    /**
     * Page most recently requested, starting at 1. The callback reads this field, not the page
     * sent with the request, when it decides whether to clear the list.
     */
    private int page = 1;
    /**
     * These five filters start empty, are sent with every request, and are replaced together only
     * in onActivityResult.
     */
    private String serialNo = "";                        //根据序列号查询
    private String userNo = "";                          //根据用户编号查询
    private String beginDate = "";                       //根据起始日期查询
    private String endDate = "";                         //根据结束日期查询
    private String merName = "";                              //根据商户名称查询


    private List<IntegralStamps> stampsList;
    private IntegralStampsAdapter stampsAdapter;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView is cached, so inflating, binding, view setup and the first load happen once per
        // fragment instance; later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_issued_stamps, container, false); //防止多次实例化
            ButterKnife.bind(this, rootView);
            initViews();
            loadPage(page);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // 如果切换到前台, 就加载数据
        if (isVisibleToUser) {
            // Becoming visible always reloads from page 1, so the list is replaced rather than
            // appended to.
            page = 1;
            loadPage(page);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Must run after ButterKnife.bind because it uses rlRefresh and recyclerView. The adapter gets
     * the same stampsList instance that the callback later clears and fills, so
     * notifyDataSetChanged alone redraws it.
     */
    private void initViews() {

        //列表数据初始化
        stampsList = new ArrayList<>();

        //refresh 初始化
        rlRefresh.setDelegate(this);
        RefreshViewHolder refreshViewHolder = new RefreshViewHolder(getActivity(), true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);

        //recyclerView 初始化
        stampsAdapter = new IntegralStampsAdapter(getActivity(), stampsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(stampsAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 applies filters; any other code leaves filters and page unchanged.
        // All five are taken from the result at once, and page resets so the filtered first page
        // replaces the list.
        if (resultCode == 1) {
            serialNo = data.getStringExtra("sn");                        //根据序列号查询
            userNo = data.getStringExtra("userno");                      //根据用户编号查询
            merName = data.getStringExtra("mername");                      //根据商户名称查询
            beginDate = data.getStringExtra("begindate");                //根据起始日期查询
            endDate = data.getStringExtra("enddate");                    //根据结束日期查询
            page = 1;
            loadPage(page);
        }
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // 1 is the id loadPage gives its requests; responses with any other id are only
            // logged.
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String listData = jsonObject.optString("listData");
                    String rtData = jsonObject.optString("rtData");

                    // The total label is updated only when rtData is present and not JSON null,
                    // whatever rtState is; for example, sumTotalAmount 120.50 is shown inside the
                    // total text.
                    if (!jsonObject.isNull("rtData")) {
                        JSONObject jsonObjects = new JSONObject(rtData);
                        String sumTotalAmount = jsonObjects.optString("sumTotalAmount");

                        tv_issuedamount.setText("已发放金额合计： " + sumTotalAmount + "元");
                    }

                    // rtState 0 carries rows, 1 shows rtMsrg as a toast, -1 calls autoLogin
                    // through a newly built SProfitDetailListActivity, and other values do
                    // nothing.
                    if (rtState == 0) {
                        JSONArray jsonArray = new JSONArray(listData);
                        // Page 1 drops old rows and shows the empty placeholder instead of the
                        // refresh layout when no rows came back; later pages only append, so 10
                        // rows on page 1 plus 3 on page 2 give 13.
                        if (page == 1) {
                            stampsList.clear();
                            if (jsonArray.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }

                        // Each field is read with optString, so a missing key becomes an empty
                        // string rather than an error.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            IntegralStamps integralStamps = new IntegralStamps();
                            JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                            integralStamps.setIsUse(jsonObject1.optString("isUse"));     //是否使用
                            integralStamps.setTotalAmount(jsonObject1.optString("totalAmount"));     //总金额
                            integralStamps.setQty(jsonObject1.optString("qty"));     //数量
                            integralStamps.setUserNo(jsonObject1.optString("userNo"));     //用户编号
                            integralStamps.setMerName(jsonObject1.optString("merName"));     //商户名称
                            integralStamps.setRemark(jsonObject1.optString("remark"));     //备注
                            integralStamps.setDeviceNo(jsonObject1.optString("deviceNo"));     //机器序列号
                            integralStamps.setCreateDate(jsonObject1.optString("createDate"));     //生成日期
                            stampsList.add(integralStamps);
                        }
                        // A toast appears for zero rows on any page; on page 1 it comes with the
                        // empty placeholder.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(getActivity(), "没有更多了");
                        }
                        stampsAdapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(getActivity(), rtMsrg);
                    } else if (rtState == -1) {
                        SProfitDetailListActivity sProfitDetailListActivity = new SProfitDetailListActivity();
                        sProfitDetailListActivity.autoLogin(getActivity());
                    }
                } catch (JSONException e) {
                    // Parse failures are only printed here, and page keeps its value.
                    e.printStackTrace();
                }
            }
            }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Steps back only for this list's request id and never below 1: a failed load of page
            // 3 sets page to 2, so the next load-more asks for 3 again.
            if (what == 1 && page > 1) {
                page--;
            }
        }
    };

    /**
     * The parameter shadows the field, so the request uses the value passed in. rows is fixed at
     * 10, filters are sent even when empty, and id 1 routes the reply to the callback's what == 1
     * branch.
     */
    private void loadPage(int page) {
        Request<String> request = NoHttp.createStringRequest("http://agent.example/crmapi_v30/core/funcs/kots/integralVoucher/getIntegralVoucherListByPage",
                RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("sn", serialNo);
        request.add("userno", userNo);
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("mername", merName);
        request(1, request, responseCallback, true, true);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        loadPage(page);
        // endRefreshing is called as soon as loadPage returns, not from the callback.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Incrementing first means that after page 2 this requests page 3. endLoadingMore is
        // called right away and false is returned, so completion is not tied to the response.
        page++;
        loadPage(page);
        rlRefresh.endLoadingMore();
        return false;
    }
}
