// Small stand-in of the zyyoona7 picker's YearWheelView for this app: the year wheel (1900-2100) of a
// DatePickerView, a NumberPicker whose numbers are shown through the format given. The curved
// arc settings are kept (the wheel is drawn flat).
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Locale;

public class YearWheelView extends NumberPicker {

    private int curvedArcDirection;
    private float curvedArcDirectionFactor;

    public YearWheelView(Context context) {
        this(context, null);
    }

    public YearWheelView(Context context, AttributeSet attrs) {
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

    public void setCurvedArcDirection(int direction) {
        curvedArcDirection = direction;
    }

    public void setCurvedArcDirectionFactor(float factor) {
        curvedArcDirectionFactor = factor;
    }
}
