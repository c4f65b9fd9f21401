/*
 * Shows a preview image with a save button and a back button, both handled by this activity's
 * onClick by view id. Saving takes the bitmap currently displayed and inserts it into MediaStore.
 * It then resolves the returned content URI to a file path and broadcasts a media-scan request for
 * that file. A toast reports the outcome, and either null result stops the process with a failure
 * toast.
 */
package com.veltavex.agentmanage.aboutus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.ToastUtils;

import java.io.File;

public class AttentionToUsActivity extends BaseActivity implements View.OnClickListener{
    private ImageView previewImage;
    private Button saveButton;
    private ImageView titleBackButton;
    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_to_us);
        initViews();
    }

    /**
     * The views are looked up by id after setContentView, so initViews must run after the layout
     * is set.
     */
    private void initViews(){
        titleBackButton = (ImageView)findViewById(R.id.image_title_back);
        previewImage = (ImageView)findViewById(R.id.aatu_image);
        saveButton = (Button)findViewById(R.id.aatu_btn);
        saveButton.setOnClickListener(this);
        titleBackButton.setOnClickListener(this);
        titleText = (TextView)findViewById(R.id.text_title_center);
        titleText.setText("关注我们");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.aatu_btn:
                saveImageToGallery();
                break;
            case R.id.image_title_back:
                finish();
                break;
        }
    }

    public void saveImageToGallery() {
        File appDir = new File("/sdcard/Pictures");
        appDir.mkdirs();

        // The preview must hold a BitmapDrawable, otherwise this cast throws.
        BitmapDrawable bd = (BitmapDrawable) previewImage.getDrawable();
        Bitmap bmp = bd.getBitmap();
        // insertImage returns the new image's content URI as a string, or null when the insert
        // fails.
        String saveImgPath = MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "二维码", "");
        if (saveImgPath == null) {
            ToastUtils.show(this,"图片保存失败");
            return;
        }
        // A null path counts as failure, because the scan broadcast needs a file location.
        String photoPath = ActivityLauncher.getPathFromUri(this,Uri.parse(saveImgPath));
        if (photoPath == null) {
            ToastUtils.show(this,"图片保存失败");
            return;
        }
        // The scan request points at the saved file so the media store indexes it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(photoPath));
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);

        ToastUtils.show(this,"图片保存成功");
    }
}
