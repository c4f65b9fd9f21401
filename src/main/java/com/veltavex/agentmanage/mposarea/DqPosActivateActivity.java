/*
 * Shows activation statistics for one month plus a per-day list, and routes taps to dialogs, web
 * pages and other screens. onCreate binds views, setupViews sets selectedMonth to the current
 * yyyy-MM and builds the adapter over activateDataList, and requestActivateDates posts that month;
 * httpCallback branch 1 writes the summary fields and refills the shared list. Picking a month in
 * showDatePicker updates selectedMonth and monthLabel, then requests again. Tapping tv_jhf sends
 * request 2, whose min/max reply chooses between an explanatory dialog and opening
 * DqActivateTheReturnSetActivity. The what codes 1 and 2 link each request to its branch in
 * httpCallback.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.TraPosActDateAdapter;
import app.agent.callback.PopupWindowListener;
import app.common.util.ActivityLauncher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.drawcash.BzjDetailsActivity;
import com.veltavex.extend.entity.TraPosActData;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电签扫码POS激活页面
 */
public class DqPosActivateActivity extends BaseActivity {
    @BindView(R.id.image_title_back)
    ImageButton imageTitleBack;
    @BindView(R.id.text_title_center)
    TextView textTitleCenter;
    @BindView(R.id.text_title_right)
    TextView textTitleRight;
    @BindView(R.id.rela_title)
    RelativeLayout relaTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_totalCount_number)
    TextView tvTotalCountNumber;
    @BindView(R.id.tv_monthCount)
    TextView tvMonthCount;
    /**
     * Named like an image but bound to the LinearLayout ll_dateChoose; clicking it opens the month
     * picker.
     */
    @BindView(R.id.ll_dateChoose)
    LinearLayout imageDateChoose;
    @BindView(R.id.tv_jh_num)
    TextView tvJhNum;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.tv_activeRate)
    TextView tvActiveRate;
    @BindView(R.id.tv_accumulated)
    TextView tvAccumulated;
    @BindView(R.id.tv_jhf_money2)
    TextView tvJhfMoney2;
    @BindView(R.id.tv_jhf)
    TextView tvJhf;
    @BindView(R.id.tv_totalJfqAmt)
    TextView tv_totalJfqAmt;
    @BindView(R.id.activeRewards_AmtOne)
    TextView activeRewards_AmtOne;
    @BindView(R.id.activeRewardsAmt_Two)
    TextView activeRewardsAmt_Two;
    @BindView(R.id.ll_jhf)
    LinearLayout llJhf;
    @BindView(R.id.app_topbar)
    AppBarLayout appTopbar;
    @BindView(R.id.text_title_center1)
    TextView textTitleCenter1;
    @BindView(R.id.rela_title1)
    RelativeLayout relaTitle1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shown only when agentType is "0"; hidden together with viewLine otherwise.
     */
    @BindView(R.id.tv_bzj)
    TextView tvBzj;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Always in yyyy-MM form: sent as the month parameter and cut by updateMonthLabel at positions
     * 5 to 7.
     */
    private String selectedMonth = "";  //数据时间
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private ArrayList<TraPosActData> activateDataList;
    private TraPosActDateAdapter adapter;
    /**
     * Read from preferences with a default of "-1" and passed to the adapter; only "0" reveals
     * tvBzj.
     */
    private String agentType;
    /**
     * Set by updateMonthLabel and shown in tvMonthCount when request 1 returns.
     */
    String monthLabel="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_dqpos);
        // Must follow setContentView and precede setupViews, which touches bound fields such as
        // tvBzj and recyclerView.
        ButterKnife.bind(this);
        setupViews();
        setupAppBarListener();
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        // Runs last so the list and labels exist before the first response arrives.
        requestActivateDates();
    }

    private void setupViews() {
        // Cast to String, so the preference is expected to be stored as a string.
        agentType = (String) SharedPrefs.getPref(this, SharedPrefs.agentGradeKey, "-1");
        // Comparing from the literal side keeps a null preference from throwing.
        if ("0".equals(agentType)) {
            tvBzj.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            tvBzj.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        // Set before updateMonthLabel, which reads characters 5 to 7 of it, and before the first
        // request, which sends it.
        selectedMonth = formatCurrentTime("yyyy-MM");
        updateMonthLabel(selectedMonth);
        activateDataList = new ArrayList<>();
        textTitleCenter.setText("电签扫码POS激活");
        textTitleCenter1.setText("电签扫码POS激活");
        // The adapter also receives agentType and the same "16" value the requests send as
        // mactype.
        adapter = new TraPosActDateAdapter(this, activateDataList, agentType, "16");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void setupAppBarListener() {
        // Fades the toolbar in as the app bar collapses and swaps between the two title rows at
        // the halfway point.
        appTopbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Ratio is |offset| over the scroll range; with a range of 300 and offset -150 the
                // ratio is 0.5, so white's alpha 255 becomes 127 and the toolbar is half opaque.
                toolbar.setBackgroundColor(blendColor(Color.parseColor("#FFFFFF"), Math.abs(offset * 1.0f) / appBarLayout.getTotalScrollRange()));
                // Integer division, so a range of 300 gives 150 and an odd range rounds down.
                int halfTotalScrollRange = appBarLayout.getTotalScrollRange() / 2;//取一半的效果

                if (offset == 0) {
                    // 完全展开,显示上面的标题
                    relaTitle.setVisibility(View.VISIBLE);
                    relaTitle1.setVisibility(View.GONE);
                } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                    // 完全收缩显示下面的标题
                    relaTitle.setVisibility(View.GONE);
                    relaTitle1.setVisibility(View.VISIBLE);
                } else {
                    // With range 300, offset -100 gives 50 and keeps the upper title; offset -200
                    // gives -50 and shows the lower title.
                    int temOffset = halfTotalScrollRange - Math.abs(offset);
                    if (temOffset < 0) {
                        relaTitle.setVisibility(View.GONE);
                        relaTitle1.setVisibility(View.VISIBLE);

                    } else {
                        relaTitle.setVisibility(View.VISIBLE);
                        relaTitle1.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Keeps the red, green and blue of color and scales only its alpha by ratio; ratio 0 gives
     * fully transparent, ratio 1 the original alpha, and the cast truncates.
     */
    public int blendColor(int color, float ratio) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = (int) ((Color.alpha(color)) * ratio);
        return Color.argb(a, r, g, b);
    }

    /**
     * Expects at least seven characters in yyyy-MM form; a shorter string makes substring throw.
     * Month "03" yields the label 3 followed by the month character, and any unmatched pair leaves
     * monthLabel unchanged.
     */
    private void updateMonthLabel(String date) {
        String month = date.substring(5, 7);
        if ("01".equals(month)) {
            monthLabel = "1月";
        } else if ("02".equals(month)) {
            monthLabel = "2月";
        } else if ("03".equals(month)) {
            monthLabel = "3月";
        } else if ("04".equals(month)) {
            monthLabel = "4月";
        } else if ("05".equals(month)) {
            monthLabel = "5月";
        } else if ("06".equals(month)) {
            monthLabel = "6月";
        } else if ("07".equals(month)) {
            monthLabel = "7月";
        } else if ("08".equals(month)) {
            monthLabel = "8月";
        } else if ("09".equals(month)) {
            monthLabel = "9月";
        } else if ("10".equals(month)) {
            monthLabel = "10月";
        } else if ("11".equals(month)) {
            monthLabel = "11月";
        } else if ("12".equals(month)) {
            monthLabel = "12月";
        }
    }

    // 接口请求模块
    private void requestActivateDates() {
        // Sent with what code 1, which httpCallback uses to pick the statistics branch.
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/market/terminallActivationDetail/getActivationDateList", RequestMethod.POST);
        // The month currently chosen, in yyyy-MM form.
        request.add("month", selectedMonth);
        request.add("mactype", "16");
        request(1, request, httpCallback, true, true);
    }

    /**
     * Sent with what code 2; its reply decides whether the return-setting screen opens.
     */
    private void requestActivateParams() {
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/koma/userActivationParam/getUserActivationParam", RequestMethod.POST);
        request.add("agentid", "");
        request.add("mactype", "16");
        request.add("amounttype", "100");
        request(2, request, httpCallback, true, true);
    }

    /**
     * Shared by both requests; the what code separates the statistics reply from the parameter
     * reply.
     */
    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String responseInfo = response.get();
            Logger.json(responseInfo);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo);
                        final String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        String listData = jsonObject.optString("listData");

                        String rtData = jsonObject.optString("rtData");
                        // An empty or literal null rtData becomes an empty object, so every
                        // optString below returns an empty string and the summary fields are
                        // blanked.
                        JSONObject jo = rtData.isEmpty() || "null".equals(rtData) ? new JSONObject() : new JSONObject(rtData);
                        String activateNum = jo.optString("activateNum");
                        String monthSeialCount = jo.optString("monthSeialCount");
                        String monthSeialCountAmt = jo.optString("monthSeialCountAmt");
                        String monthCountAmtQygj = jo.optString("monthCountAmtQygj");
                        String activeRewardsAmtOne = jo.optString("activeRewardsAmtOne");   // 我的激活返金额（非押金版）
                        String activeRewardsAmtTwo = jo.optString("activeRewardsAmtTwo");   // 我的激活返金额（押金版）
                        String activateRate = jo.optString("activateRate");
                        String machineSeialCount = jo.optString("machineSeialCount");

                        // The summary is written before rtState is checked, so it updates even
                        // when the reply asks for re-login or reports an error.
                        tvTotalCountNumber.setText(machineSeialCount);
                        tvMonthCount.setText(monthLabel);
                        tvJhNum.setText(monthSeialCount);
                        tvActiveRate.setText(activateRate);
                        tvAccumulated.setText(activateNum);
                        tvJhfMoney2.setText("￥" + monthSeialCountAmt);
                        tv_totalJfqAmt.setText("￥" + monthCountAmtQygj);
                        activeRewards_AmtOne.setText("我的激活返金额(非押金版): " + activeRewardsAmtOne + "元/台");
                        activeRewardsAmt_Two.setText("我的激活返金额(押金版): " + activeRewardsAmtTwo + "元/台");

                        // 激活数据的列表
                        if (rtState == -1) {      //-1 重新登录
                            autoLogin(DqPosActivateActivity.this);
                        } else if (rtState == 0) {//0 成功

                            // listData is parsed only on success; if it is not a JSON array the
                            // JSONException is caught below after the summary was already set, and
                            // the list stays as it was.
                            JSONArray jsonArray = new JSONArray(listData);
                            // Cleared in place because the adapter holds this same list.
                            activateDataList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                                TraPosActData traPosActData = new TraPosActData();

                                String date = jsonObject1.optString("daily");// 日期
                                traPosActData.setDate1(date);
                                // Drops the first five characters of daily, so a value ending in
                                // MM-dd becomes MM月dd日 for display while setDate1 keeps the full
                                // string.
                                String monthDay = date.substring(5, date.length());
                                String monthDayText = monthDay.replace("-", "月");
                                String daily = monthDayText + "日";
                                traPosActData.setDaily(daily);
                                traPosActData.setCountAll(jsonObject1.optString("countAll"));// 全部数量
                                traPosActData.setOwnQyjgCountAmt(jsonObject1.optString("ownQyjgCountAmt"));
                                traPosActData.setCountQyjg(jsonObject1.optString("countQyjg"));
                                traPosActData.setCountAmtQyjg(jsonObject1.optString("countAmtQyjg"));
                                traPosActData.setJhlcAmt(jsonObject1.optString("JhlcAmt"));
                                traPosActData.setOwnCount(jsonObject1.optString("ownCount"));
                                traPosActData.setOwnCountAmt(jsonObject1.optString("ownCountAmt"));
                                activateDataList.add(traPosActData);
                            }
                            // An empty array still clears the list, so the screen empties and the
                            // toast explains why.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show("没有更多了！");
                            }
                            adapter.notifyDataSetChanged();
                            // Returns to the top so the first day of the new month is visible
                            // after a month change.
                            recyclerView.smoothScrollToPosition(0);
                        } else {
                            // Any state other than -1 or 0 only shows the server's message; the
                            // list is untouched.
                            ToastUtils.show(rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {        //-1 重新登录
                            autoLogin(DqPosActivateActivity.this);
                        } else if (rtState == 0) {    //0 成功
                            String listData = jsonObject.optString("rtData");
                            // Parsed without the empty or null guard used in branch 1, so an empty
                            // rtData ends in the catch below.
                            JSONObject jo = new JSONObject(listData);
                            String min = jo.optString("min");
                            String max = jo.optString("max");
                            // Both must be exactly the string "0"; any other value, including an
                            // empty string, opens the setting screen.
                            if ("0".equals(min) && "0".equals(max)) {
                                new ConfirmDialog(DqPosActivateActivity.this, "提示", "由于您的直接联系人未完成对您的配置，因此暂无法配置激活返。请联系您的直接联系人。", "否", "我知道了", true, false, new PopupWindowListener() {
                                    @Override
                                    public void onPopupWindow(final PopupWindow popupWindow) {
                                        popupWindow.dismiss();
                                    }
                                });
                            } else {
                                ActivityLauncher.launch(DqPosActivateActivity.this, null, DqActivateTheReturnSetActivity.class);
                            }
                        } else if (rtState == 1) {    //1 异常
                            ToastUtils.show(DqPosActivateActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * The ten ids here match the ten click listeners installed by the binder, which all forward to
     * this method.
     */
    @OnClick({R.id.image_title_back, R.id.text_title_right, R.id.ll_dateChoose, R.id.ll_hint, R.id.tv_activateData, R.id.tv_partners,
            R.id.tv_bzj, R.id.tv_jhf, R.id.image_title_back1, R.id.text_title_right1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
            case R.id.image_title_back1:
                // A String event is posted on the default EventBus before finishing, so
                // subscribers to String events receive it.
                EventBus.getDefault().post("1");
                this.finish();
                break;
            case R.id.text_title_right:
            case R.id.text_title_right1:
                // Opens the rules page in WebViewActivity, which takes its page title and address
                // from the title and url extras.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "规则说明");
                intent.putExtra("url", "http://static.example/app/guize/subscribe/dqpos-jhgz.html");
                startActivity(intent);
                break;
            case R.id.ll_dateChoose:
                showDatePicker();
                break;
            case R.id.ll_hint:
                // Explains the activation rate formula; the button only dismisses the popup.
                new ConfirmDialog(this, "激活率", "激活率=累计激活数÷总库存数×100%", "否", "我知道了", true, false, new PopupWindowListener() {
                    @Override
                    public void onPopupWindow(final PopupWindow popupWindow) {
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.tv_partners:
                String agentId = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();
                // The digest is built by ActivityLauncher.digest from the agent id bytes and the
                // stored app key bytes, with "123" used when no key is stored; both go unencoded
                // into the query string.
                String digest = ActivityLauncher.digest(agentId.getBytes(), SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString().getBytes());
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("url", "https://h5.example/activatenew/partnersPos.html?agentId=" + agentId + "&macType=16&digest=" + digest + "&devicetype=Android");
                intent2.putExtra("title", "");
                startActivity(intent2);
                break;
            case R.id.tv_activateData:
                String agentId1 = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();
                // Same agent id and digest as the partners page, but this address carries no
                // macType parameter.
                String digest1 = ActivityLauncher.digest(agentId1.getBytes(), SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString().getBytes());
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("url", "http://h5.example/activatenew/signPosAct.html?agentId=" + agentId1 + "&digest=" + digest1 + "&devicetype=Android");
                intent1.putExtra("title", "");
                startActivity(intent1);
                break;
            case R.id.tv_bzj:
                Bundle b=new Bundle();
                // Passes the same mactype value the two requests send, so the detail screen works
                // on the same device type.
                b.putString("mactype","16");
                ActivityLauncher.launch(this, b, BzjDetailsActivity.class);
                break;
            case R.id.tv_jhf:
                // Does not navigate directly; the choice between dialog and screen is made when
                // reply 2 arrives.
                requestActivateParams();
                break;

        }
    }

    private String formatCurrentTime(String format) {
        // Uses the device's default locale and time zone, so yyyy-MM is the month on the device's
        // clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return simpleDateFormat.format(curDate);
    }

    /**
     * Same pattern as the initial value, so picked months keep the form updateMonthLabel and the
     * request expect.
     */
    private String formatMonth(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        return dateFormat.format(date);
    }

    // 时间选择器
    private void showDatePicker() {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // All three steps run on each selection: format, relabel, then reload, so the
                // request always carries the month just picked.
                selectedMonth = formatMonth(date);
                updateMonthLabel(selectedMonth);
                requestActivateDates();
            }
        });
        // 控制年月日时分秒的显示，true 显示 false 则不显示
        pickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        // 取消按钮 内容
        pickerBuilder.setCancelText("取消");
        // 确定按钮 内容
        pickerBuilder.setSubmitText("确定");
        pickerBuilder.a(true);
        pickerBuilder.setSubmitColor(getResources().getColor(R.color.color_4775f7));
        pickerBuilder.setCancelColor(getResources().getColor(R.color.color_333333));
        // Empty labels remove the unit text beside each column.
        pickerBuilder.setLabel("", "", "", "", "", "");
        // A new picker is built on every click and shown immediately.
        TimePickerView pvTime = pickerBuilder.build();
        pvTime.show();

    }
}
