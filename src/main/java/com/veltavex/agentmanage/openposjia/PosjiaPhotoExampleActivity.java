/*
 * Shows an example of the photo the user is asked to take and lets them zoom it or go on to take
 * the photo. onCreate binds the views and sets the title. showExample then reads the number extra
 * to choose an image resource and hint text, and remembers the resource in photoResId. onClick
 * uses that field to open the zoom screen, and returns to the caller with result code 2 when the
 * take-photo button is pressed.
 */
package com.veltavex.agentmanage.openposjia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.openmpos.PhotoExampleZoomActivity;

/**
 * 开通POS机给出的拍照提示页面
 */
public class PosjiaPhotoExampleActivity extends BaseActivity {

    ImageButton imageTitleBack;

    TextView textTitleCenter;
    TextView apeCustom;

    TextView apeTitle;
    ImageView apeIvPhoto;
    TextView apeDesc;
    ImageView apeIvTakephoto;
    /**
     * Stays 0 unless showExample matched a number, and onClick treats 0 as no example to zoom.
     */
    private int photoResId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traposphoto_example);

        ButterKnife.bind(this);
        textTitleCenter.setText("拍照示例");
        showExample();
    }

    private void showExample() {
        // A missing extra gives -1, which matches no case, so the image is left unchanged and
        // photoResId stays 0.
        int photonumber = intent.getIntExtra("number", -1);
        // The 1xx, single-digit and 2xx groups reuse the same images: 101, 1 and 201 show the same
        // first image; 102, 2 and 202 the second; 103, 3 and 203 the third; and 104 and 204 share
        // one. 105 and 4 each use an image that no other case uses, and case 4 is the only one
        // with a different description text.
        switch (photonumber){
            case 101:
                apeIvPhoto.setImageResource(R.mipmap.sfzzm_img);
                photoResId = R.mipmap.sfzzm_img;
                apeDesc.setText("拍摄的照片尽量充满相框，无反光、无水印、清晰可见。");
                break;
            case 102:
                apeIvPhoto.setImageResource(R.mipmap.sfzfm_img);
                photoResId = R.mipmap.sfzfm_img;
                apeDesc.setText("拍摄的照片尽量充满相框，无反光、无水印、清晰可见。");
                break;
            case 103:
                apeIvPhoto.setImageResource(R.mipmap.yhkzm_img);
                photoResId = R.mipmap.yhkzm_img;
                apeDesc.setText("拍摄的照片尽量充满相框，无反光、无水印、清晰可见。");
                break;
            case 104:
                apeIvPhoto.setImageResource(R.mipmap.yingyezhizhao_img);
                photoResId = R.mipmap.yingyezhizhao_img;
                apeDesc.setText("拍摄的照片尽量充满相框，无反光、无水印、清晰可见。");
                break;
            case 105:
                apeIvPhoto.setImageResource(R.mipmap.mendianzhao_img);
                photoResId = R.mipmap.mendianzhao_img;
                apeDesc.setText("拍摄的照片尽量充满相框，无反光、无水印、清晰可见。");
                break;
            case 1:
                apeIvPhoto.setImageResource(R.mipmap.sfzzm_img);
                photoResId = R.mipmap.sfzzm_img;
                apeDesc.setText("拍摄的照片尽量充满相框，无反光、无水印、清晰可见。");
                break;
            case 2:
                apeIvPhoto.setImageResource(R.mipmap.sfzfm_img);
                photoResId = R.mipmap.sfzfm_img;
                apeDesc.setText("拍摄的照片尽量充满相框，无反光、无水印、清晰可见。");
                break;
            case 3:
                apeIvPhoto.setImageResource(R.mipmap.yhkzm_img);
                photoResId = R.mipmap.yhkzm_img;
                apeDesc.setText("拍摄的照片尽量充满相框，无反光、无水印、清晰可见。");
                break;
            case 4:
                apeIvPhoto.setImageResource(R.mipmap.scsfz_img);
                photoResId = R.mipmap.scsfz_img;
                apeDesc.setText("背景干净，本人五官清晰（勿佩戴墨镜、帽子），穿戴整洁的照片更容易通过噢。");
                break;
            case 201:
                apeIvPhoto.setImageResource(R.mipmap.sfzzm_img);
                photoResId = R.mipmap.sfzzm_img;
                apeDesc.setText("拍摄的照片尽量充满相框，无反光、无水印、清晰可见。");
                break;
            case 202:
                apeIvPhoto.setImageResource(R.mipmap.sfzfm_img);
                photoResId = R.mipmap.sfzfm_img;
                apeDesc.setText("拍摄的照片尽量充满相框，无反光、无水印、清晰可见。");
                break;
            case 203:
                apeIvPhoto.setImageResource(R.mipmap.yhkzm_img);
                photoResId = R.mipmap.yhkzm_img;
                apeDesc.setText("拍摄的照片尽量充满相框，无反光、无水印、清晰可见。");
                break;
            case 204:
                apeIvPhoto.setImageResource(R.mipmap.yingyezhizhao_img);
                photoResId = R.mipmap.yingyezhizhao_img;
                apeDesc.setText("拍摄的照片尽量充满相框，无反光、无水印、清晰可见。");
                break;

        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ape_iv_photo:
                if(photoResId!=0){
                    // This local intent is scoped to the if block, so the take-photo case below
                    // uses the inherited intent field instead.
                    Intent intent = new Intent(this, PhotoExampleZoomActivity.class);
                    // Passes the resource id chosen in showExample to the zoom screen, for example
                    // the image set for number 101.
                    intent.putExtra("photo",photoResId);
                    startActivity(intent);
                }
                break;
            case R.id.ape_iv_takephoto:
                // Result code 2 differs from RESULT_OK (-1), so the caller has to test for 2 to
                // learn that the user went on to take the photo.
                setResult(2,intent);
                finish();
                break;
            case R.id.image_title_back:
                // Back only finishes and sets no result here.
                finish();
                break;
            default:
                break;
        }
    }
}
