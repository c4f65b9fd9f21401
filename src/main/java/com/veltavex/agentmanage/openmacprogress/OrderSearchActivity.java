/*
 * Filter screen for the order list. The user picks begin and end dates in a popup DatePicker,
 * types merchant name, phone and settlement, and toggles status chips in a grid. onCreate binds
 * views before initData uses them, and every bound click goes to onClick. Confirm builds a comma
 * list of the 1-based positions of toggled chips, trims the text fields and returns everything in
 * a result Intent before finishing. Cancel clears the inputs and chips but leaves the screen open.
 */
package com.veltavex.agentmanage.openmacprogress;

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
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OrderSearchActivity extends BaseActivity {

    /**
     * Package-visible so the view binder can assign them; they are null after unbinding.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editApplyDateBegin;
    EditText editApplyDateEnd;
    EditText editMerchantName;
    EditText editPhone;
    EditText editSettlement;
    TextView textCancel;
    TextView textConfirm;
    GridView gridviewCuststatus;

    /**
     * Comma-separated 1-based positions of the selected chips, or "" when none is selected. The
     * *Text fields below hold the values read at confirm.
     */
    private String custStatusFilter = "";
    private String applyDateBeginText = "";
    private String applyDateEndText = "";
    private String merchantNameText = "";
    private String phoneText = "";
    private String settlementText = "";

    /**
     * List order defines the codes sent back: position 0 is "1", position 1 is "2", position 2 is
     * "3".
     */
    private List<SearchState> searchStates;

    private SearchStateAdapter stateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordersearch);
        // Must run before initData, which uses textTitleCenter and gridviewCuststatus.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        textTitleCenter.setText("筛选");

        searchStates = new ArrayList<>();
        SearchState searchData1 = new SearchState("未提交");
        SearchState searchData2 = new SearchState("已提交");
        SearchState searchData3 = new SearchState("审核中");

        searchStates.add(searchData1);
        searchStates.add(searchData2);
        searchStates.add(searchData3);

        stateAdapter = new SearchStateAdapter();
        gridviewCuststatus.setAdapter(stateAdapter);

        gridviewCuststatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Flips the tapped chip only, so several chips can be selected at once.
                // notifyDataSetChanged redraws every cell with its new state.
                if (searchStates.get(position).clicked) {
                    searchStates.get(position).setClicked(false);
                } else {
                    searchStates.get(position).setClicked(true);
                }
                stateAdapter.notifyDataSetChanged();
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
            case R.id.text_cancel:
                // Resets inputs and chips only. No result is set and the screen stays open; the
                // stored *Text fields are left alone until confirm overwrites them.
                custStatusFilter = "";
                editApplyDateBegin.setText("");
                editApplyDateEnd.setText("");
                editMerchantName.setText("");
                editPhone.setText("");
                editSettlement.setText("");
                for (int i = 0 ; i < searchStates.size() ; i++) {
                    searchStates.get(i).setClicked(false);
                }
                stateAdapter.notifyDataSetChanged();

                break;
            case R.id.text_confirm:
                custStatusFilter = "";
                // Example: chips at positions 0 and 2 selected gives "1,3," and the substring
                // below trims it to "1,3". The isEmpty check skips trimming when nothing is
                // selected, because substring(0, -1) on "" would throw.
                for (int i = 0 ; i < searchStates.size() ; i++) {
                    if (searchStates.get(i).clicked) {
                        custStatusFilter += (i + 1) + ",";
                    }
                }
                if (!TextUtils.isEmpty(custStatusFilter)) {
                    custStatusFilter = custStatusFilter.substring(0, custStatusFilter.length() - 1);
                }
                // trim also removes the trailing space that showDatePicker appends to a chosen
                // date.
                applyDateBeginText = editApplyDateBegin.getText().toString().trim();
                applyDateEndText = editApplyDateEnd.getText().toString().trim();
                merchantNameText = editMerchantName.getText().toString().trim();
                phoneText = editPhone.getText().toString().trim();
                settlementText = editSettlement.getText().toString().trim();

                Intent intent = new Intent();
                // These keys must match the ones the receiving screen reads; they are used exactly
                // as spelled.
                intent.putExtra("custstatus", custStatusFilter);
                intent.putExtra("applyDateBegin", applyDateBeginText);
                intent.putExtra("applyDateEnd", applyDateEndText);
                intent.putExtra("merchantName", merchantNameText);
                intent.putExtra("phonrNum", phoneText);
                intent.putExtra("settlement", settlementText);

                // REQUEST_CODE_SEARCH is passed as the result code, not RESULT_OK, so the caller
                // has to compare resultCode against that constant.
                setResult(OpenMacProgressActivity.REQUEST_CODE_SEARCH, intent);
                finish();
                break;
        }
    }

    private void showDatePicker(EditText editText) {
        // Dims the activity window while the picker is up. onDismiss restores full opacity on
        // every dismiss path.
        setWindowAlpha(0.5f);
        Calendar cal = Calendar.getInstance();
        final View dialogView = LayoutInflater.from(OrderSearchActivity.this).inflate(
                R.layout.dialog_ios_alert, null);
        final DatePicker datePicker = (DatePicker) dialogView
                .findViewById(R.id.date_picker);

        datePicker.setCalendarViewShown(false);
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // Opens on today's date. The change listener does nothing; the picker's value is read only
        // when confirm is pressed.
        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            }
        });
        // A full-screen popup. A tap on its background reaches dialogView's click listener and
        // dismisses it.
        final PopupWindow popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable lets the popup close on outside touches and back presses on older
        // Android releases.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(editText, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });

        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        final Button btn_camera = (Button) dialogView.findViewById(R.id.confirm_btn);
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Midnight today is computed first, then replaced by the picker's date. DatePicker
                // months are 0-based like Calendar's, so getMonth() passes straight into set()
                // without adjustment.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                Date date = calendar.getTime();

                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
                date = calendar.getTime();
                String msg = DateUtils.format(date, "yyyy-MM-dd");
                msg += " ";
                // The trailing space stays in the field and is stripped by trim at confirm.
                editText.setText(msg);
            }
        });

        final Button btn_gallery = (Button) dialogView.findViewById(R.id.cancel_btn);
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses; the target field keeps its previous text.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * bgAlpha runs from 0 (transparent) to 1 (opaque) and applies to this activity's whole window.
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * One status chip: its label and whether it is selected. The outer class reads clicked
     * directly rather than through a getter.
     */
    class SearchState{
        private String state;
        private boolean clicked = false;

        public SearchState(String state) {
            this.state = state;
        }
        public String getState(){
            return state;
        }

        public void setClicked(boolean isclick){
            clicked = isclick;
        }
    }

    private class SearchStateAdapter extends BaseAdapter
    {
        @Override
        public int getCount() {
            return searchStates.size();
        }

        @Override
        public Object getItem(int position) {
            return searchStates.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids because the list never changes after initData.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StateViewHolder viewHolder;
            // Inflates a cell only when there is no view to reuse, and stores its holder in the
            // tag so later binds skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(OrderSearchActivity.this).inflate(R.layout.griditem_ordersearch, null);
                viewHolder = new StateViewHolder();

                viewHolder.stateText = (TextView) convertView.findViewById(R.id.text_orderstate);

                convertView.setTag(viewHolder);
            }
            else {
                viewHolder = (StateViewHolder) convertView.getTag();
            }
            viewHolder.stateText.setText(searchStates.get(position).getState());
            // Both background and text colour are set in each branch so a reused cell never keeps
            // another chip's selection look.
            if (searchStates.get(position).clicked) {
                viewHolder.stateText.setBackgroundResource(R.drawable.background_edit_choicered);
                viewHolder.stateText.setTextColor(getResources().getColor(R.color.white));
            } else {
                viewHolder.stateText.setBackgroundResource(R.drawable.background_edit_choice);
                viewHolder.stateText.setTextColor(getResources().getColor(R.color.color_999999));
            }

            return convertView;
        }

        class StateViewHolder {
            TextView stateText;
        }
    }
}
