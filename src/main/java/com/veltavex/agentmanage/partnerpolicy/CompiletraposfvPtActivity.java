/*
 * Loads one partner policy template from the server, fills an edit form with its values and
 * limits, and saves the edited values back. onCreate binds the views, reads the template id,
 * machine type, card app type and forwarding values from the intent, then sends the load request.
 * A shared callback tells the load reply (what 2) from the save reply (what 1). The load reply
 * sets each field's text, then uses per-field min, max and isConst data to set hints and to lock
 * or unlock fields. Commit checks that all five inputs are non-empty before posting them, and a
 * successful save opens CommitSuccessActivity and closes this screen.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

/**
 * 代理商政策管理-编辑模版-传统POS
 */
public class CompiletraposfvPtActivity extends BaseActivity {

    /**
     * The view binder sets these during ButterKnife.bind and nulls them again when it unbinds, so
     * they can only be used between those two points.
     */
    TextView tvCancle;
    TextView tvTitle;
    TextView tvCommit;
    CleanableEditText etEmplateName;//模板名称
    EditText etJyRatio;//刷卡交易分润比例
    CleanableEditText etCreditcard;//贷记卡费率
    EditText etsmratio;//扫码收款分润比例
    EditText etCodefee;//扫码费率
    /**
     * Filled from the intent in initIntentAndTitle. templateId, macType and cardAppType go into
     * both requests, while tag, agentId and isAll are only passed on to the success screen.
     */
    private String templateId;
    private String macType;
    private String cardAppType;
    private String tag;
    private String agentId;
    private String isAll;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compiletraposfvpt);
        // Binding has to come after setContentView, which supplies the views, and before
        // initIntentAndTitle, which writes to tvTitle.
        ButterKnife.bind(this);

        initIntentAndTitle();
        // Runs after initIntentAndTitle because the request reads templateId, cardAppType and
        // macType; a missing extra leaves its field null.
        requestPolicyInfo();
    }

    /**
     * 获取intent
     */
    private void initIntentAndTitle() {
        Intent intent = getIntent();
        //政策模板id
        templateId = intent.getStringExtra("mbid");
        //机具类型
        macType = intent.getStringExtra("macType");
        cardAppType = intent.getStringExtra("cardAppType");
        //tag
        tag = intent.getStringExtra("mtag");
        //agentId
        agentId = mIntent.getStringExtra("agentId");
        //isall
        isAll = mIntent.getStringExtra("isall");

        // Only macType 15 or 16 replaces the title text; any other value keeps the title from the
        // layout.
        if ("15".equals(macType)) {
            tvTitle.setText("编辑传统POS活动版政策模板");
        } else if ("16".equals(macType)) {
            tvTitle.setText("编辑电签扫码POS政策模板");
        }
    }

    /**
     * Cancel closes the screen without saving; commit validates the form and then saves.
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
     * One callback serves both requests, keyed by the what code passed to request: 1 for the save
     * in requestSavePolicy and 2 for the template load in requestPolicyInfo. Any other code is
     * ignored.
     */
    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt gives 0 when rtState is absent, so such a reply takes the success
                        // branch; states other than -1, 0 and 1 do nothing.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {//重新登录
                            autoLogin(CompiletraposfvPtActivity.this);
                        } else if (rtState == 0) {//成功
                            // The success screen receives the values read from the intent, under
                            // the keys tag, mactype, cardAppType, isall and agentId.
                            Intent mintent = new Intent(CompiletraposfvPtActivity.this, CommitSuccessActivity.class);
                            mintent.putExtra("tag", tag);
                            mintent.putExtra("mactype", macType);
                            mintent.putExtra("cardAppType", cardAppType);
                            mintent.putExtra("isall", isAll);
                            mintent.putExtra("agentId", agentId);
                            startActivity(mintent);
                            finish();
                        } else if (rtState == 1) {//失败返回
                            ToastUtils.show(CompiletraposfvPtActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        // A malformed save reply is only logged, and the form stays open for
                        // another commit.
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {//重新登录
                            autoLogin(CompiletraposfvPtActivity.this);
                        } else if (rtState == 0) {//成功

                            // rtData, its tempInfo and each per-field entry in data are JSON
                            // objects carried as strings. If any of them is absent, optString
                            // gives an empty string, the JSONObject constructor throws, and the
                            // catch below closes the screen.
                            String rtData = jsonObject.optString("rtData");
                            JSONObject job = new JSONObject(rtData);
                            String data = job.optString("data");
                            String tempInfo = job.optString("tempInfo");
                            JSONObject tf = new JSONObject(tempInfo);
                            String tempName = tf.optString("tempName");
                            String chargeProfit  = tf.optString("chargeProfit");
                            String crebitRate  = tf.optString("crebitRate");
                            String debitRate  = tf.optString("debitRate");
                            String mdrawProfit  = tf.optString("drawProfit");
                            // The pairing differs from the key names: etsmratio takes drawProfit
                            // and etCodefee takes debitRate.
                            etEmplateName.setText(tempName);
                            etJyRatio.setText(chargeProfit);
                            etCreditcard.setText(crebitRate);
                            etsmratio.setText(mdrawProfit);
                            etCodefee.setText(debitRate);

                            // For chargeProfit, drawProfit, creditRate and drawRate, data holds a
                            // min, a max and an isConst flag, which decide each field's hint and
                            // whether it can be edited.
                            JSONObject job1 = new JSONObject(data);
                            String chargeprofit = job1.optString("chargeProfit");
                            JSONObject cpf = new JSONObject(chargeprofit);
                            String chargeProfitmin = cpf.optString("min");
                            String chargeProfitmax = cpf.optString("max");
                            String chargeProfitisConst = cpf.optString("isConst");
                            String drawProfit = job1.optString("drawProfit");
                            JSONObject dPf = new JSONObject(drawProfit);
                            String drawProfitmin = dPf.optString("min");
                            String drawProfitmax = dPf.optString("max");
                            String drawProfitisConst = dPf.optString("isConst");
                            String creditRate = job1.optString("creditRate");
                            JSONObject cdr = new JSONObject(creditRate);
                            String creditRatemin = cdr.optString("min");
                            String creditRatemax = cdr.optString("max");
                            String creditRateisConst = cdr.optString("isConst");
                            String drawRate = job1.optString("drawRate");
                            JSONObject dr = new JSONObject(drawRate);
                            String drawRatemin = dr.optString("min");
                            String drawRatemax = dr.optString("max");
                            String drawRateisConst = dr.optString("isConst");

                            // Example: isConst 1 with min 0.5 and max 0.5 overwrites the text with
                            // 0.5, shows 0.5 as the hint and locks the field. With min 0.3 and max
                            // 0.8, or with any isConst other than 1, the hint becomes min~max,
                            // here 0.3~0.8, and the field stays editable.
                            if ("1".equals(chargeProfitisConst)) {
                                if (chargeProfitmin.equals(chargeProfitmax)) {
                                    etJyRatio.setText(chargeProfitmin);
                                    etJyRatio.setHint(chargeProfitmin);
                                    etJyRatio.setFocusable(false);
                                    etJyRatio.setEnabled(false);
                                } else {
                                    etJyRatio.setHint(chargeProfitmin + "~" + chargeProfitmax);
                                    etJyRatio.setFocusable(true);
                                    etJyRatio.setEnabled(true);
                                }
                            } else {
                                etJyRatio.setHint(chargeProfitmin + "~" + chargeProfitmax);
                                etJyRatio.setFocusable(true);
                                etJyRatio.setEnabled(true);
                            }

                            // Same rule as above, applied to etsmratio with the drawProfit limits.
                            if ("1".equals(drawProfitisConst)) {
                                if (drawProfitmin.equals(drawProfitmax)) {
                                    etsmratio.setText(drawProfitmin);
                                    etsmratio.setHint(drawProfitmin);
                                    etsmratio.setFocusable(false);
                                    etsmratio.setEnabled(false);
                                } else {
                                    etsmratio.setHint(drawProfitmin + "~" + drawProfitmax);
                                    etsmratio.setFocusable(true);
                                    etsmratio.setEnabled(true);
                                }
                            } else {
                                etsmratio.setHint(drawProfitmin + "~" + drawProfitmax);
                                etsmratio.setFocusable(true);
                                etsmratio.setEnabled(true);
                            }

                            // The credit card field is never locked here; it only gets a range
                            // hint when isConst is 0, and otherwise keeps its tempInfo text with
                            // no hint set.
                            if ("0".equals(creditRateisConst)) {
                                etCreditcard.setHint(creditRatemin + "~" + creditRatemax);
                            }


                            // When drawRate isConst is 1, the field is locked with the debitRate
                            // text set from tempInfo above and no hint; min and max are not used
                            // in that case.
                            if ("1".equals(drawRateisConst)) {
                                etCodefee.setFocusable(false);
                                etCodefee.setEnabled(false);
                            } else {
                                etCodefee.setHint(drawRatemin + "~" + drawRatemax);
                                etCodefee.setFocusable(true);
                                etCodefee.setEnabled(true);
                            }

                        } else if (rtState == 1) {//失败返回
                            ToastUtils.show(CompiletraposfvPtActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        // Unlike the save branch, a malformed or incomplete load reply shows an
                        // error toast and closes the screen.
                        e.printStackTrace();
                        ToastUtils.show(CompiletraposfvPtActivity.this, "政策模板信息获取失败");
                        finish();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * 获取传统政策模板信息接口
     */
    private void requestPolicyInfo() {
        // Sent with what code 2, so the shared callback parses the reply as template data and
        // limits.
        Request<String> requetP = NoHttp.createStringRequest("http://server.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getAgentTempPolicyInfo",
                RequestMethod.POST);
        requetP.add("tempid", templateId);
        requetP.add("cardapptype", cardAppType);
        requetP.add("mactype", macType);
        request(2, requetP, httpCallback, true, true);
    }

    private void submitPolicy() {
        // Values are trimmed before the checks, so a field holding only spaces counts as empty.
        String metEmplateName = etEmplateName.getText().toString().trim();
        String metJyRatio = etJyRatio.getText().toString().trim();
        String metsmratio = etsmratio.getText().toString().trim();
        String metCreditcard = etCreditcard.getText().toString().trim();
        String codefee = etCodefee.getText().toString().trim();

        // The checks run in screen order and stop at the first empty field, so each tap shows only
        // one prompt and nothing is sent until all five fields are filled.
        if (TextUtils.isEmpty(metEmplateName)) {
            ToastUtils.show("请输入模板名称");
            return;
        }
        if (TextUtils.isEmpty(metJyRatio)) {
            ToastUtils.show("请输入刷卡交易分润比例");
            return;
        }
        if (TextUtils.isEmpty(metsmratio)) {
            ToastUtils.show("请输入扫码收款分润比例");
            return;
        }
        if (TextUtils.isEmpty(metCreditcard)) {
            ToastUtils.show("请输入贷记卡费率");
            return;
        }
        if (TextUtils.isEmpty(codefee)) {
            ToastUtils.show("请输入扫码费率");
            return;
        }

        // The argument order is name, card ratio, credit card rate, scan rate, scan ratio; it
        // follows the parameter list, not the order the values were read above.
        requestSavePolicy(metEmplateName, metJyRatio, metCreditcard, codefee, metsmratio);
    }

    /**
     * 保存传统政策模板信息接口
     */
    private void requestSavePolicy(String metEmplateName, String metJyRatio, String metCreditcard, String codefee, String metsmratio) {
        // Posted with what code 1, so a success reply opens CommitSuccessActivity. The template id
        // and both type values are sent back unchanged from the intent.
        Request<String> requet = NoHttp.createStringRequest("http://server.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/saveAgentPolicyTemplate",
                RequestMethod.POST);
        requet.add("mactype", macType);
        requet.add("chargeprofit", metJyRatio);
        requet.add("tempid", templateId);
        requet.add("tempname", metEmplateName);
        requet.add("creditchargerate", metCreditcard);//贷记卡费率
        requet.add("cardapptype", cardAppType);
        requet.add("coderate", codefee);//扫码费率
        requet.add("drawprofit", metsmratio);//扫码收款分润比例
        request(1, requet, httpCallback, true, true);
    }
}
