/*
 * A search screen whose right-hand title text sends the trimmed keyword back to the activity that
 * opened it and then closes. The back image closes the screen without setting a result.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class PartnerSearchActivity extends BaseActivity {

    public static int mode = 1;
    ImageButton imageTitleBack;
    EditText editSearch;
    LinearLayout linearSearch;
    TextView textTitleRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partnersearch);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:

                // Trimmed, so input made only of spaces is returned as an empty keyword.
                String keyWord =editSearch.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("keyword",keyWord);
                // The result code passed is ChoosePartnerListActivity.searchRequestCode, and the
                // keyword travels in the "keyword" extra.
                setResult(ChoosePartnerListActivity.searchRequestCode, intent);
                finish();

                break;
        }
    }
}
