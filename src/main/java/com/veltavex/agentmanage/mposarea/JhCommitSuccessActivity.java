/*
 * Shows the screen that follows a submission and offers two exits, continue and back. Each passes
 * a set of activity class names to BaseApplication.finishActivity before closing this screen. The
 * title back image only closes this screen.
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
 * 激活返提交成功
 */

public class JhCommitSuccessActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jhcommitsuccess);
        ButterKnife.bind(this);
        initTitle();
    }


    private void initTitle(){
        textTitleCenter.setText("激活返设置");
    }
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_continue:
                // Continue passes two names, so the screens listed only under btn_back are not
                // named here; finish runs last to close this screen after those calls.
                BaseApplication.getInstance().finishActivity("ChooseAllocateObjectsActivity");
                BaseApplication.getInstance().finishActivity("LKLChooseSessionActivity");
                finish();
                break;
            case R.id.btn_back:
                // Back passes seven names, including the two used by continue, before finishing
                // itself. What happens to a name with no matching open screen is decided inside
                // BaseApplication.
                BaseApplication.getInstance().finishActivity("ActivateTheReturnSetActivity");
                BaseApplication.getInstance().finishActivity("DqActivateTheReturnSetActivity");
                BaseApplication.getInstance().finishActivity("ChooseAllocateObjectsActivity");
                BaseApplication.getInstance().finishActivity("LKLChooseSessionActivity");
                BaseApplication.getInstance().finishActivity("LkLEnablebacksetActivity");
                BaseApplication.getInstance().finishActivity("VolumeSetMoneyActivity");
                BaseApplication.getInstance().finishActivity("LKLVolumeSetMoneyActivity");
                finish();
                break;
        }
    }
}
