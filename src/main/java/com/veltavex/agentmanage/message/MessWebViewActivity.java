/*
 * Shows a web page in a WebView under a fixed title bar. onCreate binds the views, reads the
 * address from the intent's url extra, then loads it with JavaScript enabled. readUrlFromIntent
 * must run before loadPage, because loadPage reads the url field it sets. The back image finishes
 * the activity. The WebViewClient installed in loadPage keeps link navigation inside this WebView
 * instead of handing it to another app.
 */
package com.veltavex.agentmanage.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;

public class MessWebViewActivity extends Activity {
    private String url;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roll_pic_click);

        // 初始化控件
        webView = (WebView) findViewById(R.id.arpc_webview);
        TextView title = (TextView) findViewById(R.id.text_title_center);
        ImageView backButton = (ImageView) findViewById(R.id.image_title_back);
        title.setText("连接详情");

        readUrlFromIntent();
        loadPage();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void readUrlFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
        }
    }

    private void loadPage() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The default returns false, which tells the WebView to load the clicked link
                // itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.loadUrl(url);
    }

}
