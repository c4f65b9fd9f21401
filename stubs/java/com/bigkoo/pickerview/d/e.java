// Small stand-in of Android-PickerView's obfuscated time-select listener "e" for this app: told
// the chosen date when the user confirms the picker.
package com.bigkoo.pickerview.d;

import android.view.View;

import java.util.Date;

public interface e {

    void a(Date date, View v);
}
