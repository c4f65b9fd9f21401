/*
 * Shows the page named by the launching intent in a bridge WebView, with a back icon, a progress
 * overlay and the page title in the title bar. Page scripts can call two bridge handlers.
 * getReceiveJS returns a JSON envelope holding the stored company number and version, the data
 * encrypted with the stored key, a timestamp and an uppercase MD5 signature. setCallBackData
 * decrypts page data with the same key, but only while the shown page's host matches the launched
 * URL's host. File choosers from the page open an image picker, and its result is passed back in
 * onActivityResult.
 */
package com.df.tdf.uis.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.ocr.ui.R;
import com.df.tdf.uis.bridge.BridgeCallback;
import com.df.tdf.uis.bridge.BridgeHandler;
import com.df.tdf.uis.bridge.BridgeWebViewClient;
import com.df.tdf.uis.bridge.DFBridgeWebView;
import com.df.tdf.uis.bridge.DefaultBridgeHandler;
import com.df.tdf.uis.db.DFKeyValue;
import com.df.tdf.uis.db.DFSignBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 自定义webview页面
 */

public class DFWebActivity extends AppCompatActivity {

    private DFBridgeWebView webView;
    private TextView titleView;
    private ImageView leftIcon;
    private RelativeLayout progressLayout;
    /**
     * These hold a pending chooser answer; onActivityResult delivers the picked Uri to whichever
     * of the two is set and then clears it, so the same callback is not answered twice.
     */
    ValueCallback<Uri> filePathCallback; //单个Uri回调
    ValueCallback<Uri[]> filePathsCallback; //Uri数组回调
    /**
     * The same request code starts the picker and recognises its result.
     */
    int fileChooserRequestCode = 0;
    /**
     * Overwritten by every getReceiveJS call and then sent back through that call's bridge
     * callback.
     */
    private String resultJson;//响应app的json
    /*请求url*/
    private String url = "";

    /*网页文件选择*/
    public void openImagePicker() {
        Intent i = new Intent("android.intent.action.GET_CONTENT");
        i.setType("image/*");
        startActivityForResult(i, fileChooserRequestCode);
    }

    /**
     * 选择文件的回调
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == fileChooserRequestCode) {
            // No chooser is waiting, so the result is dropped.
            if (filePathCallback == null && filePathsCallback == null) return;
            if (filePathCallback != null && filePathsCallback == null) {
                // A cancelled pick or a missing intent gives null, which tells the WebView the
                // chooser was dismissed.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            }
            if (filePathCallback == null && filePathsCallback != null) {
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                // The multi-file callback takes an array, so one picked Uri becomes a one-element
                // array and a cancel stays null.
                filePathsCallback.onReceiveValue(result == null ? null : new Uri[]{result});
                filePathsCallback = null;
            }

        }
    }

    /**
     * Reused by getReceiveJS: cleared, refilled with the four signed fields, then copied into a
     * sorted map.
     */
    List<DFKeyValue> keyValues = new ArrayList<>();
    List<DFKeyValue> legacyKeyValues = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.df_activity_web);
        webView = (DFBridgeWebView) findViewById(R.id.df_bw_view);
        titleView = (TextView) findViewById(R.id.df_tv_title);
        leftIcon = (ImageView) findViewById(R.id.df_iv_left);
        progressLayout = (RelativeLayout) findViewById(R.id.df_rl_progress);
        Intent intent = getIntent();
        // The launch URL from extra df_u is loaded below and later serves as the host reference in
        // setCallBackData.
        url = intent.getStringExtra("df_u");
        intent.getStringExtra("df_n");

        WebSettings ws = webView.getSettings();
        // JavaScript must be on for the page to reach the registered bridge handlers.
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setDefaultTextEncodingName("UTF-8");
        ws.setDomStorageEnabled(true);
        // 设置 缓存模式
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持缩放，默认为true。是下面那个的前提。
        ws.setSupportZoom(true);
        //设置显示缩放按钮
        ws.setBuiltInZoomControls(true);
        ws.setAllowFileAccess(true);
        //缩放至屏幕的大小
        ws.setUseWideViewPort(true);
        ws.setSupportMultipleWindows(true);
        //缓存模式
        ws.setAppCacheEnabled(true);

        ws.setGeolocationEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //在同一个页面，兼容模式下允许https页面加载部分http多个域名内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon steps back through WebView history and finishes the activity only
                // when there is none.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }

            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Back is consumed only while there is history; otherwise returning false lets
                    // the activity handle it and close.
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack(); // goBack()表示返回WebView的上一页面
                        return true;
                    }
                }
                return false;
            }
        });

        //给webview设置默认的BridgeHandler
        webView.setDefaultHandler(new DefaultBridgeHandler());

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Allows location for the requesting origin without retaining the grant, so the
                // next request is asked again.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            /**处理alert弹出框*/
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Confirms the alert at once so the page's script resumes without user input.
                result.confirm();
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            /**显示html加载进度*/
            public void onProgressChanged(WebView view, int newProgress) {
                // A value of 100 means loaded and hides the overlay; any lower value shows it
                // again if it was hidden.
                if (newProgress == 100) {
                    // 网页加载完成
                    progressLayout.setVisibility(View.GONE);
                } else {
                    // 加载中
                    if (progressLayout.getVisibility() == View.GONE) {
                        progressLayout.setVisibility(View.VISIBLE);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are skipped so the previous title stays.
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The request parameters are ignored: the callback is kept, an image picker opens
                // and is answered later in onActivityResult, and returning true claims the
                // request.
                filePathsCallback = filePathCallback;
                openImagePicker();
                return true;
            }
        });
        // Set before loadUrl so the first load already runs through the bridge client.
        webView.setWebViewClient(new DFWebViewClient(webView));
        webView.loadUrl(url);
        // With non-empty data, encryptData is the data encrypted with stored key df_encryp_tKey;
        // with empty data it is empty. The four fields go into a TreeMap, so signParams reads them
        // in key order and, skipping empty values, signs for example
        // companyNo=C1&encryptData=X&timeStamp=1700&version=2&key=<df_sin_key>. In the empty
        // branch encryptData drops out of that string, and missing config values, which default to
        // empty, drop out the same way.
        webView.registerHandler("getReceiveJS", new BridgeHandler() {
            @Override
            public void handle(String data, BridgeCallback function) {
                //当调用getReceiveJS时执行的方法
                //1.使用加密算法生成数据签名
                //2.调用BridgeCallback将数据回传给调用方
                long currentTimeMillis = System.currentTimeMillis();

                if (!TextUtils.isEmpty(data)) {
                    if (keyValues.size() > 0) {
                        keyValues.clear();
                    }
                    SortedMap<String, Object> attr = new TreeMap<String, Object>();
                    if (attr.size() > 0) {
                        attr.clear();
                    }

                    keyValues.add(new DFKeyValue("companyNo", ConfigPrefs.getConfig("df_companyNo", "", ContrllerApi.getContext())));
                    keyValues.add(new DFKeyValue("encryptData", DFCrypto.encryptBase64(data, ConfigPrefs.getConfig("df_encryp_tKey", "", ContrllerApi.getContext()))));
                    keyValues.add(new DFKeyValue("version", ConfigPrefs.getConfig("df_version", "", ContrllerApi.getContext())));
                    keyValues.add(new DFKeyValue("timeStamp", currentTimeMillis));
                    for (DFKeyValue keyValu : keyValues) {
                        attr.put(keyValu.getKey(), keyValu.getValue());
                    }
                    DFSignBean sign = new DFSignBean();
                    // The bean repeats the signed values, read again from config, so the page
                    // receives what was signed.
                    sign.setCompanyNo(ConfigPrefs.getConfig("df_companyNo", "", ContrllerApi.getContext()));
                    sign.setVersion(ConfigPrefs.getConfig("df_version", "", ContrllerApi.getContext()));
                    sign.setEncryptData(DFCrypto.encryptBase64(data, ConfigPrefs.getConfig("df_encryp_tKey", "", ContrllerApi.getContext())));
                    sign.setTimeStamp("" + currentTimeMillis);
                    // signParams returns lowercase hex MD5; the envelope carries it in uppercase.
                    String signData = ImageUtil.signParams(attr).toUpperCase();
                    sign.setSignData(signData);
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // Without this, Gson writes characters such as the = of Base64 padding as
                    // Unicode escapes.
                    gsonBuilder.disableHtmlEscaping();
                    Gson gson = gsonBuilder.create();
                    resultJson = gson.toJson(sign);
                } else {
                    if (legacyKeyValues.size() > 0) {
                        legacyKeyValues.clear();
                    }
                    SortedMap<String, Object> attr = new TreeMap<String, Object>();
                    if (attr.size() > 0) {
                        attr.clear();
                    }
                    legacyKeyValues.add(new DFKeyValue("companyNo", ConfigPrefs.getConfig("df_companyNo", "", ContrllerApi.getContext())));
                    // The empty branch signs the same fields but with an empty encryptData, which
                    // signParams then leaves out.
                    legacyKeyValues.add(new DFKeyValue("encryptData", ""));
                    legacyKeyValues.add(new DFKeyValue("version", ConfigPrefs.getConfig("df_version", "", ContrllerApi.getContext())));
                    legacyKeyValues.add(new DFKeyValue("timeStamp", currentTimeMillis));
                    for (DFKeyValue keyValu : legacyKeyValues) {
                        attr.put(keyValu.getKey(), keyValu.getValue());
                    }
                    DFSignBean sign = new DFSignBean();
                    sign.setCompanyNo(ConfigPrefs.getConfig("df_companyNo", "", ContrllerApi.getContext()));
                    sign.setVersion(ConfigPrefs.getConfig("df_version", "", ContrllerApi.getContext()));
                    sign.setEncryptData("");
                    sign.setTimeStamp("" + currentTimeMillis);
                    String signData = ImageUtil.signParams(attr).toUpperCase();
                    sign.setSignData(signData);
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.disableHtmlEscaping();
                    Gson gson = gsonBuilder.create();
                    resultJson = gson.toJson(sign);
                }
                // Both branches reach this reply with the envelope they just built.
                function.onResult(resultJson);
            }
        });

        webView.registerHandler("setCallBackData", new BridgeHandler() {
            @Override
            public void handle(String data, BridgeCallback function) {
                // 只为打开的页面（同一主机）解密，其他页面的脚本得到null
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(webView.getUrl()).getHost())) {
                    function.onResult(null);
                    return;
                }
                // 解密web传入的数据
                String result = DFCrypto.decryptBase64(data, ConfigPrefs.getConfig("df_encryp_tKey", "", ContrllerApi.getContext()));
                //给web 相应消息
                function.onResult(result);
            }
        });
    }

    /**
     * Passes every page event on to BridgeWebViewClient, except certificate errors, which cancel
     * the load.
     */
    private class DFWebViewClient extends BridgeWebViewClient {
        public DFWebViewClient(DFBridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时终止加载
            handler.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Blanks the page before clearing history and destroying it; the field is then nulled
            // so this block runs only once.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
