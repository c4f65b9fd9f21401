/*
 * Filter screen that collects a device number. Confirm sends the trimmed text of editMerchantNum
 * back to the caller under the extra "deviceno" with result code RESULT_CODE, and then closes the
 * screen. Cancel only clears the input, and back closes without setting a result. ButterKnife.bind
 * in onCreate fills the view fields, so nothing may touch them before that call.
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

/**
 * 筛选页面，返回输入的设备号
 */
public class LKLBzjSearchActivity extends BaseActivity {
    public static int RESULT_CODE = 1;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editMerchantNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lkl_bzjsearch);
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
                //点击确认返回数据给前一页面
                String deviceno = editMerchantNum.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("deviceno", deviceno);
                // The result code here is 1, not Activity.RESULT_OK (-1), so a caller must compare
                // the returned code with RESULT_CODE to read "deviceno".
                setResult(RESULT_CODE, intent);
                finish();
                break;
        }
    }
}
