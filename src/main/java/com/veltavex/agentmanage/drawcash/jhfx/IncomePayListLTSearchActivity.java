/*
 * A filter screen that collects a merchant name plus a begin and end date and returns them to the
 * activity that started it. All clicks arrive through onClick, which the view binder attaches to
 * the back button, both date fields, cancel and confirm; onClick branches on the view id.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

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

public class IncomePayListLTSearchActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editMerchantName;
    EditText editBeginDate;
    EditText editEndDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incomepaylistltsearch);
        ButterKnife.bind(this);

        initTitle();
    }

    private void initTitle() {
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
                DatePickerUtils.showDatePicker(this,editEndDate);
                break;
            case R.id.text_confirm:
                // Confirm returns the three trimmed texts with result code 1, which equals
                // Activity.RESULT_FIRST_USER. Empty fields are sent as empty strings.
                String beginDate = editBeginDate.getText().toString().trim();
                String endDate = editEndDate.getText().toString().trim();
                String merchantName = editMerchantName.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("beginDate",beginDate);
                intent.putExtra("endDate",endDate);
                intent.putExtra("merchantName",merchantName);
                setResult(1,intent);
                finish();
                break;
            case R.id.text_cancel:
                // Cancel only clears the three fields and keeps the screen open. Leaving through
                // back never calls setResult, so the caller gets RESULT_CANCELED.
                editBeginDate.setText("");
                editEndDate.setText("");
                editMerchantName.setText("");
                break;
        }
    }
}
