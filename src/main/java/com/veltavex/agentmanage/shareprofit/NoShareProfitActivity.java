/*
 * Screen showing a contact's formatted name and mobile number, taken from the launching Intent,
 * with a button to dial that number. The call button first checks the CALL_PHONE permission with
 * request code 1. If the check passes, a confirmation dialog leads to the dialer with the number;
 * if not, a Snackbar offers a shortcut to this app's settings page. onRequestPermissionsResult
 * hands results for that same request code to PermissionUtils.
 */
package com.veltavex.agentmanage.shareprofit;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.ValidateUtils;

public class NoShareProfitActivity extends BaseActivity{
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textPhone;
    Button butCall;

    /**
     * Read from the Intent in initViews and reused by the dial dialog; it is null if the extra is
     * absent.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noshareprofit);
        ButterKnife.bind(this);
        initViews();

    }

    private void initViews() {
        textTitleCenter.setText("无分润");
        String accountName = getIntent().getStringExtra("accountName");
        mobile = getIntent().getStringExtra("mobile");
        String agentName = getIntent().getStringExtra( "agentName");
        // The name and mobile go through ValidateUtils formatting for display, while the dialog
        // message and the dial URI use the raw mobile.
        textPhone.setText("姓名： "+ ValidateUtils.formatName(accountName)+"      手机号码： "+ ValidateUtils.formatMobile(mobile));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.but_call:
                // The request code 1 here must match the case handled in
                // onRequestPermissionsResult.
                if(PermissionUtils.checkPermission(this, Manifest.permission.CALL_PHONE, 1)){

                    // The positive button uses ACTION_DIAL, which opens the dialer with the tel:
                    // number filled in rather than placing the call; the negative button only
                    // closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("是否联系上级代理?"+mobile);// 设置内容
                    // 设置确定按钮
                    builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 拨打电话
                            Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                            startActivity(intent);
                        }
                    });

                    builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // 创建提示框
                    AlertDialog alertDialog = builder.create();
                    // 显示提示框
                    alertDialog.show();
                }else{
                    showPermissionSnackbar(R.string.no_permission_CALL_PHONE);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; other codes go no further than the super call.
        switch (requestCode){
            case 1:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.CALL_PHONE, requestCode,permissions, grantResults);
                break;
        }
    }

    /**
     * Shows a long Snackbar on the content view with res as its text. Its action opens this
     * package's app details settings screen, where the user can grant the permission by hand.
     */
    private void showPermissionSnackbar(int res) {
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    };
}
