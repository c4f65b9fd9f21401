/*
 * Filter form for the user list: three text inputs plus a begin date and an end date picked
 * through a date dialog. Confirm sends all five trimmed values back in an Intent with
 * SEARCH_RESULT_CODE and closes the form. Cancel only blanks the inputs and keeps the form open.
 */
package com.veltavex.agentmanage.change.speedpostratechange;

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

public class SearchSpRateUserActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editMerchantName;
    EditText editMachineNum;
    EditText editAgentName;
    EditText editEnableDateBegin;
    EditText editEnableDateEnd;
    TextView textCancel;
    TextView textConfirm;

    /**
     * Its value, 2, serves both as the list screen's request code and as this form's result code,
     * and the list screen reloads only when it sees this value.
     */
    public static int SEARCH_RESULT_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sprateuser);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("用户筛选");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:             //返回
                finish();
                break;
            case R.id.edit_enableDateBegin:         //选择日期
                // The picker writes the chosen date into the tapped field, and confirm later reads
                // that text back.
                DatePickerUtils.showDatePicker(this, editEnableDateBegin);
                break;
            case R.id.edit_enableDateEnd:           //选择日期
                DatePickerUtils.showDatePicker(this, editEnableDateEnd);
                break;
            // Clears the inputs without closing the form, so a confirm after this sends five empty
            // strings.
            case R.id.text_cancel:                  //取消
                editMerchantName.setText("");
                editMachineNum.setText("");
                editAgentName.setText("");
                editEnableDateBegin.setText("");
                editEnableDateEnd.setText("");
                break;
            case R.id.text_confirm: {               //确定
                // Blank inputs become empty strings, which the list screen sends as-is in its
                // request.
                String name = editMerchantName.getText().toString().trim();
                String num = editMachineNum.getText().toString().trim();
                String agent = editAgentName.getText().toString().trim();
                String beginDate = editEnableDateBegin.getText().toString().trim();
                String endDate = editEnableDateEnd.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("merchantName", name);
                intent.putExtra("machineNum", num);
                intent.putExtra("agentName", agent);
                intent.putExtra("enableDateBegin", beginDate);
                intent.putExtra("enableDateEnd", endDate);
                // A custom result code is used rather than RESULT_OK, because the caller tests for
                // this exact value.
                setResult(SEARCH_RESULT_CODE, intent);
                finish();
                break;
            }
        }
    }
}
