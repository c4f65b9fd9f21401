// Small stand-in for this app of what the zyyoona7 picker's year, month and day wheels share: a
// NumberPicker whose numbers are shown through the format given. The curved arc settings are
// accepted; the wheel is drawn flat.
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Locale;

public class NumberWheelView extends NumberPicker {

    public NumberWheelView(Context context) {
        super(context);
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
    }

    public void setCurvedArcDirectionFactor(float factor) {
    }
}
