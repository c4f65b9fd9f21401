/*
 * Lists in-use machines of one device type in a paged ListView. onCreateView inflates and binds
 * the layout once, wires the item, refresh and load-more listeners, registers with EventBus, and
 * loads page 1. loadPage sends the search criteria, page number and mactype, and uses the page
 * number as the request id. responseCallback clears machineList when that id is 1 and appends
 * otherwise, so pageIndex, machineList and the adapter share one paging state. Search results from
 * MyMachineSearchActivity replace the criteria and restart from page 1, and a String event sets
 * mactype.
 */
package com.veltavex.agentmanage.mymachine;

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
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在网设备：Fragment
 */
public class InNetFragment extends BaseFragment {

    ListView listviewMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    /**
     * Kept across onCreateView calls so the layout is inflated, bound and loaded only the first
     * time; later calls return this same view.
     */
    private View rootView;

    private List<MachineNo> machineList;
    /**
     * All null until a search result arrives, and sent as request parameters either way.
     */
    private String serialBegin, serialEnd, paramBegin, paramEnd, applyDateBegin, applyDateEnd, agentName;  //在网设备搜索条件信息
    private MachineAdapter machineAdapter;
    /**
     * The page requested most recently: raised by load-more, reset to 1 by refresh and search, and
     * lowered by onFailed.
     */
    private int pageIndex = 1;//当前页号
    /**
     * Starts empty and is replaced by the String event. It is sent with every request and passed
     * to the detail screen.
     */
    private String mactype="";//设备类型
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_duigong, container, false);
            ButterKnife.bind(this, rootView);
            setupListeners();
            setupSwipeRefresh();
            // Called after setupListeners so machineList and the adapter exist and the EventBus
            // registration has already been made.
            loadPage(pageIndex);
        }
        return rootView;
    }

    /**
     * 设置各种监听事件
     */
    private void setupListeners() {
        machineList = new ArrayList<>();

        //设置适配器
        machineAdapter = new MachineAdapter();
        listviewMerchant.setAdapter(machineAdapter);

        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MachineDetailActivity.class);
                //传递数据
                intent.putExtra("machineNo", (Serializable) machineList.get(position));
                intent.putExtra("mactype", mactype);
                startActivity(intent);
            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadPage(pageIndex);
                // Ends the spinner right after loadPage is called, not when the response arrives.
                swipeContainer.setRefreshing(false);
            }
        });

        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Advances before the request so the response id matches pageIndex; onFailed
                // undoes this if that page fails.
                pageIndex++;
                loadPage(pageIndex);
                swipeContainer.setLoading(false);
            }
        });

        // Registration comes before the first loadPage in onCreateView, so a String posted earlier
        // as sticky can reach receivedMessage and set mactype for the first request.
        EventBus.getDefault().register(this);
    }
    /**
     * 接收消息
     */
    @Subscribe(sticky = true, threadMode  = ThreadMode.MAIN)
    public void receivedMessage(String type){

        Log.e("1-type--",type);
        // Any String posted on the bus, sticky or not, overwrites mactype. The next loadPage uses
        // the new value, but rows already loaded are not reloaded.
        mactype = type;
    }

    /**
     * 设置下拉刷新
     */
    private void setupSwipeRefresh() {
        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //搜索返回
        if (resultCode == MyMachineSearchActivity.searchResultCode) {
            serialBegin = data.getStringExtra("serialBegin");
            serialEnd = data.getStringExtra("serialEnd");
            paramBegin = data.getStringExtra("paramBegin");
            paramEnd = data.getStringExtra("paramEnd");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            agentName = data.getStringExtra("agentName");
            // New criteria restart paging, so the page-1 response clears the old rows.
            pageIndex = 1;
            loadPage(pageIndex);
        }
    }

    private void loadPage(int pIndex) {
        Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/crma/machineSerial/getMachineSerialList", RequestMethod.POST);
        request.add("serialbegin", serialBegin);
        request.add("serialend", serialEnd);
        request.add("parambegin", paramBegin);
        request.add("paramend", paramEnd);
        request.add("applydatebegin", applyDateBegin);
        request.add("applydateend", applyDateEnd);
        request.add("agentname", agentName);
        request.add("rows", "10");//每页显示的记录条数
        request.add("page", pIndex);
        request.add("mactype", mactype);
        request.add("isuse", "1");//是否使用

        // The page number doubles as the request id what, which responseCallback and onFailed use
        // to tell pages apart.
        request(pIndex, request, responseCallback, true, true);

    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // The request id is the page number; pages beyond the current one are ignored.
            if (what <= pageIndex) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");//状态
                    String rtMsrg = jsonObject.optString("rtMsrg");//提示信息
                    if (rtState == -1) {
                        new MyMachineActivity().autoLogin(getActivity());
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");//列表数据

                        JSONArray jsonArray = new JSONArray(listData);
                        // Example: with pages 1 to 3 loaded, a refresh sets pageIndex to 1. The
                        // page-1 response clears and refills the list, while a late page-3
                        // response has what 3 > 1 and is dropped above.
                        if (what == 1) {
                            machineList.clear();
                            // The empty placeholder is toggled only on page 1, so an empty later
                            // page keeps the existing rows visible.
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
                            machineNo.setIsUsed(jsonObject1.optString("isUsed"));
                            machineNo.setAgentName(jsonObject1.optString("agentName"));//所属代理
                            machineNo.setInDate(jsonObject1.optString("inDate"));//入库时间
                            machineNo.setDeliveryName(jsonObject1.optString("deliveryName"));
                            machineNo.setSeqId(jsonObject1.optString("seqId"));
                            machineNo.setSerial(jsonObject1.optString("serial"));//串号
                            machineNo.setPsamNo(jsonObject1.optString("psamNo"));
                            machineList.add(machineNo);
                        }
                        machineAdapter.notifyDataSetChanged();

                        // An empty page only shows this toast. pageIndex is not lowered, so a
                        // further load-more asks for the following page.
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
            // Only the newest page is rolled back: if page 3 fails while pageIndex is 3, pageIndex
            // returns to 2 and the next load-more asks for page 3 again. Page 1 is never rolled
            // back.
            if (what == pageIndex && pageIndex > 1) {
                pageIndex--;
            }
        }
    };

    /**
     * Reads machineList directly, so it must be notified after every change to that list.
     */
    private class MachineAdapter extends BaseAdapter {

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
            ViewHolder viewHolder;
            // Rows are inflated once and their text views cached in a ViewHolder tag, so recycled
            // rows skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_mymachine, null);
                viewHolder = new ViewHolder();
                viewHolder.merchantName = (TextView) convertView.findViewById(R.id.text_MerName);
                viewHolder.stateText = (TextView) convertView.findViewById(R.id.text_state);
                viewHolder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                viewHolder.machineNumText = (TextView) convertView.findViewById(R.id.text_machineNum);
                LinearLayout linearPhone = (LinearLayout) convertView.findViewById(R.id.linear_phone);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Each row shows the agent name, use state, stock-in date and PSAM number of the
            // machine at this position.
            viewHolder.merchantName.setText(("所属账号 ") + machineList.get(position).getAgentName());
            viewHolder.stateText.setText(machineList.get(position).getIsUsed());
            viewHolder.timeText.setText("入库时间: " + machineList.get(position).getInDate());
            viewHolder.machineNumText.setText(machineList.get(position).getPsamNo());
            return convertView;
        }

        class ViewHolder {
            TextView merchantName, stateText, timeText, machineNumText;
        }
    }
}
