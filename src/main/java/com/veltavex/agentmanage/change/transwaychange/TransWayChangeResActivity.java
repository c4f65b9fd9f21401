/*
 * Shows the audit result of one change request, passed in as a serialized MyMerchant under
 * "myMerchantList". Status "4" shows the success icon and text and "5" the failure ones, and the
 * audit date, reject reason and a label derived from isSecond fill the other views. A public
 * static field holds the most recent instance, and onDestroy clears it only while it still points
 * at this one. The response handler acts only on request id 2 and drives progressDialog through
 * success, rejection and error.
 */
package com.veltavex.agentmanage.change.transwaychange;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.dialoglibrary.LoadingDialog;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.rest.Response;

import app.common.util.ActivityLauncher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 到账方式变更审核结果页面
 */

public class TransWayChangeResActivity extends BaseActivity
{
    /**
     * Holds the last instance that ran showMerchantInfo. Because it is static, it keeps that
     * activity reachable until onDestroy clears it.
     */
    public static Activity activity;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTranWay;
    ImageView imageIcon;
    TextView textMessage;
    TextView textTime;
    TextView textRemarks;
    private MyMerchant merchant;
    private LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transwaychangeres);
        ButterKnife.bind(this);

        showMerchantInfo();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The check keeps a newer instance registered when an older one is destroyed after the
        // newer one was created.
        if (activity == this)
        {
            activity = null;
        }
    }

    private void showMerchantInfo()
    {
        activity = this;
        // Read with the same key TransWayChangeActivity uses when it opens this screen.
        merchant = (MyMerchant) getIntent().getSerializableExtra("myMerchantList");

        textTitleCenter.setText("审核结果");
        // Only "4" and "5" set an icon and message. Any other status leaves the layout's defaults.
        if (merchant.getBillStatus().equals("4"))
        {
            imageIcon.setImageResource(R.mipmap.submit_pass_blue);
            textMessage.setText("变更成功");
        } else if (merchant.getBillStatus().equals("5"))
        {
            imageIcon.setImageResource(R.mipmap.submit_defeated);
            textMessage.setText("变更失败");
        }
        textTime.setText(merchant.getAuditDate());
        textRemarks.setText(merchant.getRejectReason());
        String isSecond = merchant.getIsSecond();
        // An empty or missing isSecond leaves the layout's text. "1" selects the first label, and
        // any other non-empty value selects the second.
        if (!TextUtils.isEmpty(isSecond))
        {
            textTranWay.setText(isSecond.equals("1")? "即刷即到":"手动提款");
        }
    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.image_title_back:
                finish();
                break;
        }
    }

    private HttpCallback<String> requestListener = new HttpCallback<String>()
    {
        @Override
        public void onSucceed(int what, Response<String> response)
        {
            String json = response.get();
            Logger.json(json);

            // Only responses for request id 2 are handled. Any other id is just logged.
            if (what == 2)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(json);
                    String rtMessage = jsonObject.optString("rtMsrg");
                    int rtState = jsonObject.optInt("rtState");

                    // When ActivityLauncher.checkState rejects the state, the dialog is closed and
                    // handling stops.
                    if (!ActivityLauncher.checkState(rtState,TransWayChangeResActivity.this)){
                        progressDialog.dismiss();
                        return;
                    }
                    if (rtState == 0)
                    {
                        progressDialog.setTitleText("提交成功!").changeAlertType(2);
                        // Keeps the success dialog up for 2000 ms, then closes it and finishes the
                        // screen. onTick is empty, so the 1000 ms interval has no visible effect.
                        CountDownTimer timer = new CountDownTimer(2000, 1000)
                        {
                            @Override
                            public void onTick(long millisUntilFinished)
                            {
                            }

                            @Override
                            public void onFinish()
                            {
                                progressDialog.dismiss();
                                finish();
                            }
                        };
                        timer.start();
                    } else
                    {
                        // Any non-zero state that passes checkState closes the dialog and shows
                        // the server message.
                        progressDialog.dismiss();
                        ToastUtils.show(TransWayChangeResActivity.this, rtMessage);
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response)
        {
            // A failure only closes the dialog if one exists. Nothing is shown to the user.
            if (progressDialog != null)
            {
                progressDialog.dismiss();
            }
        }
    };
}
