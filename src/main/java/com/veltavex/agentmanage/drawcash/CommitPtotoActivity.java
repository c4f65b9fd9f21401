/*
 * Lets the user pick one photo and upload it, then opens a success screen. Tapping the photo view
 * checks storage and camera permissions and starts a picker with request code 9. onActivityResult
 * caches a scaled copy of the chosen image in photoFiles under the view's id and enables the
 * submit button. photoFieldNames maps the same id to the form field name, so on submit each cached
 * file is posted under its field name. The callback moves on to DcCommitSuccessActivity on
 * success, or shows the server's message or a failure toast.
 */
package com.veltavex.agentmanage.drawcash;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import photo.util.PhotoUtils;

public class CommitPtotoActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ImageView imgPh3;
    Button btnSure;

    /**
     * Drives whether the submit button is enabled; it is set only after a photo comes back from
     * the picker.
     */
    private boolean hasPhoto = false;
    /**
     * Keyed by view id; each key must also be in photoFieldNames, or its file is added under a
     * null name.
     */
    private Map<Integer, File> photoFiles;
    private Map<Integer, String> photoFieldNames;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_commitphoto);
      ButterKnife.bind(this);
      initView();
  }

    private void initView() {
        textTitleCenter.setText("提交照片");

        photoFiles = new HashMap<>();
        photoFieldNames = new HashMap<>();

        // The same name is also passed to PhotoUtils as the name of the cached scaled copy.
        photoFieldNames.put(imgPh3.getId(),"imagetax");
        // hasPhoto is still false here because initView runs only from onCreate, so the button
        // always starts disabled.
        if(hasPhoto){
            btnSure.setBackgroundResource(R.drawable.background_button_drawcash);
            btnSure.setEnabled(true);
        }else{
            btnSure.setBackgroundResource(R.drawable.background_button_jisuan);
            btnSure.setEnabled(false);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.img_ph3:
                //选择照片
                openPhotoPicker(9);
                break;
            case R.id.btn_sure:
                //提交
                StringRequest request = NoHttp.createStringRequest("https://api.agentpay.example/crmapi_v30/core/funcs/crma/customer/promoteTaxType", RequestMethod.POST);
                // Every picked photo becomes one file part; because submit stays disabled until a
                // photo is chosen, the loop has at least one entry.
                Set<Integer> keySets = photoFiles.keySet();
                for (Integer key : keySets) {
                    request.add(photoFieldNames.get(key),new FileBinary(photoFiles.get(key)));
                }
                request(1, request, requestCallback, true, true);
                break;
        }

    }

    public void openPhotoPicker(int requestCode) {
        // Storage is checked first and camera second; 2 and 1 are the request codes that
        // onRequestPermissionsResult maps back to each permission.
        if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
            if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                me.iwf.photopicker.PhotoPicker.PhotoPickerBuilder builder = me.iwf.photopicker.PhotoPicker.builder();
                // Only one photo can be chosen, so onActivityResult reads just the first entry.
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
        // The snackbar's action opens this app's page in the system settings, where the user can
        // grant the permission.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });

        snackbar.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only codes 1 and 2 are handed to PermissionUtils; any other code is passed to the
        // superclass only.
        switch (requestCode) {
            case 1:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.CAMERA, requestCode, permissions, grantResults);
                break;
            case 2:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker is ignored, while RESULT_OK with no data asks the user to take the
        // photo again.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (requestCode == 9) {
                    // The scaled copy in the cache is what gets uploaded, and the original path is
                    // used only for the preview.
                    photoFiles.put(imgPh3.getId(), new File(PhotoUtils.cacheScaledImageNamed(photos.get(0), photoFieldNames.get(imgPh3.getId()), this)));
                    new ImageLoader2(this).loadFileImage(photos.get(0), imgPh3);
                    hasPhoto = true;
                    // hasPhoto was set just above, so the enabled branch is always the one taken.
                    if(hasPhoto){
                        btnSure.setBackgroundResource(R.drawable.background_button_drawcash);
                        btnSure.setEnabled(true);
                    }else{
                        btnSure.setBackgroundResource(R.drawable.background_button_jisuan);
                        btnSure.setEnabled(false);
                    }
                }
            } else {
                ToastUtils.show("请重新拍摄该照片");
            }
        }
    }


    private HttpCallback<String> requestCallback = new HttpCallback<String>() {

        @Override

        public void onSucceed(int what, Response<String> response) {
            String body = response.get();
            Logger.i(body);
            if (what == 1) {
                try {
                    JSONObject object = new JSONObject(body);
                    int rtState = object.optInt("rtState");
                    String rtMsrg = object.optString("rtMsrg");
                    // 0 closes this screen after opening the success screen, -1 triggers
                    // autoLogin, and both 1 and any other state show rtMsrg.
                    if (rtState == 0) {
                        ActivityLauncher.launch(CommitPtotoActivity.this, null, DcCommitSuccessActivity.class);
                        finish();
                    }else if(rtState==1){
                        ToastUtils.show(CommitPtotoActivity.this,rtMsrg);
                    }  else if (rtState == -1) {
                        autoLogin(CommitPtotoActivity.this);
                    } else {
                        ToastUtils.show(CommitPtotoActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(CommitPtotoActivity.this, "加载失败请稍后再试");
                }
            }
        }

        @Override

        public void onFailed(int what, Response<String> response) {
            // The photo and the enabled button are kept, so the user can submit again.
            ToastUtils.show(CommitPtotoActivity.this, "加载失败请稍后再试");

        }
    };
}
