/*
 * Shows a paged list of unused machines, plus count summaries, on the first tab of the inventory
 * screen. onCreateView inflates and binds the layout once, then initViews registers for EventBus
 * and wires the refresh layout and RecyclerView to a shared machineList. A sticky KCData event, a
 * search result, pull-to-refresh or load-more each set the page and call loadMachines, which posts
 * the filter fields to the server. responseCallback parses the reply, updates the three counters
 * and either replaces or extends machineList. The host activity is taken in onAttach and used as
 * the context throughout.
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

public class TraPosUnusedFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Cached so that returning to the page reuses the same views and does not inflate, bind or
     * register for EventBus a second time.
     */
    private View rootView;
    private MachineNoAdapter3 adapter;
    private List<MachineNo> machineList;
    private String serialNo;
    private String applyDateBegin;
    private String applyDateEnd;
    private String frozenAmount;
    TextView unusednumber;
    TextView tv_count199;
    TextView tv_count299;
    TraPosFvRepertoryListActivity activity;
    /**
     * One-based page number; a value of 1 means the next successful reply replaces the list rather
     * than appending to it.
     */
    private int page = 1;
    private String agentId = "";
    private String macType = "";

    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so initViews must run
        // only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_traposfvunused, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViews() {
        EventBus.getDefault().register(this);
        machineList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        // activity is already set at this point because onAttach runs before onCreateView.
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(activity, true));
        // The adapter keeps this same list instance, so later clear and add calls only need
        // notifyDataSetChanged.
        adapter = new MachineNoAdapter3(activity, machineList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    /**
     * As a sticky subscriber, it receives the latest KCData when it registers, so the first load
     * starts as soon as initViews runs, using that agent id and machine type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receivedMessage(KCData data) {
        String agentId = data.getAgentId();
        String mactype = data.getMactype();
        this.agentId = agentId;
        this.macType = mactype;
        page = 1;
        loadMachines(page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search filters stay in fields and are reused by every later page and refresh until
        // the next search replaces them.
        if (resultCode == MachineListSearchActivity.resultCode) {
            serialNo = data.getStringExtra("sn");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            frozenAmount = data.getStringExtra("frozenamt");
            page = 1;
            loadMachines(page);
        }
    }

    private void loadMachines(int page) {
        // Page size is fixed at 10 rows and isuse is always "0" for this list. The single serial
        // number is sent as both ends of the serial range, and filters not yet set are sent as
        // null.
        Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/crma/machineSerial/getMachineSerialList", RequestMethod.POST);
        request.add("serialbegin", serialNo);
        request.add("serialend", serialNo);
        request.add("begindate", applyDateBegin);
        request.add("enddate", applyDateEnd);
        request.add("rows", "10");
        request.add("page", page);
        request.add("agentid", agentId);
        request.add("frozenamt", frozenAmount);
        request.add("mactype", macType);
        request.add("isuse", "0");
        // The value 1 is the what code that responseCallback checks before handling the reply.
        request(1, request, responseCallback, true, true);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String rtData = jsonObject.optString("rtData");
                    // If rtData is missing or not a JSON object, the counters stay as they were.
                    JSONObject rtData1;
                    try {
                        rtData1 = new JSONObject(rtData);
                    } catch (JSONException e) {
                        rtData1 = null;
                    }
                    if (rtData1 != null) {
                        String noUseNum = rtData1.optString("noUseNum");
                        String frozenAmtNum = rtData1.optString("frozenAmtNum");
                        String noFrozenAmtNum = rtData1.optString("noFrozenAmtNum");
                        unusednumber.setText(noUseNum);
                        tv_count199.setText("199冻结版: " + noFrozenAmtNum);
                        tv_count299.setText("299冻结版: " + frozenAmtNum);
                    }
                    // A state of -1 triggers a login retry instead of reading the list; any state
                    // other than -1 or 0 shows the server message as a toast.
                    if (rtState == -1) {
                        new MyMachineActivity().autoLogin(activity);
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // Reads the field, not the loadMachines parameter, so the check reflects
                        // the page most recently requested. For example, after two load-more calls
                        // the page is 3 and rows are appended; a refresh resets it to 1 and the
                        // list is cleared first.
                        if (TraPosUnusedFragment.this.page == 1) {
                            machineList.clear();
                            // An empty first page swaps the list for the empty-state view; empty
                            // later pages leave the list visible.
                            if (jsonArray.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            MachineNo machineNo = new MachineNo();
                            machineNo.setInDate(jsonObject1.optString("inDate"));
                            machineNo.setPsamNo(jsonObject1.optString("psamNo"));
                            machineNo.setFrozenAmt(jsonObject1.optString("frozenAmt"));
                            machineNo.setMacType(jsonObject1.optString("macType"));
                            TraPosUnusedFragment.this.machineList.add(machineNo);
                        }
                        adapter.notifyDataSetChanged();
                        // On page 1, an empty reply shows both the empty view and this toast.
                        if (jsonArray.length() == 0) {
                            com.veltavex.tools.utils.ToastUtils.show(activity, "没有更多了");
                        }
                    } else {
                        com.veltavex.tools.utils.ToastUtils.show(activity, rtMsrg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int i, Response<String> response) {

        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        loadMachines(page);
        // endRefreshing is called right after the request is queued, so the spinner closes without
        // waiting for the reply.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Each load-more asks for the next page using the current filters; the spinner again
        // closes at once.
        page++;
        loadMachines(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if this fragment is attached to any other activity.
        activity = (TraPosFvRepertoryListActivity) context;
    }
}
