/*
 * Shows a paged list of machines with their bound state. Pull-to-refresh reloads page 1, load-more
 * asks for the next page, and search filters returned through onActivityResult are applied. Every
 * request is sent with what 1, so requestListener handles all responses alike and chooses between
 * replacing and appending by reading the page field when the response arrives. Each successful
 * response also passes the bound and unbound counts to the host through BindStateListener. A
 * category flag arrives as a sticky String event on the default EventBus and is sent with every
 * request made after it.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

import android.content.Context;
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

public class LTMyMachineFragment extends BaseFragment {

    ListView listviewMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;

    private View rootView;
    private LTMyMachineAdapter adapter;
    private List<MachineNo> machineList;
    private String serialBegin;
    private String serialEnd;
    private String applyDateBegin;
    private String applyDateEnd;
    private String snBegin;
    private String snEnd;
    /**
     * 1-based page last requested; load-more raises it, and a failed request lowers it again while
     * it is above 1.
     */
    private int page = 1;
    /**
     * Sent as cateflag; stays an empty string until receivedMessage sets it.
     */
    private String cateFlag = "";


    /**
     * Gets the counts from every successful response.
     */
    private BindStateListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The value of getActivity() must implement BindStateListener, or the cast throws ClassCastException
        // when the fragment attaches.
        listener = (BindStateListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The rootView check makes initList run once per instance, so the fragment registers with
        // EventBus only once; registering the same subscriber twice throws.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_duigong, container, false);
            ButterKnife.bind(this, rootView);
            initList();
            setupSwipeContainer();
            //加载默认数据
            loadPage(page);
        }
        return rootView;
    }

    private void initList() {
        machineList = new ArrayList<>();
        adapter = new LTMyMachineAdapter();
        listviewMerchant.setAdapter(adapter);

        //加载默认数据
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadPage(page);
                // The spinner is cleared as soon as the request is queued, not when the response
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });

        //加载分页数据
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Advances before sending, e.g. page 1 becomes 2; if page 2 fails, onFailed puts
                // it back to 1.
                page++;
                loadPage(page);
                swipeContainer.setLoading(false);
            }
        });

        // Registration happens before onCreateView sends the first request; a sticky String
        // already posted is delivered here on the main thread, so cateFlag can be set before page
        // 1 loads.
        EventBus.getDefault().register(this);
    }

    /**
     * Receives every String posted on the default bus, not only category flags; a new value
     * affects only the next loadPage, because nothing reloads here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receivedMessage(String cateFlag) {
        Log.e("2-cateFlag--", cateFlag);
        this.cateFlag = cateFlag;
    }

    @Override
    public void onDestroy() {
        // Checked first because registration happens only when the view is built, so a fragment
        // destroyed without a view was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void setupSwipeContainer() {
        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matching results store the new filters and reset page to 1, so the response replaces the
        // rows already shown.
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

    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // Always true, since loadPage tags every request with 1; the page test below reads the
            // field as it stands when the response lands.
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        new LightningTreMacActivity().autoLogin(getActivity());
                    } else if (rtState == 0) {

                        String rtData = jsonObject.optString("rtData");
                        // If rtData is missing, optString gives an empty string and this throws
                        // JSONException, which is caught below, so neither the counts nor the list
                        // change.
                        JSONObject jsonOrtData = new JSONObject(rtData);
                        String binding = jsonOrtData.optString("binding");
                        String unbounded = jsonOrtData.optString("unbounded");

                        // The counts reach the host as strings straight from rtData, before the
                        // list is parsed.
                        listener.onBindStateChanged(binding, unbounded);

                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // For example, after a refresh page is 1 and the old rows are cleared;
                        // after load-more page is 2 or more and rows are appended.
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
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            MachineNo machineNo = new MachineNo();
                            machineNo.setSerialNo(jsonObject1.optString("serialNo"));
                            machineNo.setAgentName(jsonObject1.optString("agentName"));
                            machineNo.setCreateDate(jsonObject1.optString("createDate"));
                            machineNo.setSeqId(jsonObject1.optString("seqId"));
                            machineNo.setMacStatus(jsonObject1.optString("macStatus"));
                            machineNo.setSn(jsonObject1.optString("sn"));
                            machineList.add(machineNo);
                        }
                        adapter.notifyDataSetChanged();
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(getActivity(), "没有更多了");
                        }
                    } else {
                        ToastUtils.show(getActivity(), rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // what is always 1, so any failure while page is above 1 steps back. For example, a
            // failed load of page 3 leaves page at 2 and the next load-more asks for 3 again. No
            // message is shown here.
            if (what == 1 && page > 1) {
                page--;
            }
        }
    };

    /*
     * 加载分页数据
     */
    private void loadPage(int page) {
        Request request = NoHttp.createStringRequest("https://crm.payment-service.example/crmapi_v30/core/funcs/hfma/machinemanage/getMachineManageListByPage", RequestMethod.POST);
        request.add("type", "ZJ");
        request.add("rows", "10");
        request.add("page", page);
        request.add("serialbegin", serialBegin);
        request.add("serialend", serialEnd);
        request.add("begindate", applyDateBegin);
        request.add("enddate", applyDateEnd);
        request.add("snbegin", snBegin);
        request.add("snend", snEnd);
        request.add("cateflag", cateFlag);
        // Every request is tagged 1, whatever page it asks for.
        request(1, request, requestListener, true, true);
    }

    private class LTMyMachineAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return machineList.size();
        }

        @Override
        public Object getItem(int position) {
            return machineList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LTMyMachineViewHolder viewHolder;
            // New rows are inflated and their TextViews cached in a holder kept as the view's tag;
            // recycled rows read the holder back.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_myltmachine, null);
                viewHolder = new LTMyMachineViewHolder();
                viewHolder.merchantName = (TextView) convertView.findViewById(R.id.text_MerName);
                viewHolder.status = (TextView) convertView.findViewById(R.id.text_state);
                viewHolder.time = (TextView) convertView.findViewById(R.id.text_time);
                viewHolder.machineNum = (TextView) convertView.findViewById(R.id.text_machineNum);
                viewHolder.terminalNo = (TextView) convertView.findViewById(R.id.text_zhongDuanHao);
                LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.linear_phone);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (LTMyMachineViewHolder) convertView.getTag();
            }

            viewHolder.merchantName.setText("所属账号: " + machineList.get(position).getAgentName());
            viewHolder.terminalNo.setText("终端号: " + machineList.get(position).getSerialNo());
            // Only "Y" shows the bound label in the first color; any other status shows unbound.
            if (machineList.get(position).getMacStatus().equals("Y")) {
                viewHolder.status.setText("已绑定");
                viewHolder.status.setTextColor(getResources().getColor(R.color.color_4775f7));
            } else {
                viewHolder.status.setText("未绑定");
                viewHolder.status.setTextColor(getResources().getColor(R.color.color_333333));
            }

            viewHolder.time.setText("入库时间: " + machineList.get(position).getCreateDate());
            viewHolder.machineNum.setText("SN号: " + machineList.get(position).getSn());

            return convertView;
        }


        /*ViewHolder*/
        class LTMyMachineViewHolder {
            TextView merchantName;
            TextView status;
            TextView time;
            TextView machineNum;
            TextView terminalNo;
        }
    }

    /**
     * The host activity implements this and onAttach casts it; on each successful response it gets
     * the bound and unbound counts exactly as the server sent them.
     */
    public interface BindStateListener {
        void onBindStateChanged(String bindNum, String unBindNum);
    }
}
