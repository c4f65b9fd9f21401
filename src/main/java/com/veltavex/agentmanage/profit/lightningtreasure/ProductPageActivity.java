/*
 * Shows one agent's product summary: terminal, merchant and activation counts, income and
 * transaction totals, and the agent's rate policy, all filled from a single POST request. onCreate
 * sets the layout, binds views through ButterKnife, adjusts the status bar, reads a stored
 * preference and the launch extras, and then sends the request. The response callback parses a
 * nested JSON object section by section, writes each value into a bound TextView and keeps the
 * product details URL for the title's right button. onViewClicked sends taps to web pages or other
 * activities; web links carry the agent id and a digest built from SharedPrefs.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.drawcash.KLIntegralStampsActivity;
import com.veltavex.agentmanage.drawcash.MyAssetsActivity;
import com.veltavex.agentmanage.machineallot.KaoLaListActivity;
import com.veltavex.agentmanage.mposarea.ActivateKaoLaActivity;
import com.veltavex.agentmanage.mymachine.KaoLaJJListActivity;
import com.veltavex.agentmanage.mymerchant_new.KaoLaMerchantChartActivity;
import com.veltavex.agentmanage.zhanye.KaoLaShareDownloadLinkActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.Reject;
import com.veltavex.extend.entity.UpgradeReject;
import com.veltavex.tools.nohttp.HttpCallback;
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
 * 产品页面
 */

public class ProductPageActivity extends BaseActivity {

    /**
     * Fields without an access modifier are assigned by ProductPageActivity$$ViewBinder, so they
     * must stay non-private, and they are null again after unbind.
     */
    Toolbar toolbar;

    TextView tv_merchantTodayFail;
    TextView tv_merchantTodaySuccess;
    TextView tv_merchantTodayAll;
    TextView tv_activeNumDay;
    TextView tv_activeNumMonth;
    TextView tv_averageActiveRate;
    TextView tv_inventoryAll;
    TextView tv_inventoryOwn;
    TextView tv_inventorySubordinate;
    TextView tv_activeParam99;
    TextView tv_merchantAll;
    TextView tv_merchantOwn;
    TextView tv_merchantSubordinate;
    TextView tv_shareProfitAmtDay;
    TextView tv_shareProfitAmt;
    TextView tv_activeAllAmt;
    TextView tv_ensureAmt;
    TextView tv_shareProfitAmtMonth;
    TextView tv_transctionAmtDay;
    TextView tv_transctionAmtSK_C;
    TextView tv_transctionAmtSK_D;
    TextView tv_transctionAmtSMJJ;
    TextView tv_transctionAmtD0;
    TextView tv_transctionAmtMonth;
    TextView tv_SMcodeProfitPercent;
    TextView tv_SKcreditProfitPercent;
    TextView tv_SMcodeRate;
    TextView tv_DJKcreditRate;
    TextView tv_name;
    TextView tv_activeParam20BZ;
    TextView tv_activeParam20FREE;
    RelativeLayout rl_gongshi;
    TextView textTitleCenter;
    TextView textTitleRight;
    RelativeLayout rl_bzj;
    /**
     * Stays null until a successful response includes a CPXQ section, so tapping the title's right
     * button before then does nothing.
     */
    private String detailsUrl;
    /**
     * These three values are only passed on to MyAssetsActivity when the income item is tapped;
     * each is null if the launch intent had no extras or lacked that key.
     */
    private Credentials credentials;
    private Reject reject;
    private UpgradeReject upgradeReject;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: setContentView must come before ButterKnife.bind, because the Finder
        // searches the inflated layout. bind must come before fitToolbar, because bind is what
        // sets the toolbar field.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_page);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        initViews();
        // The request is sent last so that every TextView the callback writes has already been
        // bound.
        requestProductPages();
    }

    private void initViews() {
        // Read with the default "-1". Only "0" shows rl_bzj, so an agent with no stored grade gets
        // "-1" and the view is hidden. The cast assumes the preference was stored as a String.
        String agentGrade = (String) SharedPrefs.getPref(this, SharedPrefs.agentGradeKey, "-1");
        if ("0".equals(agentGrade)) {
            rl_bzj.setVisibility(View.VISIBLE);
        } else {
            rl_bzj.setVisibility(View.GONE);
        }
        textTitleCenter.setText("拉卡拉考拉畅付");
        textTitleRight.setText("详情");

        // With no extras all three fields stay null. extras.get returns Object, so a value stored
        // under one of these keys with another type fails at the cast.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            credentials = (Credentials) extras.get("credentials");
            reject = (Reject) extras.get("reject");
            upgradeReject = (UpgradeReject) extras.get("upgradeReject");
        }
    }

    private void requestProductPages() {
        Request<String> _Request = NoHttp.createStringRequest(
                "https://api.example/crmapi_v30/core/funcs/transction/getAgentProductPagesKLCF", RequestMethod.POST);
        // The first argument, 1, comes back as what in onSucceed, which handles no other value.
        // The remaining arguments are interpreted by BaseActivity.request.
        request(1, _Request, responseListener, true, true);
    }

    /**
     * Created as a field initializer, so the callback already exists when onCreate calls
     * requestProductPages.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            // Logs the raw body as formatted JSON before it is parsed.
            Logger.json(result);
            if (what == 1) {
                try {

                    JSONObject jsonObject = new JSONObject(result);
                    // optInt returns 0 when rtState is missing or not numeric, so such a response
                    // takes the success branch below.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    // -1 triggers an automatic login, 0 fills the screen, and any other value
                    // shows the server's rtMsrg as a toast.
                    if (rtState == -1) {
                        new MainActivity().autoLogin(ProductPageActivity.this);
                    } else if (rtState == 0) {
                        // rtData is read as text and parsed again. If it is a nested object,
                        // optString returns its JSON text, which parses back. If it is absent, the
                        // empty string makes new JSONObject throw, and the catch below handles it.
                        String rtData = jsonObject.optString("rtData");
                        JSONObject rtData1 = new JSONObject(rtData);
                        //ZKC 终端库存
                        String ZKC = rtData1.optString("ZKC");
                        // Every section is parsed the same way. If a section is missing, the
                        // JSONException skips all later sections. For example, without JHFZC, the
                        // activation counts, merchant counts, details URL and policy values all
                        // stay unchanged.
                        JSONObject kc = new JSONObject(ZKC);
                        //我的库存
                        String inventoryOwn = kc.optString("inventoryOwn");
                        //库存总数（我的库存+下级总库存）
                        String inventoryAll = kc.optString("inventoryAll");
                        //下级总库存
                        String inventorySubordinate = kc.optString("inventorySubordinate");
                        // Values are shown exactly as sent; a missing key gives an empty string,
                        // so that view goes blank.
                        tv_inventoryAll.setText(inventoryAll);
                        tv_inventoryOwn.setText(inventoryOwn);
                        tv_inventorySubordinate.setText(inventorySubordinate);

                        //JRSR 今日收益
                        String JRSR = rtData1.optString("JRSR");
                        JSONObject jRSR = new JSONObject(JRSR);
                        //累计总分润
                        String shareProfitAmt = jRSR.optString("shareProfitAmt");
                        //累计总保证金收益
                        String ensureAmt = jRSR.optString("ensureAmt");
                        //累计总激活收益
                        String activeAllAmt = jRSR.optString("activeAllAmt");
                        //日分润
                        String shareProfitAmtDay = jRSR.optString("shareProfitAmtDay");
                        //月分润
                        String shareProfitAmtMonth = jRSR.optString("shareProfitAmtMonth");
                        // Money fields get a "¥" prefix. A value "12.50" shows as "¥12.50", and a
                        // missing key shows "¥" alone.
                        tv_shareProfitAmtDay.setText("¥" + shareProfitAmtDay);
                        tv_shareProfitAmt.setText("¥" + shareProfitAmt);
                        tv_ensureAmt.setText("¥" + ensureAmt);
                        tv_activeAllAmt.setText("¥" + activeAllAmt);
                        tv_shareProfitAmtMonth.setText("¥" + shareProfitAmtMonth);

                        //JRJY 全平台交易
                        String JRJY = rtData1.optString("JRJY");
                        JSONObject jRJY = new JSONObject(JRJY);
                        //今日交易额
                        String transctionAmtDay = jRJY.optString("transctionAmtDay");
                        //活动扫码交易总额
                        String transctionAmtSMJJ = jRJY.optString("transctionAmtSMJJ");
                        //本月交易额
                        String transctionAmtMonth = jRJY.optString("transctionAmtMonth");
                        //T0快捷付款总额
                        String transctionAmtSK_C = jRJY.optString("transctionAmtSK_C");
                        //T1快捷付款总额
                        String transctionAmtSK_D = jRJY.optString("transctionAmtSK_D");
                        //D0扫码总流水
                        String transctionAmtD0 = jRJY.optString("transctionAmtD0");
                        tv_transctionAmtDay.setText("¥" + transctionAmtDay);
                        tv_transctionAmtSMJJ.setText("¥" + transctionAmtSMJJ);
                        tv_transctionAmtMonth.setText("¥" + transctionAmtMonth);
                        tv_transctionAmtSK_C.setText("¥" + transctionAmtSK_C);
                        tv_transctionAmtSK_D.setText("¥" + transctionAmtSK_D);
                        tv_transctionAmtD0.setText("¥" + transctionAmtD0);

                        //JHFZC 激活费政策
                        String JHFZC = rtData1.optString("JHFZC");
                        JSONObject jHFZC = new JSONObject(JHFZC);
                        //99元激活费类型
                        String activeParam99 = jHFZC.optString("activeParam99");
                        //20分激活费类型（赠送积分版）
                        String activeParam20JF = jHFZC.optString("activeParam20JF");
                        //20分激活费类型（免费激活版）
                        String activeParam20FREE = jHFZC.optString("activeParam20FREE");
                        //20分激活费类型（保证金版）
                        String activeParam20BZ = jHFZC.optString("activeParam20BZ");
                        tv_activeParam99.setText(activeParam99);
                        tv_activeParam20BZ.setText(activeParam20BZ);
                        tv_activeParam20FREE.setText(activeParam20FREE);
                        // This label is fixed text and does not depend on the response.
                        tv_name.setText("2020免押版&积分版");

                        //JRYXJH 激活
                        String JRYXJH = rtData1.optString("JRYXJH");
                        JSONObject jRYXJH = new JSONObject(JRYXJH);
                        //本月激活数量
                        String activeNumMonth = jRYXJH.optString("activeNumMonth");
                        //今日激活数量
                        String activeNumDay = jRYXJH.optString("activeNumDay");
                        //月均激活率
                        String averageActiveRate = jRYXJH.optString("averageActiveRate");

                        tv_activeNumDay.setText(activeNumDay);
                        tv_activeNumMonth.setText(activeNumMonth);
                        // The rate comes without a unit, so "%" is appended; "37.5" becomes
                        // "37.5%".
                        tv_averageActiveRate.setText(averageActiveRate + "%");

                        //SHZS 商户总数
                        String SHZS = rtData1.optString("SHZS");
                        JSONObject sHZS = new JSONObject(SHZS);
                        //商户总数（名下商户+下级总商户）
                        String merchantAll = sHZS.optString("merchantAll");
                        //下级总商户
                        String merchantSubordinate = sHZS.optString("merchantSubordinate");
                        //名下商户
                        String merchantOwn = sHZS.optString("merchantOwn");
                        tv_merchantAll.setText(merchantAll);
                        tv_merchantOwn.setText(merchantOwn);
                        tv_merchantSubordinate.setText(merchantSubordinate);

                        //CPXQ 产品详情
                        String CPXQ = rtData1.optString("CPXQ");
                        JSONObject cPXQ = new JSONObject(CPXQ);
                        //产品详情地址
                        detailsUrl = cPXQ.optString("prdtDetailsUrl");

                        //WDZC 我的政策
                        String WDZC = rtData1.optString("WDZC");
                        JSONObject wDZC = new JSONObject(WDZC);
                        //扫码费率
                        String SMcodeRate = wDZC.optString("SMcodeRate");
                        //扫描分润
                        String SMcodeProfitPercent = wDZC.optString("SMcodeProfitPercent");
                        //快捷费率
                        String DJKcreditRate = wDZC.optString("DJKcreditRate");
                        //快捷分润
                        String SKcreditProfitPercent = wDZC.optString("SKcreditProfitPercent");
                        // Policy values are shown without any prefix or suffix, unlike the money
                        // and rate fields above.
                        tv_SMcodeRate.setText(SMcodeRate);
                        tv_SMcodeProfitPercent.setText(SMcodeProfitPercent);
                        tv_DJKcreditRate.setText(DJKcreditRate);
                        tv_SKcreditProfitPercent.setText(SKcreditProfitPercent);

                    } else {
                        // A message the server did not send becomes an empty string, so the toast
                        // has no text.
                        ToastUtils.show(ProductPageActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    // Views written before the failing section keep their new values; only the
                    // remaining sections are skipped.
                    e.printStackTrace();
                    ToastUtils.show(ProductPageActivity.this, "数据解析失败");
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * Branches on the clicked view's id. The binder attaches this method to fifteen views, and an
     * id with no case here is ignored.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right://详情
                // Empty and null are treated alike, so the details page opens only after a
                // response has supplied a non-empty prdtDetailsUrl.
                if (detailsUrl == null || detailsUrl.isEmpty()) {
                    break;
                }
                intent = new Intent(ProductPageActivity.this, WebViewActivity.class);
                intent.putExtra("url", detailsUrl);
                intent.putExtra("title", "");
                startActivity(intent);
                break;
            case R.id.rl_gongshi:

                // The page address comes from preferences rather than the response. If nothing is
                // stored, the empty default still goes through openWebPage, which appends its
                // query string to it.
                String policyLeftUrl = (String) SharedPrefs.getPref(ProductPageActivity.this, SharedPrefs.policyLeftUrlKey, "");
                openWebPage(policyLeftUrl);
                break;
            case R.id.ll_zdgl://终端管理
                openWebPage("https://pay-portal.example/activatenew/changeTools/allIndex.html");
                break;
            case R.id.ll_cfyxjf://畅付有信积分
                // This case builds its own URL instead of calling openWebPage because its
                // parameter is spelled agentid and placed before digest.
                String agentId = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();
                String key = SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString();
                byte[] appkey = key.getBytes();
                byte[] agentid1 = agentId.getBytes();
                // The digest is computed by ActivityLauncher.digest from the agent id and the
                // stored app key, both as bytes in the platform default charset, which is UTF-8 on
                // Android.
                String digest = ActivityLauncher.digest(agentid1, appkey);
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "https://pay-portal.example/points/index.html?agentid=" + agentId + "&digest=" + digest + "&devicetype=Android");
                intent.putExtra("title", "");
                startActivity(intent);
                break;
            case R.id.ll_cfjfq://畅付集盖章
                // Passing a null bundle starts the screen with no extras.
                ActivityLauncher.launch(this, null, KLIntegralStampsActivity.class);
                break;
            case R.id.ll_invite://邀请下级
                ActivityLauncher.launch(this, null, KaoLaShareDownloadLinkActivity.class);
                break;
            case R.id.iv_changfu://畅付收益对账
                openWebPage("https://pay-portal.example/activatenew/Qreturn/returnIndex.html");
                break;
            case R.id.ll_zdhb://终端划拨
                intent = new Intent(ProductPageActivity.this, KaoLaListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_zcfp://资产分配
                intent = new Intent();
                // Java switch cases share one scope, so this case reassigns the locals declared in
                // the ll_cfyxjf case; declaring them again here would not compile.
                agentId = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();
                key = SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString();
                appkey = key.getBytes();
                agentid1 = agentId.getBytes();
                digest = ActivityLauncher.digest(agentid1, appkey);
                intent.setClass(this, WebViewActivity.class);
                // The query has its own layout, with an empty agentids and isall=N before digest
                // and agentid, so openWebPage's fixed format cannot be used.
                intent.putExtra("url", "https://pay-portal.example/index.html?agentids=&isall=N&digest=" + digest + "&agentid=" + agentId + "&devicetype=Android");
                intent.putExtra("title", "");
                startActivity(intent);
                break;
            case R.id.ll_my_merchant://名下商户
                ActivityLauncher.launch(this, null, KaoLaMerchantChartActivity.class);
                break;
            case R.id.ll_income://我的收益
                // Forwards the three objects received at launch; any of them may be null, and each
                // is stored under the same key it was read from.
                Bundle bundle = new Bundle();
                bundle.putSerializable("credentials", credentials);
                bundle.putSerializable("reject", reject);
                bundle.putSerializable("upgradeReject", upgradeReject);
                // 跳到资金账户页面
                ActivityLauncher.launch(this, bundle, MyAssetsActivity.class);
                break;
            case R.id.ll_activate://激活记录
                ActivityLauncher.launch(this, null, ActivateKaoLaActivity.class);
                break;
            // Opens the same screen as the ll_activate case.
            case R.id.ll_acticitv://激活
                ActivityLauncher.launch(this, null, ActivateKaoLaActivity.class);
                break;
            case R.id.ll_kucun://我的机具
                ActivityLauncher.launch(ProductPageActivity.this, null, KaoLaJJListActivity.class);
                break;
        }
    }

    /**
     * Appends "?agentId=<id>&digest=<digest>&devicetype=Android" to url, so url must not already
     * contain a query string. For example, "page.html" becomes
     * "page.html?agentId=7&digest=…&devicetype=Android".
     */
    public void openWebPage(String url) {
        String agentid = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();
        String key = SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString();
        byte[] appkey = key.getBytes();
        byte[] agentid1 = agentid.getBytes();
        String digest = ActivityLauncher.digest(agentid1, appkey);
        Intent intent = new Intent(ProductPageActivity.this, WebViewActivity.class);
        intent.putExtra("title", "");
        // The title extra is always empty, and the agent id and digest are appended without URL
        // encoding.
        intent.putExtra("url", url + "?agentId=" + agentid + "&digest=" + digest + "&devicetype=Android");
        startActivity(intent);
    }
}
