/*
 * Shows the about screen: title, app version, update check and user agreement. onCreate inflates
 * the layout and binds it with ButterKnife, so the generated binder fills the view fields and
 * routes clicks to onClick. onClick acts on the view id. Back finishes the activity, and the
 * agreement opens WebViewActivity. The update check is reached only after a storage-permission
 * check and, on Android 8 and later, an install-permission check. The request codes 1 and 2 passed
 * to PermissionUtils.checkPermission are matched again in onRequestPermissionsResult. When a
 * permission is missing, a Snackbar offers a shortcut to the relevant system settings page.
 */
package com.veltavex.agentmanage.aboutus;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.updatemanager.UpdateManager;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {
    /**
     * Package-private so the generated binder in this package can assign them during bind and null
     * them on unbind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView tvVersionName;
    RelativeLayout relaFeedback;
    RelativeLayout relaCheckUpdate;
    TextView textUserAgreement;
    TextView textEnvironment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        // Must follow setContentView, because the binder looks views up in the inflated layout.
        // Must precede initViews, which uses textTitleCenter.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("关于我们");

        try {
            // Flags 0 request no extra package data. A versionName of "1.2" is shown as "V 1.2".
            // If the lookup fails, the exception is printed and the version text is left as the
            // layout set it.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            String currentVersionName = "V " + packageInfo.versionName;
            tvVersionName.setText(currentVersionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    public void onClick(View view) {
        // Ids match the four views the binder gave debouncing click listeners.
        switch (view.getId()) {
            case R.id.image_title_back://标题界面返回界面
                finish();
                break;
            case R.id.rela_feedback://反馈界面
                break;
            case R.id.rela_checkUpdate://检查更新模块
                // Request code 1 ties this request to case 1 in onRequestPermissionsResult. If
                // checkPermission returns false, only the storage Snackbar is shown.
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1)) {
                    //有读写存储权限了
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // If the app may already request package installs, the second permission
                        // check is skipped.
                        boolean b = AboutUsActivity.this.getPackageManager().canRequestPackageInstalls();
                        if (!b) {
                            // Request code 2 ties this request to case 2 in
                            // onRequestPermissionsResult. A false result leads to the
                            // unknown-sources Snackbar instead of the update check.
                            if (PermissionUtils.checkPermission(this, Manifest.permission.REQUEST_INSTALL_PACKAGES, 2)) {
                                //有安装app的权限了(Android8即android O)以上
                                UpdateManager updateManager = new UpdateManager();
                                updateManager.checkUpdate(this, false, "https://www.service.example/appcheckversion/checkupdate.xml", null);
                            } else {
                                showUnknownSourcesSnackbar(R.string.no_permission_INSTALL);
                            }
                        } else {
                            UpdateManager updateManager = new UpdateManager();
                            updateManager.checkUpdate(this, false, "https://www.service.example/appcheckversion/checkupdate.xml", null);
                        }
                    } else {
                        UpdateManager updateManager = new UpdateManager();
                        updateManager.checkUpdate(this, false, "https://www.service.example/appcheckversion/checkupdate.xml", null);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.text_userAgreement://用户协议
                // Title and address travel to WebViewActivity as the "title" and "url" extras.
                Intent intent = new Intent(AboutUsActivity.this, WebViewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://www.service.example/app/useragreement/zhucexieyi.html");
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code picks which permission PermissionUtils evaluates the result for. Codes
        // other than 1 and 2 are ignored.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1://读写权限的回调
                PermissionUtils.handlePermissionResult(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode, permissions, grantResults);
                break;
            case 2://安装app权限的回调
                PermissionUtils.handlePermissionResult(this, Manifest.permission.REQUEST_INSTALL_PACKAGES, requestCode, permissions, grantResults);
        }
    }

    /**
     * Anchored to the content root. The action opens this app's details page in system settings,
     * identified by the "package:" plus package name URI, where permissions can be granted.
     */
    private void showPermissionSnackbar(int message) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, 0);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    /**
     * Same Snackbar layout, but the action opens the unknown-app-sources setting for this package
     * so installs from it can be allowed.
     */
    private void showUnknownSourcesSnackbar(int message) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, 0);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }
}
