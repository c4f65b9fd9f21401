/*
 * Shows one product's dashboard: on creation it binds views, styles the status bar and title,
 * reads optional extras, then posts a single request whose JSON reply fills the merchant,
 * inventory, income, transaction, activation and rate text views and stores a details page
 * address. responseCallback acts only on request code 1 and branches on rtState: -1 starts an
 * automatic login, 0 fills the views, any other value shows rtMsrg as a toast. onViewClicked
 * routes each tappable view either to finish or to another screen, passing along the entry extras
 * or the stored details address.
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
import com.veltavex.agentmanage.machineallot.MachineListActivity;
import com.veltavex.agentmanage.mymachine.MyMachineActivity;
import com.veltavex.agentmanage.mymerchant_new.MposSaleMerchantChartActivity;
import com.veltavex.agentmanage.openmacprogress.OpenMacProgressActivity;
import com.veltavex.agentmanage.partnerpolicy.ChoosePolicyTemplateActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.Reject;
import com.veltavex.extend.entity.UpgradeReject;
import com.veltavex.tools.nohttp.HttpCallback;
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
 * 收款宝(19年活动)产品页面
 */
public class Skb19ProductActivity extends BaseActivity {
    /**
     * Filled by the view binder during ButterKnife.bind and nulled by its unbinder;
     * package-private so the binder in this package can write them.
     */
    TextView textTitleCenter;
    TextView textTitleRight;
    Toolbar toolbar;

    /**
     * Set as plain text from the JRSHRW section of the reply.
     */
    TextView tv_merchantTodayFail;
    TextView tv_merchantTodaySuccess;
    TextView tv_merchantTodayAll;

    /**
     * Set as plain text from the JRYXJH section, with no currency prefix.
     */
    TextView tv_activeNumDay;
    TextView tv_activeNumMonth;
    TextView tv_averageActiveRate;


    /**
     * Set from the ZKC section.
     */
    TextView tv_inventoryAll;
    TextView tv_inventoryOwn;
    TextView tv_inventorySubordinate;

    /**
     * Set from the SHZS section.
     */
    TextView tv_merchantAll;
    TextView tv_merchantOwn;
    TextView tv_merchantSubordinate;

    /**
     * Set from the JRSR section, each with a ¥ prefix.
     */
    TextView tv_shareProfitAmtDay;
    TextView tv_shareProfitAmt;
    TextView tv_shareProfitAmtMonth;

    /**
     * Set from the JRJY section, each with a ¥ prefix.
     */
    TextView tv_transctionAmtDay;
    TextView tv_transctionAmtSK_C;
    TextView tv_transctionAmtSK_D;
    TextView tv_transctionAmtD0;
    TextView tv_transctionAmtMonth;

    /**
     * Set from the WDZC section, showing -- when the reply gives an empty value.
     */
    TextView tv_SKcreditProfitPercent;
    TextView tv_DJKcreditRate;

    /**
     * Read from the mactype extra and forwarded only to the progress screen; the request itself
     * always sends the fixed value 13.
     */
    private String macType;
    /**
     * Null until a successful reply sets it; the details screen receives whatever it holds at tap
     * time.
     */
    private String detailsUrl;
    /**
     * These three extras are read in initTitleAndExtras and passed on unchanged to the assets
     * screen.
     */
    private Credentials credentials;
    private Reject reject;
    private UpgradeReject upgradeReject;
    /**
     * One callback for every request from this screen; the what code tells requests apart and only
     * 1 is handled.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Raw reply body, logged as JSON before parsing.
            String result = response.get();

            Logger.json(result);

            // Matches the code passed in loadProductPages; replies for any other code are ignored.
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt yields 0 when rtState is missing or not numeric, so such a reply
                    // takes the success branch.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");


                    // On -1 the login is redone for this activity through a MainActivity instance;
                    // nothing here reloads the page afterwards.
                    if (rtState == -1) {
                        MainActivity mainActivity = new MainActivity();
                        mainActivity.autoLogin(Skb19ProductActivity.this);
                    } else if (rtState == 0) {
                        // Each section is read as a string and parsed again; a missing section
                        // gives an empty string, which new JSONObject rejects, so the catch below
                        // shows the parse-failure toast.
                        String rtData = jsonObject.optString("rtData");
                        JSONObject rtData1 = new JSONObject(rtData);
                        //今日商户
                        String JRSHRW = rtData1.optString("JRSHRW");
                        JSONObject JRSHRW1 = new JSONObject(JRSHRW);

                        // Missing keys inside a section become empty strings, so the matching view
                        // is cleared rather than left unchanged.
                        String merchantTodayFail = JRSHRW1.optString("merchantTodayFail");
                        String merchantTodayAll = JRSHRW1.optString("merchantTodayAll");
                        String merchantTodaySuccess = JRSHRW1.optString("merchantTodaySuccess");

                        tv_merchantTodayAll.setText(merchantTodayAll);
                        tv_merchantTodayFail.setText(merchantTodayFail);
                        tv_merchantTodaySuccess.setText(merchantTodaySuccess);

                        //库存
                        String ZKC = rtData1.optString("ZKC");
                        JSONObject ZKC1 = new JSONObject(ZKC);
                        String inventoryOwn = ZKC1.optString("inventoryOwn");
                        String inventoryAll = ZKC1.optString("inventoryAll");
                        String inventorySubordinate = ZKC1.optString("inventorySubordinate");

                        tv_inventoryAll.setText(inventoryAll);
                        tv_inventoryOwn.setText(inventoryOwn);
                        tv_inventorySubordinate.setText(inventorySubordinate);

                        //今日收入
                        String JRSR = rtData1.optString("JRSR");
                        JSONObject JRSR1 = new JSONObject(JRSR);
                        String shareProfitAmt = JRSR1.optString("shareProfitAmt");
                        String ensureAmt = JRSR1.optString("ensureAmt");
                        String activeAllAmt = JRSR1.optString("activeAllAmt");
                        String shareProfitAmtDay = JRSR1.optString("shareProfitAmtDay");
                        String shareProfitAmtMonth = JRSR1.optString("shareProfitAmtMonth");

                        // An absent amount shows a lone ¥, since "¥" + "" is just the prefix.
                        tv_shareProfitAmtDay.setText("¥" + shareProfitAmtDay);
                        tv_shareProfitAmt.setText("¥" + shareProfitAmt);
                        tv_shareProfitAmtMonth.setText("¥" + shareProfitAmtMonth);

                        //今日交易
                        String JRJY = rtData1.optString("JRJY");
                        JSONObject JRJY1 = new JSONObject(JRJY);
                        String transctionAmtDay = JRJY1.optString("transctionAmtDay");
                        String transctionAmtSMJJ = JRJY1.optString("transctionAmtSMJJ");
                        String transctionAmtMonth = JRJY1.optString("transctionAmtMonth");
                        String transctionAmtSK_C = JRJY1.optString("transctionAmtSK_C");
                        String transctionAmtSK_D = JRJY1.optString("transctionAmtSK_D");
                        String transctionAmtD0 = JRJY1.optString("transctionAmtD0");

                        tv_transctionAmtDay.setText("¥" + transctionAmtDay);
                        tv_transctionAmtMonth.setText("¥" + transctionAmtMonth);
                        tv_transctionAmtSK_C.setText("¥" + transctionAmtSK_C);
                        tv_transctionAmtSK_D.setText("¥" + transctionAmtSK_D);
                        tv_transctionAmtD0.setText("¥" + transctionAmtD0);

                        //激活情况
                        String JRYXJH = rtData1.optString("JRYXJH");
                        JSONObject JRYXJH1 = new JSONObject(JRYXJH);
                        String activeNumMonth = JRYXJH1.optString("activeNumMonth");
                        String activeNumDay = JRYXJH1.optString("activeNumDay");
                        String averageActiveRate = JRYXJH1.optString("averageActiveRate");

                        tv_activeNumDay.setText(activeNumDay);
                        tv_activeNumMonth.setText(activeNumMonth);
                        tv_averageActiveRate.setText(averageActiveRate);

                        //商户总数
                        String SHZS = rtData1.optString("SHZS");
                        JSONObject SHZS1 = new JSONObject(SHZS);
                        String merchantAll = SHZS1.optString("merchantAll");
                        String merchantSubordinate = SHZS1.optString("merchantSubordinate");
                        String merchantOwn = SHZS1.optString("merchantOwn");

                        tv_merchantAll.setText(merchantAll);
                        tv_merchantOwn.setText(merchantOwn);
                        tv_merchantSubordinate.setText(merchantSubordinate);

                        //产品详情
                        String CPXQ = rtData1.optString("CPXQ");
                        JSONObject CPXQ1 = new JSONObject(CPXQ);
                        // Kept for the title-right tap, which opens it in the web view.
                        detailsUrl = CPXQ1.optString("prdtDetailsUrl");


                        //我的资产
                        String WDZC = rtData1.optString("WDZC");
                        JSONObject WDZC1 = new JSONObject(WDZC);

                        String SMcodeRate = WDZC1.optString("SMcodeRate");
                        String SMcodeProfitPercent = WDZC1.optString("SMcodeProfitPercent");

                        String DJKcreditRate = WDZC1.optString("DJKcrebitRate");
                        // An absent or empty value shows -- instead of a blank; for example a
                        // missing key yields "" and so --.
                        if(DJKcreditRate !=null && DJKcreditRate.length()>0){
                            tv_DJKcreditRate.setText(DJKcreditRate);
                        }else {
                            tv_DJKcreditRate.setText("--");
                        }
                        String SKSKchargeProfit = WDZC1.optString("SKSKchargeProfit");
                        if(SKSKchargeProfit !=null && SKSKchargeProfit.length()>0){
                            tv_SKcreditProfitPercent.setText(SKSKchargeProfit);
                        }else {
                            tv_SKcreditProfitPercent.setText("--");
                        }

                    } else {
                        // Any other rtState shows the server's rtMsrg text; a missing message
                        // passes an empty string.
                        ToastUtils.show(Skb19ProductActivity.this, rtMsrg);

                    }
                } catch (JSONException e) {
                    // Parsing stops at the first malformed section, so views filled before it keep
                    // their new values and later ones keep their old values.
                    e.printStackTrace();
                    ToastUtils.show(Skb19ProductActivity.this, "数据解析失败");
                }

            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skb19product);
        // Must follow setContentView so the finder can locate the ids in the inflated layout, and
        // must precede any use of the view fields.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        // Needs the toolbar field, so it comes after binding.
        StatusBarUtils.fitToolbar(this, toolbar);
        // Runs before the request so macType and the forwarded extras are set by the time the
        // reply or a tap arrives.
        initTitleAndExtras();
        //请求产品页面信息接口
        loadProductPages();
    }


    /**
     * 初始化标题和传入参数
     */
    private void initTitleAndExtras() {
        textTitleCenter.setText("拉卡拉收款宝(19年活动)");
        textTitleRight.setText("详情");
        // Extras are optional; without them macType and the three entity fields stay null and are
        // forwarded as null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            macType = bundle.getString("mactype");
            // Each cast throws ClassCastException if that key holds a value of another type.
            credentials = (Credentials) bundle.get("credentials");
            reject = (Reject) bundle.get("reject");
            upgradeReject = (UpgradeReject) bundle.get("upgradeReject");
        }
    }

    /**
     * 加载网络数据
     */
    private void loadProductPages() {
        // POST with one form parameter; the reply arrives in responseCallback.
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/transction/getAgentProductPagesLKL", RequestMethod.POST);
        request.add("mactype", "13");
        // Code 1 ties the reply to the branch in responseCallback.
        request(1, request, responseCallback, true, true);
    }

    /**
     * 点击事件
     */
    public void onViewClicked(View view) {
        // Every binder listener calls this; dispatch is by view id, and unlisted ids fall to
        // default and do nothing.
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // Opens detailsUrl with an empty title; before the reply arrives the url extra is
                // null.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", detailsUrl);
                intent.putExtra("title", "");
                startActivity(intent);
                break;
            case R.id.ll_income:
                // Forwards the three entity extras received on entry, or null where none were
                // given.
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("credentials", credentials);
                bundle1.putSerializable("reject", reject);
                bundle1.putSerializable("upgradeReject", upgradeReject);
                ActivityLauncher.launch(this, bundle1, MyAssetsActivity.class);
                break;
            case R.id.ll_zcfp:
                Intent intent2 = new Intent();
                intent2.setClass(Skb19ProductActivity.this, ChoosePolicyTemplateActivity.class);
                // This extra key is macType, while the machine list and progress screens receive
                // mactype.
                intent2.putExtra("macType", "13");
                intent2.putExtra("cardAppType", "POLICY_RECEIPT");
                startActivity(intent2);
                break;
            case R.id.ll_zdhb:
                Intent intent1 = new Intent(this, MachineListActivity.class);
                intent1.putExtra("mactype", "13");
                startActivity(intent1);
                break;
            case R.id.ll_my_merchant:
                ActivityLauncher.launch(this, null, MposSaleMerchantChartActivity.class);
                break;
            case R.id.ll_kuncun_skb19:
                // A sticky post keeps the value on the default EventBus, so a subscriber that
                // registers after this post still receives it; the same value also goes in the
                // bundle.
                EventBus.getDefault().postSticky("13");
                Bundle bundle = new Bundle();
                bundle.putString("mactype", "13");
                ActivityLauncher.launch(this, bundle, MyMachineActivity.class);
                break;
            case R.id.ll_shrw:
                Bundle shRuquest = new Bundle();
                // Unlike the other launches this forwards the macType received on entry rather
                // than the fixed 13, so it is null when no extras were given.
                shRuquest.putString("mactype", macType);
                ActivityLauncher.launch(this, shRuquest, OpenMacProgressActivity.class);
                break;
            default:
                break;
        }
    }

}
