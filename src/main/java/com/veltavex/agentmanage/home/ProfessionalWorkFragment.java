/*
 * Builds a home screen with a sectioned four-column grid of service entries, a strip of saved menu
 * icons, a message icon with an unread badge, and a help button. onCreateView inflates and binds
 * the view once, reads grade, corp type and contract status from SharedPrefs, and fills the grid.
 * onResume reloads the strip and the badge, then requests customer info; the reply sets realAuth,
 * contractStatus, idCardPhotoFlag, credentials and the reject objects. Taps pass through gates
 * that check those fields in a fixed order before they open a page, show a toast or start the
 * agreement flow. onAttach must run first because every method uses mainActivity.
 */
package com.veltavex.agentmanage.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.adapter.AdapterCallback;
import app.adapter.MenuIconAdapter;
import app.adapter.SortAdapter;

import app.agent.callback.PopupWindowListener;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.mob.tools.utils.DeviceHelper;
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
import com.veltavex.agentmanage.attestation.UploadPixWebViewActivity;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.change.MerchantInfoChanageActivity;
import com.veltavex.agentmanage.change.transwaychange.TransWayChangeActivity;
import com.veltavex.agentmanage.drawcash.KLIntegralStampsActivity;
import com.veltavex.agentmanage.drawcash.MyPropertyActivity;
import com.veltavex.agentmanage.machineallot.ChooseAllotTypeActivity;
import com.veltavex.agentmanage.merchant.MerchantManageActivity;
import com.veltavex.agentmanage.merchantallot.MerchantListActivity;
import com.veltavex.agentmanage.message.MessageActivityNew;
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
import com.veltavex.agentmanage.theediticon.MenuEntity;
import com.veltavex.agentmanage.theediticon.MenuManageActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.Reject;
import com.veltavex.extend.entity.SortBean;
import com.veltavex.extend.entity.UpgradeReject;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * 首页  专业工作模式
 */
public class ProfessionalWorkFragment extends BaseFragment {


    /**
     * These five view fields are assigned by the generated ViewBinder during ButterKnife.bind.
     * That is why they are package-visible rather than private.
     */
    RelativeLayout titleRl;
    ImageView ivMessage;
    RecyclerView recyclerView;
    RecyclerView icorecycle;
    ImageView ivCustomerHotline;
    private GridLayoutManager gridLayoutManager;
    private SortAdapter sortAdapter;
    /**
     * gridItems is the list that the adapter and the span lookup both read. The four lists below
     * are the source sections that buildGridItems copies into it.
     */
    private List<SortBean> gridItems = new ArrayList<>();
    private List<SortBean> channelItems = new ArrayList<>();
    private List<SortBean> merchantItems = new ArrayList<>();
    private List<SortBean> comprehensiveItems = new ArrayList<>();
    private List<SortBean> commonItems = new ArrayList<>();
    /**
     * Set in onAttach, and used as the Context for every launch, pref read and toast in this
     * class.
     */
    private MainActivity mainActivity;
    /**
     * Stays false until the first onResume has sent its request. It decides which pair of flags
     * requestCustomerInfo receives.
     */
    private boolean loadedOnce = false;
    /**
     * Kept for the life of the fragment instance. onCreateView hands back this same tree, so
     * inflating and binding happen only once.
     */
    private View rootView;
    /**
     * agentGrade, corpType and contractStatus come from prefs when the view is created. The reply
     * fields below stay null until a customer-info reply arrives, and the gates then fall through
     * to their last branch.
     */
    private String agentGrade;
    private String corpType;
    private String contractStatus;
    private String mobileVerifyFlag;
    private String idCardPhotoFlag;
    private String accountName = "";
    private String zsMobile;
    /**
     * Static, so it is shared by every instance of this fragment. It is assigned in onCreateView
     * and read again in onResume.
     */
    private static BaseApplication baseApplication;
    private List<MenuEntity> users = new ArrayList<MenuEntity>();
    private MenuIconAdapter userAdapter;
    //提醒小红点
    private QBadgeView badgeView;
    private String sumIdCardProfitMonth;
    /**
     * Built from the customer-info reply and passed to later pages as Serializable extras. reject
     * and upgradeReject stay null unless the reply carries their nested data.
     */
    private Credentials credentials;
    private Reject reject;
    private UpgradeReject upgradeReject;
    private String realAuth;
    private String isCert;
    private String switchType;
    private String companyStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard means later calls only return the existing tree. Without it, buildSortBeans
        // would append to the section lists again and every entry would appear twice.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_professionalwork, container, false);

            // Binding has to come before the status bar and visibility calls below, because they
            // use titleRl and ivCustomerHotline.
            ButterKnife.bind(this, rootView);
            StatusBarUtils.initStatusBar(mainActivity);
            StatusBarUtils.fitToolbar(mainActivity, titleRl);
            baseApplication = (BaseApplication) DeviceHelper.getApplication();
            // The grade defaults to "-1" when nothing is stored. Grades "0", "1" and "2" show the
            // help button, and any other value, including "-1", hides it.
            agentGrade = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.agentGradeKey, "-1");
            Logger.e("agentGrade------", agentGrade);
            corpType = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.corpTypeKey, "");
            Logger.e("corpType------", corpType);
            contractStatus = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.contractStatusKey, "");
            if ("0".equals(agentGrade) || "1".equals(agentGrade) || "2".equals(agentGrade)) {
                ivCustomerHotline.setVisibility(View.VISIBLE);
            } else {
                ivCustomerHotline.setVisibility(View.GONE);
            }
            // Runs only after agentGrade and corpType are read, because buildGridItems filters the
            // channel and merchant sections on both.
            setupRecyclerViews();

        }
        return rootView;
    }

    /**
     * Sets up both lists: the icon strip from the application's stored "Users" object, and the
     * grid with its span rule and tap dispatch, then fills the grid. onResume later replaces the
     * strip's vertical layout manager with a horizontal one.
     */
    private void setupRecyclerViews() {
        users = (List<MenuEntity>) baseApplication.readObject("Users");
        userAdapter = new MenuIconAdapter(mainActivity, users);
        icorecycle.setLayoutManager(new LinearLayoutManager(mainActivity));
        icorecycle.setAdapter(userAdapter);

       /*title 占的列数 ，item 占的列数的 设置  如果是标题 占4列*/
        gridLayoutManager = new GridLayoutManager(mainActivity, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A title takes all 4 spans and an item takes 1, so each section starts on a new
                // row. For example, a section of 6 items shows a row of 4, then a row of 2, and
                // the next title wraps to a fresh row.
                return gridItems.get(position).isTitle() ? 4 : 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        // Only onPositionMoved does any work. Its int argument is used as an index into gridItems,
        // and the item's name at that index selects the action.
        sortAdapter = new SortAdapter(mainActivity, gridItems, new AdapterCallback() {
            @Override
            public void onItemUpdated(int id, Object object) {
            }

            @Override
            public void onItemInserted(int id, Object object) {
            }

            @Override
            public void onPositionMoved(int id, int object) {
                // Dispatch is by display name. If a name in buildSortBeans changes without a
                // matching change to its case here, the tap lands on the default toast.
                switch (gridItems.get(object).getName()) {
                    case "分润账单":
                        // The profit bill entry has its own gate, which adds the
                        // enterprise-upgrade checks and the corp-type policy request.
                        openProfitBill();
                        break;
                    case "每日晒单":
                        openActivityGated(EverydayShineSheetActivity.class);
                        break;
                    case "激活返":
                        openActivityGated(MachineActivationActivity.class);
                        break;
                    case "招伙伴":
                        openActivityGated(NewlyIncreasedAccountActivity.class);
                        break;
                    case "信息变更":
                        openActivityGated(MerchantInfoChanageActivity.class);
                        break;
                    case "交易数据":
                        openActivityGated(LTPosTypeChoiceActivity.class);
                        break;
                    case "待签约商户":
                        openActivityGated(MerchantManageActivity.class);
                        break;
                    case "分配政策":
                        openActivityGated(PartnerPolicyActivity.class);
                        break;
                    case "政策调整":
                        // This entry only shows a coming-soon toast; it opens no page.
                        ToastUtils.show(mainActivity, "敬请期待...");
                        break;
                    case "终端划分":
                        openActivityGated(ChooseAllotTypeActivity.class);
                        break;
                    case "权限管理":
                        openActivityGated(PowerManageActivity.class);
                        break;
                    case "商户划分":
                        openActivityGated(MerchantListActivity.class);
                        break;
                    case "到账方式":
                        openActivityGated(TransWayChangeActivity.class);
                        break;
                    case "进件费率":
                        openActivityGated(RateSettingActivity.class);
                        break;
                    case "开通D0":
                        openActivityGated(OpenD0Activity.class);
                        break;
                    case "我的资产":
                        // Follows the same gate order as openProfitBill. The difference is the
                        // fallback after the upgrade checks, which opens the asset page directly
                        // instead of checking corpType.
                        if ("N".equals(realAuth)) {
                            openAgreement();
                        } else if ("3".equals(contractStatus)) {
                            // Photo flag "N" sends the user to upload the ID portrait first. Only
                            // after that is the upgrade branch considered, and it needs realAuth
                            // "PY" and a monthly sum above 80000: "80000.01" qualifies, while
                            // "80000" or an empty value does not.
                            if ("N".equals(idCardPhotoFlag)) {
                                Bundle b1 = new Bundle();
                                b1.putString("accountName", accountName);
                                ActivityLauncher.launch(mainActivity, b1, CertificationPhotosActivity.class);//上传人像面
                            } else if ("PY".equals(realAuth) &&
                                    !TextUtils.isEmpty(sumIdCardProfitMonth) && Double.parseDouble(sumIdCardProfitMonth) > 80000) {
                                //查询企业认证状态
                                if ("5".equals(companyStatus)) {
                                    // Company status "5" opens the failure page with all three
                                    // objects, and status "2" only reports that the review is
                                    // under way. Neither one goes on to the switchType check.
                                    Bundle bl1 = new Bundle();
                                    bl1.putSerializable("credentials", credentials);
                                    bl1.putSerializable("reject", reject);
                                    bl1.putSerializable("upgradeReject", upgradeReject);
                                    ActivityLauncher.launch(mainActivity, bl1, AuthenticationFailedActivity.class);//企业认证失败
                                    // This return leaves onPositionMoved entirely. Here it has the
                                    // same effect as break, because nothing follows the switch.
                                    return;

                                } else if ("2".equals(companyStatus)) {
                                    ToastUtils.show("企业认证审核中");
                                    return;
                                } else if ("Y".equals(switchType)) {
                                    // switchType "Y" opens the enterprise upgrade page. Any other
                                    // value shows the dialog below, whose listener only dismisses
                                    // the popup it is given.
                                    Bundle bb = new Bundle();
                                    bb.putSerializable("credentials", credentials);
                                    bb.putSerializable("reject", reject);
                                    bb.putSerializable("upgradeReject", upgradeReject);
                                    ActivityLauncher.launch(mainActivity, bb, UpgradeEnterpriseWebViewActivity.class);//升级企业
                                } else {
                                    new ConfirmDialog(mainActivity, "提示", "抱歉！您的账户暂不可升级为企业账户，请联系“在线客服”或拨打400-00-00000咨询详情。", "否", "我知道了", true, false, new PopupWindowListener() {
                                        @Override
                                        public void onPopupWindow(PopupWindow popupWindow) {
                                            popupWindow.dismiss();
                                        }
                                    });
                                }
                            } else {
                                // Passes the same three Serializable extras as the upgrade pages.
                                // reject and upgradeReject may be null if no reply has carried
                                // company data.
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("credentials", credentials);
                                bundle.putSerializable("reject", reject);
                                bundle.putSerializable("upgradeReject", upgradeReject);
                                ActivityLauncher.launch(mainActivity, bundle, MyPropertyActivity.class);//我的资产
                            }
                        } else if ("2".equals(contractStatus)) {
                            ToastUtils.show("协议签署中...");
                        } else if ("1".equals(contractStatus)) {
                            openAgreement();
                        } else {
                            // Reached for an empty or unrecognised contractStatus, for example
                            // when prefs held nothing and no reply has arrived yet.
                            ToastUtils.show(mainActivity, "请检查网络连接,重新获取数据");
                        }
                        break;
                    case "反激活申请":
                        openActivityGated(AntiActivationActivity.class);
                        break;
                    case "撤机申请":
                        openActivityGated(StopMachineActivity.class);
                        break;
                    case "零交易商户":
                        openActivityGated(ChooseTimeSegmentActivity.class);
                        break;
                    case "收单记录":
                        openActivityGated(TradeListActivity.class);
                        break;
                    case "提款记录":
                        openActivityGated(DrawListActivity.class);
                        break;
                    case "畅付营销积分":
                        // The type key picks which page openActivityPage builds once its gate has
                        // passed.
                        openActivityPage("yxjf");
                        break;
                    case "畅付积分券":
                        openActivityGated(KLIntegralStampsActivity.class);
                        break;
                    case "刷畅付享返现":
                        // The two web entries skip the real-name and contract gates. openWebPage
                        // appends the agent id to the given address.
                        openWebPage("https://h5.example/activatenew/Qreturn/returnIndex.html");
                        break;
                    case "管理畅付终端":
                        openWebPage("https://h5.example/activatenew/changeTools/allIndex.html");
                        break;
                    case "云闪付活动":
                        openActivityPage("ysf");
                        break;
                    case "畅付邀新":
                        openActivityGated(InviteNewActivitiesActivity.class);
                        break;
                    default:
                        // Any name without a case here shows a page-not-found toast.
                        ToastUtils.show("没有找到对应的页面");
                        break;
                }
            }
        });
        // The adapter must exist before buildSortBeans runs, because buildGridItems ends by
        // calling sortAdapter.notifyDataSetChanged.
        recyclerView.setAdapter(sortAdapter);
        buildSortBeans();
    }

    //访问网页
    public void openWebPage(String url) {
        // The agent id comes from prefs and is an empty string when unset. It is appended as
        // "?agentId=..." and is the only query parameter added, so the address passed in must not
        // already contain a query.
        String agentid = SharedPrefs.getPref(mainActivity, SharedPrefs.agentIdKey, "").toString();
        Intent intent2 = new Intent(mainActivity, WebViewActivity.class);
        intent2.putExtra("title", "");
        intent2.putExtra("url", url + "?agentId=" + agentid);
        startActivity(intent2);
    }

    /**
     * Each entry has a name, an icon and a tag string, and the tag is carried into gridItems
     * unchanged. These lists are only ever appended to, so a second call would duplicate every
     * entry; the rootView guard in onCreateView prevents that.
     */
    private void buildSortBeans() {
        commonItems.add(new SortBean("管理畅付终端", R.mipmap.home_img_jjflgl, "2"));
        commonItems.add(new SortBean("刷畅付享返现", R.mipmap.home_icon_scfxfx, "2"));
        commonItems.add(new SortBean("畅付营销积分", R.mipmap.home_icon_cfyxjf, "4"));
        commonItems.add(new SortBean("畅付积分券", R.mipmap.home_icon_cfjfq, "3"));
        commonItems.add(new SortBean("畅付邀新", R.mipmap.home_icon_cfyx, "4"));
        commonItems.add(new SortBean("激活返", R.mipmap.home_icon_jhf, "4"));

        channelItems.add(new SortBean("管理畅付终端", R.mipmap.home_img_jjflgl, "2"));
        channelItems.add(new SortBean("招伙伴", R.mipmap.home_icon_zhb, "2"));
        channelItems.add(new SortBean("分配政策", R.mipmap.home_icon_fpzc, "2"));
        channelItems.add(new SortBean("终端划分", R.mipmap.home_icon_jjhf, "2"));
        channelItems.add(new SortBean("权限管理", R.mipmap.home_icon_qxgl, "2"));

        channelItems.add(new SortBean("交易数据", R.mipmap.home_icon_jyjl, "2"));
        channelItems.add(new SortBean("我的资产", R.mipmap.home_icon_wdzc, "2"));

        merchantItems.add(new SortBean("畅付营销积分", R.mipmap.home_icon_cfyxjf, "4"));
        merchantItems.add(new SortBean("畅付积分券", R.mipmap.home_icon_cfjfq, "3"));
        merchantItems.add(new SortBean("信息变更", R.mipmap.home_icon_xxbg, "3"));
        merchantItems.add(new SortBean("进件费率", R.mipmap.home_icon_jjfl, "3"));
        merchantItems.add(new SortBean("商户划分", R.mipmap.home_icon_hfsh, "3"));
        merchantItems.add(new SortBean("开通D0", R.mipmap.home_icon_shhf, "3"));

        merchantItems.add(new SortBean("待签约商户", R.mipmap.home_icon_dqysh, "3"));
        merchantItems.add(new SortBean("反激活申请", R.mipmap.home_icon_fjhsq, "3"));
        merchantItems.add(new SortBean("撤机申请", R.mipmap.home_icon_cjsq, "3"));

        comprehensiveItems.add(new SortBean("刷畅付享返现", R.mipmap.home_icon_scfxfx, "2"));
        comprehensiveItems.add(new SortBean("激活返", R.mipmap.home_icon_jhf, "4"));
        comprehensiveItems.add(new SortBean("畅付邀新", R.mipmap.home_icon_cfyx, "4"));

        // Copies the four sections into gridItems with their filters applied.
        buildGridItems();

    }

    /**
     * Clears gridItems and rebuilds it as a title followed by that section's entries, one section
     * at a time in the order of the title array. With no filtering, that gives 4 titles plus 6 + 7
     * + 9 + 3 entries, which is 29 rows.
     */
    private void buildGridItems() {
        gridItems.clear();
        String[] title = {"考拉畅付常用服务", "渠道服务", "商户服务", "综合服务"};
        for (int i = 0; i < title.length; i++) {
            // A title uses the one-argument constructor and is marked with setTitle(true), which
            // the span lookup reads to give it a full row.
            SortBean titleBean = new SortBean(title[i]);
            titleBean.setTitle(true);
            gridItems.add(titleBean);
            if (title[i].equals("考拉畅付常用服务")) {
                for (int j = 0; j < commonItems.size(); j++) {
                    // Each entry is added as a newly constructed SortBean built from the source
                    // entry's name, image and tag.
                    SortBean sortBean = new SortBean(commonItems.get(j).getName(), commonItems.get(j).getImage(), commonItems.get(j).getTag());
                    gridItems.add(sortBean);
                }
            } else if (title[i].equals("渠道服务")) {
                for (int j = 0; j < channelItems.size(); j++) {
                    // In the channel section, corp type "QD" keeps all seven entries. Any other
                    // value, or an empty one, drops the distribution-policy entry and leaves six.
                    if (!TextUtils.isEmpty(corpType)) {
                        if (corpType.equals("QD")) {
                            //QD 机构展示分配政策，其他机构不展示
                            SortBean sortBean = new SortBean(channelItems.get(j).getName(), channelItems.get(j).getImage(), channelItems.get(j).getTag());
                            gridItems.add(sortBean);
                        } else {
                            if (!channelItems.get(j).getName().equals("分配政策")) {
                                SortBean sortBean = new SortBean(channelItems.get(j).getName(), channelItems.get(j).getImage(), channelItems.get(j).getTag());
                                gridItems.add(sortBean);
                            }
                        }
                    } else {
                        if (!channelItems.get(j).getName().equals("分配政策")) {
                            SortBean sortBean = new SortBean(channelItems.get(j).getName(), channelItems.get(j).getImage(), channelItems.get(j).getTag());
                            gridItems.add(sortBean);
                        }
                    }
                }
            } else if (title[i].equals("商户服务")) {
                for (int j = 0; j < merchantItems.size(); j++) {
                    // In the merchant section, grade 0 keeps all nine entries. Any other grade, or
                    // an empty one, drops the deactivation and withdrawal request entries and
                    // leaves seven. For example, the default "-1" parses to -1 and takes the
                    // filtered path.
                    if (!TextUtils.isEmpty(agentGrade)) {
                        if (Integer.parseInt(agentGrade) == 0) {
                            //代理等级为0级时全部展示，否则不展示反激活申请、撤机申请
                            SortBean sortBean = new SortBean(merchantItems.get(j).getName(), merchantItems.get(j).getImage(), merchantItems.get(j).getTag());
                            gridItems.add(sortBean);
                        } else {
                            if (!merchantItems.get(j).getName().equals("反激活申请") && !merchantItems.get(j).getName().equals("撤机申请")) {
                                SortBean sortBean = new SortBean(merchantItems.get(j).getName(), merchantItems.get(j).getImage(), merchantItems.get(j).getTag());
                                gridItems.add(sortBean);
                            }
                        }
                    } else {
                        if (!merchantItems.get(j).getName().equals("反激活申请") && !merchantItems.get(j).getName().equals("撤机申请")) {
                            SortBean sortBean = new SortBean(merchantItems.get(j).getName(), merchantItems.get(j).getImage(), merchantItems.get(j).getTag());
                            gridItems.add(sortBean);
                        }
                    }
                }
            } else if (title[i].equals("综合服务")) {
                for (int j = 0; j < comprehensiveItems.size(); j++) {
                    SortBean sortBean = new SortBean(comprehensiveItems.get(j).getName(), comprehensiveItems.get(j).getImage(), comprehensiveItems.get(j).getTag());
                    gridItems.add(sortBean);
                }
            }
        }

        // Refreshes the whole grid once, after all four sections are in place.
        sortAdapter.notifyDataSetChanged();
    }

    //请求回调：1 查询分润政策，2 获取客户信息
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // The body is read as text and parsed as JSON. A body that is not valid JSON ends up
            // in the catch, which only prints the stack trace and changes nothing.
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject json = new JSONObject(result);
                    String rtMsrg = json.optString("rtMsrg");
                    // rtState 0 is handled as success, -1 runs auto-login, and any other value
                    // shows rtMsrg. optInt returns 0 when rtState is missing, so a reply without
                    // it takes the success path.
                    int rtState = json.optInt("rtState");
                    if (rtState == 0) {
                        String rtData = json.optString("rtData");
                        JSONObject jsonObject1 = new JSONObject(rtData);
                        String isHave = jsonObject1.optString("isHave");
                        // These locals shadow the accountName field, so the policy reply does not
                        // change the name the gates pass on.
                        String accountName = jsonObject1.optString("accountName");
                        String mobile = jsonObject1.optString("mobile");
                        String agentName = jsonObject1.optString("agentName");
                        // isHave "1" opens the profit page, and "0" opens the no-profit page with
                        // the name, mobile and agent name. Any other value, including the empty
                        // string optString gives for a missing key, is shown as the toast text.
                        if (isHave.equals("1")) {
                            ActivityLauncher.launch(mainActivity, null, ShareProfitActivity.class);
                        } else if (isHave.equals("0")) {
                            Intent intent = new Intent(mainActivity, NoShareProfitActivity.class);
                            intent.putExtra("accountName", accountName);
                            intent.putExtra("mobile", mobile);
                            intent.putExtra("agentName", agentName);
                            startActivity(intent);
                        } else {
                            ToastUtils.show(mainActivity, isHave);
                        }
                    } else if (rtState == -1) {
                        new MainActivity().autoLogin(mainActivity);
                    } else {
                        ToastUtils.show(mainActivity, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (what == 2) {

                try {
                    JSONObject json = new JSONObject(result);
                    String rtMsrg = json.optString("rtMsrg");
                    int rtState = json.optInt("rtState");
                    if (rtState == 0) {
                        String rtData = json.optString("rtData");
                        // An empty rtData leaves every field from the previous reply unchanged.
                        if (rtData != null && rtData.length() > 0) {
                            JSONObject object = new JSONObject(rtData);
                            //实例化credentials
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
                            // This grade goes only to prefs. The agentGrade field and the grid
                            // filters keep the value read in onCreateView, but openHelpCenter
                            // reads prefs and so sees this newer value.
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
                            credentials.setImageLicence(object.optString("imageLicence"));
                            credentials.setImageOpenAccount(object.optString("imageOpenAccount"));
                            credentials.setCorpTypeDesc(object.optString("corpTypeDesc"));
                            credentials.setCompanyReason(object.optString("companyReason"));
                            String auditStatus = object.optString("auditStatus");
                            credentials.setAuditStatus(auditStatus);
                            String huifuMaxType = object.optString("huifuMaxType");
                            // huifuMaxType is written only to prefs; nothing in this class reads
                            // it back.
                            SharedPrefs.putPref(mainActivity, SharedPrefs.huifuMaxTypeKey, huifuMaxType);
                            String auditId = object.optString("auditId");
                            credentials.setAuditId(auditId);
                            credentials.setLicence(object.optString("licence"));
                            // The contractStatus field, prefs and credentials all get this value,
                            // so the gates compare the latest reply.
                            contractStatus = object.optString("contractStatus");
                            SharedPrefs.putPref(mainActivity, SharedPrefs.contractStatusKey, contractStatus);
                            credentials.setContractStatus(contractStatus);
                            credentials.setCorporationId(object.optString("corporationId"));
                            credentials.setAgentCompName(object.optString("agentCompName"));
                            credentials.setAuditStatusDesc(object.optString("auditStatusDesc"));
                            credentials.setParentName(object.optString("parentName"));
                            //实名认证标志位
                            realAuth = object.optString("realAuth");
                            credentials.setRealAuth(realAuth);
                            credentials.setTaxType(object.optString("taxType"));
                            //升级
                            credentials.setCompanyImproveStatus(object.optString("companyImproveStatus"));


                            // companyPhoto and companyData are JSON strings nested inside rtData.
                            // If both are empty, reject keeps whatever an earlier reply set.
                            String companyPhoto = object.optString("companyPhoto");
                            String companyData = object.optString("companyData");
                            if ((companyPhoto != null && companyPhoto.length() > 0) || (companyData != null && companyData.length() > 0)) {

                                // A missing part is parsed as an empty JSONObject, so its
                                // optString calls return empty strings. Image fields come from the
                                // photo object and the remaining fields from the data object.
                                JSONObject object2 = TextUtils.isEmpty(companyPhoto) ? new JSONObject() : new JSONObject(companyPhoto);
                                JSONObject object3 = TextUtils.isEmpty(companyData) ? new JSONObject() : new JSONObject(companyData);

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


                            //升级认证失败
                            String companyImproveData = object.optString("companyImproveData");
                            // upgradeReject is rebuilt only when companyImproveData is non-empty.
                            // Otherwise it keeps its earlier value, or stays null.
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
                        }
                    } else if (rtState == -1) {
                        new MainActivity().autoLogin(mainActivity);
                    } else {
                        ToastUtils.show(mainActivity, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // A failed request leaves all state as it was, so the gates keep using the last reply or
        // the values from prefs.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    private void requestPolicyStatus() {
        // Sent with id 1, so its reply is handled by the policy branch of responseCallback. The
        // request carries no parameters.
        Request request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/poma/policy/isHavePolicy", RequestMethod.POST);
        request(1, request, responseCallback, true, true);
    }

    /**
     * 重新获取数据
     */
    @Override
    public void onResume() {
        super.onResume();

        // Reloads the stored "Users" list and builds a new adapter on every resume. This time the
        // layout is horizontal, replacing the vertical one set in setupRecyclerViews.
        users.clear();
        users = (List<MenuEntity>) baseApplication.readObject("Users");
        userAdapter = new MenuIconAdapter(mainActivity, users);
        icorecycle.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        icorecycle.setAdapter(userAdapter);
        //提醒信息小点
        int num = (int) SharedPrefs.getPref(mainActivity, SharedPrefs.dotNumKey, 0);
        Log.e("dotnum-----", num + "");
        if (badgeView == null) {
            badgeView = new QBadgeView(mainActivity);
        }
        badgeView.bindTarget(ivMessage)
                .setBadgeNumber(num);

        badgeView.setGravityOffset(0.0F, 0.0F, true); //右上角边距
        badgeView.setBadgePadding(4.0F, true);  //小点的大小


        // The first resume passes cancancel false and isloading true, and later resumes pass the
        // reverse. Either way the customer-info state is refreshed every time the screen returns.
        if (loadedOnce) {
            requestCustomerInfo(true, false);
        } else {
            requestCustomerInfo(false, true);
            loadedOnce = true;
        }

    }

    private void requestCustomerInfo(boolean cancancel, boolean isloading) {
        Request string = NoHttp
                .createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfo", RequestMethod.POST);
        // issecret "0" is the only parameter. Id 2 routes the reply to the branch that fills
        // credentials and the gate fields.
        string.add("issecret", "0");
        request(2, string, responseCallback, cancancel, isloading);

    }


    //按实名、签约状态判断后打开页面
    public void openActivityGated(Class<?> act) {
        // realAuth "N" goes to the agreement page before contract status is checked. Status "3"
        // opens the target unless the ID photo is missing, "2" shows a signing-in-progress toast,
        // and "1" restarts the agreement. Any other value, including empty before any reply, asks
        // the user to reload.
        if ("N".equals(realAuth)) {
            openAgreement();
        } else if ("3".equals(contractStatus)) {
            if ("N".equals(idCardPhotoFlag)) {
                Bundle b1 = new Bundle();
                b1.putString("accountName", accountName);
                ActivityLauncher.launch(mainActivity, b1, CertificationPhotosActivity.class);//上传人像面
            } else {
                // The target page opens with a plain intent that carries no extras.
                Intent intent = new Intent(mainActivity, act);
                startActivity(intent);
            }
        } else if ("2".equals(contractStatus)) {
            ToastUtils.show("协议签署中...");
        } else if ("1".equals(contractStatus)) {
            openAgreement();
        } else {
            ToastUtils.show(mainActivity, "请检查网络连接,重新获取数据");
        }
    }

    public void openActivityPage(String type) {
        // Uses the same gate as openActivityGated. Once it passes, "yxjf" builds a points page
        // address from the agent id and a digest of the agent id with the stored app key, and
        // "ysf" opens UploadPixWebViewActivity with the agent id and zsMobile. Any other type
        // opens nothing.
        if ("N".equals(realAuth)) {
            openAgreement();
        } else if ("3".equals(contractStatus)) {
            if ("N".equals(idCardPhotoFlag)) {
                Bundle b1 = new Bundle();
                b1.putString("accountName", accountName);
                ActivityLauncher.launch(mainActivity, b1, CertificationPhotosActivity.class);//上传人像面
            } else {

                String agentId = SharedPrefs.getPref(mainActivity, SharedPrefs.agentIdKey, "").toString();
                if ("yxjf".equals(type)) {
                    String appKey = SharedPrefs.getPref(mainActivity, SharedPrefs.appKeyKey, "123").toString();
                    String digest = ActivityLauncher.digest(agentId.getBytes(), appKey.getBytes());
                    Intent intent1 = new Intent(mainActivity, WebViewActivity.class);
                    intent1.putExtra("url", "https://h5.example/points/index.html?agentid=" + agentId + "&digest=" + digest + "&devicetype=Android");
                    intent1.putExtra("title", "");
                    startActivity(intent1);
                } else if ("ysf".equals(type)) {
                    Intent mintent = new Intent(mainActivity, UploadPixWebViewActivity.class);
                    mintent.putExtra("url", "https://h5.example/zymysf/activityPage.html?agentid=" + agentId + "&mobile=" + zsMobile + "&devicetype=Android");
                    mintent.putExtra("title", "");
                    startActivity(mintent);
                }

            }
        } else if ("2".equals(contractStatus)) {
            ToastUtils.show("协议签署中...");
        } else if ("1".equals(contractStatus)) {
            openAgreement();
        } else {
            ToastUtils.show(mainActivity, "请检查网络连接,重新获取数据");
        }
    }

    private void openAgreement() {
        // Passes zsMobile, mobileVerifyFlag and credentials from the last customer-info reply.
        // These are null when no reply has arrived and only the prefs value of contractStatus led
        // here.
        Bundle bundle1 = new Bundle();
        bundle1.putString("zsMobile", zsMobile);
        bundle1.putString("mobileVerifyFlag", mobileVerifyFlag);
        bundle1.putSerializable("credentials", credentials);
        ActivityLauncher.launch(mainActivity, bundle1, AgreementActivity.class);
    }

    public void openProfitBill() {
        // This gate adds enterprise-upgrade checks for realAuth "PY" with a monthly sum above
        // 80000. Otherwise corp type "QD" asks the server whether a profit policy exists, and any
        // other corp type gets only a no-profit toast.
        if ("N".equals(realAuth)) {
            openAgreement();
        } else if ("3".equals(contractStatus)) {
            if ("N".equals(idCardPhotoFlag)) {
                Bundle b1 = new Bundle();
                b1.putString("accountName", accountName);
                ActivityLauncher.launch(mainActivity, b1, CertificationPhotosActivity.class);//上传人像面
            } else if ("PY".equals(realAuth) &&
                    !TextUtils.isEmpty(sumIdCardProfitMonth) && Double.parseDouble(sumIdCardProfitMonth) > 80000) {
                //查询企业认证状态
                if ("5".equals(companyStatus)) {
                    // Status "5" opens the failure page and "2" reports that the review is under
                    // way, and both return at once. Any other status leads to the switchType
                    // check.
                    Bundle bl1 = new Bundle();
                    bl1.putSerializable("credentials", credentials);
                    bl1.putSerializable("reject", reject);
                    bl1.putSerializable("upgradeReject", upgradeReject);
                    ActivityLauncher.launch(mainActivity, bl1, AuthenticationFailedActivity.class);//企业认证失败
                    return;

                } else if ("2".equals(companyStatus)) {
                    ToastUtils.show("企业认证审核中");
                    return;
                } else if ("Y".equals(switchType)) {
                    // switchType "Y" opens the enterprise upgrade page with all three objects. Any
                    // other value shows a dialog whose only action dismisses it.
                    Bundle bb = new Bundle();
                    bb.putSerializable("credentials", credentials);
                    bb.putSerializable("reject", reject);
                    bb.putSerializable("upgradeReject", upgradeReject);
                    ActivityLauncher.launch(mainActivity, bb, UpgradeEnterpriseWebViewActivity.class);//升级企业
                } else {
                    new ConfirmDialog(mainActivity, "提示", "抱歉！您的账户暂不可升级为企业账户，请联系“在线客服”或拨打400-00-00000咨询详情。", "否", "我知道了", true, false, new PopupWindowListener() {
                        @Override
                        public void onPopupWindow(PopupWindow popupWindow) {
                            popupWindow.dismiss();
                        }
                    });
                }
            } else if (corpType.equals("QD")) {
                // Nothing opens here. The page opens later from the what == 1 branch of
                // responseCallback, depending on isHave.
                requestPolicyStatus();
            } else {
                ToastUtils.show(mainActivity, "当前无分润");
            }
        } else if ("2".equals(contractStatus)) {
            ToastUtils.show("协议签署中...");
        } else if ("1".equals(contractStatus)) {
            openAgreement();
        } else {
            ToastUtils.show(mainActivity, "请检查网络连接,重新获取数据");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails for any host other than MainActivity. Every other method depends on
        // mainActivity being set here first.
        mainActivity = (MainActivity) context;
    }

    public void onViewClicked(View view) {
        // This method receives all six clicks wired by the ViewBinder, and each case matches one
        // bound id.
        switch (view.getId()) {
            case R.id.iv_message:
                // The message page opens without the real-name or contract checks.
                ActivityLauncher.launch(mainActivity, null, MessageActivityNew.class);
                break;
            case R.id.ll_recruit_partners:
                //招合伙人
                openActivityGated(NewlyIncreasedAccountActivity.class);

                break;
            case R.id.ll_dividing_machine:
                //终端划分
                openActivityGated(ChooseAllotTypeActivity.class);

                break;
            case R.id.ll_distribution_policy:
                //分配政策
                openActivityGated(PartnerPolicyActivity.class);
                break;
            case R.id.tv_compile:
                //编辑菜单
                Intent intent = new Intent(mainActivity, MenuManageActivity.class);
                // The no-animation flag and overridePendingTransition(0, 0) together remove the
                // transition when the menu editor opens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                mainActivity.overridePendingTransition(0, 0);

                break;
            case R.id.iv_customer_hotline:
                //帮助中心
                openHelpCenter();
                break;
            default:
                break;
        }
    }

    private void openHelpCenter() {
        // The agent id and grade are read from prefs at click time, so the grade saved by the
        // latest customer-info reply is used here. When the grade is unset it is sent as "-1".
        String agentId = SharedPrefs.getPref(mainActivity, SharedPrefs.agentIdKey, "").toString();
        String agentGrade = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.agentGradeKey, "-1");
        Intent intent = new Intent(mainActivity, WebViewActivity.class);
        intent.putExtra("title", "帮助中心");
        intent.putExtra("url", "https://h5.example/helpCenter/index.html?platform="
                + "ZYM" + "&fromSource=APP&agentId=" + agentId + "&level=" + agentGrade);

        startActivity(intent);
    }
}
