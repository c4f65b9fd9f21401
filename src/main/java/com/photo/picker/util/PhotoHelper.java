package com.photo.picker.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

import photo.util.PhotoUtils;

/**
 * Starts the system gallery or camera for a picture; the result comes back to the activity's
 * onActivityResult with the given request code (the gallery's Uri in the data, a camera photo at
 * tempPath).
 */
public class PhotoHelper {

    private final Activity activity;
    /** Where the last camera photo is written. */
    public String tempPath;

    public PhotoHelper(Activity activity) {
        this.activity = activity;
    }

    public void pickFromAlbum(boolean crop, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        if (crop) {
            intent.putExtra("crop", "true");
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public void takePhoto(int requestCode, boolean crop) {
        tempPath = PhotoUtils.generateCacheFilePath();
        File file = new File(tempPath);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (crop) {
            intent.putExtra("crop", "true");
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
