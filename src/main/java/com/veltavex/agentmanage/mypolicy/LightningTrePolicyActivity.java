/*
 * Shows a policy web page in a WebView whose title, address, agent id and product id come from the
 * launching intent. onCreate runs a fixed order: bind the title-right text, read the extras (which
 * already toggles that text), look up the other views and install listeners, configure settings,
 * then load the address. Back navigation first steps back through the WebView history and closes
 * the activity only when no earlier page exists. The right title text opens a history page in a
 * separate web activity built from the two ids. Links with a scheme other than http or https are
 * handed to other apps.
 */
package com.veltavex.agentmanage.mypolicy;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;

/**
 * 汇付闪电宝政策
 */

public class LightningTrePolicyActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView centerTitle;
    TextView textTitleRight;
    private ProgressBar progressBar;
    private WebView webView;
    private int lastKeyCode;
    private KeyEvent lastKeyEvent;
    private String title;
    private String url;
    private String prdtId;
    private String agentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Must run before readIntent and initViews, which both use textTitleRight.
        ButterKnife.bind(this);
        readIntent();
        initViews();
        configureWebSettings();
        loadUrl();
    }

    private void loadUrl() {
        webView.loadUrl(url);
    }

    private void readIntent() {
        Intent intent=getIntent();
        // Expects a Bundle of extras. getString returns null for any key that is absent, which
        // leaves that field null.
        Bundle bundle=intent.getExtras();
        title=bundle.getString("title");
        url=bundle.getString("url");
        prdtId=bundle.getString("prdtid");
        agentId=bundle.getString("agentid");
        // When the title equals this exact string the history link is hidden. Any other title,
        // including null, shows it.
        if("汇付闪电宝MAX政策".equals(title)){
            textTitleRight.setVisibility(View.GONE);
        }else {
            textTitleRight.setVisibility(View.VISIBLE);
        }

    }

    private void initViews() {
        // These views are looked up by hand rather than bound, so they exist only after this
        // method runs. configureWebSettings and loadUrl rely on webView being set here.
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        webView = (WebView) findViewById(R.id.arpc_webview);
        centerTitle = (TextView) findViewById(R.id.text_title_center);
        backButton = (ImageView) findViewById(R.id.image_title_back);
        backButton.setOnClickListener(this);
        textTitleRight.setOnClickListener(this);
        centerTitle.setText(title);
        webView.setWebViewClient(new PolicyWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());
        // Handles the back key while the WebView has focus. On key-down with history available it
        // goes back and consumes the event; otherwise it returns false so the activity's own key
        // handling runs.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                lastKeyCode = keyCode;
                lastKeyEvent = event;
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });
        textTitleRight.setText("历史政策");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.image_title_back:
                // Matches the back key: it steps back in page history when possible and closes the
                // screen only when there is no earlier page.
                if (webView.canGoBack()) webView.goBack();
                else finish();
                break;
            case R.id.text_title_right:
                Intent intent=new Intent(this, WebViewActivity.class);
                String title="历史政策";
                // The history page receives the agent id and product id from the starting intent
                // as query parameters.
                String url="http://wx.agent-portal.example/webpage/funcs/poma/executepolicylogs/historypage?agentid=" +
                        agentId+"&prdtid="+prdtId;
                intent.putExtra("title",title);
                intent.putExtra("url",url);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key when the WebView does not have focus, with the same rule as the key
        // listener. Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    class PolicyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // webView如果不能加载某种网络协议请求，则在这里作拦截并跳转到可处理的activity
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                // For example, a tel: link becomes an ACTION_VIEW intent for that URI. Returning
                // true below keeps the WebView from loading it, even when no app accepts it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles this scheme; the link is ignored.
                }
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar is shown at each page start and hidden at finish. ProgressChromeClient moves
            // its value between these two events.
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
            // WebView reports newProgress on a 0 to 100 scale, and the value is passed to the bar
            // unchanged.
            progressBar.setProgress(newProgress);
        }
    }

    /**
     * Called before loadUrl, so the first page already loads with JavaScript enabled, caching off
     * and zoom controls on.
     */
    public void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDefaultTextEncodingName("utf-8");      //设置支持中文
        webSettings.setUseWideViewPort(false);          //设置是否使用宽view port  true为元页面和局里调整界面
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);   //设置使用屏幕尺寸适配UI布局
        webSettings.supportMultipleWindows();
        // LOAD_NO_CACHE makes every load fetch from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //cache
        webSettings.setAllowFileAccess(true);             //启动和播放webview中的资源文件
        webSettings.setNeedInitialFocus(true);
        webSettings.setBuiltInZoomControls(true);  //设置支持缩放
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);  //适配小屏手机
        webSettings.setLoadsImagesAutomatically(true);  //自动加载图片
        // This later call overrides the false set above, so the wide viewport applies, together
        // with overview mode, to fit the page to the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // setAllowFileAccessFromFileURLs exists only from API 16 on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);  //file域中的javascript不能读取其他file资源
        }
    }
}
