/*
 * Shows a web page in an AgentWeb view under a title bar with back and close buttons, and lets the
 * page call native actions through a JavaScript bridge. The page URL and an optional title come
 * from fragment arguments; onViewCreated builds the AgentWeb from the clients and interceptor
 * defined here and loads that URL. The bridge methods can close the host activity, open a browser,
 * launch another screen, copy or share a signed link, save an image, or download and share a
 * poster image on a pool thread. Each of these actions is gated by a permission check, using
 * request codes 1 and 2, which match onRequestPermissionsResult. Audio focus is held from onResume
 * to onPause, and onDestroyView destroys the web view before it unbinds the views.
 */
package com.veltavex.agentmanage.attestation;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.onekeyshare.ShareSdk;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebListenerManager;
import com.nostra13.universalimageloader.utils.L;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.agentweb.AgentWebClient;
import com.veltavex.agentmanage.agentweb.AgentWebUiController;
import com.veltavex.agentmanage.agentweb.BaseMiddlewareWebChrome;
import com.veltavex.agentmanage.agentweb.KeyListener;
import com.veltavex.agentmanage.partnerpolicy.MinusYieldActivity;
import com.veltavex.tools.utils.ImageCompressUtils;
import com.veltavex.tools.utils.ImageDownloadUtils;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ThreadPoolManager;
import com.veltavex.tools.utils.ToastUtils;

import app.common.util.ActivityLauncher;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * KeyListener lets the host activity forward key presses here. The fragment must be attached to
 * UploadPixWebViewActivity, because onAttach casts its context to that class.
 */
public class UploadPixWebFragment extends Fragment implements KeyListener {

    /**
     * My WebView
     */
    protected  AgentWeb agentWeb;
    /**
     * 宿主 Activity
     */
    private  UploadPixWebViewActivity hostActivity;
    public static final String TAG = UploadPixWebFragment.class.getSimpleName();
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    Unbinder unbinder;

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    private Bitmap shareBitmap;

    public static UploadPixWebFragment newInstance(Bundle savedInstanceState) {
        UploadPixWebFragment mAgentWebFragment = new UploadPixWebFragment();
        // The bundle becomes the arguments only when it is not null. Callers are expected to put
        // the "url" and "title" keys into it, which getArgumentString and onReceivedTitle read.
        if (savedInstanceState != null)
            mAgentWebFragment.setArguments(savedInstanceState);
        return mAgentWebFragment;
    }


    private Gson gson = new Gson();
    /**
     * The download address opened in an external browser by downloadDZGAppFromJs.
     */
    private String apkDownloadUrl="http://files.example/app.apk";
    /**
     * 拦截事件
     */
    protected  PermissionInterceptor permissionInterceptor = new PermissionInterceptor() {

        /**
         * PermissionInterceptor 能达到 url1 允许授权, url2 拒绝授权的效果。
         * @param url
         * @param permissions
         * @param action
         * @return true 该Url对应页面请求权限进行拦截 false 表示不拦截
         */
        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            // The interceptor only logs and returns false, so every permission request from any
            // page goes on to AgentWeb's normal handling.
            Log.i(TAG, "mUrl:" + url + "  permission:" + gson.toJson(permissions) + " action:" + action);
            return false;
        }
    };

    /**
     * WebChromeClient
     */
    protected  WebChromeClient webChromeClient= new WebChromeClient(){

        /**
         * 进度回调
         * @param view
         * @param newProgress  0 - 100
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.i(TAG,"onProgressChanged:"+newProgress+"  view:"+view);
        }

        /**
         * 拿 Web 请求的       标题信息  回来 setting into title .
         * @param view
         * @param title
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Bundle arguments = getArguments();
            // The page title replaces the centre text only when arguments exist and the "title"
            // argument is missing or empty. Otherwise this callback leaves textTitleCenter
            // unchanged.
            if(arguments != null){
                String mtitle = arguments.getString("title");
                if (mtitle == null || mtitle.length() == 0) {
                    textTitleCenter.setText(title);
                }
            }
        }
    };

    /**
     * WebViewClient
     */
    protected  WebViewClient webViewClient = new WebViewClient(){

        // Maps each URL to the time its load started. onPageStarted writes it and onPageFinished
        // reads it back to log how long the load took.
        private HashMap<String, Long> pageStartTimes=new HashMap<>();

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based overload forwards the request's URL, as a string, to the string
            // overload, so both paths apply the same rule.
            return shouldOverrideUrlLoading(view,""+request.getUrl());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * @param view
         * @param url
         * @return true 表示拦截 intent:// 且包含 com.you.phone 的 url , false 表示不拦截
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(TAG,"view:"+new Gson().toJson(view.getHitTestResult()));
            Log.i(TAG,"mWebViewClient shouldOverrideUrlLoading:"+url);
            return url.startsWith("intent://") && url.contains("com.you.phone") ;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i(TAG,"mUrl:"+url+" onPageStarted  target:"+ getArgumentString("url"));
            pageStartTimes.put(url,System.currentTimeMillis());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Elapsed time is logged only when a start time was recorded for the same URL. For
            // example, a start at 10000 ms and a finish at 10450 ms log "used time:450".
            if(pageStartTimes.get(url)!=null){
                long overTime = System.currentTimeMillis();
                Long startTime = pageStartTimes.get(url);
                Log.i(TAG,"  page mUrl:"+url+"  used time:"+(overTime-startTime));
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    };



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_uploadpixweb, container, false);
        // The binding has to happen before setText, because textTitleRight stays null until
        // ButterKnife fills it in.
        unbinder = ButterKnife.bind(this, rootView);
        textTitleRight.setText("关闭");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view is cast to LinearLayout and becomes the WebView's parent, so the layout's
        // root must be a LinearLayout. The middleware clients from createChromeClient and
        // createWebClient sit on top of webViewClient and webChromeClient. go loads the "url"
        // argument, or "http:" when that argument is empty.
        agentWeb = AgentWeb.with(this)//传入 AgentWeb 的父控件 。
                .setAgentWebParent((LinearLayout) view, -1, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator(-1, 3)//设置 进度条颜色 与 高度 ，-1 为默认颜色，3为进度条高度。单位为dp。
                .setAgentWebWebSettings(createWebSettings())//自定义 Settings
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .setPermissionInterceptor(permissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebUIController(new AgentWebUiController(getActivity()))
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)//参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                .useMiddlewareWebChrome(createChromeClient())
                .useMiddlewareWebClient(createWebClient())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)  // 禁止打开其他页面
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(getArgumentString("url"));


        // AgentWeb debug mode is switched on only when the application's debuggable flag bit is
        // set.
        if ((view.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AgentWebConfig.debug();//调试模式
        }
        agentWeb .getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);//覆盖滚动方式

        WebView webView = getWebView2();
        // The page's script reaches the bridge through the name "android". The constructor ignores
        // the view it is given.
        webView.addJavascriptInterface(new JsBridge((LinearLayout) view), "android");
    }



    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                WebView webView2 = getWebView2();
                // Back moves through the WebView's history while any entries remain. On the first
                // page it closes the activity instead.
                if(webView2.canGoBack()==true){
                    webView2.goBack();  //返回上一页面
                }else {
                    finishActivity();  //直接退出当前页面
                }
                break;
            case R.id.text_title_right:
                finishActivity();
                break;
        }
    }
    public void finishActivity() {
        FragmentActivity activity = getActivity();
        // getActivity returns null once the fragment is detached, so closing is skipped in that
        // case.
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Each annotated method can be called from page script. The Object parameters that several
     * methods take are never read.
     */
    class JsBridge {
        private JsBridge(ViewGroup en) {
        }

        /**
         * 从JS跳转到原生App页面
         *
         * @param ob
         */
        @JavascriptInterface
        public void backToAppFromJs(Object ob) {
            finishActivity();
        }

        /**
         * 从JS跳转到外部浏览器下载APP
         *
         * @param ob
         */
        @JavascriptInterface
        public void downloadDZGAppFromJs(Object ob) {
            openInBrowser(getActivity(),apkDownloadUrl);
        }

        @JavascriptInterface
        public void dealRihgtNow(Object ob) {
            Intent intent = new Intent(getActivity(), MinusYieldActivity.class);
            startActivity(intent);
            finishActivity();
        }

        /**
         * 分享签约链接
         * @param name 分享方式
         * @param custid  本次登录platId
         */
        @JavascriptInterface
        public void shareUrlFromJs(String name, String custid) {

            Log.e("name--", name);
            Log.e("custid--", custid);
            // The key comes from the shared preferences, with a built-in fallback when nothing is
            // stored. The digest is computed over the custid bytes with that key. The shared link
            // carries custid, the digest and the device code, so the receiving side can check them
            // together.
            String sotkey= SharedPrefs.getPref(getActivity(), SharedPrefs.appKeyKey, "123").toString();
            String digest=ActivityLauncher.digest(custid.getBytes(), sotkey.getBytes());
            // The check uses request code 2, which is handled by case 2 in
            // onRequestPermissionsResult. The name picks the channel: "wechat", "qq" or "copy".
            // Any other name does nothing.
            if(PermissionUtils.checkPermission(getActivity(), Manifest.permission.READ_PHONE_STATE,2)){
                if("wechat".equals(name)){
                    ShareSdk.singShowShare(getActivity(),Wechat.NAME,false,"https://share.example/webpage/funcs/merchant/urlSignMerchant?custid="+custid+"&digest="+digest+"&deviceCode="+ActivityLauncher.getDeviceCode(getActivity()));
                }else if("qq".equals(name)){

                    ShareSdk.singShowShare(getActivity(),QQ.NAME,false,"https://share.example/webpage/funcs/merchant/urlSignMerchant?custid="+custid+"&digest="+digest+"&deviceCode="+ActivityLauncher.getDeviceCode(getActivity()));
                }else if("copy".equals(name)){
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText("https://share.example/webpage/funcs/merchant/urlSignMerchant?custid="+custid+"&digest="+digest+"&deviceCode="+ActivityLauncher.getDeviceCode(getActivity()));
                    ToastUtils.show(getActivity(),"已复制");
                }
            }else{
                showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
            }

        }

        /**
         * 保存图片
         * @param imgurl
         */
        @JavascriptInterface
        public void saveUrlFromJs(String imgurl) {
            // The check uses request code 1. The boolean returned by saveImage picks which toast
            // is shown.
            if(PermissionUtils.checkPermission(getActivity(),Manifest.permission.WRITE_EXTERNAL_STORAGE,1)){
                boolean b = ImageDownloadUtils.saveImage(imgurl, getActivity());
                if(b){
                    ToastUtils.show(getActivity(),"已保存到相册");
                }else{
                    ToastUtils.show(getActivity(),"保存失败");
                }
            }else{
                showPermissionSnackbar(R.string.no_permission_storag);
            }

        }

        @JavascriptInterface
        public void billShareFromJs(String result) {
            Log.e("ndzd-------", result);
            // A null or empty result is ignored. The JSON should hold "shareType" and "shareImg".
            // optString turns a missing key into an empty string, so a missing image ends in
            // shareWithImage without any sharing. For example,
            // {"shareType":"qq","shareImg":"<image url>"} saves that image and then shares to QQ.
            if(result==null||result.length()==0)return;
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
                String shareway = jsonObject.optString("shareType");

                String shareImg = jsonObject.optString("shareImg");
                shareWithImage(shareway, shareImg);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void JumpToLastAct(Object ob) { // 关闭当前页面
            finishActivity();
        }
    }

    private void shareWithImage(final String shareway, final String shareImg) { // 下载图片并保存成功后分享
        if(PermissionUtils.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE,1)){

            // The download, decode and save run on a pool thread, off the calling thread.
            // shareBitmap is a field, and it is overwritten each time a non-empty URL is decoded.
            ThreadPoolManager.getInstance().execute(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                          try {
                                                              if(!TextUtils.isEmpty(shareImg)){
                                                                  URL url = new URL(shareImg);
                                                                  InputStream inputStream = url.openStream();
                                                                  shareBitmap = BitmapFactory.decodeStream(inputStream);
                                                                  inputStream.close();
                                                              }
                                                              // decodeStream returns null when the data is not an
                                                              // image it can decode, so nothing is saved or shared
                                                              // in that case.
                                                              if (TextUtils.isEmpty(shareImg) || shareBitmap == null) return;
                                                              boolean zym_posters = ImageCompressUtils.saveToAlbum(getActivity(), shareBitmap, "zym_bill");

                                                              // Sharing starts only after the bitmap has been
                                                              // saved to the album. "square" maps to WeChat
                                                              // Moments. An unknown share way still saves the
                                                              // image but does not share it.
                                                              if (zym_posters) {
                                                                  if ("wechat".equals(shareway)) { // 微信好友
                                                                      ShareSdk.shareLinkPhoto(getActivity(), Wechat.NAME);
                                                                  } else if ("square".equals(shareway)) { // 朋友圈
                                                                      ShareSdk.shareLinkPhoto(getActivity(), WechatMoments.NAME);
                                                                  } else if ("qq".equals(shareway)) { // QQ好友
                                                                      ShareSdk.shareLinkPhoto(getActivity(), QQ.NAME);

                                                                  }
                                                              }
                                                          } catch (IOException e) {
                                                              e.printStackTrace();
                                                          }catch (Exception e) {
                                                              e.printStackTrace();
                                                          }
                                                      }
                                                  });

        }else{
            showPermissionSnackbar(R.string.no_permission_storag);
        }
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the storage check and code 2 is the phone-state check, matching the
        // checkPermission calls in the bridge and in shareWithImage. Any other code is ignored.
        switch (requestCode) {
            case 1: {
                PermissionUtils.handlePermissionResult(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        requestCode, permissions, grantResults);
                break;
            }
            case 2:
                PermissionUtils.handlePermissionResult(getActivity(), Manifest.permission.READ_PHONE_STATE,
                        requestCode, permissions, grantResults);
                break;
            default:
                break;
        }
    }
    private void showPermissionSnackbar(int res) {
        // The snackbar is anchored to the activity's content view. Its action opens this app's
        // details page in the system settings, where the user can grant the denied permission.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);

        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getActivity().getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }
    public static void openInBrowser(Context context, String url) {
        //直接跳转到浏览器
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        // When at least one activity can handle the VIEW intent, a chooser is shown so the user
        // picks the browser. When none can, a toast appears and nothing is launched.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            L.d("componentName = " + componentName.getClassName());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }




    public WebView getWebView2(){
        return agentWeb.getWebCreator().getWebView();
    }

    /**
     * 如果你需要修改 Setting ，那么请覆写 该方法，针对 WebSettings
     *
     * @return
     */
    public IAgentWebSettings createWebSettings() {
        // The settings subclass adds no extra AgentWeb binding, and setDownloader returns null
        // instead of a WebListenerManager.
        return new AbsAgentWebSettings() {
                 @Override
                 protected void bindAgentWebSupport(AgentWeb agentWeb) {

                 }

                 @Override
                 public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                     return null;
                 }
             };
    }




    public String getArgumentString(String keys) {
        // Arguments must already be set, as newInstance does with a non-null bundle. A missing or
        // empty value comes back as "http:".
        String url = getArguments().getString(keys);
        if (TextUtils.isEmpty(url))
        { url = "http:";}
        return url;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKey(int keyCode, KeyEvent event) {
        // Returns true when AgentWeb consumed the key, such as back going back through the page
        // history. The activity then skips its own handling.
        return agentWeb.handleKeyEvent(keyCode, event);
    }

    /**
     * 设置 Web 页面的 中间件 WebViewClient
     *
     * @return MiddlewareWebClientBase
     */
    protected MiddlewareWebClientBase createWebClient() {
        return  new AgentWebClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs that start with "agentweb" are consumed and never loaded. Any other URL is
                // decided by AgentWebClient's own rule.
                if (url.startsWith("agentweb")) {
                    Log.i(TAG, "agentweb scheme ~");
                    return true;
                }
                if (super.shouldOverrideUrlLoading(view, url))
                { return true;}

                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }


        };
    }

    /**
     * chrome 层 回调事件，这里主要是 可以添加你自己的一些 默认回调 和 事件 。
     *
     * @return MiddlewareWebChromeBase
     */
    protected MiddlewareWebChromeBase createChromeClient() {
        return new BaseMiddlewareWebChrome()
        {
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // hostActivity is kept only so that onResume can get the audio service from it.
        this.hostActivity = (UploadPixWebViewActivity) context;
    }

    @Override
    public void onPause() {
        // Focus is abandoned with the same listener instance that onResume requested it with. The
        // manager is then set to null, so a second pause does nothing.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
            audioManager = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        audioManager = (AudioManager) hostActivity.getSystemService(Context.AUDIO_SERVICE);
        //监听音频焦点
        audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        };
        // Asks for transient focus on the music stream. The listener ignores every focus change.
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        // The web lifecycle is destroyed before the views are unbound. unbind may run only once
        // per bind, because a second call throws.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
        unbinder.unbind();
    }

}
