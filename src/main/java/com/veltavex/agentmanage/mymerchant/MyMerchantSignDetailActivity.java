/*
 * Shows one merchant, passed in the intent under "mymerchant", across tabbed pages of profile,
 * account, rate and limit details, and offers a sign link for sharing when the merchant is
 * unsigned. onCreate binds the header views and calls initViews, which inflates the pages, finds
 * their text views, hides rate rows by the intent's mac type, and wires the tab headers, pager and
 * share button. requestMerchantInfo then posts the merchant's cust id, and requestCallback fills
 * every page from the response's rtData. Header taps go through onClick and selectTab, which move
 * the pager. Swipes go through onPageSelected back into selectTab, while onPageScrolled slides the
 * indicator image by tabWidth. The share button checks the phone-state permission before opening a
 * popup that shares or copies the link.
 */
package com.veltavex.agentmanage.mymerchant;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.ViewListPagerAdapter;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.ShareSdk;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMerchantSignDetailActivity extends BaseActivity {

    /**
     * The adapter serves the page views in the order of tabPages.values(), which sets each page's
     * pager position.
     */
    private ViewListPagerAdapter pagerAdapter;

    /**
     * Each page is inflated on its own in initViews. Its text views are found there once and kept
     * in the fields below, so the response callback can fill them.
     */
    private View dataPage;
    private View accountPage;
    private View ratePage;
    private View limitPage;

    /**
     * These are the headers that updateTabColors recolors. A header missing from this list keeps
     * its color whatever is selected.
     */
    private ArrayList<RelativeLayout> tabLayouts;
    /**
     * LinkedHashMap keeps insertion order, so values() yields data, account and rate as pager
     * positions 0, 1 and 2. The switch statements in selectTab and onPageSelected depend on these
     * same positions.
     */
    private LinkedHashMap<Integer, View> tabPages;
    /**
     * This holds the id of the last selected header, so onClick can ignore a tap on the header
     * already showing.
     */
    private int selectedTabId;
    /**
     * This is the screen width divided by the number of pages, set in initTabIndicator. It is both
     * the indicator's width and the step of its left margin per page.
     */
    private int tabWidth;
    private HashMap<Integer, TextView> tabTitles;

    /**
     * The merchant from the intent supplies the mac type for the rate rows and the cust id for the
     * request and the share link.
     */
    private MyMerchant merchant;

    private TextView createTimeText;
    private TextView macTypeText;
    private TextView macSerialText;
    private TextView merchantNoText;
    private TextView merchantNameText;
    private TextView addressText;
    private TextView licenseNumberText;
    private TextView agentNameText;
    private TextView signStatusText;
    private TextView authCodeText;
    private Button shareButton;

    private TextView accountTypeText;
    private TextView settlementPersonText;
    private TextView accountNoText;
    private TextView bankBranchText;
    private TextView phoneText;
    private TextView emailText;

    private TextView debitRateText;
    private TextView debitMaxText;
    private TextView creditRateText;
    private TextView doRateText;
    private TextView doAccountText;
    private TextView codeFeeText;
    private TextView sweepCodeRateText;

    private TextView debitSingleLimitText;
    private TextView debitDaysLimitText;
    private TextView debitMonthLimitText;
    private TextView creditSingleLimitText;
    private TextView creditDaysLimitText;
    private TextView creditMonthLimitText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mymerchantdetail);
        // Binding must follow setContentView, because the binder finds views in that layout. It
        // must also precede initViews, which reads the bound fields at once.
        ButterKnife.bind(this);

        initViews();
        // This runs after initViews because it reads merchant, which initViews sets, and its
        // callback writes into the page text views found there.
        requestMerchantInfo();

    }


    private void initViews() {
        merchant = (MyMerchant) getIntent().getSerializableExtra("mymerchant");
        textTitleCenter.setText("商户资料");

        dataPage = LayoutInflater.from(this).inflate(R.layout.viewpager_mertrazhidetaildata, null);
        accountPage = LayoutInflater.from(this).inflate(R.layout.viewpager_merdetailaccount, null);
        ratePage = LayoutInflater.from(this).inflate(R.layout.viewpager_merdetailrate, null);
        limitPage = LayoutInflater.from(this).inflate(R.layout.viewpager_merdetaillimit, null);
        createTimeText = (TextView) dataPage.findViewById(R.id.text_createTime);
        macTypeText = (TextView) dataPage.findViewById(R.id.text_macType);
        macSerialText = (TextView) dataPage.findViewById(R.id.text_macNumber);
        merchantNoText = (TextView) dataPage.findViewById(R.id.text_merchantNum);
        merchantNameText = (TextView) dataPage.findViewById(R.id.text_merchantName);
        addressText = (TextView) dataPage.findViewById(R.id.text_address);
        licenseNumberText = (TextView) dataPage.findViewById(R.id.text_licenseNumber);
        agentNameText = (TextView) dataPage.findViewById(R.id.text_contractPartner);
        signStatusText = (TextView) dataPage.findViewById(R.id.text_signContract);
        authCodeText = (TextView) dataPage.findViewById(R.id.text_authCode);
        shareButton = (Button) dataPage.findViewById(R.id.btn_share);

        accountTypeText = (TextView) accountPage.findViewById(R.id.text_accountType);
        settlementPersonText = (TextView) accountPage.findViewById(R.id.text_settlementPerson);
        accountNoText = (TextView) accountPage.findViewById(R.id.text_accountNo);
        bankBranchText = (TextView) accountPage.findViewById(R.id.text_bankBranch);
        phoneText = (TextView) accountPage.findViewById(R.id.text_phoneNum);
        emailText = (TextView) accountPage.findViewById(R.id.text_email);

        debitRateText = (TextView) ratePage.findViewById(R.id.text_debitRate);
        debitMaxText = (TextView) ratePage.findViewById(R.id.text_debitMax);
        codeFeeText = (TextView)ratePage.findViewById(R.id.text_codefee);
        creditRateText = (TextView) ratePage.findViewById(R.id.text_creditRate);
        doRateText = (TextView) ratePage.findViewById(R.id.text_dorate);
        sweepCodeRateText = (TextView)ratePage.findViewById(R.id.sweep_the_code_rate);
        doAccountText = (TextView) ratePage.findViewById(R.id.text_dodaozhang);
        LinearLayout ll_debitRate = (LinearLayout) ratePage.findViewById(R.id.ll_debitRate);
        LinearLayout ll_debitMax = (LinearLayout) ratePage.findViewById(R.id.ll_debitMax);
        LinearLayout ll_creditRate = (LinearLayout) ratePage.findViewById(R.id.ll_creditRate);
        LinearLayout ll_codefee = (LinearLayout) ratePage.findViewById(R.id.ll_codefee);
        LinearLayout ll_dorate = (LinearLayout) ratePage.findViewById(R.id.ll_dorate);
        LinearLayout ll_sweep_the_code_rate = (LinearLayout) ratePage.findViewById(R.id.ll_sweep_the_code_rate);
        // The rate rows are chosen from the intent's mac type before any server data arrives. Type
        // "8" hides the code fee and sweep-code rows, and "10" hides the debit, debit max, credit
        // and do-rate rows. Any other type shows all six rows.
        String macType = merchant.getMacType();
        if(macType.equals("8")){//是收款宝
            ll_codefee.setVisibility(View.GONE);
            ll_sweep_the_code_rate.setVisibility(View.GONE);
        }else if(macType.equals("10")){//是盒子
            ll_debitRate.setVisibility(View.GONE);
            ll_debitMax.setVisibility(View.GONE);
            ll_creditRate.setVisibility(View.GONE);
            ll_dorate.setVisibility(View.GONE);
        }else{
            ll_debitRate.setVisibility(View.VISIBLE);
            ll_debitMax.setVisibility(View.VISIBLE);
            ll_creditRate.setVisibility(View.VISIBLE);
            ll_codefee.setVisibility(View.VISIBLE);
            ll_dorate.setVisibility(View.VISIBLE);
            ll_sweep_the_code_rate.setVisibility(View.VISIBLE);
        }


        debitSingleLimitText = (TextView) limitPage.findViewById(R.id.text_debitSingle);
        debitDaysLimitText = (TextView) limitPage.findViewById(R.id.text_debitDays);
        debitMonthLimitText = (TextView) limitPage.findViewById(R.id.text_debitMonth);
        creditSingleLimitText = (TextView) limitPage.findViewById(R.id.text_creditSingle);
        creditDaysLimitText = (TextView) limitPage.findViewById(R.id.text_creditDays);
        creditMonthLimitText = (TextView) limitPage.findViewById(R.id.text_creditMonth);

        // Headers, pages and titles are keyed by the same header ids, so selectTab,
        // updateTabColors and the pager all agree on one id per tab.
        tabLayouts = new ArrayList<>();
        tabLayouts.add(btnData);
        tabLayouts.add(btnAccount);
        tabLayouts.add(btnRate);

        tabPages = new LinkedHashMap<>();
        tabPages.put(R.id.btn_data, dataPage);
        tabPages.put(R.id.btn_account, accountPage);
        tabPages.put(R.id.btn_rate, ratePage);

        tabTitles = new HashMap<>();
        tabTitles.put(R.id.btn_data, txtData);
        tabTitles.put(R.id.btn_account, txtAccount);
        tabTitles.put(R.id.btn_rate, txtRate);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 1 passed here is the request code that onRequestPermissionsResult matches.
                // If the check is false, the share popup is not shown, and a snackbar pointing to
                // the app settings appears instead.
                if (PermissionUtils.checkPermission(MyMerchantSignDetailActivity.this, Manifest.permission.READ_PHONE_STATE, 1)) {
                    showShareDialog();
                } else
                    showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
            }
        });

        // This copies the page views in the map's insertion order, so page i in the adapter
        // matches position i in onPageSelected.
        List<View> list = new ArrayList<View>(tabPages.values());
        pagerAdapter = new ViewListPagerAdapter(list);

        viewPager.setAdapter(pagerAdapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator's left margin follows the swipe as (position + offset) × tabWidth.
                // For example, with tabWidth 360, position 1 and offset 0.5, the margin is 540 px.
                // The cast requires imgLine to sit inside a LinearLayout.
                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) imgLine.getLayoutParams();
                ll.leftMargin = (int) ((position + positionOffset) * tabWidth);
                imgLine.setLayoutParams(ll);
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        selectTab(R.id.btn_data);
                        break;
                    case 1:
                        selectTab(R.id.btn_account);
                        break;
                    case 2:
                        selectTab(R.id.btn_rate);
                        break;
                    case 3:
                        selectTab(R.id.btn_limit);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // initTabIndicator divides by tabPages.size(), so it must run after the map is filled.
        // selectTab comes last, so the first page and its header color form the start state.
        initTabIndicator();
        selectTab(R.id.btn_data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the one the share button uses, is passed on to PermissionUtils.
        if (requestCode == 1) {
            PermissionUtils.handlePermissionResult(this, Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
        }
    }

    private void showPermissionSnackbar(int res) {
        // The snackbar is anchored to the content view. Its action opens the system's details
        // screen for this app, through a package: URI built from the app's own package name.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    private void requestMerchantInfo() {
        // The request is a POST whose only parameter is the merchant's cust id.
        // BaseActivity.request sends it with what = 1 and delivers the result to requestCallback.
        Request<String> request = NoHttp.createStringRequest("https://server.example/crmapi_v30/core/funcs/crma/merchant/getMerchantInfo", RequestMethod.POST);
        request.add("custid", merchant.getCustId());
        request(1, request, requestCallback, true, true);
    }

    /**
     * The callback is a field, so it exists before onCreate calls requestMerchantInfo.
     */
    private HttpCallback<String> requestCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);

            try {
                JSONObject json = new JSONObject(result);
                // The body is an envelope of rtState, rtMsrg and rtData. optInt returns 0 when
                // rtState is absent, so such a body takes the success branch.
                int state = json.optInt("rtState");
                String msg = json.optString("rtMsrg");
                String merchantString = json.optString("rtData");

                // State -1 hands off to autoLogin, 0 fills the pages, and any other state only
                // shows rtMsrg as a toast.
                if (state == -1) {
                    autoLogin(MyMerchantSignDetailActivity.this);
                } else if (state == 0) {
                    // rtData arrives as a JSON string and is parsed a second time. If it is empty
                    // or not an object, this throws, and the catch below handles it.
                    json = new JSONObject(merchantString);
                    String signStatus = json.optString("isSign");
                    createTimeText.setText(json.optString("createDate"));
                    String mactype = json.optString("macType");
                    // Known mac type codes map to fixed labels. An unlisted code leaves
                    // macTypeText with whatever text it already had.
                    if(mactype.equals("2")){
                        macTypeText.setText("拉卡拉传统POS");
                    }else if(mactype.equals("8")){
                        macTypeText.setText("拉卡拉收款宝");
                    }else if(mactype.equals("9")){
                        macTypeText.setText("拉卡拉智能POS");
                    }else if(mactype.equals("10")){
                        macTypeText.setText("拉卡拉收钱宝盒");
                    }else if(mactype.equals("11")){
                        macTypeText.setText("拉卡拉超级收款宝");
                    }else if(mactype.equals("14")){
                        macTypeText.setText("拉卡拉超级收款宝QM90");
                    }else if(mactype.equals("15")){
                        macTypeText.setText("拉卡拉传统POS活动版");
                    }else if(mactype.equals("16")){
                        macTypeText.setText("拉卡拉电签扫码POS");
                    }
                    // Values are shown exactly as the server sends them, without formatting.
                    // optString turns a missing key into an empty string, so absent fields show
                    // blank.
                    macSerialText.setText(json.optString("macSerial"));
                    merchantNoText.setText(json.optString("merchantNo"));
                    merchantNameText.setText(json.optString("custName"));
                    addressText.setText(json.optString("macAddress"));
                    licenseNumberText.setText(json.optString("licenseNumber"));
                    agentNameText.setText(json.optString("agentName"));
                    authCodeText.setText(json.optString("authCode"));

                    accountTypeText.setText(json.optString("accountNature"));
                    settlementPersonText.setText(json.optString("accountName"));
                    accountNoText.setText(json.optString("accountNo"));
                    bankBranchText.setText(json.optString("subBank"));
                    phoneText.setText(json.optString("telephone"));
                    emailText.setText(json.optString("email"));

                    debitRateText.setText(json.optString("debitRate"));
                    debitMaxText.setText(json.optString("debitMaxAmt"));

                    creditRateText.setText(json.optString("creditRate"));
                    // doRateText shows the server's creditMinAmt value.
                    doRateText.setText(json.optString("creditMinAmt"));
                    codeFeeText.setText(json.optString("codeFee"));
                    sweepCodeRateText.setText(json.optString("codeDrawFee"));
                    String isD0 = json.optString("isD0");
                    // When isD0 is "1", isSecond picks one of two labels. optInt gives 0 for a
                    // missing isSecond, which selects "手动提款". Any other isD0, including a missing
                    // one, shows "- -".
                    if (isD0.equals("1")) {//刷卡秒到
                        int isSecond = json.optInt("isSecond");
                        doAccountText.setText(isSecond == 1 ? "即刷即到" : "手动提款");
                    } else {
                        doAccountText.setText("- -");
                    }

                    debitSingleLimitText.setText(json.optString("debitPerLimit"));
                    debitDaysLimitText.setText(json.optString("debitDayLimit"));
                    debitMonthLimitText.setText(json.optString("debitMonthLimit"));
                    creditSingleLimitText.setText(json.optString("creditPerLimit"));
                    creditDaysLimitText.setText(json.optString("creditDayLimit"));
                    creditMonthLimitText.setText(json.optString("creditMonthLimit"));
                    // Only "1" counts as signed and hides the share button. Any other value,
                    // including a missing one, shows the button and the unsigned label.
                    if (signStatus.equals("1")) {
                        shareButton.setVisibility(View.GONE);
                        signStatusText.setText("已签约");
                    } else {
                        shareButton.setVisibility(View.VISIBLE);
                        signStatusText.setText("未签约");
                    }
                } else {
                    ToastUtils.show(MyMerchantSignDetailActivity.this, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };


    /**
     * The binder's debounced listeners call this method for the back button and the four headers.
     * Back finishes the activity, and a header tap is ignored when that header is already
     * selected.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_data:
            case R.id.btn_account:
            case R.id.btn_rate:
            case R.id.btn_limit:
                if (selectedTabId == view.getId()) {
                    return;
                }
                selectTab(view.getId());
                break;
        }
    }


    private void selectTab(int resId) {
        // The id is recorded before the pager moves. setCurrentItem can fire onPageSelected, which
        // calls selectTab again with the same id.
        selectedTabId = resId;
        updateTabColors(resId);

        switch (resId) {
            case R.id.btn_account:
                viewPager.setCurrentItem(1, true);
                break;

            case R.id.btn_data:
                viewPager.setCurrentItem(0, true);
                break;

            case R.id.btn_limit:
                viewPager.setCurrentItem(3, true);
                break;

            case R.id.btn_rate:
                viewPager.setCurrentItem(2, true);
                break;

        }
    }

    /**
     * Each header in tabLayouts is colored by comparing its own id with resId. The matching header
     * gets themecolor, and all the others get color_666666.
     */
    private void updateTabColors(int resId) {
        for (int i = 0; i < tabLayouts.size(); i++) {
            RelativeLayout rl = tabLayouts.get(i);
            boolean isSelect = (rl.getId() == resId);

            switch (rl.getId()) {
                case R.id.btn_data:
                    tabTitles.get(rl.getId()).setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
                    break;
                case R.id.btn_account:
                    tabTitles.get(rl.getId()).setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
                    break;
                case R.id.btn_rate:
                    tabTitles.get(rl.getId()).setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
                    break;
                case R.id.btn_limit:
                    tabTitles.get(rl.getId()).setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
            }
        }
    }

    private void initTabIndicator() {
        WindowManager wm = this.getWindow().getWindowManager();
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metric = new DisplayMetrics();
        display.getMetrics(metric);

        // The screen width is split evenly among the pages. For example, 1080 px over 3 pages
        // gives an indicator 360 px wide. An integer remainder is dropped.
        tabWidth = metric.widthPixels / tabPages.size();
        ViewGroup.LayoutParams vl = imgLine.getLayoutParams();
        vl.width = tabWidth;
        imgLine.setLayoutParams(vl);
    }

    /**
     * These fields are package-private because the generated binder in the same package writes
     * them in bind and nulls them in clearBindings.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    TextView txtData;
    RelativeLayout btnData;
    TextView txtAccount;
    RelativeLayout btnAccount;
    TextView txtRate;
    RelativeLayout btnRate;
    TextView txtLimit;
    RelativeLayout btnLimit;
    ImageView imgLine;
    ViewPager viewPager;


    private void showShareDialog() {
        // The popup fills the screen. A tap on its root view outside the three option rows
        // dismisses it.
        View view = LayoutInflater.from(this).inflate(R.layout.ppw_mershare, null);

        final PopupWindow ppw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ppw.setFocusable(true);
        ppw.setOutsideTouchable(true);
        ppw.setBackgroundDrawable(new BitmapDrawable());
        ppw.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ppw.isShowing()) {
                    ppw.dismiss();
                }
            }
        });

        LinearLayout ll_weichat = (LinearLayout) view.findViewById(R.id.ll_weichat);
        LinearLayout ll_qq = (LinearLayout) view.findViewById(R.id.ll_qq);
        LinearLayout ll_copylink = (LinearLayout) view.findViewById(R.id.ll_copylink);
        // The digest is computed once per popup, from the cust id bytes and the stored app key
        // preference bytes. All three share options append it, the cust id and the device code to
        // the same sign URL.
        final String digest = ActivityLauncher.digest(merchant.getCustId().getBytes(), SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString().getBytes());
        ll_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShareSdk is given the platform name and the full sign URL. The WeChat and QQ
                // handlers leave the popup open.
                ShareSdk.singShowShare(MyMerchantSignDetailActivity.this, Wechat.NAME, false, "https://share.example/webpage/funcs/merchant/urlSignMerchant?custid=" + merchant.getCustId() + "&digest=" + digest + "&deviceCode=" + ActivityLauncher.getDeviceCode(MyMerchantSignDetailActivity.this));
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareSdk.singShowShare(MyMerchantSignDetailActivity.this, QQ.NAME, false, "https://share.example/webpage/funcs/merchant/urlSignMerchant?custid=" + merchant.getCustId() + "&digest=" + digest + "&deviceCode=" + ActivityLauncher.getDeviceCode(MyMerchantSignDetailActivity.this));
            }
        });

        ll_copylink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) MyMerchantSignDetailActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                // The copy option puts the sign URL on the clipboard, confirms with a toast, and
                // is the only option that dismisses the popup itself.
                cmb.setText("https://share.example/webpage/funcs/merchant/urlSignMerchant?custid=" + merchant.getCustId() + "&digest=" + digest + "&deviceCode=" + ActivityLauncher.getDeviceCode(MyMerchantSignDetailActivity.this)); // 将内容放入剪贴板
                ToastUtils.show(MyMerchantSignDetailActivity.this, "已复制");
                ppw.dismiss();
            }
        });
    }
}
