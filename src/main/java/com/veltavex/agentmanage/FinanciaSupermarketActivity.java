/*
 * Shows a web page in a WebView, with the header title and the page address taken from the
 * launching intent, and lets that page's scripts open a share panel. onCreate reads the extras,
 * wires the views and the two web clients, applies the web settings and then loads the URL, in
 * that order. Page loads drive a progress bar, and links that are not http or https are handed to
 * other apps. Calls through the "share" bridge pop up a panel whose four entries share a product
 * link tagged with the stored agent id and a digest through ShareSdk.
 */
package com.veltavex.agentmanage;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import cn.sharesdk.onekeyshare.ShareSdk;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.SharedPrefs;

@SuppressLint("SetJavaScriptEnabled")
public class FinanciaSupermarketActivity extends BaseActivity implements View.OnClickListener{
	
	private ImageView backImage;
	private TextView titleText,rightTitleText;
	private WebView webView;
	private ProgressBar progressBar;
	private String pageUrl;
	private String title;

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_financiasupermarket);
		// Extras are read first because initViews puts the title into the header, and settings are
		// applied before loadPage so the first request already runs with JavaScript and DOM
		// storage enabled.
		readExtras();
		initViews();
		configureWebSettings();
		loadPage();
	}

	/**
	 * 加载页面方法
	 */
	private void loadPage() {
		webView.loadUrl(pageUrl);
	}

	/**
	 * 读取点击其他页面传递过来的参数
	 */
	private void readExtras() {
		Intent intent = getIntent();
		// getExtras returns null when the intent carries no extras, so the caller must always
		// supply them; a missing "title" or "url" key leaves that field null, and pageUrl goes
		// straight to loadUrl.
		Bundle bundle = intent.getExtras();
		title = bundle.getString("title");
		pageUrl = bundle.getString("url");
	}
	
	/**
	 * 初始化控件方法
	 */
	private void initViews() {
		progressBar = (ProgressBar) findViewById(R.id.progressbar);
		webView = (WebView) findViewById(R.id.arpc_webview);
		
		titleText = (TextView) findViewById(R.id.text_title_center);
		rightTitleText = (TextView) findViewById(R.id.text_title_right);
		rightTitleText.setText("规则说明");
		backImage = (ImageView) findViewById(R.id.image_title_back);
        
		backImage.setOnClickListener(this);
		rightTitleText.setOnClickListener(this);

		titleText.setText(title);

		webView.setWebViewClient(new PageViewClient());
		webView.setWebChromeClient(new ProgressChromeClient());
		// Exposes ShareBridge to page scripts as the global object share, so a page calls
		// share.sharebtn() or share.sharebtn1(); this only works because configureWebSettings
		// enables JavaScript.
		webView.addJavascriptInterface(new ShareBridge(), "share");
		webView.setOnKeyListener(new View.OnKeyListener() {//如果按返回键时物理键时，让返回键返回上一层页面
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key-down event is handled, so one press steps back one page; with no
				// page history the listener returns false and the press goes on to the normal back
				// handling, which closes the activity.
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
	
	public class ShareBridge {
		
		@JavascriptInterface
        public void sharebtn(){
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					showSharePopup("信用卡产品", "http://m.cardportal.example/app/banka.htm?c=channel", "http://www.paymedia.example/app/xinyonka.png");
				}
			});
        }

		@JavascriptInterface
        public void sharebtn1(){
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					showSharePopup("借贷产品", "http://m.cardportal.example/app/jiedai.htm?c=channel", "http://www.paymedia.example/app/jiedai.png");
				}
			});
        }
    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_title_back:
			finish();
			break;
		case R.id.text_title_right:
			AlertDialog dialog = new AlertDialog.Builder(this)  
		    .setTitle("规则说明")  
		    .setMessage("1.同一个用户ID多次点击只奖励一次。\n2.点击【借贷产品】或【信用卡产品】，需点击到具体产品页面即可获得奖励。\n注：如发现运用程序，外挂等恶意作弊行为，一旦发现，当月所有点击量作废，当月所有的推广奖励全部作废，平台有权扣回该月奖励。")  
		    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) {
		            // 点击按钮取消对话框
		            dialog.dismiss();
		       }  
		  }).create();  
		dialog.show();
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes the activity by default; stepping back through web
		// history is done by the WebView key listener set in initViews.
		super.onBackPressed();
		finish();
	}
	
	/**
	 * 设置类似HTML5这种WebSettings
	 */
	public void configureWebSettings() {

		// Reads webView, so this must run after initViews has assigned it.
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true); // 设置WebView使用JavaScript脚本
		settings.setPluginState(WebSettings.PluginState.ON); // 设置使用插件
		settings.setDefaultTextEncodingName("utf-8");// 设置字体编码
		
		settings.setUseWideViewPort( false );
		settings.setSupportZoom(true);//设置支持缩放，若为false，则该WebView不可缩放  
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置适应屏幕
        settings.supportMultipleWindows();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置不缓存
        
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setNeedInitialFocus(true); //当webview调用requestFocus时为webview设置节点
        settings.setBuiltInZoomControls(true); //设置内置的缩放控件
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//js可打开windows
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        
        settings.setDomStorageEnabled(true);//支持本地缓存，若为true 则h5的localstorage才能使用
        settings.setUseWideViewPort(true);
         settings.setLoadWithOverviewMode(true);
        // The two file-URL access setters exist only from API 16, hence the version check; with
        // both off, scripts in file: pages cannot read other files or other origins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
           }
	}
	
	class ProgressChromeClient extends WebChromeClient {
		/**
		 * newProgress runs from 0 to 100, the default max of a ProgressBar, so it is passed on
		 * unchanged.
		 */
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			progressBar.setProgress(newProgress);
		}
	}
	
	class PageViewClient extends WebViewClient {
		/**
		 * Returning false lets the WebView load http and https itself. Any other scheme, such as
		 * tel:, goes to the system as a browsable VIEW intent; if no app handles it the exception
		 * is swallowed, and true is still returned so the WebView never tries to load it.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("http:") || url.startsWith("https:")) {
				return false;
			}
			// Otherwise allow the OS to handle it
			else {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				// Clearing the component keeps the intent implicit, so the system resolves the
				// target app from the URI.
				intent.setComponent(null);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// no app can open this link
				}
				return true;
			}
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Shown on every page start and hidden on every finish, so the bar appears for each
			// navigation, not only the first load.
			progressBar.setVisibility(View.VISIBLE);
		}

		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			progressBar.setVisibility(View.GONE);
		}
	}
	
	//分享逻辑
	private void showSharePopup(final String title, final String url, final String imageIcon){
		// A new full-screen popup is inflated on each call; nothing is kept or reused between
		// calls.
		View view = LayoutInflater.from(this).inflate(R.layout.ppw_lendshare, null);
		final PopupWindow popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A non-null background drawable is needed for outside touches and the back key to dismiss
		// a PopupWindow on older Android releases.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAtLocation(webView,Gravity.CENTER,0,0);
		// Tapping anywhere on the root view closes the panel; the four entries below have their
		// own listeners, so taps on them share instead.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});
		LinearLayout  ll_weichatMoments = (LinearLayout) view.findViewById(R.id.ll_weichatMoments);
		LinearLayout  ll_weichat = (LinearLayout) view.findViewById(R.id.ll_weichat);
		LinearLayout  ll_qq = (LinearLayout) view.findViewById(R.id.ll_qq);
		LinearLayout  ll_qqzone = (LinearLayout) view.findViewById(R.id.ll_qqzone);
		// The agent id defaults to empty and the app key to a built-in default when nothing is
		// stored; the digest is computed once here from both and reused by all four share targets.
		final String agentId=SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();
		final String appKey=SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString();
		final String digest=ActivityLauncher.digest(agentId.getBytes(),appKey.getBytes());
		ll_weichatMoments.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The link appends "_" + agentId + "&digest=" + digest to the base URL; for a base
				// ending in "?c=channel" and agent id A7 it ends "?c=channel_A7&digest=" followed
				// by the digest, so the agent id joins the c value.
				ShareSdk.showShare(FinanciaSupermarketActivity.this, title, WechatMoments.NAME, false, url+"_"+agentId+"&digest="+digest, imageIcon);
			}
		});
		
		ll_weichat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareSdk.showShare(FinanciaSupermarketActivity.this, title, Wechat.NAME, false, url+"_"+agentId+"&digest="+digest, imageIcon);
			}
		});
		
		ll_qq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareSdk.showShare(FinanciaSupermarketActivity.this, title, QQ.NAME, false, url+"_"+agentId+"&digest="+digest, imageIcon);
			}
		});
		
		ll_qqzone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same link, title and icon as the other three entries; only the platform name
				// passed to ShareSdk differs.
				ShareSdk.showShare(FinanciaSupermarketActivity.this, title, QZone.NAME, false, url+"_"+agentId+"&digest="+digest, imageIcon);
			}
		});
	}
	
}
