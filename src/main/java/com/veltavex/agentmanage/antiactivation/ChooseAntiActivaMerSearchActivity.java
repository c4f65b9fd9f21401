/*
 * Search form for merchants. The user enters a name, number, settlement value and phone, and
 * confirming returns them to the caller as result extras. onCreate sets the layout, binds the
 * views, and then initView sets the title. onClick handles back (finish without a result), cancel
 * (clear the fields and stay on the screen) and confirm (read, trim, return and finish).
 */
package com.veltavex.agentmanage.antiactivation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

/**
 * Description：搜索商户查询条件
 */
public class ChooseAntiActivaMerSearchActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    GridView gridviewMactype;
    EditText editMerchantName;
    EditText editMerchantNo;
    EditText editSettlement;
    EditText editPhone;
    TextView textCancel;
    TextView textConfirm;

    private String merchantName = "";
    private String merchantNo = "";
    private String phone = "";
    private String settlement = "";

    /**
     * Sent with setResult on confirm; ChooseAntiActivaMerActivity also uses this value as the
     * request code when it starts this screen.
     */
    public static int resultCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosechangemersearch);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        textTitleCenter.setText("搜索商户");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            // Only clears the fields; no result is set and the screen stays open.
            case R.id.text_cancel:
                editMerchantName.setText("");
                editMerchantNo.setText("");
                editPhone.setText("");
                editSettlement.setText("");
                break;
            // Trimmed values are sent even when empty, so the receiver always gets all four
            // extras.
            case R.id.text_confirm:
                merchantName = editMerchantName.getText().toString().trim();
                phone = editPhone.getText().toString().trim();
                settlement = editSettlement.getText().toString().trim();
                merchantNo = editMerchantNo.getText().toString().trim();
                Intent intent = new Intent();
                // The receiver must read these exact key strings, including the one used for the
                // phone value.
                intent.putExtra("merchantName", merchantName);
                intent.putExtra("merchantNo", merchantNo);
                intent.putExtra("phonrNum", phone);
                intent.putExtra("settlement", settlement);
                setResult(resultCode, intent);
                finish();
                break;
        }
    }
}
