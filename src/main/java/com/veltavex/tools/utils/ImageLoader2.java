package com.veltavex.tools.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veltavex.agentmanage.R;

/**
 * Glide requests follow the lifecycle of the context passed in here.
 */
public class ImageLoader2 {

	private Context context;
	
	public ImageLoader2(Context context) {
		this.context = context;
	}

	// 获取本地资源图片Uri
	public Uri getResourceUri(int resId) {
		return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
	}

	// 加载图片
	public void loadImage(String imageUrl, ImageView imageView) {
		Glide.with(context).a(imageUrl).a(imageView);
	}

	// 加载图片
	public void loadImageWithPlaceholder(String imageUrl, ImageView imageView, int resourceId) {
		com.bumptech.glide.f g = Glide.with(context).a(imageUrl);
		g.b_5(resourceId);
		g.a_9(resourceId);
		g.a(imageView);
	}

	// 加载图片
	public void loadBannerImage(String imageUrl, ImageView imageView) {
		com.bumptech.glide.f g = Glide.with(context).a(imageUrl);
		g.b_5(R.mipmap.banner);
		// No disk cache, so a banner changed at the same URL is fetched again.
		g.a_10(DiskCacheStrategy.NONE);
		g.a_9(R.mipmap.banner);
		g.a(imageView);
	}
	// 加载图片
	public void loadUserIcon(String imageUrl, ImageView imageView) {
		com.bumptech.glide.f g = Glide.with(context).a(imageUrl);
		g.b_5(R.mipmap.user_icon_headportrait);
		g.a_9(R.mipmap.user_icon_headportrait);
		g.f();
		g.a(imageView);
	}

	// 加载本地图
	public void loadResourceImage(int resId, ImageView imageView) {
		com.bumptech.glide.f g = Glide.with(context).a(getResourceUri(resId));
		g.b_5(R.mipmap.image_display_failed);
		g.a_9(R.mipmap.image_display_failed);
		g.f();
		g.a(imageView);
	}

	// 加载文件图片
	public void loadFileImage(String filePath, ImageView imageView) {
		com.bumptech.glide.f g = Glide.with(context).a("file://" + filePath);
		g.b_5(R.mipmap.image_display_failed);
		g.a_9(R.mipmap.image_display_failed);
		g.f();
		g.a_10(DiskCacheStrategy.NONE);
		g.a(imageView);
	}
}
