// Small stand-in of Android-PickerView's OnTimeSelectListener for this app: told the chosen date
// when the user confirms the picker. It is also the obfuscated listener "e", so both builders
// take either.
package com.bigkoo.pickerview.listener;

import android.view.View;

import com.bigkoo.pickerview.d.e;

import java.util.Date;

public interface OnTimeSelectListener extends e {

    void onTimeSelect(Date date, View v);

    @Override
    default void a(Date date, View v) {
        onTimeSelect(date, v);
    }
}
