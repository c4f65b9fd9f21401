/*
 * Shows a paged, filterable list of transactions fetched from a remote endpoint, under a header
 * line with two totals. Every load goes through loadTrades. It posts the current page plus the
 * shared filter fields (date range, trade type, VIP flag, merchant name and category flag) and
 * routes the reply to responseCallback. The callback replaces the list for page 1 and appends to
 * it for later pages. Pull-to-refresh, load-more, the date picker's result and the filter popup's
 * confirm button each set page and those fields before calling loadTrades.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.LightningTreTranAdapter;
import app.adapter.ChooseDataAdapter2;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.ChooseData;
import com.veltavex.extend.entity.LightningTreTran;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.ChoosePopupWindow;
import com.veltavex.tools.views.decoration.RecyclerDividerDecoration;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LTMyTranActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    private LightningTreTranAdapter adapter;

    /**
     * Collects rows across pages. It is cleared only when a page-1 reply arrives, and the same
     * list is handed to the adapter each time.
     */
    private List<LightningTreTran> trades;

    /**
     * This is a 1-based page index shared by the loaders and the callback. The callback reads it
     * to choose between replacing the list and appending to it.
     */
    private int page = 1;

    /**
     * Both dates default to today in initViews, so the first request covers a single day. The date
     * picker replaces them as a pair.
     */
    private String beginDate;
    private String endDate;

    /**
     * These stay null until the filter popup's confirm sets them, and loadTrades adds them to the
     * request whatever their value.
     */
    private String tradeType;
    private String vipFlag;
    private String merchantName;
    private String cateFlag;

    /**
     * These hold the options for the popup's two grids. Each ChooseData's click flag holds the
     * selection state, and confirm maps an item's index to a request value, so the order of items
     * matters.
     */
    private List<ChooseData> tranTypeList;
    private List<ChooseData> userGradeList;

    private ChooseDataAdapter2 tranTypeAdapter;
    private ChooseDataAdapter2 userGradeAdapter;

    /**
     * The view binder assigns these during ButterKnife.bind in onCreate, so they are null before
     * that call.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;

    RecyclerView rvRecyclerviewData;

    BGARefreshLayout rlRecyclerviewRefresh;
    LinearLayout linearEmpty;
    LinearLayout linearChoose;
    TextView textChooseDate;
    TextView textTotalAmount;

    View viewLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because the binder looks the views up inside it.
        setContentView(R.layout.activity_ltmytran);
        ButterKnife.bind(this);
        initViews();
        // The first load asks for page 1 with today's date range and no other filters set.
        loadTrades(page);
        initTradeTypes();
    }

    private void initViews() {
        // A cateFlag of "SDB" selects the first title, and any other value selects the second. The
        // flag is also sent with every request.
        cateFlag = getIntent().getExtras().getString("cateFlag");
        if ("SDB".equals(cateFlag)){
            textTitleCenter.setText("汇付闪电宝交易");
        }else{
            textTitleCenter.setText("汇付闪电宝MAX交易");
        }
        trades = new ArrayList<>();
        rlRecyclerviewRefresh.setDelegate(this);
        adapter = new LightningTreTranAdapter(this, rvRecyclerviewData);
        rlRecyclerviewRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));
        rvRecyclerviewData.setLayoutManager(new LinearLayoutManager(this));
        rvRecyclerviewData.addItemDecoration(new RecyclerDividerDecoration(this, RecyclerDividerDecoration.VERTICAL));
        rvRecyclerviewData.setAdapter(adapter);
        this.beginDate = DateUtils.getCurrentDate();
        this.endDate = beginDate;
    }

    /**
     * Builds the option lists in a fixed order. There are six trade-type options, with index 0
     * meaning all, and two yes/no options for the VIP filter. The confirm handler in
     * showFilterPopup depends on these positions.
     */
    private void initTradeTypes() {
        tranTypeList = new ArrayList<>();
        ChooseData tranTypeData1 = new ChooseData("全部");
        ChooseData tranTypeData2 = new ChooseData("刷卡支付收款");
        ChooseData tranTypeData3 = new ChooseData("微信支付收款");
        ChooseData tranTypeData4 = new ChooseData("支付宝支付收款");
        ChooseData tranTypeData5 = new ChooseData("取现");
        ChooseData tranTypeData6 = new ChooseData("快捷支付");
        tranTypeList.add(tranTypeData1);
        tranTypeList.add(tranTypeData2);
        tranTypeList.add(tranTypeData3);
        tranTypeList.add(tranTypeData4);
        tranTypeList.add(tranTypeData5);
        tranTypeList.add(tranTypeData6);
        tranTypeAdapter = new ChooseDataAdapter2(this, tranTypeList);
        userGradeList = new ArrayList<>();
        ChooseData userGradedata1 = new ChooseData("是");
        ChooseData userGradedata2 = new ChooseData("否");
        userGradeList.add(userGradedata1);
        userGradeList.add(userGradedata2);
        userGradeAdapter = new ChooseDataAdapter2(this, userGradeList);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh restarts at page 1, so the callback clears the list before adding rows.
        page = 1;
        loadTrades(page);
        rlRecyclerviewRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page is advanced before the request. If the request fails, onFailed steps it back, so
        // the next load-more asks for the same page again.
        page += 1;
        loadTrades(page);
        rlRecyclerviewRefresh.endLoadingMore();
        return false;
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // 外层rtState
                String rtMsrg = jsonObject.optString("rtMsrg");
                // rtState -1 triggers autoLogin, and 0 means success. Any other value shows rtMsrg
                // as a toast.
                int rtState = jsonObject.optInt("rtState");
                String rtData = jsonObject.optString("rtData");
                String listData = jsonObject.optString("listData");
                if (rtState == -1) {
                    autoLogin(LTMyTranActivity.this);
                } else if (rtState == 0) {
                    // rtData and listData are read as strings and parsed a second time. If either
                    // one is not valid JSON, the JSONException is caught below and the update
                    // stops at that point.
                    JSONObject jsonOrtData = new JSONObject(rtData);
                    String skTotalAmount = jsonOrtData.optString("skTotalAmount");
                    String tkTotalAmount = jsonOrtData.optString("tkTotalAmount");
                    // The totals are shown exactly as the reply gives them. optString returns an
                    // empty string when a key is missing.
                    textTotalAmount.setText("收款(万元)：¥" + skTotalAmount +"   提款(万元)：¥" + tkTotalAmount);
                    JSONArray jsonArray = new JSONArray(listData);
                    // Only a page-1 reply resets the list and chooses between the list and the
                    // empty view. Later pages append, so an empty later page keeps the rows
                    // already shown.
                    if (page == 1){
                        trades.clear();
                        if (jsonArray.length() == 0){
                            rlRecyclerviewRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        }else {
                            rlRecyclerviewRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                        LightningTreTran lightningTreTran = new LightningTreTran();
                        lightningTreTran.setTradeType(jsonObject1.optString("tradeType"));
                        lightningTreTran.setTradeTypeDesc(jsonObject1.optString("tradeTypeDesc"));
                        lightningTreTran.setTradeTime(jsonObject1.optString("tradeTime"));
                        lightningTreTran.setIsVipTrade(jsonObject1.optString("isVipTrade"));
                        lightningTreTran.setTradeStaus(jsonObject1.optString("tradeStaus"));
                        lightningTreTran.setTradeFee(jsonObject1.optString("tradeFee"));
                        lightningTreTran.setMerchantName(jsonObject1.optString("merchantName"));
                        lightningTreTran.setCardType(jsonObject1.optString("cardType"));
                        lightningTreTran.setTradeAmt(jsonObject1.optString("tradeAmt"));
                        trades.add(lightningTreTran);
                    }
                    // Every row, including rows kept from earlier pages, is reset to collapsed
                    // before the adapter gets the list.
                    for (int i = 0; i < trades.size(); i++) {
                        trades.get(i).setShowDown(false);
                    }
                    adapter.setData(trades);
                    // The toast appears for any empty page, page 1 included.
                    if (jsonArray.length() == 0) ToastUtils.show(LTMyTranActivity.this, "没有更多数据了！");
                } else {
                    ToastUtils.show(LTMyTranActivity.this, rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only pages above 1 are rolled back, so page never drops below 1. For example, a
            // failed load of page 3 leaves page at 2.
            if (page > 1) {
                page -= 1;
            }
        }
    };

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.image_dateChoose:
                // The chosen range comes back through onActivityResult.
                ActivityLauncher.startForResult(this, null, LTDateChooseActivity.class, LTDateChooseActivity.resultCode);
                break;
            case R.id.linear_Choose:
                showFilterPopup();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. A result with this code is expected to carry the
        // begindate and enddate extras.
        if (resultCode == LTDateChooseActivity.resultCode) {
            beginDate = data.getStringExtra("begindate");
            endDate = data.getStringExtra("enddate");
            textChooseDate.setText(beginDate + "至" + endDate);
            Logger.d(beginDate + "-------------" + endDate);
            // A new date range starts again from page 1, so the results replace the list rather
            // than being appended.
            page = 1;
            loadTrades(page);
        }
    }

    private void loadTrades(int page) {
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/hfts/transcationorder/getTranscationOrderListByPage", RequestMethod.POST);
        // Each page holds 10 rows. Every caller passes the page field, which is the same value the
        // callback checks.
        request.add("page", page);
        request.add("rows", "10");
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("tradetype", tradeType);
        request.add("isviptrade", vipFlag);
        request.add("merchantname", merchantName);
        request.add("cateflag", cateFlag);
        // Every load uses request id 1 and the shared responseCallback.
        request(1, request, responseCallback, true, true);
    }

    /**
     * 各种条件 筛选
     */
    private void showFilterPopup() {
        // Each opening inflates a fresh popup view. Selection state lives in the shared option
        // lists and adapters, so earlier choices show again.
        View view = LayoutInflater.from(this).inflate(R.layout.ppw_ltsprofitchoose, null);
        // The popup fills the width and drops below viewLine. Being focusable and
        // outside-touchable with a background drawable lets a touch outside close it.
        final ChoosePopupWindow popupWindow = new ChoosePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(viewLine);

        View view_empty = view.findViewById(R.id.view_empty);
        GridView gridview_tranType = (GridView) view.findViewById(R.id.gridview_tranType);
        GridView gridview_userGrade = (GridView) view.findViewById(R.id.gridview_userGrade);
        final EditText editMerchantName = (EditText)view.findViewById(R.id.edit_merchantName);
        gridview_tranType.setAdapter(tranTypeAdapter);
        gridview_userGrade.setAdapter(userGradeAdapter);
        // This is single choice with toggle. Tapping the selected item clears it, while tapping
        // another item selects it and clears the rest. For example, with index 1 selected, tapping
        // 3 leaves only 3 selected, and tapping 3 again leaves none.
        gridview_tranType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(tranTypeList.get(position).isIsclick()){
                    tranTypeList.get(position).setIsclick(false);
                }else{
                    for (int i=0;i<tranTypeList.size();i++){
                        if(i==position){
                            tranTypeList.get(position).setIsclick(true);
                        }else{
                            tranTypeList.get(i).setIsclick(false);
                        }
                    }
                }
                tranTypeAdapter.notifyDataSetChanged();
            }
        });
        // The same single-choice toggle applies to the two VIP options.
        gridview_userGrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(userGradeList.get(position).isIsclick()){
                    userGradeList.get(position).setIsclick(false);
                }else{
                    for (int i=0;i<userGradeList.size();i++){
                        if(i==position){
                            userGradeList.get(position).setIsclick(true);
                        }else{
                            userGradeList.get(i).setIsclick(false);
                        }
                    }
                }
                userGradeAdapter.notifyDataSetChanged();
            }
        });
        // Tapping the empty area closes the popup without applying the current selections.
        view_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // Cancel clears the selections and the merchant name, but it leaves the popup open and
        // does not reload. The filters already applied stay in effect until confirm is pressed.
        view.findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < tranTypeList.size(); i++) {
                    tranTypeList.get(i).setIsclick(false);
                }
                for (int i = 0; i < userGradeList.size(); i++) {
                    userGradeList.get(i).setIsclick(false);
                }
                tranTypeAdapter.notifyDataSetChanged();
                userGradeAdapter.notifyDataSetChanged();
                editMerchantName.setText("");
            }
        });
        view.findViewById(R.id.text_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a selected item assigns tradeType. With nothing selected, tradeType is
                // unset again. Position 0 ("all") sends an empty string.
                tradeType = null;
                // The index of the selected item picks the code sent to the server. For example,
                // selecting index 2 sends "1002". If no item is selected, the value stays null.
                for (int i = 0; i < tranTypeList.size(); i++) {
                    if(tranTypeList.get(i).isIsclick()){
                        switch (i) {
                            case 0:
                                tradeType = "";
                                break;
                            case 1:
                                tradeType = "1001";
                                break;
                            case 2:
                                tradeType = "1002";
                                break;
                            case 3:
                                tradeType = "1010";
                                break;
                            case 4:
                                tradeType = "2001";
                                break;
                            case 5:
                                tradeType = "1015";
                                break;
                        }
                    }
                }
                // The VIP flag follows the same pattern. Index 0 sends "1", index 1 sends "2", and
                // with no selection the flag stays null.
                vipFlag = null;
                for (int i = 0; i < userGradeList.size(); i++) {
                    if(userGradeList.get(i).isIsclick()){
                        switch (i) {
                            case 0:
                                vipFlag = "1";
                                break;
                            case 1:
                                vipFlag = "2";
                                break;
                        }
                    }
                }
                // The name is read as text, so an empty field sets an empty string rather than
                // null.
                merchantName = editMerchantName.getText().toString();
                popupWindow.dismiss();
                // page is reset to 1, so the filtered results replace the list instead of being
                // appended to it.
                page = 1;
                loadTrades(page);
            }
        });
    }
}
