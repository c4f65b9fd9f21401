/*
 * Shows a paged list of withdrawal records with a total amount, filtered by machine type,
 * merchant, customer, serial, card type and date range. Filters arrive from three places: a sticky
 * EventBus string sets macType, onActivityResult sets the merchant, customer, serial and card-type
 * fields, and the date popup's confirm button sets beginDate and endDate. Each of these resets
 * page to 1 and calls requestList, which posts every current filter. responseCallback then either
 * replaces or extends the shared profitList and refreshes the adapter. The host activity must be a
 * TransactionDataActivity, captured in onAttach and used to build the popup and to dim the window.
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

import app.adapter.ProfitDateAdapter;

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
import com.zyyoona7.picker.base.BaseDatePickerView;
import com.zyyoona7.picker.ex.DayWheelView;
import com.zyyoona7.picker.ex.MonthWheelView;
import com.zyyoona7.picker.ex.YearWheelView;
import com.zyyoona7.picker.listener.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalsRecordsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
    /**
     * Inflated once and then reused, so later onCreateView calls return the same views without
     * binding or initialising again.
     */
    private View rootView;
    /**
     * Package-visible so the generated ViewBinder can assign them, and null after unbind.
     */
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView tvtime;
    TextView tv_totalAmount;
    /**
     * Shared with the adapter and mutated in place by responseCallback before
     * notifyDataSetChanged, so the reference must stay the same.
     */
    private List<ProfitDate> profitList;
    private ProfitDateAdapter adapter;
    /**
     * Pages are 1-based. The page is sent as the request's what, and a response for page 1
     * replaces the list instead of being appended to it.
     */
    private int page = 1;
    /**
     * Sent with every request; a blank value goes out as an empty parameter. cardType has no
     * default and stays null until a filter result sets it.
     */
    private String macType = "";
    private String merchantNo = "";
    private String beginDate = "";
    private String endDate = "";
    private String sn = "";
    private String custName = "";
    private String cardType;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_withdrawalsrecords_fragment, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }


    private void initViews() {
        // Because receivedMessage is sticky, registering delivers the most recently posted String
        // at once, which sets macType and triggers the first page load.
        EventBus.getDefault().register(this);
        profitList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        adapter = new ProfitDateAdapter(getActivity(), profitList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }
    /**
     * Used when the popup is confirmed with both dates blank: beginDate becomes the current date
     * and the label shows the today text, while endDate keeps the blank value already assigned.
     */
    private void resetDateFilter(){
        beginDate = DateUtils.getCurrentDate();
        tvtime.setText("今日");
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receivedMessage(String nMactype) {
        macType = nMactype;
        Log.e("1--Mactype--", nMactype);
        page=1;
        requestList(page);
    }

    /**
     * Requests a fixed 10 rows of the given page, using whatever filter values are current at call
     * time.
     */
    private void requestList(int page) {
        StringRequest request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/tran/draw/getLastThreeMonthDrawListByPage", RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("page", page);
        request.add("rows", "10");
        request.add("merchantno", merchantNo);
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("mactype", macType);
        request.add("custname", custName);
        request.add("sn", sn);
        request.add("cardtype", cardType);
        request(page, request, responseCallback, true, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 applies filters. Each missing extra leaves its filter null rather
        // than unchanged.
        if (resultCode == 1) {
            merchantNo = data.getStringExtra("merchantno");
            custName = data.getStringExtra("custname");
            sn = data.getStringExtra("sn");
            cardType = data.getStringExtra("cardtype");
            page = 1;
            requestList(page);
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Reloads page 1. The refresh indicator is ended as soon as the request has been issued,
        // not in the callback.
        page = 1;
        requestList(page);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // page is advanced before the request. It is rolled back if the request fails, not if
        // the response is empty.
        page += 1;
        // Asks for the page after the last one requested, and ends the loading indicator right
        // after issuing the request.
        requestList(page);
        rlRefresh.endLoadingMore();
        return false;
    }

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
                // rtState -1 triggers automatic re-login, 0 means success, and any other value
                // shows rtMsrg as a toast.
                if (rtState == -1) {
                    new SProfitDetailListActivity().autoLogin(WithdrawalsRecordsFragment.this.getActivity());
                } else if (rtState == 0) {
                    // rtData is itself a JSON string holding totalAmount and list. If either fails
                    // to parse, the JSONException is caught below before the list is touched, so
                    // the screen stays unchanged.
                    JSONObject jsonObject1 = new JSONObject(rtData);
                    String totalAmount = jsonObject1.optString("totalAmount");
                    String monthList = jsonObject1.optString("list");
                    JSONArray jsonArray = new JSONArray(monthList);
                    // Only a page-1 response clears the list and chooses between the list and the
                    // empty view, so an empty later page leaves the list showing. For example,
                    // page 1 with 0 items hides rlRefresh and shows linearEmpty.
                    if (what == 1) {
                        profitList.clear();
                        if (jsonArray.length() == 0) {
                            rlRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rlRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }

                    // Taken from every response, so the most recent page received sets the
                    // displayed total.
                    tv_totalAmount.setText("¥"+totalAmount);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is copied field by field into a ProfitDate, and optString
                        // gives an empty string for any missing key.
                        JSONObject profitObject = jsonArray.optJSONObject(i);
                        ProfitDate monthProfit = new ProfitDate();
                        monthProfit.setMacType(profitObject.optString("macType"));
                        monthProfit.setCustName(profitObject.optString("custName"));
                        monthProfit.setTransType(profitObject.optString("transType"));
                        monthProfit.setDrawMoney(profitObject.optString("drawMoney"));
                        monthProfit.setCardTypeDesc(profitObject.optString("cardTypeDesc"));
                        monthProfit.setDrawDate(profitObject.optString("drawDate"));
                        monthProfit.setSn(profitObject.optString("sn"));
                        monthProfit.setMerchantNo(profitObject.optString("merchantNo"));
                        profitList.add(monthProfit);
                    }
                    // Any empty response shows the no-more toast, including an empty page 1.
                    if (jsonArray.length() == 0){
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
            // Rolls back only when the failed request is above page 1 and is still the newest
            // page. For example, load-more raises page to 3 and that request fails, so page
            // returns to 2 and the next load-more asks for 3 again. If a refresh has already reset
            // page to 1, what=3 no longer matches and page stays 1.
            if (what > 1 && what == page) {
                page = what - 1;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, which the rootView guard limits to once per
        // instance.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by the ViewBinder's debounced click on ll_dateChoose; other ids do nothing.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_dateChoose:
                showDatePickerPopup();
                break;
        }
    }

    /**
     * The last date picked on the wheel, kept across popups. A 0 in any part means nothing has
     * been picked yet.
     */
    int selectedYear;
    int selectedMonth;
    int selectedDay;
    private EditText startDateEdit;
    private EditText endDateEdit;
    /**
     * Selects which field the wheel writes into: "1" for start, "2" for end, empty for neither. It
     * is reset on dismiss, so wheel moves made before a field is tapped are not copied into either
     * field.
     */
    private String dateTarget = "";
    /**
     * Set in onAttach; the popup and the dimming both read it, so they need the fragment to be
     * attached.
     */
    TransactionDataActivity activity;
    private void showDatePickerPopup() {
        // A new popup, wheel and set of listeners are built on every click, so field texts start
        // fresh each time while the selected date fields carry over.
        View view = LayoutInflater.from(activity).inflate(R.layout.choosedate_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Having a background drawable together with outside-touchable lets a tap outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style); //设置动画
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Dims the host window to 0.4 while the popup is open, and onDismiss restores it to 1.0
        // whichever way the popup closes.
        setBackgroundAlpha(0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dateTarget = "";
                setBackgroundAlpha(1.0f);
            }
        });
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        TextView text_title_right = view.findViewById(R.id.text_title_right);

        startDateEdit = view.findViewById(R.id.tvStartDate);
        endDateEdit = view.findViewById(R.id.tvEndDate);
        final View startIndicator = view.findViewById(R.id.startIndicator);
        final View endIndicator = view.findViewById(R.id.endIndicator);

        DatePickerView datePicker_View = view.findViewById(R.id.datePicker_View);
        datePicker_View.setTextSize(18f, true);
        //隐藏对应部分
        datePicker_View.setShowLabel(false);
        datePicker_View.setLineSpacing(30f);
        datePicker_View.setTextBoundaryMargin(35f, true);
        datePicker_View.setShowDivider(true);
        datePicker_View.setDividerType(0);
        datePicker_View.setDividerColor(Color.parseColor("#E1E1E1"));
        datePicker_View.setDividerPaddingForWrap(10f, true);

        YearWheelView yearWv3 = datePicker_View.getYearWv();
        MonthWheelView monthWv3 = datePicker_View.getMonthWv();
        DayWheelView dayWv3 = datePicker_View.getDayWv();

        //格式化显示
        yearWv3.setIntegerNeedFormat("%d年");
        monthWv3.setIntegerNeedFormat("%d月");
        // %02d pads the day to two digits, so 5 shows as 05 before the suffix.
        dayWv3.setIntegerNeedFormat("%02d日");

        yearWv3.setCurvedArcDirection(0);
        yearWv3.setCurvedArcDirectionFactor(0.65f);
        dayWv3.setCurvedArcDirection(2);
        dayWv3.setCurvedArcDirectionFactor(0.65f);

        datePicker_View.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(BaseDatePickerView view, int year, int month, int day, Date date) {
                // Stored even while no field is active, so tapping a field afterwards shows this
                // date. The field text uses unpadded month and day numbers.
                selectedYear = year;
                selectedMonth = month;
                selectedDay = day;
                if ("1".equals(dateTarget)) {
                    startDateEdit.setText(selectedYear + "-" + selectedMonth + "-" + selectedDay);
                } else if ("2".equals(dateTarget)) {
                    endDateEdit.setText(selectedYear + "-" + selectedMonth + "-" + selectedDay);
                }
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        startDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateTarget = "1";
                // Any part being 0 means no date has been picked yet, so the field shows the
                // current date instead.
                if (selectedYear == 0 || selectedMonth == 0 || selectedDay == 0) {
                    startDateEdit.setText(DateUtils.getCurrentDate());
                } else {
                    startDateEdit.setText(selectedYear + "-" + selectedMonth + "-" + selectedDay);
                }
                // Highlights only this field; nothing clears the other field's highlight, so both
                // can end up highlighted.
                startIndicator.setBackgroundResource(R.color.color_4775f7);
                startDateEdit.setTextColor(getResources().getColor(R.color.color_4775f7));
            }
        });

        endDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateTarget = "2";
                if (selectedYear == 0 || selectedMonth == 0 || selectedDay == 0) {
                    endDateEdit.setText(DateUtils.getCurrentDate());
                } else {
                    endDateEdit.setText(selectedYear + "-" + selectedMonth + "-" + selectedDay);
                }
                endIndicator.setBackgroundResource(R.color.color_4775f7);
                endDateEdit.setTextColor(getResources().getColor(R.color.color_4775f7));
            }
        });

        text_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                String mStartDate = startDateEdit.getText().toString().trim();
                String mEndDate = endDateEdit.getText().toString().trim();
                // Blank fields are sent as empty dates. The label shows the start alone, the end
                // alone, or both joined by the range separator; when both are blank,
                // resetDateFilter sets beginDate to today.
                beginDate = mStartDate;
                endDate = mEndDate;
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
                    resetDateFilter();
                }
                // Any confirmed range reloads from page 1.
                page = 1;
                requestList(page);
            }
        });
    }

    private void setBackgroundAlpha(float bgAlpha) {
        // Changing alpha on the activity window's attributes dims everything behind the popup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host is not a TransactionDataActivity.
        activity = (TransactionDataActivity)context;
    }
}
