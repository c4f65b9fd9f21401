/*
 * Shows the product home screen: a banner carousel, the agent's own products, other products, and
 * shortcut tiles, refreshed from two POST requests that share one callback keyed by request code.
 * Request 1 fills the three lists and the banner. Request 2 rebuilds the account details
 * (Credentials, reject info and status flags) and also writes several of them to SharedPrefs.
 * openProductPage and startActivityIfAuthorized gate navigation on those flags, checking real-name
 * auth first, then contract status, then ID-photo upload. The views must be bound before initViews
 * runs, and the host is cast to MainActivity in onAttach. onResume reloads the data on every
 * visit, but only the first load passes true as the loading argument.
 */
package com.veltavex.agentmanage.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.attestation.AgreementActivity;
import com.veltavex.agentmanage.attestation.AuthenticationFailedActivity;
import com.veltavex.agentmanage.attestation.CertificationPhotosActivity;
import com.veltavex.agentmanage.attestation.UpgradeEnterpriseWebViewActivity;
import com.veltavex.agentmanage.attestation.UploadPixWebViewActivity;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.message.MessageActivityNew;
import com.veltavex.agentmanage.powermanage.ProductListAdapter;
import com.veltavex.agentmanage.profit.lightningtreasure.CardSupermarketActivity;
import com.veltavex.agentmanage.profit.lightningtreasure.DeviceManagementActivity;
import com.veltavex.agentmanage.profit.lightningtreasure.MerchantsNetActivity;
import com.veltavex.agentmanage.profit.lightningtreasure.ProductPageActivity;
import com.veltavex.agentmanage.profit.lightningtreasure.SelectaproductActivity;
import com.veltavex.agentmanage.ratesetting.RateSettingActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.MyProduct;
import com.veltavex.extend.entity.Reject;
import com.veltavex.extend.entity.RollPic;
import com.veltavex.extend.entity.UpgradeReject;
import com.veltavex.extend.entity.otherProduct;
import com.veltavex.product.CtPosAndDqPOsProductActivity;
import com.veltavex.product.HFMaxProductActivity;
import com.veltavex.product.HFProductActivity;
import com.veltavex.product.LklSynthesizeProductActivity;
import com.veltavex.product.Skb19ProductActivity;
import com.veltavex.product.SqBhProductActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.AgreementDialog;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.DensityUtils;
import com.veltavex.tools.utils.GlideImageLoader;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.MaxRecyclerView;
import com.veltavex.tools.views.ObservableScrollView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import app.agent.callback.PopupWindowListener;

import app.common.util.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * 产品(首页)
 */
public class ProductFragment extends BaseFragment implements OnBannerListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * These fields are set and cleared by the generated ViewBinder, so they are null before
     * onCreateView binds them and after unbind.
     */
    MaxRecyclerView recyclerView;
    MaxRecyclerView myproduct_recyclerView;
    RelativeLayout toolbar;
    ImageView ivCustomerHotline;
    ImageView ivmessage;
    Banner banner;
    BGARefreshLayout bgaRefresh;
    ObservableScrollView scrollView;
    LinearLayout ll_my_product;
    LinearLayout ll_otherProduct;

    /**
     * 宿主activity
     */
    MainActivity mainActivity;
    /**
     * Cached across onCreateView calls, so the layout is inflated, bound and initialised only once
     * per fragment instance.
     */
    private View rootView;
    /**
     * This default is overwritten from SharedPrefs in initViews and in every onResume before any
     * request uses it.
     */
    private String agentId = "0";
    /**
     * Set to false after the first onResume load. Later loads pass false as the final loading
     * argument.
     */
    private boolean firstLoad = true;
    /**
     * Read from SharedPrefs on each onResume. It selects which product-list endpoint is called and
     * whether the tiles are allowed to open screens.
     */
    private boolean loggedIn;
    private QBadgeView badgeView;
    private ProductListAdapter myProductAdapter;
    private OtherProductAdapter otherProductAdapter;
    /**
     * The same list objects are handed to the adapters, so they must be cleared and refilled in
     * place rather than replaced.
     */
    private List<MyProduct> myProductList = null;
    private List<otherProduct> otherProductList = null;
    private List<RollPic> rollPicList = null;
    private List<String> bannerImageUrls;

    /**
     * These fields stay null until a successful request-2 response arrives. Until then, the "N"
     * checks in the gating methods do not match.
     */
    private Credentials credentials;
    private Reject rejectInfo;
    private UpgradeReject upgradeRejectInfo;
    private String showUserAgreementFlag;
    private String sumIdCardProfitMonth;
    private String accountName = "";
    private String mobileVerifyFlag, idCardPhotoFlag, companyStatus;
    private String agentGrade;
    private String isCert, switchType;
    private String realAuth;
    private String zsMobile;
    private String contractStatus;

    // 创建视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //防止多次初始化
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_product, container, false);
            // Binding must come before fitToolbar and initViews, because both read fields that are
            // null until this call.
            ButterKnife.bind(this, rootView);

            //沉浸式状态栏
            StatusBarUtils.initStatusBar(mainActivity);
            StatusBarUtils.fitToolbar(mainActivity, toolbar);
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        // "0" (also the default) means the user-notice dialog has not yet been shown on this
        // install.
        showUserAgreementFlag = (String) SharedPrefs.getPref(mainActivity, "isshowhdialog", "0");
        agentId = SharedPrefs.getPref(mainActivity, SharedPrefs.agentIdKey, "").toString();
        // Seeds contractStatus from the last saved server value, so the tiles can be gated before
        // request 2 returns.
        contractStatus = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.contractStatusKey, "");

        scrollView.smoothScrollTo(0, 0);
        bgaRefresh.setDelegate(this);
        // The refresh layout only triggers pull-to-refresh. This fragment's delegate methods do
        // the loading.
        bgaRefresh.setRefreshViewHolder(new RefreshViewHolder(mainActivity, false));

        //初始化list
        bannerImageUrls = new ArrayList<>();
        rollPicList = new ArrayList<>();
        otherProductList = new ArrayList<>();
        myProductList = new ArrayList<>();

        String huifuMaxTypeValue = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.huifuMaxTypeKey, "N");
        // agentGrade is read here only to decide the hotline icon's visibility. Request 2 later
        // overwrites the saved value, which takes effect the next time the view is created.
        agentGrade = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.agentGradeKey, "-1");

        // Only grades "0", "1" and "2" show the hotline icon. The default "-1", or any other
        // value, hides it.
        if ("0".equals(agentGrade) || "1".equals(agentGrade) || "2".equals(agentGrade)) {
            ivCustomerHotline.setVisibility(View.VISIBLE);
        } else {
            ivCustomerHotline.setVisibility(View.GONE);
        }

        //其他产品列表适配器
        otherProductAdapter = new OtherProductAdapter(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        // Nested scrolling is turned off so the list does not scroll on its own and the enclosing
        // scrollView moves the whole page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(otherProductAdapter);
        // The click position indexes otherProductList, the same list given to the adapter in
        // setData, so positions line up.
        otherProductAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                Intent intent = new Intent(mainActivity, WebViewActivity.class);
                intent.putExtra("url", otherProductList.get(position).getClickUrl());
                intent.putExtra("title", otherProductList.get(position).getMacTypeDesc());
                ProductFragment.this.startActivity(intent);
            }
        });

        //我的产品列表适配器.
        myProductAdapter = new ProductListAdapter(mainActivity, myProductList);

        myproduct_recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        myproduct_recyclerView.setNestedScrollingEnabled(false);
        myproduct_recyclerView.setFocusable(false);
        myproduct_recyclerView.setAdapter(myProductAdapter);
        myProductAdapter.setOnItemClickListener(new ProductListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String macType = myProductList.get(position).getMacType();
                openProductPage(macType);
            }
        });

        // The banner starts empty with a 3000 ms auto-scroll delay. Images arrive later through
        // setImages in request 1.
        banner.setImageLoader(new GlideImageLoader()).setOnBannerListener(this).setDelayTime(3000).start();

        //显示用户须知弹框
        if ("0".equals(showUserAgreementFlag)) {
            // The 500 ms delay lets the first frame render before the dialog is shown over it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AgreementDialog userAgreementDialog = new AgreementDialog(mainActivity);
                    userAgreementDialog.showDialog();
                    SharedPrefs.putPref(mainActivity, "isshowhdialog", "1");

                }
            }, 500);
        }
    }

    /**
     * 打开我的产品
     */
    private void openProductPage(String macType) {
        // This local copy, read from SharedPrefs, shadows the field of the same name. Request 2
        // writes both, so the two normally match.
        String contractStatus = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.contractStatusKey, "");
        // Before request 2 returns, realAuth is null and this check does not match, so the
        // decision falls to the saved contract status.
        if ("N".equals(realAuth)) {
            //未实名认证
            openAgreementPage();
        } else if ("3".equals(contractStatus)) {
            //已签协议
            if ("N".equals(idCardPhotoFlag)) {
                ///未上传身份证照片
                Bundle bundle = new Bundle();
                bundle.putString("accountName", accountName);
                ActivityLauncher.launch(mainActivity, bundle, CertificationPhotosActivity.class);
                return;
            } else if ("PY".equals(realAuth) && sumIdCardProfitMonth != null && sumIdCardProfitMonth.length() > 0 && Double.parseDouble(sumIdCardProfitMonth) > 80000) {
                //账户升级
                if ("5".equals(companyStatus)) {
                    //审核失败
                    Bundle bundletmp = new Bundle();
                    bundletmp.putSerializable("credentials", credentials);
                    bundletmp.putSerializable("reject", rejectInfo);
                    bundletmp.putSerializable("upgradeReject", upgradeRejectInfo);
                    ActivityLauncher.launch(mainActivity, bundletmp, AuthenticationFailedActivity.class);
                    return;
                } else if ("2".equals(companyStatus)) {
                    ToastUtils.show("企业认证审核中");
                    return;
                } else {
                    if ("Y".equals(switchType)) {
                        Bundle bundletmp = new Bundle();
                        bundletmp.putSerializable("credentials", credentials);
                        bundletmp.putSerializable("reject", rejectInfo);
                        bundletmp.putSerializable("upgradeReject", upgradeRejectInfo);
                        ActivityLauncher.launch(mainActivity, bundletmp, UpgradeEnterpriseWebViewActivity.class);
                    } else {
                        // This dialog's callback only dismisses the window, so the user is told
                        // the account cannot be upgraded and stays on this screen.
                        new ConfirmDialog(mainActivity, "提示", "抱歉！您的账户暂不可升级为企业账户，请联系“在线客服”或拨打400-00-00000咨询详情。", "否", "我知道了", true, false, new PopupWindowListener() {
                            @Override
                            public void onPopupWindow(PopupWindow pw) {
                                pw.dismiss();
                            }
                        });
                    }
                    // Every upgrade outcome returns here, so a user who meets the upgrade
                    // condition can never reach a product page.
                    return;
                }
            }
            // All three objects are attached even when null. Only ones set by an earlier request-2
            // response carry data.
            Bundle bundle = new Bundle();
            bundle.putSerializable("credentials", credentials);
            bundle.putSerializable("reject", rejectInfo);
            bundle.putSerializable("upgradeReject", upgradeRejectInfo);

            // Each type code picks a screen, and most also pass the code on as "mactype". "10",
            // "12" and "99" launch without it. An unlisted code does nothing.
            if ("15".equals(macType)) {
                bundle.putString("mactype", "15");
                ActivityLauncher.launch(mainActivity, bundle, CtPosAndDqPOsProductActivity.class);
            } else if ("16".equals(macType)) {
                bundle.putString("mactype", "16");
                ActivityLauncher.launch(mainActivity, bundle, CtPosAndDqPOsProductActivity.class);
            } else if ("8".equals(macType)) {
                bundle.putString("mactype", "8");
                ActivityLauncher.launch(mainActivity, bundle, LklSynthesizeProductActivity.class);
            } else if ("2".equals(macType)) {
                bundle.putString("mactype", "2");
                ActivityLauncher.launch(mainActivity, bundle, LklSynthesizeProductActivity.class);
            } else if ("9".equals(macType)) {
                bundle.putString("mactype", "9");
                ActivityLauncher.launch(mainActivity, bundle, LklSynthesizeProductActivity.class);
            } else if ("10".equals(macType)) {
                ActivityLauncher.launch(mainActivity, bundle, SqBhProductActivity.class);
            } else if ("11".equals(macType)) {
                bundle.putString("mactype", "11");
                ActivityLauncher.launch(mainActivity, bundle, LklSynthesizeProductActivity.class);
            } else if ("14".equals(macType)) {
                bundle.putString("mactype", "14");
                ActivityLauncher.launch(mainActivity, bundle, LklSynthesizeProductActivity.class);
            } else if ("12".equals(macType)) {
                ActivityLauncher.launch(mainActivity, bundle, ProductPageActivity.class);
            } else if ("13".equals(macType)) {
                bundle.putString("mactype", "13");
                ActivityLauncher.launch(mainActivity, bundle, Skb19ProductActivity.class);
            } else if ("1".equals(macType)) {
                bundle.putString("mactype", "1");
                ActivityLauncher.launch(mainActivity, bundle, HFProductActivity.class);
            } else if ("3".equals(macType)) {
                bundle.putString("mactype", "3");
                ActivityLauncher.launch(mainActivity, bundle, HFMaxProductActivity.class);
            } else if ("99".equals(macType)) {
                ActivityLauncher.launch(mainActivity, bundle, CardSupermarketActivity.class);
            }
        } else if ("2".equals(contractStatus)) {
            //协议签署中
            ToastUtils.show("协议签署中...");
            return;
        } else if ("1".equals(contractStatus)) {
            //待签署 跳到协议详情页
            openAgreementPage();
        } else {
            ToastUtils.show(mainActivity, "请检查网络连接,重新获取数据");
        }
    }

    // 可见性变化时输出日志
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
     * 加载我的产品列表
     */
    private void loadProductList(String url, String agentid, boolean isLoading) {
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("agentid", agentid);
        request(1, request, productCallback, true, isLoading);
    }

    /**
     * 获取代理商状态. 1:待签署，2:协议签署中，3:已签署
     */
    private void loadCustomerInfo(boolean cancancel, boolean isloading) {
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp
                .createStringRequest("https://api.agent.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfo", RequestMethod.POST);
        //0-明文，1-密文
        request.add("issecret", "0");
        request(2, request, productCallback, cancancel, isloading);

    }

    /**
     * 网络请求回调
     */
    private HttpCallback<String> productCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            com.orhanobut.logger.Logger.json(result);

            switch (what) {
                case 1:

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        // rtState 0 means success and -1 triggers auto-login. Any other value
                        // shows the server's rtMsrg text.
                        if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");
                            // If rtData, or any of the three array keys below, is missing,
                            // optString returns "" and the JSON constructor throws. The catch then
                            // leaves the sections after that point unchanged.
                            JSONObject jsonObject2 = new JSONObject(rtData);

                            //我的产品 "rtData":myProduct[];
                            String myProduct = jsonObject2.optString("myProduct");
                            JSONArray array = new JSONArray(myProduct);
                            // Cleared in place rather than reassigned, because the adapter holds
                            // this same list.
                            myProductList.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject3 = array.getJSONObject(i);
                                MyProduct myProduct1 = new MyProduct();
                                myProduct1.setMacType(jsonObject3.optString("macType"));
                                myProduct1.setActiveAllNum(jsonObject3.optString("activeAllNum"));
                                myProduct1.setMacTypeDesc(jsonObject3.optString("macTypeDesc"));
                                myProduct1.setActiveAllAmt(jsonObject3.optString("activeAllAmt"));
                                myProduct1.setOwnType(jsonObject3.optString("ownType"));
                                myProduct1.setIncomeAmt(jsonObject3.optString("incomeAmt"));
                                myProductList.add(myProduct1);
                            }
                            // An empty product array hides the whole "my products" section instead
                            // of showing an empty list.
                            if (array.length() == 0) {
                                ll_my_product.setVisibility(View.GONE);
                            } else {
                                ll_my_product.setVisibility(View.VISIBLE);
                            }
                            myProductAdapter.notifyDataSetChanged();


                            //其他产品列表 "rtData": otherProduct[];
                            String otherProduct = jsonObject2.optString("otherProduct");
                            JSONArray array1 = new JSONArray(otherProduct);
                            otherProductList.clear();
                            for (int i = 0; i < array1.length(); i++) {
                                JSONObject jsonObject3 = array1.getJSONObject(i);
                                otherProduct otherProduct1 = new otherProduct();
                                otherProduct1.setClickUrl(jsonObject3.optString("clickUrl"));
                                otherProduct1.setProductUrl(jsonObject3.optString("productUrl"));
                                otherProduct1.setMacType(jsonObject3.optString("macType"));
                                otherProduct1.setMacTypeDesc(jsonObject3.optString("macTypeDesc"));
                                otherProductList.add(otherProduct1);
                            }
                            if (array1.length() == 0) {
                                ll_otherProduct.setVisibility(View.GONE);
                            } else {
                                ll_otherProduct.setVisibility(View.VISIBLE);
                            }
                            // setData hands the refreshed list to the adapter, which is expected
                            // to redraw from it.
                            otherProductAdapter.setData(otherProductList);

                            //"rtData": recommendProduct[],//热门推荐
                            String recommendProduct = jsonObject2.optString("recommendProduct");
                            JSONArray array2 = new JSONArray(recommendProduct);
                            rollPicList.clear();
                            // Both lists are cleared together so that banner index i always
                            // matches rollPicList index i.
                            bannerImageUrls.clear();
                            for (int i = 0; i < array2.length(); i++) {
                                RollPic rollPic = new RollPic();
                                JSONObject jsonObject3 = array2.getJSONObject(i);
                                String attachPath = jsonObject3.optString("attachPath");
                                String title = jsonObject3.optString("title");
                                String picId = jsonObject3.optString("picId");
                                String clickUrl = jsonObject3.optString("clickUrl");
                                rollPic.setAttachPath(attachPath);
                                rollPic.setTitle(title);
                                rollPic.setPicId(picId);
                                rollPic.setClickUrl(clickUrl);
                                rollPicList.add(rollPic);
                                //放入轮播图list
                                bannerImageUrls.add(attachPath);
                            }
                            // With no recommendations, one default image is shown. rollPicList
                            // stays empty, so OnBannerClick ignores taps on it.
                            if (array2.length() == 0) {
                                bannerImageUrls.add("http://www.agent.example/crmapp/banner/home_banner.png");
                            }
                            banner.setImages(bannerImageUrls).start();

                        } else if (rtState == -1) {
                            // rtState -1 is handled the same way in both branches and in onClick:
                            // it starts the host's auto-login.
                            new MainActivity().autoLogin(mainActivity);
                        } else {
                            ToastUtils.show(mainActivity, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject json = new JSONObject(result);
                        String rtMsrg = json.optString("rtMsrg");
                        int rtState = json.optInt("rtState");
                        if (rtState == 0) {
                            String rtData = json.optString("rtData");
                            // An empty rtData leaves every account field from the previous
                            // response in place.
                            if (rtData != null && rtData.length() > 0) {
                                JSONObject object = new JSONObject(rtData);
                                // A fresh Credentials object is built on each success, so screens
                                // launched before this point keep the older object.
                                credentials = new Credentials();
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
                                switchType = object.optString("switchType");
                                isCert = object.optString("isCert");
                                credentials.setIsCert(isCert);
                                credentials.setSwitchType(switchType);
                                zsMobile = object.optString("zsMobile");
                                credentials.setZsMobile(zsMobile);
                                String agentGrade = object.optString("agentGrade");
                                // agentGrade is persisted rather than kept in a field, and is read
                                // back by initViews and openHelpCenter.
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
                                contractStatus = object.optString("contractStatus");
                                // Written both to the field and to SharedPrefs, because
                                // openProductPage reads the saved value while
                                // startActivityIfAuthorized reads the field.
                                SharedPrefs.putPref(mainActivity, SharedPrefs.contractStatusKey, contractStatus);
                                credentials.setContractStatus(contractStatus);
                                credentials.setCorporationId(object.optString("corporationId"));
                                credentials.setAgentCompName(object.optString("agentCompName"));
                                credentials.setAuditStatusDesc(object.optString("auditStatusDesc"));
                                credentials.setParentName(object.optString("parentName"));
                                realAuth = object.optString("realAuth");
                                credentials.setRealAuth(realAuth);
                                credentials.setTaxType(object.optString("taxType"));
                                credentials.setCompanyImproveStatus(object.optString("companyImproveStatus"));

                                String companyPhoto = object.optString("companyPhoto");
                                String companyData = object.optString("companyData");
                                // If either string is present, the other one is parsed as "{}", so
                                // its getters fill Reject with empty strings. If neither is
                                // present, rejectInfo keeps any earlier value.
                                if ((companyPhoto != null && companyPhoto.length() > 0) || (companyData != null && companyData.length() > 0)) {
                                    JSONObject object1 = new JSONObject(companyPhoto != null && companyPhoto.length() > 0 ? companyPhoto : "{}");
                                    JSONObject object2 = new JSONObject(companyData != null && companyData.length() > 0 ? companyData : "{}");
                                    rejectInfo = new Reject();
                                    rejectInfo.setImageOpenAccount(object1.optString("imageOpenAccount"));
                                    rejectInfo.setImageLicence(object1.optString("imageLicence"));
                                    rejectInfo.setImageTax(object1.optString("imageTax"));
                                    rejectInfo.setZsMobile(object2.optString("zsMobile"));
                                    rejectInfo.setLicence(object2.optString("licence"));
                                    rejectInfo.setCorporationId(object2.optString("corporationId"));
                                    rejectInfo.setAccountName(object2.optString("accountName"));
                                    rejectInfo.setAccountNo(object2.optString("accountNo"));
                                    rejectInfo.setCorporation(object2.optString("corporation"));
                                    rejectInfo.setMobile(object2.optString("mobile"));
                                    rejectInfo.setBankName(object2.optString("bankName"));
                                    rejectInfo.setTaxType(object2.optString("taxType"));
                                    rejectInfo.setBankCode(object2.optString("bankCode"));
                                }
                                String companyImproveData = object.optString("companyImproveData");
                                // Without upgrade data, upgradeRejectInfo keeps the value from an
                                // earlier response, or null.
                                if (companyImproveData != null && companyImproveData.length() > 0) {
                                    JSONObject object3 = new JSONObject(companyImproveData);
                                    upgradeRejectInfo = new UpgradeReject();
                                    upgradeRejectInfo.setZsMobile(object3.optString("zsMobile"));
                                    upgradeRejectInfo.setLicence(object3.optString("licence"));
                                    upgradeRejectInfo.setCorporationId(object3.optString("corporationId"));
                                    upgradeRejectInfo.setAccountName(object3.optString("accountName"));
                                    upgradeRejectInfo.setAccountNo(object3.optString("accountNo"));
                                    upgradeRejectInfo.setCorporation(object3.optString("corporation"));
                                    upgradeRejectInfo.setMobile(object3.optString("mobile"));
                                    upgradeRejectInfo.setBankName(object3.optString("bankName"));
                                    upgradeRejectInfo.setTaxType(object3.optString("taxType"));
                                    upgradeRejectInfo.setBankCode(object3.optString("bankCode"));
                                }
                            }
                        } else if (rtState == -1) {
                            new MainActivity().autoLogin(mainActivity);
                        } else {
                            ToastUtils.show(mainActivity, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }

        // A failed request only stops an active pull-to-refresh animation, and shows no message.
        @Override
        public void onFailed(int what, Response<String> response) {

            // The status check keeps endRefreshing from being called when the layout is already
            // idle, which is the usual case because a refresh ends right after it starts.
            if (bgaRefresh.getCurrentRefreshStatus() != BGARefreshLayout.RefreshStatus.IDLE) {
                bgaRefresh.endRefreshing();
            }
        }

    };

    /**
     * 判断是否授权
     */
    public void startActivityIfAuthorized(Class<?> act) {
        if ("N".equals(realAuth)) {
            //未实名认证
            openAgreementPage();
        } else if ("3".equals(contractStatus)) {
            //是否上传过身份证照片
            if ("N".equals(idCardPhotoFlag)) {
                ///未上传身份证照片
                Bundle bundle = new Bundle();
                bundle.putString("accountName", accountName);
                ActivityLauncher.launch(mainActivity, bundle, CertificationPhotosActivity.class);
            } else {
                Intent intent = new Intent(mainActivity, act);
                startActivity(intent);
            }
        } else if ("2".equals(contractStatus)) {
            //协议签署中
            ToastUtils.show("协议签署中...");
        } else if ("1".equals(contractStatus)) {
            //待签署 跳到协议详情页
            openAgreementPage();
        } else {
            ToastUtils.show(mainActivity, "请检查网络连接,重新获取数据");
        }
    }

    /**
     * 跳转协议页
     */
    private void openAgreementPage() {
        Bundle bundle1 = new Bundle();
        bundle1.putString("zsMobile", zsMobile);
        bundle1.putString("mobileVerifyFlag", mobileVerifyFlag);
        bundle1.putSerializable("credentials", credentials);
        ActivityLauncher.launch(mainActivity, bundle1, AgreementActivity.class);
    }

    // 保存宿主activity
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity, otherwise this cast throws. Every later use of
        // mainActivity relies on it.
        this.mainActivity = (MainActivity) context;
    }

    // 下拉刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (loggedIn) {
            loadProductList("http://api.agent.example/crmapi_v30/core/funcs/transction/getAgentProductList", agentId, true);
            loadCustomerInfo(true, false);
        } else {
            loadProductList("http://api.agent.example/crmapi_v30/core/funcs/transction/getAgentProductListNotLogin", "0", true);
        }
        //结束刷新
        bgaRefresh.endRefreshing();
    }

    // 上拉加载
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more is disabled by ending it at once and returning false.
        bgaRefresh.endLoadingMore();
        return false;
    }

    // 刷新消息角标并加载数据
    @Override
    public void onResume() {
        super.onResume();
        // The badge count comes from the saved message count. The badge view is created once and
        // rebound to ivmessage on each resume.
        int num = (int) SharedPrefs.getPref(mainActivity, SharedPrefs.dotNumKey, 0);
        if (badgeView == null) {
            badgeView = new QBadgeView(mainActivity);
        }
        badgeView.bindTarget(ivmessage).setBadgeNumber(num);
        badgeView.setGravityOffset(0.0f, 0.0f, true);
        badgeView.setBadgePadding(4.0f, true);

        // Login state and agent id are re-read on every resume, so logging in elsewhere takes
        // effect when the user returns.
        loggedIn = (boolean) (Boolean) SharedPrefs.getPref(mainActivity, SharedPrefs.isLoginKey, false);
        agentId = SharedPrefs.getPref(mainActivity, SharedPrefs.agentIdKey, "").toString();
        // Only the first resume passes true as the product request's loading argument. Later
        // resumes reload quietly with false.
        if (firstLoad) {
            if (loggedIn) {
                loadProductList("http://api.agent.example/crmapi_v30/core/funcs/transction/getAgentProductList", agentId, true);
                loadCustomerInfo(true, false);
            } else {
                loadProductList("http://api.agent.example/crmapi_v30/core/funcs/transction/getAgentProductListNotLogin", "0", true);
            }
            firstLoad = false;
        } else {
            if (loggedIn) {
                loadProductList("http://api.agent.example/crmapi_v30/core/funcs/transction/getAgentProductList", agentId, false);
                loadCustomerInfo(true, false);
            } else {
                loadProductList("http://api.agent.example/crmapi_v30/core/funcs/transction/getAgentProductListNotLogin", "0", false);
            }
        }
    }

    // 轮播图点击
    @Override
    public void OnBannerClick(int position) {
        if (rollPicList.size() != 0) {
            String url = rollPicList.get(position).getClickUrl();
            if (url.contains("http://")) {
                Intent intent = new Intent(mainActivity, UploadPixWebViewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "");
                startActivity(intent);
            }
        }

    }

    /**
     * Renders each other-product row as an image whose height is fixed in code.
     */
    private class OtherProductAdapter extends cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter<otherProduct> {
        public OtherProductAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.activity_businesslist);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, otherProduct model) {
            ImageView image_icon = helper.getImageView(R.id.image_icon);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image_icon.getLayoutParams();
            // The image height is forced to 134 dp, converted to pixels, whatever the layout file
            // declares.
            layoutParams.height = DensityUtils.dpToPx(134.0F);
            image_icon.setLayoutParams(layoutParams);
            // The image URL is read from otherProductList by position. This is the same list given
            // to setData, so it matches the row model.
            new ImageLoader2(mainActivity).loadImage(otherProductList.get(position).getProductUrl(), image_icon);
        }

        @Override
        public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {

        }
    }

    /**
     * This method is called by the binder's tap listeners. Hotline and messages open without a
     * login check, while the four tiles need loggedIn and then pass through
     * startActivityIfAuthorized.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_customer_hotline:
                openHelpCenter();
                break;
            case R.id.iv_message:
                ActivityLauncher.launch(mainActivity, null, MessageActivityNew.class);
                break;
            case R.id.ll_business_management:
                if (loggedIn) {
                    //业务管理
                    startActivityIfAuthorized(SelectaproductActivity.class);

                } else {
                    new MainActivity().autoLogin(mainActivity);
                }
                break;
            case R.id.ll_merchants_net:
                if (loggedIn) {
                    //我的商户
                    startActivityIfAuthorized(MerchantsNetActivity.class);
                } else {
                    new MainActivity().autoLogin(mainActivity);
                }
                break;
            case R.id.ll_device_management:
                if (loggedIn) {
                    //设备管理
                    startActivityIfAuthorized(DeviceManagementActivity.class);
                } else {
                    new MainActivity().autoLogin(mainActivity);
                }
                break;
            case R.id.ll_sh_rw:
                if (loggedIn) {
                    //商户费率
                    startActivityIfAuthorized(RateSettingActivity.class);
                } else {
                    new MainActivity().autoLogin(mainActivity);
                }
                break;
        }
    }

    /**
     * 帮助中心
     */
    private void openHelpCenter() {
        String agentId = SharedPrefs.getPref(mainActivity, SharedPrefs.agentIdKey, "").toString();
        String agentGrade = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.agentGradeKey, "-1");
        Intent intentServer = new Intent(mainActivity, WebViewActivity.class);
        intentServer.putExtra("title", "帮助中心");
        intentServer.putExtra("url", "https://help.agent.example/helpCenter/index.html?platform=ZYM&fromSource=APP&agentId=" + agentId + "&level=" + agentGrade);
        startActivity(intentServer);
    }
}
