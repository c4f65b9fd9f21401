/*
 * Presents a search form for terminal serial numbers and returns the chosen criteria to the
 * activity that started it. On create it binds views and prefills the serial range, apply date
 * range and agent name from incoming extras. It also fills a grid with three machine-type options,
 * of which at most one can be selected. Date fields open a full-screen popup date picker that dims
 * the window while shown. Cancel clears the form in place, while confirm packs the trimmed fields
 * and a frozen-amount code derived from the selected type into the result intent and finishes.
 */
package com.veltavex.agentmanage.machineallot;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.MacTypeAdapter;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MacTypeData;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.views.GridViewForScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 搜索终端序列号
 */

public class DqMachineListSearchActivity extends BaseActivity {

    /**
     * Assigned by the generated binder during ButterKnife.bind and nulled again by its unbinder,
     * so they are null before onCreate binds.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    EditText editParamBegin;
    EditText editParamEnd;
    EditText editApplyDateBegin;
    EditText editApplyDateEnd;
    EditText editAgentName;
    GridViewForScrollView gridviewMactype;

    private MacTypeAdapter adapter;
    private List<MacTypeData> macTypes;
    /**
     * Frozen-amount filter sent as the frozenamt extra: selecting index 1 yields "100", index 2
     * yields "0", and index 0 or no selection yields an empty string.
     */
    private String frozenAmount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dq_machinelistsearch);
        // Must run before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        textTitleCenter.setText("搜索终端序列号");

        // Reads the same keys that confirm writes back, so a caller that passes the returned
        // extras in again gets these fields restored; the type selection is not among them.
        editParamBegin.setText(getIntent().getStringExtra("serialBegin"));
        editParamEnd.setText(getIntent().getStringExtra("serialEnd"));
        editApplyDateBegin.setText(getIntent().getStringExtra("applyDateBegin"));
        editApplyDateEnd.setText(getIntent().getStringExtra("applyDateEnd"));
        editAgentName.setText(getIntent().getStringExtra("agentName"));

        // The order matters because confirm maps a selected position to frozenAmount by index, so
        // reordering these entries changes the filter sent.
        macTypes = new ArrayList<MacTypeData>();
        MacTypeData macType1 = new MacTypeData("全部");
        MacTypeData macType2 = new MacTypeData("押金版");
        MacTypeData macType3 = new MacTypeData("非押金版");
        macTypes.add(macType1);
        macTypes.add(macType2);
        macTypes.add(macType3);

        adapter = new MacTypeAdapter(this,macTypes);
        gridviewMactype.setAdapter(adapter);
        gridviewMactype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Tapping the selected entry clears it and leaves nothing selected, while tapping
                // any other entry selects it and clears the rest. For example, with entry 1
                // selected, tapping entry 2 sets 2 and clears 1, so at most one flag is set.
                if (macTypes.get(position).isIsclick()) {
                    macTypes.get(position).setIsclick(false);
                } else {
                    for (int i = 0; i < macTypes.size(); i++) {
                        if (i == position) {
                            macTypes.get(position).setIsclick(true);
                        } else {
                            macTypes.get(i).setIsclick(false);
                        }
                    }
                }

                // Asks the grid to rebuild its item views so they reflect the flags just changed.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Receives clicks from the binder for the back button, both date fields, cancel and confirm;
     * any other id falls through the switch with no effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                this.finish();
                break;
            case R.id.edit_applyDateBegin:
                showDatePicker(editApplyDateBegin);
                break;
            case R.id.edit_applyDateEnd:
                showDatePicker(editApplyDateEnd);
                break;
            case R.id.text_cancel:
                // Cancel resets every input and the type selection but keeps the screen open and
                // sets no result.
                editParamBegin.setText("");
                editParamEnd.setText("");
                editApplyDateBegin.setText("");
                editApplyDateEnd.setText("");
                editAgentName.setText("");
                frozenAmount="";
                for(int i=0;i<macTypes.size();i++){
                    macTypes.get(i).setIsclick(false);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.text_confirm:
                // Trimming also drops the trailing space that the date picker appends to each
                // date.
                String paramBegin = editParamBegin.getText().toString().trim();
                String paramEnd = editParamEnd.getText().toString().trim();
                String applyDateBegin = editApplyDateBegin.getText().toString().trim();
                String applyDateEnd = editApplyDateEnd.getText().toString().trim();
                String agentName = editAgentName.getText().toString().trim();

                Intent intent = new Intent();
                // Reset first so that with no entry selected the extra is empty, the same value
                // the all-types entry produces.
                frozenAmount="";
                // At most one entry is flagged, so the loop assigns at most once; for example,
                // with entry 2 flagged the result is "0".
                for(int i=0;i<macTypes.size();i++){
                    if(macTypes.get(i).isIsclick()){
                        if (i ==0) {
                            //全部
                            frozenAmount = "";
                        } else if (i == 1) {
                            //押金版
                            frozenAmount = "100";
                        } else if (i == 2) {
                            //非押金版
                            frozenAmount = "0";
                        }
                    }
                }

                intent.putExtra("serialBegin", paramBegin);
                intent.putExtra("serialEnd", paramEnd);
                intent.putExtra("applyDateBegin", applyDateBegin);
                intent.putExtra("applyDateEnd", applyDateEnd);
                intent.putExtra("agentName", agentName);
                intent.putExtra("frozenamt", frozenAmount);
                // Uses result code 1 rather than RESULT_OK (-1), so the caller must check for 1 to
                // read these extras.
                setResult(1, intent);
                finish();
                break;
        }
    }

    /**
     * 显示日期选择器
     *
     * @param textView
     */
    private void showDatePicker(final EditText textView) {
        // Dims the activity window while the picker shows; the dismiss listener below restores
        // full opacity whichever way the popup closes.
        setBackgroundAlpha(0.5f);
        Calendar cal = Calendar.getInstance();
        View dialog = LayoutInflater.from(DqMachineListSearchActivity.this).inflate(R.layout.dialog_ios_alert, null);

        final DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.date_picker);

        // 不显示日历
        datePicker.setCalendarViewShown(false);
        // 不可编辑
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        // Starts on today's date, and the change listener does nothing because the date is read
        // only when confirm is tapped.
        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {

                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                    }
                });
        // 设置高度、宽度
        final PopupWindow popupWindow = new PopupWindow(dialog,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Together with focusable and outside-touchable, a background drawable lets outside
        // touches and the back key dismiss the popup on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The field only supplies a window token, and the popup is centered in the window rather
        // than anchored to the field.
        popupWindow.showAtLocation(textView, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });

        // The popup fills the screen, so a tap on the inflated root outside its child controls
        // closes it.
        dialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 判断是否当前正在显示
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        Button btn_camera = (Button) dialog
                .findViewById(R.id.confirm_btn);
        btn_camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The set call below overwrites year, month, day, hour, minute and second but
                // leaves milliseconds alone, so the millisecond reset here is what makes the date
                // exactly midnight.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                // DatePicker months are zero-based like Calendar's, so they pass through without
                // adjustment.
                calendar.set(datePicker.getYear(), datePicker.getMonth(),
                        datePicker.getDayOfMonth(), 0, 0, 0);
                final Date date = calendar.getTime();
                String msg = DateUtils.format(date, "yyyy-MM-dd") + " ";
                textView.setText(msg);
            }
        });

        // Cancel closes the popup and leaves the field's text unchanged.
        Button btn_gallery = (Button) dialog
                .findViewById(R.id.cancel_btn);
        btn_gallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
    }

    // 设置手机屏幕透明度
    public void setBackgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window, so 0.5 dims every view behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
