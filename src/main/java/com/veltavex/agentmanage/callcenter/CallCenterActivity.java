/*
 * Shows a customer-service screen with a fixed title and three contact options, routing every
 * click through `onClick` by view id. Online chat opens an activity built by MQIntentBuilder, with
 * client details read from saved preferences. The two hotline rows open the dialer with a preset
 * number. Results for permission request code 1 are passed to PermissionUtils for the call-phone
 * permission.
 */
package com.veltavex.agentmanage.callcenter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SharedPrefs;

import java.util.HashMap;

public class CallCenterActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callcenter);
        // Binding has to follow `setContentView` because the binder finds the views in the
        // inflated layout. `initTitle` has to come after binding, since `textTitleCenter` is null
        // until then.
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        textTitleCenter.setText("客服中心");
    }

    /**
     * Called by the generated binder for the back button and the three contact rows; any other id
     * falls through the switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                //back
                finish();
                break;
            case R.id.linearlayout_onlinekefu:
                //在线客服
                MQConfig.isShowClientAvatar = true;
                HashMap<String, String> userInfo = new HashMap<>();
                // The agent-name preference fills both "name" and the agent-name field, and the
                // user-name preference fills "tel". A missing preference becomes the placeholder
                // "未知账户". The cast assumes the stored value is a String; any other stored type
                // throws ClassCastException here.
                userInfo.put("name", (String) SharedPrefs.getPref(CallCenterActivity.this, SharedPrefs.agentNameKey, "未知账户"));
                userInfo.put("avatar", "https://s3.cn-north-1.amazonaws.com.cn/pics.meiqia.bucket/1dee88eabfbd7bd4");
                userInfo.put("tel", (String) SharedPrefs.getPref(CallCenterActivity.this, SharedPrefs.userNameKey, "未知账户"));
                userInfo.put("代理商名称", (String) SharedPrefs.getPref(CallCenterActivity.this, SharedPrefs.agentNameKey, "未知账户"));
                MQIntentBuilder intentBuilder = new MQIntentBuilder(CallCenterActivity.this);
                intentBuilder.setClientInfo(userInfo);
                Intent intent = intentBuilder.build();
                startActivity(intent);

                break;
            case R.id.linearlayout_kefurexian:
                //客服热线
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                CallCenterActivity.this.startActivity(intent1);
                break;
            case R.id.linearlayout_qudaozhici:
                //渠道支持
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:02100000000"));
                CallCenterActivity.this.startActivity(intent2);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass is notified first; after that, only request code 1 gets extra handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                PermissionUtils.handlePermissionResult(
                        this,
                        Manifest.permission.CALL_PHONE,
                        requestCode,
                        permissions,
                        grantResults);
                break;
        }
    }
}
