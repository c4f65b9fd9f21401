/*
 * Shows a merchant search form and returns its filters to the calling screen as Intent extras. The
 * filters are merchant number, machine number, phone, settlement person, an enable-date range, and
 * a multi-select grid of eight machine types. After onCreate binds the views, setupViews fills the
 * type list and the grid, and tapping a cell toggles that entry's flag and redraws it. onClick
 * handles back, the two date fields (a popup date picker), reset and confirm; confirm encodes the
 * selected types as a comma-separated code string and finishes with SEARCH_RESULT_CODE. The
 * machineTypes list is shared by the adapter, the grid listener and onClick, and its order fixes
 * each type's code.
 */
package com.veltavex.agentmanage.merchantallot;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.machineallot.AgentListActivity;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.views.GridViewForScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MerchantListSearchActivity extends BaseActivity {

    /**
     * These package-private fields are assigned by the view binder and become null after it
     * unbinds.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editMerchantNum;
    EditText editMachineNum;
    EditText editPhone;
    EditText editSettlementPerson;
    EditText editEnableDateBegin;
    EditText editEnableDateEnd;
    LinearLayout linear1;
    ScrollView scroll1;
    TextView textCancel;
    TextView textConfirm;
    LinearLayout linear2;
    GridViewForScrollView gridviewMactype;

    /**
     * List order matters: onClick maps index 0 to 7 to fixed machine type codes.
     */
    private List<MachineTypeData> machineTypes;//机具类型集合
    private MachineTypeAdapter typeAdapter;
    /**
     * Either empty or comma-joined codes with no trailing comma, e.g. "8,9" when the first and
     * third types are selected.
     */
    private String selectedCodes;//选中机具类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchantlistsearch);
        // Binding must happen before setupViews, which immediately uses textTitleCenter and
        // gridviewMactype.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        textTitleCenter.setText("搜索商户");

        // Exactly eight entries are added in a fixed order; inserting or reordering one shifts the
        // codes sent on confirm unless the index branches in onClick change too.
        machineTypes = new ArrayList<>();
        MachineTypeData machinesTypeData1 = new MachineTypeData("收款宝");
        MachineTypeData machinesTypeData2 = new MachineTypeData("传统POS");
        MachineTypeData machinesTypeData3 = new MachineTypeData("智能POS");
        MachineTypeData machinesTypeData4 = new MachineTypeData("收钱宝盒");
        MachineTypeData machinesTypeData5 = new MachineTypeData("超级收款宝");
        MachineTypeData machinesTypeData6 = new MachineTypeData("超级收款宝QM90");
        MachineTypeData machinesTypeData7 = new MachineTypeData("传统POS活动版");
        MachineTypeData machinesTypeData8 = new MachineTypeData("电签扫码POS");
        machineTypes.add(machinesTypeData1);
        machineTypes.add(machinesTypeData2);
        machineTypes.add(machinesTypeData3);
        machineTypes.add(machinesTypeData4);
        machineTypes.add(machinesTypeData5);
        machineTypes.add(machinesTypeData6);
        machineTypes.add(machinesTypeData7);
        machineTypes.add(machinesTypeData8);
        typeAdapter = new MachineTypeAdapter();
        gridviewMactype.setAdapter(typeAdapter);
        gridviewMactype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap flips only this entry's flag, so any number of types can be selected at
                // once.
                if (machineTypes.get(position).clicked) {//若已选则取消
                    machineTypes.get(position).setClicked(false);
                } else {//若未选则选择
                    machineTypes.get(position).setClicked(true);
                }
                // The adapter reads the flags on every redraw, so this refresh is what turns the
                // changed cell's colours over.
                typeAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Receives clicks routed by the view binder from the back button, both date fields, reset and
     * confirm, and dispatches on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.edit_enableDateBegin:
                showDatePicker(editEnableDateBegin);
                break;
            case R.id.edit_enableDateEnd:
                showDatePicker(editEnableDateEnd);
                break;
            case R.id.text_cancel://重置
                // Reset clears every text filter and all type flags but keeps the screen open;
                // nothing is returned to the caller.
                selectedCodes = "";
                editEnableDateEnd.setText("");
                editSettlementPerson.setText("");
                editEnableDateBegin.setText("");
                editMerchantNum.setText("");
                editMachineNum.setText("");
                editPhone.setText("");
                editSettlementPerson.setText("");
                for (int i = 0; i < machineTypes.size(); i++) {
                   machineTypes.get(i).setClicked(false);
                }
                typeAdapter.notifyDataSetChanged();
                break;
            case R.id.text_confirm://确定
                // The code string is rebuilt from scratch on each confirm so earlier selections
                // cannot leak in.
                selectedCodes = "";
                // Each selected index appends its code and a comma; selecting positions 0 and 3
                // builds "8,10," here.
                for (int i = 0; i < machineTypes.size(); i++) {
                    if (machineTypes.get(i).clicked) {
                        if (i == 0) {//收款宝 8
                            selectedCodes = selectedCodes + "8,";
                        } else if (i == 1) {//传统pos
                            selectedCodes = selectedCodes + "2,";
                        } else if (i == 2) {//智能pos
                            selectedCodes = selectedCodes + "9,";
                        } else if (i == 3) {//收钱宝盒
                            selectedCodes = selectedCodes + "10,";
                        } else if (i == 4) {//超级收款
                            selectedCodes = selectedCodes + "11,";
                        } else if (i == 5) {//超级收款QM90
                            selectedCodes = selectedCodes + "14,";
                        } else if (i == 6) {//传统活动版
                            selectedCodes = selectedCodes + "15,";
                        } else if (i == 7) {
                            selectedCodes = selectedCodes + "16,";
                        }
                    }
                }
                // Drops the trailing comma, so "8,10," becomes "8,10"; with nothing selected the
                // string stays empty and mactype is sent as "".
                if (!TextUtils.isEmpty(selectedCodes)) {
                    selectedCodes = selectedCodes.substring(0, selectedCodes.length() - 1);
                }

                String macserial = editMachineNum.getText().toString().trim();
                // Date fields filled by the picker end with a space, which trim removes; an
                // untouched field yields "".
                String begindate = editEnableDateBegin.getText().toString().trim();
                String enddate = editEnableDateEnd.getText().toString().trim();
                String merchantno = editMerchantNum.getText().toString().trim();
                String mobile = editPhone.getText().toString().trim();
                String accountname = editSettlementPerson.getText().toString().trim();

                // Every extra is a String and may be empty, so the receiving screen must treat ""
                // as no filter.
                Intent intent = new Intent();
                intent.putExtra("macserial", macserial);
                intent.putExtra("mactype", selectedCodes);
                intent.putExtra("begindate", begindate);
                intent.putExtra("enddate", enddate);
                intent.putExtra("merchantno", merchantno);
                intent.putExtra("mobile", mobile);
                intent.putExtra("accountname", accountname);
                // The caller recognises this result by AgentListActivity's constant, not by
                // RESULT_OK.
                setResult(AgentListActivity.SEARCH_RESULT_CODE, intent);
                finish();
                break;
        }
    }

    /**
     * 选择日期
     * */
    private void showDatePicker(final EditText editText) {
        // The activity window is dimmed while the picker shows; the dismiss listener below
        // restores full opacity on every way of closing.
        setBackgroundAlpha(0.5f);
        Calendar cal = Calendar.getInstance();//获取日历实例
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_ios_alert, null);
        final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);
        datePicker.setCalendarViewShown(false);
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        // The picker opens on today's date; the change listener does nothing, and the chosen date
        // is read only when confirm is tapped.
        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {

                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                    }
                });

        final PopupWindow popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(editText, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // 点击其他地方消失
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check avoids calling dismiss again when the popup is already closing.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        Button btn_camera = (Button) dialogView.findViewById(R.id.confirm_btn);

        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first runs the dismiss listener, which restores the background before
                // the field is updated.
                popupWindow.dismiss();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                Date zeroTime = calendar.getTime();
                // DatePicker and Calendar both count months from 0, so getMonth passes straight
                // through without adjustment.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
                Date enTime = calendar.getTime();
                // The formatted date gets a trailing space, which onClick's trim removes before
                // sending it.
                String msg = DateUtils.format(enTime, "yyyy-MM-dd") + " ";
                editText.setText(msg);
            }
        });


        Button btn_gallery = (Button) dialogView.findViewById(R.id.cancel_btn);
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup and leaves the field's current text unchanged.
                popupWindow.dismiss();
            }
        });

    }

    //设置半透明背景
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window: 0.5 while the picker is open and 1 after
        // it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }



    /**
     * 机具类型适配器类
     */
    private class MachineTypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The adapter reads machineTypes directly, so after a flag changes, calling
            // notifyDataSetChanged is enough to redraw.
            return machineTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return machineTypes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id because the list never changes size after setup.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // A new cell is inflated only when no recycled view is offered; otherwise its
            // ViewHolder is taken back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(MerchantListSearchActivity.this).inflate(R.layout.griditem_ordersearch, null);
                viewHolder = new ViewHolder();
                viewHolder.stateText = (TextView) convertView.findViewById(R.id.text_orderstate);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.stateText.setText(machineTypes.get(position).getName());

            // Both branches set the background and the text colour, because a recycled cell keeps
            // whatever styling its previous position had.
            if (machineTypes.get(position).clicked) {
                viewHolder.stateText.setBackgroundResource(R.drawable.background_edit_choicered);
                viewHolder.stateText.setTextColor(getResources().getColor(R.color.white));
            } else {
                viewHolder.stateText.setBackgroundResource(R.drawable.background_edit_choice);
                viewHolder.stateText.setTextColor(getResources().getColor(R.color.color_999999));
            }
            return convertView;
        }

        class ViewHolder {
            TextView stateText;
        }
    }

    class MachineTypeData {
        /**
         * The outer activity reads this flag directly and writes it through setClicked; every
         * entry starts unselected.
         */
        private boolean clicked = false;
        private String name;

        public MachineTypeData(String state) {
            this.name = state;
        }
        //设置是否选中
        public void setClicked(boolean isclick) {
            clicked = isclick;
        }

        public String getName() {
            return name;
        }
    }
}
