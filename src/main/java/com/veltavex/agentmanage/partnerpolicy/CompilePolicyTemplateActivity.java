/*
 * Shows and edits one policy template for a given device type. On creation it reads the template
 * id, device type and card type from the launching intent, titles the screen by device type, and
 * POSTs a request for the template's current values and allowed ranges. A single callback handles
 * both server calls, told apart by the what code: 2 fills the form and range hints, 1 handles the
 * save result. Commit rejects a blank name or any of four blank editable values, then POSTs every
 * value, including the two read-only debit values. A successful save opens a success screen with
 * the navigation extras and closes this one.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.CleanableEditText;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CompilePolicyTemplateActivity extends BaseActivity {


    /**
     * Filled by the generated binder in onCreate and nulled again when it unbinds;
     * tvSimpleChargeFee and tvSimpleCapValue are plain text views, so their values come only from
     * the server and are sent back unchanged.
     */
    TextView tvCancle;
    TextView tvTitle;
    TextView tvCommit;
    CleanableEditText etEmplateName;
    TextView tvShareProfit;
    CleanableEditText etJyRatio;
    CleanableEditText etMdRatio;
    TextView tvTs;
    CleanableEditText etMdServicecharge;
    TextView tvOrdinaryCreditCard;
    TextView tvSimpleChargeFee;
    TextView tvSimpleCapValue;
    CleanableEditText etCreditcard;

    /**
     * Set once in initData and sent with both the fetch and the save request.
     */
    private String tempId;
    private String macType;
    private String cardAppType;
    /**
     * tag, agentId and isAll are not used on this screen; they are only forwarded to the success
     * screen.
     */
    private String tag;

    private String agentId;
    private String isAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compilepolicytemplate);
        // Binding must happen before initData, which writes tvTitle, and before any response can
        // arrive and fill the other fields.
        ButterKnife.bind(this);
        initData();
        // Runs after initData because the request reads tempId, cardAppType and macType from the
        // fields it sets.
        requestTemplateInfo();
    }

    private void initData() {
        tempId = getIntent().getStringExtra("mbid");
        macType = getIntent().getStringExtra("macType");
        String isNeg = getIntent().getStringExtra("isNeg");
        cardAppType = getIntent().getStringExtra("cardAppType");
        tag = getIntent().getStringExtra("mtag");
        agentId= intent.getStringExtra("agentId");
        isAll= intent.getStringExtra("isall");
        // Each known device code picks a title; any other code, or a missing extra, leaves the
        // title from the layout.
        if ("1".equals(macType)) {
            tvTitle.setText("编辑汇付闪电宝政策模板");
        } else if ("2".equals(macType)) {
            tvTitle.setText("编辑传统POS政策模板");
        } else if ("8".equals(macType)) {
            tvTitle.setText("编辑收款宝政策模板");
        } else if ("9".equals(macType)) {
            tvTitle.setText("编辑智能POS政策模板");
        } else if ("11".equals(macType)) {
            tvTitle.setText("编辑超级收款宝政策模板");
        }
    }

    /**
     * Shared by both requests; the what argument matches the code passed to request(), 1 for save
     * and 2 for fetch.
     */
    private HttpCallback<String> callback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // what：1 保存模板，2 获取模板参数
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        final String rtMsrg = jsonObject.optString("rtMsrg");
                        // The server's state code drives the outcome: -1 triggers re-login, 0 is
                        // success, 1 shows the server's message, and any other value does nothing.
                        if (rtState == -1) {
                            autoLogin(CompilePolicyTemplateActivity.this);
                        } else if (rtState == 0) {
                            Intent mintent = new Intent(CompilePolicyTemplateActivity.this, CommitSuccessActivity.class);
                            mintent.putExtra("tag",tag);
                            mintent.putExtra("mactype",macType);
                            mintent.putExtra("cardAppType",cardAppType);
                            mintent.putExtra("isall",isAll);
                            mintent.putExtra("agentId",agentId);
                            startActivity(mintent);
                            // Closing the form after opening the success screen keeps the back
                            // button from returning to an already-saved template.
                            finish();

                        } else if (rtState == 1) {
                            ToastUtils.show(CompilePolicyTemplateActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        final String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(CompilePolicyTemplateActivity.this);
                        } else if (rtState == 0) {


                            // rtData is a JSON string holding two more JSON strings: tempInfo with
                            // the template's current values, and data with a range object per
                            // field. If a nested string is absent, optString yields an empty
                            // string, the JSONObject constructor throws, and the catch leaves any
                            // later fields untouched.
                            String rtData = jsonObject.optString("rtData");
                            JSONObject job = new JSONObject(rtData);
                            String data = job.optString("data");
                            String tempInfo = job.optString("tempInfo");
                            JSONObject tf = new JSONObject(tempInfo);

                            String tempName = tf.optString("tempName");
                            String chargeProfit = tf.optString("chargeProfit");
                            String drawProfit = tf.optString("drawProfit");
                            String drawFee = tf.optString("drawFee");
                            String
                                    debitRate = tf.optString("debitRate");
                            String
                                    debitMaxAmt = tf.optString("debitMaxAmt");
                            String
                                    crebitRate = tf.optString("crebitRate");
                            // The debit rate and cap value land in text views rather than edit
                            // fields, so the user sees them but cannot change them.
                            etEmplateName.setText(tempName);
                            etJyRatio.setText(chargeProfit);
                            etMdRatio.setText(drawProfit);
                            etMdServicecharge.setText(drawFee);
                            tvSimpleChargeFee.setText(debitRate);
                            tvSimpleCapValue.setText(debitMaxAmt);
                            etCreditcard.setText(crebitRate);

                            // Each entry in data is itself an object string with min, max and
                            // isConst.
                            JSONObject job1 = new JSONObject(data);
                            String drawprofit = job1.optString("drawProfit");
                            JSONObject dpf = new JSONObject(drawprofit);
                            String drawProfitMin = dpf.optString("min");
                            String drawProfitMax = dpf.optString("max");
                            String drawProfitisConst = dpf.optString("isConst");


                            String chargeprofit = job1.optString("chargeProfit");
                            JSONObject cpf = new JSONObject(chargeprofit);
                            String chargeProfitmin = cpf.optString("min");
                            String chargeProfitmax = cpf.optString("max");
                            String chargeProfitisConst = cpf.optString("isConst");

                            String drawfee = job1.optString("drawFee");
                            JSONObject df = new JSONObject(drawfee);
                            String drawFeemin = df.optString("min");
                            String drawFeemax = df.optString("max");
                            String drawFeeisConst = df.optString("isConst");

                            String debitrate = job1.optString("debitRate");
                            JSONObject dr = new JSONObject(debitrate);
                            String drmin = dr.optString("min");
                            String drmax = dr.optString("max");
                            String drisConst = dr.optString("isConst");
                            String capValue = job1.optString("capValue");
                            JSONObject cv = new JSONObject(capValue);
                            String cvmin = cv.optString("min");
                            String cvmax = cv.optString("max");
                            String cvisConst = cv.optString("isConst");
                            String creditRate = job1.optString("creditRate");
                            JSONObject cdr = new JSONObject(creditRate);
                            String creditRatemin = cdr.optString("min");
                            String creditRatemax = cdr.optString("max");
                            String creditRateisConst = cdr.optString("isConst");
                            // When isConst is "0", the hint shows the allowed range; for example
                            // min "0.5" and max "0.8" give "0.5~0.8". Any other isConst value
                            // leaves the layout's hint.
                            if ("0".equals(chargeProfitisConst)) {
                                etJyRatio.setHint(chargeProfitmin + "~" + chargeProfitmax);
                            }
                            if ("0".equals(drawProfitisConst)) {
                                etMdRatio.setHint(drawProfitMin + "~" + drawProfitMax);
                            }
                            if ("0".equals(drawFeeisConst)) {
                                etMdServicecharge.setHint(drawFeemin + "~" + drawFeemax);
                            }
                            if ("0".equals(creditRateisConst)) {
                                etCreditcard.setHint(creditRatemin + "~" + creditRatemax);
                            }

                        } else if (rtState == 1) {
                            ToastUtils.show(CompilePolicyTemplateActivity.this, rtMsrg);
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

    /**
     * Called by the binder's listeners for both cancel and commit; any other id falls through and
     * does nothing.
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

    /*获取政策模板的参数信息*/
    private void requestTemplateInfo() {
        String urlstr = "http://api.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getAgentTempPolicyInfo";
        Request<String> request = NoHttp.createStringRequest(urlstr, RequestMethod.POST);
        request.add("tempid", tempId);
        //卡类型
        request.add("cardapptype", cardAppType);
        request.add("mactype", macType);
        // Tagged 2 so the callback takes the branch that fills the form.
        request(2, request, callback, true, true);
    }

    /*提交模板*/
    private void submitTemplate() {
        // Values are trimmed, so input of only spaces counts as blank in the checks below.
        String metEmplateName = etEmplateName.getText().toString().trim();
        String metJyRatio = etJyRatio.getText().toString().trim();
        String metMdRatio = etMdRatio.getText().toString().trim();
        String metMdServicecharge = etMdServicecharge.getText().toString().trim();
        String metCreditcard = etCreditcard.getText().toString().trim();
        String simpleChargeFee = tvSimpleChargeFee.getText().toString().trim();
        String simpleCapValue = tvSimpleCapValue.getText().toString().trim();
        // The checks run in a fixed order, and the first blank field shows its own message and
        // stops the save, so the user sees one message at a time. The two debit values are not
        // checked and are sent as displayed.
        if (TextUtils.isEmpty(metEmplateName)) {
            ToastUtils.show("请输入模板名称");
            return;
        }
        if (TextUtils.isEmpty(metJyRatio)) {
            ToastUtils.show("请输入刷卡交易分润比例");
            return;
        }
        if (TextUtils.isEmpty(metMdRatio)) {
            ToastUtils.show("请输入刷卡秒到分润比例");
            return;
        }
        if (TextUtils.isEmpty(metMdServicecharge)) {
            ToastUtils.show("请输入刷卡秒到手续费");
            return;
        }
        if (TextUtils.isEmpty(metCreditcard)) {
            ToastUtils.show("请输入贷记卡费率");
            return;
        }
        saveTemplate(metEmplateName, metJyRatio, metMdRatio, metMdServicecharge, metCreditcard, simpleChargeFee, simpleCapValue);
    }

    /*保存模板*/
    private void saveTemplate(String metEmplateName, String metJyRatio, String metMdRatio, String metMdServicecharge,
                              String metCreditcard, String simpleChargeFee, String simpleCapValue) {
        // Sends the edited values under the server's field names together with tempid, mactype and
        // cardapptype, which were taken from the intent.
        String urlstr = "http://api.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/saveAgentPolicyTemplate";
        Request<String> request = NoHttp.createStringRequest(urlstr, RequestMethod.POST);
        request.add("mactype", macType);
        request.add("chargeprofit", metJyRatio);
        request.add("tempid", tempId);
        request.add("tempname", metEmplateName);
        request.add("drawprofit", metMdRatio);
        request.add("drawfee", metMdServicecharge);
        request.add("creditchargerate", metCreditcard);
        request.add("capvalue", simpleCapValue);
        request.add("debitchargerate", simpleChargeFee);
        request.add("cardapptype", cardAppType);
        // Tagged 1 so the callback takes the save branch, which on success leaves this screen.
        request(1, request, callback, true, true);
    }
}
