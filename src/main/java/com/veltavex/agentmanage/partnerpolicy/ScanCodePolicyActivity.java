/*
 * Shows a scan-payment policy passed in through the intent, lets the user edit four values, and
 * after a confirm dialog posts them to distribute the policy to the chosen agents. initData fills
 * the fields from the PartnerPolicy extra. A settlement code of "2" selects a per-transaction fee
 * (creditPerAmt) instead of a percentage fee (baseFee0), both for what is displayed and for which
 * request parameter carries the fee. On success it opens the success screen, then finishes itself
 * and the partner-chooser activity if one exists.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.agent.callback.PopupWindowListener;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.PartnerPolicy;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.CleanableEditText;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanCodePolicyActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    TextView textTikuai;
    EditText editSettlementMethod;
    CleanableEditText editCreditCardRate;
    CleanableEditText editDrawCounterFee;
    CleanableEditText editAcquiringProportion;
    CleanableEditText editDrawProportion;
    Button btnDisable;

    private PartnerPolicy partnerPolicy;
    private String agentIds;
    private String acquiringProportionText;
    private String creditRateText;
    private String drawCounterFeeText;
    private String drawProportionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scancodepolicy);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The intent must carry this extra; it is read without a null check in the lines below.
        partnerPolicy = (PartnerPolicy) getIntent().getSerializableExtra("partnerpolicy");
        textTitleCenter.setText("拉卡拉扫码政策分配");
        // Passed to the server unchanged as the agentids parameter.
        agentIds = getIntent().getStringExtra("agentIds");
        editSettlementMethod.setText(partnerPolicy.getSettlementDesc());
        editCreditCardRate.setText(partnerPolicy.getCrebitRate());
        editAcquiringProportion.setText(partnerPolicy.getChargeProfit());
        String drawProportionString  = partnerPolicy.getDrawProfit();
        // 只显示整数部分，没有小数点时显示原值
        int dotIndex = drawProportionString.indexOf(".");
        // For example "12.50" is shown as "12", while "7" is shown as "7".
        editDrawProportion.setText(dotIndex >= 0 ? drawProportionString.substring(0, dotIndex) : drawProportionString);
        // getSettlement must be non-null. Any value other than "2" falls into the percentage
        // branch.
        if(partnerPolicy.getSettlement().equals("2")) {
            textTikuai.setText("扫码秒到手续费(元/笔)");
            editDrawCounterFee.setText(partnerPolicy.getCreditPerAmt());
        }else {
            editDrawCounterFee.setText(partnerPolicy.getBaseFee0());
            textTikuai.setText("扫码秒到手续费(%)");
            // The range hint appears only in percentage mode.
            editDrawCounterFee.setHint("0.03-0.1");
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_disable: //政策分配confirm
                // The listener dismisses the popup it receives and only then submits, so
                // submitPolicy reads the fields after the user confirms.
                new ConfirmDialog(ScanCodePolicyActivity.this, "温馨提示",
                        "此政策分配给已选代理商后将在" + DateUtils.getEffectiveDate() + "0点生效，确认继续分配？",
                        "取消", "确定", new PopupWindowListener() {
                    @Override
                    public void onPopupWindow(PopupWindow popupWindow) {
                        popupWindow.dismiss();
                        submitPolicy();
                    }
                });
                break;
        }
    }

    /**
     * 提交政策给代理商
     */
    private void submitPolicy() {
        // The fields are read and trimmed when the user submits. The checks run in order, and the
        // first empty field stops the submit with its own toast.
        acquiringProportionText = editAcquiringProportion.getText().toString().trim();
        creditRateText = editCreditCardRate.getText().toString().trim();
        drawCounterFeeText = editDrawCounterFee.getText().toString().trim();
        drawProportionText = editDrawProportion.getText().toString().trim();
        if (TextUtils.isEmpty(creditRateText)) {
            ToastUtils.show(this, "请输入扫码费率");
            return;
        }
        if (TextUtils.isEmpty(drawCounterFeeText)) {
            ToastUtils.show(this, "请输入扫码秒到手续费");
            return;
        }
        if (TextUtils.isEmpty(acquiringProportionText)) {
            ToastUtils.show(this, "请输入收款分润比例");
            return;
        }
        if (TextUtils.isEmpty(drawProportionText)) {
            ToastUtils.show(this, "请输入秒到分润比例");
            return;
        }
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30//core/funcs/poma/policy/distributePolicy", RequestMethod.POST);
        request.add("policyid", partnerPolicy.getPolicyId());
        request.add("agentids", agentIds);
        // Uses the same settlement test as initData, so the fee goes under the parameter that
        // matches the label the user saw.
        if(partnerPolicy.getSettlement().equals("2")) {
            request.add("creditperamt", drawCounterFeeText);
        }else {
            request.add("basefee0", drawCounterFeeText);
        }
        request.add("chargeprofit", acquiringProportionText);
        request.add("crebitrate", creditRateText);
        request.add("drawprofit", drawProportionText);

        // Code 1 is the only code the callback handles.
        ScanCodePolicyActivity.this.request(1, request, httpCallback, true, true);
    }

    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject resultObject = new JSONObject(result);
                    int rtState = resultObject.optInt("rtState");
                    String rtMsrg = resultObject.optString("rtMsrg");
                    // The server message is shown whether or not the state means success.
                    ToastUtils.show(ScanCodePolicyActivity.this, rtMsrg);
                    if (rtState == 0) {//方案返回成功
                        Intent mintent = new Intent(ScanCodePolicyActivity.this, CommitSuccessActivity.class);
                        ScanCodePolicyActivity.this.startActivity(mintent);
                        ScanCodePolicyActivity.this.finish();
                        // The chooser is closed through its static instance so that going back
                        // does not return to the finished selection.
                        if (ChoosePartnerListActivity.instance != null) {
                            ChoosePartnerListActivity.instance.finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(ScanCodePolicyActivity.this, "服务器返回数据异常，请稍后确认政策分配结果");
                }
            }
        }

        // A failed submit leaves the screen and its input as they are.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

}
