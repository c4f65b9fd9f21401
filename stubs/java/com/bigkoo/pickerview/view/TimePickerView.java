// Small stand-in of Android-PickerView's TimePickerView for this app: the picker dialog "b_2"
// under its plain name.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.b.a_2;
import com.bigkoo.pickerview.f.b_2;

public class TimePickerView extends b_2 {

    public TimePickerView(a_2 builder) {
        super(builder);
    }
}
