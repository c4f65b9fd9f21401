/*
 * Search form that collects merchant name, merchant number, settlement card and phone, and returns
 * them to the activity that started it. onCreate binds the views with ButterKnife, then sets the
 * title. onClick either closes the screen, clears the four inputs, or puts the trimmed inputs into
 * a result intent and finishes.
 */
package com.veltavex.agentmanage.change;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class ChooseChangeMerSearchActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    //商户名称
    EditText editMerchantName;
    //商户编号
    EditText editMerchantNo;
    //结算卡号
    EditText editSettlement;
    //手机号码
    EditText editPhone;
    TextView textCancel;
    TextView textConfirm;
    /**
     * Result code passed to setResult when confirm is tapped.
     */
    public static int resultCode = 0x1;
    //存储本地数据
    private String merchantName = "", merchantNo = "", phone = "", settlement = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosechangemersearch);
        // Binding fills textTitleCenter, so it must come before initTitle.
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        textTitleCenter.setText("搜索商户");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_cancel:
                //清空输入框数据
                editMerchantName.setText("");
                editMerchantNo.setText("");
                editPhone.setText("");
                editSettlement.setText("");
                break;
            // Each value is trimmed, so an input of only spaces comes back as an empty string; all
            // four extras are always set, even when empty, and the phone goes under the key
            // "phonrNum".
            case R.id.text_confirm:
                merchantName = editMerchantName.getText().toString().trim();
                phone = editPhone.getText().toString().trim();
                settlement = editSettlement.getText().toString().trim();
                merchantNo = editMerchantNo.getText().toString().trim();
                Intent intent = new Intent();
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
