/*
 * Shows a merchant search form with six text fields and the title "搜索商户". The two date fields open
 * a date picker when tapped, and cancel clears every field but keeps the screen open. Confirm puts
 * the trimmed values into a result Intent under fixed keys and finishes, which hands the search
 * terms back to the activity that started this one.
 */
package com.veltavex.agentmanage.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.DatePickerUtils;

/**
 * 搜索
 */
public class MerchantManageSearchActivity extends BaseActivity {
    /**
     * Public, static and mutable, and sent as the result code on confirm. A value of 1 differs
     * from RESULT_OK (-1), so the caller has to check for this value.
     */
    public static int resultCode = 1;

    /**
     * These fields are filled by the view binder and are non-null only between bind and unbind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editMerchantNum;
    EditText editMachineNum;
    EditText editPhone;
    EditText editSettlementPerson;
    EditText editEnableDateBegin;
    EditText editEnableDateEnd;
    LinearLayout linear1;
    ScrollView scroll1;
    TextView textCancel;
    TextView textConfirm;
    LinearLayout linear2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchantmanagesearch);
        // Has to follow setContentView, because the binder looks up views in the inflated layout,
        // and initTitle then uses textTitleCenter.
        ButterKnife.bind(this);

        initTitle();
    }

    private void initTitle() {
        textTitleCenter.setText("搜索商户");
    }

    /**
     * This single handler serves the five views that the binder gave listeners, and it tells them
     * apart by view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.edit_enableDateBegin:
                DatePickerUtils.showDatePicker(this, editEnableDateBegin);
                break;
            case R.id.edit_enableDateEnd:
                DatePickerUtils.showDatePicker(this, editEnableDateEnd);
                break;
            case R.id.text_cancel:
                // Cancel only clears the fields and does not finish, so the user can enter new
                // criteria.
                editEnableDateEnd.setText("");
                editSettlementPerson.setText("");
                editEnableDateBegin.setText("");
                editMerchantNum.setText("");
                editMachineNum.setText("");
                editPhone.setText("");
                editSettlementPerson.setText("");
                break;
            case R.id.text_confirm:
                // Empty fields produce "" rather than null, so all six extras are always present
                // in the result.
                String machineNum = editMachineNum.getText().toString().trim();
                String firstDate = editEnableDateBegin.getText().toString().trim();
                String secondDate = editEnableDateEnd.getText().toString().trim();
                String merchantNum = editMerchantNum.getText().toString().trim();
                String phone = editPhone.getText().toString().trim();
                String settlementPerson = editSettlementPerson.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("macserial",machineNum);
                intent.putExtra("begindate",firstDate);
                intent.putExtra("enddate",secondDate);
                intent.putExtra("merchantno",merchantNum);
                intent.putExtra("mobile",phone);
                intent.putExtra("accountname",settlementPerson);
                // setResult comes before finish so that the Intent is delivered to the caller when
                // this activity closes.
                setResult(resultCode,intent);
                finish();
                break;
        }
    }
}
