/*
 * bindButton, watchInputs and setCallback may be called in any order; each runs update() at once,
 * so the button and callback match the current fields straight away, and after that every text
 * edit reruns update().
 */
package com.veltavex.tools.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import app.agent.callback.BooleanCallback;

/**
 * Enables a button only while all the watched fields have text, and tells the callback each time
 * that changes the answer (true: all filled).
 */
public class ButtonStateChecker implements TextWatcher {

    private Button button;
    /**
     * Starts empty rather than null so update() and watchInputs can loop over it before any fields
     * are given.
     */
    private EditText[] inputs = new EditText[0];
    private BooleanCallback callback;

    public void bindButton(Button button) {
        this.button = button;
        update();
    }

    public void watchInputs(EditText... editTexts) {
        // Detaching from the old fields first stops edits there from still driving the button once
        // the set is replaced.
        for (EditText editText : inputs) {
            editText.removeTextChangedListener(this);
        }
        inputs = editTexts == null ? new EditText[0] : editTexts;
        for (EditText editText : inputs) {
            editText.addTextChangedListener(this);
        }
        update();
    }

    public void setCallback(BooleanCallback callback) {
        this.callback = callback;
        update();
    }

    private void update() {
        // An empty set counts as not filled, so with no fields the button stays disabled.
        boolean allFilled = inputs.length > 0;
        for (EditText editText : inputs) {
            // trim() makes whitespace alone count as empty: a field holding only spaces keeps the
            // button off.
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                allFilled = false;
                break;
            }
        }
        if (button != null) {
            button.setEnabled(allFilled);
        }
        if (callback != null) {
            callback.onResult(allFilled);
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
        update();
    }
}
