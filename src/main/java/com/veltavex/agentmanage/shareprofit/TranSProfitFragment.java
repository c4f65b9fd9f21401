/*
 * Shows a paged list of profit records, fetched by POST ten rows at a time and filtered by date
 * ranges, merchant, device type and serial number held in fields. Filters come from two places: a
 * sticky EventBus event with a chosen date and date type, which refreshDateRange turns into a
 * charge date range, and an activity result that replaces every filter and reloads from page one.
 * loadPage sends the current filters with the page number, and the shared callback parses the
 * reply, replacing the list on page one and appending on later pages. Pull-to-refresh resets page
 * to one, load-more advances it, and failures step it back.
 */
package com.veltavex.agentmanage.shareprofit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.ProfitAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.extend.entity.ShareProfit;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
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

public class TranSProfitFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate  {
    /**
     * Only this result code makes onActivityResult apply filters and reload; any other code leaves
     * everything unchanged.
     */
    public static int expectedResultCode = 1;
    /**
     * One-based page; the callback reads this field, not the argument given to loadPage, to choose
     * between replacing and appending.
     */
    private int page = 1;
    /**
     * Filter values sent with every request; all start as empty strings.
     */
    private String macType = "";
    private String merchantNo = "";
    private String chargeBeginDate = "";
    private String chargeEndDate = "";
    private String profitDateBegin = "";
    private String profitDateEnd = "";
    private String sn = "";
    private String merchantName = "";
    private View rootView;

    /**
     * Same list instance the adapter holds, so changing it and calling notifyDataSetChanged
     * redraws the rows.
     */
    private List<ShareProfit> shareProfits;
    private ProfitAdapter adapter;
    /**
     * Package-visible so the generated binder in the same package can assign and clear these four
     * views.
     */
    LinearLayout linearEmpty;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    TextView textChooseDate;
    /**
     * Last date and date type from EventBus; refreshDateRange derives the charge range from them.
     */
    private String selectedDate = "";
    private String dateType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated, bound and loaded once per fragment instance; later calls return
        // the cached view, so initView and its single EventBus registration are not repeated,
        // matching the one unregister in onDestroy.
        if(rootView==null){
            rootView = inflater.inflate(R.layout.fragment_transprofit, container, false);
            ButterKnife.bind(this, rootView);
            initView();
            loadPage(page);
        }
        return rootView;
    }

    private void initView() {
        shareProfits = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        adapter = new ProfitAdapter(getActivity(), shareProfits, "1");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

//         注册EventBus对象
        EventBus.getDefault().register(this);
    }

    /**
     * 接收EventBus发送过来的消息
     *
     * @param liststring list对象
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receivedMessage(List<String> liststring) {
        // Being sticky, the last posted List<String> is delivered on the main thread as soon as
        // initView registers; index 0 is taken as the date and index 1 as the date type, so a
        // non-empty list must hold two entries, while an empty one changes nothing.
        Log.e("t--liststring--", liststring.toString());
        if (liststring.size() > 0) {
            /**接收到日期类型和日期值*/
            selectedDate = liststring.get(0);
            dateType = liststring.get(1);
            /**刷新日期范围*/
            refreshDateRange();
        }
    }

    /**
     * 刷新日期范围
     */
    private void refreshDateRange() {
        // Only the charge range changes here, and no reload is started. A null or empty dateType
        // leaves the range as it was, "D" sets begin and end to the same day, and any other type
        // takes the month branch.
        textChooseDate.setText(selectedDate);
        /**
         * 根据日期类型刷新日期范围
         */
        //查询日期类型
        if (dateType != null && dateType.length() > 0) {
            //如果是按日
            if (("D").equals(dateType)) {
                //查询的开始日期就是选择日期
                chargeBeginDate = selectedDate;
                //查询的结束日期也是选择日期
                chargeEndDate = selectedDate;
            } else {
                //如果是按月查询的
                if (selectedDate != null && selectedDate.length() > 0) {

                    //年  如2016-08 取2016
                    String year = selectedDate.substring(0, selectedDate.indexOf("-"));
                    // 月
                    String month = selectedDate.substring(5);
                    // For "2016-08": year is the text before the first "-", giving "2016"; month
                    // is everything from index 5, giving "08", which parseInt reads as 8. The
                    // range becomes "2016-08-01" up to DateUtils.getLastDayOfMonth(2016, 8).
                    Log.e("year---", year);
                    Log.e("month---", month);
                    //计算这个月的最后一天是多少号
                    chargeEndDate = DateUtils.getLastDayOfMonth(Integer.parseInt(year), Integer.parseInt(month));
                    //查询日期按月查询是默认显示这个月的一号
                    chargeBeginDate = selectedDate + "-01";
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All eight filters are replaced by the returned extras; the label is then chosen by the
        // checks below, where each match overwrites the previous one.
        if (resultCode == expectedResultCode) {
            macType        = data.getStringExtra("macType");
            merchantNo     = data.getStringExtra("merchantNo");
            chargeBeginDate= data.getStringExtra("drawbegin");
            chargeEndDate  = data.getStringExtra("drawend");
            profitDateBegin= data.getStringExtra("profitdatebegin");
            profitDateEnd=data.getStringExtra("profitdateend");
            sn = data.getStringExtra("sn");
            merchantName = data.getStringExtra("merchantname");

            // A single set date shows alone and a complete range shows as begin 至 end; when both
            // ranges are complete, the profit range is written first and then replaced by the
            // charge range.
            if (!chargeBeginDate.equals("") && chargeEndDate.equals("")&&profitDateBegin.equals("")&&profitDateEnd.equals("")){
                textChooseDate.setText(chargeBeginDate);
            }
            if (chargeBeginDate.equals("") && !chargeEndDate.equals("")&&profitDateBegin.equals("")&&profitDateEnd.equals("")){
                textChooseDate.setText(chargeEndDate);
            }
            if (!profitDateBegin.equals("") && profitDateEnd.equals("")&&chargeBeginDate.equals("")&&chargeEndDate.equals("")){
                textChooseDate.setText(profitDateBegin);
            }
            if (profitDateBegin.equals("") && !profitDateEnd.equals("")&&chargeBeginDate.equals("")&&chargeEndDate.equals("")){
                textChooseDate.setText(profitDateEnd);
            }
            if (!chargeBeginDate.equals("") && !chargeEndDate.equals("")){
                textChooseDate.setText(chargeBeginDate+" 至 "+chargeEndDate);
            }
            if (!profitDateBegin.equals("") && !profitDateEnd.equals("")){
                textChooseDate.setText(profitDateBegin+" 至 "+profitDateEnd);
            }
            if (!chargeBeginDate.equals("") && !chargeEndDate.equals("")&&!profitDateBegin.equals("")&&!profitDateEnd.equals("")){
                textChooseDate.setText(chargeBeginDate+" 至 "+chargeEndDate);
            }
            // With all four dates empty, the charge range is rebuilt from the last EventBus date
            // and type, and the label goes back to that date.
            if (chargeBeginDate.equals("") && chargeEndDate.equals("")&&profitDateBegin.equals("")&&profitDateEnd.equals("")){
                refreshDateRange();
            }

            // Filters changed, so loading restarts at page one, whose reply clears the old
            // records.
            page =  1;
            loadPage(page);
        }
    }

    private void loadPage(int page) {
        // Request id 1 is the value onSucceed checks, and rows fixes the page size at ten.
        Request<String> request = NoHttp.createStringRequest("https://agent.example/crmapi_v30/core/funcs/poma/profit/chargeDetailListByPage", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("merchantname", merchantName);
        request.add("profitdatebegin", profitDateBegin);
        request.add("profitdateend", profitDateEnd);
        request.add("chargebegin", chargeBeginDate);
        request.add("chargeend", chargeEndDate);
        request.add("merchantno", merchantNo);
        request.add("mactype", macType);
        request.add("sn", sn);
        request(1, request, httpCallback, true, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh restarts at page one; the refresh indicator is ended right after the request is
        // issued.
        page = 1;
        loadPage(page);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page advances before the request; a failed request steps it back.
        page++;
        // The indicator is ended right after the request is issued, as with refresh.
        loadPage(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    private HttpCallback<String> httpCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if(what==1){
                JSONObject jObject;
                try {
                    jObject = new JSONObject(result);
                    // rtState 0 loads the list, 1 shows rtMsrg as a toast, -1 calls autoLogin, and
                    // other values do nothing. optInt gives 0 when the key is absent, so such a
                    // reply counts as success; optString gives "" for a missing listData, which
                    // JSONArray rejects, sending control to the catch.
                    int rtState = jObject.optInt("rtState");
                    String rtMsrg = jObject.optString("rtMsrg");
                    String listData = jObject.optString("listData");
                    if(rtState==0){
                        JSONArray jArray = new JSONArray(listData);
                        // Page one replaces the list and chooses between the list and the empty
                        // view; later pages only append, leaving the visibility as page one set
                        // it.
                        if (page == 1)
                            shareProfits.clear();
                        if (page == 1) {

                            if (jArray.length() == 0){
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        // Each array element becomes one ShareProfit; optString turns absent keys
                        // into empty strings.
                        for(int i = 0; i < jArray.length();i++){
                            ShareProfit record = new ShareProfit();
                            JSONObject jsonObject = jArray.optJSONObject(i);
                            record.setMacType(jsonObject.optString("macType"));
                            record.setAmount(jsonObject.optString("amount"));
                            record.setMacTypeDesc(jsonObject.optString("macTypeDesc"));
                            record.setProfitAmount(jsonObject.optString("profitAmount"));
                            record.setFee(jsonObject.optString("fee"));

                            record.setTransDate(jsonObject.optString("transDate"));
                            record.setAgentName(jsonObject.optString("agentName"));
                            record.setTotalProfitAmount(jsonObject.optString("totalProfitAmount"));
                            record.setProfitOutAmount(jsonObject.optString("profitOutAmount"));
                            record.setProfitDate(jsonObject.optString("profitDate"));

                            record.setMerchantNo(jsonObject.optString("merchantNo"));
                            record.setTotalProfitOutAmount(jsonObject.optString("totalProfitOutAmount"));
                            record.setCustName(jsonObject.optString("custName"));
                            record.setSn(jsonObject.optString("sn"));
                            record.setTradeType(jsonObject.optString("tradeType"));
                            record.setIsShow(jsonObject.optString("isShow"));
                            record.setIsRecharge(jsonObject.optString("isRecharge"));
                            record.setRemark(jsonObject.optString("remark"));

                            shareProfits.add(record);
                        }
                        // An empty array on any page shows the toast; on page one the empty view
                        // is shown as well.
                        if(jArray.length()==0){
                            ToastUtils.show(getActivity(),"没有更多了");
                        }
                        adapter.notifyDataSetChanged();
                    }else if(rtState==1){
                        ToastUtils.show(getActivity(),rtMsrg);
                    }else if(rtState==-1){
                        new SProfitDetailListActivity().autoLogin(getActivity());
                    }
                } catch (JSONException e) {
                    // Malformed JSON leaves the list as it was and steps a load-more page back.
                    e.printStackTrace();
                    if (page > 1) page--;
                    ToastUtils.show(getActivity(), "数据解析异常");
                }
            }
        }

        // A failed load-more steps the page back, so the next load-more asks for it again.
        @Override
        public void onFailed(int what, Response<String> response) {
            // The page never drops below one, so a failed refresh retries page one.
            if (page > 1) page--;
        }

    };
}
