/*
 * Collects an agent name plus a begin and an end value as a filter and returns them, trimmed, in
 * the activity result under agentname, actbegin and actend. Binding follows setContentView so the
 * views exist, and initTitle depends on the bound title view.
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
 * 无效mpos筛选
 */

public class InvalidSearchActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editAgentname;
    EditText editBegin;
    EditText editEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invalidsearch);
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
                // Cancel clears all three inputs but leaves the screen open, so the user can type
                // new values.
                editEnd.setText("");
                editBegin.setText("");
                editAgentname.setText("");
                break;
            case R.id.text_confirm:
                String agentname = editAgentname.getText().toString().trim();
                String actbegin = editBegin.getText().toString().trim();
                String actend = editEnd.getText().toString().trim();
                // Blank inputs are sent as empty strings, so all three keys are present on
                // confirm. Back sets no result, so in that case the caller gets the default
                // cancelled code.
                Intent intent = new Intent();
                intent.putExtra("actbegin", actbegin);
                intent.putExtra("actend", actend);
                intent.putExtra("agentname", agentname);
                setResult(1, intent);
                finish();
                break;
        }
    }
}
