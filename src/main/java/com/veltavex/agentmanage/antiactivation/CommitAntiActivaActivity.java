/*
 * Shows one merchant's reverse-activation form and submits it after the user confirms. The
 * merchant and a type flag arrive as intent extras. onClick either finishes the screen or opens a
 * confirmation dialog whose positive button calls submitApplication. That method shows a
 * non-cancelable loading dialog and posts the customer id with the entered serial, and the
 * callback closes the dialog on each handled outcome. On success it waits two seconds, then
 * finishes this screen and, depending on type, an earlier one.
 */
package com.veltavex.agentmanage.antiactivation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class CommitAntiActivaActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textMachineType;
    TextView textMerchantName;
    TextView textMerchantNo;
    EditText editMachineNum;
    Button btnCommit;
    /**
     * Read once from the "myMerchantList" extra in initViews; its customer id is the value that
     * gets submitted.
     */
    private MyMerchant merchant;
    /**
     * "1" or "2" selects which earlier screen is finished after a successful submit; any other
     * value finishes only this one.
     */
    private String type;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commitantiactiva);
        // Has to come before initViews, which writes to the bound text views.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("反激活申请");
        type = getIntent().getStringExtra("type");
        merchant = (MyMerchant) getIntent().getSerializableExtra("myMerchantList");
        // Seven macType values get a label; any other value, such as "16", leaves the machine type
        // text as the layout set it.
        if (merchant.getMacType().equals("8")) {
            textMachineType.setText("收款宝MPOS");
        } else if (merchant.getMacType().equals("2")) {
            textMachineType.setText("传统POS");
        } else if (merchant.getMacType().equals("9")) {
            textMachineType.setText("智能POS");
        } else if (merchant.getMacType().equals("11")) {
            textMachineType.setText("超级收款宝");
        } else if (merchant.getMacType().equals("10")) {
            textMachineType.setText("收钱宝盒");
        } else if (merchant.getMacType().equals("14")) {
            textMachineType.setText("超级收款宝QM90");
        } else if (merchant.getMacType().equals("15")) {
            textMachineType.setText("传统POS活动版");
        }
        textMerchantName.setText(merchant.getCustName());
        textMerchantNo.setText(merchant.getMerchantNo());
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_commit:
                // Submitting happens only from the positive button; the negative button has no
                // listener and just closes the dialog.
                new AlertDialog.Builder(this).setMessage("反激活后，该终端将于当前商户解除绑定，请谨慎操作！").setTitle("温馨提示").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        submitApplication();
                    }
                })
                        .setNegativeButton("取消", null).show();
                break;
        }
    }

    private void submitApplication() {
        // Whitespace is trimmed before the value is sent.
        String snserial= editMachineNum.getText().toString().trim();
        loadingDialog = new LoadingDialog(this,5).setTitleText("提交中.....");
        // The user cannot dismiss the dialog, so each branch of the callback dismisses it itself.
        loadingDialog.setCancelable(false);
        loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.color_bule));
        loadingDialog.show();
        Request<String> requestLogin = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/crma/antiactivation/addAntiActivationApplyInfo", RequestMethod.POST);
        requestLogin.add("custid",merchant.getCustId());
        requestLogin.add("snserial",snserial);
        // What 2 has to match the case in responseListener; a response with any other what is
        // ignored and leaves the dialog open.
        request(2, requestLogin, responseListener,true,false);
    }
    private HttpCallback<String> responseListener=new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result=response.get();
            Logger.json(result);
            switch(what)
            {
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        // A state rejected by checkState only closes the dialog and returns.
                        if (!ActivityLauncher.checkState(rtState, CommitAntiActivaActivity.this)){
                            loadingDialog.dismiss();
                            return;
                        }
                        if(rtState==0){
                            loadingDialog.setTitleText("提交成功!").changeAlertType(2);
                            // Used purely as a two-second delay: onTick is empty and only onFinish
                            // does any work.
                            CountDownTimer myCountDownTimer=new CountDownTimer(2000,1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    loadingDialog.dismiss();
                                    // Example: when opened from the merchant list with type "1", a
                                    // successful submit closes ChooseAntiActivaMerActivity through
                                    // its static reference when that is set, then closes this
                                    // activity.
                                    if (type.equals("1")){
                                        if (ChooseAntiActivaMerActivity.activity != null) {
                                            ChooseAntiActivaMerActivity.activity.finish();
                                        }
                                    }else if (type.equals("2")){
                                        if (AntiActivationResActivity.instance != null) {
                                            AntiActivationResActivity.instance.finish();
                                        }
                                    }
                                    finish();
                                }
                            };
                            myCountDownTimer.start();
                        }else {
                            // A non-zero state closes the dialog and shows the server's rtMsrg,
                            // leaving the form open for another attempt.
                            loadingDialog.dismiss();
                            ToastUtils.show(CommitAntiActivaActivity.this,rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Unparsable JSON closes the dialog and asks the user to retry.
                        loadingDialog.dismiss();
                        ToastUtils.show(CommitAntiActivaActivity.this,"提交失败，请重试");
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // On failure only the dialog is closed; no message is shown.
            if (loadingDialog!=null){
                loadingDialog.dismiss();
            }
        }
    };

}
