/*
 * A small stand-in of the app's one-key share helper on ShareSDK (cn.sharesdk.onekeyshare) for
 * this app. It sends nothing off this machine and opens no edit page, so the "silent" flag changes
 * nothing: each call hands a share to the named Platform stand-in, which keeps it and reports its
 * completion to that platform's PlatformActionListener on the main thread.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class ShareSdk {

    private ShareSdk() {
    }

    /** Shares a link with a title. */
    public static void showShare(String title, Context context, String platform, boolean silent, String url) {
        share(platform, Platform.SHARE_WEBPAGE, title, null, null, url);
    }

    /** Shares a link with a title and an image. */
    public static void showShare(Context context, String title, String platform, boolean silent, String url,
                                 String imageUrl) {
        share(platform, Platform.SHARE_WEBPAGE, title, null, imageUrl, url);
    }

    /** Shares a link with a title, a text and an image. */
    public static void showShare1(String title, String text, String imageUrl, Context context, String platform,
                                  boolean silent, String url) {
        share(platform, Platform.SHARE_WEBPAGE, title, text, imageUrl, url);
    }

    /** Shares the link of a web page with its title. */
    public static void html5ShowShare(Context context, String platform, boolean silent, String url, String title) {
        share(platform, Platform.SHARE_WEBPAGE, title, null, null, url);
    }

    /** Shares a signing link. */
    public static void singShowShare(Context context, String platform, boolean silent, String url) {
        share(platform, Platform.SHARE_WEBPAGE, null, null, null, url);
    }

    /** Shares a picture (the poster the caller has just saved). */
    public static void shareLinkPhoto(Context context, String platform) {
        share(platform, Platform.SHARE_IMAGE, null, null, null, null);
    }

    private static void share(String name, int type, String title, String text, String imageUrl,
                              String url) {
        Platform platform = ShareSDK.getPlatform(name);
        if (platform == null) {
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(type);
        params.setTitle(title);
        params.setText(text);
        params.setImageUrl(imageUrl);
        params.setUrl(url);
        platform.share(params);
    }
}
