/*
 * Shows a product summary and action screen for one device type, chosen by a "mactype" string in
 * the launch extras. onCreate binds the views, then initData sets the title and row visibility for
 * that type. requestProductPages then posts one request, whose reply the shared responseCallback
 * parses into the bound TextViews and the details link. Taps on bound views arrive at
 * onViewClicked, which opens other screens and passes along macType and the objects read from the
 * extras. initData fills macType, credentials, reject and upgradeReject before the request is
 * sent, while detailsUrl is set only once a successful reply has been parsed.
 */
package com.veltavex.product;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.WebViewJinJianNewActivity;
import com.veltavex.agentmanage.attestation.UploadPixWebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.drawcash.MyAssetsActivity;
import com.veltavex.agentmanage.machineallot.MachineListActivity;
import com.veltavex.agentmanage.mymachine.MyMachineActivity;
import com.veltavex.agentmanage.mymerchant_new.MerchantChartActivity;
import com.veltavex.agentmanage.openmacprogress.OpenMacProgressActivity;
import com.veltavex.agentmanage.partnerpolicy.ChoosePolicyTemplateActivity;
import com.veltavex.agentmanage.profit.lightningtreasure.BusinessManagementActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.Reject;
import com.veltavex.extend.entity.UpgradeReject;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.ProductDialog;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拉卡拉超级收款宝、智能POS组合产品页
 */

public class LklSynthesizeProductActivity extends BaseActivity {

    /**
     * These view fields are package-private because the view binder in this package assigns them
     * directly. They are null before bind and again after unbind.
     */
    TextView textTitleCenter;
    TextView textTitleRight;

    Toolbar toolbar;
    TextView tv_merchantTodayFail;
    TextView tv_merchantTodaySuccess;
    TextView tv_merchantTodayAll;
    TextView tv_activeNumDay;                  //日开通激活通道数
    TextView tv_activeNumMonth;               //月开通激活通道数
    TextView tv_averageActiveRate;              //激活率
    TextView tv_merchantAll;
    TextView tv_merchantOwn;
    TextView tv_merchantSubordinate;
    TextView tv_shareProfitAmtDay;
    TextView tv_shareProfitAmt;            //直营分润
    TextView tv_shareProfitAmtMonth;
    TextView tv_transctionAmtDay;
    TextView tv_transctionAmtSK_C;             //个监贷
    TextView tv_transctionAmtSK_D;             //秒到贷
    TextView tv_transctionAmtD0;                //D0产品
    TextView tv_transctionAmtMonth;
    TextView tv_SKSKchargeProfit;               //个监贷费率
    TextView tv_DJKcreditRate;               //信用卡费率
    TextView tv_transctionAmtSMJJ;                //秒到贷金额
    TextView tv_JJKdebitMaxAmt;              //借记卡最高收益金额
    TextView tv_JJKdebitRate;                //借记卡费率
    TextView tv_SKD0creditPerAmt;               //信用卡单笔返现金额
    TextView tv_SMD0CrebitRate;                //秒到贷费率
    TextView tv_SMcreditPerAmt;                  //秒到贷单笔返现
    TextView tv_SKD0drawProfit;             //借记卡单笔收益
    TextView tv_SMSKchargeProfit;               //个监贷费率
    TextView tv_SMD0drawProfit;                //秒到贷单笔收益
    RelativeLayout rl_smjy;
    TextView tv_inventoryAll;
    TextView tv_inventoryOwn;
    TextView tv_inventorySubordinate;               //下级代理商库存数量
    LinearLayout ll_kucun;
    LinearLayout ll_zdhb;
    LinearLayout ll_shrw;
    RelativeLayout rl_SMD0CrebitRate;
    RelativeLayout rl_SMcreditPerAmt;
    RelativeLayout rl_SMSKchargeProfit;
    RelativeLayout rl_SMD0drawProfit;


    /**
     * Set from the "mactype" extra. It stays null when there are no extras or the key is absent,
     * and in that case no initData branch matches.
     */
    private String macType;
    /**
     * credentials, reject and upgradeReject are only carried through from the launch extras to the
     * earnings screen opened by onViewClicked.
     */
    private Credentials credentials;
    private Reject reject;
    private UpgradeReject upgradeReject;
    /**
     * Null until a successful product-page reply is parsed, and then the reply's "prdtDetailsUrl"
     * value. optString gives "" if that key is missing.
     */
    private String detailsUrl;          //产品图文详情链接

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because binding looks the views up in
        // the inflated content. Binding must come before the status-bar and initData calls,
        // because both use the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lkl_synthesizeproduct);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        // initData runs before requestProductPages because the request sends macType as a
        // parameter.
        initData();
        requestProductPages();


    }


    /**
     * 初始化数据
     */
    private void initData() {
        // getExtras can return null. In that case all four fields stay null and only the
        // right-hand title text is set.
        textTitleRight.setText("详情");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            macType = extras.getString("mactype");
            // These casts throw ClassCastException if the extras hold another type under the same
            // key.
            credentials = (Credentials) extras.get("credentials");
            reject = (Reject) extras.get("reject");
            upgradeReject = (UpgradeReject) extras.get("upgradeReject");
        }
        // Comparisons put the constant first, so a null macType matches no branch and leaves the
        // layout as inflated. For example, "8" shows ll_zdhb and ll_kucun and hides ll_shrw,
        // rl_smjy and the four rl_SM rows. "2" hides rl_smjy and the same four rows, while "9",
        // "14" and "11" only set the title.
        if ("8".equals(macType)) {
            textTitleCenter.setText("拉卡拉收款宝");
            ll_zdhb.setVisibility(View.VISIBLE);
            ll_shrw.setVisibility(View.GONE);
            rl_smjy.setVisibility(View.GONE);
            ll_kucun.setVisibility(View.VISIBLE);

            rl_SMD0CrebitRate.setVisibility(View.GONE);
            rl_SMcreditPerAmt.setVisibility(View.GONE);
            rl_SMSKchargeProfit.setVisibility(View.GONE);
            rl_SMD0drawProfit.setVisibility(View.GONE);

        } else if ("9".equals(macType)) {
            textTitleCenter.setText("拉卡拉智能POS");
        } else if ("14".equals(macType)) {
            textTitleCenter.setText("拉卡拉超级收款宝QM90");
        } else if ("2".equals(macType)) {
            textTitleCenter.setText("拉卡拉传统POS");
            rl_smjy.setVisibility(View.GONE);
            rl_SMD0CrebitRate.setVisibility(View.GONE);
            rl_SMcreditPerAmt.setVisibility(View.GONE);
            rl_SMSKchargeProfit.setVisibility(View.GONE);
            rl_SMD0drawProfit.setVisibility(View.GONE);
        } else if ("11".equals(macType)) {
            textTitleCenter.setText("拉卡拉超级收款宝");
        }
    }

    /**
     * 智能面POS组合产品页
     */
    private void requestProductPages() {
        // Posts the single form field "mactype" to the product-page endpoint. The what value 1
        // passed with it sends the reply to the product-page branch of onSucceed and onFailed.
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("https://api.agentservice.example/crmapi_v30/core/funcs/transction/getAgentProductPagesLKL", RequestMethod.POST);
        request.add("mactype", macType);
        request(1, request, responseCallback, true, true);
    }


    /**
     * A single callback serves this screen's requests, told apart by the what code: 1 is the
     * product-page load and 2 is the entry check before opening the merchant registration page.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // The raw body is logged as JSON before any parsing, so malformed replies still appear
            // in the log.
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt returns 0 when "rtState" is missing or not numeric, so such a
                        // reply takes the success branch below.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");

                        // A state of -1 starts an automatic login, 0 fills the page, and any other
                        // value shows the server's rtMsrg as a toast.
                        if (rtState == -1) {

                            new MainActivity().autoLogin(LklSynthesizeProductActivity.this);

                        } else if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");
                            // Each section is read with optString and parsed again as its own
                            // object, which works whether the server nests it as an object or as a
                            // JSON string. A missing section gives "", and new JSONObject("")
                            // throws. That jumps to the catch, and any sections filled before it
                            // stay on screen.
                            JSONObject rtData1 = new JSONObject(rtData);

                            //当日数据
                            String jrshrw = rtData1.optString("JRSHRW");
                            JSONObject shrw = new JSONObject(jrshrw);
                            String merchantTodayFail = shrw.optString("merchantTodayFail");
                            String merchantTodayAll = shrw.optString("merchantTodayAll");
                            String merchantTodaySuccess = shrw.optString("merchantTodaySuccess");
                            tv_merchantTodayAll.setText(merchantTodayAll);
                            tv_merchantTodayFail.setText(merchantTodayFail);
                            tv_merchantTodaySuccess.setText(merchantTodaySuccess);


                            //当日数据
                            String JRSR = rtData1.optString("JRSR");
                            JSONObject jRSR = new JSONObject(JRSR);
                            String shareProfitAmt = jRSR.optString("shareProfitAmt");
                            String ensureAmt = jRSR.optString("ensureAmt");         //预保证金
                            String activeAllAmt = jRSR.optString("activeAllAmt");    //直营业绩
                            String shareProfitAmtDay = jRSR.optString("shareProfitAmtDay");
                            String shareProfitAmtMonth = jRSR.optString("shareProfitAmtMonth");

                            // Money values get a "¥" prefix on the raw string, so "12.50" shows as
                            // "¥12.50", and a missing field shows as "¥" alone.
                            tv_shareProfitAmtDay.setText("¥"+shareProfitAmtDay);
                            tv_shareProfitAmt.setText("¥" + shareProfitAmt);
                            tv_shareProfitAmtMonth.setText("¥"+shareProfitAmtMonth);


                            //当日数据
                            String JRJY = rtData1.optString("JRJY");
                            JSONObject jRJY = new JSONObject(JRJY);
                            String transctionAmtDay = jRJY.optString("transctionAmtDay");
                            String transctionAmtSMJJ = jRJY.optString("transctionAmtSMJJ");
                            String transctionAmtMonth = jRJY.optString("transctionAmtMonth");

                            String transctionAmtSK_C = jRJY.optString("transctionAmtSK_C");
                            String transctionAmtSK_D = jRJY.optString("transctionAmtSK_D");
                            String transctionAmtD0 = jRJY.optString("transctionAmtD0");
                            tv_transctionAmtDay.setText("¥"+transctionAmtDay);
                            tv_transctionAmtMonth.setText("¥"+transctionAmtMonth);
                            tv_transctionAmtSK_C.setText("¥"+transctionAmtSK_C);
                            tv_transctionAmtSK_D.setText("¥"+transctionAmtSK_D);
                            tv_transctionAmtD0.setText("¥"+transctionAmtD0);
                            tv_transctionAmtSMJJ.setText("¥" + transctionAmtSMJJ);


                            String ZKC = rtData1.optString("ZKC");
                            JSONObject kc = new JSONObject(ZKC);
                            String inventoryOwn = kc.optString("inventoryOwn");
                            String inventoryAll = kc.optString("inventoryAll");
                            String inventorySubordinate = kc.optString("inventorySubordinate");

                            tv_inventoryAll.setText(inventoryAll);
                            tv_inventoryOwn.setText(inventoryOwn);
                            tv_inventorySubordinate.setText(inventorySubordinate);

                            String JRYXJH = rtData1.optString("JRYXJH");
                            JSONObject jRYXJH = new JSONObject(JRYXJH);
                            String activeNumMonth = jRYXJH.optString("activeNumMonth");
                            String activeNumDay = jRYXJH.optString("activeNumDay");
                            String averageActiveRate = jRYXJH.optString("averageActiveRate");

                            tv_activeNumDay.setText(activeNumDay);
                            tv_activeNumMonth.setText(activeNumMonth);
                            // The rate gets a "%" suffix, so "35" shows as "35%".
                            tv_averageActiveRate.setText(averageActiveRate+"%");


                            String SHZS = rtData1.optString("SHZS");
                            JSONObject sHZS = new JSONObject(SHZS);
                            String merchantAll = sHZS.optString("merchantAll");
                            String merchantSubordinate = sHZS.optString("merchantSubordinate");
                            String merchantOwn = sHZS.optString("merchantOwn");

                            tv_merchantAll.setText(merchantAll);
                            tv_merchantOwn.setText(merchantOwn);
                            tv_merchantSubordinate.setText(merchantSubordinate);


                            String CPXQ = rtData1.optString("CPXQ");
                            JSONObject cPXQ = new JSONObject(CPXQ);
                            // Stored for the details button rather than shown.
                            detailsUrl = cPXQ.optString("prdtDetailsUrl");


                            String WDZC = rtData1.optString("WDZC");
                            JSONObject wDZC = new JSONObject(WDZC);
                            String JJKdebitRate = wDZC.optString("JJKdebitRate");        //借记卡费率(借记卡刷卡实时结算T0)
                            String SMSKchargeProfit = wDZC.optString("SMSKchargeProfit");      //个监贷费率(秒到贷)

                            String DJKcrebitRate = wDZC.optString("DJKcrebitRate");      //信用卡费率
                            String SKD0creditPerAmt = wDZC.optString("SKD0creditPerAmt");      //信用卡单笔返现金额(秒到贷)

                            String SMD0drawProfit = wDZC.optString("SMD0drawProfit");        //秒到贷单笔收益(秒到贷)
                            String JJKdebitMaxAmt = wDZC.optString("JJKdebitMaxAmt");     //借记卡最高收益金额(借记卡)

                            String SKD0drawProfit = wDZC.optString("SKD0drawProfit");          //借记卡单笔收益(秒到贷)
                            String SMcreditPerAmt = wDZC.optString("SMcreditPerAmt");         //秒到贷单笔返现(秒到贷)

                            String SMD0CrebitRate = wDZC.optString("SMD0CrebitRate");          //秒到贷费率(秒到贷)
                            String SKSKchargeProfit = wDZC.optString("SKSKchargeProfit");      //个监贷费率(秒到贷)


                            // The values from this section are shown exactly as received, with no
                            // currency or percent mark added.
                            tv_JJKdebitRate.setText(JJKdebitRate);
                            tv_SMSKchargeProfit.setText(SMSKchargeProfit);
                            tv_DJKcreditRate.setText(DJKcrebitRate);
                            tv_SKD0creditPerAmt.setText(SKD0creditPerAmt);
                            tv_SMD0drawProfit.setText(SMD0drawProfit);
                            tv_JJKdebitMaxAmt.setText(JJKdebitMaxAmt);
                            tv_SKD0drawProfit.setText(SKD0drawProfit);
                            tv_SMcreditPerAmt.setText(SMcreditPerAmt);
                            tv_SMD0CrebitRate.setText(SMD0CrebitRate);
                            tv_SKSKchargeProfit.setText(SKSKchargeProfit);


                        } else {
                            // Any other state shows the server message. The views keep whatever
                            // text they had before.
                            ToastUtils.show(LklSynthesizeProductActivity.this, rtMsrg);
                        }

                    } catch (JSONException e) {
                        // On a parse failure, the user sees a generic toast, and fields already
                        // set before the failure keep their new values.
                        e.printStackTrace();
                        ToastUtils.show(LklSynthesizeProductActivity.this, "数据解析失败，请稍后重试");
                    }
                    break;
                // Entry check: only a success reply whose noEntry is "1" blocks the registration
                // page with a toast. An error state, a parse failure and, in onFailed, a request
                // failure all still open the page.
                case 2:
                    try {
                        JSONObject jo = new JSONObject(result);
                        int rtState = jo.optInt("rtState");
                        String rtMsrg = jo.optString("rtMsrg");
                        if (rtState == -1) {
                            new MainActivity().autoLogin(LklSynthesizeProductActivity.this);
                        } else if (rtState == 0) {
                            String rtData = jo.optString("rtData");
                            JSONObject object = new JSONObject(rtData);
                            String noentry = object.optString("noEntry");    //1:进件功能已关闭   不为1:入网
                            // optString never returns null, so this equals is safe. A missing
                            // noEntry reads as "", not "1", and the page opens.
                            if (noentry.equals("1")) {
                                ToastUtils.show(LklSynthesizeProductActivity.this, "进件功能已关闭，如有疑问，请联系上级代理商");
                            } else {
                                openRegisterPage();
                            }
                        } else {
                            ToastUtils.show(LklSynthesizeProductActivity.this, rtMsrg);
                            openRegisterPage();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        openRegisterPage();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed product-page load only shows a toast. A failure with any other what code
            // goes on to the registration page.
            if (what == 1) {
                ToastUtils.show(LklSynthesizeProductActivity.this, "数据加载失败");
            } else {
                openRegisterPage();
            }
        }
    };


    private void openRegisterPage() {
        // agentId falls back to "" and the app key to a fixed default when nothing is stored in
        // preferences.
        String agentId = SharedPrefs.getPref(LklSynthesizeProductActivity.this, SharedPrefs.agentIdKey, "").toString();
        String key = SharedPrefs.getPref(LklSynthesizeProductActivity.this, SharedPrefs.appKeyKey, "123").toString();
        // Signs the agent id with the stored key, and the digest travels in the URL next to the
        // agent id it covers.
        String digest = ActivityLauncher.digest(agentId.getBytes(), key.getBytes());
        String deviceCode = ActivityLauncher.getDeviceCode(LklSynthesizeProductActivity.this);
        Intent intent = new Intent(LklSynthesizeProductActivity.this, WebViewJinJianNewActivity.class);
        intent.putExtra("title", "拉卡拉进件");
        // Builds the registration URL from agentid, digest, deviceCode and mactype appended in
        // that order. A null macType is appended as the text "null".
        intent.putExtra("url", "https://merchant.partnerportal.example/webmerchant/core/funcs/crma/merchant/regMerchant?agentid=" + agentId + "&digest=" + digest + "&deviceCode=" + deviceCode + "&mactype=" + macType);
        startActivity(intent);
    }


    /**
     * One handler for every clickable view the binder wires, dispatched by view id. An id with no
     * case does nothing.
     */
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:           //详情
                intent = new Intent(this, WebViewActivity.class);
                // Passes detailsUrl as it stands: null before a successful load, or "" if the
                // reply lacked the link.
                intent.putExtra("url", detailsUrl);
                intent.putExtra("title", "");
                startActivity(intent);
                break;

            case R.id.ll_income://收益
                // Forwards the three objects taken from the launch extras. Any of them may be null
                // if that extra was absent.
                bundle = new Bundle();
                bundle.putSerializable("credentials", credentials);
                bundle.putSerializable("reject", reject);
                bundle.putSerializable("upgradeReject", upgradeReject);
                ActivityLauncher.launch(LklSynthesizeProductActivity.this, bundle, MyAssetsActivity.class);
                break;

            case R.id.ll_shgl://商户管理
                bundle = new Bundle();
                bundle.putString("mactype", macType);
                ActivityLauncher.launch(LklSynthesizeProductActivity.this, bundle, BusinessManagementActivity.class);
                break;


            case R.id.ll_zcfp://政策分配
                // For "11", "9" and "14", a dialog offers two choices that open the policy
                // template screen with POLICY_RECEIPT or WECHAT_PAY. Every other type goes
                // straight to POLICY_RECEIPT.
                if ("11".equals(macType) || "9".equals(macType) || "14".equals(macType)) {
                    ProductDialog productDialog = new ProductDialog(LklSynthesizeProductActivity.this, () -> {
                        openPolicyTemplate("POLICY_RECEIPT");
                    }, () -> {
                        openPolicyTemplate("WECHAT_PAY");
                    });
                    productDialog.showDialog();
                } else {
                    openPolicyTemplate("POLICY_RECEIPT");
                }
                break;


            case R.id.ll_rate_set:       //费率设定
                openWebView("https://rates.partnerportal.example/setRate/setRate.html");
                break;

            case R.id.ll_my_merchant:      //我的商户
                intent = new Intent(this, MerchantChartActivity.class);
                intent.putExtra("cateFlag", macType);
                startActivity(intent);
                break;
            case R.id.ll_kucun:       //库存
                // Acts only for type "8", where initData makes this row visible. The sticky
                // EventBus post stays delivered to subscribers that register later, so the
                // launched screen can still receive it.
                if ("8".equals(macType)) {
                    org.greenrobot.eventbus.EventBus.getDefault().postSticky("8");
                    bundle = new Bundle();
                    bundle.putString("mactype", "8");
                    ActivityLauncher.launch(LklSynthesizeProductActivity.this, bundle, MyMachineActivity.class);
                }
                break;
            case R.id.ll_zdhb:          //终端货包
                // Always passes "8", whatever macType is, and this row is made visible only for
                // type "8".
                intent = new Intent(this, MachineListActivity.class);
                intent.putExtra("mactype", "8");
                startActivity(intent);
                break;
            case R.id.ll_jr_shrw:       //开通明细页
                bundle = new Bundle();
                bundle.putString("mactype", macType);
                ActivityLauncher.launch(LklSynthesizeProductActivity.this, bundle, OpenMacProgressActivity.class);
                break;
            case R.id.ll_shrw://商户进件
                // Request code 1 is the one onRequestPermissionsResult filters on. If the
                // permission check fails, a snackbar offers a link to the app's system settings
                // instead.
                if (PermissionUtils.checkPermission(this, Manifest.permission.READ_PHONE_STATE, 1)) {
                    openRegisterPage();
                } else {
                    showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                }
                break;
        }
    }

    /**
     * Both policy choices end here. Only the cardAppType value differs, and macType travels under
     * the key "macType" with a capital T.
     */
    private void openPolicyTemplate(String cardAppType) {
        Intent intent = new Intent();
        intent.putExtra("macType", macType);
        intent.putExtra("cardAppType", cardAppType);
        intent.setClass(LklSynthesizeProductActivity.this, ChoosePolicyTemplateActivity.class);
        startActivity(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. Results for other codes reach just the base class.
        if (requestCode == 1) {
            PermissionUtils.handlePermissionResult(this, Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
        }
    }

    private void showPermissionSnackbar(int res) {
        // The snackbar is anchored to the window content view so it works without a specific
        // layout parent.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        snackbar.setAction(me.iwf.photopicker.R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system app-details page for this package, where the user can grant the
                // permission by hand.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });


        snackbar.show();
    }

    /**
     * 打开web页面
     */
    public void openWebView(String url) {
        // Appends agentId and macType with "?", so the base URL must not already carry a query.
        // For example, base "…/setRate.html" with agent "A1" and type "8" becomes
        // "…/setRate.html?agentId=A1&macType=8".
        String agentid = SharedPrefs.getPref(LklSynthesizeProductActivity.this, SharedPrefs.agentIdKey, "").toString();
        Intent intent = new Intent(LklSynthesizeProductActivity.this, UploadPixWebViewActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", url + "?agentId=" + agentid + "&macType=" + macType);
        startActivity(intent);
    }

}
