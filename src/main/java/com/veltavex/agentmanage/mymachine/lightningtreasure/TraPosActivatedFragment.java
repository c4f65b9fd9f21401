/*
 * Lists activated machines page by page in a pull-to-refresh RecyclerView, with a used-machine
 * total and per-frozen-amount counts above it. A sticky KCData event sets the agent and machine
 * type and reloads page 1, and a search result from onActivityResult sets serial, merchant and
 * frozen-amount filters and reloads page 1; pull-down and load-more reuse whatever filters are
 * set. Every load goes through requestMachineList, whose wrapper callback screens out stale pages
 * and rolls back the page counter on failure before handing off to requestCallback. The page field
 * is state shared by all triggers and both callbacks.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.MachineNoAdapter4;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.KCData;
import com.veltavex.extend.entity.MachineNo;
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

/**
 * 已激活
 *
 */
public class TraPosActivatedFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    LinearLayout linearEmpty;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    TextView tvbytesused;
    TextView tv_count199;//199冻结已使用
    TextView tv_count299;//299冻结已使用
    private MachineNoAdapter4 machineAdapter;
    private List<MachineNo> machineList;
    TraPosFvRepertoryListActivity activity;

    /**
     * Latest page requested, starting at 1; each request asks for 10 rows, and requestCallback
     * clears the list only while this is 1.
     */
    private int page = 1;
    private String serialNo;
    private String merchantNo;
    private String merchantName = "";
    private String frozenAmt;
    private String agentId = "";
    private String macType = "";

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound once per fragment instance and reused afterwards, so
        // initViews and the EventBus registration run once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_traposactivated, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        // Registering delivers any sticky KCData already posted right away, which can start the
        // first load; onDestroy unregisters.
        EventBus.getDefault().register(this);
        machineList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        // activity was set in onAttach, which runs before onCreateView.
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(activity, true));
        machineAdapter = new MachineNoAdapter4(activity, machineList, agentId);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(machineAdapter);
    }

    /**
     * Each KCData replaces agentId and macType and restarts at page 1; serial and merchant filters
     * from an earlier search stay in place.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receivedMessage(KCData messages) {
        String agentId = messages.getAgentId();
        String nmactype = messages.getMactype();
        this.agentId = agentId;
        this.macType = nmactype;
        page = 1;
        requestMachineList(page);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 applies a search; data must then be non-null, and any extra missing
        // from it becomes a null filter.
        if (resultCode == 1) {
            serialNo = data.getStringExtra("sn");
            merchantNo = data.getStringExtra("merchantno");
            merchantName = data.getStringExtra("merchantname");
            frozenAmt = data.getStringExtra("frozenamt");
            page = 1;
            requestMachineList(page);
        }
    }

    private void requestMachineList(final int page) {
        Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/crma/machineSerial/getMachineSerialList",
                RequestMethod.POST);
        // The same serialNo is sent as both the start and the end of the serial range.
        request.add("serialbegin", serialNo);
        request.add("serialend", serialNo);
        request.add("merchantno", merchantNo);
        request.add("rows", "10");
        request.add("page", page);
        request.add("agentid", agentId);
        request.add("custname", merchantName);
        request.add("frozenamt", frozenAmt);
        request.add("mactype", macType);
        request.add("isuse", "1");
        // Request id 1 is the value requestCallback checks in what.
        request(1, request, new HttpCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // A response for a page later than the latest requested one is dropped.
                if (page <= TraPosActivatedFragment.this.page) {
                    requestCallback.onSucceed(what, response);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Only the latest page rolls back, and page 1 never goes lower; e.g. load-more
                // from page 2 sets page to 3, and a failed page-3 request sets it back to 2 so the
                // next load-more asks for 3 again.
                if (page == TraPosActivatedFragment.this.page && page > 1) {
                    TraPosActivatedFragment.this.page -= 1;
                }
                requestCallback.onFailed(what, response);
            }
        }, true, true);
    }

    private HttpCallback<String> requestCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String data = response.get();
            Logger.json(data);
            // Responses carrying any other request id are ignored.
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String rtData = jsonObject.optString("rtData");
                    String listData = jsonObject.optString("listData");
                    // rtData is parsed whatever rtState is; when it is absent optString yields an
                    // empty string, the JSONObject constructor throws, and the catch below leaves
                    // the list and labels untouched.
                    JSONObject jsonRtData = new JSONObject(rtData);
                    String useNum = jsonRtData.optString("useNum");//已使用机具
                    String frozenAmtNum = jsonRtData.optString("frozenAmtNum");
                    String noFrozenAmtNum = jsonRtData.optString("noFrozenAmtNum");
                    tvbytesused.setText(useNum);
                    tv_count199.setText("199冻结版: " + noFrozenAmtNum);
                    tv_count299.setText("299冻结版: " + frozenAmtNum);

                    if (rtState == 0) {
                        JSONArray jsonListData = new JSONArray(listData);
                        // The field page, not the page of this response, decides whether to start
                        // a fresh list; on page 1 an empty result hides the refresh layout and
                        // shows the empty view.
                        if (TraPosActivatedFragment.this.page == 1) {
                            machineList.clear();
                            if (jsonListData.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0; i < jsonListData.length(); i++) {
                            JSONObject json = jsonListData.getJSONObject(i);
                            MachineNo machineNo = new MachineNo();
                            machineNo.setCustName(json.optString("custName"));
                            machineNo.setInDate(json.optString("inDate"));
                            machineNo.setMerchantNo(json.optString("merchantNo"));
                            machineNo.setActivateDate(json.optString("activateDate"));
                            machineNo.setPsamNo(json.optString("psamNo"));
                            machineNo.setFrozenAmt(json.optString("frozenAmt"));
                            machineNo.setMacType(json.optString("macType"));
                            machineList.add(machineNo);
                        }
                        // An empty page, including an empty page 1, also shows the no-more toast.
                        if (jsonListData.length() == 0) {
                            ToastUtils.show(activity, "没有更多了");
                        }
                        machineAdapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(activity, rtMsrg);
                    } else if (rtState == -1) {
                        // rtState -1 calls autoLogin on a new SProfitDetailListActivity object
                        // with this fragment's activity; other rtState values change nothing
                        // further.
                        new SProfitDetailListActivity().autoLogin(activity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        requestMachineList(page);
        // endRefreshing runs right after the request is queued, not when its response arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page advances before any response and steps back if that request fails.
        page += 1;
        requestMachineList(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    @Override
    public void onDestroy() {
        // Matches the registration in initViews so the destroyed fragment stops receiving KCData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a TraPosFvRepertoryListActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (TraPosFvRepertoryListActivity) context;
    }
}
