/*
 * Shows a web page in a WebView, taking its URL and screen title from the intent extras. It
 * exposes a JavaScript bridge named "AndroidObj" whose `share` method opens a WeChat share through
 * ShareSdk, using a link signed with the saved agent id and app key. PageWebViewClient sends
 * non-http(s) links to other apps and shows or hides the progress bar, while ProgressChromeClient
 * fills in the loading percentage. The title-bar back button and the back key step back through
 * WebView history, and the screen closes once no history is left.
 */
package com.veltavex.agentmanage.carddebitmarket;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import cn.sharesdk.onekeyshare.ShareSdk;
import cn.sharesdk.wechat.friends.Wechat;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.SharedPrefs;

/**
 * 分享给好友
 */

public class ShareToOthersActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;
    private String title;
    private String url;
    private ProgressBar progressBar;
    private TextView titleView;
    private ImageView backButton;
    private KeyEvent lastKeyEvent;
    private int lastKeyCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Arguments are read first because `initViews` puts `title` into the title view. Loading
        // comes last, so the clients, settings and bridge are all in place before the first
        // request.
        readArguments();
        initViews();
        configureWebSettings();

        loadContent();
    }

    private void loadContent() {
        // The interface is added before `loadUrl` because a WebView only exposes injected objects
        // to pages loaded after the call, so the first page can call `AndroidObj.share`.
        webView.addJavascriptInterface(new ShareBridge(), "AndroidObj");
        webView.loadUrl(this.url);
    }

    private void readArguments() {
        Intent intent = getIntent();
        // This requires the launching intent to carry extras; without them `bundle` is null and
        // this screen crashes. A missing "title" or "url" key yields null.
        Bundle bundle = intent.getExtras();
        this.title = bundle.getString("title");
        this.url = bundle.getString("url");
    }

    private void initViews() {
        this.progressBar = (ProgressBar) findViewById(R.id.progressbar);
        this.webView = (WebView) findViewById(R.id.arpc_webview);
        this.titleView = (TextView) findViewById(R.id.text_title_center);
        this.backButton = (ImageView) findViewById(R.id.image_title_back);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llyt);
        backButton.setOnClickListener(this);
        titleView.setText(this.title);

        webView.setWebViewClient(new PageWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());
        // Only the ACTION_DOWN of the back key is consumed, and only while history exists. The
        // matching ACTION_UP returns false, as do all other keys.
        webView.setOnKeyListener(new View.OnKeyListener() // webview can go back
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                lastKeyCode = keyCode;
                lastKeyEvent = event;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Reached only when `onKeyDown` did not consume the key, that is, when the WebView has no
        // history left.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_title_back) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    /**
     * 覆盖物理按键中的后退键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This handles the back key at activity level, so it still steps back when the WebView
        // does not have focus.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();    //goBack()表示返回webView的上一页面
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    public void configureWebSettings() {

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);//支持js
        settings.setPluginState(WebSettings.PluginState.ON);//支持插件
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setUseWideViewPort(false);
        settings.setSupportZoom(true);//是否进行缩小放大操作
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持自动适应屏幕。排版过大时使用，自动缩小内容。
        settings.supportMultipleWindows();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        settings.setAllowFileAccess(true);//支持访问文件
        settings.setNeedInitialFocus(true);//获取WebView焦点
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持js自动弹窗

        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setUseWideViewPort(true); //内容适应屏幕
        settings.setLoadWithOverviewMode(true);

        // `setAllowFileAccessFromFileURLs` exists only from API 16, so older devices skip the
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
        }

    }

    class ShareBridge {

        @JavascriptInterface
        public void share(String title, String content, String icon) {
            // When no agent id is saved, the string "123" is used, and the same fallback applies
            // to the app key below.
            String agentid = SharedPrefs.getPref(ShareToOthersActivity.this, SharedPrefs.agentIdKey, "123").toString();
            // The sign is `ActivityLauncher.digest` over the agent id bytes and the app key bytes,
            // both encoded with the platform default charset.
            String sign = ActivityLauncher.digest(agentid.getBytes(), SharedPrefs.getPref(ShareToOthersActivity.this, SharedPrefs.appKeyKey, "123").toString().getBytes());
            // The title, content and icon come from the page unchanged, the target is the WeChat
            // friends platform, and the shared link is a fixed address with `agentid` and `sign`
            // appended as query parameters.
            ShareSdk.showShare1(title, content, icon, ShareToOthersActivity.this, Wechat.NAME, false, "http://share.example/webpage/funcs/fise/financeUser/marketIndex?agentid=" + agentid + "&sign=" + sign);
        }
    }

    class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 不是http 和 https 开头，走本地处理，例如电话 和邮箱
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 没有可处理该链接的应用，忽略
                }
                return true;
            } else {
                // Returning false lets the WebView load http and https links itself, which adds
                // them to its back history.
                return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar is shown at each page start and hidden at finish; in between,
            // ProgressChromeClient sets its value from 0 to 100.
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
            progressBar.setProgress(newProgress);
        }
    }

}
