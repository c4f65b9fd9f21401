package com.df.tdf.uis.bridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Puts the bridge's script into each page once it has loaded. */
public class BridgeWebViewClient extends WebViewClient {

    private final DFBridgeWebView webView;

    public BridgeWebViewClient(DFBridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridgeScript();
    }
}
