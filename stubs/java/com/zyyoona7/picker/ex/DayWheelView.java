// Small stand-in of the zyyoona7 picker's DayWheelView for this app: the day wheel (1 to the month's last day) of a
// DatePickerView.
package com.zyyoona7.picker.ex;

import android.content.Context;

public class DayWheelView extends NumberWheelView {

    public DayWheelView(Context context) {
        super(context);
    }
}
