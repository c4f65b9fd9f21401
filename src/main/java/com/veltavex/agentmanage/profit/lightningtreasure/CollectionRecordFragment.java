/*
 * Shows a paged list of transaction records for one machine type, with a total amount and a
 * date-range filter. A sticky EventBus string sets the machine type and loads page 1.
 * Pull-to-refresh, load-more, a filter result from another activity and the date popup each reset
 * or advance pageNumber and call requestRecords, which posts every current filter value. One
 * shared callback parses each reply: it replaces the list on page 1, appends later pages, and
 * switches between the list and the empty view. The host must be a TransactionDataActivity,
 * because onAttach casts the context and the adapter, layout manager, popup and window dimming all
 * use it.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.ProfitDateAdapter2;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.ProfitDate;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.zyyoona7.picker.DatePickerView;
import com.zyyoona7.picker.listener.OnDateSelectedListener;
import com.zyyoona7.picker.base.BaseDatePickerView;
import com.zyyoona7.picker.ex.DayWheelView;
import com.zyyoona7.picker.ex.MonthWheelView;
import com.zyyoona7.picker.ex.YearWheelView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闪电宝交易数据明细
 */

public class CollectionRecordFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Inflated once. Later onCreateView calls return the same root, so bound views, the list and
     * the adapter are kept.
     */
    private View rootView;
    /**
     * Package-visible so the generated binder can assign it.
     */
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    private List<ProfitDate> profitList;
    private ProfitDateAdapter2 adapter;
    TextView tvtime;
    TextView tv_totalAmount;
    LinearLayout llDateChoose;
    /**
     * Set in onAttach and used as the Context for the adapter, layout manager and popup, and for
     * dimming the window.
     */
    TransactionDataActivity activity;
    /**
     * 1 means the first page. The page is sent as the request's what: a response for page 1
     * replaces the list, and any later page is appended to it.
     */
    private int pageNumber = 1;
    /**
     * Filter values sent with every request, empty until set. macType comes from EventBus, begin
     * and end dates from the date popup, and the other fields from onActivityResult.
     */
    private String macType = "";
    private String merchantNo = "";
    private String beginDate = "";//开始时间
    private String endDate = "";//结束时间
    private String sn = "";//sn
    private String custName = "";//客户姓名
    /**
     * Unlike the other filters it has no initial value, so it stays null until a filter result
     * arrives.
     */
    private String cardType;
    private EditText endDateInput;
    private EditText startDateInput;
    /**
     * The picker's last selection, kept across popups. Zero means nothing has been picked, and the
     * start and end click handlers then fall back to today.
     */
    int selectedDay;//选中的日
    int selectedMonth;//选中的月
    int selectedYear;//选中的年



    /**
     * Every page request uses this callback, so what carries the page number.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String rtData = jsonObject.optString("rtData");
                // -1 hands off to autoLogin with the host activity. Any other state besides 0 only
                // shows rtMsrg as a toast.
                if (rtState == -1) {
                    //重新登录
                    SProfitDetailListActivity sProfitDetailListActivity = new SProfitDetailListActivity();
                    sProfitDetailListActivity.autoLogin(activity);

                } else if (rtState == 0) {
                    // rtData is a JSON string holding the totalAmount and the record array under
                    // "list".
                    JSONObject rtDataJO = new JSONObject(rtData);
                    String totalAmount = rtDataJO.optString("totalAmount");
                    String monthList = rtDataJO.optString("list");
                    JSONArray monthJA = new JSONArray(monthList);
                    //当加载的是第一页，则刷新数据源
                    if (what == 1) {
                        profitList.clear();
                        // The empty view is chosen only on page 1. An empty later page keeps the
                        // list visible and only shows the toast below.
                        if (monthJA.length() == 0) {
                            rlRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rlRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    // The total is rewritten by every page, not only the first.
                    tv_totalAmount.setText("¥" + totalAmount);
                    for (int i = 0; i < monthJA.length(); i++) {
                        JSONObject jsonObject1 = monthJA.optJSONObject(i);
                        ProfitDate profitDate = new ProfitDate();
                        profitDate.setMacType(jsonObject1.optString("macType"));
                        profitDate.setCustName(jsonObject1.optString("custName"));
                        profitDate.setTransType(jsonObject1.optString("transType"));
                        profitDate.setTransMoney(jsonObject1.optString("transMoney"));
                        profitDate.setCardTypeDesc(jsonObject1.optString("cardTypeDesc"));
                        profitDate.setTransDate(jsonObject1.optString("transDate"));
                        profitDate.setSn(jsonObject1.optString("sn"));
                        profitDate.setMerchantNo(jsonObject1.optString("merchantNo"));
                        profitList.add(profitDate);

                    }
                    // This fires for an empty page 1 as well, together with the empty view.
                    if (monthJA.length() == 0) {
                        ToastUtils.show("没有更多了！");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(rtMsrg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Rolls back only the latest load-more. Example: pageNumber is 3 and page 3 fails, so
            // it becomes 2 and the next load-more asks for 3 again. If a refresh has already reset
            // pageNumber to 1, what no longer matches and nothing changes.
            if (what > 1 && what == pageNumber) {
                pageNumber = what - 1;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Guards against binding and registering twice when the view is requested again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_collectionrecord_fragment, container, false);
            ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    private void initView() {
        // The subscriber is sticky, so registering delivers the last posted machine type and
        // starts the first load. unregister in onDestroy balances this.
        EventBus.getDefault().register(this);
        profitList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(activity, true));
        adapter = new ProfitDateAdapter2(activity, profitList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

    }

    /**
     * Sets only the start date. Its one caller runs after both dates were set to empty, so endDate
     * stays empty and the query covers today.
     */
    private void setTodayDate() {
        beginDate = DateUtils.getCurrentDate();

        tvtime.setText("今日");

    }


    /**
     * Delivered on the main thread. Each new machine type restarts at page 1 with the other
     * filters unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receivedMessage(String nMactype) {
        macType = nMactype;
        Log.e("1--Mactype--", nMactype);
        pageNumber = 1;
        requestRecords(pageNumber);

    }

    /**
     * "1" sends picker changes to the start input, "2" to the end input, and "" to neither.
     * Dismissing the popup resets it.
     */
    private String dateTarget = "";

    /**
     * Pages are 10 rows. Every filter field is sent on each call, whether empty or not.
     */
    private void requestRecords(int page) {
        StringRequest request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/tran/postrade/getLastThreeMonthPosTradeListByPage", RequestMethod.POST);
        request.setConnectTimeout(30 * 1000);
        request.add("page", page);
        request.add("rows", "10");
        request.add("merchantno", merchantNo);
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("mactype", macType);

        request.add("custname", custName);
        request.add("sn", sn);
        request.add("cardtype", cardType);
        // The page is also passed as the request's what, which is how the callback tells page 1
        // from later pages.
        request(page, request, responseCallback, true, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 carries filters. All four values replace the earlier ones, and the
        // list restarts at page 1.
        if (resultCode == 1) {
            merchantNo = data.getStringExtra("merchantno");
            custName = data.getStringExtra("custname");
            sn = data.getStringExtra("sn");
            cardType = data.getStringExtra("cardtype");
            pageNumber = 1;
            requestRecords(pageNumber);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNumber = 1;
        requestRecords(pageNumber);
        // The refresh indicator is closed right after the request is sent, without waiting for the
        // reply.
        rlRefresh.endRefreshing();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page number advances before the response arrives, even when that page turns out
        // empty. A failed request rolls it back.
        pageNumber++;
        requestRecords(pageNumber);
        rlRefresh.endLoadingMore();
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dateChoose:
                showDateDialog();
                break;

        }

    }

    //选择时间
    private void showDateDialog() {
        // A new popup is built on each click, and startDateInput and endDateInput are rebound to
        // its fresh views.
        View view = LayoutInflater.from(activity).inflate(R.layout.choosedate_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //必须设置为true，为true才能响应返回键和好点击黑的区域消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is what lets outside touches dismiss the popup on older Android
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // Dims the whole activity window to 40 percent. The dismiss listener restores full
        // opacity.
        setWindowAlpha(0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Clearing the target means a later picker scroll writes to neither input until
                // one is tapped.
                dateTarget = "";
                setWindowAlpha(1);
            }
        });
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView text_title_right = (TextView) view.findViewById(R.id.text_title_right);
        startDateInput = (EditText) view.findViewById(R.id.tvStartDate);
        endDateInput = (EditText) view.findViewById(R.id.tvEndDate);

        final View startIndicator = view.findViewById(R.id.startIndicator);
        final View endIndicator = view.findViewById(R.id.endIndicator);

        DatePickerView datePicker_View = (DatePickerView) view.findViewById(R.id.datePicker_View);

        datePicker_View.setTextSize(18, true);
        datePicker_View.setShowLabel(false);
        datePicker_View.setLineSpacing(30);
        datePicker_View.setTextBoundaryMargin(35, true);
        datePicker_View.setShowDivider(true);
        datePicker_View.setDividerType(0);
        datePicker_View.setDividerColor(Color.parseColor("#E1E1E1"));
        datePicker_View.setDividerPaddingForWrap(10, true);

        YearWheelView yearWv = datePicker_View.getYearWv();
        MonthWheelView monthWv = datePicker_View.getMonthWv();
        DayWheelView dayWv = datePicker_View.getDayWv();
        yearWv.setIntegerNeedFormat("%d年");
        monthWv.setIntegerNeedFormat("%d月");
        dayWv.setIntegerNeedFormat("%02d日");

        yearWv.setCurvedArcDirection(0);
        yearWv.setCurvedArcDirectionFactor(0.65f);
        dayWv.setCurvedArcDirection(2);
        dayWv.setCurvedArcDirectionFactor(0.65f);
        datePicker_View.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(BaseDatePickerView datePickerView, int year, int month, int day, Date date) {
                selectedYear = year;
                selectedMonth = month;
                selectedDay = day;

                // Only the input tapped last follows the picker. Before any tap, a selection is
                // stored but not shown.
                if ("1".equals(dateTarget)) {//开始时间
                    startDateInput.setText(selectedYear + "-" + selectedMonth + "-" + selectedDay);
                } else if ("2".equals(dateTarget)) {
                    endDateInput.setText(selectedYear + "-" + selectedMonth + "-" + selectedDay);
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        //选择开始时间
        startDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateTarget = "1";
                // A selection from this or an earlier popup is reused. Otherwise the input shows
                // today's date.
                if (selectedYear != 0 && selectedMonth != 0 && selectedDay != 0) {
                    startDateInput.setText(selectedYear + "-" + selectedMonth + "-" + selectedDay);
                } else {
                    startDateInput.setText(DateUtils.getCurrentDate());
                }
                startIndicator.setBackgroundResource(R.color.color_4775f7);
                startDateInput.setTextColor(getResources().getColor(R.color.color_4775f7));
            }
        });
        //选择结束时间
        endDateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateTarget = "2";
                if (selectedYear != 0 && selectedMonth != 0 && selectedDay != 0) {
                    endDateInput.setText(selectedYear + "-" + selectedMonth + "-" + selectedDay);
                } else {
                    endDateInput.setText(DateUtils.getCurrentDate());
                }
                endIndicator.setBackgroundResource(R.color.color_4775f7);
                endDateInput.setTextColor(getResources().getColor(R.color.color_4775f7));
            }
        });
        //确定
        text_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing also fires the dismiss listener, which clears dateTarget and restores
                // the window alpha.
                popupWindow.dismiss();
                String mStartDate = startDateInput.getText().toString().trim();
                String mEndDate = endDateInput.getText().toString().trim();
                // Empty inputs send empty dates unless the last branch below sets beginDate to
                // today.
                beginDate=mStartDate;
                endDate=mEndDate;
                // Label cases: start only shows the start date, end only shows the end date, and
                // both shows "start 至 end". With neither, setTodayDate shows 今日.
                if (!mStartDate.equals("") && mEndDate.equals("")) {
                    tvtime.setText(mStartDate);
                }
                if (!mEndDate.equals("") && mStartDate.equals("")) {
                    tvtime.setText(mEndDate);
                }
                if (!mStartDate.equals("") && !mEndDate.equals("")) {
                    tvtime.setText(mStartDate + " 至 " + mEndDate);
                }
                if (mStartDate.equals("") && mEndDate.equals("")) {
                    setTodayDate();
                }
                pageNumber = 1;
                requestRecords(pageNumber);
            }
        });

    }

 /**
  * lp.alpha applies to the whole activity window, not just the popup.
  */
 private void setWindowAlpha(float alpha) {
        //设置窗口透明度
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a TransactionDataActivity fails here with a ClassCastException.
        activity = (TransactionDataActivity) context;
    }
}
