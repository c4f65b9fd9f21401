/*
 * Collects merchant search filters and returns them to the screen that opened this one. initViews
 * fills a grid with eight device types whose checked flags act as a single choice, and taps on the
 * grid flip those flags and redraw through the adapter. Cancel clears the inputs and the choice.
 * Confirm turns the checked position into a code, reads the four text fields, returns all five
 * values as a result and finishes. MachineTypeData and MachineTypeAdapter share the activity's
 * machineTypes list, which the adapter reads on every redraw.
 */
package com.veltavex.agentmanage.change;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.views.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class RateschangeSearchActivity extends BaseActivity {
    /**
     * The result code sent with the confirm intent; it is a mutable static, so a write from
     * anywhere changes the code for every later confirm.
     */
    public static int resultCode = 1;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    GridViewForScrollView gridviewMactype;
    EditText editMerchantName;
    EditText editMerchantNo;
    EditText editSettlement;
    EditText editPhone;
    TextView textCancel;
    TextView textConfirm;

    /**
     * These five hold the values from the last confirm, and each is reassigned just before it is
     * put into the intent.
     */
    private String machinesType = "";//设备类型
    private String merchantName = "";//商户姓名
    private String merchantNo = "";//商户编号
    private String phoneNum = "";//手机号码
    private String settlement = "";//结算费率

    /**
     * The order of this list is what the confirm codes are keyed on.
     */
    private List<MachineTypeData> machineTypes;
    private MachineTypeAdapter machineTypeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosechangemersearch);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("搜索商户");
        // Entries are added in a fixed order, and confirm maps the index, not the name, to a code,
        // so inserting or reordering a label here shifts the code of every entry after it.
        machineTypes = new ArrayList<>();
        MachineTypeData machinesTypeData1 = new MachineTypeData("收款宝");
        MachineTypeData machinesTypeData2 = new MachineTypeData("传统POS");
        MachineTypeData machinesTypeData3 = new MachineTypeData("智能POS");
        MachineTypeData machinesTypeData4 = new MachineTypeData("收钱宝盒");
        MachineTypeData machinesTypeData5 = new MachineTypeData("超级收款宝");
        MachineTypeData machinesTypeData6 = new MachineTypeData("超级收款宝QM90");
        MachineTypeData machinesTypeData7 = new MachineTypeData("电签扫码POS");
        MachineTypeData machinesTypeData8 = new MachineTypeData("传统POS活动版");
        machineTypes.add(machinesTypeData1);
        machineTypes.add(machinesTypeData2);
        machineTypes.add(machinesTypeData3);
        machineTypes.add(machinesTypeData4);
        machineTypes.add(machinesTypeData5);
        machineTypes.add(machinesTypeData6);
        machineTypes.add(machinesTypeData7);
        machineTypes.add(machinesTypeData8);
        machineTypeAdapter = new MachineTypeAdapter();
        gridviewMactype.setAdapter(machineTypeAdapter);
        gridviewMactype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the checked item unchecks it and leaves none checked; a tap on any
                // other item checks it and unchecks all the rest, so at most one item is ever
                // checked. For example, with index 2 checked, tapping 5 checks 5 and clears 2, and
                // tapping 5 again clears everything.
                if (machineTypes.get(position).checked) {
                    machineTypes.get(position).setChecked(false);
                } else {
                    for (int i = 0; i < machineTypes.size(); i++) {
                        if (i == position) {
                            machineTypes.get(position).setChecked(true);
                        } else {
                            machineTypes.get(i).setChecked(false);
                        }
                    }
                }
                // The flags change only in the list; this call makes the grid redraw so the colors
                // follow them.
                machineTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_cancel:
                // Only machinesType and the inputs are reset; the other four fields keep their old
                // values, which confirm re-reads anyway.
                machinesType = "";
                editMerchantName.setText("");
                editMerchantNo.setText("");
                editPhone.setText("");
                editSettlement.setText("");
                for (int i = 0; i < machineTypes.size(); i++) {
                    machineTypes.get(i).setChecked(false);
                }
                machineTypeAdapter.notifyDataSetChanged();
                break;
            case R.id.text_confirm:
                // Reset first so that, with nothing checked, the result carries an empty type.
                machinesType = "";
                // Since at most one item is checked, the loop yields that item's code: for
                // example, a checked index 6 gives "16" and index 7 gives "15". An index above 7
                // would leave the type empty.
                for (int i = 0; i < machineTypes.size(); i++) {
                    if (machineTypes.get(i).checked) {
                        if (i == 0) {
                            machinesType = "8";
                        } else if (i == 1) {
                            machinesType = "2";
                        } else if (i == 2) {
                            machinesType = "9";
                        } else if (i == 3) {
                            machinesType = "10";
                        } else if (i == 4) {
                            machinesType = "11";
                        } else if (i == 5) {
                            machinesType = "14";
                        } else if (i == 6) { //电签扫码POS
                            machinesType = "16";
                        } else if (i == 7) {
                            machinesType = "15";
                        }
                    }
                }
                // Values are trimmed, so an input of only spaces comes back as an empty string.
                merchantName = editMerchantName.getText().toString().trim();
                phoneNum = editPhone.getText().toString().trim();
                settlement = editSettlement.getText().toString().trim();
                merchantNo = editMerchantNo.getText().toString().trim();
                intent = new Intent();
                // These key names are the contract with whoever reads the result, so renaming any
                // key here must be matched there.
                intent.putExtra("machinesType", machinesType);
                intent.putExtra("merchantName", merchantName);
                intent.putExtra("merchantNo", merchantNo);
                intent.putExtra("phonrNum", phoneNum);
                intent.putExtra("settlement", settlement);
                setResult(resultCode, intent);
                // Finishing after setResult delivers this intent to the opener; leaving through
                // the back button in the title finishes without setting a result here.
                finish();
                break;
        }
    }

    /**
     * Not static, so each instance holds a reference to the activity; the activity reads checked
     * directly rather than through a getter.
     */
    class MachineTypeData {
        public MachineTypeData(String state) {
            name = state;
        }

        private String name;
        // 是否选中
        private boolean checked = false;

        public void setChecked(boolean isclick) {
            this.checked = isclick;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Reads machineTypes on every call, so changes to the list show only after
     * notifyDataSetChanged.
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
            // The position doubles as the id, since the list is filled once in initViews and never
            // changes size afterwards.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // When given a recycled row, reuses it and its holder, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null) {
                // Inflated with no parent, so the layout parameters on the row's root element are
                // not applied.
                convertView = LayoutInflater.from(RateschangeSearchActivity.this).inflate(R.layout.griditem_ordersearch, null);
                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.text_orderstate);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Both branches set the background and the text color, so a recycled row never keeps
            // the look of the item it showed before.
            holder.text.setText(machineTypes.get(position).getName());
            if (machineTypes.get(position).checked == true) {
                holder.text.setBackgroundResource(R.drawable.background_edit_choicered);
                holder.text.setTextColor(getResources().getColor(R.color.white));
            } else {
                holder.text.setBackgroundResource(R.drawable.background_edit_choice);
                holder.text.setTextColor(getResources().getColor(R.color.color_999999));
            }
            return convertView;
        }

        class ViewHolder {
            TextView text;
        }
    }
}
