/*
 * Shows a sample photo and shooting tips for the kind of picture the caller asks for, chosen by
 * the integer extra "number" on the intent field. onCreate binds the views, sets the title and
 * runs showExample, which fills the image, the tip text and photoResId. onClick then uses
 * photoResId to open PhotoExampleZoomActivity with that resource, returns result code 2 from the
 * take-photo image, or closes on back.
 */
package com.veltavex.agentmanage.openmpos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class PhotoExampleActivity extends BaseActivity {
    /**
     * Resource id passed to the zoom screen. It stays 0 when showExample matched no case, which
     * disables the zoom tap.
     */
    private int photoResId;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView apeTitle;
    TextView apeDesc;
    ImageView apeIvPhoto;
    ImageView apeIvTakephoto;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ape_iv_photo:
                // Guards against an unmatched type. For number 3 this holds R.mipmap.yhkzm_img and
                // the tap opens the zoom screen. For an absent extra (-1), or an unlisted value
                // such as 150, it is still 0 and the tap does nothing.
                if (photoResId != 0) {
                    Intent intent = new Intent(this, PhotoExampleZoomActivity.class);
                    intent.putExtra("photo", photoResId);
                    startActivity(intent);
                }

                break;
            case R.id.ape_iv_takephoto:
                // Returns result code 2 with the intent field to the starting activity before
                // closing.
                setResult(2, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_example);
        // Binding must come before the text and image calls below, since the view fields are null
        // until it runs.
        ButterKnife.bind(this);
        textTitleCenter.setText("拍照示例");
        showExample();
    }

    private void showExample() {
        // -1 is the fallback when the extra is absent. No case matches it, so the image and tip
        // are left untouched.
        int photoType = intent.getIntExtra("number", -1);
        switch (photoType) {
            // Values 1 to 4, 101 to 105 and 201 to 204 reuse the same few images, so several
            // numbers map to one example. In each of these branches the displayed image and
            // photoResId are the same resource.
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
                apeIvPhoto.setImageResource(R.mipmap.scsfzyhk_img);
                photoResId = R.mipmap.scsfzyhk_img;
                apeDesc.setText("背景干净，本人五官清晰（勿佩戴墨镜、帽子），穿戴整洁的照片更容易通过噢。");
                break;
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
            case 106:
                // Cases 106 to 109 show one resource and store a different one with the _big
                // suffix, so the zoom screen receives a separate resource from the thumbnail. For
                // 106 it gets R.mipmap.example_img_hzxy1_big.
                apeIvPhoto.setImageResource(R.mipmap.example_img_hzxy1);
                photoResId = R.mipmap.example_img_hzxy1_big;
                apeDesc.setText("请严格按照示例图拍摄对应单张页面，勿合并多页拍摄。");
                break;
            case 107:
                apeIvPhoto.setImageResource(R.mipmap.example_img_hzxy2);
                photoResId = R.mipmap.example_img_hzxy2_big;
                apeDesc.setText("请严格按照示例图拍摄对应单张页面，勿合并多页拍摄。");
                break;
            case 108:
                apeIvPhoto.setImageResource(R.mipmap.example_img_hzxy3);
                photoResId = R.mipmap.example_img_hzxy3_big;
                apeDesc.setText("请严格按照示例图拍摄对应单张页面，勿合并多页拍摄。");
                break;
            case 109:
                apeIvPhoto.setImageResource(R.mipmap.example_img_hzxy4_sh);
                photoResId = R.mipmap.example_img_hzxy4_sh_big;
                apeDesc.setText("请严格按照示例图拍摄对应单张页面，勿合并多页拍摄。");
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

}
