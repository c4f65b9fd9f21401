/*
 * A small stand-in of AgentWeb's web creator for this app: gives access to the WebView AgentWeb
 * built.
 */
package com.just.agentweb;

import android.webkit.WebView;

public class WebCreator {
    private final WebView webView;

    WebCreator(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
