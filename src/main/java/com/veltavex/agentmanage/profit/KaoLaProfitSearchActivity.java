/*
 * Filter screen for the trade list. The start and end date fields open a date picker, and partner
 * and serial are typed. Confirm sends all four values back as result extras under searchResultCode
 * and closes. Back and cancel just close.
 */
package com.veltavex.agentmanage.profit;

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
import com.veltavex.tools.utils.DatePickerUtils;

//搜索页面
public class KaoLaProfitSearchActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editStartTime;
    EditText editEndTime;
    EditText editPartner;
    EditText editSn;

    /**
     * The list screen uses this value both as its request code and as the result code it accepts,
     * so both screens must keep reading the same field.
     */
    public static int searchResultCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaolachoiceprofit);
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        textTitleCenter.setText("筛选");
    }

    /**
     * Every clickable view on this screen is routed here by the binder, and the method dispatches
     * on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_startTime:
                DatePickerUtils.showDatePicker(this, editStartTime);
                break;
            case R.id.edit_endTime:
                DatePickerUtils.showDatePicker(this, editEndTime);
                break;
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_cancel:
                finish();
                break;
            case R.id.text_confirm:
                String transbegin = editStartTime.getText().toString().trim();
                String transend = editEndTime.getText().toString().trim();
                String mername = editPartner.getText().toString().trim();
                String deviceno = editSn.getText().toString().trim();
                // A non-empty serial gets a fixed prefix in front, so typing 123 sends the prefix
                // followed by 123. An empty serial stays empty, which leaves that filter blank.
                if (!TextUtils.isEmpty(deviceno)) {
                    deviceno = "CBC3A3B" + deviceno;
                }

                //返回结果跳到列表页
                Intent intent = new Intent();
                intent.putExtra("mername", mername);
                intent.putExtra("transbegin", transbegin);
                intent.putExtra("transend", transend);
                intent.putExtra("deviceno", deviceno);
                // Back and cancel close without setResult, which leaves the default canceled
                // result of 0. The caller only accepts 1, so those exits keep its current filters.
                setResult(searchResultCode, intent);
                finish();
                break;
        }
    }
}
