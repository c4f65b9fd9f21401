/*
 * Shows an agent's asset screen: a total that can be masked, the frozen amount, income and
 * spending for one day or one month, per-category income with percentage bars, and rows that open
 * detail screens. onCreate binds the views, and initViews uses stored preferences and the Intent's
 * credentials to set visibility and the starting date. Each onResume then posts tvdate's text and
 * dateType to the account-info endpoint, and requestListener parses the reply into the views.
 * onViewClicked, reached through the binder's debounced listeners, switches day or month mode,
 * opens pickers that re-request for the chosen date, toggles masking, or launches detail
 * activities with bundles built from tvdate, dateType, billType and cateFlag.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.attestation.AuthenticationFailedActivity;
import com.veltavex.agentmanage.attestation.UpgradeEnterpriseWebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.DetailsInfo;
import com.veltavex.extend.entity.Reject;
import com.veltavex.extend.entity.UpgradeReject;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.NumberUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import app.agent.callback.PopupWindowListener;
import app.common.util.ActivityLauncher;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPropertyActivity extends BaseActivity {


    /**
     * These view fields are package-visible because MyPropertyActivity$$ViewBinder assigns and
     * nulls them directly. They are null before ButterKnife.bind runs and after unbind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView tvdate;
    TextView textTitleRight;
    Toolbar toolbar;
    ImageView ivShowCount;
    TextView tvShowCount;
    LinearLayout btnDrawCash;
    LinearLayout lldate;
    LinearLayout llspendingdetails;
    TextView tvFrozenCapital;
    TextView lookResult;
    TextView tvmonth;
    TextView tvday;
    TextView tvincome;
    TextView tvIncome;
    TextView textspending;
    TextView textSpending;
    TextView lklIncome;
    ProgressBar klkProgressbar;
    TextView tvLklPercentage;
    LinearLayout llLklPos;
    TextView hfIncome;
    ProgressBar hfProgressbar;
    TextView tvHfPercentage;
    LinearLayout llHf;
    TextView koalaIncome;
    ProgressBar koalaProgressbar;
    TextView tvKoalaPercentage;
    LinearLayout llKoala;
    TextView xjsIncome;
    ProgressBar xjsProgressbar;
    TextView tvXjsPercentage;
    LinearLayout llXjs;
    TextView bkIncome;
    ProgressBar bkProgressbar;
    TextView tvBkPercentage;
    LinearLayout llBk;
    TextView jlsrIncome;
    ProgressBar jlsrProgressbar;
    TextView tvJlsrPercentage;
    LinearLayout llJlsr;
    TextView txDisburse;
    TextView kkDisburse;
    TextView jlDisburse;
    RelativeLayout rlTx;
    RelativeLayout rlDeductions;
    RelativeLayout rlAward;
    LinearLayout linearNotify;
    TextView tvMoney;
    TextView tvAgentid;
    LinearLayout llText;
    TextView jhIncome;
    ProgressBar jhProgressbar;
    TextView tvJhPercentage;
    TextView bzjIncome;
    ProgressBar bzjProgressbar;
    TextView tvBzjPercentage;
    LinearLayout llBzj;
    LinearLayout llHfMax;
    View vView;
    TextView hfMaxIncome;
    ProgressBar hfMaxProgressbar;
    TextView tvHfMaxPercentage;
    /**
     * Selects the month picker or the day picker in the ll_date case. The tv_day and tv_month
     * cases keep it in step with dateType.
     */
    private boolean isMonthMode = false;
    /**
     * Mirrors the stored "showNumber" preference. It stays false until initViews reads that
     * preference, and initViews reads it only when credentials are present.
     */
    private boolean showAmount;
    /**
     * Holds the last balance from the server, so refreshShowCount can restore it when masking is
     * turned off. It is null until the first successful reply.
     */
    private String returnProfit;
    private String accountType;
    /**
     * Set only by the ll_hf and ll_hf_max clicks and never reset. Later buildBillArgs calls for
     * other rows therefore carry whichever of those two was clicked last, or the empty string if
     * neither was.
     */
    private String cateFlag = "";
    /**
     * Either "D" or "M". It is sent with every request and every detail bundle, and starts as "D"
     * to match the yyyy-MM-dd text initViews puts in tvdate.
     */
    private String dateType = "D";
    private String bzjFlag;
    /**
     * Set by each category click just before a bundle is built from it. tv_day and tv_month reset
     * it to the empty string.
     */
    private String billType = "";
    /**
     * Rebuilt from listData on each successful reply. detailTypes holds the same entries' type
     * codes, so contains checks can tell whether a category appeared in the reply at all.
     */
    private List<DetailsInfo> detailsList = new ArrayList<>();
    private Credentials credentials;
    private Reject reject;
    private UpgradeReject upgradeReject;
    private List<String> detailTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_property);
        // The order matters: the layout must be inflated before bind can find the ids, and toolbar
        // must be bound before fitToolbar and initViews use it.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        initViews();
    }

    private void initViews() {
        // accountType falls back to "0" and bzjFlag to "-1" when unset. Those defaults hide
        // lookResult for non-private accounts and hide llBzj.
        accountType=(String)SharedPrefs.getPref(this,SharedPrefs.companyControlKey,"0");
        bzjFlag=(String)SharedPrefs.getPref(this,SharedPrefs.agentGradeKey,"-1");
        // One stored flag controls both llHf and llHfMax. Only "Y" shows them; any other value, or
        // the missing default "N", hides both.
        String huifuMaxType=(String)SharedPrefs.getPref(this,SharedPrefs.huifuMaxTypeKey,"N");
        if("Y".equals(huifuMaxType)){
            llHf.setVisibility(View.VISIBLE);
            llHfMax.setVisibility(View.VISIBLE);
        }else{
            llHf.setVisibility(View.GONE);
            llHfMax.setVisibility(View.GONE);
        }
        if("0".equals(bzjFlag)){
            llBzj.setVisibility(View.VISIBLE);
        }else{
            llBzj.setVisibility(View.GONE);
        }
        // Extras are read only when present and non-empty. Otherwise credentials, reject and
        // upgradeReject stay null, and the whole credentials block below is skipped, including the
        // title text, tvdate's initial date and the showAmount read.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.size() > 0) {
            credentials = (Credentials) bundle.get("credentials");
            reject = (Reject) bundle.get("reject");
            upgradeReject= (UpgradeReject) bundle.get("upgradeReject");
        }
        if (credentials != null) {
            // If the account nature equals the literal compared here, lookResult is hidden. For
            // any other value, lookResult is shown only when accountType is not "0".
            if("对私".equals(credentials.getAccountNature())){
                lookResult.setVisibility(View.GONE);
            }else {
                if("0".equals(accountType)){
                    lookResult.setVisibility(View.GONE);
                }else{
                    lookResult.setVisibility(View.VISIBLE);
                }
            }

            // Both sums arrive as strings and are parsed with Double.parseDouble further down, so
            // credentials must carry numeric text for them.
            String sumIdCardProfitMonth = credentials.getSumIdCardProfitMonth();
            String sumIdCardProfitDay = credentials.getSumIdCardProfitDay();
            // Realauth "CY" hides linearNotify. Any other value makes it visible only when the
            // month sum is strictly between 20000 and 80000. At exactly 20000 or 80000 the
            // layout's own visibility is left unchanged.
            if ("CY".equals(credentials.getRealAuth())) {
                linearNotify.setVisibility(View.GONE);
            } else {
                if (Double.parseDouble(sumIdCardProfitMonth) > 20000 && Double.parseDouble(sumIdCardProfitMonth) < 80000) {
                    linearNotify.setVisibility(View.VISIBLE);
                }

            }
            // A day sum above 700, for example 1000, shows llText with the agent id and a line
            // giving the sum, "×2%" and the product of the sum and 0.02, and hides vView. A sum of
            // exactly 700 takes the else branch.
            if(Double.parseDouble(sumIdCardProfitDay)>700){
                llText.setVisibility(View.VISIBLE);
                vView.setVisibility(View.GONE);
                tvAgentid.setText("补缴账号："+credentials.getAgentId());
                double mul = NumberUtils.multiply(Double.parseDouble(sumIdCardProfitDay), 0.02);
                tvMoney.setText("补缴金额："+sumIdCardProfitDay+"×2%="+String.valueOf(mul)+"元");
            }else{
                llText.setVisibility(View.GONE);
                vView.setVisibility(View.VISIBLE);
            }

            // 获取是否显示金额
            showAmount = (boolean) SharedPrefs.getPref(this, "showNumber", false);
            toolbar.setBackgroundResource(R.color.color_4876f7);
            imageTitleBack.setImageResource(R.mipmap.nav_icon_back);
            textTitleCenter.setText("我的资产");
            textTitleRight.setVisibility(View.GONE);
            textTitleRight.setTextColor(Color.WHITE);
            textTitleCenter.setTextColor(Color.WHITE);
            // Fresh lists replace the field initializers. requestListener clears and refills them
            // on each reply, so nothing from an earlier instance carries over.
            detailsList = new ArrayList<>();
            detailTypes = new ArrayList<>();
            // tvdate starts at today's date. requestDetails reads the date back from this
            // TextView, so the view text is the single source of the requested date.
            String date = formatCurrentTime("yyyy-MM-dd");
            tvdate.setText(date);
            // The upgrade dialog shows at most once per stored preference. The flag is written as
            // "1" immediately, before the delayed dialog appears, so later launches skip it even
            // if this one never displays it.
            if("CY".equals(credentials.getRealAuth())&& "4".equals(credentials.getCompanyStatus())&& "3".equals(credentials.getContractStatus())&&!SharedPrefs.getPref(MyPropertyActivity.this, SharedPrefs.enterpriseUpgradeSuccessKey, "0").equals("1")) {
                // The dialog is posted to appear 300 ms after initViews returns rather than being
                // built inline.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new ConfirmDialog(MyPropertyActivity.this, "恭喜您已升级为企业账户！", "账户原剩余资金将自动划拨至您升级前的结算卡，建议您关注结算卡余额变动情况。", "否","我知道了", true, false, new PopupWindowListener() {
                            @Override
                            public void onPopupWindow(PopupWindow popupWindow) {
                                popupWindow.dismiss();
                            }
                        });
                    }
                },300);
                SharedPrefs.putPref(MyPropertyActivity.this,SharedPrefs.enterpriseUpgradeSuccessKey,"1");
            }
        }
    }

    @Override
    protected void onResume() {
        // Requesting here refreshes the figures every time the user comes back from a detail or
        // cash-out screen. It also performs the first load after onCreate.
        super.onResume();
        requestDetails();
    }

    /**
     * 请求余额和收益详情
     */
    private void requestDetails() {
        // The date sent is whatever tvdate shows: yyyy-MM-dd in day mode or yyyy-MM in month mode.
        // It is paired with the matching dateType.
        String date = tvdate.getText().toString().trim();
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest( "http://api.agent.example/crmapi_v30/core/funcs/transction/getAgentAccountInfo", RequestMethod.POST);
        request.add("date", date);
        request.add("datetype", dateType);
        // The what value 1 tags this request, and requestListener parses only replies carrying
        // that tag. The meaning of the two true flags lies in BaseActivity.request.
        request(1, request, requestListener, true, true);
    }

    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // rtState 0 is handled as success, 1 shows the server's message, and -1 calls
            // autoLogin. Any other value changes nothing on screen.
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == 0) {
                        // rtData is itself a JSON string holding the totals and is parsed a second
                        // time. listData sits at the top level of the reply, not inside rtData.
                        String rtData = jsonObject.optString("rtData");
                        JSONObject jsonObject1 = new JSONObject(rtData);
                        returnProfit = jsonObject1.optString("returnProfit");
                        String frozenAmount = jsonObject1.optString("frozenAmount");
                        String payoutAmt = jsonObject1.optString("payoutAmt");
                        String incomeAmt = jsonObject1.optString("incomeAmt");
                        // The raw balance is written first; refreshShowCount near the end of this
                        // branch then overwrites it with the mask if amounts are hidden.
                        tvShowCount.setText(returnProfit);
                        tvIncome.setText("+"+incomeAmt);
                        textSpending.setText("-"+payoutAmt);
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // Both lists are emptied before refilling, so detailTypes reflects only
                        // this reply when the contains checks below run.
                        detailsList.clear();
                        detailTypes.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jb = jsonArray.getJSONObject(i);
                            DetailsInfo detailsInfo = new DetailsInfo();
                            detailsInfo.setAmount(jb.optString("amount"));
                            detailsInfo.setDate(jb.optString("date"));
                            detailsInfo.setType(jb.optString("type"));
                            detailsInfo.setTypeDesc(jb.optString("typeDesc"));
                            detailsList.add(detailsInfo);
                            detailTypes.add(jb.optString("type"));
                        }

                        // Every category block runs for each entry. If a category's code appears
                        // anywhere in detailTypes, only the entry with that code writes its views;
                        // if it appears nowhere, its views are zeroed. With duplicate codes, the
                        // last matching entry wins.
                        if (detailsList != null && detailsList.size() != 0) {
                            double percent;
                            double percent2;
                            for (int i = 0; i < detailsList.size(); i++) {
                                DetailsInfo detailsInfo = detailsList.get(i);
                                String type = detailsInfo.getType();
                                String amount = detailsInfo.getAmount();
                                // percent is amount divided by incomeAmt, times 100; it drives the
                                // shown text and the bar. percent2 goes through NumberUtils.divide
                                // with scale 4 and is used only to detect very small shares. Both
                                // are 0 when incomeAmt is 0.
                                percent = percentOfIncome(incomeAmt, amount);
                                percent2=percentOfIncomeRounded(incomeAmt,amount);
                                Log.e("percent--1-", String.valueOf(percent));
                                Log.e("percent--2-", String.valueOf(percent2));
                                // Entries with an empty or missing type are skipped entirely, so
                                // they neither fill nor zero any category.
                                if (type == null || type.length() == 0) {
                                    continue;
                                }
                                if(detailTypes.contains("RJFR")){
                                    if ("RJFR".equals(type)) {
                                        lklIncome.setText(amount);
                                        // A share in (0, 0.1] shows a fixed "0.1%" with a bar of
                                        // 1. Otherwise the raw percent is shown and the bar is
                                        // truncated to int, with values in (0, 1] raised to 1 so a
                                        // nonzero share stays visible. For example, 0.6 gives a
                                        // bar of 1, and 37.8 gives "37.8%" with a bar of 37.
                                        if(percent2<=0.1&&percent2>0){
                                            klkProgressbar.setProgress(1);
                                            tvLklPercentage.setText("0.1%");
                                        }else{
                                            tvLklPercentage.setText(percent+"%");
                                            if(percent<=1&&percent>0){
                                                klkProgressbar.setProgress(1);
                                            }else{
                                                klkProgressbar.setProgress((int)percent);
                                            }
                                        }

                                    }
                                }else{
                                    lklIncome.setText("0");
                                    klkProgressbar.setProgress(0);
                                    tvLklPercentage.setText("0.0%");
                                }

                                // The same fill-or-zero pattern repeats below for each income
                                // category, each tied to one type code and one group of views.
                                if(detailTypes.contains("HFFR")){
                                    if ("HFFR".equals(type)) {
                                        hfIncome.setText(amount);
                                        if(percent2<=0.1&&percent2>0){
                                            hfProgressbar.setProgress(1);
                                            tvHfPercentage.setText("0.1%");
                                        }else{
                                            tvHfPercentage.setText(percent+"%");
                                            if(percent<=1&&percent>0){
                                                hfProgressbar.setProgress(1);
                                            }else{
                                                hfProgressbar.setProgress((int)percent);
                                            }
                                        }
                                    }
                                }else{
                                    hfIncome.setText("0");
                                    hfProgressbar.setProgress(0);
                                    tvHfPercentage.setText("0.0%");
                                }
                                if(detailTypes.contains("HFFRMAX")){
                                    if ("HFFRMAX".equals(type)) {
                                        hfMaxIncome.setText(amount);
                                        if(percent2<=0.1&&percent2>0){
                                            hfMaxProgressbar.setProgress(1);
                                            tvHfMaxPercentage.setText("0.1%");
                                        }else{
                                            tvHfMaxPercentage.setText(percent+"%");
                                            if(percent<=1&&percent>0){
                                                hfMaxProgressbar.setProgress(1);
                                            }else{
                                                hfMaxProgressbar.setProgress((int)percent);
                                            }
                                        }
                                    }
                                }else{
                                    hfMaxIncome.setText("0");
                                    hfMaxProgressbar.setProgress(0);
                                    tvHfMaxPercentage.setText("0.0%");
                                }
                                if(detailTypes.contains("KLCF")){
                                    if ("KLCF".equals(type)) {
                                        koalaIncome.setText(amount);
                                        if(percent2<=0.1&&percent2>0){
                                            koalaProgressbar.setProgress(1);
                                            tvKoalaPercentage.setText("0.1%");
                                        }else{
                                            tvKoalaPercentage.setText(percent+"%");
                                            if(percent<=1&&percent>0){
                                                koalaProgressbar.setProgress(1);
                                            }else{
                                                koalaProgressbar.setProgress((int)percent);
                                            }
                                        }
                                    }
                                }else{
                                    koalaIncome.setText("0");
                                    koalaProgressbar.setProgress(0);
                                    tvKoalaPercentage.setText("0.0%");
                                }
                                if(detailTypes.contains("KDCS")){
                                    if ("KDCS".equals(type)) {
                                        xjsIncome.setText(amount);
                                        if(percent2<=0.1&&percent2>0){
                                            xjsProgressbar.setProgress(1);
                                            tvXjsPercentage.setText("0.1%");
                                        }else{
                                            tvXjsPercentage.setText(percent+"%");
                                            if(percent<=1&&percent>0){
                                                xjsProgressbar.setProgress(1);
                                            }else{
                                                xjsProgressbar.setProgress((int)percent);
                                            }
                                        }
                                    }
                                }else{
                                    xjsIncome.setText("0");
                                    xjsProgressbar.setProgress(0);
                                    tvXjsPercentage.setText("0.0%");
                                }
                                if(detailTypes.contains("BK")){
                                    if ("BK".equals(type)) {
                                        bkIncome.setText(amount);
                                        if(percent2<=0.1&&percent2>0){
                                            bkProgressbar.setProgress(1);
                                            tvBkPercentage.setText("0.1%");
                                        }else{
                                            tvBkPercentage.setText(percent+"%");
                                            if(percent<=1&&percent>0){
                                                bkProgressbar.setProgress(1);
                                            }else{
                                                bkProgressbar.setProgress((int)percent);
                                            }
                                        }
                                    }
                                }else{
                                    bkIncome.setText("0");
                                    bkProgressbar.setProgress(0);
                                    tvBkPercentage.setText("0.0%");
                                }
                                if(detailTypes.contains("JHFX")){
                                    if ("JHFX".equals(type)) {
                                        jhIncome.setText(amount);
                                        if(percent2<=0.1&&percent2>0){
                                            jhProgressbar.setProgress(1);
                                            tvJhPercentage.setText("0.1%");
                                        }else{
                                            tvJhPercentage.setText(percent+"%");
                                            if(percent<=1&&percent>0){
                                                jhProgressbar.setProgress(1);
                                            }else{
                                                jhProgressbar.setProgress((int)percent);
                                            }
                                        }

                                    }
                                }else{
                                    jhIncome.setText("0");
                                    jhProgressbar.setProgress(0);
                                    tvJhPercentage.setText("0.0%");
                                }
                                if(detailTypes.contains("JLJE")){
                                    if ("JLJE".equals(type)) {
                                        jlsrIncome.setText(amount);
                                        if(percent2<=0.1&&percent2>0){
                                            jlsrProgressbar.setProgress(1);
                                            tvJlsrPercentage.setText("0.1%");
                                        }else{
                                            tvJlsrPercentage.setText(percent+"%");
                                            if(percent<=1&&percent>0){
                                                jlsrProgressbar.setProgress(1);
                                            }else{
                                                jlsrProgressbar.setProgress((int)percent);
                                            }
                                        }
                                    }
                                }else{
                                    jlsrIncome.setText("0");
                                    jlsrProgressbar.setProgress(0);
                                    tvJlsrPercentage.setText("0.0%");
                                }
                                if(detailTypes.contains("KLCFBZJ")){
                                    if ("KLCFBZJ".equals(type)) {
                                        bzjIncome.setText(amount);
                                        if(percent2<=0.1&&percent2>0){
                                            bzjProgressbar.setProgress(1);
                                            tvBzjPercentage.setText("0.1%");
                                        }else{
                                            tvBzjPercentage.setText(percent+"%");
                                            if(percent<=1&&percent>0){
                                                bzjProgressbar.setProgress(1);
                                            }else{
                                                bzjProgressbar.setProgress((int)percent);
                                            }
                                        }
                                    }
                                }else{
                                    bzjIncome.setText("0");
                                    bzjProgressbar.setProgress(0);
                                    tvBzjPercentage.setText("0.0%");
                                }
                                // The spending codes TX, JLZC and KK only set their amount text;
                                // they have no bar or percentage.
                                if(detailTypes.contains("TX")){
                                    if ("TX".equals(type)) {
                                        txDisburse.setText(amount);
                                    }
                                }else{
                                    txDisburse.setText("0");
                                }
                                if(detailTypes.contains("JLZC")){
                                    if ("JLZC".equals(type)) {
                                        jlDisburse.setText(amount);
                                    }
                                }else{
                                    jlDisburse.setText("0");
                                }
                                if(detailTypes.contains("KK")){
                                    if ("KK".equals(type)) {
                                        kkDisburse.setText(amount);
                                    }
                                }else{
                                    kkDisburse.setText("0");
                                }
                            }
                        }
                        // With an empty list the loop above never runs, so this block zeroes every
                        // category instead. A list whose entries all have empty types zeroes
                        // nothing and leaves the previous figures on screen.
                        if(jsonArray.length()==0){
                            lklIncome.setText("0");
                            klkProgressbar.setProgress(0);
                            tvLklPercentage.setText("0.0%");
                            hfIncome.setText("0");
                            hfProgressbar.setProgress(0);
                            tvHfPercentage.setText("0.0%");
                            hfMaxIncome.setText("0");
                            hfMaxProgressbar.setProgress(0);
                            tvHfMaxPercentage.setText("0.0%");
                            koalaIncome.setText("0");
                            koalaProgressbar.setProgress(0);
                            tvKoalaPercentage.setText("0.0%");
                            xjsIncome.setText("0");
                            xjsProgressbar.setProgress(0);
                            tvXjsPercentage.setText("0.0%");
                            jlsrIncome.setText("0");
                            jlsrProgressbar.setProgress(0);
                            tvJlsrPercentage.setText("0.0%");
                            bkIncome.setText("0");
                            bkProgressbar.setProgress(0);
                            tvBkPercentage.setText("0.0%");
                            jhIncome.setText("0");
                            jhProgressbar.setProgress(0);
                            tvJhPercentage.setText("0.0%");
                            bzjIncome.setText("0");
                            bzjProgressbar.setProgress(0);
                            tvBzjPercentage.setText("0.0%");
                            txDisburse.setText("0");
                            jlDisburse.setText("0");
                            kkDisburse.setText("0");
                        }
                        // This runs after tvShowCount was set from returnProfit, so the mask, when
                        // on, replaces the figure.
                        refreshShowCount();
                        tvFrozenCapital.setText("冻结金额：" + frozenAmount + "元");
                    } else if(rtState == 1) {
                        ToastUtils.show(MyPropertyActivity.this, rtMsrg);
                    }else if(rtState == -1){
                        // autoLogin comes from BaseActivity; this screen does not re-request by
                        // itself afterwards.
                        autoLogin(MyPropertyActivity.this);
                    }
                } catch (JSONException e) {
                    // Malformed JSON ends parsing at the failing call. Views already updated
                    // earlier in this pass keep their new values.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // On a network failure only a toast appears; all figures keep their previous values.
            ToastUtils.show(MyPropertyActivity.this, "加载失败请稍后再试");
        }
    };

    /**
     * 计算百分比保两位小数
     */
    private double percentOfIncomeRounded(String incomeAmt, String amount) {
        // Parsing happens before the zero check. An income of "0" or "0.00" returns 0, which the
        // caller renders as "0.0%" with an empty bar.
        double incomeAmtDouble = Double.parseDouble(incomeAmt);
        if (incomeAmtDouble == 0) {
            return 0f;
        }
        double percent= 0;
        try {
            percent = NumberUtils.multiply(NumberUtils.divide(Double.parseDouble(amount), incomeAmtDouble,4),100);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return percent;
    }

    private double percentOfIncome(String incomeAmt, String amount) {
        double incomeAmtDouble = Double.parseDouble(incomeAmt);
        if (incomeAmtDouble == 0) {
            return 0f;
        }
        double percent= 0;
        // The division here is plain double arithmetic with no scale, unlike
        // percentOfIncomeRounded, so the percentage text can carry a long fraction.
        percent = NumberUtils.multiply(Double.parseDouble(amount) / incomeAmtDouble,100);
        return percent;
    }

    /**
     * This is the single handler for every debounced listener the binder installs. Case ids must
     * match the ids bound there, and a bound id with no case here does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                ActivityLauncher.launch(MyPropertyActivity.this, null, PropertyAmountActivity.class);
                break;
            case R.id.iv_show_count:
                showAmount = !showAmount;
                // The toggle is persisted at once, so the next time the screen opens it reads the
                // same masking state in initViews.
                SharedPrefs.putPref(MyPropertyActivity.this, "showNumber", showAmount);
                refreshShowCount();
                break;
            case R.id.btn_draw_cash:
                Bundle bb = new Bundle();
                bb.putSerializable("credentials", credentials);
                bb.putSerializable("reject", reject);
                bb.putSerializable("upgradeReject",upgradeReject);
                ActivityLauncher.launch(MyPropertyActivity.this, bb, DrawCashActivity.class);
                break;
            // Day mode resets the captions, clears billType, sets today's date and reloads. The
            // month case mirrors this with yyyy-MM. Either way, a date picked earlier is
            // discarded.
            case R.id.tv_day:
                tvincome.setText("收入");
                textspending.setText("支出");
                billType = "";
                dateType = "D";
                isMonthMode = false;
                tvmonth.setTextColor(getResources().getColor(R.color.color_cccccc));
                tvday.setTextColor(getResources().getColor(R.color.color_4775f7));
                String date = formatCurrentTime("yyyy-MM-dd");
                tvdate.setText(date);
                requestDetails();
                break;
            case R.id.tv_month:
                tvincome.setText("收入");
                textspending.setText("支出");
                billType = "";
                isMonthMode = true;
                dateType = "M";
                tvmonth.setTextColor(getResources().getColor(R.color.color_4775f7));
                tvday.setTextColor(getResources().getColor(R.color.color_cccccc));
                String date2= formatCurrentTime("yyyy-MM");
                tvdate.setText(date2);
                requestDetails();
                break;
            // The picker must match the mode, because its result is formatted by formatMonth or
            // formatDay and sent with the current dateType.
            case R.id.ll_date:
                if (isMonthMode) {
                    showMonthPicker();
                } else {
                    showDatePicker();
                }

                break;
            case R.id.look_result:
                ActivityLauncher.launch(MyPropertyActivity.this,null,InvoiceRecordActivity.class);
                break;
            case R.id.ll_lkl_pos:
                // buildBillArgs reads billType and cateFlag from the fields, so both must be
                // assigned before it is called.
                billType="RJFR";
                Bundle bl = buildBillArgs();
                ActivityLauncher.launch(MyPropertyActivity.this,bl,LKLDetailsActivity.class);
                break;
            case R.id.ll_hf:
                cateFlag = "SDB";
                billType = "HFFR";
                Bundle bd1 = buildBillArgs();
                ActivityLauncher.launch(MyPropertyActivity.this,bd1,LightningTreasureDetailsActivity.class );
                break;
            case R.id.ll_hf_max:
                cateFlag = "SDBMAX";
                billType = "HFFRMAX";
                Bundle bd6 = buildBillArgs();
                ActivityLauncher.launch(MyPropertyActivity.this,bd6,LightningTreasureDetailsActivity.class );
                break;
            case R.id.ll_bk:
                billType="BK";
                // openBillDetails takes the type as an argument and ignores cateFlag, unlike the
                // buildBillArgs rows.
                openBillDetails(billType,IncomePayListActivity.class);
                break;
            case R.id.ll_jlsr:
                billType="JLJE";
                openBillDetails(billType,IncomePayListActivity.class);
                break;
            case R.id.ll_xjs:
                billType="KDCS";
                openBillDetails(billType,IncomePayListActivity.class);
                break;
            case R.id.ll_koala:
                billType="KLCF";
                Bundle bd2 = buildBillArgs();
                ActivityLauncher.launch(MyPropertyActivity.this,bd2,KaoLaDetailsActivity.class );
                break;
            case R.id.rl_tx:
                // The amount passed is the text currently in txDisburse, that is, the value from
                // the last successful reply for the shown date.
                String datetime = tvdate.getText().toString().trim();
                String amountPaid=txDisburse.getText().toString().trim();
                Bundle bundle = new Bundle();
                bundle.putString("date", datetime);
                bundle.putString("amountPaid", amountPaid);
                bundle.putString("datetype",dateType);
                ActivityLauncher.launch(MyPropertyActivity.this,bundle,CashSpendingActivity.class);
                break;
            case R.id.rl_award:

                // This uses the same type code as ll_jlsr but a different target activity and the
                // buildBillArgs key set.
                billType="JLJE";
                Bundle bd5 = buildBillArgs();
                ActivityLauncher.launch(MyPropertyActivity.this,bd5,TodayIncomeActivity.class);
                break;
            case R.id.rl_deductions://扣款
                String date1 = tvdate.getText().toString().trim();
                String amountPaid1=kkDisburse.getText().toString().trim();
                Bundle bundle1 = new Bundle();
                bundle1.putString("date", date1);
                bundle1.putString("amountPaid", amountPaid1);
                bundle1.putString("datetype",dateType);
                ActivityLauncher.launch(MyPropertyActivity.this,bundle1,DeductionsSpendingActivity.class);
                break;
            case R.id.linear_notify:
                // The branch depends on realAuth and companyStatus from credentials. PY with "5"
                // opens the failed-authentication screen and PY with "2" only shows a toast.
                // Anything else opens the upgrade web view when switchType is "Y", or an
                // information dialog otherwise.
                if("PY".equals(credentials.getRealAuth())&&"5".equals(credentials.getCompanyStatus())){
                    Bundle bl1 = new Bundle();
                    bl1.putSerializable("credentials", credentials);
                    bl1.putSerializable("reject", reject);
                    bl1.putSerializable("upgradeReject",upgradeReject);
                    ActivityLauncher.launch(MyPropertyActivity.this,bl1,AuthenticationFailedActivity.class);
                }else if("PY".equals(credentials.getRealAuth())&&"2".equals(credentials.getCompanyStatus())){
                    ToastUtils.show("企业认证审核中");
                }else{
                    if("Y".equals(credentials.getSwitchType())){
                        Bundle bb1 = new Bundle();
                        bb1.putSerializable("credentials", credentials);
                        bb1.putSerializable("reject", reject);
                        bb1.putSerializable("upgradeReject",upgradeReject);
                        ActivityLauncher.launch(MyPropertyActivity.this,bb1,UpgradeEnterpriseWebViewActivity.class);
                    }else{
                        new ConfirmDialog(MyPropertyActivity.this, "提示", "抱歉！您的账户暂不可升级为企业账户，请联系“在线客服”或拨打400-000-0000咨询详情。", "否","我知道了", true, false, new PopupWindowListener() {
                            @Override
                            public void onPopupWindow(PopupWindow popupWindow) {
                                popupWindow.dismiss();
                            }
                        });

                    }
                }
                break;
            case R.id.ll_jh:
                // ll_jh and ll_bzj pass the displayed category amount, under the key "amountPaid",
                // with the current date and dateType.
                String dt = tvdate.getText().toString().trim();
                String ap=jhIncome.getText().toString().trim();
                Bundle bundle1_1 = new Bundle();
                bundle1_1.putString("date", dt);
                bundle1_1.putString("datetype",dateType);
                bundle1_1.putString("amountPaid", ap);
                ActivityLauncher.launch(MyPropertyActivity.this,bundle1_1,ActtheincomeDetailsActivity.class);
                break;
            case R.id.ll_bzj:
                String datet2 = tvdate.getText().toString().trim();
                String amount=bzjIncome.getText().toString().trim();
                Bundle bundle2 = new Bundle();
                bundle2.putString("date", datet2);
                bundle2.putString("datetype",dateType);
                bundle2.putString("amountPaid", amount);
                ActivityLauncher.launch(MyPropertyActivity.this,bundle2, BzjIncomeDetailsActivity.class);
                break;
            case R.id.text_explain:
                // This uses a plain Intent with "title" and "url" extras rather than
                // ActivityLauncher.
                Intent it = new Intent(this, WebViewActivity.class);
                it.putExtra("title", "收入说明");
                it.putExtra("url", "http://static.agent.example/app/res/html/incomestate.html" );
                startActivity(it);
                break;
        }
    }

    /**
     * 打开收益详情
     */
    private void openBillDetails(String billtype,Class cls) {
        String date = tvdate.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putString("billType",billtype );
        bundle.putString("datetype",dateType);
        bundle.putString("tag","1");
        ActivityLauncher.launch(MyPropertyActivity.this,bundle, cls);
    }

    /**
     * 携带参数
     */
    private Bundle buildBillArgs() {
        String datetime = tvdate.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putString("billtype", billType);
        bundle.putString("datetype", dateType);
        bundle.putString("date", datetime);
        bundle.putString("cateFlag",cateFlag);
        return bundle;
    }

    /**
     * Formats the current moment with the device's default time zone and locale. It is used for
     * tvdate's initial and mode-reset values.
     */
    private String formatCurrentTime(String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }

    /**
     * 格式化时目日期选择
     */
    private String formatDay(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 格式化时目月份选择
     */
    private String formatMonth(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * 弹出时日选择器
     */
    private void showDatePicker() {
        // The callback writes the chosen date into tvdate before calling requestDetails, which
        // reads the date back from that view.
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = formatDay(date);
                tvdate.setText(time);
                requestDetails();
            }
        });
        // The flags show year, month and day and hide hour, minute and second. The month picker
        // below shows only year and month.
        pickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        pickerBuilder.setCancelText("取消");
        pickerBuilder.setSubmitText("确定");
        pickerBuilder.a(true);
        pickerBuilder.setSubmitColor(getResources().getColor(R.color.color_4775f7));
        pickerBuilder.setCancelColor(getResources().getColor(R.color.color_333333));
        // Empty labels leave no unit text beside the wheels.
        pickerBuilder.setLabel("", "", "", "", "", "");
        TimePickerView pvTime = pickerBuilder.build();
        pvTime.show();
    }

    /**
     * 弹出年月选择器
     */
    private void showMonthPicker() {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = formatMonth(date);
                tvdate.setText(time);
                requestDetails();
            }
        });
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

    /**
     * 切换是否显示金额
     */
    private void refreshShowCount() {
        if (showAmount) {
            ivShowCount.setBackgroundResource(R.mipmap.fenrun_icon_eye_open);
            tvShowCount.setText(returnProfit);
        } else {
            ivShowCount.setBackgroundResource(R.mipmap.fenrun_icon_eye_close);
            tvShowCount.setText("******");
        }
    }
}
