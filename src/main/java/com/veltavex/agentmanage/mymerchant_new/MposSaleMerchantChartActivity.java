/*
 * Shows a merchant summary screen with a trend line chart. On creation it binds views, prepares
 * empty label and count lists and posts one request for merchant details filtered by cateFlag. The
 * response callback fills the summary text views and the week series (and, for some cateFlag
 * values, the month series), then copies the week series into the shown lists and draws the chart.
 * The day and month buttons swap which series is copied into shownLabels and shownValues before
 * redrawing. The chart's data and its axis formatter both read those shared lists.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.mposarea.UsersListActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MposSaleMerchantChartActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    LineChart mChart;
    TextView textTodayNewMer;
    TextView textMerTotalCount;
    TextView textMerZJCount;
    TextView textMerJJCount;
    TextView buttonDayTrend;
    TextView buttonMonthTrend;
    ImageView image_icon;

    private Typeface typeface;
    /**
     * Sent as the request's cateflag parameter and passed on to the user list screen; it also
     * decides whether monthData is parsed.
     */
    private String cateFlag = "13";
    private XAxis xAxis;

    /**
     * shownLabels and shownValues are a paired working copy of the week or month series. Index i
     * holds one point's label and value, so the two lists must stay the same length.
     */
    private List<Integer> shownValues;//显示值
    private List<String> shownLabels;//日期标签
    private List<String> weekLabels;//周日期标签
    private List<Integer> weekCounts;//周值
    private List<String> monthLabels;//月日期标签
    private List<Integer> monthCounts;//月值


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpossalemerchantchart);
        // Binding must follow setContentView, because the binder looks up views in the inflated
        // layout, and initViews uses the bound fields.
        ButterKnife.bind(this);
        initViews();
        requestMerchantInfo();
    }

    private void initViews() {
        textTitleCenter.setText("收款宝（19年活动）商户");
        ImageLoader2 imageLoader2 = new ImageLoader2(MposSaleMerchantChartActivity.this);
        imageLoader2.loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_skb19.png", image_icon);
        // Looks up the same view the binder already stored in mChart.
        mChart = (LineChart) findViewById(R.id.lineChart1);
        // These lists start empty and are filled only by the response callback, so no chart is
        // drawn until data arrives.
        shownLabels = new ArrayList();
        shownValues = new ArrayList();
        weekLabels = new ArrayList();
        weekCounts = new ArrayList();
        monthLabels = new ArrayList();
        monthCounts = new ArrayList();
    }

    /**
     * Rebuilds the chart from the current shown lists and assigns xAxis; the button handlers set
     * the label count only after this has run.
     */
    private void refreshChart() {
        mChart.getDescription().setEnabled(false);
        mChart.setData(createLineData());
        mChart.a(1000);
        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(true);
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);
        typeface = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        Legend l = mChart.getLegend();
        l.setTypeface(typeface);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(typeface);
        leftAxis.setAxisMinimum(0f);
        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setEnabled(false);
        xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.color_666666));
        xAxis.setTextSize(12f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an x position to its label, wrapping by the list size: with 7 labels,
                // position 8 gives index 1. It is only reached after callers check that the shown
                // lists are not empty.
                return shownLabels.get(((int) value) % (shownLabels.size()));
            }
        });
    }

    /**
     * Builds one data set with one entry per shown label, using the index as x and the matching
     * count as y. shownValues is read by the label index, so it must be at least as long as
     * shownLabels.
     */
    protected LineData createLineData() {
        ArrayList<ILineDataSet> dataSets1 = new ArrayList<>();
        ArrayList<Entry> yVals1 = new ArrayList<>();
        for (int i = 0; i < shownLabels.size(); i++) {
            Entry entry = new Entry();
            entry.setX(i);
            entry.setY(shownValues.get(i).intValue());
            yVals1.add(entry);
        }
        LineDataSet setComp1 = new LineDataSet(yVals1, "");
        setComp1.setLineWidth(3f);
        setComp1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        setComp1.setDrawCircles(false);
        setComp1.setDrawFilled(true);
        setComp1.setFillDrawable(getResources().getDrawable(R.drawable.background_linechart_shade));
        setComp1.setColors(new int[]{getResources().getColor(R.color.color_4775f7)});
        setComp1.setValueTextSize(12f);
        setComp1.setValueTextColor(getResources().getColor(R.color.color_999999));
        setComp1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Values are drawn as whole numbers with a plus sign, so 5.0 becomes +5.
                return "+" + (int) value;
            }
        });
        dataSets1.add(setComp1);
        LineData lineData = new LineData(dataSets1);
        lineData.setValueTypeface(typeface);
        return lineData;
    }

    @Override
    public void onBackPressed() {
        // Posts the string "1" on the default EventBus before the screen closes; the title back
        // button does the same.
        EventBus.getDefault().post("1");
        super.onBackPressed();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                EventBus.getDefault().post("1");
                finish();
                break;
            case R.id.button_dayTrend:
                // Highlights the day button and replaces the shown lists with the week series. If
                // that series is empty the chart is not redrawn.
                buttonDayTrend.setTextColor(getResources().getColor(R.color.white));
                buttonMonthTrend.setTextColor(getResources().getColor(R.color.color_666666));
                shownLabels.clear();
                shownValues.clear();
                shownLabels.addAll(weekLabels);
                shownValues.addAll(weekCounts);
                if (shownLabels.size() != 0 || shownValues.size() != 0) {
                    refreshChart();
                    // Forces one x-axis label per point; this must come after refreshChart, which
                    // assigns xAxis.
                    xAxis.setLabelCount(shownLabels.size(), true);
                }
                break;
            case R.id.button_monthTrend:
                buttonDayTrend.setTextColor(getResources().getColor(R.color.color_666666));
                buttonMonthTrend.setTextColor(getResources().getColor(R.color.white));
                // The shown lists are replaced only when month data exists. With no month data the
                // button colors change but the chart keeps its previous series.
                if (monthLabels.size() != 0 || monthCounts.size() != 0) {
                    shownLabels.clear();
                    shownValues.clear();
                    shownLabels.addAll(monthLabels);
                    shownValues.addAll(monthCounts);
                    refreshChart();
                    xAxis.setLabelCount(shownLabels.size(), true);
                }
                break;
            case R.id.linear_totalMerchant:
                // cateFlag is sent as a sticky event, which stays available to subscribers that
                // register later, and also as an intent extra.
                EventBus.getDefault().postSticky(cateFlag);
                Intent intent = new Intent(MposSaleMerchantChartActivity.this, UsersListActivity.class);
                intent.putExtra("cateFlag", cateFlag);
                startActivity(intent);
                break;
        }
    }

    /**
     * 请求商户详情
     */
    private void requestMerchantInfo() {
        Request<String> request = NoHttp.createStringRequest("https://api.merchant-service.example/crmapi_v30/core/funcs/crma/merchant/getMerchantDetailInfo", RequestMethod.POST);
        request.add("cateflag", cateFlag);
        // The reply goes to responseCallback, and the what value 1 comes back as its first
        // argument.
        request(1, request, responseCallback, true, true);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String rtData = jsonObject.optString("rtData");
                // An rtState of -1 triggers autoLogin, 0 means rtData holds the details, and any
                // other value shows rtMsrg as a toast.
                if (rtState == -1) {//自动登录
                    autoLogin(MposSaleMerchantChartActivity.this);
                } else if (rtState == 0) {
                    // rtData was read as a string and is parsed again here; a malformed value
                    // throws JSONException before any view is updated.
                    JSONObject rtDataJO = new JSONObject(rtData);
                    String todayNewMer = rtDataJO.optString("todayNewMer");
                    String merTotalCount = rtDataJO.optString("merTotalCount");
                    String merJJCount = rtDataJO.optString("merJJCount");
                    String merCount = rtDataJO.optString("merCount");
                    textMerJJCount.setText(merJJCount);
                    textMerTotalCount.setText(merTotalCount);
                    textMerZJCount.setText(merCount);
                    textTodayNewMer.setText("今日展业商户：" + todayNewMer + "个");
                    String weekData = rtDataJO.optString("weekData");
                    JSONArray jsonArray = new JSONArray(weekData);
                    shownLabels.clear();
                    shownValues.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                        // Keeps characters 5 to 9 of time as the label, so time must be at least
                        // 10 characters long or substring throws.
                        String time = jsonObject1.optString("time").substring(5, 10);
                        Integer count = jsonObject1.optInt("count");
                        weekLabels.add(time);
                        weekCounts.add(count);
                    }
                    // Month data is parsed only for cateFlag 8, 2 or 9; otherwise the month lists
                    // are left as they were.
                    if (cateFlag.equals("8") || cateFlag.equals("2") || cateFlag.equals("9")) {
                        String monthData = rtDataJO.optString("monthData");
                        JSONArray jsonArrayMonth = new JSONArray(monthData);
                        for (int i = 0; i < jsonArrayMonth.length(); i++) {
                            JSONObject jsonObject1 = jsonArrayMonth.optJSONObject(i);
                            String month = jsonObject1.optString("month");
                            Integer count = jsonObject1.optInt("count");
                            monthLabels.add(month);
                            monthCounts.add(count);
                        }
                    }
                    shownLabels.clear();
                    shownValues.clear();
                    shownLabels.addAll(weekLabels);
                    shownValues.addAll(weekCounts);
                    if (shownLabels.size() != 0 || shownValues.size() != 0) {
                        refreshChart();
                    }
                } else {
                    ToastUtils.show(rtMsrg);
                }
            } catch (JSONException e) {
                // JSON errors are only printed, and any views or lists filled before the error
                // keep their values.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }

    };
}
