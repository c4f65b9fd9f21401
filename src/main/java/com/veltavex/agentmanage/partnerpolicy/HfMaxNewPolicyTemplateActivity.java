/*
 * Shows a form for creating a policy template and saves it to the server. onCreate binds the
 * views, reads a category flag and a tag from the launching intent, then posts request 2. That
 * request fetches fixed fees, cap values and allowed rate ranges, which fill labels and input
 * hints. Commit validates the typed fields and, once the fetched values are present, posts request
 * 1 with both fetched and typed values. One shared callback handles both replies by their what
 * code; a successful save opens the success screen and closes this and two other screens.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增策略模板设置
 */
public class HfMaxNewPolicyTemplateActivity extends BaseActivity {
    /**
     * These fields are assigned by the view binder during ButterKnife.bind and nulled when
     * bindings are cleared, so they are usable only after onCreate binds them.
     */
    TextView tvCancle;
    TextView tvCommit;
    EditText etEmplateName;
    TextView etJyRatio;
    EditText etCreditcard;
    EditText etVipCreditcard;
    EditText etFastpaymentRate;
    TextView tvSimpleChargeFee;
    LinearLayout llSimple;
    LinearLayout llOrdinaryCreditCard;
    TextView tvSimpleCapValue;
    LinearLayout llSimpleCapValue;
    LinearLayout llCreditcard;
    TextView tvOrdinaryCreditCard;
    TextView tvVipOrdinaryCreditCard;
    TextView tvVipChargeFee;
    TextView tvVipCapValue;
    LinearLayout llVipOrdinaryCreditCard;
    LinearLayout llVipChargeFee;
    LinearLayout llVipCapValue;
    LinearLayout llVipCreditcard;
    TextView tvFast;
    LinearLayout llFast;
    /**
     * Set only by a successful info reply and null until then; submitTemplate uses that null to
     * tell that the info has not arrived.
     */
    private String simpleChargeFee;
    private String simpleCapValue;
    private String vipChargeFee;
    private String vipCapValue;
    /**
     * Overwritten in loadIntentArgs by the intent extra, which is null if the caller passed none.
     */
    private String cateFlag="";
   /**
    * Never sent to the server; it is only passed on to the success screen.
    */
   private  String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hfmax_newpolicytemplate);
        // Must come before requestTemplateInfo, because that request's reply writes into the bound
        // views.
        ButterKnife.bind(this);
        // Reads the extras first, so cateFlag is already set when it is added as a request
        // parameter.
        loadIntentArgs();
        requestTemplateInfo();

    }
    /**
     * 获取传递的参数
     */
    private void loadIntentArgs() {
        cateFlag=getIntent().getStringExtra("cateFlag");
        tag=getIntent().getStringExtra("mtag");
    }

    /**
     * 获取模板信息
     */
    private void requestTemplateInfo() {
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/poma/executepolicy/getTempPolicyInfo",
                RequestMethod.POST);
        request.add("cateflag", cateFlag);
        // The what code 2 routes the reply to the info branch of responseCallback.
        request(2, request, responseCallback, true, true);
    }

    /**
     * Reached from the listeners on cancel and commit; any other id matches no case and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_commit:
                submitTemplate();
                break;
        }
    }

    /**
     * 保存模板
     */
    private void submitTemplate() {
        // Values are trimmed, so a field holding only spaces counts as empty and is rejected
        // below.
        String metEmplateName = etEmplateName.getText().toString().trim();
        String metCreditcard = etCreditcard.getText().toString().trim();
        String metVipCreditcard = etVipCreditcard.getText().toString().trim();
        String metFastpaymentRate = etFastpaymentRate.getText().toString().trim();
        // The checks run in form order and stop at the first empty field, so only one message
        // shows at a time.
        if (TextUtils.isEmpty(metEmplateName)) {
            ToastUtils.show("请输入模板名称");
            return;
        }

        if (TextUtils.isEmpty(metCreditcard)) {
            ToastUtils.show("请输入普通刷卡贷记卡费率");
            return;
        }
        if (TextUtils.isEmpty(metVipCreditcard)) {
            ToastUtils.show("请输入vip刷卡贷记卡费率");
            return;
        }
        if (TextUtils.isEmpty(metFastpaymentRate)) {
            ToastUtils.show("请输入快捷支付贷记卡费率");
            return;
        }
        // Stops a save from being sent before the info reply arrives: it fetches the info again
        // and asks the user to retry. The current tap is not resubmitted.
        if (simpleChargeFee == null || simpleCapValue == null || vipChargeFee == null || vipCapValue == null) {
            ToastUtils.show("正在获取模板信息，请稍后重试");
            requestTemplateInfo();
            return;
        }
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/poma/executepolicy/savePolicyTemplate",
                RequestMethod.POST);
        // The fixed fees and cap values come from the fetched info, and the three credit rates
        // come from what the user typed.
        request.add("tradeprofitpercent", "100");
        request.add("mbid", "");
        request.add("tempname", metEmplateName);
        request.add("simplechargefee", simpleChargeFee);
        request.add("simplecapvalue", simpleCapValue);
        request.add("simplecreditchargefee", metCreditcard);
        request.add("vipchargefee", vipChargeFee);
        request.add("vipcapvalue", vipCapValue);
        request.add("vipcreditchargefee", metVipCreditcard);
        request.add("fastchargefee", metFastpaymentRate);
        request.add("cateflag",cateFlag);
        // The what code 1 routes the reply to the save branch of responseCallback.
        request(1, request, responseCallback, true, true);
    }

    /**
     * Shared by both requests, with what selecting the branch. In each branch rtState -1 calls
     * autoLogin, 1 shows the server's message, and 0 is success. Any other rtState, or a body that
     * fails to parse, has no visible effect apart from a printed stack trace.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(HfMaxNewPolicyTemplateActivity.this);
                        } else if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");
                            // rtData holds a JSON string, so it is parsed a second time to reach
                            // tempId.
                            String tempId = new JSONObject(rtData).optString("tempId");
                            Intent mintent = new Intent(HfMaxNewPolicyTemplateActivity.this, HfNewSuccessActivity.class);
                            mintent.putExtra("mbid", tempId);
                            mintent.putExtra("cateFlag", cateFlag);
                            mintent.putExtra("mtag", tag);
                            startActivity(mintent);
                            // Closes this screen, then asks the application to finish the two
                            // activities registered under these names.
                            finish();
                            BaseApplication.getInstance().finishActivity("HfChoosePolicyTemplateActivity");
                            BaseApplication.getInstance().finishActivity("HfTemplateSettingActivity");
                        } else if (rtState == 1) {
                            ToastUtils.show(HfMaxNewPolicyTemplateActivity.this, rtMsrg);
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
                            autoLogin(HfMaxNewPolicyTemplateActivity.this);
                        } else if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");
                            // rtData and then data are each parsed again before the fee fields are
                            // read. optString returns an empty string for a missing key, so a
                            // successful reply always leaves the four stored values non-null even
                            // if some fields are absent.
                            String data = new JSONObject(rtData).optString("data");
                            JSONObject job1 = new JSONObject(data);
                            simpleChargeFee = job1.optString("simpleChargeFee");
                            simpleCapValue = job1.optString("simpleCapValue");
                            String simpleMin = job1.optString("simpleMin");
                            String simpleMax = job1.optString("simpleMax");
                            vipChargeFee = job1.optString("vipChargeFee");
                            vipCapValue = job1.optString("vipCapValue");
                            String vipMin = job1.optString("vipMin");
                            String vipMax = job1.optString("vipMax");
                            String fastMin = job1.optString("fastMin");
                            String fastMax = job1.optString("fastMax");
                            tvSimpleChargeFee.setText(simpleChargeFee);
                            tvSimpleCapValue.setText(simpleCapValue);
                            // Each hint shows the allowed range; for example simpleMin "0.5" and
                            // simpleMax "0.6" give the hint "0.5~0.6". The typed value is not
                            // checked against this range here.
                            etCreditcard.setHint(simpleMin + "~" + simpleMax);
                            tvVipChargeFee.setText(vipChargeFee);
                            tvVipCapValue.setText(vipCapValue);
                            etVipCreditcard.setHint(vipMin + "~" + vipMax);
                            etFastpaymentRate.setHint(fastMin + "~" + fastMax);
                        } else if (rtState == 1) {
                            ToastUtils.show(HfMaxNewPolicyTemplateActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // A failed reply leaves the stored values as they were; after a failed info request they
        // stay null, so the next commit fetches the info again.
        @Override
        public void onFailed(int what, Response<String> response) {

        }


    };
}
