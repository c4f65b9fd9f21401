/*
 * Presents a filter form with a merchant number and two date ranges, then returns the entered
 * values to the caller as a result. Each date field opens a full-screen popup date picker that
 * dims the window while shown and writes the chosen day back into that field. Cancel clears the
 * form and keeps it open; confirm trims every field, prefixes a non-empty merchant number, packs
 * all five values into an intent and finishes. The "type" extra read in initViews picks which
 * result code goes with that intent.
 */
package com.veltavex.agentmanage.drawcash;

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
import com.veltavex.agentmanage.shareprofit.DrawIncomeFragment;
import com.veltavex.agentmanage.shareprofit.TranSProfitFragment;
import com.veltavex.tools.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class KLdetailSearchActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    EditText editMerchantNum;
    EditText editTranDateBegin;
    EditText editTranDateEnd;
    EditText editSProfitDateBegin;
    EditText editSProfitDateEnd;
    TextView textCancel;
    TextView textConfirm;

    private String searchType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kldetailsearch);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Read once here; onViewClicked compares it with "0" when choosing the result code.
        searchType=getIntent().getStringExtra("type");
        textTitleCenter.setText("筛选");

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.edit_TranDateBegin:
                showDatePicker(editTranDateBegin);
                break;
            case R.id.edit_TranDateEnd:
                showDatePicker(editTranDateEnd);
                break;
            case R.id.edit_SProfitDateBegin:
                showDatePicker(editSProfitDateBegin);
                break;
            case R.id.edit_SProfitDateEnd:
                showDatePicker(editSProfitDateEnd);
                break;
            case R.id.text_cancel:
                // Only clears the form; no result is set and the screen stays open.
                editMerchantNum.setText("");
                editTranDateBegin.setText("");
                editTranDateEnd.setText("");
                editSProfitDateBegin.setText("");
                editSProfitDateEnd.setText("");
                break;
            case R.id.text_confirm:
                // Trimming also drops the trailing space the date picker appends, so a field
                // showing "yyyy-MM-dd " is returned as "yyyy-MM-dd".
                String deviceNo = editMerchantNum.getText().toString().trim();
                String drawbegin = editTranDateBegin.getText().toString().trim();
                String drawend = editTranDateEnd.getText().toString().trim();
                String profitdatebegin = editSProfitDateBegin.getText().toString().trim();
                String profitdateend = editSProfitDateEnd.getText().toString().trim();

                // An empty merchant number stays empty instead of becoming the bare prefix.
                if(!TextUtils.isEmpty(deviceNo)){
                    deviceNo = "CBC3A3B"+deviceNo;
                }

                Intent intent = new Intent();
                intent.putExtra("deviceNo", deviceNo);
                intent.putExtra("drawbegin", drawbegin);
                intent.putExtra("drawend", drawend);
                intent.putExtra("profitdatebegin", profitdatebegin);
                intent.putExtra("profitdateend", profitdateend);
                // A type of "0" returns TranSProfitFragment.expectedResultCode and other type
                // values return DrawIncomeFragment.chooseResultCode, so the caller tells the two
                // searches apart by that code.
                setResult(searchType.equals("0") ? TranSProfitFragment.expectedResultCode : DrawIncomeFragment.chooseResultCode, intent);
                finish();
                break;
        }
    }

    /**
     * 设置日期
     */
    private void showDatePicker(final EditText editText) {
        // Dims the whole activity window to half opacity; the dismiss listener below restores full
        // opacity however the popup closes.
        setBackgroundAlpha(0.5f);
        final Calendar cal = Calendar.getInstance();
        final View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_ios_alert, null);
        final DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.date_picker);
        datePicker.setCalendarViewShown(false);
        // Blocks focus from reaching the picker's inner fields, so a day is chosen by scrolling
        // rather than typing.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // Starts at today's date; the change listener is empty because the value is read only when
        // confirm is pressed.
        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                    }
                });
        final PopupWindow popupWindow = new PopupWindow(dialog,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //显示的窗口大小
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //点击外部区域时关闭窗口。
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置窗口显示的背景（本次设置为透明色）
        popupWindow.showAtLocation(editText, Gravity.CENTER, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        // Taps that land on the popup's root view close it.
        dialog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        //确定：把选中的日期写入输入框
        Button btn_camera = (Button) dialog.findViewById(R.id.confirm_btn);
        btn_camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                Date begindate = calendar.getTime();
                // DatePicker months and Calendar months both count from 0, so the month passes
                // through unchanged; milliseconds stay 0 from the earlier set.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
                Date enddate = calendar.getTime();

                String msg = DateUtils.format(enddate, "yyyy-MM-dd") + " ";

                editText.setText(msg);
            }
        });
        //取消
        Button btn_gallery = (Button) dialog.findViewById(R.id.cancel_btn);
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Sets the activity window's alpha, where 1 is fully opaque; it is called with 0.5 while a
     * picker is shown and with 1 when the picker closes.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
