/*
 * Filter screen for the anti-activation list. The user picks at most one of three statuses in a
 * grid, may enter begin and end apply dates and a machine number, and confirming returns these as
 * result extras. onCreate sets the layout, binds the views and then calls initView, which builds
 * statusItems and the grid adapter. The grid's item listener and onClick both change the shared
 * statusItems list and then notify the adapter, because getView draws each cell from the item's
 * selected flag. Cancel clears the form but keeps the screen open; back finishes without setting a
 * result.
 */
package com.veltavex.agentmanage.antiactivation;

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
 * Description：防激活筛选页
 */
public class AntiActivationSearchActivity extends BaseActivity{
    /**
     * Set by the generated binder during ButterKnife.bind; these are null before onCreate binds
     * them.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    GridViewForScrollView gridviewCuststatus;
    EditText editApplyDateBegin;
    EditText editApplyDateEnd;
    EditText editMachineNum;
    TextView textCancel;
    TextView textConfirm;

    /**
     * Sent as the result code on confirm; being public and static, a change here affects every
     * later confirm.
     */
    public static int resultCode = 1;
    /**
     * Empty means no status filter; it is recomputed from the grid on every confirm.
     */
    private String custStatus = "";
    private String machineNum = "";
    private String applyDateBegin = "";
    private String applyDateEnd = "";

    private List<StatusItem> statusItems;
    private StatusAdapter statusAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antiactivationsearch);
        // Must come after setContentView, because binding looks the ids up in the inflated layout,
        // and before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        textTitleCenter.setText("筛选");
        // The order of the items matters: on confirm, onClick maps index 0, 1 and 2 to status
        // codes by position.
        statusItems = new ArrayList<>();
        StatusItem searchData1 = new StatusItem("全部");
        StatusItem searchData2 = new StatusItem("已审核");
        StatusItem searchData3 = new StatusItem("未通过");
        statusItems.add(searchData1);
        statusItems.add(searchData2);
        statusItems.add(searchData3);
        statusAdapter = new StatusAdapter();
        gridviewCuststatus.setAdapter(statusAdapter);
        // Tapping a cell toggles it and keeps at most one cell selected. Example: with item 1
        // selected, tapping item 2 sets items 0 and 1 false and item 2 true. Tapping item 2 again
        // leaves nothing selected.
        gridviewCuststatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean isclick = statusItems.get(position).selected;
                if (isclick){
                    statusItems.get(position).setSelected(false);
                }else{
                    for(int i =0;i<statusItems.size();i++){
                        if(i==position){
                            statusItems.get(position).setSelected(true);
                        }else{
                            statusItems.get(i).setSelected(false);
                        }
                    }
                }
                // Without this the grid keeps its old colours, since selection is drawn only when
                // getView runs again.
                statusAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reached through the binder's debounced listeners for five ids: back, cancel, confirm and the
     * two date fields.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_cancel:
                // Clears the fields and all selections in place; no result is set and the screen
                // stays open.
                custStatus = "";
                editApplyDateBegin.setText("");
                editApplyDateEnd.setText("");
                editMachineNum.setText("");
                for (int i = 0; i < statusItems.size(); i++) {
                    statusItems.get(i).setSelected(false);
                }
                statusAdapter.notifyDataSetChanged();
                break;
            case R.id.text_confirm:
                // Reset first, so that with nothing selected the result carries an empty status,
                // the same as choosing the first item.
                custStatus = "";
                // map the selected status to its code: all -> "", approved -> "3", rejected -> "4"
                for (int i = 0; i < statusItems.size(); i++) {
                    if (statusItems.get(i).selected) {
                        if (i == 0) {
                            custStatus = "";
                        } else if (i == 1) {
                            custStatus = "3";
                        } else if (i == 2) {
                            custStatus = "4";
                        }
                    }
                }
                // Trimmed, so input made only of spaces comes back as an empty string.
                machineNum = editMachineNum.getText().toString().trim();
                applyDateBegin = editApplyDateBegin.getText().toString().trim();
                applyDateEnd = editApplyDateEnd.getText().toString().trim();
                // Every field is sent, even when empty, under these four keys; whoever reads the
                // result must use the same key strings.
                Intent intent = new Intent();
                intent.putExtra("custstatus", custStatus);
                intent.putExtra("applyDateBegin", applyDateBegin);
                intent.putExtra("applyDateEnd", applyDateEnd);
                intent.putExtra("machineNum", machineNum);
                setResult(resultCode, intent);
                finish();
                break;
            case R.id.edit_applyDateBegin:
                // Each date field passes itself to the picker, so the begin and end fields are set
                // independently.
                DatePickerUtils.showDatePicker(AntiActivationSearchActivity.this, editApplyDateBegin);
                break;
            case R.id.edit_applyDateEnd:
                DatePickerUtils.showDatePicker(AntiActivationSearchActivity.this, editApplyDateEnd);
                break;
        }
    }

    /**
     * Reads the outer statusItems directly, so the grid shows changes only after
     * notifyDataSetChanged.
     */
    private class StatusAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return statusItems.size();
        }

        @Override
        public Object getItem(int position) {
            return statusItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StatusViewHolder statusViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(AntiActivationSearchActivity.this).inflate(R.layout.griditem_ordersearch, null);
                statusViewHolder = new StatusViewHolder();
                statusViewHolder.stateText = (TextView) convertView.findViewById(R.id.text_orderstate);
                convertView.setTag(statusViewHolder);
            } else {
                statusViewHolder = (StatusViewHolder) convertView.getTag();
            }
            statusViewHolder.stateText.setText(statusItems.get(position).getStateName());
            // Selected cells get the red background with white text; every other cell gets the
            // plain background with grey text.
            if (statusItems.get(position).selected) {
                statusViewHolder.stateText.setBackgroundResource(R.drawable.background_edit_choicered);
                statusViewHolder.stateText.setTextColor(AntiActivationSearchActivity.this.getResources().getColor(R.color.white));
            } else {
                statusViewHolder.stateText.setBackgroundResource(R.drawable.background_edit_choice);
                statusViewHolder.stateText.setTextColor(AntiActivationSearchActivity.this.getResources().getColor(R.color.color_999999));
            }
            return convertView;
        }
        class StatusViewHolder {
            TextView stateText;
        }
    }
    /**
     * The outer class reads the private selected flag directly and changes it only through
     * setSelected.
     */
    class StatusItem {
        private boolean selected = false;
        private String stateName;
        public StatusItem(String state) {
            stateName = state;
        }

        public String getStateName() {
            return stateName;
        }

        public void setSelected(boolean isclick) {
            selected = isclick;
        }
    }
}
