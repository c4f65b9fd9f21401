/*
 * Shows a web page in an AgentWeb view under a native toolbar, loading the URL from the "url"
 * extra. onCreate finds the toolbar views, then builds the AgentWeb from this class's client
 * fields and middleware and starts loading. Lifecycle and key events are passed on to AgentWeb
 * after that. The page title drives the toolbar: the Chrome client shows a shortened title and
 * hides the toolbar on one page. The back button uses the stored title to choose between closing
 * the screen and going back in web history.
 */
package com.veltavex.agentmanage.change;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebListenerManager;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.attestation.AgentWebFragment;
import com.veltavex.agentmanage.agentweb.AgentWebClient;
import com.veltavex.agentmanage.agentweb.AgentWebUiController;
import com.veltavex.agentmanage.agentweb.BaseMiddlewareWebChrome;
import com.veltavex.agentmanage.agentweb.KeyListener;
import com.veltavex.agentmanage.base.BaseActivity;

import java.util.HashMap;

public class MerchantChanageWebViewActivity extends BaseActivity implements KeyListener {
    protected AgentWeb agentWeb;
    protected Toolbar toolbar;
    private ImageView imageBack;
    private TextView titleCenter;
    private TextView titleRight;
    private String title = "";
    public static final String TAG = AgentWebFragment.class.getSimpleName();
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_agentweb);
        // initViews runs first so titleCenter and toolbar exist before any title callback writes
        // to them.
        initViews();
        // The clients and interceptor passed here are instance fields, set before onCreate runs.
        // Pages may not open other apps (DISALLOW), and URLs with unknown schemes are intercepted
        // instead of loaded.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) this.findViewById(R.id.linearLayout), -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(-1, 3)
                .setAgentWebWebSettings(createWebSettings())
                .setWebViewClient(webViewClient)
                .setWebChromeClient(chromeClient)
                .setPermissionInterceptor(permissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebUIController(new AgentWebUiController(this))
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .useMiddlewareWebChrome(createChromeMiddleware())
                .useMiddlewareWebClient(createClientMiddleware())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getUrl());
        // AgentWeb debug output is turned on only when the app is built as debuggable.
        if ((getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AgentWebConfig.debug();
        }
        agentWeb.getWebCreator().getWebView().setOverScrollMode(android.webkit.WebView.OVER_SCROLL_NEVER);
    }

    /**
     * Settings subclass whose bindAgentWebSupport does nothing and whose setDownloader returns
     * null, so no download listener manager is given to AgentWeb.
     */
    public IAgentWebSettings createWebSettings() {

        return new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {

            }

            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                return null;
            }
        };
    }

    /**
     * The launching intent must carry extras with a "url" string, because getExtras is
     * dereferenced directly; this also runs on every page start.
     */
    public String getUrl() {
        return intent.getExtras().getString("url");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void initViews() {
        imageBack = this.findViewById(R.id.image_title_back);
        titleCenter = this.findViewById(R.id.text_title_center);
        titleRight = this.findViewById(R.id.text_title_right);
        toolbar = this.findViewById(R.id.toolbar);

        imageBack.setOnClickListener(clickListener);
        titleRight.setOnClickListener(clickListener);
    }

    /**
     * AgentWeb gets the key first, for example to turn back into web history navigation; only a
     * key it leaves unhandled reaches the default behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * AgentWeb's WebView is resumed, paused and destroyed before the activity's own super call in
     * each of these callbacks.
     */
    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    /**
     * Same routing as onKeyDown, for keys delivered through KeyListener.
     */
    @Override
    public boolean onKey(int keyCode, KeyEvent event) {
        return agentWeb.handleKeyEvent(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    /**
     * Logs each permission request with its URL and action; returning false leaves the request to
     * AgentWeb's normal handling.
     */
    protected PermissionInterceptor permissionInterceptor = new PermissionInterceptor() {
        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            Log.i(TAG, "mUrl:" + url + "  permission:" + gson.toJson(permissions) + " action:" + action);
            return false;
        }
    };


    protected MiddlewareWebClientBase createClientMiddleware() {
        return new AgentWebClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL beginning with "agentweb" is consumed: returning true stops the load, and
                // nothing happens except the log line. Other URLs go on down the middleware chain.
                if (url.startsWith("agentweb")) {

                    Log.i(TAG, "agentweb scheme ~");

                    return true;
                }
                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                return super.shouldOverrideUrlLoading(view, webResourceRequest);
            }
        };
    }

    protected MiddlewareWebChromeBase createChromeMiddleware() {
        return new BaseMiddlewareWebChrome() {

        };
    }


    protected WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.i(TAG, "onProgressChanged:" + newProgress + "  view:" + view);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // A title longer than 10 characters is cut to 10 and followed by "...", so a
            // 14-character title shows as 13 characters. The titles checked here and in
            // clickListener are 4 and 8 characters long, so cutting never changes those checks.
            if (titleCenter != null && !TextUtils.isEmpty(title) && title.length() > 10) {
                title = title.substring(0, 10).concat("...");
            }
            // The toolbar is hidden only on the page titled "信息变更" and shown on every other page.
            if (title.equals("信息变更")) {
                toolbar.setVisibility(View.GONE);
            } else {
                toolbar.setVisibility(View.VISIBLE);
            }
            // clickListener compares this stored title against the list page title.
            MerchantChanageWebViewActivity.this.title = title;
            titleCenter.setText("" + title);
        }
    };

    protected WebViewClient webViewClient = new WebViewClient() {

        // Keyed by URL, so a repeat load of the same URL overwrites its start time and the time
        // logged at finish is for the latest load.
        private HashMap<String, Long> pageStartTimes = new HashMap<>();

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request is turned into its URL string so both overloads follow one rule.
            return this.shouldOverrideUrlLoading(view, "" + request.getUrl());
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(TAG, "view:" + new Gson().toJson(view.getHitTestResult()));
            Log.i(TAG, "mWebViewClient shouldOverrideUrlLoading:" + url);

            if (url.startsWith("intent://") && url.contains("com.you.phone1")) {
                return true;
            }

            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i(TAG, "mUrl:" + url + " onPageStarted  target:" + getUrl());
            pageStartTimes.put(url, System.currentTimeMillis());
            if (url.equals(getUrl())) {

            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Skips pages with no recorded start, which also keeps a null Long from being unboxed
            // in the subtraction below.
            if (pageStartTimes.get(url) == null) {
                return;
            }
            long overTime = System.currentTimeMillis();
            Long startTime = pageStartTimes.get(url);
            Log.i(TAG, "  page mUrl:" + url + "  used time:" + (overTime - startTime));

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // On the page titled "支付产品变更列表" back closes the screen at once. Elsewhere it steps
            // back in web history and closes only when AgentWeb reports nothing to go back to.
            if (v.getId() == R.id.image_title_back) {
                if (title.equals("支付产品变更列表")) {
                    finish();
                } else {
                    if (!agentWeb.back()) {
                        finish();
                    }
                }
            }
        }

    };
}
