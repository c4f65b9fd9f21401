/*
 * Countdown for an SMS-code button. For 61 seconds it disables the button and shows the seconds
 * left on each one-second tick, then restores the idle text and enables the button.
 */
package com.veltavex.tools.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.veltavex.agentmanage.R;

/**
 * 获取短信验证码计时器
 */
public class SmsCodeTimer extends CountDownTimer {
    private TextView button;
    /**
     * Neither colour field is set here, so both stay 0 and the colour branches are skipped; only
     * positive values change the colour.
     */
    private int finishTextColor;
    private int tickTextColor;
    private int idleTextRes;

    public SmsCodeTimer(TextView btn) {
        super(61 * 1000, 1000);
        this.button = btn;
        idleTextRes = R.string.txt_getMsgCode_validate;
    }

    @Override
    public void onFinish() {
        if (finishTextColor > 0)
            button.setTextColor(finishTextColor);
        button.setText(idleTextRes);
        button.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (tickTextColor > 0)
            button.setTextColor(tickTextColor);
        button.setEnabled(false);
        // Integer division truncates: 60500 ms remaining shows 60.
        button.setText("剩 余  " + millisUntilFinished / 1000 + " s ");
    }
}
