/*
 * A call from the page goes to the injected WebViewJavascriptBridge.callHandler, which saves the
 * page callback under an id such as "cb_1" and passes the name, the data as a string and the id to
 * NativeSide.send. send moves the call to the main thread, dispatch picks the handler, and the
 * handler's BridgeCallback posts a _handleResponse script that finds the saved page callback,
 * deletes it and calls it. BridgeWebViewClient runs injectBridgeScript after each page load, so
 * the bridge exists before page code calls it.
 */
package com.df.tdf.uis.bridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose page can call Java handlers by name:
 * {@code WebViewJavascriptBridge.callHandler(name, data, function(reply) {...})}. The call goes
 * to the handler registered under that name (or the default one), whose answer comes back to the
 * page's callback.
 */
public class DFBridgeWebView extends WebView {

    static final String JS_INTERFACE = "DFBridgeNative";

    /**
     * The early return keeps an existing bridge and its pending callbacks when the script is
     * injected again. Null data becomes '' and non-string data is JSON-stringified, and the ready
     * event lets page code wait for the bridge.
     */
    private static final String BRIDGE_SCRIPT = "javascript:(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},seq=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='cb_'+(++seq);callbacks[id]=cb;}"
            + "window." + JS_INTERFACE + ".send(name,data==null?'':(typeof data==='string'?data:JSON.stringify(data)),id);},"
            + "_handleResponse:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}}};"
            + "var ev=document.createEvent('Events');ev.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(ev);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    /**
     * With a null default, unknown names get no reply at all (see dispatch).
     */
    private BridgeHandler defaultHandler = new DefaultBridgeHandler();

    public DFBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new NativeSide(), JS_INTERFACE);
    }

    /**
     * A null handler is ignored, and a second registration under the same name replaces the first.
     */
    public void registerHandler(String name, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(name, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    void injectBridgeScript() {
        loadUrl(BRIDGE_SCRIPT);
    }

    /** Runs one call from the page on the main thread and answers it. */
    void dispatch(String name, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(name);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            return;
        }
        handler.handle(data, new BridgeCallback() {
            @Override
            public void onResult(String result) {
                // An empty id means the page passed no callback, so there is nothing to answer.
                if (callbackId == null || callbackId.isEmpty()) {
                    return;
                }
                // JSONObject.quote escapes quotes and backslashes, so the result can't break the
                // script; a null result is sent as "".
                final String script = "javascript:WebViewJavascriptBridge._handleResponse("
                        + JSONObject.quote(callbackId) + "," + JSONObject.quote(result == null ? "" : result) + ");";
                // A handler may answer from any thread, but WebView calls such as loadUrl must run
                // on the main thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        loadUrl(script);
                    }
                });
            }
        });
    }

    private class NativeSide {
        @JavascriptInterface
        public void send(final String name, final String data, final String callbackId) {
            // JavascriptInterface methods are called on a WebView background thread, so the call
            // is posted to the main thread before dispatch runs.
            post(new Runnable() {
                @Override
                public void run() {
                    dispatch(name, data, callbackId);
                }
            });
        }
    }
}
