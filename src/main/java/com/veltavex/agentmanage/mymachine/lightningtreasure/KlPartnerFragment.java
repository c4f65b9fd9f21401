/*
 * Shows a paged list of machines fetched from the server, ten rows per request. Pull-to-refresh
 * reloads page 1 and load-more requests the next page. Search filters come back from the search
 * activity through onActivityResult, are kept in fields and sent with every later request. Each
 * request carries its page number as the callback's what. The shared requestListener clears the
 * list on a page-1 response and appends rows otherwise, switches between the list and the empty
 * view, and undoes the page increment when a later page fails. The adapter draws machineList, so
 * each change to it is followed by notifyDataSetChanged.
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

public class KlPartnerFragment extends BaseFragment {
    private View rootView;
    ListView listviewMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    private KlPartnerMachineAdapter adapter;
    private List<MachineNo> machineList;
    private String serialBegin;
    private String serialEnd;
    private String applyDateBegin;
    private String applyDateEnd;
    private String agentName;
    /**
     * 1-based number of the page last requested; onLoad raises it before sending, and onFailed
     * lowers it again when that same page fails.
     */
    private int page = 1;
    /**
     * Starts as an empty string and is replaced by the search result's saleType, which
     * getStringExtra returns as null when that extra is absent.
     */
    private String saleType = "";
    KaoLaTreMacActivity activity;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a KaoLaTreMacActivity or this cast throws ClassCastException; the
        // adapter uses this field to read colors.
        activity = (KaoLaTreMacActivity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives the fragment's view, so a recreated view gets the same tree back
        // without rebinding, re-adding listeners or reloading page 1.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_duigong, container, false);
            ButterKnife.bind(this, rootView);
            initList();
            setupSwipeContainer();
            loadPage(page);
        }
        return rootView;
    }

    private void initList() {
        machineList = new ArrayList<>();
        adapter = new KlPartnerMachineAdapter();
        // machineList is created first because the adapter reads its size as soon as it is
        // attached.
        listviewMerchant.setAdapter(adapter);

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
                // Advances before sending. For example, page 2 becomes 3 and page 3 is requested;
                // if that fails, onFailed moves back to 2 so the next load asks for 3 again.
                page++;
                loadPage(page);
                swipeContainer.setLoading(false);
            }
        });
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
        if (resultCode == MachineListSearchActivity.resultCode) {
            serialBegin = data.getStringExtra("serialBegin");
            serialEnd = data.getStringExtra("serialEnd");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            agentName = data.getStringExtra("agentName");
            saleType = data.getStringExtra("saleType");
            // Resetting to 1 makes the response clear the old rows, so results for the new filters
            // replace the list instead of extending it.
            page = 1;
            loadPage(page);
        }
    }

    /**
     * One listener serves every loadPage call. Each request is tagged with its page number as
     * what, and responses for a page later than the current one are ignored.
     */
    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what <= page) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt gives 0 when rtState is missing, so such a response counts as
                    // success; -1 starts auto-login and any other value shows rtMsrg.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");

                    if (rtState == -1) {
                        new MyMachineActivity().autoLogin(getActivity());
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        // If listData is missing, optString gives an empty string and this
                        // constructor throws JSONException, which is caught below and leaves the
                        // list unchanged.
                        JSONArray jsonArray = new JSONArray(listData);
                        // This reads the page the request was sent with, carried in what. The
                        // empty view appears only when page 1 itself is
                        // empty; an empty later page leaves the list visible.
                        if (what == 1) {
                            // Rows are cleared only for a page-1 response, so a refresh replaces
                            // the list while later pages append to it.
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
                            machineNo.setIsUsed(jsonObject1.optString("isUsed"));
                            machineNo.setAgentName(jsonObject1.optString("agentName"));
                            machineNo.setInDate(jsonObject1.optString("inDate"));
                            machineNo.setDeliveryName(jsonObject1.optString("deliveryName"));
                            machineNo.setSeqId(jsonObject1.optString("seqId"));
                            machineNo.setSerial(jsonObject1.optString("serial"));
                            machineNo.setPsamNo(jsonObject1.optString("psamNo"));
                            machineNo.setMacStatus(jsonObject1.optString("macStatus"));
                            machineNo.setDeviceNo(jsonObject1.optString("deviceNo"));
                            machineNo.setSaleType(jsonObject1.optString("saleType"));
                            machineList.add(machineNo);
                        }
                        adapter.notifyDataSetChanged();
                        // Any empty response, page 1 included, also shows the no-more toast.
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
            // Only a failed load-more of the current page steps back. Page 1 is never decremented,
            // and a failure for a page below the current one leaves page alone. Every failure
            // shows the load-failed toast.
            if (what > 1 && what == page) {
                page--;
            }
            ToastUtils.show(getActivity(), "加载失败");
        }
    };

    /*
     * 加载分页数据
     */
    private void loadPage(int page) {
        // Every request repeats the stored filters, so after a search each refresh and load-more
        // stays within them.
        Request request = NoHttp.createStringRequest("https://crm.payment-service.example/crmapi_v30/core/funcs/koma/machinemanage/getMachineManageListByPage", RequestMethod.POST);
        request.add("serialbegin", serialBegin);
        request.add("serialend", serialEnd);
        request.add("applydatebegin", applyDateBegin);
        request.add("applydateend", applyDateEnd);
        request.add("applydateend", applyDateEnd);
        request.add("agentname", agentName);
        // Ten rows per page.
        request.add("rows", "10");
        request.add("page", page);
        request.add("type", "JJ");
        request.add("saletype",saleType);
        // The page number goes in as the request's what, which requestListener uses to tell pages
        // apart; request comes from BaseFragment.
        request(page, request, requestListener, true, true);
    }

    private class KlPartnerMachineAdapter extends BaseAdapter {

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
            KlPartnerMachineViewHolder viewHolder;

            // Rows are recycled: a new row is inflated and its TextViews are cached in a holder
            // stored as the view's tag, and a reused row reads that holder back.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_kaola_mymachine, null);
                viewHolder = new KlPartnerMachineViewHolder();
                viewHolder.merchantName = (TextView) convertView.findViewById(R.id.text_MerName);
                viewHolder.status = (TextView) convertView.findViewById(R.id.text_state);
                viewHolder.time = (TextView) convertView.findViewById(R.id.text_time);
                viewHolder.machineNum = (TextView) convertView.findViewById(R.id.text_machineNum);
                viewHolder.saleTag = (TextView) convertView.findViewById(R.id.tv_hz);
                LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.linear_phone);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (KlPartnerMachineViewHolder) convertView.getTag();
            }

            viewHolder.merchantName.setText("所属账号 " + machineList.get(position).getAgentName());
            String macStatus = machineList.get(position).getMacStatus();
            // Only "N" shows the not-used label; any other value, including an empty status, shows
            // the used label in the other color.
            if ("N".equals(macStatus)) {
                viewHolder.status.setText("未使用");
                viewHolder.status.setTextColor(activity.getResources().getColor(R.color.color_333333));
            } else {
                viewHolder.status.setText("已使用");
                viewHolder.status.setTextColor(activity.getResources().getColor(R.color.color_4775f7));
            }

            viewHolder.time.setText("入库时间: " + machineList.get(position).getInDate());
            viewHolder.machineNum.setText(machineList.get(position).getDeviceNo());

            String saletype = machineList.get(position).getSaleType();
            // The tag is shown only for saleType "ZS"; null, empty and other values hide it. Each
            // branch sets visibility because a recycled row keeps the previous row's state.
            if (saletype != null && saletype.length() > 0) {
                if ("ZS".equals(saletype)) {
                    viewHolder.saleTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.saleTag.setVisibility(View.GONE);
                }
            } else {
                viewHolder.saleTag.setVisibility(View.GONE);
            }


            return convertView;
        }

        /*ViewHolder*/
        class KlPartnerMachineViewHolder {
            TextView merchantName;
            TextView status;
            TextView time;
            TextView machineNum;
            TextView saleTag;
        }
    }
}
