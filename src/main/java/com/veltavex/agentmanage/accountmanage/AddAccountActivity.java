/*
 * Collects a username and password and binds that account to the current user on the server. The
 * bind button goes ahead only when READ_PHONE_STATE is granted; otherwise a snackbar offers the
 * app's settings page. submitBinding checks that both fields are filled, then posts them with a
 * device code and a signature. The reply's message is always shown, and its agent grade and id are
 * stored in SharedPrefs.
 */
package com.veltavex.agentmanage.accountmanage;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAccountActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    EditText editUserName;
    EditText editPassWord;
    Button butBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addaccount);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("添加账号");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.but_binding:
                // Request code 1 passed here is the one onRequestPermissionsResult checks for.
                if (PermissionUtils.checkPermission(this, Manifest.permission.READ_PHONE_STATE, 1)) {
                    submitBinding();
                } else {
                    showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                }
                break;
        }
    }

    /**
     * 提交添加绑定账号
     */
    private void submitBinding() {
        String struserName = editUserName.getText().toString().trim();
        String strpassWord = editPassWord.getText().toString().trim();
        // Both fields are trimmed first, so input made only of spaces counts as empty and stops
        // with a toast before any request.
        if (TextUtils.isEmpty(struserName)) {
            ToastUtils.show(this, "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(strpassWord)) {
            ToastUtils.show(this, "请输入密码");
            return;
        }
        String udid = ActivityLauncher.getDeviceCode(this);
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("https://service.example/crmapi_v30/core/funcs/crma/mobileagent/bindAgent", RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("username", struserName);
        request.add("pwd", strpassWord);
        request.add("udid", udid);
        // The signature covers username, password and udid joined in that order, with no
        // separator: "a", "b" and "c" are signed as "abc".
        request.add("sign", ActivityLauncher.sign(struserName + strpassWord + udid));
        request(1, request, requestListener, true, true);
    }


    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int rtState = jsonObject.optInt("rtState");
                String rtMsrg = jsonObject.optString("rtMsrg");
                String rtData = jsonObject.optString("rtData");
                // rtMsrg is shown for every reply, success or not.
                ToastUtils.show(AddAccountActivity.this, rtMsrg);
                // If rtData is not a JSON object, the exception skips the SharedPrefs writes and
                // the screen stays open.
                JSONObject jsonObject1 = new JSONObject(rtData);
                String agentGrade = jsonObject1.optString("agentGrade");
                String agentId = jsonObject1.optString("agentId");
                SharedPrefs.putPref(AddAccountActivity.this, SharedPrefs.agentGradeKey, agentGrade);
                SharedPrefs.putPref(AddAccountActivity.this, SharedPrefs.agentIdKey, agentId);
                // Only rtState 0 closes the screen, which sends the user back to the account list
                // that reloads in onResume.
                if (rtState == 0) {
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1, the one used by the bind button, is handed to PermissionUtils.
        if (requestCode == 1) {
            PermissionUtils.handlePermissionResult(this, Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
        }
    }

    private void showPermissionSnackbar(int res) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "package:" URI with this app's package name opens its own details page in
                // system settings, where the permission can be granted.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }
}
