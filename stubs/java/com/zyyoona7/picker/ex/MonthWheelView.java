// Small stand-in of the zyyoona7 picker's MonthWheelView for this app: the month wheel (1-12) of a
// DatePickerView, a NumberPicker whose numbers are shown through the format given.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Locale;

public class MonthWheelView extends NumberPicker {

    public MonthWheelView(Context context) {
        this(context, null);
    }

    public MonthWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /** Shows each number through format, e.g. "%d年". */
    public void setIntegerNeedFormat(final String format) {
        setFormatter(format == null ? null : new Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.getDefault(), format, value);
            }
        });
        invalidate();
    }
}
