/*
 * Search form that pre-fills serial range, apply dates and agent name from the launching Intent,
 * offers a date popup for the two date fields, and shows a three-item grid for choosing a
 * frozen-amount filter. The grid options live in macTypes, whose click flags are shared by the
 * grid listener, which keeps at most one flag set, and by onClick, which clears or reads them. On
 * confirm the trimmed inputs and the frozenamt code derived from the set flag are returned with
 * result code 1 and the activity finishes; back finishes without a result.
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
 * Description:终端序列号号搜索列表
 */
public class TraPosXseListSearchActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    EditText editParamBegin;
    EditText editParamEnd;
    EditText editApplyDateBegin;
    EditText editApplyDateEnd;
    EditText editAgentName;
    GridViewForScrollView gridviewMactype;

    /**
     * Recomputed from the grid flags on every confirm, so whatever it holds between clicks is
     * never sent.
     */
    private String frozenAmt;//冻结金额


    /**
     * Options in grid order; an item's position, not its label, decides the frozenamt code on
     * confirm.
     */
    private List<MacTypeData> macTypes;
    private MacTypeAdapter macTypeAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lkl_traposxse_listsearch);
        // Binding must follow setContentView and precede initData, which uses the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        this.textTitleCenter.setText("搜索终端序列号");
        // A missing extra yields null, which TextView shows as empty text. The keys match those
        // written on confirm.
        this.editParamBegin.setText(getIntent().getStringExtra("serialBegin"));
        this.editParamEnd.setText(getIntent().getStringExtra("serialEnd"));
        this.editApplyDateBegin.setText(getIntent().getStringExtra("applyDateBegin"));
        this.editApplyDateEnd.setText(getIntent().getStringExtra("applyDateEnd"));
        this.editAgentName.setText(getIntent().getStringExtra("agentName"));

        // The list is built once here and shared with the adapter, so flag changes made to its
        // items show in the grid after notifyDataSetChanged.
        macTypes = new ArrayList<>();
        MacTypeData macTypeData1 = new MacTypeData("全部");
        MacTypeData macTypeData2 = new MacTypeData("199冻结");
        MacTypeData macTypeData3 = new MacTypeData("299冻结");
        macTypes.add(macTypeData1);
        macTypes.add(macTypeData2);
        macTypes.add(macTypeData3);

        macTypeAdapter = new MacTypeAdapter(TraPosXseListSearchActivity.this, macTypes);
        gridviewMactype.setAdapter(macTypeAdapter);
        gridviewMactype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the selected item clears it, leaving nothing selected; tapping any other
                // item selects it and clears the rest. Example: with item 2 set, tapping item 1
                // sets item 1 and clears items 0 and 2; tapping item 1 again clears it.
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
                //刷新列表
                macTypeAdapter.notifyDataSetChanged();
            }
        });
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
            // Resets the five text inputs and every grid flag, so the grid shows no option chosen.
            case R.id.text_cancel:
                this.editParamBegin.setText("");
                this.editParamEnd.setText("");
                this.editApplyDateBegin.setText("");
                this.editApplyDateEnd.setText("");
                this.editAgentName.setText("");
                frozenAmt = "";
                for (int i = 0; i < macTypes.size(); i++) {
                    macTypes.get(i).setIsclick(false);
                }
                macTypeAdapter.notifyDataSetChanged();
                break;
            case R.id.text_confirm:
                String paramBegin = editParamBegin.getText().toString().trim();
                String paramEnd = editParamEnd.getText().toString().trim();
                String applyDateBegin = editApplyDateBegin.getText().toString().trim();
                String applyDateEnd = editApplyDateEnd.getText().toString().trim();
                String agentName = editAgentName.getText().toString().trim();
                // Reset first so the extra is empty when no flag is set. The grid listener keeps
                // at most one flag set, so at most one branch below fires: index 0 gives empty, 1
                // gives "1", 2 gives "2"; choosing the first item and choosing nothing send the
                // same value.
                frozenAmt = "";
                for (int i = 0; i < macTypes.size(); i++) {
                    if (macTypes.get(i).isIsclick()) {
                        if (i == 0) {
                            frozenAmt = "";
                        } else if (i == 1) {
                            frozenAmt = "1";
                        } else if (i == 2) {
                            frozenAmt = "2";
                        }
                    }
                }

                Intent intent = new Intent();
                // Serial bounds are sent as trimmed input with no prefix added.
                intent.putExtra("serialBegin", paramBegin);
                intent.putExtra("serialEnd", paramEnd);
                intent.putExtra("applyDateBegin", applyDateBegin);
                intent.putExtra("applyDateEnd", applyDateEnd);
                intent.putExtra("agentName", agentName);
                // The extra key is all lowercase, unlike the field name.
                intent.putExtra("frozenamt", frozenAmt);
                setResult(1, intent);
                finish();
                break;
        }

    }

    /**
     * Shows a full-screen date popup over the dimmed window, starting at today. Only the confirm
     * button writes to editText, and every way of closing the popup restores the window's alpha
     * through the dismiss listener.
     */
    private void showDatePicker(final EditText editText) {
        setBackgroundAlpha(0.5f);
        Calendar cal = Calendar.getInstance();
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_ios_alert, null);
        final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);


        datePicker.setCalendarViewShown(false);
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);//设置DatePicker中的子视图都不能被编辑


        // Calendar.MONTH and DatePicker both count months from zero, so the current month passes
        // through directly.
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
                // The time is set to midnight; the millisecond cleared above is not touched by
                // this call and stays zero.
                calendar.set(datePicker.getYear(),
                        datePicker.getMonth(),
                        datePicker.getDayOfMonth(),
                        0,
                        0, 0);
                Date date = calendar.getTime();

                // The date is written as yyyy-MM-dd plus a trailing space, which onClick trims on
                // confirm.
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
     * Dims the activity window to 0.5 while a date popup is open and restores it to 1 on dismiss.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


}
