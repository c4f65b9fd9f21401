/*
 * Shows one merchant's details on a tabbed screen: a swipeable pager of inflated pages, with tab
 * titles and a sliding underline kept in step with it. onCreate binds the views, then builds the
 * pages and tab maps keyed by tab container ID, then posts a request carrying the merchant's
 * customer ID. The response callback fills every page's text views from the returned JSON. Tab
 * clicks and page swipes both go through selectTab, which records the active tab, recolours titles
 * and moves the pager. Scroll callbacks move the underline in proportion to the page offset.
 */
package com.veltavex.agentmanage.merchant;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.ViewListPagerAdapter;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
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

public class MyMerchantDetailActivity extends BaseActivity {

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

    /**
     * Holds the container ID of the active tab, not a pager position. onClick compares against it
     * to ignore a tap on the tab already shown.
     */
    private int selectedTabId;

    /**
     * Holds the tab containers whose titles updateTabStyles recolours; only containers added here
     * are ever restyled.
     */
    private ArrayList<RelativeLayout> tabLayouts;
    /**
     * A LinkedHashMap keeps insertion order, so its values become the pager pages in the order
     * they were put.
     */
    private LinkedHashMap<Integer, View> pageViews;
    /**
     * Maps a tab container ID to the title TextView inside it, for recolouring.
     */
    private HashMap<Integer, TextView> tabTitles;
    private ViewListPagerAdapter pagerAdapter;

    /**
     * Screen width divided by the page count. It gives both the underline's width and the margin
     * step per page.
     */
    private int indicatorWidth;

    private View dataPage;
    private View accountPage;
    private View ratePage;
    private View limitPage;

    /**
     * Passed in through the intent. Its macType chooses the visible rate rows, and its customer ID
     * is sent in the request.
     */
    private MyMerchant merchant;

    private TextView createTimeText;
    private TextView macTypeText;
    private TextView macNumberText;
    private TextView merchantNumberText;
    private TextView merchantNameText;
    private TextView addressText;
    private TextView licenseNumberText;
    private TextView contractPartnerText;
    private TextView signContractText;
    private LinearLayout signContractLayout;
    private LinearLayout authCodeLayout;
    private TextView authCodeText;

    private TextView accountTypeText;
    private TextView settlementPersonText;
    private TextView accountNoText;
    private TextView bankBranchText;
    private TextView phoneNumberText;
    private TextView emailText;

    private TextView debitRateText;
    private TextView debitMaxText;
    private TextView doRateText;
    private TextView doDaozhangText;
    private TextView codeFeeText;
    private TextView sweepCodeRateValueText;
    private TextView creditRateText;
    private TextView sweepCodeRateLabelText;

    private TextView debitSingleLimitText;
    private TextView debitDaysLimitText;
    private TextView debitMonthLimitText;
    private TextView creditSingleLimitText;
    private TextView creditDaysLimitText;
    private TextView creditMonthLimitText;

    private TextView serialNumberLabelText;

    /**
     * Read once in initViews and compared against "0" when the response is shown.
     */
    private String feeMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because the binder finds the fields in
        // that content. initViews must run before the request, because the callback writes into
        // the text views it looks up and the request reads merchant.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymerchantdetail);
        ButterKnife.bind(this);
        initViews();
        requestMerchantInfo();
    }

    private void initViews() {
        // The stored preference is read with "0" as the default, so a missing preference takes the
        // "0" branch later.
        feeMode = SharedPrefs.getPref(this, SharedPrefs.isCodeRateKey,"0").toString();
        // The intent must carry a serialized MyMerchant under "mymerchant"; it is dereferenced
        // below for macType and in the request.
        merchant = (MyMerchant)this.getIntent().getSerializableExtra("mymerchant");
        textTitleCenter.setText("商户资料");

        // The pages are inflated without a parent. The pager adapter attaches them later, and
        // their child views are looked up straight away.
        dataPage = LayoutInflater.from(this).inflate(R.layout.viewpager_merdetaildata, null);
        accountPage = LayoutInflater.from(this).inflate(R.layout.viewpager_merdetailaccount, null);
        ratePage = LayoutInflater.from(this).inflate(R.layout.viewpager_merdetailrate, null);
        limitPage = LayoutInflater.from(this).inflate(R.layout.viewpager_merdetaillimit, null);

        createTimeText = (TextView)dataPage.findViewById(R.id.text_createTime);
        macTypeText = (TextView)dataPage.findViewById(R.id.text_macType);
        macNumberText = (TextView)dataPage.findViewById(R.id.text_macNumber);
        serialNumberLabelText = (TextView)dataPage.findViewById(R.id.tv_serial_number);
        merchantNumberText = (TextView)dataPage.findViewById(R.id.text_merchantNum);
        merchantNameText = (TextView)dataPage.findViewById(R.id.text_merchantName);
        addressText = (TextView)dataPage.findViewById(R.id.text_address);
        licenseNumberText = (TextView)dataPage.findViewById(R.id.text_licenseNumber);
        contractPartnerText = (TextView)dataPage.findViewById(R.id.text_contractPartner);
        signContractText = (TextView)dataPage.findViewById(R.id.text_signContract);
        signContractLayout = (LinearLayout)dataPage.findViewById(R.id.linear_signContract);
        authCodeLayout = (LinearLayout)dataPage.findViewById(R.id.llyt_auth_code);
        authCodeText = (TextView)dataPage.findViewById(R.id.text_authCode);

        accountTypeText = (TextView)accountPage.findViewById(R.id.text_accountType);
        settlementPersonText = (TextView)accountPage.findViewById(R.id.text_settlementPerson);
        accountNoText = (TextView)accountPage.findViewById(R.id.text_accountNo);
        bankBranchText = (TextView)accountPage.findViewById(R.id.text_bankBranch);
        phoneNumberText = (TextView)accountPage.findViewById(R.id.text_phoneNum);
        emailText = (TextView)accountPage.findViewById(R.id.text_email);

        debitRateText = (TextView)ratePage.findViewById(R.id.text_debitRate);
        debitMaxText = (TextView)ratePage.findViewById(R.id.text_debitMax);
        codeFeeText = (TextView)ratePage.findViewById(R.id.text_codefee);

        creditRateText = (TextView)ratePage.findViewById(R.id.text_creditRate);
        doRateText = (TextView)ratePage.findViewById(R.id.text_dorate);
        sweepCodeRateValueText=(TextView)ratePage.findViewById(R.id.sweep_the_code_rate);
        sweepCodeRateLabelText=(TextView)ratePage.findViewById(R.id.tv_sweep_the_code_rate);
        doDaozhangText = (TextView)ratePage.findViewById(R.id.text_dodaozhang);
        LinearLayout ll_debitRate=(LinearLayout)ratePage.findViewById(R.id.ll_debitRate);
        LinearLayout ll_debitMax=(LinearLayout)ratePage.findViewById(R.id.ll_debitMax);
        LinearLayout ll_creditRate=(LinearLayout)ratePage.findViewById(R.id.ll_creditRate);
        LinearLayout ll_codefee=(LinearLayout)ratePage.findViewById(R.id.ll_codefee);
        LinearLayout ll_dorate=(LinearLayout)ratePage.findViewById(R.id.ll_dorate);
        LinearLayout ll_sweep_the_code_rate=(LinearLayout)ratePage.findViewById(R.id.ll_sweep_the_code_rate);
        // Which rate rows are shown depends on the terminal type
        String macType=merchant.getMacType();
        // Codes "8" and "2" hide the code fee and scan-code rate rows, and "10" hides the debit,
        // debit cap, credit and third rate rows. Any other code makes all six visible. These codes
        // come from the passed-in merchant, not from the later response.
        if (macType.equals("8")||macType.equals("2")) {
            ll_codefee.setVisibility(View.GONE);
            ll_sweep_the_code_rate.setVisibility(View.GONE);
        }else if (macType.equals("10")) {
            ll_debitRate.setVisibility(View.GONE);
            ll_debitMax.setVisibility(View.GONE);
            ll_creditRate.setVisibility(View.GONE);
            ll_dorate.setVisibility(View.GONE);
        }else {
            ll_debitRate.setVisibility(View.VISIBLE);
            ll_debitMax.setVisibility(View.VISIBLE);
            ll_creditRate.setVisibility(View.VISIBLE);
            ll_codefee.setVisibility(View.VISIBLE);
            ll_dorate.setVisibility(View.VISIBLE);
            ll_sweep_the_code_rate.setVisibility(View.VISIBLE);
        }

        debitSingleLimitText = (TextView)limitPage.findViewById(R.id.text_debitSingle);
        debitDaysLimitText = (TextView)limitPage.findViewById(R.id.text_debitDays);
        debitMonthLimitText = (TextView)limitPage.findViewById(R.id.text_debitMonth);
        creditSingleLimitText = (TextView)limitPage.findViewById(R.id.text_creditSingle);
        creditDaysLimitText = (TextView)limitPage.findViewById(R.id.text_creditDays);
        creditMonthLimitText = (TextView)limitPage.findViewById(R.id.text_creditMonth);


        // Each of the three lists or maps is keyed or ordered by the same tab container IDs. The
        // order of puts into pageViews must match the pager positions used in onPageSelected and
        // selectTab.
        tabLayouts = new ArrayList<>();
        tabLayouts.add(btnData);
        tabLayouts.add(btnAccount);
        tabLayouts.add(btnRate);

        pageViews = new LinkedHashMap<>();
        pageViews.put(R.id.btn_data, dataPage);
        pageViews.put(R.id.btn_account, accountPage);
        pageViews.put(R.id.btn_rate, ratePage);

        tabTitles = new HashMap<>();
        tabTitles.put(R.id.btn_data, txtData);
        tabTitles.put(R.id.btn_account, txtAccount);
        tabTitles.put(R.id.btn_rate, txtRate);

        // Copying the values in insertion order gives data at position 0, account at 1 and rate at
        // 2.
        List<View> list = new ArrayList<View>(pageViews.values());
        pagerAdapter = new ViewListPagerAdapter(list);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)imgLine.getLayoutParams();
                // With indicatorWidth 360, being half-way from page 1 to page 2 (position 1,
                // offset 0.5) gives a left margin of (1 + 0.5) × 360 = 540 px. This assumes
                // imgLine sits in a LinearLayout, given the cast.
                params.leftMargin = (int)((position + positionOffset) * indicatorWidth);
                imgLine.setLayoutParams(params);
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

        // This must come after pageViews is filled, because the indicator width is divided by its
        // size.
        initIndicator();
        // Selecting the first tab here sets selectedTabId and colours the titles before any data
        // arrives.
        selectTab(R.id.btn_data);
    }

    private void requestMerchantInfo() {
        Request<String> request = NoHttp.createStringRequest("https://api.merchant-service.example/crmapi_v30/core/funcs/crma/merchant/getMerchantInfo", RequestMethod.POST);
        request.add("custid", merchant.getCustId());
        request.add("issecret", "1");
        // Request code 1 is passed through to the callback as what. The shared request helper and
        // its two flags belong to BaseActivity.
        request(1, request, responseListener, true, true);
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String str = response.get();
            Logger.json(str);
            try {
                JSONObject jsonObject = new JSONObject(str);
                // optInt and optString return 0 and an empty string for missing keys instead of
                // throwing.
                int rtState = jsonObject.optInt("rtState");
                String rtMsrg = jsonObject.optString("rtMsrg");
                String rtData = jsonObject.optString("rtData");
                if (rtState == -1) {
                    // A state of -1 hands off to the base class's automatic login and leaves the
                    // screen unfilled.
                    autoLogin(MyMerchantDetailActivity.this);
                } else if (rtState == 0) {
                    // If rtData is missing or not an object, this throws JSONException, and the
                    // catch below shows the parse-failure toast.
                    JSONObject jsonObject2 = new JSONObject(rtData);
                    String isSign = jsonObject2.optString("isSign");
                    createTimeText.setText(jsonObject2.optString("createDate"));
                    String mactype = jsonObject2.optString("macType");
                    // Type "2" and all types after "8" read the number from macSerial, while "8"
                    // reads it from sn. An unlisted type leaves the type and number text as the
                    // layout set them.
                    if(mactype.equals("2")){
                        macNumberText.setText(jsonObject2.optString("macSerial"));
                        serialNumberLabelText.setText("终端序列号");
                        macTypeText.setText("传统POS");
                    }else  if(mactype.equals("8")){
                        macNumberText.setText(jsonObject2.optString("sn"));
                        macTypeText.setText("拉卡拉收款宝");
                        // Type "8" hides both the signing row and the auth code row.
                        signContractLayout.setVisibility(View.GONE);
                        authCodeLayout.setVisibility(View.GONE);
                    }else if(mactype.equals("9")){
                        macNumberText.setText(jsonObject2.optString("macSerial"));
                        macTypeText.setText("拉卡拉智能POS");
                    }else if(mactype.equals("14")) {
                        macNumberText.setText(jsonObject2.optString("macSerial"));
                        macTypeText.setText("拉卡拉超级收款宝QM90");
                    }
                    else if(mactype.equals("10")){
                        macNumberText.setText(jsonObject2.optString("macSerial"));
                        macTypeText.setText("拉卡拉收钱宝盒");
                    }else if(mactype.equals("11")){
                        macNumberText.setText(jsonObject2.optString("macSerial"));
                        macTypeText.setText("拉卡拉超级收款宝");
                    } else if(mactype.equals("15")){
                        macNumberText.setText(jsonObject2.optString("macSerial"));
                        macTypeText.setText("拉卡拉传统POS活动版");
                    } else if(mactype.equals("16")){
                        macNumberText.setText(jsonObject2.optString("macSerial"));
                        macTypeText.setText("拉卡拉电签扫码POS");
                    } if (isSign.equals("1")) {
                        signContractLayout.setVisibility(View.GONE);
                        signContractText.setText("已签约");
                    } else {
                        // When unsigned, the signing row is shown except for type "8", which keeps
                        // it hidden as set above.
                        signContractLayout.setVisibility(mactype.equals("8") ? View.GONE : View.VISIBLE);
                        signContractText.setText("未签约");
                    }
                    merchantNumberText.setText(jsonObject2.optString("merchantNo"));
                    merchantNameText.setText(jsonObject2.optString("custName"));

                    addressText.setText(jsonObject2.optString("macAddress"));
                    licenseNumberText.setText(jsonObject2.optString("licenseNumber"));
                    contractPartnerText.setText(jsonObject2.optString("agentName"));
                    authCodeText.setText(jsonObject2.optString("authCode"));

                    accountTypeText.setText(jsonObject2.optString("accountNature"));
                    settlementPersonText.setText(jsonObject2.optString("accountName"));
                    accountNoText.setText(jsonObject2.optString("accountNo"));
                    bankBranchText.setText(jsonObject2.optString("subBank"));
                    phoneNumberText.setText(jsonObject2.optString("telephone"));
                    emailText.setText(jsonObject2.optString("email"));

                    debitRateText.setText(jsonObject2.optString("debitRate"));
                    debitMaxText.setText(jsonObject2.optString("debitMaxAmt"));
                    creditRateText.setText(jsonObject2.optString("creditRate"));
                    doRateText.setText(jsonObject2.optString("creditMinAmt"));
                    codeFeeText.setText(jsonObject2.optString("codeFee"));
                    // "0" shows the scan-code fee per transaction, otherwise as a rate
                    if("0".equals(feeMode)){
                        sweepCodeRateLabelText.setText("扫码秒到手续费(元/笔)");
                        sweepCodeRateValueText.setText(jsonObject2.optString("codeDrawFee"));
                    }else{
                        sweepCodeRateLabelText.setText("扫码秒到手续费(%)");
                        sweepCodeRateValueText.setText(jsonObject2.optString("codeDrawRate"));
                    }
                    // Only isD0 equal to "1" shows a settlement label, chosen by isSecond equal to
                    // 1. Anything else shows a dash placeholder.
                    if (jsonObject2.optString("isD0").equals("1")) {
                        doDaozhangText.setText(jsonObject2.optInt("isSecond")==1?"即刷即到":"手动提款");
                    } else {
                        doDaozhangText.setText("- -");
                    }

                    debitSingleLimitText.setText(jsonObject2.optString("debitPerLimit"));
                    debitDaysLimitText.setText(jsonObject2.optString("debitDayLimit"));
                    debitMonthLimitText.setText(jsonObject2.optString("debitMonthLimit"));
                    creditSingleLimitText.setText(jsonObject2.optString("creditPerLimit"));
                    creditDaysLimitText.setText(jsonObject2.optString("creditDayLimit"));
                    creditMonthLimitText.setText(jsonObject2.optString("creditMonthLimit"));
                } else {
                    // Any state other than 0 or -1 shows the server's message as a toast and
                    // leaves the fields unchanged.
                    ToastUtils.show(MyMerchantDetailActivity.this, rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.show(MyMerchantDetailActivity.this, "数据解析失败");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * The binder routes clicks here. The back button finishes the activity, and a tab container
     * switches to its page.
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
                // Tapping the tab already active does nothing, so a redundant page change and
                // restyle are avoided.
                if (selectedTabId == view.getId()) {
                    return;
                } else {
                    selectTab(view.getId());
                }
                break;
        }
    }

    /**
     * Setting selectedTabId before moving the pager means onPageSelected, if it fires, calls back
     * in with the same ID already recorded. setCurrentItem is called with smooth scrolling on, so
     * the underline slides through onPageScrolled.
     */
    private void selectTab(int tabId) {
        selectedTabId = tabId;
        updateTabStyles(tabId);
        switch (tabId) {
            case R.id.btn_data:
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.btn_account:
                viewPager.setCurrentItem(1, true);
                break;
            case R.id.btn_rate:
                viewPager.setCurrentItem(2, true);
                break;
            case R.id.btn_limit:
                viewPager.setCurrentItem(3, true);
                break;
        }
    }

    /**
     * Colours each title in tabLayouts with themecolor if its container ID equals selectedTag, and
     * with color_666666 otherwise.
     */
    private void updateTabStyles(int selectedTag) {
        for (int i = 0; i < tabLayouts.size(); i++) {
            RelativeLayout layout = tabLayouts.get(i);
            boolean isSelect = layout.getId() == selectedTag;
            switch (layout.getId()) {
                case R.id.btn_data:
                    tabTitles.get(layout.getId()).setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
                    break;
                case R.id.btn_account:
                    tabTitles.get(layout.getId()).setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
                    break;
                case R.id.btn_rate:
                    tabTitles.get(layout.getId()).setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
                    break;
                case R.id.btn_limit:
                    tabTitles.get(layout.getId()).setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
                    break;
            }
        }
    }

    /**
     * Sets the underline's width to one page's share of the screen width, which is the same step
     * onPageScrolled uses.
     */
    private void initIndicator() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // With a 1080 px screen and three pages, the width is 1080 / 3 = 360 px. Integer division
        // drops any remainder.
        indicatorWidth = outMetrics.widthPixels / pageViews.size();
        ViewGroup.LayoutParams layoutParams = imgLine.getLayoutParams();
        layoutParams.width = indicatorWidth;
        imgLine.setLayoutParams(layoutParams);
    }
}
