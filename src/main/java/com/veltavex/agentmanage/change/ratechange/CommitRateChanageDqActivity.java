/*
 * Screen where a merchant's credit card rate is changed. On creation it reads the flow type and
 * merchant from the intent, sets the input hint by machine type and requests the merchant's
 * current rate (request 1). Commit first sends the entered rate for a policy check (request 3),
 * and a pass or a confirmed warning then submits the change (request 2). One callback handles all
 * three responses by their request code. After a successful submit it closes an earlier screen
 * chosen by the flow type and finishes.
 */
package com.veltavex.agentmanage.change.ratechange;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.dialoglibrary.LoadingDialog;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.CleanableEditText;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CommitRateChanageDqActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textCreditChargeFee;
    CleanableEditText editCreditChargeFee;
    RelativeLayout rlCreditChargeFee;

    private String flowType;
    private MyMerchant merchant;
    private LoadingDialog loadingDialog;

    private String macType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commitratechanagedq);
        // Binding must follow setContentView so the views exist, and it fills the fields that
        // initViews uses next.
        ButterKnife.bind(this);

        // initViews must run first because it sets merchant from the intent, which
        // loadMerchantInfo reads.
        initViews();
        loadMerchantInfo();
    }

    private void initViews() {
        textTitleCenter.setText("变更申请");

        // flowType is only read after a successful submit, to choose which earlier activity to
        // close.
        flowType = getIntent().getStringExtra("type");
        merchant = (MyMerchant) getIntent().getSerializableExtra("myMerchantList");
        // Only machine types "16" and "15" get a hint range, and any other value leaves the
        // layout's hint in place.
        macType = merchant.getMacType();
        if ("16".equals(macType)) {
            editCreditChargeFee.setHint("0.53~0.63");
        } else if ("15".equals(macType)) {
            editCreditChargeFee.setHint("0.53~0.60");
        }
    }

    /**
     * The generated view binder calls this for the back and commit buttons.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_commit:
                checkRatePolicy();
                break;
        }
    }

    /**
     * 获取当前商户的费率
     */
    private void loadMerchantInfo() {
        Request<String> stringRequest = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/crma/merchant/getMerchantInfo", RequestMethod.POST);
        stringRequest.add("custid", merchant.getCustId());

        // Request code 1 sends the response to case 1 of requestCallback, which shows the current
        // rate.
        request(1, stringRequest, requestCallback, true, true);
    }

    /**
     * 校验费率是否满足费率政策
     */
    private void checkRatePolicy() {
        // Only emptiness is checked here, and the rate value itself is judged by the policy check
        // request.
        String creditChargeFee = editCreditChargeFee.getText().toString().trim();

        if (TextUtils.isEmpty(creditChargeFee)) {
            ToastUtils.show(this, "请输入贷记卡费率！");
            return;
        }

        Request<String> stringRequest = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/crma/change/rate/checkPolicy", RequestMethod.POST);
        stringRequest.add("mactype", merchant.getMacType());
        stringRequest.add("creditchargefee", creditChargeFee);
        stringRequest.add("custid", merchant.getCustId());

        // Request code 3 sends the response to case 3, which decides whether submitRateChange
        // runs.
        request(3, stringRequest, requestCallback, true, true);
    }

    /**
     * 提交变更申请
     */
    private void submitRateChange() {
        // The field is read again because the rate has to come from the input at submit time,
        // including after the warning dialog.
        String creditChargeFee = editCreditChargeFee.getText().toString().trim();

        // The dialog is kept in a field so the callback can turn it into a success message or
        // dismiss it. It is not cancelable, so it stays up until a response arrives.
        loadingDialog = new LoadingDialog(this, 5).setTitleText("提交中.....");
        loadingDialog.setCancelable(false);
        loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.color_bule));
        loadingDialog.show();

        Request<String> stringRequest = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/crma/change/rate/addChangeRateInfo", RequestMethod.POST);
        stringRequest.add("custid", merchant.getCustId());
        stringRequest.add("changetype", 1);
        stringRequest.add("creditchargefee", creditChargeFee);

        // Request code 2 sends the response to case 2.
        request(2, stringRequest, requestCallback, true, false);
    }

    /**
     * Shared by all three requests, using the what code to tell the responses apart.
     */
    private HttpCallback<String> requestCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);

            JSONObject object;
            int rtState;
            String rtMsrg;
            switch (what) {
                case 1:
                    try {
                        object = new JSONObject(result);
                        rtState = object.optInt("rtState");
                        rtMsrg = object.optString("rtMsrg");
                        String rtData = object.optString("rtData");
                        // rtData holds a nested JSON string, and if it does not parse, the catch
                        // below leaves the rate text unchanged.
                        JSONObject jsonObject = new JSONObject(rtData);

                        // When checkState returns false, handling stops before the state is read.
                        if (!ActivityLauncher.checkState(rtState, CommitRateChanageDqActivity.this)) {
                            return;
                        }

                        if (rtState == 0) {
                            textCreditChargeFee.setText(jsonObject.optString("creditRate"));
                        } else {
                            ToastUtils.show(CommitRateChanageDqActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        object = new JSONObject(result);
                        rtMsrg = object.optString("rtMsrg");
                        rtState = object.optInt("rtState");

                        // The dialog is dismissed before the early return because nothing else
                        // would close it.
                        if (!ActivityLauncher.checkState(rtState, CommitRateChanageDqActivity.this)) {
                            loadingDialog.dismiss();
                            return;
                        }

                        if (rtState == 0) {
                            // On success the dialog stays open and switches to a success title and
                            // alert type, instead of closing at once.
                            loadingDialog.setTitleText("提交成功!").changeAlertType(2);
                            // The 2000 ms countdown only delays closing by about two seconds so
                            // the success message can be read. onTick does nothing.
                            new CountDownTimer(2000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    loadingDialog.dismiss();
                                    // A flow type of "1" closes SelectMerchantActivity and "2"
                                    // closes RateChangeResActivity. Any other value closes only
                                    // this screen.
                                    if (flowType.equals("1")) {
                                        BaseApplication.getInstance().finishActivity("SelectMerchantActivity");
                                    } else if (flowType.equals("2")) {
                                        BaseApplication.getInstance().finishActivity("RateChangeResActivity");
                                    }
                                    finish();
                                }
                            }.start();
                        } else {
                            loadingDialog.dismiss();
                            ToastUtils.show(CommitRateChanageDqActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        loadingDialog.dismiss();
                        e.printStackTrace();
                    }
                    break;
                // The policy result works as follows: state 0 submits at once, state 1 asks the
                // user to confirm a low rate first, and any other state shows the server message.
                case 3:
                    try {
                        object = new JSONObject(result);
                        rtState = object.optInt("rtState");
                        rtMsrg = object.optString("rtMsrg");

                        if (rtState == 0) {
                            submitRateChange();
                        } else if (rtState == 1) {
                            new AlertDialog.Builder(CommitRateChanageDqActivity.this)
                                    .setMessage("商户费率设置较低，可能会产生负收益，是否继续？")
                                    .setTitle("提示")
                                    .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            submitRateChange();
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .show();
                        } else {
                            ToastUtils.show(CommitRateChanageDqActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // loadingDialog stays null until the first submit, so a failure of request 1 or 3
            // before then has nothing to dismiss.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    };
}
