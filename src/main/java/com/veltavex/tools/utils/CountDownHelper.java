package com.veltavex.tools.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.agent.callback.DismissCallback;

/**
 * Starts counting as soon as it is constructed. On each tick it shows the whole seconds left plus
 * the suffix. At the end it calls finishListener, unless cancel() was called first.
 */
public class CountDownHelper {

    private TextView textView;
    private DismissCallback finishListener;
    private final CountDownTimerImpl timer;

    public CountDownHelper(String text, TextView tv, long millisInFuture, long countDownInterval, DismissCallback timerListener) {
        textView = tv;
        // suffix must be set before the timer starts, because the first onTick uses it.
        suffix = text;
        finishListener = timerListener;
        timer = new CountDownTimerImpl(millisInFuture, countDownInterval);
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }

    class CountDownTimerImpl extends CountDownTimer {

        public CountDownTimerImpl(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 4999 ms left shows "4" plus the suffix.
            textView.setText(millisUntilFinished / 1000 + suffix);
        }

        @Override
        public void onFinish() {
            timer.cancel();
            if (finishListener != null) {
                finishListener.onDismiss();
            }
        }
    }

    private String suffix;
}
