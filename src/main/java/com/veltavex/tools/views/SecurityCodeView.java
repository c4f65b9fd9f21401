/*
 * Builds a row of six equal boxes and lays a transparent, cursorless EditText over the whole row.
 * The EditText receives the typing. After each change its watcher fills one box per character with
 * a dot and compares the new length with the previous one to notify the listener. getEditContent
 * reads the hidden field directly.
 */
package com.veltavex.tools.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A six-box payment password field: the digits typed go into a hidden EditText and each box shows a
 * dot for a digit entered. The listener hears when all six are typed and when one is deleted.
 */
public class SecurityCodeView extends FrameLayout {

    /**
     * Used both for the number of boxes and for the EditText's length filter.
     */
    private static final int LENGTH = 6;

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent(boolean isDelete);
    }

    private final TextView[] boxes = new TextView[LENGTH];
    private final EditText editText;
    private InputCompleteListener inputCompleteListener;
    /**
     * The text length after the previous change. It starts at 0.
     */
    private int lastLength;

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // The border is at least 1 px: density 0.75 gives 1, and density 3.0 gives 3.
            border.setStroke((int) Math.max(1, density), Color.GRAY);
            box.setBackgroundDrawable(border);
            // Width 0 with weight 1 splits the row equally among the boxes. The height is 44dp.
            row.addView(box, new LinearLayout.LayoutParams(0, (int) (44 * density), 1f));
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter rejects a seventh digit, so the text never grows past six and no box index
        // goes out of range.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // The typed text and the field itself are invisible, so only the boxes show.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                for (int i = 0; i < LENGTH; i++) {
                    // The first length boxes show a dot and the rest are emptied.
                    boxes[i].setText(i < length ? "●" : "");
                }
                if (inputCompleteListener != null) {
                    // Any shrink counts as a delete and is reported with true, however many digits
                    // went. Reaching six reports completion, and growth below six reports nothing.
                    if (length < lastLength) {
                        inputCompleteListener.deleteContent(true);
                    } else if (length == LENGTH) {
                        inputCompleteListener.inputComplete();
                    }
                }
                // Updated even when no listener is set, so later comparisons start from the right
                // length.
                lastLength = length;
            }
        });
        // Added after the row, so it lies on top and receives the taps and key input.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }

    /** The digits typed so far. */
    public String getEditContent() {
        return editText.getText().toString();
    }
}
