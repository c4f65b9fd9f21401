/*
 * Final screen of the registration flow. It sets a title and hides the back image. On back or
 * finish it clears the photo cache and closes itself together with the earlier flow screens held
 * in the application's activity registry.
 */
package com.veltavex.agentmanage.openmpos;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;

import java.util.Set;

import photo.util.PhotoUtils;

public class OpenMposSuccessActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView btnFinish;
    TextView afsTvDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openmpossuccess);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        textTitleCenter.setText("提交申请成功");

        //隐藏返回
        imageTitleBack.setVisibility(View.INVISIBLE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Back falls through to finish, so both exits run the same cleanup.
            case R.id.image_title_back:
            case R.id.btn_finish:
                //清理图片缓存
                PhotoUtils.clearCache();

                finish();
                // Each earlier step is finished by its simple class name in the application's
                // registry.
                BaseApplication.getInstance().finishActivity("OpenMposFirstActivity");
                BaseApplication.getInstance().finishActivity("OpenMposSecondActivity");
                BaseApplication.getInstance().finishActivity("OpenMposThirdActivity");

                Set<String> strings = BaseApplication.getInstance().activityMap.keySet();

                // Scans the registry keys for RejectReasonActivity and finishes that one entry;
                // the loop stops at the first match.
                for (String key : strings) {
                    if (key.equals("RejectReasonActivity")) {
                        BaseApplication.getInstance().activityMap.get("RejectReasonActivity").finish();
                        break;
                    }
                }
                break;
        }
    }
}
