/*
 * Offers two ways to fill an EditText with a date. showDatePicker dims the host activity to half
 * opacity and shows a full-screen popup holding a spinner-style DatePicker preset to today.
 * Confirming writes the chosen day, and every way of closing the popup restores full opacity
 * through its dismiss listener. showWheelDatePicker instead opens a WheelDatePicker with a fixed
 * range and initial selection. It echoes the current selection in its title as each wheel turns
 * and writes year-month-day when a date is picked.
 */
package com.veltavex.tools.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.veltavex.agentmanage.R;
import com.veltavex.wheelpicker.picker.WheelDatePicker;

import java.util.Calendar;
import java.util.Date;

public class DatePickerUtils {

	public static void showDatePicker(final Activity context, final EditText editText) {

		// Dimming happens before the popup exists and is undone only in the dismiss listener set
		// below, so the popup must be dismissed to bring the window back to full opacity.
		setBackgroundAlpha(context, 0.5f);


		// 日历对象
		final Calendar cal = Calendar.getInstance();
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_ios_alert, null);
		final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
		datePicker.setCalendarViewShown(false);
		// Blocking descendant focus keeps the picker's inner text fields from taking focus.
		datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		// 设置datePicker值
		datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {

			@Override
			public void onDateChanged(DatePicker v, int year, int monthOfYear, int dayOfMonth) {
			}
		});

		// 此处 宽 高 为 match_parent 意味着 填充父窗体
		final PopupWindow popupWindow = new PopupWindow(view,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// Making the popup focusable and giving it a background drawable lets the back key and
		// outside touches dismiss it, which in turn restores the alpha.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 设置popuwindow 出现的方式
		popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		// 监听popuwindow的dismiss状态 关闭时恢复背景透明度
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				setBackgroundAlpha(context, 1f);
			}
		});

		// 给PopuWindow的contentView设置点击监听
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The content view fills the screen, so a tap on any area that no child consumes
				// closes the popup; the buttons handle their own clicks.
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});

		// 布局中的确定按钮
		Button btn_camera = (Button) view.findViewById(R.id.confirm_btn);
		// 给它添加一个点击监听
		btn_camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();

				// 日历对象
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.HOUR_OF_DAY, 0);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);
				calendar.set(Calendar.MILLISECOND, 0);
				calendar.getTime();

				// 设置日期 单独的年月日时分秒可以 通过 getxxx 获取到
				calendar.set(datePicker.getYear(),
						datePicker.getMonth(),
						datePicker.getDayOfMonth(),
						0,
						0,
						0);
				Date date = calendar.getTime();

				// The text is the date in yyyy-MM-dd form followed by a single trailing space.
				String msg = DateUtils.format(date, "yyyy-MM-dd")+" ";
				editText.setText(msg);
			}
		});

		// 布局中的取消按钮
		Button btn_gallery = (Button) view.findViewById(R.id.cancel_btn);
		btn_gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	}

	public static void setBackgroundAlpha(Activity context, float bgAlpha) {
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		context.getWindow().setAttributes(lp);
	}

	public static void showWheelDatePicker(Activity activity, final EditText editText) {

		final WheelDatePicker picker = new WheelDatePicker(activity);
		picker.setWeightEnable(true);
		picker.setWheelModeEnable(true);
		picker.setTopPadding(DensityUtils.dpToPx(10.0f));
		picker.setRangeEnd(2111, 1, 11);
		picker.setRangeStart(1900, 8, 29);
		picker.setSelectedItem(2017, 10, 14);
		picker.setResetWhileWheel(false);
		picker.setOnDatePickListener(new WheelDatePicker.OnDatePickListener() {
			@Override
			public void onDatePicked(String year, String month, String day) {
				editText.setText(year + "-" + month + "-" + day);
			}
		});
		picker.setOnWheelListener(new WheelDatePicker.OnWheelListener() {
			@Override
			public void onYearWheeled(int position, String year) {
				// Each wheel callback rebuilds the title from the value just wheeled plus the
				// current selections of the other two wheels.
				picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
			}

			@Override
			public void onMonthWheeled(int position, String month) {
				picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());

			}

			@Override
			public void onDayWheeled(int position, String day) {
				picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
			}
		});
		picker.show();


	}

}
