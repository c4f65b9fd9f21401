/*
 * Shows a product summary screen. On creation it binds views, reads the agent id and a key from
 * shared preferences and derives a digest from them. It also takes a product type and three
 * serializable records from the intent, then posts one request for the page data. The response
 * callback re-parses eight nested JSON sections of rtData and writes their values straight into
 * the bound TextViews, keeping one details link for later. onViewClicked sends each tap, by view
 * id, to finish or to another screen.
 */
package com.veltavex.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.drawcash.MyAssetsActivity;
import com.veltavex.agentmanage.machineallot.lightningtreasure.LTMachineListActivity;
import com.veltavex.agentmanage.mposarea.lightningtreasure.LTActivationActivity;
import com.veltavex.agentmanage.mymachine.lightningtreasure.LightningTreMacActivity;
import com.veltavex.agentmanage.mymerchant_new.MerchantChartActivity;
import com.veltavex.agentmanage.partnerpolicy.HfChoosePolicyTemplateActivity;
import com.veltavex.agentmanage.zhanye.LightningTreShareActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 汇付产品详情页面
 */
public class HFProductActivity extends BaseActivity {
    /**
     * Assigned by the generated binder through package access and set back to null by its unbind,
     * so they must not become private. They hold views only between binding and unbinding.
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
    TextView tv_kjzf;
    TextView tv_inventoryAll;
    TextView tv_inventoryOwn;
    TextView tv_inventorySubordinate;

    TextView tv_PTdebitRate;
    TextView tv_PTdebitMaxAmt;
    TextView tv_PTcrebitRate;
    TextView tv_VIPdebitRate;
    TextView tv_VIPdebitMaxAmt;
    TextView tv_VIPcrebitRate;

    TextView tv_ZFBD0Rate;
    TextView tv_WXD0Rate;
    TextView tv_KJZFcrebitRate;
    TextView tv_KJZFD0Rate;
    TextView tv_JYchargeProfit;
    TextView tv_D0drawProfit;

    /**
     * Sent as the request's mactype parameter. It stays null when the intent carries no extras.
     */
    private String mactype;
    /**
     * These three records are not shown on this page. They are only handed on, unchanged, to the
     * asset screen when the income entry is tapped.
     */
    private Credentials credentials;
    private Reject reject;
    private UpgradeReject upgradeReject;
    /**
     * Computed once in readIntentData and reused when building the share link.
     */
    private String agentId;
    private String digest;
    /**
     * Stays null until a successful response has been parsed. It is passed as is to the web view
     * when the title's right text is tapped.
     */
    private String detailsUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hf_product);
        // Binding must follow setContentView and precede any field use below, since the view
        // fields are null until it runs.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        // Uses the bound toolbar, so this call has to come after the bind call.
        StatusBarUtils.fitToolbar(this, toolbar);

        // The order matters: readIntentData sets mactype, which requestProductPage then sends.
        readIntentData();
        requestProductPage();

    }

    private void readIntentData() {
        textTitleRight.setText("详情");
        // With nothing stored, the empty default makes agentId an empty string rather than null.
        agentId = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();
        String key = SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString();
        // This digest is sent together with agentId in the share link opened from onViewClicked.
        digest = ActivityLauncher.digest(agentId.getBytes(), key.getBytes());

        Bundle intentData = getIntent().getExtras();
        // Without extras, all four fields keep null. A value of another type under one of these
        // keys makes the cast throw ClassCastException.
        if (intentData != null) {
            mactype = intentData.getString("mactype");
            credentials = (Credentials) intentData.get("credentials");
            reject = (Reject) intentData.get("reject");
            upgradeReject = (UpgradeReject) intentData.get("upgradeReject");
        }
        textTitleCenter.setText("汇付闪电宝");
    }

    private void requestProductPage() {
        Request<String> request = NoHttp.createStringRequest("https://api.agent-service.example/crmapi_v30/core/funcs/transction/getAgentProductPagesLKL", RequestMethod.POST);
        request.add("mactype", mactype);
        // The code 1 tags this request so that the shared callback knows which response it is
        // handling.
        request(1, request, responseListener, true, true);
    }

    /**
     * The shared callback for this screen's requests. Only responses tagged 1 are parsed.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject object = new JSONObject(result);
                    // optInt returns 0 when rtState is missing, so a body without that key takes
                    // the success branch.
                    int rtState = object.optInt("rtState");
                    String rtMsrg = object.optString("rtMsrg");
                    if (rtState == -1) {//跳转首页，重新登录
                        new MainActivity().autoLogin(HFProductActivity.this);
                    } else if (rtState == 0) {
                        // optString turns a nested object back into its JSON text, which is why
                        // each section is parsed again. A missing section yields an empty string,
                        // and new JSONObject then throws JSONException. That ends parsing and
                        // shows the failure toast, leaving the views already filled as they are.
                        String rtData = object.optString("rtData");

                        JSONObject rtData1 = new JSONObject(rtData);

                        String JRSHRW = rtData1.optString("JRSHRW");
                        JSONObject jrshrw = new JSONObject(JRSHRW);
                        String merchantTodayFail = jrshrw.optString("merchantTodayFail");
                        String merchantTodayAll = jrshrw.optString("merchantTodayAll");
                        String merchantTodaySuccess = jrshrw.optString("merchantTodaySuccess");

                        tv_merchantTodayAll.setText(merchantTodayAll);
                        tv_merchantTodayFail.setText(merchantTodayFail);
                        tv_merchantTodaySuccess.setText(merchantTodaySuccess);

                        String JRSR = rtData1.optString("JRSR");
                        JSONObject jRSR = new JSONObject(JRSR);
                        String shareProfitAmt = jRSR.optString("shareProfitAmt");//累计收益
                        String ensureAmt = jRSR.optString("ensureAmt");//保底额
                        String activeAllAmt = jRSR.optString("activeAllAmt");//累计激活奖励
                        String shareProfitAmtDay = jRSR.optString("shareProfitAmtDay");//今日收入
                        String shareProfitAmtMonth = jRSR.optString("shareProfitAmtMonth");//本月收入
                        // Money values get a ¥ prefix. A key missing from its section yields an
                        // empty string, so that view shows only "¥".
                        tv_shareProfitAmtDay.setText("¥" + shareProfitAmtDay);
                        tv_shareProfitAmt.setText("¥" + shareProfitAmt);
                        tv_shareProfitAmtMonth.setText("¥" + shareProfitAmtMonth);
                        tv_activeAllAmt.setText("¥" + activeAllAmt);
                        tv_ensureAmt.setText("¥" + ensureAmt);

                        String JRJY = rtData1.optString("JRJY");
                        JSONObject jRJY = new JSONObject(JRJY);
                        String transctionAmtDay = jRJY.optString("transctionAmtDay");//今日交易总额
                        String transctionAmtSMJJ = jRJY.optString("transctionAmtSMJJ");//扫码交易
                        String transctionAmtMonth = jRJY.optString("transctionAmtMonth");//本月交易额
                        String transctionAmtSK_C = jRJY.optString("transctionAmtSK_C");//贷记卡
                        String transctionAmtSK_D = jRJY.optString("transctionAmtSK_D");//借记卡
                        String transctionAmtD0 = jRJY.optString("transctionAmtD0");//D0提现
                        String transctionAmtKJZF = jRJY.optString("transctionAmtKJZF");//快捷支付
                        tv_transctionAmtDay.setText("¥" + transctionAmtDay);
                        tv_transctionAmtMonth.setText("¥" + transctionAmtMonth);
                        tv_transctionAmtSK_C.setText("¥" + transctionAmtSK_C);
                        tv_transctionAmtSK_D.setText("¥" + transctionAmtSK_D);
                        tv_transctionAmtD0.setText("¥" + transctionAmtD0);
                        tv_transctionAmtSMJJ.setText("¥" + transctionAmtSMJJ);
                        // The value read under transctionAmtKJZF goes to tv_kjzf, whose name
                        // differs from the key.
                        tv_kjzf.setText("¥" + transctionAmtKJZF);

                        String ZKC = rtData1.optString("ZKC");
                        JSONObject kc = new JSONObject(ZKC);
                        String inventoryOwn = kc.optString("inventoryOwn");//我的库存
                        String inventoryAll = kc.optString("inventoryAll");//总库存
                        String inventorySubordinate = kc.optString("inventorySubordinate");//下级库存
                        tv_inventoryAll.setText(inventoryAll);
                        tv_inventoryOwn.setText(inventoryOwn);
                        tv_inventorySubordinate.setText(inventorySubordinate);

                        String JRYXJH = rtData1.optString("JRYXJH");
                        JSONObject jRYXJH = new JSONObject(JRYXJH);
                        String activeNumMonth = jRYXJH.optString("activeNumMonth");//当月激活数
                        String activeNumDay = jRYXJH.optString("activeNumDay");//当日激活数
                        String averageActiveRate = jRYXJH.optString("averageActiveRate");//平均激活率
                        tv_activeNumDay.setText(activeNumDay);
                        tv_activeNumMonth.setText(activeNumMonth);
                        // A percent sign is appended, so an averageActiveRate of "12.5" displays
                        // as "12.5%".
                        tv_averageActiveRate.setText(averageActiveRate + "%");

                        String SHZS = rtData1.optString("SHZS");
                        JSONObject sHZS = new JSONObject(SHZS);
                        String merchantAll = sHZS.optString("merchantAll");//旗下商户数
                        String merchantSubordinate = sHZS.optString("merchantSubordinate");//下级团队商户
                        String merchantOwn = sHZS.optString("merchantOwn");//自己商户
                        tv_merchantAll.setText(merchantAll);
                        tv_merchantOwn.setText(merchantOwn);
                        tv_merchantSubordinate.setText(merchantSubordinate);

                        String CPXQ = rtData1.optString("CPXQ");
                        JSONObject cPXQ = new JSONObject(CPXQ);
                        // Only stored here. It is read when the details text in the title bar is
                        // tapped.
                        detailsUrl = cPXQ.optString("prdtDetailsUrl");

                        String WDZC = rtData1.optString("WDZC");
                        JSONObject wDZC = new JSONObject(WDZC);
                        String PTdebitRate = wDZC.optString("PTdebitRate");
                        String PTdebitMaxAmt = wDZC.optString("PTdebitMaxAmt");
                        String PTcrebitRate = wDZC.optString("PTcrebitRate");

                        String VIPdebitRate = wDZC.optString("VIPdebitRate");
                        String VIPdebitMaxAmt = wDZC.optString("VIPdebitMaxAmt");
                        String VIPcrebitRate = wDZC.optString("VIPcrebitRate");

                        String ZFBD0Rate = wDZC.optString("ZFBD0Rate");
                        String WXD0Rate = wDZC.optString("WXD0Rate");
                        String KJZFcrebitRate = wDZC.optString("KJZFcrebitRate");
                        String KJZFD0Rate = wDZC.optString("KJZFD0Rate");
                        String JYchargeProfit = wDZC.optString("JYchargeProfit");
                        String D0drawProfit = wDZC.optString("D0drawProfit");

                        // Rate and profit values are shown exactly as received, with no prefix or
                        // unit.
                        tv_PTdebitRate.setText(PTdebitRate);
                        tv_PTdebitMaxAmt.setText(PTdebitMaxAmt);
                        tv_PTcrebitRate.setText(PTcrebitRate);

                        tv_VIPdebitRate.setText(VIPdebitRate);
                        tv_VIPdebitMaxAmt.setText(VIPdebitMaxAmt);
                        tv_VIPcrebitRate.setText(VIPcrebitRate);

                        tv_ZFBD0Rate.setText(ZFBD0Rate);
                        tv_WXD0Rate.setText(WXD0Rate);
                        tv_KJZFcrebitRate.setText(KJZFcrebitRate);
                        tv_KJZFD0Rate.setText(KJZFD0Rate);
                        tv_JYchargeProfit.setText(JYchargeProfit);
                        tv_D0drawProfit.setText(D0drawProfit);


                    } else {
                        // Any other rtState shows the server's rtMsrg text as a toast.
                        ToastUtils.show(HFProductActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure only shows a toast. Views set before the failing section
                    // keep their new text.
                    ToastUtils.show(HFProductActivity.this, "数据解析失败，请稍后重试");
                }
            }
        }

        @Override public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * The single click handler for every view the binder wires up. Each case starts one screen and
     * passes the extras that screen reads; ids without a case do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ll_zcfp://政策分配
                //分配政策模板
                Intent intent = new Intent();
                intent.setClass(HFProductActivity.this, HfChoosePolicyTemplateActivity.class);
                intent.putExtra("cateFlag", "SDB");
                startActivity(intent);
                break;
            case R.id.ll_shrw://商户任务
                Intent intent1 = new Intent(HFProductActivity.this, LightningTreShareActivity.class);
                intent1.putExtra("title", "闪电宝");
                // The link carries the agentId and digest computed in readIntentData.
                intent1.putExtra("url", "https://wx.agent-portal.example/webpage/funcs/hfma/product/blitzsharepage?agentid=" + agentId + "&digest=" + digest);
                startActivity(intent1);

                break;
            case R.id.ll_acticitv://会员激活
                Intent actIntentData = new Intent(HFProductActivity.this, LTActivationActivity.class);
                actIntentData.putExtra("title", "闪电宝会员激活");
                // This link reads agentId from preferences again instead of the field, and it
                // carries no digest.
                actIntentData.putExtra("url", "https://wx.agent-portal.example/webpage/funcs/hfts/merchantdetail/summarylist?agentid=" + SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString());
                startActivity(actIntentData);
                break;
            case R.id.ll_zdhb://终端划拨
                Intent machinelistintent = new Intent(HFProductActivity.this, LTMachineListActivity.class);
                machinelistintent.putExtra("cateFlag", "SDB");
                startActivity(machinelistintent);
                break;
            case R.id.ll_my_merchant://我的商户
                Intent intent2 = new Intent(HFProductActivity.this, MerchantChartActivity.class);
                intent2.putExtra("cateFlag", "SDB");
                startActivity(intent2);
                break;
            case R.id.ll_income://我的收入
                Bundle data = new Bundle();
                // The three records read from the intent are forwarded unchanged; any of them may
                // be null.
                data.putSerializable("credentials", credentials);
                data.putSerializable("reject", reject);
                data.putSerializable("upgradeReject", upgradeReject);
                ActivityLauncher.launch(this, data, MyAssetsActivity.class);
                break;
            case R.id.ll_kucun://我的库存
                // A sticky event stays with EventBus, so the stock screen can receive it when it
                // registers, even though it starts after the post.
                EventBus.getDefault().postSticky("SDB");
                Bundle stockData = new Bundle();
                stockData.putString("cateFlag", "SDB");
                ActivityLauncher.launch(this, stockData, LightningTreMacActivity.class);
                break;
            case R.id.ll_rate_set://奖励设置
                // No extras are passed to this screen.
                ActivityLauncher.launch(this, null, AwardingPolicyActivity.class);
                break;
            case R.id.text_title_right:
                Intent detailIntentData = new Intent(HFProductActivity.this, WebViewActivity.class);
                detailIntentData.putExtra("url", detailsUrl);
                // An empty title is passed along with the details link stored from the response.
                detailIntentData.putExtra("title", "");
                startActivity(detailIntentData);
                break;
        }
    }

}
