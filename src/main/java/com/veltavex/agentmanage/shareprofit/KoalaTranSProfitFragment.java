/*
 * Lists charge-profit records page by page from a POST endpoint, ten rows at a time, narrowed by
 * merchant number, a charge date range and a profit date range that come back from a filter
 * screen. The layout is inflated and bound only once, the adapter shares one list with the
 * callback, and page 1 is loaded when the view is first created. Refresh and new filters restart
 * at page 1, while load-more advances pageNo. Each request is tagged with its page: page 1
 * replaces the rows, higher pages append, and a failed latest page quietly steps pageNo back.
 */
package com.veltavex.agentmanage.shareprofit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.adapter.ProfitAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.extend.entity.ShareProfit;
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

public class KoalaTranSProfitFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Result code that onActivityResult treats as a filter result. The draw-income fragment uses
     * 2.
     */
    public static int FILTER_RESULT_CODE = 1;
    /**
     * Package-private so the binder in this package can set and clear these views.
     */
    LinearLayout linearEmpty;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    private ProfitAdapter adapter;
    private List<ShareProfit> shareProfits;
    /**
     * Starts at 1; a response for page 1 replaces the list instead of being appended to it.
     */
    private int pageNo = 1;

    /**
     * Empty until the first filter result, and sent unchanged in every request until then.
     */
    private String merchantNo = "";
    private String chargeBegin = "";
    private String chargeEnd = "";
    private String profitDateBegin = "";
    private String profitDateEnd = "";

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null rootView skips inflation, binding and the initial request when the view is
        // created again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_koalatransprofit, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
            requestData(pageNo);
        }
        return rootView;
    }

    private void initViews() {
        // The adapter keeps this exact list, so the callback edits it in place before calling
        // notifyDataSetChanged.
        shareProfits = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        // The adapter receives "1" here, where the draw-income fragment passes "2".
        adapter = new ProfitAdapter(getActivity(), shareProfits, "1");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. getStringExtra returns null for any extra the result
        // lacks.
        if (resultCode == FILTER_RESULT_CODE) {
            merchantNo = data.getStringExtra("merchantNo");
            // The charge range is read from the drawbegin and drawend extras and sent as
            // chargebegin and chargeend.
            chargeBegin = data.getStringExtra("drawbegin");
            chargeEnd = data.getStringExtra("drawend");
            profitDateBegin = data.getStringExtra("profitdatebegin");
            profitDateEnd = data.getStringExtra("profitdateend");
            // Restarting at page 1 makes the next response replace the list rather than extend it.
            pageNo = 1;
            requestData(pageNo);
        }
    }

    private void requestData(int page) {
        // Page size is fixed at 10 rows, mactype at 12 and sn empty. Only page and the filter
        // fields vary.
        Request<String> request = NoHttp.createStringRequest("https://agent.example/crmapi_v30/core/funcs/kots/tradeprofit/getTradeChargeProfitList", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("profitdatebegin", profitDateBegin);
        request.add("profitdateend", profitDateEnd);
        request.add("chargebegin", chargeBegin);
        request.add("chargeend", chargeEnd);
        request.add("merchantno", merchantNo);
        request.add("mactype", "12");
        request.add("sn", "");
        // The tag carries the requested page number, starting at 1.
        request(page, request, httpCallback, true, true);
    }

    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // Responses for pages above the current one are discarded. For example, if pageNo is
            // back at 1 after a refresh, a late page-2 response is ignored.
            if (what <= pageNo) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing rtState reads as 0 and takes the success branch. A missing
                    // listData reads as an empty string, which the JSONArray constructor rejects
                    // into the catch.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String listData = jsonObject.optString("listData");
                    if (rtState == 0) {
                        JSONArray jsonArray = new JSONArray(listData);
                        // Only page 1 clears the rows and switches between the empty-state view
                        // and the list. Later pages append.
                        if (what == 1) {
                            shareProfits.clear();
                            if (jsonArray.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        // Every element is mapped field by field with optString, so absent keys
                        // become empty strings.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ShareProfit shareProfit = new ShareProfit();
                            JSONObject ob = jsonArray.optJSONObject(i);
                            shareProfit.setMacType(ob.optString("macType"));
                            shareProfit.setAmount(ob.optString("amount"));
                            shareProfit.setMacTypeDesc(ob.optString("macTypeDesc"));
                            shareProfit.setProfitAmount(ob.optString("profitAmount"));
                            shareProfit.setFee(ob.optString("fee"));
                            shareProfit.setTransDate(ob.optString("transDate"));
                            shareProfit.setAgentName(ob.optString("agentName"));
                            shareProfit.setTotalProfitAmount(ob.optString("totalProfitAmount"));
                            shareProfit.setProfitOutAmount(ob.optString("profitOutAmount"));
                            shareProfit.setProfitDate(ob.optString("profitDate"));
                            shareProfit.setMerchantNo(ob.optString("merchantNo"));
                            shareProfit.setTotalProfitOutAmount(ob.optString("totalProfitOutAmount"));
                            shareProfit.setCustName(ob.optString("custName"));
                            shareProfit.setSn(ob.optString("sn"));
                            shareProfits.add(shareProfit);
                        }
                        // The no-more toast appears for any empty page, including an empty first
                        // page.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(getActivity(), "没有更多了");
                        }
                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(getActivity(), rtMsrg);
                    } else if (rtState == -1) {
                        new SProfitDetailListActivity().autoLogin(getActivity());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Steps back only when the failed page is the newest and above 1. For example, pageNo
            // 4 failing becomes 3, so load-more retries page 4. No toast is shown here.
            if (what > 1 && pageNo == what) {
                pageNo--;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // endRefreshing is called immediately after sending, not when the response arrives.
        pageNo = 1;
        requestData(pageNo);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // pageNo rises before the request so its tag equals the page the callback compares.
        // endLoadingMore also runs without waiting for the response.
        pageNo++;
        requestData(pageNo);
        rlRefresh.endLoadingMore();
        return false;
    }
}
