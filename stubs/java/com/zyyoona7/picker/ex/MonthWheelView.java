// Small stand-in of the zyyoona7 picker's MonthWheelView for this app: the month wheel (1-12) of a
// DatePickerView.
package com.zyyoona7.picker.ex;

import android.content.Context;

public class MonthWheelView extends NumberWheelView {

    public MonthWheelView(Context context) {
        super(context);
    }
}
