/*
 * Drives the home tab of the agent app. On first view creation it binds views, builds the two
 * ranking tabs, the swipeable summary banners and the shortcut grid. On each resume it re-reads
 * the stored shortcut menu and fires a set of POST requests, and every response arrives in one
 * callback, httpListener, keyed by an integer what code. The customer-info response (code 7) fills
 * realAuth, idCardPhotoFlag, companyStatus and switchType and stores the contract status, which
 * the navigation gates openActivityIfAllowed, openWebFeature and openMyAssets read before opening
 * a screen. The daily-detail response (code 10) rebuilds the summary banners from that same
 * realAuth, so those banners depend on a customer-info answer having arrived first.
 * Pull-to-refresh repeats most requests, and EventBus carries a refresh-suppression flag in and
 * the ranking lists out.
 */
package com.veltavex.agentmanage.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.mob.tools.utils.DeviceHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.addpartner.NewlyIncreasedAccountActivity;
import com.veltavex.agentmanage.antiactivation.AntiActivationActivity;
import com.veltavex.agentmanage.attestation.AgreementActivity;
import com.veltavex.agentmanage.attestation.AuthenticationFailedActivity;
import com.veltavex.agentmanage.attestation.CertificationPhotosActivity;
import com.veltavex.agentmanage.attestation.UpgradeEnterpriseWebViewActivity;
import com.veltavex.agentmanage.attestation.UploadPixWebViewActivity;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.change.MerchantInfoChanageActivity;
import com.veltavex.agentmanage.change.transwaychange.TransWayChangeActivity;
import com.veltavex.agentmanage.drawcash.KLIntegralStampsActivity;
import com.veltavex.agentmanage.drawcash.MyAssetsActivity;
import com.veltavex.agentmanage.drawcash.PrivacyPolicyActivity;
import com.veltavex.agentmanage.drawcash.jhfx.KlRewardAmountFragment;
import com.veltavex.agentmanage.drawcash.jhfx.KlVolumeFragment;
import com.veltavex.agentmanage.emailmanage.MySubscriptionActivity;
import com.veltavex.agentmanage.machineallot.ChooseAllotTypeActivity;
import com.veltavex.agentmanage.merchant.MerchantManageActivity;
import com.veltavex.agentmanage.merchantallot.MerchantListActivity;
import com.veltavex.agentmanage.message.GongGaoActivity;
import com.veltavex.agentmanage.message.MessageActivityNew;
import com.veltavex.agentmanage.message.MessageDetailActivity;
import com.veltavex.agentmanage.message.YeWuActivity;
import com.veltavex.agentmanage.mposarea.ActivateKaoLaActivity;
import com.veltavex.agentmanage.mposarea.MachineActivationActivity;
import com.veltavex.agentmanage.mymachine.KaoLaJJListActivity;
import com.veltavex.agentmanage.mymerchant_new.InviteNewActivitiesActivity;
import com.veltavex.agentmanage.mymerchant_new.KaoLaMerchantChartActivity;
import com.veltavex.agentmanage.opend0.OpenD0Activity;
import com.veltavex.agentmanage.partnerpolicy.PartnerPolicyActivity;
import com.veltavex.agentmanage.powermanage.PowerManageActivity;
import com.veltavex.agentmanage.profit.lightningtreasure.LTPosTypeChoiceActivity;
import com.veltavex.agentmanage.ratesetting.RateSettingActivity;
import com.veltavex.agentmanage.shareprofit.NoShareProfitActivity;
import com.veltavex.agentmanage.shareprofit.ShareProfitActivity;
import com.veltavex.agentmanage.stopmachine.StopMachineActivity;
import com.veltavex.tools.views.GridViewForScrollView;
import com.veltavex.agentmanage.theediticon.MenuEntity;
import com.veltavex.agentmanage.theediticon.MenuGridAdapter;
import com.veltavex.agentmanage.wxrelevance.WxInviteActivity;
import com.veltavex.extend.entity.Advertising;
import com.veltavex.extend.entity.ApprovalData;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.Message;
import com.veltavex.extend.entity.MessageData;
import com.veltavex.extend.entity.Reject;
import com.veltavex.extend.entity.RewardsAmtData;
import com.veltavex.extend.entity.RollPic;
import com.veltavex.extend.entity.UpgradeReject;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.GlideImageLoader;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.TextHighlighter;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.updatemanager.UpdateManager;
import com.veltavex.tools.views.BannerPagerAdapter;
import com.veltavex.tools.views.CustomScrollViewPager;
import com.veltavex.tools.views.EnhanceTabLayout;
import com.veltavex.tools.views.ObservableScrollView;
import com.veltavex.tools.views.UPMarqueeView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import app.adapter.MessageAdapter;
import app.agent.callback.PopupWindowListener;
import app.common.util.ActivityLauncher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * 首页
 */
public class Fragment1 extends BaseFragment implements View.OnClickListener, OnBannerListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Inflated once in onCreateView and returned on every later call, so view binding, EventBus
     * registration, initViews and the first requests run once per fragment instance, not once per
     * view creation.
     */
    private View rootView;
    /**
     * Set by the cast in onAttach, so the hosting activity must be a MainActivity. It serves as
     * the Context for preferences, intents, dialogs and inflation throughout the fragment.
     */
    MainActivity mainActivity;
    /**
     * Pager for the two ranking fragments; its adapter is a HomePagerAdapter built in initViews
     * over the fragments array.
     */
    ViewPager billboardviewpager;
    ImageView ivcancel;//微信引导页：关闭按钮
    EnhanceTabLayout tabLayout;
    private View kcBannerView;
    private View kaolaBannerView;
    private View incomeBannerView;
    private View tradeBannerView;
    private View activateBannerView;
    /**
     * Pages shown by myviewpage. initViews starts it with the income and trade pages. The
     * daily-detail response later clears and refills it through showRealAuthBanners and
     * parseHomeData, in the order income, trade, activation, stock, merchant and then the optional
     * upgrade page.
     */
    private List<View> bannerViews;
    private TextView grandTotalText;
    private TextView activationRateText;
    private TextView kcAmountText;
    private TextView kcLookOverText;
    private TextView addedText;
    private TextView directNumText;
    private TextView indirectNumText;
    private TextView kaolaAmountText;
    private TextView xzLookOverText;
    ImageView iv_agency_policy;
    ImageView iv_home_img_zchd;
    private ImageLoader imageLoader;

    private TextView incomeText;
    private TextView balanceText;
    private TextView incomeLookOverText;
    private TextView todayDealText;
    private TextView dealText;
    private TextView tradeLookOverText;
    private TextView todayActiveAmountText;
    private TextView activateReturnText;
    private TextView addUpMoneyText;
    private TextView activateTipText;
    private LinearLayout jhfMoneyLayout;
    private TextView activateLookOverText;
    /**
     * Adapter over bannerViews. showRealAuthBanners either calls refresh on it (unauthenticated
     * case) or replaces it with a new instance over the rebuilt list.
     */
    private BannerPagerAdapter bannerAdapter;
    /**
     * Adapter for the home message list in ggrecycle. It wraps messageList, so the code-8 response
     * fills that list and then calls notifyDataSetChanged.
     */
    private MessageAdapter messageAdapter;
    BGARefreshLayout bgaRefresh;
    UPMarqueeView upmarqueeView;
    ImageView img_one;
    ImageView img_two;
    ImageView img_three;
    ImageView ivmessage;
    ImageView iv_img_zero;
    ImageView suspend_icon;//悬浮球图标
    TextView tvexpirationdate;//截至日期
    ObservableScrollView scrollView;
    RelativeLayout rlhomeicon_tongzhi;//业务通知模块
    CustomScrollViewPager myviewpage;
    Banner banner;
    UPMarqueeView upview;
    RecyclerView ggrecycle;
    RelativeLayout rlwxanim;//微信动画模块
    RelativeLayout rela1;//公告更多的按钮
    LinearLayout ll_ranking_list;//排行榜布局整体
    RelativeLayout titlerl;//标题栏

    //首次onResume时带加载框请求客户信息，之后不再显示加载框
    private boolean hasLoaded = false;
    //首次创建后，在消息列表返回时检查一次版本更新
    private boolean needUpdateCheck = false;

    //用于判断是否重新生成bannerView中的真名认证、收益等页面
    private boolean isRefreshNeeded = true;

    private UpdateManager updateManager;
    /**
     * Starts empty so it can be put into the certification-photo bundle before any customer-info
     * response has arrived; case 7 overwrites it.
     */
    private String accountName = "";
    private String mobileVerifyFlag;//判断手机号是否认证
    private String idCardPhotoFlag;//判断身份证照片是否上传
    /**
     * Numeric string from customer info. openMyAssets compares it against 80000 and
     * showRealAuthBanners against 20000, so when non-empty it must parse as a double.
     */
    private String sumIdCardProfitMonth;
    private String isCert;
    /**
     * Null until the first code-7 response. "N" sends every gate to the agreement screen, and "PY"
     * enables the profit-threshold upgrade rules. A null or empty value also stops the
     * daily-detail response from rebuilding the banners.
     */
    private String realAuth;
    private String isShowHomePage;//用于替换首页快捷功能
    private String zsMobile;
    private String companyStatus;//企业认证状态
    private String switchType;//升级企业按钮控制字段
    /**
     * These three objects are passed as Serializable extras to the agreement, asset and upgrade
     * screens. They stay null until case 7 builds them. reject and upgradeReject keep their
     * previous objects when a later response omits the company data.
     */
    private Credentials credentials;
    private Reject reject;
    private UpgradeReject upgradeReject;
    /**
     * Read from preferences once in initViews (default "-1"). It controls the hotline icon and
     * which activation figures parseHomeData shows.
     */
    private String agentGrade;

    //全部菜单
    private List<MenuEntity> menuList = new ArrayList<>();
    /**
     * Default shortcut set parsed from the homepagelist asset. It is saved under the "Users" key
     * only when nothing is stored there yet.
     */
    private List<MenuEntity> homePageMenuList = new ArrayList<>();
    /**
     * Shortcuts currently shown in the grid. onResume replaces this list with the stored "Users"
     * object, and the grid click listener reads the field, so clicks always index into the latest
     * list.
     */
    private List<MenuEntity> userMenus = new ArrayList<>();
    private MenuGridAdapter menuAdapter;
    /**
     * Shortcut grid. Its MenuGridAdapter is rebuilt whenever userMenus is reloaded.
     */
    GridViewForScrollView gridView;

    // 悬浮图标
    FloatingActionMenu   menuRed;//浮动菜单
    FloatingActionButton fab1;
    FloatingActionButton fab2;
    /**
     * URL opened by the floating icon. It is overwritten by each entry of the control-parameter
     * listData, so the last entry wins.
     */
    private String clickUrl;

    /**
     * Its length sets both the number of tabs added in initViews and HomePagerAdapter.getCount, so
     * it must stay the same length as the fragments array (two).
     */
    private String[] tabTitles = {"奖励金额TOP3", "交易量涨幅TOP3"};
    /**
     * The two ranking fragments, created once in initViews and returned by position from
     * HomePagerAdapter.getItem.
     */
    private Fragment[] fragments;
    /**
     * Shared application object used as a key-value object store for the menu lists ("All" and
     * "Users"). It is static, so every instance of this fragment shares it.
     */
    private static BaseApplication application;
    private List<RollPic> rollPics;
    /**
     * Image addresses fed to the banner. They parallel rollPics index for index, except when the
     * server list is empty and a single fallback image is added.
     */
    private List<String> bannerImageUrls;
    private List<Message> messageList;
    private List<Advertising> advertisingList;
    private List<RewardsAmtData> rewardsAmtList;
    /**
     * Pending approval notices from the daily-detail response. Each one becomes a row in
     * upmarqueeView.
     */
    private ArrayList<ApprovalData> approvalDataList;

    private String profit;
    private String todayTradeAmount;

    // 排行榜
    ImageView imagePaiHangBang;
    /**
     * Filled from the roll picture whose title contains the ranking-list marker; when several
     * match, the last one wins.
     */
    private String rankUrl;
    private String rankTitle;
    /**
     * Created lazily on the first code-11 response and then reused, so the badge on ivmessage is
     * rebound, not duplicated.
     */
    private QBadgeView badgeView;
    ImageView ivCustomerHotline;
    /**
     * Action passed to markMessageFlag. Anything other than "read" selects the delete endpoint.
     */
    private String messageAction;

    /**
     * Keeps the host activity for later use; the cast fails for any other host type.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The null check makes the setup run once. ButterKnife.bind must come before fitToolbar and
     * initViews because both use bound views such as titlerl and gridView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_one, container, false);
            ButterKnife.bind(this, rootView);
            StatusBarUtils.initStatusBar(mainActivity);
            StatusBarUtils.fitToolbar(mainActivity, titlerl);
            // application is assigned before initViews, because initHomeContent reads and writes
            // the "Users" and "All" objects through it.
            application = (BaseApplication) DeviceHelper.getApplication();
            EventBus.getDefault().register(this);
            initViews();

            // Arms a one-time update check that the first successful message-list response (code
            // 6) performs and then clears.
            needUpdateCheck = true;
            requestRollPictures(false);
            requestUnreadMessages(false);
        }
        String s = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.corpTypeKey, "");
        return rootView;
    }

    /**
     * Receives every String posted to the default EventBus, on the main thread. The value "1"
     * stops the daily-detail response from rebuilding banners until onPause sets isRefreshNeeded
     * back to true; any other value only gets logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedMessage(String isrefresh) {
        if ("1".equals(isrefresh)) {
            isRefreshNeeded = false;
        }
        Log.e("-isrefresh---", isrefresh);
    }

    /**
     * Each resume reloads the stored shortcut menu, then sends the daily-detail, customer-info,
     * message-detail, control-parameter and message-list requests. Their responses arrive
     * asynchronously in httpListener in whatever order the server answers.
     */
    @Override
    public void onResume() {
        super.onResume();
        userMenus.clear();
        // Re-reading "Users" picks up any menu saved under that key since the last resume. If
        // nothing is stored, the grid keeps its previous adapter.
        userMenus = (List<MenuEntity>) application.readObject("Users");
        if (userMenus != null) {
            menuAdapter = new MenuGridAdapter(mainActivity, userMenus);
            gridView.setAdapter(menuAdapter);
        }
        // Runs only when the UpdateManager static flag asks for a check and initViews has already
        // created updateManager.
        if (UpdateManager.needCheckUpdate && updateManager != null) {
            updateManager.checkUpdate(mainActivity, true, "http://www.vendor-one.example/appcheckversion/appversionagentmange.xml", null);
        }
        requestDailyDetail();
        // The first resume passes cancancel false and isloading true; later resumes pass true and
        // false.
        if (hasLoaded) {
            requestCustomerInfo(true, false);
        } else {
            requestCustomerInfo(false, true);
            hasLoaded = true;
        }
        requestMessageDetail();
        requestAgentCtrlParam();
        requestMessageList(false);
    }

    /**
     * Releases the update manager. It also re-arms isRefreshNeeded, so a "1" event only suppresses
     * banner rebuilding until the user leaves the screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (updateManager != null) {
            updateManager.release();
        }
        isRefreshNeeded = true;
    }

    /**
     * The registration check keeps unregister from running when the fragment was never registered,
     * for example when no view was ever created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Only logs visibility changes; no loading or refresh depends on them.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.e("11111111111111", "1111111111111");
        } else {
            Log.e("11111111111111", "222222222222222");
        }
    }

    /**
     * 轮播图的item点击事件
     *
     * @param position
     */
    @Override
    public void OnBannerClick(int position) {
        String agentid = SharedPrefs.getPref(mainActivity, SharedPrefs.agentIdKey, "").toString();
        // When the server sent no pictures, the banner shows only the fallback image and rollPics
        // is empty, so taps on it are ignored here.
        if (rollPics.size() != 0) {
            String url = rollPics.get(position).getUrl();
            if (url.contains("http://") || url.contains("https://")) {
                Intent intent = new Intent(mainActivity, UploadPixWebViewActivity.class);
                // The agent id is appended with a leading "?", so the stored URL is expected to
                // carry no query of its own. For example, x.html becomes x.html?agentid=42.
                intent.putExtra("url", rollPics.get(position).getUrl() + "?agentid=" + agentid);
                intent.putExtra("title", "");
                startActivity(intent);
            } else if (url.contains("YSFActivity")) {
                openWebFeature("ysf");
            }

        }

    }

    /**
     * Pull-to-refresh repeats every home request except the control-parameter and message-detail
     * ones. The refresh header is closed right away instead of waiting for the asynchronous
     * responses; onFailed also closes it if it is still active.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        requestDailyDetail();
        requestMessageList(false);
        requestUnreadMessages(false);
        requestRollPictures(false);
        requestCustomerInfo(true, true);
        bgaRefresh.endRefreshing();
    }

    /**
     * Load-more is switched off: the indicator is ended at once and false is returned, so no extra
     * page is ever requested.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        bgaRefresh.endLoadingMore();
        return false;
    }

    /*********************************
     * initViews
     **************************/
    private void initViews() {
        String monthFirstDay = DateUtils.getMonthFirstDay();
        // Shows the value from DateUtils.getMonthFirstDay as the cut-off date of the ranking
        // statistics.
        tvexpirationdate.setText("( 统计截止日期至 " + monthFirstDay + " )");
        isShowHomePage = (String) SharedPrefs.getPref(mainActivity, "isshowhomepage", "1");
        Log.e("isshowhomepage----", isShowHomePage);
        agentGrade = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.agentGradeKey, "-1");
        // Only agent grades 0, 1 and 2 get the hotline icon; the default "-1", or any other grade,
        // hides it.
        if ("0".equals(agentGrade) || "1".equals(agentGrade) || "2".equals(agentGrade)) {
            ivCustomerHotline.setVisibility(View.VISIBLE);
        } else {
            ivCustomerHotline.setVisibility(View.GONE);
        }
        KlRewardAmountFragment klRewardAmountFragment = new KlRewardAmountFragment();
        KlVolumeFragment klVolumeFragment = new KlVolumeFragment();
        fragments = new Fragment[]{klRewardAmountFragment, klVolumeFragment};
        // Adds one grey tab per title; the tab count follows tabTitles.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabTitles[i], "#999999");
        }
        HomePagerAdapter myPagerAdapter = new HomePagerAdapter(mainActivity.getSupportFragmentManager());
        billboardviewpager.setAdapter(myPagerAdapter);
        //需要添加TabLayout.TabLayoutOnPageChangeListener
        billboardviewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(billboardviewpager);

        updateManager = new UpdateManager();
        rollPics = new ArrayList<>();
        messageList = new ArrayList<>();
        rewardsAmtList = new ArrayList<>();
        List<Message> detailsList = new ArrayList<>();
        approvalDataList = new ArrayList<>();
        advertisingList = new ArrayList<>();
        bannerImageUrls = new ArrayList<>();
        //滚动到顶部
        scrollView.smoothScrollTo(0, 0);
        bgaRefresh.setDelegate(this);
        bgaRefresh.setRefreshViewHolder(new RefreshViewHolder(mainActivity, true));
        // The universal image loader is set up here because showNotificationDialog, reached from
        // the code-2 response, displays its image through this instance.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(mainActivity));
        //初始化滚动图片
        banner.setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this).setDelayTime(3000).start();

        bannerViews = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(mainActivity);
        // Five summary pages are inflated once and reused. parseHomeData only adds or removes them
        // from bannerViews and rewrites their text views.
        incomeBannerView = inflater.inflate(R.layout.banner1, null);
        tradeBannerView = inflater.inflate(R.layout.banner2, null);
        activateBannerView = inflater.inflate(R.layout.banner4, null);
        kcBannerView = inflater.inflate(R.layout.banner5, null);
        kaolaBannerView = inflater.inflate(R.layout.banner6, null);

        incomeText = incomeBannerView.findViewById(R.id.tv_income);
        balanceText = incomeBannerView.findViewById(R.id.tv_balance);
        incomeLookOverText = incomeBannerView.findViewById(R.id.tv_income_look_over);
        // Each "look over" link goes through the same authentication and contract gate as the
        // shortcut grid, so it does nothing useful before customer info has loaded.
        incomeLookOverText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMyAssets();
            }
        });
        todayDealText = tradeBannerView.findViewById(R.id.tv_today_deal);
        dealText = tradeBannerView.findViewById(R.id.tv_deal);
        tradeLookOverText = tradeBannerView.findViewById(R.id.tv_jy_look_over);
        tradeLookOverText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivityIfAllowed(LTPosTypeChoiceActivity.class);
            }
        });
        todayActiveAmountText = activateBannerView.findViewById(R.id.tv_today_activeamount);
        activateReturnText = activateBannerView.findViewById(R.id.activate_the_return);
        addUpMoneyText = activateBannerView.findViewById(R.id.tv_addup_money);
        activateTipText = activateBannerView.findViewById(R.id.tv_text);
        jhfMoneyLayout = activateBannerView.findViewById(R.id.ll_jhf_money);
        activateLookOverText = activateBannerView.findViewById(R.id.tv_banner4_look_over);
        activateLookOverText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivityIfAllowed(ActivateKaoLaActivity.class);
            }
        });
        grandTotalText = kcBannerView.findViewById(R.id.tv_grand_total);
        activationRateText = kcBannerView.findViewById(R.id.activation_rate);
        kcAmountText = kcBannerView.findViewById(R.id.tv_amount);
        kcLookOverText = kcBannerView.findViewById(R.id.tv_kc_look_over);
        kcLookOverText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivityIfAllowed(KaoLaJJListActivity.class);
            }
        });
        addedText = kaolaBannerView.findViewById(R.id.tv_added);
        directNumText = kaolaBannerView.findViewById(R.id.direct_num);
        indirectNumText = kaolaBannerView.findViewById(R.id.indirect_num);
        kaolaAmountText = kaolaBannerView.findViewById(R.id.tv_kaola_amount);
        xzLookOverText = kaolaBannerView.findViewById(R.id.tv_xz_look_over);
        xzLookOverText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivityIfAllowed(KaoLaMerchantChartActivity.class);
            }
        });

        // Until the daily-detail response arrives, only the income and trade pages are shown, with
        // whatever their layouts show by default.
        bannerViews.clear();
        bannerViews.add(incomeBannerView);
        bannerViews.add(tradeBannerView);
        bannerAdapter = new BannerPagerAdapter(bannerViews);
        myviewpage.setAdapter(bannerAdapter);
        initHomeContent();
    }

    /**
     * Opens the agreement screen with the current customer-info values. Before the first code-7
     * response, those values are still null.
     */
    private void openContractAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("zsMobile", zsMobile);
        bundle.putString("mobileVerifyFlag", mobileVerifyFlag);
        bundle.putSerializable("credentials", credentials);
        ActivityLauncher.launch(mainActivity, bundle, AgreementActivity.class);
    }

    /**
     * 判断是否协议签署，是否真名认证，通过才进行跳转
     */
    public void openActivityIfAllowed(Class<?> act) {
        // Read from preferences, not from a field: case 7 writes this key, so a value saved in an
        // earlier session still applies here.
        String contractStatus = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.contractStatusKey, "");
        if ("N".equals(realAuth)) {
            openContractAgreement();
        } else {
            if ("3".equals(contractStatus)) {
                if ("N".equals(idCardPhotoFlag)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("accountName", accountName);
                    ActivityLauncher.launch(mainActivity, bundle, CertificationPhotosActivity.class);
                } else {
                    Intent intent = new Intent(mainActivity, act);
                    startActivity(intent);
                }
            } else if ("2".equals(contractStatus)) {
                ToastUtils.show("协议签署中...");
            } else if ("1".equals(contractStatus)) {
                openContractAgreement();
            } else {
                ToastUtils.show(mainActivity, "请检查网络连接,重新获取数据");
            }
        }
    }

    /**
     * 打开网页
     */
    public void openWebFeature(String type) {
        String contractStatus = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.contractStatusKey, "");
        if ("N".equals(realAuth)) {
            openContractAgreement();
        } else {
            if ("3".equals(contractStatus)) {
                if ("N".equals(idCardPhotoFlag)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("accountName", accountName);
                    ActivityLauncher.launch(mainActivity, bundle, CertificationPhotosActivity.class);
                } else {
                    String agentId = SharedPrefs.getPref(mainActivity, SharedPrefs.agentIdKey, "").toString();
                    if ("yxjf".equals(type)) {
                        // The digest is computed by ActivityLauncher.digest over the agent id
                        // bytes and the stored app key, falling back to "123" when no app key is
                        // saved.
                        String digest = ActivityLauncher.digest(agentId.getBytes(), SharedPrefs.getPref(mainActivity, SharedPrefs.appKeyKey, "123").toString().getBytes());
                        Intent intent = new Intent(mainActivity, WebViewActivity.class);
                        intent.putExtra("url", "https://h5.vendor-two.example/points/index.html?" +
                                "agentid=" + agentId + "&digest=" + digest + "&devicetype=Android");
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else if ("ysf".equals(type)) {
                        Intent mintent = new Intent(mainActivity, UploadPixWebViewActivity.class);
                        mintent.putExtra("url", "https://h5.vendor-two.example/zymysf/activityPage.html?" +
                                "agentid=" + agentId + "&mobile=" + zsMobile + "&devicetype=Android");
                        mintent.putExtra("title", "");
                        startActivity(mintent);
                    }
                }
            } else if ("2".equals(contractStatus)) {
                ToastUtils.show("协议签署中...");
            } else if ("1".equals(contractStatus)) {
                openContractAgreement();
            } else {
                ToastUtils.show(mainActivity, "请检查网络连接,重新获取数据");
            }
        }
    }

    /**
     * 加载首页图片、消息列表和快捷菜单
     */
    private void initHomeContent() {
        new ImageLoader2(mainActivity).loadImage("http://static.vendor-two.example/app/app_tuku/home/home_img_cpjs.png", iv_agency_policy);
        new ImageLoader2(mainActivity).loadImage("http://static.vendor-two.example/app/app_tuku/home/home_img_zchd.png", iv_home_img_zchd);
        new ImageLoader2(mainActivity).loadImage("http://static.vendor-two.example/app/app_tuku/home/home_img_0.png", iv_img_zero);
        new ImageLoader2(mainActivity).loadImage("http://static.vendor-two.example/app/app_tuku/home/home_img_1.png", img_one);
        new ImageLoader2(mainActivity).loadImage("http://static.vendor-two.example/app/app_tuku/home/home_img_2.png", img_two);
        new ImageLoader2(mainActivity).loadImage("http://static.vendor-two.example/app/app_tuku/home/home_img_3.png", img_three);
        messageAdapter = new MessageAdapter(mainActivity, messageList);
        ggrecycle.setLayoutManager(new LinearLayoutManager(mainActivity));
        ggrecycle.setAdapter(messageAdapter);
        // A tap first sends the read flag for the message (request code 9) and then opens its
        // detail. The detail screen receives the Message object as a Serializable extra, so
        // Message must be serializable.
        messageAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                messageAction = "read";
                markMessageFlag(messageList.get(position).getSeqId(), messageAction);
                Intent intent = new Intent(mainActivity, MessageDetailActivity.class);
                intent.putExtra("info", (Serializable) messageList.get(position));
                Fragment1.this.startActivity(intent);
            }
        });
        //判断是否有快捷功能替换了，替换完清除userMenu
        if ("1".equals(isShowHomePage)) {
            application.removeObject("Users");
            SharedPrefs.putPref(mainActivity, "isshowhomepage", "0");
        }
        // Parses the full menu list from assets and saves it under "All" each time the view is
        // first created.
        loadMenuList();
        List<MenuEntity> indexDataUser = (List<MenuEntity>) application.readObject("Users");
        // An empty stored list is treated the same as a missing one, so the grid is never left
        // with no shortcuts after seeding.
        if (indexDataUser == null || indexDataUser.size() == 0) {
            loadHomepageList();
        }
        // The value is read back from the store, not taken from homePageMenuList, so the grid
        // shows exactly what is saved under "Users".
        userMenus = (List<MenuEntity>) application.readObject("Users");
        menuAdapter = new MenuGridAdapter(mainActivity, userMenus);
        gridView.setAdapter(menuAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shortcut ids are strings from the menu JSON. Most go through
                // openActivityIfAllowed, "6" through the asset rules and "7" through
                // openWebFeature. Unknown ids show a not-found toast.
                switch (userMenus.get(position).getId()) {

                    case "1": //增员
                        openActivityIfAllowed(NewlyIncreasedAccountActivity.class);
                        break;

                    case "2": //合伙人政策
                        openActivityIfAllowed(PartnerPolicyActivity.class);
                        break;

                    case "3":
                        openActivityIfAllowed(ChooseAllotTypeActivity.class);
                        break;

                    case "4": //授权管理
                        openActivityIfAllowed(PowerManageActivity.class);
                        break;

                    case "5":
                        openActivityIfAllowed(LTPosTypeChoiceActivity.class);
                        break;

                    case "6": //我的资产
                        openMyAssets();
                        break;

                    case "7":
                        openWebFeature("yxjf");
                        break;

                    case "8": //商户更改
                        openActivityIfAllowed(MerchantInfoChanageActivity.class);
                        break;

                    case "9": //费率设置
                        openActivityIfAllowed(RateSettingActivity.class);
                        break;

                    case "10": //开D0
                        openActivityIfAllowed(OpenD0Activity.class);
                        break;

                    case "11": //商户管理
                        openActivityIfAllowed(MerchantManageActivity.class);
                        break;

                    case "12": //通道变更
                        openActivityIfAllowed(TransWayChangeActivity.class);
                        break;

                    case "13": //反激活
                        openActivityIfAllowed(AntiActivationActivity.class);
                        break;

                    case "14": //机具停机
                        openActivityIfAllowed(StopMachineActivity.class);
                        break;

                    case "15": //机具激活
                        openActivityIfAllowed(MachineActivationActivity.class);
                        break;

                    case "16": //商户邀请
                        openActivityIfAllowed(InviteNewActivitiesActivity.class);
                        break;

                    case "17": //积分
                        openActivityIfAllowed(KLIntegralStampsActivity.class);
                        break;

                    // Ids "18" and "20" open their pages through openWebUrl directly, without the
                    // authentication and contract checks.
                    case "18":
                        openWebUrl("https://h5.vendor-two.example/activatenew/Qreturn/returnIndex.html");
                        break;

                    case "19":
                        openActivityIfAllowed(MerchantListActivity.class);
                        break;

                    case "20":
                        openWebUrl("https://h5.vendor-two.example/activatenew/changeTools/allIndex.html");
                        break;
                    default:
                        ToastUtils.show("没有找到对应的页面");
                        break;
                }
            }
        });
    }

    /**
     * Asset entry with one extra rule beyond the usual gate. For a "PY" account whose monthly
     * figure is above 80000, the enterprise state decides: "5" shows the failure screen, "2" shows
     * a review toast, otherwise switchType "Y" opens the upgrade page and any other value shows an
     * explanatory dialog. For example, sumIdCardProfitMonth "80000" is not above the limit, so
     * MyAssetsActivity opens, while "80000.5" goes to the enterprise checks.
     */
    private void openMyAssets() {
        String contractStatus = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.contractStatusKey, "");
        if ("N".equals(realAuth)) {
            openContractAgreement();
        } else {
            if ("3".equals(contractStatus)) {
                if ("N".equals(idCardPhotoFlag)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("accountName", accountName);
                    ActivityLauncher.launch(mainActivity, bundle, CertificationPhotosActivity.class);
                } else {
                    // TextUtils.isEmpty is checked first, so an empty or null monthly figure skips
                    // parseDouble and falls through to MyAssetsActivity.
                    if ("PY".equals(realAuth) && !TextUtils.isEmpty(sumIdCardProfitMonth) && Double.parseDouble(sumIdCardProfitMonth) > 80000) {
                        if ("5".equals(companyStatus)) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putSerializable("credentials", credentials);
                            bundle1.putSerializable("reject", reject);
                            bundle1.putSerializable("upgradeReject", upgradeReject);
                            ActivityLauncher.launch(mainActivity, bundle1, AuthenticationFailedActivity.class);
                        } else if ("2".equals(companyStatus)) {
                            ToastUtils.show("企业认证审核中");
                        } else {
                            if ("Y".equals(switchType)) {
                                Bundle bundle1 = new Bundle();
                                bundle1.putSerializable("credentials", credentials);
                                bundle1.putSerializable("reject", reject);
                                bundle1.putSerializable("upgradeReject", upgradeReject);
                                ActivityLauncher.launch(mainActivity, bundle1, UpgradeEnterpriseWebViewActivity.class);
                            } else {
                                // The dialog's confirm listener only dismisses the popup; nothing
                                // else is launched.
                                new ConfirmDialog(mainActivity, "提示", "抱歉！您的账户暂不可升级为企业账户，请联系“在线客服”或拨打400-00-12345咨询详情。",
                                        "否", "我知道了", true, false, new PopupWindowListener() {
                                    @Override
                                    public void onPopupWindow(PopupWindow popupWindow) {
                                        popupWindow.dismiss();
                                    }
                                });
                            }
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("credentials", credentials);
                        bundle.putSerializable("reject", reject);
                        bundle.putSerializable("upgradeReject", upgradeReject);
                        ActivityLauncher.launch(mainActivity, bundle, MyAssetsActivity.class);
                    }
                }
            } else if ("2".equals(contractStatus)) {
                ToastUtils.show("协议签署中...");
            } else if ("1".equals(contractStatus)) {
                openContractAgreement();
            } else {
                ToastUtils.show(mainActivity, "请检查网络连接,重新获取数据");
            }
        }
    }

    /**
     * 从assets读取全部菜单并保存至application
     */
    private void loadMenuList() {
        String strByJson = readAssetFile(mainActivity, "menulist");
        JsonParser parser = new JsonParser();
        JsonArray jsonArray = parser.parse(strByJson).getAsJsonArray();
        Gson gson = new Gson();
        for (JsonElement indexArr : jsonArray) {
            //使用GSON，直接转成Bean对象
            MenuEntity menuEntity = gson.fromJson(indexArr, MenuEntity.class);
            menuList.add(menuEntity);
        }
        application.saveObject((Serializable) menuList, "All");
    }

    /**
     * Same parsing as loadMenuList, over the homepagelist asset, with the result stored as the
     * user's shortcut set under "Users".
     */
    private void loadHomepageList() {
        String strByJson = readAssetFile(mainActivity, "homepagelist");
        JsonParser parser = new JsonParser();
        JsonArray jsonArray = parser.parse(strByJson).getAsJsonArray();
        Gson gson = new Gson();
        for (JsonElement indexArr : jsonArray) {
            //使用GSON，直接转成Bean对象
            MenuEntity menuEntity = gson.fromJson(indexArr, MenuEntity.class);
            homePageMenuList.add(menuEntity);
        }
        application.saveObject((Serializable) homePageMenuList, "Users");
    }

    /**
     * 读取assets下的json文件
     */
    public static String readAssetFile(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.json(e.toString());
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Dispatches taps by view id. Several banner and policy images open URLs stored in
     * preferences, and the floating buttons start chat or the dialer and then close the menu.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_message: //消息
                ActivityLauncher.launch(mainActivity, null, MessageActivityNew.class);
                break;

            case R.id.iv_customer_hotline: //帮助中心
                openHelpCenter();
                break;

            case R.id.iv_home_img_zchd:
                // The policy links come from preferences with an empty default. openWebUrl still
                // appends the agent query to whatever value is stored.
                String policyRightUrl = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.policyRightUrlKey, "");
                openWebUrl(policyRightUrl);
                break;

            case R.id.iv_agency_policy:
                String policyLeftUrl = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.policyLeftUrlKey, "");
                openWebUrl(policyLeftUrl);
                break;

            case R.id.rl_notice_more: //公告列表
                ActivityLauncher.launch(mainActivity, null, GongGaoActivity.class);
                break;

            case R.id.upview: //业务动态
                ActivityLauncher.launch(mainActivity, null, YeWuActivity.class);
                break;

            case R.id.rl_official_policy: //官方政策
                openWebUrl("https://static.vendor-two.example/app/banner_gonggao/policylist.html");
                break;

            case R.id.iv_zhb_lookover: //合伙人查看更多
                Intent intent1 = new Intent(mainActivity, WebViewActivity.class);
                intent1.putExtra("url", "http://static.vendor-two.example/app/advertisement/partner.html");
                intent1.putExtra("title", "");
                startActivity(intent1);
                break;

            case R.id.iv_fzsj_lookover: //设备查看更多
                Intent zero = new Intent(mainActivity, WebViewActivity.class);
                zero.putExtra("url", "http://static.vendor-two.example/app/advertisement/device.html");
                zero.putExtra("title", "");
                startActivity(zero);
                break;

            // Fills the client-info map (name, avatar, phone and agent name, each falling back to
            // a placeholder) for the customer-service chat SDK and starts its chat screen. Closing
            // the floating menu without animation keeps it from staying open on return.
            case R.id.fab1: //在线客服
                MQConfig.isShowClientAvatar = true;
                HashMap<String, String> info = new HashMap<String, String>();
                info.put("name", (String) SharedPrefs.getPref(mainActivity, SharedPrefs.agentNameKey, "未知账户"));
                info.put("avatar", "https://s3.cn-north-1.amazonaws.com.cn/pics.meiqia.bucket/1dee88eabfbd7bd4");
                info.put("tel", (String) SharedPrefs.getPref(mainActivity, SharedPrefs.userNameKey, "未知账户"));
                info.put("代理商名称", (String) SharedPrefs.getPref(mainActivity, SharedPrefs.agentNameKey, "未知账户"));
                MQIntentBuilder intentBuilder = new MQIntentBuilder(mainActivity);
                intentBuilder.setClientInfo(info);
                Intent intent = intentBuilder.build();
                startActivity(intent);
                menuRed.close(false);
                break;

            case R.id.fab2: //电话客服
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000012345"));
                startActivity(intent2);
                menuRed.close(false);
                break;

            case R.id.image_paihangbang: //排行榜
                ActivityLauncher.launch(mainActivity, null, WxInviteActivity.class);
                break;

            // Hides the guide image and its close button, and stores "1" under homeWxAnimationKey.
            // Case 7 reads that key to keep the animation block hidden on later loads.
            case R.id.iv_cancel: //微信引导取消
                imagePaiHangBang.setVisibility(View.GONE);
                ivcancel.setVisibility(View.GONE);
                SharedPrefs.putPref(mainActivity, SharedPrefs.homeWxAnimationKey, "1");
                break;

            case R.id.iv_img_zero:
                String EventsPictureZero = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.eventsPictureZeroKey, "");
                openWebUrl(EventsPictureZero);
                break;

            case R.id.img_one:
                String eventsPictureOne = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.eventsPictureOneKey, "");
                openWebUrl(eventsPictureOne);
                break;

            case R.id.img_two:
                String eventsPictureTwo = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.eventsPictureTwoKey, "");
                openWebUrl(eventsPictureTwo);
                break;

            case R.id.img_three:
                String eventsPictureThree = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.eventsPictureThreeKey, "");
                openWebUrl(eventsPictureThree);
                break;

            // clickUrl is whatever the last control-parameter entry held; it is null until the
            // code-2 response has been handled.
            case R.id.suspend_icon: //悬浮球
                openWebUrl(clickUrl);
                break;
        }
    }

    //打开帮助中心
    private void openHelpCenter() {
        String agentId = SharedPrefs.getPref(mainActivity, SharedPrefs.agentIdKey, "").toString();
        String agentGrade = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.agentGradeKey, "-1");
        Intent intent = new Intent(mainActivity, WebViewActivity.class);
        intent.putExtra("title", "帮助中心");
        intent.putExtra("url", "https://h5.vendor-two.example/helpCenter/index.html?" +
                "platform=ZYM&fromSource=APP&agentId=" + agentId + "&level=" + agentGrade);
        startActivity(intent);
    }

    /**
     * 打开网页
     */
    public void openWebUrl(String url) {
        String agentid = SharedPrefs.getPref(mainActivity, SharedPrefs.agentIdKey, "").toString();
        String digest = ActivityLauncher.digest(agentid.getBytes(), SharedPrefs.getPref(mainActivity, SharedPrefs.appKeyKey, "123").toString().getBytes());
        Intent intent2 = new Intent(mainActivity, WebViewActivity.class);
        intent2.putExtra("title", "");
        intent2.putExtra("url", url + "?agentId=" + agentid + "&digest=" + digest + "&devicetype=Android");
        startActivity(intent2);
    }

    /**
     * 升级按钮点击事件
     */
    private void openUpgradeEnterprise() {
        if ("PY".equals(realAuth) && "5".equals(companyStatus)) {
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("credentials", credentials);
            bundle1.putSerializable("reject", reject);
            bundle1.putSerializable("upgradeReject", upgradeReject);
            ActivityLauncher.launch(mainActivity, bundle1, AuthenticationFailedActivity.class);
        } else if ("PY".equals(realAuth) && "2".equals(companyStatus)) {
            ToastUtils.show(mainActivity, "企业认证审核中");
        } else {
            if ("Y".equals(switchType)) {
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("credentials", credentials);
                bundle1.putSerializable("reject", reject);
                bundle1.putSerializable("upgradeReject", upgradeReject);
                ActivityLauncher.launch(mainActivity, bundle1, UpgradeEnterpriseWebViewActivity.class);
            } else {
                new ConfirmDialog(mainActivity, "提示", "抱歉！您的账户暂不可升级为企业账户，请联系“在线客服”或拨打400-00-12345咨询详情。",
                        "否", "我知道了", true, false, new PopupWindowListener() {
                    @Override
                    public void onPopupWindow(PopupWindow popupWindow) {
                        popupWindow.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            PermissionUtils.handlePermissionResult(mainActivity, "android.permission.READ_PHONE_STATE", requestCode, permissions, grantResults);
        }
    }

    /**
     * Ticker messages: sms type 3, category SYTZ, first page, rows left blank. The response is
     * handled under case 6.
     */
    private void requestMessageList(boolean isLoading) {
        Request request = NoHttp.createStringRequest("https://api.vendor-one.example/crmapi_v30/core/funcs/msge/message/getMessageList", RequestMethod.POST);
        request.add("smstype", "3");
        request.add("rows", "");
        request.add("page", "1");
        request.add("type", "SYTZ");
        request(6, request, httpListener, true, isLoading);
    }

    /**
     * Control parameters (popup and floating-icon settings), handled under case 2.
     */
    private void requestAgentCtrlParam() {
        Request request = NoHttp.createStringRequest("https://api.vendor-one.example/crmapi_v30/core/funcs/crma/mobileagent/getMobileAgentCtrlParam", RequestMethod.POST);
        request(2, request, httpListener, true, true);
    }

    /**
     * Reports that the popup was closed. No case in httpListener handles code 3, so its response
     * is only logged.
     */
    private void requestClosePopWindow() {
        Request request = NoHttp.createStringRequest("https://api.vendor-one.example/crmapi_v30/core/funcs/crma/mobileagent/closePopWindow", RequestMethod.POST);
        request(3, request, httpListener, true, true);
    }


    /**
     * Banner pictures, handled under case 5. Every caller passes isLoading false.
     */
    private void requestRollPictures(boolean isLoading) {
        Request request = NoHttp.createStringRequest("https://api.vendor-one.example/crmapi_v30/core/funcs/msge/roll/getRollPicture", RequestMethod.POST);
        request(5, request, httpListener, true, isLoading);
    }

    /**
     * Customer and certification details, handled under case 7. The two flags are passed through
     * to request unchanged.
     */
    private void requestCustomerInfo(boolean cancancel, boolean isloading) {
        Request request = NoHttp.createStringRequest("https://api.vendor-one.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfo", RequestMethod.POST);
        request.add("issecret", "0");
        request(7, request, httpListener, cancancel, isloading);
    }

    /**
     * Sms type 1, limited to 5 rows. Its result fills messageList under case 8, which feeds the
     * home message list.
     */
    private void requestUnreadMessages(boolean isLoading) {
        Request request = NoHttp.createStringRequest("https://api.vendor-one.example/crmapi_v30/core/funcs/msge/message/getMessageList", RequestMethod.POST);
        request.add("smstype", "1");
        request.add("rows", "5");
        request(8, request, httpListener, true, isLoading);
    }

    /**
     * Selects the read-flag or delete-flag endpoint from type, with a 30-second connect timeout.
     * No case handles code 9, so the result is only logged.
     */
    private void markMessageFlag(String seqId, String type) {
        String url;
        if (type.equals("read")) {
            url = "https://api.vendor-one.example/crmapi_v30/core/funcs/msge/message/readFlagMessage";
        } else {
            url = "https://api.vendor-one.example/crmapi_v30/core/funcs/msge/message/deleteFlagMessage";
        }
        Request request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.setConnectTimeout(30 * 1000);
        request.add("seqid", seqId);
        request(9, request, httpListener, true, false);
    }

    /**
     * Daily summary plus pending approval notices for all types, handled under case 10.
     */
    private void requestDailyDetail() {
        Request request = NoHttp.createStringRequest("https://api.vendor-one.example/crmapi_v30/core/funcs/transction/getDailyDetail", RequestMethod.POST);
        request.add("type", "ALL");
        request(10, request, httpListener, true, false);
    }

    /**
     * Per-category unread counts, handled under case 11, with a 30-second connect timeout.
     */
    private void requestMessageDetail() {
        Request request = NoHttp.createStringRequest("https://api.vendor-one.example/crmapi_v30/core/funcs/msge/message/getMessageDetail", RequestMethod.POST);
        request.setConnectTimeout(30 * 1000);
        request(11, request, httpListener, true, true);
    }

    /**
     * Single callback for every request. Each response is logged as JSON and then routed by its
     * what code. Most branches treat rtState 0 as success, send -1 to MainActivity.autoLogin, and
     * toast rtMsrg for anything else. Parse errors are only printed.
     */
    private HttpCallback<String> httpListener = new HttpCallback<String>() {
        List<View> newsViews = null;
        String shortDate = "";
        List<View> approvalViews = null;

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                // Control parameters. rtData may trigger the activity popup, and each listData
                // entry sets the ranking-list visibility, the floating icon and clickUrl, and may
                // open the privacy-policy screen.
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        String listData = jsonObject.optString("listData");
                        // listData is parsed before rtState is checked, so a listData that is not
                        // a JSON array ends this branch through the JSONException handler, even on
                        // success.
                        JSONArray jsonArray = new JSONArray(listData);
                        if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");
                            JSONObject jsonObject1 = new JSONObject(rtData);
                            int device = jsonObject1.optInt("device");
                            int isPop = jsonObject1.optInt("isPop");
                            String url = jsonObject1.optString("url");
                            String imageUrl = jsonObject1.optString("imageUrl");
                            // Device 0 or 1 together with isPop 1 shows the popup; any other
                            // combination, for example device 2, shows nothing.
                            if ((device == 0 || device == 1) && isPop == 1) {
                                showNotificationDialog(imageLoader, url, imageUrl);
                            }
                            // Every entry overwrites the same views and clickUrl, so with several
                            // entries the last one decides visibility and the floating-icon
                            // target.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject job = jsonArray.getJSONObject(i);
                                String protocolType = job.optString("protocolType");
                                String pictureUrl = job.optString("pictureUrl");
                                clickUrl = job.optString("clickUril");
                                String showType = job.optString("showType");
                                String ishideKlcfjy = job.optString("isHideKlcfjy");
                                if ("1".equals(ishideKlcfjy)) {
                                    ll_ranking_list.setVisibility(View.VISIBLE);
                                } else {
                                    ll_ranking_list.setVisibility(View.GONE);
                                }
                                if ("1".equals(showType)) {
                                    new ImageLoader2(mainActivity).loadImage(pictureUrl, suspend_icon);
                                    suspend_icon.setVisibility(View.VISIBLE);
                                } else {
                                    suspend_icon.setVisibility(View.GONE);
                                }
                                // protocolType "1" opens the privacy-policy screen, once for each
                                // such entry in the list.
                                if ("1".equals(protocolType)) {
                                    ActivityLauncher.launch(mainActivity, null, PrivacyPolicyActivity.class);
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                // isHave "1" opens the profit-sharing screen. "0" opens the no-sharing screen with
                // the account name, mobile and agent name. Any other value is shown as a toast.
                case 4:
                    try {
                        JSONObject json = new JSONObject(result);
                        String rtMsrg = json.optString("rtMsrg");
                        int rtState = json.optInt("rtState");
                        if (rtState == 0) {
                            String rtData = json.optString("rtData");
                            JSONObject jsonObject1 = new JSONObject(rtData);
                            String isHave = jsonObject1.optString("isHave");
                            String accountName = jsonObject1.optString("accountName");
                            String mobile = jsonObject1.optString("mobile");
                            String agentName = jsonObject1.optString("agentName");
                            if (isHave.equals("1")) {
                                ActivityLauncher.launch(mainActivity, null, ShareProfitActivity.class);
                            } else if (isHave.equals("0")) {
                                Intent intent = new Intent(mainActivity, NoShareProfitActivity.class);
                                intent.putExtra("accountName", accountName);
                                intent.putExtra("mobile", mobile);
                                intent.putExtra("agentName", agentName);
                                Fragment1.this.startActivity(intent);
                            } else {
                                ToastUtils.show(mainActivity, isHave);
                            }
                        } else if (rtState == -1) {
                            MainActivity mainActivity = new MainActivity();
                            mainActivity.autoLogin(Fragment1.this.mainActivity);
                        } else {
                            ToastUtils.show(mainActivity, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                // Rebuilds rollPics and bannerImageUrls together, so a banner position indexes the
                // matching RollPic in OnBannerClick.
                case 5:
                    try {
                        JSONObject json = new JSONObject(result);
                        String rtMsrg = json.optString("rtMsrg");
                        int rtState = json.optInt("rtState");
                        if (rtState == 0) {
                            String rtData = json.optString("rtData");
                            JSONArray jsonArray = new JSONArray(rtData);
                            rollPics.clear();
                            bannerImageUrls.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                RollPic rollPic = new RollPic();
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String attachPath = jsonObject1.optString("attachPath");
                                String title = jsonObject1.optString("title");
                                String picId = jsonObject1.optString("picId");
                                String url = jsonObject1.optString("url");
                                rollPic.setAttachPath(attachPath);
                                rollPic.setTitle(title);
                                rollPic.setPicId(picId);
                                rollPic.setUrl(url);
                                rollPics.add(rollPic);
                                bannerImageUrls.add(attachPath);
                                // The title is matched by substring, so any title that contains
                                // the marker qualifies; a later match replaces an earlier one.
                                if (title.contains("商户排行榜")) {
                                    rankUrl = url;
                                    rankTitle = title;
                                }
                            }
                            // An empty picture list still gives the banner one fallback image.
                            // rollPics stays empty, so taps on it are ignored.
                            if (jsonArray.length() == 0) {
                                bannerImageUrls.add("http://www.vendor-one.example/crmapp/banner/home_banner.png");
                            }
                            // Setting the new list and calling start makes the banner show the
                            // fresh images.
                            banner.setImages(bannerImageUrls).start();

                        } else if (rtState == -1) {

                        } else {
                            ToastUtils.show(mainActivity, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                //消息列表（滚动条消息）
                case 6:
                    // Collects up to six entries with readFlag "0" into advertisingList for the
                    // ticker. When none qualify, one placeholder entry is shown and flipping
                    // stops. The first success after view creation also runs the pending update
                    // check.
                    try {
                        JSONObject json = new JSONObject(result);
                        String rtMsrg = json.optString("rtMsrg");
                        int rtState = json.optInt("rtState");
                        if (rtState == 0) {
                            String rtData = json.optString("listData");
                            JSONArray jsonArray = new JSONArray(rtData);
                            advertisingList.clear();
                            if (jsonArray.length() != 0) {
                                int j = 0;
                                // The loop stops once j reaches 6 or the array ends. Read entries
                                // are skipped without counting, so a list of ten entries with four
                                // unread yields four items.
                                for (int i = 0; i < jsonArray.length() && j != 6; i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String readFlag = jsonObject1.optString("readFlag");
                                    if ("0".equals(readFlag)) {
                                        j++;
                                        Advertising advertising = new Advertising();
                                        advertising.setTitle(jsonObject1.optString("title"));
                                        advertising.setContent(jsonObject1.optString("content"));
                                        advertising.setSendTime(jsonObject1.optString("sendTime"));
                                        advertisingList.add(advertising);
                                    }
                                    buildNewsViews();
                                }
                                // Covers an array that held only read messages; the empty-array
                                // case is handled in the else branch below.
                                if (advertisingList.size() == 0) {
                                    Advertising advertising = new Advertising();
                                    advertising.setTitle("暂无未读消息");
                                    advertisingList.add(advertising);
                                    buildNewsViews();
                                    upview.stopFlipping();
                                }
                            } else {
                                Advertising advertising = new Advertising();
                                advertising.setTitle("暂无未读消息");
                                advertisingList.add(advertising);
                                buildNewsViews();
                                upview.stopFlipping();
                            }
                            // needUpdateCheck is cleared after the first check, so later
                            // message-list responses do not repeat it.
                            if (needUpdateCheck && updateManager != null) {
                                updateManager.checkUpdate(mainActivity, true, "http://www.vendor-one.example/appcheckversion/appversionagentmange.xml", null);
                                needUpdateCheck = false;
                            }
                        } else if (rtState == -1) {
                            MainActivity mainActivity = new MainActivity();
                            mainActivity.autoLogin(Fragment1.this.mainActivity);
                        } else {
                            ToastUtils.show(mainActivity, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                // Copies the customer record into credentials and into the gate fields. It also
                // saves contract status, agent grade and huifuMaxType to preferences, then builds
                // reject and upgradeReject and decides whether the WeChat animation block shows.
                case 7:
                    try {
                        JSONObject json = new JSONObject(result);
                        String rtMsrg = json.optString("rtMsrg");
                        int rtState = json.optInt("rtState");
                        if (rtState == 0) {
                            String rtData = json.optString("rtData");
                            if (rtData != null && rtData.length() > 0) {
                                JSONObject object = new JSONObject(rtData);
                                credentials = new Credentials();
                                realAuth = object.optString("realAuth");
                                credentials.setRealAuth(realAuth);
                                String conStatus = object.optString("contractStatus");
                                // The gates read this stored key, not the credentials object, so
                                // this write is what lets openActivityIfAllowed and the other
                                // gates pass.
                                SharedPrefs.putPref(mainActivity, SharedPrefs.contractStatusKey, conStatus);
                                credentials.setContractStatus(conStatus);
                                credentials.setAgentId(object.optString("agentId"));
                                credentials.setAgentType(object.optString("agentType"));
                                accountName = object.optString("accountName");
                                credentials.setAccountName(accountName);
                                mobileVerifyFlag = object.optString("mobileVerifyFlag");
                                idCardPhotoFlag = object.optString("idCardPhotoFlag");
                                String sumIdCardProfitDay = object.optString("sumIdCardProfitDay");
                                sumIdCardProfitMonth = object.optString("sumIdCardProfitMonth");
                                credentials.setSumIdCardProfitDay(sumIdCardProfitDay);
                                credentials.setSumIdCardProfitMonth(sumIdCardProfitMonth);
                                isCert = object.optString("isCert");
                                credentials.setIsCert(isCert);
                                zsMobile = object.optString("zsMobile");
                                credentials.setZsMobile(zsMobile);
                                // This local shadows the agentGrade field. The new grade goes only
                                // to preferences; the field keeps the value read in initViews.
                                String agentGrade = object.optString("agentGrade");
                                SharedPrefs.putPref(mainActivity, SharedPrefs.agentGradeKey, agentGrade);
                                credentials.setImageSettle(object.optString("imageSettle"));
                                credentials.setImageSqwt(object.optString("imageSqwt"));
                                credentials.setBank(object.optString("bank"));
                                credentials.setBankId(object.optString("bankId"));
                                credentials.setBankCode(object.optString("bankCode"));
                                credentials.setImageTax(object.optString("imageTax"));
                                credentials.setAccountNature(object.optString("accountNature"));
                                credentials.setAccountNo(object.optString("accountNo"));
                                credentials.setCorpIdCardBack(object.optString("corpIdCardBack"));
                                credentials.setCorporation(object.optString("corporation"));
                                companyStatus = object.optString("companyStatus");
                                credentials.setCompanyStatus(companyStatus);
                                String isEnt = object.optString("isEnt");
                                credentials.setIsEnt(isEnt);
                                credentials.setCorpIdCardFront(object.optString("corpIdCardFront"));
                                credentials.setAgentName(object.optString("agentName"));
                                credentials.setTelephone(object.optString("telephone"));
                                credentials.setImgPrefix(object.optString("imgPrefix"));
                                credentials.setUserName(object.optString("userName"));
                                String wechatKey = object.optString("wechatKey");
                                credentials.setImageLicence(object.optString("imageLicence"));
                                credentials.setImageOpenAccount(object.optString("imageOpenAccount"));
                                credentials.setCorpTypeDesc(object.optString("corpTypeDesc"));
                                credentials.setCompanyReason(object.optString("companyReason"));
                                String auditStatus = object.optString("auditStatus");
                                credentials.setAuditStatus(auditStatus);
                                String huifuMaxType = object.optString("huifuMaxType");
                                SharedPrefs.putPref(mainActivity, SharedPrefs.huifuMaxTypeKey, huifuMaxType);
                                String auditId = object.optString("auditId");
                                credentials.setAuditId(auditId);
                                credentials.setLicence(object.optString("licence"));
                                credentials.setCorporationId(object.optString("corporationId"));
                                credentials.setAgentCompName(object.optString("agentCompName"));
                                credentials.setAuditStatusDesc(object.optString("auditStatusDesc"));
                                credentials.setParentName(object.optString("parentName"));
                                switchType = object.optString("switchType");
                                credentials.setSwitchType(switchType);
                                credentials.setTaxType(object.optString("taxType"));
                                credentials.setCompanyImproveStatus(object.optString("companyImproveStatus"));
                                String companyPhoto = object.optString("companyPhoto");
                                String companyData = object.optString("companyData");
                                // reject is rebuilt when either company blob is present. A missing
                                // blob is parsed as "{}", so its fields come out as empty strings
                                // instead of failing.
                                if ((companyPhoto != null && companyPhoto.length() > 0) || (companyData != null && companyData.length() > 0)) {
                                    JSONObject object2 = new JSONObject(companyPhoto.length() > 0 ? companyPhoto : "{}");
                                    JSONObject object3 = new JSONObject(companyData.length() > 0 ? companyData : "{}");
                                    reject = new Reject();
                                    reject.setImageOpenAccount(object2.optString("imageOpenAccount"));
                                    reject.setImageLicence(object2.optString("imageLicence"));
                                    reject.setImageTax(object2.optString("imageTax"));
                                    reject.setZsMobile(object3.optString("zsMobile"));
                                    reject.setLicence(object3.optString("licence"));
                                    reject.setCorporationId(object3.optString("corporationId"));
                                    reject.setAccountName(object3.optString("accountName"));
                                    reject.setAccountNo(object3.optString("accountNo"));
                                    reject.setCorporation(object3.optString("corporation"));
                                    reject.setMobile(object3.optString("mobile"));
                                    reject.setBankName(object3.optString("bankName"));
                                    reject.setTaxType(object3.optString("taxType"));
                                    reject.setBankCode(object3.optString("bankCode"));

                                }
                                String companyImproveData = object.optString("companyImproveData");
                                // upgradeReject is rebuilt only when companyImproveData is
                                // non-empty; otherwise the earlier object, or null, stays.
                                if (companyImproveData != null && companyImproveData.length() > 0) {
                                    JSONObject oj = new JSONObject(companyImproveData);
                                    upgradeReject = new UpgradeReject();
                                    upgradeReject.setZsMobile(oj.optString("zsMobile"));
                                    upgradeReject.setLicence(oj.optString("licence"));
                                    upgradeReject.setCorporationId(oj.optString("corporationId"));
                                    upgradeReject.setAccountName(oj.optString("accountName"));
                                    upgradeReject.setAccountNo(oj.optString("accountNo"));
                                    upgradeReject.setCorporation(oj.optString("corporation"));
                                    upgradeReject.setMobile(oj.optString("mobile"));
                                    upgradeReject.setBankName(oj.optString("bankName"));
                                    upgradeReject.setTaxType(oj.optString("taxType"));
                                    upgradeReject.setBankCode(oj.optString("bankCode"));
                                }
                                // A non-empty wechatKey always hides the animation block. Without
                                // one, the block shows unless the guide was dismissed earlier and
                                // the dismissal was stored as "1".
                                if (wechatKey != null && wechatKey.length() > 0) {
                                    rlwxanim.setVisibility(View.GONE);
                                } else {
                                    String datenumber = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.homeWxAnimationKey, "0");
                                    if (datenumber.equals("1")) {
                                        rlwxanim.setVisibility(View.GONE);
                                    } else {
                                        rlwxanim.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                        } else if (rtState == -1) {
                            MainActivity mainActivity = new MainActivity();
                            mainActivity.autoLogin(Fragment1.this.mainActivity);
                        } else {
                            ToastUtils.show(mainActivity, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                // Refills messageList from listData, normalises each send time, sorts newest first
                // and refreshes the adapter. The adapter refresh runs for any rtState, but the
                // list is only cleared on success.
                case 8:
                    try {
                        JSONObject json = new JSONObject(result);
                        int rtState = json.optInt("rtState");
                        String rtMsrg = json.optString("rtMsrg");
                        if (rtState == 0) {
                            JSONArray jsonArray = json.optJSONArray("listData");
                            messageList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                Message message = new Message();
                                message.setTitle(object.optString("title"));
                                message.setContent(object.optString("content"));
                                String sendTime = object.optString("sendTime");
                                // The send time is reparsed and reformatted with the pattern
                                // yyyy-MM-dd, so later string comparison sees only the date part.
                                // An empty time is left unset.
                                if (sendTime != null && sendTime.length() > 0) {
                                    Date date = DateUtils.parse("yyyy-MM-dd",sendTime);
                                    String s = DateUtils.format("yyyy-MM-dd",date);
                                    message.setSendTime(s);
                                }
                                message.setSeqId(object.optString("seqId"));
                                messageList.add(message);
                            }
                            // The comparator compares rhs to lhs, which gives descending order.
                            // Zero-padded yyyy-MM-dd strings compare in date order, so the newest
                            // message comes first; pairs with a missing time compare as equal.
                            Collections.sort(messageList, new Comparator<Message>() {
                                public int compare(Message lhs, Message rhs) {
                                    String str1 = rhs.getSendTime();
                                    String str2 = lhs.getSendTime();
                                    if (str1 != null && str2 != null) {
                                        return str1.compareTo(str2);
                                    }
                                    return 0;
                                }
                            });
                        } else {
                            ToastUtils.show(mainActivity, rtMsrg);
                        }
                        messageAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                // Rebuilds the summary banners when allowed and sets whether the pager can be
                // swiped. It also shows the approval block with one marquee row per notice, or
                // hides the block when there are none.
                case 10: //每日明细及审核通知
                    try {
                        JSONObject json = new JSONObject(result);
                        String rtMsrg = json.optString("rtMsrg");
                        int rtState = json.optInt("rtState");
                        if (rtState == 0) {
                            String rtData = json.optString("rtData");
                            String listData = json.optString("listData");
                            // The rebuild needs both the suppression flag cleared and realAuth
                            // already known. A daily-detail response that arrives before the first
                            // customer-info response leaves the current banners unchanged.
                            if (isRefreshNeeded) {
                                if (realAuth != null && realAuth.length() > 0) {
                                    bannerViews.clear();
                                    showRealAuthBanners(rtData, realAuth);
                                }
                            }
                            // With a single page, for example only the real-name prompt, swiping
                            // is turned off; with two or more pages it is turned on.
                            if (bannerViews.size() == 1) {
                                myviewpage.setPagingEnabled(false);
                            } else {
                                myviewpage.setPagingEnabled(true);
                            }
                            JSONArray jsonArray = new JSONArray(listData);
                            // An empty notice list hides the block but keeps the previous
                            // approvalDataList and marquee rows.
                            if (jsonArray.length() == 0) {
                                rlhomeicon_tongzhi.setVisibility(View.GONE);
                            } else {
                                rlhomeicon_tongzhi.setVisibility(View.VISIBLE);
                                approvalDataList.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    ApprovalData approvalData = new ApprovalData();
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    approvalData.setContent(jsonObject1.optString("content"));
                                    approvalData.setUrl(jsonObject1.optString("url"));
                                    approvalData.setBlueField(jsonObject1.optString("blueField"));
                                    approvalDataList.add(approvalData);
                                }
                                buildApprovalViews();
                            }
                        } else if (rtState == -1) {
                            MainActivity mainActivity = new MainActivity();
                            mainActivity.autoLogin(Fragment1.this.mainActivity);
                        } else {
                            ToastUtils.show(mainActivity, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                // Sums the unread counts from rtData, stores the total under dotNumKey and shows
                // it as a badge on the message icon. Both branches run only when
                // ActivityLauncher.checkState accepts rtState.
                case 11:
                    try {
                        JSONObject jo = new JSONObject(result);
                        int rtState = jo.optInt("rtState");
                        if (ActivityLauncher.checkState(rtState, mainActivity)) {
                            if (rtState == 0) {
                                int num = 0;
                                JSONArray jsonArray = jo.optJSONArray("rtData");
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length() - 1; i++) {
                                        JSONObject object = jsonArray.optJSONObject(i);
                                        Gson gson = new Gson();
                                        // Each entry is mapped to MessageData through Gson, and
                                        // its unRead count is added only when getDatas() is
                                        // non-null.
                                        MessageData messageData = gson.fromJson(object.toString(), MessageData.class);
                                        if (messageData.getDatas() != null) {
                                            int unRead = messageData.getUnRead();
                                            num = num + unRead;
                                        }
                                    }
                                }
                                // The total is saved before the badge is drawn, so other screens
                                // can read the same count from preferences.
                                SharedPrefs.putPref(mainActivity, SharedPrefs.dotNumKey, num);
                                if (badgeView == null) {
                                    badgeView = new QBadgeView(mainActivity);
                                }
                                badgeView.bindTarget(ivmessage).setBadgeNumber(num);
                                badgeView.setGravityOffset(0.0F, 0.0F, true);
                                badgeView.setBadgePadding(4.0F, true);
                            } else {
                                String rtMsrg = jo.optString("rtMsrg");
                                ToastUtils.show(rtMsrg);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        // On any request failure the refresh header is closed if it is still active. No error is
        // shown to the user.
        @Override
        public void onFailed(int what, Response<String> response) {
            if (bgaRefresh.getCurrentRefreshStatus() != BGARefreshLayout.RefreshStatus.IDLE) {
                bgaRefresh.endRefreshing();
            }
        }

        // Inflates one ticker row per advertising entry and hands the rows to upview. For an empty
        // list, upview keeps its previous rows.
        private void buildNewsViews() {
            newsViews = new ArrayList<>();
            if (advertisingList != null && advertisingList.size() > 0) {
                for (int i = 0; i < advertisingList.size(); i++) {
                    LinearLayout moreView = (LinearLayout) LayoutInflater.from(mainActivity).inflate(R.layout.item_view, null);
                    TextView tv_title = (TextView) moreView.findViewById(R.id.tv_title);
                    TextView tv_time = (TextView) moreView.findViewById(R.id.tv_time);
                    String sendTime = advertisingList.get(i).getSendTime();
                    if (sendTime != null && sendTime.length() > 0) {
                        // Characters 5 to 9 of a yyyy-MM-dd… time are the MM-dd part, so the
                        // ticker shows month and day only. A value shorter than ten characters
                        // would make substring throw.
                        shortDate = sendTime.substring(5, 10);
                    }
                    tv_title.setText(advertisingList.get(i).getTitle());
                    tv_time.setText(shortDate);
                    newsViews.add(moreView);
                }
                upview.setViews(newsViews);
            }
        }

        /**
         * 返回审核信息列表通知
         */
        private void buildApprovalViews() {
            approvalViews = new ArrayList<>();
            if (approvalDataList != null && approvalDataList.size() > 0) {
                for (int i = 0; i < approvalDataList.size(); i++) {
                    RelativeLayout moreView = (RelativeLayout) LayoutInflater.from(mainActivity).inflate(R.layout.item_approvaldataview, null);
                    TextView tv_content = (TextView) moreView.findViewById(R.id.tv_content);
                    TextView tv_dispose = (TextView) moreView.findViewById(R.id.tv_dispose);
                    final ApprovalData approvalData = approvalDataList.get(i);
                    final String url = approvalData.getUrl();

                    // blueField marks the part of the content that TextHighlighter emphasises;
                    // null is passed as the last argument.
                    TextHighlighter.highlight(tv_content, approvalData.getContent(), approvalData.getBlueField(), null);
                    tv_dispose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // url is captured per row as a final local, so each button opens its
                            // own notice.
                            openWebUrl(url);
                        }
                    });

                    approvalViews.add(moreView);
                }
                upmarqueeView.setViews(approvalViews);

                // With a single notice the marquee stops flipping, so one row does not cycle
                // against itself.
                if (approvalDataList.size() == 1) {
                    upmarqueeView.stopFlipping();
                }
            }
        }
    };


    /**
     * Rebuilds the summary pages for the current auth state. Callers clear bannerViews first. For
     * "N", only the real-name prompt page is added and the existing adapter is refreshed.
     * Otherwise parseHomeData adds the data pages, an upgrade page is appended for a "PY" account
     * whose monthly figure is above 20000, and a new adapter replaces the old one.
     */
    private void showRealAuthBanners(String rtData, String realAuth) {
        if ("N".equals(realAuth)) {
            View view7 = LayoutInflater.from(mainActivity).inflate(R.layout.banner7, null);
            ImageView ivautonymimg = (ImageView) view7.findViewById(R.id.iv_autonym_img);
            ivautonymimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openContractAgreement();
                }
            });
            bannerViews.add(view7);
            bannerAdapter.refresh();
            myviewpage.invalidate();
        } else {
            parseHomeData(rtData);
            // Example: "25000" is above 20000, so the upgrade page is added; "20000" is not. An
            // empty figure skips the parse and adds no page.
            if ("PY".equals(realAuth) && !TextUtils.isEmpty(sumIdCardProfitMonth) && Double.parseDouble(sumIdCardProfitMonth) > 20000) {
                View view8 = LayoutInflater.from(mainActivity).inflate(R.layout.banner8, null);
                ImageView ivupgradeimg = (ImageView) view8.findViewById(R.id.iv_upgrade_img);
                ivupgradeimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openUpgradeEnterprise();
                    }
                });
                bannerViews.add(view8);
            }
            // A new adapter is created here, unlike the refresh call in the "N" branch, so the
            // pager picks up a list whose length and order may have changed.
            bannerAdapter = new BannerPagerAdapter(bannerViews);
            myviewpage.setAdapter(bannerAdapter);
        }
    }


    /**
     * 后台返回的数据切成JSON
     */
    private void parseHomeData(String rtData) {
        try {
            JSONObject job1 = new JSONObject(rtData);
            String sy = job1.optString("SY"); //收益
            // A missing or empty section adds no page, so the banner count follows exactly the
            // sections the server returns.
            if (sy != null && sy.length() > 0) {
                bannerViews.add(incomeBannerView);
                JSONObject job4 = new JSONObject(sy);
                String balanceAmount = job4.optString("balanceAmount");
                profit = job4.optString("profit");
                if (incomeText != null) {
                    incomeText.setText(profit);
                    balanceText.setText(balanceAmount);
                }
            }
            String jy = job1.optString("JY"); //交易
            if (jy != null && jy.length() > 0) {
                bannerViews.add(tradeBannerView);
                JSONObject job6 = new JSONObject(jy);
                todayTradeAmount = job6.optString("todayTradeAmt");
                String yesterdayTradeAmt = job6.optString("yesterdayTradeAmt");
                if (todayDealText != null) {
                    todayDealText.setText(todayTradeAmount);
                    dealText.setText(yesterdayTradeAmt);
                }
            }
            String klcfjh = job1.optString("KLCFJH"); //激活
            if (klcfjh != null && klcfjh.length() > 0) {
                bannerViews.add(activateBannerView);
                JSONObject job5 = new JSONObject(klcfjh);
                String jhCount = job5.optString("jhCount");
                String jhAmtTotal = job5.optString("jhAmtTotal");
                String jhAmtToday = job5.optString("jhAmtToday");
                if (todayActiveAmountText != null) {
                    // The count is parsed as a double and truncated, so "3.0" shows as 3; it must
                    // be numeric when the section is present.
                    int count = (int) Double.parseDouble(jhCount);
                    todayActiveAmountText.setText(count + "");
                    // This is the field read from preferences in initViews. Grade "0" shows only
                    // today's activation figure and hides the month total row; other grades show
                    // the month total and today's figure side by side.
                    if ("0".equals(agentGrade)) {
                        jhfMoneyLayout.setVisibility(View.GONE);
                        activateTipText.setText("今日激活返留存(元)");
                        addUpMoneyText.setText(jhAmtToday);
                    } else {
                        jhfMoneyLayout.setVisibility(View.VISIBLE);
                        activateTipText.setText("当月累计激活返(元)");
                        addUpMoneyText.setText(jhAmtTotal);
                        activateReturnText.setText(jhAmtToday);
                    }
                }
            }
            String klcfkc = job1.optString("KLCFKC"); //库存
            if (klcfkc != null && klcfkc.length() > 0) {
                bannerViews.add(kcBannerView);
                JSONObject job3 = new JSONObject(klcfkc);
                String kcSerialCount = job3.optString("kcSerialCount");
                String kcActiveCount = job3.optString("kcActiveCount");
                String kcActiveRatio = job3.optString("kcActiveRatio");
                if (activationRateText != null) {
                    // Adds the percent sign to the raw ratio, so "12.5" shows as 12.5%.
                    activationRateText.setText(kcActiveRatio + "%");
                    grandTotalText.setText(kcActiveCount);
                    kcAmountText.setText(kcSerialCount);
                }
            }
            String klcfsh = job1.optString("KLCFSH"); //商户
            if (klcfsh != null && klcfsh.length() > 0) {
                bannerViews.add(kaolaBannerView);
                JSONObject job2 = new JSONObject(klcfsh);
                String todayNewMer = job2.optString("todayNewMer");
                String merTotalCount = job2.optString("merTotalCount");
                String merJJCount = job2.optString("merJJCount");
                String merCount = job2.optString("merCount");
                if (addedText != null) {
                    addedText.setText(todayNewMer);
                    directNumText.setText(merCount);
                    indirectNumText.setText(merJJCount);
                    kaolaAmountText.setText(merTotalCount);
                }
            }

            //奖励金额TOP3和交易量涨幅TOP3通过EventBus发送
            JSONArray jsonArray = job1.optJSONArray("rewardsAmt");
            // Both arrays go into one list, rewardsAmt entries first and ratio entries after. The
            // former carry rewardsAmt and the latter ratio, so three of each give a six-item list.
            rewardsAmtList.clear();
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    RewardsAmtData rewardsAmtData = new RewardsAmtData();
                    rewardsAmtData.setTradeAmt(object.optString("tradeAmt"));
                    rewardsAmtData.setLastTradeAmt(object.optString("lastTradeAmt"));
                    rewardsAmtData.setRewardsAmt(object.optString("rewardsAmt"));
                    rewardsAmtList.add(rewardsAmtData);
                }
            }
            JSONArray jsonArray1 = job1.optJSONArray("ratio");
            if (jsonArray1.length() > 0) {
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject object = jsonArray1.getJSONObject(i);
                    RewardsAmtData rewardsAmtData = new RewardsAmtData();
                    rewardsAmtData.setTradeAmt(object.optString("tradeAmt"));
                    rewardsAmtData.setLastTradeAmt(object.optString("lastTradeAmt"));
                    rewardsAmtData.setRatio(object.optString("ratio"));
                    rewardsAmtList.add(rewardsAmtData);
                }
            }
            // Posted as a sticky event, so a subscriber that registers later still receives the
            // latest list; the same list instance is cleared and refilled on each parse.
            EventBus.getDefault().postSticky(rewardsAmtList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pager adapter over the prebuilt ranking fragments. The tab titles come from tabTitles, and
     * the page count is that array's length.
     */
    class HomePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in initViews, not new fragments, so each position
            // always maps to the same fragment.
            return fragments[position];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        /**
         * Leaving this empty skips the default FragmentPagerAdapter detach, so both ranking
         * fragments stay attached when the user pages away.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * 显示首页活动弹窗
     */
    private void showNotificationDialog(ImageLoader imageLoader, final String url, final String imageUrl) {
        final String agentid = SharedPrefs.getPref(mainActivity, SharedPrefs.agentIdKey, "").toString();
        final Dialog dialog = new Dialog(mainActivity, R.style.DialogCommon);
        View view = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_main_notification, null);
        dialog.setContentView(view);
        // Touching outside and pressing back are both disabled, so the close icon is the only way
        // out and the close report is always sent when the dialog goes away.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        ImageView close = (ImageView) view.findViewById(R.id.iv_close);
        ImageView content = (ImageView) view.findViewById(R.id.iv_content);
        //没有图片地址时显示默认图片
        if (TextUtils.isEmpty(imageUrl)) {
            imageLoader.displayImage("http://www.vendor-one.example/app/home_activity/laodongjie_banner.png", content);
        } else {
            imageLoader.displayImage(imageUrl, content);
        }
        //弹窗点击跳转url
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains("http://")) {
                        Intent intent = new Intent(mainActivity, UploadPixWebViewActivity.class);
                        intent.putExtra("url", url + "?agentid=" + agentid);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else if (url.contains("MySubscriptionActivity")) {
                        ActivityLauncher.launch(mainActivity, null, MySubscriptionActivity.class);
                    }
                }

            }
        });

        // Dismisses first, then sends the close report (code 3).
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestClosePopWindow();
            }
        });
        dialog.show();
    }
}
