/*
 * Shows the confirmation screen that the photo screen opens after a successful upload; onCreate
 * binds views before fitting the toolbar under the status bar, and the button only closes the
 * screen.
 */
package com.veltavex.agentmanage.attestation;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.StatusBarUtils;

/**
 * 描述:企业认证 信息填写完成页面
 */
public class CertificationPhotosSuccessActivity extends BaseActivity {
    TextView textTitleCenter;
    Toolbar toolbar;
    Button btnReAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificationphotos_success);
        ButterKnife.bind(this);
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.fitToolbar(this, toolbar);
    }

    /**
     * Only btn_re_auth is routed here, and it finishes this activity; the photo screen finished
     * itself when it launched this one, so the user does not land back on it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_re_auth:
                finish();
                break;
        }
    }
}
