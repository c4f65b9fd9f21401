/*
 * Confirms a submitted application and, when the user leaves, closes the other screens of the
 * application flow. onCreate binds the views before setupViews, which needs the bound title views.
 */
package com.veltavex.agentmanage.openposjia;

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

public class OpenPosjisSuccessActivity extends BaseActivity {

    TextView textTitleCenter;
    ImageButton imageTitleBack;
    Button btnFinish;
    TextView afsTvDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opentrapossuccess);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        textTitleCenter.setText("提交申请成功");
        // The back button is hidden and an invisible view receives no clicks, so the finish button
        // is the visible way to reach the closing path in onClick.
        imageTitleBack.setVisibility(View.INVISIBLE);
        String customerName = getIntent().getStringExtra("custId");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The back case has no statements and falls through, so both ids run the same steps:
            // clear the photo cache, finish this screen, then ask the application to finish the
            // first and second flow screens by name.
            case R.id.image_title_back:
                case R.id.btn_finish:
                    PhotoUtils.clearCache();
                    finish();
                    //点击完成后关闭开通Posjia的功能页面activity
                    BaseApplication.getInstance().finishActivity("OpenPosjiaFirstActivity");
                    BaseApplication.getInstance().finishActivity("OpenPosjiaSecondActivity");
                    Set<String> keySet = BaseApplication.getInstance().activityMap.keySet();
                    // Finishes the activity stored under this key if the application's activity
                    // map holds it; the loop stops at the first match.
                    for (String activity : keySet) {
                    if (activity.equals("RejectReasonActivity")) {
                        //防止点击完成时，拒绝页面不关闭
                        BaseApplication.getInstance().activityMap.get("RejectReasonActivity").finish();
                        break;
                    }
                }
                break;
        }
    }

}
