/*
 * Screen on which a new D0 floor fee is submitted for the one merchant passed in the launching
 * intent. onCreate binds the views, then reads the merchant and the type extra and sets the input
 * hint from the machine type. It then posts a merchant-info request whose reply fills in the
 * current floor fee. Tapping commit opens a confirmation dialog, and confirming runs submitRate,
 * which shows a loading dialog and posts the change request. A single HttpCallback handles every
 * reply, telling them apart by the what code passed to request. After a successful change it
 * closes this screen two seconds later and, depending on the type extra, an earlier screen as
 * well.
 */
package com.veltavex.agentmanage.change.d0ratechanage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.agent.callback.PopupWindowListener;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.dialoglibrary.LoadingDialog;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CommitD0RateChanageActivity extends BaseActivity {
    /**
     * Assigned by the ViewBinder during ButterKnife.bind, which writes these package-private
     * fields directly; they are set back to null on unbind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textFloorFee;
    EditText editFloorFee;
    Button btnCommit;
    /**
     * Read from the "myMerchantList" extra in initView and used by both requests for the custid
     * parameter.
     */
    private MyMerchant merchant;
    /**
     * The "type" extra; after a successful submission, "1" or "2" selects which earlier screen is
     * also finished.
     */
    private String rateType;
    /**
     * Created only in submitRate, so it stays null until a submission starts; onFailed checks for
     * that null.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commitd0ratechanage);
        // Must follow setContentView, because binding looks the views up in the inflated layout,
        // and must precede initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
        // Runs after initView because it reads merchant, which initView sets.
        requestMerchantInfo();
    }

    private void initView() {
        textTitleCenter.setText("变更申请");
        rateType = getIntent().getStringExtra("type");
        merchant = (MyMerchant) getIntent().getSerializableExtra("myMerchantList");
        // The hint range depends only on whether the mac type is "8"; every other type gets the
        // same hint.
        if (merchant.getMacType().equals("8")) {
            editFloorFee.setHint("请输入2~5");
        } else {
            editFloorFee.setHint("请输入0~5");
        }

        // The pref defaults to "0", so the notice below appears only when the stored flag is "1"
        // and the mac type is "10".
        String isCodeRate = SharedPrefs.getPref(this, SharedPrefs.isCodeRateKey, "0").toString();
        if ("1".equals(isCodeRate)) {
            if (merchant.getMacType().equals("10")) {
                // The dialog is shown 500 ms after onCreate; its listener dismisses the popup and
                // finishes this screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new ConfirmDialog(CommitD0RateChanageActivity.this, "温馨提示", "收钱宝盒商户D0费率默认0.1%,无需更改", "否", "确定", true, false, new PopupWindowListener() {
                            @Override
                            public void onPopupWindow(PopupWindow pop) {
                                pop.dismiss();
                                CommitD0RateChanageActivity.this.finish();
                            }
                        });
                    }
                }, 500);
            }
        }
    }

    /**
     * Single click target for both bound views, dispatched by view id; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_commit:
                // Submission runs only from the positive button; the negative button has a null
                // listener and only closes the dialog.
                new AlertDialog.Builder(this).setMessage("DO手续费审核通过即时生效").setTitle("提示").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        submitRate();
                    }
                }).setNegativeButton("取消", null).show();
                break;
        }
    }

    private void requestMerchantInfo() {
        // Sent with what code 1, so its reply is handled by case 1 of responseCallback.
        Request<String> request = NoHttp.createStringRequest("https://backend.example/crmapi_v30/core/funcs/crma/merchant/getMerchantInfo", RequestMethod.POST);
        request.add("custid", merchant.getCustId());
        request(1, request, responseCallback, true, true);
    }

    private void submitRate() {
        // The only check is that the trimmed text is not empty; the text is then sent as typed.
        String floorFee = editFloorFee.getText().toString().trim();
        if (TextUtils.isEmpty(floorFee)) {
            ToastUtils.show(this, "信息不能为空！");
        } else {
            // Made non-cancelable so that it stays on screen until case 2 or onFailed dismisses
            // it; every outcome path there does so.
            loadingDialog = new LoadingDialog(this, 5).setTitleText("提交中.....");
            loadingDialog.setCancelable(false);
            loadingDialog.getMessageView().setTextColor(getResources().getColor(R.color.color_bule));
            loadingDialog.show();


            Request<String> addChangeRateInfo = NoHttp.createStringRequest("http://backend.example/crmapi_v30/core/funcs/crma/change/rate/addChangeRateInfo", RequestMethod.POST);
            addChangeRateInfo.add("custid", merchant.getCustId());
            addChangeRateInfo.add("changetype", 3);
            addChangeRateInfo.add("floorfee", floorFee);
            // What code 2 routes the reply to case 2 of responseCallback.
            request(2, addChangeRateInfo, responseCallback, true, false);
        }


    }



    /**
     * Shared by both requests; the what argument picks the branch, and the raw reply is always
     * logged as JSON first.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String object = response.get();
            Logger.json(object);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        // optInt returns 0 when rtState is absent, and 0 is treated as success
                        // below.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String rtData = jsonObject.optString("rtData");
                        // rtData is parsed as an object only when rtState is 0; otherwise
                        // jsonObject1 stays null and is used only in the rtState 0 branch.
                        JSONObject jsonObject1 = rtState == 0 ? new JSONObject(rtData) : null;
                        // ActivityLauncher.checkState can stop handling here for some states,
                        // before the split into success and error.
                        if (!ActivityLauncher.checkState(rtState, CommitD0RateChanageActivity.this)) {
                            return;
                        }
                        if (rtState == 0) {
                            // Shows creditMinAmt from rtData as the current floor fee.
                            textFloorFee.setText(jsonObject1.optString("creditMinAmt"));
                        } else {
                            ToastUtils.show(CommitD0RateChanageActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        // When checkState ends handling, the loading dialog must be dismissed
                        // here, because it was made non-cancelable.
                        if (!ActivityLauncher.checkState(rtState, CommitD0RateChanageActivity.this)) {
                            loadingDialog.dismiss();
                            return;
                        }
                        if (rtState == 0) {
                            // The existing loading dialog is reused to show success instead of
                            // being replaced.
                            loadingDialog.setTitleText("提交成功!").changeAlertType(2);
                            // Counts down 2000 ms with 1000 ms ticks; onTick does nothing, so only
                            // onFinish acts, about two seconds after the success message appears.
                            new CountDownTimer(2000, 1000) {
                                @Override
                                public void onTick(long l) {

                                }

                                @Override
                                public void onFinish() {
                                    loadingDialog.dismiss();
                                    // Type "1" finishes the chooser screen only if it is still
                                    // open, and type "2" finishes the result screen through its
                                    // static instance; this screen closes in every case.
                                    if (rateType.equals("1") && ChooseD0userMerActivity.currentActivity != null) {
                                        ChooseD0userMerActivity.currentActivity.finish();
                                    } else if (rateType.equals("2")) {
                                        D0RateChangeResActivity.instance.finish();
                                    }
                                    CommitD0RateChanageActivity.this.finish();
                                }
                            }.start();
                        } else {
                            loadingDialog.dismiss();
                            ToastUtils.show(CommitD0RateChanageActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that is not valid JSON still clears the non-cancelable dialog.
                        loadingDialog.dismiss();
                    }
                    break;
                case 3:
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == 0) {
                            submitRate();
                        } else if (rtState == 1) {
                            new AlertDialog.Builder(CommitD0RateChanageActivity.this).setMessage("商户费率设置较低，可能会产生负收益，是否继续？").setTitle("提示").setPositiveButton("继续", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).setNegativeButton("取消", null).show();
                        } else {
                            ToastUtils.show(CommitD0RateChanageActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // loadingDialog is null when only the merchant-info request has been sent, hence the
            // check; no message is shown on failure.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    };

}
