/*
 * Lets the user pick a start and an end date for the transaction-record search and returns them to
 * the caller. Tapping a date field opens a full-screen popup DatePicker and dims the window until
 * the popup closes. Confirming in the popup writes the picked day into that field. Confirming the
 * screen returns both field texts as intent extras and finishes. Cancel empties both fields. The
 * dates are strings in "yyyy-MM-dd" form and may be empty.
 */
package com.veltavex.agentmanage.notran;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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

/**
 * Its views are filled by the ButterKnife binder in onCreate, and each tap arrives at onClick.
 */
public class NoTranDetailSearchActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editEnableDateBegin;
    EditText editEnableDateEnd;
    TextView textCancel;
    TextView textConfirm;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notrandetailsearch);
        ButterKnife.bind(this);
        setupTitle();
    }

    private void setupTitle() {
        textTitleCenter.setText("选择交易时间");
    }


    /**
     * Dispatches by view id. Ids it does not list do nothing.
     */
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.edit_enableDateBegin:
                showDatePicker(editEnableDateBegin);
                
                break;
            case R.id.edit_enableDateEnd:
                showDatePicker(editEnableDateEnd);
                break;
            case R.id.text_cancel:
                // Only clears the fields. The screen stays open and nothing is returned.
                editEnableDateBegin.setText("");
                editEnableDateEnd.setText("");
                break;
            case R.id.text_confirm:
                // Trimming drops the space that showDatePicker appends after the date. An
                // untouched field returns "".
                String enableDateBegin = editEnableDateBegin.getText().toString().trim();
                String enableDateEnd = editEnableDateEnd.getText().toString().trim();
                intent = new Intent();
                intent.putExtra("enableDateBegin", enableDateBegin);
                intent.putExtra("enableDateEnd", enableDateEnd);
                // The shared constant, 1, is used as the result code. The receiving fragment must
                // compare against this value instead of RESULT_OK.
                setResult(NoTranDetailActivity.resultCodeSearch, intent);
                finish();
                break;
            default:
                break;
        }

    }

   
    /**
     * 显示日历选择器
     *
     * @param editText
     */
    private void showDatePicker(EditText editText) {

        // The window is dimmed to half opacity here, and the popup's dismiss listener restores it.
        // Each close path goes through dismiss, so the dimming is undone.
        setBackgroundAlpha(0.5f);
        final Calendar cal = Calendar.getInstance();

        final View myView = LayoutInflater.from(this).inflate(R.layout.dialog_ios_alert, null);
        final DatePicker datePicker = (DatePicker) myView.findViewById(R.id.date_picker);

        datePicker.setCalendarViewShown(false);
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);


        // The picker starts on today's date in the device's time zone.
        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    }
                });

        // The popup fills the screen, so a tap on its root view outside the picker's own controls
        // acts as a tap outside the picker.
        final PopupWindow popupWindow = new PopupWindow(myView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //设置PopupWindow弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored to the tapped field only to find the window. Gravity.CENTER places it in the
        // middle of the screen.
        popupWindow.showAtLocation(editText, Gravity.CENTER, 0, 0);

        // Restores full opacity however the popup closes: confirm, cancel, a tap on the backdrop
        // or back.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        // A tap on the backdrop dismisses the popup. The isShowing check avoids dismissing a popup
        // that is already closed.
        myView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        Button btn_camera = (Button) myView.findViewById(R.id.confirm_btn);
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                // Zeroed here because the later set call does not touch milliseconds, so the
                // resulting Date is exactly local midnight of the picked day.
                calendar.set(Calendar.MILLISECOND, 0);

                Date date = calendar.getTime();

                // DatePicker months are zero-based like Calendar's, so the value passes through
                // unchanged.
                calendar.set(datePicker.getYear(),
                        datePicker.getMonth(),
                        datePicker.getDayOfMonth(),
                        0, 0, 0);
                date = calendar.getTime();

                // The pattern gives four-digit year, two-digit month and day joined by hyphens,
                // followed by a trailing space.
                String selectTime = DateUtils.format(date, "yyyy-MM-dd") + " ";
                editText.setText(selectTime);
            }
        });

        // Closes the popup and leaves the field's text unchanged.
        Button btn_gallery = (Button) myView.findViewById(R.id.cancel_btn);
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
    }

    // 设置屏幕的背景透明度

    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, and the new value is applied when the
        // attributes are set back.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
