/*
 * Lets the user edit a search keyword, prefilled from the "keyword" extra, and hands it back to
 * AgentListActivity. Confirm returns the trimmed text with SEARCH_RESULT_CODE, which the list page
 * checks before reloading; back finishes without setting a result.
 */
package com.veltavex.agentmanage.machineallot;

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

/**
 * 选择合作伙伴搜索页
 */
public class AgentListSearchActivity extends BaseActivity {

    ImageButton imageTitleBack;
    EditText editSearch;
    LinearLayout linearSearch;
    TextView textTitleRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agentlistsearch);
        ButterKnife.bind(this);
        // 显示传过来的keyword
        editSearch.setText(getIntent().getStringExtra("keyword"));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // Trimming drops surrounding spaces, so "  abc " comes back as "abc"; an all-space
                // entry returns an empty keyword, the same value pull-to-refresh uses.
                String keyWord = editSearch.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("keyword", keyWord);
                setResult(AgentListActivity.SEARCH_RESULT_CODE, intent);
                finish();
                break;
        }
    }
}
