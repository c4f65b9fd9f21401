/*
 * Rewrites the field after each edit and calls setText only when the text changed. The setText
 * call fires this watcher again, but the second pass finds nothing to change, so it does not loop.
 */
package com.veltavex.tools.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field well formed: at most two decimals, "." alone becomes "0.", and no leading
 * zeros before other digits ("05" becomes "5").
 */
public class AmountTextWatcher implements TextWatcher {

    private final EditText editText;

    public AmountTextWatcher(EditText editText) {
        this.editText = editText;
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
        String fixed = text;
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        // "007" becomes "7" and "0.5" is kept. A single "0" is left alone because of the length
        // check.
        while (fixed.length() > 1 && fixed.charAt(0) == '0' && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        int dot = fixed.indexOf('.');
        // For "1.2345" the dot is at 1 and there are 4 decimals, so substring(0, 4) gives "1.23".
        if (dot >= 0 && fixed.length() - dot - 1 > 2) {
            fixed = fixed.substring(0, dot + 3);
        }
        if (!fixed.equals(text)) {
            editText.setText(fixed);
            // setText moves the caret to the start, so it is put back at the end.
            editText.setSelection(fixed.length());
        }
    }
}
