/*
 * Shows a paged list of machines, requesting ten rows at a time with type JJ, range filters from a
 * search screen, and a cateflag value received as a sticky EventBus String. loadPage reads the
 * shared page, filter and cateFlag fields. Refresh resets page to 1, load-more increments it, and
 * a search result replaces all filters and restarts at page 1. The response callback clears
 * machineList on page 1 and appends parsed rows. The inner adapter reads that same list to render
 * each row's account, terminal, SN, entry time and bound or unbound state.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.machineallot.lightningtreasure.LTMachineListSearchActivity;
import com.veltavex.extend.entity.MachineNo;
import com.veltavex.tools.nohttp.HttpCallback;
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

public class AccountMachineFragment extends BaseFragment {

    ListView listviewMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;

    /**
     * The view is cached so that repeated onCreateView calls return it without inflating, binding
     * or loading again.
     */
    private View rootView;
    private MachineAdapter adapter;
    private int page = 1;
    private List<MachineNo> machineList;
    private String serialBegin;
    private String serialEnd;
    private String applyDateBegin;
    private String applyDateEnd;
    private String snBegin;
    private String snEnd;
    /**
     * Empty until a sticky String event arrives; it is sent as cateflag on every request made
     * after that.
     */
    private String cateFlag = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This guard means initViews, including its EventBus registration, runs once per fragment
        // instance even if the view is requested again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_duigong, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
            setupRefreshLayout();
            loadPage(page);
        }
        return rootView;
    }

    private void initViews() {
        // Must exist before the adapter is attached, because every adapter method reads this list
        // directly.
        machineList = new ArrayList<>();

        adapter = new MachineAdapter();
        listviewMerchant.setAdapter(adapter);

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // setRefreshing(false) runs right after the request is queued, so the spinner does
                // not wait for the response.
                page = 1;
                loadPage(page);
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Incremented before loading so the request names the next page. For example,
                // after pages 1 and 2, the next load asks for page 3.
                page++;
                loadPage(page);
                swipeContainer.setLoading(false);
            }
        });

        // Registration happens before the first loadPage in onCreateView. A sticky String already
        // posted can therefore set cateFlag before that first request is sent.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receivedMessage(String cate) {
        Log.e("2-cateFlag--", cate);
        cateFlag = cate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration made in initViews.
        EventBus.getDefault().unregister(this);
    }

    private void setupRefreshLayout() {
        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode, not requestCode, is compared with the search screen's constant. All six
        // filters are replaced, and an extra missing from the result sets its filter to null.
        if (resultCode == LTMachineListSearchActivity.searchRequestCode) {
            serialBegin = data.getStringExtra("serialBegin");
            serialEnd = data.getStringExtra("serialEnd");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            snBegin = data.getStringExtra("snBegin");
            snEnd = data.getStringExtra("snEnd");
            page = 1;
            loadPage(page);

        }

    }

    /**
     * The parameter shadows the page field; callers pass the field, so the callback's page check
     * matches the requested page.
     */
    private void loadPage(int page) {
        Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/hfma/machinemanage/getMachineManageListByPage", RequestMethod.POST);
        request.add("type", "JJ");
        request.add("rows", "10");
        request.add("page", page);
        request.add("serialbegin", serialBegin);
        request.add("serialend", serialEnd);
        request.add("begindate", applyDateBegin);
        request.add("enddate", applyDateEnd);
        request.add("snbegin", snBegin);
        request.add("snend", snEnd);
        request.add("cateflag", cateFlag);
        request(1, request, callback, true, true);
    }

    private HttpCallback<String> callback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String jsonString = response.get();
            Logger.json(jsonString);
            // Only what 1 is handled, which matches the id that loadPage sends.
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        // autoLogin is reached through a newly constructed
                        // LightningTreMacActivity, with this fragment's host activity passed in.
                        LightningTreMacActivity activity = new LightningTreMacActivity();
                        activity.autoLogin(getActivity());
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // Page 1 replaces the list and picks the list or the empty view. Later
                        // pages only append and never change visibility.
                        if (page == 1) {
                            machineList.clear();
                            if (jsonArray.length() == 0) {
                                swipeContainer.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                swipeContainer.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getJSONObject throws for a non-object element. That jumps to the
                            // parse-failure toast, and rows added before it stay in machineList.
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            MachineNo deviceNo = new MachineNo();
                            deviceNo.setSerialNo(jsonObject1.optString("serialNo"));
                            deviceNo.setAgentName(jsonObject1.optString("agentName"));
                            deviceNo.setCreateDate(jsonObject1.optString("createDate"));
                            deviceNo.setSeqId(jsonObject1.optString("seqId"));
                            deviceNo.setMacStatus(jsonObject1.optString("macStatus"));
                            deviceNo.setSn(jsonObject1.optString("sn"));
                            machineList.add(deviceNo);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page shows a no-more toast, and page keeps its incremented
                        // value for the next load.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(getActivity(), "没有更多了");
                        }
                    } else {
                        ToastUtils.show(getActivity(), rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(getActivity(), "数据解析失败");
                }
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }


    };

    private class MachineAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the shared list live, so the row count follows whatever the callback has added
            // or cleared.
            return machineList.size();
        }

        @Override
        public Object getItem(int position) {
            return machineList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are inflated and their TextViews cached in a tagged ViewHolder only when no
            // recycled view is passed in; recycled rows reuse their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_myltmachine, null);
                holder = new ViewHolder();
                holder.merchantName = (TextView) convertView.findViewById(R.id.text_MerName);
                holder.state = (TextView) convertView.findViewById(R.id.text_state);
                holder.time = (TextView) convertView.findViewById(R.id.text_time);
                holder.machineNum = (TextView) convertView.findViewById(R.id.text_machineNum);
                holder.terminalNo = (TextView) convertView.findViewById(R.id.text_zhongDuanHao);
                LinearLayout phone = (LinearLayout) convertView.findViewById(R.id.linear_phone);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.merchantName.setText("所属账号: " + machineList.get(position).getAgentName());
            holder.terminalNo.setText("终端号: " + machineList.get(position).getSerialNo());
            // Only a status exactly equal to Y shows as bound; any other value shows unbound.
            if (machineList.get(position).getMacStatus().equals("Y")) {
                holder.state.setText("已绑定");
                holder.state.setTextColor(getResources().getColor(R.color.color_4775f7));
            } else {
                holder.state.setText("未绑定");
                holder.state.setTextColor(getResources().getColor(R.color.color_333333));
            }

            holder.time.setText("入库时间: " + machineList.get(position).getCreateDate());
            holder.machineNum.setText("SN号: " + machineList.get(position).getSn());
            return convertView;
        }

        class ViewHolder {

            TextView merchantName;
            TextView state;
            TextView time;
            TextView machineNum;
            TextView terminalNo;

        }
    }
}
