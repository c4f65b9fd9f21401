/*
 * Shows a paged list of device activation records, fetched by POST from one of two endpoints
 * chosen by a stored user type. Date, serial number, agent name and isZT filters come back from
 * another screen. onCreateView builds the view once, wires the adapter and pull-to-refresh
 * listeners, and loads page 1. Refresh, load-more and a filter result all go through loadPage, and
 * responseCallback reads the shared page field to choose between replacing and appending to
 * activateItems. A failed request or a parse error steps page back so the same page is asked for
 * next time.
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

import app.adapter.ActivateAdapter;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.ActivateList;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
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

public class KACFFragment extends BaseFragment {

    /**
     * Assigned by the binder during ButterKnife.bind; null before that and after unbind.
     */
    ListView listviewIncomePay;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;

    /**
     * Page most recently requested, starting at 1; the response handler reads this field rather
     * than the page actually sent.
     */
    private int page = 1;
    private String agentName = "";
    private String isZt = "";
    private String beginDate = "";
    private String endDate = "";
    private String serialNo = "";
    /**
     * Read once in initData from preferences with default "0"; loadPage picks its endpoint from
     * it.
     */
    private String userType;

    private List<ActivateList> activateItems;
    private ActivateAdapter adapter;
    private View rootView;

    /**
     * Public, mutable and static, so every instance compares against the same result code.
     */
    public static int filterResultCode = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating, setup and the first load happen once per instance because rootView is cached.
        // The bind below runs on every call and reassigns the view fields to the cached layout, so
        // on first creation the layout is bound twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mposjhfx, container, false); //防止多次实例化
            ButterKnife.bind(this, rootView);
            initData();
            initRefreshLayout();
            loadPage(page);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initData() {
        userType = (String) SharedPrefs.getPref(getActivity(), SharedPrefs.isShowJhfKey, "0");
        activateItems = new ArrayList<>();
        // The adapter wraps the same list the callback clears and refills, so notifyDataSetChanged
        // alone shows new rows.
        adapter = new ActivateAdapter(getActivity(), activateItems);
        listviewIncomePay.setAdapter(adapter);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadPage(page);
                // setRefreshing(false) runs as soon as loadPage returns, not when the response
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // After page 2 this requests page 3; if that fails, onFailed steps back to 2.
                page++;
                loadPage(page);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initRefreshLayout() {
        swipeContainer.setChildView(listviewIncomePay);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a matching result code applies filters; all five are replaced at once and page
        // resets so the filtered first page replaces the list.
        if (resultCode == filterResultCode) {
            beginDate = data.getStringExtra("begindate");
            endDate = data.getStringExtra("enddate");
            serialNo = data.getStringExtra("sn");
            agentName = data.getStringExtra("agentname");
            isZt = data.getStringExtra("isZT");
            page = 1;
            loadPage(page);
        }
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // 1 is the id loadPage uses; other ids are logged and ignored.
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String listData = jsonObject.optString("listData");

                    // rtState 0 carries rows, 1 shows rtMsrg, -1 calls autoLogin through a new
                    // SProfitDetailListActivity, and any other value is ignored.
                    if (rtState == 0) {
                        JSONArray jsonArray = new JSONArray(listData);
                        // Page 1 replaces the list and shows the placeholder when no rows came
                        // back; later pages only append, so 10 rows then 4 give 14.
                        if (page == 1) {
                            activateItems.clear();
                            if (jsonArray.length() == 0) {
                                swipeContainer.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                swipeContainer.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ActivateList activateList = new ActivateList();
                            JSONObject jsonObject1 = jsonArray.optJSONObject(i);

                            activateList.setDeviceNo(jsonObject1.optString("deviceNo")); //  机器序列号
                            activateList.setAgentName(jsonObject1.optString("agentName"));
                            activateList.setFirstAmount(jsonObject1.optString("firstAmount"));
                            activateList.setActivationTime(jsonObject1.optString("activationTime")); // 激活时间
                            activateList.setMerchantName(jsonObject1.optString("merchantName"));   //  商户名称
                            activateList.setIsZT(jsonObject1.optString("isZT")); // 是否直通
                            activateList.setAmount(jsonObject1.optString("amount"));  // 金额
                            // The remark is always set empty rather than read from the row.
                            activateList.setRemark("");

                            activateItems.add(activateList);
                        }
                        // A toast appears for zero rows on any page, including page 1 alongside
                        // the placeholder.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(getActivity(), "没有更多了");
                        }
                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(getActivity(), rtMsrg);
                    } else if (rtState == -1) {
                        SProfitDetailListActivity sProfitDetailListActivity = new SProfitDetailListActivity();
                        sProfitDetailListActivity.autoLogin(getActivity());
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                    // A parse failure rolls page back like a failed request: if page 2 fails to
                    // parse, page returns to 1 and the next load-more asks for 2 again.
                    if (page > 1) {
                        page--;
                    }
                    ToastUtils.show(getActivity(), "数据解析失败");
                }
            }
            }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Does not check the request id, and never goes below 1.
            if (page > 1) {
                page--;
            }

        }
    };

    /**
     * The parameter shadows the field. rows is fixed at 10, isact is always "Y", and filters are
     * sent even when empty.
     */
    public void loadPage(int page) {
        Request<String> request;

        // Only "0" selects the first endpoint; any other stored value selects the second.
        if ("0".equals(userType)) {
            request = NoHttp.createStringRequest("http://agent.example/crmapi_v30/core/funcs/koma/merchant/getUserActivationListByPage",
                    RequestMethod.POST);
        } else {
            request = NoHttp.createStringRequest("http://agent.example/crmapi_v30/core/funcs/koma/merchant/getUserActivationListByPageNew",
                    RequestMethod.POST);
        }

        request.add("page", page);
        request.add("rows", "10");
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("sn", serialNo);
        request.add("iszt", isZt);
        request.add("agentname", agentName);
        request.add("isact", "Y");
        request(1, request, responseCallback, true, true);
    }
}
