/*
 * Lets the user submit a request to stop a merchant's machine. onCreate binds the views, and
 * populateViews reads the "type" and "myMerchantList" extras and fills the labels from the
 * merchant. Either action button asks for confirmation; on confirm, it posts the merchant's
 * customer id with that button's own label as the reason. requestCallback handles the reply. On
 * success it shows the result for about two seconds, then closes the earlier screen chosen by
 * stopType and this one. For any other state it shows the server's message.
 */
package com.veltavex.agentmanage.stopmachine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类 说 明 ：提交撤机申请
 */

public class CommitStopMachineActivity extends BaseActivity {

    /**
     * Package-visible because the view binder assigns them directly; unbinding sets them back to
     * null.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textMachineType;
    TextView textMerchantName;
    TextView textMerchantNo;
    TextView textMachineNum;
    TextView textSettlementPerson;
    Button btnAgainNet;
    Button btnMerchantStop;

    /**
     * Set in populateViews and read again by submitStopRequest for the customer id, so it must
     * come from the intent before any submit.
     */
    private MyMerchant merchant;
    private LoadingDialog loadingDialog;
    /**
     * Holds the "type" extra; "1" or "2" decides which earlier screen is closed after a successful
     * submit.
     */
    private String stopType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commitstopmachine);
        ButterKnife.bind(this);
        populateViews();
    }

    private void populateViews() {
        textTitleCenter.setText("撤机申请");

        stopType = getIntent().getStringExtra("type");

        merchant = (MyMerchant) getIntent().getSerializableExtra("myMerchantList");
        // The machine type code picks the label. Only code "8" shows the real serial; the other
        // listed codes show "--". A code not listed leaves both views at their layout text.
        if (merchant.getMacType().equals("8")) {
            textMachineType.setText("收款宝MPOS");
            textMachineNum.setText(merchant.getMacSerial());
        } else if (merchant.getMacType().equals("2")) {
            textMachineType.setText("传统POS");
            textMachineNum.setText("--");
        } else if (merchant.getMacType().equals("9")) {
            textMachineType.setText("智能POS");
            textMachineNum.setText("--");
        } else if (merchant.getMacType().equals("11")) {
            textMachineType.setText("超级收款宝");
            textMachineNum.setText("--");
        } else if (merchant.getMacType().equals("10")) {
            textMachineType.setText("收钱宝盒");
            textMachineNum.setText("--");
        } else if (merchant.getMacType().equals("14")) {
            textMachineType.setText("超级收款宝QM90");
            textMachineNum.setText("--");
        }
        textMerchantName.setText(merchant.getCustName());
        textMerchantNo.setText(merchant.getMerchantNo());
        textSettlementPerson.setText(merchant.getAccountName());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                CommitStopMachineActivity.this.finish();
                break;
            case R.id.btn_againNet:
                // The two buttons differ only in the reason they send: the positive choice submits
                // the label of the button that was pressed.
                new AlertDialog.Builder(this).setMessage("成功撤机后，当前商户将被停用，请谨慎操作！").setTitle("温馨提示").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The label is read and trimmed when the dialog is confirmed, so the
                        // reason is exactly the text currently shown on the button.
                        submitStopRequest(btnAgainNet.getText().toString().trim());
                    }
                }).setNegativeButton("取消", null).show();
                break;
            case R.id.btn_merchantStop:
                new AlertDialog.Builder(this).setMessage("成功撤机后，当前商户将被停用，请谨慎操作！").setTitle("温馨提示").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        submitStopRequest(btnMerchantStop.getText().toString().trim());
                    }
                }).setNegativeButton("取消", null).show();
                break;
        }
    }

    /**
     * 提交撤机申请
     */
    private void submitStopRequest(String stopReason) {
        // The dialog cannot be cancelled, so it stays up and blocks further taps until a callback
        // dismisses it.
        loadingDialog = new LoadingDialog(this, 5).setTitleText("提交中.....");
        loadingDialog.setCancelable(false);
        loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.color_bule));
        loadingDialog.show();

        Request request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/stopmachineapply/addStopMachineApplyInfo", RequestMethod.POST);
        request.add("custid", merchant.getCustId());
        request.add("reason", stopReason);
        // The what code 2 is matched in onSucceed; only a response carrying 2 is parsed there.
        request(2, request, requestCallback, true, false);
    }

    private HttpCallback<String> requestCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int i, Response<String> response) {
            String results = response.get();
            Logger.json(results);
            if (i == 2) {
                try {
                    JSONObject obj = new JSONObject(results);
                    // optString and optInt do not throw on missing keys: they return "" and 0, and
                    // 0 is the same value treated as success below.
                    final String rtMsrg = obj.optString("rtMsrg");
                    int rtState = obj.optInt("rtState");
                    // If ActivityLauncher.checkState rejects the state, this screen only closes
                    // the dialog; any further handling is left to that call.
                    if (!ActivityLauncher.checkState(rtState, CommitStopMachineActivity.this)) {
                        loadingDialog.dismiss();
                        return;
                    }
                    if (rtState == 0) {
                        loadingDialog.setTitleText("提交成功!").changeAlertType(2);
                        // Runs for 2000 ms with 1000 ms ticks. onTick is empty, so the timer only
                        // holds the success state on screen for about two seconds before onFinish.
                        new CountDownTimer(2000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                loadingDialog.dismiss();
                                // 关闭进入本页之前的页面
                                if (stopType.equals("1")) {
                                    if (ChooseStopMachineMerActivity.instance != null) {
                                        ChooseStopMachineMerActivity.instance.finish();
                                    }
                                } else if (stopType.equals("2")) {
                                    StopMachineResActivity.instance.finish();
                                }
                                finish();
                            }
                        }.start();

                    } else {
                        loadingDialog.dismiss();
                        ToastUtils.show(CommitStopMachineActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                }
            }
        }

        @Override
        public void onFailed(int i, Response<String> response) {
            // A network failure closes the dialog without telling the user, so the buttons can be
            // pressed again.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    };
}
