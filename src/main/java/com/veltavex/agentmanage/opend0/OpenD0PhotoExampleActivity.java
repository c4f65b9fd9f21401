/*
 * Shows an example photo and its requirement text, chosen by the "number" extra: 101, 102 or 103.
 * Tapping the photo opens a zoom screen with the same drawable. Tapping take-photo shows a
 * reminder dialog, and its button returns result code 2 and closes the screen.
 */
package com.veltavex.agentmanage.opend0;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

public class OpenD0PhotoExampleActivity extends BaseActivity {
    TextView apeDesc;
    ImageView apeIvPhoto;
    ImageView apeIvTakephoto;
    TextView apeTitle;
    ImageButton imageTitleBack;
    TextView textTitleCenter;

    /**
     * Stays 0 unless loadExample recognises the number; onClick uses 0 to mean there is no photo
     * to zoom.
     */
    private int photoResId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_example);
        ButterKnife.bind(this);
        textTitleCenter.setText("拍照示例");

        loadExample();
    }


    private void loadExample() {
        // -1 when the extra is absent. Any value other than 101, 102 or 103 keeps the layout's
        // default image and text and leaves photoResId at 0.
        int extra = intent.getIntExtra("number", -1);
        switch (extra) {
            case 101://手机号网上营业厅
                apeIvPhoto.setImageResource(R.mipmap.sjyyt_img);
                photoResId = R.mipmap.sjyyt_img;
                apeDesc.setText("请提供手机号网上营业厅或者营业厅APP个人信息认证截图。");
                break;
            case 102:

                apeIvPhoto.setImageResource(R.mipmap.scxyk_img);
                photoResId = R.mipmap.scxyk_img;
                apeDesc.setText("照片拍摄要求：保证拍摄上半身手持信用卡，卡片信息要清晰可见。");
                break;
            case 103:
                apeIvPhoto.setImageResource(R.mipmap.xyk_img);
                photoResId= R.mipmap.xyk_img;
                apeDesc.setText("照片拍摄要求：保证拍摄上半身手持信用卡，卡片信息要清晰可见。");
                break;
        }
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ape_iv_photo:
                // Without a recognised example there is nothing to zoom, so the tap is ignored.
                if (photoResId != 0) {
                    Intent intent = new Intent(this, PhotoExampleZoomActivity.class);
                    intent.putExtra("photo", photoResId);
                    startActivity(intent);
                }
                break;
            case R.id.ape_iv_takephoto:
                AlertDialog reminder = new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("请确保提交申请材料的真实性，如因提供虚假信息发生调单退单等资金风险需由代理商自行承担。")
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                // Result code 2 is returned only through this button. Cancelling
                                // the dialog another way, such as with the back key, closes it and
                                // leaves this screen open with no result set.
                                setResult(2, intent);
                                finish();
                            }
                        })
                        .create();
                reminder.show();
                break;
        }
    }
}
