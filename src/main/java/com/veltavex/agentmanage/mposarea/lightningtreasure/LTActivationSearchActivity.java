/*
 * Collects a merchant name and a begin and end date and returns them to the caller as result
 * extras. Tapping a date field fills it through a date picker. Cancel clears all three fields
 * without leaving the screen. Confirm trims the texts, returns them with result code 1 and
 * finishes.
 */
package com.veltavex.agentmanage.mposarea.lightningtreasure;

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
 * 激活条件查询界面
 */
public class LTActivationSearchActivity extends BaseActivity {


    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editMerchantName;
    EditText editBeginDate;
    EditText editEndDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ltactivationsearch);
        // Binding must come before initViews, which uses textTitleCenter.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {

        textTitleCenter.setText("激活筛选");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.edit_BeginDate:
                DatePickerUtils.showDatePicker(this, editBeginDate);
                break;
            case R.id.edit_EndDate:
                DatePickerUtils.showDatePicker(this, editEndDate);
                break;
            case R.id.text_confirm:
                // Empty fields are sent as empty strings rather than being left out of the intent.
                String beginDate = editBeginDate.getText().toString().trim();
                String endDate = editEndDate.getText().toString().trim();
                String merchantName = editMerchantName.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("beginDate",beginDate);
                intent.putExtra("endDate",endDate);
                intent.putExtra("merchantName",merchantName);
                // Result code 1 is the value the list screen checks. Back finishes without setting
                // any result.
                setResult(1,intent);
                finish();
                break;
            case R.id.text_cancel:
                editBeginDate.setText("");
                editEndDate.setText("");
                editMerchantName.setText("");
                break;
        }
    }
}
