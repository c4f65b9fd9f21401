// Small stand-in of the zyyoona7 picker's BaseDatePickerView for this app: the row of wheels a
// date picker is made of (DatePickerView is the one kind used).
package com.zyyoona7.picker.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BaseDatePickerView extends LinearLayout {

    public BaseDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
