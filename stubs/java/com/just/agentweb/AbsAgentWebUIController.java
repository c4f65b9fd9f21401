/*
 * A small stand-in of AgentWeb's UI controller base for this app: how AgentWeb shows what a page
 * asks the user (an alert). The app's own controller extends it.
 */
package com.just.agentweb;

import android.webkit.WebView;
import android.widget.Toast;

public abstract class AbsAgentWebUIController {

    /** Shows a page's alert(message); by default as a Toast. */
    public void onJsAlert(WebView view, String url, String message) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
