/*
 * A small filter screen where the user types a merchant or device number. Confirm sends the
 * trimmed text back to the caller under "deviceno" with result code 1, cancel clears the input,
 * and back closes the screen without setting a result.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class DqBzjSearchActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editMerchantNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dq_bzjsearch);
        // Binding must follow setContentView because the binder looks views up in the inflated
        // layout, and initTitle needs textTitleCenter to be set.
        ButterKnife.bind(this);

        initTitle();
    }

    private void initTitle() {
        textTitleCenter.setText("筛选");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_cancel:
                editMerchantNum.setText("");
                break;
            case R.id.text_confirm:
                // Input is trimmed, so "  A1 " is returned as "A1", and blank input comes back as
                // an empty string.
                String deviceNo = editMerchantNum.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("deviceno", deviceNo);
                // The result code is 1, not RESULT_OK, so the caller has to test for 1.
                setResult(1, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
