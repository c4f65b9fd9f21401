/*
 * Shows a four-column grid of service shortcuts under four section headings: home shortcuts,
 * channel, merchant and comprehensive services. It also lets the user move entries between the
 * home group and their own category in an edit mode. loadLocalData reads the four source lists
 * from SharedPrefs and seeds defaults; refreshDisplayList flattens them into displayList for
 * SortAdapter; leaving edit mode writes the lists back. Outside edit mode a tapped entry is routed
 * by its name, mostly through a gate on realAuth, contractStatus and idCardPhotoFlag. These are
 * filled by the customer-info response (request id 2) sent on every onResume; the profit entry can
 * send a policy request (id 1) whose reply picks the next screen.
 */
package com.veltavex.agentmanage.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.AdapterCallback;
import app.adapter.SortAdapter;

import app.agent.callback.PopupWindowListener;
import app.common.util.ActivityLauncher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.EverydayShineSheetActivity;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.addpartner.NewlyIncreasedAccountActivity;
import com.veltavex.agentmanage.antiactivation.AntiActivationActivity;
import com.veltavex.agentmanage.attestation.AgreementActivity;
import com.veltavex.agentmanage.attestation.AuthenticationFailedActivity;
import com.veltavex.agentmanage.attestation.CertificationPhotosActivity;
import com.veltavex.agentmanage.attestation.UpgradeEnterpriseWebViewActivity;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.change.MerchantInfoChanageActivity;
import com.veltavex.agentmanage.change.transwaychange.TransWayChangeActivity;
import com.veltavex.agentmanage.drawcash.MyPropertyActivity;
import com.veltavex.agentmanage.machineallot.ChooseAllotTypeActivity;
import com.veltavex.agentmanage.merchant.MerchantManageActivity;
import com.veltavex.agentmanage.merchantallot.MerchantListActivity;
import com.veltavex.agentmanage.mposarea.MachineActivationActivity;
import com.veltavex.agentmanage.mymerchant_new.InviteNewActivitiesActivity;
import com.veltavex.agentmanage.notran.ChooseTimeSegmentActivity;
import com.veltavex.agentmanage.opend0.OpenD0Activity;
import com.veltavex.agentmanage.partnerpolicy.PartnerPolicyActivity;
import com.veltavex.agentmanage.powermanage.PowerManageActivity;
import com.veltavex.agentmanage.profit.DrawListActivity;
import com.veltavex.agentmanage.profit.TradeListActivity;
import com.veltavex.agentmanage.profit.lightningtreasure.LTPosTypeChoiceActivity;
import com.veltavex.agentmanage.ratesetting.RateSettingActivity;
import com.veltavex.agentmanage.shareprofit.NoShareProfitActivity;
import com.veltavex.agentmanage.shareprofit.ShareProfitActivity;
import com.veltavex.agentmanage.stopmachine.StopMachineActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.Reject;
import com.veltavex.extend.entity.SortBean;
import com.veltavex.extend.entity.UpgradeReject;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment2 extends BaseFragment {
    @BindView(R.id.text_title_right)
    TextView textTitleRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created once in setupRecycler. refreshDisplayList calls notifyDataSetChanged on it, so it
     * must exist before any refresh runs.
     */
    private SortAdapter adapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * The flattened rows the adapter renders: one title bean per section, followed by copies of
     * that section's entries. It is only cleared and refilled, never reassigned, so the adapter
     * and the span lookup keep seeing the same list.
     */
    private List<SortBean> displayList = new ArrayList<>();
    /**
     * Home shortcuts. loadLocalData replaces this list from SharedPrefs; onItemUpdated adds to it
     * up to a cap of 8, and onItemInserted removes from it down to a floor of 4.
     */
    private List<SortBean> homeList = new ArrayList<>();
    /**
     * Source lists for the channel, merchant and comprehensive sections. A SortBean tag of "2",
     * "3" or "4" picks the list an entry leaves when it joins home, and the list it returns to
     * when it leaves home.
     */
    private List<SortBean> channelList = new ArrayList<>();
    private List<SortBean> merchantList = new ArrayList<>();
    private List<SortBean> comprehensiveList = new ArrayList<>();
    private View rootView;
    /**
     * True between the first and second click on the title-right text. While it is true, taps on
     * entries do not navigate and the displayed rows carry edit and home-page marks.
     */
    private boolean editMode = false;
    /**
     * realAuth, contractStatus, idCardPhotoFlag, companyStatus, switchType and the other status
     * strings are filled only by a successful customer-info response. Until then they are null,
     * which sends every gate below to its final branch.
     */
    private String realAuth;
    /**
     * 代理商级别
     */
    private String agentGrade;
    /**
     * Read from SharedPrefs in onCreateView with an empty default. The value "QD" decides whether
     * 分配政策 is listed and whether the profit entry sends the policy request.
     */
    private String channelType;
    /**
     * 合同状态
     */
    private String contractStatus;
    /**
     * 手机验证标识
     */
    private String mobileVerifyFlag;
    private String zsMobile;
    private String idCardPhotoFlag;
    /**
     * 当月累计分润
     */
    private String sumIdCardProfitMonth;
    /**
     * 公司状态
     */
    private String companyStatus;
    /**
     * 升级企业切换状态
     */
    private String switchType;
    private String isCert;
    /**
     * Built from the customer-info response and passed as a Serializable extra to the agreement,
     * asset, upgrade and failed-certification screens. It is null until that response arrives.
     */
    private Credentials credentials;
    /**
     * upgradeRejectInfo and rejectInfo are set only when the response carries companyImproveData,
     * or companyPhoto or companyData. Otherwise they keep their previous value, or null.
     */
    private UpgradeReject upgradeRejectInfo;
    private Reject rejectInfo;
    /**
     * Assigned in onAttach from the host context. Every launcher, toast and SharedPrefs call in
     * this class goes through it.
     */
    MainActivity activity;
    /**
     * Passed to the certification-photos screen. It is replaced by the accountName from each
     * successful customer-info response.
     */
    private String accountName = "";
    /**
     * Shared by both requests. The what value given to request() selects the branch: 1 for the
     * policy check, 2 for customer info. In both branches rtState 0 means success, -1 calls
     * autoLogin, and any other value shows rtMsrg as a toast.
     */
    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject json = new JSONObject(result);
                        String rtMsrg = json.optString("rtMsrg");
                        // optInt yields 0 when rtState is absent, so a reply without it takes the
                        // success branch.
                        int rtState = json.optInt("rtState");
                        if (rtState == 0) {
                            // rtData holds a nested JSON object encoded as a string, so it is
                            // parsed a second time.
                            String rtData = json.optString("rtData");
                            JSONObject jsonObject1 = new JSONObject(rtData);
                            String isHave = jsonObject1.optString("isHave");
                            // These locals shadow the fields of the same names. They only feed the
                            // NoShareProfitActivity extras and leave the fields unchanged.
                            String accountName = jsonObject1.optString("accountName");
                            String mobile = jsonObject1.optString("mobile");
                            String agentName = jsonObject1.optString("agentName");
                            // isHave "1" opens the profit bill screen, and "0" opens the no-profit
                            // screen with the account, mobile and agent name. Any other value is
                            // shown as a toast.
                            if (isHave.equals("1")) {
                                //分润账单
                                ActivityLauncher.launch(activity, null, ShareProfitActivity.class);
                            } else if (isHave.equals("0")) {
                                Intent intent = new Intent(activity, NoShareProfitActivity.class);
                                intent.putExtra("accountName", accountName);
                                intent.putExtra("mobile", mobile);
                                intent.putExtra("agentName", agentName);
                                startActivity(intent);
                            } else {
                                ToastUtils.show(activity, isHave);
                            }
                        } else if (rtState == -1) {
                            //失效自动登录
                            MainActivity mainActivity = new MainActivity();
                            mainActivity.autoLogin(activity);
                        } else {
                            ToastUtils.show(activity, rtMsrg);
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
                            // optString returns an empty string rather than null for a missing
                            // key, so the length test is what skips an empty payload.
                            if (rtData != null && rtData.length() > 0) {
                                //代理商数据全部获取
                                JSONObject object = new JSONObject(rtData);
                                // A new Credentials replaces the previous one on every successful
                                // response, so screens launched afterwards receive the latest
                                // values.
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
                                // This local shadows the agentGrade field, so the field does not
                                // change here. The value reaches the field only through
                                // SharedPrefs, which onCreateView reads; the merchant-section
                                // filter sees it after the next view creation.
                                String agentGrade = object.optString("agentGrade");
                                SharedPrefs.putPref(activity, SharedPrefs.agentGradeKey, agentGrade);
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
                                //是否企业 个人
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
                                SharedPrefs.putPref(activity, SharedPrefs.huifuMaxTypeKey, huifuMaxType);
                                String auditId = object.optString("auditId");
                                credentials.setAuditId(auditId);
                                credentials.setLicence(object.optString("licence"));
                                //合同状态
                                contractStatus = object.optString("contractStatus");
                                credentials.setContractStatus(contractStatus);
                                credentials.setCorporationId(object.optString("corporationId"));
                                credentials.setAgentCompName(object.optString("agentCompName"));
                                credentials.setAuditStatusDesc(object.optString("auditStatusDesc"));
                                credentials.setParentName(object.optString("parentName"));
                                realAuth = object.optString("realAuth");
                                credentials.setRealAuth(realAuth);

                                //获取税率类型
                                credentials.setTaxType(object.optString("taxType"));
                                credentials.setCompanyImproveStatus(object.optString("companyImproveStatus"));

                                String companyPhoto = object.optString("companyPhoto");
                                String companyData = object.optString("companyData");
                                // The reject info is built when either nested string is present. A
                                // missing one is parsed as "{}", so its optString reads yield
                                // empty strings instead of throwing.
                                if ((companyPhoto != null && companyPhoto.length() > 0) || (companyData != null && companyData.length() > 0)) {
                                    JSONObject object2 = new JSONObject(companyPhoto != null && companyPhoto.length() > 0 ? companyPhoto : "{}");
                                    JSONObject object3 = new JSONObject(companyData != null && companyData.length() > 0 ? companyData : "{}");
                                    rejectInfo = new Reject();
                                    rejectInfo.setImageOpenAccount(object2.optString("imageOpenAccount"));
                                    rejectInfo.setImageLicence(object2.optString("imageLicence"));
                                    rejectInfo.setImageTax(object2.optString("imageTax"));
                                    rejectInfo.setZsMobile(object3.optString("zsMobile"));
                                    rejectInfo.setLicence(object3.optString("licence"));
                                    rejectInfo.setCorporationId(object3.optString("corporationId"));
                                    rejectInfo.setAccountName(object3.optString("accountName"));
                                    rejectInfo.setAccountNo(object3.optString("accountNo"));
                                    rejectInfo.setCorporation(object3.optString("corporation"));
                                    rejectInfo.setMobile(object3.optString("mobile"));
                                    rejectInfo.setBankName(object3.optString("bankName"));
                                    //获取税率类型
                                    rejectInfo.setTaxType(object3.optString("taxType"));
                                    rejectInfo.setBankCode(object3.optString("bankCode"));


                                }
                                String companyData1 = object.optString("companyImproveData");
                                // companyImproveData feeds the separate UpgradeReject. When it is
                                // absent, upgradeRejectInfo keeps whatever it held before.
                                if (companyData1 != null && companyData1.length() > 0) {
                                    //升级企业数据
                                    JSONObject oj = new JSONObject(companyData1);
                                    upgradeRejectInfo = new UpgradeReject();
                                    upgradeRejectInfo.setZsMobile(oj.optString("zsMobile"));
                                    upgradeRejectInfo.setLicence(oj.optString("licence"));
                                    upgradeRejectInfo.setCorporationId(oj.optString("corporationId"));
                                    upgradeRejectInfo.setAccountName(oj.optString("accountName"));
                                    upgradeRejectInfo.setAccountNo(oj.optString("accountNo"));
                                    upgradeRejectInfo.setCorporation(oj.optString("corporation"));
                                    upgradeRejectInfo.setMobile(oj.optString("mobile"));
                                    upgradeRejectInfo.setBankName(oj.optString("bankName"));
                                    //获取税率类型
                                    upgradeRejectInfo.setTaxType(oj.optString("taxType"));
                                    upgradeRejectInfo.setBankCode(oj.optString("bankCode"));
                                }
                            }
                        } else if (rtState == -1) {
                            //失效自动登录
                            MainActivity mainActivity = new MainActivity();
                            mainActivity.autoLogin(activity);
                        } else {
                            ToastUtils.show(activity, rtMsrg);
                        }
                    } catch (JSONException e) {
                        // On a parse error the exception is only printed. Fields assigned earlier
                        // in this branch keep their new values, and the later ones keep their old
                        // values.
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // rootView is kept across view re-creation, so inflation, binding and recycler setup
        // happen once per fragment instance. The preference reads and the reload below run on
        // every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_two, container, false);
            ButterKnife.bind(this, rootView);
            StatusBarUtils.initStatusBar(activity);
            StatusBarUtils.fitToolbar(activity, toolbar);
            // setupRecycler must run before any loadLocalData, because refreshDisplayList notifies
            // the adapter that setupRecycler creates.
            setupRecycler();
        }
        // agentGrade defaults to "-1" and channelType to empty. refreshDisplayList filters the
        // merchant and channel sections on these values, so they are read before loadLocalData.
        agentGrade = (String) SharedPrefs.getPref(activity, SharedPrefs.agentGradeKey, "-1");
        Logger.e("agentGrade------", agentGrade);
        channelType = (String) SharedPrefs.getPref(activity, SharedPrefs.corpTypeKey, "");
        loadLocalData();
        return rootView;
    }

    /**
     * Sets up a 4-span grid and a SortAdapter whose callback handles taps and moves between home
     * and the category lists, then loads the data.
     */
    private void setupRecycler() {
        gridLayoutManager = new GridLayoutManager(activity, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Title rows take all 4 spans and entries take 1, so each section starts on its
                // own row. For example, 8 home entries fill two rows of four under their heading.
                return displayList.get(position).isTitle() ? 4 : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter receives displayList itself, so the clear and add calls in
        // refreshDisplayList become visible after notifyDataSetChanged.
        adapter = new SortAdapter(activity, displayList, new AdapterCallback() {
            @Override
            public void onPositionMoved(int id, int position) {
                // A tap is dispatched by the entry's displayed name, not by its position, so
                // renaming a seeded entry in loadLocalData also needs the matching case changed.
                // Names with no case reach the default toast.
                if (!editMode) {
                    String name = displayList.get(position).getName();
                    switch (name) {
                        case "分润账单":
                            openProfitPage();
                            break;
                        case "我的资产":
                            // Uses the same gate as navigateTo. Once certification photos exist,
                            // it adds a monthly-profit check before opening the asset page.
                            if ("N".equals(realAuth)) {
                                openAgreement();
                            } else if ("3".equals(contractStatus)) {
                                if ("N".equals(idCardPhotoFlag)) {
                                    Bundle b1 = new Bundle();
                                    b1.putString("accountName", accountName);
                                    ActivityLauncher.launch(activity, b1, CertificationPhotosActivity.class);
                                } else {
                                    // Only a "PY" realAuth with monthly profit above 8 * 10000 =
                                    // 80000 enters the enterprise-upgrade branch. For example,
                                    // "80000.01" qualifies and "80000" does not.
                                    if ("PY".equals(realAuth) && !TextUtils.isEmpty(sumIdCardProfitMonth) && Double.parseDouble(sumIdCardProfitMonth) > 8 * 10000) {
                                        // companyStatus "5" opens the failed-certification screen
                                        // with all three data objects, and "2" only reports that
                                        // review is in progress. Any other value opens the upgrade
                                        // page when switchType is "Y", and otherwise shows a
                                        // dialog whose listener just dismisses it.
                                        if ("5".equals(companyStatus)) {
                                            Bundle bl1 = new Bundle();
                                            bl1.putSerializable("credentials", credentials);
                                            bl1.putSerializable("reject", rejectInfo);
                                            bl1.putSerializable("upgradeReject", upgradeRejectInfo);
                                            ActivityLauncher.launch(activity, bl1, AuthenticationFailedActivity.class);
                                        } else if ("2".equals(companyStatus)) {
                                            ToastUtils.show("企业认证审核中");
                                        } else {
                                            //如果系统无法该升级账户，弹窗确定关闭
                                            if ("Y".equals(switchType)) {
                                                Bundle bb = new Bundle();
                                                bb.putSerializable("credentials", credentials);
                                                bb.putSerializable("reject", rejectInfo);
                                                bb.putSerializable("upgradeReject", upgradeRejectInfo);
                                                ActivityLauncher.launch(activity, bb, UpgradeEnterpriseWebViewActivity.class);
                                            } else {
                                                new ConfirmDialog(
                                                        activity,
                                                        "提示",
                                                        "抱歉！您的账户暂不可升级为企业账户，请联系“在线客服”或拨打400-000-0000咨询详情。",
                                                        "否",
                                                        "我知道了",
                                                        true,
                                                        false,
                                                        new PopupWindowListener() {
                                                            @Override
                                                            public void onPopupWindow(PopupWindow popupWindow) {
                                                                popupWindow.dismiss();
                                                            }
                                                        });
                                            }
                                        }

                                    } else {
                                        // Below the threshold, or for any realAuth other than
                                        // "PY", the asset page opens with the three data objects,
                                        // any of which may still be null.
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("credentials", credentials);
                                        bundle.putSerializable("reject", rejectInfo);
                                        bundle.putSerializable("upgradeReject", upgradeRejectInfo);
                                        ActivityLauncher.launch(activity, bundle, MyPropertyActivity.class);

                                    }

                                }
                            } else if ("2".equals(contractStatus)) {
                                ToastUtils.show("协议签署中...");
                            } else if ("1".equals(contractStatus)) {
                                openAgreement();
                            } else {
                                ToastUtils.show(activity, "请检查网络连接,重新获取数据");
                            }
                            break;
                        case "畅付营销积分":
                            openPointsPage();
                            break;
                        case "激活返":
                            // Most entries share navigateTo's gate and differ only in the target
                            // activity.
                            navigateTo(MachineActivationActivity.class);
                            break;
                        case "终端划分":
                            navigateTo(ChooseAllotTypeActivity.class);
                            break;
                        case "招伙伴":
                            navigateTo(NewlyIncreasedAccountActivity.class);
                            break;
                        case "分配政策":
                            navigateTo(PartnerPolicyActivity.class);
                            break;
                        case "政策调整":
                            ToastUtils.show(activity, "敬请期待...");
                            break;
                        case "商户划分":
                            navigateTo(MerchantListActivity.class);
                            break;
                        case "信息变更":
                            navigateTo(MerchantInfoChanageActivity.class);
                            break;
                        case "交易记录":
                            navigateTo(LTPosTypeChoiceActivity.class);
                            break;
                        case "畅付邀新":
                            navigateTo(InviteNewActivitiesActivity.class);
                            break;
                        case "到账方式":
                            navigateTo(TransWayChangeActivity.class);
                            break;
                        case "待签约商户":
                            navigateTo(MerchantManageActivity.class);
                            break;
                        case "进件费率":
                            navigateTo(RateSettingActivity.class);
                            break;
                        case "每日晒单":
                            navigateTo(EverydayShineSheetActivity.class);
                            break;
                        case "开通D0":
                            navigateTo(OpenD0Activity.class);
                            break;
                        case "反激活申请":
                            navigateTo(AntiActivationActivity.class);
                            break;
                        case "撤机申请":
                            navigateTo(StopMachineActivity.class);
                            break;
                        case "零交易商户":
                            navigateTo(ChooseTimeSegmentActivity.class);
                            break;
                        case "收单记录":
                            navigateTo(TradeListActivity.class);
                            break;
                        case "提款记录":
                            navigateTo(DrawListActivity.class);
                            break;
                        case "权限管理":
                            navigateTo(PowerManageActivity.class);
                            break;
                        default:
                            ToastUtils.show("没有找到对应的页面");
                            break;
                    }
                }
            }


            @Override
            public void onItemUpdated(int from, Object oSortBean) {
                SortBean sortBean = (SortBean) oSortBean;
                // These entries are refused before any list changes. The check is on the name, so
                // it applies whatever tag the bean carries.
                if (sortBean.getName().equals("反激活申请")) {
                    ToastUtils.show("该功能不可编辑");
                } else if (sortBean.getName().equals("撤机申请") || sortBean.getName().equals("权限管理") || sortBean.getName().equals("激活活动")) {
                    ToastUtils.show("该功能不可编辑");
                } else {
                    // Cap of 8 home shortcuts. With 7 the entry is added, making 8; with 8 only
                    // the toast appears. The bean is added to home before its copy is removed from
                    // the category list.
                    if (homeList.size() < 8) {
                        homeList.add(sortBean);
                        // The tag names the source list, and only the first entry with the same
                        // name is removed. An unknown tag leaves the bean in home, removes nothing
                        // from the category lists and shows a toast.
                        switch (sortBean.getTag()) {
                            case "2":
                                for (int i = 0; i < channelList.size(); i++) {
                                    if (channelList.get(i).getName().equals(sortBean.getName())) {
                                        channelList.remove(i);
                                        break;
                                    }
                                }
                                break;
                            case "3":
                                for (int i = 0; i < merchantList.size(); i++) {
                                    if (merchantList.get(i).getName().equals(sortBean.getName())) {
                                        merchantList.remove(i);
                                        break;
                                    }
                                }
                                break;
                            case "4":
                                for (int i = 0; i < comprehensiveList.size(); i++) {
                                    if (comprehensiveList.get(i).getName().equals(sortBean.getName())) {
                                        comprehensiveList.remove(i);
                                        break;
                                    }
                                }
                                break;
                            default:
                                ToastUtils.show("移到首页快捷时没有找到所在分类");
                                break;
                        }
                        // Rebuilding re-applies the edit and home-page marks whenever editMode is
                        // set.
                        refreshDisplayList();
                    } else {
                        ToastUtils.show("最多8个快捷方式！");
                    }
                }
            }

            @Override
            public void onItemInserted(int targetId, Object oSortBean) {
                SortBean sortBean = (SortBean) oSortBean;
                // Floor of 4 home shortcuts. With 5 the entry is removed, leaving 4; with 4 only
                // the toast appears.
                if (homeList.size() > 4) {
                    for (int i = 0; i < homeList.size(); i++) {
                        if (homeList.get(i).getName().equals(sortBean.getName())) {
                            homeList.remove(i);
                            break;
                        }
                    }
                    // The bean is appended to the end of the list named by its tag. For example,
                    // 畅付营销积分, seeded into home with tag "4", lands in the comprehensive list.
                    switch (sortBean.getTag()) {
                        case "2":
                            channelList.add(sortBean);
                            break;
                        case "3":
                            merchantList.add(sortBean);
                            break;
                        case "4":
                            comprehensiveList.add(sortBean);
                            break;
                        default:
                            ToastUtils.show("从首页快捷移除时没有找到所在分类");
                            break;
                    }
                    refreshDisplayList();
                } else {
                    ToastUtils.show("最少4个快捷方式！");
                }
            }

        });
        recyclerView.setAdapter(adapter);
        // Loads and renders the saved lists now that the adapter exists.
        loadLocalData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is forwarded, and always as the READ_PHONE_STATE result. Other codes
        // get only the superclass call.
        if (requestCode == 1) {
            PermissionUtils.handlePermissionResult(activity, Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
        }
    }

    /**
     * Replaces the four source lists with the saved ones. For each list, defaults are seeded only
     * when the saved list is empty and its isEmpty flag is not 1. onClick sets that flag when the
     * user leaves a list empty, so a deliberately emptied section stays empty instead of being
     * refilled.
     */
    private void loadLocalData() {
        homeList = SharedPrefs.getSortList(activity, SharedPrefs.shortcutKey);
        if ((int) SharedPrefs.getPref(activity, SharedPrefs.shortcutIsEmptyKey, 0) != 1) {
            if (homeList.size() <= 0) {
                // There are eight defaults, equal to the home cap in onItemUpdated, so nothing can
                // be added until one is removed. Their tags send them to the comprehensive ("4")
                // or channel ("2") list when they leave home.
                SortBean sysortBean1 = new SortBean("畅付营销积分", R.mipmap.home_icon_kaola, "4");
                homeList.add(sysortBean1);
                SortBean sortBean2 = new SortBean("激活返", R.mipmap.home_icon_jhf, "4");
                homeList.add(sortBean2);
                SortBean sortBean3 = new SortBean("畅付邀新", R.mipmap.home_icon_cfyx, "4");
                homeList.add(sortBean3);
                SortBean sortBean4 = new SortBean("我的资产", R.mipmap.home_icon_wdzc, "2");
                homeList.add(sortBean4);
                SortBean sortBean7 = new SortBean("招伙伴", R.mipmap.home_icon_xzdl, "2");
                homeList.add(sortBean7);
                SortBean sortBean6 = new SortBean("终端划分", R.mipmap.home_icon_jjhf, "2");
                homeList.add(sortBean6);
                SortBean sortBean5 = new SortBean("分配政策", R.mipmap.home_icon_fpzc, "2");
                homeList.add(sortBean5);
                SortBean sortBean1 = new SortBean("交易记录", R.mipmap.home_icon_sdjl, "2");
                homeList.add(sortBean1);
            }
        }

        channelList = SharedPrefs.getSortList(activity, SharedPrefs.channelServiceKey);

        // The channel section's only default is 权限管理, which onItemUpdated refuses to move into
        // home.
        if ((int) SharedPrefs.getPref(activity, SharedPrefs.channelServiceIsEmptyKey, 0) != 1) {
            if (channelList.size() <= 0) {
                SortBean sortBean3 = new SortBean("权限管理", R.mipmap.home_icon_qxgl, "2");
                channelList.add(sortBean3);
            }
        }
        merchantList = SharedPrefs.getSortList(activity, SharedPrefs.merchantServiceKey);

        // 反激活申请 and 撤机申请 are seeded here but shown only when agentGrade is 0. onItemUpdated also
        // refuses both.
        if ((int) SharedPrefs.getPref(activity, SharedPrefs.merchantServiceIsEmptyKey, 0) != 1) {
            if (merchantList.size() <= 0) {
                SortBean sysortBean1 = new SortBean("信息变更", R.mipmap.home_icon_xxbg, "3");
                merchantList.add(sysortBean1);
                SortBean shsortBean2 = new SortBean("开通D0", R.mipmap.home_icon_ktd0, "3");
                merchantList.add(shsortBean2);
                SortBean shsortBean3 = new SortBean("反激活申请", R.mipmap.home_icon_fjhsq, "3");
                merchantList.add(shsortBean3);
                SortBean shsortBean4 = new SortBean("撤机申请", R.mipmap.home_icon_cjsq, "3");
                merchantList.add(shsortBean4);
                SortBean shsortBean5 = new SortBean("待签约商户", R.mipmap.home_icon_dqysh, "3");
                merchantList.add(shsortBean5);
                SortBean sysortBean6 = new SortBean("进件费率", R.mipmap.home_icon_jjfl, "3");
                merchantList.add(sysortBean6);
            }
        }
        comprehensiveList = SharedPrefs.getSortList(activity, SharedPrefs.comprehensiveServiceKey);
        Logger.d((int) SharedPrefs.getPref(activity, SharedPrefs.comprehensiveServiceIsEmptyKey, 0) + "--------------" + comprehensiveList.size());
        // The comprehensive list has no defaults. Beyond what was saved, it grows only through
        // entries removed from home.
        if ((int) SharedPrefs.getPref(activity, SharedPrefs.comprehensiveServiceIsEmptyKey, 0) != 1) {
            if (comprehensiveList.size() <= 0) {
                // 综合服务没有默认条目
            }

        }
        refreshDisplayList();
    }

    /**
     * Rebuilds displayList from scratch. For each of the four headings in order it adds a title
     * bean, then new SortBean copies of that section's entries. Because the rows are copies,
     * marking them does not alter the beans held in the source lists.
     */
    private void refreshDisplayList() {
        displayList.clear();
        String[] title = {"首页快捷", "渠道服务", "商户服务", "综合服务"};
        for (int i = 0; i < title.length; i++) {
            SortBean titleBean = new SortBean(title[i]);
            titleBean.setTitle(true);
            displayList.add(titleBean);

            if (title[i].equals("首页快捷")) {
                for (int j = 0; j < homeList.size(); j++) {
                    SortBean sortBean = new SortBean(homeList.get(j).getName(), homeList.get(j).getImage(), homeList.get(j).getTag());
                    displayList.add(sortBean);
                }
            } else if (title[i].equals("渠道服务")) {

                for (int j = 0; j < channelList.size(); j++) {
                    // 分配政策 is listed only when channelType is "QD"; an empty channelType takes the
                    // same filtered path as any other value. The entry stays in channelList either
                    // way, so it is still saved while hidden.
                    if (!TextUtils.isEmpty(channelType)) {
                        if (channelType.equals("QD")) {
                            SortBean sortBean = new SortBean(channelList.get(j).getName(), channelList.get(j).getImage(), channelList.get(j).getTag());
                            displayList.add(sortBean);
                        } else {//除了渠道代理 之外去掉分配政策
                            if (!channelList.get(j).getName().equals("分配政策")) {
                                SortBean sortBean = new SortBean(channelList.get(j).getName(), channelList.get(j).getImage(), channelList.get(j).getTag());
                                displayList.add(sortBean);
                            }
                        }
                    } else {//除了渠道代理 之外去掉分配政策
                        if (!channelList.get(j).getName().equals("分配政策")) {
                            SortBean sortBean = new SortBean(channelList.get(j).getName(), channelList.get(j).getImage(), channelList.get(j).getTag());
                            displayList.add(sortBean);
                        }
                    }


                }

            } else if (title[i].equals("商户服务")) {

                for (int j = 0; j < merchantList.size(); j++) {
                    // 反激活申请 and 撤机申请 are shown only when agentGrade parses to 0. The "-1" default,
                    // every other grade and an empty value all hide them.
                    if (!TextUtils.isEmpty(agentGrade)) {//代理商级别
                        if (Integer.parseInt(agentGrade) == 0) {
                            SortBean sortBean = new SortBean(merchantList.get(j).getName(), merchantList.get(j).getImage(), merchantList.get(j).getTag());
                            displayList.add(sortBean);
                        } else {
                            if (!merchantList.get(j).getName().equals("反激活申请") && !merchantList.get(j).getName().equals("撤机申请")) {
                                SortBean sortBean = new SortBean(merchantList.get(j).getName(), merchantList.get(j).getImage(), merchantList.get(j).getTag());
                                displayList.add(sortBean);
                            }
                        }
                    } else {
                        if (!merchantList.get(j).getName().equals("反激活申请") && !merchantList.get(j).getName().equals("撤机申请")) {
                            SortBean sortBean = new SortBean(merchantList.get(j).getName(), merchantList.get(j).getImage(), merchantList.get(j).getTag());
                            displayList.add(sortBean);
                        }
                    }
                }

            } else if (title[i].equals("综合服务")) {

                for (int j = 0; j < comprehensiveList.size(); j++) {
                    SortBean sortBean = new SortBean(comprehensiveList.get(j).getName(), comprehensiveList.get(j).getImage(), comprehensiveList.get(j).getTag());
                    displayList.add(sortBean);
                }

            }
        }

        // In edit mode every row, titles included, is marked editable. A row is marked as home
        // page when its name matches any home entry; because matching is by name, a category row
        // with the same name is marked too.
        if (editMode) {
            for (int i = 0; i < displayList.size(); i++) {
                displayList.get(i).setEdit(true);
                for (int j = 0; j < homeList.size(); j++) {
                    if (displayList.get(i).getName().equals(homeList.get(j).getName())) {
                        displayList.get(i).setHomePage(true);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }




    /**
     * Toggles edit mode from the title-right text. Leaving it records which lists are empty, saves
     * all four lists and reloads them so defaults and filters apply again. Entering it marks the
     * current rows in place without rebuilding them.
     */
    @OnClick({R.id.text_title_right})
    public void onClick() {
        if (editMode) {
            editMode = false;
            textTitleRight.setText("管理");
            for (int i = 0; i < displayList.size(); i++) {
                displayList.get(i).setEdit(false);
            }
            // These flags are only ever set to 1 in this class, never reset. Once a section is
            // saved empty, loadLocalData does not reseed its defaults.
            if (homeList.size() == 0) {
                SharedPrefs.putPref(activity, SharedPrefs.shortcutIsEmptyKey, 1);
            }
            if (channelList.size() == 0) {
                SharedPrefs.putPref(activity, SharedPrefs.channelServiceIsEmptyKey, 1);
            }
            if (merchantList.size() == 0) {
                SharedPrefs.putPref(activity, SharedPrefs.merchantServiceIsEmptyKey, 1);
            }
            if (comprehensiveList.size() == 0) {
                SharedPrefs.putPref(activity, SharedPrefs.comprehensiveServiceIsEmptyKey, 1);
            }
            Logger.d(comprehensiveList);
            //存储数据
            SharedPrefs.putSortList(activity, SharedPrefs.shortcutKey, homeList);
            SharedPrefs.putSortList(activity, SharedPrefs.channelServiceKey, channelList);
            SharedPrefs.putSortList(activity, SharedPrefs.merchantServiceKey, merchantList);
            SharedPrefs.putSortList(activity, SharedPrefs.comprehensiveServiceKey, comprehensiveList);
            Logger.d(SharedPrefs.getSortList(activity, SharedPrefs.comprehensiveServiceKey));
            // The reload rebuilds displayList with fresh beans, replacing the rows whose edit
            // marks were just cleared.
            loadLocalData();
            adapter.notifyDataSetChanged();
        } else {
            editMode = true;
            textTitleRight.setText("完成");
            // The marks are set on the existing rows. refreshDisplayList repeats the same marking
            // whenever the lists change while editMode is true.
            for (int i = 0; i < displayList.size(); i++) {
                displayList.get(i).setEdit(true);
                for (int j = 0; j < homeList.size(); j++) {
                    if (displayList.get(i).getName().equals(homeList.get(j).getName())) {
                        displayList.get(i).setHomePage(true);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 请求补贴政策
     */
    private void requestPolicy() {
        // Sent as request id 1. httpCallback handles the reply and opens the profit bill or the
        // no-profit screen.
        StringRequest request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/poma/policy/isHavePolicy", RequestMethod.POST);
        request(1, request, httpCallback, true, true);
    }

    /**
     * False until the first onResume. It picks which flags the customer-info request is sent with.
     */
    private boolean loaded = false;

    @Override
    public void onResume() {
        super.onResume();
        // Customer info is requested on every resume, not only once, so the gate fields are
        // refreshed each time the fragment returns to the foreground.
        if (loaded) {
            //无等待框请求客户信息
            requestCustomerInfo(true, false);
        } else {
            //执行等待框请求客户信息
            requestCustomerInfo(false, true);
            loaded = true;
        }
    }

    /**
     * 请求客户信息
     */
    private void requestCustomerInfo(boolean cancancel, boolean isloading) {
        // Sent as request id 2 with issecret set to "0". httpCallback uses the reply to fill
        // credentials, the gate fields and the reject objects.
        String url = "https://crm.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfo";
        StringRequest request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("issecret", "0");
        request(2, request, httpCallback, cancancel, isloading);

    }

    /**
     * 校验签约与认证状态后打开指定页面
     */
    public void navigateTo(Class<?> act) {
        // Checks run in order. realAuth "N" opens the agreement. contractStatus "3" opens the
        // target, or the certification-photos screen first when idCardPhotoFlag is "N". "2"
        // reports that signing is in progress, and "1" opens the agreement. Any other value,
        // including null before customer info loads, asks the user to check the network.
        if ("N".equals(realAuth)) {
            openAgreement();
        } else if ("3".equals(contractStatus)) {
            if ("N".equals(idCardPhotoFlag)) {
                Bundle b1 = new Bundle();
                b1.putString("accountName", accountName);
                ActivityLauncher.launch(activity, b1, CertificationPhotosActivity.class);
            } else {
                Intent intent = new Intent(activity, act);
                startActivity(intent);
            }
        } else if ("2".equals(contractStatus)) {
            ToastUtils.show("协议签署中...");
        } else if ("1".equals(contractStatus)) {
            openAgreement();
        } else {
            ToastUtils.show(activity, "请检查网络连接,重新获取数据");

        }
    }

    /**
     * 营销积分
     */
    public void openPointsPage() {
        if ("N".equals(realAuth)) {
            openAgreement();
        } else if ("3".equals(contractStatus)) {
            if ("N".equals(idCardPhotoFlag)) {
                Bundle b1 = new Bundle();
                b1.putString("accountName", accountName);
                ActivityLauncher.launch(activity, b1, CertificationPhotosActivity.class);
            } else {
                // ActivityLauncher.digest combines the stored agent id with the stored app key.
                // The result travels in the WebViewActivity URL together with the agent id and a
                // device type.
                String agentId = SharedPrefs.getPref(activity, SharedPrefs.agentIdKey, "").toString();
                String digest = ActivityLauncher.digest(agentId.getBytes(), SharedPrefs.getPref(activity, SharedPrefs.appKeyKey, "123").toString().getBytes());

                Intent intent1 = new Intent(activity, WebViewActivity.class);
                intent1.putExtra("url", "https://points.example/points/index.html?agentid=" + agentId + "&digest=" + digest + "&devicetype=Android");
                intent1.putExtra("title", "");
                startActivity(intent1);
            }
        } else if ("2".equals(contractStatus)) {
            ToastUtils.show("协议签署中...");
        } else if ("1".equals(contractStatus)) {
            openAgreement();
        } else {
            ToastUtils.show(activity, "请检查网络连接,重新获取数据");
        }
    }

    /**
     * 打开协议页
     */
    private void openAgreement() {
        // All three values come from the last successful customer-info response, and each may be
        // null if none has arrived yet.
        Bundle bundle1 = new Bundle();
        bundle1.putString("zsMobile", zsMobile);
        bundle1.putString("mobileVerifyFlag", mobileVerifyFlag);
        bundle1.putSerializable("credentials", credentials);
        ActivityLauncher.launch(activity, bundle1, AgreementActivity.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast allows only a MainActivity host; any other context throws ClassCastException.
        // onAttach runs before onCreateView, which already needs activity.
        activity = (MainActivity) context;
    }


    /**
     * 分润账单
     */
    public void openProfitPage() {
        if ("N".equals(realAuth)) {
            openAgreement();
        } else if ("3".equals(contractStatus)) {
            if ("N".equals(idCardPhotoFlag)) {
                Bundle b1 = new Bundle();
                b1.putString("accountName", accountName);
                ActivityLauncher.launch(activity, b1, CertificationPhotosActivity.class);
            } else if ("PY".equals(realAuth) && !TextUtils.isEmpty(sumIdCardProfitMonth) && Double.parseDouble(sumIdCardProfitMonth) > 8 * 10000) {
                if ("5".equals(companyStatus)) {
                    Bundle bl1 = new Bundle();
                    bl1.putSerializable("credentials", credentials);
                    bl1.putSerializable("reject", rejectInfo);
                    bl1.putSerializable("upgradeReject", upgradeRejectInfo);
                    ActivityLauncher.launch(activity, bl1, AuthenticationFailedActivity.class);
                } else if ("2".equals(companyStatus)) {
                    ToastUtils.show("企业认证审核中");
                } else {
                    //如果系统无法该升级账户，弹窗确定关闭
                    if ("Y".equals(switchType)) {
                        Bundle bb = new Bundle();
                        bb.putSerializable("credentials", credentials);
                        bb.putSerializable("reject", rejectInfo);
                        bb.putSerializable("upgradeReject", upgradeRejectInfo);
                        ActivityLauncher.launch(activity, bb, UpgradeEnterpriseWebViewActivity.class);
                    } else {
                        new ConfirmDialog(
                                activity,
                                "提示",
                                "抱歉！您的账户暂不可升级为企业账户，请联系“在线客服”或拨打400-000-0000咨询详情。",
                                "否",
                                "我知道了",
                                true,
                                false,
                                new PopupWindowListener() {
                                    @Override
                                    public void onPopupWindow(PopupWindow popupWindow) {
                                        popupWindow.dismiss();
                                    }
                                });
                    }
                }
            } else {
                // Below the threshold only channel agents ("QD") send the policy request, and its
                // reply chooses between the bill and no-profit screens. channelType comes from
                // preferences with an empty default, so it is not null once onCreateView has run.
                if (channelType.equals("QD")) {
                    requestPolicy();
                } else {
                    ToastUtils.show(activity, "当前无分润");
                }

            }
        } else if ("2".equals(contractStatus)) {
            ToastUtils.show("协议签署中...");
        } else if ("1".equals(contractStatus)) {
            openAgreement();
        } else {
            ToastUtils.show(activity, "请检查网络连接,重新获取数据");
        }
    }
}
