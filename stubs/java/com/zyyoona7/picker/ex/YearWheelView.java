// Small stand-in of the zyyoona7 picker's YearWheelView for this app: the year wheel (1900-2100) of a
// DatePickerView.
package com.zyyoona7.picker.ex;

import android.content.Context;

public class YearWheelView extends NumberWheelView {

    public YearWheelView(Context context) {
        super(context);
    }
}
