/*
 * Lists activated machines page by page, with summary counts for used, deposit and non-deposit
 * machines. Nothing loads when the view is created. The first load comes from a sticky EventBus
 * KCData message, which supplies the agent id and machine type. A search result, pull-to-refresh
 * and load-more then reuse those values with the shared page field. The callback fills the
 * counters from rtData, and replaces or appends rows from listData depending on the page. The
 * fragment must be hosted by a DqRepertoryListActivity, and it unregisters from EventBus in
 * onDestroy.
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

/*
 * 激活机具
 */
public class DqActivatedFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * These fields are package-visible so the view binder in the same package can assign them and
     * clear them.
     */
    LinearLayout linearEmpty;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    TextView tvbytesused;
    TextView tv_frozenAmtNum;
    TextView tv_noFrozenAmtNum;
    private List<MachineNo> machineList;
    private View rootView;
    private int page = 1;
    private MachineNoAdapter4 adapter;
    /**
     * sn, merchantNo and frozenAmt stay null until a search result sets them, and loadData sends
     * them as they are.
     */
    private String merchantNo;
    private String merchantName = "";
    private String sn;
    private String frozenAmt;
    /**
     * agentId and macType are filled by receivedMessage. Until a KCData event arrives, they keep
     * these empty defaults.
     */
    private String agentId = "";
    private String macType = "";
    DqRepertoryListActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached root makes initView, and so the EventBus registration, run only once per
        // fragment instance, matching the single unregister in onDestroy.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dq_activated, container, false);
            ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    private void initView() {
        //注册Eventbus，接收消息
        EventBus.getDefault().register(this);

        machineList = new ArrayList<>();
        //设置代理
        rlRefresh.setDelegate(this);
        //设置刷新样式
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(activity, true));

        adapter = new MachineNoAdapter4(activity, machineList, agentId);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Because the subscription is sticky, the most recent KCData posted before registration is
     * delivered as soon as the fragment registers. ThreadMode.MAIN keeps the view updates in
     * loadData's callback on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receivedMessage(KCData s) {
        String agentid = s.getAgentId();
        String mactype  = s.getMactype();
        agentId = agentid;
        macType = mactype;
        // A new agent or machine type always restarts from page 1, so the callback replaces the
        // list.
        page = 1;
        loadData(page);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only resultCode 1 is handled. The search extras replace the current filters, and the
        // list reloads from page 1.
        if (resultCode == 1) {
            sn = intent.getStringExtra("sn");
            merchantNo = intent.getStringExtra("merchantno");
            merchantName = intent.getStringExtra("merchantname");
            frozenAmt = intent.getStringExtra("frozenamt");
            page = 1;
            loadData(page);

        }
    }

    private void loadData(int p) {


        Request request = NoHttp.createStringRequest("http://agent-api.example/crmapi_v30/core/funcs/crma/machineSerial/getMachineSerialList", RequestMethod.POST);
        // The same serial number is sent as both the start and the end of the range, so the search
        // matches a single serial.
        request.add("serialbegin", sn);
        request.add("serialend", sn);
        request.add("merchantno", merchantNo);
        request.add("rows", "10");
        request.add("page", p);
        request.add("agentid", agentId);
        request.add("custname", merchantName);
        request.add("frozenamt", frozenAmt);
        request.add("mactype", macType);
        // isuse is fixed at "1" on every request, while the other parameters come from the current
        // filters.
        request.add("isuse", "1");
        // Request id 1 is the value the callback checks for in both onSucceed and onFailed.
        request(1, request, callback, true, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh resets to page 1 so the callback clears and rebuilds the list.
        page = 1;
        loadData(page);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before the request is made. If the request fails, onFailed undoes
        // the increment.
        page++;
        loadData(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    private HttpCallback<String> callback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject object = new JSONObject(result);
                    int rtState = object.optInt("rtState");
                    String rtMsrg = object.optString("rtMsrg");
                    String rtData = object.optString("rtData");
                    String listData = object.optString("listData");

                    if (rtState == 0) {
                        // rtData must be a JSON object on success. If it is missing, optString
                        // yields an empty string and this constructor throws. The exception is
                        // caught below, and neither the counters nor the list change.
                        JSONObject object2 = new JSONObject(rtData);
                        String useNum = object2.optString("useNum");
                        String frozenAmtNum = object2.optString("frozenAmtNum");
                        String noFrozenAmtNum = object2.optString("noFrozenAmtNum");
                        // The three summary counts are refreshed on every successful page, not
                        // only on the first.
                        tvbytesused.setText(useNum);
                        tv_frozenAmtNum.setText("押金版: "+frozenAmtNum);
                        tv_noFrozenAmtNum.setText("非押金版: "+noFrozenAmtNum);

                        JSONArray jsonArray = new JSONArray(listData);

                        // Only page 1 clears the list and chooses between the list and the empty
                        // panel. Later pages append without changing visibility.
                        if (page == 1) {
                            machineList.clear();
                            if (jsonArray.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }

                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getJSONObject throws if an element is not an object. Rows added
                            // before that element stay in the list, but notifyDataSetChanged is
                            // skipped.
                            JSONObject object1 = jsonArray.getJSONObject(i);
                            MachineNo machineNo = new MachineNo();
                            machineNo.setCustName(object1.optString("custName"));
                            machineNo.setInDate(object1.optString("inDate"));
                            machineNo.setMerchantNo(object1.optString("merchantNo"));
                            machineNo.setActivateDate(object1.optString("activateDate"));
                            machineNo.setPsamNo(object1.optString("psamNo"));
                            machineNo.setFrozenAmt(object1.optString("frozenAmt"));
                            machineNo.setMacType(object1.optString("macType"));

                            machineList.add(machineNo);
                        }
                        // An empty array on any page shows the no-more-data toast. For page 1,
                        // this toast appears alongside the empty panel.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(activity, "没有更多了");
                        }
                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(activity, rtMsrg);
                    } else  if(rtState==-1){
                        // rtState -1 hands off to the auto-login call. rtState 1 only shows the
                        // server message.
                        new SProfitDetailListActivity().autoLogin(activity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed load-more rolls the page back so the next pull asks for the same page
            // again. For example, page 2 fails, page returns to 1, and the next load-more requests
            // 2.
            if (what == 1 && page > 1) {
                page--;
            }
        }
    };

    @Override
    public void onDestroy() {
        // This balances the registration made in initView. Without it, EventBus would keep
        // delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host is any other activity type. The adapter and the toasts rely
        // on this field being set before onCreateView.
        activity = (DqRepertoryListActivity) context;
    }
}
