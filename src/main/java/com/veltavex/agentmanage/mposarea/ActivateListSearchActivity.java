/*
 * Filter screen for an activation list: the user enters a merchant number, a date range and an
 * agent name, and can toggle a single flag. Confirm packs these values into a result intent and
 * finishes, with the result code picked from the "type" extra of the launching intent. Tapping
 * either date field opens a full-screen popup date picker, which writes the formatted date back
 * into that field and dims the window while it is open. The view fields are filled by the
 * generated binder during onCreate.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 描述： 激活列表筛选页面
 */

public class ActivateListSearchActivity extends BaseActivity {


    /**
     * Package-visible so the generated binder can assign them; they hold null after unbind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    EditText editMerchantNum;
    EditText editTranDateBegin;
    EditText editTranDateEnd;
    TextView textCancel;
    TextView textConfirm;
    EditText editAgentname;
    TextView textType;
    TextView tvAssociatedAccount;
    LinearLayout llAssociatedAccount;
    TextView tvType;
    /**
     * Replaced by the launching intent's "type" extra in initData; it decides the result code on
     * confirm.
     */
    private String typeExtra = "";
    /**
     * Either "" or "Y"; ztSelected mirrors it so the toggle knows which way to flip.
     */
    private String ztFlag = "";
    private boolean ztSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activatelistsearch);
        // Must follow setContentView, or the binder cannot find the ids in the layout.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        typeExtra = getIntent().getStringExtra("type");
        textTitleCenter.setText("筛选");
    }

    /**
     * Shared click handler for every view the binder wired, dispatched on the view id.
     */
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
            case R.id.text_cancel:
                // Reset clears the four text inputs only; the type toggle and its flag keep their
                // current state.
                editMerchantNum.setText("");
                editTranDateBegin.setText("");
                editTranDateEnd.setText("");
                editAgentname.setText("");
                break;
            case R.id.text_confirm:
                // Trimming also removes the trailing space that the date picker appends to each
                // date.
                String sn = editMerchantNum.getText().toString().trim();
                String begindate = editTranDateBegin.getText().toString().trim();
                String enddate = editTranDateEnd.getText().toString().trim();
                String agentname = editAgentname.getText().toString().trim();
                // The fixed prefix is added only to a non-empty entry, so a blank merchant number
                // is sent as an empty string; entering "123" sends the prefix followed by "123".
                if (!TextUtils.isEmpty(sn)) {
                    sn = "CBC3A3B" + sn;
                }

                Intent intent = new Intent();
                intent.putExtra("sn", sn);
                intent.putExtra("begindate", begindate);
                intent.putExtra("enddate", enddate);
                intent.putExtra("agentname", agentname);
                intent.putExtra("isZT", ztFlag);
                // Always "1", so the receiver can tell that this result came from the filter
                // screen.
                intent.putExtra("filtrate", "1");
                // A type of "0" returns ComplianceFragment.filterResultCode; any other value
                // returns NoComplianceFragment.filterRequestCode.
                setResult(typeExtra.equals("0") ? ComplianceFragment.filterResultCode : NoComplianceFragment.filterRequestCode, intent);
                finish();
                break;
            case R.id.text_type:
                // 切换 isZT 筛选条件
                if (ztSelected) {
                    ztFlag = "";
                    textType.setBackgroundResource(R.drawable.background_edit_choicetwo);
                    textType.setTextColor(getResources().getColor(R.color.color_999999));
                    ztSelected = false;
                } else {
                    ztFlag = "Y";
                    textType.setBackgroundResource(R.mipmap.jiaobiao_icon_selected);
                    textType.setTextColor(getResources().getColor(R.color.color_4775f7));
                    ztSelected = true;
                }
                Log.e("isZT----", ztFlag);
                break;
            default:
        }
    }

    private void showDatePicker(final EditText editable) {
        // Dims the activity to half opacity; the dismiss listener restores it however the popup
        // closes, whether by confirm, cancel or an outside tap.
        setBackgroundAlpha(0.5f);
        Calendar cal = Calendar.getInstance();
        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_ios_alert, null);
        final DatePicker datePicker = (DatePicker) view1.findViewById(R.id.date_picker);
        // Spinner-only picker; blocking descendant focus stops the keyboard from opening on its
        // number fields.
        datePicker.setCalendarViewShown(false);
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // 初始化为当前日期
        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    }
                });
        // Full-screen popup; a background drawable is set so that outside touches and the back key
        // can dismiss it.
        final PopupWindow popupWindow = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(editable, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // Taps on the popup's root area, outside the dialog's own controls, close it.
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        Button confirmBtn = (Button) view1.findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first fires the dismiss listener, which restores full opacity before
                // the field is updated.
                popupWindow.dismiss();
                Calendar calendar = Calendar.getInstance();
                // Milliseconds are zeroed here because the six-argument set below writes only year
                // through second.
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // DatePicker and Calendar both count months from zero, so the picker's month
                // passes through unchanged.
                calendar.set(datePicker.getYear(), datePicker
                                .getMonth(), datePicker.getDayOfMonth(), 0, 0,
                        0);
                Date date = calendar.getTime();
                // The trailing space is stripped again by the trim on confirm.
                String time = DateUtils.format(date, "yyyy-MM-dd") + " ";
                editable.setText(time);
            }
        });
        Button cancelBtn = (Button) view1.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, not to a single view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
