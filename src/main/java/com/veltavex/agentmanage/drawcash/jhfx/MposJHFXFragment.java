/*
 * Shows a paged list of balance-sheet rows fetched from a remote endpoint, with pull-to-refresh,
 * load-more at the bottom, and filters returned from a search screen. onCreateView builds the list
 * once and requests page 1. Refresh, load-more and a search result each set pageNo and call
 * loadPage, which posts the page number and the current filter fields. The shared callback drops
 * any response whose page is not the current pageNo, clears the list on page 1, appends parsed
 * rows and toggles the empty view. When a page above 1 fails, pageNo steps back, so the next load
 * asks for that page again.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.adapter.BalanceSheetAdapter;
import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.extend.entity.BalanceSheel;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MposJHFXFragment extends BaseFragment {
    /**
     * Set by the view binder and null until bind runs.
     */
    ListView listviewIncomePay;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;


    /**
     * Page most recently requested, starting at 1; every response is checked against it.
     */
    private int pageNo = 1;
    private List<BalanceSheel> balanceSheets;
    private BalanceSheetAdapter incomePayAdapter;
    private View rootView;
    /**
     * Filter values from the search screen. They are null until its first result and are sent as
     * they are with every request.
     */
    private String dateBegin,dateEnd,serialBegin,serialEnd,fxType;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and the list set up once per fragment instance; later calls reuse
        // rootView and skip the initial load.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mposjhfx, container, false);
            ButterKnife.bind(this, rootView);
            initList();
            initRefreshLayout();
            loadPage(pageNo);
        }
        // Runs on every call, so the fields refer to rootView's children even when the cached view
        // is returned.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * listview初始化
     */
    private void initList() {
        balanceSheets = new ArrayList<>();
        incomePayAdapter = new BalanceSheetAdapter(getActivity(), balanceSheets);
        listviewIncomePay.setAdapter(incomePayAdapter);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadPage(pageNo);
                // The spinner is stopped as soon as the request is queued; the list itself changes
                // later, in the callback.
                swipeContainer.setRefreshing(false);
            }
        });

        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Advances before loading; if that page fails, onFailed moves pageNo back.
                pageNo = pageNo + 1;
                loadPage(pageNo);
                swipeContainer.setLoading(false);
            }
        });
    }

    /**
     * 加载刷新控件的方法
     */
    private void initRefreshLayout() {
        //设置那个view能够跟刷新控件联动
        swipeContainer.setChildView(listviewIncomePay);
        //设置刷新控件中得颜色
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the filters and the list untouched. New filters restart
        // from page 1, so the list is rebuilt rather than appended to.
        if (resultCode == IncomePayListSearchActivity.resultCode){
            // Extras read as fxdatebegin, fxdateend and fxType are sent in loadPage as
            // jhdatebegin, jhdateend and jhflag.
            dateBegin=data.getStringExtra("fxdatebegin");
            dateEnd=data.getStringExtra("fxdateend");
            serialBegin=data.getStringExtra("serialbegin");
            serialEnd=data.getStringExtra("serialend");
            fxType=data.getStringExtra("fxType");
            pageNo=1;
            loadPage(pageNo);
        }
    }

    /**
     * 加载页面
     */
    public void loadPage(int page) {
        Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/market/machineactivity/getActivityMachineDetailInfo", RequestMethod.POST);
        request.add("page", page);
        // Fixed page size of ten rows.
        request.add("rows", "10");
        request.add("jhdatebegin", dateBegin);
        request.add("jhdateend", dateEnd);
        request.add("serialbegin", serialBegin);
        request.add("serialend", serialEnd);
        request.add("jhflag", fxType);
        // page is passed as the first argument, and the callback treats what as the page it
        // answers.
        request(page,request,responseCallback,true,true);
    }


    private HttpCallback<String> responseCallback=new HttpCallback<String>() {


        @Override
        public void onSucceed(int what, Response<String> response) {
            String info = response.get();
            Logger.json(info);
            // Drops stale responses: if pageNo is 3 and the answer for page 2 arrives, what is 2
            // and nothing changes.
            if (what == pageNo) {
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    int rtState = jsonObject.optInt("rtState");// 0成功
                    String rtMsrg = jsonObject.optString("rtMsrg");//消息
                    if (rtState == 0) {
                        String listData = jsonObject.optString("listData");//返回数据 json
                        JSONArray jsonArrayList = new JSONArray(listData);
                        // Only page 1 resets the list and chooses between the list and the empty
                        // view. Later pages just append, so an empty later page leaves the current
                        // rows shown.
                        if (what == 1) {
                            //pageNo = 1的时候清空之前的数据
                            balanceSheets.clear();
                            if (jsonArrayList.length() == 0) {
                                linearEmpty.setVisibility(View.VISIBLE);
                                swipeContainer.setVisibility(View.GONE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                swipeContainer.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i = 0; i < jsonArrayList.length(); i++) {
                            JSONObject jsonOlistData = jsonArrayList.optJSONObject(i);
                            BalanceSheel balanceSheel = new BalanceSheel();
                            balanceSheel.setAmount(jsonOlistData.optString("amount"));//金额
                            balanceSheel.setType(jsonOlistData.optString("type"));//类型
                            balanceSheel.setTime(jsonOlistData.optString("time"));//时间
                            balanceSheel.setSerialNo(jsonOlistData.optString("serialNo"));//交易流水号
                            balanceSheel.setFlag(jsonOlistData.optString("flag"));//交收标志描述
                            balanceSheets.add(balanceSheel);
                        }
                        // Redraws the list after this response's rows were added to balanceSheets.
                        incomePayAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(MposJHFXFragment.this.getActivity(), rtMsrg);
                    }
                } catch (Exception e) {
                    // Catches any exception thrown while parsing, so a malformed body shows a
                    // toast instead of ending the app.
                    e.printStackTrace();
                    ToastUtils.show(MposJHFXFragment.this.getActivity(), "数据解析失败");
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Example: load-more raised pageNo to 3 and page 3 fails, so pageNo returns to 2 and
            // the next load-more asks for 3 again. A failed page 1 is left alone, and a failure
            // for a page that is no longer current changes nothing.
            if (what > 1 && what == pageNo) {
                pageNo--;
            }
        }

    };


}
