/*
 * Shows the last screen after an application is submitted, with the back arrow hidden.
 * ButterKnife.bind fills the view fields in onCreate, so initTitleBar has to run after it. Both
 * bound click targets lead to onClick. onClick clears the photo cache, closes this screen, and
 * asks the application object to close the activities registered as OpenTraposSecondActivity and
 * OpenTraposThirdActivity. It also closes the RejectReasonActivity entry in the activity map when
 * that entry is present.
 */
package com.veltavex.agentmanage.opentrapos;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import photo.util.PhotoUtils;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;

import java.util.Set;

public class OpenTraposSuccessActivity extends BaseActivity {
    ImageButton imageTitleBack;

    TextView textTitleCenter;

    Button btnFinish;

    TextView afsTvDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opentrapossuccess);
        ButterKnife.bind(this);
        initTitleBar();
    }


    private void initTitleBar() {
        textTitleCenter.setText("提交申请成功");
        // INVISIBLE hides the arrow but keeps its space in the layout. Its click listener stays
        // bound.
        imageTitleBack.setVisibility(View.INVISIBLE);

        String custId = getIntent().getStringExtra("custId");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids share one branch, so the back arrow, if it were shown, would act exactly
            // like the finish button.
            case R.id.btn_finish:
            case R.id.image_title_back:
                PhotoUtils.clearCache();//返回时清楚缓存
                finish();
                BaseApplication.getInstance().finishActivity("OpenTraposSecondActivity");
                BaseApplication.getInstance().finishActivity("OpenTraposThirdActivity");
                // The key is checked before get, so finish is called only for an entry that is in
                // the map. break stops the scan once that single name is handled.
                Set<String> keySet = BaseApplication.getInstance().activityMap.keySet();
                for (String key : keySet) {
                    if (key.equals("RejectReasonActivity")) {
                        BaseApplication.getInstance().activityMap.get("RejectReasonActivity").finish();
                        break;
                    }
                }

                break;

        }
    }
}
