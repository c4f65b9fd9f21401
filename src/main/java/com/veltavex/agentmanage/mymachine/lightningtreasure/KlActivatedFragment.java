/*
 * Shows one page at a time of activated machines in a pull-to-refresh list, with server totals and
 * a label dialog. The first view creation binds views, builds the list and adapter, registers for
 * a sticky agent id event and loads page 1; the agent id event then triggers the label query. Both
 * queries go through BaseFragment.request with one shared callback that dispatches on the request
 * code (1 for machines, 2 for labels). Filters returned from another screen, pull-down and pull-up
 * all reset or advance pageNo and reload. The shared pageNo, filter strings and label counts are
 * the state those paths read and write.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.MachineNoAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.mymachine.MyMachineActivity;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.LabelData;
import com.veltavex.extend.entity.MachineNo;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.MachineLabelDialog;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.GridViewForScrollView;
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
 * <p>类说明:已激活机具
 */
public class KlActivatedFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * These view fields are package-private so the generated binder can assign them in bind and
     * null them on unbind.
     */
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.tv_unactivated)
    TextView tvUnactivated;
    @BindView(R.id.tv_bytes_used)
    TextView tvbytesused;
    @BindView(R.id.tv_countManageByJHZJ)
    TextView tvCountManageByJHZJ;
    @BindView(R.id.tv_countManageByYXZJ)
    TextView tvCountManageByYXZJ;
    @BindView(R.id.ll_JHZJ)
    LinearLayout llJHZJ;
    @BindView(R.id.ll_HDJ)
    LinearLayout llHDJ;
    @BindView(R.id.tv_KLJFB)
    TextView tv_KLJFB;
    @BindView(R.id.tv_HDJ)
    TextView tv_HDJ;
    @BindView(R.id.ll_label)
    LinearLayout ll_label;
    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.gridview_tag)
    GridViewForScrollView gridview_tag;
    @BindView(R.id.ll_unfold)
    LinearLayout llUnfold;
    @BindView(R.id.ll_label_list)
    LinearLayout ll_label_list;
    @BindView(R.id.iv_onoff_img)
    ImageView iv_onoff_img;

    /**
     * 1-based page sent to the server; the response handler also reads this field, not the
     * requested page, to decide between replacing and appending.
     */
    private int pageNo = 1;
    private View rootView;

    /**
     * Set in onAttach by casting the host, and used as the Context for prefs, adapter, toasts and
     * dialogs.
     */
    private KaoLaRepertoryListActivity activity;

    private List<MachineNo> machineList;
    private MachineNoAdapter adapter;

    /**
     * The filters stay null until the first filter result arrives, and are sent as they are;
     * agentId starts empty and is replaced by the sticky event.
     */
    private String serialNo, merchantNo, tag, agentId = "", yearType, versionType, machineType;
    /**
     * Filled by a successful label response and handed to the label dialog; they stay null until
     * then.
     */
    private String countMachine, count2019Tag, count2020Tag, countYXZJ;
    private String merchantName = "";
    private List<LabelData> labelList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is built once per fragment instance, so binding, EventBus registration and the
        // first load do not repeat when the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_klactivated, container, false);
            ButterKnife.bind(this, rootView);

            initView();

            loadMachines(pageNo);
        }
        return rootView;
    }


    private void initView() {
        labelList = new ArrayList<>();
        // Registration happens before the adapter is built and before the first machine load, so a
        // sticky agent id already on the bus can set agentId before either reads it.
        EventBus.getDefault().register(this);
        String agentGrade = (String) SharedPrefs.getPref(activity, SharedPrefs.agentGradeKey, "-1");

        machineList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(activity, true));

        adapter = new MachineNoAdapter(activity, machineList, agentId);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

    }


    /**
     * Sticky means the last posted String is delivered on registration as well as on later posts;
     * each delivery replaces agentId and reloads the labels, not the machine list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receivedMessage(String agentid) {
        agentId = agentid;
        Log.e("1-kl--", agentId);
        loadLabels();
    }


    //带回选择项
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result code of 1 carries new filters; any other code keeps the current ones and
        // does not reload.
        if (resultCode == 1) {
            serialNo = data.getStringExtra("sn");
            merchantNo = data.getStringExtra("merchantno");
            merchantName = data.getStringExtra("merchantname");
            tag = data.getStringExtra("tag");
            yearType = data.getStringExtra("yeartype");
            versionType = data.getStringExtra("versiontype");
            machineType = data.getStringExtra("machinetype");

            // Back to page 1, so the response clears the list instead of appending to it.
            pageNo = 1;
            loadMachines(pageNo);

        }
    }

    /**
     * 大部分查询
     */
    private void loadMachines(int page) {

        // serialbegin and serialend get the same value, so the serial filter matches one serial
        // number. With rows fixed at 10, page 3 asks for items 21 to 30.
        Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/koma/machinemanage/getMachineManageListByPage", RequestMethod.POST);
        request.add("serialbegin", serialNo );
        request.add("serialend", serialNo);
        request.add("userno", merchantNo);
        request.add("rows", "10");
        request.add("page", page);
        request.add("type", "");
        request.add("macstatus", "Y");
        request.add("agentid", agentId);
        request.add("merchantname", merchantName);
        request.add("yeartype", yearType);
        request.add("versiontype", versionType);
        request.add("machinetype", machineType);
        request.add("tag", tag);

        // Request code 1 routes the response to the machine-list branch of httpCallback.
        request(1, request, httpCallback, true, true);
    }

    /*查询标签*/
    private void loadLabels() {
        Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/koma/machineTag/getMachineTagListByPage", RequestMethod.POST);
        request.add("agentid", agentId);
        request.add("machinestatus", "SY");
        // Request code 2 routes the response to the label branch.
        request(2, request, httpCallback, true, true);
    }


    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            Logger.json(json);

            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String rtData = jsonObject.optString("rtData");
                        String listData = jsonObject.optString("listData");

                        // rtState 0 is the data path; 1 shows the server message; -1 calls
                        // autoLogin; any other value is ignored. rtData and listData arrive as
                        // strings and are parsed again here.
                        if (rtState == 0) {
                            JSONObject rd1 = new JSONObject(rtData);
                            String rd1countMachinesByJH = rd1.optString("countMachinesByJH");
                            String rd1countMachinesBySY = rd1.optString("countMachinesBySY");
                            tvbytesused.setText(rd1countMachinesBySY);
                            tvUnactivated.setText("有效激活：" + rd1countMachinesByJH);
                            JSONArray jsonArray = new JSONArray(listData);
                            // Only a first-page response clears the list and chooses between the
                            // list and the empty layout; later pages only append.
                            if (pageNo == 1) {
                                machineList.clear();
                                if (jsonArray.length() == 0) {
                                    rlRefresh.setVisibility(View.GONE);
                                    linearEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    rlRefresh.setVisibility(View.VISIBLE);
                                    linearEmpty.setVisibility(View.GONE);
                                }
                            }
                            // Each array object becomes one MachineNo; optString gives an empty
                            // string for a missing key, so absent fields never throw. A page 2
                            // response with 10 objects grows a 10-item list to 20.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject data = jsonArray.getJSONObject(i);
                                MachineNo machineNo = new MachineNo();
                                machineNo.setAgentName(data.optString("agentName"));
                                machineNo.setInDate(data.optString("inDate"));
                                machineNo.setDeliveryName(data.optString("deliveryName"));
                                machineNo.setMacStatus(data.optString("macStatus"));
                                machineNo.setDeviceNo(data.optString("deviceNo"));
                                machineNo.setSaleType(data.optString("saleType"));
                                machineNo.setMemberNo(data.optString("memberNo"));
                                machineNo.setActivationTime(data.optString("activationTime"));
                                machineNo.setActiveStatus(data.optString("activeStatus"));
                                machineNo.setMerchantName(data.optString("merchantName"));
                                machineNo.setTagsName(data.optString("tagsName"));
                                machineNo.setTypeDesc(data.optString("typeDesc"));
                                machineNo.setAgentactiveAmt(data.optString("agentactiveAmt"));
                                machineNo.setAgentBondAmt(data.optString("agentBondAmt"));

                                machineList.add(machineNo);
                            }
                            // Any empty page shows this toast, including an empty first page that
                            // has also switched to the empty layout.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(activity, "没有更多了");
                            }
                            // A full refresh after each response, because a first page may also
                            // have cleared the list.
                            adapter.notifyDataSetChanged();
                        } else if (rtState == 1) {
                            ToastUtils.show(activity, rtMsrg);
                        } else if (rtState == -1) {
                            SProfitDetailListActivity sProfitDetailListActivity = new SProfitDetailListActivity();
                            sProfitDetailListActivity.autoLogin(activity);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");

                        //机具总数值，2019最新，2020最新，已激活 的数值
                        String rtData = jsonObject.optString("rtData");
                        String listData = jsonObject.optString("listData");

                        // Same rtState meanings as the machine branch, except -1 calls autoLogin
                        // through a new MyMachineActivity instance.
                        if (rtState == -1) {
                            MyMachineActivity myMachineActivity = new MyMachineActivity();
                            myMachineActivity.autoLogin(activity);
                        } else if (rtState == 0) {
                            JSONObject rd1 = new JSONObject(rtData);
                            count2019Tag = rd1.optString("2019Tag");
                            count2020Tag = rd1.optString("2020Tag");
                            countYXZJ = rd1.optString("machineYXZJ");
                            countMachine = rd1.optString("countMachine");

                            JSONArray jsonArray2 = new JSONArray(listData);
                            // Labels are replaced as a whole on each success, and every label
                            // starts unselected.
                            labelList.clear();
                            for (int i = 0; i < jsonArray2.length(); i++) {
                                JSONObject data2 = jsonArray2.getJSONObject(i);
                                LabelData leda = new LabelData();
                                leda.setAgentId(data2.optString("agentId"));
                                leda.setCountTag(data2.optString("countTag"));
                                leda.setTag(data2.optString("tag"));
                                leda.setTagName(data2.optString("tagName"));

                                leda.setIsclick(false);
                                labelList.add(leda);
                            }

                        } else if (rtState == 1) {
                            ToastUtils.show(activity, rtMsrg);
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


    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down returns to page 1 so the response replaces the list.
        pageNo = 1;
        loadMachines(pageNo);
        // The indicator ends as soon as the request is issued, so it does not wait for the
        // response.
        rlRefresh.endRefreshing();
    }

    /**
     * 上拉加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Each pull-up advances the page by one before loading, even when the last page came back
        // empty.
        pageNo++;
        loadMachines(pageNo);
        rlRefresh.endLoadingMore();
        // Returning false tells the layout this fragment ended load-more itself in the line above.
        return false;
    }


    @OnClick(R.id.ll_unfold)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_unfold:    //标签切换
                // The counts and labels come from the last label response; before one succeeds,
                // the counts are null and the list is empty.
                new MachineLabelDialog(activity, "1", count2019Tag, count2020Tag, countYXZJ, countMachine, labelList).showDialog();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a KaoLaRepertoryListActivity; any other host makes this cast throw.
        activity = (KaoLaRepertoryListActivity) context;

    }

    @Override
    public void onDestroy() {
        // The check is needed because registration happens only in initView, which never runs if
        // the view was never created.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
