// Small stand-in of the zyyoona7 picker's DatePickerView for this app: year, month and day wheels
// side by side (today selected, years 1900-2100, the day range following the month). Each turn
// of a wheel tells the date-selected listener the new date. The text size and line spacing are
// applied to the wheels; the label, divider and other size settings are accepted and not drawn.
package com.zyyoona7.picker;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import com.zyyoona7.picker.base.BaseDatePickerView;
import com.zyyoona7.picker.ex.DayWheelView;
import com.zyyoona7.picker.ex.MonthWheelView;
import com.zyyoona7.picker.ex.YearWheelView;
import com.zyyoona7.picker.listener.OnDateSelectedListener;

import java.util.Calendar;
import java.util.Date;

public class DatePickerView extends BaseDatePickerView {

    private final YearWheelView yearWv;
    private final MonthWheelView monthWv;
    private final DayWheelView dayWv;
    private OnDateSelectedListener listener;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        yearWv = new YearWheelView(context);
        monthWv = new MonthWheelView(context);
        dayWv = new DayWheelView(context);
        Calendar today = Calendar.getInstance();
        yearWv.setMinValue(1900);
        yearWv.setMaxValue(2100);
        yearWv.setValue(today.get(Calendar.YEAR));
        monthWv.setMinValue(1);
        monthWv.setMaxValue(12);
        monthWv.setValue(today.get(Calendar.MONTH) + 1);
        dayWv.setMinValue(1);
        dayWv.setMaxValue(daysInMonth());
        dayWv.setValue(today.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker != dayWv) {
                    dayWv.setMaxValue(daysInMonth());
                    dayWv.setWrapSelectorWheel(false);
                }
                if (listener != null) {
                    listener.onDateSelected(DatePickerView.this, getSelectedYear(), getSelectedMonth(), getSelectedDay(), getSelectedDate());
                }
            }
        };
        for (NumberPicker wheel : new NumberPicker[]{yearWv, monthWv, dayWv}) {
            wheel.setWrapSelectorWheel(false);
            wheel.setOnValueChangedListener(changed);
            addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public YearWheelView getYearWv() {
        return yearWv;
    }

    public MonthWheelView getMonthWv() {
        return monthWv;
    }

    public DayWheelView getDayWv() {
        return dayWv;
    }

    public void setShowLabel(boolean showLabel) {
    }

    public void setShowDivider(boolean showDivider) {
    }

    public void setDividerType(int dividerType) {
    }

    public void setDividerColor(int dividerColor) {
    }

    /** Space between the items in px; applied as padding around the wheels. */
    public void setLineSpacing(float spacing) {
        int half = Math.round(spacing / 2f);
        setPadding(getPaddingLeft(), half, getPaddingRight(), half);
    }

    /** Divider padding for the wrap divider type (dp when dp is true); not drawn here. */
    public void setDividerPaddingForWrap(float padding, boolean dp) {
    }

    /** Margin between the text and the wheel's edge (dp when dp is true); not used here. */
    public void setTextBoundaryMargin(float margin, boolean dp) {
    }

    /** Text size of the wheels (sp when sp is true). */
    public void setTextSize(float size, boolean sp) {
        float px = sp ? toPx(TypedValue.COMPLEX_UNIT_SP, size) : size;
        if (Build.VERSION.SDK_INT >= 29) {
            yearWv.setTextSize(px);
            monthWv.setTextSize(px);
            dayWv.setTextSize(px);
        }
    }

    /** Tells listener the date each time a wheel turns. */
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedYear() {
        return yearWv.getValue();
    }

    /** 1-based. */
    public int getSelectedMonth() {
        return monthWv.getValue();
    }

    public int getSelectedDay() {
        return dayWv.getValue();
    }

    public Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(getSelectedYear(), getSelectedMonth() - 1, getSelectedDay());
        return c.getTime();
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearWv.getValue(), monthWv.getValue() - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private float toPx(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }
}
