/*
 * Shows monthly activation figures for one machine type: totals in header views and a per-day list
 * through TraPosActDateAdapter. onCreate binds the views, reads the stored agent grade, sets the
 * current month, then issues the first request. Picking a month in the date picker updates
 * selectedMonth and monthLabel and repeats the request, and httpCallback fills the views from each
 * reply. A collapsing app bar fades the toolbar in and swaps between two title bars as it scrolls.
 * Clicks from all bound views arrive in onViewClicked, which dispatches on view id.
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

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.drawcash.LKLBzjActivity;
import com.veltavex.extend.entity.TraPosActData;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.TwoTextBubbleDialog;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TraPosFvActivateActivity extends BaseActivity {

    /**
     * Fields without an access modifier are assigned by the generated ViewBinder in this package
     * and nulled again on unbind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    RelativeLayout relaTitle;
    RecyclerView recyclerView;
    TextView tvTotalCountNumber;
    TextView tvMonthCount;
    LinearLayout imageDateChoose;
    TextView tvJhNum;
    LinearLayout llHint;
    TextView tvActiveRate;
    TextView tvAccumulated;
    TextView tvJhfMoney2;
    TextView tvJhf;
    TextView activeRewards_AmtOne;
    TextView activeRewardsAmt_Two;
    TextView tv_totalJfqAmt;
    LinearLayout llJhf;
    AppBarLayout appTopbar;
    TextView textTitleCenter1;
    RelativeLayout relaTitle1;
    Toolbar toolbar;

    /**
     * Read once in initViews. The value "0" shows the activation-return block, and the grade is
     * also handed to the adapter.
     */
    private String agentGrade;
    /**
     * Shared with the adapter. The callback clears and refills this same list object so the
     * adapter sees every change.
     */
    private ArrayList<TraPosActData> dataList;
    private TraPosActDateAdapter adapter;
    /**
     * Year and month in yyyy-MM form, sent as the month parameter. Its characters 5 and 6 supply
     * the month number for monthLabel.
     */
    private String selectedMonth = "";
    /**
     * Month text shown in tvMonthCount. It is updated before each request, so the reply shows the
     * label of the month that was asked for.
     */
    String monthLabel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_traposfv_list);
        // Binding must come before initViews and setupAppBarListener, which read the bound fields.
        ButterKnife.bind(this);
        initViews();
        setupAppBarListener();
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        // The first load uses the current month set by initViews.
        requestActivateList();
    }

    private void initViews() {
        // With the default "-1", a missing preference counts as a grade other than "0", so llJhf
        // is hidden.
        agentGrade = (String) SharedPrefs.getPref(this, SharedPrefs.agentGradeKey, "-1");
        if ("0".equals(agentGrade)) {
            llJhf.setVisibility(View.VISIBLE);
        } else {
            llJhf.setVisibility(View.GONE);
        }
        // Formats the current time in the default locale; updateMonthLabel relies on the month
        // digits sitting at index 5 and 6.
        selectedMonth = formatDate("yyyy-MM");
        updateMonthLabel(selectedMonth);
        dataList = new ArrayList<>();
        textTitleCenter.setText("传统POS活动版激活");
        textTitleCenter1.setText("传统POS活动版激活");
        // The adapter gets the same list object, the agent grade, and the same machine type code
        // "15" that the request sends.
        adapter = new TraPosActDateAdapter(this, dataList, agentGrade, "15");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void setupAppBarListener() {
        appTopbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The alpha of white grows with scroll, using ratio = |offset| / total scroll
                // range. Example: range 400 and offset -100 give 0.25, so alpha is (int)(255*0.25)
                // = 63; fully collapsed gives 255.
                toolbar.setBackgroundColor(blendColor(Color.parseColor("#FFFFFF"), (Math.abs(verticalOffset * 1.0f)) / (appBarLayout.getTotalScrollRange()) * 1.0f));
                // Half the scroll range is the point where the second title bar takes over.
                int newhigh = appBarLayout.getTotalScrollRange() / 2;
                if (verticalOffset == 0) {
                    relaTitle.setVisibility(View.VISIBLE);
                    relaTitle1.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    relaTitle.setVisibility(View.GONE);
                    relaTitle1.setVisibility(View.VISIBLE);
                } else {
                    // Between the two ends, the offset is compared with the midpoint. With range
                    // 400, newhigh is 200: offset -150 leaves high at 50 so relaTitle stays, while
                    // offset -250 gives -50 so relaTitle1 shows.
                    int high = newhigh - Math.abs(verticalOffset);
                    if (high < 0) {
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
     * Keeps the color's RGB and scales only its alpha by ratio, which is expected to lie between 0
     * and 1. A ratio of 0 gives a fully transparent color.
     */
    public int blendColor(int color, float ratio) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * ratio);
        return Color.argb(alpha, red, green, blue);
    }

    private void updateMonthLabel(String yearMonth) {
        // Expects yyyy-MM and takes the two month digits, so a month part of "03" yields "3月". Any
        // other two characters leave monthLabel unchanged from its previous value.
        String month = yearMonth.substring(5, 7);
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

    private void requestActivateList() {
        Request<String> dataRequest = NoHttp.createStringRequest("https://crm.agentmanage.example/crmapi_v30/core/funcs/market/terminallActivationDetail/getActivationDateList", RequestMethod.POST);
        dataRequest.add("month", selectedMonth);
        // This machine type code is also passed to the adapter and used in the partners page
        // query.
        dataRequest.add("mactype", "15");
        // The value 1 is the what code passed back to httpCallback; the two flags are handed to
        // BaseActivity.request as they are.
        request(1, dataRequest, httpCallback, true, true);
    }

    /**
     * Summary values are written to the views before rtState is checked, so they update even when
     * the reply carries an error state.
     */
    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String res = response.get();
            Logger.json(res);
            try {
                JSONObject object = new JSONObject(res);
                String rtMsrg = object.optString("rtMsrg");
                int rtState = object.optInt("rtState");
                // listData and rtData are read as strings and parsed later, so either one can be
                // missing without failing at this point.
                String listData = object.optString("listData");
                String rtData = object.optString("rtData");
                // When rtData is absent or not an object, an empty JSONObject is used instead.
                // Every optString below then returns an empty string, so the views show blanks or
                // a bare ￥.
                JSONObject jo = rtData.trim().startsWith("{") ? new JSONObject(rtData) : new JSONObject();
                String activateNum = jo.optString("activateNum");
                String monthSeialCount = jo.optString("monthSeialCount");
                String monthCountAmtQygj = jo.optString("monthCountAmtQygj");
                String monthSeialCountAmt = jo.optString("monthSeialCountAmt");
                String activeRewardsAmtOne = jo.optString("activeRewardsAmtOne");
                String activeRewardsAmtTwo = jo.optString("activeRewardsAmtTwo");
                String activateRate = jo.optString("activateRate");//激活率
                String machineSeialCount = jo.optString("machineSeialCount");
                tvTotalCountNumber.setText(machineSeialCount);
                tvMonthCount.setText(monthLabel);
                tvJhNum.setText(monthSeialCount);
                tv_totalJfqAmt.setText("￥" + monthCountAmtQygj);
                tvActiveRate.setText(activateRate);
                tvAccumulated.setText(activateNum);
                tvJhfMoney2.setText("￥" + monthSeialCountAmt);

                //-- 激活返1
                activeRewards_AmtOne.setText("我的激活返金额(199冻结版): " + activeRewardsAmtOne + "元/台");
                //-- 激活返2
                activeRewardsAmt_Two.setText("我的激活返金额(299冻结版): " + activeRewardsAmtTwo + "元/台");

                // A state of -1 calls autoLogin from BaseActivity and skips both the list and the
                // toast.
                if (rtState == -1) {
                    autoLogin(TraPosFvActivateActivity.this);
                } else if (rtState == 0) {
                    // A listData that is not a JSON array throws here and lands in the catch
                    // block, leaving dataList and the screen as they were.
                    JSONArray jsonArray = new JSONArray(listData);
                    // The list is cleared before refilling, so a new month replaces the old rows
                    // rather than appending to them.
                    dataList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        TraPosActData entity = new TraPosActData();
                        String daily = jsonObject.optString("daily");
                        entity.setDate1(daily);
                        // Turns a daily value such as xxxx-03-15 into display text. substring(5)
                        // gives 03-15, replacing - gives 03月15, and appending 日 gives 03月15日; the
                        // raw value is kept in date1.
                        String monthDay = daily.substring(5, daily.length());
                        String monthDayText = monthDay.replace("-", "月");
                        daily = monthDayText + "日";
                        entity.setDaily(daily);

                        String countAll = jsonObject.optString("countAll");
                        entity.setCountAll(countAll);
                        String ownQyjgCountAmt = jsonObject.optString("ownQyjgCountAmt");
                        entity.setOwnQyjgCountAmt(ownQyjgCountAmt);
                        String countQyjg = jsonObject.optString("countQyjg");
                        entity.setCountQyjg(countQyjg);
                        String countAmtQyjg = jsonObject.optString("countAmtQyjg");
                        entity.setCountAmtQyjg(countAmtQyjg);
                        String jhlcAmt = jsonObject.optString("JhlcAmt");
                        entity.setJhlcAmt(jhlcAmt);
                        String ownCount = jsonObject.optString("ownCount");
                        entity.setOwnCount(ownCount);
                        String ownCountAmt = jsonObject.optString("ownCountAmt");
                        entity.setOwnCountAmt(ownCountAmt);
                        dataList.add(entity);
                    }
                    // An empty array still clears the list, so the list goes blank and a toast is
                    // shown.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show("没有更多了！");
                    }
                    adapter.notifyDataSetChanged();
                    // The list scrolls back to the top after each reload.
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    // Any other state shows the server's message.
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
     * Every click listener the ViewBinder installs calls this method, which dispatches on view id.
     * The Intent is only used by the cases that open a page.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.image_title_back:// 返回
                // Posts the string "1" to EventBus subscribers before closing; both back buttons
                // do the same.
                EventBus.getDefault().post("1");
                finish();
                break;
            case R.id.image_title_back1:// 返回
                EventBus.getDefault().post("1");
                finish();
                break;
            // Falls through, so the right-hand text of both title bars opens the same rules page.
            case R.id.text_title_right1:
            case R.id.text_title_right:// 规则
                intent.setClass(TraPosFvActivateActivity.this, WebViewActivity.class);
                intent.putExtra("title", "规则说明");
                intent.putExtra("url", "http://static.agentmanage.example/app/guize/subscribe/%20ctpos-jhgz" +
                        ".html");
                startActivity(intent);
                break;
            case R.id.tv_activateData:
                // The agent id is empty when none is stored. ActivityLauncher computes the digest
                // from the bytes of the stored agent id and app key, and the page receives both in
                // the query.
                String agentId = SharedPrefs.getPref(TraPosFvActivateActivity.this, SharedPrefs.agentIdKey, "").toString();
                String appKeyKey = SharedPrefs.getPref(TraPosFvActivateActivity.this, SharedPrefs.appKeyKey, "123").toString();
                String digest = ActivityLauncher.digest(agentId.getBytes(), appKeyKey.getBytes());
                intent.setClass(TraPosFvActivateActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://h5.agentmanage.example/activatenew/traditionPosAct.html"
                        + "?agentId=" + agentId + "&digest=" + digest + "&devicetype=Android");
                intent.putExtra("title", "");
                startActivity(intent);
                break;
            case R.id.tv_bzj:// 保证金
                ActivityLauncher.launch(TraPosFvActivateActivity.this,
                        null,
                        LKLBzjActivity.class);
                break;
            case R.id.tv_partners:// 合伙人
                // Uses the same digest steps as tv_activateData and adds macType 15 to the query.
                String agentId1 = SharedPrefs.getPref(TraPosFvActivateActivity.this, SharedPrefs.agentIdKey, "").toString();
                String appKeyKey1 = SharedPrefs.getPref(TraPosFvActivateActivity.this, SharedPrefs.appKeyKey, "123").toString();
                String digest1 = ActivityLauncher.digest(agentId1.getBytes(), appKeyKey1.getBytes());
                intent.setClass(TraPosFvActivateActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://h5.agentmanage.example/activatenew/partnersPos.html"
                        + "?agentId=" + agentId1 + "&macType=15" + "&digest=" + digest1 + "&devicetype=Android");
                intent.putExtra("title", "");
                startActivity(intent);
                break;
            case R.id.tv_jhf:// 激活返
                // A bubble with two choices, anchored to tvJhf.
                TwoTextBubbleDialog d = new TwoTextBubbleDialog(this, "199冻结版", "299冻结版").setClickedView
                        (tvJhf);
                d.setOnTextClickListener(new TwoTextBubbleDialog.TextClickListener() {
                    @Override
                    public void onTextClick(String text) {
                        Bundle bundle = new Bundle();
                        // Only the exact 199 text maps to amounttype "1"; any other text gives
                        // "2".
                        if ("199冻结版".equals(text)) {
                            bundle.putString("amounttype", "1");
                            ActivityLauncher.launch(TraPosFvActivateActivity.this,
                                   bundle,
                                    LkLEnablebacksetActivity.class);
                        } else {
                            bundle.putString("amounttype", "2");
                            ActivityLauncher.launch(TraPosFvActivateActivity.this,
                                    bundle,
                                    LkLEnablebacksetActivity.class);
                        }
                        // The bubble is dismissed after launching, in both branches.
                        d.dismiss();
                    }
                });
                d.show();
                break;
            case R.id.ll_hint:// 说明
                // A confirm dialog that explains the rate formula; its listener only dismisses the
                // popup.
                new ConfirmDialog(TraPosFvActivateActivity.this, "有效激活率", "有效激活率=累计有效激活数÷总库存数×100%", "否", "我知道了",true,false,
                        new PopupWindowListener() {
                            @Override
                            public void onPopupWindow(PopupWindow popupWindow) {
                                popupWindow.dismiss();
                            }
                        });
                break;
            case R.id.ll_dateChoose:
                showDatePicker();
                break;
        }
    }

    /**
     * Formats the current time with the given pattern in the default locale.
     */
    private String formatDate(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date curDate = new Date(System.currentTimeMillis());
        return sdf.format(curDate);
    }

    /**
     * Uses the same yyyy-MM pattern as the initial month, so updateMonthLabel can read both.
     */
    private String formatMonth(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(date);
    }

    /**
     * 显示选择日期弹框
     * Show the date selection pop-up box
     */
    private void showDatePicker() {
        // On confirm, the picked date becomes the new month, the label is updated, and the list is
        // reloaded. The label must be set before the reply arrives, because the callback reads it.
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(TraPosFvActivateActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                selectedMonth = formatMonth(date);
                updateMonthLabel(selectedMonth);
                requestActivateList();
            }
        });

        // The flags select year, month, day, hour, minute and second, in that order.
        pickerBuilder.setType(new boolean[]{true, true, false, false, false, false});// 分别控制显示的年月日, 这里只显示年和月

        pickerBuilder.setCancelText("取消");//取消按钮文字
        pickerBuilder.setSubmitText("确定");//确认按钮文字
        pickerBuilder.a(true);
        pickerBuilder.setSubmitColor(getResources().getColor(R.color.color_4775f7));
        pickerBuilder.setCancelColor(getResources().getColor(R.color.color_333333));

        // Sets empty unit labels for all six columns.
        pickerBuilder.setLabel("", "", "", "", "", "");
        // A new picker is built on each click.
        TimePickerView pvTime = pickerBuilder.build();
        pvTime.show();
    }
}
