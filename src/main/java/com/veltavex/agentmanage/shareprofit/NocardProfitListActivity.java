/*
 * Shows a paged list of no-card profit records fetched from a server, with pull-to-refresh and
 * load-more, and opens a detail screen for a tapped record. onCreate binds the views, builds the
 * adapter over profitList, and requests page 1. The refresh listener resets page to 1 and the load
 * listener increments it, and both then call loadData. Each response reaches responseCallback,
 * which parses the JSON array into ShareProfit objects, clearing the list first for page 1 and
 * appending otherwise, then notifies the adapter. On an error state or a failed request the page
 * counter is stepped back, so the next load-more asks for the same page again.
 */
package com.veltavex.agentmanage.shareprofit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.ShareProfitAdapter3;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.ShareProfit;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 无卡分润
 * */
public class NocardProfitListActivity extends BaseActivity {

    /**
     * Assigned by the view binder during ButterKnife.bind and nulled on unbind; they have package
     * access so the binder can set them.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    ListView listviewTransprofit;
    RefreshLayout swipeContainer;
    TextView textKong;
    LinearLayout linearEmpty;

    private ShareProfitAdapter3 adapter;
    /**
     * Passed to the adapter when it is created; the callback fills this list in place before
     * notifying the adapter, and item clicks index into it by position.
     */
    private List<ShareProfit> profitList;
    /**
     * 1-based number of the last requested page; the callback reads this field, not loadData's
     * parameter, to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Filter values sent with every request; nothing in this class changes them from their initial
     * values.
     */
    private String macType = "", merchantNo = "", chargeBegin = "", chargeEnd = "", profitDateBegin = "", profitDateEnd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nocard_profit_list);
        // Must follow setContentView so the layout's views exist, and precede initView, which uses
        // the bound fields.
        ButterKnife.bind(this);
        initView();
        initRefreshLayout();
        // First load; page is 1 here, so its result replaces the list and decides the empty-state
        // visibility.
        loadData(page);
    }

    private void initView() {
        textTitleCenter.setText("无卡分润");
        profitList = new ArrayList<>();
        adapter = new ShareProfitAdapter3(NocardProfitListActivity.this, profitList);
        listviewTransprofit.setAdapter(adapter);
        listviewTransprofit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NocardProfitListActivity.this, SProfitDetailActivity.class);
                intent.putExtra("inType", "2");//2代表无卡分润
                // The record is cast to Serializable for the extra; SProfitDetailActivity reads it
                // back under the same key, along with inType "2".
                intent.putExtra("shareProfitList", (Serializable) profitList.get(position));
                startActivity(intent);
            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData(page);
                // The spinner is stopped as soon as the request is queued; the data arrives later
                // through responseCallback.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Incremented before the request; the callback rolls it back on an error or
                // failure, so a failing page 3 leaves page at 2.
                page++;
                loadData(page);
                swipeContainer.setLoading(false);
            }
        });
    }

    public void onViewClicked() {
        finish();
    }

    private void initRefreshLayout() {
        swipeContainer.setChildView(listviewTransprofit);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    private void loadData(int page) {
        // POST form request with a fixed page size of 10 rows.
        Request<String> mRequest = NoHttp.createStringRequest("https://crm.service.example/crmapi_v30/core/funcs/poma/profit/qrProfitDetailListByPage", RequestMethod.POST);
        mRequest.add("page", page);
        mRequest.add("rows", "10");
        mRequest.add("profitdatebegin", profitDateBegin);//分润时间开始时间
        mRequest.add("profitdateend", profitDateEnd);//分润时间结束时间
        mRequest.add("chargebegin", chargeBegin);
        mRequest.add("chargeend", chargeEnd);
        mRequest.add("merchantno", merchantNo);//商户编号
        mRequest.add("mactype", macType);

        // Request id 1 is the value onSucceed checks before it parses anything.
        request(1, mRequest, responseCallback, true, true);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject object = new JSONObject(result);
                    // optInt yields 0 when rtState is missing, and that takes the success branch.
                    int rtState = object.optInt("rtState");
                    String rtMsrg = object.optString("rtMsrg");
                    String listData = object.optString("listData");

                    if (rtState == 0) {
                        // listData is read as text and reparsed as an array; text that isn't a
                        // JSON array throws JSONException, caught below, leaving the list and
                        // adapter unchanged.
                        JSONArray jsonArray = new JSONArray(listData);
                        // Only the first page replaces the list and switches between the list and
                        // the empty-state view; later pages append and leave visibility alone.
                        if (page == 1) {
                            profitList.clear();
                            if (jsonArray.length() == 0) {
                                swipeContainer.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                swipeContainer.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ShareProfit shareProfit = new ShareProfit();
                            // Every field is copied as a string; optString gives empty text for a
                            // missing key, and the detail screen treats empty amounts as zero.
                            JSONObject json = jsonArray.optJSONObject(i);
                            shareProfit.setMacType(json.optString("macType"));
                            shareProfit.setAmount(json.optString("amount"));
                            shareProfit.setMacTypeDesc(json.optString("macTypeDesc"));
                            shareProfit.setProfit(json.optString("profit"));
                            shareProfit.setProfitAmount(json.optString("profitAmount"));
                            shareProfit.setFee(json.optString("fee"));
                            shareProfit.setTransDate(json.optString("transDate"));
                            shareProfit.setAgentName(json.optString("agentName"));
                            shareProfit.setTotalProfitAmount(json.optString("totalProfitAmount"));
                            shareProfit.setProfitOutAmount(json.optString("profitOutAmount"));
                            shareProfit.setProfitDate(json.optString("profitDate"));
                            shareProfit.setMerchantNo(json.optString("merchantNo"));
                            shareProfit.setTotalProfitOutAmount(json.optString("totalProfitOutAmount"));
                            shareProfit.setCustName(json.optString("custName"));
                            profitList.add(shareProfit);
                        }
                        // An empty result shows this toast on any page; on page 1 it appears
                        // together with the empty-state view.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(NocardProfitListActivity.this, "没有更多了");
                        }
                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        // Undoes the increment made by onLoad so the next load-more retries the
                        // same page; page never drops below 1.
                        if (page > 1) page--;
                        ToastUtils.show(NocardProfitListActivity.this, rtMsrg);
                    } else if (rtState == -1) { // 自动登录
                        if (page > 1) page--;
                        // State -1 hands off to BaseActivity's autoLogin; no reload is issued from
                        // here.
                        autoLogin(NocardProfitListActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A network failure gets the same rollback as an error state, but no message is shown.
            if (page > 1) page--;
        }
    };
}
