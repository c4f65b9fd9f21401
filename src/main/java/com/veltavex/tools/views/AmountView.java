/*
 * Lets the user step or type a decimal quantity that is kept between a minimum and a maximum, all
 * stored as strings. The buttons change amount by 0.5 and write the result into the EditText.
 * Every text change, typed or set from code, goes through afterTextChanged, which clamps the value
 * by rewriting the text and notifies the listener only once the value is in range. minAmount and
 * maxAmount must hold numeric strings, because both paths parse them with BigDecimal.
 */
package com.veltavex.tools.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.veltavex.agentmanage.R;

import java.math.BigDecimal;

/**
 * 商品数量添加删除控件
 */

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private Button btnDecrease;
    private Button btnIncrease;
    private EditText etAmount;
    private String amount = "1";
    private String minAmount = "1";
    private String maxAmount = "1";
    private OnAmountChangeListener listener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (Button) findViewById(R.id.btnDecrease);
        btnIncrease = (Button) findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);
        // Indices 0 to 3 are positions in the AmountView styleable array: 0 is the button text
        // size, 1 the button width, 2 the input text size and 3 the input width.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);

        //返回px值
        int btnWidth = typedArray.getDimensionPixelSize(
                1, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Without the attribute, the input is 80 px wide. Both text sizes default to 0, which the
        // checks below treat as keeping the layout's own size.
        int tvWidth = typedArray.getDimensionPixelSize(3, 80);
        //返回px值
        int tvTextSize = typedArray.getDimensionPixelSize(2, 0);
        int btnTextSize = typedArray.getDimensionPixelSize(0, 0);

        typedArray.recycle();
        //设置按钮大小
        LayoutParams params = new LayoutParams(btnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(params);
        btnIncrease.setLayoutParams(params);
        if (btnTextSize != 0) {
                btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
                btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            }
        //设置输入框大小
        params = new LayoutParams(tvWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(params);
        if (tvTextSize != 0) {
            // Like the buttons above, the size is passed as COMPLEX_UNIT_PX.
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The limits are compared as BigDecimal, but the step itself uses double arithmetic, so
        // "2" becomes "2.5" on increase and "1.5" on decrease.
        BigDecimal bigDecimal = new BigDecimal(amount);
        BigDecimal bigDecimal1 = new BigDecimal(minAmount);
        BigDecimal bigDecimal2 = new BigDecimal(maxAmount);

        if (id == R.id.btnDecrease) {
            // 如果当前数量大于最小值 则 当前数量-0.5
            if (bigDecimal.compareTo(bigDecimal1) > 0) {
                double v1 = Double.valueOf(amount) - 0.5;
                Log.e("v1--", String.valueOf(v1));
                amount=String.valueOf(v1);
            }
        } else if (id == R.id.btnIncrease) {
            // 如果当前数量小于最大值 则 当前数量+0.5
            if (bigDecimal.compareTo(bigDecimal2) < 0) {
                double v2 = Double.valueOf(amount) + 0.5;
                Log.e("v2--", String.valueOf(v2));
                amount = String.valueOf(v2);
            }
        }
        Log.e("amount--",amount);
        // setText runs afterTextChanged, which notifies the listener.
        etAmount.setText(amount);        // 显示数据
        etAmount.clearFocus();              // 清除焦点
    }


    /**
     * 设置AmountView监听
     *
     * @param onAmountChangeListener 产品数量的监听
     */
    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        listener = onAmountChangeListener;
    }

    /**
     * 设置最大购买数量
     *
     * @param scopeMax 购买范围
     */
    public void setScopeMax(String scopeMax) {
        this.maxAmount = scopeMax;
    }

    /**
     * 设置购买范围
     *
     * @param amount 更新数量
     * @param min    范围最小值
     * @param max    范围最大值
     */
    public void setAmountRange(String amount, String min, String max) {
        // The bounds are stored before setText so that the afterTextChanged pass it triggers
        // clamps against the new range. The hint reads, for example, "1~10", or just "5" when both
        // bounds are "5".
        this.minAmount = min;
        this.maxAmount = max;
        this.amount = amount;
        etAmount.setText(amount);
        if (min.equals(max)) {
            etAmount.setHint(min);
        } else {
            etAmount.setHint(min + "~" + max);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text returns without updating amount or notifying, so clearing the field keeps the
        // previous amount.
        if (s.toString().isEmpty()) {
            return;
        }
        // A lone "." would not parse as a BigDecimal, so it is replaced with the minimum.
        if (".".equals(s.toString())) {
            etAmount.setText(minAmount);
            return;
        }
        amount = s.toString();
        // Any other text that BigDecimal cannot parse, such as a lone "-", throws
        // NumberFormatException here.
        BigDecimal bigDecimal = new BigDecimal(amount);
        BigDecimal bigDecimal1 = new BigDecimal(minAmount);
        BigDecimal bigDecimal2 = new BigDecimal(maxAmount);
        // An out-of-range value is replaced by the bound. That setText call re-enters this method
        // with the bound, which is in range, so the listener receives the clamped value.
        if (bigDecimal.compareTo(bigDecimal2) > 0) {
            etAmount.setText("" + maxAmount);
            return;
        }
        if (bigDecimal.compareTo(bigDecimal1) < 0) {
            etAmount.setText("" + minAmount);
            return;
        }

        if (this.listener != null)
            this.listener.onAmountChanged(this, amount);
    }

    /**
     * 数量变化回调接口
     */
    public interface OnAmountChangeListener {
        void onAmountChanged(View view, String amount);
    }
}
