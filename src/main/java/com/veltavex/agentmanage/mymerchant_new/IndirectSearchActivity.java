/*
 * Collects search filters, a machine number plus a begin and end date, and returns them to the
 * calling activity as a result. onCreate binds the views and reads cateFlag from the launch
 * intent, hiding rlSign and linearSign when it equals "8". onClick dispatches on view id. Tapping
 * a date field opens a popup date picker that writes the chosen day back into that field. Cancel
 * empties the three inputs, and confirm returns their trimmed values and closes the screen. The
 * window is dimmed while the picker is open and restored when it closes.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 搜索商户查询
 */

public class IndirectSearchActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editMachineNum;
    EditText editEnableDateBegin;
    EditText editEnableDateEnd;
    LinearLayout linear1;
    ScrollView scroll1;
    TextView textCancel;
    TextView textConfirm;
    LinearLayout linear2;
    RelativeLayout rlSign;
    LinearLayout linearSign;
    private String cateFlag;

    /**
     * This code is sent with the filters on confirm. Because it is static and mutable, any
     * assignment changes what every later confirm returns.
     */
    public static int resultCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indirect_search);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("搜索商户");
        // The caller must supply cateFlag in the intent. Any value other than "8" leaves both sign
        // sections visible.
        cateFlag = getIntent().getStringExtra("cateFlag");
        if (cateFlag.equals("8")) {
            rlSign.setVisibility(View.GONE);
            linearSign.setVisibility(View.GONE);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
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
                // Only the three inputs are emptied. No result is set and the screen stays open.
                editEnableDateEnd.setText("");
                editEnableDateBegin.setText("");
                editMachineNum.setText("");
                break;
            case R.id.text_confirm:
                // Blank fields are returned as empty strings. A picked date arrives as
                // "yyyy-MM-dd" followed by a space, and trimming removes that space before it is
                // sent.
                String macserial = editMachineNum.getText().toString().trim();
                String begindate = editEnableDateBegin.getText().toString().trim();
                String enddate = editEnableDateEnd.getText().toString().trim();

                Intent intent = new Intent();
                intent.putExtra("macserial", macserial);
                intent.putExtra("begindate", begindate);
                intent.putExtra("enddate", enddate);
                // The result is set before finish so that it reaches the calling activity.
                setResult(resultCode, intent);

                finish();
                break;
        }
    }

    private void showDatePicker(EditText editText) {
        // The activity window is dimmed to half opacity. The dismiss listener below restores it to
        // 1, so every way of closing the popup undoes the dimming: confirm, cancel, a backdrop tap
        // or an outside touch.
        setBackgroundAlpha(0.5f);
        final Calendar cal = Calendar.getInstance();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_ios_alert, null);
        final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);
        datePicker.setCalendarViewShown(false);
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // The picker starts at today. Calendar.MONTH is 0-based, which matches what DatePicker
        // expects. The change listener does nothing, and the chosen value is read only when
        // confirm is tapped.
        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                    }
                });

        // 创建pop窗口
        final PopupWindow popupWindow = new PopupWindow(dialogView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);// 取得焦点
        popupWindow.setOutsideTouchable(true);
        // 设置允许在外点击消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 这个是位置
        popupWindow.showAtLocation(editText, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        // A tap on the popup's root view, which fills the screen, closes the picker without
        // changing the field.
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // 确定按钮
        Button btn_camera = (Button) dialogView.findViewById(R.id.confirm_btn);
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Calendar calendar = Calendar.getInstance();
                // Milliseconds are zeroed here because the six-argument set below resets only year
                // through second. Without this, the Date would carry the current millisecond.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                calendar.set(datePicker.getYear(), datePicker.getMonth(),
                        datePicker.getDayOfMonth(), 0, 0, 0);
                Date date = calendar.getTime();
                // A trailing space is appended after the formatted day, and the confirm branch
                // trims it off before returning the value.
                String msg = DateUtils.format(date, "yyyy-MM-dd") + " ";
                editText.setText(msg);
            }
        });

        // 取消按钮
        Button btn_gallery = (Button) dialogView.findViewById(R.id.cancel_btn);
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // alpha runs from 0.0 (transparent) to 1.0 (opaque) and applies to the whole activity
        // window, not just one view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }
}
