/*
 * Filter screen that collects an agent name and a begin and end amount and hands them back to the
 * screen that started it. Clicks reach onViewClicked through the generated binder. Confirm packs
 * the trimmed texts into the result intent and closes, cancel only clears the fields, and back
 * closes without setting a result.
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

public class CropSearchActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editAgentname;
    EditText editBegin;
    EditText editEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropsearch);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initTitle relies on textTitleCenter being set here.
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
                editEnd.setText("");
                editBegin.setText("");
                editAgentname.setText("");
                break;
            case R.id.text_confirm:
                String agentName = editAgentname.getText().toString().trim();
                String moneybegin = editBegin.getText().toString().trim();
                String moneyend = editEnd.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("agentname", agentName);
                intent.putExtra("moneybegin", moneybegin);
                intent.putExtra("moneyend", moneyend);
                // Each extra is always present, as an empty string when its field was left blank,
                // since the texts are trimmed but not checked.
                setResult(1, intent);
                finish();
                break;
        }
    }
}
