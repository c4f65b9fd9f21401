/*
 * Shows an agent's monthly activation summary and a list of days, and lets the user change the
 * month, open detail and rules screens, and configure a return for a chosen type. onCreate binds
 * the views, reads the agent id, level, mode and invalid-jump flag from shared preferences, and
 * then posts the month request. That response fills the summary texts, the three amount fields and
 * the list the adapter shows. One HttpCallback handles both requests, which it tells apart by the
 * what codes 1 and 2. A month pick or a tv_jhf option updates selectedMonth or amountType before
 * its request is sent.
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
import com.veltavex.agentmanage.drawcash.BzjDetailsActivity;
import com.veltavex.extend.entity.ActivateDate;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.PriceDialog;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ThreeTextBubbleDialog;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import app.adapter.ActivateDateAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivateKaoLaActivity extends BaseActivity {

    /**
     * The fields below are filled by the ViewBinder's bind in onCreate and nulled by its unbind,
     * so their names and types must match what the binder assigns.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    RelativeLayout relaTitle;
    RecyclerView recyclerView;
    TextView tvTotalCountNumber;
    TextView tvMonthCount;
    LinearLayout imageDateChoose;
    TextView tvBzj;
    TextView tvJhf;
    LinearLayout llJhf;
    TextView tvJhNum;
    LinearLayout llHint;
    LinearLayout rlInvalidActivation;
    TextView tvActiveRate;
    TextView tvAccumulated;
    TextView tvJhfMoney2;
    TextView tvPartners;
    TextView tvActivateData;
    TextView tvsxTotalCount;
    TextView tvTotalJfqAmt;
    View viewLine;
    AppBarLayout appTopbar;
    TextView textTitleCenter1;
    RelativeLayout relaTitle1;
    Toolbar toolbar;

    /**
     * All four are read once from shared preferences in initViews. agentLevel "0" shows tvBzj and
     * viewLine and picks one of the two rules pages. agentMode picks the list endpoint and is also
     * passed to the adapter. invalidType picks the invalid-activation screen.
     */
    private String agentId, agentLevel, invalidType, agentMode;
    private ArrayList<ActivateDate> activateDates;
    private ActivateDateAdapter dateAdapter;
    /**
     * Holds a yyyy-MM string. It starts as the device's current month, is replaced by each picker
     * choice, and is sent as the month parameter.
     */
    private String selectedMonth = "";
    /**
     * Set from the last month response that got past the session check, and shown by PriceDialog.
     * Until such a response arrives they are still null.
     */
    private String amount99, amount119, amount20;
    /**
     * Derived from selectedMonth by setMonthLabel and copied into tvMonthCount when a month
     * response arrives.
     */
    String monthLabel = "";
    /**
     * Set from the last month response and passed on when the invalid-activation row opens
     * InvalidActivationActivity.
     */
    private String sxTotalCount;
    /**
     * Set by the tv_jhf option chooser just before requestActivationParam runs, and forwarded to
     * the return-setting screen.
     */
    private String amountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_kaola_list);
        // Binding must come before initViews, which writes to the bound views.
        // requestActivateDateList runs last because it reads selectedMonth and agentMode, which
        // initViews sets.
        ButterKnife.bind(this);
        initViews();
        setupTopbarScroll();
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        requestActivateDateList();
    }

    private void initViews() {
        // Defaults apply when a preference is missing: an empty agent id, level "-1" (which hides
        // tvBzj), and "0" for both the invalid-jump flag and the mode.
        agentId = (String) SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "");
        agentLevel = (String) SharedPrefs.getPref(this, SharedPrefs.agentGradeKey, "-1");
        invalidType = (String) SharedPrefs.getPref(this, SharedPrefs.invalidJumpKey, "0");
        agentMode = (String) SharedPrefs.getPref(this, SharedPrefs.isShowJhfKey, "0");

        if ("0".equals(agentLevel)) {
            tvBzj.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            tvBzj.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        // selectedMonth and monthLabel are set before the first request, so the first response is
        // labelled with the current month.
        selectedMonth = formatCurrentTime("yyyy-MM");
        setMonthLabel(selectedMonth);

        // The list is created empty and handed to the adapter. The response handler clears and
        // refills this same instance, and the row click listener indexes into it, so this
        // reference must not be replaced.
        activateDates = new ArrayList<>();
        textTitleCenter.setText("考拉畅付激活");
        textTitleCenter1.setText("考拉畅付激活");
        dateAdapter = new ActivateDateAdapter(this, activateDates, agentLevel, agentMode);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(dateAdapter);
        // A day's row opens that day's activation counts per partner, with the day as the row shows it.
        dateAdapter.setOnItemClickListener(new ActivateDateAdapter.ActivateDateClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("date", activateDates.get(position).getDate());
                ActivityLauncher.launch(ActivateKaoLaActivity.this, bundle, ActivateKaoLaTwoActivity.class);
            }
        });
    }

    /**
     * Fades the toolbar background in as the app bar collapses and switches which title bar is
     * visible at the halfway point.
     */
    private void setupTopbarScroll() {
        // The alpha factor is |verticalOffset| divided by the total scroll range. With a range of
        // 200 and an offset of -50, the factor is 0.25 and white gets alpha 63.
        appTopbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    /*
                     *    透明度 = 当前滚动距离 / AppBarLayout可滚动范围，随滚动距离增加而增大
                     */
                toolbar.setBackgroundColor(blendColor(Color.parseColor("#FFFFFF"), Math
                        .abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange()));
                // Example with a range of 200 (half is 100): offset 0 shows relaTitle; -60 leaves
                // 40, so relaTitle stays; -100 leaves 0, still relaTitle; -150 gives -50, so
                // relaTitle1 shows. An offset of -200 or beyond takes the fully collapsed branch.
                int heightOfAppTopbar = appBarLayout.getTotalScrollRange();
                int halfHeightOfAppTopbar = heightOfAppTopbar / 2;

                if (verticalOffset == 0) {
                    relaTitle.setVisibility(View.VISIBLE);
                    relaTitle1.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    relaTitle.setVisibility(View.GONE);
                    relaTitle1.setVisibility(View.VISIBLE);
                } else {
                    int heightOfLayout = halfHeightOfAppTopbar - Math.abs(verticalOffset);
                    if (heightOfLayout < 0) {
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
     * Blend Color
     *
     * @param color  Color
     * @param factor 透明度
     * @return 混合颜色
     */
    public int blendColor(int color, float factor) {
        // Keeps the red, green and blue channels and scales only the alpha by factor. The int cast
        // truncates, so white with factor 0.5 gets alpha 127, not 128.
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) ((float) Color.alpha(color) * factor);
        return Color.argb(alpha, red, green, blue);
    }

    private void setMonthLabel(String yearMonth) {
        // Characters 5 and 6 of a yyyy-MM string hold the month, so a value ending in "-07" gives
        // "7月" without the leading zero. A string shorter than seven characters throws
        // StringIndexOutOfBoundsException. A two-character month outside 01 to 12 leaves the
        // previous label in place.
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

    /**
     * 获取激活日期列表
     */
    private void requestActivateDateList() {
        Request<String> request;

        // Mode "0" posts to the first list endpoint and any other mode to the second. Both send
        // the same month parameter and are answered through what code 1.
        if ("0".equals(agentMode)) {
            request = NoHttp.createStringRequest("http://api.service-host.example/crmapi_v30/core/funcs/rept/agent/getActivationDateList",
                    RequestMethod.POST);
        } else {
            request = NoHttp.createStringRequest("http://api.service-host.example/crmapi_v30/core/funcs/rept/agent/getActivationDateListNew",
                    RequestMethod.POST);
        }

        request.add("month", selectedMonth);
        // What code 1 routes the reply to the list branch of requestListener.
        request(1, request, requestListener, true, true);
    }

    /**
     * 获取激活参数
     */
    private void requestActivationParam() {
        Request<String> request = NoHttp.createStringRequest("http://api.service-host.example/crmapi_v30/core/funcs/koma/userActivationParam/getUserActivationParam",
                RequestMethod.POST);
        // mactype is fixed at "12", the same value the tv_bzj click passes on. amountType must
        // already be set; the tv_jhf chooser sets it and is the only caller.
        request.add("agentid", agentId);
        request.add("mactype", "12");
        request.add("amounttype", amountType);
        // What code 2 routes the reply to the activation-parameter branch.
        request(2, request, requestListener, true, true);
    }

    /**
     * One handler serves both requests. onSucceed switches on the what code passed to request, so
     * a new request needs a new code and a matching case.
     */
    private HttpCallback<String> requestListener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String string = response.get();
            Logger.json(string);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        String listData = jsonObject.optString("listData");
                        // A state of -1 triggers autoLogin and leaves the branch before rtData is
                        // parsed, so no view or list changes.
                        if (rtState == -1) {
                            autoLogin(ActivateKaoLaActivity.this);
                            break;
                        }
                        String rtData = jsonObject.optString("rtData");
                        // optString returns "" for a missing key. If rtData is missing or is not a
                        // JSON object, a JSONException is thrown and caught below, the stack trace
                        // is printed, and the views and list keep their old contents.
                        JSONObject jo = new JSONObject(rtData);
                        String totalCount = jo.optString("totalCount");
                        String monthCount = jo.optString("monthCount");
                        String monthAmt = jo.optString("monthAmt");
                        String monthQyjgAmt = jo.optString("monthQyjgAmt");
                        sxTotalCount = jo.optString("sxTotalCount");
                        String activeRate = jo.optString("activeRate");
                        amount99 = jo.optString("jhAmt99");
                        amount119 = jo.optString("jhAmt119");
                        amount20 = jo.optString("jhAmt20");
                        String serialCount = jo.optString("serialCount");
                        // The summary texts are set for every state other than -1, before rtState
                        // is compared with 0. tvTotalCountNumber shows serialCount, while
                        // totalCount goes to tvAccumulated.
                        tvTotalCountNumber.setText(serialCount);
                        // tvMonthCount receives monthLabel as it stands when the response arrives,
                        // which is the label set at the last month selection.
                        tvMonthCount.setText(monthLabel);
                        tvJhNum.setText(monthCount);
                        tvActiveRate.setText(activeRate);
                        tvAccumulated.setText(totalCount);
                        tvJhfMoney2.setText("￥" + monthAmt);
                        tvsxTotalCount.setText("无效激活：" + sxTotalCount + "台");
                        tvTotalJfqAmt.setText("￥" + monthQyjgAmt);
                        if (rtState == -1) {
                            autoLogin(ActivateKaoLaActivity.this);
                        } else if (rtState == 0) {
                            // Only state 0 rebuilds the list. Because the list is cleared before
                            // the loop, an empty array leaves the list empty and shows a toast.
                            JSONArray jsonArray = new JSONArray(listData);
                            activateDates.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                                ActivateDate activateDate = new ActivateDate();
                                String date = jsonObject1.optString("date");
                                // date1 keeps the raw date. date gets a display form: the text
                                // from index 5 on has "-" replaced by "月" and "日" appended, so a
                                // tail of "07-15" becomes "07月15日". A date shorter than five
                                // characters throws.
                                activateDate.setDate1(date);
                                String monthDay = date.substring(5, date.length());
                                String monthDayText = monthDay.replace("-", "月");
                                String dateText = monthDayText + "日";
                                activateDate.setDate(dateText);
                                activateDate.setActiveOwnAmt(jsonObject1.optString("activeOwnAmt"));
                                activateDate.setActiveTheAmt(jsonObject1.optString("activeTheAmt"));
                                activateDate.setActiveAllAmt(jsonObject1.optString("activeAllAmt"));
                                activateDate.setActiveTheCount(jsonObject1.optString("activeTheCount"));
                                activateDate.setActiveOwnCount(jsonObject1.optString("activeOwnCount"));
                                activateDate.setActiveAllCount(jsonObject1.optString("activeAllCount"));
                                activateDate.setActiveQyjgAmt(jsonObject1.optString("activeQyjgAmt"));
                                activateDate.setJfqAmt(jsonObject1.optString("jfqAmt"));
                                activateDates.add(activateDate);
                            }
                            if (jsonArray.length() == 0) {
                                ToastUtils.show("没有更多了！");
                            }
                            // The adapter is notified after the refill, and the list then scrolls
                            // to its first row.
                            dateAdapter.notifyDataSetChanged();
                            recyclerView.smoothScrollToPosition(0);
                        } else {
                            // For any other state, only the server message is shown; the summary
                            // texts above have already been updated.
                            ToastUtils.show(rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(ActivateKaoLaActivity.this);
                        } else if (rtState == 0) {
                            String listData = jsonObject.optString("rtData");
                            JSONObject jo = new JSONObject(listData);
                            String min = jo.optString("min");
                            String max = jo.optString("max");

                            // When both bounds are exactly "0", a dialog is shown instead of the
                            // setting screen. Any other pair opens ActivateTheReturnSetActivity
                            // with the chosen amountType.
                            if ("0".equals(min) && "0".equals(max)) {
                                new ConfirmDialog(ActivateKaoLaActivity.this, "提示", "由于您的直接联系人未完成对您的配置，因此暂无法配置激活返。请联系您的直接联系人。", "否", "我知道了", true, false,
                                        new PopupWindowListener() {
                                            @Override
                                            public void onPopupWindow(PopupWindow popupWindow) {
                                                popupWindow.dismiss();
                                            }
                                        });
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("amounttype", amountType);
                                ActivityLauncher.launch(ActivateKaoLaActivity.this, bundle, ActivateTheReturnSetActivity.class);
                            }
                        } else if (rtState == 1) {
                            // State 1 shows the server message; states other than -1, 0 and 1 are
                            // ignored.
                            ToastUtils.show(ActivateKaoLaActivity.this, rtMsrg);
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
     * Every bound clickable view lands here. Each pair of id cases covers the two title bars'
     * copies of the same button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
            case R.id.image_title_back1:
                // Posts the string "1" on the default EventBus before finishing, so subscribers to
                // String events receive it while the screen closes.
                org.greenrobot.eventbus.EventBus.getDefault().post("1");
                finish();
                break;
            case R.id.ll_dateChoose:
                showMonthPicker();
                break;
            case R.id.tv_bzj:
                Bundle bundle1 = new Bundle();
                // The "12" here matches the mactype that requestActivationParam sends.
                bundle1.putString("mactype", "12");
                ActivityLauncher.launch(this, bundle1, BzjDetailsActivity.class);
                break;
            case R.id.ll_hint:
                new ConfirmDialog(this, "有效激活率", "有效激活率=累计有效激活数÷总库存数×100%", "否", "我知道了", true, false,
                        new PopupWindowListener() {
                            @Override
                            public void onPopupWindow(PopupWindow popupWindow) {
                                popupWindow.dismiss();
                            }
                        });
                break;
            case R.id.tv_jhf:
                // The option text chooses amountType: the first option sets "99", the second
                // "119", and any other text "20". The request is sent before the dialog is
                // dismissed.
                ThreeTextBubbleDialog codDialog = new ThreeTextBubbleDialog(this, "2019年标准版", "2020年标准版",
                        "2020年积分版&免押版").setClickedView(tvJhf);
                codDialog.setOnTextClickListener(new ThreeTextBubbleDialog.TextClickListener() {
                    @Override
                    public void onTextClick(String type) {
                        if ("2019年标准版".equals(type)) {
                            amountType = "99";
                            requestActivationParam();
                        } else if ("2020年标准版".equals(type)) {
                            amountType = "119";
                            requestActivationParam();
                        } else {
                            amountType = "20";
                            requestActivationParam();
                        }
                        codDialog.dismiss();
                    }
                });
                codDialog.show();
                break;
            case R.id.ll_jhf_money:
                // Shows the three amounts from the last month response. Before one has arrived,
                // they are null.
                new PriceDialog(this, "否", "我知道了", true, amount99, amount119, amount20);
                break;
            case R.id.rl_invalid_activation:
                // Flag "0" opens the detail screen with no extras. Otherwise the invalid count
                // from the last month response is passed along, and it is null before the first
                // response.
                if ("0".equals(invalidType)) {
                    ActivityLauncher.launch(this, null, InvalidDetilActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("sxTotalCount", sxTotalCount);
                    ActivityLauncher.launch(this, bundle, InvalidActivationActivity.class);
                }
                break;
            case R.id.text_title_right:
            case R.id.text_title_right1:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "规则说明");
                // agentLevel "0" selects one of the two rules pages. Both open in WebViewActivity
                // under the same title.
                if ("0".equals(agentLevel)) {
                    intent.putExtra("url", "http://static.content-host.example/app/banner_gonggao/2019-11-15gzsm-klcf2.html");
                } else {
                    intent.putExtra("url", "http://static.content-host.example/app/banner_gonggao/2019-11-15gzsm-klcf.html");
                }
                startActivity(intent);
                break;
            case R.id.tv_partners:
                // Reads the agent id and app key fresh from preferences (the app key defaults to
                // "123") and passes their bytes, in the default charset, to
                // ActivityLauncher.digest. The result goes into the page query together with the
                // agent id and device type. This local agentId shadows the field of the same name.
                String agentId = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();
                String appKey = SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString();
                String digest = ActivityLauncher.digest(agentId.getBytes(), appKey.getBytes());
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("url", "http://activity.content-host.example/activate/partners.html?agentId=" + agentId + "&digest=" + digest + "&devicetype=Android");
                intent2.putExtra("title", "");
                startActivity(intent2);
                break;
            case R.id.tv_activateData:
                // Builds the query the same way as the tv_partners case, but for the activation
                // data page.
                String agentId1 = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();
                String appKey1 = SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString();
                String digest1 = ActivityLauncher.digest(agentId1.getBytes(), appKey1.getBytes());
                Intent intent3 = new Intent(this, WebViewActivity.class);
                intent3.putExtra("url", "http://activity.content-host.example/activate/activateData.html?agentId=" + agentId1 + "&digest=" + digest1 + "&devicetype=Android");
                intent3.putExtra("title", "");
                startActivity(intent3);
                break;
        }
    }


    /**
     * 格式化当前时间
     */
    private String formatCurrentTime(String pattern) {
        // SimpleDateFormat uses the device's default locale and time zone, so the starting month
        // follows the device clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }

    /**
     * 格式化日期
     */
    private String formatMonth(Date date) {
        // Produces the same yyyy-MM form that setMonthLabel and the month request parameter
        // expect.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        return simpleDateFormat.format(date);
    }

    /**
     * 显示月选择器
     */
    private void showMonthPicker() {
        // On confirm, selectedMonth and monthLabel are updated before the request is sent, so the
        // response shows the new label. The request then reloads both the summary and the list.
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectedMonth = formatMonth(date);
                setMonthLabel(selectedMonth);
                requestActivateDateList();
            }
        });
        // Only the first two columns, year and month, are enabled, so the picker selects a month.
        // The empty labels remove the unit text from all six columns.
        pickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        pickerBuilder.setCancelText("取消");
        pickerBuilder.setSubmitText("确定");
        pickerBuilder.a(true);
        pickerBuilder.setSubmitColor(getResources().getColor(R.color.color_4775f7));
        pickerBuilder.setCancelColor(getResources().getColor(R.color.color_333333));
        pickerBuilder.setLabel("", "", "", "", "", "");
        TimePickerView pvTime = pickerBuilder.build();
        pvTime.show();
    }
}
