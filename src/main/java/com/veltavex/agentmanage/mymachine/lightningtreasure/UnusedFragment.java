/*
 * Lists one page after another of machines fetched for the current agent and filters, with
 * pull-to-refresh and load-more, and fetches tag totals that a label dialog shows. The host
 * activity is captured in onAttach. onCreateView inflates and binds the layout once and sets up
 * the list. It then requests page 1. A sticky agent-id event stores the id and triggers the tag
 * request. A search screen's result replaces the filters and reloads from page 1. Both requests
 * share one callback that branches on the request code: 1 fills the machine list, 2 fills the
 * label data kept for the dialog.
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

import app.adapter.MachineNoAdapter2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.machineallot.MachineListSearchActivity;
import com.veltavex.agentmanage.mymachine.MyMachineActivity;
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

public class UnusedFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;

    @BindView(R.id.ll_label)
    LinearLayout ll_label;
    @BindView(R.id.unused_number)
    TextView unusednumber;
    @BindView(R.id.tv_countManageByJHZJ)
    TextView tvCountManageByJHZJ;
    @BindView(R.id.tv_countManageByYXZJ)
    TextView tvCountManageByYXZJ;
    @BindView(R.id.tv_KLJFB)
    TextView tv_KLJFB;
    @BindView(R.id.tv_HDJ)
    TextView tv_HDJ;
    @BindView(R.id.ll_JHZJ)
    LinearLayout llJHZJ;
    @BindView(R.id.ll_HDJ)
    LinearLayout llHDJ;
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
     * Cached so that a repeat onCreateView returns the same view without binding, registering or
     * loading again.
     */
    private View rootView;
    private MachineNoAdapter2 machineAdapter;
    private List<MachineNo> machineList;
    /**
     * Current page number; the response handler reads this field, not the parameter of
     * loadMachineList, to decide whether to clear the list.
     */
    private int page = 1;
    private String serialNo;
    private String applyDateBegin;
    private String applyDateEnd;
    private String agentName;
    private String tag;
    /**
     * Starts empty, so any request sent before an agent-id event arrives carries an empty agentid.
     */
    private String agentId = "";
    private String yearType;
    private String versionType;
    private String machineType;
    /**
     * Assigned in onAttach, which runs before onCreateView, so initView and the callbacks can use
     * it as a context.
     */
    KaoLaRepertoryListActivity activity;
    /**
     * Filled from the tag response and handed to the label dialog; it stays empty until that
     * response arrives.
     */
    private List<LabelData> labelList;
    private String tag2019;
    private String tag2020;
    private String machineYxzj;
    private String countMachine;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All setup is inside this check, so it runs at most once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_unused, container, false);
            ButterKnife.bind(this, rootView);
            initView();
            // initView registers for events before this call, so a sticky agent id that was
            // already posted can set agentId before the first list request.
            loadMachineList(page);
        }
        return rootView;
    }

    private void initView() {
        labelList=new ArrayList<>();
        // Registration is paired with the unregister in onDestroy; being sticky, the subscriber
        // also gets the most recent String event posted before it registered.
        EventBus.getDefault().register(this);
        String s = (String) SharedPrefs.getPref(activity, SharedPrefs.agentGradeKey, "-1");
        machineList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(activity, true));
        machineAdapter = new MachineNoAdapter2(activity, machineList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(machineAdapter);
    }

    /**
     * Each delivered agent id replaces agentId and reloads only the tags; the machine list keeps
     * whatever page was last fetched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receivedMessage(String agentid) {
        agentId = agentid;
        Log.e("1-un--", agentId);
        loadTags();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the search screen's result code are used; the extras replace all
        // filters, and a missing extra becomes null.
        if (resultCode == MachineListSearchActivity.resultCode) {
            serialNo = data.getStringExtra("sn");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            agentName = data.getStringExtra("agentName");
            tag = data.getStringExtra("tag");
            yearType = data.getStringExtra("yeartype");
            versionType = data.getStringExtra("versiontype");
            machineType = data.getStringExtra("machinetype");
            // Resetting to page 1 makes the response handler clear the old rows and recheck the
            // empty state before appending.
            page = 1;
            loadMachineList(page);
        }
    }

    /**
     * Sends the current filters with a fixed page size of ten; the page argument picks which page
     * is requested.
     */
    private void loadMachineList(int page) {
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/koma/machinemanage/getMachineManageListByPage", RequestMethod.POST);
        // The same serial number is sent as both the begin and end bound.
        request.add("serialbegin", serialNo);
        request.add("serialend", serialNo);
        request.add("begindate", applyDateBegin);
        request.add("enddate", applyDateEnd);
        request.add("agentname", agentName);
        request.add("rows", "10");
        request.add("page", page);
        request.add("type", "");
        request.add("macstatus", "N");
        request.add("agentid", agentId);
        request.add("tag", tag);
        request.add("yeartype", yearType);
        request.add("versiontype", versionType);
        request.add("machinetype", machineType);
        // Request code 1 routes the response to the machine-list branch of responseListener.
        request(1, request, responseListener, true, true);
    }

    /**
     * Request code 2 routes the response to the tag branch; only the agent id and a fixed machine
     * status are sent.
     */
    private void loadTags() {
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/koma/machineTag/getMachineTagListByPage", RequestMethod.POST);
        request.add("machinestatus", "YS");
        request.add("agentid", agentId);
        request(2, request, responseListener, true, true);
    }

    // what 1: machine list page, what 2: tag list
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {

            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String totalRecord = jsonObject.optString("totalRecord");
                        // The total count is shown before rtState is checked, so an error response
                        // still updates it, blank if totalRecord is absent.
                        unusednumber.setText(totalRecord);
                        String rtData = jsonObject.optString("rtData");
                        JSONObject rd = jsonObject.optJSONObject("rtData");
                        // rtState -1 triggers a login attempt, 0 means data is present, and any
                        // other value shows the server's rtMsrg text.
                        if (rtState == -1) {
                            MyMachineActivity myMachineActivity = new MyMachineActivity();
                            myMachineActivity.autoLogin(activity);
                        } else if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // Only page 1 clears the list and toggles the empty view; later pages
                            // append. For example, page 1 with an empty listData hides the list
                            // and shows linearEmpty, while page 3 with an empty listData leaves
                            // both as they are.
                            if (page == 1) {
                                machineList.clear();
                                if (jsonArray.length() == 0) {
                                    rlRefresh.setVisibility(View.GONE);
                                    linearEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    rlRefresh.setVisibility(View.VISIBLE);
                                }
                            }
                            // Missing keys in a row become empty strings, because optString is
                            // used for every field.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                MachineNo machineNo = new MachineNo();
                                machineNo.setAgentName(jsonObject1.optString("agentName"));
                                machineNo.setInDate(jsonObject1.optString("inDate"));
                                machineNo.setDeliveryName(jsonObject1.optString("deliveryName"));
                                machineNo.setMacStatus(jsonObject1.optString("macStatus"));
                                machineNo.setDeviceNo(jsonObject1.optString("deviceNo"));
                                machineNo.setSaleType(jsonObject1.optString("saleType"));
                                machineNo.setTagsName(jsonObject1.optString("tagsName"));
                                machineNo.setTypeDesc(jsonObject1.optString("typeDesc"));
                                machineNo.setAgentactiveAmt(jsonObject1.optString("agentactiveAmt"));
                                machineNo.setAgentBondAmt(jsonObject1.optString("agentBondAmt"));
                                machineList.add(machineNo);
                            }
                            machineAdapter.notifyDataSetChanged();
                            // An empty array shows a short toast on any page, including page 1
                            // after the empty view is shown.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(activity, "没有更多了");
                            }

                        } else {
                            ToastUtils.show(activity, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Stores the header totals and rebuilds labelList, which the unfold dialog reads
                // later.
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            MyMachineActivity myMachineActivity = new MyMachineActivity();
                            myMachineActivity.autoLogin(activity);
                        } else if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");
                            // Unlike the list branch, rtData is parsed strictly here, so a missing
                            // or non-object rtData throws JSONException and leaves the earlier
                            // totals and labels unchanged.
                            JSONObject rd = new JSONObject(rtData);
                            tag2019 = rd.optString("2019Tag");
                            tag2020 = rd.optString("2020Tag");
                            machineYxzj = rd.optString("machineYXZJ");
                            countMachine = rd.optString("countMachine");
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // The label list is rebuilt rather than appended, so a repeat agent-id
                            // event does not duplicate labels.
                            labelList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                LabelData leda = new LabelData();
                                leda.setAgentId(jsonObject1.optString("agentId"));
                                leda.setCountTag(jsonObject1.optString("countTag"));
                                leda.setTag(jsonObject1.optString("tag"));
                                leda.setTagName(jsonObject1.optString("tagName"));
                                // Every label starts unselected each time the tags are reloaded.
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
            // Only a failed list request with a page above 1 undoes the increment from load-more.
            // For example, a failed page 4 request sets page back to 3, while a failed page 1
            // request leaves it at 1.
            if (what == 1 && page > 1) {
                page--;
            }
        }
    };


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-to-refresh always restarts from page 1 with the current filters.
        page = 1;
        loadMachineList(page);
        // The refresh indicator is ended right after the request is queued, without waiting for
        // the response.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page number is advanced before the request is sent and is moved back only when the
        // request fails, not when a page comes back empty.
        page++;
        loadMachineList( page);
        rlRefresh.endLoadingMore();
        // Returning false is the value the refresh layout delegate uses to say it does not take
        // over the load-more state; endLoadingMore above has already closed the indicator.
        return false;
    }

    @OnClick(R.id.ll_unfold)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_unfold:
                // The dialog receives whatever tag totals and labels were last loaded; before a
                // tag response these are null and an empty list.
                MachineLabelDialog dialog=new MachineLabelDialog(activity,"0",tag2019,tag2020,machineYxzj,countMachine,labelList);
                dialog.showDialog();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the register in initView, so the bus stops delivering agent
        // ids to this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        activity = (KaoLaRepertoryListActivity) context;
    }


}
