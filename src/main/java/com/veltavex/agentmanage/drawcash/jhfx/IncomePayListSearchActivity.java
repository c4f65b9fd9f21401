/*
 * A filter screen for the income list: the user picks at most one type from a three-item grid,
 * fills a date range through a picker and a serial-number range, then confirms. Confirm packs the
 * trimmed texts and a type code into an Intent, returns it with setResult and finishes. Cancel
 * clears every input and the grid selection but leaves the screen open. The ChoiceItem list is
 * shared by the grid click listener, the adapter that draws it and the confirm handler, so
 * selection lives in the items and the adapter is told to redraw after each change.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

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

public class IncomePayListSearchActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    GridView gridviewFXType;
    EditText editFXDateBegin;
    EditText editFXDateEnd;
    EditText editSerialBegin;
    EditText editSerialEnd;

    private List<ChoiceItem> choiceItems;
    private ChoiceAdapter choiceAdapter;
    private String dateBeginText, dateEndText;
    private String serialBeginText,serialEndText;
    private String fxTypeCode;
    /**
     * Public and static, so other classes can read the result code this screen returns; it starts
     * at 1.
     */
    public static int resultCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incomepaylistsearch);
        // Binding must follow setContentView so the generated binder finds views in the inflated
        // layout, and must precede initViews, which uses them.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("激活返现筛选");
        // The order of these adds sets grid positions 0, 1 and 2, which the confirm handler maps
        // to type codes by index.
        choiceItems = new ArrayList<>();
        ChoiceItem directionData1 = new ChoiceItem("激活");
        ChoiceItem directionData2 = new ChoiceItem("高级激活I");
        ChoiceItem directionData3 = new ChoiceItem("高级激活II");
        choiceItems.add(directionData1);
        choiceItems.add(directionData2);
        choiceItems.add(directionData3);
        choiceAdapter = new ChoiceAdapter();
        gridviewFXType.setAdapter(choiceAdapter);
        gridviewFXType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the selected item clears it; tapping another selects it and clears the
                // rest, so at most one item is selected. For example, with item 0 selected, a tap
                // on item 2 sets item 0 false, item 1 false and item 2 true.
                if (choiceItems.get(position).selected) {
                    choiceItems.get(position).setSelected(false);
                } else {
                    for (int i = 0; i < choiceItems.size(); i++) {
                        if (i == position) {
                            choiceItems.get(position).setSelected(true);
                        } else {
                            choiceItems.get(i).setSelected(false);
                        }
                    }
                }
                // Colours are only repainted through getView, so the adapter is notified after
                // every change.
                choiceAdapter.notifyDataSetChanged();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_confirm:
                // Position maps to code: 0 to DY, 1 to DYL, 2 to DYCY. If nothing is selected,
                // fxTypeCode keeps its earlier value: null before any cancel, empty after one.
                for (int i = 0; i < choiceItems.size(); i++) {
                    if (choiceItems.get(i).selected) {
                        if (i == 0) {
                            fxTypeCode = "DY";
                        } else if (i == 1) {
                            fxTypeCode = "DYL";
                        } else if (i == 2) {
                            fxTypeCode = "DYCY";
                        }
                    }
                }
                dateBeginText = editFXDateBegin.getText().toString().trim();
                dateEndText = editFXDateEnd.getText().toString().trim();
                serialBeginText = editSerialBegin.getText().toString().trim();
                serialEndText = editSerialEnd.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("fxdatebegin", dateBeginText);
                intent.putExtra("fxdateend", dateEndText);
                intent.putExtra("serialbegin", serialBeginText);
                intent.putExtra("serialend", serialEndText);
                intent.putExtra("fxType", fxTypeCode);
                // The caller receives these extras in its result callback under the keys
                // fxdatebegin, fxdateend, serialbegin, serialend and fxType.
                setResult(resultCode, intent);
                finish();
                break;
            case R.id.text_cancel:
                // Cancel resets the inputs and the stored code without finishing, so the user can
                // pick new filters on the same screen.
                fxTypeCode = "";
                editFXDateBegin.setText("");
                editFXDateEnd.setText("");
                editSerialBegin.setText("");
                editSerialEnd.setText("");
                for (int i = 0; i < choiceItems.size(); i++) {
                    choiceItems.get(i).setSelected(false);
                }
                choiceAdapter.notifyDataSetChanged();
                break;
            case R.id.edit_FXDateBegin:
                // The date fields are filled through a picker on click; the helper is handed the
                // EditText it should fill.
                DatePickerUtils.showDatePicker(this, editFXDateBegin);
                break;
            case R.id.edit_FXDateEnd:
                DatePickerUtils.showDatePicker(this, editFXDateEnd);
                break;
        }
    }

    /**
     * One grid option: a fixed label plus a selected flag that the enclosing activity reads
     * directly.
     */
    class ChoiceItem {
        private String label;
        private boolean selected = false;

        public ChoiceItem(String state) {
            this.label = state;
        }

        public void setSelected(boolean isclick) {
            this.selected = isclick;
        }

        public String getLabel() {
            return label;
        }
    }

    private class ChoiceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return choiceItems.size();
        }

        @Override
        public Object getItem(int position) {
            return choiceItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChoiceViewHolder viewHolder;
            if (convertView == null) {
                // Rows are reused through convertView, with the holder stored as the view tag so
                // findViewById runs only when a row is first inflated.
                convertView = LayoutInflater.from(IncomePayListSearchActivity.this).inflate(R.layout.griditem_ordersearch,
                        null);
                viewHolder = new ChoiceViewHolder();
                viewHolder.stateText = (TextView) convertView.findViewById(R.id.text_orderstate);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChoiceViewHolder) convertView.getTag();
            }
            // 设置布局内容
            viewHolder.stateText.setText(choiceItems.get(position).getLabel());

            // Both branches set background and text colour, because a reused row may still show
            // the look of the item it held before.
            if (choiceItems.get(position).selected) {
                viewHolder.stateText.setBackgroundResource(R.drawable.background_edit_choicered);
                viewHolder.stateText.setTextColor(getResources().getColor(R.color.white));
            } else {
                viewHolder.stateText.setBackgroundResource(R.drawable.background_edit_choice);
                viewHolder.stateText.setTextColor(getResources().getColor(R.color.color_999999));
            }
            return convertView;
        }

        class ChoiceViewHolder {
            TextView stateText;
        }
    }

}
