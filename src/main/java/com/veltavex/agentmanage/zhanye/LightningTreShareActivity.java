/*
 * Hosts a web page named by the launching intent and lets that page open a full-screen share sheet
 * through a JavaScript bridge called share. onCreate reads the title and url extras, finds the
 * views and installs the web clients, applies the web settings, and then registers the bridge and
 * loads the url. Because the bridge is added before loadUrl, the first page can already call it.
 * When the page calls getShareButton, the handler moves to the UI thread, blurs a snapshot of the
 * root layout for the backdrop, and shows a popup. The popup's buttons share the passed url to
 * WeChat friends, WeChat Moments or QQ, or copy it to the clipboard. The back key and the title
 * back button first step back through the web history, if there is any, before the screen closes.
 */
package com.veltavex.agentmanage.zhanye;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import cn.sharesdk.onekeyshare.ShareSdk;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.BlurUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;

/**
 * 显示webview
 */
public class LightningTreShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set once from the intent extras in readIntentExtras and loaded only after the bridge is
     * registered.
     */
    private String url;
    private String title;
    private WebView webView;
    private ProgressBar progressBar;
    private TextView titleView;
    private ImageView backButton;
    private KeyEvent lastKeyEvent;
    private int lastKeyCode;

    /**
     * Root layout whose drawing is captured and blurred to form the popup background.
     */
    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Extras must be read before initViews, which puts the title into the title bar, and
        // before the url is loaded.
        readIntentExtras();
        initViews();
        configureWebSettings();
        loadShareUrl();
    }

    private void loadShareUrl() {
        // Page scripts see this object as window.share; they can call only methods marked
        // @JavascriptInterface, which here means getShareButton.
        webView.addJavascriptInterface(new ShareJsInterface(), "share");
        webView.loadUrl(url);
    }


    /**
     * Bridge object exposed to page scripts; the WebView calls its methods on its own background
     * thread, not on the UI thread.
     */
    class ShareJsInterface {

        /**
         * The url parameter is the link that gets shared or copied; inside this method it hides
         * the activity's url field.
         */
        @JavascriptInterface
        public void getShareButton(final String url) {
            // Views may be inflated and shown only on the UI thread, so all popup work is posted
            // there from the bridge thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Logger.d("-----------" + url);
                    //截图
                    Bitmap parentViewBitmap = captureBlurredScreen();

                    //从xml中装载PopupWindow
                    View popupWindow_view = getLayoutInflater().inflate(R.layout.view_lightningtreshare, null, false);
                    RelativeLayout root = (RelativeLayout) popupWindow_view.findViewById(R.id.root);//PopupWindow布局文件中的根元素
                    // The blurred snapshot fills the popup's root, so the sheet looks like a
                    // frosted layer over the page.
                    root.setBackground(new BitmapDrawable(parentViewBitmap));

                    //微信好友
                    LinearLayout linear_Wechat = (LinearLayout) popupWindow_view.findViewById(R.id.linear_Wechat);
                    //微信朋友圈
                    LinearLayout linear_FriendsCircle = (LinearLayout) popupWindow_view.findViewById(R.id.linear_FriendsCircle);
                    //qq好友
                    LinearLayout linear_qqFriends = (LinearLayout) popupWindow_view.findViewById(R.id.linear_qqFriends);
                    //复制
                    LinearLayout linear_fuzhi = (LinearLayout) popupWindow_view.findViewById(R.id.linear_fuzhi);
                    ImageView close = (ImageView) popupWindow_view.findViewById(R.id.iv_close);

                    //获取屏幕信息(分辨率、宽度、高度)
                    WindowManager manager = getWindowManager();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    manager.getDefaultDisplay().getMetrics(outMetrics);
                    int width = outMetrics.widthPixels;
                    int height = outMetrics.heightPixels;

                    //获得状态栏的高度
                    Rect outRect = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
                    int statuBarHeight = outRect.top;
                    // The status bar height is taken off the display height; for example, a
                    // 1920-pixel-high display with a 72-pixel top inset gives a 1848-pixel popup
                    // that fills the area below the status bar.
                    height = height - statuBarHeight;

                    //弹出分享窗口
                    final PopupWindow popupWindow = new PopupWindow(popupWindow_view, width, height, true);
                    // Placed against the bottom edge with no offsets; with the reduced height, its
                    // top lines up just under the status bar.
                    popupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);

                    // Stored agent values are read each time the sheet opens; agentName becomes
                    // part of the shared title.
                    final String agentId = SharedPrefs.getPref(LightningTreShareActivity.this, SharedPrefs.agentIdKey, "123").toString();
                    final String agentName = SharedPrefs.getPref(LightningTreShareActivity.this, SharedPrefs.agentNameKey, "").toString();
                    String appKey = SharedPrefs.getPref(LightningTreShareActivity.this, SharedPrefs.appKeyKey, "123").toString();
                    ActivityLauncher.digest(agentId.getBytes(), appKey.getBytes());

                    //微信朋友
                    linear_Wechat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The three platform buttons pass the same title, text and image and
                            // differ only in the platform name. Each shares the url supplied by
                            // the page and then closes the sheet.
                            ShareSdk.showShare1("您的好友" + agentName + "邀请您注册快收通", "快收通，让收款更高效。", "http://www.merchant-portal.example/crmapp/img/zy_fx_img.png", LightningTreShareActivity.this, Wechat.NAME, false, url);
                            popupWindow.dismiss();
                        }
                    });

                    //微信朋友圈
                    linear_FriendsCircle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShareSdk.showShare1("您的好友" + agentName + "邀请您注册快收通", "快收通，让收款更高效。", "http://www.merchant-portal.example/crmapp/img/zy_fx_img.png", LightningTreShareActivity.this, WechatMoments.NAME, false, url);
                            popupWindow.dismiss();
                        }
                    });

                    //qq好友
                    linear_qqFriends.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShareSdk.showShare1("您的好友" + agentName + "邀请您注册快收通", "快收通，让收款更高效。", "http://www.merchant-portal.example/crmapp/img/zy_fx_img.png", LightningTreShareActivity.this, QQ.NAME, false, url);
                            popupWindow.dismiss();
                        }
                    });

                    //复制
                    linear_fuzhi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // ClipboardManager.setText puts the page-supplied url on the clipboard
                            // as plain text.
                            cm.setText(url);
                            ToastUtils.show(LightningTreShareActivity.this, "已复制");
                            popupWindow.dismiss();
                        }
                    });

                    //关闭PopupWindow
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                }
            });

        }
    }


    private void readIntentExtras() {
        Intent intent = getIntent();
        // The launching intent must carry extras; title and url are read from them under those
        // keys.
        Bundle b = intent.getExtras();
        title = b.getString("title");
        url = b.getString("url");
        Logger.d(url);
    }

    private void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        webView = (WebView) findViewById(R.id.arpc_webview);
        titleView = (TextView) findViewById(R.id.text_title_center);
        backButton = (ImageView) findViewById(R.id.image_title_back);
        rootLayout = (LinearLayout) findViewById(R.id.llyt);

        backButton.setOnClickListener(this);

        titleView.setText(title);

        // ShareWebViewClient keeps http and https links inside the view and sends other schemes
        // out, while ProgressChromeClient drives the progress bar.
        webView.setWebViewClient(new ShareWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());

        // This key listener consumes a back key-down only when the page has history; otherwise it
        // returns false so the key reaches the activity.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                lastKeyCode = keyCode;
                lastKeyEvent = event;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (webView.canGoBack()) {
                                webView.goBack();
                                return true;
                            }
                            break;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The title back button works like the back key: it steps back through web history first
        // and closes the screen only when no history remains.
        if (v.getId() == R.id.image_title_back) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the key-down stops the activity's default back handling, so onBackPressed runs
        // only when there is no page to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void configureWebSettings() {
        WebSettings settings = webView.getSettings();
        // JavaScript must be enabled for the page to call the share bridge at all.
        settings.setJavaScriptEnabled(true);
        // 支持插件
        settings.setPluginState(android.webkit.WebSettings.PluginState.ON);
        // 设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(false);
        // 支持缩放
        settings.setSupportZoom(true);
        //设置布局方式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();
        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setAllowFileAccess(true);
        settings.setNeedInitialFocus(true);

        settings.setBuiltInZoomControls(true);
        //支持js弹窗
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //概览模式加载
        settings.setLoadWithOverviewMode(true);

        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // On JELLY_BEAN and later, these two flags stop scripts in file URLs from reading other
        // file URLs and from reaching any other origin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
    }

    class ShareWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load http and https itself. Any other scheme, for
            // example a tel: link, is handed to the system as an ACTION_VIEW intent.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // If no app handles the scheme, the failure is only logged, and returning true
                // still stops the WebView from trying to load it.
                Logger.d("no activity for " + url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The progress bar is visible only between page start and page finish.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }

    class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress runs from 0 to 100, which matches the progress bar's default maximum.
            progressBar.setProgress(newProgress);
        }

    }


    /**
     * 截取当前布局并模糊处理，用作分享弹窗背景
     */
    private Bitmap captureBlurredScreen() {
        rootLayout.setDrawingCacheEnabled(true);
        rootLayout.buildDrawingCache();
        // The cache is copied before it is disabled, because disabling the drawing cache frees the
        // cached bitmap; the copy is what gets blurred and returned.
        Bitmap parentViewBitmap = Bitmap.createBitmap(rootLayout.getDrawingCache());
        rootLayout.setDrawingCacheEnabled(false);
        return BlurUtils.blur(this, parentViewBitmap, 25);
    }
}
