/*
 * Filter screen where the user picks at most one withdrawal status plus a begin and end date, then
 * hands them back to the screen that started it. The status grid is driven by drawStatusList, a
 * three-item list shared by the adapter, the grid's item click handler and onClick. Each change to
 * a selected flag is followed by notifyDataSetChanged so the grid redraws. Confirm turns the
 * selected position into a status code and returns it with the trimmed dates under result code 1;
 * cancel clears the selection and dates but keeps the screen open.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.DatePickerUtils;

import java.util.ArrayList;
import java.util.List;

public class DrawCashRecordSearchActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    GridView gridviewDrawStatus;
    EditText editApplyDateBegin;
    EditText editApplyDateEnd;
    /**
     * Order matters: onClick maps positions 0, 1 and 2 to status codes by index, so reordering the
     * items changes what confirm sends.
     */
    private List<DrawStatusData> drawStatusList;
    private DrawStatusAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawcashrecordsearch);
        ButterKnife.bind(this);
        // Runs after binding because it sets the adapter and item listener on the bound grid.
        setupViews();
    }

    private void setupViews() {
        textTitleCenter.setText("筛选");
        drawStatusList = new ArrayList<>();
        DrawStatusData data1 = new DrawStatusData("全部");
        DrawStatusData data2 = new DrawStatusData("成功");
        DrawStatusData data3 = new DrawStatusData("失败");
        drawStatusList.add(data1);
        drawStatusList.add(data2);
        drawStatusList.add(data3);
        adapter = new DrawStatusAdapter();
        gridviewDrawStatus.setAdapter(adapter);
        gridviewDrawStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the selected item clears it and leaves nothing selected; tapping another
                // item clears all and selects it, so at most one is ever selected. With index 1
                // selected, tapping 2 leaves only 2 selected, and tapping 2 again leaves none.
                if (drawStatusList.get(position).selected) {
                    drawStatusList.get(position).setSelected(false);
                } else {
                    for (int i = 0; i < drawStatusList.size(); i++) {
                        drawStatusList.get(i).setSelected(false);
                    }
                    drawStatusList.get(position).setSelected(true);
                }
                // The adapter reads the selected flags only in getView, so without this call the
                // grid keeps the old highlight.
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.edit_applyDateBegin:
                // The picker is handed the field to fill, and the chosen date comes back as that
                // field's text.
                DatePickerUtils.showDatePicker(this, editApplyDateBegin);
                break;
            case R.id.edit_applyDateEnd:
                DatePickerUtils.showDatePicker(this, editApplyDateEnd);
                break;
            case R.id.text_cancel:
                // Resets the status and both dates without finishing, so the user can choose
                // again.
                for (int i = 0; i < drawStatusList.size(); i++) {
                    drawStatusList.get(i).setSelected(false);
                }
                adapter.notifyDataSetChanged();
                editApplyDateBegin.setText("");
                editApplyDateEnd.setText("");
                break;
            case R.id.text_confirm:
                // map the selected grid item to its bill status code
                String billstatus = "";
                // If nothing is selected, billstatus stays empty, the same as choosing index 0;
                // index 1 gives "5" and index 2 gives "6".
                for (int i = 0; i < drawStatusList.size(); i++) {
                    if (drawStatusList.get(i).selected) {
                        if (i == 0) {
                            billstatus = "";
                        } else if (i == 1) {
                            billstatus = "5";
                        } else if (i == 2) {
                            billstatus = "6";
                        }
                    }
                }
                // Dates are sent as the trimmed field text, so an empty field sends an empty
                // string.
                String datebegin = editApplyDateBegin.getText().toString().trim();
                String dateend = editApplyDateEnd.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("billstatus", billstatus);
                intent.putExtra("datebegin", datebegin);
                intent.putExtra("dateend", dateend);
                // Result code 1 is not Activity.RESULT_OK (-1), so the caller must test for 1
                // before reading these extras.
                setResult(1, intent);
                finish();
                break;
            default:
                break;
        }
    }

    private class DrawStatusAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return drawStatusList.size();
        }

        @Override
        public Object getItem(int position) {
            return drawStatusList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id because the list is fixed after setupViews.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A recycled row reuses the holder stored in its tag instead of looking up the label
            // again.
            if (convertView == null) {
                convertView = LayoutInflater.from(DrawCashRecordSearchActivity.this).inflate(R.layout.griditem_ordersearch, null);
                viewHolder = new ViewHolder();
                viewHolder.label = (TextView) convertView.findViewById(R.id.text_orderstate);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.label.setText(drawStatusList.get(position).getLabel());
            // Both branches set the background and colour because a recycled row may still carry
            // the other state's style.
            if (drawStatusList.get(position).selected) {
                viewHolder.label.setBackgroundResource(R.drawable.background_edit_choicered);
                viewHolder.label.setTextColor(getResources().getColor(R.color.white));
            } else {
                viewHolder.label.setBackgroundResource(R.drawable.background_edit_choice);
                viewHolder.label.setTextColor(getResources().getColor(R.color.color_999999));
            }

            return convertView;
        }

        class ViewHolder {
            TextView label;
        }
    }

    /**
     * Holds one grid label and its selected flag; the activity and adapter read the flag directly
     * and change it only through setSelected.
     */
    class DrawStatusData {

        private String label;
        private boolean selected = false;

        public DrawStatusData(String state) {
            label = state;
        }

        public String getLabel() {
            return label;
        }

        public void setSelected(boolean isclick) {
            this.selected = isclick;
        }
    }
}
