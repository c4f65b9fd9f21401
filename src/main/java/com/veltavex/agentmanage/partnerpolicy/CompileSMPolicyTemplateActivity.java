/*
 * Edits a scan-code policy template. On creation it reads the template id, device type and card
 * app type from the launching intent, asks the server for the template's saved values and allowed
 * limits, and fills the form from the reply. Commit checks that all five fields are filled and
 * posts them back; a success reply opens CommitSuccessActivity and closes this screen. Both
 * requests share one callback that tells them apart by the what code: 2 for the load and 1 for the
 * save. The locally stored codeRate flag decides throughout whether the service charge is handled
 * as a fixed fee or as a rate.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.CleanableEditText;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CompileSMPolicyTemplateActivity extends BaseActivity {
    /**
     * The view fields are package-visible because the ViewBinder class in this package assigns
     * them directly on bind and nulls them on unbind.
     */
    TextView tvCancle;
    TextView tvCommit;
    CleanableEditText etEmplateName;
    TextView tvShareProfit;
    CleanableEditText etJyRatio;
    CleanableEditText etMdRatio;
    TextView tvTs;
    CleanableEditText etMdServicecharge;
    TextView tvOrdinaryCreditCard;
    CleanableEditText etCreditcard;
    /**
     * Read from the intent extra named mbid and sent as tempid in both the load and save requests.
     */
    private String tempId;
    private String macType;
    private String cardAppType;
    TextView tvRate;
    TextView tv_title;

    /**
     * mtag, agentId and isAll are not used on this screen; they are only passed on to
     * CommitSuccessActivity after a successful save.
     */
    private String mtag;
    private String agentId;
    private String isAll;
    /**
     * Holds the preference as a string, defaulting to "0" when unset. "0" selects fixed-fee
     * handling, and any other value selects rate handling.
     */
    private String codeRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smcompilepolicytemplate);
        // Binding must run before initIntentData, which writes to tv_title, and before any reply
        // fills the edit fields; otherwise those fields are still null.
        ButterKnife.bind(this);
        initIntentData();
        // The load request is sent once per creation, and the form keeps its layout defaults until
        // the what=2 reply arrives.
        requestTemplateInfo();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        tempId = intent.getStringExtra("mbid");
        macType = intent.getStringExtra("macType");
        cardAppType = intent.getStringExtra("cardAppType");
        mtag = intent.getStringExtra("mtag");
        agentId = intent.getStringExtra("agentId");
        isAll = intent.getStringExtra("isall");
        // The preference is read once here, so a change to it takes effect only when the screen is
        // created again. Loading and saving both use this same value.
        codeRate = SharedPrefs.getPref(this, SharedPrefs.isCodeRateKey, "0").toString();
        Log.e("---isCodeRate----",codeRate);
        // Only device types 11, 9 and 14 get a specific title; any other value keeps the title
        // from the layout.
        if ("11".equals(macType)) {
            tv_title.setText("编辑超级收款宝政策模板");
        } else if("9".equals(macType)) {
            tv_title.setText("编辑智能POS政策模板");
        }else if ("14".equals(macType)){
            tv_title.setText("编辑超级收款宝QM90政策模板");
        }
    }

    /**
     * The binder's debounced listeners on the cancel and commit views call this method; any other
     * id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_commit:
                submitPolicy();
                break;
            default:
                break;
        }
    }

    private void requestTemplateInfo() {
        StringRequest request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getAgentTempPolicyInfo", RequestMethod.POST);
        request.add("tempid", tempId);
        request.add("cardapptype", cardAppType);
        request.add("mactype", macType);
        // The what code 2 routes the reply to the load branch of responseListener.
        request(2, request, responseListener, true, true);
    }

    private void submitPolicy() {
        // The values are trimmed, so a field holding only spaces counts as empty below.
        String metEmplateName = etEmplateName.getText().toString().trim();
        String metJyRatio = etJyRatio.getText().toString().trim();
        String metMdRatio = etMdRatio.getText().toString().trim();
        String metMdServicecharge = etMdServicecharge.getText().toString().trim();
        String codefee = etCreditcard.getText().toString().trim();
        // The checks run in form order and stop at the first empty field with a toast, so nothing
        // is sent until all five fields are filled.
        if (TextUtils.isEmpty(metEmplateName)) {
            ToastUtils.show("请输入模板名称");
            return;
        }
        if (TextUtils.isEmpty(metJyRatio)) {
            ToastUtils.show("请输入扫码交易分润比例");
            return;
        }

        if (TextUtils.isEmpty(metMdRatio)) {
            ToastUtils.show("请输入扫码秒到分润比例");
            return;
        }
        if (TextUtils.isEmpty(metMdServicecharge)) {
            ToastUtils.show("请输入扫码秒到手续费");
            return;
        }
        if (TextUtils.isEmpty(codefee)) {
            ToastUtils.show("请输入扫码费率");
            return;
        }
        // the service charge is sent either as a fixed fee ("P") or as a rate ("R")
        if("0".equals(codeRate)) {
            saveTemplate(metEmplateName, metJyRatio, metMdRatio, metMdServicecharge, codefee,"drawfee","P");
        }else{
            saveTemplate(metEmplateName, metJyRatio, metMdRatio, metMdServicecharge, codefee,"drawrate","R");
        }
    }

    /**
     * rate is the form key under which the service charge is sent, so exactly one of drawfee or
     * drawrate goes out. For example, codeRate "0" with 2 entered posts drawfee=2 and
     * codedrawfeetype=P.
     */
    private void saveTemplate(String metEmplateName, String metJyRatio, String metMdRatio, String metMdServicecharge, String codefee,String rate,String codedrawfeetype) {
        StringRequest request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/saveAgentPolicyTemplate", RequestMethod.POST);
        request.add("mactype", macType);
        request.add("chargeprofit", metJyRatio);
        request.add("tempid", tempId);
        request.add("tempname", metEmplateName);
        request.add("drawprofit", metMdRatio);
        request.add(rate, metMdServicecharge);
        request.add("cardapptype", cardAppType);
        request.add("creditchargerate", codefee);
        request.add("codedrawfeetype", codedrawfeetype);
        // The what code 1 routes the reply to the save branch below.
        request(1, request, responseListener, true, true);
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // rtState -1 triggers a re-login, 0 means success and 1 shows the server
                        // message; any other value does nothing. optInt reads an absent rtState as
                        // 0.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(CompileSMPolicyTemplateActivity.this);
                        } else if (rtState == 0) {
                            Intent mintent = new Intent(CompileSMPolicyTemplateActivity.this, CommitSuccessActivity.class);
                            mintent.putExtra("tag", mtag);
                            mintent.putExtra("mactype", macType);
                            mintent.putExtra("cardAppType", cardAppType);
                            mintent.putExtra("isall", isAll);
                            mintent.putExtra("agentId", agentId);
                            startActivity(mintent);
                            // This screen finishes after starting the success screen, so going
                            // back does not return to the submitted form.
                            finish();
                        } else if (rtState == 1) {
                            ToastUtils.show(CompileSMPolicyTemplateActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        // A malformed reply is only logged, and the form stays open with its input
                        // intact.
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(CompileSMPolicyTemplateActivity.this);
                        } else if (rtState == 0) {//0正常 1异常
                            // rtData, data, tempInfo and each limit object are nested JSON that
                            // optString returns as text and that is parsed again here. A missing
                            // one yields an empty string, so new JSONObject throws and every later
                            // step is skipped.
                            String rtData = jsonObject.optString("rtData");

                            JSONObject job = new JSONObject(rtData);
                            String data = job.optString("data");
                            String tempInfo = job.optString("tempInfo");
                            JSONObject tf = new JSONObject(tempInfo);
                            String tempName = tf.optString("tempName");
                            String chargeProfit = tf.optString("chargeProfit");
                            String drawProfit = tf.optString("drawProfit");
                            String drawFee = tf.optString("drawFee");
                            String crebitRate = tf.optString("crebitRate");
                            String drawRate1 = tf.optString("drawRate");
                            // The saved values are applied first; the limit handling below may
                            // overwrite them.
                            etEmplateName.setText(tempName);
                            etJyRatio.setText(chargeProfit);
                            etMdRatio.setText(drawProfit);
                            etCreditcard.setText(crebitRate);
                            // The field shows whichever saved charge matches the mode: drawFee for
                            // a fixed fee, drawRate for a rate.
                            if("0".equals(codeRate)) {
                                etMdServicecharge.setText(drawFee);
                            } else {
                                etMdServicecharge.setText(drawRate1);
                            }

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

                            String creditRate = job1.optString("creditRate");
                            JSONObject dr = new JSONObject(creditRate);
                            String creditRatemin = dr.optString("min");
                            String creditRatemax = dr.optString("max");
                            String creditRateisConst = dr.optString("isConst");

                            // The drawFee and drawRate limits are both parsed whatever the mode,
                            // so the reply must carry both objects or the form setup stops here.
                            String drawRate = job1.optString("drawRate");
                            JSONObject drt = new JSONObject(drawRate);
                            String drawRatemin = drt.optString("min");
                            String drawRatemax = drt.optString("max");
                            String drawRateisConst = drt.optString("isConst");

                            // When isConst is "0", the field keeps its saved value and gets a
                            // min~max hint; for example, min 0.5 and max 1 give the hint 0.5~1,
                            // which is visible only while the field is empty. Any other isConst
                            // overwrites the field with min.
                            if("0".equals(chargeProfitisConst)){
                                etJyRatio.setHint(chargeProfitmin+"~"+chargeProfitmax);
                            }else {
                                etJyRatio.setText(chargeProfitmin);
                            }
                            if("0".equals(drawProfitisConst)){
                                etMdRatio.setHint(drawProfitMin+"~"+drawProfitMax);
                            }else {
                                etMdRatio.setText(drawProfitMin);
                            }
                            // The label switches between a currency unit and a percent unit to
                            // match the charge mode, and only that mode's limits are applied to
                            // the field.
                            if("0".equals(codeRate)) {
                                tvRate.setText("扫码秒到手续费(元)");
                                if("0".equals(drawFeeisConst)){
                                    etMdServicecharge.setHint(drawFeemin+"~"+drawFeemax);
                                }else {
                                    etMdServicecharge.setText(drawFeemin);
                                }
                            }else {
                                tvRate.setText("扫码秒到手续费(%)");
                                if("0".equals(drawRateisConst)){
                                    etMdServicecharge.setHint(drawRatemin+"~"+drawRatemax);
                                }else {
                                    etMdServicecharge.setText(drawRatemin);
                                }
                            }

                            // The credit rate limits apply in the same way in both modes.
                            if("0".equals(creditRateisConst)){
                                etCreditcard.setHint(creditRatemin+"~"+creditRatemax);
                            }else {
                                etCreditcard.setText(creditRatemin);
                            }
                        } else if (rtState == 1) {
                            ToastUtils.show(CompileSMPolicyTemplateActivity.this, rtMsrg);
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
