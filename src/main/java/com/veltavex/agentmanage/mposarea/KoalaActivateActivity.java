/*
 * Shows a web page whose title and URL arrive as intent extras. A progress bar is shown during
 * loading, and back navigation walks the page history before leaving. onCreate runs in a fixed
 * order: ButterKnife binds the toolbar and right title, then readArguments stores the title and
 * URL. initViews then finds the remaining views and installs the clients and key handling,
 * configureWebSettings enables script, and loadPage registers the script bridge and loads the URL.
 * The right title opens a rule dialog, and page script can call the bridge to open the activation
 * list screen.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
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

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.RuleDialog2;
import com.veltavex.tools.utils.StatusBarUtils;

public class KoalaActivateActivity extends BaseActivity implements View.OnClickListener{
    private ProgressBar progressBar;
    private WebView webView;

    private TextView titleCenterView;
    private ImageView backButton;

    private String pageUrl;
    private String pageTitle;

    Toolbar toolbar;
    TextView textTitleRight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_koalawebview);
        ButterKnife.bind(this);
        readArguments();
        initViews();
        configureWebSettings();
        loadPage();
    }

    private void loadPage(){
        // The bridge is added before loadUrl so the page's script can reach it as window.android
        // from the first load.
        webView.addJavascriptInterface(new JsBridge(), "android");
        webView.loadUrl(this.pageUrl);
    }

    private void readArguments(){
        // getExtras is used without a null check, so the launching intent must carry extras.
        // Absent keys leave the title or URL null.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        this.pageTitle = bundle.getString("title");
        this.pageUrl = bundle.getString("url");
    }

    private void initViews(){
        StatusBarUtils.setStatusBarMode(this, false);
        // toolbar and textTitleRight are already set by ButterKnife.bind, while the remaining
        // views are looked up by id below.
        StatusBarUtils.fitToolbar(this, toolbar);
        textTitleRight.setText("激活规则");
        progressBar = (ProgressBar)findViewById(R.id.progressbar);
        webView = (WebView)findViewById(R.id.arpc_webview);
        titleCenterView = (TextView)findViewById(R.id.text_title_center);
        backButton = (ImageView)findViewById(R.id.image_title_back);
        LinearLayout llLayout = (LinearLayout) findViewById(R.id.llyt);
        backButton.setOnClickListener(this);
        textTitleRight.setOnClickListener(this);
        titleCenterView.setText(this.pageTitle);

        webView.setWebViewClient(new PageWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());

        WebSettings webSettings = webView.getSettings();
        // Fixes page text at 100 percent zoom.
        webSettings.setTextZoom(100);

        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The latest key code and event are recorded for every key, down or up, before any
                // handling.
                lastKeyCode = keyCode;
                lastKeyEvent = event;

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            // While there is history, back steps one page back and consumes the
                            // event. On the first page, returning false lets the activity handle
                            // the key.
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

    private int lastKeyCode;
    private KeyEvent lastKeyEvent;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_title_back:
                // The toolbar back icon behaves like the hardware back key: it walks the page
                // history first, then closes the screen.
                if(this.webView.canGoBack()){
                    this.webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.text_title_right:
                new RuleDialog2(KoalaActivateActivity.this, "规则说明");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode,  KeyEvent event) {
        // Hardware back steps through page history when possible. Otherwise it falls through to
        // the default handling, which ends in onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // WebView 的各项设置
    public void configureWebSettings() {
        // Later calls here override earlier ones, so the wide viewport and overview mode end up
        // enabled.
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDefaultTextEncodingName("utf-8");//设置网页显示的文本的编码

        webSettings.setUseWideViewPort(false);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The file-URL access setters exist only from Jelly Bean on, hence the version check. Both
        // are turned off, so a page loaded from a file URL cannot read other files or other
        // origins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
    }

    class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any scheme other than http or https is handed to an external app through
            // ACTION_VIEW. Returning true stops the WebView from loading it, even when no app can
            // open it and the exception is swallowed. http and https return false so the WebView
            // loads them itself.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    KoalaActivateActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no app can handle this link
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar is shown when each page load starts and hidden when it finishes. The chrome
            // client below updates its value in between.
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
            // newProgress runs from 0 to 100 and is copied straight to the bar.
            progressBar.setProgress(newProgress);
        }
    }

    class JsBridge {
        @JavascriptInterface
        public void backFromJs(Object ob) {
            ActivityLauncher.launch(KoalaActivateActivity.this, null, ActivateListActivity.class);
        }
    }
}
