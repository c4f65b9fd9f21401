/*
 * Screen where the user takes a photo and submits it to "api/agent/faceAuthTwo". Tapping the image
 * runs a permission check, then launchCamera, which sets imagePath to an app-private file and
 * hands its URI to the camera app. onActivityResult previews that file. Submit checks that the
 * file has content, disables the button and shows a wait dialog. The success and error handlers
 * dismiss the dialog and re-enable the button.
 */
package com.df.tdf.uis.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.os.EnvironmentCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.ocr.ui.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.wrapper.param.RxHttp;

public class DFUploadIDCardInfoActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView photoView;
    private Button submitButton;
    /**
     * Set in launchCamera before the camera runs, so it can name a file that was never written if
     * the capture was cancelled.
     */
    private String imagePath;

    String [] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    List<String> deniedPermissions = new ArrayList<String>();

    /**
     * If anything is missing, asks for the whole array with code 100, which
     * onRequestPermissionsResult matches; if everything is already granted, it opens the camera
     * directly.
     */
    private void requestCameraPermissions(){
        deniedPermissions.clear();
        for(int x=0;x<permissions.length;x++){
            if(ContextCompat.checkSelfPermission(this, permissions[x]) != PackageManager.PERMISSION_GRANTED){
                deniedPermissions.add(permissions[x]);
            }
        }
        if(deniedPermissions.size() > 0){
            ActivityCompat.requestPermissions(this, permissions, 100);
        }else {
            launchCamera();
        }
    }

    /**
     * Static entry so code outside the instance, given the activity, can route a failed upload
     * into the private error handler.
     */
    public static void dispatchRequestError(DFUploadIDCardInfoActivity activity, LoadingDialog loadingDialog, DFErrorInfo errorInfo){
        activity.onRequestError(loadingDialog, errorInfo);
    }

    /**
     * Re-enables submit so the user can retry after a failure.
     */
    private void onRequestError(LoadingDialog loadingDialog,DFErrorInfo errorInfo){
        loadingDialog.dismiss();
        submitButton.setEnabled(true);
        showMessageDialog(errorInfo.getErrorMsg());
    }
    /**
     * Clears the busy state before the success dialog, which closes the screen.
     */
    private void onUploadSuccess(LoadingDialog loadingDialog, String s) {
        loadingDialog.dismiss();
        submitButton.setEnabled(true);
        showSubmitSuccessDialog();

    }

    /**
     * Only the cancel callback finishes the activity, and the confirm callback runs no code here.
     */
    private void showMessageDialog(String message){
        new DialogBuilder(this)
                .setTitle("提示")
                .setMessage(message)
                .setCancelText(null)
                .setCancelable(false)
                .setListener(new DialogClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String text) {

                    }


                    @Override
                    public void onCancel(Dialog dialog) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_df_upload_idcard_info);
        photoView = (ImageView) findViewById(R.id.iv_photo);
        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        findViewById(R.id.df_iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermissions();
            }
        });
    }

    /**
     * The name is a seconds-resolution timestamp with no extension, so two captures in the same
     * second share a file. Returns null when the app's external pictures directory is unavailable
     * or the storage is not mounted. Only a File object is built here; the camera app writes the
     * file.
     */
    private File createImageFile() throws IOException {
        // Create an image file name

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if(storageDir == null){
            return null;
        }
        if(!storageDir.exists()){
            storageDir.mkdir();
        }
        File image = new File(storageDir,timeStamp);
        if(!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(image))){
            return null;
        }
        return image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x10 matches the request code in launchCamera. A fresh random signature on each load
        // keeps Glide from showing a cached image for the same path.
        if (requestCode == 0x10 && resultCode == Activity.RESULT_OK) {
            RequestBuilder builder = Glide.with(this).load(imagePath);
            builder.signature(new ObjectKey(UUID.randomUUID().toString()));
            builder.into(photoView);
        }
    }

    @Override
    public void onClick(View v) {
        // File.length() returns 0 for a missing file, so a cancelled capture, which leaves
        // imagePath set but no file, is rejected here too.
        if(TextUtils.isEmpty(imagePath) || new File(imagePath).length() == 0){
            Toast.makeText(this, getString(R.string.df_img_emy),Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(this,getString(R.string.df_logding_zz),Toast.LENGTH_SHORT).show();
            // Disabled to prevent duplicate uploads until the success or error handler re-enables
            // it.
            submitButton.setEnabled(false);
            // setCancelable is called through the base builder type, then the same object is cast
            // back to reach setMessage.
            LoadingDialog.Builder<WaitDialogBuilder> builder  = new WaitDialogBuilder(this);
            builder.setCancelable(false);
            WaitDialogBuilder waitDialogBuilder = (WaitDialogBuilder) builder;
            waitDialogBuilder.setMessage(getString(R.string.df_loding_wait));
            LoadingDialog loadingDialog = waitDialogBuilder.show();
            // The image is decoded and Base64-encoded on the main thread while the request is
            // being built, before the request itself is sent.
            RxHttp.HandheldRequestForm("api/agent/faceAuthTwo")
                    .add("handTakeImageUrl", ImageUtil.encodeBase64(ImageUtil.decodeSampledBitmap(imagePath)))
                    .asDFSResponse(DFStringData.class)
                    .observeOn(AndroidSchedulers
                            .mainThread())
                    .as(RxLife.asOnMain(this))
                    .subscribe(s -> onUploadSuccess(loadingDialog,s), new UploadIdCardErrorCallback(this,loadingDialog));
        }
    }

    /**
     * Does nothing if no app handles image capture or if no target file could be made, so a
     * failure here is silent apart from the logged stack trace.
     */
    private void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            // create the file where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            Uri photoUri = null;
            // Continue only if the file was successfully created
            if (photoFile != null) {
                imagePath = photoFile.getAbsolutePath();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(this,  getPackageName()+".provider", photoFile);
                } else {
                    photoUri = Uri.fromFile(photoFile);
                }
            }
            if (photoUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app write to the content URI.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 0x10);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(100 == requestCode){
            boolean isAllGrantedSuccess = grantResults.length > 0;
            for(int x=0;x<grantResults.length;x++){
                if(grantResults[x] == PackageManager.PERMISSION_DENIED){
                    isAllGrantedSuccess = false;
                }
            }
            // Unlike DFInitActivity, this stays open on denial. An empty grantResults array counts
            // as denied.
            if(!isAllGrantedSuccess){
                Toast.makeText(this, getString(R.string.df_prison),Toast.LENGTH_LONG).show();
            }else{
                // On a full grant, goes straight to the camera rather than asking the user to tap
                // again.
                launchCamera();
            }
        }
    }

    /**
     * Both callbacks finish the activity, so acknowledging success leaves the screen.
     */
    private void showSubmitSuccessDialog() {
        new DialogBuilder(this)
                .setTitle(getString(R.string.df_hint_successs))
                .setMessage(getString(R.string.df_email_two_day))
                .setCancelText(null)
                .setCancelable(false)
                .setListener(new DialogClickListener() {

                    @Override
                    public void onConfirm(Dialog dialog, String text) {
                        finish();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        finish();
                    }
                })
                .show();
    }
}
