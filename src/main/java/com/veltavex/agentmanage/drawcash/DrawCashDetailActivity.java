/*
 * Shows an account summary and routes to RemainingSumActivity, DrawCashActivity and
 * DrawCashRecordActivity. onCreate binds the views, sets the title texts and posts the
 * balance-sheet request. The shared responseListener handles that reply as request 1: it fills the
 * amount fields shown on screen, which are later forwarded to RemainingSumActivity. Tapping the
 * draw-cash button posts the customer-info request, handled as request 2, whose reply decides
 * whether DrawCashActivity opens. Both requests use one callback and are told apart only by the
 * what code passed to request.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.MainActivity;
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

public class DrawCashDetailActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    TextView textDrawMoney;
    NumberRunningTextView textTodayEarning;
    TextView textCumulativeIncome;
    TextView textCumulativePay;

    /**
     * These amounts hold the server's text unchanged and stay null until request 1 succeeds.
     */
    private String returnProfit;//可提现金额
    private String totalKoukuanAmount;//扣账
    private String totalBukuanAmount;//补账
    private String totalApplyCash;//提现累计
    private String totalProfitAmount;//累计所得
    private String frozenAmount;//冻结金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it. Binding
        // must come before initTitle, which writes to the bound fields.
        setContentView(R.layout.activity_drawcashdetail);
        ButterKnife.bind(this);
        initTitle();
        requestBalanceSheet();
    }

    private void initTitle() {
        textTitleCenter.setText("账户详情");
        textTitleRight.setText("明细");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_DrawCash:
                requestCustomerInfo();
                break;
            case R.id.rela_BillQuery:
                // Forwards the six amounts under their server key names. If the row is tapped
                // before request 1 succeeds, these extras are null.
                Intent intent = new Intent(DrawCashDetailActivity.this, RemainingSumActivity.class);
                intent.putExtra("totalKoukuanAmount", totalKoukuanAmount);
                intent.putExtra("totalBukuanAmount", totalBukuanAmount);
                intent.putExtra("returnProfit", returnProfit);
                intent.putExtra("totalApplyCash", totalApplyCash);
                intent.putExtra("frozenAmount", frozenAmount);
                intent.putExtra("totalProfitAmount", totalProfitAmount);
                startActivity(intent);
                break;
            case R.id.rela_DrawCashRecord:
                ActivityLauncher.launch(DrawCashDetailActivity.this, null, DrawCashRecordActivity.class);
                break;
        }
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.d(result);
            // For request 1, rtState 0 stores the amounts, 1 shows the server message and -1
            // triggers autoLogin. Any other state, a parse error or a network failure leaves the
            // screen unchanged.
            if (what == 1) {//账户详情
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == 0) {
                        String rtData = jsonObject.optString("rtData");
                        // optString returns a nested object as its JSON text, so rtData parses
                        // here whether the server sends it as an object or as an encoded string.
                        JSONObject jsonObject1 = new JSONObject(rtData);
                        returnProfit = jsonObject1.optString("returnProfit");
                        totalKoukuanAmount = jsonObject1.optString("totalKoukuanAmount");
                        totalBukuanAmount = jsonObject1.optString("totalBukuanAmount");
                        totalApplyCash = jsonObject1.optString("totalApplyCash");
                        String todayAmount = jsonObject1.optString("todayAmount");
                        frozenAmount = jsonObject1.optString("frozenAmount");
                        totalProfitAmount = jsonObject1.optString("totalProfitAmount");

                        // For example, a returnProfit of "12.50" is shown as the label, then
                        // 12.50, then the unit suffix.
                        textDrawMoney.setText("可提余额: " + returnProfit + "元");
                        textTodayEarning.setContent(todayAmount);
                    } else if (rtState == 1) {
                        ToastUtils.show(DrawCashDetailActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        autoLogin(DrawCashDetailActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (what == 2) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        new MainActivity().autoLogin(DrawCashDetailActivity.this);
                    } else if (rtState == 0) {
                        String rtData = jsonObject.optString("rtData");
                        JSONObject data = new JSONObject(rtData);
                        String noWithDraw = data.optString("noWithDraw");
                        // Compared as a string, so a noWithDraw missing from data gives an empty
                        // string and the withdrawal screen opens.
                        if(noWithDraw.equals("1")){
                            ToastUtils.show(DrawCashDetailActivity.this,"分润提现已关闭，如有疑问，请联系上级代理商");
                        }else {
                            ActivityLauncher.launch(DrawCashDetailActivity.this, null, DrawCashActivity.class);
                        }
                    } else {
                        ToastUtils.show(DrawCashDetailActivity.this, rtMsrg);
                        ActivityLauncher.launch(DrawCashDetailActivity.this, null, DrawCashActivity.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ActivityLauncher.launch(DrawCashDetailActivity.this, null, DrawCashActivity.class);
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only request 2 reacts to a network failure. A failed balance request leaves the
            // amounts null and the labels untouched.
            if (what == 2) {
                ActivityLauncher.launch(DrawCashDetailActivity.this, null, DrawCashActivity.class);
            }
        }
    };

    /**
     * 请求账户详情（可提现金额等）
     */
    private void requestBalanceSheet() {
        String url = "https://agent-server.example/crmapi_v30/core/funcs/fima/balancesheet/getBalanceSheetInfo";
        Request<String> mRequest = NoHttp.createStringRequest(url, RequestMethod.POST);
        // Code 1 is what responseListener matches to parse this reply as the balance sheet.
        request(1, mRequest, responseListener, true, true);
    }

    /**
     * 到提现页面请求客户信息
     */
    private void requestCustomerInfo() {
        String url = "https://agent-server.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfo";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // Code 2 sends the reply to the customer-info branch of responseListener.
        request(2, request, responseListener, true, true);
    }
}
