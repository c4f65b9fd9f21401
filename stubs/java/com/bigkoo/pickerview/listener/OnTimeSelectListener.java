// Small stand-in of Android-PickerView's OnTimeSelectListener for this app: told the chosen date
// when the user confirms the picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
