package com.veltavex.tools.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Shows a text with some of its parts in blue.
 */
public class TextHighlighter {

    private static final int HIGHLIGHT = Color.parseColor("#4775F7");

    /** Sets text on the view with every occurrence of each non-empty part coloured; parts may be null. */
    public static void highlight(TextView view, String text, String... parts) {
        if (text == null) {
            view.setText("");
            return;
        }
        SpannableString spannable = new SpannableString(text);
        if (parts != null) {
            for (String part : parts) {
                if (part == null || part.isEmpty()) {
                    continue;
                }
                int from = text.indexOf(part);
                while (from >= 0) {
                    spannable.setSpan(new ForegroundColorSpan(HIGHLIGHT), from, from + part.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    from = text.indexOf(part, from + part.length());
                }
            }
        }
        view.setText(spannable);
    }
}
