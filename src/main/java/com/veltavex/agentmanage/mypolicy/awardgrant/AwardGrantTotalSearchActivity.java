/*
 * Filter screen that lets the user pick at most one settlement status from a three-item grid and
 * one month from a date picker, then returns both to the caller. The selection state lives in the
 * isclick flags of settleTypes, which the grid adapter draws. Cancel clears both choices and keeps
 * the screen open. Confirm maps the selected index to a status code and finishes with RESULT_CODE
 * and the extras "billstatus" and "month". The view fields are filled by ButterKnife.bind in
 * onCreate, so initViews must run after that call.
 */
package com.veltavex.agentmanage.mypolicy.awardgrant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.ChooseDataAdapter2;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.ChooseData;
import com.veltavex.tools.utils.SimpleDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AwardGrantTotalSearchActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    GridView gridviewSettleType;
    LinearLayout linearSettleType;
    EditText editChooseMonth;

    /**
     * The order of this list is significant: confirm maps index 0, 1 and 2 to status codes, so
     * reordering the items changes what is returned.
     */
    private List<ChooseData> settleTypes;//结算类型
    private ChooseDataAdapter2 adapter;

    private String selectedMonth;
    private int maxDayOfMonth;

    /**
     * The value is 1. The caller compares the result code it receives against this field.
     */
    public static int RESULT_CODE = 0X01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awardgranttotalsearch);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews(){
        textTitleCenter.setText("筛选");
        settleTypes=new ArrayList<>();
        ChooseData data1 = new ChooseData("全部");
        ChooseData data2 = new ChooseData("未结算");
        ChooseData data3 = new ChooseData("已结算");
        settleTypes.add(data1);
        settleTypes.add(data2);
        settleTypes.add(data3);
        adapter = new ChooseDataAdapter2(this , settleTypes);
        gridviewSettleType.setAdapter(adapter);
        // Single-choice toggle. Tapping the selected item clears it and leaves nothing selected.
        // Tapping any other item sets it and clears the rest. For example, with item 1 selected,
        // tapping item 2 leaves the flags false, false, true.
        gridviewSettleType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(settleTypes.get(position).isIsclick()){
                    settleTypes.get(position).setIsclick(false);
                }else {
                    for(int i = 0;i<settleTypes.size();i++){
                        if(i == position){
                            settleTypes.get(position).setIsclick(true);
                        }else{
                            settleTypes.get(i).setIsclick(false);
                        }
                    }

                }
                // The flags are changed in place, so the grid redraws only after this
                // notification.
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void onClick(View v){
        switch (v.getId()){
            case R.id.image_title_back://返回键
                finish();
                break;
            case R.id.edit_chooseMonth://选择月份
                final Calendar c = Calendar.getInstance();
                // The picker opens on today's year, month and day, taken from c.
                SimpleDatePickerDialog pickerDialog = new SimpleDatePickerDialog(this,
                        0, new SimpleDatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker startDatePicker,int startYear,int startMonthOfYear,int startDayOfMonth){

                        // DatePicker months start at 0, so choosing March arrives as 2 and becomes
                        // 3.
                        int month = startMonthOfYear +1;
                        Calendar ca=Calendar.getInstance();
                        // Calendar months also start at 0, so the 1-based month points at the
                        // following month, and day 0 rolls back to the last day of the chosen
                        // month. For March, month 3 means April, and day 0 gives the last day of
                        // March, so the maximum is 31.
                        ca.set(startYear,month,0);
                        maxDayOfMonth=ca.getActualMaximum(Calendar.DAY_OF_MONTH);//本月最大天数
                        // Months below 10 are zero-padded by hand: month 3 gives "year-03". Months
                        // 10 to 12 are already two digits: 11 gives "year-11".
                        if(month < 10){
                            selectedMonth = startYear + "-0" +month;
                        }else{
                            selectedMonth =  String.format("%d-%d",startYear,month);
                        }
                        editChooseMonth.setText(selectedMonth);

                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                pickerDialog.show();
                break;
            case R.id.text_cancel://取消
                // Clears every flag and the month text. The user stays on the screen to choose
                // again.
                for(int i = 0;i<settleTypes.size();i++){
                    settleTypes.get(i).setIsclick(false);
                }
                adapter.notifyDataSetChanged();
                editChooseMonth.setText("");
                break;
            case R.id.text_confirm://确定
                // billstatus stays null when nothing is selected, while "All" sends an empty
                // string. The caller therefore sees two different values for no selection and for
                // all.
                String billstatus = null;
                // The grid listener leaves at most one flag set, so at most one case assigns
                // billstatus.
                for(int i = 0;i<settleTypes.size();i++){
                    if(settleTypes.get(i).isIsclick()){
                        switch (i){
                            case 0://全部
                                billstatus="";
                                break;
                            case 1://未结算
                                billstatus="2";
                                break;
                            case 2://已结算
                                billstatus="4";
                                break;
                        }


                    }
                }
                // The month is read back from the text field, so it is empty if no month was
                // picked or if cancel was pressed.
                String month = editChooseMonth.getText().toString().trim();

                Intent intent = new Intent();
                intent.putExtra("billstatus",billstatus);
                intent.putExtra("month",month);
                setResult(RESULT_CODE,intent);
                finish();
                break;
        }
    }
}
