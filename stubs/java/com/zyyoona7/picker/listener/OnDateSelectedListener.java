// Small stand-in of the zyyoona7 picker's OnDateSelectedListener for this app: told the date
// (month and day 1-based) each time the user turns a wheel of a DatePickerView.
package com.zyyoona7.picker.listener;

import com.zyyoona7.picker.base.BaseDatePickerView;

import java.util.Date;

public interface OnDateSelectedListener {

    void onDateSelected(BaseDatePickerView datePickerView, int year, int month, int day, Date date);
}
