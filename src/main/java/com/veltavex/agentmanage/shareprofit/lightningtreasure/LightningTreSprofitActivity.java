/*
 * Shows a paged, pull-to-refresh list of share-profit records for one product flag, with a date
 * range and optional trade-type, VIP and merchant-name filters. onCreate binds the views and reads
 * date, datetype and cateFlag from the launching intent to set the title and derive beginDate and
 * endDate. It then builds the filter choice lists and requests page 1. Every request posts the
 * current range, the filters and cateFlag, and the shared pageNo field tells the response listener
 * whether results replace or extend profitList. Refresh, a date-picker result and the filter
 * popup's confirm reset pageNo to 1 before requesting, while load-more advances it and a failed
 * request steps it back.
 */
package com.veltavex.agentmanage.shareprofit.lightningtreasure;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;
import app.adapter.ChooseDataAdapter2;
import app.adapter.LightningTreProfitAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.profit.lightningtreasure.LTDateChooseActivity;
import com.veltavex.extend.entity.ChooseData;
import com.veltavex.extend.entity.LightningTreSProfit;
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

/**
 * 描述：汇付闪电宝分润
 */

public class LightningTreSprofitActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * These fields are assigned by the view binder inside ButterKnife.bind, so they are null until
     * onCreate calls it.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RecyclerView rvRecyclerviewData;
    BGARefreshLayout rlRecyclerviewRefresh;
    LinearLayout linearEmpty;
    LinearLayout linearChoose;
    TextView textChooseDate;
    View view_line;
    RelativeLayout relaDate;

    private LightningTreProfitAdapter dataAdapter;
    private List<LightningTreSProfit> profitList;

    /**
     * This is the page of the most recent request. The response listener reads this field, not the
     * argument of requestProfitList, to decide between replacing and appending rows.
     */
    private int pageNo = 1;
    /**
     * The query range is sent with every request. It stays empty when the intent carries no date
     * extras.
     */
    private String beginDate = "", endDate = "";
    private String date = "";       // 传递过来的查询日期
    private String dateType = "";   // 传递过来的查询日期类型
    private String cateFlag = "";   // 传递过来的产品标识（汇付闪电宝是SDB）

    /**
     * Each item's isclick flag is the selection state that the popup's confirm handler reads. The
     * lists are built once, so selections persist between openings of the popup.
     */
    private List<ChooseData> tranTypeList, userGradeList;
    private ChooseDataAdapter2 tranTypeAdapter, userGradeAdapter;
    /**
     * These filter values go out with each request. They are null until the popup's confirm sets
     * them, and null again when a group has no selection.
     */
    private String tradeType, isVipTrade, merchantName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lightningtresprofit);
        // Binding must come before initViews, which uses the bound views right away.
        ButterKnife.bind(this);

        initViews();
        initChooseData();

        // pageNo is 1 here, so the first response clears the list and chooses between the list and
        // the empty view.
        requestProfitList(pageNo);
    }

    private void initViews() {
        profitList = new ArrayList<>();

        Bundle mBundle = this.getIntent().getExtras();
        // Without extras, the date fields stay empty, the title keeps its layout text, and no
        // range is computed.
        if (mBundle != null && mBundle.size() > 0) {
            date = mBundle.getString("date");
            dateType = mBundle.getString("datetype");
            cateFlag = mBundle.getString("cateFlag");
            // Any cateFlag other than SDB, including null, gets the MAX title.
            if ("SDB".equals(cateFlag)) {
                textTitleCenter.setText("汇付闪电宝分润");
            } else {
                textTitleCenter.setText("汇付闪电宝MAX分润");
            }

            computeDateRange();
        }

        //设置下拉刷新
        rlRecyclerviewRefresh.setDelegate(this);

        // Rows reach this adapter later, through setData in the response listener.
        dataAdapter=new LightningTreProfitAdapter(this, rvRecyclerviewData);

        //设置刷新样式
        rlRecyclerviewRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        //设置布局管理器
        rvRecyclerviewData.setLayoutManager(new LinearLayoutManager(this));
        //给RecyclerView添加分割线
        rvRecyclerviewData.addItemDecoration(new RecyclerDividerDecoration(this, RecyclerDividerDecoration.VERTICAL));
        rvRecyclerviewData.setAdapter(dataAdapter);
    }

    /**
     * 计算查询的起始时间  结束时间
     */
    private void computeDateRange() {
        textChooseDate.setText(date);

        // A null or empty dateType leaves beginDate and endDate as they were.
        if (dateType != null && dateType.length() > 0) {
            if ("D".equals(dateType)) {
                beginDate = date;
                endDate = date;
            } else {
                if (date != null && date.length() > 0) {
                    // Here date is treated as year-month text. The year is everything before the
                    // first '-', and the month starts at index 5, which assumes a four-digit year.
                    // For example, month text "07" parses to 7.
                    int index = date.indexOf("-");
                    String year = date.substring(0, index);
                    String month = date.substring(5); //取得月份下标为5，且为字符串，需转成int型
                    Log.e("year---", year);
                    Log.e("month---", month);
                    String lastDay = DateUtils.getLastDayOfMonth(Integer.parseInt(year), Integer.parseInt(month));

                    // The range runs from the first day, built by appending "-01", to the last day
                    // that DateUtils returns for that year and month.
                    beginDate = date + "-01";
                    endDate = lastDay;
                }
            }
        }
    }

    /**
     * 初始化交易选择的数据
     */
    private void initChooseData() {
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

        // Each adapter is kept for the activity's life, so every popup's grid shows the same
        // ChooseData objects and their selections.
        tranTypeAdapter = new ChooseDataAdapter2(LightningTreSprofitActivity.this, tranTypeList);

        userGradeList = new ArrayList<>();
        ChooseData userGradedata1 = new ChooseData("是");
        ChooseData userGradedata2 = new ChooseData("否");

        userGradeList.add(userGradedata1);
        userGradeList.add(userGradedata2);

        userGradeAdapter = new ChooseDataAdapter2(LightningTreSprofitActivity.this, userGradeList);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A pull-down always restarts at page 1 so the response replaces the list instead of
        // appending.
        pageNo = 1;
        requestProfitList(pageNo);
        // The header is closed as soon as requestProfitList returns, whatever the outcome of the
        // request.
        rlRecyclerviewRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // The page advances before the request. onFailed steps it back, so the next load-more
        // retries the same page.
        pageNo = pageNo + 1;
        requestProfitList(pageNo);
        rlRecyclerviewRefresh.endLoadingMore();

        return false;
    }

    /**
     * This is the shared click target for the three views the binder wires up, and it dispatches
     * on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.image_dateChoose:
                // The request code is LTDateChooseActivity.resultCode. onActivityResult tests the
                // result code against the same constant, so the picker must finish with it.
                ActivityLauncher.startForResult(this, null, LTDateChooseActivity.class, LTDateChooseActivity.resultCode);
                break;
            case R.id.linear_Choose:
                showChoosePopup();
                break;
            default:
                break;
        }
    }

    /**
     * 日期选择返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked. The begindate and enddate extras are then normalized:
        // if both are set, a range is shown. If only one is set, the range collapses to that
        // single day. If neither is set, it falls back to the range derived from the launching
        // intent's date.
        if (resultCode == LTDateChooseActivity.resultCode) {
            beginDate = data.getStringExtra("begindate");
            endDate = data.getStringExtra("enddate");

            if (!beginDate.equals("") && !endDate.equals("")) {
                textChooseDate.setText(beginDate + " 至 " + endDate);
            }
            // After this branch endDate is no longer empty, so the two checks below do not run.
            if (!beginDate.equals("") && endDate.equals("")) {
                endDate = beginDate;
                textChooseDate.setText(endDate);
            }
            if (beginDate.equals("") && !endDate.equals("")) {
                beginDate = endDate;
                textChooseDate.setText(beginDate);
            }
            if (beginDate.equals("") && endDate.equals("")) {
                computeDateRange();
            }

            // Any accepted date result restarts paging, so the list shows only the new range.
            pageNo = 1;
            requestProfitList(pageNo);
        }
    }

    /**
     * 请求分润明细
     */
    private void requestProfitList(int pageNo) {
        final String url = "http://api.example/crmapi_v30/core/funcs/hfts/transcationprofit/getTranscationProfitListByPage";
        Request request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // The page number comes from the argument, while the range and filters come from fields,
        // so callers must update those fields before calling. Page size is fixed at ten rows.
        request.add("page", pageNo);
        request.add("rows", "10");

        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("tradetype", tradeType);
        request.add("isviptrade", isVipTrade);
        request.add("merchantname", merchantName);

        request.add("cateflag",cateFlag);
        // The request goes to BaseActivity.request with what set to 1, and its result arrives in
        // responseListener.
        request(1, request, responseListener, true, true);
    }

    /**
     * 请求网络的监听器
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String str = response.get();
            Logger.json(str);
            try {
                JSONObject obj = new JSONObject(str);
                String rtMsrg = obj.optString("rtMsrg");
                int rtState = obj.optInt("rtState");
                String listData = obj.optString("listData");
                // An rtState of -1 triggers autoLogin. A state of 0 is success, with rows as a
                // JSON array string in listData. Any other state shows rtMsrg as a toast.
                if (rtState == -1) {
                    autoLogin(LightningTreSprofitActivity.this);
                } else if (rtState == 0) {
                    // If listData is missing, optString gives an empty string, which JSONArray
                    // rejects with a JSONException that the catch below handles.
                    JSONArray dataArray = new JSONArray(listData);
                    // Page 1 clears the list and chooses between the list and the empty view.
                    // Later pages append rows and leave visibility alone.
                    if (pageNo == 1) {
                        profitList.clear();
                        if (dataArray.length() == 0) {
                            rlRecyclerviewRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rlRecyclerviewRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataObj = dataArray.getJSONObject(i);

                        // Every value is copied as a string, and optString yields an empty string
                        // for a missing key.
                        LightningTreSProfit data = new LightningTreSProfit();
                        data.setTradeType(dataObj.optString("tradeType"));
                        data.setTradeTypeDesc(dataObj.optString("tradeTypeDesc"));
                        data.setProfitOutAmount(dataObj.optString("profitOutAmount"));
                        data.setTradeTime(dataObj.optString("tradeTime"));
                        data.setIsVipTrade(dataObj.optString("isVipTrade"));

                        data.setProfitAmount(dataObj.optString("profitAmount"));
                        data.setTradeFee(dataObj.optString("tradeFee"));
                        data.setMerchantName(dataObj.optString("merchantName"));
                        data.setCreateDate(dataObj.optString("createDate"));
                        data.setTradeAmt(dataObj.optString("tradeAmt"));

                        data.setIsRecharge(dataObj.optString("isRecharge"));
                        data.setIsShow(dataObj.optString("isShow"));
                        data.setRemark(dataObj.optString("remark"));

                        profitList.add(data);
                    }

                    //默认不展开
                    for (int i = 0; i < profitList.size(); i++) {
                        profitList.get(i).setShowDown(false);
                    }

                    dataAdapter.setData(profitList);
                    // An empty page also shows this toast, both on page 1 next to the empty view
                    // and when load-more runs out of rows.
                    if (dataArray.length() == 0) {
                        ToastUtils.show(LightningTreSprofitActivity.this, "没有更多数据了！");
                    }
                } else {
                    ToastUtils.show(LightningTreSprofitActivity.this, rtMsrg);
                }

            } catch (JSONException e) {
                // Malformed JSON is only printed, and the list is left as it was.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // This undoes the load-more increment so the next attempt asks for the same page. Page
            // 1 is never lowered.
            if (pageNo > 1) {
                pageNo = pageNo - 1;
            }
        }
    };


    /**
     * 交易筛选的弹出框
     */
    private void showChoosePopup() {
        // A new popup view is inflated on each call, but the choice lists and adapters are shared,
        // so earlier selections reappear.
        View view = LayoutInflater.from(this).inflate(R.layout.ppw_ltsprofitchoose, null);
        final ChoosePopupWindow popupWindow = new ChoosePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set alongside outside-touchable so that taps outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.showAsDropDown(view_line);

        View view_empty = view.findViewById(R.id.view_empty);
        GridView gridview_tranType = (GridView) view.findViewById(R.id.gridview_tranType);
        GridView gridview_userGrade = (GridView) view.findViewById(R.id.gridview_userGrade);
        final EditText editMerchantName = (EditText) view.findViewById(R.id.edit_merchantName);

        gridview_tranType.setAdapter(tranTypeAdapter);
        gridview_userGrade.setAdapter(userGradeAdapter);

        gridview_tranType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap toggles a single choice. Tapping the selected item clears it, while
                // tapping another item selects it and clears the rest, so at most one item is ever
                // selected.
                if (tranTypeList.get(position).isIsclick()) {
                    tranTypeList.get(position).setIsclick(false);
                } else {
                    for (int i = 0; i < tranTypeList.size(); i++) {
                        if (i == position) {
                            tranTypeList.get(position).setIsclick(true);
                        } else {
                            tranTypeList.get(i).setIsclick(false);
                        }
                    }
                }
                tranTypeAdapter.notifyDataSetChanged();
            }
        });

        gridview_userGrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The VIP group uses the same single-choice toggle.
                if (userGradeList.get(position).isIsclick()) {
                    userGradeList.get(position).setIsclick(false);
                } else {
                    for (int i = 0; i < userGradeList.size(); i++) {
                        if (i == position) {
                            userGradeList.get(position).setIsclick(true);
                        } else {
                            userGradeList.get(i).setIsclick(false);
                        }
                    }
                }
                userGradeAdapter.notifyDataSetChanged();
            }
        });

        // A tap on the popup's blank area closes it without applying any filter.
        view_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        //重置按钮
        view.findViewById(R.id.text_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears only the selections and the text box. The popup stays open, and
                // nothing is requested until confirm.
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

        //确定按钮
        view.findViewById(R.id.text_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tradeType = null;
                // At most one item is selected, so this loop assigns tradeType at most once.
                for (int i = 0; i < tranTypeList.size(); i++) {
                    if (tranTypeList.get(i).isIsclick()) {
                        // Positions follow the order of tranTypeList in initChooseData, so
                        // reordering that list changes which code is sent. "全部" sends an empty
                        // code. If nothing is selected, tradeType is left unset.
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

                isVipTrade = null;
                for (int i = 0; i < userGradeList.size(); i++) {
                    if (userGradeList.get(i).isIsclick()) {
                        // "是" sends 1 and "否" sends 2. If nothing is selected, isVipTrade is
                        // left unset.
                        switch (i) {
                            case 0:
                                isVipTrade = "1";
                                break;
                            case 1:
                                isVipTrade = "2";
                                break;
                        }
                    }
                }

                //获取商户名称
                merchantName = editMerchantName.getText().toString();
                // An empty text box sends an empty merchant name rather than null.
                popupWindow.dismiss();
                // Confirm restarts paging so the filtered results replace the current list.
                pageNo = 1;
                requestProfitList(pageNo);
            }
        });
    }
}
