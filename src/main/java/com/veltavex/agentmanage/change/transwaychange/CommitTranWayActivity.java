/*
 * Lets the user photograph one image for a merchant's change request and upload it. initData reads
 * "type" and the merchant from the launching intent. Tapping the image checks storage and then
 * camera permission before opening a one-photo picker with request code 6. onActivityResult
 * previews the photo and stores the path of a scaled cached copy in imagePath. Submitting needs
 * imagePath, shows a blocking dialog and posts the merchant id, a flag and the file as request 2.
 * responseCallback reads rtState; on 0 it shows success for two seconds, then closes this screen
 * and, depending on type, an earlier one.
 */
package com.veltavex.agentmanage.change.transwaychange;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.common.util.ActivityLauncher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.dialoglibrary.LoadingDialog;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.nohttp.rest.Response;

import photo.util.PhotoUtils;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交更改通道
 */

public class CommitTranWayActivity extends BaseActivity {

    @BindView(R.id.image_title_back)
    ImageButton imageTitleBack;
    @BindView(R.id.text_title_center)
    TextView textTitleCenter;
    @BindView(R.id.image_opensecondpath)
    ImageView imageOpensecondpath;
    @BindView(R.id.btn_goChanage)
    Button btnGoChanage;
    /**
     * Created anew on each submit and shared with responseCallback, which dismisses it.
     */
    private LoadingDialog loadingDialog;
    private MyMerchant merchant;
    /**
     * Set only after a picked photo exists and has been cached; submitChange refuses to send while
     * it is empty.
     */
    private String imagePath;

    /**
     * Read from the intent; after a successful submit, "1" or "2" selects which earlier screen is
     * also closed.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committranway);
        // Binding must come before initData, which writes to textTitleCenter.
        ButterKnife.bind(this);


        initData();
    }

    private void initData() {

        textTitleCenter.setText("变更申请");
        type = getIntent().getStringExtra("type");
        // Supplies the custid sent with the upload.
        merchant = (MyMerchant) getIntent().getSerializableExtra("myMerchantList");
    }

    @OnClick({R.id.image_title_back, R.id.image_opensecondpath, R.id.btn_goChanage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.image_opensecondpath:
                // Storage is checked first and camera only if that passes; the picker opens only
                // when both checks return true, otherwise a snackbar names the missing permission.
                // Codes 2 and 1 match the cases in onRequestPermissionsResult.
                if (PermissionUtils.checkPermission(CommitTranWayActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
                    if (PermissionUtils.checkPermission(CommitTranWayActivity.this, Manifest.permission.CAMERA, 1)) {
                        // Code 6 is the one onActivityResult accepts.
                        openPhotoPicker(6);
                    } else {
                        showPermissionSnackbar(R.string.no_permission_camera);
                    }

                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);

                }
                break;
            case R.id.btn_goChanage://提交变更通道


            submitChange();



                break;
        }
    }




    /**
     * With a photo count of 1 the result list is expected to hold one path, and only its first
     * entry is read.
     */
    public void openPhotoPicker(int code) {
        me.iwf.photopicker.PhotoPicker.PhotoPickerBuilder builder = me.iwf.photopicker.PhotoPicker.builder();
        builder.setPhotoCount(1);
        builder.start(this, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands each result to PermissionUtils with the permission that matches the code used in
        // onClick: 1 for camera, 2 for storage.
        switch (requestCode) {
            case 1://相机权限
                PermissionUtils.handlePermissionResult(CommitTranWayActivity.this, Manifest.permission.CAMERA, requestCode, permissions, grantResults);
                break;
            case 2://内存卡读写权限
                PermissionUtils.handlePermissionResult(CommitTranWayActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode, permissions, grantResults);
                break;
        }
    }


    private void showPermissionSnackbar(int strResId) {
        // Anchored to the content root; its action opens this app's system details page, where the
        // user can grant the permission.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), strResId, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + CommitTranWayActivity.this.getPackageName()));
            startActivity(intent);
        });
        snackbar.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled pickers are ignored, leaving any earlier imagePath in
        // place.
        if (requestCode == 6 && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                Logger.d(photos.get(0).toString());
                // A missing file asks the user to retake the photo and leaves the preview and
                // imagePath unchanged.
                if (!new File(photos.get(0)).exists()) {
                    Toast.makeText(CommitTranWayActivity.this, "请重新拍摄该照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The preview uses the original file, while the upload uses the scaled copy cached
                // under the name "opensecondpath".
                new ImageLoader2(CommitTranWayActivity.this).loadFileImage(photos.get(0), imageOpensecondpath);
                imagePath = PhotoUtils.cacheScaledImageNamed(photos.get(0), "opensecondpath", this);
            } else {
                Toast.makeText(CommitTranWayActivity.this, "请重新拍摄该照片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void submitChange() {
        // Null or empty path means no photo yet: a toast asks the user to take one and nothing is
        // sent.
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils.show(CommitTranWayActivity.this, "请完成拍照");
            return;
        }
        loadingDialog = new LoadingDialog(this, 5)
                .setTitleText("提交中.....");
        // Not cancelable, so the dialog stays up until responseCallback dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.color_bule));
        loadingDialog.show();

        StringRequest request = NoHttp.createStringRequest("https://agent.example/crmapi_v30/core/funcs/crma/change/rate/addChangeTransWay",
                RequestMethod.POST);
        request.add("custid", merchant.getCustId());
        // Sent as "1" on every submission, alongside the photo as a file part.
        request.add("issecond", "1");
        request.add("opensecondpath", new FileBinary(new File(imagePath)));
        // what = 2 tags this request so responseCallback's onSucceed handles its reply.
        request(2, request, responseCallback, true, false);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String msg = response.get();
            Logger.json(msg);
            // Replies with any other what value are logged and otherwise ignored.
            if (what == 2) {//提交更改通道
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    // The message is only shown to the user when rtState is non-zero and
                    // checkState lets handling continue.
                    String message = jsonObject.optString("rtMsrg");
                    int rtState = jsonObject.optInt("rtState");
                    // 状态不可继续处理时直接关闭对话框
                    if (!ActivityLauncher.checkState(rtState, CommitTranWayActivity.this)) {
                        loadingDialog.dismiss();
                        return;
                    }
                    // Example: rtState 0 takes the success path below; a non-zero rtState that
                    // passes checkState dismisses the dialog and toasts message.
                    if (rtState == 0) {

                        loadingDialog.setTitleText("提交成功!").changeAlertType(2);
                        // Runs 2000 ms with 1000 ms ticks, but onTick is empty, so the timer only
                        // keeps the success dialog visible for two seconds before onFinish.
                        new CountDownTimer(2000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                loadingDialog.dismiss();
                                // type "1" closes the merchant-choosing screen through its static
                                // instance; "2" closes TransWayChangeResActivity only if its
                                // static reference is set; any other value closes neither.
                                if (type.equals("1")) {
                                    ChooseTransWayMerActivity.instance.finish();//关闭选择商户 页面
                                }else if (type.equals("2")) {
                                    if (TransWayChangeResActivity.activity != null) {
                                        TransWayChangeResActivity.activity.finish();
                                    }
                                }
                                // This screen closes after the timer whatever type is.
                                CommitTranWayActivity.this.finish();
                            }
                        }.start();
                    } else {
                        loadingDialog.dismiss();
                        ToastUtils.show(CommitTranWayActivity.this, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not JSON still dismisses the dialog and tells the user.
                    loadingDialog.dismiss();
                    ToastUtils.show(CommitTranWayActivity.this, "提交失败");
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // On failure the dialog is dismissed without telling the user why.
            if (loadingDialog != null)
                loadingDialog.dismiss();
        }
    };
}
