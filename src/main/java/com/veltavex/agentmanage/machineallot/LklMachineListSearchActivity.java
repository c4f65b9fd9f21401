/*
 * Collects a serial-number range, an application date range and an agent name, prefilled from the
 * launching Intent, and returns them to the caller as the activity result. The result uses the
 * same keys as the extras read at start-up. Each date field opens a full-screen popup date picker
 * that dims the window while it is shown and writes the chosen day back into the field.
 */
package com.veltavex.agentmanage.machineallot;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class LklMachineListSearchActivity extends BaseActivity {

   ImageButton imageTitleBack;
   TextView textTitleCenter;
   TextView textTitleRight;
   EditText editParamBegin;
   EditText editParamEnd;
   EditText editApplyDateBegin;
   EditText editApplyDateEnd;
   EditText editAgentName;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_lkl_machinelistsearch);
      ButterKnife.bind(this);
      initViews();
   }

   private void initViews() {
      textTitleCenter.setText("搜索终端序列号");
      // A missing extra yields null, which TextView shows as an empty field.
      editParamBegin.setText(getIntent().getStringExtra("serialBegin"));
      editParamEnd.setText(getIntent().getStringExtra("serialEnd"));
      editApplyDateBegin.setText(getIntent().getStringExtra("applyDateBegin"));
      editApplyDateEnd.setText(getIntent().getStringExtra("applyDateEnd"));
      editAgentName.setText(getIntent().getStringExtra("agentName"));
   }

   public void onClick(View view) {
      switch (view.getId()) {
         case R.id.image_title_back:

            finish();
            break;
         case R.id.text_cancel:
            editParamBegin.setText("");
            editParamEnd.setText("");
            editApplyDateBegin.setText("");
            editApplyDateEnd.setText("");
            editAgentName.setText("");
            break;
         case R.id.text_confirm:
            String paramBegin = editParamBegin.getText().toString().trim();
            String paramEnd = editParamEnd.getText().toString().trim();
            String applyDateBegin = editApplyDateBegin.getText().toString().trim();
            String applyDateEnd = editApplyDateEnd.getText().toString().trim();
            String agentName = editAgentName.getText().toString().trim();
            Intent intent = new Intent();
            // Each bound gets the fixed prefix only when it is non-empty, so a blank bound goes
            // back as an empty string.
            if (!TextUtils.isEmpty(paramBegin)) {
               paramBegin = "CBC3A3B" + paramBegin;
            }
            if (!TextUtils.isEmpty(paramEnd)) {
               paramEnd = "CBC3A3B" + paramEnd;
            }
            intent.putExtra("serialBegin", paramBegin);
            intent.putExtra("serialEnd", paramEnd);
            intent.putExtra("applyDateBegin", applyDateBegin);
            intent.putExtra("applyDateEnd", applyDateEnd);
            intent.putExtra("agentName", agentName);
            // Result code 1 is used here, which differs from Activity.RESULT_OK (-1).
            setResult(1, intent);
            finish();
            break;
         case R.id.edit_applyDateBegin:
            showDatePicker(editApplyDateBegin);
            break;
         case R.id.edit_applyDateEnd:
            showDatePicker(editApplyDateEnd);
            break;
      }

   }

   private void showDatePicker(final EditText editText) {
      // The window is dimmed to half opacity here and restored to full only in the dismiss
      // listener. Every path that closes the popup therefore has to go through dismiss.
      setBackgroundAlpha(0.5f);
      Calendar cal = Calendar.getInstance();
      View dialogview = LayoutInflater.from(this).inflate(R.layout.dialog_ios_alert, null);
      DatePicker datePicker = (DatePicker) dialogview.findViewById(R.id.date_picker);
      datePicker.setCalendarViewShown(false);// api作用： 获取或设置是否显示日历视图.
      // Blocking descendant focus keeps the picker's spinner fields from taking keyboard input, so
      // values change only by scrolling.
      datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
      // The picker starts on today's date. Its change listener does nothing because the value is
      // read when confirm is tapped.
      datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH),new DatePicker.OnDateChangedListener() {
         @Override
         public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

         }
      });
      // Matching the parent in both directions makes the popup cover the whole screen. Being
      // focusable and outside-touchable with a background drawable lets a back press or an outside
      // tap dismiss it.
      final PopupWindow popupWindow = new PopupWindow(dialogview, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
      popupWindow.setFocusable(true);
      popupWindow.setOutsideTouchable(true);
      popupWindow.setBackgroundDrawable(new BitmapDrawable());
      popupWindow.showAtLocation(editText, Gravity.CENTER, 0, 0);
      popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
         @Override
         public void onDismiss() {
            setBackgroundAlpha(1.0f);
         }
      });
      // Taps on the popup's root view that miss its buttons and picker close the popup.
      dialogview.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (popupWindow.isShowing()) {
               popupWindow.dismiss();
            }
         }
      });

      Button confirmButton = (Button) dialogview.findViewById(R.id.confirm_btn);
      confirmButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
          popupWindow.dismiss();
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // The set call below resets hour, minute and second again but not milliseconds, so
            // this line is what zeroes them.
            calendar.set(Calendar.MILLISECOND, 0);

            // DatePicker months are zero-based like Calendar's. A picker month of 0 sets January
            // and formats as -01-.
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
            Date date = calendar.getTime();
            // The formatted date carries a trailing space. Confirm trims the field text before
            // returning it.
            String msg = DateUtils.format(date, "yyyy-MM-dd") + " ";
            editText.setText(msg);
         }
      });
      Button cancelButton = (Button) dialogview.findViewById(R.id.cancel_btn);
      cancelButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            popupWindow.dismiss();
         }
      });
   }

   public void setBackgroundAlpha(float bgAlpha) {
      // The alpha applies to the whole activity window, which is what dims everything behind the
      // popup.
      WindowManager.LayoutParams lp = getWindow().getAttributes();
      lp.alpha = bgAlpha; //0.0-1.0
      getWindow().setAttributes(lp);
   }
}
