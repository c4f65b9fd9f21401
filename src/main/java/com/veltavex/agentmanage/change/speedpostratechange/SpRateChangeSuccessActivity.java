/*
 * Shown after a rate change succeeds. Every exit path, whether a tap, the back key or the end of a
 * countdown, runs finishAll, which closes the user list screen through its static instance, clears
 * the photo cache and finishes this screen.
 */
package com.veltavex.agentmanage.change.speedpostratechange;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.agent.callback.DismissCallback;

import butterknife.ButterKnife;

import photo.util.PhotoUtils;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.CountDownHelper;
import com.veltavex.tools.utils.StatusBarUtils;

public class SpRateChangeSuccessActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    Toolbar toolbar;
    ImageView iv1;
    TextView tvResult;
    TextView tvReminder;
    Button btnSpback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sprate_changesuccess);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        initViews();
        // The helper receives the return button, a 5100 ms total and a 1000 ms step, and its
        // dismiss callback leads to the same finishAll as a tap.
        new CountDownHelper("秒后返回首页", btnSpback, 5100L, 1000L, new DismissCallback() {
            @Override
            public void onDismiss() {
                finishAll();
            }
        });
    }

    private void initViews() {
        textTitleCenter.setText("变更成功");
    }

    /**
     * The back button and the return button both end the whole flow.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_spback:
                finishAll();
                break;
            case R.id.image_title_back:         //返回
                finishAll();
                break;
        }
    }

    /**
     * 结束所有相关的页面
     */
    private void finishAll() {
        // The instance is null only until the list screen has been created once, so the null check
        // covers opening this screen without it.
        Activity activity = ChooseSpRateChangeUserActivity.instance;
        if (activity != null) {
            activity.finish();
        }
        // The cache is cleared on every exit path, because each of them goes through this method.
        PhotoUtils.clearCache();
        finish();
    }

    /**
     * The back key goes through finishAll instead of finishing only this screen.
     */
    @Override
    public void onBackPressed() {
        finishAll();
    }
}
