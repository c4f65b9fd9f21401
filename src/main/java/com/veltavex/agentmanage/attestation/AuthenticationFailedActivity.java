/*
 * Shows why authentication failed and lets the user start it again. initData reads credentials,
 * reject and upgradeReject from the launching extras and shows the company reason. The re-auth
 * button passes all three objects on to UpgradeEnterpriseActivity and closes this screen. Leaving
 * by the title back button or by the system back key first posts the string "1" on the default
 * EventBus.
 */
package com.veltavex.agentmanage.attestation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.Reject;
import com.veltavex.extend.entity.UpgradeReject;

import app.common.util.ActivityLauncher;

import org.greenrobot.eventbus.EventBus;

/**
 * 认证失败界面
 */

public class AuthenticationFailedActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Button btnReAuth;
    TextView tvDismissTheReason;
    private Credentials credentials;
    private Reject reject;
    private UpgradeReject upgradeReject;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticated_failed);

        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the three fields stay null. The reason text is then left as the layout
        // set it, and re-auth forwards nulls.
        if (bundle != null && bundle.size() > 0) {
            credentials = (Credentials) bundle.get("credentials");
            reject = (Reject) bundle.get("reject");
            upgradeReject = (UpgradeReject) bundle.get("upgradeReject");
        }
        textTitleCenter.setText("认证失败");

        if (credentials != null) {
            String companyReason = credentials.getCompanyReason();
            // Java string concatenation turns a null reason into the text "null" after the prefix.
            tvDismissTheReason.setText("原因: " + companyReason);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                // This posts the same event as onBackPressed, so both ways of leaving notify
                // subscribers alike.
                EventBus.getDefault().post("1");
                finish();
                break;
            case R.id.btn_re_auth:
                Bundle bundle = new Bundle();
                bundle.putSerializable("credentials", credentials);
                bundle.putSerializable("reject", reject);
                bundle.putSerializable("upgradeReject", upgradeReject);
                // The three objects travel as Serializable extras under the same keys this screen
                // read them from.
                ActivityLauncher.launch(AuthenticationFailedActivity.this, bundle, UpgradeEnterpriseActivity.class);

                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The event is posted before the default handling, which finishes the activity.
        EventBus.getDefault().post("1");
        super.onBackPressed();
    }
}
