/*
 * Lets the user choose a date range and return it to the calling screen as a result. A grid offers
 * four presets (today, this month so far, last one month, last three months) that fill the begin
 * and end fields from DateUtils. Tapping either field opens a date picker and unmarks every
 * preset. The isclick flags in the shared timeAreaList keep at most one preset marked, and the
 * adapter redraws from them on notifyDataSetChanged. Search sends the trimmed field texts back
 * under "begindate" and "enddate" with resultCode and closes; the back image only calls finish.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import app.adapter.ChooseDataAdapter2;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.ChooseData;
import com.veltavex.tools.utils.DatePickerUtils;
import com.veltavex.tools.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class LTDateChooseActivity extends BaseActivity {
    //返回的结果码
    public static int resultCode=1;
    ImageButton imageTitleBack;
    //标题text
    TextView textTitleCenter;
    //标题右侧文字
    TextView textTitleRight;
    //时间范围选择
    GridView gridviewTimeArea;
    //日期选择：start日期框
    EditText editEnableDateBegin;
    //日期选择：end日期框
    EditText editEnableDateEnd;
    //日期选择确定按钮
    Button btnSearch;
    /**
     * List order fixes the grid positions 0 to 3 that the switch in the item click handler maps to
     * date ranges.
     */
    private List<ChooseData> timeAreaList;
    private ChooseDataAdapter2 timeAreaAdapter;
    //日期选择开始的值
    private String beginDate;
    //日期选择结束的值
    private String endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ltdatechoose);
        // Views must be bound before initView, which uses the grid and text fields right away.
        ButterKnife.bind(this);
        initView();
    }
    /*页面初始化*/
    private void  initView(){
        textTitleCenter.setText("选择时间");
        timeAreaList=new ArrayList<ChooseData>();
        ChooseData c1=new ChooseData("当日");
        ChooseData c2=new ChooseData("当月");
        ChooseData c3=new ChooseData("近1月");
        ChooseData c4=new ChooseData("近3月");
        timeAreaList.add(c1);
        timeAreaList.add(c2);
        timeAreaList.add(c3);
        timeAreaList.add(c4);
        timeAreaAdapter=new ChooseDataAdapter2(this,timeAreaList);
        gridviewTimeArea.setAdapter(timeAreaAdapter);
        gridviewTimeArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the already marked preset only unmarks it; the dates it wrote stay in
                // both fields.
                if (timeAreaList.get(position).isIsclick()){
                    timeAreaList.get(position).setIsclick(false);
                }else{
                    // Marks the tapped item and unmarks all others, so a new choice replaces any
                    // earlier one.
                    for (int i=0;i<timeAreaList.size();i++){
                        if (i==position){
                            timeAreaList.get(position).setIsclick(true);
                            if (timeAreaList.get(position).isIsclick()){
                                // Each case sets the end to today; for example, position 2 sets
                                // the begin to DateUtils.getMonthOffsetDate(-1), one month back.
                                switch (position){
                                    case 0:
                                        /*当日*/
                                        beginDate=DateUtils.getCurrentDate();
                                        endDate=DateUtils.getCurrentDate();
                                        editEnableDateBegin.setText(beginDate);
                                        editEnableDateEnd.setText(endDate);
                                        break;
                                    case 1:
                                        beginDate=DateUtils.getMonthFirstDay();
                                        endDate=DateUtils.getCurrentDate();
                                        editEnableDateBegin.setText(beginDate);
                                        editEnableDateEnd.setText(endDate);
                                        break;
                                    case 2:
                                        beginDate=DateUtils.getMonthOffsetDate(-1);
                                        endDate=DateUtils.getCurrentDate();
                                        editEnableDateBegin.setText(beginDate);
                                        editEnableDateEnd.setText(endDate);
                                        break;
                                    case 3:
                                        beginDate=DateUtils.getMonthOffsetDate(-3);
                                        endDate=DateUtils.getCurrentDate();
                                        editEnableDateBegin.setText(beginDate);
                                        editEnableDateEnd.setText(endDate);
                                        break;
                                }
                            }
                        }else{
                            timeAreaList.get(i).setIsclick(false);
                        }
                    }
                }
                // Runs on every tap, including an unmark, so the grid redraws the new flags.
                timeAreaAdapter.notifyDataSetChanged();
            }
        });
    }

    /*按钮点击事件*/
    public void onClick(View view){
        switch (view.getId()){
            case R.id.image_title_back:
                finish();
                break;
            case R.id.edit_enableDateBegin:
                /*日期选择框*/
                DatePickerUtils.showDatePicker(this,editEnableDateBegin);
                // A manually picked date no longer matches a preset, so every mark is cleared.
                for (int i=0;i<timeAreaList.size();i++){
                    timeAreaList.get(i).setIsclick(false);
                }
                timeAreaAdapter.notifyDataSetChanged();
                break;
            case R.id.edit_enableDateEnd:
                /*日期选择框*/
                DatePickerUtils.showDatePicker(this,editEnableDateEnd);
                for (int i=0;i<timeAreaList.size();i++){
                    timeAreaList.get(i).setIsclick(false);
                }
                timeAreaAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_Search:
                // Values come from the fields rather than the saved strings, so both preset and
                // picker dates are returned; empty fields yield empty strings.
                beginDate=editEnableDateBegin.getText().toString().trim();
                endDate=editEnableDateEnd.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("begindate",beginDate);
                intent.putExtra("enddate",endDate);
                // The result is set before finish so that the caller receives it.
                setResult(resultCode,intent);
                finish();
                break;
            default:
                break;
        }
    }

}
