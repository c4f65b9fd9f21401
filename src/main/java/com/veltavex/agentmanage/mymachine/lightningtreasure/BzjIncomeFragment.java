/*
 * Shows a paged list of deposit records for one machine type and date, with an empty-state panel
 * and a date/filter label. Arguments read in initView set the date, date type and machine type.
 * loadData picks an endpoint by machine type and posts page, filter and date parameters. The
 * shared callback either replaces the list (page 1) or appends to it (later pages), and decrements
 * page when a request fails. Pull-to-refresh, load-more and the search screen's result all reset
 * or advance the shared page field and call loadData. The hosting activity must be a
 * MyAssetsAccountBalanceActivity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BzjAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.drawcash.MyAssetsAccountBalanceActivity;
import com.veltavex.agentmanage.mposarea.BzjSearchActivity;
import com.veltavex.agentmanage.mposarea.DqBzjSearchActivity;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.BzjDatail;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.MarqueeText;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 保证金
 */
public class BzjIncomeFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * These fields are package-visible so the view binder in the same package can assign them and
     * clear them.
     */
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView textChooseDate;
    MarqueeText textNotify;

    private View rootView;
    /**
     * The 1-based page is shared by loadData's callers and the callback. The callback reads it to
     * decide between replacing the list and appending to it.
     */
    private int page = 1;
    private String dateType, date, macType;
    private List<BzjDatail> dataList;
    private BzjAdapter adapter;
    /**
     * The filters start as empty strings and are replaced only by a search result. An empty string
     * means no filter in the display logic below.
     */
    private String deviceNo = "";
    private String drawBegin = "";
    private String drawEnd = "";
    private String profitDateBegin = "";
    private String profitDateEnd = "";

    Request request;
    private HttpCallback<String> callback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // what 1 matches the id passed to request in loadData. Responses with any other id are
            // logged and ignored.
            if (what == 1) {
                try {
                    JSONObject object = new JSONObject(result);
                    int rtState = object.optInt("rtState");
                    String rtMsrg = object.optString("rtMsrg");
                    String listData = object.optString("listData");

                    // rtState 0 carries listData, 1 carries a message to show, and -1 triggers the
                    // auto-login call. Any other value is logged only.
                    if (rtState == 0) {
                        JSONArray jsonArray = new JSONArray(listData);
                        // Only the first page clears the list and chooses between the list and the
                        // empty panel. Later pages append without changing visibility, so an empty
                        // later page keeps the existing rows visible.
                        if(page == 1){
                            dataList.clear();
                            if(jsonArray.length() == 0){
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            }else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }

                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            BzjDatail datail = new BzjDatail();
                            JSONObject object1 = jsonArray.optJSONObject(i);
                            datail.setDate(object1.optString("date"));
                            datail.setAmount(object1.optString("amount"));
                            datail.setDeviceNo(object1.optString("deviceNo"));

                            dataList.add(datail);
                        }
                        // An empty array on any page shows the no-more-data toast. For page 1,
                        // this toast appears alongside the empty panel.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(activity, "没有更多了");
                        }
                        // The adapter was built on this same list instance, so changing the list
                        // in place and then notifying is enough to refresh the rows.
                        adapter.notifyDataSetChanged();

                    } else if (rtState == 1) {
                        ToastUtils.show(activity, rtMsrg);
                    } else if(rtState==-1){
                        new SProfitDetailListActivity().autoLogin(activity);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed load-more rolls the page back so the next pull asks for the same page
            // again. For example, page 3 fails, page returns to 2, and the next load-more requests
            // 3. Page 1 is never decremented.
            if (what == 1 && page > 1) {
                page--;
            }
        }
    };
    /**
     * Assigned in onAttach, before onCreateView runs, so initView and the callback can use it.
     */
    MyAssetsAccountBalanceActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cached, so recreating the view reuses it without rebinding or
        // reloading.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_bzjincome, container, false);
            ButterKnife.bind(this, rootView);

            // initView must run before loadData. loadData sends macType, date and dateType from
            // the arguments, and the callback needs dataList and adapter.
            initView();
            loadData(page);
        }
        return rootView;
    }

    private void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            dateType = arguments.getString("datetype");
            date = arguments.getString("date");
            macType = arguments.getString("mactype");
            // Machine type "12" selects one notice text here, and elsewhere a different search
            // screen and a different endpoint. Any other value, including null, takes the else
            // branch.
            if("12".equals(macType)){
                textNotify.setText("保证金=当日有效激活*99元/台，按日结算，D+1入账");
            }else {
                textNotify.setText("保证金=当日有效激活*39元/台，按日结算，D+1入账");
            }

            updateDateDisplay();


        }

        // The list is created even when there are no arguments. Without it, the callback's clear
        // and add would fail.
        dataList = new ArrayList<>();


        //设置代理
        rlRefresh.setDelegate(this);
        //设置刷新样式
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(activity, true));

        adapter = new BzjAdapter(activity, dataList, macType);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the argument date in the label. For any date type other than "D", it also passes the
     * parsed year and month to DateUtils.
     */
    private void updateDateDisplay() {
        textChooseDate.setText(date);

        // 非按日查询时，从日期中解析年月
        if (dateType != null && dateType.length() > 0) {
            if (!"D".equals(dateType)) {
                if (date != null && date.length() > 0) {
                    // The year is the text before the first hyphen, and the month is everything
                    // from index 5. For a four-digit year, the hyphen sits at index 4, so
                    // substring(5) gives just the month digits, for example "07", which parseInt
                    // turns into 7. A date without a hyphen, or with non-numeric parts, throws
                    // here.
                    String year = date.substring(0, date.indexOf("-"));
                    String month = date.substring(5);
                    Log.e("year---", year);
                    Log.e("month---", month);
                    DateUtils.setYearMonth(Integer.parseInt(year), Integer.parseInt(month));
                    String firstDayOfMonth = date + "-01";


                }
            }
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_Choose:

                Intent intent = new Intent();
                // The search screen depends on the machine type, in the same way as the endpoint
                // in loadData.
                if("12".equals(macType)){
                    intent.setClass(activity, BzjSearchActivity.class);

                }else {
                    intent.setClass(activity, DqBzjSearchActivity.class);
                }
                startActivityForResult(intent,1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only resultCode 1 is handled, whatever the request code. That value signals that the
        // search screen returned filter extras.
        if (resultCode == 1) {
            deviceNo = intent.getStringExtra("deviceno");
            drawBegin = intent.getExtras().getString("drawbegin", "");
            drawEnd = intent.getExtras().getString("drawend", "");
            profitDateBegin = intent.getExtras().getString("profitdatebegin", "");
            profitDateEnd  = intent.getExtras().getString("profitdateend", "");

            // 根据筛选条件显示所选日期或日期范围
            if(!drawBegin.equals("") && drawEnd.equals("") && profitDateBegin.equals("") && profitDateEnd.equals("")){
                textChooseDate.setText(drawBegin);
            }
            if(drawBegin.equals("") && !drawEnd.equals("") && profitDateBegin.equals("") && profitDateEnd.equals("")){
                textChooseDate.setText(drawEnd);
            }
            if(!profitDateBegin.equals("") && profitDateEnd.equals("") && drawBegin.equals("") && drawEnd.equals("")){
                textChooseDate.setText(profitDateBegin);
            }
            if(profitDateBegin.equals("") && !profitDateEnd.equals("") && drawBegin.equals("") && drawEnd.equals("")){
                textChooseDate.setText(profitDateEnd);
            }

            if(!drawBegin.equals("") && !drawEnd.equals("")){
                textChooseDate.setText(drawBegin+" 至 "+drawEnd);
            }
            if(!profitDateBegin.equals("") && !profitDateEnd.equals("")){
                textChooseDate.setText(profitDateBegin+" 至 "+profitDateEnd);
            }
            if(!drawBegin.equals("") && !drawEnd.equals("") && !profitDateBegin.equals("") && !profitDateEnd.equals("")){
                textChooseDate.setText(drawBegin+" 至 "+drawEnd);
            }

            // When every filter is empty, the label goes back to the date passed in the arguments.
            if(drawBegin.equals("") && drawEnd.equals("") && profitDateBegin.equals("") && profitDateEnd.equals("")){
                updateDateDisplay();
            }


            // A new filter always restarts from page 1, so the callback replaces the list instead
            // of appending to it.
            page = 1;
            loadData(page);
        }


    }

    /**
     * Builds a new request for page p on each call and stores it in the request field. The current
     * filter fields are sent along with the argument date values.
     */
    private void loadData(int p) {

        // 机型 12 与其他机型使用不同的接口
        if("12".equals(macType)){
            request = NoHttp.createStringRequest("http://agent-api.example/crmapi_v30/core/funcs/kots/agentbond/getAgentBondBalanceList", RequestMethod.POST);

        }else {
            request = NoHttp.createStringRequest("http://agent-api.example/crmapi_v30/core/funcs/tran/agentbond/getAgentBondBalanceList", RequestMethod.POST);
        }
        // Ten rows per page. The page number is whatever the caller passes, normally the shared
        // page field.
        request.add("page", p);
        request.add("rows", "10");
        request.add("deviceno",deviceNo);
        request.add("date", date);
        request.add("datetype", dateType);
        request.add("type", "ZC");
        request.add("mactype", macType);
        // Request id 1 is the value the callback checks for in both onSucceed and onFailed.
        request(1, request, callback, true, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh resets to page 1 so the callback clears and rebuilds the list.
        page = 1;
        loadData(page);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before the request is made. If the request fails, onFailed undoes
        // the increment.
        page++;
        loadData(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the fragment is attached to any other activity type, so this fragment
        // can only live inside MyAssetsAccountBalanceActivity.
        activity = (MyAssetsAccountBalanceActivity) context;
    }
}
