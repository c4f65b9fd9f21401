/*
 * Collects a D0 fee and the proof photos needed to open D0 for one merchant, then posts them as a
 * multipart request. photoType from the intent decides which photo slots are shown, required and
 * sent. "1" uses the hand-held credit and credit card images, and "2" the phone-authentication
 * image. Each photo tap checks storage and then camera permission and starts an example screen
 * with request code 101, 102 or 103. When that screen returns result code 2, the code is saved and
 * a single-photo picker is opened from onResume with the same code. The picked photo is previewed,
 * and a scaled cached copy is kept in the slot's File field, which commitInfo checks and uploads.
 */
package com.veltavex.agentmanage.opend0;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import photo.util.PhotoUtils;

import com.orhanobut.logger.Logger;
import com.veltavex.dialoglibrary.LoadingDialog;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import me.iwf.photopicker.PhotoPicker;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadInfoActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editD0Fee;
    ImageView imagePhone;
    LinearLayout liearPhone;
    ImageView imageHandCredit;
    ImageView imageCredit;
    LinearLayout linearCredit;
    Button btnCommit;

    /**
     * Set in onActivityResult and read in onResume, which clears it before opening the picker, so
     * one returned example screen opens the picker once.
     */
    private boolean pickerPending = false;
    private String photoType;
    private String macType;
    private String custId;

    private File mobileAuthFile;//手机认证照片
    private File handCreditFile;//手持征信截图照片
    private File creditCardFile;//信用卡截图照片

    private LoadingDialog loadingDialog;
    /**
     * Request code (101, 102 or 103) read back from the example screen. It is reused as the
     * picker's request code so onActivityResult knows which slot the photo fills.
     */
    private int picNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploadinfo);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return to this activity, onActivityResult runs before onResume, so the flag set there
        // is seen here.
        if (pickerPending) {
            pickerPending = false;
            openPhotoPicker(picNumber);
        }
    }

    private void initData() {
        textTitleCenter.setText("开通D0");
        photoType = getIntent().getStringExtra("photoType");
        macType = getIntent().getStringExtra("MacType");
        custId = getIntent().getStringExtra("custId");
        // "1" shows the credit images and hides the phone row. Every other value, "2" included,
        // shows the phone row only.
        if (photoType.equals("1")) {
            liearPhone.setVisibility(View.GONE);
            linearCredit.setVisibility(View.VISIBLE);
        } else {
            liearPhone.setVisibility(View.VISIBLE);
            linearCredit.setVisibility(View.GONE);
        }
        // macType "8" gets the narrower 2 to 5 hint. Only the hint changes; the entered value is
        // not bounded here.
        if (macType.equals("8")) {
            editD0Fee.setHint("请输入2-5之间");
        } else {
            editD0Fee.setHint("请输入0-5之间");
        }
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back://返回
                finish();
                break;
            case R.id.liear_phone://手机认证截图

                // Storage is checked before camera, using codes 2 and 1, which
                // onRequestPermissionsResult routes on. If storage fails, the camera is not
                // checked and the storage snackbar is shown.
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        //已拥有摄像机权限，可以执行具体的业务逻辑操作。
                        Intent intent = new Intent(UploadInfoActivity.this, OpenD0PhotoExampleActivity.class);
                        // The same number is passed as both extra and request code. On result code
                        // 2, onActivityResult reads "number" back from the returned data.
                        intent.putExtra("number", 101);
                        startActivityForResult(intent, 101);
                    } else {
                        //使用snackbar 显示无权限提示，并提供一个跳转到应用设置的按钮
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.image_handCredit://手持征信
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        //已拥有摄像机权限，可以执行具体的业务逻辑操作。
                        Intent intent = new Intent(UploadInfoActivity.this, OpenD0PhotoExampleActivity.class);
                        // Same flow as the phone row, with 102 for the hand-held credit image. The
                        // credit card case below uses 103.
                        intent.putExtra("number", 102);
                        startActivityForResult(intent, 102);
                    } else {
                        //使用snackbar 显示无权限提示，并提供一个跳转到应用设置的按钮
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.image_Credit://信用卡
                if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                        //已拥有摄像机权限，可以执行具体的业务逻辑操作。
                        Intent intent = new Intent(UploadInfoActivity.this, OpenD0PhotoExampleActivity.class);
                        intent.putExtra("number", 103);
                        startActivityForResult(intent, 103);
                    } else {
                        //使用snackbar 显示无权限提示，并提供一个跳转到应用设置的按钮
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.btn_commit:
                commitInfo();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // These codes match those passed to checkPermission in onClick. Any other code gets only
        // the superclass handling.
        switch (requestCode) {
            case 1:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.CAMERA, requestCode, permissions, grantResults);
                break;
            case 2:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 拍照回调
     * requestCode: 101 手机认证图, 102 手持征信, 103 信用卡
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 flags the picker for onResume instead of opening it here. Example: tapping
        // the credit card image returns 2 with number 103. onResume then opens the picker with
        // 103, and the picked photo arrives in the RESULT_OK branch with requestCode 103.
        if (resultCode == 2) {
            //在 onResume 中打开选图
            pickerPending = true;
            // -1 is used when the extra is absent. The picker result would then match none of the
            // three slots below.
            picNumber = data.getIntExtra("number", -1);
            Log.d("123", "picNumber = " + picNumber);
        } else if (resultCode == RESULT_OK) {
            if (data != null) {
                // The picker is limited to one photo, so only the first path is read.
                List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                File file = new File(photos.get(0));
                // If the picked file is gone, a toast is shown and the slot's File keeps its
                // earlier value.
                if (!file.exists()) {
                    Toast.makeText(this, "请重新拍摄该照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (requestCode == 101) {
                    // The preview shows the original photo, while the stored File is the scaled
                    // copy cached under a per-slot name, which is what commitInfo uploads. A later
                    // pick for the same slot replaces it.
                    new ImageLoader2(this).loadFileImage(photos.get(0), imagePhone);
                    String mobileAuthPath = PhotoUtils.cacheScaledImageNamed(photos.get(0), "mobileAuthPath", this);
                    mobileAuthFile = new File(mobileAuthPath);
                } else if (requestCode == 102) {
                    new ImageLoader2(this).loadFileImage(photos.get(0), imageHandCredit);
                    String handCreditPath = PhotoUtils.cacheScaledImageNamed(photos.get(0), "handCreditPath", this);
                    handCreditFile = new File(handCreditPath);
                    Logger.d(handCreditFile);
                } else if (requestCode == 103) {
                    new ImageLoader2(this).loadFileImage(photos.get(0), imageCredit);
                    String creditCardPath = PhotoUtils.cacheScaledImageNamed(photos.get(0), "creditCardPath", this);
                    creditCardFile = new File(creditCardPath);
                }
            } else {
                Toast.makeText(this, "请重新拍摄该照片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 显示无权限的snackbar提示框
     */
    private void showPermissionSnackbar(int res) {
        // Anchored to the content root so it works with any layout. The action opens this app's
        // system settings page, where the permission can be granted.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                res, Snackbar.LENGTH_LONG);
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

    public void openPhotoPicker(int requestCode) {
        PhotoPicker.PhotoPickerBuilder photoPicker = PhotoPicker.builder();
        // One photo only, which matches the single path read in onActivityResult.
        photoPicker.setPhotoCount(1);
        photoPicker.start(this, requestCode);
    }

    private HttpCallback<String> commitCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optInt yields 0 when rtState is absent or not numeric, which takes the success
                // branch below.
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                if (rtState == -1) {//需要登录
                    autoLogin(UploadInfoActivity.this);
                } else if (rtState == 0) {//提交成功
                    // The open dialog is switched to show success. A 2-second timer with 1-second
                    // ticks then dismisses it and closes the screen; onTick does nothing.
                    loadingDialog.setTitleText("提交成功!").changeAlertType(2);
                    new CountDownTimer(2000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {//结束
                            loadingDialog.dismiss();
                            finish();
                        }
                    }.start();
                } else {
                    // Any other state shows the server's rtMsrg and keeps the screen open, so the
                    // entries can be changed and submitted again.
                    ToastUtils.show(UploadInfoActivity.this, rtMsrg);
                    loadingDialog.dismiss();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed request only closes the dialog. No message is shown, and the entered fee
            // and photos stay in place for another try.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    };

    public void commitInfo() {
        // Only emptiness is checked here, not the range given in the hint.
        String floorfee = editD0Fee.getText().toString().trim();//设置的手续费
        if (TextUtils.isEmpty(floorfee)) {
            ToastUtils.show(this, "D0手续费不能为空!");
            return;
        }
        //photoType ==1 时 handCredit、creditCard 不能为空
        //photoType ==2 时 mobileAuth 不能为空
        if (photoType.equals("1")) {
            if (handCreditFile == null) {
                ToastUtils.show(this, "请选择添加图片!");
                return;
            }
            if (creditCardFile == null) {
                ToastUtils.show(this, "请选择添加图片!");
                return;
            }
        } else if (photoType.equals("2")) {
            if (mobileAuthFile == null) {
                ToastUtils.show(this, "请选择添加图片!");
                return;
            }
        }
        // A new dialog is made on each submit. setTitleText returns the dialog, hence the
        // reassignment. It is made non-cancelable, so it stays until a callback dismisses it.
        loadingDialog = new LoadingDialog(this, 5);
        loadingDialog = loadingDialog.setTitleText("提交中.....");
        loadingDialog.setCancelable(false);
        //改变进度条颜色
        loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.color_bule));
        loadingDialog.show();

        // The text fields are always sent. The FileBinary parts are chosen by photoType, matching
        // the checks above, so every file added here is non-null.
        Request<String> request = NoHttp.createStringRequest("https://pay-api.example/crmapi_v30/core/funcs/crma/change/rate/addChangeD0Status", RequestMethod.POST);
        request.add("custid", custId);//商户id
        request.add("floorfee", floorfee);//商户设定的手续费
        if (photoType.equals("1")) {
            request.add("handcreditpath", new FileBinary(handCreditFile));
            request.add("creditcardpath", new FileBinary(creditCardFile));
        } else if (photoType.equals("2")) {
            request.add("mobileauthpath", new FileBinary(mobileAuthFile));
        }
        // The response is handled in commitCallback, and 1 is the what value passed back to its
        // methods.
        request(1, request, commitCallback, true, false);
    }
}
