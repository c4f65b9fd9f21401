/*
 * Shows a web page in a WebView under a toolbar, with the title and address taken from the
 * launching intent. The right-hand title text opens a rules dialog. onCreate binds views, reads
 * the extras, wires the views and clients, applies settings and then loads the page. Before
 * loading, it registers a JavaScript bridge named share whose getDetails call opens
 * LTActivationListActivity. Back actions step through the WebView's history first and close the
 * screen once no earlier page remains. Links whose scheme is not http or https are handed to other
 * apps.
 */
package com.veltavex.agentmanage.mposarea.lightningtreasure;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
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
import com.veltavex.tools.utils.StatusBarUtils;

public class LTActivationActivity extends BaseActivity implements View.OnClickListener{
    private WebView webView;
    private ProgressBar progressBar;

    private String url;
    private String title;
    private ImageView backImage;
    private TextView titleText;

    Toolbar toolbar;
    TextView text_title_right;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newactivationtotal);
        ButterKnife.bind(this);
        initArguments();
        // initViews looks up webView, so it must run before configureWebSettings and loadPage use
        // it.
        initViews();
        configureWebSettings();
        loadPage();
    }
    /**
     * webview通过addJavascriptInterface映射JS对象与Android接口方法
     */
    private void loadPage() {
        // From API 17 on it is registered before loadUrl so the page's scripts can reach it as the
        // "share" object from the start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(new ShareJsInterface(), "share");
        }
        webView.loadUrl(url);//加载链接地址
    }

    private void initArguments() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Requires launch extras; without them bundle is null and this line throws a
        // NullPointerException.
        title = bundle.getString("title");
        url = bundle.getString("url");
    }
    private void initViews() {
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        text_title_right.setText("规则说明");
        // These views are found by id here because the binder covers only toolbar and
        // text_title_right.
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        webView = (WebView) findViewById(R.id.arpc_webview);
        titleText = (TextView) findViewById(R.id.text_title_center);
        backImage = (ImageView) findViewById(R.id.image_title_back);
        LinearLayout linearLayout=(LinearLayout)findViewById(R.id.llyt);
        backImage.setOnClickListener(this);
        text_title_right.setOnClickListener(this);
        titleText.setText(title);
        webView.setWebViewClient(new PageWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.getSettings().setTextZoom(100);//强制webview的文本大小为系统默认大小
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                lastKeyCode = keyCode;//记录键盘事件
                lastKeyEvent = event;
                // Only the key-down half of back is consumed, and only while history exists;
                // otherwise false lets the activity handle the key.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                // The toolbar arrow behaves like the hardware key: previous page if there is one,
                // else close the screen.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.text_title_right:
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle("规则说明")
                        .setMessage("激活：系统成功扣除用户120元结算款作为终端开通费，即表示激活。")
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).create();
                dialog.show();
                break;
            default:
                break;
        }
    }

    private KeyEvent lastKeyEvent;
    private int lastKeyCode;
    @Override
    public void onBackPressed() {
        // Reached when no handler took the back press, which is the case when the WebView has no
        // earlier page.
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back presses that the WebView's own key listener did not take, such as when the
        // WebView lacks focus.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 配置WebView正确加载网页需进行的必要设置。
     */
    public void configureWebSettings() {
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the page to call the share bridge registered in loadPage.
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);//可调用视频播放
        settings.setDefaultTextEncodingName("utf-8");
        // The later setUseWideViewPort(true) call replaces this value.
        settings.setUseWideViewPort(false);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();
        // Pages are fetched from the network rather than the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setNeedInitialFocus(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            // 根据业务需求决定是否允许实现文件域访问的跨域。
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
    }
    class ShareJsInterface {
        /**
         * JS调用Android接口方法。
         *
         */
        @JavascriptInterface
        public void getDetails() {
            // JavaScript calls this on a WebView background thread, not on the UI thread.
            ActivityLauncher.launch(LTActivationActivity.this, null, LTActivationListActivity.class);
        }
    }
    class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress runs from 0 to 100 and is passed straight to the bar.
            progressBar.setProgress(newProgress);
        }
    }
    class PageWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load http and https links itself.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }
            // Other schemes, such as tel:, go through ACTION_VIEW to whichever app handles them;
            // returning true keeps the WebView from loading them.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this scheme; the link is ignored.
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar shows while a page loads and is hidden again in onPageFinished.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);

        }
    }
}
