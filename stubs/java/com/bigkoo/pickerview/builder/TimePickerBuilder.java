// Small stand-in of Android-PickerView's TimePickerBuilder for this app: the builder "a_2" under
// its plain names; it builds a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.b.a_2;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder extends a_2 {

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }

    public TimePickerBuilder setType(boolean[] type) {
        a(type);
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        a(year, month, day, hours, mins, seconds);
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }

    @Override
    public TimePickerView a() {
        return build();
    }
}
