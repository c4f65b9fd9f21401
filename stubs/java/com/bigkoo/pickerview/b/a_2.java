// Small stand-in of Android-PickerView's obfuscated time-picker builder "a_2" for this app: keeps
// which columns to show (year, month, day, hour, minute, second), the button texts and colours
// and the column labels, and builds the picker dialog.
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.d.e;
import com.bigkoo.pickerview.f.b_2;

public class a_2 {

    public final Context context;
    public final e listener;
    public boolean[] type = {true, true, true, false, false, false};
    public String cancelText = "取消";
    public String confirmText = "确定";
    public boolean outSideCancelable = true;
    public int confirmColor = Color.BLUE;
    public int cancelColor = Color.BLUE;
    public String[] labels = {"", "", "", "", "", ""};

    public a_2(Context context, e listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second are shown (6 flags). */
    public a_2 a(boolean[] type) {
        if (type != null && type.length == 6) {
            this.type = type.clone();
        }
        return this;
    }

    /** Cancel button text. */
    public a_2 a(String text) {
        cancelText = text;
        return this;
    }

    /** Confirm button text. */
    public a_2 b(String text) {
        confirmText = text;
        return this;
    }

    /** Whether a touch outside the picker closes it. */
    public a_2 a(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    /** Confirm button colour. */
    public a_2 b(int color) {
        confirmColor = color;
        return this;
    }

    /** Cancel button colour. */
    public a_2 a(int color) {
        cancelColor = color;
        return this;
    }

    /** Labels after the year, month, day, hour, minute and second values. */
    public a_2 a(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public b_2 a() {
        return new b_2(this);
    }
}
