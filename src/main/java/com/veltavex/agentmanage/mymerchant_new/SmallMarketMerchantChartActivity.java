/*
 * Shows merchant totals and a line chart of daily or monthly new-merchant counts for the category
 * passed in the launching Intent's "cateFlag" extra. onCreate binds the views, sets the title and
 * icon from the category, and then posts one request. Its success callback fills the total fields,
 * loads the day and month series into their own lists, and copies the day series into labels and
 * values. setupChart and buildLineData always read labels and values, so the day and month buttons
 * switch the chart by refilling those two shared lists and then calling setupChart again. request
 * and autoLogin are inherited from BaseActivity.
 */
package com.veltavex.agentmanage.mymerchant_new;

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
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import app.common.util.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmallMarketMerchantChartActivity extends BaseActivity {

    /**
     * These view fields are package-private because the generated ViewBinder writes them during
     * ButterKnife.bind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    LineChart mChart;
    TextView textTodayNewMer;
    TextView textMerTotalCount;
    TextView textMerZJCount;
    TextView textMerJJCount;
    TextView buttonDayTrend;
    TextView buttonMonthTrend;
    ImageView imageIcon;

    /**
     * setupChart sets this field, and onClick reads it right after setupChart to set the X label
     * count.
     */
    private XAxis xAxis;

    private Typeface typeface;

    private String cateFlag;

    /**
     * labels and values hold the series that is drawn now. labels.get(i) names the point whose y
     * value is values.get(i), so the two lists must stay the same length.
     */
    private List<String> labels;

    private List<Integer> values;

    /**
     * The day series comes from weekData in the response. It is kept separately so the day button
     * can put it back into labels and values.
     */
    private List<String> dayLabels;

    private List<Integer> dayCounts;

    /**
     * The month series is filled only for the categories "8", "2" and "9".
     */
    private List<String> monthLabels;

    private List<Integer> monthCounts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smallmerchantchart);
        // Binding must run before initView, which writes to textTitleCenter and imageIcon.
        ButterKnife.bind(this);

        initView();
        // The request reads cateFlag, so it must come after initView has set it.
        requestMerchantDetail();
    }

    private void initView() {
        //cateFlag分类（XYK：申卡超市商户 ，YLYSF：云闪付活动商户）
        cateFlag = getIntent().getStringExtra("cateFlag");
        // If the category matches neither value, the title and icon stay as the layout defines
        // them.
        if ("XYK".equals(cateFlag)) {
            textTitleCenter.setText("申卡超市商户");
            new ImageLoader2(this).loadImage("http://static.paycenter.example/app/app_tuku/jiju_tuku/kc_icon_skcs.png", imageIcon);
        } else if ("YLYSF".equals(cateFlag)) {
            textTitleCenter.setText("云闪付活动商户");
            imageIcon.setBackgroundResource(R.mipmap.list_img_cp_ysf);
        }
        mChart = (LineChart) findViewById(R.id.lineChart1);
        // The lists are created empty here so the click handlers can clear and read them before
        // any response arrives.
        labels = new ArrayList<>();
        values = new ArrayList<>();
        dayLabels = new ArrayList<>();
        dayCounts = new ArrayList<>();
        monthLabels = new ArrayList<>();
        monthCounts = new ArrayList<>();
    }

    /**
     * Rebuilds the chart from labels and values on every call, so it runs again after each switch
     * between the day and month series.
     */
    private void setupChart() {
        // 关闭图表说明
        mChart.getDescription().setEnabled(false);
        // 为图表设置数据
        mChart.setData(buildLineData());
        //设置动画效果
        mChart.a(1000);
        //图表是否允许触摸事件
        mChart.setTouchEnabled(false);
        // 禁止拖拽
        mChart.setDragEnabled(false);
        //是否可以缩放
        mChart.setScaleEnabled(true);
        //是否可以X方向缩放
        mChart.setScaleXEnabled(true);
        // 禁止 Y 轴缩放
        mChart.setScaleYEnabled(false);
        // 禁止双击缩放
        mChart.setDoubleTapToZoomEnabled(false);
        // The light font is applied to the legend and left-axis text, and it is loaded again on
        // each call.
        typeface = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");

        // 设置图表上方的标签
        Legend l = mChart.getLegend();
        l.setTypeface(typeface);

        // Y轴的样式
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(typeface);
        //强制设置Y轴坐标起点为0
        leftAxis.setAxisMinimum(0f);

        // Both Y axes are hidden, so counts appear only as point labels formatted in
        // buildLineData. The minimum of 0 set above still keeps the curve's base at zero.
        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setEnabled(false);

        // X轴的样式
        xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.color_666666));
        xAxis.setTextSize(12f);
        // 向X轴贴标签
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // X positions are point indexes, so this maps each one back to its label. The
                // modulo wraps positions that are out of range: with 7 labels, a value of 8.0
                // gives index 1.
                return labels.get((int) value % labels.size());
            }
        });
    }
    /**
     * 设置数据
     */
    protected LineData buildLineData() {
        // Builds one data set whose points sit at x = 0, 1, 2 and so on, with y taken from values
        // at the same index; values must hold at least as many entries as labels.
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        //获取数据源
        ArrayList<Entry> list = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            Entry entry = new Entry();
            entry.setX(i);
            entry.setY(values.get(i));
            list.add(entry);
        }
        //数据源分组
        LineDataSet ds1 = new LineDataSet(list, "");
        //设置线宽
        ds1.setLineWidth(3f);
        //设置折线类型
        ds1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        //丢弃折线上的数据圆点
        ds1.setDrawCircles(false);
        //是否填充绘图曲线和X轴线以下的区域
        ds1.setDrawFilled(true);
        //填充区域
        ds1.setFillDrawable(getResources().getDrawable(R.drawable.background_linechart_shade));
        //折线颜色
        ds1.setColors(new int[] {getResources().getColor(R.color.color_4775f7)});
        //设置字体大小
        ds1.setValueTextSize(12f);
        ds1.setValueTextColor(getResources().getColor(R.color.color_999999));

        // Each point is labelled with its count as an increment, so 3.0 becomes "+3"; the int cast
        // drops any fraction.
        ds1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                String money = "+" + (int) value;
                return money;
            }
        });
        sets.add(ds1);

        LineData lineData = new LineData(sets);
        // typeface is the font that setupChart loads.
        lineData.setValueTypeface(typeface);

        return lineData;
    }

    /**
     * Shared click target for the four views that the ViewBinder wires up.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            //日新增趋势
            case R.id.button_dayTrend:
                buttonDayTrend.setTextColor(getResources().getColor(R.color.white));
                buttonMonthTrend.setTextColor(getResources().getColor(R.color.color_666666));

                labels.clear();
                values.clear();

                labels.addAll(dayLabels);
                values.addAll(dayCounts);

                // When there is no day data the button only changes colour, and the chart is not
                // rebuilt.
                if (labels.size() == 0 && values.size() == 0) {
                    return;
                } else {
                    setupChart();
                    // Forcing the label count to the number of labels puts one axis label at each
                    // point, for example 7 labels for 7 days.
                    xAxis.setLabelCount(labels.size() , true);
                }

                break;
            //月新增趋势
            case R.id.button_monthTrend:
                buttonDayTrend.setTextColor(getResources().getColor(R.color.color_666666));
                buttonMonthTrend.setTextColor(getResources().getColor(R.color.white));

                // Unlike the day branch, labels and values are left untouched when there is no
                // month data, so the chart keeps showing the previous series.
                if (monthLabels.size() == 0 && monthCounts.size() == 0) {
                    return;
                } else {
                    labels.clear();
                    values.clear();
                    labels.addAll(monthLabels);
                    values.addAll(monthCounts);
                    setupChart();
                    xAxis.setLabelCount(labels.size() , true);
                }
                break;
            //累计收单商户数
            case R.id.linear_totalMerchant:
                // Opens the list screen that matches the category; any other category does
                // nothing.
                if ("XYK".equals(cateFlag)) {
                    ActivityLauncher.launch(this, null, CardCreditShopUserListActivity.class);
                } else if ("YLYSF".equals(cateFlag)) {
                    ActivityLauncher.launch(this, null, KaGuoErUserListActivity.class);
                }
                break;
        }
    }
    /**
     * 商户详情信息
     */
    private void requestMerchantDetail() {
        Request<String> request = NoHttp.createStringRequest("https://crm.paycenter.example/crmapi_v30/core/funcs/crma/merchant/getMerchantDetailInfo", RequestMethod.POST);
        request.add("cateflag", cateFlag);//分类
        // The request id is 1; the callback does not check it, because this is the only request
        // this screen sends.
        request(1, request, responseListener, true, true);
    }

    //设置请求回调信息
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            //1为商户详情信息请求
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String rtData = jsonObject.optString("rtData");
                // An rtState of -1 triggers autoLogin, 0 means success, and any other value shows
                // rtMsrg to the user.
                if (rtState == -1) {
                    autoLogin(SmallMarketMerchantChartActivity.this);
                } else if (rtState == 0) {
                    //商户详细信息
                    JSONObject rtDataJO = new JSONObject(rtData);
                    String todayNewMer = rtDataJO.optString("todayNewMer");
                    String merTotalCount = rtDataJO.optString("merTotalCount");
                    String merJJCount = rtDataJO.optString("merJJCount");
                    String merCount = rtDataJO.optString("merCount");
                    textMerJJCount.setText(merJJCount);
                    textMerTotalCount.setText(merTotalCount);
                    // The merCount value is shown in the textMerZJCount view.
                    textMerZJCount.setText(merCount);
                    textTodayNewMer.setText("今日展业商户：" + todayNewMer + "个");
                    //图表数据
                    String weekData = rtDataJO.optString("weekData");
                    // weekData is a JSON array of objects, each with a "time" string and a
                    // "count".
                    JSONArray jsonArray = new JSONArray(weekData);
                    labels.clear();
                    values.clear();
                    //每日数据趋势
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                        // substring(5, 10) keeps the characters at indexes 5 to 9; for example,
                        // "abcde12345xyz" becomes "12345".
                        String time = jsonObject1.optString("time").substring(5, 10);
                        // optInt returns 0 when count is missing or not numeric, so such a day is
                        // plotted at zero.
                        Integer count = jsonObject1.optInt("count");
                        dayLabels.add(time);
                        dayCounts.add(count);
                    }

                    //分类为 8、2、9 时才有月趋势数据
                    if (cateFlag.equals("8") || cateFlag.equals("2") || cateFlag.equals("9")) {
                        //每月数据趋势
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

                    //页面默认是天
                    labels.clear();
                    values.clear();
                    labels.addAll(dayLabels);
                    values.addAll(dayCounts);

                    // If the day series is empty, the chart is not set up, so xAxis stays unset.
                    if (labels.size() == 0 && values.size() == 0) {
                        return;
                    } else {
                        // Unlike the button path, the label count is not forced here, so the chart
                        // library chooses which X labels to draw.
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
}
