/*
 * A filter screen where the user types an agent name: back just closes it, cancel empties the text
 * box, and confirm returns the trimmed text to the caller as the extra "agentname" under result
 * code 1.
 */
package com.veltavex.agentmanage.mymachine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class TraPosFVMoreSearchActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editAgentname;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traposfvmoresearch);


        // Must follow setContentView, because binding looks the views up in the layout just set,
        // and initViews needs textTitleCenter already filled.
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews() {
        textTitleCenter.setText("筛选");

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_cancel:
                editAgentname.setText("");
                break;
            case R.id.text_confirm:
                String agentname=editAgentname.getText().toString().trim();

                Intent intent=new Intent();
                intent.putExtra("agentname",agentname);

                // Result code 1 is not RESULT_OK (-1), so the caller has to compare against 1; an
                // empty field sends back an empty string, not null.
                setResult(1,intent);
                finish();

                break;



        }
    }


}
