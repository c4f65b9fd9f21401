/*
 * Shows a filter form with a serial number field and a second text field, and hands their trimmed
 * values back to the caller through the activity result. onCreate sets the layout before
 * ButterKnife.bind, because binding looks the views up in that layout, and initTitle then needs
 * textTitleCenter bound.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

/**
 * 无效mpos筛选
 */

public class InvalidDetilSearchActivity extends BaseActivity {

    TextView textTitleCenter;
    EditText editMerchantNum;
    EditText editAgentname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invaliddetilsearch);
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        textTitleCenter.setText("筛选");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                // Leaving by back sets no result, so the caller receives the default cancelled
                // result and no extras.
                finish();
                break;
            case R.id.text_cancel:
                // Cancel only empties both fields and keeps the screen open.
                editMerchantNum.setText("");
                editAgentname.setText("");
                break;
            case R.id.text_confirm:
                String sn = editMerchantNum.getText().toString().trim();
                // The merchantNo extra is read from editAgentname. Empty fields yield empty
                // strings, not null, and for example an input of " 42 " trims to "42", then
                // becomes the fixed prefix followed by 42.
                String merchantNo = editAgentname.getText().toString().trim();
                // a non-empty serial number gets the fixed prefix
                if (!TextUtils.isEmpty(sn)) {
                    sn = "CBC3A3B" + sn;
                }
                Intent intent = new Intent();
                intent.putExtra("sn", sn);
                intent.putExtra("merchantNo", merchantNo);
                setResult(1, intent);
                finish();
                break;
        }
    }
}
