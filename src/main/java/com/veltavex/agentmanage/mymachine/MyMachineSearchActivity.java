/*
 * Collects filter values for the terminal list: start and end serial numbers, start and end dates
 * chosen in a popup DatePicker, and an agent name. Confirm trims the fields, prefixes non-empty
 * serial numbers with a fixed string, returns everything under named extras with result code
 * searchResultCode, and closes. Cancel only clears the form. While the date popup is open the
 * window is dimmed, and full opacity returns however the popup is dismissed.
 */
package com.veltavex.agentmanage.mymachine;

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

/**
 * 终端搜索日期选择
 */

public class MyMachineSearchActivity extends BaseActivity {

    ImageButton imageTitleBack;

    TextView textTitleCenter;

    TextView textTitleRight;//筛选

    EditText editParamBegin;

    EditText editParamEnd;

    EditText editApplyDateBegin;

    EditText editApplyDateEnd;

    EditText editAgentName;

    TextView textCancel;

    TextView textConfirm;

    /**
     * The same value is the request code MyMachineActivity passes when starting this screen and
     * the result code set here.
     */
    public static int searchResultCode = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_machinelistsearch);
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        textTitleCenter.setText("搜索终端序列号");
    }

    /**
     * Called only from the binder's listeners, so every id in the switch comes from one of those
     * five views.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back: {//返回键
                finish();
                break;
            }
            case R.id.edit_applyDateBegin: //选择日期
                showDatePicker(editApplyDateBegin);
                break;
            case R.id.edit_applyDateEnd: //选择日期
                showDatePicker(editApplyDateEnd);
                break;
            // Clears the form without closing or returning a result.
            case R.id.text_cancel: //取消清空所有
                editParamBegin.setText("");
                editParamEnd.setText("");
                editApplyDateBegin.setText("");
                editApplyDateEnd.setText("");
                editAgentName.setText("");
                break;
            // Empty fields are still sent, as empty strings, so the receiver always gets every
            // key.
            case R.id.text_confirm: //参数传值
                String paramBegin = editParamBegin.getText().toString().trim();
                String paramEnd = editParamEnd.getText().toString().trim();
                String applyDateBegin = editApplyDateBegin.getText().toString().trim();
                String applyDateEnd = editApplyDateEnd.getText().toString().trim();
                String agentName = editAgentName.getText().toString().trim();

                // Example: "123" is sent as "CBC3A3B123"; an empty entry stays empty, with no
                // prefix.
                if (!TextUtils.isEmpty(paramBegin)) {
                    paramBegin = "CBC3A3B" + paramBegin;
                }
                if (!TextUtils.isEmpty(paramEnd)) {
                    paramEnd = "CBC3A3B" + paramEnd;
                }

                Intent intent = new Intent();
                intent.putExtra("paramBegin", paramBegin);
                intent.putExtra("paramEnd", paramEnd);
                intent.putExtra("applyDateBegin", applyDateBegin);
                intent.putExtra("applyDateEnd", applyDateEnd);
                intent.putExtra("agentName", agentName);
                // The result must be set before finish for it to reach the caller.
                setResult(searchResultCode, intent);
                finish();
                break;
        }
    }

    /**
     * 时间对话框
     * @param editText
     */
    private void showDatePicker(final EditText editText) {
        // Dims the window to half opacity; the dismiss listener below sets it back to 1.0.
        setBackgroundAlpha(0.5f);
        final Calendar cal = Calendar.getInstance();
        //新建一个View，并将布局文件dialog_ios_alert赋予View作为其视图
        View outerView = LayoutInflater.from(this).inflate(R.layout.dialog_ios_alert, null);
        final DatePicker datePicker = (DatePicker) outerView.findViewById(R.id.date_picker);
        datePicker.setCalendarViewShown(false);
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // The picker starts at today's date. The change listener is empty, so the date is read
        // only when confirm is pressed.
        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            }
        });
        //设置窗口属性
        final PopupWindow popupWindow = new PopupWindow(outerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With focus and a background drawable set, the back key can dismiss the popup, which also
        // runs the dismiss listener that restores alpha.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //显示视图
        popupWindow.showAtLocation(editText, Gravity.CENTER, 0, 0);//第一个参数指明改视图的参照物
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {//PopupWindow 消失时调用的方法
                setBackgroundAlpha(1.0f);
            }
        });
        // A tap on the root layout that no child consumes closes the popup.
        outerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {//判断PopupWindow是否在显示
                    popupWindow.dismiss();
                }
            }
        });
        Button btn_camera = (Button) outerView.findViewById(R.id.confirm_btn);
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();//隐藏视图
                // The time fields are zeroed here, and the set call below replaces year, month,
                // day and the time again, so the result is midnight of the picked date.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);

                c.set(Calendar.MILLISECOND, 0);

                //获得时间
                Date time = c.getTime();
                // getMonth is zero-based like Calendar.MONTH, so it passes unchanged; picking 5
                // March passes month 2.
                c.set(datePicker.getYear(), datePicker.getMonth(),
                        datePicker.getDayOfMonth(), 0, 0, 0);
                time = c.getTime();

                // The text is the date as yyyy-MM-dd plus one trailing space, which confirm later
                // trims away.
                String msg = DateUtils.format(time, "yyyy-MM-dd") + " ";
                editText.setText(msg);
            }
        });
        Button btn_gallery = (Button) outerView.findViewById(R.id.cancel_btn);
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup and leaves the field as it was.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window: 0.5 while the date popup is open, 1.0
        // after it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

}
