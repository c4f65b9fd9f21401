/*
 * A search form whose choices are returned to the screen that opened it. A grid lets the user pick
 * at most one machine type, and five text fields take merchant number, machine number, phone,
 * settlement account and an opening-date range. Tapping either date field opens a full-screen
 * popup DatePicker that dims the window and writes the chosen day into that field. On confirm the
 * selected type is mapped to a code by its position in the grid, every field is trimmed, and all
 * values go back as Intent extras before the activity finishes. The back button finishes without
 * setting a result.
 */
package com.veltavex.agentmanage.notran;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.veltavex.tools.views.GridViewForScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 类描述：选择对应商户机器搜索界面
 */
public class NoTranMerSearchActivity extends BaseActivity {

    /**
     * Package-private rather than private so the ButterKnife binder can assign these fields
     * directly.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    GridViewForScrollView gridviewMactype;//机具类型选择
    EditText editMerchantNum;//商户编号
    EditText editMachineNum;//机器编号
    EditText editPhone;//商户手机号
    EditText editSettlement;//结算账户
    EditText editOpenDateBegin;//开始日期
    EditText editOpenDateEnd;//结束日期
    TextView textCancel;//取消
    TextView textConfirm;//确定

    private MachineTypeAdapter adapter;
    /**
     * The list order matters: onClick maps index 0, 1 and 2 to the codes 8, 2 and 9, so reordering
     * it changes the codes sent.
     */
    private List<MachineType> machineTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notranmersearch);
        // Must follow setContentView because the binder finds views in the inflated layout, and
        // must precede initViews, which uses the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("搜索商户");
        machineTypes = new ArrayList<>();
        MachineType machinesTypeData1 = new MachineType("收款宝POS");
        MachineType machinesTypeData2 = new MachineType("传统POS");
        MachineType machinesTypeData3 = new MachineType("智能POS");
        machineTypes.add(machinesTypeData1);
        machineTypes.add(machinesTypeData2);
        machineTypes.add(machinesTypeData3);
        adapter = new MachineTypeAdapter();
        gridviewMactype.setAdapter(adapter);
        gridviewMactype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the item that is already selected deselects it, so the search can be
                // sent with no machine type.
                if (machineTypes.get(position).selected) {
                    machineTypes.get(position).setSelected(false);
                } else {
                    //将点击中的那条记录改为选中状态，其余全部改为未选中状态
                    for (int i = 0; i < machineTypes.size(); i++) {
                        if (i == position) {
                            machineTypes.get(position).setSelected(true);
                        } else {
                            machineTypes.get(i).setSelected(false);
                        }
                    }
                }
                // Redraws the grid so getView repaints each item's selected or unselected colours.
                adapter.notifyDataSetChanged();

            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.edit_openDateBegin://开通日期
                showDatePicker(editOpenDateBegin);
                break;
            case R.id.edit_openDateEnd://开通日期
                showDatePicker(editOpenDateEnd);
                break;
            case R.id.text_confirm:
                // Stays empty when no type is selected. At most one item can be selected, so the
                // loop sets this value once at most.
                String machinesType = "";
                for (int i = 0; i < machineTypes.size(); i++) {
                    if (machineTypes.get(i).selected) {
                        if (i == 0) {
                            machinesType = "8";//收款宝
                        } else if (i == 1) {
                            machinesType = "2";//传统
                        } else if (i == 2) {
                            machinesType = "9";//智能
                        }
                    }
                }
                // trim also strips the trailing space that showDatePicker appends to the date
                // text.
                String merchantNo = editMerchantNum.getText().toString().trim();
                String serial = editMachineNum.getText().toString().trim();
                String phone = editPhone.getText().toString().trim();
                String serrlement = editSettlement.getText().toString().trim();
                String OpenDateBegin = editOpenDateBegin.getText().toString().trim();
                String OpenDateEnd = editOpenDateEnd.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("macType", machinesType);
                intent.putExtra("merchantNo", merchantNo);
                intent.putExtra("serial", serial);
                intent.putExtra("phone", phone);
                intent.putExtra("serrlement", serrlement);
                intent.putExtra("OpenDateBegin", OpenDateBegin);
                intent.putExtra("OpenDateEnd", OpenDateEnd);
                // The request code is passed as the result code, so the caller's onActivityResult
                // receives SEARCH_REQUEST_CODE as resultCode, not RESULT_OK.
                setResult(NoTranMerchantActivity.SEARCH_REQUEST_CODE, intent);
                finish();
                break;
        }
    }


    /**
     * 显示日期
     */
    private void showDatePicker(EditText editText) {
        // Dims the whole activity window while the popup is open; onDismiss restores it, so every
        // way of closing the popup undims the window.
        setBackgroundAlpha(0.5f);

        // The picker starts on today's date.
        final Calendar cal = Calendar.getInstance();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ios_alert, null);
        final DatePicker datePicker = view.findViewById(R.id.date_picker);
        datePicker.setCalendarViewShown(false);
        // Blocks focus on the picker's inner fields so the soft keyboard does not open; the date
        // can only be changed by scrolling.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // The change listener does nothing; the date is read from the picker only when confirm is
        // pressed.
        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            }
        });
        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background is what lets the focusable popup close on an outside touch or the
        // back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(editText, Gravity.CENTER, 0, 0);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // The popup fills the screen, so a tap on its dimmed area outside the dialog's controls
        // reaches this root view and closes it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        Button btn_camera = view.findViewById(R.id.confirm_btn);
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissing first is fine because the picker still holds its values after the
                // popup closes.
                popupWindow.dismiss();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // DatePicker and Calendar both count months from zero, so no adjustment is needed:
                // month index 2 formats as 03.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
                Date date = calendar.getTime();
                // The time was zeroed above so only the day matters; the result is the date text
                // followed by one space.
                String str = DateUtils.format(date, "yyyy-MM-dd") + " ";
                editText.setText(str);
            }
        });
        Button btn_gallery = view.findViewById(R.id.cancel_btn);
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Changes the activity window's alpha; the change only takes effect once the attributes are
     * set back on the window.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    /**
     * 机具类型选项及其选中状态
     */
    class MachineType {
        private String label;
        private boolean selected = false;

        public MachineType(String label) {
            this.label = label;
        }

        public void setSelected(boolean isclick) {
            this.selected = isclick;
        }


        public String getLabel() {
            return label;
        }

    }


    private class MachineTypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count follows the shared machineTypes list, so the grid shows whatever that list
            // holds.
            return machineTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return machineTypes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id because the list is fixed and never reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Inflates only when there is no recycled view; a recycled view carries its ViewHolder
            // in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(NoTranMerSearchActivity.this).inflate(R.layout.griditem_ordersearch, null);
                viewHolder = new ViewHolder();
                viewHolder.text = (TextView) convertView.findViewById(R.id.text_orderstate);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.text.setText(machineTypes.get(position).getLabel());
            // Both branches set background and text colour because a recycled view keeps the
            // styling of the item it last showed.
            if (machineTypes.get(position).selected) {
                viewHolder.text.setBackgroundResource(R.drawable.background_edit_choicered);
                viewHolder.text.setTextColor(getResources().getColor(R.color.white));

            } else {
                viewHolder.text.setBackgroundResource(R.drawable.background_edit_choice);
                viewHolder.text.setTextColor(getResources().getColor(R.color.color_999999));
            }

            return convertView;
        }

        /**
         * Caches the item's TextView so a recycled view skips findViewById.
         */
        class ViewHolder {
            TextView text;
        }

    }
}
