/*
 * A small stand-in of AgentWeb's AgentWebConfig for this app: debug() lets the WebViews' pages be
 * inspected.
 */
package com.just.agentweb;

import android.os.Build;
import android.webkit.WebView;

public class AgentWebConfig {

    public static void debug() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }
}
