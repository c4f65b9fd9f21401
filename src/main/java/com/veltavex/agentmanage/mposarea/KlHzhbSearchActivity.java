/*
 * Collects an agent name and the two values from editActbegin and editActend as free text. Confirm
 * returns them trimmed and unvalidated under "agentname", "actbegin" and "actend" with result code
 * 1. Cancel empties the fields without leaving, and back finishes with no result set.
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

public class KlHzhbSearchActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editAgentname;
    EditText editActbegin;
    EditText editActend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_klhzhbsearch);
        // Must follow setContentView so the views exist, and precede initView, which writes to
        // textTitleCenter.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        textTitleCenter.setText("筛选");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_cancel:
                editActbegin.setText("");
                editActend.setText("");
                editAgentname.setText("");
                break;
            case R.id.text_confirm:
                String agentname = editAgentname.getText().toString().trim();
                String actbegin = editActbegin.getText().toString().trim();
                String actend = editActend.getText().toString().trim();
                // Empty fields travel as empty strings, never null, because each value passes
                // through getText().toString().
                Intent intent = new Intent();
                intent.putExtra("agentname", agentname);
                intent.putExtra("actbegin", actbegin);
                intent.putExtra("actend", actend);
                setResult(1,intent);
                finish();
                break;
        }
    }
}
