/*
 * Shows merchant totals and a line chart of per-day merchant counts, with a toggle to a per-month
 * chart. onCreate binds the views, creates empty lists and posts one request. The callback fills
 * the text views and the day and month lists, then copies the day lists into shownLabels and
 * shownValues and draws the chart. The day and month buttons recolor themselves and swap the shown
 * lists before redrawing. The axis formatter reads shownLabels each time it runs, so labels follow
 * whichever lists were copied in last.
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
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KaoLaMerchantChartActivity extends BaseActivity {

    ImageButton imageTitleBack;
    ImageView image_icon;
    TextView textTitleCenter;
    LineChart mChart;
    TextView textTodayNewMer;
    TextView textMerTotalCount;
    TextView textMerZJCount;
    TextView textMerJJCount;
    TextView buttonDayTrend;
    TextView buttonMonthTrend;
    private Typeface typeface;
    private XAxis xAxis;

    /**
     * The pair that is actually drawn: buildLineData turns index i into an entry at x = i with its
     * y taken from shownValues, and the axis formatter maps x back to shownLabels, so both lists
     * must stay the same length.
     */
    private List<String> shownLabels;
    private List<Integer> shownValues;

    /**
     * Filled by the server callback and copied into the shown lists for the day view.
     */
    private List<String> dayLabels;
    private List<Integer> dayCounts;

    /**
     * Filled only when cateFlag is 8, 2 or 9; while these lists are empty, the month button leaves
     * the chart showing the previous data.
     */
    private List<String> monthLabels;
    private List<Integer> monthCounts;

    /**
     * Decides whether month data is parsed, and is posted as a sticky EventBus event and sent as
     * the cateFlag extra when the total-merchant row is clicked.
     */
    private String cateFlag = "12";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaolamerchantchart);
        ButterKnife.bind(this);
        // initViews must run before the request so the lists exist when the callback writes to
        // them.
        initViews();
        requestMerchantDetail();
    }

    private void initViews() {
        textTitleCenter.setText("考拉畅付商户");
        new ImageLoader2(this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_klcf.png",image_icon);
        mChart = findViewById(R.id.lineChart1);
        shownLabels = new ArrayList<>();
        shownValues = new ArrayList<>();

        dayLabels = new ArrayList<>();
        dayCounts = new ArrayList<>();

        monthLabels = new ArrayList<>();
        monthCounts = new ArrayList<>();

    }

    /**
     * Rebuilds the chart from the current shown lists; it runs on every data swap, so each call
     * replaces the data set and reapplies the axis, legend and typeface settings.
     */
    private void setupChart() {
        mChart.getDescription().setEnabled(false);
        // buildLineData reads shownLabels and shownValues at this moment, so they must be filled
        // before setupChart is called.
        mChart.setData(buildLineData());
        mChart.a(1000);
        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(false);
        // enable scaling X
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

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis2 = mChart.getAxisLeft();
        // Both calls return the left axis, so with the right axis also off no y axis is drawn.
        leftAxis2.setEnabled(false);

        xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.color_666666));
        xAxis.setTextSize(12f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            // 格式化日期显示方式
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an x value to its label by index, wrapping with modulo: with seven labels,
                // x = 8 reads index 1. shownLabels must be non-empty whenever labels are drawn,
                // since modulo by zero throws ArithmeticException.
                return shownLabels.get((int) value % shownLabels.size());
            }
        });
    }

    /**
     * Builds one filled, curved line data set with one entry per label; shownValues needs at least
     * as many items as shownLabels or get(i) throws.
     */
    protected LineData buildLineData() {
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        ArrayList<Entry> list = new ArrayList<>();
        for (int i = 0; i < shownLabels.size(); i++) {
            Entry entry = new Entry();
            entry.setX(i);
            entry.setY(shownValues.get(i).intValue());
            list.add(entry);

        }
        LineDataSet ds1 = new LineDataSet(list, "");
        ds1.setLineWidth(3f);// 设置线的宽度
        ds1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER); // 线的形状
        ds1.setDrawCircles(false);
        ds1.setDrawFilled(true);
        ds1.setFillDrawable(getResources().getDrawable(R.drawable.background_linechart_shade));
        ds1.setColors(new int[]{getResources().getColor(R.color.color_4775f7)});
        ds1.setValueTextSize(12f);
        ds1.setValueTextColor(getResources().getColor(R.color.color_999999));
        ds1.setValueFormatter(new IValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Each point's value text is its count with a leading plus, so 3.0 shows as +3;
                // the int cast drops any fraction.
                return "+" + (int)value;
            }
        });
        sets.add(ds1);
        LineData d = new LineData(sets);
        d.setValueTypeface(typeface);
        return d;
    }


    /**
     * Receives the clicks for all four views wired by the binder and branches on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_dayTrend:
                buttonDayTrend.setTextColor(getResources().getColor(R.color.white));
                buttonMonthTrend.setTextColor(getResources().getColor(R.color.color_666666));
                // The day lists are copied, not aliased, so later clears of the shown lists leave
                // the source data intact.
                shownLabels.clear();
                shownValues.clear();
                shownLabels.addAll(dayLabels);
                shownValues.addAll(dayCounts);
                if(shownLabels.size()!=0||shownValues.size()!=0){
                    setupChart();
                    // Forcing exactly one label per point, such as seven labels for seven days,
                    // keeps each label under its point; xAxis is assigned inside setupChart, so
                    // this line must come after it.
                    xAxis.setLabelCount(shownLabels.size(),true);
                }

                break;
            case R.id.button_monthTrend:
                buttonDayTrend.setTextColor(getResources().getColor(R.color.color_666666));
                buttonMonthTrend.setTextColor(getResources().getColor(R.color.white));
                // Unlike the day branch, the shown lists are replaced only when month data exists,
                // so an empty month set leaves the day chart in place while the button colors
                // still switch.
                if(monthLabels.size()!=0||monthCounts.size()!=0){
                    shownLabels.clear();
                    shownValues.clear();
                    shownLabels.addAll(monthLabels);
                    shownValues.addAll(monthCounts);
                    setupChart();
                    xAxis.setLabelCount(shownLabels.size(),true);
                }
                break;
            case R.id.linear_totalMerchant:
                     // start your next activity
                EventBus.getDefault().postSticky(cateFlag);
                Intent intent = new Intent(this, UsersListActivity.class);
                intent.putExtra("cateFlag", cateFlag);
                startActivity(intent);

                break;

            case R.id.image_title_back:
                EventBus.getDefault().post("1");
                finish();
                break;
            default:
                break;
        }
    }

    private HttpCallback<String> merchantCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String rtData = jsonObject.optString("rtData");
                if (rtState == -1) {
                    autoLogin(KaoLaMerchantChartActivity.this);
                } else if (rtState == 0) {
                    // rtData is read as a string and parsed again, so it may arrive either as a
                    // nested object or as JSON text.
                    JSONObject rtDataJO = new JSONObject(rtData);
                    String todayNewMer = rtDataJO.optString("todayNewMer");
                    String merTotalCount = rtDataJO.optString("merTotalCount");
                    String merJJCount = rtDataJO.optString("merJJCount");
                    String merCount = rtDataJO.optString("merCount");
                    textMerJJCount.setText(merJJCount);
                    textMerTotalCount.setText(merTotalCount);
                    textMerZJCount.setText(merCount);
                    textTodayNewMer.setText("今日展业商户："+todayNewMer+"个");
                    //处理7日交易数据
					String weekData = rtDataJO.optString("weekData");
					JSONArray jsonArray = new JSONArray(weekData);
                    shownLabels.clear();
                    shownValues.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject1 = jsonArray.optJSONObject(i);
						// Keeps the characters at indexes 5 to 9 of time, so each time string
						// needs at least ten characters or substring throws
						// StringIndexOutOfBoundsException, which the JSONException handler does
						// not catch.
						String time = jsonObject1.optString("time").substring(5,10);
						Integer count = jsonObject1.optInt("count");
                        // dayLabels and dayCounts are appended to and not cleared, so they grow
                        // with each response handled.
                        dayLabels.add(time);
                        dayCounts.add(count);
					}

                    // Month data is parsed only for these three flag values; for any other value,
                    // monthLabels stays empty.
                    if(cateFlag.equals("8")||cateFlag.equals("2")||cateFlag.equals("9")){
                        //处理月交易数据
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
                    shownLabels.addAll(dayLabels);
                    shownValues.addAll(dayCounts);
                    // The chart is drawn only when day data exists; with an empty weekData it
                    // stays without data.
                    if(shownLabels.size()!=0||shownValues.size()!=0){
                        setupChart();
                    }

                } else {
                    ToastUtils.show(rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * 展业商户基础数据接口
     */
    private void requestMerchantDetail() {
        Request  request = NoHttp.createStringRequest(
                "http://api.merchant-service.example/crmapi_v30/core/funcs/crma/merchant/getMerchantDetailInfo",
                RequestMethod.POST);
        // The cateflag parameter is a literal here, separate from the cateFlag field.
        request.add("cateflag", "12");
        request(1, request, merchantCallback, true, true);
    }




}
