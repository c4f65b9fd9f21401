package com.veltavex.tools.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

/**
 * A dialog for picking a month: a spinner date picker with the day column hidden. The listener gets
 * the picker's year, month (0 to 11) and day, as DatePickerDialog gives them.
 */
public class SimpleDatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface OnDateSetListener {
        void onDateSet(DatePicker datePicker, int year, int month, int day);
    }

    private final DatePicker datePicker;
    private final OnDateSetListener listener;

    public SimpleDatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int month, int day) {
        super(context, theme);
        this.listener = listener;
        // The Holo style keeps the picker in spinner mode, whose day column can be hidden.
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_Holo_DatePicker);
        datePicker.setCalendarViewShown(false);
        datePicker.init(year, month, day, null);
        hideDayColumn();
        setView(datePicker);
        setTitle("选择月份");
        setButton(BUTTON_POSITIVE, "确定", this);
        setButton(BUTTON_NEGATIVE, "取消", this);
    }

    private void hideDayColumn() {
        int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
        if (dayId != 0) {
            View day = datePicker.findViewById(dayId);
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && listener != null) {
            datePicker.clearFocus();
            listener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
    }
}
