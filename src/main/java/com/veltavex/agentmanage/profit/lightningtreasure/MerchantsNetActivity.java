/*
 * Shows a menu of terminal types, each with a share entry and a net-in entry, plus entries that
 * open other pages. A share or net-in click records a type code in macType, checks the phone-state
 * permission and posts a customer-info request. The shared callback then opens a registration web
 * page for net-in. For share, it first queries the agent's policy for that type and then either
 * opens a share sheet or sends the user to rate settings. The two outcomes are told apart by the
 * followUpAction and macType fields, which the callback reads after the request returns.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.ShareSdk;
import cn.sharesdk.wechat.friends.Wechat;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewJinJianNewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.ratesetting.RateSettingActivity;
import com.veltavex.agentmanage.zhanye.KaoLaShareDownloadLinkActivity;
import com.veltavex.agentmanage.zhanye.LightningTreShareActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views and the click handler are wired through annotations, which the generated binder reads when
 * ButterKnife.bind runs in onCreate.
 */
public class MerchantsNetActivity extends BaseActivity {

    @BindView(R.id.image_title_back)
    ImageButton imageTitleBack;
    @BindView(R.id.text_title_center)
    TextView textTitleCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_huifu)
    ImageView img_huifu;
    @BindView(R.id.linear_huifusdb)
    RelativeLayout linearHuifusdb;
    @BindView(R.id.linear_huifu_max)
    RelativeLayout linearHuifuMax;
    @BindView(R.id.iv_img_kaola)
    ImageView ivImgKaola;
    @BindView(R.id.iv_img_dp)
    ImageView iv_img_dp;
    @BindView(R.id.iv_img_skb)
    ImageView ivImgSkb;
    @BindView(R.id.iv_img_ctposhdb)
    ImageView iv_img_ctposhdb;
    @BindView(R.id.iv_img_ctpos)
    ImageView ivImgCtpos;
    @BindView(R.id.iv_img_znpos)
    ImageView ivImgZnpos;
    @BindView(R.id.iv_img_super_skb)
    ImageView ivImgSuperSkb;
    @BindView(R.id.iv_img_qm90)
    ImageView ivImgQm90;
    @BindView(R.id.iv_img_huifusdb)
    ImageView ivImgHuifusdb;
    @BindView(R.id.iv_img_huifu_max)
    ImageView ivImgHuifuMax;
    @BindView(R.id.iv_img_sqbh)
    ImageView iv_img_sqbh;
    /**
     * Read from preferences once in loadContent. Used only to build the invitation page URL in
     * onClick.
     */
    private String agentId;
    /**
     * Derived from agentId and the stored app key in loadContent. The registration and share paths
     * recompute their own copy instead of reading this field.
     */
    private String digest;
    /**
     * Written by each share or net-in click and read later by the asynchronous callbacks. A second
     * click before a response arrives replaces the value that response will use.
     */
    private String macType;
    // 后续的操作 1:商户入网  2:商户分享
    private String followUpAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the layout inflated first. loadContent writes to bound views, so
        // the order here must stay content view, then bind, then loadContent.
        setContentView(R.layout.activity_merchants_net);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        loadContent();
    }

    private void loadContent() {
        textTitleCenter.setText("商户入网");
        // The agent id defaults to an empty string when nothing is stored. It and the app key are
        // read with toString because the preference getter returns a general object.
        agentId = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();
        String appKey = SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString();
        // The digest is computed over the agent id and app key bytes. getBytes uses the platform
        // default charset.
        digest = ActivityLauncher.digest(agentId.getBytes(), appKey.getBytes());
        // A new loader instance is created for each image. The last two lines load the same
        // picture into both of the last two icons.
        new ImageLoader2(this).loadImage("http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_klcf.png", ivImgKaola);
        new ImageLoader2(this).loadImage("http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", iv_img_dp);
        new ImageLoader2(this).loadImage("http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", ivImgSkb);
        new ImageLoader2(this).loadImage("http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", ivImgCtpos);
        new ImageLoader2(this).loadImage("http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", ivImgZnpos);
        new ImageLoader2(this).loadImage("http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", ivImgSuperSkb);
        new ImageLoader2(this).loadImage("http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", iv_img_sqbh);
        new ImageLoader2(this).loadImage("http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", ivImgQm90);
        new ImageLoader2(this).loadImage("http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", iv_img_ctposhdb);
        new ImageLoader2(this).loadImage("http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_sdb.png", ivImgHuifusdb);
        new ImageLoader2(this).loadImage("http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_sdb.png", ivImgHuifuMax);
    }

    @OnClick({R.id.image_title_back, R.id.linear_kaola, R.id.ll_dq_share, R.id.ll_dq_netin, R.id.ll_share_skb,
            R.id.ll_netin_skb, R.id.ll_share_sqbh, R.id.ll_netin_sqbh, R.id.ll_share_znpos, R.id.ll_netin_znpos,
            R.id.ll_share_superpos, R.id.ll_netin_superpos, R.id.ll_share_qm90, R.id.ll_netin_qm90, R.id.ll_share_ctposhdb,
            R.id.ll_netin_ctposhdb, R.id.ll_share_ctpos, R.id.ll_netin_ctpos, R.id.ll_huifu_Invitationtoregister, R.id.ll_huifumax_Invitationtoregister})
    public void onClick(View view) {
        // Dispatches on the clicked view's id. The id list in the OnClick annotation and these
        // cases must match for a click to reach a branch.
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.linear_kaola: // 考拉赚app下载
                ActivityLauncher.launch(this, null, KaoLaShareDownloadLinkActivity.class);
                break;
            case R.id.ll_dq_netin: // 电签入网
                // Each share and net-in pair sets the same macType value and differs only in the
                // flow it starts. The value must be stored before the flow starts because the
                // response callbacks read the field later.
                macType = "16";
                startNetInFlow();
                break;
            case R.id.ll_dq_share: // 电签分享
                macType = "16";
                startShareFlow();
                break;
            case R.id.ll_share_skb: // 收款宝分享
                macType = "8";
                startShareFlow();
                break;
            case R.id.ll_netin_skb: // 收款宝入网
                macType = "8";
                startNetInFlow();
                break;
            case R.id.ll_share_sqbh: // 收钱宝盒分享
                macType = "10";
                startShareFlow();
                break;
            case R.id.ll_netin_sqbh: // 收钱宝盒入网
                macType = "10";
                startNetInFlow();
                break;
            case R.id.ll_share_znpos: // 智能pos分享
                macType = "9";
                startShareFlow();
                break;
            case R.id.ll_netin_znpos: // 智能pos入网
                macType = "9";
                startNetInFlow();
                break;
            case R.id.ll_share_superpos: // 超级pos分享
                macType = "11";
                startShareFlow();
                break;
            case R.id.ll_netin_superpos: // 超级pos入网
                macType = "11";
                startNetInFlow();
                break;
            case R.id.ll_share_qm90: // 超级pos QM90 分享
                macType = "14";
                startShareFlow();
                break;
            case R.id.ll_netin_qm90: // 超级pos QM90入网
                macType = "14";
                startNetInFlow();
                break;
            case R.id.ll_share_ctposhdb: // 传统poshdb分享
                macType = "15";
                startShareFlow();
                break;
            case R.id.ll_netin_ctposhdb: // 传统poshdb入网
                macType = "15";
                startNetInFlow();
                break;
            case R.id.ll_share_ctpos: // 传统pos分享
                macType = "2";
                startShareFlow();
                break;
            case R.id.ll_netin_ctpos: // 传统pos入网
                macType = "2";
                startNetInFlow();
                break;
            // Both invitation rows open the same share page with the same title. The URL is built
            // from the agentId and digest that were computed once in loadContent.
            case R.id.ll_huifu_Invitationtoregister://闪电宝
                Intent intent1 = new Intent(this, LightningTreShareActivity.class);
                intent1.putExtra("title", "闪电宝");
                intent1.putExtra("url", "https://wx.agentapp.example/webpage/funcs/hfma/product/blitzsharepage?agentid=" + agentId + "&digest=" + digest);
                startActivity(intent1);

                break;
            case R.id.ll_huifumax_Invitationtoregister://闪电宝
                Intent intent2 = new Intent(this, LightningTreShareActivity.class);
                intent2.putExtra("title", "闪电宝");
                intent2.putExtra("url", "https://wx.agentapp.example/webpage/funcs/hfma/product/blitzsharepage?agentid=" + agentId + "&digest=" + digest);

                startActivity(intent2);
                break;
        }
    }

    private void startShareFlow() {
        // Request code 1 is used here and in startNetInFlow. onRequestPermissionsResult handles
        // that same code.
        boolean hasPermission = PermissionUtils.checkPermission(this, Manifest.permission.READ_PHONE_STATE, 1);
        if (!hasPermission) {
            // Without the permission the flow stops at the snackbar. followUpAction is not set and
            // nothing is requested, so the user has to click the entry again.
            showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
        } else {
            // Marks the pending action as share before the request goes out, so the customer-info
            // callback continues into the policy query.
            followUpAction = "2";
            requestCustomerInfo();
        }
    }

    private void startNetInFlow() {
        boolean hasPermission = PermissionUtils.checkPermission(this, Manifest.permission.READ_PHONE_STATE, 1);
        if (!hasPermission) {
            showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
        } else {
            // Same as startShareFlow, except that followUpAction "1" routes the customer-info
            // result to the registration page.
            followUpAction = "1";
            requestCustomerInfo();
        }
    }

    /**
     * 显示一个 Snackbar 提示需要开启某些权限
     *
     * @param res 权限对应的提示语
     */
    private void showPermissionSnackbar(int res) {
        // The snackbar is anchored to the window's content root, so no particular view in the
        // layout is needed.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action opens the system settings page for this application, found through a
                // package: URI built from the package name. The user can grant the permission
                // there by hand.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    // 权限申请
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the code passed to checkPermission in both flows, is forwarded to
        // PermissionUtils. Any other code reaches only the superclass.
        switch (requestCode) {
            case 1:
                PermissionUtils
                        .handlePermissionResult(this, Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void requestCustomerInfo() {
        String url = "https://api.agentcrm.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfo";// 获取用户信息
        Request<String> mRequest = NoHttp.createStringRequest(url, RequestMethod.POST);
        // The request id 1 is what the callback receives as what, which selects the customer-info
        // branch.
        MerchantsNetActivity.this.request(1, mRequest, responseListener, true, true);
    }

    /**
     * 请求 商户分享政策
     *
     * @param macType 机具类型
     */
    private void queryAgentPolicy(String macType) {
        // This request is posted with id 3 and the terminal type as the form field mactype.
        String url = "http://api.agentcrm.example/crmapi_v30/core/funcs/crma/agentpolicy/getAgentPolicyInfo"; // 商户入网政策
        Request<String> mRequest = NoHttp.createStringRequest(url, RequestMethod.POST);
        mRequest.add("mactype", macType);
        // The response arrives in the same responseListener and is handled by its what == 3
        // branch.
        MerchantsNetActivity.this.request(3, mRequest, responseListener, true, true);
    }


    /**
     * One listener serves both requests. The what value decides the branch: 1 for customer info, 3
     * for agent policy.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            // The raw body is logged as JSON before parsing, so a body that is not valid JSON
            // still reaches the catch branches below.
            String result = response.get();
            Logger.json(result);

            if (what == 1) {
                try {
                    JSONObject jsonInfo = new JSONObject(result);

                    int rtState = jsonInfo.optInt("rtState");
                    String rtMsrg = jsonInfo.optString("rtMsrg");

                    // State -1 triggers autoLogin and ends the flow here. Neither the registration
                    // page nor the policy query runs.
                    if (rtState == -1) {
                        MainActivity mainActivity = new MainActivity();
                        mainActivity.autoLogin(MerchantsNetActivity.this);
                    } else if (rtState == 0) {
                        String rtData = jsonInfo.optString("rtData");
                        JSONObject jsonData = new JSONObject(rtData);
                        // 1：商户入网功能关闭
                        final String noEntry = jsonData.optString("noEntry");
                        // noEntry "1" is the only successful response that stops the flow, with a
                        // toast instead of continuing.
                        if (noEntry.equals("1")) {
                            ToastUtils.show(MerchantsNetActivity.this, "进件功能已关闭，如有疑问，请联系上级代理商");
                        } else {
                            // For example, a net-in click leaves followUpAction at "1" and opens
                            // the registration page. A share click leaves it at "2" and queries
                            // the policy for the stored macType.
                            if (followUpAction.equals("1")) {
                                openRegisterPage();// 打开拉卡拉注册页面
                            } else if (followUpAction.equals("2")) {
                                queryAgentPolicy(macType);// 请求 商户分享政策
                            }
                        }
                    } else {
                        // Any state other than -1 or 0 shows the server message and then still
                        // continues with the pending action.
                        ToastUtils.show(MerchantsNetActivity.this, rtMsrg);
                        // 即使请求出错，也允许继续
                        if (followUpAction.equals("1")) {
                            openRegisterPage();// 打开拉卡拉注册页面
                        } else if (followUpAction.equals("2")) {
                            queryAgentPolicy(macType);// 请求 商户分享政策
                        }
                    }
                } catch (JSONException e) {
                    // A body that cannot be parsed also continues the pending action. So in this
                    // branch only rtState -1 and noEntry "1" stop the flow.
                    e.printStackTrace();

                    // 即使请求出错，也允许继续
                    if (followUpAction.equals("1")) {
                        openRegisterPage();// 打开拉卡拉注册页面
                    } else if (followUpAction.equals("2")) {
                        queryAgentPolicy(macType);// 请求 商户分享政策
                    }
                }

            } else if (what == 3) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    int rtState = jsonObject.optInt("rtState");
                    if (rtState == -1) {
                        MainActivity mainActivity = new MainActivity();
                        mainActivity.autoLogin(MerchantsNetActivity.this);
                    } else if (rtState == 0) {
                        // listData arrives as a string and is parsed into an array. A value that
                        // is missing or not an array lands in the catch below.
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // 如果未设置政策,跳转到设置政策界面
                        if (jsonArray.length() == 0) {
                            Intent intent = new Intent(MerchantsNetActivity.this, RateSettingActivity.class);
                            intent.putExtra("macType", macType);
                            startActivity(intent);
                        }

                        // Each entry triggers its own action. With two entries whose isLowPolicy
                        // values are "0" and "1", the share sheet opens and then rate settings
                        // opens.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject temp = jsonArray.getJSONObject(i);
                            String isLowPolicy = temp.optString("isLowPolicy");
                            if (isLowPolicy.equals("0")) {
                                shareMerchantPage();
                            } else {
                                // 未设置政策,跳转到设置政策界面
                                Intent intent = new Intent(MerchantsNetActivity.this, RateSettingActivity.class);
                                intent.putExtra("macType", macType);
                                startActivity(intent);
                            }
                        }

                    } else {
                        ToastUtils.show(MerchantsNetActivity.this, rtMsrg);
                    }

                } catch (JSONException e) {
                    // A parse failure in the policy response is only printed; the user sees
                    // nothing and no page opens.
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // 发生错误，即使错误也可以继续操作
            if (what == 1) {
                if (followUpAction.equals("1")) {
                    openRegisterPage();// 打开拉卡拉注册页面
                } else if (followUpAction.equals("2")) {
                    queryAgentPolicy(macType);// 请求 商户分享政策
                }
            }
        }
    };

    /**
     * 打开拉卡拉注册页面
     */
    private void openRegisterPage() {
        // The agent id and digest are read again from preferences here instead of coming from the
        // fields set in loadContent.
        String agentid = SharedPrefs.getPref(MerchantsNetActivity.this, SharedPrefs.agentIdKey, "").toString();
        String appKey = SharedPrefs.getPref(MerchantsNetActivity.this, SharedPrefs.appKeyKey, "123").toString();
        String digest = ActivityLauncher.digest(agentid.getBytes(), appKey.getBytes());

        // 设备码
        String deviceCode = ActivityLauncher.getDeviceCode(this);

        // The parameters are concatenated into the query as-is, and macType comes from the click
        // that started this flow.
        String url = "https://tg.agentapp.example/webmerchant/core/funcs/crma/merchant/regMerchant"
                + "?agentid=" + agentid + "&digest=" + digest + "&deviceCode=" + deviceCode + "&mactype=" + macType;
        Intent intent = new Intent(MerchantsNetActivity.this, WebViewJinJianNewActivity.class);
        intent.putExtra("title", "拉卡拉进件");
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * 打开 商户分享页面
     */
    private void shareMerchantPage() {
        // The agent id is cast to String here rather than converted with toString.
        String agentid = (String) SharedPrefs.getPref(MerchantsNetActivity.this, SharedPrefs.agentIdKey, "");
        String appKey = SharedPrefs.getPref(MerchantsNetActivity.this, SharedPrefs.appKeyKey, "123").toString();
        String digest = ActivityLauncher.digest(agentid.getBytes(), appKey.getBytes());

        // 设备码
        String deviceCode = ActivityLauncher.getDeviceCode(this);

        // 传统POS商户入网申请:
        String url1 = "http://wx.agentapp.example/webpage/funcs/merchant/collectionofalipayone?mactype=2&deviceCode=" + deviceCode
                + "&agentid=" + agentid + "&digest=" + digest;
        // The URLs for types 2, 8, 9 and 10 are built before the type is checked. Those for 11,
        // 14, 15 and 16 are built only inside their own branch.
        Logger.d(url1);
        // 收款宝商户入网申请:
        String skburl = "http://wx.agentapp.example/webpage/funcs/merchant/index?mactype=8" + "&deviceCode=" + deviceCode
                + "&agentid=" + agentid + "&digest=" + digest;

        // 智能pos 商户入网申请
        String cjspposurl = "http://wx.agentapp.example/webpage/funcs/merchant/collectionofalipayone2?mactype=9&deviceCode=" + deviceCode
                + "&agentid=" + agentid + "&digest=" + digest;

        // 收钱宝盒商户入网申请
        String sqbhurl = "http://tg.agentapp.example/webmerchant/core/funcs/crma/merchant/regMerSQBHandCJSKB?mactype=10"
                + "&deviceCode=" + deviceCode
                + "&agentid=" + agentid + "&digest=" + digest;
        Logger.json(sqbhurl);

        Logger.json("clickMacType=========" + macType);
        // With an empty agent id no link is shared; a toast is shown instead.
        if (!TextUtils.isEmpty(agentid)) {

            // Maps macType to a URL and title. The chain covers the values 2, 8, 9, 10, 11, 14, 15
            // and 16, which are exactly the values onClick assigns before a share flow; any other
            // value shares nothing.
            if (macType.equals("2")) {
                // Each branch shares through Wechat.NAME with the same fixed false flag, and only
                // the URL and title differ.
                ShareSdk.html5ShowShare(MerchantsNetActivity.this,
                        Wechat.NAME,
                        false,
                        url1,
                        "传统POS商户入网申请");
            } else if (macType.equals("8")) {
                ShareSdk.html5ShowShare(MerchantsNetActivity.this,
                        Wechat.NAME,
                        false,
                        skburl,
                        "收款宝商户入网申请");
            } else if (macType.equals("9")) {
                ShareSdk.html5ShowShare(MerchantsNetActivity.this,
                        Wechat.NAME,
                        false,
                        cjspposurl,
                        "智能POS商户入网申请");
            } else if (macType.equals("10")) {
                ShareSdk.html5ShowShare(MerchantsNetActivity.this,
                        Wechat.NAME,
                        false,
                        sqbhurl,
                        "收钱宝盒商户入网申请");
            } else if (macType.equals("11")) {
                String sppshareurl1 = "http://tg.agentapp.example/webmerchant/core/funcs/crma/merchant/regMerSQBHandCJSKB?mactype=11"
                        + "&deviceCode=" + deviceCode + "&agentid=" + agentid + "&digest=" + digest;
                ShareSdk.html5ShowShare(MerchantsNetActivity.this,
                        Wechat.NAME,
                        false,
                        sppshareurl1,
                        "超级收款宝商户入网申请");
            } else if (macType.equals("14")) {
                String shareurl1 = "http://tg.agentapp.example/webpage/funcs/merchant/collectionofalipayone?mactype=14"
                        + "&deviceCode=" + deviceCode + "&agentid=" + agentid + "&digest=" + digest;
                ShareSdk.html5ShowShare(MerchantsNetActivity.this,
                        Wechat.NAME,
                        false,
                        shareurl1,
                        "超级收款宝QM90商户入网申请");
            } else if (macType.equals("15")) {
                String shareurl_15 = "http://tg.agentapp.example/webpage/funcs/merchant/collectionofalipayone?mactype=15"
                        + "&deviceCode=" + deviceCode
                        + "&agentid=" + agentid + "&digest=" + digest;
                ShareSdk.html5ShowShare(MerchantsNetActivity.this,
                        Wechat.NAME,
                        false,
                        shareurl_15, "传统POS活动版商户入网申请");
            } else if (macType.equals("16")) {
                String shareurl16 = "http://tg.agentapp.example/webpage/funcs/merchant/collectionofalipayone?mactype=16"
                        + "&deviceCode=" + deviceCode
                        + "&agentid=" + agentid + "&digest=" + digest;
                ShareSdk.html5ShowShare(MerchantsNetActivity.this,
                        Wechat.NAME,
                        false,
                        shareurl16,
                        "电签扫码POS商户入网申请");
            }
        } else {
            ToastUtils.show(MerchantsNetActivity.this, "代理商id为空");
        }
    }

}
