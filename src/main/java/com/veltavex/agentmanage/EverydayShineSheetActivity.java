/*
 * Shows a sheet of profit and transaction totals and lets the user save it to the album as an
 * image. onCreate binds the views and then posts two requests. One shared callback tells the
 * replies apart by their what code, and for each it treats rtState -1 as a call to log in again, 0
 * as success and any other value as an error message to toast. When the audit reply reports
 * emailAuth as N, a dialog collects name, phone and email and sends a third request; on success it
 * shows a notice whose button closes the activity. The save button captures the scroll view and
 * saves it once storage permission is held.
 */
package com.veltavex.agentmanage;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageCompressUtils;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.ValidateUtils;
import com.veltavex.tools.utils.ViewUtils;
import com.veltavex.tools.views.nicedialog.NiceDialog;
import com.veltavex.tools.views.nicedialog.NiceDialogBuilder;
import com.veltavex.tools.views.nicedialog.NiceViewHolder;
import com.veltavex.tools.views.nicedialog.ViewConvertListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import app.common.util.ActivityLauncher;

import org.json.JSONException;
import org.json.JSONObject;

public class EverydayShineSheetActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Toolbar toolbar;
    TextView textTodayProfit;
    TextView textTotalProfit;
    TextView textTodayShouKuai;
    TextView textTodayTiKuai;
    TextView textNewAddAgent;
    TextView textMonthShouKuai;
    TextView textMonthTiKuai;
    TextView textName;
    TextView textPhone;
    Button butSaveAlbum;
    ScrollView linearSaveAlbum;
    /**
     * Set when the email dialog's view is built. Non-null means the dialog has been shown, and
     * that makes onPause close the activity.
     */
    private NiceDialog emailDialog;
    /**
     * Last email typed in the dialog. It is written before validation so the success notice can
     * quote it.
     */
    private String email;
    private boolean emailSent;
    /**
     * Single reply handler for all three requests: what 1 is the share data, 2 the email check and
     * 3 the audit info, matching the codes the request methods pass.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            Logger.json(json);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        String rtData = jsonObject.optString("rtData");
                        // -1 sends the user through autoLogin and leaves the views untouched.
                        if (rtState == -1) {
                            autoLogin(EverydayShineSheetActivity.this);
                        } else if (rtState == 0) {
                            // rtData holds a JSON object encoded as a string, so it is parsed a
                            // second time. If rtData is missing, optString gives an empty string,
                            // that parse throws, and the catch below only prints the trace.
                            JSONObject jsonObject1 = new JSONObject(rtData);
                            String todayNewCust = jsonObject1.optString("todayNewCust");
                            String merWTJCount = jsonObject1.optString("merWTJCount");
                            String merSHZCount = jsonObject1.optString("merSHZCount");
                            String merBHCount = jsonObject1.optString("merBHCount");
                            String serialCount = jsonObject1.optString("serialCount");
                            String todayCharge = jsonObject1.optString("todayCharge");
                            String monthCharge = jsonObject1.optString("monthCharge");
                            String todayProfit = jsonObject1.optString("todayProfit");
                            String todayDraw = jsonObject1.optString("todayDraw");
                            String custCount = jsonObject1.optString("custCount");
                            String monthDraw = jsonObject1.optString("monthDraw");
                            String totalProfitAmount = jsonObject1.optString("totalProfitAmount");
                            String merCount = jsonObject1.optString("merCount");
                            String todayNewMer = jsonObject1.optString("todayNewMer");
                            // Seven values reach the screen. A missing key shows as empty text
                            // because optString falls back to an empty string.
                            textTodayProfit.setText(todayProfit);
                            textTotalProfit.setText(totalProfitAmount);
                            textTodayShouKuai.setText(todayCharge);
                            textTodayTiKuai.setText(todayDraw);
                            textNewAddAgent.setText(todayNewMer);
                            textMonthShouKuai.setText(monthCharge);
                            textMonthTiKuai.setText(monthDraw);
                        } else {
                            ToastUtils.show(rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(EverydayShineSheetActivity.this);
                        } else if (rtState == 0) {
                            if (emailDialog != null) {
                                emailSent = false;
                                emailDialog.dismiss();
                            }
                            // The notice repeats the submitted email. Its only button dismisses it
                            // and finishes the activity.
                            AlertDialog reminder = new AlertDialog.Builder(EverydayShineSheetActivity.this)
                                    .setTitle("温馨提示")
                                    .setMessage("激活链接已发送到您的邮箱" + email + "，请至邮箱中激活后使用晒单功能")
                                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    })
                                    .create();
                            reminder.show();
                        } else {
                            ToastUtils.show(EverydayShineSheetActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(EverydayShineSheetActivity.this);
                        } else if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");
                            JSONObject jsonObject1 = new JSONObject(rtData);
                            // Only the exact string N opens the email dialog; any other value,
                            // including the empty string of a missing key, does not.
                            String emailAuth = jsonObject1.optString("emailAuth");
                            String agentAlias = jsonObject1.optString("agentAlias");
                            String zsMobile = jsonObject1.optString("zsMobile");
                            textName.setText("招商经理：  " + agentAlias);
                            textPhone.setText("联系电话：  " + zsMobile);


                            if (emailAuth.equals("N")) {
                                showEmailDialog();
                            }
                        } else {
                            ToastUtils.show(EverydayShineSheetActivity.this,rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_everydayshinesheet);
        // Binding must come before initTitle and the requests, because the title and the reply
        // handler write to the bound fields.
        ButterKnife.bind(this);
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.fitToolbar(this, toolbar);

        initTitle();
        // Both requests share responseListener; the what code (3 here, 1 next) decides which
        // branch handles each reply.
        requestAuditInfo();
        requestShareData();
    }

    private void initTitle() {
        textTitleCenter.setText("每日晒单");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Once the email dialog exists, any pause dismisses it and finishes the activity.
        // emailDialog is never reset to null, so this still holds after the dialog was dismissed.
        if (emailDialog != null) {
            emailDialog.dismiss();
            finish();
        }
    }

    private void showEmailDialog() {
        NiceDialogBuilder builder = NiceDialogBuilder.newInstance();
        builder.setLayoutId(R.layout.ppw_everydayshinesheet);
        builder.setConvertListener(new ViewConvertListener() {

            @Override
            public void convertView(NiceViewHolder holder, final NiceDialog dialog) {
                // Storing the dialog lets the email-check reply and onPause dismiss it.
                EverydayShineSheetActivity.this.emailDialog = dialog;
                final EditText edit_userName = (EditText) holder.getView(R.id.edit_userName);
                final EditText edit_phone = (EditText) holder.getView(R.id.edit_phone);
                final EditText edit_email = (EditText) holder.getView(R.id.edit_email);
                holder.getView(R.id.but_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String str_name = edit_userName.getText().toString().trim();
                        String str_phone = edit_phone.getText().toString().trim();
                        email = edit_email.getText().toString().trim();
                        // Checks run in the order name, phone, email format; the first failure
                        // shows a toast and nothing is sent.
                        if (TextUtils.isEmpty(str_name)) {
                            ToastUtils.show(EverydayShineSheetActivity.this, "请输入姓名！");
                            return;
                        }
                        if (TextUtils.isEmpty(str_phone)) {
                            ToastUtils.show(EverydayShineSheetActivity.this, "请请输入招商电话！");
                            return;
                        }
                        // Only a well-formed email sends the request; name and phone need only be
                        // non-blank after trimming.
                        if (ValidateUtils.isEmail(email)) {
                            verifyEmail(str_name, str_phone, email);
                        } else {
                            ToastUtils.show(EverydayShineSheetActivity.this, "请填写正确的邮箱格式！");
                        }
                    }
                });
                holder.getView(R.id.image_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close icon gives no way to stay on the sheet: dismissing the dialog
                        // and finishing the activity happen together.
                        dialog.dismiss();
                        finish();
                    }
                });

            }
        });
        builder.setOutCancel(false);
        builder.setAnimStyle(R.style.DefaultAnimation);
        builder.show(getSupportFragmentManager());
    }

    /**
     * Receives clicks from the binder's debouncing listeners for the back and save buttons and
     * branches on view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.but_saveAlbum:
                // Request code 1 must match the check in onRequestPermissionsResult. When
                // checkPermission returns false, the snackbar points to the app settings instead
                // of saving.
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        1)) {
                    // The bitmap is taken from linearSaveAlbum, the scroll view of the sheet, and
                    // saved under the given name.
                    ImageCompressUtils.saveToAlbum(this, ViewUtils.capture(linearSaveAlbum), "zym_slipsheet");
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the storage check from onClick, is forwarded to PermissionUtils.
        if (requestCode == 1) {
            PermissionUtils.handlePermissionResult(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode, permissions, grantResults);
        }
    }

    private void showPermissionSnackbar(int res) {
        // Anchored to the content root. Its action opens this app's system details page, where the
        // permission can be granted.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    private void requestShareData() {
        String url = "https://api.example/crmapi_v30/core/funcs/main/getShareData";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // Posts with no parameters under what 1; the reply fills the seven totals.
        request(1, request, responseListener, true, true);
    }

    private void verifyEmail(String name, String phone, String email) {
        String url = "https://api.example/crmapi_v30/core/funcs/main/verifyEmailAuth";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("name", name);
        request.add("phone", phone);
        request.add("email", email);
        // sign is derived from name, phone and email joined in that order with no separator; for
        // name A, phone 1 and email e the input is A1e.
        request.add("sign", ActivityLauncher.sign(name + phone + email));
        // what 2 routes the reply to the branch that dismisses the dialog and shows the activation
        // notice.
        request(2, request, responseListener, true, true);
    }

    private void requestAuditInfo() {
        String url = "https://api.example/crmapi_v30/core/funcs/crma/customer/getCustomerAuditInfo";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // what 3 routes the reply to the branch that fills the contact lines and may open the
        // email dialog. Unlike the other two calls, it passes false as the fourth argument.
        request(3, request, responseListener, false, true);
    }
}
