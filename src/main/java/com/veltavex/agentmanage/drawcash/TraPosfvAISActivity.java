/*
 * Shows an activation-income explanation screen that fills two per-unit amount texts from intent
 * extras and closes when the back button is pressed.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class TraPosfvAISActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView tv_yajin;
    TextView tv_noyajin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traposfv_ais);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        textTitleCenter.setText("电签扫码POS激活收入说明");
        Bundle bundle = this.getIntent().getExtras();
        // A missing key makes getString return null, which concatenation turns into the text null
        // before the per-unit suffix; with no extras at all, both views keep their layout text.
        if (bundle != null) {
            String activeRewardsAmtTwo = bundle.getString("activeRewardsAmtTwo");
            String activeRewardsAmtOne = bundle.getString("activeRewardsAmtOne");
            tv_yajin.setText(activeRewardsAmtTwo+"/台");
            tv_noyajin.setText(activeRewardsAmtOne+"/台");
        }
    }

    /**
     * Only the back button id is handled; any other view falls through every case and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
        }
    }
}
