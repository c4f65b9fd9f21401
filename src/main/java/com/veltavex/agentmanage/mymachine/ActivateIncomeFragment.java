/*
 * Shows a paged list of activated devices for one date range and machine type inside
 * MyAssetsAccountBalanceActivity. The arguments supply the date granularity, the date and the
 * machine type. updateDateText turns these into begindate and enddate, which loadData posts with a
 * page number to one of two endpoints chosen by the stored user type. The shared httpCallback
 * parses each reply into ActivateList rows held in the adapter's list, replacing them when the
 * field pageno is 1 and appending otherwise. Pull-to-refresh, load-more and a returned filter
 * result all set pageno and call loadData again.
 */
package com.veltavex.agentmanage.mymachine;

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

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.drawcash.MyAssetsAccountBalanceActivity;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.ActivateList;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import app.adapter.ActivateListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class ActivateIncomeFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * The view binder sets these; they are null before onCreateView binds them.
     */
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView textChooseDate;
    private View rootView;
    private String datetype;
    private String date;
    private String mactype;

    /**
     * Current page, shared by the refresh callbacks and httpCallback, which compares it to 1 to
     * decide whether to replace or append rows.
     */
    private int pageno = 1;
    private ActivateListAdapter adapter;
    private List<ActivateList> list;
    private String drawbegin = "";
    private String drawend = "";
    private String profitdateBegin = "";
    private String profitdateEnd = "";
    /**
     * Range sent with every request; it stays empty unless updateDateText sets it.
     */
    private String begindate = "";
    private String enddate = "";
    private String usertype;
    /**
     * Assigned in onAttach and used as the Context for prefs, toasts, the adapter and the layout
     * manager.
     */
    MyAssetsAccountBalanceActivity activity;

    public ActivateIncomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated, bound and loaded once per fragment instance. If the view is
        // requested again, the cached rootView is returned without a new request.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_activateincome, container, false);
            ButterKnife.bind(this, rootView);
            initView();
            loadData(pageno);
        }
        return rootView;
    }

    private void initView() {
        // Read before the first request because loadData uses it to pick the endpoint; a missing
        // pref counts as "0".
        usertype = (String) SharedPrefs.getPref(activity,SharedPrefs.isShowJhfKey,"0");
        Bundle bundle = getArguments();
        if (bundle!=null) {
            datetype = bundle.getString("datetype");
            date = bundle.getString("date");
            mactype = bundle.getString("mactype");
            // Called only when arguments exist, so without arguments begindate and enddate stay
            // empty.
            updateDateText();
        }

        // The adapter holds this same list, so the callback mutates it in place and calls
        // notifyDataSetChanged rather than replacing the list.
        list = new ArrayList<ActivateList>();
        rlRefresh.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(activity, true));
        adapter = new ActivateListAdapter(activity, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }
    private void updateDateText(){
        textChooseDate.setText(date);

        // "D" means a single-day query, so start and end both equal date. Any other non-empty type
        // is treated as a month given as year, a dash, then a month.
        if(datetype != null && datetype.length() > 0){
            if("D".equals(datetype)){
                begindate = date;
                enddate = date;
            }else{
                if(date != null && date.length() > 0){
                    // The year is the text before the first dash, while the month is taken from
                    // index 5 on, so a four-digit year is assumed. A non-numeric part makes
                    // parseInt throw.
                    String year = date.substring(0, date.indexOf("-"));
                    String month = date.substring(5);
                    Log.e("year---",year);
                    Log.e("month---",month);
                    String day =  DateUtils.getLastDayOfMonth(Integer.parseInt(year), Integer.parseInt(month));
                   // The range runs from the month's first day to the last day that DateUtils
                   // computes for that year and month.
                   begindate = date+"-01";
                    enddate = day;
                }
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_Choose:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 reads the filter extras; other results leave the text and list
        // unchanged.
        if (resultCode == 1) {
            String deviceNo = data.getStringExtra("deviceNo");
            drawbegin = data.getStringExtra("drawbegin");
            drawend = data.getStringExtra("drawend");
            profitdateBegin = data.getStringExtra("profitdatebegin");
            profitdateEnd = data.getStringExtra("profitdateend");

            // These checks run in order, and later matches overwrite the text. A lone bound shows
            // by itself, and a full profit range overrides a full draw range. When all four values
            // are set, the last check restores the draw range. When all four are empty, the text
            // reverts to the argument date.
            if (!drawbegin.equals("") && drawend.equals("") && profitdateBegin.equals("") && profitdateEnd.equals("")) {
                textChooseDate.setText(drawbegin);
            }
            if (drawbegin.equals("") && !drawend.equals("") && profitdateBegin.equals("") && profitdateEnd.equals("")) {
                textChooseDate.setText(drawend);
            }
            if (!profitdateBegin.equals("") && profitdateEnd.equals("") && drawbegin.equals("") && drawend.equals("")) {
                textChooseDate.setText(profitdateBegin);
            }
            if (profitdateBegin.equals("") && !profitdateEnd.equals("") && drawbegin.equals("") && drawend.equals("")) {
                textChooseDate.setText(profitdateEnd);
            }
            if (!drawbegin.equals("") && !drawend.equals("")) {
                textChooseDate.setText(drawbegin + " 至 " + drawend);
            }
            if (!profitdateBegin.equals("") && !profitdateEnd.equals("")) {
                textChooseDate.setText(profitdateBegin + " 至 " + profitdateEnd);
            }
            if (!drawbegin.equals("") && !drawend.equals("") && !profitdateBegin.equals("") && !profitdateEnd.equals("")) {
                textChooseDate.setText(drawbegin + " 至 " + drawend);
            }
            if (drawbegin.equals("") && drawend.equals("") && profitdateBegin.equals("") && profitdateEnd.equals("")) {
                updateDateText();
            }

            // A new filter restarts from the first page, so the callback clears the old rows.
            pageno = 1;
            loadData(pageno);
        }
    }

    private void loadData(int pageno) {
        Request<String> request = null;
        // Both endpoints get the same parameters; only usertype decides which one is used.
        if("0".equals(usertype)){
         request = NoHttp.createStringRequest("http://api.service.example/crmapi_v30/core/funcs/koma/merchant/getUserActivationListByPage", RequestMethod.POST);
        }else{
            request = NoHttp.createStringRequest("http://api.service.example/crmapi_v30/core/funcs/koma/merchant/getUserActivationListByPageNew", RequestMethod.POST);
        }
        // page comes from the argument, which callers pass from the field pageno; rows fixes the
        // page size at 10.
        request.add("page", pageno);
        request.add("rows", "10");
        request.add("begindate", begindate);
        request.add("mactype", mactype);
        request.add("enddate", enddate);
        request.add("isact", "Y");
        // The first argument, 1, is the what value httpCallback checks before parsing.
        request(1, request, httpCallback, true, true);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MyAssetsAccountBalanceActivity; any other Context makes this cast
        // throw.
        activity = (MyAssetsAccountBalanceActivity) context;
    }

    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            Logger.json(json);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt yields 0 when rtState is absent, so such a reply takes the success
                    // branch. Otherwise 1 shows rtMsrg, -1 starts an automatic re-login, and other
                    // values do nothing.
                    int code = jsonObject.optInt("rtState");
                    String msrg = jsonObject.optString("rtMsrg");
                    String rtData = jsonObject.optString("rtData");
                    // rtData must parse as a JSON object; an empty or non-object value throws
                    // JSONException and ends at the parse-failure toast.
                    JSONObject rtDatajsonObject = new JSONObject(rtData);
                    // listData is read from the top level of the reply, not from inside rtData.
                    String listData = jsonObject.optString("listData");
                    if (code == 0) {
                        JSONArray jsonArray = new JSONArray(listData);
                        // This reads the field pageno, so a first-page reply replaces the rows and
                        // switches between the list and the empty view. Later pages only append.
                        if (pageno == 1) {
                            list.clear();
                            if (jsonArray.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ActivateList activateList = new ActivateList();
                            JSONObject jsonObj = jsonArray.optJSONObject(i);
                            activateList.setDeviceNo(jsonObj.optString("deviceNo"));
                            activateList.setAgentName(jsonObj.optString("agentName"));
                            activateList.setFirstAmount(jsonObj.optString("firstAmount"));
                            activateList.setActivationTime(jsonObj.optString("activationTime"));
                            activateList.setMerchantName(jsonObj.optString("merchantName"));
                            activateList.setMemberNo(jsonObj.optString("memberNo"));
                            activateList.setIsZT(jsonObj.optString("isZT"));
                            activateList.setAmount(jsonObj.optString("amount"));
                            activateList.setTagsName(jsonObj.optString("tagsName"));
                            activateList.setRemark("");
                            list.add(activateList);
                        }
                        // An empty page shows the no-more toast on any page number, including page
                        // 1, where the empty view is also shown.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(activity, "没有更多了");
                        }
                        adapter.notifyDataSetChanged();

                    } else if (code == 1) {
                        ToastUtils.show(activity, msrg);
                    } else if (code == -1) {
                        new SProfitDetailListActivity().autoLogin(activity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(activity, "数据解析失败");
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh resets to page 1, so the callback clears the list when the reply arrives.
        pageno = 1;
        loadData(pageno);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page advances before the request, so the callback sees a page above 1 and appends
        // rows instead of clearing them.
        pageno = pageno + 1;
        loadData(pageno);
        rlRefresh.endLoadingMore();
        return false;
    }
}
