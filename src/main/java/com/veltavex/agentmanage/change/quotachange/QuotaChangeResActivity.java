/*
 * Shows the review result of a quota change for one merchant passed in the launching Intent.
 * onCreate binds the views, and showResult fills them from the MyMerchant extra, choosing a pass
 * or fail icon by bill status. The back button finishes the activity. A submission path shares one
 * callback: submitQuota posts the merchant's customer id with request code 3, and responseListener
 * parses each reply by its code. Code 2 uses the per-transaction debit limit to decide whether to
 * submit, open CommitQuotaActivity or only show a message. The latest instance is published in the
 * static currentActivity until it is destroyed.
 */
package com.veltavex.agentmanage.change.quotachange;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.dialoglibrary.LoadingDialog;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class QuotaChangeResActivity extends BaseActivity {
    /**
     * onDestroy clears this only while it still points to the instance being destroyed, so a newer
     * instance's value is not wiped.
     */
    public static Activity currentActivity;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textDebitPen;
    TextView textDebitDay;
    TextView textDebitMonth;
    TextView textCreditPen;
    TextView textCreditDay;
    TextView textCreditMonth;
    ImageView imageIcon;
    TextView textMessage;
    TextView textTime;
    TextView textRemarks;

    /**
     * This stays null until submitQuota runs, which is why onFailed checks it before dismissing.
     */
    private LoadingDialog loadingDialog;
    /**
     * Read from the intent in showResult. It is reused for the customer id in submitQuota and
     * forwarded as the extra to CommitQuotaActivity.
     */
    private MyMerchant myMerchant;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotachangeres);
        // Binding must come before showResult, which writes to the bound fields.
        ButterKnife.bind(QuotaChangeResActivity.this);
        showResult();
    }

    @Override
    protected void onDestroy() {
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    private void showResult() {
        // Held in a static field until another instance replaces it or this one is destroyed.
        currentActivity = this;
        // If the extra is missing, myMerchant is null and the getBillStatus call below throws a
        // NullPointerException.
        myMerchant = (MyMerchant) getIntent().getSerializableExtra("myMerchantList");
        textTitleCenter.setText("审核结果");
        // Status "4" shows the pass icon and "5" the fail icon. Any other status leaves the icon
        // and message as the layout set them, while the fields below are filled either way.
        if (myMerchant.getBillStatus().equals("4")) {
            imageIcon.setImageResource(R.mipmap.submit_pass_blue);
            textMessage.setText("变更成功");
        } else if (myMerchant.getBillStatus().equals("5")) {
            imageIcon.setImageResource(R.mipmap.submit_defeated);
            textMessage.setText("变更失败");
        }
        textTime.setText(myMerchant.getAuditDate());
        textRemarks.setText(myMerchant.getRejectReason());
        // The debit limits per transaction, day and month come first, then the matching credit
        // limits, each shown as its getter returns it.
        textDebitPen.setText(myMerchant.getPerLimit());
        textDebitDay.setText(myMerchant.getDayLimit());
        textDebitMonth.setText(myMerchant.getMonthLimit());
        textCreditPen.setText(myMerchant.getCreditPerLimit());
        textCreditDay.setText(myMerchant.getCreditDayLimit());
        textCreditMonth.setText(myMerchant.getCreditMonthLimit());
    }

    public void onClick(View view) {
        // The binder wires only the back button to this handler, so other ids fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
        }
    }

    /**
     * 提交额度变更申请
     */
    private void submitQuota() {
        // The dialog cannot be cancelled. It stays up until the code 3 reply or a failure
        // dismisses it.
        loadingDialog = new LoadingDialog(this, 5).setTitleText("提交中.....");
        loadingDialog.setCancelable(false);
        loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.color_bule));
        loadingDialog.show();
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/change/quota/addChangeQuotaInfo", RequestMethod.POST);
        request.add("custid", myMerchant.getCustId());
        // Request code 3 is passed back as what, which sends the reply to case 3 of
        // responseListener.
        request(3, request, responseListener, true, false);
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);

            // what is the request code given when the request was sent, so one callback handles
            // both kinds of reply.
            switch (what) {
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String rtData = jsonObject.optString("rtData");
                        // rtData must itself be a JSON object string. If it is not, the
                        // JSONException skips all handling below, including the state check.
                        JSONObject dataJson = new JSONObject(rtData);
                        // When checkState returns false, handling ends here without any message of
                        // its own.
                        if (!ActivityLauncher.checkState(rtState, QuotaChangeResActivity.this)) {
                            return;
                        }
                        if (rtState == 0) {
                            // Example: a limit of 45 falls in [30, 60) and opens
                            // CommitQuotaActivity with type "2" and the merchant. A limit of 20
                            // submits directly, and 60 or more shows the maximum-reached message.
                            // optInt returns 0 for a missing key, which takes the submit branch.
                            int debitPerLimit = dataJson.optInt("debitPerLimit");
                            if (debitPerLimit < 30) {
                                submitQuota();
                            } else if (30 <= debitPerLimit && debitPerLimit < 60) {
                                Intent intent = new Intent(QuotaChangeResActivity.this, CommitQuotaActivity.class);
                                intent.putExtra("type", "2");
                                intent.putExtra("myMerchantList", myMerchant);
                                startActivity(intent);
                            } else if (debitPerLimit >= 60) {
                                ToastUtils.show(QuotaChangeResActivity.this, "已达到最大限额度");
                            } else {
                                ToastUtils.show(QuotaChangeResActivity.this, "您目前额度为：" + debitPerLimit);
                            }
                        } else {
                            ToastUtils.show(QuotaChangeResActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        if (!ActivityLauncher.checkState(rtState, QuotaChangeResActivity.this)) {
                            // Every exit from case 3 dismisses the dialog that submitQuota showed,
                            // including this early return.
                            loadingDialog.dismiss();
                            return;
                        }
                        if (rtState == 0) {
                            // On success the dialog switches to its success text and alert type.
                            // The timer then dismisses it and closes the activity after about two
                            // seconds, and its onTick does nothing.
                            loadingDialog.setTitleText("提交成功!").changeAlertType(2);
                            new CountDownTimer(2000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    loadingDialog.dismiss();
                                    finish();
                                }
                            }.start();
                        } else {
                            // A non-zero state closes the dialog and shows the server's message.
                            loadingDialog.dismiss();
                            ToastUtils.show(QuotaChangeResActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that cannot be parsed still dismisses the dialog, so it cannot
                        // stay on screen.
                        loadingDialog.dismiss();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // loadingDialog is null if no submission has happened yet, and the same callback also
            // receives failures for code 2.
            if (loadingDialog != null)
                loadingDialog.dismiss();
        }
    };

}
