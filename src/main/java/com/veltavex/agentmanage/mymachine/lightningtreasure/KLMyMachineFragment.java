/*
 * Shows a paged list of machines inside KaoLaTreMacActivity, filtered by serial range, apply-date
 * range, agent name and sale type chosen on MachineListSearchActivity. Pull-down refresh,
 * scroll-up load and a returned filter each set the shared page field and call loadPage. One
 * responseListener turns the JSON reply into MachineNo rows in machineList, and MachineAdapter
 * reads that list directly. Each successful page also passes the server's bound and unbound counts
 * to the host through CountsListener. The host must be both a KaoLaTreMacActivity and a
 * CountsListener, since onAttach casts it to each.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.veltavex.agentmanage.machineallot.MachineListSearchActivity;
import com.veltavex.agentmanage.mymachine.MyMachineActivity;
import com.veltavex.extend.entity.MachineNo;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KLMyMachineFragment extends BaseFragment {


    ListView listviewMerchant;

    RefreshLayout swipeContainer;

    LinearLayout linearEmpty;
    /**
     * The host activity, told the two counts after each successful page.
     */
    private CountsListener countsListener;
    private MachineAdapter adapter;
    private List<MachineNo> machineList;

    /**
     * responseListener reads this to decide between replacing and appending, and onFailed steps it
     * back.
     */
    private int page = 1;
    /**
     * Until a search result arrives, every filter except saleType stays null.
     */
    private String serialBegin;//起始序号
    private String serialEnd;//结束序号
    private String applyDateBegin;//申领开始时间
    private String applyDateEnd;//申领结束时间
    private String agentName;// 代理商名称
    private String saleType = "";// 销售类型
    KaoLaTreMacActivity activity;


    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding, listener setup and the first load happen only once. Later calls
        // return the cached rootView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_duigong, container, false);
            ButterKnife.bind(this, rootView);
            initAdapterAndListeners();
            setupRefreshLayout();
            loadPage( page);
        }
        return rootView;
    }

    /**
     * 当Fragment与Activity发生关联时调用
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Two casts of the same host. A host that is not both a CountsListener and a
        // KaoLaTreMacActivity throws ClassCastException here.
        countsListener = (CountsListener) getActivity();
        activity= (KaoLaTreMacActivity) context;
    }

    /**
     * The host implements this to receive the counts, which arrive as strings straight from the
     * server reply.
     */
    public interface CountsListener {
        void onCountsChanged(String bindingStr, String unboundStr);
    }


    private void initAdapterAndListeners() {
        // MachineAdapter reads machineList directly, so the list is created before setAdapter. It
        // is then changed in place and never replaced.
        machineList = new ArrayList<>();
        adapter = new MachineAdapter();
        listviewMerchant.setAdapter(adapter);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // Resetting to page 1 makes the reply replace the list. The spinner is turned off
                // right after the request goes out, not on reply.
                page = 1;
                loadPage( page);
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Advanced before the request. If the request fails, onFailed steps it back.
                page++;
                loadPage( page);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void setupRefreshLayout() {
        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    /**
     * 接收筛选条件并刷新列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen's result code is matched; requestCode is not checked. Every
        // filter, saleType included, is replaced by the returned extras, and an extra that is not
        // returned becomes null.
        if (resultCode == MachineListSearchActivity.resultCode) {
            serialBegin = data.getStringExtra("serialBegin");
            serialEnd = data.getStringExtra("serialEnd");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            agentName = data.getStringExtra("agentName");
            saleType = data.getStringExtra("saleType");
            page = 1;
            loadPage(page);
        }
    }

    /**
     * 分页获取机具列表
     */
    private void loadPage(int page) {
        // The page parameter hides the field, while responseListener reads the field. Ten rows per
        // page and the type ZJ are sent along with the filters.
        Request request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/koma/machinemanage/getMachineManageListByPage", RequestMethod.POST);
        request.add("serialbegin", serialBegin);
        request.add("serialend", serialEnd);
        request.add("applydatebegin", applyDateBegin);
        request.add("applydateend", applyDateEnd);
        request.add("agentname", agentName);
        request.add("rows", "10");
        request.add("page", page);
        request.add("type", "ZJ");
        request.add("saletype", saleType);
        request(1, request, responseListener, true, true);
    }

    /**
     *    listview 部分对应的适配器
     */
    private class MachineAdapter extends BaseAdapter {

        /**
         * The row count follows machineList. notifyDataSetChanged after each page makes the list
         * read it again.
         */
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
            // The position also serves as the id, so ids change whenever the list is reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when no recycled view is given. Its TextViews are cached in a
            // ViewHolder stored as the tag, and a recycled row reuses that holder.
            if (convertView == null) {
                convertView =LayoutInflater.from(getActivity()).inflate(R.layout.listitem_kaola_mymachine, null);
                holder = new ViewHolder();
                holder.agentNameText = (TextView) convertView.findViewById(R.id.text_MerName);
                holder.stateText = (TextView) convertView.findViewById(R.id.text_state);
                holder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                holder.machineNumText = (TextView) convertView.findViewById(R.id.text_machineNum);
                holder.hzText = (TextView) convertView.findViewById(R.id.tv_hz);

                LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.linear_phone);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.agentNameText.setText("所属账号: "+machineList.get(position).getAgentName());
            String macStatus=machineList.get(position).getMacStatus();
            // Only status N shows the unused label with color_333333. Any other status, empty
            // included, shows the used label with color_4775f7.
            if ("N".equals(macStatus)){
                holder.stateText.setText("未使用");
                holder.stateText.setTextColor(activity.getResources().getColor(R.color.color_333333));
            }else {
                holder.stateText.setText("已使用");
                holder.stateText.setTextColor(activity.getResources().getColor(R.color.color_4775f7));
            }
            holder.timeText.setText("入库时间: "+machineList.get(position).getInDate());
            holder.machineNumText.setText(machineList.get(position).getDeviceNo());

            String saleType=machineList.get(position).getSaleType();
            // The hz marker appears only for sale type ZS. A null, empty or other value hides it,
            // which also resets a recycled row that showed it before.
            if ((saleType!=null)&&(saleType.length()>0)){
                if ("ZS".equals(saleType)){
                    holder.hzText.setVisibility(View.VISIBLE);
                }else {
                    holder.hzText.setVisibility(View.GONE);
                }
            }else {
                holder.hzText.setVisibility(View.GONE);
            }

            return convertView;
        }

        class ViewHolder {
            TextView agentNameText;//所属账号
            TextView stateText;//状态
            TextView timeText;//入库时间
            TextView machineNumText;//机器号
            TextView hzText;//销售类型为 ZS 时显示

        }
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String responseStr = response.get();
            Logger.json(responseStr);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // optInt gives 0 when rtState is missing, so such a reply is taken down the
                    // success path.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String rtData = jsonObject.optString("rtData");
                    // rtState -1 passes the host activity to MyMachineActivity.autoLogin, and
                    // nothing else is done.
                    if (rtState==-1){
                        //为-1的时候交给 MyMachineActivity 处理
                        new MyMachineActivity().autoLogin(KLMyMachineFragment.this.getActivity());
                    }else {
                        //正常返回
                        if (rtState==0){
                            // rtData must parse as an object. Otherwise the JSONException skips
                            // the list update and the count callback.
                            JSONObject object=new JSONObject(rtData);
                            //已绑定
                            String binding=object.optString("binding");
                            //未绑定
                            String unbounded=object.optString("unbounded");

                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // Only the first page clears the list and chooses between the list and
                            // the empty view. Later pages append to what is already shown.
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
                                // getJSONObject throws for an element that is not an object, which
                                // ends this loop in the catch below.
                                JSONObject tmpObj = jsonArray.getJSONObject(i);
                                MachineNo machineMerchant = new MachineNo();
                                // isUsed is stored here, but the rows' used label is decided by
                                // macStatus.
                                machineMerchant.setIsUsed(tmpObj.optString("isUsed"));//是否使用
                                machineMerchant.setAgentName(tmpObj.optString("agentName"));//代理商名称
                                machineMerchant.setInDate(tmpObj.optString("inDate"));//入库时间
                                machineMerchant.setDeliveryName(tmpObj.optString("deliveryName"));//出货代理商名称
                                machineMerchant.setSeqId(tmpObj.optString("seqId"));//seq
                                machineMerchant.setSerial(tmpObj.optString("serial"));//编号序
                                machineMerchant.setPsamNo(tmpObj.optString("psamNo"));//psam卡号
                                machineMerchant.setMacStatus(tmpObj.optString("macStatus"));//机器状态
                                machineMerchant.setDeviceNo(tmpObj.optString("deviceNo"));//机器ID
                                machineMerchant.setSaleType(tmpObj.optString("saleType"));//销售类型
                                machineList.add(machineMerchant);
                            }
                            // The counts are reported on every successful page, even an empty
                            // later one, and only after all its rows are added.
                            countsListener.onCountsChanged(binding, unbounded);
                            adapter.notifyDataSetChanged();
                            // An empty array on any page, the first included, shows the "no more"
                            // toast.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(KLMyMachineFragment.this.getActivity(), "没有更多了");
                            }
                        }else{
                            // Any rtState other than 0 or -1 shows the server message.
                            ToastUtils.show(KLMyMachineFragment.this.getActivity(), rtMsrg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoes the load increment so the same page is asked for again; a failed load of page
            // 4 sets page back to 3. Page 1 is never stepped back.
            if (what == 1 && page > 1) {
                page--;
            }

        }
    };


}
