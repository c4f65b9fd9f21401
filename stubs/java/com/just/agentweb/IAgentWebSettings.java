/*
 * A small stand-in of AgentWeb's IAgentWebSettings for this app: applies its settings to the
 * WebView that AgentWeb builds.
 */
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);
}
