// Small stand-in of the zyyoona7 picker's OnDateSelectedListener for this app: told the date
// (month and day 1-based) each time the user turns a wheel. It is also the obfuscated listener
// "a_2", so DatePickerView takes either.
package com.zyyoona7.picker.listener;

import com.zyyoona7.picker.a.a_2;
import com.zyyoona7.picker.base.BaseDatePickerView;

import java.util.Date;

public interface OnDateSelectedListener extends a_2 {

    void onDateSelected(BaseDatePickerView datePickerView, int year, int month, int day, Date date);

    @Override
    default void a(BaseDatePickerView view, int year, int month, int day, Date date) {
        onDateSelected(view, year, month, day, date);
    }
}
