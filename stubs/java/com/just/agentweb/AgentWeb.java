/*
 * A small stand-in of the AgentWeb library for this app: builds a real android.webkit.WebView with
 * a progress indicator in the parent it is given, applies the settings, WebViewClient,
 * WebChromeClient, middleware clients, permission interceptor, UI controller, error view and URL
 * rules it is given, and loads the URL; key, back and life-cycle calls reach the WebView.
 */
package com.just.agentweb;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class AgentWeb {
    private static final int DEFAULT_INDICATOR_COLOR = 0xFF1E88E5;

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final AgentBuilder builder;
    private final Activity activity;
    private final FrameLayout webParent;
    private final WebView webView;
    private final ProgressBar indicator;
    private final WebCreator webCreator;
    private final WebLifeCycle webLifeCycle;
    private View errorView;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    private AgentWeb(AgentBuilder builder) {
        this.builder = builder;
        activity = builder.activity;
        webView = new WebView(activity);
        webParent = new FrameLayout(activity);
        webParent.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (builder.indicatorHeightDp > 0) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                indicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
            }
            int height = (int) (builder.indicatorHeightDp * activity.getResources().getDisplayMetrics().density + 0.5f);
            webParent.addView(indicator, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
        } else {
            indicator = null;
        }
        if (builder.parent != null) {
            if (builder.layoutParams != null) {
                builder.parent.addView(webParent, builder.index, builder.layoutParams);
            } else {
                builder.parent.addView(webParent, builder.index);
            }
        }
        webCreator = new WebCreator(webView);
        webLifeCycle = new WebLifeCycle(webView);

        if (builder.securityType == SecurityType.STRICT_CHECK) {
            // Bridges that older WebViews add on their own and that pages could call.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
        IAgentWebSettings settings = builder.settings;
        if (settings != null) {
            settings.toSetting(webView);
        }

        DefaultWebClient defaultClient = new DefaultWebClient(this, builder.interceptUnknownUrl);
        defaultClient.setNext(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
        webView.setWebViewClient(chain(builder.middlewareClients, defaultClient));

        DefaultChromeClient defaultChrome = new DefaultChromeClient();
        defaultChrome.setNext(builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient());
        webView.setWebChromeClient(chain(builder.middlewareChromes, defaultChrome));

        if (settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) settings).bindAgentWebSupport(this);
        }
    }

    private static WebViewClient chain(List<MiddlewareWebClientBase> links, MiddlewareWebClientBase last) {
        MiddlewareWebClientBase next = last;
        for (int i = links.size() - 1; i >= 0; i--) {
            links.get(i).setNext(next);
            next = links.get(i);
        }
        return next;
    }

    private static WebChromeClient chain(List<MiddlewareWebChromeBase> links, MiddlewareWebChromeBase last) {
        MiddlewareWebChromeBase next = last;
        for (int i = links.size() - 1; i >= 0; i--) {
            links.get(i).setNext(next);
            next = links.get(i);
        }
        return next;
    }

    /**
     * Returns this same object in this stub; in AgentWeb, ready() gives a separate step object,
     * and its go(url) then returns the AgentWeb.
     */
    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
        return this;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /** Back goes back in the page history; true when it did. */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    void showErrorView() {
        if (builder.errorLayout == 0 || errorView != null) {
            return;
        }
        errorView = LayoutInflater.from(activity).inflate(builder.errorLayout, webParent, false);
        View clickView = builder.errorClickId == -1 ? errorView : errorView.findViewById(builder.errorClickId);
        if (clickView != null) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideErrorView();
                    webView.reload();
                }
            });
        }
        webParent.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
    }

    void hideErrorView() {
        if (errorView != null) {
            webParent.removeView(errorView);
            errorView = null;
        }
    }

    private boolean granted(String permission) {
        return activity.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The last link of the WebChromeClient chain before the one given: progress, alerts, permissions. */
    private class DefaultChromeClient extends MiddlewareWebChromeBase {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (indicator != null) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (super.onJsAlert(view, url, message, result)) {
                return true;
            }
            if (builder.uiController == null) {
                return false;
            }
            builder.uiController.onJsAlert(view, url, message);
            result.confirm();
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            String[] permissions = {android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION};
            boolean allow = !intercepted(permissions, "Location")
                    && (granted(permissions[0]) || granted(permissions[1]));
            callback.invoke(origin, allow, false);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            List<String> resources = new ArrayList<>();
            List<String> permissions = new ArrayList<>();
            for (String resource : request.getResources()) {
                String permission = PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)
                        ? android.Manifest.permission.CAMERA
                        : PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)
                        ? android.Manifest.permission.RECORD_AUDIO : null;
                if (permission != null && granted(permission)) {
                    resources.add(resource);
                    permissions.add(permission);
                }
            }
            if (resources.isEmpty() || intercepted(permissions.toArray(new String[0]), "Camera")) {
                request.deny();
            } else {
                request.grant(resources.toArray(new String[0]));
            }
        }

        private boolean intercepted(String[] permissions, String action) {
            return builder.permissionInterceptor != null
                    && builder.permissionInterceptor.intercept(webView.getUrl(), permissions, action);
        }
    }

    /** What AgentWeb.with(...) is given, until createAgentWeb() builds it. */
    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private int index = -1;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor = DEFAULT_INDICATOR_COLOR;
        private int indicatorHeightDp;
        private IAgentWebSettings settings;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private PermissionInterceptor permissionInterceptor;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;
        private AbsAgentWebUIController uiController;
        private int errorLayout;
        private int errorClickId = -1;
        private final List<MiddlewareWebChromeBase> middlewareChromes = new ArrayList<>();
        private final List<MiddlewareWebClientBase> middlewareClients = new ArrayList<>();
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.index = index;
            this.layoutParams = layoutParams;
            return this;
        }

        /** color -1 keeps the default colour; heightDp is the indicator's height. */
        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            if (color != -1) {
                indicatorColor = color;
            }
            indicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            this.permissionInterceptor = permissionInterceptor;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public AgentBuilder setAgentWebUIController(AbsAgentWebUIController uiController) {
            this.uiController = uiController;
            return this;
        }

        /** The layout shown when the page fails to load; clickViewId -1: a click anywhere reloads. */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        public AgentBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase middlewareWebChrome) {
            middlewareChromes.add(middlewareWebChrome);
            return this;
        }

        public AgentBuilder useMiddlewareWebClient(MiddlewareWebClientBase middlewareWebClient) {
            middlewareClients.add(middlewareWebClient);
            return this;
        }

        /** Other apps are never opened from a page (DISALLOW is the one way there is). */
        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            // The argument is ignored in this stub; in AgentWeb it chooses how links to other apps
            // are handled, such as asking the user first.
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
