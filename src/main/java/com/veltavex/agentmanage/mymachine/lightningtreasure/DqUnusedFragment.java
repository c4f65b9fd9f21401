/*
 * Shows a paged list of unused devices for one agent and type, with counts of total, deposit and
 * non-deposit units above it. Loading starts when a sticky KCData event delivers the agent and
 * type. It reruns from page 1 on filter results, pull-to-refresh and new events, and load-more
 * asks for the next page. Every request goes through one callback that updates the counts,
 * replaces the list on page 1 or appends on later pages, and toggles the empty view. pageNo and
 * the filter strings are state shared between these entry points and that callback.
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

import app.adapter.MachineNoAdapter3;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.machineallot.MachineListSearchActivity;
import com.veltavex.agentmanage.mymachine.MyMachineActivity;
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

public class DqUnusedFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {


    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;

    /**
     * The callback reads pageNo when the response arrives, not the page that was requested, to
     * decide between replacing and appending.
     */
    private int pageNo = 1;
    private String serialNo;
    private String applyDateBegin;
    private String applyDateEnd;
    private String frozenAmt;
    private String agentId="";
    private String macType="";
    private List<MachineNo> machineList;
    private MachineNoAdapter3 adapter;
    private View rootView;
    TextView unusednumber;
    DqRepertoryListActivity activity;
    TextView tv_frozenAmtNum;
    TextView tv_noFrozenAmtNum;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is cached, so binding and event registration run on the first call
        // only, and later calls return the same view.
        if (rootView==null){
            rootView = inflater.inflate(R.layout.fragment_dq_unused, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }

        return rootView;
    }

    private void initViews() {

        // Registering delivers the latest sticky KCData at once, and that event triggers the first
        // load, because initViews itself requests nothing.
        EventBus.getDefault().register(this);

        machineList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        // activity is set in onAttach, which runs before onCreateView, so it is already available
        // here.
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(activity, true));
        adapter = new MachineNoAdapter3(activity, machineList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receivedMessage(KCData kcData) {
        String agentId = kcData.getAgentId();
        String macType = kcData.getMactype();
        this.agentId = agentId;
        this.macType = macType;
        // A new agent or type always restarts from page 1, so the callback clears the old list.
        pageNo = 1;
        loadMachines(pageNo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen's result code counts; any other result code leaves the filters
        // and the list as they were.
        if (resultCode == MachineListSearchActivity.resultCode) {
            serialNo = data.getStringExtra("sn");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            frozenAmt=data.getStringExtra("frozenamt");
            pageNo = 1;
            loadMachines(pageNo);
        }
    }

    private void loadMachines(int page) {
        Request<String> request = NoHttp.createStringRequest("https://service.example/crmapi_v30/core/funcs/crma/machineSerial/getMachineSerialList", RequestMethod.POST);
        // serialNo fills both ends of the serial range, and all four filters stay null until a
        // search result sets them.
        request.add("serialbegin", serialNo);
        request.add("serialend", serialNo);
        request.add("begindate", applyDateBegin);
        request.add("enddate", applyDateEnd);
        // Ten rows per page, with pages counted from 1.
        request.add("rows", "10");
        request.add("page", page);
        request.add("agentid", agentId);
        request.add("frozenamt", frozenAmt);
        request.add("mactype", macType);
        request.add("isuse", "0");
        // The id 1 is the what value the callback checks before parsing.
        request(1, request, httpCallback, true, true);
    }

    private HttpCallback<String> httpCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String bodyString = response.get();
            Logger.json(bodyString);
            if (what == 1) {
                try {
                    JSONObject mJSONObject = new JSONObject(bodyString);
                    int rtState = mJSONObject.optInt("rtState");
                    String rtMsrg = mJSONObject.optString("rtMsrg");
                    // rtState -1 takes the auto-login path and 0 means success; any other value
                    // shows rtMsrg as a toast.
                    if (rtState == -1) {
                        MyMachineActivity myMachineActivity = new MyMachineActivity();
                        myMachineActivity.autoLogin(activity);
                    } else if (rtState == 0) {
                        String rtData=mJSONObject.optString("rtData");
                        // The counts are read once rtState is 0. A body whose rtData is not a
                        // JSON object throws here, and nothing below runs.
                        JSONObject jsonObject = new JSONObject(rtData);
                        String noUseNum=jsonObject.optString("noUseNum");
                        String frozenAmtNum=jsonObject.optString("frozenAmtNum");
                        String noFrozenAmtNum=jsonObject.optString("noFrozenAmtNum");
                        unusednumber.setText(noUseNum);
                        tv_frozenAmtNum.setText("押金版: "+frozenAmtNum);
                        tv_noFrozenAmtNum.setText("非押金版: "+noFrozenAmtNum);
                        String listData = mJSONObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // Example: after a refresh pageNo is 1, so the list is cleared and the
                        // empty view is shown if no rows came back. After a load-more pageNo is 2,
                        // and the rows are appended.
                        if (pageNo == 1) {
                            machineList.clear();
                            if (jsonArray.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);
                            }
                        }
                        // getJSONObject throws for a row that is not an object, and the catch
                        // below then skips notifyDataSetChanged for this response.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            MachineNo machineNo = new MachineNo();
                            machineNo.setInDate(jsonObject1.optString("inDate"));
                            machineNo.setPsamNo(jsonObject1.optString("psamNo"));
                            machineNo.setFrozenAmt(jsonObject1.optString("frozenAmt"));
                            machineNo.setMacType(jsonObject1.optString("macType"));
                            machineList.add(machineNo);

                        }
                        adapter.notifyDataSetChanged();
                        // An empty first page shows this toast as well as the empty view.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(activity, "没有更多了");
                        }
                    } else {
                        ToastUtils.show(activity, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        // A failed request changes nothing: the list, the counts and pageNo all keep their values.
        @Override
        public void onFailed(int what, Response<String> response) {

        }

    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNo = 1;
        loadMachines(pageNo);
        // The spinner stops as soon as the request is queued, not when the response comes back.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // pageNo rises before the response arrives, so the callback appends because pageNo is no
        // longer 1.
        pageNo++;
        loadMachines(pageNo);
        rlRefresh.endLoadingMore();
        return false;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in initViews, which runs once for the cached view, so one
        // unregister is enough.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to DqRepertoryListActivity; attaching it to any other
        // activity throws ClassCastException.
        activity=(DqRepertoryListActivity) context;
    }
}
