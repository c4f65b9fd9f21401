/*
 * Shows a remote HTML page inside a WebView and lets that page move the user on to
 * UpgradeEnterpriseActivity. onCreate copies three serializable extras into fields, wires the
 * WebView's clients and back-key handling, and applies settings. It then registers a JavaScript
 * bridge named "android" and loads the page. When the page calls updateFromJs, the bridge repacks
 * the three stored extras, launches the next screen and finishes this one. Back first walks the
 * WebView's history, and leaving via system back or the title back image posts the string "1" on
 * the default EventBus before finishing.
 */
package com.veltavex.agentmanage.attestation;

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
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.Reject;
import com.veltavex.extend.entity.UpgradeReject;

import app.common.util.ActivityLauncher;

import org.greenrobot.eventbus.EventBus;

/**
 * Function：WebView showing the upgrade enterprise account instructions
 */
public class UpgradeEnterpriseWebViewActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    private KeyEvent lastKeyEvent;
    private int lastKeyCode;
    private ProgressBar progressBar;
    private WebView webView;
    /**
     * These three are held only so JsBridge can forward them unchanged.
     */
    private Credentials credentials;
    private Reject reject;
    private UpgradeReject upgradeReject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_upgradeenterprise);
        ButterKnife.bind(this);

        // Order matters: initData needs the bound title field, and initViews must assign webView
        // before configureWebSettings and loadPage use it.
        initData();
        initViews();
        configureWebSettings();
        loadPage();
    }

    private void loadPage() {
        // Registered before loadUrl so the object is present in the page loaded next, where its
        // scripts reach it by the name "android".
        webView.addJavascriptInterface(new JsBridge(), "android");
        webView.loadUrl("https://static.agent.example/app/res/html/updatestate.html");
    }

    private void initData() {
        textTitleCenter.setText("\u5347\u7ea7\u4f01\u4e1a\u8d26\u6237\u8bf4\u660e");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key yields null, which casts without error; a value of another type would
            // throw ClassCastException here.
            credentials = (Credentials) bundle.get("credentials");
            reject = (Reject) bundle.get("reject");
            upgradeReject = (UpgradeReject) bundle.get("upgradeReject");
        }
    }

    private void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        webView = (WebView) findViewById(R.id.arpc_webview);
        webView.setWebViewClient(new PageWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View paramView, int keyCode, KeyEvent event) {
                lastKeyCode = keyCode;
                lastKeyEvent = event;
                // Only the key-down half is handled. Back with web history goes back a page and
                // consumes the event, while any other case returns false so the activity still
                // sees it.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK: // 表示按返回键 时的操作
                            if (webView.canGoBack()) {
                                webView.goBack();    //后退
                                return true;    //已处理
                            }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The same "1" event is posted by the title back image, so both ways out notify
        // subscribers of String events.
        EventBus.getDefault().post("1");
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {        // 设置webView中的返回按钮
        // Covers back presses that reach the activity directly. History is walked first, and only
        // when none is left does the default handling run onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void configureWebSettings() {
        // setUseWideViewPort is called twice below, and the later true is the value that takes
        // effect.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置启用或禁用 javascript
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportZoom(true);//支持缩放（变焦）
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 支持内容重新布局
        webSettings.supportMultipleWindows();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setNeedInitialFocus(true);//当 WebView 调用 requestFocus 时为哪个 View 获取焦点
        webSettings.setBuiltInZoomControls(true);//设置是否支持变焦
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 允许JS自动打开窗口
        webSettings.setLoadWithOverviewMode(true);//设置 WebView 是否使用预览模式加载界面。
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        // setAllowFileAccessFromFileURLs exists only from API 16, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(true);//允许 file URL 中的 JS 访问其他 file URL
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                EventBus.getDefault().post("1");
                finish();
                break;
        }
    }

    class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // WebChromeClient reports progress from 0 to 100, and the value is passed straight to
            // the bar.
            progressBar.setProgress(newProgress);
        }
    }

    class PageWebViewClient extends WebViewClient {
        /**
         * 重写此方法，让页面继续在该webview内继续跳转
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any scheme other than http or https, such as tel: or mailto:, is handed to another
            // app with ACTION_VIEW. True is then returned so the WebView does not load it, and if
            // no app handles the link it is dropped. http and https return false and load in this
            // WebView.
            if (!url.startsWith("http:") &&
                    !url.startsWith("https:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no installed app handles this scheme
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar is shown on each page start and hidden on finish, so it reappears for every
            // navigation.
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * 监听页面加载完成
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }

    class JsBridge {
        @JavascriptInterface
        public void updateFromJs(Object ob) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("credentials", credentials);
            bundle.putSerializable("reject", reject);
            bundle.putSerializable("upgradeReject", upgradeReject);
            // The fields are put back under the same keys they were read from, so
            // UpgradeEnterpriseActivity receives what this screen got, nulls included.
            ActivityLauncher.launch(UpgradeEnterpriseWebViewActivity.this, bundle, UpgradeEnterpriseActivity.class);
            finish();
        }
    }
}
