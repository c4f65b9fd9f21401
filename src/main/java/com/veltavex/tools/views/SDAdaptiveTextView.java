package com.veltavex.tools.views;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that breaks its text at the last character that fits the line, so long words (such as
 * an e-mail address) fill the lines instead of leaving a gap.
 */
public class SDAdaptiveTextView extends TextView {

    public SDAdaptiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows text broken into lines of the view's current width (as given when not laid out yet). */
    public void setAdaptiveText(String text) {
        if (text == null) {
            setText("");
            return;
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (available <= 0) {
            setText(text);
            return;
        }
        TextPaint paint = getPaint();
        StringBuilder result = new StringBuilder();
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                result.append(line).append('\n');
                line.setLength(0);
                continue;
            }
            if (line.length() > 0 && paint.measureText(line.toString() + c) > available) {
                result.append(line).append('\n');
                line.setLength(0);
            }
            line.append(c);
        }
        result.append(line);
        setText(result.toString());
    }
}
