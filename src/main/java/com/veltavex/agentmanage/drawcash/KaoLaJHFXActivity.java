/*
 * Shows a paged list of activation records with pull-to-refresh and load-more. initView reads a
 * stored flag that selects one of two endpoints, sets an adapter over activateList, and registers
 * refresh and load listeners that reset or advance pageNo before calling requestPage. Each page is
 * posted as request 1 for ten rows; the shared callback clears the list only when pageNo is 1,
 * appends each returned item, toggles the empty view on the first page and notifies the adapter.
 * On failure pageNo steps back by one so the next load-more asks for the same page again.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.ActivateAdapter;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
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

public class KaoLaJHFXActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ListView listviewIncomePay;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    private ActivateAdapter adapter;
    private List<ActivateList> activateList;
    /**
     * Shared by the listeners and the callback: the callback reads it to decide whether to clear
     * the list, so it must already hold the page number of the pending request.
     */
    private int pageNo = 1;//下拉刷新开始的页数
    /**
     * Read once in initView from preferences with a default of "0"; requestPage uses it to choose
     * the endpoint.
     */
    private String versionFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaolajhfx_act);
        ButterKnife.bind(this);

        // initView must run before the first request because it sets versionFlag and creates the
        // list and adapter the callback fills.
        initView();
        initRefresh();
        //开始请求数据
        requestPage(pageNo);
    }

    private void initView() {
        versionFlag = (String) SharedPrefs.getPref(this, SharedPrefs.isShowJhfKey, "0");
        textTitleCenter.setText("激活返现");
        activateList = new ArrayList<>();
        adapter = new ActivateAdapter(this, activateList);
        listviewIncomePay.setAdapter(adapter);
        //刷新
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                //重新进行数据获取
                requestPage(pageNo);
                //不管数据成功与否都返回一个空闲状态
                swipeContainer.setRefreshing(false);
            }
        });
        //加载更多
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Advancing before sending, for example from 2 to 3, means page 3 is requested; if
                // it fails, onFailed sets pageNo back to 2.
                pageNo += 1;
                requestPage(pageNo);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initRefresh() {
        //刷新视图
        swipeContainer.setChildView(listviewIncomePay);
        // Refresh indicator colours come from these four colour resources.
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String responseText = response.get();
            Logger.json(responseText);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    // listData is read before rtState is checked but parsed only on success; when
                    // absent it is an empty string, and new JSONArray on that throws, caught
                    // below.
                    String listData = jsonObject.optString("listData");
                    if (rtState == 0) {
                        JSONArray jsonArray = new JSONArray(listData);
                        // Only the first page clears the list and chooses between list and empty
                        // view; later pages always append, so an empty later page leaves the list
                        // shown.
                        if (pageNo == 1) {
                            activateList.clear();
                            if (jsonArray.length() == 0) {
                                swipeContainer.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                swipeContainer.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ActivateList item = new ActivateList();
                            JSONObject tempJson = jsonArray.optJSONObject(i);
                            item.setDeviceNo(tempJson.optString("deviceNo"));
                            item.setAgentName(tempJson.optString("agentName"));
                            item.setFirstAmount(tempJson.optString("firstAmount"));
                            item.setActivationTime(tempJson.optString("activationTime"));
                            item.setMerchantName(tempJson.optString("merchantName"));
                            item.setIsZT(tempJson.optString("isZT"));
                            item.setAmount(tempJson.optString("amount"));
                            // Remark is always set to an empty string; this endpoint's reply is
                            // not read for it.
                            item.setRemark("");
                            activateList.add(item);
                        }
                        // An empty reply on any page, including page 1, shows the no-more toast.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(KaoLaJHFXActivity.this, "没有更多了");
                        }
                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(KaoLaJHFXActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        new SProfitDetailListActivity().autoLogin(KaoLaJHFXActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only request 1 on a page above 1 rolls back; page 1 stays at 1 so a retry still
            // clears the list. Example: load-more moved pageNo from 3 to 4, the request fails, and
            // pageNo returns to 3.
            if (what == 1 && pageNo > 1) {
                pageNo -= 1;
            }
        }
    };

    /**
     * 请求数据
     */
    public void requestPage(int pageNo) {
        String url;
        Request<String> request;
        // Only "0", which is also the default when nothing is stored, selects the first endpoint;
        // any other stored value selects the second.
        if ("0".equals(versionFlag)) {
            url = "http://api.example/crmapi_v30/core/funcs/koma/merchant/getUserActivationListByPage";
            request = NoHttp.createStringRequest(url, RequestMethod.POST);
        } else {
            url = "http://api.example/crmapi_v30/core/funcs/koma/merchant/getUserActivationListByPageNew";
            request = NoHttp.createStringRequest(url, RequestMethod.POST);
        }
        request.add("page", pageNo);
        // Page size is fixed at ten rows per request.
        request.add("rows", "10");
        //是否激活
        request.add("isact", "Y");
        request(1, request, responseCallback, true, true);
    }

    public void onViewClicked(View view) {
        // Only the back button is wired to this handler, so it is the only case.
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
        }
    }
}
