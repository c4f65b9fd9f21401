/*
 * Screen for entering a merchant's debit rate, debit cap, credit rate and scan rate and submitting
 * a rate change. onCreate reads the merchant and entry type from the Intent, sets which rows show
 * and their defaults from the merchant type, then sends request 1 to fill the text views with the
 * merchant's current rates. The commit button runs validateAndCheckPolicy, which checks the inputs
 * and sends request 3. requestListener routes each successful response by its request code: a
 * passing check, or a confirmed warning, calls submitChangeRate, which sends request 2. A
 * successful submission closes the screen chosen by entryType, then this one.
 */
package com.veltavex.agentmanage.change.ratechange;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

/**
 * 提交申请
 */
public class CommitRateChanageActivity extends BaseActivity {

    /**
     * Written by CommitRateChanageActivity$$ViewBinder during ButterKnife.bind, so these fields
     * must stay visible to it and keep view types the bound views fit.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textChargeFee;
    TextView textCapValue;
    TextView textCreditChargeFee;
    EditText editChargeFee;
    EditText editCapValue;
    CleanableEditText editCreditChargeFee;
    Button btnCommit;
    LinearLayout llCodefee;
    RelativeLayout rlCodefee;
    CleanableEditText editCodefee;
    TextView textCodefee;
    LinearLayout llChargeFee;
    LinearLayout llCapValue;
    LinearLayout llCreditChargeFee;
    RelativeLayout rlChargeFee;
    RelativeLayout rlCapValue;
    RelativeLayout rlCreditChargeFee;
    /**
     * 入口类型，决定提交成功后关闭哪个页面
     */
    private String entryType;
    /**
     * Read as a Serializable from the myMerchantList extra; its custId goes with every request and
     * its macType is copied in initView without a null check, so the extra must be present.
     */
    private MyMerchant merchant;
    /**
     * Created fresh by each submitChangeRate call and dismissed by requestListener; it stays null
     * until the first submission.
     */
    private LoadingDialog loadingDialog;
    //商户类型
    private String macType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks views up in it, bind must precede
        // initView, which uses the fields, and initView sets merchant, which requestMerchantInfo
        // reads.
        setContentView(R.layout.activity_commitratechanage);
        ButterKnife.bind(this);
        initView();
        requestMerchantInfo();
    }


    /**
     * Types 8 and 2 differ only in the credit rate hint and hide the scan rate rows; 9 and 11 are
     * set up identically and show the scan rate rows prefilled with 0.38; 10 shows only the scan
     * rate rows. Debit rate 0.5 and cap 20 are prefilled for 8, 2, 9 and 11. Any other type keeps
     * the layout's own visibility and gets no defaults.
     */
    private void initView() {
        textTitleCenter.setText("变更申请");
        entryType = getIntent().getStringExtra("type");
        merchant = (MyMerchant) getIntent().getSerializableExtra("myMerchantList");
        macType = merchant.getMacType();
        if ("8".equals(macType)) {
            editCreditChargeFee.setHint("0.68~0.9");
            editChargeFee.setText("0.5");
            editCapValue.setText("20");
            llCodefee.setVisibility(View.GONE);
            rlCodefee.setVisibility(View.GONE);
        } else if ("2".equals(macType)) {
            editCreditChargeFee.setHint("0.55~0.7");
            editChargeFee.setText("0.5");
            editCapValue.setText("20");
            llCodefee.setVisibility(View.GONE);
            rlCodefee.setVisibility(View.GONE);
        } else if ("9".equals(macType)) {
            editCreditChargeFee.setHint("0.55~0.7");
            editChargeFee.setText("0.5");
            editCapValue.setText("20");
            llCodefee.setVisibility(View.VISIBLE);
            rlCodefee.setVisibility(View.VISIBLE);
            editCodefee.setText("0.38");
        } else if ("11".equals(macType)) {
            editCreditChargeFee.setHint("0.55~0.7");
            editChargeFee.setText("0.5");
            editCapValue.setText("20");
            llCodefee.setVisibility(View.VISIBLE);
            rlCodefee.setVisibility(View.VISIBLE);
            editCodefee.setText("0.38");
        } else if ("10".equals(macType)) {
            /*只显示扫码费率*/
            llCodefee.setVisibility(View.VISIBLE);
            rlCodefee.setVisibility(View.VISIBLE);
            llChargeFee.setVisibility(View.GONE);
            llCapValue.setVisibility(View.GONE);
            llCreditChargeFee.setVisibility(View.GONE);
            rlChargeFee.setVisibility(View.GONE);
            rlCapValue.setVisibility(View.GONE);
            rlCreditChargeFee.setVisibility(View.GONE);
            editCodefee.setText("0.38");
        }
    }

    /**
     * Receives clicks from the listeners the view binder attaches; back closes the screen, commit
     * starts validation, and any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_commit:
                validateAndCheckPolicy();
                break;
            default:
                break;
        }
    }

    /**
     * 获取商户及跟进设置的费率信息
     */
    private void requestMerchantInfo() {
        // Sent with request code 1, so the reply is handled by case 1 of requestListener, which
        // fills the current-rate text views.
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/merchant/getMerchantInfo", RequestMethod.POST);
        request.add("custid", merchant.getCustId());
        request(1, request, requestListener, true, true);
    }


    /**
     * 检测费率是否符合政策
     */
    private void validateAndCheckPolicy() {
        //输入内容
        String creditChargeFee = editCreditChargeFee.getText().toString().trim();//贷记卡费率
        String chargeFee = editChargeFee.getText().toString().trim();//借记卡费率
        String capValue = editCapValue.getText().toString().trim();//封顶值
        //输入扫码
        String codefee = editCodefee.getText().toString().trim();
        // At most one of the three branches can match, since each compares macType with different
        // literals. Inside it, the fields the type needs are checked in order and the first empty
        // one shows a toast and sends nothing. For example, type 9 with credit, debit and cap
        // filled but the scan rate blank shows the scan rate prompt. Values are not parsed or
        // range-checked here; whether they fit policy comes from the reply to request 3.
        if ("8".equals(macType) || "2".equals(macType)) {
            // 输入判断
            if (TextUtils.isEmpty(creditChargeFee)){
                ToastUtils.show(this, "请输入贷记卡费率！");
                return ;
            }
            if (TextUtils.isEmpty(chargeFee)) {
                ToastUtils.show(this, "信息不能为空！");
                return ;
            }
            if (TextUtils.isEmpty(capValue)) {
                ToastUtils.show(this, "信息不能为空！");
                return ;
            }
            // 验证费率政策
            Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/crma/change/rate/checkPolicy", RequestMethod.POST);
            request.add("mactype", merchant.getMacType());
            request.add("chargefee", chargeFee);
            request.add("capvalue", capValue);
            request.add("creditchargefee", creditChargeFee);
            request.add("custid", merchant.getCustId());
            // Request code 3 sends the reply to the policy case of requestListener, which decides
            // whether submitChangeRate runs.
            request(3, request, requestListener, true, true);
        }
        if ("9".equals(macType) || "11".equals(macType)) {
            // 输入判断
            if (TextUtils.isEmpty(creditChargeFee)){
                ToastUtils.show(this, "请输入贷记卡费率！");
                return ;
            }
            if (TextUtils.isEmpty(chargeFee)) {
                ToastUtils.show(this, "信息不能为空！");
                return ;
            }
            if (TextUtils.isEmpty(capValue)) {
                ToastUtils.show(this, "信息不能为空！");
                return ;
            }
            if (TextUtils.isEmpty(codefee)){
                ToastUtils.show(this, "请输入扫码费率！");
                return ;
            }
            // 验证费率政策
            Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/crma/change/rate/checkPolicy", RequestMethod.POST);
            // Types 9 and 11 send the same fields as 8 and 2 plus the scan rate as codefee.
            request.add("mactype", merchant.getMacType());
            request.add("chargefee", chargeFee);
            request.add("capvalue", capValue);
            request.add("codefee", codefee);
            request.add("creditchargefee", creditChargeFee);
            request.add("custid", merchant.getCustId());
            request(3, request, requestListener, true, true);
        }
        if ("10".equals(macType)) {
            if (TextUtils.isEmpty(codefee)){
                ToastUtils.show(this, "请输入扫码费率！");
                return ;
            }
            // 验证费率政策
            Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/crma/change/rate/checkPolicy", RequestMethod.POST);
            request.add("mactype", merchant.getMacType());
            request.add("codefee", codefee);
            request.add("custid", merchant.getCustId());
            // Type 10 sends only the scan rate, matching the rows initView left visible for it.
            request(3, request, requestListener, true, true);
        }
    }

    /**
     * 提交费率申请
     */
    private void submitChangeRate() {
        //输入内容
        String creditChargeFee = editCreditChargeFee.getText().toString().trim();//贷记卡费率
        String chargeFee = editChargeFee.getText().toString().trim();//借记卡费率
        String capValue = editCapValue.getText().toString().trim();//封顶值
        //输入扫码
        String codefee = editCodefee.getText().toString().trim();
        // Reached only from the policy reply, either directly or from the warning dialog's
        // continue button. The dialog is shown before the request and cannot be cancelled, so it
        // stays up until requestListener dismisses it in case 2 or onFailed runs.
        loadingDialog = new LoadingDialog(CommitRateChanageActivity.this, 5).setTitleText("提交中.....");
        loadingDialog.setCancelable(false);
        loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.color_bule));
        loadingDialog.show();
        if ("8".equals(macType) || "2".equals(macType)) {
            //提交申请
            Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/crma/change/rate/addChangeRateInfo", RequestMethod.POST);
            request.add("custid", merchant.getCustId());
            // changetype is sent as 1 for every merchant type.
            request.add("changetype", 1);
            request.add("chargefee", chargeFee);
            request.add("capvalue", capValue);
            request.add("creditchargefee", creditChargeFee);
            // Request code 2 sends the reply to the submission case of requestListener, which is
            // responsible for dismissing loadingDialog.
            request(2, request, requestListener, true, false);
        }
        if ("9".equals(macType) || "11".equals(macType)) {
            //提交申请
            Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/crma/change/rate/addChangeRateInfo", RequestMethod.POST);
            request.add("custid", merchant.getCustId());
            request.add("changetype", 1);
            request.add("chargefee", chargeFee);
            request.add("capvalue", capValue);
            request.add("creditchargefee", creditChargeFee);
            request.add("codefee", codefee);
            request(2, request, requestListener, true, false);
        }
        if ("10".equals(macType)) {
            //提交申请
            Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/crma/change/rate/addChangeRateInfo", RequestMethod.POST);
            request.add("custid", merchant.getCustId());
            request.add("changetype", 1);
            request.add("codefee", codefee);
            request(2, request, requestListener, true, false);
        }

    }

    /**
     * One callback serves all three requests; what carries the code passed to request, 1 for
     * current rates, 2 for submission and 3 for the policy check.
     */
    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:// *****************   获取商户及跟进设置的费率信息  *****************
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String rtData = jsonObject.optString("rtData");
                        // ActivityLauncher.checkState gets the first say on rtState; when it
                        // returns false nothing more is done with this reply.
                        if (!ActivityLauncher.checkState(rtState, CommitRateChanageActivity.this)) {
                            return;
                        }
                        if (rtState == 0) {
                            // rtData arrives as a string and is parsed again as a JSON object;
                            // optString gives an empty string for a missing key, which leaves that
                            // text view blank.
                            JSONObject jsonObject1 = new JSONObject(rtData);
                            textChargeFee.setText(jsonObject1.optString("debitRate"));//借记卡费率
                            textCapValue.setText(jsonObject1.optString("debitMaxAmt"));//借记卡封顶
                            textCreditChargeFee.setText(jsonObject1.optString("creditRate"));//贷计卡费率
                            textCodefee.setText(jsonObject1.optString("codeFee"));//扫码费率
                        } else {
                            ToastUtils.show(CommitRateChanageActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        // A malformed body is only logged, so the current-rate views keep whatever
                        // they showed.
                        e.printStackTrace();
                    }
                    break;
                case 2:// *****************  提交费率申请  *****************
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");

                        // Unlike case 1, this path must dismiss loadingDialog before returning,
                        // since submitChangeRate showed it as non-cancelable.
                        if (!ActivityLauncher.checkState(rtState, CommitRateChanageActivity.this)) {
                            loadingDialog.dismiss();
                            return;
                        }
                        if (rtState == 0) {
                            // The same dialog is reused to show success instead of opening a new
                            // one.
                            loadingDialog.setTitleText("提交成功!").changeAlertType(2);
                            // The timer only delays: 2000 ms in total with 1000 ms ticks that do
                            // nothing, so the success state stays visible for about two seconds
                            // before onFinish.
                            new CountDownTimer(2000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    loadingDialog.dismiss();
                                    // entryType picks which earlier screen is also closed by name:
                                    // 1 closes SelectMerchantActivity, 2 closes
                                    // RateChangeResActivity, and any other value closes only this
                                    // screen. equals is called on entryType directly, so the type
                                    // extra must be set.
                                    if (entryType.equals("1")) {
                                        BaseApplication.getInstance().finishActivity("SelectMerchantActivity");
                                    } else if (entryType.equals("2")) {
                                        BaseApplication.getInstance().finishActivity("RateChangeResActivity");
                                    }
                                    // This screen finishes after the other one is closed, so the
                                    // user returns past it.
                                    finish();
                                }
                            }.start();
                        } else {
                            loadingDialog.dismiss();
                            ToastUtils.show(CommitRateChanageActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        // An unparsable body does not show whether the server stored the change,
                        // so the user is told to check the application record rather than retry.
                        ToastUtils.show(CommitRateChanageActivity.this, "提交结果未知，请稍后查看申请记录！");
                    }
                    break;
                case 3:// *****************  费率政策校验  *****************
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // rtState 0 passes policy and submits at once, 1 needs the user's
                        // confirmation, and any other value shows the server's message and submits
                        // nothing. This case does not go through ActivityLauncher.checkState.
                        if (rtState == 0) {
                            submitChangeRate();
                        } else if (rtState == 1) {
                            new AlertDialog.Builder(CommitRateChanageActivity.this)
                                    .setMessage("商户费率设置较低，可能会产生负收益，是否继续？")
                                    .setTitle("提示")
                                    .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Continue submits the values the fields hold at that
                                            // moment; cancel has a null listener, so the dialog
                                            // just closes and nothing is sent.
                                            submitChangeRate();
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .show();
                        } else {
                            ToastUtils.show(CommitRateChanageActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed check reply blocks submission and asks the user to try again
                        // later.
                        ToastUtils.show(CommitRateChanageActivity.this, "费率校验失败，请稍后重试！");
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // loadingDialog exists only after submitChangeRate has run, so a failure of request 1
            // or 3 before any submission finds it null. After a submission, a failure of any
            // request dismisses it here without showing a message.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    };
}
