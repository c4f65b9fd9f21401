/*
 * Shows a policy or policy-template page in a WebView and lets the user edit that template or
 * switch to another one. onCreate binds the views, reads the extras, sets the title and WebView
 * clients, applies the WebView settings and then loads the url. readIntentData must run before
 * initWebView because the title choice depends on tag and mbid. The right-hand title text chosen
 * there also decides the click path later, and the ids and flags from the extras are passed on
 * unchanged to the editor or chooser screen. Back presses step back through the WebView history
 * before leaving.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.agent.callback.PopupWindowListener;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.StatusBarUtils;

/**
 * 政策模板详情
 */
public class HfPolicyTempDetilActivity extends BaseActivity {

    /**
     * Filled by the view binder during ButterKnife.bind in onCreate; all are null before that
     * call.
     */
    ProgressBar progressbar;
    WebView webView;
    LinearLayout llyt;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    Toolbar toolbar;

    /**
     * Read once in readIntentData; each is null when the caller left the key out, since
     * Bundle.getString returns null for a missing key.
     */
    private String mbid;
    private String url;
    private String isNeg;
    private String agentId;
    /**
     * tag picks the title mode, count picks whether editing needs a confirmation first, and
     * cateFlag picks which editor opens.
     */
    private String tag, count, cateFlag, mtag, isAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policytempdetil);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        // Must come before initWebView, which reads tag and mbid, and before loadPolicyUrl, which
        // reads url.
        readIntentData();
        initWebView();
        initWebSettings();
        loadPolicyUrl();
    }

    /**
     * 加载url
     */
    private void loadPolicyUrl() {
        // Runs last, after the clients and settings are in place, so the first page already drives
        // the progress bar and uses these settings.
        webView.loadUrl(url);
    }

    /**
     * 获取参数
     */
    private void readIntentData() {
        // Keys are case-sensitive: the all-flag is stored under lowercase "isall" here and is
        // passed on under the same key.
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        tag = bundle.getString("tag");//  1 政策模板详情  其他 政策详情
        url = bundle.getString("url");
        mbid = bundle.getString("mbid");//  模板ID
        isNeg = bundle.getString("isNeg");
        agentId = bundle.getString("agentId");
        count = bundle.getString("count");
        cateFlag = bundle.getString("cateFlag");
        mtag = bundle.getString("mtag");
        isAll = bundle.getString("isall");

        Log.e("---mbid---------", mbid);

    }

    private void initWebView() {

        // tag "1" means a template: the right text reads "编辑" (edit) unless mbid is "0", in which
        // case it is emptied and hidden. Any other tag, null included, shows the policy title with
        // "更改政策" (change policy). onViewClicked branches on this exact text.
        if ("1".equals(tag)) {
            textTitleCenter.setText("政策模板详情");
            if ("0".equals(mbid)) {
                textTitleRight.setText("");
                textTitleRight.setVisibility(View.GONE);
            } else {
                textTitleRight.setText("编辑");
                textTitleRight.setVisibility(View.VISIBLE);
            }

        } else {
            textTitleCenter.setText("政策详情");
            textTitleRight.setText("更改政策");
            textTitleRight.setVisibility(View.VISIBLE);
        }
        // PolicyWebViewClient shows and hides the progress bar and hands non-web links to other
        // apps; ProgressChromeClient fills in its value.
        webView.setWebViewClient(new PolicyWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());

        // While the WebView has focus it gets key events first, so back is consumed here to step
        // back in page history; returning false lets other keys, and a back with no history, reach
        // the activity.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                lastKeyCode = keyCode;
                lastKeyEvent = event;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private KeyEvent lastKeyEvent;
    private int lastKeyCode;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same history rule for back events that reach the activity; with no history the default
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * JavaScript and built-in zoom are on, LOAD_NO_CACHE makes each load skip the cache, and on
     * API 16 and above pages loaded from file URLs may not read other files or other origins.
     */
    public void initWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(false);  // Whether to enable support for the viewport HTML meta tag or should use a wide viewport
        settings.setSupportZoom(true);  //support zoom
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.supportMultipleWindows();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setNeedInitialFocus(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
    }

    /**
     * Sets the bar to the 0–100 load progress the WebView reports for the current page.
     */
    class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressbar.setProgress(newProgress);
        }
    }

    class PolicyWebViewClient extends WebViewClient {

        /**
         * Returning true stops the WebView from loading the link even when no app accepts the
         * intent. The prefix check is case-sensitive, so "HTTP:" also takes the external path.
         * Returning false lets the WebView load http and https links itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 非http(s)链接交给系统处理
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // A missing handler is only logged; the link is still treated as handled.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("PolicyWebViewClient", "no app for " + url);
                }
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown at every page start and hidden at every finish, so each new page or redirect
            // shows the bar again.
            progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            progressbar.setVisibility(View.GONE);
        }
    }

    /**
     * Reached through the binder's debounced listeners on the back image and the right title text.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                // The title back image follows the same rule as the back key: page history first,
                // then close the screen.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.text_title_right:
                // Trimmed so the comparison matches the exact text initWebView set.
                String text = textTitleRight.getText().toString().trim();

                if ("编辑".equals(text)) {

                    // count为0时直接进入编辑，否则先弹出确认框
                    if ("0".equals(count)) {
                        // The editor gets all six ids and flags; cateFlag "SDB" selects
                        // HfCompilePolicyTemplateActivity, and any other value, null included,
                        // selects HfMaxCompilePolicyTemplateActivity.
                        Intent mintent = new Intent();
                        mintent.putExtra("mbid", mbid);
                        mintent.putExtra("isNeg", isNeg);
                        mintent.putExtra("cateFlag", cateFlag);
                        mintent.putExtra("mtag", mtag);
                        mintent.putExtra("agentId", agentId);
                        mintent.putExtra("isall", isAll);
                        if ("SDB".equals(cateFlag)) {
                            mintent.setClass(this, HfCompilePolicyTemplateActivity.class);
                        } else {
                            mintent.setClass(this, HfMaxCompilePolicyTemplateActivity.class);
                        }
                        startActivity(mintent);
                    } else {
                        // Both branches show the same warning that a submitted edit updates the
                        // policy of every linked partner at 0:00 on DateUtils.getEffectiveDate();
                        // they differ only in which editor the callback opens, chosen by cateFlag
                        // as in the direct path.
                        if ("SDB".equals(cateFlag)) {
                            new ConfirmDialog(HfPolicyTempDetilActivity.this, "温馨提示", "编辑模板后提交，将会于" + DateUtils.getEffectiveDate() + "0点，自动对所有对应的合作伙伴进行政策更新。 是否继续编辑？", "否", "是", new PopupWindowListener() {
                                @Override
                                public void onPopupWindow(PopupWindow popupWindow) {
                                    // The callback passed to ConfirmDialog starts the editor with
                                    // the same six extras as the direct path.
                                    Intent mintent = new Intent(HfPolicyTempDetilActivity.this, HfCompilePolicyTemplateActivity.class);
                                    mintent.putExtra("mbid", mbid);
                                    mintent.putExtra("isNeg", isNeg);
                                    mintent.putExtra("cateFlag", cateFlag);
                                    mintent.putExtra("mtag", mtag);
                                    mintent.putExtra("agentId", agentId);
                                    mintent.putExtra("isall", isAll);
                                    startActivity(mintent);
                                }
                            });

                        } else {
                            new ConfirmDialog(HfPolicyTempDetilActivity.this, "温馨提示", "编辑模板后提交，将会于" + DateUtils.getEffectiveDate() + "0点，自动对所有对应的合作伙伴进行政策更新。 是否继续编辑？", "否", "是", new PopupWindowListener() {
                                @Override
                                public void onPopupWindow(PopupWindow popupWindow) {
                                    Intent mintent = new Intent(HfPolicyTempDetilActivity.this, HfMaxCompilePolicyTemplateActivity.class);
                                    mintent.putExtra("mbid", mbid);
                                    mintent.putExtra("isNeg", isNeg);
                                    mintent.putExtra("cateFlag", cateFlag);
                                    mintent.putExtra("mtag", mtag);
                                    mintent.putExtra("agentId", agentId);
                                    mintent.putExtra("isall", isAll);
                                    startActivity(mintent);
                                }
                            });

                        }
                    }
                } else {

                    // Any other right text, that is "更改政策", confirms a switch of template and then
                    // opens HfTooChoosePolicyTemplateActivity with only agentId, cateFlag and
                    // mtag; mbid, isNeg and isall are not passed.
                    new ConfirmDialog(HfPolicyTempDetilActivity.this, "温馨提示", "更换为新模板后，将会于" + DateUtils.getEffectiveDate() + "0点，自动对所有对应的合作伙伴进行政策更新。 是否继续进行？", "否", "是", new PopupWindowListener() {
                        @Override
                        public void onPopupWindow(PopupWindow popupWindow) {
                            Intent mintent = new Intent(HfPolicyTempDetilActivity.this, HfTooChoosePolicyTemplateActivity.class);
                            mintent.putExtra("agentId", agentId);
                            mintent.putExtra("cateFlag", cateFlag);
                            mintent.putExtra("mtag", mtag);
                            startActivity(mintent);
                        }
                    });

                }

                break;
        }
    }
}
