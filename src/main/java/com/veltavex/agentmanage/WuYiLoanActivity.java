/*
 * A screen with a title bar and an apply button whose views are injected by its generated view
 * binder; only the back arrow has an action.
 */
package com.veltavex.agentmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.base.BaseActivity;

public class WuYiLoanActivity extends BaseActivity {


    Button buttonApply;
    ImageButton imageTitleBack;
    TextView textTitleCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wuyiloan);
        // Binding must follow setContentView because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        initContent();
    }

    private void initContent() {
    }

    /**
     * Called by the binder for both buttons; the back arrow closes the screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_apply:
                break;
            case R.id.image_title_back:
                finish();
                break;
        }
    }
}
