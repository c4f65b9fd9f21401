/*
 * Animates a number in a TextView by counting up from zero to a target, either as a two-decimal
 * amount or as an integer count. setContent filters out repeated input, and display then picks
 * setAmount or setCount by mode. Each of those parses the target, shows zero, small or unparseable
 * values directly, and hands a one-off step calculation to the thread pool. The worker posts the
 * step to updateHandler, which shows the current value, adds the step and re-posts itself until
 * the target is reached, then shows the exact target. targetValue, displayedValue, targetInt and
 * currentValue are shared between these methods and the handler.
 */
package com.veltavex.tools.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.utils.NumberFormatUtils;

import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressLint("AppCompatCustomView")
public class NumberRunningTextView extends TextView {

    private double targetValue;
    private int targetInt;
    private int currentValue; //当前value
    /**
     * A number of steps, not a time: each step is one handler message sent with no delay.
     */
    private int duration;//动画时长
    private int mode;
    private boolean skipDuplicate;
    private boolean formatted;//是否金额格式化
    private String lastContent;
    /**
     * The worker threads only compute the step and post it; idle threads end on their own. All
     * text changes happen in updateHandler.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();//线程管理

    public NumberRunningTextView(Context context) {
        this(context, null);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberRunningTextView);
        // Attributes are read by index within the styleable: 0 is duration, 1 is skipDuplicate, 2
        // is mode and 3 is formatted.
        duration = mTypedArray.getInt(0, 30);//默认为30
        mode = mTypedArray.getInt(2, 0);//0:金额 其他:计数
        formatted = mTypedArray.getBoolean(3, true);
        skipDuplicate = mTypedArray.getBoolean(1, true);//相同再刷新过滤掉
        mTypedArray.recycle();
    }

    private DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数 保留后两位小数
    private double displayedValue = 0;
    /**
     * Bound to the looper of the thread that creates the view, which is where every setText here
     * runs.
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The value is shown before the step is added, so the first frame always reads
                    // 0.00.
                    String content = decimalFormat.format(displayedValue).toString();
                    if (formatted) {
                        String contentWithSepartor = NumberFormatUtils.formatWithSeparator(content);
                        NumberRunningTextView.this.setText(contentWithSepartor);
                    } else
                        NumberRunningTextView.this.setText(content);
                    displayedValue += (double) msg.obj;
                    // Example: target 3 with duration 30 gives step 0.1, so frames show 0.00,
                    // 0.10, 0.20 and so on. Once the sum is no longer below the target, the exact
                    // 3.00 is set.
                    if (displayedValue < targetValue) {
                        Message msg1 = updateHandler.obtainMessage();
                        msg1.what = 0;
                        msg1.obj = msg.obj;
                        // sendMessage with no delay queues the next frame directly, so frames run
                        // back to back on the looper.
                        updateHandler.sendMessage(msg1);
                    } else {
                        if (formatted) {
                            NumberRunningTextView.this.setText(NumberFormatUtils.formatWithSeparator(decimalFormat.format(targetValue)));
                        } else
                            NumberRunningTextView.this.setText(decimalFormat.format(targetValue));
                    }
                    break;
                case 1:
                    NumberRunningTextView.this.setText(String.valueOf(currentValue));
                    currentValue += (int) msg.obj;
                    if (currentValue < targetInt) {
                        Message msg2 = updateHandler.obtainMessage();
                        msg2.what = 1;
                        msg2.obj = msg.obj;
                        updateHandler.sendMessage(msg2);
                    } else {
                        NumberRunningTextView.this.setText(String.valueOf(targetInt));
                    }
                    break;
            }
        }
    };

    /**
     * set content
     */
    public void setContent(String content) {
        // Null or empty content becomes 0.
        if (TextUtils.isEmpty(content)) {//空
            content = "0";
        }
        if (skipDuplicate) {//相同再刷新过滤掉
            // The first call always passes. Later calls equal to the previous content return
            // without any change.
            if (TextUtils.isEmpty(lastContent)) {
                lastContent = content;
            } else if (lastContent.equals(content)) {
                return;
            } else {
                lastContent = content;
            }
        }

        display(content);

    }

    private void display(String content) {
        if (mode == 0) //type of amount
            setAmount(content);
        else
            setCount(content);
    }

    public void setAmount(String content) {
        // Commas are stripped before parsing, but the original content is what gets shown for zero
        // or on a parse error.
        String amount = content.replace(",", "");
        try {
            targetValue = Double.parseDouble(amount);
            // Zero needs no animation, so it is shown at once.
            if (targetValue == 0) {
                setText(content);
                return;
            }
            displayedValue = 0;
            executor.execute(new Runnable() {

                @Override
                public void run() {
                    Message msg = updateHandler.obtainMessage();
                    double stepValue = targetValue / duration;
                    // The 0.01 floor caps the number of frames for tiny targets. A negative target
                    // also gets 0.01, so after one frame showing 0.00 the handler jumps straight
                    // to the target.
                    if (stepValue < 0.01)
                        stepValue = 0.01;
                    msg.what = 0;
                    msg.obj = stepValue;
                    updateHandler.sendMessage(msg);
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
            setText(content);
        }
    }

    public void setCount(String content) {
        // Both commas and minus signs are removed, so -120 counts up to 120.
        String count = content.replace(",", "").replace("-", "");
        try {
            targetInt = Integer.parseInt(count);
            // Targets below duration would give a step of 0, so they are shown as given.
            if (targetInt < duration) {
                setText(content);
                return;
            }
            currentValue = 0;
            executor.execute(new Runnable() {

                @Override
                public void run() {
                    Message msg = updateHandler.obtainMessage();
                    // Integer division: 100 with duration 30 gives step 3, showing 0, 3, and so on
                    // up to 99, then the final 100.
                    int stepValue = targetInt / duration;
                    msg.what = 1;
                    msg.obj = stepValue;
                    updateHandler.sendMessage(msg);
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
            setText(content);
        }
    }

}
