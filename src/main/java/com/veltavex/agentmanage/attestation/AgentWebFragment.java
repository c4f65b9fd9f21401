/*
 * Hosts a web page in a support Fragment through the AgentWeb library and lets the page's script
 * either close the host activity or load a second URL. onViewCreated builds the AgentWeb instance
 * inside the inflated LinearLayout, starts loading the 'signnerUri' argument, and then registers a
 * JsBridge object for page script, so the arguments must be attached through newInstance before
 * the view is created. The webViewClient, webChromeClient and permissionInterceptor fields, and
 * the two middleware factory results, are all handed to that one builder. onResume, onPause and
 * onDestroy forward to AgentWeb's web lifecycle, and key events arriving through KeyListener go to
 * AgentWeb's handler; all of these use the agentWeb field that onViewCreated assigns.
 */
package com.veltavex.agentmanage.attestation;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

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
import com.veltavex.agentmanage.agentweb.AgentWebClient;
import com.veltavex.agentmanage.agentweb.AgentWebUiController;
import com.veltavex.agentmanage.agentweb.BaseMiddlewareWebChrome;
import com.veltavex.agentmanage.agentweb.KeyListener;

import java.util.HashMap;

public class AgentWebFragment extends Fragment implements KeyListener {
    public static final String TAG = AgentWebFragment.class.getSimpleName();
    protected AgentWeb agentWeb;
    private Gson gson = new Gson();

    /**
     * Only a non-null bundle is attached as arguments; the keys read from it later are
     * 'signnerUri' and 'fileDetailUri'.
     */
    public static AgentWebFragment newInstance(Bundle bundle) {
        AgentWebFragment mAgentWebFragment = new AgentWebFragment();
        if (bundle != null) {
            mAgentWebFragment.setArguments(bundle);
        }
        return mAgentWebFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a LinearLayout, because onViewCreated casts the returned view
        // to LinearLayout both for the AgentWeb parent and for JsBridge.
        View view = inflater.inflate(R.layout.fragment_ledsignweb, container, false);
        return view;
    }

    /**
     * Logs the URL, the requested permissions serialized to JSON by Gson, and the action, then
     * returns false every time, so it never takes over a permission request.
     */
    protected PermissionInterceptor permissionInterceptor = new PermissionInterceptor() {
        @Override
        public boolean intercept(String url, String[] permissions, String action) {

            Log.i(TAG, "mUrl:" + url + "  permission:" + gson.toJson(permissions) + " action:" + action);

            return false;
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chain has to reach createAgentWeb() before ready() and go(); go() starts loading the
        // 'signnerUri' argument, which getStringArgument replaces with "http:" when it is missing
        // or empty. LayoutParams(-1, -1) is MATCH_PARENT in both directions.
        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent((LinearLayout) view, -1, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator(-1, 3)//设置进度条颜色与高度
                .setAgentWebWebSettings(getAgentWebSettings())//设置 IAgentWebSettings
                .setWebViewClient(webViewClient)//WebViewClient
                .setWebChromeClient(webChromeClient) //WebChromeClient
                .setPermissionInterceptor(permissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)  //严格模式
                .setAgentWebUIController( new AgentWebUiController(getActivity()) ) //自定义UI
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1) //参数1是错误显示的布局
                .useMiddlewareWebChrome(createMiddlewareWebChrome())
                .useMiddlewareWebClient(createMiddlewareWebClient())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//不允许打开其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(getStringArgument("signnerUri"));
        // Masks ApplicationInfo.flags so AgentWeb's debug mode is switched on only when the
        // installed app carries the debuggable flag.
        if ((view.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AgentWebConfig.debug();
        }
        View view1 = agentWeb.getWebCreator().getWebView();
        // Turns off the over-scroll effect on the WebView that AgentWeb created.
        view1.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        // Runs after the builder so the WebView exists; page script reaches the bridge under the
        // name "android", and its methods are called on a WebView background thread rather than
        // the UI thread.
        getWebView3().addJavascriptInterface(new JsBridge((LinearLayout) view), "android");
    }

    public WebView getWebView3() {
        return agentWeb.getWebCreator().getWebView();
    }

    /**
     * Script-callable methods for the loaded page; the constructor's ViewGroup is not kept, and
     * both methods ignore their argument.
     */
    class JsBridge {

        private JsBridge(ViewGroup viewGroup) {
        }

        @JavascriptInterface
        public void backFromJs(Object obj) {
            // getActivity() returns null once the fragment is detached, so the finish is skipped
            // in that case.
            FragmentActivity mActivity = getActivity();
            if (mActivity != null) {
                mActivity.finish();
            }
        }

        @JavascriptInterface
        public void looFileFromJs(Object obj) {
            FragmentActivity mActivity = getActivity();
            if (mActivity != null) {
                // WebView calls must happen on the UI thread, so the load is posted there from the
                // bridge thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Without arguments nothing is loaded; otherwise the 'fileDetailUri'
                        // argument replaces the current page in the same WebView.
                        if (getArguments() != null) {
                            agentWeb.getWebCreator().getWebView().loadUrl(getArguments().getString("fileDetailUri"));
                        }

                    }
                });
            }
        }
    }

    protected WebViewClient webViewClient = new WebViewClient() {

        // Maps a URL string to the wall-clock milliseconds at which its load started; a URL loaded
        // again overwrites its earlier start time.
        private HashMap<String, Long> pageStartTimes = new HashMap<>();

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Routes the request-based overload (API 24 and later) into the String overload, so
            // both paths share one rule; appending "" turns the Uri into its string form.
            return shouldOverrideUrlLoading(view, request.getUrl() + "");
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {


            Log.i(TAG, "view:" + new Gson().toJson(webView.getHitTestResult()));
            Log.i(TAG, "mWebViewClient shouldOverrideUrlLoading:" + s);

            if (s.startsWith("intent://") && s.contains("com.you.phone")) {
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

            Log.i(TAG, "mUrl:" + s + " onPageStarted  target:" + getStringArgument("signnerUri"));

            pageStartTimes.put(s, System.currentTimeMillis());
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);

            // Only URLs recorded by onPageStarted are timed; for example, a start at 1000 ms and a
            // finish at 1750 ms log a used time of 750.
            if (pageStartTimes.get(s) != null) {
                long overTime = System.currentTimeMillis();
                Long startTime = pageStartTimes.get(s);
                Log.i(TAG, "  page mUrl:" + s + "  used time:" + (overTime - startTime));
            }
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);

        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

    };

    /**
     * The returned settings leave bindAgentWebSupport empty and return null from setDownloader, so
     * no WebListenerManager is handed back for downloads.
     */
    public IAgentWebSettings getAgentWebSettings() {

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
     * Returns the named argument, or the literal "http:" when it is null or empty, so go() always
     * gets a non-null string; the assignment happens inside the isEmpty check.
     */
    public String getStringArgument(String tag) {
        String mUrl;

        if (TextUtils.isEmpty(mUrl = getArguments().getString(tag))) {
            mUrl = "http:";
        }

        return mUrl;
    }

    /**
     * Only logs load progress; the title callback just defers to the default.
     */
    protected WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.i(TAG, "onProgressChanged:" + newProgress + "  view:" + view);

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        // The web lifecycle is forwarded before the fragment's own super call here, in onPause and
        // in onDestroy.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public boolean onKey(int keyCode, KeyEvent event) {

        // Returns whatever AgentWeb's key handling reports, so the caller can tell whether the key
        // was consumed.
        return agentWeb.handleKeyEvent(keyCode, event);
    }

    @Override
    public void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    /**
     * Middleware client placed in AgentWeb's chain: URLs starting with "agentweb" are swallowed
     * with a log line, others are decided by AgentWebClient's own rule, and false lets the load go
     * on.
     */
    protected MiddlewareWebClientBase createMiddlewareWebClient() {
        return new AgentWebClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("agentweb")) {
                    Log.i(TAG, "agentweb scheme ~");
                    return true;
                }
                if (super.shouldOverrideUrlLoading(view, url))
                    return true;

                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
    }

    /**
     * An empty subclass, so this chrome middleware adds only what BaseMiddlewareWebChrome already
     * does.
     */
    protected MiddlewareWebChromeBase createMiddlewareWebChrome() {
        return new BaseMiddlewareWebChrome() {

        };
    }
}
