/*
 * Shows an agent's asset summary for a chosen day or month and sends taps on to detail, payout and
 * account-upgrade screens. onCreate binds the views. initData then reads the optional credentials
 * extras and sets up the notices, title and starting date. onResume asks the account-info endpoint
 * for that date, and requestListener fills the totals and shows or hides each product row from the
 * returned list. tvdate, dateType, monthMode, macType and billType form the shared state: clicks
 * and picker choices change them, and requestAccountInfo and the bundle builders read them to
 * build each request or screen launch.
 */
package com.veltavex.agentmanage.drawcash;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.attestation.AuthenticationFailedActivity;
import com.veltavex.agentmanage.attestation.UpgradeEnterpriseWebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.DetailsInfo;
import com.veltavex.extend.entity.Reject;
import com.veltavex.extend.entity.UpgradeReject;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.NumberUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import app.agent.callback.PopupWindowListener;
import app.common.util.ActivityLauncher;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * request(...) and autoLogin, both used below, come from BaseActivity.
 */
public class MyAssetsActivity extends BaseActivity {

    /**
     * Each view field is package-private so the binder class can write it. All of them are
     * assigned by ButterKnife.bind in onCreate and are null before that call.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView tvdate;
    TextView textTitleRight;
    RelativeLayout toolbar;
    ImageView ivShowCount;
    TextView tvShowCount;
    TextView tvexpend;
    TextView btnDrawCash;
    LinearLayout lldate;
    LinearLayout llspendingdetails;
    TextView tvFrozenCapital;
    TextView tv_wait_capital;
    TextView lookResult;
    TextView tvmonth;
    TextView tvday;
    TextView tvIncome;
    TextView textSpending;
    TextView hfIncome;
    RelativeLayout llHf;
    TextView koalaIncome;
    RelativeLayout llKoala;
    TextView xjsIncome;
    RelativeLayout llXjs;
    TextView bkIncome;
    RelativeLayout llBk;
    TextView jlsrIncome;
    RelativeLayout llJlsr;
    RelativeLayout rl_superskb;
    RelativeLayout rl_sqbh;
    RelativeLayout rl_skb_19;
    RelativeLayout rl_skb_qm90;
    RelativeLayout rl_zn_pos;
    RelativeLayout rl_ct_pos;
    RelativeLayout rl_skb;
    RelativeLayout rl_ctpos_hdb;
    RelativeLayout rl_dq;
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
    RelativeLayout llHfMax;
    View vView;
    TextView hfMaxIncome;
    TextView koala_transcationAmt;
    TextView dq_transcationAmt;
    TextView dq_amount;
    TextView ctposhdb_amount;
    TextView ctposhdb_transcationAmt;
    TextView skb_amount;
    TextView skb_transcationAmt;
    TextView ctpos_amount;
    TextView ctpos_transcationAmt;
    TextView znpos_amount;
    TextView znpos_transcationAmt;
    TextView qm90_amount;
    TextView qm90_transcationAmt;
    TextView skb19_amount;
    TextView skb19_transcationAmt;
    TextView sqbh_amount;
    TextView sqbh_transcationAmt;
    TextView superskb_amount;
    TextView tv_transcationAmtAll;
    TextView superskb_transcationAmt;
    TextView hf_transcationAmt;
    TextView hf_max_transcationAmt;
    ImageView ivImgKaola;
    ImageView iv_img_dp;
    ImageView ivImgSkb;
    ImageView ivimgskb19;
    ImageView iv_img_ctposhdb;
    ImageView ivImgCtpos;
    ImageView ivImgZnpos;
    ImageView ivImgSuperSkb;
    ImageView ivImgQm90;
    ImageView ivImgHuifusdb;
    ImageView ivImgHuifuMax;

    ImageView ivImgCollectMoneyBox;
    /**
     * Set true by tv_month and false by tv_day. It only chooses which picker ll_date opens;
     * dateType is what the server receives.
     */
    private boolean monthMode = false;
    /**
     * Never reassigned, so it is always the empty string when buildIncomeBundle copies it.
     */
    private String cateFlag = "";
    /**
     * Product code for the detail screen. Every path that calls buildDetailsBundle sets it first,
     * so the empty start value is never sent.
     */
    private String macType = "";
    /**
     * Sent as datetype, "D" for day and "M" for month. It has to agree with tvdate's format
     * (yyyy-MM-dd versus yyyy-MM), and tv_day and tv_month change both together.
     */
    private String dateType = "D";
    /**
     * Set by the income row clicks and cleared when the period switches. buildIncomeBundle reads
     * it, while openPayListPage receives it as an argument.
     */
    private String billType = "";

    /**
     * Read from SharedPrefs in initData, where a missing value becomes "0"; "0" hides lookResult.
     */
    private String authStatus;
    /**
     * Holds only the entries of the latest successful response and is rebuilt from listData each
     * time.
     */
    private List<DetailsInfo> detailsList = new ArrayList<>();
    /**
     * Taken from the launching intent's extras and forwarded unchanged to DrawCashActivity and the
     * authentication screens. It stays null when the extras do not carry it.
     */
    private Credentials credentials;
    private Reject reject;
    private UpgradeReject upgradeReject;
    /**
     * The last returnProfit string from the account response, also shown in tvShowCount.
     */
    private String returnProfit;

    /**
     * The steps must run in this order: setContentView inflates the layout, ButterKnife.bind fills
     * the fields from it, and only then can the status-bar helpers and initData use toolbar and
     * the other views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_assets);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        initData();
    }

    /**
     * Runs once from onCreate. It loads the product icons, then, only when credentials arrived in
     * the extras, sets the notice visibility, the title bar and the starting date.
     */
    private void initData() {
        // A new ImageLoader2 is created for each icon, and the last two calls load the same image
        // into the two Huifu icons.
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_klcf.png", ivImgKaola);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", iv_img_dp);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", ivImgSkb);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", ivImgCtpos);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", ivImgZnpos);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", ivImgSuperSkb);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", ivImgCollectMoneyBox);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", ivImgQm90);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", iv_img_ctposhdb);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_skb19.png", ivimgskb19);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_sdb.png", ivImgHuifusdb);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_sdb.png", ivImgHuifuMax);

        // A missing preference counts as "0", which later hides lookResult for company accounts as
        // well.
        authStatus = (String) SharedPrefs.getPref(this, SharedPrefs.companyControlKey, "0");

        String huifuMaxType = (String) SharedPrefs.getPref(this, SharedPrefs.huifuMaxTypeKey, "N");



        Bundle bundle = getIntent().getExtras();
        // Extras are optional. Without them credentials stays null and the whole block below is
        // skipped, including the title and the initial date.
        if (bundle != null && bundle.size() > 0) {
            // The three extras are read as Serializable and passed on as they are to other
            // screens. reject and upgradeReject are only forwarded and never read here.
            credentials = (Credentials) bundle.get("credentials");
            reject = (Reject) bundle.get("reject");
            upgradeReject = (UpgradeReject) bundle.get("upgradeReject");
        }
        // Everything below depends on credentials, so without the extras the title bar keeps the
        // layout's defaults and tvdate keeps the layout's text.
        if (credentials != null) {
            // lookResult is visible only when the account nature is not "对私" and authStatus is not
            // "0". Private accounts hide it whatever authStatus holds.
            if ("对私".equals(credentials.getAccountNature())) {
                lookResult.setVisibility(View.GONE);
            } else if ("0".equals(authStatus)) {
                lookResult.setVisibility(View.GONE);
            } else {
                lookResult.setVisibility(View.VISIBLE);
            }

            // Both sums arrive as strings and must hold numeric text, because Double.parseDouble
            // below throws NumberFormatException on null or non-numeric values such as "".
            String sumIdCardProfitMonth = credentials.getSumIdCardProfitMonth();
            String sumIdCardProfitDay = credentials.getSumIdCardProfitDay();


            // realAuth "CY" always hides the upgrade notice. Otherwise it is shown only for a
            // month sum strictly between 20000 and 80000: 50000 shows it, 20000 and 80000 do not.
            // Outside that range the layout's visibility is left unchanged.
            if ("CY".equals(credentials.getRealAuth())) {
                linearNotify.setVisibility(View.GONE);
            } else if ((Double.parseDouble(sumIdCardProfitMonth) > 20000) && (Double.parseDouble(sumIdCardProfitMonth) < 80000)) {
                linearNotify.setVisibility(View.VISIBLE);
            }


            // The test is strictly greater than 700, so 700 takes the else branch. A value of
            // "1000" shows the notice, and tvMoney reads "补缴金额：1000×2%=" followed by what
            // NumberUtils.multiply returns for 1000 and 0.02, then "元".
            if (Double.parseDouble(sumIdCardProfitDay) > 700){
                llText.setVisibility(View.VISIBLE);
                vView.setVisibility(View.GONE);
                tvAgentid.setText("补缴账号："+credentials.getAgentId());  //此处账号位agentId
                double mul1 = NumberUtils.multiply(Double.parseDouble(sumIdCardProfitDay), 0.02);
                tvMoney.setText("补缴金额："+sumIdCardProfitDay+"×"+"2%="+String.valueOf(mul1)+"元");
            }else {
                llText.setVisibility(View.GONE);
                vView.setVisibility(View.VISIBLE);
            }

            //显示隐藏
            boolean shows = (boolean) SharedPrefs.getPref(this, "showNumber", false);
            // The title bar is styled only inside this credentials branch.
            imageTitleBack.setImageResource(R.mipmap.nav_icon_back);
            textTitleCenter.setText("我的资产");
            textTitleRight.setVisibility(View.GONE);
            textTitleRight.setTextColor(Color.WHITE);
            textTitleCenter.setTextColor(Color.WHITE);
            // Replaced here and cleared again on each response, so its contents always come from
            // the latest request.
            detailsList = new ArrayList<>();
            // The starting date is today in yyyy-MM-dd, matching the initial dateType "D".
            // onResume sends this text in the first request.
            String date = formatNow("yyyy-MM-dd");
            tvdate.setText(date);

            // The enterprise-upgrade dialog needs all three values: realAuth "CY", companyStatus
            // "4" and contractStatus "3". It appears only while the preference flag is not yet
            // "1".
            if ("CY".equals(credentials.getRealAuth()) && "4".equals(credentials.getCompanyStatus()) && "3".equals(credentials.getContractStatus())) {
                if (!SharedPrefs.getPref(this, SharedPrefs.enterpriseUpgradeSuccessKey, "0").equals("1")) {
                    // Delayed by 300 ms on a Handler created on the main thread, so the dialog
                    // opens after onCreate has returned.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            new ConfirmDialog(MyAssetsActivity.this, "恭喜您已升级为企业账户！", "账户原剩余资金将自动划拨至您升级前的结算卡，建议您关注结算卡余额变动情况。",
                                    "否", "我知道了", true, false, new PopupWindowListener() {
                                @Override
                                public void onPopupWindow(PopupWindow popupWindow) {
                                    popupWindow.dismiss();
                                }
                            });
                        }
                    }, 300);
                    // The flag is written straight away rather than when the dialog closes, so the
                    // dialog is not shown again on later visits even if the screen is left within
                    // the 300 ms.
                    SharedPrefs.putPref(MyAssetsActivity.this, SharedPrefs.enterpriseUpgradeSuccessKey, "1");
                }
            }
        }
    }

    /**
     * Runs after onCreate and each time the screen comes back to the front, so returning from a
     * detail or draw-cash screen reloads the figures for the date still shown in tvdate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestAccountInfo();
    }

    /**
     * Sends the current tvdate text together with dateType. Every caller first sets tvdate in the
     * format that matches dateType, so the two agree.
     */
    private void requestAccountInfo() {
        String date = tvdate.getText().toString().trim();
        Request<String> request = NoHttp.createStringRequest("https://api.agent.example/crmapi_v30/core/funcs/transction/getAgentAccountInfo", RequestMethod.POST);
        request.add("date", date);
        request.add("datetype", dateType);//日期类型 D为日，M为月
        // what = 1 is the tag that onSucceed checks; a response with any other tag is ignored
        // there.
        request(1, request, requestListener, true, true);
    }


    /**
     * The single click target for every view the binder wires, dispatched by view id. An id
     * without a case does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                EventBus.getDefault().post("1");
                finish();
                break;
            case R.id.btn_draw_cash:
                // Forwards the same three objects this screen received, and any of them may be
                // null.
                Bundle bb = new Bundle();
                bb.putSerializable("credentials", credentials);
                bb.putSerializable("reject", reject);
                bb.putSerializable("upgradeReject", upgradeReject);
                ActivityLauncher.launch(MyAssetsActivity.this, bb, DrawCashActivity.class);
                break;
            case R.id.ll_date:
                // monthMode picks the picker, so the text written back into tvdate keeps the
                // format dateType expects.
                if (monthMode) {
                    showMonthPicker();
                } else {
                    showDayPicker();
                }
                break;
            case R.id.look_result:
                ActivityLauncher.launch(this, null, InvoiceRecordActivity.class);
                break;
            case R.id.tv_month:
                // Switching to months clears billType and sets tvdate to the current yyyy-MM
                // before the new request, so "M" is never sent with a day string.
                billType = "";
                monthMode = true;
                dateType = "M";
                tvmonth.setTextColor(getResources().getColor(R.color.color_4775f7));
                tvday.setTextColor(getResources().getColor(R.color.color_cccccc));
                String date = formatNow("yyyy-MM");
                tvdate.setText(date);
                requestAccountInfo();
                break;
            case R.id.tv_day:
                // Mirror of the month case: today's yyyy-MM-dd with dateType "D".
                billType = "";
                dateType = "D";
                monthMode = false;
                tvmonth.setTextColor(getResources().getColor(R.color.color_cccccc));
                tvday.setTextColor(getResources().getColor(R.color.color_4775f7));
                String date1 = formatNow("yyyy-MM-dd");
                tvdate.setText(date1);
                requestAccountInfo();
                break;
            case R.id.ll_koala:
                // macType must be assigned before buildDetailsBundle, which reads the field. "12"
                // is also the tradeType that fills the koala row from the response.
                macType = "12";//单品类型
                Bundle bd = buildDetailsBundle();
                ActivityLauncher.launch(MyAssetsActivity.this, bd, MyAssetsDetailsActivity.class);

                break;
            case R.id.ll_hf:
                macType = "1";//单品类型
                Bundle bd1 = buildDetailsBundle();
                ActivityLauncher.launch(MyAssetsActivity.this, bd1, MyAssetsDetailsActivity.class);

                break;
            case R.id.ll_hf_max:
                // Each detail row follows this pattern: set macType to the row's tradeType code,
                // build the bundle, then launch MyAssetsDetailsActivity.
                macType = "3";//单品类型
                Bundle bd2 = buildDetailsBundle();
                ActivityLauncher.launch(MyAssetsActivity.this, bd2, MyAssetsDetailsActivity.class);
                break;
            case R.id.ll_xjs:
                // billType is stored in the field and also passed in directly. openPayListPage
                // always adds the tag "1" to the bundle.
                billType = "KDCS";
                openPayListPage(billType, IncomePayListActivity.class);
                break;
            case R.id.ll_bk:
                billType = "BK";
                openPayListPage(billType, IncomePayListActivity.class);
                break;
            case R.id.ll_jlsr:
                billType = "JLJE";
                openPayListPage(billType, IncomePayListActivity.class);
                break;
            case R.id.rl_superskb:
                macType = "11";//单品类型
                Bundle bk = buildDetailsBundle();
                ActivityLauncher.launch(MyAssetsActivity.this, bk, MyAssetsDetailsActivity.class);
                break;
            case R.id.rl_sqbh:
                macType = "10";//单品类型
                Bundle bk10 = buildDetailsBundle();
                ActivityLauncher.launch(MyAssetsActivity.this, bk10, MyAssetsDetailsActivity.class);
                break;
            case R.id.rl_zn_pos:
                macType = "9";//单品类型
                Bundle bk9 = buildDetailsBundle();
                ActivityLauncher.launch(MyAssetsActivity.this, bk9, MyAssetsDetailsActivity.class);
                break;
            case R.id.rl_ct_pos:
                macType = "2";//单品类型
                Bundle bdCtPos = buildDetailsBundle();
                ActivityLauncher.launch(MyAssetsActivity.this, bdCtPos, MyAssetsDetailsActivity.class);
                break;
            case R.id.rl_skb_19:
                macType = "13";//单品类型
                Bundle b19 = buildDetailsBundle();
                ActivityLauncher.launch(MyAssetsActivity.this, b19, MyAssetsDetailsActivity.class);
                break;
            case R.id.rl_skb_qm90:
                macType = "14";//单品类型
                Bundle bqm90 = buildDetailsBundle();
                ActivityLauncher.launch(MyAssetsActivity.this, bqm90, MyAssetsDetailsActivity.class);
                break;
            case R.id.rl_skb:
                macType = "8";//单品类型
                Bundle bk8 = buildDetailsBundle();
                ActivityLauncher.launch(MyAssetsActivity.this, bk8, MyAssetsDetailsActivity.class);
                break;
            case R.id.rl_ctpos_hdb:
                macType = "15";//单品类型
                Bundle bkPosHdb = buildDetailsBundle();
                ActivityLauncher.launch(MyAssetsActivity.this, bkPosHdb, MyAssetsDetailsActivity.class);
                break;
            case R.id.rl_dq:
                macType = "16";//单品类型
                Bundle bkdq = buildDetailsBundle();
                ActivityLauncher.launch(MyAssetsActivity.this, bkdq, MyAssetsDetailsActivity.class);
                break;
            case R.id.rl_tx:
                // The amount is read back from the displayed text, so it is whatever the last
                // response put there, or the layout's own text if no response has arrived yet.
                String datetime = tvdate.getText().toString().trim();
                String amountPaid = txDisburse.getText().toString().trim();

                Bundle bundle = new Bundle();
                bundle.putString("date", datetime);
                bundle.putString("amountPaid", amountPaid);
                bundle.putString("datetype", dateType);
                ActivityLauncher.launch(MyAssetsActivity.this, bundle, CashSpendingActivity.class);
                break;
            case R.id.rl_deductions:
                // Same pattern as rl_tx, with the amount taken from kkDisburse.
                String date2 = tvdate.getText().toString().trim();
                String amountPaid1 = kkDisburse.getText().toString().trim();

                Bundle bundle4 = new Bundle();
                bundle4.putString("date", date2);
                bundle4.putString("amountPaid", amountPaid1);
                bundle4.putString("datetype", dateType);
                ActivityLauncher.launch(MyAssetsActivity.this, bundle4, DeductionsSpendingActivity.class);
                break;
            case R.id.rl_award:
                // Goes through buildIncomeBundle, which uses the key "billtype" in lower case and
                // adds cateFlag, unlike openPayListPage.
                billType = "JLJE";
                Bundle bundle5 = buildIncomeBundle();
                ActivityLauncher.launch(MyAssetsActivity.this, bundle5, TodayIncomeActivity.class);
                break;
            case R.id.linear_notify:
                // Checked in this order: realAuth "PY" with companyStatus "5" opens the failure
                // screen; "PY" with "2" only shows a toast; anything else depends on switchType
                // being "Y". credentials is read without a null check, so this branch relies on
                // the extras having supplied it.
                if ("PY".equals(credentials.getRealAuth()) && "5".equals(credentials.getCompanyStatus())) {  //企业认证审核失败
                    Bundle bl = new Bundle();
                    bl.putSerializable("credentials", credentials);
                    bl.putSerializable("reject", reject);
                    bl.putSerializable("upgradeReject", upgradeReject);
                    ActivityLauncher.launch(this, bl, AuthenticationFailedActivity.class);
                } else if ("PY".equals(credentials.getRealAuth()) && "2".equals(credentials.getCompanyStatus())) {//企业认证审核中
                    ToastUtils.show("企业认证审核中");
                } else {
                    if ("Y".equals(credentials.getSwitchType())) { //可升级为企业账户
                        Bundle bl1 = new Bundle();
                        bl1.putSerializable("credentials", credentials);
                        bl1.putSerializable("reject", reject);
                        bl1.putSerializable("upgradeReject", upgradeReject);
                        ActivityLauncher.launch(this, bl1, UpgradeEnterpriseWebViewActivity.class);
                    } else {
                        // Shown when switchType is not "Y"; the listener only dismisses the popup.
                        new ConfirmDialog(this, "提示", "抱歉！您的账户暂不可升级为企业账户，请联系“在线客服”或拨打400-00-00000咨询详情。", "否",
                                "我知道了", true, false, new PopupWindowListener() {
                            @Override
                            public void onPopupWindow(PopupWindow popupWindow) {
                                popupWindow.dismiss();
                            }
                        });
                    }
                }
                break;
            case R.id.text_title_right:
                ActivityLauncher.launch(this, null, PropertyAmountActivity.class);
                break;
        }
    }

    /**
     * Launches cls with the shown date, the given bill type, dateType and a fixed tag "1". Every
     * caller here passes IncomePayListActivity.
     */
    private void openPayListPage(String billtype, Class cls) {
        String date3 = tvdate.getText().toString().trim();
        Bundle bundles = new Bundle();
        bundles.putString("date", date3);
        bundles.putString("billType", billtype);
        bundles.putString("datetype", dateType);
        bundles.putString("tag", "1");
        ActivityLauncher.launch(this, bundles, cls);
    }

    /**
     * Reads billType from the field, so the caller sets it first; rl_award sets "JLJE" just before
     * calling.
     */
    private Bundle buildIncomeBundle() {
        String datetime = tvdate.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putString("billtype", billType);
        bundle.putString("datetype", dateType);
        bundle.putString("date", datetime);
        bundle.putString("cateFlag", cateFlag);
        return bundle;
    }

    /**
     * Handles every response of request(...) and separates them by what, where only tag 1 is used.
     * rtState 0 fills the screen, 1 shows rtMsrg in a toast, -1 calls autoLogin, and any other
     * value changes nothing.
     */
    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            // Logs the raw response body as JSON before any parsing.
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == 0) {
                        // rtData is read as a string and parsed again, while listData below comes
                        // from the outer object. optString gives "" for a missing key, and parsing
                        // "" throws JSONException, which ends the update at the catch.
                        String rtData = jsonObject.optString("rtData");
                        JSONObject jsonObject1 = new JSONObject(rtData);
                        returnProfit = jsonObject1.optString("returnProfit");
                        String frozenAmount = jsonObject1.optString("frozenAmount");
                        //交易总金额
                        String transcationAmtAll = jsonObject1.optString("transcationAmtAll");
                        // "万元" is appended to the server's value as sent; no unit conversion
                        // happens here.
                        tv_transcationAmtAll.setText("交易金额:   " + transcationAmtAll + "万元");
                        String payoutAmt = jsonObject1.optString("payoutAmt");
                        String incomeAmt = jsonObject1.optString("incomeAmt");
                        tvShowCount.setText(returnProfit);
                        tvIncome.setText(incomeAmt);
                        // payoutAmt is shown twice, in textSpending and in tvexpend.
                        textSpending.setText(payoutAmt);
                        tvexpend.setText(payoutAmt);
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // Cleared before refilling so entries from the previously queried date do
                        // not remain.
                        detailsList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jb = jsonArray.getJSONObject(i);
                            DetailsInfo detailsInfo = new DetailsInfo();
                            detailsInfo.setDate(jb.optString("date"));
                            detailsInfo.setAmount(jb.optString("amount"));
                            detailsInfo.setTradeType(jb.optString("tradeType"));
                            detailsInfo.setTranscationAmt(jb.optString("transcationAmt"));
                            // isShow is kept as the raw string, and only exactly "1" makes a row
                            // visible.
                            detailsInfo.setIsShow(jb.optString("isShow"));
                            detailsList.add(detailsInfo);
                        }

                        if (detailsList != null && detailsList.size() != 0) {
                            for (int i = 0; i < detailsList.size(); i++) {
                                DetailsInfo detailsInfo = detailsList.get(i);
                                String tradeType = detailsInfo.getTradeType();
                                String amount = detailsInfo.getAmount();
                                //交易金额
                                String transcationAmt = detailsInfo.getTranscationAmt();
                                String isShow = detailsInfo.getIsShow();
                                // Entries with no tradeType are skipped. For example,
                                // {"tradeType":"12","amount":"35.00","transcationAmt":"8","isShow":"1"}
                                // sets koalaIncome to "35.00", koala_transcationAmt to "交易金额  8"
                                // and shows llKoala; with isShow "0" the row is hidden.
                                if (tradeType == null || tradeType.length() == 0) {

                                } else {
                                    // A row whose code does not appear in the list keeps its
                                    // previous text and visibility, and an unknown tradeType is
                                    // ignored. If a code appears twice, the later entry wins.
                                    if ("11".equals(tradeType)) {
                                        superskb_amount.setText(amount);
                                        superskb_transcationAmt.setText("交易金额  "+transcationAmt);
                                        if (isShow != null && isShow.length() > 0 && isShow.equals("1")) {
                                            rl_superskb.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_superskb.setVisibility(View.GONE);
                                        }
                                    } else if ("12".equals(tradeType)) {
                                        koalaIncome.setText(amount);
                                        koala_transcationAmt.setText("交易金额  "+transcationAmt);
                                        if (isShow != null && isShow.length() > 0 && isShow.equals("1")) {
                                            llKoala.setVisibility(View.VISIBLE);
                                        } else {
                                            llKoala.setVisibility(View.GONE);
                                        }
                                    } else if ("13".equals(tradeType)) {
                                        skb19_amount.setText(amount);
                                        skb19_transcationAmt.setText("交易金额  "+transcationAmt);
                                        if (isShow != null && isShow.length() > 0 && isShow.equals("1")) {
                                            rl_skb_19.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_skb_19.setVisibility(View.GONE);
                                        }
                                    } else if ("14".equals(tradeType)) {
                                        qm90_amount.setText(amount);
                                        qm90_transcationAmt.setText("交易金额  "+transcationAmt);
                                        if (isShow != null && isShow.length() > 0 && isShow.equals("1")) {
                                            rl_skb_qm90.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_skb_qm90.setVisibility(View.GONE);
                                        }
                                    } else if ("15".equals(tradeType)) {
                                        ctposhdb_amount.setText(amount);
                                        ctposhdb_transcationAmt.setText("交易金额  "+transcationAmt);
                                        if (isShow != null && isShow.length() > 0 && isShow.equals("1")) {
                                            rl_ctpos_hdb.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_ctpos_hdb.setVisibility(View.GONE);
                                        }
                                    } else if ("16".equals(tradeType)) {
                                        dq_transcationAmt.setText("交易金额  "+transcationAmt);
                                        dq_amount.setText(amount);
                                        if (isShow != null && isShow.length() > 0 && isShow.equals("1")) {
                                            rl_dq.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_dq.setVisibility(View.GONE);
                                        }
                                    } else if ("2".equals(tradeType)) {
                                        ctpos_amount.setText(amount);
                                        ctpos_transcationAmt.setText("交易金额  "+transcationAmt);
                                        if (isShow != null && isShow.length() > 0 && isShow.equals("1")) {
                                            rl_ct_pos.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_ct_pos.setVisibility(View.GONE);
                                        }
                                    } else if ("8".equals(tradeType)) {
                                        skb_amount.setText(amount);
                                        skb_transcationAmt.setText("交易金额  "+transcationAmt);
                                        if (isShow != null && isShow.length() > 0 && isShow.equals("1")) {
                                            rl_skb.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_skb.setVisibility(View.GONE);
                                        }
                                    } else if ("9".equals(tradeType)) {
                                        znpos_amount.setText(amount);
                                        znpos_transcationAmt.setText("交易金额  "+transcationAmt);
                                        if (isShow != null && isShow.length() > 0 && isShow.equals("1")) {
                                            rl_zn_pos.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_zn_pos.setVisibility(View.GONE);
                                        }
                                    } else if ("10".equals(tradeType)) {
                                        sqbh_amount.setText(amount);
                                        sqbh_transcationAmt.setText("交易金额  "+transcationAmt);
                                        if (isShow != null && isShow.length() > 0 && isShow.equals("1")) {
                                            rl_sqbh.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_sqbh.setVisibility(View.GONE);
                                        }
                                    } else if ("BK".equals(tradeType)) {
                                        bkIncome.setText(amount);
                                        if (isShow != null && isShow.length() > 0 && isShow.equals("1")) {
                                            llBk.setVisibility(View.VISIBLE);
                                        } else {
                                            llBk.setVisibility(View.GONE);
                                        }
                                    } else if ("KDCS".equals(tradeType)) {
                                        xjsIncome.setText(amount);
                                        if (isShow != null && isShow.length() > 0 && isShow.equals("1")) {
                                            llXjs.setVisibility(View.VISIBLE);
                                        } else {
                                            llXjs.setVisibility(View.GONE);
                                        }
                                    } else if ("1".equals(tradeType)) {
                                        hfIncome.setText(amount);
                                        hf_transcationAmt.setText("交易金额  "+transcationAmt);
                                        if (isShow != null && isShow.length() > 0 && isShow.equals("1")) {
                                            llHf.setVisibility(View.VISIBLE);
                                        } else {
                                            llHf.setVisibility(View.GONE);
                                        }
                                    } else if ("3".equals(tradeType)) {
                                        hfMaxIncome.setText(amount);
                                        hf_max_transcationAmt.setText("交易金额  "+transcationAmt);
                                        if (isShow != null && isShow.length() > 0 && isShow.equals("1")) {
                                            llHfMax.setVisibility(View.VISIBLE);
                                        } else {
                                            llHfMax.setVisibility(View.GONE);
                                        }
                                    } else if ("JLJE".equals(tradeType)) {
                                        jlsrIncome.setText(amount);
                                        if (isShow != null && isShow.length() > 0 && isShow.equals("1")) {
                                            llJlsr.setVisibility(View.VISIBLE);
                                        } else {
                                            llJlsr.setVisibility(View.GONE);
                                        }
                                    } else if ("TX".equals(tradeType)) {
                                        txDisburse.setText(amount);
                                    } else if ("JLZC".equals(tradeType)) {
                                        jlDisburse.setText(amount);
                                    } else if ("KK".equals(tradeType)) {
                                        kkDisburse.setText(amount);
                                    }
                                }
                            }
                        }
                        // Set after the loop, so a parse failure earlier leaves these two texts as
                        // the previous response set them.
                        tvFrozenCapital.setText("冻结金额：" + frozenAmount + "元"); //冻结金额
                        String monthBalance = jsonObject1.optString("monthBalance");
                        tv_wait_capital.setText("待结金额: " + monthBalance + "元");  //待结金额
                    } else if (rtState == 1) {
                        ToastUtils.show(MyAssetsActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        autoLogin(MyAssetsActivity.this);
                    }
                } catch (JSONException e) {
                    // Any JSONException stops the remaining updates. The screen keeps whatever was
                    // set before the failing step, and nothing is shown to the user.
                    e.printStackTrace();
                }
            }
        }

        // Transport failures only show a toast and leave every field unchanged.
        @Override
        public void onFailed(int what, Response<String> response) {
            ToastUtils.show(MyAssetsActivity.this, "加载失败请稍后再试");
        }
    };

    /**
     * Formats the current time in the default time zone and locale. Callers pass yyyy-MM-dd for
     * day mode or yyyy-MM for month mode.
     */
    private String formatNow(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    /**
     * Uses the same pattern as day mode in formatNow, so a picked day and today's reset produce
     * text in the same form.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Uses the month pattern, which drops the day from the picked date, so only year and month
     * reach tvdate.
     */
    private String formatMonth(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(date);
    }

    /**
     * A new picker is built on every call. On confirm, the chosen date is formatted into tvdate
     * and the account info is requested again.
     */
    private void showDayPicker() {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = formatDate(date);
                tvdate.setText(time);
                requestAccountInfo();
            }
        });
        // The flags map to year, month, day, hour, minute and second, so only the date columns are
        // shown.
        pickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        pickerBuilder.setCancelText("取消");
        pickerBuilder.setSubmitText("确定");
        pickerBuilder.a(true);
        pickerBuilder.setSubmitColor(getResources().getColor(R.color.color_4775f7));
        pickerBuilder.setCancelColor(getResources().getColor(R.color.color_333333));
        // Empty labels leave no unit text beside the picker columns.
        pickerBuilder.setLabel("", "", "", "", "", "");
        TimePickerView timePicker = pickerBuilder.build();
        timePicker.show();
    }

    /**
     * Same flow as showDayPicker, but the picked date is formatted as yyyy-MM.
     */
    private void showMonthPicker() {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = formatMonth(date);
                tvdate.setText(time);
                requestAccountInfo();
            }
        });
        // Only the year and month columns are enabled.
        pickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
        pickerBuilder.setCancelText("取消");
        pickerBuilder.setSubmitText("确定");
        pickerBuilder.a(true);
        pickerBuilder.setSubmitColor(getResources().getColor(R.color.color_4775f7));
        pickerBuilder.setCancelColor(getResources().getColor(R.color.color_333333));
        pickerBuilder.setLabel("", "", "", "", "", "");
        TimePickerView timePicker = pickerBuilder.build();
        timePicker.show();
    }

    /**
     * Reads dateType, tvdate and macType at call time, so macType must already hold the clicked
     * row's code.
     */
    private Bundle buildDetailsBundle() {
        String datetime = tvdate.getText().toString().trim();
        Bundle bundle = new Bundle();
        bundle.putString("datetype", dateType);
        bundle.putString("date", datetime);
        bundle.putString("mactype", macType);
        return bundle;
    }
}
