/*
 * Shows a dashboard for one device type, mactype "10": on creation it connects the views, sets the
 * titles, reads optional Credentials, Reject and UpgradeReject extras, and posts one request whose
 * JSON reply fills the text views. The reply is split into named sections; each section is parsed
 * on its own, and a missing section leaves its views blank instead of failing. Taps go through
 * onViewClicked, which opens related screens with the same device type or forwards the stored
 * extras. The details tap uses detailsUrl, which only a successful reply sets, and the register
 * tap first needs the phone-state permission.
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
import com.veltavex.agentmanage.mymerchant_new.MerchantChartActivity;
import com.veltavex.agentmanage.openmacprogress.OpenMacProgressActivity;
import com.veltavex.agentmanage.partnerpolicy.ChoosePolicyTemplateActivity;
import com.veltavex.agentmanage.profit.lightningtreasure.BusinessManagementActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.Reject;
import com.veltavex.extend.entity.UpgradeReject;
import com.veltavex.tools.nohttp.HttpCallback;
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

public class SqBhProductActivity extends BaseActivity {

    /**
     * Package-private, not private, so SqBhProductActivity$$ViewBinder can assign them directly;
     * they are null until binding and again after unbinding.
     */
    TextView textTitleCenter;
    TextView textTitleRight;
    Toolbar toolbar;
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
    TextView tv_shareProfitAmt;
    TextView tv_shareProfitAmtMonth;
    TextView tv_transctionAmtDay;
    TextView tv_transctionAmtSK_C;
    TextView tv_transctionAmtSK_D;
    TextView tv_transctionAmtD0;
    TextView tv_transctionAmtMonth;
    TextView tv_transctionAmtSMJJ;
    TextView tv_SMD0CrebitRate;
    TextView tv_SMcreditPerAmt;
    TextView tv_SMSKchargeProfit;
    TextView tv_SMD0drawProfit;
    TextView tv_inventoryAll;
    TextView tv_inventoryOwn;
    TextView tv_inventorySubordinate;

    /**
     * These three stay null when the screen is opened without extras and are passed on unchanged
     * to MyAssetsActivity.
     */
    private Credentials credentials;
    private Reject reject;
    private UpgradeReject upgradeReject;
    /**
     * Null until a successful reply; a details tap before then puts a null "url" extra, and a
     * reply without the key gives an empty string.
     */
    private String detailsUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqbhproduct);
        // Must follow setContentView, because the views have to exist before their ids can be
        // looked up.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        // Uses the toolbar field, so it depends on the binding done just above.
        StatusBarUtils.fitToolbar(this,toolbar);
        initViews();
        // Started last, so the reply always finds bound views and the extras already read.
        loadProductPages();
    }
    private void initViews(){
        textTitleRight.setText("详情");
        textTitleCenter.setText("拉卡拉收钱宝盒");
        // getExtras returns null when the intent carries no extras; the fields then keep their
        // null defaults.
        Bundle bundle = getIntent().getExtras();
        if(null != bundle){
            // Each cast throws ClassCastException if a caller put a different type under the same
            // key.
            credentials = (Credentials) bundle.get("credentials");
            reject = (Reject) bundle.get("reject");
            upgradeReject = (UpgradeReject) bundle.get("upgradeReject");
        }
    }

    private void loadProductPages(){
        // The reply arrives through requestCallback; nothing is shown until then.
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/transction/getAgentProductPagesLKL", RequestMethod.POST);
        request.add("mactype", "10");
        // The 1 is the request code that onSucceed checks before parsing.
        request(1, request, requestCallback, true, true);
    }
    /**
     * Single entry point for every bound click; the view id chooses the action, and an id with no
     * case is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ll_shgl:
                Bundle bundle1 = new Bundle();
                bundle1.putString("mactype", "10");
                ActivityLauncher.launch(this, bundle1, BusinessManagementActivity.class);
                break;
            case R.id.ll_zcfp:
                Intent intent = new Intent();
                intent.setClass(SqBhProductActivity.this, ChoosePolicyTemplateActivity.class);
                intent.putExtra("macType", "10");
                intent.putExtra("cardAppType", "WECHAT_PAY");
                startActivity(intent);
                break;
            case R.id.ll_shrw:
                // Registration opens only when PermissionUtils reports the phone-state permission;
                // otherwise a snackbar offers the app settings. Code 1 is the one
                // onRequestPermissionsResult handles.
                if (PermissionUtils.checkPermission(SqBhProductActivity.this, Manifest.permission.READ_PHONE_STATE, 1)) {
                    openRegisterPage();
                } else {
                    showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                }
                break;
            case R.id.ll_rate_set:
                openWebPageWithAgentId("https://rate.example/setRate/setRate.html");
                break;
            case R.id.ll_my_merchant:
                Intent intent1 = new Intent(SqBhProductActivity.this, MerchantChartActivity.class);
                intent1.putExtra("cateFlag", "10");
                startActivity(intent1);
                break;
            case R.id.ll_income:
                // The three extras are forwarded even if null, so MyAssetsActivity receives
                // whatever this screen received.
                Bundle bundle = new Bundle();
                bundle.putSerializable("credentials",credentials);
                bundle.putSerializable("reject",reject);
                bundle.putSerializable("upgradeReject",upgradeReject);

                ActivityLauncher.launch(SqBhProductActivity.this, bundle, MyAssetsActivity.class);
                break;
            case R.id.ll_jr_shrw:
                Bundle bundle2 = new Bundle();
                bundle2.putString("mactype", "10");
                ActivityLauncher.launch(SqBhProductActivity.this, bundle2, OpenMacProgressActivity.class);
                break;
            case R.id.text_title_right:
                // Opens detailsUrl as it stands at tap time, so its value depends on whether the
                // reply has arrived.
                Intent intent3 = new Intent(SqBhProductActivity.this, WebViewActivity.class);
                intent3.putExtra("url", detailsUrl);
                intent3.putExtra("title", "");
                SqBhProductActivity.this.startActivity(intent3);
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1, the phone-state request made from the register tap, is passed on; other
        // codes are left to the superclass.
        if (requestCode == 1) {
            PermissionUtils.handlePermissionResult(SqBhProductActivity.this, Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
        }
    }
    private void showPermissionSnackbar(int res) {
        // Attached to the root content view, so it shows no matter which part of the screen is
        // visible.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        snackbar.setAction(me.iwf.photopicker.R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package URI opens this app's own settings page, where the user can grant the
                // refused permission by hand.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }
    /**
     * Handles the reply of loadProductPages; it runs later, after onCreate has returned.
     */
    private HttpCallback<String> requestCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int i, Response<String> response) {
            // The raw body is logged before the request code is checked.
            String result = response.get();
            Logger.json(result);
            if (i == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt returns 0 when "rtState" is missing, so such a reply takes the
                    // success branch. Any state other than -1 or 0 shows rtMsrg in a toast.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        new MainActivity().autoLogin(SqBhProductActivity.this);
                    } else if (rtState == 0) {
                        // A missing rtData yields "", which the JSONObject constructor rejects, so
                        // the catch below skips every view update.
                        String rtData = jsonObject.optString("rtData");
                        JSONObject rtData1 = new JSONObject(rtData);

                        //今日入网
                        String JRSHRW = rtData1.optString("JRSHRW");
                        // A missing section comes back as "", which is replaced by "{}" so that
                        // parsing does not throw. optString then returns "" for each key, and the
                        // views show blanks.
                        JSONObject jsonObject1 = new JSONObject(JRSHRW.isEmpty() ? "{}" : JRSHRW);
                        String merchantTodayFail = jsonObject1.optString("merchantTodayFail");
                        String merchantTodayAll = jsonObject1.optString("merchantTodayAll");
                        String merchantTodaySuccess = jsonObject1.optString("merchantTodaySuccess");
                        tv_merchantTodayAll.setText(merchantTodayAll);
                        tv_merchantTodayFail.setText(merchantTodayFail);
                        tv_merchantTodaySuccess.setText(merchantTodaySuccess);
                        //今日收入
                        String JRSR = rtData1.optString("JRSR");
                        JSONObject jsonObject2 = new JSONObject(JRSR.isEmpty() ? "{}" : JRSR);
                        String shareProfitAmt = jsonObject2.optString("shareProfitAmt");
                        String ensureAmt = jsonObject2.optString("ensureAmt");
                        String activeAllAmt = jsonObject2.optString("activeAllAmt");
                        String shareProfitAmtDay = jsonObject2.optString("shareProfitAmtDay");
                        String shareProfitAmtMonth = jsonObject2.optString("shareProfitAmtMonth");
                        // Money values are prefixed as received, e.g. "12.50" becomes "¥12.50"; a
                        // missing value shows a lone "¥".
                        tv_shareProfitAmtDay.setText("¥"+shareProfitAmtDay);
                        tv_shareProfitAmt.setText("¥"+shareProfitAmt);
                        tv_shareProfitAmtMonth.setText("¥"+shareProfitAmtMonth);
                        //今日交易
                        String JRJY = rtData1.optString("JRJY");
                        JSONObject jsonObject3 = new JSONObject(JRJY.isEmpty() ? "{}" : JRJY);
                        String transctionAmtDay = jsonObject3.optString("transctionAmtDay");
                        String transctionAmtSMJJ = jsonObject3.optString("transctionAmtSMJJ");
                        String transctionAmtMonth = jsonObject3.optString("transctionAmtMonth");
                        String transctionAmtSK_C = jsonObject3.optString("transctionAmtSK_C");
                        String transctionAmtSK_D = jsonObject3.optString("transctionAmtSK_D");
                        String transctionAmtD0 = jsonObject3.optString("transctionAmtD0");
                        tv_transctionAmtDay.setText("¥"+transctionAmtDay);
                        tv_transctionAmtMonth.setText("¥"+transctionAmtMonth);
                        tv_transctionAmtSK_C.setText("¥"+transctionAmtSK_C);
                        tv_transctionAmtSK_D.setText("¥"+transctionAmtSK_D);
                        tv_transctionAmtD0.setText("¥"+transctionAmtD0);
                        tv_transctionAmtSMJJ.setText("¥"+transctionAmtSMJJ);
                        //库存
                        String ZKC = rtData1.optString("ZKC");
                        JSONObject jsonObject4 = new JSONObject(ZKC.isEmpty() ? "{}" : ZKC);
                        String inventoryOwn = jsonObject4.optString("inventoryOwn");
                        String inventoryAll = jsonObject4.optString("inventoryAll");
                        String inventorySubordinate = jsonObject4.optString("inventorySubordinate");
                        tv_inventoryAll.setText(inventoryAll);
                        tv_inventoryOwn.setText(inventoryOwn);
                        tv_inventorySubordinate.setText(inventorySubordinate);
                        //月/日交易激活
                        String JRYXJH = rtData1.optString("JRYXJH");
                        JSONObject jsonObject5 = new JSONObject(JRYXJH.isEmpty() ? "{}" : JRYXJH);
                        String activeNumMonth = jsonObject5.optString("activeNumMonth");
                        String activeNumDay = jsonObject5.optString("activeNumDay");
                        String averageActiveRate = jsonObject5.optString("averageActiveRate");
                        tv_activeNumDay.setText(activeNumDay);
                        tv_activeNumMonth.setText(activeNumMonth);
                        // A rate of "3.2" is shown as "3.2%"; a missing one shows a lone "%".
                        tv_averageActiveRate.setText(averageActiveRate + "%");
                        //商户总数
                        String SHZS = rtData1.optString("SHZS");
                        JSONObject jsonObject6 = new JSONObject(SHZS.isEmpty() ? "{}" : SHZS);
                        String merchantAll = jsonObject6.optString("merchantAll");
                        String merchantSubordinate = jsonObject6.optString("merchantSubordinate");
                        String merchantOwn = jsonObject6.optString("merchantOwn");
                        tv_merchantAll.setText(merchantAll);
                        tv_merchantOwn.setText(merchantOwn);
                        tv_merchantSubordinate.setText(merchantSubordinate);
                        //商品详情
                        String CPXQ = rtData1.optString("CPXQ");
                        JSONObject jsonObject7 = new JSONObject(CPXQ.isEmpty() ? "{}" : CPXQ);
                        // Stored instead of shown; the details tap reads it later.
                        detailsUrl = jsonObject7.optString("prdtDetailsUrl");
                        //我的资产
                        String WDZC = rtData1.optString("WDZC");
                        JSONObject jsonObject8 = new JSONObject(WDZC.isEmpty() ? "{}" : WDZC);
                        String SMSKchargeProfit = jsonObject8.optString("SMSKchargeProfit");
                        String SMD0drawProfit = jsonObject8.optString("SMD0drawProfit");
                        String SMcreditPerAmt = jsonObject8.optString("SMcreditPerAmt");
                        String SMD0CrebitRate = jsonObject8.optString("SMD0CrebitRate");
                        tv_SMSKchargeProfit.setText(SMSKchargeProfit);
                        tv_SMD0drawProfit.setText(SMD0drawProfit);
                        tv_SMcreditPerAmt.setText(SMcreditPerAmt);
                        tv_SMD0CrebitRate.setText(SMD0CrebitRate);
                    } else {
                        ToastUtils.show(SqBhProductActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int i, Response<String> response) {

        }
    };
    /**
     * Builds the registration page address from the stored agent id, a digest of that id keyed by
     * the stored app key, and this device's code, all passed as query parameters with the device
     * type.
     */
    private void openRegisterPage() {
        // With no stored agent id the value is "", and the page is still opened with an empty
        // agentid parameter.
        String agentid = SharedPrefs.getPref(SqBhProductActivity.this, SharedPrefs.agentIdKey, "").toString();
        String digest = ActivityLauncher.digest(agentid.getBytes(), SharedPrefs.getPref(SqBhProductActivity.this, SharedPrefs.appKeyKey, "123").toString().getBytes());
        String deviceCode = ActivityLauncher.getDeviceCode(this);
        Intent intent = new Intent(this, WebViewJinJianNewActivity.class);
        intent.putExtra("title", "拉卡拉进件");
        intent.putExtra("url", "https://merchant.example/webmerchant/core/funcs/crma/merchant/regMerchant?agentid=" + agentid + "&digest=" + digest + "&deviceCode=" + deviceCode+"&mactype=10");
        startActivity(intent);
    }
    //打开 网页
    public void openWebPageWithAgentId(String url) {
        // The url must not already have a query string, because the parameters are appended after
        // a literal "?".
        String agentid = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();
        Intent intent = new Intent(this, UploadPixWebViewActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("url", url + "?agentId=" + agentid + "&macType=10");
        startActivity(intent);
    }
}
