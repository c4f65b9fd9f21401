/*
 * Shows the details of one trade, identified by the billsId intent extra. onCreate binds the
 * views, initData reads the id and sets the title, and requestDetail posts the id. detailListener
 * then parses the nested rtData object and writes each value into its text view. When the request
 * fails, nothing on screen changes.
 */
package com.veltavex.agentmanage.profit;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.NumberRunningTextView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能，分润模块交易明细界面
 */

public class TradeDetailActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textMerName;
    NumberRunningTextView textMoney;
    TextView textState;
    TextView textMySProfit;
    TextView textAllProfit;
    TextView textSubProfit;
    TextView textTradeType;
    TextView textCardType;
    TextView textTradeHandFee;
    TextView textMerchantNo;
    TextView textMachineType;
    TextView textAgentName;
    TextView textTradeTime;
    TextView textDateCome;
    TextView textsn;
    private String billsId;
    /**
     * rtState -1 sends the user through autoLogin, and 0 fills the views from rtData. Any other
     * state shows rtMsrg as a toast. A reply that is not valid JSON is only printed, and the views
     * keep their layout text.
     */
    private HttpCallback<String> detailListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String string = response.get();
            Logger.json(string);
            try {
                JSONObject object = new JSONObject(string);
                String rtMsrg = object.optString("rtMsrg");
                int rtState = object.optInt("rtState");
                String rtData = object.optString("rtData");
                if (rtState == -1) {
                    autoLogin(TradeDetailActivity.this);
                } else if (rtState == 0) {
                    // rtData comes back as a string and is parsed a second time as its own object.
                    // optString returns a value without throwing when a key is missing, so a
                    // missing field does not stop the other views from being filled.
                    JSONObject o = new JSONObject(rtData);
                    String macType = o.optString("macType");
                    String profitAmount = o.optString("profitAmount");
                    String transMoney = o.optString("transMoney");
                    String transDate = o.optString("transDate");
                    String custFee = o.optString("custFee");
                    String profitOutAmount = o.optString("profitOutAmount");
                    String custName = o.optString("custName");
                    String profit = o.optString("profit");
                    String dataSource = o.optString("dataSource");
                    String transStatus = o.optString("transStatus");
                    String merchantNo = o.optString("merchantNo");
                    String sn = o.optString("sn");
                    String transType = o.optString("transType");
                    String cardType = o.optString("cardType");
                    textMerName.setText(custName);
                    // textMoney is a NumberRunningTextView and receives the amount as the raw text
                    // from the reply.
                    textMoney.setText(transMoney);
                    textState.setText(transStatus);
                    textMySProfit.setText(profit);
                    textAllProfit.setText(profitAmount);
                    textSubProfit.setText(profitOutAmount);
                    textTradeType.setText(transType);
                    textMerchantNo.setText(merchantNo);
                    textsn.setText(sn);
                    //设备名称（8-拉卡拉收款宝；13-收款宝(19活动)；2-传统POS；9-智能POS；11-超级收款宝；10-收钱宝盒；15-传统POS活动版）
                    if (macType.equals("8")) {
                        textMachineType.setText("拉卡拉收款宝");
                    } else if (macType.equals("13")) {
                        textMachineType.setText("收款宝(19活动)");
                    } else if (macType.equals("2")) {
                        textMachineType.setText("传统POS");
                    } else if (macType.equals("9")) {
                        textMachineType.setText("智能POS");
                    } else if (macType.equals("11")) {
                        textMachineType.setText("超级收款宝");
                    } else if (macType.equals("10")) {
                        textMachineType.setText("收钱宝盒");
                    } else if (macType.equals("15")) {
                        textMachineType.setText("传统POS活动版");
                    }
                    textCardType.setText(cardType);
                    // The fee gets a currency suffix, so a custFee of 0.60 is shown as "0.60 元".
                    textTradeHandFee.setText(custFee + " 元");
                    // The agent name is always cleared and is never filled from the reply.
                    textAgentName.setText("");
                    textTradeTime.setText(transDate);
                    // dataSource is shown after a fixed label, in the same text view.
                    textDateCome.setText("数据来源：" + dataSource);
                } else {
                    ToastUtils.show(rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tradedetail);
        ButterKnife.bind(this);
        // Must run before requestDetail, because requestDetail sends billsId, which initData reads
        // from the intent.
        initData();
        requestDetail();
    }

    private void initData() {
        billsId = getIntent().getStringExtra("billsId");
        textTitleCenter.setText("交易详情");
    }

    /**
     * Called by the binder's listener when the back button is clicked.
     */
    public void onClick() {
        finish();
    }

    private void requestDetail() {
        Request tradeDetailRequest = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/tran/postrade/getPosTradeListDetail", RequestMethod.POST);
        // If the intent has no billsId extra, billsId is null when it is added here.
        tradeDetailRequest.add("billsid", billsId);
        request(1, tradeDetailRequest, detailListener, true, true);
    }
}
