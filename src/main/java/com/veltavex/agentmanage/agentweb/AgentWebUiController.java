/*
 * Shows a page's JavaScript alert as a native AlertDialog on the given activity, with one OK
 * button that only dismisses it.
 */
package com.veltavex.agentmanage.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.WebView;

import com.just.agentweb.AbsAgentWebUIController;

/**
 * Shows what a page asks the user in a dialog on the hosting activity.
 */
public class AgentWebUiController extends AbsAgentWebUIController {

    private final Activity activity;

    public AgentWebUiController(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsAlert(WebView view, String url, String message) {
        // No dialog can be shown without a live activity, so the base controller's handling is
        // used instead.
        if (activity == null || activity.isFinishing()) {
            super.onJsAlert(view, url, message);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
