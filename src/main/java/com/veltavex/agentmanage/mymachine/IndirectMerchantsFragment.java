/*
 * Shows a paged list of merchants inside a fragment, loaded from a POST endpoint that the current
 * machine type selects. onCreateView inflates the layout once, binds the views, builds the adapter
 * and requests page 1. Pull-to-refresh, load-more and a search result from
 * MachineListSearchActivity all go through loadMerchants, which also sends the page number as the
 * request's what value. The shared callback reads that value to decide whether to replace or
 * append to the merchants list, which the adapter reads directly. A sticky String event sets
 * macType, which picks the endpoint and toggles tvtent.
 */
package com.veltavex.agentmanage.mymachine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.MerchantAdapter2;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.machineallot.MachineListSearchActivity;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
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

public class IndirectMerchantsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView tvtent;
    private View rootView;
    private MerchantAdapter2 merchantAdapter;
    /**
     * This is the same list instance handed to MerchantAdapter2, so the rows shown are whatever is
     * edited here before notifyDataSetChanged.
     */
    private List<MyMerchant> merchants;
    /**
     * These are the search filters. They stay null until a search result arrives and are sent as
     * they stand on every request.
     */
    private String macSerial;
    private String issign;
    private String beginDate;
    private String endDate;
    private String merchantNo;
    /**
     * Holds the page last requested. It starts at 1, refresh and search set it back to 1,
     * load-more raises it, and onFailed can lower it again.
     */
    private int page = 1;
    private String macType = "";
    private Request<String> request;
    private HttpCallback<String> listener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                // rtState -1 hands off to autoLogin with the hosting activity, 0 means success,
                // and any other value shows rtMsrg.
                if (rtState == -1) {
                    new MyMachineActivity().autoLogin(IndirectMerchantsFragment.this.getActivity());
                } else if (rtState == 0) {
                    JSONArray jsonArray = new JSONArray(listData);
                    // what is the page number from loadMerchants, so only a page-1 reply clears
                    // the list and switches between the list and the empty view; later pages
                    // append. For example, page 1 with 0 rows hides rlRefresh and shows
                    // linearEmpty, while page 3 with 0 rows keeps the rows already shown.
                    if (what == 1) {
                        merchants.clear();
                        if (jsonArray.length() == 0) {
                            rlRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rlRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    // optString reads missing keys as empty strings. The server's creditRate is
                    // stored as the credit charge fee.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        MyMerchant myMerchant = new MyMerchant();
                        myMerchant.setCustStatusDesc(jsonObject1.optString("custStatusDesc"));
                        myMerchant.setCustId(jsonObject1.optString("custId"));
                        myMerchant.setMacType(jsonObject1.optString("macType"));
                        myMerchant.setMerchantNo(jsonObject1.optString("merchantNo"));
                        myMerchant.setCustName(jsonObject1.optString("custName"));
                        myMerchant.setCustStatus(jsonObject1.optString("custStatus"));
                        myMerchant.setCreateDate(jsonObject1.optString("createDate"));
                        myMerchant.setTelephone(jsonObject1.optString("telephone"));
                        myMerchant.setIsD0(jsonObject1.optString("isD0"));
                        myMerchant.setIsSign(jsonObject1.optString("isSign"));
                        myMerchant.setAccountName(jsonObject1.optString("accountName"));
                        myMerchant.setCreditChargeFee(jsonObject1.optString("creditRate"));
                        myMerchant.setCreditMinAmt(jsonObject1.optString("creditMinAmt"));
                        myMerchant.setAuthMobileFlag(jsonObject1.optString("authMobileFlag"));
                        myMerchant.setAuthBankCardFlag(jsonObject1.optString("authBankCardFlag"));
                        myMerchant.setMacSerial(jsonObject1.optString("macSerial"));
                        myMerchant.setOpenDate(jsonObject1.optString("openDate"));
                        myMerchant.setMerchantName(jsonObject1.optString("merchantName"));
                        myMerchant.setMemberNo(jsonObject1.optString("memberNo"));
                        myMerchant.setDeviceNo(jsonObject1.optString("deviceNo"));
                        myMerchant.setActivationTime(jsonObject1.optString("activationTime"));
                        merchants.add(myMerchant);
                    }
                    // An empty array on any page, page 1 included, also raises the
                    // no-more-merchants toast.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(IndirectMerchantsFragment.this.getActivity(), "没有更多的商户了！");
                    }
                    merchantAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(IndirectMerchantsFragment.this.getActivity(), rtMsrg);
                }
            } catch (JSONException e) {
                // Any JSONException, such as a listData that is not an array, ends the handling
                // with a parse-failure toast and skips notifyDataSetChanged.
                e.printStackTrace();
                ToastUtils.show(IndirectMerchantsFragment.this.getActivity(), "数据解析失败");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Rolls back a failed load-more so the next one asks for the same page. If page 3
            // fails while page is 3, page becomes 2 and the next load-more requests 3 again. A
            // page-1 failure, or a failed reply for a page that is no longer current, leaves page
            // alone.
            if (what > 1 && what == page) {
                page = what - 1;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept when the view is recreated, so binding, initView and the first load
        // happen only on the first call. Later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pushsm, container, false);
            ButterKnife.bind(this, rootView);

            initView();
            loadMerchants(page);
        }
        return rootView;
    }

    private void initView() {
        // Registering delivers any sticky String already posted. macType can therefore be set, and
        // tvtent toggled, before the adapter is built and before the first request.
        EventBus.getDefault().register(this);
        merchants = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));

        merchantAdapter = new MerchantAdapter2(getActivity(), merchants, macType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(merchantAdapter);
    }

    /**
     * Subscribes by type, so every String posted on the default bus while this fragment is
     * registered lands here, sticky or not. A later change of macType does not rebuild the
     * adapter, which keeps the value that was current at initView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receivedMessage(String mactype) {
        macType = mactype;
        if ("8".equals(macType)) {
            tvtent.setVisibility(View.VISIBLE);
        } else {
            tvtent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying MachineListSearchActivity's result code replaces the five filters
        // and reloads from page 1.
        if (resultCode == MachineListSearchActivity.resultCode) {
            macSerial = data.getStringExtra("macserial");
            issign = data.getStringExtra("issign");
            beginDate = data.getStringExtra("begindate");
            endDate = data.getStringExtra("enddate");
            merchantNo = data.getStringExtra("merchantno");
            page = 1;
            loadMerchants(page);
        }
    }

    /**
     * The parameter shadows the field. It becomes both the page form value and the request's what
     * value, which the callback reads back.
     */
    private void loadMerchants(int page) {
        // Machine type "12" is listed through its own endpoint
        if ("12".equals(macType)) {
            request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/koma/merchant/getMerchantListByPage",
                    RequestMethod.POST);
        } else {
            request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList",
                    RequestMethod.POST);
        }
        request.setConnectTimeout(30000);
        request.add("page", page);
        request.add("rows", "10");
        request.add("macserial", macSerial);
        request.add("mactype", macType);
        request.add("issign", issign);
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("merchantno", merchantNo);
        request.add("issecret", "1");
        request.add("merchanttype", "JJ");

        request(page, request, listener, true, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets to page 1 so the reply clears and replaces the list. The refresh indicator is
        // ended right after the request is issued, not from the callback.
        page = 1;
        loadMerchants(page);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        page++;
        loadMerchants(page);
        rlRefresh.endLoadingMore();
        return false;
    }
}
