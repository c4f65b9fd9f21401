/*
 * Shows the customer's data on three swipeable pages (basic, account and cooperation), each chosen
 * by a tab with a sliding underline. onCreate binds the layout's views. Then initViews inflates
 * the three pages, finds their text fields and links the tabs, pages and pager. Only after that is
 * the customer info requested, and its callback writes each JSON field into those text fields. Tab
 * clicks and page swipes both go through selectTab, which records the selected tab id, recolours
 * the tab labels and moves the pager, while scroll callbacks slide the underline by a width
 * computed from the screen.
 */
package com.veltavex.agentmanage;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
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
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的资料页面
 */
public class MyDataActivity extends BaseActivity {
    /**
     * These eleven fields are filled by the view binder, which also routes clicks on the back
     * button and the three tab containers to onClick; they must stay non-private for it.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView txtMyBasicData;
    RelativeLayout btnMyBasicData;
    TextView txtAccountData;
    RelativeLayout btnAccountData;
    TextView txtCooperateData;
    RelativeLayout btnCooperateData;
    /**
     * imgLine is the tab underline; its parent must be a LinearLayout, because onPageScrolled
     * casts its layout params to that type.
     */
    ImageView imgLine;
    ViewPager viewPager;
    Toolbar toolbar;
    /**
     * Page roots inflated in initViews; the text fields below are looked up inside these pages,
     * not in the activity layout.
     */
    private View basicDataView;
    private View accountDataView;
    private View cooperateDataView;
    /**基础资料*/
    private TextView agentNameText;
    private TextView userNameText;
    private TextView agentTypeText;
    private TextView corporationText;
    private TextView cardIdText;
    private TextView licenseNumberText;
    private TextView addressText;
    private TextView phoneText;
    private TextView emailText;
    private TextView sellTypeText;
    /**账户资料*/
    private TextView accountNameText;
    private TextView accountNatureText;
    private TextView openAccountText;
    private TextView openBankText;
    /**合作资料*/
    private TextView signContractText;
    private TextView contractBeginDateText;
    private TextView contractEndDateText;
    /**tab*/
    private ArrayList<RelativeLayout> tabLayouts;
    /**
     * Maps a tab container's id to its label so updateTabColors can recolour the label of each
     * container.
     */
    private HashMap<Integer, TextView> tabTextViews;
    /**
     * Insertion order matters: the values become pager pages 0, 1 and 2, which must match the
     * positions used in onPageSelected and selectTab.
     */
    private LinkedHashMap<Integer, View> pageViews;
    private ViewListPagerAdapter pagerAdapter;
    /**
     * Width of one tab in pixels, set by initIndicatorWidth. It is used both as the underline
     * width and to turn pager scroll into an underline offset.
     */
    private int pageWidth;
    /**
     * Id of the current tab container. It starts at 0, which matches no tab, so the first
     * selectTab call from initViews always takes effect.
     */
    private int selectedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mydata);
        // Binding must come before initViews, which reads the bound fields.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        initViews();
        // Requested after initViews because the response handler writes into the page text fields
        // found there.
        requestCustomerInfo();
    }

    private void initViews() {
        textTitleCenter.setText("我的资料");
        basicDataView = LayoutInflater.from(this).inflate(R.layout.viewpager_mybasicdata, null);
        accountDataView = LayoutInflater.from(this).inflate(R.layout.viewpager_accountdata, null);
        cooperateDataView = LayoutInflater.from(this).inflate(R.layout.viewpager_cooperatedata, null);

        /**基础资料*/
        agentNameText = (TextView) basicDataView.findViewById(R.id.text_agentName);
        // Field names and view ids differ here and below, e.g. userNameText is the view
        // text_jobNum and corporationText is text_legalPerson.
        userNameText = (TextView) basicDataView.findViewById(R.id.text_jobNum);
        agentTypeText = (TextView) basicDataView.findViewById(R.id.text_agentType);
        corporationText = (TextView) basicDataView.findViewById(R.id.text_legalPerson);
        cardIdText = (TextView) basicDataView.findViewById(R.id.text_cardId);
        licenseNumberText = (TextView) basicDataView.findViewById(R.id.text_licenseNumber);
        addressText = (TextView) basicDataView.findViewById(R.id.text_address);
        phoneText = (TextView) basicDataView.findViewById(R.id.text_phone);
        emailText = (TextView) basicDataView.findViewById(R.id.text_email);
        sellTypeText = (TextView) basicDataView.findViewById(R.id.text_sellType);
        /**账户资料*/
        accountNameText = (TextView) accountDataView.findViewById(R.id.text_accountName);
        accountNatureText = (TextView) accountDataView.findViewById(R.id.text_accountNature);
        openAccountText = (TextView) accountDataView.findViewById(R.id.text_openAccount);
        openBankText = (TextView) accountDataView.findViewById(R.id.text_openBank);
        /**合作资料*/
        signContractText = (TextView) cooperateDataView.findViewById(R.id.text_signContract);
        contractBeginDateText = (TextView) cooperateDataView.findViewById(R.id.text_contractBeginDate);
        contractEndDateText = (TextView) cooperateDataView.findViewById(R.id.text_contractEndDate);

        // Tab containers in on-screen order; updateTabColors walks this list.
        tabLayouts = new ArrayList<>();
        tabLayouts.add(btnMyBasicData);
        tabLayouts.add(btnAccountData);
        tabLayouts.add(btnCooperateData);

        pageViews = new LinkedHashMap<>();
        pageViews.put(R.id.btn_myBasicData, basicDataView);
        pageViews.put(R.id.btn_accountData, accountDataView);
        pageViews.put(R.id.btn_cooperateData, cooperateDataView);

        tabTextViews = new HashMap<>();
        tabTextViews.put(R.id.btn_myBasicData, txtMyBasicData);
        tabTextViews.put(R.id.btn_accountData, txtAccountData);
        tabTextViews.put(R.id.btn_cooperateData, txtCooperateData);
        // Copying the map's values keeps insertion order, so index 0 is the basic page, 1 the
        // account page and 2 the cooperation page.
        List<View> views = new ArrayList<>(pageViews.values());
        pagerAdapter = new ViewListPagerAdapter(views);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // arg0 is the page at the left edge and arg1 the fraction scrolled toward the next
                // page. With pageWidth 360, arg0 1 and arg1 0.5 give a left margin of (1 + 0.5) *
                // 360 = 540, halfway between the second and third tabs.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgLine.getLayoutParams();
                lp.leftMargin = (int) ((arg0 + arg1) * pageWidth);
                imgLine.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int arg0) {
                // Maps the settled page back to its tab id, so a swipe updates selectedId and the
                // tab colours just as a click does; positions outside 0 to 2 are ignored.
                switch (arg0) {
                    case 0:
                        selectTab(R.id.btn_myBasicData);
                        break;
                    case 1:
                        selectTab(R.id.btn_accountData);
                        break;
                    case 2:
                        selectTab(R.id.btn_cooperateData);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        //初始化标签指示线宽度
        initIndicatorWidth();
        //初始化标签栏状态
        selectTab(R.id.btn_myBasicData);
    }

    /**
     * 请求客户信息
     */
    private void requestCustomerInfo() {
        // A POST with one form parameter; the response comes back through customerInfoCallback.
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfo",
                RequestMethod.POST);
        request.add("issecret", "1");
        // Sent through the inherited request helper with 1 as the request code.
        request(1, request, customerInfoCallback, true, true);
    }

    /**
     * 客户信息回调
     */
    private HttpCallback<String> customerInfoCallback = new HttpCallback<String>() {

        // Failures are ignored, so the pages keep whatever text their layouts start with.
        @Override
        public void onFailed(int what, Response<String> response) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optInt yields 0 when rtState is absent or not a number, so such a response is
                // treated as success. A value of -1 triggers autoLogin, and any other value shows
                // rtMsrg as a toast.
                int rtState = jsonObject.optInt("rtState");
                String rtMsrg = jsonObject.optString("rtMsrg");
                if (rtState == -1) {
                    autoLogin(MyDataActivity.this);
                } else if (rtState == 0) {
                    // rtData holds JSON as a string and is parsed a second time. If it is missing
                    // or not an object, the constructor throws before any label is set, and the
                    // catch below leaves every field unchanged.
                    String rtData = jsonObject.optString("rtData");
                    JSONObject jsonObject1 = new JSONObject(rtData);
                    agentNameText.setText(jsonObject1.optString("agentName"));
                    userNameText.setText(jsonObject1.optString("userName"));
                    // Only the exact value C shows 公司; anything else, including a missing
                    // agentType, shows 个人.
                    if (jsonObject1.optString("agentType").equals("C")) {
                        agentTypeText.setText("公司");
                    } else {
                        agentTypeText.setText("个人");
                    }
                    corporationText.setText(jsonObject1.optString("corporation"));
                    // Several labels show fields under other names: cardIdText gets corporationId,
                    // openAccountText gets accountNo and signContractText gets parentName.
                    cardIdText.setText(jsonObject1.optString("corporationId"));
                    licenseNumberText.setText(jsonObject1.optString("licence"));
                    addressText.setText(jsonObject1.optString("address"));
                    phoneText.setText(jsonObject1.optString("telephone"));
                    emailText.setText(jsonObject1.optString("email"));
                    sellTypeText.setText(jsonObject1.optString("corpTypeDesc"));
                    accountNameText.setText(jsonObject1.optString("accountName"));
                    accountNatureText.setText(jsonObject1.optString("accountNature"));
                    openAccountText.setText(jsonObject1.optString("accountNo"));
                    openBankText.setText(jsonObject1.optString("bank"));
                    signContractText.setText(jsonObject1.optString("parentName"));
                    contractBeginDateText.setText(jsonObject1.optString("corpBeginDate"));
                    contractEndDateText.setText(jsonObject1.optString("corpEndDate"));
                } else {
                    ToastUtils.show(MyDataActivity.this, rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * Called by the view binder for the back button and the three tab containers; any other id
     * falls through the switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_myBasicData:
            case R.id.btn_accountData:
            case R.id.btn_cooperateData:
                // Clicking the current tab again does nothing, so the pager is not asked to move
                // to the page it already shows.
                if (selectedId == view.getId())
                    return;
                selectTab(view.getId());
                break;
        }
    }

    /**
     * Sets selectedId before recolouring so both reflect the same tab, then animates the pager to
     * the matching position. That move can fire onPageSelected, which calls back here with the
     * same id.
     */
    private void selectTab(int id) {
        selectedId = id;
        updateTabColors(selectedId);
        switch (selectedId) {
            case R.id.btn_myBasicData:
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.btn_accountData:
                viewPager.setCurrentItem(1, true);
                break;
            case R.id.btn_cooperateData:
                viewPager.setCurrentItem(2, true);
                break;
        }
    }

    /**
     * Each tab label gets themecolor if its container id equals id, and color_666666 otherwise.
     * The three cases do the same thing, and a container id not in the switch keeps its colour.
     */
    private void updateTabColors(int id) {
        boolean isSelect;
        for (int i = 0; i < tabLayouts.size(); i++) {
            RelativeLayout layout = tabLayouts.get(i);
            isSelect = layout.getId() == id;
            switch (layout.getId()) {
                case R.id.btn_myBasicData:
                    tabTextViews.get(layout.getId()).setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
                    break;
                case R.id.btn_accountData:
                    tabTextViews.get(layout.getId()).setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
                    break;

                case R.id.btn_cooperateData:
                    tabTextViews.get(layout.getId()).setTextColor(getResources().getColor(isSelect ? R.color.themecolor : R.color.color_666666));
                    break;
            }
        }
    }

    /**
     * Splits the screen width equally among the pages: 1080 pixels over 3 pages gives 360, and
     * integer division drops any remainder, so 1000 gives 333. It must run after pageViews is
     * filled, or the division is by zero.
     */
    private void initIndicatorWidth() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        pageWidth = outMetrics.widthPixels / pageViews.size();
        ViewGroup.LayoutParams para = imgLine.getLayoutParams();
        para.width = pageWidth;
        imgLine.setLayoutParams(para);
    }
}
