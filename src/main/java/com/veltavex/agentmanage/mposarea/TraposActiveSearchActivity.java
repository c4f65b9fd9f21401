/*
 * A filter form that returns its entries to the screen that opened it. The type extra decides
 * whether the store-name row, the merchant-number label and the agent-name field are shown. Cancel
 * empties the inputs, and confirm sends the trimmed text back under result code 1 and closes.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class TraposActiveSearchActivity extends BaseActivity {

    @BindView(R.id.text_title_center)
    TextView textTitleCenter;
    @BindView(R.id.edit_merchantNum)
    EditText editMerchantNum;
    @BindView(R.id.edit_agentname)
    EditText editAgentname;
    @BindView(R.id.tv_dianpu)
    TextView tvDianpu;
    @BindView(R.id.edit_dianpu)
    EditText editDianpu;
    @BindView(R.id.ll_dianpu)
    LinearLayout llDianpu;
    @BindView(R.id.tv_merchantno)
    TextView tvMerchantno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tra_activateklsearch);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        textTitleCenter.setText("筛选");
        Intent data = getIntent();
        String type = data.getStringExtra("type");
        // Only MY shows the extra fields. Any other or absent type hides them, but confirm still
        // reads their text.
        if("MY".equals(type)) {
            tvDianpu.setVisibility(View.VISIBLE);
            llDianpu.setVisibility(View.VISIBLE);
            tvMerchantno.setVisibility(View.VISIBLE);
            editAgentname.setVisibility(View.VISIBLE);
        }else{
            tvDianpu.setVisibility(View.GONE);
            llDianpu.setVisibility(View.GONE);
            tvMerchantno.setVisibility(View.GONE);
            editAgentname.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.image_title_back, R.id.text_cancel, R.id.text_confirm})
    public void onViewClicked(View view) {
        String sn;
        String merchantNo;
        String merchantname;
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            // Cancel clears the three inputs but keeps the screen open.
            case R.id.text_cancel:
                editMerchantNum.setText("");
                editAgentname.setText("");
                editDianpu.setText("");
                break;
            // The text from editAgentname is returned under the key merchantNo. Each value is
            // trimmed, so input of only spaces comes back as an empty string. The caller must
            // check for result code 1.
            case R.id.text_confirm:
                sn = editMerchantNum.getText().toString().trim();
                merchantNo = editAgentname.getText().toString().trim();
                merchantname = editDianpu.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("sn", sn);
                intent.putExtra("merchantNo", merchantNo);
                intent.putExtra("merchantname", merchantname);
                setResult(1, intent);
                finish();
                break;
        }
    }
}
