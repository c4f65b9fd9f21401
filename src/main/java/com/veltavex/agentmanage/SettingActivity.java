/*
 * Runs the settings screen. It shows the cache size, whether an account is linked through
 * wechatKey, and a home-button toggle, and it handles taps that the binder routes into onClick.
 * onCreate binds the views first, then fits the status bar and calls initViews, which reads the
 * credentials extra and a stored preference. Logout and unlinking each post a request with a
 * different what code, 1 or 2. The shared nohttpCallback switches on that code to parse rtState
 * and rtMsrg from the JSON reply. The link label's text doubles as state: onClick compares it
 * against the same two strings that initViews and showUnbindSuccessDialog set.
 */
package com.veltavex.agentmanage;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.common.util.ActivityLauncher;
import app.agent.callback.PopupWindowListener;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.aboutus.AboutUsActivity;
import com.veltavex.agentmanage.accountdetails.PayPwdUpdateActivity;
import com.veltavex.agentmanage.accountdetails.UpdatePwdActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.agentmanage.wxrelevance.WxInviteActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.CacheUtils;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.GlideImageLoader;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

import photo.util.PhotoUtils;

/**
 * 功  能：设置
 */
public class SettingActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RelativeLayout relaClearcache;
    Button btnLogout;
    TextView textCache;
    RelativeLayout relaAboutus;
    ToggleButton togglebutHomeBut;
    Toolbar toolbar;
    RelativeLayout relaHomeBut;
    TextView textWxrelevance;
    RelativeLayout rlWxrelevance;
    RelativeLayout relaAgreement;
    private Credentials credentials;
    /**
     * Read once in initViews; null or empty is treated as not linked.
     */
    private String wechatKey;//微信绑定信息
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before fitToolbar and initViews, which use the bound toolbar and text
        // views.
        ButterKnife.bind(this);
        StatusBarUtils.fitToolbar(this,toolbar);
        StatusBarUtils.setStatusBarMode(this,false);
        initViews();
    }
    /**
     * 方法描述：initViews方法, 用于初始化控件
     */
    private void initViews() {
        textTitleCenter.setText("设置");
        // getExtras returns null when the intent has no extras, hence the check.
        Bundle bundle = getIntent().getExtras();
        if (bundle !=null){
            credentials = (Credentials) bundle.get("credentials");
        }
        // Without credentials, the label is not set here and keeps whatever the layout gives it.
        if (credentials != null) {
            wechatKey = credentials.getWechatKey();
            if (wechatKey != null && wechatKey.length() > 0) {
                textWxrelevance.setText("已关联");
                textWxrelevance.setTextColor(getResources().getColor(R.color.color_333333));
            } else {
                textWxrelevance.setText("点击关联");
                textWxrelevance.setTextColor(getResources().getColor(R.color.color_4775f7));
            }
        }
        // Any exception while computing the size is printed, and the label keeps its previous
        // text.
        try {
            textCache.setText(CacheUtils.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The value defaults to true when it was never stored, and the cast expects a Boolean. The
        // branches below simply copy it into the toggle.
        boolean aBoolean = (boolean) SharedPrefs.getPref(this, SharedPrefs.isShowHomeButKey, true);
        if (aBoolean){
            togglebutHomeBut.setChecked(true);
        }else {
            togglebutHomeBut.setChecked(false);
        }
        // The listener is attached after the initial setChecked, so restoring the saved state does
        // not write it straight back.
        togglebutHomeBut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPrefs.putPref(SettingActivity.this, SharedPrefs.isShowHomeButKey, isChecked);
            }
        });
    }

    /**
     * The single handler for all eight clickable views, selected by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.rela_updataPassWord:
                ActivityLauncher.launch(this,null, UpdatePwdActivity.class);
                break;
            case R.id.rela_updataPayPassWord:
                ActivityLauncher.launch(this,null, PayPwdUpdateActivity.class);
                break;
            case R.id.rela_Clearcache:
                // Three caches are cleared in turn, then the size is re-read so the label shows
                // the new value. If re-reading fails, the old text stays.
                PhotoUtils.clearCache();
                CacheUtils.clearCache(this);
                new GlideImageLoader().clearCache(this);
                try {
                    textCache.setText(CacheUtils.getCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rela_aboutus:
                ActivityLauncher.launch(this,null, AboutUsActivity.class);
                break;
            case R.id.rela_agreement:
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("title","相关协议");
                intent2.putExtra("url","http://static.assets.example/app/guize/agreement/relatedAgreements.html");
                startActivity(intent2);
                break;
            case R.id.btn_logout: //退出登录
                // The logout request is sent only after the user confirms; the cancel button just
                // closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否退出?");
                builder.setTitle("提示");
                builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestLogout();
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
            case R.id.rl_wxrelevance://关联或解除关联微信
                // The displayed text is treated as the link state. The linked text leads to an
                // unlink confirmation, the unlinked text opens the invite screen, and any other
                // text does nothing.
                final String mtextWxrelevance = textWxrelevance.getText().toString().trim();
                if ("已关联".equals(mtextWxrelevance)) {
                    // Confirming dismisses the popup and then posts the unlink request, whose
                    // reply reaches nohttpCallback with what 2.
                    ConfirmDialog confirmDialog = new ConfirmDialog(this, "是否解除关联", "", "取消", "解除关联",
                            false, true, new PopupWindowListener() {
                        @Override
                        public void onPopupWindow(PopupWindow popupWindow) {
                            popupWindow.dismiss();
                            requestUnbindWechat();
                        }
                    });
                } else if ("点击关联".equals(mtextWxrelevance)){
                    ActivityLauncher.launch(this,null, WxInviteActivity.class);
                    // Finishing here means this settings screen is not left behind the invite
                    // screen.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 弹出解除绑定成功的提示弹框
     */
    public void showUnbindSuccessDialog() {
        // Called only after a successful unlink. The label switches to the unlinked text when the
        // dialog closes 2000 ms later, which keeps onClick's text check consistent.
        final Dialog dialog = new Dialog(this, R.style.Dialogstyle);
        dialog.setContentView(R.layout.dialog_relievesuccess);
        dialog.show();
        //2秒后自动消失
        Handler handler = new Handler();
        // A Handler built with no arguments posts to the current thread's looper, here the UI
        // thread, so touching views in run is allowed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                textWxrelevance.setText("点击关联");
                textWxrelevance.setTextColor(getResources().getColor(R.color.color_4775f7));
            }
        }, 2000);
    }

    /**
     * One callback serves both requests, and what tells their replies apart: 1 for logout, 2 for
     * unlink.
     */
    private final HttpCallback<String> nohttpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    JSONObject jsonObject1;
                    try {
                        jsonObject1 = new JSONObject(result);
                        String rtMsrg = jsonObject1.optString("rtMsrg");
                        int rtState = jsonObject1.optInt("rtState");
                        // rtState 0 means success. The login flag is set to false, the user id,
                        // public key and home-page data are emptied, every activity is finished,
                        // and MainActivity is started fresh. Any other value shows the server's
                        // rtMsrg.
                        if (rtState == 0) {
                            SharedPrefs.putPref(SettingActivity.this, SharedPrefs.isLoginKey, false);
                            SharedPrefs.putPref(SettingActivity.this, SharedPrefs.userIdKey, "");
                            SharedPrefs.putPref(SettingActivity.this, SharedPrefs.publicKeyKey, "");
                            SharedPrefs.putPref(SettingActivity.this, SharedPrefs.homePageDataKey, "");
                            BaseApplication.getInstance().finishAllActivities();
                            ActivityLauncher.launch(SettingActivity.this,null, MainActivity.class);
                        } else {
                            ToastUtils.show(SettingActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that is not valid JSON ends up here and shows a retry message.
                        ToastUtils.show(SettingActivity.this, "退出失败，请重试");
                    }
                    break;
                case 2: //解除关联微信
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // rtState 0 shows the success dialog, 1 shows the server message, and -1
                        // calls autoLogin; any other value does nothing.
                        if (rtState == 0) {
                            showUnbindSuccessDialog();
                        } else if (rtState == 1) {
                            ToastUtils.show(SettingActivity.this, rtMsrg);
                        } else if (rtState == -1) {
                            autoLogin(SettingActivity.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(SettingActivity.this, "解除关联失败，请重试");
                    }
                    break;

            }
        }
        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };

    private void requestLogout() {
        Request<String> request = NoHttp.createStringRequest("https://api.vendor.example/crmapi_v30/logout", RequestMethod.POST);
        // The 30000 ms connect timeout is set only on the logout request.
        request.setConnectTimeout(30000);
        // The what value 1 sends this reply to the logout branch of nohttpCallback.
        request(1, request, nohttpCallback, true, true);
    }

    //解除关联微信
    private void requestUnbindWechat() {
        Request<String> request1 = NoHttp.createStringRequest("https://api.vendor.example/crmapi_v30/core/funcs/crma/customer/unBindWechat", RequestMethod.POST);
        // The what value 2 sends this reply to the unlink branch of nohttpCallback.
        request(2, request1, nohttpCallback, true, true);
    }
}
