/*
 * Shows a paged list of machines fetched with isuse set to "0", and lets the user refresh, load
 * more, filter through a search screen and open a machine's detail screen. onCreateView builds the
 * view once, binds it, wires the listeners and requests page 1. Pull-to-refresh, load-more and
 * search results all go through loadMachines, and responseCallback parses each response into the
 * shared machineList that MachineNoAdapter renders. A sticky EventBus String sets machineType,
 * which is sent with every request and passed to the detail screen. Each successful page also
 * reports two counts to the host activity through OnCountsListener.
 */
package com.veltavex.agentmanage.mymachine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.extend.entity.MachineNo;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoNetFragment extends BaseFragment {

    private MachineNoAdapter adapter;
    /**
     * Shared by the callback, which fills it, the adapter, which reads it, and the click listener,
     * which indexes it by row position; it is created in setupViews, so none of these may run
     * before onCreateView.
     */
    private List<MachineNo> machineList;
    LinearLayout linearEmpty;
    ListView listviewMerchant;
    RefreshLayout swipeContainer;
    private OnCountsListener countsListener;

    /**
     * Search filters, null until onActivityResult copies them from a search result; they persist
     * across refresh and paging, so every later page uses the last filters.
     */
    private String serialBegin, serialEnd, paramBegin, paramEnd, applyDateBegin, applyDateEnd, agentName;
    /**
     * Page last requested, starting at 1; refresh and search reset it to 1 and load-more
     * increments it, and the callback reads this field to decide whether to replace or append.
     */
    private int pageIndex = 1;
    /**
     * Cached so that a later onCreateView call returns the same views without binding again,
     * registering on EventBus again or reloading.
     */
    private View rootView;
    /**
     * Empty until a sticky String event arrives; it is sent as mactype with each request.
     */
    private String machineType = "";

    public NoNetFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // Views must be bound before setupViews attaches listeners to them and before
            // loadMachines, whose callback changes their visibility.
            rootView = inflater.inflate(R.layout.fragment_duigong, container, false);
            ButterKnife.bind(this, rootView);
            setupViews();
            configureSwipeContainer();
            loadMachines(pageIndex);
        }

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnCountsListener, otherwise this cast throws
        // ClassCastException when the fragment attaches.
        countsListener = (OnCountsListener) getActivity();

    }

    /**
     * Receives the counts from each successful page, with the response's noUseNum passed as
     * noBindNum and useNum as bindNum.
     */
    public interface OnCountsListener {
        public void updateCounts(String noBindNum, String bindNum);
    }


    private void setupViews() {
        machineList = new ArrayList<>();
        adapter = new MachineNoAdapter();
        listviewMerchant.setAdapter(adapter);
        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent machineDetailIntent = new Intent(getActivity(), MachineDetailActivity.class);
                // Passes the entry at the clicked row, which lines up with the adapter because
                // getItem indexes the same list; MachineNo must be Serializable or this cast
                // throws.
                machineDetailIntent.putExtra("machineNo", (Serializable) machineList.get(position));
                machineDetailIntent.putExtra("mactype", machineType);
                startActivity(machineDetailIntent);
            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page so the response replaces the list; the spinner is
                // hidden right after the request is queued, not when the response arrives.
                pageIndex = 1;
                loadMachines(pageIndex);
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Advances before requesting: after pages 1 and 2 are shown, a load asks for
                // page=3 with rows=10 and the result is appended.
                pageIndex++;
                loadMachines(pageIndex);
                swipeContainer.setLoading(false);
            }
        });
        // Registering here delivers any sticky String already posted, which sets machineType
        // before the first loadMachines call in onCreateView.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receivedMessage(String type) {
        Log.e("2-type--", type);
        this.machineType = type;
    }

    @Override
    public void onDestroy() {
        // Paired with the single register call made when rootView is first built, so the
        // subscription lasts the fragment's lifetime.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    //设置SwipeRefreshLayout下拉刷新圆圈颜色
    private void configureSwipeContainer() {
        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is compared, not requestCode; on a match data must be non-null because
        // each extra is read without a check, and a missing extra sets that filter back to null.
        if (resultCode == MyMachineSearchActivity.searchResultCode) {
            serialBegin = data.getStringExtra("serialBegin");
            serialEnd = data.getStringExtra("serialEnd");
            paramBegin = data.getStringExtra("paramBegin");
            paramEnd = data.getStringExtra("paramEnd");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            agentName = data.getStringExtra("agentName");
            // A new filter starts again from page 1 so the old list is replaced.
            pageIndex = 1;
            loadMachines(pageIndex);
        }
    }

    /*
    获取我的设备列表的数据
     */
    private void loadMachines(int pageIndex) {
        // The pageIndex parameter shadows the field, and the callback reads the field, which every
        // caller sets to the value passed here; each call asks for ten rows with the current
        // filters and machineType, and with isuse fixed to "0".
        Request<String> request = NoHttp.createStringRequest("http://agent-api.example/crmapi_v30/core/funcs/crma/machineSerial/getMachineSerialList", RequestMethod.POST);
        request.add("serialbegin", serialBegin);
        request.add("serialend", serialEnd);
        request.add("parambegin", paramBegin);
        request.add("paramend", paramEnd);
        request.add("applydatebegin", applyDateBegin);
        request.add("applydateend", applyDateEnd);
        request.add("agentname", agentName);
        request.add("rows", "10");
        request.add("page", pageIndex);
        request.add("mactype", machineType);
        request.add("isuse", "0");
        // Request id 1 is the only what value the callback handles.
        request(1, request, responseCallback, true, true);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                if (what == 1) {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt yields 0 when rtState is missing, so that response takes the success
                    // branch; -1 triggers autoLogin with the host activity, and any other value
                    // shows rtMsrg.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String rtData = jsonObject.optString("rtData");
                    if (rtState == -1) {
                        new MyMachineActivity().autoLogin(getActivity());
                    } else if (rtState == 0) {
                        // rtData holds the counts while listData sits at the top level; if either
                        // is absent, optString gives "" and the JSON constructor throws, so the
                        // catch skips the whole update.
                        JSONObject dataObject = new JSONObject(rtData);
                        String noUseNum = dataObject.optString("noUseNum");
                        String useNum = dataObject.optString("useNum");
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // Page 1 replaces the list and chooses between the list and the empty
                        // layout; later pages only append, so an empty later page leaves the
                        // current rows visible.
                        if (pageIndex == 1) {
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
                            JSONObject infoObject = jsonArray.getJSONObject(i);
                            MachineNo machineNo = new MachineNo();
                            // Keys absent from an item become empty strings through optString.
                            machineNo.setIsUsed(infoObject.optString("isUsed"));
                            machineNo.setAgentName(infoObject.optString("agentName"));
                            machineNo.setInDate(infoObject.optString("inDate"));
                            machineNo.setDeliveryName(infoObject.optString("deliveryName"));
                            machineNo.setSeqId(infoObject.optString("seqId"));
                            machineNo.setSerial(infoObject.optString("serial"));
                            machineNo.setPsamNo(infoObject.optString("psamNo"));
                            machineList.add(machineNo);

                        }
                        // The counts go to the host even when the page is empty.
                        countsListener.updateCounts(noUseNum, useNum);
                        adapter.notifyDataSetChanged();
                        // Any empty page, first or later, also shows the no-more toast.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(getActivity(), "没有更多了");
                        }
                    } else {
                        ToastUtils.show(getActivity(), rtMsrg);
                    }
                }
            } catch (JSONException e) {
                // Parse errors are only logged, and the list, counts and visibility keep their
                // previous state.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };


    /**
     * Listview 的数据适配器
     */
    private class MachineNoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads machineList directly, so new rows appear only after the notifyDataSetChanged
            // that follows each parse.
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

            ViewHolder holder;
            // Inflates a row and caches its four TextViews only when there is no view to reuse;
            // recycled rows take the holder stored in their tag.
            if (convertView == null) {

                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_mymachine, null);
                holder = new ViewHolder();

                holder.nameText = (TextView) convertView.findViewById(R.id.text_MerName);
                holder.stateText = (TextView) convertView.findViewById(R.id.text_state);
                holder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                holder.numberText = (TextView) convertView.findViewById(R.id.text_machineNum);
                LinearLayout lineatTel = (LinearLayout) convertView.findViewById(R.id.linear_phone);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Sets every bound TextView on each call so a recycled row shows nothing from its
            // previous position.
            holder.nameText.setText("所属账号: " + machineList.get(position).getAgentName());  //名字
            holder.stateText.setText(machineList.get(position).getIsUsed());
            holder.timeText.setText("入库时间: " + machineList.get(position).getInDate());
            holder.numberText.setText(machineList.get(position).getPsamNo());

            return convertView;
        }


        class ViewHolder {
            TextView nameText; //所属账号
            TextView stateText; //状态
            TextView timeText; //时间
            TextView numberText; //机器编号
        }
    }



}
