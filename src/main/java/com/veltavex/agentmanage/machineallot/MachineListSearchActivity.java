/*
 * Search form for terminal serial numbers: it pre-fills five inputs from the launching Intent,
 * lets the user pick the two apply dates from a popup date picker, toggles a sale type, and on
 * confirm returns every value to the caller as Intent extras with resultCode before finishing. All
 * clicks arrive through onClick via the view binder, which picks the action by view id. Beyond the
 * views, the only state is saleType and its toggle flag, both changed only by taps on textType.
 * The back button finishes without setting a result.
 */
package com.veltavex.agentmanage.machineallot;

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
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Description:终端序列号号搜索列表
 */
public class MachineListSearchActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    EditText editParamBegin;
    EditText editParamEnd;
    EditText editApplyDateBegin;
    EditText editApplyDateEnd;
    EditText editAgentName;
    TextView textCancel;
    TextView textConfirm;
    TextView textType;

    /**
     * Sent as the saleType extra on confirm; it stays empty until textType has been tapped at
     * least once.
     */
    private String saleType = "";
    /**
     * Flips on every tap of textType and decides which of the two codes the next tap will set.
     */
    private boolean saleTypeSelected = false;//是否选择

    /**
     * Result code passed to setResult on confirm; being public and static, a change to it is seen
     * by every instance and by other classes.
     */
    public static int resultCode = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machinelistsearch);
        // Binding has to happen after setContentView and before initData, because initData writes
        // to the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        this.textTitleCenter.setText("搜索终端序列号");
        // The keys read here are the same ones written on confirm. A missing extra yields null,
        // which TextView shows as empty text.
        this.editParamBegin.setText(getIntent().getStringExtra("serialBegin"));
        this.editParamEnd.setText(getIntent().getStringExtra("serialEnd"));
        this.editApplyDateBegin.setText(getIntent().getStringExtra("applyDateBegin"));
        this.editApplyDateEnd.setText(getIntent().getStringExtra("applyDateEnd"));
        this.editAgentName.setText(getIntent().getStringExtra("agentName"));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.edit_applyDateBegin:
                showDatePicker(editApplyDateBegin);
                break;
            case R.id.edit_applyDateEnd:
                showDatePicker(editApplyDateEnd);
                break;
            // Clears the five text inputs only; saleType and the textType toggle keep their
            // current state.
            case R.id.text_cancel:
                this.editParamBegin.setText("");
                this.editParamEnd.setText("");
                this.editApplyDateBegin.setText("");
                this.editApplyDateEnd.setText("");
                this.editAgentName.setText("");
                break;
            case R.id.text_confirm:
                // Each value is trimmed, which also removes the trailing space that showDatePicker
                // appends to a chosen date.
                String paramBegin = editParamBegin.getText().toString().trim();
                String paramEnd = editParamEnd.getText().toString().trim();
                String applyDateBegin = editApplyDateBegin.getText().toString().trim();
                String applyDateEnd = editApplyDateEnd.getText().toString().trim();
                String agentName = editAgentName.getText().toString().trim();

                Intent intent = new Intent();
                // The fixed prefix is added only to non-empty serial bounds, so an empty field is
                // still sent as an empty string rather than as the prefix alone.
                if (!TextUtils.isEmpty(paramBegin)) paramBegin = "CBC3A3B" + paramBegin;
                if (!TextUtils.isEmpty(paramEnd)) paramEnd = "CBC3A3B" + paramEnd;
                intent.putExtra("serialBegin", paramBegin);
                intent.putExtra("serialEnd", paramEnd);
                intent.putExtra("applyDateBegin", applyDateBegin);
                intent.putExtra("applyDateEnd", applyDateEnd);
                intent.putExtra("agentName", agentName);
                // saleType goes out as empty, ZS or XS depending on how many times textType was
                // tapped: none, an odd number, or an even number above zero.
                intent.putExtra("saleType", saleType);
                setResult(resultCode, intent);
                finish();
                break;
            case R.id.text_type:
                // The flag starts false, so the first tap takes the else branch; odd-numbered taps
                // therefore show the selected background and color, even-numbered ones the
                // unselected look.
                if (saleTypeSelected) {
                    saleType = "XS";
                    textType.setBackgroundResource(R.drawable.background_edit_choicetwo);
                    textType.setTextColor(getResources().getColor(R.color.color_999999));
                    saleTypeSelected = false;
                } else {
                    saleType = "ZS";
                    textType.setBackgroundResource(R.mipmap.jiaobiao_icon_selected);
                    textType.setTextColor(getResources().getColor(R.color.color_4775f7));
                    saleTypeSelected = true;
                }
                Log.e("saleType----", saleType);
                break;
        }

    }

    /**
     * Opens a full-screen popup over the dimmed window with a date picker starting at today. Only
     * the confirm button writes to editText; cancel, a tap on the root view or any other dismissal
     * leave it unchanged.
     */
    private void showDatePicker(final EditText editText) {
        setBackgroundAlpha(0.5f);
        Calendar cal = Calendar.getInstance();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_ios_alert, null);
        final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);


        datePicker.setCalendarViewShown(false);
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);//设置DatePicker中的子视图都不能被编辑


        // Calendar.MONTH is zero-based, as DatePicker expects, so the current month is passed
        // through unchanged.
        datePicker.init(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DATE),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    }

                });

        final PopupWindow popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true); // 获取焦点
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(editText, Gravity.CENTER, 0, 0);
        // Registered after the popup is shown, but it still runs on every later dismissal and
        // undoes the dimming done at the top of this method.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // 点击空白区域消失
        dialogView.setOnClickListener(new View.OnClickListener() {
            // A tap that no child view consumes falls through to the root view and closes the
            // popup.
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // 确认点击事件
        Button btn_camera = (Button) dialogView
                .findViewById(R.id.confirm_btn);
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // The time is forced to midnight; the millisecond zeroed above stays zero because
                // this call does not touch it, and the zero-based month from the picker goes in
                // unchanged.
                calendar.set(datePicker.getYear(),
                        datePicker.getMonth(),
                        datePicker.getDayOfMonth(),
                        0,
                        0, 0);
                Date date = calendar.getTime();

                // The text is the date as yyyy-MM-dd followed by one space; the confirm handler
                // trims that space before sending.
                String msg = DateUtils.format(date, "yyyy-MM-dd") + " ";
                editText.setText(msg);
            }
        });
        // 取消点击事件
        Button btn_gallery = (Button) dialogView.findViewById(R.id.cancel_btn);
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the activity window's alpha: 0.5 while a date popup is open, 1 once it is dismissed.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
