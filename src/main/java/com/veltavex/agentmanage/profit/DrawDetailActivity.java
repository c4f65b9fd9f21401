/*
 * Shows the details of a single withdrawal record. onCreate inflates the layout and binds the
 * views, and initTitle reads the billsId extra and sets the title. requestDetail then posts the
 * billsId to the detail endpoint. resultCallback parses the reply envelope (rtState, rtMsrg,
 * rtData) and fills the text views, calls autoLogin, or shows the server message in a toast. The
 * order inside onCreate matters: the views must be bound before initTitle writes the title, and
 * billsId must be read before the request is built.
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

public class DrawDetailActivity extends BaseActivity {
    /**
     * These fields have package-level access so that the binder in the same package can assign
     * them; they are null after the bindings are cleared.
     */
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
    /**
     * The record ID is read from the launching intent in initTitle and sent as the "billsid" form
     * parameter.
     */
    private String billsId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tradedetail);
        // Binding must happen here, before initTitle, because initTitle writes to textTitleCenter.
        ButterKnife.bind(this);
        initTitle();
        requestDetail();
    }
    private void initTitle() {
        // The "billsId" key matches the extra that DrawListActivity puts when a list row is
        // tapped.
        billsId=getIntent().getStringExtra("billsId");
        textTitleCenter.setText("提款详情");
    }
    /**
     * This method takes no arguments because the binder calls it only from the back button.
     */
    public void onClick() {
        finish();
    }

    private void requestDetail(){
        // The detail is fetched with a POST whose only parameter is the record ID.
        Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/tran/draw/getDrawListDetail", RequestMethod.POST);
        request.add("billsid",billsId);
        // The what value 1 is returned to onSucceed, which does not read it here.
        request(1, request, resultCallback, true, true);
    }
    private HttpCallback<String> resultCallback=new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result=response.get();
            Logger.json(result);
            JSONObject jsonObject=null;
            try {
                jsonObject = new JSONObject(result);
                // With org.json, optString gives "" and optInt gives 0 for missing keys, so a
                // reply without rtState takes the success branch.
                String rtMsrg=jsonObject.optString("rtMsrg");
                int rtState=jsonObject.optInt("rtState");
                // rtData is read as a string and parsed again below; if it is not a JSON object,
                // the JSONException is caught and the views keep their layout text.
                String rtData=jsonObject.optString("rtData");
                if(rtState==-1){
                    // An rtState of -1 hands the flow to BaseActivity's autoLogin, and no fields
                    // are filled.
                    autoLogin(DrawDetailActivity.this);
                }else if(rtState==0) {
                    JSONObject rtDataJO=new JSONObject(rtData);
                    String macType=rtDataJO.optString("macType");
                    String profitAmount=rtDataJO.optString("profitAmount");
                    String transMoney=rtDataJO.optString("transMoney");
                    String transDate=rtDataJO.optString("transDate");
                    String custFee=rtDataJO.optString("custFee");
                    String profitOutAmount=rtDataJO.optString("profitOutAmount");
                    String custName=rtDataJO.optString("custName");
                    String profit=rtDataJO.optString("profit");
                    String dataSource=rtDataJO.optString("dataSource");
                    String transStatus=rtDataJO.optString("transStatus");
                    String merchantNo=rtDataJO.optString("merchantNo");
                    String transType=rtDataJO.optString("transType");
                    String cardType=rtDataJO.optString("cardType");
                    String sn=rtDataJO.optString("sn");
                    textMerName.setText(custName);
                    // The value is set with plain setText; the list screen sets its own total with
                    // setContent instead.
                    textMoney.setText(transMoney);
                    textState.setText(transStatus);
                    textMySProfit.setText(profit);
                    textAllProfit.setText(profitAmount);
                    textSubProfit.setText(profitOutAmount);
                    textTradeType.setText(transType);
                    textMerchantNo.setText(merchantNo);
                    textsn.setText(sn);
                    // Map the machine type code to its display name
                    if(macType.equals("8")){
                        // A code that is not one of the seven listed, or a missing macType, leaves
                        // textMachineType showing its layout text.
                        textMachineType.setText("拉卡拉收款宝");
                    }else if(macType.equals("13")){
                        textMachineType.setText("收款宝(19活动)");
                    }else if(macType.equals("2")){
                        textMachineType.setText("传统POS");
                    }else if(macType.equals("9")){
                        textMachineType.setText("智能POS");
                    }else if(macType.equals("11")){
                        textMachineType.setText("超级收款宝");
                    }else if(macType.equals("10")){
                        textMachineType.setText("收钱宝盒");
                    }else if(macType.equals("15")){
                        textMachineType.setText("传统POS活动版");
                    }
                    textCardType.setText(cardType);
                    // The fee is shown with a yuan unit added, so "2.50" appears as "2.50 元".
                    textTradeHandFee.setText(custFee+" 元");
                    // The agent name is always shown as empty, whatever the reply contains.
                    textAgentName.setText("");
                    textTradeTime.setText(transDate);
                    // The data source is shown after a fixed label, for example "数据来源：" followed
                    // by the dataSource value.
                    textDateCome.setText("数据来源："+dataSource);
                }else{
                   ToastUtils.show(rtMsrg);
                }
            } catch (JSONException e) {
                // On a parse failure only the stack trace is printed; no toast is shown and the
                // screen keeps its layout text.
                e.printStackTrace();
            }
        }

        // A failed request is ignored, so the screen stays as laid out with no message.
        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };
}
