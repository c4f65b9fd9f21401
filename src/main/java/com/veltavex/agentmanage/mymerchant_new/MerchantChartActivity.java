/*
 * Shows merchant counts and a trend line chart for one device category, picked by the cateFlag
 * string extra of the launching Intent. onCreate binds the views, lets initData choose the title
 * and icon and create empty series lists, then posts one request. That request's callback fills
 * the count texts and the day and month lists. The chart reads only currentLabels and
 * currentValues; the callback and the two trend buttons copy a stored series into them before
 * calling refreshChart. Tapping the total-merchant row posts cateFlag as a sticky EventBus event
 * and opens a user list for that category.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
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
import com.veltavex.agentmanage.mymerchant_new.lightningtreasure.LightningTreUserActivity;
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

/**
 * 商户人员趋势图
 */
public class MerchantChartActivity extends BaseActivity {
    /**
     * These view fields are package-visible so the generated binder can assign them. They are null
     * before ButterKnife.bind and after unbind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    LineChart mChart;
    ImageView imageIcon;
    TextView textTodayNewMer;
    TextView textMerTotalCount;
    TextView textMerZJCount;
    TextView textMerJJCount;
    TextView buttonDayTrend;
    TextView buttonMonthTrend;
    RadioGroup groupTrend;

    /**
     * Category key from the Intent. It selects the title and icon, whether the trend switch shows,
     * whether month data is parsed, and which list screen opens. initData calls equals on it, so
     * the Intent must carry this extra.
     */
    private String cateFlag;

    /**
     * Index i of currentLabels and index i of currentValues form one chart point, so the two lists
     * must stay the same length.
     */
    private List<String> currentLabels;//图表底部标签
    private List<Integer> currentValues;//图表底部标签对应的值

    /**
     * Filled from the response's weekData and copied into the current lists on load and whenever
     * the day button is pressed.
     */
    private List<String> dayLabels;//按天－－－底部标签
    private List<Integer> dayCounts;//按天－－－底部标签对应的值

    /**
     * Parsed only for codes 2, 8, 9, 14, 15 and 16. For any other code these lists stay empty, and
     * the month button then skips refreshChart.
     */
    private List<String> monthLabels;//按月－－－底部标签
    private List<Integer> monthCounts;//按月－－－底部标签对应的值

    /**
     * Assigned in refreshChart, so onClick can call setLabelCount on it only after a redraw has
     * happened.
     */
    private XAxis xAxis;
    private Typeface typeface;

    /**
     * Order matters here. ButterKnife.bind must run before initData, which writes to the bound
     * title and icon views. initData must create the lists before the callback appends to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchantchart);
        ButterKnife.bind(this);
        initData();
        requestMerchantDetail();
    }

    private void initData() {
        cateFlag = getIntent().getStringExtra("cateFlag");
        // Codes 2, 8, 9, 14, 15 and 16 keep the day/month switch and load a remote icon. Every
        // other code hides groupTrend, which matches the six codes for which the callback parses
        // month data.
        if (cateFlag.equals("2")) {
            textTitleCenter.setText("传统POS商户");
            ImageLoader2 imageLoader2 = new ImageLoader2(this);
            imageLoader2.loadImage("http://static.merchant-assets.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", imageIcon);
        } else if (cateFlag.equals("8")) {
            textTitleCenter.setText("收款宝商户");
            ImageLoader2 imageLoader2 = new ImageLoader2(this);
            imageLoader2.loadImage("http://static.merchant-assets.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", imageIcon);
        } else if (cateFlag.equals("9")) {
            textTitleCenter.setText("智能POS商户");
            ImageLoader2 imageLoader2 = new ImageLoader2(this);
            imageLoader2.loadImage("http://static.merchant-assets.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", imageIcon);
        } else if (cateFlag.equals("14")) {
            textTitleCenter.setText("超级收款宝QM90商户");
            ImageLoader2 imageLoader2 = new ImageLoader2(this);
            imageLoader2.loadImage("http://static.merchant-assets.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", imageIcon);
        } else if (cateFlag.equals("15")) {
            textTitleCenter.setText("传统POS活动版商户");
            ImageLoader2 imageLoader2 = new ImageLoader2(this);
            imageLoader2.loadImage("http://static.merchant-assets.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", imageIcon);
        } else if (cateFlag.equals("16")) {
            textTitleCenter.setText("电签扫码POS商户");
            ImageLoader2 imageLoader2 = new ImageLoader2(this);
            imageLoader2.loadImage("http://static.merchant-assets.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", imageIcon);
        } else {
            groupTrend.setVisibility(View.GONE);
            // XYK and the final fallback set a packaged mipmap as the icon background. The other
            // branches load a remote image into imageIcon.
            if (cateFlag.equals("XYK")) {
                textTitleCenter.setText("小集市商户");
                imageIcon.setBackgroundResource(R.mipmap.list_img_cp_kdcs);
            } else if (cateFlag.equals("SDB")) {
                textTitleCenter.setText("汇付闪电宝商户");
                ImageLoader2 imageLoader2 = new ImageLoader2(this);
                imageLoader2.loadImage("http://static.merchant-assets.example/app/app_tuku/jiju_tuku/kc_icon_sdb.png", imageIcon);
            } else if (cateFlag.equals("SDBMAX")) {
                textTitleCenter.setText("汇付闪电宝MAX商户");
                ImageLoader2 imageLoader2 = new ImageLoader2(this);
                imageLoader2.loadImage("http://static.merchant-assets.example/app/app_tuku/jiju_tuku/kc_icon_sdb.png", imageIcon);
            } else if (cateFlag.equals("11")) {
                textTitleCenter.setText("超级收款宝商户");
                ImageLoader2 imageLoader2 = new ImageLoader2(this);
                imageLoader2.loadImage("http://static.merchant-assets.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", imageIcon);
            } else if (cateFlag.equals("10")) {
                textTitleCenter.setText("收钱宝盒商户");
                ImageLoader2 imageLoader2 = new ImageLoader2(this);
                imageLoader2.loadImage("http://static.merchant-assets.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", imageIcon);
            } else {
                textTitleCenter.setText("卡果儿商户");
                imageIcon.setBackgroundResource(R.mipmap.home_icon_ct);
            }
        }
        // Looks the chart up again by the same id the binder used.
        mChart = (LineChart) findViewById(R.id.lineChart1);
        // All six lists start empty, so the callback and onClick can clear and append to them
        // without null checks.
        currentLabels = new ArrayList<>();
        currentValues = new ArrayList<>();
        dayLabels = new ArrayList<>();
        dayCounts = new ArrayList<>();
        monthLabels = new ArrayList<>();
        monthCounts = new ArrayList<>();
    }

    /**
     * Rebuilds the line from the current lists and reapplies the chart, legend and axis settings
     * on every call. Callers skip it when the current series is empty.
     */
    private void refreshChart() {
        mChart.getDescription().setEnabled(false);//图表描述标签
        mChart.setData(buildLineData());
        mChart.a(1000);//显示图表动画，时长1000毫秒
        mChart.setTouchEnabled(false);//触摸事件
        mChart.setDragEnabled(false);//不允许拖拽
        mChart.setScaleEnabled(true);//XY轴可以同时拖动缩放
        mChart.setScaleXEnabled(true);//X轴可以拖动缩放
        mChart.setScaleYEnabled(false);//y轴不可以拖动缩放
        mChart.setDoubleTapToZoomEnabled(false);//关闭双击缩放

        typeface = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        Legend l = mChart.getLegend();
        l.setTypeface(typeface);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(typeface);
        // The minimum is fixed at 0 before both Y axes are disabled; a disabled axis still sets
        // the chart's vertical range.
        leftAxis.setAxisMinimum(0f);
        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setEnabled(false);
        xAxis = mChart.getXAxis();
        //设置x轴所在位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.color_666666));
        xAxis.setTextSize(12f);
        // 返回X轴显示的值
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an X position to its label by index and reads currentLabels at draw time,
                // not a copy. The modulo keeps the index in range: with 7 labels, a value of 9
                // gives index 2. An empty list yields an empty label instead of a division by
                // zero.
                return currentLabels.size() == 0 ? "" : currentLabels.get((int) value % (currentLabels.size()));
            }
        });
    }

    // 生成折线图数据
    protected LineData buildLineData() {
        // Builds a single line with one entry per label. x is the list index and y is the value at
        // the same index, so currentValues must hold at least as many items as currentLabels.
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        ArrayList<Entry> list = new ArrayList<>(); // 保存点的信息和坐标值信息
        for (int i = 0; i < currentLabels.size(); i++) {
            Entry entry = new Entry();
            entry.setX(i);
            entry.setY(currentValues.get(i));
            list.add(entry);
        }
        // LineDataSet每一个对象就是一条连接线
        LineDataSet ds1 = new LineDataSet(list, "");
        ds1.setLineWidth(3f);
        // 设置曲线的弯曲样式
        ds1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        // Point markers are off, and the area under the line is filled with the shade drawable set
        // below.
        ds1.setDrawCircles(false);
        ds1.setDrawFilled(true);

        // 获取线下填充的shape
        ds1.setFillDrawable(getResources().getDrawable(R.drawable.background_linechart_shade));
        ds1.setColors(new int[]{getResources().getColor(R.color.color_4775f7)});

        ds1.setValueTextSize(12f);
        ds1.setValueTextColor(getResources().getColor(R.color.color_999999));
        ds1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                // Point values are drawn as signed whole numbers. A count of 3 shows as +3 and 0
                // shows as +0, and any fraction is cut off by the int cast.
                return "+" + (int) value;
            }
        });
        // 每一个LineDataSet代表着一条线,故能够实现不同数据的渲染，但别忘了将LineDataSet对象放入数组中;
        sets.add(ds1);
        // The set list holds only ds1, so the chart draws exactly one line.
        LineData d = new LineData(sets);
        d.setValueTypeface(typeface);
        return d;
    }

    /**
     * Single click handler wired by the binder for the back button, both trend buttons and the
     * total-merchant row. It tells them apart by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.button_dayTrend:
                // Day and month follow one path: recolor both buttons, replace the current series
                // with the stored one, then redraw only if it has items. setLabelCount runs after
                // refreshChart because xAxis is assigned there. With force set to true, it asks
                // for exactly as many labels as there are points.
                buttonDayTrend.setTextColor(getResources().getColor(R.color.white));
                buttonMonthTrend.setTextColor(getResources().getColor(R.color.color_666666));
                currentLabels.clear();
                currentValues.clear();
                currentLabels.addAll(dayLabels);
                currentValues.addAll(dayCounts);
                if (currentLabels.size() == 0 && currentValues.size() == 0) {

                } else {
                    refreshChart();
                    xAxis.setLabelCount(currentLabels.size(), true);
                }
                break;
            case R.id.button_monthTrend:
                buttonDayTrend.setTextColor(getResources().getColor(R.color.color_666666));
                buttonMonthTrend.setTextColor(getResources().getColor(R.color.white));
                currentLabels.clear();
                currentValues.clear();
                currentLabels.addAll(monthLabels);
                currentValues.addAll(monthCounts);
                if (currentLabels.size() == 0 && currentValues.size() == 0) {

                } else {
                    refreshChart();
                    xAxis.setLabelCount(currentLabels.size(), true);
                }
                break;
            case R.id.linear_totalMerchant:
                // SDB and SDBMAX open LightningTreUserActivity, and every other code opens
                // UsersListActivity. Both paths post cateFlag as a sticky event and also pass it
                // as an Intent extra. A sticky event stays with EventBus, so a subscriber that
                // registers after startActivity still receives the last posted value.
                if (cateFlag.equals("SDB") || cateFlag.equals("SDBMAX")) {
                    EventBus.getDefault().postSticky(cateFlag);
                    Intent intent8 = new Intent(this, LightningTreUserActivity.class);
                    intent8.putExtra("cateFlag", cateFlag);
                    startActivity(intent8);
                } else {
                    EventBus.getDefault().postSticky(cateFlag);
                    Intent intent = new Intent(this, UsersListActivity.class);
                    intent.putExtra("cateFlag", cateFlag);
                    startActivity(intent);
                }
                break;
        }
    }

    private void requestMerchantDetail() {
        // Sends cateFlag in a POST under the lowercase form key cateflag. The reply goes to
        // responseCallback with request code 1.
        Request<String> request = NoHttp.createStringRequest("http://crm.merchant-api.example/crmapi_v30/core/funcs/crma/merchant/getMerchantDetailInfo", RequestMethod.POST);
        request.add("cateflag", cateFlag);
        request(1, request, responseCallback, true, true);
    }

    /**
     * rtState picks the path: -1 calls autoLogin, 0 fills the screen from rtData, and any other
     * value shows rtMsrg as a toast. A JSONException at any parse step stops the remaining updates
     * and is only printed.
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
                if (rtState == -1) {
                    autoLogin(MerchantChartActivity.this);
                } else if (rtState == 0) {
                    // rtData is read as a string and parsed again, so it must itself hold a JSON
                    // object.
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
                    currentLabels.clear();
                    currentValues.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                        // substring(5, 10) keeps the characters at indexes 5 to 9. Every time
                        // value must therefore be at least 10 characters long; a shorter one
                        // throws StringIndexOutOfBoundsException, which the JSONException handler
                        // does not catch.
                        String time = jsonObject1.optString("time").substring(5, 10);
                        Integer count = jsonObject1.optInt("count");
                        dayLabels.add(time);
                        dayCounts.add(count);
                    }
                    // Month data is read only for the six codes that keep groupTrend visible in
                    // initData.
                    if (cateFlag.equals("8") || cateFlag.equals("2") || cateFlag.equals("9") || cateFlag.equals("14") || cateFlag.equals("15") || cateFlag.equals("16")) {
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
                    // The day series is shown first and drawn only when the response had week
                    // entries. Unlike onClick, this path does not call setLabelCount, so the
                    // chart's default label count applies.
                    currentLabels.clear();
                    currentValues.clear();
                    currentLabels.addAll(dayLabels);
                    currentValues.addAll(dayCounts);
                    if (currentLabels.size() == 0 && currentValues.size() == 0) {

                    } else {
                        refreshChart();
                    }
                } else {
                    ToastUtils.show(rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A failed request leaves the counts and the chart as they were.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
