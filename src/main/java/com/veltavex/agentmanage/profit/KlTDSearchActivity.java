/*
 * Provides a filter form that hands its entries back to the screen that opened it. The "type"
 * extra decides whether the shop row is shown. Cancel empties the three text inputs and keeps the
 * screen open. Confirm returns the trimmed inputs as result extras with result code 1 and then
 * closes the screen.
 */
package com.veltavex.agentmanage.profit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class KlTDSearchActivity extends BaseActivity {

    TextView textTitleCenter;
    EditText editMerchantNum;
    EditText editAgentname;
    EditText editMerchantname;
    TextView tvDianpu;
    LinearLayout llDianpu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activatekltdsearch);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        textTitleCenter.setText("筛选");

        // Only the exact value MY shows the shop row; a missing extra or any other value hides it.
        String pageType = getIntent().getStringExtra("type");//页面类型
        if ("MY".equals(pageType)) {//仅“我的”页面显示店铺


            tvDianpu.setVisibility(View.VISIBLE);
            llDianpu.setVisibility(View.VISIBLE);
        } else {
            tvDianpu.setVisibility(View.GONE);
            llDianpu.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back://返回键
                this.finish();
                break;
            case R.id.text_cancel://取消
                // Cancel clears the inputs but sets no result, and the screen stays open.
                editMerchantNum.setText("");
                editAgentname.setText("");
                editMerchantname.setText("");
                break;
            case R.id.text_confirm://确定
                String deviceno = editMerchantNum.getText().toString().trim();
                // The merchantno extra takes its text from editAgentname.
                String merchantno = editAgentname.getText().toString().trim();
                String merchantname = editMerchantname.getText().toString().trim();

                //补全设备号前缀
                if (!TextUtils.isEmpty(deviceno)) {
                    // The prefix is added only to non-empty input, so an empty device field
                    // reaches the caller as an empty string.
                    deviceno = "CBC3A3B" + deviceno;
                }

                //返回上一级界面
                Intent intent = new Intent();
                intent.putExtra("deviceno", deviceno);
                intent.putExtra("merchantno", merchantno);
                intent.putExtra("merchantname", merchantname);
                // The result code is 1, not RESULT_OK, so the caller has to check for 1 to read
                // these extras.
                setResult(1, intent);
                this.finish();
                break;
        }
    }
}
