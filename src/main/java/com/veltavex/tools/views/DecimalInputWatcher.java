/*
 * Splits the text at its first '.', cuts each part to its limit and joins them again, calling
 * setText only when the result differs so the watcher's own change does not loop. With limits 3
 * and 2, "12345.678" becomes "123.67".
 */
package com.veltavex.tools.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Limits a number field to maxIntegerDigits digits before the point and maxDecimals after it; "."
 * typed first becomes "0.". Extra characters are dropped as they are typed.
 */
public class DecimalInputWatcher implements TextWatcher {

    private final EditText editText;
    private final int maxIntegerDigits;
    private final int maxDecimals;

    public DecimalInputWatcher(EditText editText, int maxIntegerDigits, int maxDecimals) {
        this.editText = editText;
        this.maxIntegerDigits = maxIntegerDigits;
        this.maxDecimals = maxDecimals;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text.startsWith(".") ? "0" + text : text;
        int dot = fixed.indexOf('.');
        String integer = dot < 0 ? fixed : fixed.substring(0, dot);
        // null means the text has no point, while "" means it ends in one, so "12." is kept as
        // typed.
        String fraction = dot < 0 ? null : fixed.substring(dot + 1);
        if (integer.length() > maxIntegerDigits) {
            integer = integer.substring(0, maxIntegerDigits);
        }
        if (fraction != null && fraction.length() > maxDecimals) {
            fraction = fraction.substring(0, maxDecimals);
        }
        // With maxDecimals 0 the point and anything after it are dropped: "12." becomes "12".
        fixed = fraction == null ? integer : (maxDecimals > 0 ? integer + "." + fraction : integer);
        if (!fixed.equals(text)) {
            editText.setText(fixed);
            // setText moves the caret, so it is put back at the end of the text.
            editText.setSelection(fixed.length());
        }
    }
}
