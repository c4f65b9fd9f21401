/*
 * Shows a web page in a WebView and lets the page's JavaScript ask the app for a picture or a
 * scanned code, which is handed back by calling the page's getPic function. onCreate reads the url
 * extra, wires the views and clients, applies the settings, and only then loads the page with a
 * bridge exposed as "android". A page call to getPicture moves to the UI thread and runs
 * choosePicture, which maps the style string to a request code, checks permissions, and opens an
 * album/camera menu or the scanner. onActivityResult turns the result into a JPEG data URI (or
 * scan text) and injects it together with the pictureType saved earlier. useCamera and pictureType
 * are the state carried from choosePicture to onActivityResult.
 */
package com.veltavex.agentmanage;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.photo.picker.util.PhotoHelper;
import photo.util.PhotoUtils;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.customcamera.Camera2Activity;
import com.veltavex.tools.utils.ImageDownloadUtils;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.bottompopfragmentmenu.MenuItem;
import com.veltavex.tools.utils.bottompopfragmentmenu.OrderAdapter;
import com.yzq.zxinglibrary.android.CaptureActivity;

public class WebViewJinJianNewActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;
    private ProgressBar progressBar;
    private String url;
    private TextView titleText;
    private ImageView titleBackImage;

    private PhotoHelper photoHelper;
    /**
     * Style string from the page's last request; it is echoed back as the second argument of
     * getPic so the page can tell which request a result answers.
     */
    private String pictureType;
    /**
     * Set by the menu choice; onActivityResult uses it to pick where the image is: the helper's
     * temp path (camera) or the content Uri returned in the intent (album).
     */
    private boolean useCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        this.readExtras();

        this.initViews();

        this.configureWebSettings();
        this.loadPage();

    }

    private void loadPage() {
        // Registered before loadUrl so the page's scripts can reach window.android.getPicture from
        // their first run.
        webView.addJavascriptInterface(new PictureJsBridge(), "android");
        webView.loadUrl(url);
    }

    private void readExtras() {
        Intent intent = getIntent();
        // Requires the starting intent to carry extras; the page address comes from the "url" key.
        Bundle bundle = intent.getExtras();
        bundle.getString("title");

        url = bundle.getString("url");

    }

    private void initViews() {

        progressBar = (ProgressBar) this.findViewById(R.id.progressbar);
        webView = (WebView) findViewById(R.id.arpc_webview);

        titleText = (TextView) this.findViewById(R.id.text_title_center);
        titleBackImage = (ImageView) this.findViewById(R.id.image_title_back);
        titleBackImage.setOnClickListener(this);

        webView.setWebViewClient(new PageWebViewClient());
        webView.setWebChromeClient(chromeClient);
        // On key down, the back key steps back through page history and returning true consumes it
        // so the activity stays open; with no history, false lets the activity handle the key.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack(); //后退
                        return true;    //已处理
                    }
                }
                return false;
            }
        });

        photoHelper = new PhotoHelper(this);
    }

    @Override
    public void onClick(View v) {

        // The title back arrow also walks page history first, and closes the screen only when
        // there is nothing to go back to.
        if (v.getId() == R.id.image_title_back) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepts the back key while the WebView has history, so onBackPressed below only
        // closes the screen when the key was not consumed here.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * webview设置
     */
    public void configureWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); //支持js
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDefaultTextEncodingName("utf-8");
        // This value is overridden by the later setUseWideViewPort(true), so the page's viewport
        // meta tag is honoured together with overview mode.
        settings.setUseWideViewPort(false);
        settings.setSupportZoom(true);// 支持缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();
        // LOAD_NO_CACHE fetches every page from the network instead of the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //启用或禁用基于webview的文件访问
        settings.setAllowFileAccess(true);
        settings.setNeedInitialFocus(true);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //页面自适应手机屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);

        settings.setGeolocationEnabled(true);

        settings.setDomStorageEnabled(true);


        // setAllowFileAccessFromFileURLs exists only from API 16 (Jelly Bean), hence the version
        // guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(true);
        }

    }


    /**
     * Mirrors load progress (0–100) on the bar and copies the page title into the header.
     */
    protected WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            String newTitle = title;
            // Long titles are cut to 14 characters plus "...", e.g. a 20-character title shows its
            // first 14 characters followed by "...".
            if (titleText != null && !TextUtils.isEmpty(title) && title.length() > 14) {
                newTitle = title.substring(0, 14).concat("...");
            }
            titleText.setText(newTitle);

        }

    };

    class PageWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            // Only http and https load inside the WebView; any other scheme, such as tel:, is
            // offered to an app that can view it, and returning true stops the WebView from
            // loading it. If no app handles it, the link is only logged.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger.d("no activity for " + url);
                }
                return true;
            }
            return false;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar is shown while a page loads and hidden again in onPageFinished.
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);

        }
    }

    /**
     * Maps the page's style code to a request code: "0"→104, "1"→201, "2"→202, "3"/"5"/"9"→203,
     * "4"/"7"→105, "6"→106, "8"→107; any other string leaves 0. Codes 201–203 photograph with
     * Camera2Activity, 107 opens the code scanner, and the rest use PhotoHelper's camera.
     */
    private void choosePicture(String style) {
        pictureType = style;
        final int finalResultCode;
        int resultCode = 0;

        switch (style) {
            case "0":
                resultCode = 104;
                break;
            case "1":
                resultCode = 201;
                break;
            case "2":
                resultCode = 202;
                break;
            case "3":
            case "5":
            case "9":
                resultCode = 203;
                break;
            case "4":
            case "7":
                resultCode = 105;
                break;
            case "6":
                resultCode = 106;
                break;
            case "8":
                resultCode = 107;
                break;
        }


        // A final copy is needed because the anonymous menu listeners below may only capture final
        // locals.
        finalResultCode = resultCode;
        // Storage permission is checked first (request code 2), then camera (request code 1); when
        // either is missing, a snackbar pointing to settings is shown and no picker opens on this
        // call.
        if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
            if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
                if ((201 == finalResultCode) || (202 == finalResultCode) || (203 == finalResultCode)) {
                    OrderAdapter orderAdapter = new OrderAdapter(this);
                    orderAdapter.addItem(new MenuItem("从相册选择", MenuItem.MenuItemStyle.COMMON));
                    orderAdapter.addItem(new MenuItem("拍照", MenuItem.MenuItemStyle.STRESS));
                    orderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(TextView menu_item, int position) {
                            // Items are matched by their label text, so this string must equal the
                            // label added above.
                            if ("从相册选择".equals(menu_item.getText())) {
                                useCamera = false;
                                photoHelper.pickFromAlbum(false, finalResultCode);
                            } else {
                                useCamera = true;
                                // Camera2Activity is used only from Lollipop (API 21), the level
                                // that introduced the camera2 API; below it the user gets a toast
                                // and nothing opens.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                    ToastUtils.show(WebViewJinJianNewActivity.this, "该系统过低，不支持该系统拍照");
                                    return;
                                }
                                Intent i = new Intent(WebViewJinJianNewActivity.this, Camera2Activity.class);
                                // The capture goes to a fresh cache file path. The request code is
                                // also sent as the "resultCode" extra, and the pixel cap is 3840 ×
                                // 2160 = 8,294,400.
                                i.putExtra("file", PhotoUtils.generateCacheFilePath());
                                i.putExtra("hideBounds", false);
                                i.putExtra("resultCode", finalResultCode);
                                i.putExtra("maxPicturePixels", 3840 * 2160);
                                startActivityForResult(i, finalResultCode);
                            }
                        }
                    });
                    orderAdapter.show();

                } else if (107 == finalResultCode) {
                    // The scanner's reply comes back under request code 107 and is handled first
                    // in onActivityResult.
                    Intent intent = new Intent(this, CaptureActivity.class);
                    this.startActivityForResult(intent, 107);
                } else {
                    OrderAdapter orderAdapter = new OrderAdapter(this);
                    orderAdapter.addItem(new MenuItem("从相册选择", MenuItem.MenuItemStyle.COMMON));
                    orderAdapter.addItem(new MenuItem("拍照", MenuItem.MenuItemStyle.STRESS));
                    orderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(TextView menu_item, int position) {
                            if ("从相册选择".equals(menu_item.getText())) {
                                useCamera = false;
                                photoHelper.pickFromAlbum(false, finalResultCode);
                            } else {
                                useCamera = true;
                                photoHelper.takePhoto(finalResultCode, false);
                            }
                        }
                    });
                    orderAdapter.show();
                }

            } else {
                showPermissionHint(R.string.no_permission_camera);
            }

        } else {
            showPermissionHint(R.string.no_permission_storag);
        }
    }

    /**
     * Two checks run in turn: on RESULT_OK the requestCode picks scan or picture handling, then a
     * switch on resultCode itself reads a file path from the "file" extra when the result code is
     * 201, 202 or 203.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("requestCode：" + requestCode);
        Logger.d("resultCode：" + resultCode);

        if (resultCode == RESULT_OK) {
            if (requestCode == 107) {
                //处理扫描结果
                String scanResult = data.getStringExtra("codedContent");
                Logger.d("扫描结果为：" + scanResult);
                webView.loadUrl("javascript:getPic('" + escapeJs(scanResult) + "','" + escapeJs(pictureType) + "')");
            } else {
                Logger.d("=======================");



                Logger.d("------------------");
                String fileEncode;
                // For a camera shot the image is read from the helper's temp path. For the album,
                // the content Uri is resolved to a file path through the MediaStore DATA column,
                // and the path stays empty if the query returns no row.
                if (useCamera) {
                    Logger.d(photoHelper.tempPath);
                    fileEncode = ImageDownloadUtils.toBase64(PhotoUtils.cacheScaledImage(photoHelper.tempPath, this));
                    fileEncode = "data:image/jpeg;base64," + fileEncode ;
                } else {
                    Uri originalUri = data.getData();
                    String img_path = "";
                    ContentResolver resolver = getContentResolver();
                    Cursor cursor = resolver.query(originalUri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        img_path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    }
                    if (cursor != null) {
                        // The cursor is closed whether or not a row was read.
                        cursor.close();
                    }
                    Logger.d(img_path);
                    // Both branches scale the image, Base64-encode it and prefix
                    // "data:image/jpeg;base64," so the page gets a ready data URI.
                    fileEncode = ImageDownloadUtils.toBase64(PhotoUtils.cacheScaledImage(img_path, this));
                    fileEncode = "data:image/jpeg;base64," + fileEncode ;
                }
                webView.loadUrl("javascript:getPic('" + fileEncode + "','" + escapeJs(pictureType) + "')");
            }
        }

        switch (resultCode) {
            case 201:
            case 202:
            case 203: //特殊图片
                String fileEncode;

                // Here the image path comes from the returned intent's "file" extra rather than
                // from useCamera or the Uri.
                final String img_path = data.getStringExtra("file");
                fileEncode = ImageDownloadUtils.toBase64(PhotoUtils.cacheScaledImage(img_path, this));
                fileEncode = "data:image/jpeg;base64," + fileEncode ;
                Logger.d(fileEncode);
                webView.loadUrl("javascript:getPic('" + fileEncode + "','" + escapeJs(pictureType) + "')");
                break;
            default:
                break;
        }

    }

    /**
     * 转义文本，避免其中的引号或换行破坏 javascript 调用
     */
    private static String escapeJs(String value) {
        // Null passes through unchanged. Backslashes are doubled first so the ones added for
        // quotes are not doubled again, e.g. it's becomes it\'s and a newline becomes \n.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }


    private void showPermissionHint(int res) {
        // Anchored to the window's content root; the action opens this app's system details page
        // through a package: Uri, where the user can grant the permission.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);

        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes 1 and 2 match the ones passed to checkPermission in choosePicture; each is
        // delegated with its permission name.
        switch (requestCode) {
            case 1:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.CAMERA, requestCode, permissions, grantResults);
                break;
            case 2:
                PermissionUtils.handlePermissionResult(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode, permissions, grantResults);
                break;
            default:
                break;
        }
    }

    class PictureJsBridge {
        @JavascriptInterface
        public void getPicture(final String pictureName) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(pictureName);

                    choosePicture(pictureName);
                }
            });

        }

    }
}
