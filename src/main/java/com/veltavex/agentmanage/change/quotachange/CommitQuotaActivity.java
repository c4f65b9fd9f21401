/*
 * Collects a merchant's quota-change request and posts it as a multipart form: a license number, a
 * reason, a license photo and a storefront photo. Tapping a photo row checks the storage
 * permission, then the camera permission, and opens ChangePhotoExampleActivity with request code 4
 * for the license or 5 for the storefront. If that screen returns result code 2, the "number" it
 * returns is saved and onResume opens the photo picker with that number as the request code. A
 * picker result is handled as a license photo when that number is 4 and as a storefront photo when
 * it is 5. submitQuota validates all four inputs, shows a non-cancelable dialog and sends request
 * 2, and responseCallback either reports the error or, on success, closes this screen and possibly
 * one earlier screen.
 */
package com.veltavex.agentmanage.change.quotachange;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.change.ChangePhotoExampleActivity;
import com.veltavex.dialoglibrary.LoadingDialog;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import photo.util.PhotoUtils;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 商户提额
 */

public class CommitQuotaActivity extends BaseActivity{

    /**
     * These fields are assigned directly by the generated ViewBinder in the same package during
     * ButterKnife.bind, so they cannot be private.
     */
    ImageButton  imageTitleBack;
    TextView  textTitleCenter;
    EditText  editLicensenumber;
    EditText  editReason;
    TextView  textLicensepath;
    ImageView  imageLicensepath;
    TextView  textStorephotopath;
    ImageView  imageStorephotopath;
    Button  btnCommit;

    private String requestType;//请求类型
    private MyMerchant merchant;//商户
    private LoadingDialog loadingDialog;//加载框
    private String licensePhotoPath;//营业执照路径
    private String storePhotoPath;//门店照路径
    /**
     * Set in onActivityResult and cleared in onResume, so each request from the example screen
     * opens the picker exactly once.
     */
    private  boolean isOnResume = false;
    /**
     * The request code handed to the photo picker, taken from the example screen's "number" extra,
     * or -1 if that extra is absent.
     */
    private int picNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commitquota);
        // The fields are null until bind runs, and initData writes to textTitleCenter, so this
        // order is required.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so the flag it sets is seen here; clearing it
        // first stops later resumes from reopening the picker.
        if (isOnResume) {
            isOnResume = false;
            openPhotoPicker(picNumber);
        }
    }

    private void initData() {
        textTitleCenter.setText("提额变更申请");
        // The "type" extra is read only after a successful submit, to choose which earlier screen
        // to finish.
        requestType=getIntent().getStringExtra("type");
        // The merchant supplies the custid field of the submitted request.
        merchant = (MyMerchant) getIntent().getSerializableExtra("myMerchantList");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
        case R.id.rela_licensepath:
            // The third argument is the request code that onRequestPermissionsResult switches on:
            // 2 for storage, 1 for camera. If either check fails, a snackbar is shown and break
            // leaves the switch without opening the example screen.
            if (!PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                showPermissionSnackbar(R.string.no_permission_storag);
                break;
            }
            if (!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                showPermissionSnackbar(R.string.no_permission_camera);
                break;
            }
            Intent intent  = new Intent(this, ChangePhotoExampleActivity .class);
            // 4 identifies the license photo; it is the request code under which onActivityResult
            // stores a license picture.
            intent.putExtra("number", 4);
            startActivityForResult(intent, 4);
            break;
        case R.id.rela_storephotopath:
            if (!PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                showPermissionSnackbar(R.string.no_permission_storag);
                break;
            }
            if (!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                showPermissionSnackbar(R.string.no_permission_camera);
                break;
            }
            Intent intent0  = new Intent(this, ChangePhotoExampleActivity .class);
            // 5 identifies the storefront photo in the same way that 4 identifies the license
            // photo.
            intent0.putExtra("number", 5);
            startActivityForResult(intent0, 5);
            break;
            case R.id.btn_commit:
              submitQuota();
                break;
        }
    }
    /**
     * At most one photo can be picked, and i comes back as the requestCode in onActivityResult.
     */
    public void openPhotoPicker(int i) {
        me.iwf.photopicker.PhotoPicker.PhotoPickerBuilder photoPicker = me.iwf.photopicker.PhotoPicker.builder();
        photoPicker.setPhotoCount(1);
        photoPicker.start(this, i);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request code is matched to the permission that onClick checked with that code.
        switch (requestCode) {
            case 1:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.CAMERA, requestCode,
                        permissions, grantResults);
                break;
            case 2:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode,
                        permissions, grantResults);
                break;
        }
    }
    private void showPermissionSnackbar(int res) {
        Snackbar snackbar = Snackbar
                .make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        // The action opens this app's system details page, where the denied permission can be
        // granted by hand.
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
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 is tested before any request code, so a result from either photo row can
        // trigger the picker.
        if(resultCode == 2) {
            isOnResume = true;
            picNumber = data.getIntExtra("number", -1);
            Log.d("123", "picNumber = " + picNumber);
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            // A RESULT_OK with no data gets the same retake prompt as a photo whose file is
            // missing.
            if (data != null){
            List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            Logger.d(photos.get(0).toString());
            // If the returned file does not exist, licensePhotoPath keeps its previous value, so
            // submitQuota still blocks until a valid photo is taken.
            if (new File(photos.get(0)).exists() == false){
                Toast.makeText(CommitQuotaActivity.this, "请重新拍摄该照片", Toast.LENGTH_SHORT).show();
            }else {
            new ImageLoader2(CommitQuotaActivity.this).loadFileImage(photos.get(0),imageLicensepath);
            // The stored path points to the scaled cached copy, and that copy, not the original,
            // is the file that gets uploaded.
            licensePhotoPath = PhotoUtils.cacheScaledImageNamed(photos.get(0), "licensepath", CommitQuotaActivity.this);
            }
            }else {
                Toast.makeText(CommitQuotaActivity.this, "请重新拍摄该照片", Toast.LENGTH_SHORT).show();
            }
        }else if (requestCode == 5 && resultCode == RESULT_OK) {
            if (data != null){
            List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (new File(photos.get(0)).exists() == false){
                    Toast.makeText(CommitQuotaActivity.this, "请重新拍摄该照片", Toast.LENGTH_SHORT).show();
                }else {
                    new ImageLoader2(CommitQuotaActivity.this).loadFileImage(photos.get(0),imageStorephotopath);
                    // Same handling as the license photo, except the cache name is
                    // "storephotopath" and the path goes into storePhotoPath.
                    storePhotoPath = PhotoUtils.cacheScaledImageNamed(photos.get(0), "storephotopath", CommitQuotaActivity.this);
                }
            }else {
                Toast.makeText(CommitQuotaActivity.this, "请重新拍摄该照片", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * 提交提额申请
     */
    private void submitQuota() {
        // Both inputs are trimmed, so an entry made only of spaces counts as empty and is
        // rejected.
        String licensenumber= editLicensenumber.getText().toString().trim();
        String reason= editReason.getText().toString().trim();
        if (TextUtils.isEmpty(licensenumber)){
            ToastUtils.show(this, "信息不能为空！");
            return;
        }
        if (TextUtils.isEmpty(reason)){
            ToastUtils.show(this, "信息不能为空！");
            return;
        }
        // The photo paths are set only in onActivityResult, so both photos must have been accepted
        // in this activity instance.
        if (TextUtils.isEmpty(licensePhotoPath)){
            ToastUtils.show(this, "请完成营业执照拍照！");
            return;
        }
        if (TextUtils.isEmpty(storePhotoPath)){
            ToastUtils.show(this, "请完成门店照拍照！");
            return;
        }
        loadingDialog = new LoadingDialog(this,5).setTitleText("提交中.....");
        // With cancel disabled, the dialog stays up until a path in responseCallback dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.color_bule));
        loadingDialog.show();
        StringRequest request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/change/quota/addChangeQuotaInfo",
                RequestMethod.POST);
        request.add("custid", merchant.getCustId());
        request.add("licensenumber", licensenumber);
        request.add("reason", reason);
        // Wrapping the files in FileBinary makes NoHttp send the request as a multipart form with
        // two file parts.
        request.add("licensepath",new FileBinary(new File(licensePhotoPath)));
        request.add("storephotopath", new FileBinary(new File(storePhotoPath)));
        // The 2 is the what value that responseCallback checks to recognise this request.
        request(2, request, responseCallback, true, false);
    }



    /**
     * Every path that does not close the screen dismisses loadingDialog, so the non-cancelable
     * dialog never stays up after a response.
     */
    private com.veltavex.tools.nohttp.HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 2) {
                try {
                    JSONObject resultObject = new JSONObject(result);
                    // An rtState of 0 means success; any other value shows rtMsrg to the user.
                    String rtMsrg = resultObject.optString("rtMsrg");
                    final int rtState = resultObject.optInt("rtState");
                    // When ActivityLauncher.checkState returns false, the dialog is simply
                    // dismissed and nothing else is shown here.
                    if (ActivityLauncher.checkState(rtState,CommitQuotaActivity.this )) {
                        if (rtState == 0) {
                            loadingDialog.setTitleText("提交成功!").changeAlertType(2);
                            // The 2000 ms timer keeps the success state visible for two seconds;
                            // ticks every 1000 ms do nothing, and all work happens in onFinish.
                            CountDownTimer countDownTimer =  new CountDownTimer(2000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    loadingDialog.dismiss();
                                    // With type "1" the ChooseQuotaMerActivity instance is also
                                    // finished, and with "2" the QuotaChangeResActivity one; each
                                    // static reference is null-checked first.
                                    if (requestType.equals("1")){
                                        if (ChooseQuotaMerActivity.instance != null) {
                                            ChooseQuotaMerActivity.instance.finish();
                                        }
                                    }else if (requestType.equals("2")){
                                        if (QuotaChangeResActivity.currentActivity != null) {
                                            QuotaChangeResActivity.currentActivity.finish();
                                        }
                                    }
                                    finish();
                                }
                            };
                            countDownTimer.start();
                        } else {
                            loadingDialog.dismiss();
                            ToastUtils.show(CommitQuotaActivity.this, rtMsrg);
                        }
                    }else {
                        loadingDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                }
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // loadingDialog is created only in submitQuota, hence the null check before dismissing
            // it.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    };
}
