/*
 * Shows a product dashboard for an agent. The product type arrives as the "mactype" intent extra,
 * initView adapts titles, banners and visible rows for the two handled values "15" and "16", and
 * requestProductPages posts that type to the server. The response listener parses nested JSON
 * sections into the bound TextViews and keeps the product-details URL for the title-right button.
 * onViewClicked, reached from every bound click listener, routes taps to other screens or web
 * pages, mostly choosing the destination by macType and passing the agent id plus a digest built
 * from SharedPrefs values. macType must be read by initView before the request is sent, which the
 * order of calls in onCreate ensures.
 */
package com.veltavex.product;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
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
import com.veltavex.agentmanage.machineallot.TraditionPosXseListActivity;
import com.veltavex.agentmanage.mposarea.DqPosActivateActivity;
import com.veltavex.agentmanage.mposarea.TraPosFvActivateActivity;
import com.veltavex.agentmanage.mymachine.DqPosKcActivity;
import com.veltavex.agentmanage.mymachine.TraditionalPosFVActivity;
import com.veltavex.agentmanage.mymerchant_new.MerchantChartActivity;
import com.veltavex.agentmanage.openmacprogress.OpenMacProgressActivity;
import com.veltavex.agentmanage.partnerpolicy.ChoosePolicyTemplateActivity;
import com.veltavex.agentmanage.profit.lightningtreasure.BusinessManagementActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.Reject;
import com.veltavex.extend.entity.UpgradeReject;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are package-visible rather than private so the binder in the same package can
 * assign them directly; they stay null until ButterKnife.bind runs and are nulled again by the
 * binder's unbinder.
 */
public class CtPosAndDqPOsProductActivity extends BaseActivity {
    TextView textTitleCenter;
    TextView textTitleRight;
    Toolbar toolbar;
    RelativeLayout rl_activate;
    RelativeLayout rl_ensureAmt;
    TextView tv_merchantTodayFail;
    TextView tv_merchantTodaySuccess;
    TextView tv_merchantTodayAll;
    TextView tv_activeNumDay;
    TextView tv_activeNumMonth;
    TextView tv_averageActiveRate;
    TextView tv_merchantAll;
    TextView tv_merchantOwn;
    TextView tv_merchantSubordinate;
    TextView tv_shareProfitAmtDay;
    TextView tv_activeAllAmt;
    TextView tv_ensureAmt;
    TextView tv_shareProfitAmt;
    TextView tv_shareProfitAmtMonth;
    TextView tv_transctionAmtDay;
    TextView tv_transctionAmtSK_C;
    TextView tv_transctionAmtSK_D;
    TextView tv_transctionAmtD0;
    TextView tv_transctionAmtMonth;
    TextView tv_transctionAmtSMJJ;
    TextView tv_inventoryAll;
    TextView tv_inventoryOwn;
    TextView tv_inventorySubordinate;

    TextView tv_SMcodeProfitPercent;
    TextView tv_SKcreditProfitPercent;
    TextView tv_SMcodeRate;
    TextView tv_DJKcreditRate;
    TextView tv_activeParam;
    TextView text_activeParam;
    TextView tv_activeParam1;
    TextView text_activeParam1;
    ImageView iv_dq;
    ImageView iv_dqpos_60;

    TextView tv_today_jhtext;
    TextView tv_month_jhtext;
    TextView tv_rate_jhtext;

    /**
     * Null until a response with rtState 0 is parsed; a tap on the title-right button before that
     * passes a null url to WebViewActivity.
     */
    private String productDetailsUrl;
    /**
     * Copied from the "mactype" extra and stays null when the intent has no extras; then no
     * macType branch runs in initView, in the response handler or in onViewClicked.
     */
    private String macType;
    /**
     * This field and the next two are taken from the incoming extras and handed unchanged to
     * MyAssetsActivity when the wallet row is tapped.
     */
    private Credentials credentials;
    private Reject reject;
    private UpgradeReject upgradeReject;


    @Override
        protected void onCreate (Bundle savedInstanceState){
            // Order matters: setContentView must precede ButterKnife.bind, whose required lookups
            // fail on an empty view tree, and initView must fill macType before
            // requestProductPages sends it.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_ctposanddqpos_product);
            ButterKnife.bind(this);
            StatusBarUtils.setStatusBarMode(this, false);
            StatusBarUtils.fitToolbar(this, toolbar);
            initView();
            requestProductPages();
        }

        /**
         * Reads the extras and adapts the screen to macType; for any value other than "15" or "16"
         * the views keep their inflated state.
         */
        private void initView () {
            textTitleRight.setText("详情");
            // Defaults to "-1" when unset, which no check below matches; only "0" makes the
            // ensureAmt row visible, and only under macType "16".
            String agentGrade = (String) SharedPrefs.getPref(CtPosAndDqPOsProductActivity.this, SharedPrefs.agentGradeKey, "-1");
            Bundle b = getIntent().getExtras();
            if (b != null) {
                //获取上个页面穿过来的macType参数
                macType = b.getString("mactype");
                // A missing key gives null here, and that null is forwarded as-is to the wallet
                // screen.
                credentials = (Credentials) b.get("credentials");
                reject = (Reject) b.get("reject");
                upgradeReject = (UpgradeReject) b.get("upgradeReject");
            }
            // For "15": hide the second banner and both the activate and ensureAmt rows, and
            // relabel the activation counters as effective activations.
            if ("15".equals(macType)) {
                iv_dqpos_60.setVisibility(View.GONE);
                tv_today_jhtext.setText("今日有效激活(台）");
                tv_month_jhtext.setText("本月累计有效激活");
                tv_rate_jhtext.setText("总有效激活率");
                textTitleCenter.setText("拉卡拉传统POS活动版");
                iv_dq.setBackgroundResource(R.mipmap.zym_prohd_ban_ctposhdb);
                rl_activate.setVisibility(View.GONE);
                rl_ensureAmt.setVisibility(View.GONE);
            } else if ("16".equals(macType)) {
                iv_dqpos_60.setVisibility(View.VISIBLE);
                new ImageLoader2(this).loadImage("http://static.payapp.example/app/app_tuku/home/home_img_0.png", iv_dqpos_60);
                tv_today_jhtext.setText("今日激活(台）");
                tv_month_jhtext.setText("本月累计激活");
                tv_rate_jhtext.setText("总激活率");
                textTitleCenter.setText("拉卡拉电签扫码POS");
                iv_dq.setBackgroundResource(R.mipmap.zym_prohd_ban_dqpos);
                if ("0".equals(agentGrade)) {
                    rl_ensureAmt.setVisibility(View.VISIBLE);
                } else {
                    rl_ensureAmt.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Posts only the mactype parameter; the request code 1 identifies this call in the shared
         * listener, which ignores every other code.
         */
        private void requestProductPages () {
            Request<String> request = NoHttp.createStringRequest("https://api.agentcrm.example/crmapi_v30/core/funcs/transction/getAgentProductPagesLKL", RequestMethod.POST);
            request.add("mactype", macType);
            request(1, request, responseListener, true, true);
        }

        /**
         * 请求服务器回调
         */
        private HttpCallback<String> responseListener = new HttpCallback<String>() {
            // Interprets rtState: -1 starts auto-login, 0 fills the dashboard, any other value
            // shows rtMsrg in a toast. Each section of rtData is read with optString and parsed
            // again with new JSONObject, so a section that is absent (optString gives "") or is
            // not an object throws JSONException, jumps to the catch, and leaves every later
            // section unrendered.
            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                Logger.d(result);
                if (what == 1) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(result);
                        // optInt gives 0 for a missing or non-numeric rtState, so a body without
                        // that key takes the success branch; with no rtData either, parsing ""
                        // then throws and the failure toast appears.
                        int rtState = object.optInt("rtState");
                        String rtMsrg = object.optString("rtMsrg");
                        if (rtState == -1) {
                            MainActivity mainActivity = new MainActivity();
                            mainActivity.autoLogin(CtPosAndDqPOsProductActivity.this);
                        } else if (rtState == 0) {
                            String rtData = object.optString("rtData");
                            JSONObject rtDataObject = new JSONObject(rtData);
                            String JRSHRW = rtDataObject.optString("JRSHRW");
                            JSONObject JRSHRWObject = new JSONObject(JRSHRW);

                            String merchantTodayFail = JRSHRWObject.optString("merchantTodayFail");
                            String merchantTodayAll = JRSHRWObject.optString("merchantTodayAll");
                            String merchantTodaySuccess = JRSHRWObject.optString("merchantTodaySuccess");
                            tv_merchantTodayAll.setText(merchantTodayAll);
                            tv_merchantTodayFail.setText(merchantTodayFail);
                            tv_merchantTodaySuccess.setText(merchantTodaySuccess);

                            String JRSR = rtDataObject.optString("JRSR");
                            JSONObject JRSRObject = new JSONObject(JRSR);

                            String shareProfitAmt = JRSRObject.optString("shareProfitAmt");  //累计收益
                            String ensureAmt = JRSRObject.optString("ensureAmt");  //保证金额度
                            String activeAllAmt = JRSRObject.optString("activeAllAmt");  //激活累计收益

                            String shareProfitAmtDay = JRSRObject.optString("shareProfitAmtDay");  //今日分润
                            String shareProfitAmtMonth = JRSRObject.optString("shareProfitAmtMonth");  //本月分润
                            // Money values get a "¥" prefix while counts do not; a missing key
                            // shows just "¥", because optString returns an empty string.
                            tv_shareProfitAmtDay.setText("¥" + shareProfitAmtDay);
                            tv_shareProfitAmt.setText("¥" + shareProfitAmt);
                            tv_shareProfitAmtMonth.setText("¥" + shareProfitAmtMonth);
                            tv_activeAllAmt.setText("¥" + activeAllAmt);
                            tv_ensureAmt.setText("¥" + ensureAmt);

                            String JRJY = rtDataObject.optString("JRJY");
                            JSONObject JRJYObject = new JSONObject(JRJY);

                            String transctionAmtDay = JRJYObject.optString("transctionAmtDay");
                            String transctionAmtSMJJ = JRJYObject.optString("transctionAmtSMJJ");
                            String transctionAmtMonth = JRJYObject.optString("transctionAmtMonth");
                            String transctionAmtSK_C = JRJYObject.optString("transctionAmtSK_C");
                            String transctionAmtSK_D = JRJYObject.optString("transctionAmtSK_D");
                            String transctionAmtD0 = JRJYObject.optString("transctionAmtD0");
                            tv_transctionAmtDay.setText("¥" + transctionAmtDay);
                            tv_transctionAmtMonth.setText("¥" + transctionAmtMonth);
                            tv_transctionAmtSK_C.setText("¥" + transctionAmtSK_C);
                            tv_transctionAmtSK_D.setText("¥" + transctionAmtSK_D);
                            tv_transctionAmtD0.setText("¥" + transctionAmtD0);
                            tv_transctionAmtSMJJ.setText("¥" + transctionAmtSMJJ);

                            String ZKC = rtDataObject.optString("ZKC");
                            JSONObject ZKCObject = new JSONObject(ZKC);

                            String inventoryOwn = ZKCObject.optString("inventoryOwn");  //自己库存
                            String inventoryAll = ZKCObject.optString("inventoryAll");  //总库存
                            String inventorySubordinate = ZKCObject.optString("inventorySubordinate");  //下级库存
                            tv_inventoryAll.setText(inventoryAll);
                            tv_inventoryOwn.setText(inventoryOwn);
                            tv_inventorySubordinate.setText(inventorySubordinate);


                            String JRYXJH = rtDataObject.optString("JRYXJH");
                            JSONObject JRYXJHObject = new JSONObject(JRYXJH);

                            String activeNumMonth = JRYXJHObject.optString("activeNumMonth");  //本月激活数
                            String activeNumDay = JRYXJHObject.optString("activeNumDay");  //今日激活数
                            String averageActiveRate = JRYXJHObject.optString("averageActiveRate");  //激活率
                            tv_activeNumDay.setText(activeNumDay);
                            tv_activeNumMonth.setText(activeNumMonth);
                            // The rate gets a "%" suffix; for example an averageActiveRate of
                            // "85.5" is shown as 85.5%.
                            tv_averageActiveRate.setText(averageActiveRate + "%");

                            String SHZS = rtDataObject.optString("SHZS");
                            JSONObject SHZSObject = new JSONObject(SHZS);

                            String merchantAll = SHZSObject.optString("merchantAll");  //累计商户
                            String merchantSubordinate = SHZSObject.optString("merchantSubordinate");  //团队商户
                            String merchantOwn = SHZSObject.optString("merchantOwn");  //自有商户
                            tv_merchantAll.setText(merchantAll);
                            tv_merchantOwn.setText(merchantOwn);
                            tv_merchantSubordinate.setText(merchantSubordinate);


                            String CPXQ = rtDataObject.optString("CPXQ");
                            JSONObject CPXQObject = new JSONObject(CPXQ);
                            // Stored rather than displayed; the title-right tap opens it.
                            productDetailsUrl = CPXQObject.optString("prdtDetailsUrl");  //产品详情url

                            String JHFZC = rtDataObject.optString("JHFZC");
                            JSONObject JHFZCObject = new JSONObject(JHFZC);
                            String activeParam0 = JHFZCObject.optString("activeParam0");  //非押版
                            String activeParam100 = JHFZCObject.optString("activeParam100");  //押金版
                            String activeParam219 = JHFZCObject.optString("activeParam219");
                            String activeParam319 = JHFZCObject.optString("activeParam319");
                            // All four values are parsed, but macType picks which pair fills the
                            // two label/value rows: "15" shows activeParam219 and activeParam319,
                            // "16" shows activeParam0 and activeParam100.
                            if ("15".equals(macType)) {
                                text_activeParam.setText("199冻结版");
                                text_activeParam1.setText("299冻结版");
                                tv_activeParam.setText(activeParam219);
                                tv_activeParam1.setText(activeParam319);
                            } else if ("16".equals(macType)) {
                                text_activeParam.setText("非押版");
                                text_activeParam1.setText("押金版");
                                tv_activeParam.setText(activeParam0);
                                tv_activeParam1.setText(activeParam100);
                            }
                            //我的资产信息展示
                            String WDZC = rtDataObject.optString("WDZC");
                            JSONObject WDZCObject = new JSONObject(WDZC);
                            String SMD0CrebitRate = WDZCObject.optString("SMD0CrebitRate");
                            String SMSKchargeProfit = WDZCObject.optString("SMSKchargeProfit");
                            String DJKcrebitRate = WDZCObject.optString("DJKcrebitRate");  //贷记卡费率 %
                            String SKSKchargeProfit = WDZCObject.optString("SKSKchargeProfit");
                            // These four values are shown exactly as received, with no unit prefix
                            // or suffix.
                            tv_SMcodeRate.setText(SMD0CrebitRate);
                            tv_SMcodeProfitPercent.setText(SMSKchargeProfit);
                            tv_DJKcreditRate.setText(DJKcrebitRate);  //贷记卡费率 %
                            tv_SKcreditProfitPercent.setText(SKSKchargeProfit);

                        } else {
                            ToastUtils.show(CtPosAndDqPOsProductActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        // Views set before the failing section keep their new values, later ones
                        // keep their old text, and a retry message is shown.
                        e.printStackTrace();
                        ToastUtils.show(CtPosAndDqPOsProductActivity.this, "数据解析失败，请稍后重试");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        };

        /**
         * Single entry point for every click listener set by the binder; the switch on the view id
         * picks the destination. Branches keyed on macType do nothing when it is neither "15" nor
         * "16", and ids not listed are ignored.
         */
        public void onViewClicked (View view){
            switch (view.getId()) {
                //返回按键
                case R.id.image_title_back:
                    finish();
                    break;

                case R.id.iv_dq:
                    if ("15".equals(macType)) {
                        openUrlWithAgentParams("http://promo.payapp.example/reward/index.html");
                    } else if ("16".equals(macType)) {
                        openUrlWithAgentParams("http://promo.payapp.example/signPos/index.html");
                    }
                    break;
                case R.id.iv_dqpos_60:
                    // The URL is read from SharedPrefs at tap time; the banner opens it only when
                    // non-empty, so an absent key turns the tap into a no-op.
                    String EventsPictureZero = (String) SharedPrefs.getPref(CtPosAndDqPOsProductActivity.this, SharedPrefs.eventsPictureZeroKey, "");
                    if (EventsPictureZero != null && EventsPictureZero.length() > 0) {
                        openUrlWithAgentParams(EventsPictureZero);
                    }
                    break;
                //公示按键
                case R.id.rl_gongshi:
                    if ("15".equals(macType)) {
                        openWebView("http://static.payapp.example/app/banner_gonggao/poszhtj.html");
                    } else if ("16".equals(macType)) {
                        openWebView("http://static.payapp.example/app/banner_gonggao/2019-12-6dqposzcjd.html");
                    }
                    break;
                //商户管理按键
                case R.id.ll_shgl:
                    Bundle shghBundle = new Bundle();
                    shghBundle.putString("mactype", macType);
                    ActivityLauncher.launch(CtPosAndDqPOsProductActivity.this, shghBundle, BusinessManagementActivity.class);
                    break;
                //政策分配
                case R.id.ll_zcfp:
                    // This screen receives the extra key "macType", while other destinations get
                    // "mactype" or "cateFlag"; each key must match what its receiving screen
                    // reads.
                    Intent intentzlfp = new Intent();
                    intentzlfp.setClass(CtPosAndDqPOsProductActivity.this, ChoosePolicyTemplateActivity.class);
                    intentzlfp.putExtra("macType", macType);
                    intentzlfp.putExtra("cardAppType", "POLICY_RECEIPT"); //政策分配
                    startActivity(intentzlfp);
                    break;
                //商户入网
                case R.id.ll_shrw:
                    // The request code 1 passed here is the one onRequestPermissionsResult filters
                    // on; without READ_PHONE_STATE a snackbar pointing to the app's settings is
                    // shown instead of the merchant form.
                    if (PermissionUtils.checkPermission(CtPosAndDqPOsProductActivity.this, android.Manifest.permission.READ_PHONE_STATE, 1)) {
                        openMerchantRegister();
                    } else {
                        showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                    }
                    break;
                //调整费率
                case R.id.ll_rate_set:
                    openUrlWithAgentParams("https://promo.payapp.example/setRate/setRate.html");
                    break;
                //我的钱包
                case R.id.ll_income:
                    // Forwards the three objects taken from this screen's own extras; any of them
                    // may be null if it was absent there.
                    Bundle walletBundle = new Bundle();
                    walletBundle.putSerializable("credentials", credentials);
                    walletBundle.putSerializable("reject", reject);
                    walletBundle.putSerializable("upgradeReject", upgradeReject);
                    ActivityLauncher.launch(CtPosAndDqPOsProductActivity.this, walletBundle, MyAssetsActivity.class);
                    break;
                //活动补贴
                case R.id.ll_acticitv:
                    if ("15".equals(macType)) {
                        ActivityLauncher.launch(CtPosAndDqPOsProductActivity.this, null, TraPosFvActivateActivity.class);
                    } else if ("16".equals(macType)) {
                        ActivityLauncher.launch(CtPosAndDqPOsProductActivity.this, null, DqPosActivateActivity.class);
                    }
                    break;
                //终端划拨
                case R.id.ll_zdhb:
                    if ("15".equals(macType)) {
                        ActivityLauncher.launch(CtPosAndDqPOsProductActivity.this, null, TraditionPosXseListActivity.class);
                    } else if ("16".equals(macType)) {
                        // The extra is the literal "16" rather than macType; inside this branch
                        // the two are equal.
                        Intent intentzdhb = new Intent(CtPosAndDqPOsProductActivity.this, MachineListActivity.class);
                        intentzdhb.putExtra("mactype", "16");
                        startActivity(intentzdhb);
                    }
                    break;
                //我的库存
                case R.id.ll_kucun:
                    if ("15".equals(macType)) {
                        ActivityLauncher.launch(CtPosAndDqPOsProductActivity.this, null, TraditionalPosFVActivity.class);
                    } else if ("16".equals(macType)) {
                        ActivityLauncher.launch(CtPosAndDqPOsProductActivity.this, null, DqPosKcActivity.class);
                    }
                    break;
                //我的商户
                case R.id.ll_my_merchant:
                    // The product type is passed under the key "cateFlag" for this screen.
                    Intent intentmys = new Intent(CtPosAndDqPOsProductActivity.this, MerchantChartActivity.class);
                    intentmys.putExtra("cateFlag", macType);
                    startActivity(intentmys);
                    break;
                //今日入网
                case R.id.ll_jr_shrw:
                    Bundle addMachineBundle = new Bundle();
                    addMachineBundle.putString("mactype", macType);
                    ActivityLauncher.launch(this, addMachineBundle, OpenMacProgressActivity.class);
                    break;
                //今日激活
                case R.id.ll_jr_activate:
                    if ("15".equals(macType)) {
                        ActivityLauncher.launch(CtPosAndDqPOsProductActivity.this, null, TraPosFvActivateActivity.class);
                    } else if ("16".equals(macType)) {
                        ActivityLauncher.launch(CtPosAndDqPOsProductActivity.this, null, DqPosActivateActivity.class);

                    }
                    break;
                //产品详情
                case R.id.text_title_right:
                    // Opens the URL saved from the CPXQ section of the last successful response,
                    // with an empty title.
                    Intent intent = new Intent(CtPosAndDqPOsProductActivity.this,
                            WebViewActivity.class);
                    intent.putExtra("url", productDetailsUrl);
                    intent.putExtra("title", "");
                    startActivity(intent);
                    break;
            }
        }

        /**
         * 打开里面带的连接
         *
         * @param url
         */
        private void openWebView (String url){
            // Opens a fixed page with an empty title and no agent parameters, unlike
            // openUrlWithAgentParams.
            Intent Intentact = new Intent(CtPosAndDqPOsProductActivity.this, WebViewActivity.class);
            Intentact.putExtra("title", "");
            Intentact.putExtra("url", url);
            startActivity(Intentact);
        }

        @Override
        public void onRequestPermissionsResult ( int requestCode, String[] permissions,
        int[] grantResults){
            // Only code 1, the one used in the ll_shrw branch, is passed on to PermissionUtils;
            // other codes reach only the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode == 1) {
                PermissionUtils.handlePermissionResult(CtPosAndDqPOsProductActivity.this, android.Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
            }
        }

        /**
         * 显示设置 snackbar
         */
        private void showPermissionSnackbar (int res){
            //主动弹出设置权限的提示
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res, 0);
            // The action opens this app's system details page through a package: URI, where the
            // user can grant the permission by hand; its label is a string resource from another
            // library's R class.
            snackbar.setAction(me.iwf.photopicker.R.string.btn_setting, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
            });
            snackbar.show();
        }

        /**
         * 商户入网
         */
        private void openMerchantRegister () {
            // Builds the registration URL from the stored agent id, a digest computed by
            // ActivityLauncher.digest over the agent id and key bytes, the device code and
            // macType, each appended as-is; getBytes uses the platform default charset.
            String agentid = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();  //代理商id
            String key = SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString();   //设置的秘钥
            String digest = ActivityLauncher.digest(agentid.getBytes(), key.getBytes());
            String deviceCode = ActivityLauncher.getDeviceCode(this);   //硬件码
            Intent intent = new Intent(CtPosAndDqPOsProductActivity.this, WebViewJinJianNewActivity.class);
            intent.putExtra("title", "拉卡拉进件");
            // Parameters are joined after a "?", so the base address must carry no query string of
            // its own.
            intent.putExtra("url", "https://merchant.payapp.example/webmerchant/core/funcs/crma/merchant/regMerchant?"
                    + "agentid=" + agentid + "&digest=" + digest + "&deviceCode=" + deviceCode + "&mactype=" + macType);
            startActivity(intent);
        }

        /**
         * 页面要传入到营销页面的参数
         */
        public void openUrlWithAgentParams (String url){
            // Reads the agent id and key at each call, so a change in SharedPrefs is picked up on
            // the next tap.
            String agentid = SharedPrefs.getPref(CtPosAndDqPOsProductActivity.this, SharedPrefs.agentIdKey, "").toString();  //代理商id
            String key = SharedPrefs.getPref(CtPosAndDqPOsProductActivity.this, SharedPrefs.appKeyKey, "123").toString();   //设置的秘钥
            String digest = ActivityLauncher.digest(agentid.getBytes(), key.getBytes());
            Intent intent = new Intent(CtPosAndDqPOsProductActivity.this, UploadPixWebViewActivity.class);
            intent.putExtra("title", "");
            // Parameters are joined with "?", so the url passed in must not already have a query
            // string. For example, page.html with agent id A1 and macType "16" becomes
            // page.html?agentId=A1&macType=16&digest=…&devicetype=Android.
            intent.putExtra("url", url + "?agentId=" + agentid + "&macType=" + macType + "&digest=" + digest + "&devicetype=" + "Android");
            startActivity(intent);
        }
    }
