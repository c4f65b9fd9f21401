/*
 * Shows a paged merchant list in a RecyclerView with pull-to-refresh and load-more, filtered by a
 * search screen and by a machine type received as a sticky EventBus String. onCreateView builds
 * and binds the view once, initViews wires the adapter and click handlers, and loadMerchants posts
 * the current filters and page to one of two endpoints chosen by macType. The callback parses
 * listData into the shared merchantList, replacing it on page 1 and appending on later pages, then
 * notifies MyMerchantAdapter. macType also decides which screen an item click opens and which id a
 * button click passes to TradeInfoActivity.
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

import app.adapter.MyMerchantAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.machineallot.MachineListSearchActivity;
import com.veltavex.agentmanage.merchant.MyMerchantDetailActivity;
import com.veltavex.agentmanage.mymerchant.MyMerchantSignDetailActivity;
import com.veltavex.agentmanage.profit.lightningtreasure.TradeInfoActivity;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import app.common.util.ActivityLauncher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushSMFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
    private List<MyMerchant> merchantList;
    private MyMerchantAdapter adapter;
    /**
     * Search filters, null until onActivityResult fills them; they stay in effect for every later
     * refresh and page.
     */
    private String macSerial, isSign, beginDate, endDate, merchantNo, mobile, accountName;
    LinearLayout linearEmpty;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    TextView tvtent;

    /**
     * Page last requested, starting at 1; the callback reads this field to choose between
     * replacing and appending.
     */
    private int pageIndex = 1;
    /**
     * Empty until a sticky String arrives; it chooses the endpoint, the item-click target and the
     * source of merid, and is sent as mactype.
     */
    private String macType = "";
    /**
     * Holds the most recent request; each loadMerchants call replaces it.
     */
    private Request request;
    private View rootView;

    public PushSMFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pushsm, container, false);
            // Binding must come before initViews, because registering there may call
            // receivedMessage at once, and that method touches tvtent.
            ButterKnife.bind(this, rootView);
            initViews();
            loadMerchants(pageIndex);
        }

        return rootView;
    }

    private void initViews() {
        merchantList = new ArrayList<>();
        // Registering before the adapter is built lets a sticky String that was already posted set
        // macType first; the adapter keeps the String it is given below, so a later event changes
        // only the fragment's field.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        adapter = new MyMerchantAdapter(getActivity(), merchantList,macType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyMerchantAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // macType "12" opens nothing; "8" opens MyMerchantDetailActivity, and any other
                // value opens MyMerchantSignDetailActivity, each with the clicked merchant as a
                // Serializable extra.
                if (!macType.equals("12")) {
                    if (macType.equals("8")) {
                        Intent intent = new Intent(getActivity(), MyMerchantDetailActivity.class);
                        intent.putExtra("mymerchant", (Serializable) merchantList.get(pos));
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getActivity(), MyMerchantSignDetailActivity.class);
                        intent.putExtra("mymerchant", (Serializable) merchantList.get(pos));
                        startActivity(intent);
                    }

                }
            }
        });

        adapter.setOnButtonClickListener(new MyMerchantAdapter.OnButtonClickListener() {
            @Override
            public void onButtonClick(View v, int pos) {
                Bundle bundle = new Bundle();
                // For "12" the merchant's merId is sent as merid; for any other type its custId is
                // sent.
                if("12".equals(macType)){
                    bundle.putString("merid", merchantList.get(pos).getMerId());
                }else {
                    bundle.putString("merid", merchantList.get(pos).getCustId());
                }
                bundle.putString("mactype", macType);
                ActivityLauncher.launch(getActivity(), bundle, TradeInfoActivity.class);
            }
        });
    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receivedMessage(String type) {
        this.macType = type;
        // Only "8" shows tvtent; every other type hides it.
        if ("8".equals(macType)) {
            tvtent.setVisibility(View.VISIBLE);
        } else {
            tvtent.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is compared; on a match data must be non-null because each extra is read
        // without a check, and a missing extra sets that filter back to null.
        if (resultCode == MachineListSearchActivity.resultCode) {
            macSerial = data.getStringExtra("macserial");
            isSign = data.getStringExtra("issign");
            beginDate = data.getStringExtra("begindate");
            endDate = data.getStringExtra("enddate");
            merchantNo = data.getStringExtra("merchantno");
            mobile = data.getStringExtra("mobile");
            accountName = data.getStringExtra("accountname");
            // Restarts at page 1 so the filtered result replaces the list.
            pageIndex = 1;
            loadMerchants(pageIndex);
        }
    }


    private void loadMerchants(int pageIndex) {
        // Both endpoints get the same parameters, and their responses go through the same parser.
        if ("12".equals(macType)) {
            request = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/koma/merchant/getMerchantListByPage", RequestMethod.POST);
        } else { //其他商户使用这个接口
            request = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        }
        // Allows 30 seconds to connect.
        request.setConnectTimeout(30000);
        // Ten rows are requested per page with the current filters; issecret and merchanttype are
        // fixed for every call.
        request.add("page", pageIndex);
        request.add("rows", "10");
        request.add("macserial", macSerial);
        request.add("mactype", macType);
        request.add("issign", isSign);
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("merchantno", merchantNo);
        request.add("mobile", mobile);
        request.add("accountname", accountName);
        request.add("issecret","1");
        request.add("merchanttype","ZJ");
        // Request id 1; the callback does not check what, so any response it receives is parsed
        // the same way.
        request(1, request, responseCallback, true, true);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMessage = jsonObject.optString("rtMsrg");
                // optInt gives 0 when rtState is absent, which counts as success; -1 runs
                // autoLogin with the host activity, and any other value shows rtMsrg.
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                if (rtState == -1) {
                    new MyMachineActivity().autoLogin(getActivity());
                } else if (rtState == 0) {
                    // An absent listData becomes "" through optString, and parsing "" throws
                    // JSONException, which is caught below with no change to the list or views.
                    JSONArray jsonArray = new JSONArray(listData);
                    // Page 1 replaces the list and switches between the list and the empty layout;
                    // later pages only append, so an empty later page keeps the existing rows.
                    if (pageIndex == 1) {
                        merchantList.clear();
                        if (jsonArray.length() == 0) {
                            rlRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rlRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        MyMerchant myMerchant = new MyMerchant();
                        myMerchant.setCustStatusDesc(jsonObject2.optString("custStatusDesc"));
                        myMerchant.setCustId(jsonObject2.optString("custId"));
                        myMerchant.setMacType(jsonObject2.optString("macType"));
                        myMerchant.setMerchantNo(jsonObject2.optString("merchantNo"));
                        myMerchant.setCustName(jsonObject2.optString("custName"));

                        myMerchant.setCustStatus(jsonObject2.optString("custStatus"));
                        myMerchant.setCreateDate(jsonObject2.optString("createDate"));
                        myMerchant.setTelephone(jsonObject2.optString("telephone"));
                        myMerchant.setIsD0(jsonObject2.optString("isD0"));
                        myMerchant.setIsSign(jsonObject2.optString("isSign"));

                        myMerchant.setAccountName(jsonObject2.optString("accountName"));
                        // The creditRate key fills the credit charge fee; the other keys match
                        // their setters' names, and missing keys become empty strings.
                        myMerchant.setCreditChargeFee(jsonObject2.optString("creditRate"));
                        myMerchant.setCreditMinAmt(jsonObject2.optString("creditMinAmt"));
                        myMerchant.setAuthMobileFlag(jsonObject2.optString("authMobileFlag"));

                        myMerchant.setAuthBankCardFlag(jsonObject2.optString("authBankCardFlag"));
                        myMerchant.setMacSerial(jsonObject2.optString("macSerial"));
                        myMerchant.setOpenDate(jsonObject2.optString("openDate"));
                        myMerchant.setMerchantName(jsonObject2.optString("merchantName"));

                        myMerchant.setMemberNo(jsonObject2.optString("memberNo"));
                        myMerchant.setDeviceNo(jsonObject2.optString("deviceNo"));
                        myMerchant.setActivationTime(jsonObject2.optString("activationTime"));
                        myMerchant.setMerId(jsonObject2.optString("merId"));

                        merchantList.add(myMerchant);
                    }
                    // The toast appears for any empty page, including an empty page 1 alongside
                    // the empty layout.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(getActivity(), "没有更多的商户了！");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(getActivity(), rtMessage);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Resets to page 1 and closes the refresh indicator right after the request is queued, not
        // when it returns.
        pageIndex = 1;
        loadMerchants(pageIndex);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Advances the page before requesting, so after page 2 is shown the next load asks for
        // page 3; the loading indicator closes at once and false is returned.
        pageIndex ++;
        loadMerchants(pageIndex);
        rlRefresh.endLoadingMore();
        return false;
    }
}
