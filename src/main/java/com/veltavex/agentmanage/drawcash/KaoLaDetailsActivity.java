/*
 * Shows an income summary and per-item breakdown for one day or one month of a given bill type,
 * taken from the launching intent's extras. onCreate binds the views, lets initView read billtype,
 * datetype and date and toggle two info rows by comparing date with the current day or month, then
 * requestDetails posts those three values as request 1. The shared callback parses the reply: on
 * rtState 0 it fills four total labels, rebuilds dataList and sets a new adapter; on 1 it shows
 * the server message; on -1 it calls autoLogin. Clicks open a detail list screen or a web page
 * built from stored preferences and a digest.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.DetailsInfoAdapter;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.shareprofit.KoalaDetailListActivity;
import com.veltavex.extend.entity.DetailsInfo;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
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

public class KaoLaDetailsActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    /**
     * The three filter values start empty and are replaced from intent extras in initView; they
     * are sent with the request and reused when launching follow-up screens.
     */
    private String billType = "";
    private String dateType = "";
    private String date = "";
    //详情列表
    ListView lv;
    LinearLayout linearEmpty;
    TextView tvTotalAmt;
    TextView tvDate;
    TextView tvTitle;
    TextView tvTotalProfit;
    TextView tvTotalProfitAmt;
    TextView tvTotalProfitOutAmt;
    LinearLayout llHint;
    /**
     * Replaced with a new instance on every successful load rather than updated in place.
     */
    private DetailsInfoAdapter<DetailsInfo> adapter;
    private List<DetailsInfo> dataList;
    /**
     * Kept as a field because it is handed to the adapter along with the list.
     */
    private String totalAmt = "";
    LinearLayout llShareProfit;
    LinearLayout llMarkedWords;
    TextView tvLookup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaola_details);
        // Binding must come before initView, which writes to the bound views; requestDetails runs
        // last because it sends the values initView reads from the extras.
        ButterKnife.bind(this);
        initView();
        requestDetails();
    }

    private void initView() {
        textTitleCenter.setText("收入详情");
        textTitleRight.setText("明细");
        dataList = new ArrayList<>();
        // getExtras returns null when the intent carries no extras, so this screen must be
        // launched with a bundle holding billtype, datetype and date; date is also dereferenced
        // below.
        Bundle extras = getIntent().getExtras();
        billType = extras.getString("billtype");
        //获取日期类型(D-按日,否则按月)
        dateType = extras.getString("datetype");
        date = extras.getString("date");
        tvDate.setText(date);
        // Matching is plain string equality, so date must be in the same format these helpers
        // return for the today or this-month cases to be recognised.
        String currentTime = DateUtils.getCurrentDate();
        String currentMonthTime = DateUtils.getCurrentMonth();
        // Day mode hides the profit-share row only when date is today; month mode shows the hint
        // row only for the current month. In each mode the other row keeps the visibility set by
        // the layout.
        if ("D".equals(dateType)) {
            if (date.equals(currentTime)) {
                llShareProfit.setVisibility(View.GONE);
            } else {
                llShareProfit.setVisibility(View.VISIBLE);
            }
        } else {
            if (date.equals(currentMonthTime)) {
                llMarkedWords.setVisibility(View.VISIBLE);
            } else {
                llMarkedWords.setVisibility(View.GONE);
            }
        }
        // Only the KLCF bill type relabels the title; any other value keeps the layout's text.
        if ("KLCF".equals(billType)) {
            tvTitle.setText("考拉畅付分润(元)");
        }
    }

    public void onViewClicked(View view) {
        // One handler serves every view wired by the view binder; an id with no case here falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // Forwards the same date and datetype, plus a fixed tag of 2, to the detail list
                // screen.
                Bundle bundle = new Bundle();
                bundle.putString("date", date);
                bundle.putString("datetype", dateType);
                bundle.putString("tag", "2");
                ActivityLauncher.launch(KaoLaDetailsActivity.this, bundle, KoalaDetailListActivity.class);
                break;
            case R.id.tv_lookup:
                //查看分润详情
                String agentId = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();
                String appKey = SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString();
                String sig = ActivityLauncher.digest(agentId.getBytes(), appKey.getBytes());
                // The two branches differ only in the dateType query value, day or month; date is
                // appended as dateParam without URL encoding.
                if ("D".equals(dateType)) {
                    Intent intent = new Intent(KaoLaDetailsActivity.this, WebViewActivity.class);
                    intent.putExtra("url", "http://share.example/activate/shareProfit.html?agentid=" + agentId + "&digest=" + sig + "&dateType=day&dateParam=" + date + "&devicetype=Android");
                    intent.putExtra("title", "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(KaoLaDetailsActivity.this, WebViewActivity.class);
                    intent.putExtra("url", "http://share.example/activate/shareProfit.html?agentid=" + agentId + "&digest=" + sig + "&dateType=month&dateParam=" + date + "&devicetype=Android");
                    intent.putExtra("title", "");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * what is the request id: only 1, sent by requestDetails, is parsed, and a reply for any other
     * id is just logged.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String responseText = response.get();
            Logger.json(responseText);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                    // optInt yields 0 when rtState is absent or not numeric, so such a reply takes
                    // the success branch.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == 0) {
                        // rtData holds a JSON object that is read as text and parsed again; if it
                        // is absent, the empty string makes the JSONObject constructor throw, and
                        // the catch below absorbs it.
                        String rtData = jsonObject.optString("rtData");
                        JSONObject jsonObject1 = new JSONObject(rtData);
                        totalAmt = jsonObject1.optString("totalAmt");
                        String totalProfit = jsonObject1.optString("totalProfit");
                        String totalProfitAmt = jsonObject1.optString("totalProfitAmt");
                        String totalProfitOutAmt = jsonObject1.optString("totalProfitOutAmt");
                        tvTotalAmt.setText(totalAmt);
                        tvTotalProfit.setText(totalProfitAmt);
                        tvTotalProfitAmt.setText(totalProfit);
                        tvTotalProfitOutAmt.setText(totalProfitOutAmt);
                        // listData is read from the top level of the reply, beside rtData, not
                        // from inside it.
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // Clearing before filling makes each load replace the list instead of
                        // appending to it.
                        dataList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getJSONObject throws for an element that is not an object, ending
                            // the loop; items already added stay in dataList, but no new adapter
                            // is set.
                            JSONObject jb = jsonArray.getJSONObject(i);
                            DetailsInfo tlDetailsInfo = new DetailsInfo();
                            tlDetailsInfo.setAmount(jb.optString("amount"));
                            tlDetailsInfo.setTradeTypeDesc(jb.optString("tradeTypeDesc"));
                            tlDetailsInfo.setTradeType(jb.optString("tradeType"));
                            dataList.add(tlDetailsInfo);
                        }
                        // The adapter also receives the overall total alongside the items.
                        adapter = new DetailsInfoAdapter<>(KaoLaDetailsActivity.this, dataList, totalAmt);
                        lv.setAdapter(adapter);
                    } else if (rtState == 1) {
                        ToastUtils.show(KaoLaDetailsActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        autoLogin(KaoLaDetailsActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Any failure shows the same fixed toast, whatever the request id.
            ToastUtils.show(KaoLaDetailsActivity.this, "加载失败请稍后再试");
        }
    };

    /**
     * 请求详情数据
     */
    private void requestDetails() {
        String url = "http://api.example/crmapi_v30/core/funcs/rept/report/getAgentIncomeDetail";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("date", date);
        request.add("datetype", dateType);
        request.add("billtype", billType);
        // Id 1 ties the reply to the only branch onSucceed parses.
        request(1, request, responseCallback, true, true);

    }
}
