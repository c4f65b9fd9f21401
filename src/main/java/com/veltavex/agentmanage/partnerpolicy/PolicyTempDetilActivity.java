/*
 * Shows a policy or policy-template detail page in a WebView and routes the title bar's right
 * action either to an editor or to a template chooser. onCreate binds the views, reads string
 * extras from the launching intent, sets titles and WebView clients according to tag, configures
 * WebSettings and then loads url. The extras are read first because both the title setup and every
 * later intent depend on them. Back navigation walks the WebView history before the screen closes.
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
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.DateUtils;

public class PolicyTempDetilActivity extends BaseActivity {

	ProgressBar progressbar;
	WebView webView;
	LinearLayout llyt;
	ImageButton imageTitleBack;
	TextView textTitleCenter;
	TextView textTitleRight;
	Toolbar toolbar;

	/**
	 * Each of these is filled only by readIntentExtras. Bundle.getString returns null for an
	 * absent key, so any of them may be null.
	 */
	private String url;
	private String mbId;
	private String isNeg;
	private String agentId;// 代理商id
	private String macType;// 机具类型
	private String cardAppType;// 应用类型
	private String count;
	private String mtag;
	private String isAll;
	private KeyEvent lastKeyEvent;
	private int lastKeyCode;

	// 1政策模板详情，其他为政策详情
	private String tag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_policytempdetil);
		// bind must run before anything touches the view fields, including the toolbar used by
		// fitToolbar on the next lines.
		ButterKnife.bind(this);
		StatusBarUtils.setStatusBarMode(this, false);
		StatusBarUtils.fitToolbar(this, toolbar);
		// 获取url
		readIntentExtras();
		// 刷新webview
		setupViews();
		// 配置webview属性
		configureWebSettings();
		// 加载页面
		loadPage();
	}

	/**
	 * 页面加载
	 *
	 */
	private void loadPage() {
		// Runs last in onCreate so the clients and settings are already in place for the first
		// load.
		PolicyTempDetilActivity.this.webView.loadUrl(url);
	}

	/**
	 * 获取加载的url
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The keys are case-sensitive, and "mbid" and "isall" are lowercase unlike their fields.
		// openCompileActivity sends them on under the same keys.
		tag = bundle.getString("tag");
		url = bundle.getString("url");
		mbId = bundle.getString("mbid");
		isNeg = bundle.getString("isNeg");
		agentId = bundle.getString("agentId");
		count = bundle.getString("count");
		macType = bundle.getString("macType");
		cardAppType = bundle.getString("cardAppType");
		mtag = bundle.getString("mtag");
		isAll = bundle.getString("isall");
		Log.e("---mbid---------",mbId);
	}

	/**
	 * 刷新webview
	 */
	private void setupViews() {
		// For example, tag "1" with mbId "0" hides the right text, so the edit branch in
		// onViewClicked cannot be reached. tag "1" with any other mbId shows 编辑. Any other tag,
		// including null, shows 更改政策 and leads to the template-change branch.
		if("1".equals(tag)){
			textTitleCenter.setText("政策模板详情");
			if("0".equals(mbId)){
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
		webView.setWebViewClient(new LinkWebViewClient());
		webView.setWebChromeClient(new ProgressChromeClient());
		// This listener sees keys while the WebView has focus. It returns false whenever it does
		// not consume the key, so the event still reaches the activity's onKeyDown.
		webView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				PolicyTempDetilActivity.this.lastKeyCode = keyCode;
				PolicyTempDetilActivity.this.lastKeyEvent = event;
				//只处理按下的事件,消除一次按键产生两个事件的影响
				if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
					if (PolicyTempDetilActivity.this.webView.canGoBack()) {
						PolicyTempDetilActivity.this.webView.goBack();//返回上个页面
						return true;
					}
				}
				return false;
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	// 设置回退
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Covers back presses that do not pass through the WebView's key listener. With no history
		// left, super's default handling ends in onBackPressed, which closes the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 配置webview属性
	 */
	public void configureWebSettings() {
		WebSettings webSettings = webView.getSettings();
		// 初始化HTML代码中定义的Javascript功能
		webSettings.setJavaScriptEnabled(true);
		// 设置插件状态
		webSettings.setPluginState(WebSettings.PluginState.ON);
		// 设置文本编码
		webSettings.setDefaultTextEncodingName("utf-8");
		// 设置使用广泛的视角
		webSettings.setUseWideViewPort(false);
		// 设置支持缩放
		webSettings.setSupportZoom(true);
		//设置单栏布局
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		//查询是否支持多窗口
		webSettings.supportMultipleWindows();
		//设置缓存模式
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		//是否允许webview访问文件
		webSettings.setAllowFileAccess(true);
		//键盘焦点
		webSettings.setNeedInitialFocus(true);
		//启用内置缩放控件
		webSettings.setBuiltInZoomControls(true);
		//支持通过Javascript打开新窗口
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		//设置显示视图模式
		webSettings.setLoadWithOverviewMode(true);
		//自动加载图片
		webSettings.setLoadsImagesAutomatically(true);
		//扩大比例的缩放
		webSettings.setUseWideViewPort(true);

		// 设置加载进来的页面自适应手机屏幕
		webSettings.setLoadWithOverviewMode(true);
		// These two setters exist only from API 16, so file-URL cross-access is turned off only on
		// those versions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			webSettings.setAllowFileAccessFromFileURLs(false);
			webSettings.setAllowUniversalAccessFromFileURLs(false);
		}
	}

	/**
	 * 点击操作
	 * @param view
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.image_title_back:
				if (webView.canGoBack()) {
					webView.goBack();//返回上个页面
				} else {
					finish();
				}
				break;
			case R.id.text_title_right:
				// The branch is chosen by the label that setupViews displayed, so changing those
				// label strings changes which action runs.
				String str = textTitleRight.getText().toString().trim();
				if("编辑".equals(str)){
					// count "0" opens the editor at once. Any other value, including null, asks
					// first, since a submitted edit updates all matching partners at 0:00 on
					// DateUtils.getEffectiveDate().
					if("0".equals(count)){
						openCompileActivity(mbId, isNeg);
					} else {
						// The dialog text states the date from DateUtils.getEffectiveDate. The
						// listener's callback opens the same editor as the direct path above.
						new ConfirmDialog(this, "温馨提示", "编辑模板后提交，将会于"
								+ DateUtils.getEffectiveDate()
								+ "0点，自动对所有对应的合作伙伴进行政策更新。 是否继续编辑？", "否", "是",
								new PopupWindowListener() {
									@Override
									public void onPopupWindow(PopupWindow popupWindow) {
										openCompileActivity(mbId, isNeg);
									}
								});
					}
				} else {
					new ConfirmDialog(this, "温馨提示", "更换为新模板后，将会于"
							+ DateUtils.getEffectiveDate()
							+ "0点，自动对所有对应的合作伙伴进行政策更新。 是否继续进行？", "否", "是",
							new PopupWindowListener() {
								@Override
								public void onPopupWindow(PopupWindow popupWindow) {
									// The template chooser receives only agentId, macType and
									// cardAppType, not mbId or the other extras.
									Intent mintent = new Intent(PolicyTempDetilActivity.this, TooChoosePolicyTemplateActivity.class);
									mintent.putExtra("agentId", agentId);
									mintent.putExtra("macType", macType);
									mintent.putExtra("cardAppType", cardAppType);
									startActivity(mintent);
								}
							});
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 跳转编辑界面
	 * @param mbId
	 * @param isNeg
	 */
	private void openCompileActivity(String mbId, String isNeg) {
		// "WECHAT_PAY" always goes to the scan-code editor, whatever macType is. Otherwise macType
		// "13" picks CompileSaleMposPtActivity, "15" or "16" picks CompiletraposfvPtActivity, and
		// any other value, including null, picks CompilePolicyTemplateActivity. Every branch
		// passes the same seven extras.
		if("WECHAT_PAY".equals(cardAppType)){ // 扫码
			Intent mintent=new Intent();
			mintent.setClass(PolicyTempDetilActivity.this, CompileSMPolicyTemplateActivity.class);
			mintent.putExtra("mbid", mbId);
			mintent.putExtra("macType", macType);
			mintent.putExtra("isNeg", isNeg);
			mintent.putExtra("cardAppType", cardAppType);
			mintent.putExtra("mtag", mtag);
			mintent.putExtra("isall", isAll);
			mintent.putExtra("agentId", agentId); // 代理商id
			startActivity(mintent);
		} else { // pos
			Intent mintent=new Intent();
			if ("13".equals(macType)) {
				mintent.setClass(PolicyTempDetilActivity.this, CompileSaleMposPtActivity.class);
			} else if ("15".equals(macType) || "16".equals(macType)) {
				mintent.setClass(PolicyTempDetilActivity.this, CompiletraposfvPtActivity.class);
			} else {
				mintent.setClass(PolicyTempDetilActivity.this, CompilePolicyTemplateActivity.class);
			}
			mintent.putExtra("mbid", mbId);
			mintent.putExtra("macType", macType);
			mintent.putExtra("isNeg", isNeg);
			mintent.putExtra("cardAppType", cardAppType);
			mintent.putExtra("mtag", mtag);
			mintent.putExtra("isall", isAll);
			mintent.putExtra("agentId", agentId); // 代理商id
			startActivity(mintent);
		}
	}

	class LinkWebViewClient extends WebViewClient {

		//非http链接交给外部应用打开，http链接在当前的webview中跳转
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The prefix check is case-sensitive, so "HTTP:" or "tel:" links go to an outside app
			// via ACTION_VIEW. Returning true stops the WebView from loading such a URL even when
			// no app handles it and only a log entry results.
			if(!url.startsWith("http:")&& !url.startsWith("https:")){
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Log.e("PolicyTempDetil", "no activity for " + url, e);
				}
				return true; // true，新开activity加载
			} else {
				return false; //false，内部加载url
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// The bar is shown at page start and hidden at page finish. ProgressChromeClient
			// updates its value in between.
			PolicyTempDetilActivity.this.progressbar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			PolicyTempDetilActivity.this.progressbar.setVisibility(View.GONE);

		}
	}

	class ProgressChromeClient extends WebChromeClient{

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// newProgress is passed straight to the bar with no scaling.
			PolicyTempDetilActivity.this.progressbar.setProgress(newProgress);//设置进度值
		}
	}
}
