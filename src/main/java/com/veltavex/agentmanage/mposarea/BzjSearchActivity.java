/*
 * Filter screen that takes a merchant number and hands it back to the caller. Confirm returns it
 * under the extra "deviceno" with result code 1 and closes the screen, cancel only clears the
 * input, and back closes the screen without setting a result.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class BzjSearchActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editMerchantNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bzjsearch);
        ButterKnife.bind(this);
        initTitle();
    }
    /**
     * 初始化Title
     */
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
                String deviceno = editMerchantNum.getText().toString().trim();
                // A non-empty entry gets the fixed prefix added in front, while an empty entry is
                // returned empty and without the prefix.
                if(!TextUtils.isEmpty(deviceno)){
                    deviceno = "CBC3A3B"+deviceno;
                }
                Intent intent = new Intent();
                intent.putExtra("deviceno", deviceno);
                // A result code of 1, rather than RESULT_OK, marks a confirmed search.
                setResult(1, intent);
                finish();
                break;
        }
    }
}
