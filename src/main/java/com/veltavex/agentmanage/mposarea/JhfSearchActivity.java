/*
 * Filter form for activation fees: it reads an agent name and a legal person name and returns
 * them, trimmed, in the activity result. onCreate binds after setContentView so the fields point
 * at the layout's views before initTitle uses textTitleCenter.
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
 * 激活费查询筛选
 */

public class JhfSearchActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editAgentname;
    EditText editLegalPersonName;
    TextView textCancel;
    TextView textConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jhfsearch);
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        textTitleCenter.setText("筛选");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                // Back finishes with no result, so the caller gets the default cancelled code and
                // no extras.
                finish();
                break;
            case R.id.text_cancel:
                editLegalPersonName.setText("");
                editAgentname.setText("");
                break;
            case R.id.text_confirm:
                String agentName = editAgentname.getText().toString().trim();
                String legalPersonName = editLegalPersonName.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("agentname", agentName);
                // The legal person name is sent under the key corporation, and blank fields go out
                // as empty strings.
                intent.putExtra("corporation", legalPersonName);
                setResult(1, intent);
                finish();
                break;
        }
    }
}
