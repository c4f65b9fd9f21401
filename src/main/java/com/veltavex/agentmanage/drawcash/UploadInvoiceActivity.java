/*
 * Runs one screen for submitting an invoice: the user types an invoice number, tax and amount,
 * takes one photo, and posts everything as a multipart request. The views must be bound before
 * initViews, which reads them. photoParamNames lists the required photo slots by view id with
 * their upload field names. photoFiles fills in as picked photos return through onActivityResult,
 * and submitInvoice only sends once both maps have the same size. The response callback checks
 * rtState: 0 moves to the success screen, -1 calls autoLogin, and any other value shows the
 * server's message.
 */
package com.veltavex.agentmanage.drawcash;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.veltavex.tools.views.AmountTextWatcher;
import com.veltavex.tools.views.CleanableEditText;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import photo.util.PhotoUtils;

import me.iwf.photopicker.PhotoPicker;

public class UploadInvoiceActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    CleanableEditText etInvoiceName;
    CleanableEditText taxAmount;
    CleanableEditText edMoney;
    ImageView imgPhoto;
    Button butDrawmoney;
    LinearLayout llCopyData;
    LinearLayout llCopyContent;
    /**
     * Maps a photo view's id to the scaled, cached image file for it. It is filled in
     * onActivityResult.
     */
    private Map<Integer, File> photoFiles;
    /**
     * Maps a photo view's id to the multipart field name for its file. Its size is the number of
     * photos a submission requires.
     */
    private Map<Integer,String> photoParamNames;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploadinvoice);
        // Binding must come before initViews, since initViews dereferences the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        taxAmount.addTextChangedListener(new AmountTextWatcher(taxAmount));
        edMoney.addTextChangedListener(new AmountTextWatcher(edMoney));
        textTitleCenter.setText("上传发票");
        textTitleRight.setText("发票记录");
        photoFiles=new HashMap<>();
        photoParamNames=new HashMap<>();
        // Registering imgPhoto makes a photo required. Until one is picked, photoFiles has 0
        // entries against 1 here, so submitInvoice stops.
        photoParamNames.put(imgPhoto.getId(),"invoicephoto");
    }

    /**
     * Dispatches on view id for the six views the binder wired to this method. Any other id is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                ActivityLauncher.launch(this, null, InvoiceRecordActivity.class);
                break;
            case R.id.but_drawmoney:
                submitInvoice();
                break;
            case R.id.img_photo:
                // Request code 8 is the value onActivityResult matches to store the picked photo
                // for imgPhoto.
                openPhotoPicker(8);
                break;
            case R.id.ll_copy_data:
                // Both copy rows put fixed text on the clipboard: this one an address, the next
                // one company invoicing details (name, tax number, address, phone, bank).
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", "示例市示例区示例路100号5层（示例中心C座）");
                cm.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
                break;
            case R.id.ll_copy_content:
                ClipboardManager cmm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData2 = ClipData.newPlainText("Label", "公司名称:示例信息服务有限公司  税号:91000000MA00000000  单位地址:示例市示例区示例路100号  电话号码:13000000000  开户银行:示例银行示例支行  银行账号:000000000 ");
                cmm.setPrimaryClip(mClipData2);
                ToastUtils.show("复制成功");
                break;
        }
    }
    /**
     * Checks the number, tax, amount and photo in that order. The first failing check shows a
     * toast and returns without sending anything.
     */
    public void submitInvoice(){
        String invoicename=etInvoiceName.getText().toString().trim();
        String taxamount=taxAmount.getText().toString().trim();
        String edmoney=edMoney.getText().toString().trim();
        if (TextUtils.isEmpty(invoicename)){
            ToastUtils.show(this,"请输入发票号码");
            return;
        }
        if (TextUtils.isEmpty(taxamount)){
            ToastUtils.show(this,"请输入发票税额");
            return;
        }
        if (TextUtils.isEmpty(edmoney)){
            ToastUtils.show(this,"请输入发票金额");
            return;
        }
        // Compares counts, not keys. With no photo taken, 0 is not equal to 1, so the user is
        // prompted to take it.
        if (photoFiles.size()!=photoParamNames.size()){
            ToastUtils.show(this,"请完成图片拍照");
            return;
        }
        StringRequest requet= NoHttp.createStringRequest("https://invoice-api.example/crmapi_v30/core/funcs/fima/invoice/uploadInvoice", RequestMethod.POST);
        requet.add("invoiceno",invoicename);
        requet.add("tax",taxamount);
        requet.add("amount",edmoney);
        // Each photo is added as a file part under its slot's field name. Here that is one part
        // named "invoicephoto".
        Set<Integer> set = photoFiles.keySet();
        for(Integer key:set){
            requet.add(photoParamNames.get(key),new FileBinary(photoFiles.get(key)));
        }
        // What value 1 tags this request, and the response callback acts only on that tag.
        request(1,requet,responseListener,true,true);
    }
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt returns 0 when rtState is absent, so a JSON body without that field
                    // takes the success branch.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        // -1 calls autoLogin and leaves this screen open, so the user has to
                        // submit again.
                        autoLogin(UploadInvoiceActivity.this);
                    } else if (rtState == 0) {
                        ActivityLauncher.launch(UploadInvoiceActivity.this, null, DWCommitSuccessActivity.class);
                        // The screen finishes after launching the success screen, so going back
                        // does not return to the filled-in form.
                        finish();
                    } else {
                        ToastUtils.show(UploadInvoiceActivity.this, rtMsrg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(UploadInvoiceActivity.this, "提交失败，请重试");
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * Storage is checked before the camera. Request codes 2 and 1 are the values
     * onRequestPermissionsResult switches on. The picker is limited to one photo, which
     * onActivityResult relies on when it reads only the first path.
     */
    public void openPhotoPicker(int requestCode) {
        if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
            if(PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)){
                PhotoPicker.PhotoPickerBuilder picker = PhotoPicker.builder();
                picker.setPhotoCount(1);
                picker.start(this,requestCode);
            }else{
                showPermissionSnackbar(R.string.no_permission_camera);
            }
        }else{
            // The message names whichever permission failed first, storage before camera.
            showPermissionSnackbar(R.string.no_permission_storag);
        }
    }

    private void showPermissionSnackbar(int res) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),res, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Snackbar action opens this app's system settings page, where the user can
                // grant the missing permission.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:"+getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 1 and 2 match those passed in openPhotoPicker. Each is handed to PermissionUtils
        // along with the permission it stands for.
        switch (requestCode) {
            case 1:
                PermissionUtils.handlePermissionResult(this,Manifest.permission.CAMERA,requestCode,permissions,grantResults);
                break;
            case 2:
                PermissionUtils.handlePermissionResult(this,Manifest.permission.WRITE_EXTERNAL_STORAGE,requestCode,permissions,grantResults);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does nothing. A successful result with no data asks the user to retake
        // the photo.
        if(resultCode == RESULT_OK){
            if (data!=null){
                // The photo picker returns the chosen paths under this extra. With the count set
                // to 1, only index 0 is used.
                List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                switch (requestCode) {
                    case 8:
                        // The key is imgPhoto's id, so picking again replaces the earlier file
                        // rather than adding a second one. The scaled copy is named after the
                        // slot's field name.
                        photoFiles.put(imgPhoto.getId(),new File(PhotoUtils.cacheScaledImageNamed(photos.get(0),photoParamNames.get(imgPhoto.getId()),this)));
                        // The preview loads the original picked path, not the scaled copy that
                        // will be uploaded.
                        new ImageLoader2(this).loadFileImage(photos.get(0),imgPhoto);
                        break;
                }
            }else{
                ToastUtils.show("请重新拍摄该照片");
            }
        }

    }
}
