/*
 * A screen for choosing which kind of record to view, with a title bar that can also share a link.
 * After the layout is set, ButterKnife.bind fills the view fields and sends clicks to onClick.
 * onClick closes the screen, opens one of two record screens, or, if phone-state permission is
 * held, builds and shares a link made from the stored agent id, a digest of it with the stored app
 * key, and a device code. Without the permission, a snackbar leads to this app's system settings
 * page.
 */
package com.veltavex.agentmanage.profit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.common.util.ActivityLauncher;
import cn.sharesdk.onekeyshare.ShareSdk;
import cn.sharesdk.wechat.friends.Wechat;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;

/**
 * 选择交易类型记录
 */
public class ChooseTypeTranActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Toolbar toolbar;
    TextView tvShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosetypetran);
        // Must come after setContentView, because the generated binder looks views up in the
        // inflated layout and throws if one is missing.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(ChooseTypeTranActivity.this, false);
        // Uses the toolbar field, so it relies on the binding above having run.
        StatusBarUtils.fitToolbar(ChooseTypeTranActivity.this, toolbar);
        initTitle();
    }

    private void initTitle() {
        textTitleCenter.setText("选择记录类型");
    }

    /**
     * Public so the generated binder can call it for its four views; any other id matches no case
     * and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.tv_share: // 分享商户自助查询提款情况
                // The share link is built only when PermissionUtils.checkPermission returns true,
                // so the device code is read only after this check.
                if (PermissionUtils.checkPermission(this, android.Manifest.permission.READ_PHONE_STATE, 1)) {
                    String merchantId = (String) SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "");
                    // The digest is made from the agent id bytes and the stored app key bytes. The
                    // link carries id, digest and device code as plain query parameters.
                    final String transferqueryKey = ActivityLauncher.digest(merchantId.getBytes(),
                            SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString().getBytes());
                    final String deviceCode = ActivityLauncher.getDeviceCode(this);
                    String shareUrl = "http://tg.example/webmerchant/core/funcs/crma/transferquery/goTransferQuery?agentid=" + merchantId + "&digest=" + transferqueryKey + "&deviceCode=" + deviceCode;
                    ShareSdk.showShare("商户自助查询提款情况", this, Wechat.NAME, false, shareUrl);
                } else {
                    showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                }
                break;
            case R.id.linear_jiaoYi:
                // Each record row starts its own screen and leaves this one on the back stack.
                Intent ntent=new Intent(ChooseTypeTranActivity.this,CollectionRecordActivity.class);
                startActivity(ntent);
                break;

            case R.id.linear_shouKuai:
                Intent intent=new Intent(ChooseTypeTranActivity.this,WithdrawalsRecordsActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The action opens this app's details page in system settings, found through a package URI
     * built from getPackageName, where the user can grant the permission.
     */
    private void showPermissionSnackbar(int resId) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), resId, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }
}
