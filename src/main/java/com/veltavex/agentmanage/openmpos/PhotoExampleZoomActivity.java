/*
 * Displays one image resource in a ZoomImageView, taking the resource id from the int extra
 * "photo" that PhotoExampleActivity puts on its intent. The back button finishes the screen.
 */
package com.veltavex.agentmanage.openmpos;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.views.ZoomImageView;

public class PhotoExampleZoomActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ZoomImageView imageZoom;

    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoexampleenlarge);
        ButterKnife.bind(this);
        textTitleCenter.setText("拍照示例");
        // Bundle.getInt yields 0 when "photo" is absent.
        imageZoom.setImageResource(getIntent().getExtras().getInt("photo"));

    }
}
