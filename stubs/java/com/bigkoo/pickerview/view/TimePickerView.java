// Small stand-in of Android-PickerView's TimePickerView for this app: a plain bottom dialog
// with one number wheel per shown column (year 1900-2100, month, day, hour, minute, second;
// today's date selected) between a cancel and a confirm button; show() opens it. Confirm hands
// the chosen date to the builder's listener and closes the dialog; columns not shown keep
// today's value (the day clamped to the chosen month).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * This stub always opens as a plain bottom Dialog, which `show()` opens like any dialog. The
 * library's TimePickerView, by default, adds its view to the activity's window instead of opening
 * a dialog.
 */
public class TimePickerView extends Dialog {

    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final TimePickerBuilder builder;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final int[] values = new int[6];

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context);
        this.builder = builder;
        Calendar now = Calendar.getInstance();
        values[0] = now.get(Calendar.YEAR);
        values[1] = now.get(Calendar.MONTH) + 1;
        values[2] = now.get(Calendar.DAY_OF_MONTH);
        values[3] = now.get(Calendar.HOUR_OF_DAY);
        values[4] = now.get(Calendar.MINUTE);
        values[5] = now.get(Calendar.SECOND);
        setCanceledOnTouchOutside(builder.outSideCancelable);
        setContentView(buildView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View buildView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(builder.cancelText, builder.cancelColor);
        final TextView confirm = button(builder.confirmText, builder.confirmColor);
        View gap = new View(getContext());
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout columns = new LinearLayout(getContext());
        columns.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) {
                continue;
            }
            final String label = builder.labels[i] == null ? "" : builder.labels[i];
            NumberPicker wheel = new NumberPicker(getContext());
            wheel.setMinValue(MIN[i]);
            wheel.setMaxValue(i == 2 ? daysInMonth() : MAX[i]);
            wheel.setValue(Math.min(values[i], wheel.getMaxValue()));
            wheel.setWrapSelectorWheel(false);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
            final int column = i;
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[column] = newVal;
                    if (column < 2) {
                        updateDayRange();
                    }
                }
            });
            wheels[i] = wheel;
            columns.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(columns);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    builder.listener.onTimeSelect(getSelectedDate(), v);
                }
                dismiss();
            }
        });
        return root;
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        return view;
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void updateDayRange() {
        int max = daysInMonth();
        values[2] = Math.min(values[2], max);
        if (wheels[2] != null) {
            wheels[2].setMaxValue(max);
            wheels[2].setValue(values[2]);
            wheels[2].setWrapSelectorWheel(false);
        }
    }

    /** The date the wheels show now. */
    public java.util.Date getSelectedDate() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                values[i] = wheels[i].getValue();
            }
        }
        values[2] = Math.min(values[2], daysInMonth());
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return c.getTime();
    }
}
