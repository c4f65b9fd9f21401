/*
 * A small stand-in of AgentWeb's WebListenerManager for this app: the download-listener hook the
 * app's settings override. This AgentWeb downloads nothing, so it does not call it.
 */
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebView;

public interface WebListenerManager {
    WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener);
}
