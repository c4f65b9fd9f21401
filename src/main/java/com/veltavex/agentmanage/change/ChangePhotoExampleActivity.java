/*
 * showExample reads the "number" extra and sets the title and hint text; for numbers 2 to 5 it
 * also sets a sample picture and keeps its id in photoResId. Numbers 1 and 6 get text but no
 * picture, and any other number (a missing extra gives -1) leaves the layout's defaults. onClick
 * zooms the sample when one exists, and "take photo" returns the launching intent itself as the
 * result.
 */
package com.veltavex.agentmanage.change;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.openmpos.PhotoExampleZoomActivity;

/**
 * Shows how to take the photo a change application asks for ("number": 1 account-opening licence,
 * 2 settlement card, 3 settler's ID card, 4 business licence, 5 shop front, 6 payment voucher).
 * Tapping the sample zooms it; "take photo" finishes with result code 2 and the same "number".
 */
public class ChangePhotoExampleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Zero means there is no sample picture; both showExample and the zoom tap check for this.
     */
    private int photoResId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_example);
        ((TextView) findViewById(R.id.text_title_center)).setText("拍照示例");
        findViewById(R.id.image_title_back).setOnClickListener(this);
        findViewById(R.id.ape_iv_photo).setOnClickListener(this);
        findViewById(R.id.ape_iv_takephoto).setOnClickListener(this);
        showExample(getIntent().getIntExtra("number", -1));
    }

    private void showExample(int number) {
        ImageView photoView = (ImageView) findViewById(R.id.ape_iv_photo);
        TextView titleView = (TextView) findViewById(R.id.ape_title);
        TextView descView = (TextView) findViewById(R.id.ape_desc);
        // The shared hint asks for the photo to fill the frame, with no glare or watermark and
        // clearly readable.
        String clear = "拍摄的照片尽量充满相框，无反光、无水印、清晰可见。";
        switch (number) {
            case 1:
                titleView.setText("开户许可证照片");
                descView.setText("请拍摄开户许可证原件，" + clear);
                break;
            case 2:
                photoResId = R.mipmap.yhkzm_img;
                titleView.setText("结算银行卡正面照片");
                descView.setText(clear);
                break;
            case 3:
                photoResId = R.mipmap.sfzzm_img;
                titleView.setText("结算人身份证照片");
                descView.setText(clear);
                break;
            case 4:
                photoResId = R.mipmap.yingyezhizhao_img;
                titleView.setText("营业执照照片");
                descView.setText(clear);
                break;
            case 5:
                photoResId = R.mipmap.mendianzhao_img;
                titleView.setText("门店照片");
                descView.setText(clear);
                break;
            case 6:
                titleView.setText("付款凭证照片");
                descView.setText("请拍摄完整的付款凭证，金额、账号、日期清晰可见。");
                break;
            default:
                break;
        }
        // Cases 1 and 6 leave photoResId at 0, so the image view keeps whatever the layout gives
        // it.
        if (photoResId != 0) {
            photoView.setImageResource(photoResId);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ape_iv_photo:
                // Without a sample (numbers 1, 6 or unknown) the tap does nothing.
                if (photoResId != 0) {
                    Intent intent = new Intent(this, PhotoExampleZoomActivity.class);
                    // PhotoExampleZoomActivity receives the drawable resource id under "photo".
                    intent.putExtra("photo", photoResId);
                    startActivity(intent);
                }
                break;
            case R.id.ape_iv_takephoto:
                // Returns the intent this screen was started with, so every extra the caller sent,
                // "number" included, comes back with result code 2.
                setResult(2, getIntent());
                finish();
                break;
            default:
                break;
        }
    }
}
