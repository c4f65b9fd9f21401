/*
 * Shows a fixed title on the award-success screen and closes it on either button. The back image
 * finishes only this activity. The complete button also asks the application object to finish
 * three earlier activities, given by their class-name strings, so the flow that led here closes in
 * one step.
 */
package com.veltavex.agentmanage.mypolicy.awardgrant;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;

/**
 * 奖励发放成功的界面
 */
public class AwardGrantSuccessActivity extends BaseActivity {

    Button btnComplete;
    ImageButton imageTitleBack;
    TextView textTitleCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awardgrantsuccess);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // inflated.
        ButterKnife.bind(this);
        initTitle();
    }


    private void initTitle() {
        textTitleCenter.setText("余额结算");
    }

    public void onClick(View view) {
        switch (view.getId()) {
              case R.id.image_title_back:
                 finish();
                 break;
             case R.id.btn_complete:
                 finish();
                 // The activities are named by plain strings, so renaming any of those classes
                 // means updating these strings too.
                 BaseApplication.getInstance().finishActivity("HMSettleActivity");
                 BaseApplication.getInstance().finishActivity("RemainingSumSettleActivity");
                 BaseApplication.getInstance().finishActivity("AwardGrantListActivity");
                 break;
        }
    }
}
