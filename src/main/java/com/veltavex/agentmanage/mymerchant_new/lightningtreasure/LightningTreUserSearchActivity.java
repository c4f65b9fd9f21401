/*
 * Collects user filter criteria and returns them to the caller. Five bound views route taps to
 * onClick. Back closes without a result, the two date fields open a picker, and cancel empties
 * every input. Confirm trims all six inputs, puts them in an Intent under fixed keys and finishes
 * with resultCode.
 */
package com.veltavex.agentmanage.mymerchant_new.lightningtreasure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.DatePickerUtils;

/**
 * 汇付闪电宝-我的用户-用户筛选
 */
public class LightningTreUserSearchActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;

    EditText editMerchantName;
    EditText editMachineNum;
    EditText editAgentName;
    EditText editEnableDateBegin;
    EditText editEnableDateEnd;
    TextView textCancel;
    TextView textConfirm;
    EditText editMemberNo;

    /**
     * The caller passes this as its request code, and here it is also the result code: 1, the same
     * value as Activity.RESULT_FIRST_USER.
     */
    public static int resultCode = 1; //返回码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lightningtreusersearch);
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        textTitleCenter.setText("用户筛选");
    }

    /**
     * This class registers no listener itself; the view binder attaches debounced listeners that
     * call this method for the five clickable ids.
     */
    public void onClick(View v) {

        Intent intent;
        String merchantName, machineNum, agentName, enableDateBegin, enableDateEnd, memberNo;

        switch (v.getId()) {
            case R.id.image_title_back:
                // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller
                // gets no filter data.
                this.finish();
                break;
            case R.id.edit_enableDateBegin:
                DatePickerUtils.showDatePicker(this, editEnableDateBegin);
                break;
            case R.id.edit_enableDateEnd:
                DatePickerUtils.showDatePicker(this, editEnableDateEnd);
                break;
            case R.id.text_cancel:
                // Clears the inputs but keeps the screen open, so the caller sees nothing until
                // confirm.
                editMerchantName.setText("");
                editMemberNo.setText("");
                editMachineNum.setText("");
                editAgentName.setText("");
                editEnableDateBegin.setText("");
                editEnableDateEnd.setText("");
                break;
            case R.id.text_confirm:
                merchantName = editMerchantName.getText().toString().trim();
                machineNum = editMachineNum.getText().toString().trim();
                agentName = editAgentName.getText().toString().trim();
                memberNo = editMemberNo.getText().toString().trim();
                enableDateBegin = editEnableDateBegin.getText().toString().trim();
                enableDateEnd = editEnableDateEnd.getText().toString().trim();
                intent = new Intent();
                // Every key is sent even when its field is empty, so the receiver gets an empty
                // string rather than a missing extra.
                intent.putExtra("merchantName", merchantName);
                intent.putExtra("machineNum", machineNum);
                intent.putExtra("agentName", agentName);
                intent.putExtra("enableDateBegin", enableDateBegin);
                intent.putExtra("enableDateEnd", enableDateEnd);
                intent.putExtra("memberNo", memberNo);
                setResult(resultCode, intent);
                this.finish();
                break;
        }
    }
}
