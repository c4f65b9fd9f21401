/*
 * Wraps Glide calls for one stored Context. Each loader sets its own placeholder, error image,
 * cropping and disk caching before loading into the given ImageView.
 */
package com.veltavex.tools.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veltavex.agentmanage.R;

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
		Glide.with(context).load(imageUrl).into(imageView);
	}

	// 加载图片
	public void loadImageWithPlaceholder(String imageUrl, ImageView imageView, int resourceId) {
		com.bumptech.glide.RequestBuilder g = Glide.with(context).load(imageUrl);
		g.placeholder(resourceId);
		g.error(resourceId);
		g.into(imageView);
	}

	// 加载图片
	public void loadBannerImage(String imageUrl, ImageView imageView) {
		com.bumptech.glide.RequestBuilder g = Glide.with(context).load(imageUrl);
		g.placeholder(R.mipmap.banner);
		// This skips Glide's disk cache, so a changed image at the same URL is fetched again
		// rather than read from disk.
		g.diskCacheStrategy(DiskCacheStrategy.NONE);
		g.error(R.mipmap.banner);
		g.into(imageView);
	}
	// 加载图片
	public void loadUserIcon(String imageUrl, ImageView imageView) {
		com.bumptech.glide.RequestBuilder g = Glide.with(context).load(imageUrl);
		g.placeholder(R.mipmap.user_icon_headportrait);
		g.error(R.mipmap.user_icon_headportrait);
		g.centerCrop();
		g.into(imageView);
	}

	// 加载本地图
	public void loadResourceImage(int resId, ImageView imageView) {
		com.bumptech.glide.RequestBuilder g = Glide.with(context).load(getResourceUri(resId));
		g.placeholder(R.mipmap.image_display_failed);
		g.error(R.mipmap.image_display_failed);
		g.centerCrop();
		g.into(imageView);
	}

	// 加载文件图片
	public void loadFileImage(String filePath, ImageView imageView) {
		com.bumptech.glide.RequestBuilder g = Glide.with(context).load("file://" + filePath);
		g.placeholder(R.mipmap.image_display_failed);
		g.error(R.mipmap.image_display_failed);
		g.centerCrop();
		g.diskCacheStrategy(DiskCacheStrategy.NONE);
		g.into(imageView);
	}
}
