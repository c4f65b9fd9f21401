// Small stand-in of the zyyoona7 picker's obfuscated date-selected listener "a_2" for this app:
// told the date (month and day 1-based) each time the user turns a wheel of a DatePickerView.
package com.zyyoona7.picker.a;

import com.zyyoona7.picker.base.BaseDatePickerView;

import java.util.Date;

public interface a_2 {

    void a(BaseDatePickerView view, int year, int month, int day, Date date);
}
