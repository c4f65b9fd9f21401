/*
 * A search screen that hands a keyword back to whoever launched it for a result. Tapping the right
 * title text returns the trimmed search text under the "keyword" extra with resultCode. The back
 * button closes the screen without setting a result.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class PolicyAllocationSearchActivity extends BaseActivity {
    public static int resultCode = 1;
    ImageButton imageTitleBack;
    EditText editSearch;
    TextView textTitleRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policyallocationsearch);
        // This must come after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // The text is trimmed, so "  abc " comes back as "abc". Blank input still returns
                // an extra, holding an empty string.
                String keyword = editSearch.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("keyword", keyword);
                setResult(resultCode, intent);
                finish();
                break;
        }
    }
}
