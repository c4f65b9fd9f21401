/*
 * Hosts a WebView page whose title and URL come from the launching Intent, and lets that page's
 * JavaScript open three native screens through an object exposed under the name share. onCreate
 * binds the toolbar, reads the extras, wires views and clients, configures settings, then
 * registers the interface and loads the URL. readIntentArgs has to run before initViews because
 * the title is applied there. The back key and the back icon both step through WebView history
 * before leaving the activity.
 */
package com.veltavex.agentmanage.mposarea.newactivation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.drawcash.PropertyAmountActivity;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;

public class NewActivationTotalActivity extends BaseActivity implements View.OnClickListener {

	Toolbar toolbar;
	TextView text_title_right;

	private ImageView imageTitleBack;
	private TextView textTitleCenter;
	private String title;
	private WebView webView;
	private ProgressBar progressBar;
	private String url;
	private int lastKeyCode;
	private KeyEvent lastKeyEvent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newactivationtotal);
		ButterKnife.bind(this);
		readIntentArgs();
		initViews();

		configureWebSettings();

		loadUrl();

	}

	private void loadUrl() {


		// The interface is added before loadUrl because an added JavaScript interface only becomes
		// visible to pages loaded after the call.
		webView.addJavascriptInterface((this.new ShareJsInterface()), "share");
		webView.loadUrl(url);
	}

	private void readIntentArgs() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The launching Intent must carry extras holding title and url; with no extras getExtras
		// returns null and this line throws.
		title = bundle.getString("title");
		url = bundle.getString("url");
	}

	private void initViews() {
		StatusBarUtils.setStatusBarMode(this, false);
		StatusBarUtils.fitToolbar(this, toolbar);
		text_title_right.setText("激活规则");
		// Views outside the binder are looked up here, which works only after setContentView in
		// onCreate.
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		webView = (WebView) findViewById(R.id.arpc_webview);
		textTitleCenter = (TextView) findViewById(R.id.text_title_center);
		imageTitleBack = (ImageView) findViewById(R.id.image_title_back);
		LinearLayout llyt = (LinearLayout) findViewById(R.id.llyt);
		imageTitleBack.setOnClickListener(this);

		text_title_right.setOnClickListener(this);
		textTitleCenter.setText(title);

		webView.setWebViewClient(new PageWebViewClient());
		webView.setWebChromeClient(new ProgressChromeClient());
		// A text zoom of 100 keeps page text at the page's own size whatever the system font scale
		// is.
		webView.getSettings().setTextZoom(100);
		//返回键监听
		webView.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				lastKeyCode = keyCode;
				lastKeyEvent = event;
				// 如果是返回键,且当前webView可以后退,则直接返回上个界面.
				if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
					webView.goBack();
					return true;
				}
				return false;
			}
		});
	}


	class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			progressBar.setProgress(newProgress);
		}
	}

	class PageWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Links without an http or https scheme are handed to the system as ACTION_VIEW and
			// returning true keeps the WebView from loading them; http and https return false so
			// the WebView loads them itself.
			if (!(url.startsWith("http:") || url.startsWith("https:"))) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				try {
					startActivity(intent);
				} catch (android.content.ActivityNotFoundException e) {
					// 没有可处理该链接的应用
				}
				return true;
			} else {
				return false;
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// The bar is shown when a page starts and hidden when it finishes, while
			// ProgressChromeClient updates its value in between.
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.image_title_back:
				// The back icon follows the same rule as the back key, leaving the activity only
				// when there is no WebView history left.
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					finish();
				}
				break;
			case R.id.text_title_right:
				Intent intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("title", "激活规则");
				// The agent id is read from SharedPrefs, with an empty default when nothing is
				// stored, and appended to the rules page URL as a query parameter.
				intent.putExtra("url", "http://web.example/webpage/funcs/market/activitymachine/rulepage?agentid=" + SharedPrefs.getPref(NewActivationTotalActivity.this, SharedPrefs.agentIdKey, "").toString());
				startActivity(intent);
				break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	//处理按键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//按返回键判断webview 能否返回
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Reached when the WebView's own key listener did not consume the key, so history is
			// checked again before the activity handles it.
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public void configureWebSettings() {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);        //支持js
		settings.setPluginState(WebSettings.PluginState.ON );   //支持插件
		settings.setDefaultTextEncodingName("utf-8");
		settings.setUseWideViewPort(false);
		//设置可以支持缩放
		settings.setSupportZoom(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.supportMultipleWindows();

		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		//缓存模式如下：
		//LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
		//LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
		//LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
		//LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。

		//是否允许访问文件
		settings.setAllowFileAccess(true);
		settings.setNeedInitialFocus(true);
		settings.setBuiltInZoomControls(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setLoadWithOverviewMode(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setUseWideViewPort(true);     //将图片调整到适合webview的大小
		settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
		// These two setters exist only from API 16, so the version check keeps older devices from
		// calling them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			settings.setAllowFileAccessFromFileURLs(false);
			settings.setAllowUniversalAccessFromFileURLs(false);
		}
	}

	/**
	 * Each method marked with JavascriptInterface can be called from page script as
	 * share.getDetails(), share.getMoney() or share.getMachine(), and opens its screen with no
	 * extras; such calls arrive on a WebView background thread, not the main thread.
	 */
	class ShareJsInterface{
		@JavascriptInterface
		public void getDetails() {
			//点击激活清单
			ActivityLauncher.launch(NewActivationTotalActivity.this, null,
					ActivationDetailActivity.class);
		}

		@JavascriptInterface
		public void getMoney() {
			//点击提现
			ActivityLauncher.launch(NewActivationTotalActivity.this, null,
					PropertyAmountActivity.class);
		}

		/**
		 * Opens the paged terminal list in GeneralMachineActivity, which loads its first page with
		 * no filters set.
		 */
		@JavascriptInterface
		public void getMachine() {
			//点击激活
			ActivityLauncher.launch(NewActivationTotalActivity.this, null,
					GeneralMachineActivity.class);
		}
	}

}
