/*
 * Shows the allocation-success screen. The back button, the "完成" button and the system back key
 * all run closeActivities, which hands the names of the earlier flow screens to the application
 * and then finishes this screen.
 */
package com.veltavex.agentmanage.merchantallot;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;

public class MerAllotSuccessActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_macallotsuccess);
        ButterKnife.bind(this);
        textTitleCenter.setText("分配成功");
        textTitleRight.setText("完成");
    }

    /**
     * Both buttons share one path, so either one leaves the whole flow.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
            case R.id.text_title_right:
                closeActivities();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeActivities();
    }

    // Closes the allocation flow screens along with this one
    private void closeActivities() {
        // If the application instance is null, the earlier screens are left open and only this one
        // finishes.
        BaseApplication application = BaseApplication.getInstance();
        if (application != null) {
            application.finishActivity("ChooseAgentActivity");
            application.finishActivity("MerchantListActivity");
        }
        finish();
    }
}
