/*
 * Holds three NumberPicker wheels, with the range and the selection kept as {year, month, day}
 * arrays; each call to show() applies them and opens a new AlertDialog. The wheels' change
 * listeners call updateBounds. It narrows the month wheel to the part of the range in the chosen
 * year, and the day wheel to the range and the real length of the chosen month, so turning the
 * year can change which months and days are allowed. The positive button reads the wheels at that
 * moment and passes them to the date listener. The wheel listener gets each change with its offset
 * from the wheel's first value.
 */
package com.veltavex.wheelpicker.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * A year / month / day picker of three wheels in a dialog. The range and the first selection are
 * set before show(); the wheels keep to the range (and to the days of the chosen month). The
 * listener gets the chosen values as strings, month and day with two digits.
 */
public class WheelDatePicker {

    public interface OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int position, String year);

        void onMonthWheeled(int position, String month);

        void onDayWheeled(int position, String day);
    }

    private final Activity activity;
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final LinearLayout content;
    private AlertDialog dialog;
    private CharSequence title = "";
    private boolean weightEnable;
    private boolean resetWhileWheel = true;
    /**
     * Range bounds are inclusive; month runs 1 to 12 as shown, not Calendar's 0-based month.
     */
    private int[] start = {1900, 1, 1};
    private int[] end = {2100, 12, 31};
    private int[] selected;
    private OnDatePickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    public WheelDatePicker(Activity activity) {
        this.activity = activity;
        Calendar today = Calendar.getInstance();
        // The selection defaults to today; Calendar.MONTH is 0-based, hence the + 1.
        selected = new int[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        yearWheel = new NumberPicker(activity);
        monthWheel = new NumberPicker(activity);
        dayWheel = new NumberPicker(activity);
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The reset runs before updateBounds, so month and day go to the first value of
                // their previous bounds, which updateBounds then lifts into the new ones if
                // needed.
                if (resetWhileWheel) {
                    monthWheel.setValue(monthWheel.getMinValue());
                    dayWheel.setValue(dayWheel.getMinValue());
                }
                updateBounds();
                if (onWheelListener != null) {
                    // position is the offset from the wheel's minimum: 2023 on a wheel starting at
                    // 2020 gives 3.
                    onWheelListener.onYearWheeled(newVal - picker.getMinValue(), getSelectedYear());
                }
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (resetWhileWheel) {
                    dayWheel.setValue(dayWheel.getMinValue());
                }
                updateBounds();
                if (onWheelListener != null) {
                    onWheelListener.onMonthWheeled(newVal - picker.getMinValue(), getSelectedMonth());
                }
            }
        });
        dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onWheelListener != null) {
                    onWheelListener.onDayWheeled(newVal - picker.getMinValue(), getSelectedDay());
                }
            }
        });
    }

    public void setTitleText(CharSequence text) {
        title = text == null ? "" : text;
        if (dialog != null) {
            dialog.setTitle(title);
        }
    }

    /** true: the three wheels share the width equally; false: each is as wide as its numbers. */
    public void setWeightEnable(boolean weightEnable) {
        this.weightEnable = weightEnable;
    }

    /** true: the wheels go round (after the last value comes the first). */
    public void setWheelModeEnable(boolean wheelMode) {
        yearWheel.setWrapSelectorWheel(wheelMode);
        monthWheel.setWrapSelectorWheel(wheelMode);
        dayWheel.setWrapSelectorWheel(wheelMode);
    }

    public void setTopPadding(int topPadding) {
        content.setPadding(content.getPaddingLeft(), topPadding, content.getPaddingRight(), content.getPaddingBottom());
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    /** true: turning the year puts month and day back to their first value, turning the month the day. */
    public void setResetWhileWheel(boolean reset) {
        this.resetWhileWheel = reset;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(yearWheel.getValue());
    }

    public String getSelectedMonth() {
        // Locale.US keeps the two digits ASCII; for example, 3 becomes 03.
        return String.format(Locale.US, "%02d", monthWheel.getValue());
    }

    public String getSelectedDay() {
        return String.format(Locale.US, "%02d", dayWheel.getValue());
    }

    public void show() {
        yearWheel.setMinValue(start[0]);
        yearWheel.setMaxValue(Math.max(start[0], end[0]));
        // An end year before the start year leaves only the start year on the wheel, and clamp
        // then returns the start year.
        yearWheel.setValue(clamp(selected[0], start[0], end[0]));
        // Month and day are first opened to their widest range so the selection is not cut by
        // bounds left from an earlier show; updateBounds then narrows them.
        monthWheel.setMinValue(1);
        monthWheel.setMaxValue(12);
        monthWheel.setValue(clamp(selected[1], 1, 12));
        dayWheel.setMinValue(1);
        dayWheel.setMaxValue(31);
        dayWheel.setValue(clamp(selected[2], 1, 31));
        updateBounds();
        // With weightEnable each wheel gets zero width and weight 1, an equal share. Each wheel
        // gets its own copy of the params.
        LinearLayout.LayoutParams params = weightEnable
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The wheels are removed and re-added on every show, so calling show again rebuilds the
        // row.
        content.removeAllViews();
        content.addView(yearWheel, new LinearLayout.LayoutParams(params));
        content.addView(monthWheel, new LinearLayout.LayoutParams(params));
        content.addView(dayWheel, new LinearLayout.LayoutParams(params));
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onDatePickListener != null) {
                            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                        }
                    }
                })
                .show();
    }

    /** Keeps month and day inside the range and the chosen month's length. */
    private void updateBounds() {
        int year = yearWheel.getValue();
        // Example with the range 2020-03-15 to 2021-06-10: year 2020 allows months 3 to 12, and
        // March 2020 allows days 15 to 31. Year 2021 allows months 1 to 6, and June 2021 allows
        // days 1 to 10.
        int minMonth = year == start[0] ? start[1] : 1;
        int maxMonth = year == end[0] ? end[1] : 12;
        monthWheel.setMinValue(minMonth);
        monthWheel.setMaxValue(Math.max(minMonth, maxMonth));
        // The month is read after its bounds are set, because setMinValue and setMaxValue pull the
        // value inside them.
        int month = monthWheel.getValue();
        Calendar c = Calendar.getInstance();
        // The calendar is cleared and set to day 1 so the month length comes from that year and
        // month alone; February 2024 gives 29.
        c.clear();
        c.set(year, month - 1, 1);
        int minDay = (year == start[0] && month == start[1]) ? start[2] : 1;
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == end[0] && month == end[1]) {
            maxDay = Math.min(maxDay, end[2]);
        }
        dayWheel.setMinValue(minDay);
        // Math.max keeps the wheel's maximum no lower than its minimum when the range's start day
        // lies after the month's last allowed day.
        dayWheel.setMaxValue(Math.max(minDay, maxDay));
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
