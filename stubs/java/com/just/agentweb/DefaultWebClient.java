/*
 * A small stand-in of AgentWeb's DefaultWebClient for this app: the last link of the WebViewClient
 * chain before the WebViewClient given to AgentWeb. When that client does not take a URL, web
 * URLs load in the WebView; no other app is opened (DISALLOW), and a URL of another scheme is
 * swallowed when interceptUnkownUrl() was asked. A main-frame error shows AgentWeb's error view
 * until a page loads.
 */
package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Locale;

public class DefaultWebClient extends MiddlewareWebClientBase {
    private static final String[] PAGE_SCHEMES = {"http:", "https:", "about:", "javascript:", "file:", "data:"};

    public enum OpenOtherPageWays {
        DISALLOW
    }

    private final AgentWeb agentWeb;
    private final boolean interceptUnknownUrl;
    private boolean mainFrameError;

    DefaultWebClient(AgentWeb agentWeb, boolean interceptUnknownUrl) {
        this.agentWeb = agentWeb;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url) || handleOtherScheme(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request) || handleOtherScheme(String.valueOf(request.getUrl()));
    }

    private boolean handleOtherScheme(String url) {
        String lower = url.toLowerCase(Locale.ROOT);
        for (String scheme : PAGE_SCHEMES) {
            if (lower.startsWith(scheme)) {
                return false;
            }
        }
        return interceptUnknownUrl;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mainFrameError = false;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!mainFrameError) {
            agentWeb.hideErrorView();
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (failingUrl != null && failingUrl.equals(view.getUrl())) {
            mainFrameError = true;
            agentWeb.showErrorView();
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            mainFrameError = true;
            agentWeb.showErrorView();
        }
        super.onReceivedError(view, request, error);
    }
}
