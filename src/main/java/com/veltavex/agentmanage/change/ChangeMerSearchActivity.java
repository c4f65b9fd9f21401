/*
 * Builds a search form from five text fields, two date fields and two spinners. The spinners show
 * Chinese labels, but confirm sends the code at the same index of a parallel array, where index 0
 * with code "" means no filter. Cancel resets every field and keeps the screen open. Confirm packs
 * all nine criteria into a result intent, with text values trimmed, and finishes.
 */
package com.veltavex.agentmanage.change;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.DatePickerUtils;

/**
 * Search form of the merchant-change lists. Confirm finishes with resultCode and every criterion
 * as an extra ("" when left empty); each caller reads the ones its list filters by.
 */
public class ChangeMerSearchActivity extends BaseActivity implements View.OnClickListener {

    /** Used both as the request code and as the result code the callers compare. */
    public static int resultCode = 0x1;

    /** Audit states of a change application: all, under review, changed, failed. */
    private static final String[] STATUS_NAMES = {"全部", "审核中", "变更成功", "变更失败"};
    /**
     * Parallel to STATUS_NAMES: entry i of one matches entry i of the other. For example, choosing
     * "变更成功" at position 2 sends "4".
     */
    private static final String[] STATUS_CODES = {"", "2", "4", "5"};
    private static final String[] MACHINE_NAMES = {"全部", "收款宝", "传统POS", "智能POS", "收款宝盒",
            "超级收款宝", "超级收款宝QM90", "传统POS活动版", "电签扫码POS"};
    /**
     * Parallel to MACHINE_NAMES, with nine entries each; a new type needs an entry in both arrays
     * at the same position. For example, "传统POS" at position 2 sends "2", and "收款宝" at position 1
     * sends "8".
     */
    private static final String[] MACHINE_CODES = {"", "8", "2", "9", "10", "11", "14", "15", "16"};

    private EditText editMerchantName;
    private EditText editMerchantNo;
    private EditText editPhone;
    private EditText editSettlement;
    private EditText editMachineNum;
    private EditText editApplyDateBegin;
    private EditText editApplyDateEnd;
    private Spinner spinnerCustStatus;
    private Spinner spinnerMachinesType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changemersearch);
        ((TextView) findViewById(R.id.text_title_center)).setText("搜索商户");
        editMerchantName = (EditText) findViewById(R.id.edit_MerchantName);
        editMerchantNo = (EditText) findViewById(R.id.edit_MerchantNo);
        editPhone = (EditText) findViewById(R.id.edit_phone);
        editSettlement = (EditText) findViewById(R.id.edit_settlement);
        editMachineNum = (EditText) findViewById(R.id.edit_machineNum);
        editApplyDateBegin = (EditText) findViewById(R.id.edit_applyDateBegin);
        editApplyDateEnd = (EditText) findViewById(R.id.edit_applyDateEnd);
        spinnerCustStatus = (Spinner) findViewById(R.id.spinner_custStatus);
        spinnerMachinesType = (Spinner) findViewById(R.id.spinner_machinesType);
        // The adapters show only the names, and the selected position is what indexes the code
        // arrays on confirm.
        spinnerCustStatus.setAdapter(choices(STATUS_NAMES));
        spinnerMachinesType.setAdapter(choices(MACHINE_NAMES));
        findViewById(R.id.image_title_back).setOnClickListener(this);
        findViewById(R.id.text_cancel).setOnClickListener(this);
        findViewById(R.id.text_confirm).setOnClickListener(this);
        // Tapping a date field passes that field to DatePickerUtils.showDatePicker, so the dates
        // come from the picker rather than from typing.
        editApplyDateBegin.setOnClickListener(this);
        editApplyDateEnd.setOnClickListener(this);
    }

    private ArrayAdapter<String> choices(String[] names) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.edit_applyDateBegin:
                DatePickerUtils.showDatePicker(this, editApplyDateBegin);
                break;
            case R.id.edit_applyDateEnd:
                DatePickerUtils.showDatePicker(this, editApplyDateEnd);
                break;
            case R.id.text_cancel:
                // clears the form and stays
                editMerchantName.setText("");
                editMerchantNo.setText("");
                editPhone.setText("");
                editSettlement.setText("");
                editMachineNum.setText("");
                editApplyDateBegin.setText("");
                editApplyDateEnd.setText("");
                // Position 0 is "全部", whose code is "", so a reset form sends no status or machine
                // filter.
                spinnerCustStatus.setSelection(0);
                spinnerMachinesType.setSelection(0);
                break;
            case R.id.text_confirm:
                Intent intent = new Intent();
                intent.putExtra("merchantName", text(editMerchantName));
                intent.putExtra("merchantNo", text(editMerchantNo));
                // The key is spelled "phonrNum", and callers must read it under exactly that name.
                intent.putExtra("phonrNum", text(editPhone));
                intent.putExtra("settlement", text(editSettlement));
                intent.putExtra("machineNum", text(editMachineNum));
                intent.putExtra("applyDateBegin", text(editApplyDateBegin));
                intent.putExtra("applyDateEnd", text(editApplyDateEnd));
                // With the default selection 0, this sends "" for both spinners.
                intent.putExtra("custstatus", STATUS_CODES[spinnerCustStatus.getSelectedItemPosition()]);
                intent.putExtra("machinesType", MACHINE_CODES[spinnerMachinesType.getSelectedItemPosition()]);
                // The static resultCode (1) is the result code, and callers compare it against the
                // same field.
                setResult(resultCode, intent);
                finish();
                break;
            default:
                break;
        }
    }

    private static String text(EditText edit) {
        // The value is trimmed, so a field holding only spaces is sent as "".
        return edit.getText().toString().trim();
    }
}
