/*
 * Shows a search form with a serial-number text, a begin and end date, and one optional type
 * choice, and returns them to the caller as extras of a result Intent. onCreate inflates the
 * layout, binds the views, and fills the type grid with three entries whose labels depend on the
 * mactype extra. The date fields open a popup date picker that writes the chosen day back into the
 * field. Cancel clears the form, and confirm maps the selected grid position to frozenAmt and
 * finishes. The macTypes list is shared by the grid adapter, the item click listener and onClick,
 * and the selection is stored in each entry's isclick flag.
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

public class TraPosunusedSearchActivity extends BaseActivity  {

    /**
     * 申请时间起
     */
    EditText editApplyDateBegin;
    /**
     * 申请时间至
     */
    EditText editApplyDateEnd;
    /**
     * 机身号
     */
    EditText editMerchantNum;

    /**
     * 中间标题
     */
    TextView textTitleCenter;
    /**
     * 机具类型列表
     */
    GridViewForScrollView gridviewMactype;

    /**
     * Backs the grid adapter. Its order matters because confirm turns positions 0, 1 and 2 into
     * filter codes.
     */
    private List<MacTypeData> macTypes;
    /**
     * Read from the "mactype" extra. When the extra is absent this is null, which takes the
     * non-"15" branches because "15".equals(null) is false.
     */
    private String macType;
    /**
     * The filter code built on confirm. An empty string means no type filter was chosen.
     */
    private String frozenAmt;
    private MacTypeAdapter macTypeAdapter;
    /**
     * 类型
     */
    TextView tv_type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traposunusedsearch);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout, and setupMacTypes needs the bound fields.
        ButterKnife.bind(this);

        setupMacTypes();

    }

    /**
     * 设置机具类型
     */
    private void setupMacTypes() {

        textTitleCenter.setText("搜索");
        macType = getIntent().getStringExtra("mactype");

        macTypes = new ArrayList<MacTypeData>();

        if ("15".equals(macType)) {
            tv_type.setText("冻结类型");
            MacTypeData macTypeData = new MacTypeData("全部");
            MacTypeData macTypeData1 = new MacTypeData("199冻结");
            MacTypeData macTypeData2 = new MacTypeData("299冻结");
            macTypes.add(macTypeData);
            macTypes.add(macTypeData1);
            macTypes.add(macTypeData2);
        } else {
            tv_type.setText("押金类型");
            MacTypeData macTypeData = new MacTypeData("全部");
            MacTypeData macTypeData1 = new MacTypeData("押金版");
            MacTypeData macTypeData2 = new MacTypeData("非押金版");
            macTypes.add(macTypeData);
            macTypes.add(macTypeData1);
            macTypes.add(macTypeData2);
        }

        macTypeAdapter = new MacTypeAdapter(this, macTypes);
        gridviewMactype.setAdapter(macTypeAdapter);


        gridviewMactype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Keeps at most one entry selected. Tapping the selected entry clears it, leaving
                // none selected. Tapping another entry, for example position 2 while 1 is
                // selected, sets 2 and clears every other entry.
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

                // The adapter redraws the cells from the isclick flags that were just changed.
                macTypeAdapter.notifyDataSetChanged();

            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_applyDateBegin:
                showDatePicker(editApplyDateBegin);
                break;
            case R.id.edit_applyDateEnd:
                showDatePicker(editApplyDateEnd);
                break;
            case R.id.image_title_back://返回键
                finish();
                break;
            case R.id.text_cancel:

                // Cancel only resets the inputs and the selection; the screen stays open.
                editApplyDateBegin.setText("");
                editApplyDateEnd.setText("");
                editMerchantNum.setText("");
                frozenAmt = "";

                for (int i = 0; i < macTypes.size(); i++) {
                    macTypes.get(i).setIsclick(false);
                }
                macTypeAdapter.notifyDataSetChanged();

                break;
            case R.id.text_confirm:

                String sn = editMerchantNum.getText().toString().trim();

                String applyDateBegin = editApplyDateBegin.getText().toString().trim();
                String applyDateEnd = editApplyDateEnd.getText().toString().trim();

                // Because at most one flag is set, the loop leaves one code. For example, with
                // macType "15" and position 2 selected, frozenAmt is "2", while the other branch
                // gives "0" for the same position. With no selection, or with position 0 selected,
                // the code stays "".
                if ("15".equals(macType)) {
                    frozenAmt = "";
                    for (int i = 0; i < macTypes.size(); i++) {
                        if (macTypes.get(i).isIsclick()) {
                            if (i == 0) { //全部
                                frozenAmt = "";
                            } else if (i == 1) {
                                frozenAmt = "1";
                            } else if (i == 2) {
                                frozenAmt = "2";
                            }
                        }
                    }
                } else {
                    frozenAmt = "";
                    for (int i = 0; i < macTypes.size(); i++) {
                        if (macTypes.get(i).isIsclick()) {
                            if (i == 0) {
                                frozenAmt = "";
                            } else if (i == 1) { //押金版
                                frozenAmt = "100";
                            } else if (i == 2) {
                                frozenAmt = "0";
                            }
                        }
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("sn", sn);
                intent.putExtra("applyDateBegin", applyDateBegin);
                intent.putExtra("applyDateEnd", applyDateEnd);
                intent.putExtra("frozenamt", frozenAmt);
                // The caller receives result code 1 and reads the extras "sn", "applyDateBegin",
                // "applyDateEnd" and "frozenamt".
                setResult(1, intent);
                finish();

                break;
            default:
                break;
        }

    }

    /**
     * 申请时间
     */
    private void showDatePicker(final EditText editText) {

        // Dims the activity window to half opacity. The popup's dismiss listener restores full
        // opacity, so every way of closing the popup ends the dimming.
        setBackgroundAlpha(0.5f);
        Calendar cal = Calendar.getInstance();
        LayoutInflater inflater = LayoutInflater.from(this);

        final View dialogView = inflater.inflate(R.layout.dialog_ios_alert, null);
        final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);
        datePicker.setCalendarViewShown(false);
        //设置DatePicker不弹出键盘
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // The picker opens on today's date taken from the device calendar.
        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    }
                });
        // The popup fills the screen, so a tap on dialogView outside the picker content acts as a
        // tap outside the dialog.
        final PopupWindow popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);// 取得焦点
        //注意 要是点击外部空白处弹框消息 那么必须给弹框设置一个背景色 不然是不起作用的
        popupWindow.setOutsideTouchable(true);
        //点击外部popupwindow消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(editText, Gravity.CENTER, 0, 0);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        // Tapping the full-screen backdrop closes the popup. The isShowing check keeps a late tap
        // from dismissing it again.
        dialogView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        Button btn_camera = (Button) dialogView.findViewById(R.id.confirm_btn);
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's month is zero-based, like Calendar's, so it is passed through
                // without adjustment. Milliseconds were zeroed above because the six-argument set
                // leaves them unchanged. The text written is the date formatted as yyyy-MM-dd
                // followed by one space.
                popupWindow.dismiss();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                Date date = calendar.getTime();
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
                date = calendar.getTime();
                String msg = DateUtils.format(date, "yyyy-MM-dd") + " ";
                editText.setText(msg);
            }
        });
        // Cancel closes the popup and leaves the field's existing text as it was.
        Button btn_gallery = (Button) dialogView.findViewById(R.id.cancel_btn);
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * 设置屏幕背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha runs from 0 to 1 and applies to the whole activity window, with 1 meaning
        // fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

}
