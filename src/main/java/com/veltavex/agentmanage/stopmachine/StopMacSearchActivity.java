/*
 * Lets the user pick filters for a stop-machine search. A grid shows three status options as a
 * single-select toggle, two date fields open a date picker, and there is a merchant-name field.
 * Cancel resets every input and stays open. Confirm turns the selected option into a status code,
 * collects the trimmed texts, returns them through setResult with resultCode and finishes.
 * statusOptions is shared by the grid click listener and StatusAdapter, and each change to the
 * checked flags is followed by notifyDataSetChanged so the grid redraws.
 */
package com.veltavex.agentmanage.stopmachine;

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
import com.veltavex.tools.utils.DatePickerUtils;
import com.veltavex.tools.views.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类 说 明 ：撤机查询条件筛选
 */

public class StopMacSearchActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    GridViewForScrollView gridviewCuststatus;

    EditText editApplyDateBegin;
    EditText editApplyDateEnd;
    EditText editMerchantName;
    TextView textCancel;
    TextView textConfirm;

    private StatusAdapter statusAdapter;
    private List<StatusOption> statusOptions;

    /**
     * Public and static so the calling screen can compare its result code with this value (1).
     */
    public static int resultCode = 0x01;
    /**
     * custStatus is rebuilt on each confirm; the other three are filled from the fields only on
     * confirm.
     */
    private String custStatus = "", merchantName = "", applyDateBegin = "", applyDateEnd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stopmacsearch);
        ButterKnife.bind(this);
        populateViews();
    }

    private void populateViews() {
        textTitleCenter.setText("筛选");

        // The order is significant: positions 0, 1 and 2 map to the status codes "", "3" and "4"
        // in the confirm branch.
        statusOptions = new ArrayList<>();

        StatusOption searchData1 = new StatusOption("全部");
        StatusOption searchData2 = new StatusOption("已审核");
        StatusOption searchData3 = new StatusOption("未通过");

        statusOptions.add(searchData1);
        statusOptions.add(searchData2);
        statusOptions.add(searchData3);

        statusAdapter = new StatusAdapter();
        gridviewCuststatus.setAdapter(statusAdapter);
        gridviewCuststatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a checked option unchecks it, leaving nothing selected. Tapping an
                // unchecked one checks it and unchecks the rest, so at most one option is ever
                // checked. Example: with [false,true,false], tapping 2 gives [false,false,true],
                // and tapping 2 again gives all false.
                if (statusOptions.get(position).checked) {
                    statusOptions.get(position).setChecked(false);
                } else {
                    for (int i = 0; i < statusOptions.size(); i++) {
                        if (i == position) {
                            statusOptions.get(position).setChecked(true);
                        } else {
                            statusOptions.get(i).setChecked(false);
                        }
                    }
                }

                statusAdapter.notifyDataSetChanged();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                StopMacSearchActivity.this.finish();
                break;
            case R.id.text_cancel:
                // Cancel only clears the inputs and the selection; it neither sets a result nor
                // finishes.
                custStatus = "";
                editApplyDateBegin.setText("");
                editApplyDateEnd.setText("");
                editMerchantName.setText("");
                for (int i = 0; i < statusOptions.size(); i++) {
                    statusOptions.get(i).setChecked(false);
                }
                statusAdapter.notifyDataSetChanged();
                break;
            case R.id.text_confirm:
                // Reset first so that no selection and the first option both send "". Example:
                // option 1 checked gives "3", and option 2 gives "4".
                custStatus = "";
                for (int i = 0; i < statusOptions.size(); i++) {
                    if (statusOptions.get(i).checked) {
                        {
                            if (i == 0) {
                                custStatus = "";
                            } else if (i == 1) {
                                custStatus = "3";
                            } else if (i == 2) {
                                custStatus = "4";
                            }
                        }
                    }
                }
                merchantName = editMerchantName.getText().toString().trim();
                applyDateBegin = editApplyDateBegin.getText().toString().trim();
                applyDateEnd = editApplyDateEnd.getText().toString().trim();

                Intent intent = new Intent();
                // These four extra keys are what the calling screen reads back, and every value is
                // a string, possibly empty.
                intent.putExtra("custstatus", custStatus);
                intent.putExtra("applyDateBegin", applyDateBegin);
                intent.putExtra("applyDateEnd", applyDateEnd);
                intent.putExtra("merchantName", merchantName);
                // The result is set before finish so that it is delivered to the caller.
                setResult(resultCode, intent);
                StopMacSearchActivity.this.finish();
                break;
            case R.id.edit_applyDateBegin:
                // Each date field is handed to DatePickerUtils along with this activity when
                // tapped.
                DatePickerUtils.showDatePicker(this, editApplyDateBegin);
                break;
            case R.id.edit_applyDateEnd:
                DatePickerUtils.showDatePicker(this, editApplyDateEnd);
                break;
        }
    }

    private class StatusAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return statusOptions.size();
        }

        @Override
        public Object getItem(int position) {
            return statusOptions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The holder is stored as the row's tag, so a recycled convertView reuses its TextView
            // instead of looking it up again.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                // Inflated without a parent, so the row layout's own layout params are not applied
                // from a container.
                convertView = LayoutInflater.from(StopMacSearchActivity.this).inflate(R.layout.griditem_ordersearch, null);
                viewHolder = new ViewHolder();
                viewHolder.statusText = (TextView) convertView.findViewById(R.id.text_orderstate);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.statusText.setText(statusOptions.get(position).getState());

            // The style is reset in both branches because recycled rows keep the previous option's
            // background and colour.
            if (statusOptions.get(position).checked) {
                viewHolder.statusText.setBackgroundResource(R.drawable.background_edit_choicered);
                viewHolder.statusText.setTextColor(getResources().getColor(R.color.white));
            } else {
                viewHolder.statusText.setBackgroundResource(R.drawable.background_edit_choice);
                viewHolder.statusText.setTextColor(getResources().getColor(R.color.color_999999));
            }
            return convertView;
        }


        class ViewHolder {
            TextView statusText;
        }
    }

    /**
     * The activity and the adapter read checked directly as a field; changes go only through
     * setChecked.
     */
    class StatusOption {
        private String state;
        private boolean checked = false;

        public StatusOption(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }

        public void setChecked(boolean isclick) {
            checked = isclick;
        }
    }
}
