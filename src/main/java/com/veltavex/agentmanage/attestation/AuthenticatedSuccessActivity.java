/*
 * Shows the real-name authentication success screen and sets its title once the views are bound.
 * Both the back button and the re-auth button simply close the screen.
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

/**
 * 已实名认证成功界面
 */

public class AuthenticatedSuccessActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Button btnReAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticated_success);

        // Binding must come before initView, which sets the text on textTitleCenter.
        ButterKnife.bind(this);

        initView();


    }

    private void initView() {
        textTitleCenter.setText("实名认证");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_re_auth:
                // Re-auth does the same as back: it only finishes this screen.
                finish();
                break;
        }
    }
}
