/*
 * Shows a merchant search form and hands what the user typed back to the calling activity.
 * onCreate binds the widgets, then hides the signing rows when the launch extra cateFlag is "8".
 * onClick, reached through the bound listeners, does one of four things: finishes, opens a date
 * popup for one of the two date boxes, clears the form, or packs six trimmed fields into a result
 * Intent and finishes. showDatePicker dims the window while its popup is up and writes the chosen
 * date into the box it was given.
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
import android.widget.GridView;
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

public class PushSMSearchActivity extends BaseActivity {

    // result code handed back with the search criteria
    public static int resultCode=1;
    private String cateFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushsmsearch);
        // Must run before initData, which reads textTitleCenter, rlSign and linearSign; these
        // fields are null until binding.
        ButterKnife.bind(this);

        initData();

    }

    /***
     * 初始化数据
     */
    private void initData() {
        textTitleCenter.setText("搜索商户");
        cateFlag = getIntent().getStringExtra("cateFlag");
        //隐藏签约人
        if (cateFlag.equals("8")) {
            rlSign.setVisibility(View.GONE);
            linearSign.setVisibility(View.GONE);
        }
    }

    /**
     * Package-visible because PushSMSearchActivity$$ViewBinder assigns them directly. They are
     * null before binding and after its unbinder runs.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editMerchantNum;           //商户号
    EditText editMachineNum;             //机器号
    EditText editPhone;                 //电话号码
    EditText editSettlementPerson;      //结算人
    EditText editEnableDateBegin;       //启用日期始
    EditText editEnableDateEnd;         //启用日期止
    LinearLayout linear1;
    ScrollView scroll1;
    TextView textCancel;                //取消
    TextView textConfirm;                //确定
    LinearLayout linear2;
    GridView gridviewMactype;

    RelativeLayout rlSign;
    LinearLayout linearSign;

    /**
     * Receives every bound click; ids without a case reach default and do nothing.
     */
    public void onClick(View v) {
        Intent intent;
        String macserial;           //机器号
        String begindate;           //开始日期
        String enddate;             //结束日期
        String merchantno;          //商户号
        String mobile;              //商户手机号
        String accountname;         //结算人姓名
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
            // All six keys are always sent, with an empty string for any blank field. trim removes
            // the trailing space that showDatePicker adds to the date boxes.
            case R.id.text_confirm:
                macserial = editMachineNum.getText().toString().trim();
                begindate = editEnableDateBegin.getText().toString().trim();
                enddate = editEnableDateEnd.getText().toString().trim();
                merchantno = editMerchantNum.getText().toString().trim();
                mobile = editPhone.getText().toString().trim();
                accountname = editSettlementPerson.getText().toString().trim();

                intent = new Intent();

                intent.putExtra("macserial", macserial);
                intent.putExtra("begindate", begindate);
                intent.putExtra("enddate", enddate);
                intent.putExtra("merchantno", merchantno);
                intent.putExtra("mobile", mobile);
                intent.putExtra("accountname", accountname);


                // resultCode is 1, the value of Activity.RESULT_FIRST_USER. This lets the caller
                // tell a confirmed search from RESULT_CANCELED (0), which leaving by the back key
                // or the title arrow yields because those paths set no result.
                setResult(resultCode, intent);

                finish();
                break;
            // Empties the inputs but keeps the screen open and sets no result, so the user can
            // start over.
            case R.id.text_cancel:
                editEnableDateEnd.setText("");
                editSettlementPerson.setText("");
                editEnableDateBegin.setText("");
                editMerchantNum.setText("");
                editMachineNum.setText("");
                editPhone.setText("");
                editSettlementPerson.setText("");

                break;
            default:
                break;
        }
    }

    /**
     * 日期选择器
     */
    private void showDatePicker(final EditText editText) {

        // Dimmed before the popup shows. Every way the popup closes runs the OnDismissListener
        // below, which restores full opacity.
        setWindowAlpha(0.5f);
        Calendar cal = Calendar.getInstance();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ios_alert, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        datePicker.setCalendarViewShown(false);
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // Starts at today. The confirm button reads the picker's values directly, so the change
        // callback has nothing to track.
        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            }
        });
        // Full-screen, so the root view covers the whole window. A tap on any part of it that no
        // child handles reaches the root click listener below and dismisses the popup.
        final PopupWindow popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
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
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });
        Button btn_camera = (Button) view.findViewById(R.id.confirm_btn);
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                // The six-argument set below does not touch MILLISECOND, so this reset is what
                // zeroes it; that call repeats the hour, minute and second resets.
                calendar.set(Calendar.MILLISECOND, 0);
                // DatePicker months are zero-based like Calendar.MONTH, so getMonth() passes
                // straight through; picking March gives 2, which formats as 03.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
                Date date = calendar.getTime();

                String msg = DateUtils.format(date,"yyyy-MM-dd") + " ";

                editText.setText(msg);
            }
        });
        Button btn_gallery = (Button) view.findViewById(R.id.cancel_btn);
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setWindowAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window: 0.5 makes it half transparent behind the
        // popup, and 1 makes it opaque again.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
