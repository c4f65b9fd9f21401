/*
 * Lets the user pick one photo each for the front and back of the legal representative's identity
 * card, previews them, and uploads both in one multipart POST. initViews builds two maps keyed by
 * the preview ImageView ids: photoKeys gives the server field name and photoFiles the cached
 * scaled file. A tap on a card container checks storage and camera permission and opens the picker
 * with request code 201 or 202. onActivityResult stores the file, shows the preview and sets that
 * side's flag, enabling the submit button only once both flags are set. submitVerification sends
 * the files, and uploadCallback acts on the server's rtState.
 */
package com.veltavex.agentmanage.attestation;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import photo.util.PhotoUtils;
import app.common.util.ActivityLauncher;

/**
 * 描述:企业认证 拍照页面
 */
public class CertificationPhotosActivity extends BaseActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate; they are null before that call.
     */
    ImageButton imageTitleBack;
    ImageView imgFrontofiDCard;
    ImageView imgBackofidCard;
    TextView tvFront;
    TextView tvOverleaf;
    Button btnReAuth;
    TextView tvAgentname;
    Toolbar toolbar;
    TextView textTitleCenter;
    /**
     * Set only by a successful pick result and never reset, so a later cancelled pick still counts
     * the earlier photo.
     */
    private boolean frontPhotoTaken = false, backPhotoTaken = false;
    /**
     * Keyed by ImageView id, so picking the same side again replaces that side's file instead of
     * adding an entry.
     */
    private Map<Integer, File> photoFiles;

    /**
     * 重要！！！！！！
     * 这个map 的value 要与后台的字段对应
     */
    private Map<Integer, String> photoKeys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificationphotos);
        // Binding must come before fitToolbar and initViews, because both read bound fields.
        ButterKnife.bind(this);
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.fitToolbar(this, toolbar);
        initViews();
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        Bundle extras = getIntent().getExtras();
        // With no extras, the greeting is left as the layout set it.
        if (extras != null && extras.size() > 0) {
            String accountName = extras.getString("accountName");
            if (accountName != null && accountName.length() > 0) {
                tvAgentname.setText(accountName + "，您好！");
            } else {
                tvAgentname.setText("您好！");
            }
        }
        // The maps are built after binding because their keys are the bound ImageViews' ids.
        photoFiles = new HashMap<>();
        photoKeys = new HashMap<>();
        photoKeys.put(imgFrontofiDCard.getId(), "corpidcardfront");// 法人身份证正面照片
        photoKeys.put(imgBackofidCard.getId(), "corpidcardpath"); //法人身份证反面照片
    }


    /**
     * A tap on back closes the screen, each card container opens the picker with its own request
     * code, and the submit button uploads; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ll_frontofiD_card:
                // 201 and 202 are matched again in onActivityResult to tell which side the chosen
                // photo belongs to.
                pickPhoto(201);
                break;
            case R.id.ll_backofid_card:
                pickPhoto(202);
                break;
            case R.id.btn_re_auth:
                submitVerification();
                break;
        }
    }

    /**
     * 选择相册
     */
    public void pickPhoto(int requestCode) {
        // Storage is checked before camera, with request codes 2 and 1, the codes
        // onRequestPermissionsResult dispatches on; when either check returns false, a snackbar is
        // shown instead of opening the picker.
        if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
            if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                me.iwf.photopicker.PhotoPicker.PhotoPickerBuilder builder = me.iwf.photopicker.PhotoPicker.builder();
                // One photo per pick, so only the first returned path is read later.
                builder.setPhotoCount(1);
                builder.start(this, requestCode);
            } else {
                showPermissionSnackbar(R.string.no_permission_camera);
            }
        } else {
            showPermissionSnackbar(R.string.no_permission_storag);

        }
    }

    private void showPermissionSnackbar(int res) {
        Snackbar snackbar = Snackbar.make(this.findViewById(android.R.id.content),
                res, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's system details page, where the missing permission can be
                // granted by hand.
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + CertificationPhotosActivity.this.getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 1 and 2 match those passed to checkPermission in pickPhoto; any other code goes
        // only to super.
        if (requestCode == 1) {
            PermissionUtils.handlePermissionResult(this, Manifest.permission.CAMERA, requestCode, permissions, grantResults);
        } else if (requestCode == 2) {
            PermissionUtils.handlePermissionResult(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result stores nothing, but the button state below is still recomputed.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                List<String> photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                switch (requestCode) {
                    case 201: {
                        //身份证正面
                        photoFiles.put(imgFrontofiDCard.getId(), new File(PhotoUtils.cacheScaledImageNamed(photos.get(0), photoKeys.get(imgFrontofiDCard.getId()), this)));
                        ImageLoader2 loader = new ImageLoader2(this);
                        loader.loadFileImage(photos.get(0), imgFrontofiDCard);//显示选中的照片
                        frontPhotoTaken = true;
                        tvFront.setVisibility(View.GONE);
                    }
                    break;
                    case 202: {
                        //身份证反面
                        ImageLoader2 loader = new ImageLoader2(this);
                        loader.loadFileImage(photos.get(0), imgBackofidCard);//显示选中的照片
                        photoFiles.put(imgBackofidCard.getId(), new File(PhotoUtils.cacheScaledImageNamed(photos.get(0), photoKeys.get(imgBackofidCard.getId()), this)));
                        backPhotoTaken = true;
                        tvOverleaf.setVisibility(View.GONE);
                    }
                    break;
                }
            } else {
                // A successful result without data stores nothing and asks the user to take the
                // photo again.
                ToastUtils.show("请重新拍摄该照片");
            }


        }
        // Example: after picking only the front, frontPhotoTaken is true and backPhotoTaken false,
        // so the button stays disabled with the background_button_jisuan drawable; picking the
        // back then enables it with background_button_open.
        if (frontPhotoTaken && backPhotoTaken) {
            btnReAuth.setEnabled(true);
            btnReAuth.setBackgroundResource(R.drawable.background_button_open);
        } else {
            btnReAuth.setEnabled(false);
            btnReAuth.setBackgroundResource(R.drawable.background_button_jisuan);
        }
    }

    private void submitVerification() {
        // Both flags are checked again here rather than relying on the button's enabled state.
        if (frontPhotoTaken && backPhotoTaken) {
            com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/customer/verifyIdCardPhoto", RequestMethod.POST);
            // Each stored file becomes a form part named by photoKeys, so both sides travel in the
            // same request.
            for (Integer key : photoFiles.keySet()) {
                request.add(photoKeys.get(key), new FileBinary(photoFiles.get(key)));
            }
            request(1, request, uploadCallback, true, true);
        } else {
            ToastUtils.show(this, "请完成图片拍照");
        }
    }

    /**
     * Handles only what == 1. An rtState of 0 opens the success screen and closes this one, -1
     * calls autoLogin, and any other value, 1 included, toasts the server's rtMsrg; optInt yields
     * 0 when rtState is absent, which takes the success branch.
     */
    private HttpCallback<String> uploadCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.i(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == 0) {
                        //上传成功
                        ActivityLauncher.launch(CertificationPhotosActivity.this, null, CertificationPhotosSuccessActivity.class);
                        finish();
                    } else if (rtState == 1) {
                        ToastUtils.show(CertificationPhotosActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        autoLogin(CertificationPhotosActivity.this);
                    } else {
                        ToastUtils.show(CertificationPhotosActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    // A malformed body is logged and the user is shown the same message as a failure.
                    e.printStackTrace();
                    ToastUtils.show(CertificationPhotosActivity.this, "加载失败请稍后再试");
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed request shows a generic retry message and keeps both stored photos, so the
            // user can tap submit again.
            ToastUtils.show(CertificationPhotosActivity.this, "加载失败请稍后再试");

        }
    };
}
