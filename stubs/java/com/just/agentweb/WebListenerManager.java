/*
 * A small stand-in of AgentWeb's WebListenerManager for this app: where AgentWeb installs the
 * WebView's download listener.
 */
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebView;

public interface WebListenerManager {
    WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener);
}
