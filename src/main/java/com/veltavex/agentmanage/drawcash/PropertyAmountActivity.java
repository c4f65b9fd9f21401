/*
 * Shows accumulated asset totals. On creation it binds views, sets up an empty list with click
 * routing, and posts one request. responseCallback parses the reply into TotalProperty items in
 * totalProperties, then fills the income, expense, withdrawal and deduction texts. That list is
 * shared by the adapter, the row click handler and the pie chart. When any item has a positive
 * amount, initChart styles the chart and updateChartData rebuilds its slices from that list.
 * Otherwise the chart is hidden and an empty image is shown. Tapping a row opens a detail screen
 * chosen by the item's billType.
 */
package com.veltavex.agentmanage.drawcash;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.TotalPropertyAdapter;
import app.common.util.ActivityLauncher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.drawcash.jhfx.IncomePayList_JHFX_Activity;
import com.veltavex.agentmanage.shareprofit.KoalaDetailListActivity;
import com.veltavex.extend.entity.TotalProperty;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.ListViewForScrollView;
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
 * 描述　　:资产信息界面
 */

public class PropertyAmountActivity extends BaseActivity {

    @BindView(R.id.image_title_back)
    ImageButton imageTitleBack;
    @BindView(R.id.text_title_center)
    TextView textTitleCenter;
    @BindView(R.id.text_title_right)
    TextView textTitleRight;
    @BindView(R.id.pieChart)
    PieChart mChart;
    @BindView(R.id.text_totalIncome)
    TextView textTotalIncome;
    @BindView(R.id.text_totalExpend)
    TextView textTotalExpend;
    @BindView(R.id.text_tixian)
    TextView textTixian;
    @BindView(R.id.text_koukuan)
    TextView textKoukuan;
    @BindView(R.id.image_empty)
    ImageView imageEmpty;
    @BindView(R.id.listview_Property)
    ListViewForScrollView listviewProperty;
    
    @BindView(R.id.view_jhfx)
    View viewJhfx;
    @BindView(R.id.text_jhfx)
    TextView textJhfx;
    
    @BindView(R.id.view_huifu)
    View viewHuifu;
    @BindView(R.id.tv_huifu)
    TextView tvHuifu;
    @BindView(R.id.view_huifu_max)
    View viewHuifuMax;
    @BindView(R.id.tv_huifu_max)
    TextView tvHuifuMax;

    /**
     * Both are created in initViews, and the adapter reads the same list object, so clearing or
     * adding to totalProperties and then calling notifyDataSetChanged refreshes the rows.
     */
    private TotalPropertyAdapter propertyAdapter;
    private List<TotalProperty> totalProperties;
    /**
     * Loaded in initChart just before updateChartData applies it to the value text; it stays null
     * until the first chart is drawn.
     */
    private Typeface typeface;
    private Integer[] mColors = new Integer[]{
            R.color.color_poschanpin, R.color.color_bukuai,
            R.color.color_xiaojishi, R.color.color_jihuofanxian,
            R.color.color_sdb
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propertyamount);
        // Binding must follow setContentView so the layout's ids exist, and must come before
        // initViews, which uses the bound views.
        ButterKnife.bind(this);
        initViews();
        // Sent after initViews so totalProperties and propertyAdapter already exist when the
        // callback fills them.
        requestPropertyData();
    }

    //初始化视图
    private void initViews() {
        // Read once and captured by the row click listener, so a grade saved later is not seen
        // until the screen is recreated. The "-1" default makes a missing grade take the non-"0"
        // branch below.
        String agentGrade = SharedPrefs.getPref(this, SharedPrefs.agentGradeKey, "-1").toString();
        // Only the exact string "Y" shows the four extra views. A missing preference falls back to
        // "N", which hides them with GONE and also frees their layout space.
        String huifuMaxType = (String) SharedPrefs.getPref(PropertyAmountActivity.this, SharedPrefs.huifuMaxTypeKey, "N");
        if("Y".equals(huifuMaxType)){
            viewHuifu.setVisibility(View.VISIBLE);
            tvHuifu.setVisibility(View.VISIBLE);
            viewHuifuMax.setVisibility(View.VISIBLE);
            tvHuifuMax.setVisibility(View.VISIBLE);
        }else{
            viewHuifu.setVisibility(View.GONE);
            tvHuifu.setVisibility(View.GONE);
            viewHuifuMax.setVisibility(View.GONE);
            tvHuifuMax.setVisibility(View.GONE);
        }

        textTitleCenter.setText("累计资产");
        totalProperties = new ArrayList<>();
        propertyAdapter = new TotalPropertyAdapter(PropertyAmountActivity.this, totalProperties);
        listviewProperty.setAdapter(propertyAdapter);
        // Each branch reads the clicked item's billType from totalProperties by position. This
        // matches the adapter's rows because both use the same list.
        listviewProperty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (totalProperties.get(position).getBillType().equals("JHFX")) {
                    // Any grade other than "0", including the "-1" default, opens
                    // KaoLaJHFXActivity; grade "0" opens IncomePayList_JHFX_Activity.
                    if(!agentGrade.equals("0")){
                        ActivityLauncher.launch(PropertyAmountActivity.this, null, KaoLaJHFXActivity.class);
                    }else{
                        ActivityLauncher.launch(PropertyAmountActivity.this, null, IncomePayList_JHFX_Activity.class);
                    }
                } else if (totalProperties.get(position).getBillType().equals("JLJE")) {
                    // JLJE sends the same extras as the final else branch: tag "2" and its
                    // billType.
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", "2");
                    bundle.putString("billType", totalProperties.get(position).getBillType());
                    ActivityLauncher.launch(PropertyAmountActivity.this, bundle, IncomePayListActivity.class);
                } else if (totalProperties.get(position).getBillType().equals("KLCF")) { //考拉沉淀资金
                    Bundle bundle = new Bundle();
                    // KLCF opens KoalaDetailListActivity with tag "1" and no billType.
                    bundle.putString("tag", "1");
                    ActivityLauncher.launch(PropertyAmountActivity.this, bundle, KoalaDetailListActivity.class);
                } else if (totalProperties.get(position).getBillType().equals("HFFR")) {// 赎当宝
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", "2");
                    // HFFR and HFFRMAX differ from the fallback only by the cateFlag extra, SDB or
                    // SDBMAX.
                    bundle.putString("cateFlag", "SDB");
                    bundle.putString("billType", totalProperties.get(position).getBillType());
                    ActivityLauncher.launch(PropertyAmountActivity.this, bundle, IncomePayListActivity.class);
                } else if (totalProperties.get(position).getBillType().equals("HFFRMAX")) {// 赎当宝MAX
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", "2");
                    bundle.putString("cateFlag", "SDBMAX");
                    bundle.putString("billType", totalProperties.get(position).getBillType());
                    ActivityLauncher.launch(PropertyAmountActivity.this, bundle, IncomePayListActivity.class);
                } else {
                    // Every other billType, including RJFR, BK, KDCS and unknown codes, opens
                    // IncomePayListActivity with that billType.
                    Bundle bundle = new Bundle();
                    bundle.putString("tag", "2");
                    bundle.putString("billType", totalProperties.get(position).getBillType());
                    ActivityLauncher.launch(PropertyAmountActivity.this, bundle, IncomePayListActivity.class);
                }
            }
        });
    }

    /**
     * 初始化饼图
     */
    private void initChart() {
        // In percent mode the chart computes each slice's share from the entry values given by
        // updateChartData, so the 5% floor applied there also changes the shares.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(50f, 100f, 50f, 50f);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        // Must be loaded before updateChartData runs, since that method passes it to the chart
        // data.
        typeface = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        mChart.setEntryLabelColor(getResources().getColor(R.color.color_666666));
        mChart.setEntryLabelTextSize(12f);
        mChart.setExtraOffsets(20f, 0f, 20f, 0f);
        // A white hole of 60% radius with a fully transparent ring of radius 0 turns the pie into
        // a plain donut.
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(0);
        mChart.setHoleRadius(60f);
        mChart.setCenterTextRadiusPercent(50f);
        mChart.setTransparentCircleRadius(0f);
        mChart.setDrawCenterText(false);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(false);

        // Slices are built before the animation starts, so animateY animates the new data over
        // 1400 ms.
        updateChartData();

        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        List<LegendEntry> list = new ArrayList<LegendEntry>();
        LegendEntry entry;
        // Legend entries follow the same rule as slices: one per item with a positive amount,
        // colored by that item's color resource.
        for (int i = 0; i < totalProperties.size(); i++) {
            if (totalProperties.get(i).getAmount() > 0) {
                entry = new LegendEntry(totalProperties.get(i).getType(),
                        Legend.LegendForm.DEFAULT,
                        10f, 0f, null, getResources().getColor(totalProperties.get(i).getmColor()));
                list.add(entry);
            }
        }
        l.setCustom(list);
        l.b(20f);
        l.b(true);
        l.setEnabled(false);
    }

    @OnClick(R.id.image_title_back)
    public void onClick(View view) {
        // Only the back button reaches this method, through its bound click listener; it closes
        // the screen.
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
        }
    }

    //更新数据
    private void updateChartData() {

        // Builds one slice per item with a positive amount, in list order. The matching color goes
        // to the same index in colors, so setColors pairs them.
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        if (totalProperties.size() != 0) {
            // The maximum is taken over all items, including zero or negative ones. initChart only
            // calls this after a positive amount was seen, so maxValue is positive here and the
            // division below is defined.
            double maxValue = totalProperties.get(0).getAmount();
            for (int i = 0; i < totalProperties.size(); i++) {
                if (maxValue < totalProperties.get(i).getAmount()) {
                    maxValue = totalProperties.get(i).getAmount();
                }
            }
            for (int i = 0; i < totalProperties.size(); i++) {
                if (totalProperties.get(i).getAmount() > 0) {
                    // 过小的扇区按最大值的5%显示
                    double currentValue = (totalProperties.get(i).getAmount() / maxValue) < 0.05 ? (maxValue * 0.05) : totalProperties.get(i).getAmount();
                    // The slice value may be raised, but the label is the true amount as text, so
                    // 20 is labelled "20.0".
                    entries.add(new PieEntry((float) currentValue, totalProperties.get(i).getAmount() + ""));
                    colors.add(getResources().getColor(totalProperties.get(i).getmColor()));
                }
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        // Both the label and the value sit outside the ring, on a two-part line that starts at 80%
        // of the slice radius.
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.5f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        // Every value is blanked, so neither percentages nor raised values appear; only the entry
        // labels are drawn.
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "";
            }
        });
        data.setValueTextSize(11f);
        data.setValueTextColor(getResources().getColor(R.color.color_666666));
        data.setValueTextSize(12f);
        data.setValueTypeface(typeface);
        mChart.setData(data);
        // Clears any highlight left from earlier data and forces a redraw.
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    // 请求 查询资产数据
    private void requestPropertyData() {
        Request<String> request = NoHttp.createStringRequest("https://agent.example/crmapi_v30/core/funcs/fima/balancesheet/getTotalAccountInfo", RequestMethod.POST);
        // The what code 1 routes the reply to case 1 in responseCallback's switch; other codes are
        // ignored there.
        request(1, request, responseCallback, true, true);
    }

    /**
     * Only rtState 0 updates the screen. State 1 shows the server message and -1 calls autoLogin;
     * any other state does nothing.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt yields 0 when rtState is absent or not a number, so such a reply
                        // is handled as a success. It then fails in the parsing below if rtData is
                        // missing.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == 0) {
                            // Nested objects are read as strings and parsed again. A missing key
                            // becomes an empty string, which makes the JSONObject or JSONArray
                            // constructor throw JSONException, caught below.
                            String rtData = jsonObject.optString("rtData");
                            JSONObject jOrtData = new JSONObject(rtData);
                            String outData = jOrtData.optString("outData");
                            String inData = jOrtData.optString("inData");


                            JSONObject jOoutData = new JSONObject(outData);
                            String txAmount = jOoutData.optString("txAmount");  //提现到账资金
                            String type = jOoutData.optString("type");
                            String kkAmount = jOoutData.optString("kkAmount");  //扣款
                            String totalOutAmount = jOoutData.optString("totalOutAmount");  //总支出

                            JSONObject jOinData = new JSONObject(inData);
                            String type2 = jOinData.optString("type");
                            String datas = jOinData.optString("datas");
                            String totalAmount = jOinData.optString("totalAmount");     //总收益

                            JSONArray jAdatas = new JSONArray(datas);

                            // Cleared first so a reply replaces the rows rather than appending. If
                            // parsing fails midway, the list keeps only the items added so far.
                            totalProperties.clear();
                            // Set when any item has a positive amount; it decides between showing
                            // the chart and the empty image.
                            boolean isan = false;
                            for (int i = 0; i < jAdatas.length(); i++) {
                                TotalProperty totalProperty = new TotalProperty();
                                JSONObject jOdatas = jAdatas.optJSONObject(i);
                                String _type = jOdatas.optString("type"); //类型名称
                                totalProperty.setType(_type);
                                String billType = jOdatas.optString("billType"); //类型code
                                totalProperty.setBillType(billType);
                                // A missing or non-numeric amount makes parseFloat throw
                                // NumberFormatException, which is caught below and stops the loop.
                                Float amount = Float.parseFloat(jOdatas.optString("amount"));   //金额
                                totalProperty.setAmount(amount);
                                // Each known billType gets its own color resource, used for both
                                // its slice and its legend entry; unknown codes share RJFR's
                                // color.
                                switch (billType) {
                                    case "RJFR":
                                        totalProperty.setmColor(R.color.color_poschanpin);
                                        break;
                                    case "BK":
                                        totalProperty.setmColor(R.color.color_bukuai);
                                        break;
                                    case "KDCS":
                                        totalProperty.setmColor(R.color.color_xiaojishi);
                                        break;
                                    case "HFFR":
                                        totalProperty.setmColor(R.color.color_sdb);
                                        break;
                                    case "HFFRMAX":
                                        totalProperty.setmColor(R.color.color_hfmax);
                                        break;
                                    case "JHFX":
                                        totalProperty.setmColor(R.color.color_jihuofanxian);
                                        break;
                                    case "JLJE":
                                        totalProperty.setmColor(R.color.color_jlje);
                                        break;
                                    case "KLCF":
                                        totalProperty.setmColor(R.color.color_F2E851);
                                        break;
                                    default:
                                        totalProperty.setmColor(R.color.color_poschanpin);
                                        break;
                                }
                                totalProperties.add(totalProperty);
                                if (amount > 0) {
                                    isan = true;
                                }
                            }
                            propertyAdapter.notifyDataSetChanged();
                            // Totals are shown as the server sent them, without parsing or
                            // formatting.
                            textTotalIncome.setText("总收益:" + totalAmount + "元");
                            textTotalExpend.setText("总支出:" + totalOutAmount + "元");
                            textTixian.setText(txAmount);
                            textKoukuan.setText(kkAmount);

                            if (isan) {
                                mChart.setVisibility(View.VISIBLE);
                                imageEmpty.setVisibility(View.GONE);
                                // Runs on every successful reply with a positive amount, restyling
                                // the chart and rebuilding its data from the refreshed list.
                                initChart();//饼图显示
                            } else {
                                // INVISIBLE rather than GONE keeps the chart's space in the
                                // layout.
                                mChart.setVisibility(View.INVISIBLE);
                                imageEmpty.setVisibility(View.VISIBLE);
                            }

                        } else if (rtState == 1) {
                            ToastUtils.show(PropertyAmountActivity.this, rtMsrg);
                        } else if (rtState == -1) {
                            // rtState -1 hands control to autoLogin, inherited from BaseActivity.
                            PropertyAmountActivity.this.autoLogin(PropertyAmountActivity.this);
                        }
                    } catch (JSONException | NumberFormatException e) {
                        e.printStackTrace();
                        // The adapter is refreshed even on failure, so rows parsed before the
                        // error are shown while the totals and chart keep their old values.
                        propertyAdapter.notifyDataSetChanged();
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a toast is shown; the list, totals and chart stay as they were, and no retry is
            // made here.
            ToastUtils.show(PropertyAmountActivity.this, "加载失败请稍后再试");
        }
    };
}
