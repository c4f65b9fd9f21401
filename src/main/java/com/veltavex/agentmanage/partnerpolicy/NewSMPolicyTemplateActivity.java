/*
 * Screen for creating a partner policy template for the device type named in the launching intent.
 * onCreate binds the views, reads macType, tag, cardAppType and the stored isCodeRate flag, sets
 * the title, then posts a fetch (what 2) for the agent's allowed values. The shared callback fills
 * each input with either a "min~max" hint or a fixed prefilled value. Tapping commit checks that
 * all five inputs are non-empty and posts a save (what 1). On success it opens NewSuccessActivity
 * with the returned template id and closes this screen. isCodeRate chooses both the fee label
 * shown and the key the fee is sent under.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NewSMPolicyTemplateActivity extends BaseActivity {

    /**
     * View fields are assigned by the generated binder during ButterKnife.bind and nulled by its
     * unbinder, so they are only usable in between.
     */
    TextView tvCancle;
    TextView tvTitle;
    TextView tvCommit;
    EditText etEmplateName;
    EditText etJyRatio;
    EditText etMdRatio;
    TextView tvTs;
    EditText etMdServicecharge;
    LinearLayout llTs;
    TextView tvOrdinaryCreditCard;
    EditText etCodefee;
    TextView tvRate;
    private String macType;
    private String tag;
    private String cardAppType;
    /**
     * "0" selects the flat-fee mode (drawfee key, type "P", currency label); any other value
     * selects the rate mode (drawrate key, type "R", percent label).
     */
    private String isCodeRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsmpolicytemplate);
        // Binding must come before initData, which writes tvTitle.
        ButterKnife.bind(this);
        initData();
        // Runs after initData because the request sends the cardAppType and macType read there.
        requestPolicyInfo();
    }

    private void initData() {
        Intent intent = getIntent();
        macType = intent.getStringExtra("macType");
        tag = intent.getStringExtra("tag");
        cardAppType = intent.getStringExtra("cardAppType");
        // Falls back to "0" when the preference has never been stored, so the flat-fee mode is the
        // default.
        isCodeRate= SharedPrefs.getPref(this, SharedPrefs.isCodeRateKey,"0").toString();
        Log.e("---isCodeRate----",isCodeRate);
        // Only macType "11", "9", "14" and "10" get a title here; any other value, including a
        // missing extra (null), matches none of the literals and leaves the layout's own title.
        if ("11".equals(macType)) {
            tvTitle.setText("新建超级收款宝政策模板");
        } else if ("9".equals(macType)) {
            tvTitle.setText("新建智能POS政策模板");
        }else if ("14".equals(macType)) {
            tvTitle.setText("新建超级收款宝QM90政策模板");
        }else if ("10".equals(macType)) {
            tvTitle.setText("新建收钱宝盒政策模板");
        }
    }

    /**
     * 获取政策设置信息
     */
    private void requestPolicyInfo() {
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getAgentTempPolicyInfo", RequestMethod.POST);
        request.add("cardapptype", cardAppType);//卡类型
        request.add("mactype",macType );
        // 2 is the what code that onSucceed switches on to treat this response as the policy-range
        // fetch.
        request(2, request, requestListener, true, true);
    }

    /**
     * Only the cancel and commit ids are handled; any other view id falls through without action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_commit:
                submitPolicy();
                break;
        }
    }

    /**
     * Inputs are trimmed and checked in order, and the first empty one shows its prompt and stops.
     * For example, a name of "A" with everything else blank shows only the transaction-profit
     * prompt. Values are not compared with the min~max hints before sending.
     */
    private void submitPolicy() {
        String metEmplateName = etEmplateName.getText().toString().trim();
        String metJyRatio = etJyRatio.getText().toString().trim();
        String metMdRatio = etMdRatio.getText().toString().trim();
        String metMdServicecharge = etMdServicecharge.getText().toString().trim();
        String codefee = etCodefee.getText().toString().trim();
        if (TextUtils.isEmpty(metEmplateName)){
            ToastUtils.show("请输入模板名称");
            return;
        }
        if (TextUtils.isEmpty(metJyRatio)){
            ToastUtils.show("请输入扫码收款分润比例");
            return;
        }
        if (TextUtils.isEmpty(metMdRatio)){
            ToastUtils.show("请输入扫码秒到分润比例");
            return;
        }
        if (TextUtils.isEmpty(metMdServicecharge)){
            ToastUtils.show("请输入扫码秒到手续费");
            return;
        }
        if (TextUtils.isEmpty(codefee)){
            ToastUtils.show("请输入扫码费率");
            return;
        }
        // The same isCodeRate test drives the label in the fetch handler, so the label the user
        // saw matches the key the fee is sent under.
        if ("0".equals(isCodeRate)){
            savePolicyTemplate(metEmplateName,metJyRatio,metMdRatio,metMdServicecharge,codefee,"drawfee","P");
        }
        else {
            savePolicyTemplate(metEmplateName,metJyRatio,metMdRatio,metMdServicecharge,codefee,"drawrate","R");
        }
    }

    /**
     * rate is a request parameter name ("drawfee" or "drawrate"), not a value; codedrawfeetype is
     * the matching "P" or "R".
     */
    private void savePolicyTemplate(String metEmplateName, String metJyRatio, String metMdRatio, String metMdServicecharge,String codefee,String rate,String codedrawfeetype) {
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/saveAgentPolicyTemplate", RequestMethod.POST);
        request.add("mactype", macType);
        request.add("chargeprofit", metJyRatio);//交易分润
        request.add("tempid", "");//默认
        request.add("tempname", metEmplateName);//模板名称
        request.add("drawprofit", metMdRatio);
        // The seconds-settlement fee input is posted under whichever key submitPolicy chose.
        request.add(rate, metMdServicecharge);
        request.add("cardapptype", cardAppType);//卡类型
        request.add("creditchargerate",codefee );
        request.add("codedrawfeetype", codedrawfeetype);
        // 1 routes the response to the save branch of onSucceed.
        request(1, request, requestListener, true, true);
    }

    /**
     * One callback serves both requests, split by what. In both branches rtState -1 calls
     * autoLogin, 0 handles the data and 1 shows rtMsrg; any other value does nothing.
     */
    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1://保存政策模板
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt yields 0 when rtState is absent or non-numeric, so such a reply
                        // takes the success path; its missing rtData then becomes "" and fails to
                        // parse, landing in the catch.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(NewSMPolicyTemplateActivity.this);
                        } else if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");
                            // rtData arrives as a JSON string inside the envelope and is parsed a
                            // second time to reach tempId.
                            JSONObject objectrtData = new JSONObject(rtData);
                            String tempId = objectrtData.optString("tempId");
                            Intent mintent = new Intent(NewSMPolicyTemplateActivity.this, NewSuccessActivity.class);
                            mintent.putExtra("mbid", tempId);//模板ID
                            mintent.putExtra("mactype", macType);
                            mintent.putExtra("tag", tag);
                            mintent.putExtra("cardAppType", cardAppType);
                            startActivity(mintent);
                            // This screen finishes after starting the success screen, then
                            // finishActivity is called with the names of two earlier screens in
                            // the flow.
                            NewSMPolicyTemplateActivity.this.finish();
                            BaseApplication.getInstance().finishActivity("ChoosePolicyTemplateActivity");
                            BaseApplication.getInstance().finishActivity("TemplateSettingActivity");
                        } else if (rtState == 1) {//失败
                            ToastUtils.show(NewSMPolicyTemplateActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                     JSONObject jsonObject = new JSONObject(result);
                     int rtState = jsonObject.optInt("rtState");
                     String rtMsrg = jsonObject.optString("rtMsrg");
                     if (rtState == -1) {
                         autoLogin(NewSMPolicyTemplateActivity.this);
                     } else if (rtState == 0) {
                         String rtData = jsonObject.optString("rtData");
                         JSONObject objectrtData = new JSONObject(rtData);
                         // The policy sits two levels down (rtData, then data), and each rule is
                         // itself a JSON string parsed separately into min, max and isConst.
                         String data = objectrtData.optString("data");
                         JSONObject object = new JSONObject(data);
                         //查询代理商政策返回结果
                         String drawProfit = object.optString("drawProfit");
                         // Each nested parse throws if its key is missing, because optString
                         // returns "" and that is not a JSON object. All five are parsed before
                         // any field is touched, so one missing rule leaves every input unfilled.
                         JSONObject ob = new JSONObject(drawProfit);
                         String drawProfitMin = ob.optString("min");
                         String drawProfitMax = ob.optString("max");
                         String drawProfitisConst = ob.optString("isConst");
                         //交易分润
                         String chargeProfit = object.optString("chargeProfit");
                         JSONObject ob1 = new JSONObject(chargeProfit);
                         String chargeProfitmin = ob1.optString("min");
                         String chargeProfitmax = ob1.optString("max");
                         String chargeProfitisConst = ob1.optString("isConst");
                         String drawFee = object.optString("drawFee");
                         JSONObject ob2 = new JSONObject(drawFee);
                         String drawFeemin = ob2.optString("min");
                         String drawFeemax = ob2.optString("max");
                         String drawFeeisConst = ob2.optString("isConst");
                         // drawFee and drawRate are both parsed on every fetch; isCodeRate below
                         // decides which one reaches the fee field.
                         String drawRate= object.optString("drawRate");
                         JSONObject ob6 = new JSONObject(drawRate);
                         String drawRatemin = ob6.optString("min");
                         String drawRatemax = ob6.optString("max");
                         String drawRateisConst = ob6.optString("isConst");
                         String creditRate = object.optString("creditRate");
                         JSONObject ob3 = new JSONObject(creditRate);
                         String creditRatemin = ob3.optString("min");
                         String creditRatemax = ob3.optString("max");
                         String creditRateisConst = ob3.optString("isConst");
                         //创建不同的政策模板set内容
                         if ("0".equals(chargeProfitisConst)) {//扫码收款分润比例
                             etJyRatio.setHint(chargeProfitmin + "~" + chargeProfitmax);
                         } else {
                             etJyRatio.setText(chargeProfitmin);
                         }

                         if ("0".equals(drawProfitisConst)) {//扫码秒到分润比例
                             etMdRatio.setHint(drawProfitMin + "~" + drawProfitMax);
                         } else {
                             etMdRatio.setText(drawProfitMin);
                         }

                         // The label switches between a currency unit and a percent so the single
                         // fee field matches the mode submitPolicy will send.
                         if ("0".equals(isCodeRate)) {//扫码手续费
                             tvRate.setText("扫码秒到手续费(元)");
                             if ("0".equals(drawFeeisConst)) {//扫码秒到手续费
                                 etMdServicecharge.setHint(drawFeemin + "~" + drawFeemax);
                             } else {
                                 etMdServicecharge.setText(drawFeemin);
                             }
                         }
                         else {
                             tvRate.setText("扫码秒到手续费(%)");
                             if ("0".equals(drawRateisConst)) {//扫码秒到费率
                                 etMdServicecharge.setHint(drawRatemin + "~" + drawRatemax);
                             } else {
                                 etMdServicecharge.setText(drawRatemin);
                             }
                         }


                         if ("0".equals(creditRateisConst)) {//扫码费率
                             etCodefee.setHint(creditRatemin + "~" + creditRatemax);
                         } else {
                             etCodefee.setText(creditRatemin);
                         }
                     } else if (rtState == 1) {//失败
                         ToastUtils.show(NewSMPolicyTemplateActivity.this,rtMsrg);
                     }
                 } catch (JSONException e) {
                     e.printStackTrace();
                 }
                    break;
            }
        }
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
