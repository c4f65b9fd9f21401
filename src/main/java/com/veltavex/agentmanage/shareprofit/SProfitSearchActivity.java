/*
 * Filter screen that collects search criteria and hands them back to the screen that launched it.
 * The user picks at most one device type from a grid, fills three text fields and picks four dates
 * through a popup date picker. onCreate inflates the layout, binds the views and fills the grid,
 * and onClick dispatches every bound click by view id. On confirm, the selected grid position is
 * mapped to a type code, every field is trimmed, and the activity finishes with a result code
 * chosen from the launching intent's "type" extra. The machineTypes list is shared by the grid
 * listener, the adapter and onClick, so any change to it must be followed by notifyDataSetChanged.
 */
package com.veltavex.agentmanage.shareprofit;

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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.agent.callback.PopupWindowListener;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.views.GridViewForScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The view fields are package-visible and unannotated because the generated binder assigns them
 * directly. They stay null until ButterKnife.bind runs and are set to null again on unbind.
 */
public class SProfitSearchActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    GridViewForScrollView gridviewMactype;
    EditText editMerchantNum;
    EditText editTranDateBegin;
    EditText editTranDateEnd;
    EditText editSProfitDateBegin;
    EditText editSProfitDateEnd;
    TextView textCancel;
    TextView textConfirm;
    EditText editSn;
    EditText editMerchantName;
    LinearLayout llDoubt;
    /**
     * Grid model in display order; an item's index in this list decides the type code sent on
     * confirm.
     */
    private List<MachineTypeItem> machineTypes;
    private MachineTypeAdapter adapter;
    /**
     * Taken from the launching intent's "type" extra; only the value "0" selects the first result
     * code on confirm.
     */
    private String queryType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sprofitsearch);
        // Must run after setContentView so the ids resolve, and before initViews, which uses the
        // bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("筛选");
        queryType = getIntent().getStringExtra("type");
        machineTypes = new ArrayList<SProfitSearchActivity.MachineTypeItem>();
        // Nine labels are added in this order, and their positions 0 to 8 line up with the codes
        // assigned in the confirm branch.
        MachineTypeItem machinesTypeData1 = new MachineTypeItem("收款宝MPOS");
        MachineTypeItem machinesTypeData2 = new MachineTypeItem("传统POS");
        MachineTypeItem machinesTypeData3 = new MachineTypeItem("智能POS");
        MachineTypeItem machinesTypeData4 = new MachineTypeItem("超级收款宝");
        MachineTypeItem machinesTypeData5 = new MachineTypeItem("收钱宝盒");
        MachineTypeItem machinesTypeData6 = new MachineTypeItem("收款宝(19活动)");
        MachineTypeItem machinesTypeData7 = new MachineTypeItem("超级收款宝QM90");
        MachineTypeItem machinesTypeData8 = new MachineTypeItem("传统POS活动版");
        MachineTypeItem machinesTypeData9 = new MachineTypeItem("电签扫码POS");
        machineTypes.add(machinesTypeData1);
        machineTypes.add(machinesTypeData2);
        machineTypes.add(machinesTypeData3);
        machineTypes.add(machinesTypeData4);
        machineTypes.add(machinesTypeData5);
        machineTypes.add(machinesTypeData6);
        machineTypes.add(machinesTypeData7);
        machineTypes.add(machinesTypeData8);
        machineTypes.add(machinesTypeData9);
        adapter = new MachineTypeAdapter();
        gridviewMactype.setAdapter(adapter);
        gridviewMactype.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Single selection with toggle: tapping the selected item clears it and leaves
                // nothing selected, while tapping another item selects it and clears all the
                // others. Example: with position 2 selected, tapping 5 leaves only 5 selected, and
                // tapping 5 again leaves none.
                if (machineTypes.get(position).selected) {
                    machineTypes.get(position).setSelected(false);
                } else {
                    for (int i = 0; i < machineTypes.size(); i++) {
                        if (i == position) {
                            machineTypes.get(position).setSelected(true);
                        } else {
                            machineTypes.get(i).setSelected(false);
                        }
                    }
                }
                // Redraws the grid so the adapter repaints each cell's background and color from
                // the new flags.
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * The generated binder routes clicks from eight views here; each case handles one view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ll_doubt:
                // Shows a prompt whose listener only dismisses the popup it is given.
                new ConfirmDialog(this, "终端号示例", "", "否", "我知道了", true, false, new PopupWindowListener() {
                    @Override
                    public void onPopupWindow(PopupWindow popupWindow) {
                        popupWindow.dismiss();
                    }
                });

                break;
            case R.id.edit_TranDateBegin:
                // Each date field opens the same picker, which writes the chosen date back into
                // that field.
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
            // Resets the type selection and every text field.
            case R.id.text_cancel:
                for (int i = 0; i < machineTypes.size(); i++) {
                    machineTypes.get(i).setSelected(false);
                }
                // Without this the grid would keep showing the cleared item as highlighted.
                adapter.notifyDataSetChanged();
                editMerchantNum.setText("");
                editTranDateBegin.setText("");
                editTranDateEnd.setText("");
                editSProfitDateBegin.setText("");
                editSProfitDateEnd.setText("");
                editSn.setText("");
                editMerchantName.setText("");
                break;
            case R.id.text_confirm:
                // Stays empty when no type is selected. Because the grid allows at most one
                // selection, the loop yields the code for that one position; for example,
                // selecting the third label (index 2) sends "9".
                String machinesType = "";
                for (int i = 0; i < machineTypes.size(); i++) {
                    if (machineTypes.get(i).selected) {
                        if (i == 0) {
                            machinesType = "8";
                        } else if (i == 1) {
                            machinesType = "2";
                        } else if (i == 2) {
                            machinesType = "9";
                        }else if (i == 3) {
                            machinesType = "11";
                        }else if (i == 4) {
                            machinesType = "10";
                        }else if (i == 5) {
                            machinesType = "13";
                        }else if (i == 6) {
                            machinesType = "14";
                        }else if (i == 7) {
                            machinesType = "15";
                        }else if (i == 8) {
                            machinesType = "16";
                        }
                    }
                }
                // Trimming also removes the trailing space that the date picker appends.
                String merchantNo = editMerchantNum.getText().toString().trim();
                String drawbegin = editTranDateBegin.getText().toString().trim();
                String drawend = editTranDateEnd.getText().toString().trim();
                String profitdatebegin = editSProfitDateBegin.getText().toString().trim();
                String profitdateend = editSProfitDateEnd.getText().toString().trim();
                String sn = editSn.getText().toString().trim();
                String merchantName = editMerchantName.getText().toString().trim();
                Intent intent = new Intent();
                // The caller reads these keys. Blank fields are sent as empty strings rather than
                // left out, and "macType" is empty when no type is chosen.
                intent.putExtra("macType", machinesType);
                intent.putExtra("merchantNo", merchantNo);
                intent.putExtra("drawbegin", drawbegin);
                intent.putExtra("drawend", drawend);
                intent.putExtra("profitdatebegin", profitdatebegin);
                intent.putExtra("profitdateend", profitdateend);
                intent.putExtra("merchantname",merchantName);
                intent.putExtra("sn",sn);
                // The result code tells the caller which screen the filters are for: "0" gets
                // TranSProfitFragment's code and any other value gets DrawIncomeFragment's.
                setResult(queryType.equals("0") ? TranSProfitFragment.expectedResultCode : DrawIncomeFragment.chooseResultCode, intent);
                finish();

                break;
        }
    }

    /**
     * Grid entry made of a label and a selection flag; the activity and the adapter read the flag
     * directly as a field.
     */
    class MachineTypeItem {
        private boolean selected = false;
        private String label;

        public MachineTypeItem(String state) {
            this.label = state;
        }

        public void setSelected(boolean isclick) {
            this.selected = isclick;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Adapter over machineTypes with no copy of its own, so calling notifyDataSetChanged after
     * changing the list is enough to refresh the grid.
     */
    private class MachineTypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return machineTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return machineTypes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id because the list is filled once and never reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates a new cell only when no recycled view is offered; the holder caches the
            // label view so reuse skips findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(SProfitSearchActivity.this).inflate(
                        R.layout.griditem_ordersearch, null);
                viewHolder = new ViewHolder();
                viewHolder.labelView = (TextView) convertView
                        .findViewById(R.id.text_orderstate);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Both branches set the background and the text color because a recycled cell may
            // still carry the other state.
            viewHolder.labelView.setText(machineTypes.get(position)
                    .getLabel());
            if (machineTypes.get(position).selected) {
                viewHolder.labelView
                        .setBackgroundResource(R.drawable.background_edit_choicered);
                viewHolder.labelView.setTextColor(getResources().getColor(
                        R.color.white));
            } else {
                viewHolder.labelView
                        .setBackgroundResource(R.drawable.background_edit_choice);
                viewHolder.labelView.setTextColor(getResources().getColor(
                        R.color.color_999999));
            }
            return convertView;
        }

        class ViewHolder {
            TextView labelView;
        }

    }

    /**
     * Shows a full-screen popup whose date picker starts at today, dims the activity while it is
     * open, and writes the picked date into editText when the confirm button is pressed.
     */
    private void showDatePicker(final EditText editText) {
        // The dismiss listener restores full opacity, so every path that closes the popup undoes
        // this dimming.
        setWindowAlpha(0.5f);
        Calendar cal = Calendar.getInstance();
        View outerView = LayoutInflater.from(this).inflate(
                R.layout.dialog_ios_alert, null);
        final DatePicker datePicker = (DatePicker) outerView
                .findViewById(R.id.date_picker);
        datePicker.setCalendarViewShown(false);// 不显示周
        // Blocks focus inside the picker so its inner text fields cannot take focus and be typed
        // into.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // The change listener does nothing; the date is read from the picker only when confirm is
        // pressed.
        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {

                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                    }
                });
        // 创建PopupWindow对象
        final PopupWindow enterPassWindow = new PopupWindow(outerView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // 需要设置一下此参数，点击外边可消失
        enterPassWindow.setFocusable(true);
        enterPassWindow.setOutsideTouchable(true);
        // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        enterPassWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置菜单显示的位置
        enterPassWindow.showAtLocation(editText, Gravity.CENTER, 0, 0);

        enterPassWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setWindowAlpha(1f);
                    }
                });
        // 监听触屏事件
        outerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard avoids dismissing a popup that is already closed when a tap lands on
                // the full-screen root.
                if (enterPassWindow.isShowing()) {
                    enterPassWindow.dismiss();
                }
            }
        });
        Button confirmBtn = (Button) outerView
                .findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterPassWindow.dismiss();
                // Sets the time to midnight. MILLISECOND must be cleared here because the
                // six-argument set below does not reset it.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                calendar.set(datePicker.getYear(), datePicker.getMonth(),
                        datePicker.getDayOfMonth(), 0, 0, 0);
                Date date = calendar.getTime();
                // Produces yyyy-MM-dd followed by one space; the confirm branch trims that space
                // off.
                String msg = DateUtils.format(date,
                        "yyyy-MM-dd")
                        + " ";
                editText.setText(msg);
            }
        });

        Button galleryBtn = (Button) outerView
                .findViewById(R.id.cancel_btn);

        galleryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the popup without touching the field, and the dismiss listener
                // still restores the window alpha.
                enterPassWindow.dismiss();
            }
        });
    }

    // 设置添加屏幕的背景透明度
    public void setWindowAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 dims it while the picker is shown
        // and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

}
