/*
 * Shows a sample photo and a guidance text chosen by the integer "number" extra, and handles three
 * taps: enlarging the sample, taking the photo, and going back. onCreate binds the views with
 * ButterKnife and then calls showPhotoExample. That method records the chosen drawable id in
 * photoResId, which onClick later passes to the zoom screen.
 */
package com.veltavex.agentmanage.opentrapos;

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

public class TraposPhotoExampleActivity extends BaseActivity{
	/**
	 * These view fields are filled by the generated binder in onCreate and set back to null by its
	 * unbinder.
	 */
	TextView apeDesc;
	ImageView apeIvPhoto;
	ImageView apeIvTakephoto;
	TextView apeTitle;
	ImageButton imageTitleBack;
	TextView textTitleCenter;
	TextView apeCustom;

	/**
	 * Stays 0 unless showPhotoExample matches a known number; onClick treats 0 as "no sample to
	 * enlarge".
	 */
	private int photoResId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traposphoto_example);
		// Must run before any view field is used; before it, every view field is null.
		ButterKnife.bind(this);

		textTitleCenter.setText("拍照示例");
		showPhotoExample();
	}

	private void showPhotoExample() {
		// A missing extra gives -1, which matches no case, so the layout's own image and text stay
		// and photoResId remains 0.
		int extra = intent.getIntExtra("number", -1);
		// Codes 101–103 and 201–203 reuse the images of 1–3. For example, number 102 shows
		// sfzfm_img exactly as number 2 does. 104, 105 and 204 add their own images.
		switch (extra) {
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
				// Case 4 is the only branch with a different guidance text; every other case sets
				// the same sentence.
				apeDesc.setText("背景干净，本人五官清晰（勿佩戴墨镜、帽子），穿戴整洁的照片更容易通过喔。");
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
				// Guards against an unmatched number, so the zoom screen is never opened without
				// an image id.
				if (photoResId != 0) {
					Intent intent = new Intent(this, PhotoExampleZoomActivity.class);
					intent.putExtra("photo", photoResId);
					startActivity(intent);
				}
				break;
			case R.id.ape_iv_takephoto:
				// Returns result code 2 to the caller with the same intent object whose "number"
				// extra was read, then closes.
				setResult(2,intent);
				finish();
				break;
			case R.id.image_title_back:
				// Back closes the screen without setting a result.
				finish();
				break;
		}
	}
}
