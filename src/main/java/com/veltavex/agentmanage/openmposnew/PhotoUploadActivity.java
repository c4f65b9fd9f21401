/*
 * Shows the photo upload screen by inflating its layout, with no view binding or event handling of
 * its own.
 */
package com.veltavex.agentmanage.openmposnew;

import android.os.Bundle;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

/**
 * 照片上传
 */
public class PhotoUploadActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_upload);
    }
}
