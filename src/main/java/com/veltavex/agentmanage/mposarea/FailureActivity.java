/*
 * Shows the failure result screen for the activation-return setting, with a back arrow and two
 * buttons. The back arrow only closes this screen. Both buttons also ask the application object to
 * finish other activities by class name before closing this one, and they differ in how many
 * earlier screens they close.
 */
package com.veltavex.agentmanage.mposarea;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;

/**
 * 类名：FailureActivity
 * 包名：com.veltavex.agentmanage.mposarea.FailureActivity
 * 激活返设置失败
 */
public class FailureActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portionsetfailure);
        ButterKnife.bind(this);

        initTitle();
    }

    private void initTitle() {
        textTitleCenter.setText("激活返设置");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_back:
                // The back button finishes six named activities, covering the setting screens and
                // the object-choosing and amount screens, and then closes this screen.
                BaseApplication.getInstance().finishActivity("ActivateTheReturnSetActivity");
                BaseApplication.getInstance().finishActivity("DqActivateTheReturnSetActivity");
                BaseApplication.getInstance().finishActivity("ChooseAllocateObjectsActivity");
                BaseApplication.getInstance().finishActivity("LKLChooseSessionActivity");
                BaseApplication.getInstance().finishActivity("VolumeSetMoneyActivity");
                BaseApplication.getInstance().finishActivity("LKLVolumeSetMoneyActivity");
                finish();
                break;
            case R.id.btn_continue:
                // Continue finishes only the two object-choosing screens, so the setting and
                // amount screens named above are not closed here.
                BaseApplication.getInstance().finishActivity("ChooseAllocateObjectsActivity");
                BaseApplication.getInstance().finishActivity("LKLChooseSessionActivity");
                finish();
                break;
            default:
                break;
        }
    }
}
