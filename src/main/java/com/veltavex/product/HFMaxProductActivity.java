/*
 * Shows one product's dashboard for the logged-in agent and acts as a hub to related screens.
 * onCreate inflates the layout, binds the views, reads the agent id, a signing digest and the
 * launch extras, then posts one POST request tagged 1 carrying the machine type. responseListener
 * parses the reply's rtData into eight named sections, writes each value into its label and keeps
 * the product-details link; it also handles a session-expired state and server error messages.
 * onViewClicked routes the eight bound click sources, passing along the agent id, digest, launch
 * extras or a fixed category flag.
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

public class HFMaxProductActivity extends BaseActivity {


    /**
     * Package-private rather than private because the binder in this package assigns them
     * directly; they are null before ButterKnife.bind in onCreate and again after the binder's
     * unbind.
     */
    TextView textTitleCenter;
    TextView textTitleRight;
    Toolbar toolbar;


    /**
     * Filled only from a successful reply; until then they show whatever the layout sets.
     */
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
     * Computed once in initViews from agentId and the stored app key, and sent beside agentId as a
     * query value when the merchant-task page is opened.
     */
    private String digest;
    private String agentId;
    /**
     * Null until a successful reply sets it from the CPXQ section; the details button passes
     * whatever it holds at click time.
     */
    private String productDetailsUrl;
    /**
     * Read from the launch extras and added to the request as is, null included.
     */
    private String macType;
    /**
     * Passed through unchanged to the assets screen; each is null when not supplied.
     */
    private Credentials credentials;
    private Reject reject;
    private UpgradeReject upgradeReject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since bind looks up every view in it and throws
        // if one is missing.
        setContentView(R.layout.activity_hfmax_product);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        // Needs the bound toolbar, so it must follow ButterKnife.bind.
        StatusBarUtils.fitToolbar(this, toolbar);
        initViews();
        // Runs after initViews because the request sends macType, which initViews reads from the
        // extras.
        requestProductPages();

    }

    private void initViews() {
        textTitleRight.setText("详情");
        agentId = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();
        String appKey = SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString();
        // String.getBytes uses the platform default charset, UTF-8 on Android, so the digest is
        // taken over the UTF-8 bytes of both values.
        digest = ActivityLauncher.digest(agentId.getBytes(), appKey.getBytes());

        Bundle bundle = getIntent().getExtras();
        // Extras are optional; with none, macType and the three pass-through objects keep their
        // null defaults.
        if (bundle != null) {
            macType = bundle.getString("mactype");
            // bundle.get plus a cast: a value of another type under these keys fails here with
            // ClassCastException, while a missing key just gives null.
            credentials = (Credentials) bundle.get("credentials");
            reject = (Reject) bundle.get("reject");
            upgradeReject = (UpgradeReject) bundle.get("upgradeReject");
        }
        textTitleCenter.setText("汇付闪电宝Max");
    }

    private void requestProductPages() {
        Request<String> request = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/transction/getAgentProductPagesLKL", RequestMethod.POST);
        request.add("mactype", macType);
        // The what value 1 is how onSucceed recognizes this reply; it is the only tag this screen
        // sends.
        request(1, request, responseListener, true, true);
    }

    //请求HTTP后的相应事件
    private HttpCallback<String> responseListener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String data = response.get();
            Logger.json(data);
            // Replies with any other tag are logged above and otherwise ignored.
            if (what == 1) {
                try {
                    JSONObject json = new JSONObject(data);
                    // optInt gives 0 when rtState is absent or not a number, so such a reply takes
                    // the success branch.
                    int rtState = json.optInt("rtState");
                    String rtMsrg = json.optString("rtMsrg");
                    // A state of -1 hands off to autoLogin with this activity and touches no
                    // label.
                    if (rtState == -1) {
                        new MainActivity().autoLogin(HFMaxProductActivity.this);
                    } else if (rtState == 0) {
                        // Each section is read with optString and parsed again: optString turns a
                        // nested object into its JSON text, so this works whether the server sends
                        // a nested object or a string holding JSON. A missing section gives an
                        // empty string, which new JSONObject rejects, jumping to the catch below.
                        String rtData = json.optString("rtData");
                        JSONObject rtDataJson = new JSONObject(rtData);
                        String JRSHRW = rtDataJson.optString("JRSHRW");
                        JSONObject jrshrw = new JSONObject(JRSHRW);
                        String merchantTodayFail = jrshrw.optString("merchantTodayFail");
                        String merchantTodayAll = jrshrw.optString("merchantTodayAll");
                        String merchantTodaySuccess = jrshrw.optString("merchantTodaySuccess");
                        tv_merchantTodayAll.setText(merchantTodayAll);
                        tv_merchantTodayFail.setText(merchantTodayFail);
                        tv_merchantTodaySuccess.setText(merchantTodaySuccess);

                        String JRSR = rtDataJson.optString("JRSR");
                        JSONObject jRSR = new JSONObject(JRSR);
                        // Inner fields use optString, so a missing one shows as an empty label, or
                        // as a bare ¥ where a prefix is added.
                        String shareProfitAmt = jRSR.optString("shareProfitAmt");
                        String ensureAmt = jRSR.optString("ensureAmt");
                        String activeAllAmt = jRSR.optString("activeAllAmt");
                        String shareProfitAmtDay = jRSR.optString("shareProfitAmtDay");
                        String shareProfitAmtMonth = jRSR.optString("shareProfitAmtMonth");
                        // Amounts are shown as received after a ¥ prefix, with no number
                        // formatting: a value of 12.5 shows as ¥12.5.
                        tv_shareProfitAmtDay.setText("¥"+shareProfitAmtDay);
                        tv_shareProfitAmt.setText("¥"+shareProfitAmt);
                        tv_shareProfitAmtMonth.setText("¥"+shareProfitAmtMonth);
                        tv_activeAllAmt.setText("¥"+activeAllAmt);
                        tv_ensureAmt.setText("¥"+ensureAmt);


                        String JRJY = rtDataJson.optString("JRJY");
                        JSONObject jRJY = new JSONObject(JRJY);
                        String transctionAmtDay = jRJY.optString("transctionAmtDay");
                        String transctionAmtSMJJ = jRJY.optString("transctionAmtSMJJ");
                        String transctionAmtMonth = jRJY.optString("transctionAmtMonth");
                        String transctionAmtSK_C = jRJY.optString("transctionAmtSK_C");
                        String transctionAmtSK_D = jRJY.optString("transctionAmtSK_D");
                        String transctionAmtD0 = jRJY.optString("transctionAmtD0");
                        // This value goes to the tv_kjzf label; no field is named after it.
                        String transctionAmtKJZF = jRJY.optString("transctionAmtKJZF");

                        tv_transctionAmtDay.setText("¥"+transctionAmtDay);
                        tv_transctionAmtMonth.setText("¥"+transctionAmtMonth);
                        tv_transctionAmtSK_C.setText("¥"+transctionAmtSK_C);
                        tv_transctionAmtSK_D.setText("¥"+transctionAmtSK_D);
                        tv_transctionAmtD0.setText("¥"+transctionAmtD0);
                        tv_transctionAmtSMJJ.setText("¥"+transctionAmtSMJJ);
                        tv_kjzf.setText("¥"+transctionAmtKJZF);



                        String ZKC = rtDataJson.optString("ZKC");
                        JSONObject kc = new JSONObject(ZKC);
                        String inventoryOwn = kc.optString("inventoryOwn");
                        String inventoryAll = kc.optString("inventoryAll");
                        String inventorySubordinate = kc.optString("inventorySubordinate");
                        tv_inventoryAll.setText(inventoryAll);
                        tv_inventoryOwn.setText(inventoryOwn);
                        tv_inventorySubordinate.setText(inventorySubordinate);

                        String JRYXJH = rtDataJson.optString("JRYXJH");
                        JSONObject jRYXJH = new JSONObject(JRYXJH);
                        String activeNumMonth = jRYXJH.optString("activeNumMonth");
                        String activeNumDay = jRYXJH.optString("activeNumDay");
                        String averageActiveRate = jRYXJH.optString("averageActiveRate");

                        tv_activeNumDay.setText(activeNumDay);
                        tv_activeNumMonth.setText(activeNumMonth);
                        // The rate only gets a percent sign appended: 35.2 becomes 35.2%, so the
                        // server must already send it as a percentage.
                        tv_averageActiveRate.setText(averageActiveRate+"%");

                        String SHZS = rtDataJson.optString("SHZS");
                        JSONObject sHZS = new JSONObject(SHZS);
                        String merchantAll = sHZS.optString("merchantAll");
                        String merchantSubordinate = sHZS.optString("merchantSubordinate");
                        String merchantOwn = sHZS.optString("merchantOwn");


                        tv_merchantAll.setText(merchantAll);
                        tv_merchantOwn.setText(merchantOwn);
                        tv_merchantSubordinate.setText(merchantSubordinate);

                        String CPXQ = rtDataJson.optString("CPXQ");
                        JSONObject cPXQ = new JSONObject(CPXQ);
                        // Kept for the details button rather than shown; a missing key stores an
                        // empty string.
                        productDetailsUrl = cPXQ.optString("prdtDetailsUrl");


                        String WDZC = rtDataJson.optString("WDZC");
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



                        // Rates and limits are shown raw, with no prefix or suffix, so any unit
                        // must come from the layout or the server's text.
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
                        // Any other state shows the server's rtMsrg; if that field is absent the
                        // toast text is empty.
                        ToastUtils.show(HFMaxProductActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, or lacks any section, ends here with a toast.
                    // Labels set before the failure keep their new values.
                    e.printStackTrace();
                    ToastUtils.show(HFMaxProductActivity.this, "数据解析失败，请稍后重试");
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * Single handler for every click source bound in the binder, told apart by view id; the case
     * labels must match the ids used in bind, and an unmatched id does nothing.
     */
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.text_title_right:
                // intent is declared in this case but scoped to the whole switch, which is why
                // later cases assign it without a type.
                Intent intent = new Intent(HFMaxProductActivity.this, WebViewActivity.class);
                // Holds null if no reply has succeeded yet, and an empty string if the reply
                // lacked the link.
                intent.putExtra("url",productDetailsUrl);
                intent.putExtra("title","");
                startActivity(intent);
                break;
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ll_shrw:
                //商户任务
               intent = new Intent(HFMaxProductActivity.this, LightningTreShareActivity.class);
                intent.putExtra("title","闪电宝");
                // agentId and digest go into the query string as is, without URL encoding.
                intent.putExtra("url", "https://share.example/webpage/funcs/hfma/product/blitzsharepage?agentid="+agentId+"&digest="+digest);
                startActivity(intent);
                break;
            case R.id.ll_income:
                //收入资产
                bundle = new Bundle();
                // The three objects from the launch extras are forwarded untouched, null ones
                // included.
                bundle.putSerializable("credentials", credentials);
                bundle.putSerializable("reject", reject);
                bundle.putSerializable("upgradeReject", upgradeReject);
                ActivityLauncher.launch(HFMaxProductActivity.this, bundle, MyAssetsActivity.class);
                break;
            case R.id.ll_zcfp:  //政策分配
                intent = new Intent();
                intent.setClass(HFMaxProductActivity.this,HfChoosePolicyTemplateActivity.class);
                // SDBMAX is the cateFlag passed to the policy, transfer, inventory and merchant
                // screens opened from here.
                intent.putExtra("cateFlag", "SDBMAX");
                startActivity(intent);
                break;
            case R.id.ll_zdhb:  //终端划拨
                intent = new Intent(HFMaxProductActivity.this,LTMachineListActivity.class);
                intent.putExtra("cateFlag","SDBMAX");
                startActivity(intent);
                break;
            case R.id.ll_kucun: //库存管理
                // Posted sticky before the launch so the inventory screen still gets it if it
                // registers with EventBus only after starting; it stays held in EventBus until
                // removed.
                EventBus.getDefault().postSticky("SDBMAX");
                bundle=new Bundle();
                bundle.putString("cateFlag","SDBMAX");
                ActivityLauncher.launch(HFMaxProductActivity.this, bundle, LightningTreMacActivity.class);
                break;
            case R.id.ll_my_merchant:   //闪电宝商户
                intent= new Intent(HFMaxProductActivity.this,MerchantChartActivity.class);
                intent.putExtra("cateFlag","SDBMAX");
                startActivity(intent);
                break;
        }
    }

}
