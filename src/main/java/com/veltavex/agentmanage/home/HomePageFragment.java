/*
 * Drives the agent app's home screen. It inflates the layout once, fills it from several POST
 * requests and routes taps to web pages and activities. Each request is sent through the inherited
 * request method with an integer code. The shared responseListener switches on that code to parse
 * the JSON reply, update fields such as realAuth, credentials and the amount strings, and refresh
 * views. Those fields then steer later taps: openContractPage, openAssetsPage and
 * openUpgradeEnterprise branch on the values the customer-info reply stored. Requests go out from
 * onCreateView, onResume and pull-to-refresh, and onAttach must have set activity before any of
 * them run.
 */
package com.veltavex.agentmanage.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.mob.tools.utils.DeviceHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.attestation.AgreementActivity;
import com.veltavex.agentmanage.attestation.AuthenticationFailedActivity;
import com.veltavex.agentmanage.attestation.CertificationPhotosActivity;
import com.veltavex.agentmanage.attestation.UpgradeEnterpriseWebViewActivity;
import com.veltavex.agentmanage.attestation.UploadPixWebViewActivity;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.drawcash.MyAssetsActivity;
import com.veltavex.agentmanage.emailmanage.MySubscriptionActivity;
import com.veltavex.agentmanage.message.GongGaoActivity;
import com.veltavex.agentmanage.message.MessageActivityNew;
import com.veltavex.agentmanage.message.MessageDetailActivity;
import com.veltavex.agentmanage.message.YeWuActivity;
import com.veltavex.agentmanage.wxrelevance.WxInviteActivity;
import com.veltavex.extend.entity.Advertising;
import com.veltavex.extend.entity.ApprovalData;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.Message;
import com.veltavex.extend.entity.MessageData;
import com.veltavex.extend.entity.Reject;
import com.veltavex.extend.entity.RollPic;
import com.veltavex.extend.entity.UpgradeReject;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.GlideImageLoader;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.TextHighlighter;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.updatemanager.UpdateManager;
import com.veltavex.tools.views.BannerPagerAdapter;
import com.veltavex.tools.views.CustomScrollViewPager;
import com.veltavex.tools.views.MaxRecyclerView;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * 首页
 */
public class HomePageFragment extends BaseFragment implements View.OnClickListener, OnBannerListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Inflated once and reused, so returning to the fragment keeps the same views and bindings
     * instead of inflating again.
     */
    private View rootView;
    /**
     * Set in onAttach by casting the context. Nearly every method uses it as the Context, so the
     * host must be a MainActivity.
     */
    MainActivity activity;
    /**
     * This and the other package-visible view fields down to iv_img_zero are assigned by the view
     * binder. They must stay non-private and are valid only after ButterKnife.bind in
     * onCreateView.
     */
    FloatingActionMenu menuRed;
    FloatingActionButton fab1;
    FloatingActionButton fab2;
    RelativeLayout rela1;
    MaxRecyclerView ggrecycle;
    RelativeLayout titlerl;
    UPMarqueeView upview;
    UPMarqueeView upmarqueeView;
    RelativeLayout rlwxanim;
    RelativeLayout rlhomeicon_tongzhi;
    ImageView ivCustomerHotline;
    BGARefreshLayout bgaRefresh;
    ObservableScrollView scrollView;
    CustomScrollViewPager myviewpage;
    Banner banner;
    ImageView imagePaiHangBang;
    ImageView ivcancel;
    ImageView ivmessage;
    /**
     * Created on the first unread-count reply and reused afterwards; each later reply rebinds it
     * to ivmessage.
     */
    private QBadgeView badgeView;
    ImageView img_one;
    ImageView img_two;
    ImageView img_three;
    ImageView iv_agency_policy;
    ImageView iv_home_img_zchd;
    ImageView suspend_icon;
    ImageView iv_img_zero;

    /**
     * Pager adapter over pageViews. The amounts reply (code 10) empties pageViews, refills it and
     * calls refresh, so the number of pager pages follows that reply.
     */
    private BannerPagerAdapter pagerAdapter;
    private List<View> pageViews;

    private ArrayList<ApprovalData> approvalList; //审批数据
    /**
     * Stays false until the first onResume, and decides which flag pair requestCustomerInfo is
     * called with.
     */
    private boolean hasResumed = false;

    private ImageLoader imageLoader;

    //控件
    private TextView showCountText, activeAllAmtText, ensureAllAmtText, profitAllAmtText; //余额，活跃商户待分润，确认中分润，累计分润
    private TextView totalAmtText, djkTotalAmtText, jjkTotalAmtText, smTotalAmtText; //累计收益，贷记卡收益，借记卡收益，SM收益
    private ImageView jrjyEyeIcon;

    /**
     * Built once in initPageViews and re-added to pageViews on each amounts reply that carries
     * JRSR or JRJY data, so their text views keep the same references across refreshes.
     */
    private View page1View;
    private View page2View;

    private ImageView showCountEyeIcon;
    /**
     * Starts empty so refreshAmountViews shows 0.00 until an amounts reply supplies a value. Its
     * emptiness alone decides between real values and zeros on page 1.
     */
    private String incomeAmt = ""; //余额

    /**
     * Plays the same role as incomeAmt for page 2: only this value is checked when choosing
     * between the stored amounts and 0.00.
     */
    private String totalAllAmt = ""; //累计收益
    private String activeAllAmt; //活跃商户待分润
    private String ensureAllAmt; //确认中分润
    private String profitAllAmt; //累计分润
    private String djkTotalAllAmt; //贷记卡收益
    private String jjkTotalAllAmt; //借记卡收益
    private String smTotalAllAmt; //SM收益
    private String accountName = "";
    private String agentGrade;

    /**
     * Eye-toggle states for the two amount pages. They are loaded from preferences in initData and
     * written back on each tap, so they survive restarts.
     */
    private boolean jrsrVisible;
    private boolean jrjyVisible;

    private UpdateManager updateManager;
    /**
     * Set in onCreateView. The first successful message-list reply runs one update check and
     * clears the flag, so that check happens once per view creation.
     */
    private boolean needVersionCheck = false;

    /**
     * These lists are created once in initData. Responses only clear and refill them in place, and
     * MessageAdapter is constructed with messageList itself.
     */
    private List<RollPic> rollPicList; //滚动图实体
    private List<Advertising> advertisingList; //公告实体
    private List<Message> messageList;
    private List<String> bannerImageUrls; //顶部滚动图链接
    private MessageAdapter messageAdapter;

    /**
     * rankingUrl and rankingTitle come from a banner entry whose title contains the ranking text.
     * suspendClickUrl comes from the control-parameter reply and is what a tap on suspend_icon
     * opens.
     */
    private String rankingUrl, rankingTitle, suspendClickUrl;
    /**
     * credentials, reject and upgradeReject are filled from the customer-info reply and passed as
     * Serializable extras to the certification and upgrade screens. reject and upgradeReject keep
     * their earlier values when a reply lacks their data.
     */
    private Credentials credentials;
    private Reject reject;
    private UpgradeReject upgradeReject;
    /**
     * This and the string fields below hold raw values from the customer-info reply and are null
     * until it arrives. A null compares false in the "literal".equals(...) checks below, so before
     * that reply those checks fall through to their later branches.
     */
    private String realAuth; //实名标识
    private String isCert;
    private String sumIdCardProfitMonth;
    private String companyStatus;
    private String mobileVerifyFlag;
    private String zsMobile;
    private String switchType;
    private String idCardPhotoFlag;
    /**
     * Set to "read" before markMessage is called on a list-item tap.
     */
    private String readOrDeleteType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The null check limits inflation, binding and the initial requests to the first call.
        // Later calls, after the view was destroyed, return the cached rootView unchanged.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_homepage, container, false);
            ButterKnife.bind(this, rootView);
            // Needs activity, which onAttach sets before onCreateView in the fragment lifecycle.
            StatusBarUtils.initStatusBar(activity);
            StatusBarUtils.fitToolbar(activity, titlerl);
            BaseApplication application = (BaseApplication) DeviceHelper.getApplication();
            // initData must run after binding because it configures the bound scroll view, refresh
            // layout, banner, pager and list.
            initData();
            // Armed here and consumed by the first successful code-6 reply; that request is sent
            // from onResume right after view creation.
            needVersionCheck = true;
            requestRollPictures(false); //获取顶部滚动图

            //加载公告数据
            requestNoticeList(false);
        }
        String corpType = (String) SharedPrefs.getPref(activity, SharedPrefs.corpTypeKey, "");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // UpdateManager.needCheckUpdate is a static flag. updateManager is null only until
        // initData has run.
        if (UpdateManager.needCheckUpdate) {
            if (updateManager != null) {
                updateManager.checkUpdate(activity, true, "http://www.vendor-one.example/appcheckversion/appversionagentmange.xml", null);
            }
        }
        // The first visit sends customer info with (false, true) and later visits with (true,
        // false), matching the parameters cancancel and isloading.
        if (hasResumed) { //重新进入首页，需要刷新金额
            requestCustomerInfo(true, false);
        } else { //首次进入首页
            requestCustomerInfo(false, true);
            hasResumed = true;
        }
        // The unread count, control parameters and the notice list are refreshed on every resume,
        // not only the first.
        requestMessageDetail();
        requestAgentCtrlParam();
        requestMessageList(false);
        // The amounts reply builds pager pages only when realAuth, set by the customer-info reply,
        // is non-empty. This 300 ms delay gives that reply a head start, but nothing else orders
        // the two responses.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestDailyDetail();
            }
        }, 300);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Paired with the checkUpdate calls; onResume may start a new check.
        if (updateManager != null) {
            updateManager.release();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.e("11111111111111", "1111111111111");
        } else {
            Log.e("11111111111111", "222222222222222");
        }
    }


    @Override
    public void OnBannerClick(int position) {
        String agentid = SharedPrefs.getPref(activity, SharedPrefs.agentIdKey, "").toString();
        // After an empty reply the banner shows one default image while rollPicList stays empty;
        // this check makes a tap on that image do nothing instead of indexing an empty list.
        if (rollPicList.size() != 0) {
            String url = rollPicList.get(position).getUrl();
            if (url.contains("http://")) { //外链／外部网页
                Intent intent = new Intent(activity, UploadPixWebViewActivity.class);
                intent.putExtra("url", rollPicList.get(position).getUrl() + "?agentid=" + agentid);
                intent.putExtra("title", "");
                startActivity(intent);
            } else if (url.contains("YSFActivity")) {

                openContractPage("ysf");

            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        requestCustomerInfo(true, true);
        requestDailyDetail();
        requestMessageList(false);
        requestNoticeList(false);
        requestRollPictures(false); //获取顶部滚动图
        bgaRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        bgaRefresh.endLoadingMore();
        return false;
    }

    /**
     * Order matters. The eye flags and agentGrade are read before initPageViews uses them, and the
     * lists exist before initHomeIcons hands messageList to its adapter.
     */
    private void initData() {
        jrsrVisible = (Boolean) SharedPrefs.getPref(activity, "isJRSRshow", false);
        jrjyVisible = (Boolean) SharedPrefs.getPref(activity, "isShowJRJY", false);
        // Read once from preferences. The customer-info reply later stores a new grade, which
        // takes effect only the next time initData runs.
        agentGrade = (String) SharedPrefs.getPref(activity, SharedPrefs.agentGradeKey, "-1"); //代理商等级

        updateManager = new UpdateManager();
        rollPicList = new ArrayList<>();
        messageList = new ArrayList<>();
        approvalList = new ArrayList<>();
        advertisingList = new ArrayList<>();
        bannerImageUrls = new ArrayList<>();

        scrollView.smoothScrollTo(0, 0);
        // The fragment is the refresh delegate, so a pull-to-refresh lands in
        // onBGARefreshLayoutBeginRefreshing.
        bgaRefresh.setDelegate(this);
        bgaRefresh.setRefreshViewHolder(new RefreshViewHolder(activity, true));

        // The singleton is initialised with default settings and later passed to
        // showNotificationDialog for the popup image.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity));

        // The banner auto-advances every 3000 ms and reports taps to OnBannerClick; its images
        // arrive with the roll-picture reply.
        banner.setImageLoader(new GlideImageLoader()).setOnBannerListener(this).setDelayTime(3000).start();
        initPageViews();
        initHomeIcons();

    }


    private void initPageViews() {
        // Builds both amount pages once and wires their eye toggles; the amounts reply reuses
        // these views each time it rebuilds pageViews.
        pageViews = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(activity);


        page1View = inflater.inflate(R.layout.page1, null);
        page2View = inflater.inflate(R.layout.page2, null);

        //初始化page1的相关控件
        showCountText = (TextView) page1View.findViewById(R.id.tv_show_count);
        View tv_examine = page1View.findViewById(R.id.tv_examine);
        activeAllAmtText = (TextView) page1View.findViewById(R.id.tv_activeAllAmt);
        ensureAllAmtText = (TextView) page1View.findViewById(R.id.tv_ensureAllAmt);
        profitAllAmtText = (TextView) page1View.findViewById(R.id.tv_profitAllAmt);
        showCountEyeIcon = (ImageView) page1View.findViewById(R.id.iv_show_count);
        LinearLayout ll_bzj= (LinearLayout) page1View.findViewById(R.id.ll_bzj);
        // ll_bzj is shown only when the stored grade is exactly "0"; the default "-1" and any
        // other value hide it.
        if ("0".equals(agentGrade)){
            ll_bzj.setVisibility(View.VISIBLE);
        }else{
            ll_bzj.setVisibility(View.GONE);
        }

        // The examine link on page 1 goes through the same gating as the asset page.
        tv_examine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAssetsPage();

            }
        });

        //余额小眼睛点击事件
        showCountEyeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state, persists it and redraws, so the state read in initData
                // on the next creation matches what the user last saw.
                jrsrVisible = !jrsrVisible;
                SharedPrefs.putPref(activity, "isJRSRshow", jrsrVisible);
                refreshAmountViews();
            }
        });

        //初始化page2的相关控件
        totalAmtText = (TextView) page2View.findViewById(R.id.tv_totalAllAmt);
        djkTotalAmtText = (TextView) page2View.findViewById(R.id.tv_DJKtotalAllAmt);
        jjkTotalAmtText = (TextView) page2View.findViewById(R.id.tv_JJKtotalAllAmt);
        smTotalAmtText = (TextView) page2View.findViewById(R.id.tv_SMtotalAllAmt);
        jrjyEyeIcon = (ImageView) page2View.findViewById(R.id.iv_show_JRJY);

        jrjyEyeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jrjyVisible = !jrjyVisible;
                SharedPrefs.putPref(activity, "isShowJRJY", jrjyVisible);
                refreshJrjyViews();
            }
        });


        // Both pages are listed at first; the first successful amounts reply replaces the list
        // contents according to which data blocks it holds.
        pageViews.clear();
        pageViews.add(page1View);
        pageViews.add(page2View);

        pagerAdapter = new BannerPagerAdapter(pageViews);
        myviewpage.setAdapter(pagerAdapter);
    }

    //跳转到协议签署页面
    private void openAgreementPage() {
        // Passes the current verification values and the credentials object, which is null if no
        // customer-info reply has been parsed yet.
        Bundle bundle = new Bundle();
        bundle.putString("zsMobile", zsMobile);
        bundle.putString("mobileVerifyFlag", mobileVerifyFlag);
        bundle.putSerializable("credentials", credentials);
        ActivityLauncher.launch(activity, bundle, AgreementActivity.class);
    }


    //根据签约状态打开对应页面
    public void openContractPage(String rqfrom) {
        // realAuth "N" always leads to the agreement page first; otherwise the stored
        // contractStatus decides. Status "3" with identity photos present opens the web page
        // chosen by rqfrom. Example: realAuth "PY", status "3", idCardPhotoFlag "Y" and rqfrom
        // "ysf" open the activity page with agentid and zsMobile. An rqfrom other than "yxjf" or
        // "ysf" does nothing in that branch. A status other than 1, 2 or 3, including the empty
        // default, shows the network toast.
        String contractStatus = (String) SharedPrefs.getPref(activity, SharedPrefs.contractStatusKey, "");
        if ("N".equals(realAuth)) {
            openAgreementPage();
        } else if ("3".equals(contractStatus)) {
            if ("N".equals(idCardPhotoFlag)) { //如果身份证信息没录入
                Bundle bundle = new Bundle();
                bundle.putString("accountName", accountName);
                ActivityLauncher.launch(activity, bundle, CertificationPhotosActivity.class);
            } else {
                String agentId = SharedPrefs.getPref(activity, SharedPrefs.agentIdKey, "").toString();
                if ("yxjf".equals(rqfrom)) {
                    // ActivityLauncher computes the digest from the agent-id and app-key bytes;
                    // "123" is used as the key when none is stored.
                    String appKey = SharedPrefs.getPref(activity, SharedPrefs.appKeyKey, "123").toString();
                    String digest = ActivityLauncher.digest(agentId.getBytes(), appKey.getBytes());
                    Intent mintent = new Intent(activity, WebViewActivity.class);
                    mintent.putExtra("url", "https://h5.vendor-two.example/points/index.html?agentid=" + agentId + "&digest=" + digest + "&devicetype=Android");
                    mintent.putExtra("title", "");
                    startActivity(mintent);
                } else if ("ysf".equals(rqfrom)) {
                    Intent mintent = new Intent(activity, UploadPixWebViewActivity.class);
                    mintent.putExtra("url", "https://h5.vendor-two.example/zymysf/activityPage.html?agentid=" + agentId + "&mobile=" + zsMobile + "&devicetype=Android");
                    mintent.putExtra("title", "");
                    startActivity(mintent);
                }
            }
        } else if ("2".equals(contractStatus)) {
            ToastUtils.show("协议签署中...");
        } else if ("1".equals(contractStatus)) {
            openAgreementPage();
        } else {
            ToastUtils.show(activity, "请检查网络连接,重新获取数据");
        }
    }

    //初始化首页的图标
    private void initHomeIcons() {
        // The six tile images load from fixed addresses; onClick handles taps on the tiles by id.
        new ImageLoader2(activity).loadImage("http://static.vendor-two.example/app/app_tuku/home/home_img_cpjs.png", iv_agency_policy);
        new ImageLoader2(activity).loadImage("http://static.vendor-two.example/app/app_tuku/home/home_img_zchd.png", iv_home_img_zchd);
        new ImageLoader2(activity).loadImage("http://static.vendor-two.example/app/app_tuku/home/home_img_0.png", iv_img_zero);
        new ImageLoader2(activity).loadImage("http://static.vendor-two.example/app/app_tuku/home/home_img_1.png", img_one);
        new ImageLoader2(activity).loadImage("http://static.vendor-two.example/app/app_tuku/home/home_img_2.png", img_two);
        new ImageLoader2(activity).loadImage("http://static.vendor-two.example/app/app_tuku/home/home_img_3.png", img_three);


        // Built over messageList itself, so the code-8 reply refills that list and calls
        // notifyDataSetChanged.
        messageAdapter = new MessageAdapter(activity, messageList);
        //布局管理器
        ggrecycle.setLayoutManager(new LinearLayoutManager(activity));
        //禁用嵌套滑动
        ggrecycle.setNestedScrollingEnabled(false);
        // The list is kept unfocusable so it does not pull focus and shift the scroll position
        // inside the enclosing scroll view.
        ggrecycle.setFocusable(false);
        ggrecycle.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Marks the tapped message read on the server and opens its detail with the
                // Message as a Serializable extra. The reply comes back as code 9, which has no
                // case.
                readOrDeleteType = "read";
                markMessage(messageList.get(position).getSeqId(), readOrDeleteType);
                Intent intent = new Intent(activity, MessageDetailActivity.class);
                intent.putExtra("info", (Serializable) messageList.get(position));
                startActivity(intent);
            }
        });
    }

    //跳转到我的资产界面
    private void openAssetsPage() {
        // Uses the same first gate as openContractPage. For status "3" with photos present, a "PY"
        // account whose monthly figure exceeds 80000 is steered to the enterprise flow; everyone
        // else opens MyAssetsActivity. Example: "90000" with companyStatus "5" opens the rejection
        // screen, and companyStatus "2" shows the review toast. Otherwise switchType "Y" opens the
        // upgrade page and any other value shows the dialog. "60000" goes straight to
        // MyAssetsActivity.
        String contractStatus = (String) SharedPrefs.getPref(activity, SharedPrefs.contractStatusKey, "");
        if ("N".equals(realAuth)) {
            openAgreementPage();
        } else if ("3".equals(contractStatus)) {
            if ("N".equals(idCardPhotoFlag)) { //如果身份证信息没录入
                Bundle bundle = new Bundle();
                bundle.putString("accountName", accountName);
                ActivityLauncher.launch(activity, bundle, CertificationPhotosActivity.class);
            } else {
                // sumIdCardProfitMonth must be numeric here; parseDouble is reached only when it
                // is non-empty.
                if ("PY".equals(realAuth) && !TextUtils.isEmpty(sumIdCardProfitMonth) && Double.parseDouble(sumIdCardProfitMonth) > 80000) { //个人认证且身份证月累计分润大于8W
                    if ("5".equals(companyStatus)) { //审核驳回
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("credentials", credentials);
                        bundle.putSerializable("reject", reject);
                        bundle.putSerializable("upgradeReject", upgradeReject);
                        ActivityLauncher.launch(activity, bundle, AuthenticationFailedActivity.class);
                        return;
                    }
                    if ("2".equals(companyStatus)) { //审核中
                        ToastUtils.show("企业认证审核中");
                        return;
                    }
                    if ("Y".equals(switchType)) { //升级开关
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("credentials", credentials);
                        bundle.putSerializable("reject", reject);
                        bundle.putSerializable("upgradeReject", upgradeReject);
                        ActivityLauncher.launch(activity, bundle, UpgradeEnterpriseWebViewActivity.class);
                    } else {
                        // The listener only dismisses the popup, so the user stays on the home
                        // screen.
                        new ConfirmDialog(activity, "提示",
                                "抱歉！您的账户暂不可升级为企业账户，请联系“在线客服”或拨打400-12-34567咨询详情。",
                                "否", "我知道了", true, false, new PopupWindowListener() {
                            @Override
                            public void onPopupWindow(PopupWindow popupWindow) {
                                popupWindow.dismiss();
                            }
                        });
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("credentials", credentials);
                    bundle.putSerializable("reject", reject);
                    bundle.putSerializable("upgradeReject", upgradeReject);

                    ActivityLauncher.launch(activity, bundle, MyAssetsActivity.class);
                }
            }
        } else if ("2".equals(contractStatus)) {
            ToastUtils.show("协议签署中...");
        } else if ("1".equals(contractStatus)) {
            openAgreementPage();
        } else {
            ToastUtils.show(activity, "请检查网络连接,重新获取数据");
        }
    }

    /***
     * 点击控件
     ***/
    @Override
    public void onClick(View view) {
        // Every id the view binder wires for clicks has a case here. The binder debounces taps
        // before they arrive.
        switch (view.getId()) {
            case R.id.fab1://在线客服
                // Sets the chat SDK's static avatar flag, then passes the account name and phone
                // from preferences as visitor info. A fallback label is used when a value is
                // missing.
                MQConfig.isShowClientAvatar = true;
                HashMap<String, String> clientInfo = new HashMap<>();
                clientInfo.put("name", (String) (SharedPrefs.getPref(activity, SharedPrefs.agentNameKey, "未知账户")));
                clientInfo.put("avatar", "https://s3.cn-north-1.amazonaws.com.cn/pics.meiqia.bucket/1dee88eabfbd7bd4");
                clientInfo.put("tel", (String) (SharedPrefs.getPref(activity, SharedPrefs.userNameKey, "未知账户")));
                clientInfo.put("代理商名称", (String) (SharedPrefs.getPref(activity, SharedPrefs.agentNameKey, "未知账户")));
                MQIntentBuilder chatHelper = new MQIntentBuilder(activity);
                chatHelper.setClientInfo(clientInfo);
                Intent chatIntent = chatHelper.build();
                startActivity(chatIntent);
                // close(false) shuts the floating menu without animation once the target screen is
                // launched.
                menuRed.close(false);//关闭菜单
                break;
            case R.id.fab2://电话客服
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent tel = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
                startActivity(tel);
                menuRed.close(false);//关闭菜单
                break;
            case R.id.image_paihangbang://微信邀请
                ActivityLauncher.launch(activity, null, WxInviteActivity.class);
                break;
            case R.id.iv_cancel: //关闭图片
                // Hides the invite image and its close button and stores "1"; the customer-info
                // reply reads that value to keep rlwxanim hidden on later visits.
                imagePaiHangBang.setVisibility(View.GONE);
                ivcancel.setVisibility(View.GONE);
                SharedPrefs.putPref(activity, SharedPrefs.homeWxAnimationKey, "1");
                break;
            case R.id.iv_fzsj_lookover: //分帐设备查看
                Intent intent = new Intent(activity,WebViewActivity.class);
                intent.putExtra("url","http://static.vendor-two.example/app/advertisement/device.html");
                intent.putExtra("title","");
                startActivity(intent);
                break;
            case R.id.iv_zhb_lookover: //合伙人查看
                Intent intent2 = new Intent(activity,WebViewActivity.class);
                intent2.putExtra("url","http://static.vendor-two.example/app/advertisement/partner.html");
                intent2.putExtra("title","");
                startActivity(intent2);
                break;
            case R.id.iv_message: //消息通知
                ActivityLauncher.launch(activity, null, MessageActivityNew.class);
                break;
            case R.id.iv_customer_hotline: //帮助中心
                openHelpCenter();
                break;
            case R.id.rl_notice_more: //公告查看更多
                ActivityLauncher.launch(activity, null, GongGaoActivity.class);
                break;
            case R.id.upview: //业务消息
                ActivityLauncher.launch(activity, null, YeWuActivity.class);
                break;
            case R.id.iv_agency_policy: //机构政策
                // This case and the four image-tile cases below open a URL kept in preferences
                // under their own key; an empty or missing value makes the tap do nothing.
                String policyLeftUrl = (String) SharedPrefs.getPref(activity, SharedPrefs.policyLeftUrlKey, "");
                if (policyLeftUrl != null && policyLeftUrl.length() > 0) {
                    openWebUrl(policyLeftUrl);
                }
                break;
            case R.id.iv_home_img_zchd: //更多政策
                String policyRightUrl = (String) SharedPrefs.getPref(activity, SharedPrefs.policyRightUrlKey, "");
                if (policyRightUrl != null && policyRightUrl.length() > 0) {
                    openWebUrl(policyRightUrl);
                }
                break;
            case R.id.iv_img_zero:
                String eventsPictureZero = (String) SharedPrefs.getPref(activity, SharedPrefs.eventsPictureZeroKey, "");
                if (eventsPictureZero != null && eventsPictureZero.length() > 0) {
                    openWebUrl(eventsPictureZero);
                }
                break;
            case R.id.img_one:
                String eventsPictureOne = (String) SharedPrefs.getPref(activity, SharedPrefs.eventsPictureOneKey, "");
                if (eventsPictureOne != null && eventsPictureOne.length() > 0) {
                    openWebUrl(eventsPictureOne);
                }
                break;
            case R.id.img_two:
                String eventsPictureTwo = (String) SharedPrefs.getPref(activity, SharedPrefs.eventsPictureTwoKey, "");
                if (eventsPictureTwo != null && eventsPictureTwo.length() > 0) {
                    openWebUrl(eventsPictureTwo);
                }
                break;
            case R.id.img_three:
                String eventsPictureThree = (String) SharedPrefs.getPref(activity, SharedPrefs.eventsPictureThreeKey, "");
                if (eventsPictureThree != null && eventsPictureThree.length() > 0) {
                    openWebUrl(eventsPictureThree);
                }
                break;
            case R.id.suspend_icon:
                // Uses the clickUril of the last listData entry from the control-parameter reply;
                // the field stays null until that reply arrives.
                openWebUrl(suspendClickUrl);
                break;
            case R.id.rl_official_policy: //官方政策
                openWebUrl("https://static.vendor-two.example/app/banner_gonggao/policylist.html");
                break;
            default:
                break;
        }
    }

    //金额信息显示与隐藏
    private void refreshAmountViews() {
        // Only incomeAmt is checked. When it is non-empty all four stored strings are shown, and
        // when it is empty all four show 0.00. When hidden, the balance is masked with six stars
        // and the other three with four.
        if (jrsrVisible) {
            showCountEyeIcon.setBackgroundResource(R.mipmap.fenrun_icon_eye_open);
            if (incomeAmt != null && incomeAmt.length() > 0) {
                showCountText.setText(incomeAmt);
                activeAllAmtText.setText(activeAllAmt);
                ensureAllAmtText.setText(ensureAllAmt);
                profitAllAmtText.setText(profitAllAmt);
            } else {
                showCountText.setText("0.00");
                activeAllAmtText.setText("0.00");
                ensureAllAmtText.setText("0.00");
                profitAllAmtText.setText("0.00");
            }
        } else {
            showCountEyeIcon.setBackgroundResource(R.mipmap.fenrun_icon_eye_close);
            showCountText.setText("******");
            profitAllAmtText.setText("****");
            ensureAllAmtText.setText("****");
            activeAllAmtText.setText("****");
        }
    }

    // 金融明细信息显示与隐藏
    private void refreshJrjyViews() {
        // Same scheme as refreshAmountViews for page 2, keyed on totalAllAmt.
        if (jrjyVisible) {
            jrjyEyeIcon.setBackgroundResource(R.mipmap.fenrun_icon_eye_open);
            if (totalAllAmt != null && totalAllAmt.length() > 0) {
                totalAmtText.setText(totalAllAmt);
                djkTotalAmtText.setText(djkTotalAllAmt);
                jjkTotalAmtText.setText(jjkTotalAllAmt);
                smTotalAmtText.setText(smTotalAllAmt);
            } else {
                totalAmtText.setText("0.00");
                djkTotalAmtText.setText("0.00");
                jjkTotalAmtText.setText("0.00");
                smTotalAmtText.setText("0.00");
            }

        } else {
            jrjyEyeIcon.setBackgroundResource(R.mipmap.fenrun_icon_eye_close);
            totalAmtText.setText("******");
            djkTotalAmtText.setText("****");
            jjkTotalAmtText.setText("****");
            smTotalAmtText.setText("****");
        }
    }


    //跳转到帮助中心
    private void openHelpCenter() {
        String agentid = SharedPrefs.getPref(activity, SharedPrefs.agentIdKey, "").toString();
        // Reads the grade from preferences rather than the field, so it picks up a grade stored by
        // the latest customer-info reply.
        String agentGrade = (String) SharedPrefs.getPref(activity, SharedPrefs.agentGradeKey, "-1");
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", "帮助中心");
        intent.putExtra("url", "https://h5.vendor-two.example/helpCenter/index.html?platform=ZYM&fromSource=APP&agentId=" + agentid + "&level=" + agentGrade);
        startActivity(intent);
    }


    public void openWebUrl(String url) {
        // Appends agentId, digest and device type as a new query string starting with "?", so url
        // is expected to carry no query of its own. Example: a url ending in p.html becomes
        // p.html?agentId=<id>&digest=<d>&devicetype=Android.
        String agentid = SharedPrefs.getPref(activity, SharedPrefs.agentIdKey, "").toString();
        String appKey = SharedPrefs.getPref(activity, SharedPrefs.appKeyKey, "123").toString();
        String digest = ActivityLauncher.digest(agentid.getBytes(), appKey.getBytes());
        Intent intent2 = new Intent(activity, WebViewActivity.class);
        intent2.putExtra("title", "");
        intent2.putExtra("url", url + "?agentId=" + agentid + "&digest=" + digest + "&devicetype=Android");
        startActivity(intent2);
    }


    //升级为企业账户
    private void openUpgradeEnterprise() {
        // Has no monthly threshold: its only caller is the upgrade banner, which is added only
        // when the figure exceeds 20000. The rejection and review states apply only to "PY"
        // accounts; any other account goes straight to the switchType check.
        if ("PY".equals(realAuth) && "5".equals(companyStatus)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("credentials", credentials);
            bundle.putSerializable("reject", reject);
            bundle.putSerializable("upgradeReject", upgradeReject);
            ActivityLauncher.launch(activity, bundle, AuthenticationFailedActivity.class);
        } else if ("PY".equals(realAuth) && "2".equals(companyStatus)) { //审核中
            ToastUtils.show(activity, "企业认证审核中");
        } else {
            if ("Y".equals(switchType)) { //是否可升级
                Bundle bundle = new Bundle();
                bundle.putSerializable("credentials", credentials);
                bundle.putSerializable("reject", reject);
                bundle.putSerializable("upgradeReject", upgradeReject);
                ActivityLauncher.launch(activity, bundle, UpgradeEnterpriseWebViewActivity.class);
            } else {
                new ConfirmDialog(activity, "提示",
                        "抱歉！您的账户暂不可升级为企业账户，请联系“在线客服”或拨打400-12-34567咨询详情。",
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
        // Only request code 1 is handled, as a phone-state permission result.
        if (requestCode == 1) {
            PermissionUtils.handlePermissionResult(activity, "android.permission.READ_PHONE_STATE", requestCode, permissions, grantResults);
        }
    }


    //消息通知
    private void requestMessageList(boolean needloading) {
        // Handled as code 6, which fills the flipping upview marquee with unread items.
        Request<String> request = NoHttp.createStringRequest("https://api.vendor-one.example/crmapi_v30/core/funcs/msge/message/getMessageList", RequestMethod.POST);
        request.add("smstype", "3");
        request.add("rows","");
        request.add("page", "1");
        request.add("type", "SYTZ");

        request(6, request, responseListener, true, needloading);
    }

    //请求开关
    private void requestAgentCtrlParam() {
        // Handled as code 2, which drives the popup advertisement and the floating suspend_icon.
        Request<String> request = NoHttp.createStringRequest("https://api.vendor-one.example/crmapi_v30/core/funcs/crma/mobileagent/getMobileAgentCtrlParam", RequestMethod.POST);
        request(2, request, responseListener, true, true);
    }


    //闭窗记录
    private void requestClosePopWindow() {
        // Code 3 has no case in responseListener, so its reply is only logged.
        Request<String> request = NoHttp.createStringRequest("https://api.vendor-one.example/crmapi_v30/core/funcs/crma/mobileagent/closePopWindow", RequestMethod.POST);
        request(3, request, responseListener, true, true);
    }

    //首页轮播图
    private void requestRollPictures(boolean isloading) {
        // Code 5 refills rollPicList and the banner images.
        Request<String> request = NoHttp.createStringRequest("https://api.vendor-one.example/crmapi_v30/core/funcs/msge/roll/getRollPicture", RequestMethod.POST);
        request(5, request, responseListener, true, isloading);
    }


    //账户信息
    private void requestCustomerInfo(boolean cancancel, boolean isloading) {
        // Code 7 parses the account state behind the navigation gates; issecret is sent as "0".
        Request<String> request = NoHttp.createStringRequest("https://api.vendor-one.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfo", RequestMethod.POST);
        request.add("issecret", "0");
        request(7, request, responseListener, cancancel, isloading);
    }

    //首页公告数据
    private void requestNoticeList(boolean needloading) {
        // Same endpoint as requestMessageList with a different smstype and a limit of 5 rows; code
        // 8 fills messageList for the recycler list.
        Request<String> request = NoHttp.createStringRequest("https://api.vendor-one.example/crmapi_v30/core/funcs/msge/message/getMessageList", RequestMethod.POST);
        request.add("smstype", "1");
        request.add("rows", "5"); //每一页显示消息条数
        request(8, request, responseListener, true, needloading);
    }


    private void markMessage(String seqId, String type) {
        String url;
        // Any type other than "read" selects the delete endpoint; here only "read" is passed.
        if (type.equals("read")) {
            url = "https://api.vendor-one.example/crmapi_v30/core/funcs/msge/message/readFlagMessage";
        } else {
            url = "https://api.vendor-one.example/crmapi_v30/core/funcs/msge/message/deleteFlagMessage";
        }
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // 30000 ms connect timeout, set for this request only.
        request.setConnectTimeout(30000);
        request.add("seqid", seqId);
        request(9, request, responseListener, true, false);
    }

    //金额信息
    private void requestDailyDetail() {
        // Code 10 rebuilds the pager pages and the approval marquee.
        Request<String> mRequest = NoHttp.createStringRequest("https://api.vendor-one.example/crmapi_v30/core/funcs/transction/getDailyDetail", RequestMethod.POST);
        request(10, mRequest, responseListener, true, false);
    }


    //未读消息数
    private void requestMessageDetail() {
        // Code 11 adds up the unread counts shown in the badge on ivmessage.
        Request<String> mRequest = NoHttp.createStringRequest("https://api.vendor-one.example/crmapi_v30/core/funcs/msge/message/getMessageDetail", RequestMethod.POST);
        mRequest.setConnectTimeout(30000);
        request(11, mRequest, responseListener, true, true);
    }


    /**
     * One listener serves every request: the integer passed to request comes back as what and
     * selects the parser. It also owns the view lists for the two marquees.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {

        List<View> noticeViews = null; //公告数据
        // Kept across items and calls, so an item without sendTime shows whatever date was last
        // set here.
        String noticeDate = "";
        List<View> approvalViews = null;

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            // Every reply is logged as JSON before dispatch, including codes that have no case.
            com.orhanobut.logger.Logger.json(result);
            switch (what) {
                case 2://闪屏开关
                    try {
                        JSONObject json = new JSONObject(result);
                        String rtMsrg = json.optString("rtMsrg");
                        int rtState = json.optInt("rtState");
                        String listData = json.optString("listData");
                        // listData is parsed before rtState is checked. A missing or non-array
                        // listData therefore throws JSONException and skips the whole case, popup
                        // included.
                        JSONArray array = new JSONArray(listData);

                        if (rtState == 0) {
                            String rtData2 = json.optString("rtData");

                            JSONObject json2 = new JSONObject(rtData2);
                            int device = json2.optInt("device"); //设备标识
                            int isPop = json2.optInt("isPop"); //是否弹窗
                            String url = json2.optString("url");
                            String imageUrl = json2.optString("imageUrl");
                            //判断条件判断是否进入弹出广告
                            if((device ==0 ||device == 1) &&isPop == 1){
                                showNotificationDialog(imageLoader, url, imageUrl);
                            }

                            // Each entry overwrites suspendClickUrl and sets the icon's
                            // visibility, so with several entries the last one decides both.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json3 = array.getJSONObject(i);
                                String protocolType = json3.optString("protocolType");
                                String pictureUrl = json3.optString("pictureUrl");
                                suspendClickUrl = json3.optString("clickUril");
                                //是否显示悬浮图标
                                String showType = json3.optString("showType");
                                if ("1".equals(showType)) {
                                   new ImageLoader2(activity).loadImage(pictureUrl,suspend_icon);
                                    suspend_icon.setVisibility(View.VISIBLE);
                                } else
                                    suspend_icon.setVisibility(View.GONE);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 5: //轮播图
                    try {
                        JSONObject json = new JSONObject(result);
                        String rtMsrg = json.optString("rtMsrg");
                        int rtState = json.optInt("rtState");
                        // Only rtState 0 changes the banner; -1 is ignored and any other state
                        // shows the server message.
                        if (rtState == 0) {
                            //取出轮播图的数据
                            String rtData = json.optString("rtData");
                            JSONArray array = new JSONArray(rtData);

                            // Both lists are cleared and refilled together so positions in
                            // OnBannerClick line up with the images.
                            rollPicList.clear();
                            bannerImageUrls.clear();
                            for (int i = 0; i < array.length(); i++) {
                                RollPic rollpic = new RollPic();
                                JSONObject json2 = array.getJSONObject(i);

                                String attachPath = json2.optString("attachPath");
                                String title = json2.optString("title");
                                String picId = json2.optString("picId");
                                String url = json2.optString("url");

                                rollpic.setAttachPath(attachPath);
                                rollpic.setTitle(title);
                                rollpic.setPicId(picId);
                                rollpic.setUrl(url);

                                rollPicList.add(rollpic);
                                bannerImageUrls.add(attachPath);

                                if (title.contains("商户排行榜")) {
                                    rankingUrl = url;
                                    rankingTitle = title;
                                }
                            }
                            // An empty array leaves rollPicList empty but gives the banner one
                            // default image, which OnBannerClick ignores.
                            if (array.length() == 0) { //默认图片
                                bannerImageUrls.add("http://www.vendor-one.example/crmapp/banner/home_banner.png");
                            }
                            banner.setImages(bannerImageUrls).start(); //加载轮播图
                        } else if (rtState == -1) {
                        } else {
                            ToastUtils.show(activity, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 6: //获取消息通知
                    try {
                        JSONObject json = new JSONObject(result);
                        String rtMsrg = json.optString("rtMsrg");
                        int rtState = json.optInt("rtState");

                        if (rtState == 0) {
                            //取出数据
                            String rtData = json.optString("listData");
                            JSONArray array = new JSONArray(rtData);

                            // Collects at most six unread entries (readFlag "0") in server order.
                            // Example: with ten entries of which three are unread, three items are
                            // shown. With none unread, a single placeholder is shown and flipping
                            // stops.
                            advertisingList.clear();
                            int index = 0; //记录公告数据的角标
                            if (array.length() != 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    // Checked before an entry is read, so the loop ends as soon as
                                    // six have been kept.
                                    if (index == 6) {
                                        break;
                                    }
                                    JSONObject json2 = array.getJSONObject(i);
                                    String readFlag = json2.optString("readFlag");
                                    if ("0".equals(readFlag)) {
                                        index++;
                                        Advertising advertising = new Advertising();
                                        advertising.setTitle(json2.optString("title"));
                                        advertising.setContent(json2.optString("content"));
                                        advertising.setSendTime(json2.optString("sendTime"));

                                        advertisingList.add(advertising);
                                    }
                                    fillNoticeViews();
                                }

                                if (advertisingList.size() == 0) {
                                    Advertising advertising = new Advertising();
                                    advertising.setTitle("暂无消息通知");
                                    advertisingList.add(advertising);

                                    fillNoticeViews();
                                    upview.stopFlipping();
                                }
                            } else {
                                Advertising advertising = new Advertising();
                                advertising.setTitle("暂无消息通知");
                                advertisingList.add(advertising);

                                fillNoticeViews();
                                upview.stopFlipping();
                            }
                            // Runs the one update check armed in onCreateView; the flag is cleared
                            // only when updateManager exists.
                            if (needVersionCheck) {
                                if (updateManager != null) {
                                    updateManager.checkUpdate(activity, true, "http://www.vendor-one.example/appcheckversion/appversionagentmange.xml", null);
                                    needVersionCheck = false;
                                }
                            }
                        } else if (rtState == -1) {
                            new MainActivity().autoLogin(activity);
                        } else {
                            ToastUtils.show(activity, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 7://账户信息
                    try {
                        JSONObject json = new JSONObject(result);
                        String rtMsrg = json.optString("rtMsrg");
                        int rtState = json.optInt("rtState");

                        if (rtState == 0) {
                            String rtData = json.optString("rtData");
                            if (rtData != null && rtData.length() > 0) {
                                JSONObject json2 = new JSONObject(rtData);

                                // A fresh Credentials replaces the previous one on every
                                // successful reply that carries rtData.
                                credentials = new Credentials();

                                realAuth = json2.optString("realAuth");
                                credentials.setRealAuth(realAuth);

                                String contractStatus = json2.optString("contractStatus"); //是否已经签约
                                // Persisted so openContractPage and openAssetsPage read the latest
                                // status from preferences.
                                SharedPrefs.putPref(activity, SharedPrefs.contractStatusKey, contractStatus);
                                credentials.setContractStatus(contractStatus);

                                credentials.setAgentId(json2.optString("agentId"));
                                credentials.setAgentType(json2.optString("agentType"));
                                accountName = json2.optString("accountName"); //账户用户名
                                credentials.setAccountName(accountName);
                                mobileVerifyFlag = json2.optString("mobileVerifyFlag");
                                idCardPhotoFlag = json2.optString("idCardPhotoFlag");

                                String sumIdCardProfitDay = json2.optString("sumIdCardProfitDay");
                                sumIdCardProfitMonth = json2.optString("sumIdCardProfitMonth");
                                credentials.setSumIdCardProfitDay(sumIdCardProfitDay);
                                credentials.setSumIdCardProfitMonth(sumIdCardProfitMonth);

                                isCert = json2.optString("isCert");
                                credentials.setIsCert(isCert);

                                zsMobile = json2.optString("zsMobile");
                                credentials.setZsMobile(zsMobile);

                                //银行卡信息相关
                                String agentGrade = json2.optString("agentGrade");
                                SharedPrefs.putPref(activity, SharedPrefs.agentGradeKey, agentGrade);
                                credentials.setImageSettle(json2.optString("imageSettle"));
                                credentials.setImageSqwt(json2.optString("imageSqwt"));
                                credentials.setBank(json2.optString("bank"));
                                credentials.setBankId(json2.optString("bankId"));
                                credentials.setBankCode(json2.optString("bankCode"));
                                credentials.setImageTax(json2.optString("imageTax"));
                                credentials.setAccountNature(json2.optString("accountNature"));
                                credentials.setAccountNo(json2.optString("accountNo"));
                                credentials.setCorpIdCardBack(json2.optString("corpIdCardBack"));
                                credentials.setCorporation(json2.optString("corporation"));

                                //证照相关
                                companyStatus = json2.optString("companyStatus");
                                credentials.setCompanyStatus(companyStatus);
                                String isEnt = json2.optString("isEnt"); //是否有企业
                                credentials.setIsEnt(isEnt);
                                credentials.setCorpIdCardFront(json2.optString("corpIdCardFront"));
                                credentials.setAgentName(json2.optString("agentName"));
                                credentials.setTelephone(json2.optString("telephone"));
                                credentials.setImgPrefix(json2.optString("imgPrefix"));
                                credentials.setUserName(json2.optString("userName"));
                                String wechatKey = json2.optString("wechatKey");//微信标识
                                //升级相关
                                credentials.setImageLicence(json2.optString("imageLicence"));
                                credentials.setImageOpenAccount(json2.optString("imageOpenAccount"));

                                credentials.setCorpTypeDesc(json2.optString("corpTypeDesc"));
                                credentials.setCompanyReason(json2.optString("companyReason"));
                                //审核状态
                                String auditStatus = json2.optString("auditStatus");
                                credentials.setAuditStatus(auditStatus);

                                String huifuMaxType = json2.optString("huifuMaxType");
                                SharedPrefs.putPref(activity, SharedPrefs.huifuMaxTypeKey, huifuMaxType);

                                String auditId = json2.optString("auditId");
                                credentials.setAuditId(auditId);

                                credentials.setLicence(json2.optString("licence"));
                                credentials.setCorporationId(json2.optString("corporationId"));
                                credentials.setAgentCompName(json2.optString("agentCompName"));
                                credentials.setAuditStatusDesc(json2.optString("auditStatusDesc"));

                                credentials.setParentName(json2.optString("parentName"));
                                switchType = json2.optString("switchType");
                                credentials.setSwitchType(switchType);

                                credentials.setTaxType(json2.optString("taxType"));
                                credentials.setCompanyImproveStatus(json2.optString("companyImproveStatus"));

                                String companyPhoto = json2.optString("companyPhoto"); //驳回时的证照照片
                                String companyData = json2.optString("companyData"); //驳回时的证照信息

                                // reject is rebuilt only when the reply carries photo or data. An
                                // empty part is parsed as {}, so its optString calls return empty
                                // strings. Otherwise the reject from an earlier reply is kept.
                                if ((companyPhoto != null && companyPhoto.length() > 0) || (companyData != null && companyData.length() > 0)) {
                                    JSONObject json3 = new JSONObject(companyPhoto.length() > 0 ? companyPhoto : "{}");  //企业证照
                                    JSONObject json4 = new JSONObject(companyData.length() > 0 ? companyData : "{}");  //企业基本信息

                                    reject = new Reject();
                                    reject.setImageOpenAccount(json3.optString("imageOpenAccount"));
                                    reject.setImageLicence(json3.optString("imageLicence"));
                                    reject.setImageTax(json3.optString("imageTax"));

                                    reject.setZsMobile(json4.optString("zsMobile"));
                                    reject.setLicence(json4.optString("licence"));
                                    reject.setCorporationId(json4.optString("corporationId"));
                                    reject.setAccountName(json4.optString("accountName"));
                                    reject.setAccountNo(json4.optString("accountNo"));
                                    reject.setCorporation(json4.optString("corporation"));
                                    reject.setMobile(json4.optString("mobile"));
                                    reject.setBankName(json4.optString("bankName"));
                                    reject.setTaxType(json4.optString("taxType"));
                                    reject.setBankCode(json4.optString("bankCode"));
                                }

                                String companyImproveData = json2.optString("companyImproveData"); //驳回时的升级信息

                                // upgradeReject follows the same rule: it is rebuilt only when
                                // companyImproveData is non-empty.
                                if (companyImproveData != null && companyImproveData.length() > 0) {
                                    JSONObject json4 = new JSONObject(companyImproveData);  //企业基本信息

                                    upgradeReject = new UpgradeReject();
                                    upgradeReject.setZsMobile(json4.optString("zsMobile"));
                                    upgradeReject.setLicence(json4.optString("licence"));
                                    upgradeReject.setCorporationId(json4.optString("corporationId"));
                                    upgradeReject.setAccountName(json4.optString("accountName"));
                                    upgradeReject.setAccountNo(json4.optString("accountNo"));
                                    upgradeReject.setCorporation(json4.optString("corporation"));
                                    upgradeReject.setMobile(json4.optString("mobile"));
                                    upgradeReject.setBankName(json4.optString("bankName"));
                                    upgradeReject.setTaxType(json4.optString("taxType"));
                                    upgradeReject.setBankCode(json4.optString("bankCode"));
                                }

                                // A non-empty WeChat key hides the invite animation and returns
                                // from onSucceed at once, skipping the preference check below.
                                if (wechatKey != null && wechatKey.length() > 0) {
                                    rlwxanim.setVisibility(View.GONE);
                                    return; //结束请求
                                }

                               // Hidden when the user closed it earlier (iv_cancel stores "1");
                               // the default "0" shows it.
                               if(SharedPrefs.getPref(activity,SharedPrefs.homeWxAnimationKey,"0").equals("1")){
                                   rlwxanim.setVisibility(View.GONE);
                               }else{
                                   rlwxanim.setVisibility(View.VISIBLE);
                               }

                            }
                        } else if (rtState == -1) {
                            new MainActivity().autoLogin(activity);
                        } else {
                            ToastUtils.show(activity, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 8: //公告请求
                    try {
                        JSONObject json = new JSONObject(result);
                        int rtState2 = json.optInt("rtState");
                        String rtMsrg2 = json.optString("rtMsrg");

                        if (rtState2 == 0) {
                            JSONArray jsonArray2 = json.optJSONArray("listData");

                            // messageList is the adapter's list, so it is cleared and refilled in
                            // place. notifyDataSetChanged below runs for any rtState.
                            messageList.clear();
                            for (int i = 0; i < jsonArray2.length(); i++) {
                                JSONObject json2 = jsonArray2.getJSONObject(i);
                                Message messageinfo = new Message();
                                messageinfo.setTitle(json2.optString("title"));
                                messageinfo.setContent(json2.optString("content"));
                                String sendTime = json2.optString("sendTime");
                                // The send time is parsed and re-formatted through DateUtils with
                                // the yyyy-MM-dd pattern; an empty time leaves sendTime unset.
                                if (sendTime != null && sendTime.length() > 0) {
                                    Date date = DateUtils.parse("yyyy-MM-dd", sendTime);
                                    String s = DateUtils.format("yyyy-MM-dd", date);
                                    messageinfo.setSendTime(s);
                                }
                                messageinfo.setSeqId(json2.optString("seqId"));

                                messageList.add(messageinfo);
                            }
                            //按发送时间倒序排列
                            Collections.sort(messageList, new Comparator<Message>() {
                                @Override
                                public int compare(Message o1, Message o2) {
                                    String date1 = o1.getSendTime();
                                    String date2 = o2.getSendTime();
                                    if (date1 == null || date2 == null) return 0;
                                    return date2.compareTo(date1);
                                }
                            });
                        } else {
                            ToastUtils.show(activity, rtMsrg2);
                        }
                        messageAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                case 10://金额信息返回json
                    try {
                        JSONObject json = new JSONObject(result);
                        String rtMsrg = json.optString("rtMsrg");
                        int rtState = json.optInt("rtState");

                        if (rtState == 0) {
                            String rtData = json.optString("rtData");
                            String listData = json.optString("listData"); //提现审批

                            // Pages are rebuilt from scratch on each reply. They are cleared, then
                            // added by fillAuthBanner and parseAmountData in the order amount page
                            // 1, amount page 2, upgrade banner.
                            pageViews.clear();
                            pagerAdapter.refresh();

                            // While realAuth is still null or empty the pager is left with no
                            // pages, because the customer-info reply has not been parsed yet.
                            if (realAuth != null && realAuth.length() > 0) {
                                fillAuthBanner(rtData, realAuth);
                            }
                            Log.e("---111---", pageViews.size() + "");

                            // Paging is disabled only with exactly one page. Example: realAuth "N"
                            // gives only the verification banner, so paging stops. "PY" with JRSR,
                            // JRJY and a monthly figure of 25000 gives three pages.
                            if (pageViews.size() == 1) {
                                myviewpage.setPagingEnabled(false);
                            } else {
                                myviewpage.setPagingEnabled(true);
                            }
                            // An empty listData string throws here after the pages are already
                            // rebuilt, so only the approval update is skipped.
                            JSONArray jsonArray = new JSONArray(listData);
                            // No approvals hides the approval row; otherwise the list is rebuilt
                            // and fed to the marquee.
                            if (jsonArray.length() == 0) {
                                rlhomeicon_tongzhi.setVisibility(View.GONE);
                            } else {
                                rlhomeicon_tongzhi.setVisibility(View.VISIBLE);
                                approvalList.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    ApprovalData approvalData = new ApprovalData();
                                    JSONObject json2 = jsonArray.getJSONObject(i);
                                    approvalData.setContent(json2.optString("content"));
                                    approvalData.setUrl(json2.optString("url"));
                                    approvalData.setBlueField(json2.optString("blueField"));

                                    approvalList.add(approvalData);
                                }
                                fillApprovalViews();
                            }
                        } else if (rtState == -1) {
                            new MainActivity().autoLogin(activity);
                        } else {
                            ToastUtils.show(activity, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 11://未读消息数
                    try {
                        JSONObject json = new JSONObject(result);
                        int rtState = json.optInt("rtState");
                        // checkState decides whether the reply is handled at all. Only then is
                        // rtState 0 treated as data and any other state shown as a toast.
                        if (ActivityLauncher.checkState(rtState, activity)) {
                            if (rtState == 0) {
                                int total = 0;
                                JSONArray jsonArray = json.optJSONArray("rtData");
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length() - 1; i++) {
                                        JSONObject object = jsonArray.optJSONObject(i);
                                        Gson gson = new Gson();
                                        MessageData messageData = gson.fromJson(object.toString(), MessageData.class);
                                        // Entries whose datas is null add nothing to the total.
                                        if (messageData.getDatas() != null) {
                                            int unRead = messageData.getUnRead();
                                            total = total + unRead;
                                        }
                                    }
                                }
                                // The total is also saved in preferences under dotNumKey.
                                SharedPrefs.putPref(activity, SharedPrefs.dotNumKey, total);
                                if (badgeView == null) {
                                    badgeView = new QBadgeView(activity);
                                }
                                //显示圆点
                                badgeView.bindTarget(ivmessage).setBadgeNumber(total);
                                badgeView.setGravityOffset(0.0F, 0.0F, true);
                                badgeView.setBadgePadding(4.0F, true);
                            } else {
                                String rtMsrg = json.optString("rtMsrg");
                                ToastUtils.show(rtMsrg);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failure on any request only closes a refresh indicator that is still running. No
            // message is shown and the views keep their old data.
            if (bgaRefresh.getCurrentRefreshStatus() != BGARefreshLayout.RefreshStatus.IDLE) {
                bgaRefresh.endRefreshing();
            }
        }

        private void fillNoticeViews() {
            // Builds a fresh view list from advertisingList and hands it to upview; with an empty
            // list the marquee keeps its previous views.
            noticeViews = new ArrayList<View>();
            if (advertisingList != null && advertisingList.size() > 0) {
                for (int i = 0; i < advertisingList.size(); i++) {
                    LinearLayout moreView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_view, null);
                    TextView tv_title = (TextView) moreView.findViewById(R.id.tv_title);
                    TextView tv_time = (TextView) moreView.findViewById(R.id.tv_time);
                    final String sendTime = advertisingList.get(i).getSendTime();
                    if (sendTime != null && sendTime.length() > 0) {
                        // Takes characters 5 to 9, the MM-dd part of a yyyy-MM-dd value, so a
                        // non-empty time must be at least 10 characters long.
                        noticeDate = sendTime.substring(5, 10);
                    }
                    tv_title.setText(advertisingList.get(i).getTitle());
                    tv_time.setText(noticeDate);

                    noticeViews.add(moreView);
                }
                //设置循环滚动的View集合
                upview.setViews(noticeViews);
            }
        }

        private void fillApprovalViews() {
            // Builds one row per approval with highlighted content and a handle button. A single
            // row stops the marquee flipping.
            approvalViews = new ArrayList<View>();
            if (approvalList != null && approvalList.size() > 0) {
                for (int i = 0; i < approvalList.size(); i++) {
                    RelativeLayout moreView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.item_approvaldataview, null);
                    TextView tv_content = (TextView) moreView.findViewById(R.id.tv_content);
                    TextView tv_dispose = (TextView) moreView.findViewById(R.id.tv_dispose);
                    ApprovalData approvalData = approvalList.get(i);
                    //分割字符串、设置文字颜色
                    String url = approvalData.getUrl();
                    // TextHighlighter marks the blueField part within the content.
                    TextHighlighter.highlight(tv_content, approvalData.getContent(), approvalData.getBlueField(), null);
                    //点击“立即处理”
                    tv_dispose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // url is this row's own effectively final local, so each button opens
                            // its own approval link through openWebUrl.
                            openWebUrl(url);
                        }
                    });
                    approvalViews.add(moreView);
                }
                //设置循环滚动的View集合
                upmarqueeView.setViews(approvalViews);
                if (approvalList.size() == 1) {
                    upmarqueeView.stopFlipping();
                }
            }
        }
    };


    private void fillAuthBanner(String rtData, String realAuth) {
        // For realAuth "N" only the verification banner is added; a tap on it opens the agreement
        // page, and no amounts are parsed. Other values parse the amounts and append the upgrade
        // banner for a "PY" account with a monthly figure above 20000. Example: "15000" adds no
        // banner and "25000" adds it.
        if ("N".equals(realAuth)) {

            View autonymView = LayoutInflater.from(activity).inflate(R.layout.banner7, null);
            ImageView ivautonymimg = (ImageView) autonymView.findViewById(R.id.iv_autonym_img);
            ivautonymimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAgreementPage();
                }
            });

            pageViews.add(autonymView);
            pagerAdapter.refresh();
            myviewpage.invalidate();
        } else {
            parseAmountData(rtData);

            // sumIdCardProfitMonth comes from the customer-info reply and must be numeric when it
            // is non-empty.
            if ("PY".equals(realAuth) && !TextUtils.isEmpty(sumIdCardProfitMonth) && Double.parseDouble(sumIdCardProfitMonth) > 20000) {
                View upgradeView = LayoutInflater.from(activity).inflate(R.layout.banner8, null);
                ImageView ivupgradeimg = (ImageView) upgradeView.findViewById(R.id.iv_upgrade_img);

                ivupgradeimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openUpgradeEnterprise();
                    }
                });

                pageViews.add(upgradeView);
                pagerAdapter.refresh();
                myviewpage.invalidate();
            }
        }
    }


    //金额信息
    private void parseAmountData(String rtData) {
        // Adds page 1 only when JRSR is present and page 2 only when JRJY is present, storing
        // their amount strings. Both pages are then redrawn with the current eye states. A
        // malformed block stops parsing at that point, and pages added before it stay.
        try {
            JSONObject json = new JSONObject(rtData);

            String jrsrData = json.optString("JRSR");
            if (jrsrData != null && jrsrData.length() > 0) {
                pageViews.add(page1View);
                JSONObject JRSR = new JSONObject(jrsrData);

                activeAllAmt = JRSR.optString("activeAllAmt");//活跃商户待分润
                ensureAllAmt = JRSR.optString("ensureAllAmt");//确认中分润
                incomeAmt = JRSR.optString("incomeAmt");//余额
                profitAllAmt = JRSR.optString("profitAllAmt");//累计分润
            }

            String jrjyData = json.optString("JRJY");
            if (jrjyData != null && jrjyData.length() > 0) {
                pageViews.add(page2View);
                JSONObject JRJY = new JSONObject(jrjyData);
                djkTotalAllAmt = JRJY.optString("DJKtotalAllAmt"); //贷记卡累计收益
                jjkTotalAllAmt = JRJY.optString("JJKtotalAllAmt"); //借记卡累计收益
                smTotalAllAmt = JRJY.optString("SMtotalAllAmt"); //SM累计收益
                totalAllAmt = JRJY.optString("totalAllAmt"); //累计收益
            }

            // Runs even when a block was absent, so that page's fields keep the strings from the
            // last reply that had them.
            refreshAmountViews();
            refreshJrjyViews();

            pagerAdapter.refresh();
            myviewpage.invalidate();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back and outside touches cannot dismiss the dialog. Only the close button ends it, and that
     * button also reports the closing to the server as code 3.
     */
    private void showNotificationDialog(final ImageLoader imageLoader, final String url, String imageUrl) {

        final String agentid = SharedPrefs.getPref(activity, SharedPrefs.agentIdKey, "").toString();
        final Dialog dialog = new Dialog(activity, R.style.DialogCommon);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_main_notification, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        ImageView close = (ImageView) view.findViewById(R.id.iv_close);
        ImageView content = (ImageView) view.findViewById(R.id.iv_content);

        // A missing imageUrl falls back to a fixed default image.
        if (TextUtils.isEmpty(imageUrl)) {
            imageLoader.displayImage("http://www.vendor-one.example/app/home_activity/laodongjie_banner.png", content);
        } else {
            imageLoader.displayImage(imageUrl, content);
        }
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains("http://")) {
                        Intent intent = new Intent(activity, UploadPixWebViewActivity.class);
                        intent.putExtra("url", url + "?agentid=" + agentid);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else if (url.contains("MySubscriptionActivity")) {
                        ActivityLauncher.launch(activity, null, MySubscriptionActivity.class);
                    }
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                requestClosePopWindow();
            }
        });
        dialog.show();
    }

    @Override
    public void onAttach(Context activity) {
        // Runs before onCreate and onCreateView, so activity is set before any view setup or
        // request; the cast requires a MainActivity host.
        super.onAttach(activity);
        this.activity = (MainActivity) activity;
    }

}
