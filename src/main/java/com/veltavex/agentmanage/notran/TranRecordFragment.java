/*
 * Shows a paged list of card transactions for one merchant, which is passed in as the
 * "noTranMerchant" argument. On first view creation it binds the views, wires pull-to-refresh
 * (reload page 1) and load-more (next page), and requests page 1. Each request posts the page
 * number, a page size of ten, the merchant number and an optional date range, and the shared
 * callback parses the JSON reply into acquiringList and notifies the adapter. A date range
 * returned through onActivityResult replaces beginDate and endDate and restarts from page 1. The
 * callback reads the pageIndex field to decide whether to clear the list and toggle the empty
 * view.
 */
package com.veltavex.agentmanage.notran;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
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
import com.veltavex.extend.entity.AcquiringData;
import com.veltavex.extend.entity.NoTranMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 无交易商户-交易记录 片段
 */
public class TranRecordFragment extends BaseFragment {
    /**
     * These three fields are assigned and cleared directly by TranRecordFragment$$ViewBinder, so a
     * rename must be made there as well.
     */
    ListView listviewProfit;            //交易记录列表
    RefreshLayout swipeContainer;       //下拉刷新布局容器
    LinearLayout linearEmpty;           //空无数据显示

    /**
     * Only read once, to take the merchant number that every request sends.
     */
    private NoTranMerchant noTranMerchant;
    private Bundle arguments;
    private TranRecordFragment.TranRecordAdapter adapter;
    private List<AcquiringData> acquiringList;
    /**
     * One-based page counter. loadPage's parameter shadows it, but the callback reads this field,
     * so the listeners set it before each load.
     */
    private int pageIndex = 1;
    /**
     * Empty until a search result arrives, and sent unchanged as the date filters.
     */
    private String beginDate = "";
    private String endDate = "";

    private  String merchantNo;

    /**
     * Cached view: inflating, binding, listener setup and the first load run only while this is
     * null, so a repeated onCreateView returns the same view without reloading.
     */
    private View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(rootView==null) {
            rootView = inflater.inflate(R.layout.fragment_tranrecord, container, false);
            ButterKnife.bind(this, rootView);

            initData();
            initSwipeRefresh();
            loadPage(pageIndex);
        }
        return rootView;
    }


    private void initData() {
        // Requires arguments holding a serializable "noTranMerchant". Without them the casts and
        // getMerchantNo calls fail here.
        arguments=getArguments();
        noTranMerchant=(NoTranMerchant)arguments.getSerializable("noTranMerchant");

        merchantNo = noTranMerchant.getMerchantNo();

        // The adapter reads this list on every call, so it must exist before setAdapter.
        acquiringList=new ArrayList<AcquiringData>();
        adapter = new TranRecordAdapter();
        listviewProfit.setAdapter(adapter);

        //页面刷新
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the callback clear the old rows before adding the new ones.
                pageIndex=1;
                loadPage(pageIndex);
                // The spinner is turned off as soon as loadPage returns, independent of when the
                // reply is handled.
                swipeContainer.setRefreshing(false);
            }
        });

        //页面加载
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The counter advances before the reply. A parse failure in the callback steps it
                // back, so the next load-more asks for the same page again.
                pageIndex++;
                loadPage(pageIndex);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initSwipeRefresh() {
        // 为SwipeRefreshLayout设置ListView控件
        swipeContainer.setChildView(listviewProfit);
        // 设置多种刷新时颜色变换
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green,
                R.color.light_green, R.color.themecolor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is compared, and the new dates are read from the returned extras before
        // reloading page 1.
        if(resultCode==NoTranDetailActivity.resultCodeSearch){
            beginDate= data.getExtras().getString("enableDateBegin");
            endDate=data.getExtras().getString("enableDateEnd");
            pageIndex=1;
            loadPage(pageIndex);
        }
    }

    /**
     * 加载数据
     * @param pageIndex 页码
     */
    private void loadPage(int pageIndex) {
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("https://service.example/crmapi_v30/core/funcs/tran/postrade/getPosTradeListByPage", RequestMethod.POST);
        request.add("page", pageIndex);
        // The page size is fixed at ten rows. For example, page 3 asks for rows 21 to 30 of the
        // filtered result.
        request.add("rows", "10");
        request.add("merchantno", merchantNo);
        request.add("begindate", beginDate);
        request.add("enddate", endDate);

        // Uses request id 1, and the reply is delivered to responseCallback.
        request(1, request, responseCallback, true, true);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);

                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                // An rtState of 0 is treated as success. Any other value, including a missing key
                // (optInt gives 0), follows the same rule, and the non-success branch only shows
                // rtMsrg.
                if (rtState == 0) {
                    String rtData = jsonObject.optString("rtData");
                    // rtData holds the array as text, so it is parsed a second time. An empty or
                    // non-array string throws and lands in the catch.
                    JSONArray jsonArray=new JSONArray(rtData);

                    // Page 1 replaces the list and decides between showing the list and the empty
                    // view. Later pages only append and never toggle visibility.
                    if(pageIndex==1)
                    {
                        acquiringList.clear();
                        if(jsonArray.length()==0)
                        {
                            swipeContainer.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);

                        }else
                        {
                            swipeContainer.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }

                    for(int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonObject1=jsonArray.getJSONObject(i);
                        AcquiringData data=new AcquiringData();
                        // optString yields an empty string for absent keys, so every field is
                        // non-null.
                        data.setBillsId(jsonObject1.optString("billsId"));
                        data.setMerchantNo(jsonObject1.optString("merchantNo"));
                        data.setTransDate(jsonObject1.optString("transDate"));
                        data.setTransMoney(jsonObject1.optString("transMoney"));
                        data.setCustFee(jsonObject1.optString("custFee"));
                        data.setCardNo(jsonObject1.optString("cardNo"));
                        data.setTranStatus(jsonObject1.optString("tranStatus"));
                        data.setIsDraw(jsonObject1.optString("isDraw"));
                        data.setAvailable(jsonObject1.optString("available"));
                        data.setDrawFee(jsonObject1.optString("drawFee"));
                        data.setTranStatusDesc(jsonObject1.optString("tranStatusDesc"));
                        data.setBankName(jsonObject1.optString("bankName"));
                        data.setCustName(jsonObject1.optString("custName"));

                        acquiringList.add(data);
                    }
                    adapter.notifyDataSetChanged();

                } else {
                    ToastUtils.show(getActivity(), rtMsrg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // Never goes below 1, so a failed first page still reloads page 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ToastUtils.show(getActivity(), "数据解析失败");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    private class TranRecordAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return acquiringList.size();
        }

        @Override
        public Object getItem(int position) {
            return acquiringList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as its id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TranRecordFragment.TranRecordAdapter.ViewHolder
                    holder = null;
            // A new row inflates the layout and caches its four TextViews in a tag, and a recycled
            // row reuses them from that tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_tranrecord, null);
                holder = new TranRecordFragment.TranRecordAdapter.ViewHolder();
                holder.timeText = (TextView) convertView.findViewById(R.id.text_Time);
                holder.tranNumText = (TextView) convertView.findViewById(R.id.text_tranNum);
                holder.stateText = (TextView) convertView.findViewById(R.id.text_state);
                holder.moneyText = (TextView) convertView.findViewById(R.id.text_Money);

                convertView.setTag(holder);
            } else {
                holder = (TranRecordFragment.TranRecordAdapter.ViewHolder) convertView.getTag();
            }
            // An empty amount counts as zero. A non-numeric value throws NumberFormatException
            // here.
            Double profitAmount = Double.parseDouble(TextUtils.isEmpty(acquiringList.get(position).getTransMoney()) ? "0" : acquiringList.get(position).getTransMoney());
            // For example, "12.5" shows "+12.50" in the blue color, "-3" shows "-3.00" in the
            // theme color, and zero shows "0.00" in blue.
            if(profitAmount>0)
            {
                holder.moneyText.setText("+"+String.format("%.2f", profitAmount));
                holder.moneyText.setTextColor(getResources().getColor(R.color.color_29b6f6));

            }
            else if(profitAmount<0)
            {
                holder.moneyText.setText(String.format("%.2f", profitAmount));
                holder.moneyText.setTextColor(getResources().getColor(R.color.themecolor));

            }
            else
            {
                holder.moneyText.setText(String.format("%.2f", profitAmount));
                holder.moneyText.setTextColor(getResources().getColor(R.color.color_29b6f6));

            }

            // Expects a value laid out as yyyy-MM-dd with at least ten characters. It puts
            // month-day on the first line and the year on the second.
            holder.timeText.setText(acquiringList.get(position).getTransDate().substring(5,10)+"\n"+acquiringList.get(position).getTransDate().substring(0,4));
            holder.tranNumText.setText(acquiringList.get(position).getBillsId());
            holder.stateText.setText(acquiringList.get(position).getTranStatusDesc());

            return convertView;
        }
        class ViewHolder {
            TextView timeText;           //入账时间
            TextView tranNumText;        //交易流水号
            TextView stateText;            //交易状态
            TextView moneyText;          //交易金额


        }
    }

}
