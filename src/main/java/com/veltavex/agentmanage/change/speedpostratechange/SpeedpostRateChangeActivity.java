/*
 * Screen for changing a merchant's card rate. On create it reads the shop id, merchant type and
 * member number from the launching intent, picks VIP or plain labels, and POSTs a query for the
 * current base rate. Both requests go through BaseActivity's request with a what code: 1 for the
 * rate query and 2 for the change submission. The shared resultCallback routes each reply by that
 * code. In either reply, rtState -1 triggers autoLogin, 0 means success, and any other state shows
 * rtMsrg as a toast.
 */
package com.veltavex.agentmanage.change.speedpostratechange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.AmountUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeedpostRateChangeActivity extends BaseActivity{


    /**
     * These fields are written directly by the generated ViewBinder, so they stay package-visible.
     * They are null before binding and after unbind.
     */
    TextView textBefore;
    TextView textAfter;
    TextView textFloorFee;
    ImageButton imageTitleBack;    /*返回*/
    TextView textTitleCenter;   /*标题*/
    EditText editAfterrate;  /*输入的贷记卡费率*/
    Button btnSpeedpostcommit; /*确定提交*/

    /**
     * These are taken from intent extras and may be null when the caller omits them. They are sent
     * to the server unchanged, except that an empty merchantType is replaced.
     */
    private String shopId;
    private String merchantType;
    private String memberNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedpost_rate_change);
        // Binding must follow setContentView so the views exist, and it must precede initTitles,
        // which writes to the bound TextViews.
        ButterKnife.bind(this);
        initTitles();
        // This runs after initTitles because the request reads the shopId and merchantType that
        // initTitles loads from the intent.
        requestCurrentRate();
    }

    /**
     * 初始化标题显示文字
     */
    private void initTitles(){
        shopId = getIntent().getStringExtra("shId");
        merchantType = getIntent().getStringExtra("type");
        memberNumber = getIntent().getStringExtra("memberNo");
        // Any type string containing "V" selects the VIP labels. A null type falls through to the
        // plain labels.
        if(merchantType != null && merchantType.contains("V")){
            textTitleCenter.setText("VIP费率变更");
            textBefore.setText("变更前VIP刷卡费率");
            textAfter.setText("变更后VIP刷卡费率");
        }else {
            textTitleCenter.setText("费率变更");
            textBefore.setText("变更前刷卡费率");
            textAfter.setText("变更后刷卡费率");
        }
    }

    /**
     * The binder's debouncing listeners call this for both the back button and the commit button,
     * and it dispatches on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back: //返回
                finish();
                break;
            case R.id.btn_speedpostcommit://确定提交
               submitRateChange();
                break;
        }
    }

    /**
     * 开始提交更改贷记卡费率
     */
    private void submitRateChange(){
        String ratedata = editAfterrate.getText().toString().trim();
        // Only emptiness after trimming is checked. Any non-blank text, numeric or not, is sent as
        // the fee.
        if(TextUtils.isEmpty(ratedata)){
            ToastUtils.show(this,"请输入贷记卡费率！");
            return;
        }
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/hfma/membermanage/updateCimfee", RequestMethod.POST);
        request.add("memberid",memberNumber); //商户编号
        request.add("fee",ratedata); //贷记卡费率
        // The what code 2 makes resultCallback hand the reply to handleChangeResult.
        request(2,request,resultCallback,true,true);
    }

    /**
     * 显示叠记卡费率
     * @param result 后台返回数据
     */
    private void showBaseRate(String result){
        try {
            JSONObject jsonObject = new JSONObject(result);
            int rtState = jsonObject.optInt("rtState");
            String rtMsrg = jsonObject.optString("rtMsrg");
            String rtData = jsonObject.optString("rtData");
            if(rtState == -1){
                // A -1 state is treated as an expired session and passed to autoLogin with this
                // activity as the context.
                new SpeedpostRateChangeActivity().autoLogin(this);
            } else if (rtState == 0){
                // rtData is itself a JSON string. When it is missing, optString yields "" and
                // parsing throws a JSONException, which the catch below absorbs.
                JSONObject obj = new JSONObject(rtData);
                // The displayed value is baseRate scaled by 100 through AmountUtils.multiply, and
                // a missing baseRate arrives as an empty string.
                String baseRate = obj.optString("baseRate");
                //显示贷记卡费率
                textFloorFee.setText("" + AmountUtils.multiply(baseRate, "100"));
            }else{
                ToastUtils.show(this, rtMsrg);
            }
        } catch (JSONException e) {
                // A malformed reply is only printed, so the fee text keeps whatever it showed
                // before.
                e.printStackTrace();
        }
    }

    /**
     * 处理费率更改结果
     * @param result 后台返回数据
     */
    private void handleChangeResult(String result){
        try {
            JSONObject jsonObject = new JSONObject(result);
            String rtMsrg = jsonObject.optString("rtMsrg");
            int rtState = jsonObject.optInt("rtState");
            if(rtState == -1){
                new SpeedpostRateChangeActivity().autoLogin(this);
            }else if (rtState==0) {
                // After a successful change, the success screen opens and this form finishes, so
                // pressing back does not return to the submitted form.
                ActivityLauncher.launch(this, null, SpRateChangeSuccessActivity.class);
                finish();
            } else {
                ToastUtils.show(this, rtMsrg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void requestCurrentRate(){
        // A missing or empty type is sent as "P". This happens after initTitles, so it changes
        // only the request and not the labels already chosen.
        if(TextUtils.isEmpty(merchantType)){
            merchantType = "P";
        }
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/hfma/membermanage/getCimfee", RequestMethod.POST);
        request.add("shid",shopId);
        request.add("tradetype","1001");//交易类型
        request.add("merchanttype",merchantType);
        request(1,request,resultCallback,true,true);
    }

    /**
     * One callback serves both requests, and the what code picks the handler. Codes other than 1
     * and 2 are ignored.
     */
    private HttpCallback<String> resultCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what){
                case 1:
                    showBaseRate(result); //请求贷记卡费率
                    break;
                case 2:
                    handleChangeResult(result); //进行费率更改
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
