// Small stand-in of Android-PickerView's TimePickerBuilder for this app: keeps which columns to
// show (year, month, day, hour, minute, second), the button texts and colours and the column
// labels, and builds a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener listener;
    public boolean[] type = {true, true, true, false, false, false};
    public String cancelText = "取消";
    public String confirmText = "确定";
    public boolean outSideCancelable = true;
    public int confirmColor = Color.BLUE;
    public int cancelColor = Color.BLUE;
    public String[] labels = {"", "", "", "", "", ""};

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second are shown (6 flags). */
    public TimePickerBuilder setType(boolean[] type) {
        if (type != null && type.length == 6) {
            this.type = type.clone();
        }
        return this;
    }

    /** Cancel button text. */
    public TimePickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    /** Confirm button text. */
    public TimePickerBuilder setSubmitText(String text) {
        confirmText = text;
        return this;
    }

    /** Whether a touch outside the picker closes it. */
    public TimePickerBuilder a(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    /** Confirm button colour. */
    public TimePickerBuilder setSubmitColor(int color) {
        confirmColor = color;
        return this;
    }

    /** Cancel button colour. */
    public TimePickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    /** Labels after the year, month, day, hour, minute and second values. */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
