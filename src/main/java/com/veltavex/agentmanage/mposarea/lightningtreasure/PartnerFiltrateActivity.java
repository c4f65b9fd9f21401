/*
 * Lets the user enter a name, a mobile number and an agent id, and returns them to the caller as
 * the extras agentname, mobile and agentid under result code 1. Cancel clears the three fields but
 * keeps the screen open. Back finishes without setting a result.
 */
package com.veltavex.agentmanage.mposarea.lightningtreasure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

/**
 * 合伙人筛选界面
 */
public class PartnerFiltrateActivity extends BaseActivity {
    TextView textTitleCenter;
    EditText editMerchantName;
    EditText editMobile;
    EditText editAgentid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partnerfiltrate);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("筛选");

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_confirm:
                // The text of editMerchantName is returned under the key agentname. All values are
                // trimmed and may be empty strings.
                String agentname = editMerchantName.getText().toString().trim();
                String mobile = editMobile.getText().toString().trim();
                String agentid = editAgentid.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("agentname",agentname);
                intent.putExtra("mobile",mobile);
                intent.putExtra("agentid",agentid);
                setResult(1,intent);
                finish();
                break;
            case R.id.text_cancel:
                editMerchantName.setText("");
                editMobile.setText("");
                editAgentid.setText("");
                break;
        }
    }
}
