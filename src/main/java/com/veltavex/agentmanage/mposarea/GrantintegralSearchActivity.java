/*
 * Collects five text filters, three typed entries plus a begin date and an end date, and returns
 * them to the calling screen as an activity result. onCreate inflates the layout, binds the views,
 * then sets the title and the date-row label from the incoming tag extra. All clicks go through
 * onViewClicked. The date fields open a dimmed popup whose DatePicker writes the chosen day into
 * the tapped field, cancel empties the fields, and confirm packs the trimmed values into an Intent
 * and finishes.
 */
package com.veltavex.agentmanage.mposarea;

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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class GrantintegralSearchActivity extends BaseActivity {

    /**
     * These fields are package-private so the view binder in the same package can assign them
     * directly; they stay null until ButterKnife.bind runs.
     */
    TextView textTitleCenter;
    EditText editMerchantNum;
    EditText editAgentname;
    TextView tvDianpu;
    EditText editDianpu;
    LinearLayout llDianpu;
    EditText editBeginDate;
    EditText editEndDate;
    TextView tvTextDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grantintegralsearch);
        // Binding must follow setContentView, because the views are found in the inflated layout,
        // and precede initView, which writes to them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        textTitleCenter.setText("筛选");
        // Only the exact string "1" picks the first label; any other value, including a missing
        // extra, takes the else branch without a null dereference.
        String tag = getIntent().getStringExtra("tag");
        if ("1".equals(tag)) {
            tvTextDate.setText("激活时间");
        } else {
            tvTextDate.setText("发放时间");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.edit_BeginDate:
                showDatePicker(editBeginDate);
                break;
            case R.id.edit_EndDate:
                showDatePicker(editEndDate);
                break;
            // Cancel only empties the five fields; the screen stays open and no result is set.
            case R.id.text_cancel:
                editMerchantNum.setText("");
                editAgentname.setText("");
                editDianpu.setText("");
                editBeginDate.setText("");
                editEndDate.setText("");
                break;
            case R.id.text_confirm:
                String sn = editMerchantNum.getText().toString().trim();//机具编号
                String userno = editAgentname.getText().toString().trim();//代理商名称
                String mername = editDianpu.getText().toString().trim();//商户名称
                String begindate = editBeginDate.getText().toString().trim();//开始日期
                String enddate = editEndDate.getText().toString().trim();//结束日期

                // The fixed prefix is added only to a non-empty entry, so an empty field is still
                // sent as an empty string.
                if (!TextUtils.isEmpty(sn)) {
                    sn = "CBC3A3B" + sn;
                }

                Intent intent = new Intent();
                intent.putExtra("sn", sn);
                intent.putExtra("userno", userno);
                intent.putExtra("mername", mername);
                intent.putExtra("begindate", begindate);
                intent.putExtra("enddate", enddate);
                // Result code 1 is used rather than RESULT_OK, so the caller has to test for 1 to
                // read these extras.
                setResult(1, intent);
                finish();
                break;
        }
    }

    /**
     * 显示选择日期框
     */
    private void showDatePicker(final EditText editText) {

        // The window is dimmed to half opacity while the popup is up; the dismiss listener below
        // restores it however the popup closes.
        setWindowAlpha(0.5f);

        Calendar cal = Calendar.getInstance();
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_ios_alert, null);
        final DatePicker datePicker = (DatePicker) contentView.findViewById(R.id.date_picker);
        datePicker.setCalendarViewShown(false);
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // The picker starts on today's date, and its change listener is empty, so the date is read
        // only when the confirm button is pressed.
        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            }
        });

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(editText, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        // A tap on the popup's root outside its child controls dismisses it; isShowing guards
        // against dismissing twice.
        contentView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();// 关闭
                }
            }
        });

        Button btn_camera = (Button) contentView.findViewById(R.id.confirm_btn);
        btn_camera.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                popupWindow.dismiss();
                // Zeroing matters mainly for MILLISECOND, because the six-argument set below
                // resets hour, minute and second but leaves milliseconds untouched.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                Date date = calendar.getTime();

                // DatePicker months are zero-based like Calendar's, so getMonth() is passed
                // through unchanged, and the formatted MM comes out one-based.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
                date = calendar.getTime();
                // The text is the day as yyyy-MM-dd plus one trailing space, which the confirm
                // branch removes with trim.
                String dateStr = DateUtils.format(date, "yyyy-MM-dd") + " ";

                editText.setText(dateStr);

            }
        });

        Button btn_gallery = (Button) contentView.findViewById(R.id.cancel_btn);
        btn_gallery.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 dims it behind the popup and 1 restores
     * full opacity.
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

}
