/*
 * Shows the card-supermarket screen with profit totals, merchant counts, a list of bank entries
 * and links to related screens. onCreate binds the views, and initView reads the credentials,
 * reject and upgradeReject extras and sets up the list. onCreate then posts one request, whose
 * answer reaches httpCallback under id 1. A successful reply fills the text views, refills
 * bankList in place for the adapter and stores the details address that the right title text later
 * opens. onViewClicked routes the binder's clicks by view id and passes the stored extras on to
 * the assets screen.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.attestation.UploadPixWebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.carddebitmarket.ShareToOthersActivity;
import com.veltavex.agentmanage.drawcash.MyAssetsActivity;
import com.veltavex.agentmanage.mymerchant_new.SmallMarketMerchantChartActivity;
import com.veltavex.agentmanage.powermanage.BankDataAdapter;
import com.veltavex.extend.entity.BankData;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.Reject;
import com.veltavex.extend.entity.UpgradeReject;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申卡超市
 */
public class CardSupermarketActivity extends BaseActivity {

    TextView textTitleCenter;
    TextView textTitleRight;
    Toolbar toolbar;
    RecyclerView recyclerView;
    TextView tv_shareProfitAmtDay;
    TextView tv_shareProfitAmt;
    TextView tv_shareProfitAmtMonth;
    TextView tv_merchantAll;
    TextView tv_merchantOwn;
    TextView tv_merchantSubordinate;
    /**
     * The adapter is given this same list object, so the callback must change it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<BankData> bankList;

    private BankDataAdapter bankAdapter;
    private Credentials credentials;
    private Reject reject;
    private UpgradeReject upgradeReject;
    /**
     * Stays null until a successful reply supplies it, and the details button does nothing while
     * it is null or empty.
     */
    private String prdtDetailsUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_supermarket);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        initView();
        requestProducts();
    }

    private void initView() {
        textTitleCenter.setText("申卡超市");
        textTitleRight.setText("详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each extra is cast as stored. A missing key yields null, and that null is later
            // passed on unchanged to the assets screen.
            credentials = (Credentials) bundle.get("credentials");
            reject = (Reject) bundle.get("reject");
            upgradeReject = (UpgradeReject) bundle.get("upgradeReject");
        }

        bankList = new ArrayList<>();
        bankAdapter = new BankDataAdapter(this,bankList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not take part in nested scrolling with a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(bankAdapter);
    }

    private void requestProducts() {
        String url = "http://api.example/crmapi_v30/core/funcs/transction/getAgentProductPagesKDCS";
        com.yanzhenjie.nohttp.rest.StringRequest stringRequest = NoHttp.createStringRequest(url, RequestMethod.POST);
        // Request id 1 is what routes the reply to case 1 in httpCallback.
        request(1, stringRequest, httpCallback, true, true);
    }

    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // rtState -1 starts an automatic login, 0 means there is data to show, and
                        // any other value shows rtMsrg as a toast.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");

                        if (rtState == -1) {
                            //自动登录
                            new MainActivity().autoLogin(CardSupermarketActivity.this);
                        } else if (rtState == 0) {
                            // Each section of rtData is read as a string and parsed again, so each
                            // must itself be JSON. A missing section yields an empty string, which
                            // the JSONObject constructor rejects, sending control to the catch.
                            String rtData = jsonObject.optString("rtData");
                            JSONObject rtData1 = new JSONObject(rtData);
                            String jrsr = rtData1.optString("JRSR");
                            JSONObject jRsr = new JSONObject(jrsr);
                            String shareProfitAmt = jRsr.optString("shareProfitAmt");
                            String shareProfitAmtDay = jRsr.optString("shareProfitAmtDay");
                            String shareProfitAmtMonth = jRsr.optString("shareProfitAmtMonth");
                            // Amounts are shown as received with a ¥ prefix, so "12.50" becomes
                            // ¥12.50; no number formatting is applied.
                            tv_shareProfitAmtDay.setText("¥"+shareProfitAmtDay);
                            tv_shareProfitAmt.setText("¥"+shareProfitAmt);
                            tv_shareProfitAmtMonth.setText("¥"+shareProfitAmtMonth);
                            String shzs = rtData1.optString("SHZS");
                            JSONObject sHzs = new JSONObject(shzs);
                            String merchantAll = sHzs.optString("merchantAll");
                            String merchantSubordinate = sHzs.optString("merchantSubordinate");
                            String merchantOwn = sHzs.optString("merchantOwn");
                            tv_merchantAll.setText(merchantAll);
                            tv_merchantSubordinate.setText(merchantSubordinate);
                            tv_merchantOwn.setText(merchantOwn);
                            String wdzc = rtData1.optString("WDZC");
                            JSONObject wDzc = new JSONObject(wdzc);
                            String kdcszCdata = wDzc.optString("KDCSZCdata");
                            JSONArray kCdata = new JSONArray(kdcszCdata);
                            // Clearing before refilling makes a repeated reply replace the list
                            // rather than append to it. An empty KDCSZCdata array leaves the list
                            // empty.
                            bankList.clear();
                            for (int i=0;i<kCdata.length();i++){
                                JSONObject jsonObject1 = kCdata.getJSONObject(i);
                                BankData bankData = new BankData();
                                // Only rate and cateName are copied from each entry. Any other
                                // keys in it are ignored.
                                bankData.setRate(jsonObject1.optString("rate"));
                                bankData.setCateName(jsonObject1.optString("cateName"));
                                bankList.add(bankData);
                            }
                            // A single notify after the loop redraws the whole list once rather
                            // than once per entry.
                            bankAdapter.notifyDataSetChanged();
                            String CPXQ = rtData1.optString("CPXQ");
                            JSONObject cPXQ = new JSONObject(CPXQ);
                            // Read last, so it is updated only when every earlier section parsed.
                            // Otherwise it keeps its previous value.
                            prdtDetailsUrl = cPXQ.optString("prdtDetailsUrl");
                        } else {
                            ToastUtils.show(CardSupermarketActivity.this, rtMsrg);
                        }


                    } catch (JSONException e) {
                        // A parse failure stops the update part-way and shows a generic toast.
                        // Text views and list changes made before the failure keep their new
                        // values.
                        e.printStackTrace();
                        ToastUtils.show(CardSupermarketActivity.this, "数据解析失败");
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };



    /**
     * Called by the binder's listeners. Ids with no case are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // The details page needs the address from the reply. Before one arrives, or if it
                // came back empty, the click is ignored.
                if (prdtDetailsUrl == null || prdtDetailsUrl.isEmpty()) {
                    break;
                }
                Intent intent = new Intent(this, UploadPixWebViewActivity.class);
                intent.putExtra("url", prdtDetailsUrl);
                intent.putExtra("title", "");
                startActivity(intent);
                break;
            case R.id.ll_recommend:
                // The share screen gets a fixed address and this screen's title, with no query
                // parameters added.
                Intent intent1 = new Intent(this, ShareToOthersActivity.class);
                intent1.putExtra("title","申卡超市");
                intent1.putExtra("url","http://static.example/webpage/funcs/fise/creditcard/sharepage");
                startActivity(intent1);
                break;
            case R.id.ll_income:
                Bundle bundle = new Bundle();
                // The three extras received at start are handed on as they are, nulls included, so
                // the assets screen gets the same values this screen was opened with.
                bundle.putSerializable("credentials", credentials);
                bundle.putSerializable("reject", reject);
                bundle.putSerializable("upgradeReject", upgradeReject);
                ActivityLauncher.launch(this, bundle, MyAssetsActivity.class);
                break;
            case R.id.ll_shzs:
                // The chart screen is opened with cateFlag "XYK" as its only extra.
                Intent intent2 = new Intent(this, SmallMarketMerchantChartActivity.class);
                intent2.putExtra("cateFlag", "XYK");
                startActivity(intent2);
                break;
        }
    }
}
