/*
 * Renders the agent's personal page inside MainActivity and turns taps into navigation that
 * depends on the agent's verification and contract state. onCreateView inflates and binds once,
 * and updateViews fills labels from values cached in SharedPrefs. onResume refreshes the message
 * badge and sends two POST requests, balance as what 3 and customer info as what 1, both answered
 * by customerInfoCallback. That callback parses the JSON reply into realAuth, contractStatus,
 * companyStatus and related fields plus a new Credentials, saves some to prefs and updates views.
 * onClick reads those fields, mostly through startActivityByStatus, so its routes are only as
 * current as the last reply or cached prefs.
 */
package com.veltavex.agentmanage.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.ShareSdk;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.SettingActivity;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.accountdetails.AccountDetailsActivity;
import com.veltavex.agentmanage.attestation.AgreementActivity;
import com.veltavex.agentmanage.attestation.AuthenticationFailedActivity;
import com.veltavex.agentmanage.attestation.CertificationPhotosActivity;
import com.veltavex.agentmanage.attestation.CertificationStateActivity;
import com.veltavex.agentmanage.attestation.EnterpriseCertificationSuccessActivity;
import com.veltavex.agentmanage.attestation.UpgradeEnterpriseWebViewActivity;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.drawcash.KaoLaBzjActivity;
import com.veltavex.agentmanage.drawcash.MyAssetsActivity;
import com.veltavex.agentmanage.myagent.MyAgentActivity;
import com.veltavex.agentmanage.drawcash.jhfx.PartnerActivity;
import com.veltavex.agentmanage.emailmanage.MySubscriptionActivity;
import com.veltavex.agentmanage.message.MessageActivityNew;
import com.veltavex.agentmanage.mymachine.MyRepertoryActivity;
import com.veltavex.agentmanage.mymerchant_new.MyMerchantNewActivity;
import com.veltavex.agentmanage.mypolicy.MyPolicyActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.Reject;
import com.veltavex.extend.entity.UpgradeReject;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.MarqueeText;
import com.veltavex.tools.views.MyLayout;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import app.common.util.ActivityLauncher;
import app.agent.callback.PopupWindowListener;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

/**
 * onClick is public and takes a plain View because the view binder's listeners call it for every
 * clickable view; request, used by both load methods, is inherited from BaseFragment.
 */
public class Fragment4 extends BaseFragment {
    /**
     * Set in onAttach and used as the Context for every pref read, dialog, toast and launch below.
     */
    MainActivity mainActivity;
    /**
     * The view fields are package-private so the view binder in this package can assign them; they
     * are null until onCreateView binds them.
     */
    Toolbar toolbar;
    CircleImageView imageHeader;
    TextView textNickName;
    TextView textMyMerchant;
    TextView textMyMachine;
    TextView textMyAgent;
    ImageView imageNew;
    ImageView imageSet;
    MyLayout mylayoutPolicy;
    MyLayout mylayoutHelp;
    MyLayout mylayoutSet;
    TextView textSellType;
    TextView gocertification;
    TextView tvShowCount;
    TextView tvFrozenCapital;
    ImageView imageCertifcation;
    LinearLayout linearNotify;
    MyLayout mylayoutTake;
    MyLayout mylayoutAsset;
    MyLayout mylayoutContactHigherUps;
    RelativeLayout relaContactHigherUps;
    TextView tvUpgrade;
    MarqueeText textNotify;
    MyLayout straighttosigntheagency;
    ImageView ivCustomerHotline;
    ImageView ivShowCount;
    MyLayout mylayoutKaolabzj;
    /**
     * Kept after the first inflate so later onCreateView calls return the same view instead of
     * inflating and binding again.
     */
    private View rootView;
    /**
     * Stays "0.00" until the first customer-info reply replaces it with sumIdCardProfitMonth,
     * which the callback then parses as a double.
     */
    private String monthProfit = "0.00";
    private String isCert;
    /**
     * Read from corpTypeKey with default "", so it is never null and the policy entry can call
     * equals on it directly.
     */
    private String sellType;
    /**
     * Each is null until the first customer-info reply; realAuth is compared with "N", "PY" and
     * "CY", companyStatus and companyImproveStatus with "2", "4" and "5".
     */
    private String realAuth, companyStatus, companyImproveStatus;//N：未认证  PY：个人认证  CY：企业认证
    /**
     * Replaced by a new object on every successful customer-info reply and passed in bundles to
     * the screens opened from here; before that reply those bundles carry null.
     */
    private Credentials credentials;
    /**
     * contractStatus, headType and savedAgentGrade start from prefs in updateViews; accountName
     * starts empty and the rest stay null until the callback fills them.
     */
    private String accountName = "", contractStatus, mobileVerifyFlag, idCardPhotoFlag, nickName, zsMobile, headType, switchType, higherUpName, higherUpMobile, savedAgentGrade;
    private Intent dialIntent;
    /**
     * Created on the first onResume and then rebound to imageNew on each later one.
     */
    private QBadgeView rTip;//消息小红点
    /**
     * Null until the balance reply arrives; updateShowCount shows it only while showNumber is
     * true.
     */
    private String availableMoney;//可用余额
    /**
     * Persisted under "showNumber" so the choice survives restarts; updateViews reads it back.
     */
    private boolean showNumber;//是否显示余额 true---显示
    /**
     * Only onResume reads or sets it; it turns true once the first customer-info request has been
     * sent, not when a reply arrives.
     */
    private boolean infoLoaded=false;
    /**
     * Built only when a reply carries companyPhoto or companyData, and otherwise left as it was,
     * so it can still be null when passed on.
     */
    private Reject reject;
    /**
     * Built only when a reply carries a non-empty companyImproveData, and otherwise left
     * unchanged.
     */
    private UpgradeReject upgradeReject;

    @Override
    public void onResume() {
        super.onResume();
        // Read from prefs on every resume, falling back to 0 when the key is missing, so the badge
        // shows whatever count was last stored under dotNumKey.
        int num = (int) SharedPrefs.getPref(mainActivity, SharedPrefs.dotNumKey, 0);
        if (rTip == null) {
            rTip = new QBadgeView(mainActivity);
        }
        // Rebinding on each resume keeps the badge attached to imageNew and showing the count just
        // read.
        rTip.bindTarget(imageNew).setBadgeNumber(num);
        rTip.setGravityOffset(0.0F, 0.0F, true);
        rTip.setBadgePadding(4.0F, true);
        // Both requests share one callback and are told apart by what: 3 for this balance call, 1
        // for customer info.
        loadBalance();
        // The first resume passes cancancel false and isloading true; later ones pass true and
        // false.
        if (infoLoaded){
            loadCustomerInfo(true, false);
        }else {
            loadCustomerInfo(false, true);
            infoLoaded=true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // When onCreateView runs again for a recreated fragment view, rootView is reused, so
        // ButterKnife.bind and the status bar setup run once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_four, container, false);
            ButterKnife.bind(this, rootView);
            // Both status bar calls rely on mainActivity, which onAttach has set because attach
            // precedes view creation.
            StatusBarUtils.initStatusBar(mainActivity);
            StatusBarUtils.fitToolbar(mainActivity, toolbar);
        }
        // Runs on every onCreateView, including reuse, so labels follow the latest prefs, such as
        // a contractStatus saved by the previous customer-info reply.
        updateViews();
        return rootView;
    }

    /**
     * Reads cached values only and sends no request, so it can run before any reply arrives.
     */
    private void updateViews() {
        showNumber = (boolean) SharedPrefs.getPref(mainActivity, "showNumber", false);
        contractStatus = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.contractStatusKey, "");
        headType = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.headTypeKey, "");
        Log.e("headType-------",headType);
        // The default "-1" matches none of "0", "1" and "2" checked below, so the hotline icon
        // stays hidden until the customer-info reply has stored a grade.
        savedAgentGrade = (String) SharedPrefs.getPref(mainActivity,SharedPrefs.agentGradeKey, "-1");
        // sellType and corpTyoe read the same key with different defaults: with the key absent,
        // sellType is "" and corpTyoe "0", so the label takes the second text and the policy entry
        // shows its toast.
        sellType = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.corpTypeKey, "");
        String corpTyoe = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.corpTypeKey, "0");
        if (corpTyoe.equals("QD")) {
            textSellType.setText("合作伙伴");
        } else {
            textSellType.setText("直营地推");
        }
        // headType is stored as the string "true", so any other value, including the "" default,
        // hides the entry.
        if ("true".equals(headType)) {
            straighttosigntheagency.setVisibility(View.VISIBLE);
        } else {
            straighttosigntheagency.setVisibility(View.GONE);
        }
        if ("0".equals(savedAgentGrade) || "1".equals(savedAgentGrade) || "2".equals(savedAgentGrade)){
            ivCustomerHotline.setVisibility(View.VISIBLE);
        }else {
            ivCustomerHotline.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not a MainActivity.
        this.mainActivity = (MainActivity) context;
    }

    /**
     * Every clickable view bound by the view binder lands here, told apart by id; an id with no
     * case does nothing. bundle is shared by several cases and rebuilt before each use.
     */
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.image_header://头像点击
                ActivityLauncher.launch(mainActivity, null, AccountDetailsActivity.class);//跳转账户详情
                break;
            case R.id.image_new://消息
                ActivityLauncher.launch(mainActivity, null, MessageActivityNew.class);
                break;
            case R.id.image_set://分享
                showSharePopup();
                break;
            case R.id.iv_show_count: //眼睛
                // The toggle is written to prefs at once so updateViews restores it later, then
                // applied to the eye icon and the balance text.
                showNumber = !showNumber;
                SharedPrefs.putPref(mainActivity, "showNumber", showNumber);
                updateShowCount();
                break;
            case R.id.mylayout_policy://我的政策
                // Only agents stored with corp type "QD" reach the policy screen, and they still
                // pass the same gate as the other entries.
                if (sellType.equals("QD")){
                    startActivityByStatus(MyPolicyActivity.class);
                }else{
                    ToastUtils.show(mainActivity,"当前无政策");
                }
                break;
            case R.id.mylayout_help://帮助中心
                openHelpCenter();
                break;
            case R.id.mylayout_set://设置
                bundle = new Bundle();
                bundle.putSerializable("credentials", credentials);//认证信息
                ActivityLauncher.launch(mainActivity, bundle, SettingActivity.class);
                break;
            // Checks run in a fixed order: realAuth "N" goes to the agreement; next, the tvUpgrade
            // text, set to "请先升级为企业账户" only when monthly profit exceeds 80000, forces the upgrade
            // flow; only then does contractStatus decide. Example: realAuth "PY", profit 90000 and
            // companyStatus "2" give the review toast even with contractStatus "3".
            case R.id.mylayout_asset://我的资产
                if ("N".equals(realAuth)) {//链接到协议
                    openAgreement();
                } else {
                    String upgradeText = tvUpgrade.getText().toString().trim();
                    if ("请先升级为企业账户".equals(upgradeText)) {
                        // For a personal account, companyStatus "5" opens the failure screen with
                        // both rejection objects, while "2" only shows a toast.
                        if ("PY".equals(realAuth) && "5".equals(companyStatus)) {//跳转到认证失败界面
                            bundle = new Bundle();
                            bundle.putSerializable("credentials", credentials);
                            bundle.putSerializable("reject", reject);
                            bundle.putSerializable("upgradeReject", upgradeReject);
                            ActivityLauncher.launch(mainActivity, bundle, AuthenticationFailedActivity.class);
                        } else if ("PY".equals(realAuth) && "2".equals(companyStatus)) {//企业认证审核中，不跳转
                            ToastUtils.show("企业认证审核中");
                        } else {
                            // switchType "Y" from the reply allows the upgrade web flow; any other
                            // value, including null before a reply, takes the notice dialog
                            // branch.
                            if ("Y".equals(switchType)) {
                                bundle = new Bundle();
                                bundle.putSerializable("credentials", credentials);//账户信息
                                bundle.putSerializable("reject", reject);
                                bundle.putSerializable("upgradeReject",upgradeReject);
                                ActivityLauncher.launch(mainActivity, bundle, UpgradeEnterpriseWebViewActivity.class);
                            } else {
                                ConfirmDialog dialog1 = new ConfirmDialog(mainActivity, "提示", "抱歉！您的账户暂不可升级为企业账户，请联系“在线客服”或拨打400-00-00000咨询详情。",
                                        "否", "我知道了", true, false, new PopupWindowListener() {
                                    @Override
                                    public void onPopupWindow(PopupWindow mPopWindow) {
                                        mPopWindow.dismiss();
                                    }
                                });
                            }
                        }
                    } else if ("3".equals(contractStatus)) {//已签约
                        if ("N".equals(idCardPhotoFlag)) {//未上传证件照片 跳转新界面----->上传证件照片信息
                            bundle = new Bundle();
                            bundle.putString("accountName", accountName);
                            ActivityLauncher.launch(mainActivity, bundle, CertificationPhotosActivity.class);
                        } else {//已上传证件照片
                            bundle = new Bundle();
                            bundle.putSerializable("credentials", credentials);
                            bundle.putSerializable("reject", reject);
                            bundle.putSerializable("upgradeReject",upgradeReject);
                            ActivityLauncher.launch(mainActivity, bundle, MyAssetsActivity.class);
                        }
                    } else if ("2".equals(contractStatus)) {//协议签署中
                        ToastUtils.show("协议签署中...");
                    } else if ("1".equals(contractStatus)) {//链接到协议
                        openAgreement();
                    } else {
                        // Reached when contractStatus is anything other than "1", "2" or "3", for
                        // example the empty default read from prefs before any reply was saved.
                        ToastUtils.show(mainActivity, "请检查网络连接,重新获取数据");
                    }
                }
                break;
            // Same gate as startActivityByStatus, except that the final step offers to call the
            // superior instead of opening a screen.
            case R.id.mylayout_contactHigherUps://联系上线
                if ("N".equals(realAuth)) {//链接到协议
                    openAgreement();
                } else {
                    if ("3".equals(contractStatus)) {//根据字段跳转
                        if ("N".equals(idCardPhotoFlag)) {//未上传证件照片 跳转新界面----->上传证件照片信息
                            bundle = new Bundle();
                            bundle.putString("accountName", accountName);
                            ActivityLauncher.launch(mainActivity, bundle, CertificationPhotosActivity.class);
                        } else {//已上传证件照片
                            AlertDialog.Builder dialog = new AlertDialog.Builder(mainActivity);
                            // higherUpName and higherUpMobile are written only by the what 2
                            // branch of customerInfoCallback.
                            dialog.setMessage("是否联系上级" + higherUpName + "？");
                            dialog.setTitle("提示");
                            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    // ACTION_DIAL only opens the dialer with the number filled in;
                                    // the user still places the call.
                                    dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + higherUpMobile));
                                    startActivity(dialIntent);
                                }

                            });
                            dialog.setNegativeButton("取消", null);
                            dialog.show();
                        }
                    } else if ("2".equals(contractStatus)) {//协议签署中
                        ToastUtils.show("协议签署中...");
                    } else if ("1".equals(contractStatus)) {//链接到协议
                        openAgreement();
                    } else {
                        ToastUtils.show(mainActivity, "请检查网络连接,重新获取数据");
                    }
                }
                break;
            case R.id.mylayout_take:
               startActivityByStatus(MySubscriptionActivity.class);
                break;
            case R.id.mylayout_kaolabzj://考拉保证金
                startActivityByStatus(KaoLaBzjActivity.class);
                break;
            case R.id.linear_notify://跳转到认证页面
                // The notice row is made visible only for personal accounts whose monthly profit
                // exceeds 20000, and this case repeats the upgrade part of the asset entry without
                // its contract checks.
                if ("PY".equals(realAuth) && "5".equals(companyStatus)) {//跳转到认证失败界面
                    bundle = new Bundle();
                    bundle.putSerializable("credentials", credentials);
                    bundle.putSerializable("reject", reject);
                    bundle.putSerializable("upgradeReject",upgradeReject);
                    ActivityLauncher.launch(mainActivity, bundle, AuthenticationFailedActivity.class);
                } else if ("PY".equals(credentials.getRealAuth()) && "2".equals(companyStatus)) {//企业认证审核中，不跳转
                    ToastUtils.show("企业认证审核中");
                } else {
                    if ("Y".equals(switchType)) {//Y 表示可以升级 否则不可以升级
                        Bundle bb = new Bundle();
                        bb.putSerializable("credentials", credentials);
                        bb.putSerializable("reject", reject);
                        bb.putSerializable("upgradeReject",upgradeReject);
                        ActivityLauncher.launch(mainActivity, bb, UpgradeEnterpriseWebViewActivity.class);
                    } else {
                        ConfirmDialog dialog1 = new ConfirmDialog(mainActivity, "提示", "抱歉！您的账户暂不可升级为企业账户，请联系“在线客服”或拨打400-00-00000咨询详情。",
                                "否", "我知道了", true, false, new PopupWindowListener() {
                            @Override
                            public void onPopupWindow(PopupWindow mPopWindow) {
                                mPopWindow.dismiss();
                            }
                        });
                    }
                }
                break;
            // The bundle is built before the checks, and the photo-upload branch replaces it with
            // one holding only accountName. A realAuth other than "N", "PY" or "CY", such as null
            // before the first reply, matches no branch and the tap does nothing.
            case R.id.mylayout_data:
                bundle = new Bundle();
                bundle.putSerializable("credentials", credentials);//认证信息  传入实体类
                bundle.putSerializable("reject", reject);
                bundle.putSerializable("upgradeReject",upgradeReject);
                if ("N".equals(realAuth)) {//链接到协议
                    openAgreement();
                } else if ("PY".equals(realAuth)) {//个人认证
                    if ("3".equals(contractStatus)) {//根据字段跳转
                        if ("N".equals(idCardPhotoFlag)) {//未上传证件照片 跳转新界面----->上传证件照片信息
                            bundle = new Bundle();
                            bundle.putString("accountName", accountName);
                            ActivityLauncher.launch(mainActivity, bundle, CertificationPhotosActivity.class);
                        } else {//已上传证件照片
                            // The PY and CY branches differ only in the screen opened once photos
                            // are uploaded.
                            ActivityLauncher.launch(mainActivity, bundle, CertificationStateActivity.class);
                        }
                    } else if ("2".equals(contractStatus)) {//协议签署中
                        ToastUtils.show("协议签署中...");
                    } else if ("1".equals(contractStatus)) {//链接到协议
                        openAgreement();
                    } else {
                        ToastUtils.show(mainActivity, "请检查网络连接,重新获取数据");
                    }
                } else if ("CY".equals(realAuth)) {
                    if ("3".equals(contractStatus)) {
                        if ("N".equals(idCardPhotoFlag)) {//未上传证件照片 跳转新界面----->上传证件照片信息
                            bundle = new Bundle();
                            bundle.putString("accountName", accountName);
                            ActivityLauncher.launch(mainActivity, bundle, CertificationPhotosActivity.class);
                        } else {
                            ActivityLauncher.launch(mainActivity, bundle, EnterpriseCertificationSuccessActivity.class);
                        }
                    } else if ("2".equals(contractStatus)) {//协议签署中
                        ToastUtils.show("协议签署中...");
                    } else if ("1".equals(contractStatus)) {//链接到协议
                        openAgreement();
                    } else {
                        ToastUtils.show(mainActivity, "请检查网络连接,重新获取数据");
                    }
                }
                break;
            case R.id.get_the_task:
                // Opens a task page in WebViewActivity with an empty title and the stored agentId
                // appended, "" when none is stored.
                String agentId = SharedPrefs.getPref(mainActivity, SharedPrefs.agentIdKey, "").toString();
                Intent intent = new Intent(mainActivity, WebViewActivity.class);
                intent.putExtra("title", "");
                String url = "http://10.33.250.222:8080/?agentId=89775" + "?" + "agentId" + "=" + agentId;
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.linear_myMerchant:
            	 startActivityByStatus(MyMerchantNewActivity.class);
                break;
            case R.id.linear_myMachine:
            	 startActivityByStatus(MyRepertoryActivity.class);
                break;
            case R.id.linear_myAgent:
            	 startActivityByStatus(PartnerActivity.class);
                break;
            // Opens assets directly, with none of the realAuth, contract or upgrade checks of the
            // mylayout_asset case.
            case R.id.tv_examine:
                bundle = new Bundle();
                bundle.putSerializable("credentials", credentials);//认证信息  传入实体类
                bundle.putSerializable("reject", reject);
                bundle.putSerializable("upgradeReject",upgradeReject);
                ActivityLauncher.launch(mainActivity, bundle, MyAssetsActivity.class);
            	break;
            // This entry is visible only when headType is "true", as set in updateViews.
            case R.id.straight_to_signtheagency:
                startActivityByStatus(MyAgentActivity.class);
                break;
            // Opens the same page as the help center entry.
            case R.id.iv_customer_hotline:
                openHelpCenter();
                break;
        }
    }

    /**
     * Called after a toggle and after each balance reply; when shown it writes availableMoney,
     * which before the first reply is null and shows as empty text.
     */
    private void updateShowCount() {
        if (showNumber) {
            ivShowCount.setBackgroundResource(R.mipmap.fenrun_icon_eye_open);
            tvShowCount.setText(availableMoney);
        } else {
            ivShowCount.setBackgroundResource(R.mipmap.fenrun_icon_eye_close);
            tvShowCount.setText("******");
        }
    }

    private void openHelpCenter() {
        // Both values are read on each call, so the level sent is the agentGrade last saved by the
        // customer-info reply, or "-1" before that.
        String agentId = SharedPrefs.getPref(mainActivity, SharedPrefs.agentIdKey, "").toString();
        String agentGrade = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.agentGradeKey, "-1");
        Intent intent;
        intent = new Intent(mainActivity, WebViewActivity.class);
        intent.putExtra("title", "帮助中心");
        // The stored agentId and grade go into the agentId and level query parameters.
        String url = "https://help.service.example/helpCenter/index.html?platform=ZYM&fromSource=APP" + "&" + "agentId" + "=" + agentId +"&" +"level" + "=" + agentGrade;
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * 打开签署协议界面
     */
    private void openAgreement() {
        // zsMobile, mobileVerifyFlag and credentials all come from the last customer-info reply
        // and are null before one arrives.
        Bundle bundle1 = new Bundle();
        bundle1.putString("zsMobile", zsMobile);
        bundle1.putString("mobileVerifyFlag", mobileVerifyFlag);
        bundle1.putSerializable("credentials", credentials);
        ActivityLauncher.launch(mainActivity, bundle1, AgreementActivity.class);
    }


    /**
     * 前台根据入网状态跳转
     */
    public void startActivityByStatus(Class<?> act) {
        // Precedence: realAuth "N" goes to the agreement; otherwise contractStatus "3" opens act
        // unless idCardPhotoFlag is "N", which sends the user to photo upload with accountName;
        // "2" shows a toast, "1" goes to the agreement, and anything else shows a network hint.
        if ("N".equals(realAuth)) {//链接到协议
            openAgreement();
        } else if ("3".equals(contractStatus)) {//根据字段跳转
            if ("N".equals(idCardPhotoFlag)) {//未上传证件照片 跳转新界面----->上传证件照片信息
                Bundle b1 = new Bundle();
                b1.putString("accountName", accountName);
                ActivityLauncher.launch(mainActivity, b1, CertificationPhotosActivity.class);
            } else {//已上传证件照片
                // act is opened with no extras. Before any reply, realAuth and idCardPhotoFlag are
                // null, so a cached contractStatus of "3" already reaches this branch.
                Intent intent = new Intent(mainActivity, act);
                startActivity(intent);
            }
        } else if ("2".equals(contractStatus)) {//协议签署中
            ToastUtils.show("协议签署中...");
        } else if ("1".equals(contractStatus)) {//链接到协议
            openAgreement();
        } else {
            ToastUtils.show(mainActivity, "请检查网络连接,重新获取数据");
        }
    }

    //分享
    private void showSharePopup() {
        // Inflated with a null parent, so the root's layout params are dropped and the size comes
        // from the MATCH_PARENT values given to the window.
        View popupView = LayoutInflater.from(mainActivity).inflate(R.layout.ppw_lendshare, null);
        // 创建PopupWindow实例  
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 点击其他地方消失
        popupWindow.setFocusable(true);
        // Focusable, outside-touchable and a non-null background together let a touch outside or
        // the back key dismiss the window.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        //点击消失
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        LinearLayout ll_weichatMoments = (LinearLayout) popupView.findViewById(R.id.ll_weichatMoments);
        LinearLayout ll_weichat = (LinearLayout) popupView.findViewById(R.id.ll_weichat);
        LinearLayout ll_qq = (LinearLayout) popupView.findViewById(R.id.ll_qq);
        LinearLayout ll_qqzone = (LinearLayout) popupView.findViewById(R.id.ll_qqzone);
        // The "123" defaults apply when the keys are missing, so a link is always built.
        final String agentId = SharedPrefs.getPref(mainActivity, SharedPrefs.agentIdKey, "123").toString();
        String appKey = SharedPrefs.getPref(mainActivity, SharedPrefs.appKeyKey, "123").toString();
        // Computed once per popup and captured, with agentId, by all four listeners; its format is
        // decided by ActivityLauncher.digest.
        final String digest = ActivityLauncher.digest(agentId.getBytes(), appKey.getBytes());
        // All four rows share the same download link carrying agentid and digest and differ only
        // in the platform name passed to ShareSdk.showShare.
        ll_weichatMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareSdk.showShare("", mainActivity, WechatMoments.NAME, false, "http://www.portal.example/crmapp/activity/app_download.html?agentid=" + agentId + "&digest=" + digest);
            }
        });
        ll_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareSdk.showShare("", mainActivity, Wechat.NAME, false, "http://www.portal.example/crmapp/activity/app_download.html?agentid=" + agentId + "&digest=" + digest);
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareSdk.showShare("", mainActivity, QQ.NAME, false, "http://www.portal.example/crmapp/activity/app_download.html?agentid=" + agentId + "&digest=" + digest);
            }
        });
        ll_qqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareSdk.showShare("", mainActivity, QZone.NAME, false, "http://www.portal.example/crmapp/activity/app_download.html?agentid=" + agentId + "&digest=" + digest);
            }
        });
    }

    /**
     * what 1 routes the reply to the customer-info branch of customerInfoCallback; cancancel and
     * isloading are passed on to request unchanged.
     */
    private void loadCustomerInfo(boolean cancancel, boolean isloading) {
        Request<String> request = NoHttp.createStringRequest("https://api.portal.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfo", RequestMethod.POST);
        request.add("issecret", "0");
        request(1, request, customerInfoCallback, cancancel, isloading);
    }
    /* 可用余额接口 */
    private void loadBalance(){
        // Sent with no parameters; what 3 selects the balance branch.
        Request<String> request = NoHttp.createStringRequest("http://api.portal.example/crmapi_v30/core/funcs/transction/displayBalance", RequestMethod.POST);
        request(3,request,customerInfoCallback,true, true);
    }

    /**
     * One callback serves every request from this fragment, and what, set by the caller of
     * request, picks the branch, so a new request needs both a new what value and a new case here.
     */
    private HttpCallback<String> customerInfoCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            // Logger.json prints the body for every branch before any parsing.
            Logger.json(result);
                switch (what) {
                    case 1:
                        try {
                            // Replies share an envelope: rtState, where 0 means success and -1 has
                            // its own branch; rtMsrg with the message text; and rtData holding a
                            // JSON string. optInt gives 0 when rtState is absent, so such a reply
                            // is handled as a success.
                            JSONObject jSONObject1 = new JSONObject(result);
                            String rtMsrg = jSONObject1.optString("rtMsrg");
                            int rtState = jSONObject1.optInt("rtState");

                            if (rtState == 0) {
                                String rtData = jSONObject1.optString("rtData");
                                // An empty rtData leaves every field and view as it was.
                                if (rtData != null && rtData.length() > 0) {
                                     JSONObject jSONObject = new JSONObject(rtData);
                                    // A fresh Credentials replaces the old one, so a key missing
                                    // from this reply becomes "" there, since optString returns ""
                                    // for absent keys.
                                    credentials = new Credentials();
                                    credentials.setAgentId(jSONObject.optString("agentId"));
                                    credentials.setAgentType(jSONObject.optString("agentType"));
                                    credentials.setSwitchType(jSONObject.optString("switchType"));
                                    accountName = jSONObject.optString("accountName");
                                    credentials.setAccountName(accountName);
                                    mobileVerifyFlag = jSONObject.optString("mobileVerifyFlag");
                                    idCardPhotoFlag = jSONObject.optString("idCardPhotoFlag");
                                    String sumIdCardProfitDay = jSONObject.optString("sumIdCardProfitDay");
                                    monthProfit = jSONObject.optString("sumIdCardProfitMonth");
                                    credentials.setSumIdCardProfitDay(sumIdCardProfitDay);
                                    credentials.setSumIdCardProfitMonth(monthProfit);
                                    isCert = jSONObject.optString("isCert");
                                    switchType = jSONObject.optString("switchType");
                                    credentials.setIsCert(isCert);
                                    credentials.setSwitchType(switchType);
                                    zsMobile = jSONObject.optString("zsMobile");
                                    credentials.setZsMobile(zsMobile);
                                    /*
                                     * 永久保存agentGrade
                                     */
                                    String agentGrade = jSONObject.optString("agentGrade");
                                    // Saved so updateViews and openHelpCenter can read the grade
                                    // without waiting for a reply.
                                    SharedPrefs.putPref(mainActivity, SharedPrefs.agentGradeKey, agentGrade);
                                    credentials.setImageSettle(jSONObject.optString("imageSettle"));//结算卡
                                    credentials.setImageSqwt(jSONObject.optString("imageSqwt"));
                                    credentials.setBank(jSONObject.optString("bank"));
                                    credentials.setBankId(jSONObject.optString("bankId"));
                                    credentials.setBankCode(jSONObject.optString("bankCode"));
                                    credentials.setImageTax(jSONObject.optString("imageTax"));
                                    credentials.setAccountNature(jSONObject.optString("accountNature"));//账户性质
                                    credentials.setAccountNo(jSONObject.optString("accountNo"));//账号
                                    credentials.setCorpIdCardBack(jSONObject.optString("corpIdCardBack"));
                                    credentials.setCorporation(jSONObject.optString("corporation"));
                                    companyStatus = jSONObject.optString("companyStatus");
                                    credentials.setCompanyStatus(companyStatus);
                                    String isEnt = jSONObject.optString("isEnt");
                                    credentials.setIsEnt(isEnt);
                                    credentials.setCorpIdCardFront(jSONObject.optString("corpIdCardFront"));
                                    nickName = jSONObject.optString("agentName");
                                    credentials.setAgentName(nickName);
                                    credentials.setTelephone(jSONObject.optString("telephone"));
                                    credentials.setImgPrefix(jSONObject.optString("imgPrefix"));
                                    credentials.setUserName(jSONObject.optString("userName"));
                                    credentials.setWechatKey(jSONObject.optString("wechatKey"));
                                    credentials.setImageLicence(jSONObject.optString("imageLicence"));
                                    credentials.setImageOpenAccount(jSONObject.optString("imageOpenAccount"));
                                    credentials.setCorpTypeDesc(jSONObject.optString("corpTypeDesc"));
                                    credentials.setCompanyReason(jSONObject.optString("companyReason"));
                                    String auditStatus = jSONObject.optString("auditStatus");
                                    credentials.setAuditStatus(auditStatus);
                                    /*
                                     * 永久化保存huifuMaxType
                                     */
                                    String huifuMaxType = jSONObject.optString("huifuMaxType");
                                    // huifuMaxType is only stored here; nothing in this class
                                    // reads it back.
                                    SharedPrefs.putPref(mainActivity, SharedPrefs.huifuMaxTypeKey, huifuMaxType);
                                    String auditId = jSONObject.optString("auditId");
                                    credentials.setAuditId(auditId);
                                    credentials.setLicence(jSONObject.optString("licence"));
                                    contractStatus = jSONObject.optString("contractStatus");
                                    credentials.setContractStatus(contractStatus);
                                    /*
                                     * 保存contractStatus
                                     */
                                    SharedPrefs.putPref(mainActivity, SharedPrefs.contractStatusKey, contractStatus);
                                    credentials.setCorporationId(jSONObject.optString("corporationId"));
                                    credentials.setAgentCompName(jSONObject.optString("agentCompName"));
                                    credentials.setAuditStatusDesc(jSONObject.optString("auditStatusDesc"));
                                    credentials.setParentName(jSONObject.optString("parentName"));
                                    realAuth = jSONObject.optString("realAuth");
                                    credentials.setRealAuth(realAuth);
                                    credentials.setTaxType(jSONObject.optString("taxType"));
                                    companyImproveStatus = jSONObject.optString("companyImproveStatus");
                                    credentials.setCompanyImproveStatus(companyImproveStatus);
                                    String userName = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.userNameKey, "");
                                    String agentName = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.agentNameKey, "");
                                    // Display name order: agentName from the reply, then the
                                    // agentName in prefs, then the userName in prefs.
                                    if (nickName != null && nickName.length() > 0) {
                                        textNickName.setText(nickName);
                                    } else {
                                        if (agentName != null && agentName.length() > 0) {
                                            textNickName.setText(agentName);
                                        } else {
                                            textNickName.setText(userName);
                                        }
                                    }
                                    //企业认证驳回信息
                                    String companyPhotoS = jSONObject.optString("companyPhoto");//营业执照----开户许可。。。
                                    String companyDataS = jSONObject.optString("companyData");
                                    // The reject object is built when either string is non-empty,
                                    // and the empty one is parsed as "{}" so its getters yield "".
                                    // Example: companyPhoto "" with companyData holding a licence
                                    // gives a Reject whose image fields are "" and whose licence
                                    // is filled.
                                    if ((companyPhotoS == null || companyPhotoS.length() <= 0) && (companyDataS == null || companyDataS.length() <= 0)) {
                                    } else {
                                        JSONObject companyPhoto = new JSONObject(companyPhotoS.length() > 0 ? companyPhotoS : "{}");
                                        JSONObject companyData = new JSONObject(companyDataS.length() > 0 ? companyDataS : "{}");
                                        reject = new Reject();
                                        reject.setImageOpenAccount(companyPhoto.optString("imageOpenAccount"));
                                        reject.setImageLicence(companyPhoto.optString("imageLicence"));
                                        reject.setImageTax(companyPhoto.optString("imageTax"));
//                                    企业认证基本信息
                                        reject.setZsMobile(companyData.optString("zsMobile"));
                                        reject.setLicence(companyData.optString("licence"));
                                        reject.setCorporationId(companyData.optString("corporationId"));
                                        reject.setAccountName(companyData.optString("accountName"));
                                        reject.setAccountNo(companyData.optString("accountNo"));
                                        reject.setCorporation(companyData.optString("corporation"));
                                        reject.setMobile(companyData.optString("mobile"));
                                        reject.setBankName(companyData.optString("bankName"));
                                        reject.setTaxType(companyData.optString("taxType"));
                                        reject.setBankCode(companyData.optString("bankCode"));
                                        reject.setInterBankCode(companyData.optString("interBankCode"));
                                    }
                                    //企业认证升级
                                    String companyImproveData = jSONObject.optString("companyImproveData");
                                    // Unlike the reject block, companyImproveData is parsed as
                                    // given, with no "{}" substitute.
                                    if ((companyImproveData == null || companyImproveData.length() <= 0)) {
                                    } else {
                                        JSONObject UpdateEnterpriseCertificationReject = new JSONObject(companyImproveData);
                                        upgradeReject = new UpgradeReject();
                                        upgradeReject.setZsMobile(UpdateEnterpriseCertificationReject.optString("zsMobile"));
                                        upgradeReject.setLicence(UpdateEnterpriseCertificationReject.optString("licence"));
                                        upgradeReject.setCorporationId(UpdateEnterpriseCertificationReject.optString("corporationId"));
                                        upgradeReject.setAccountName(UpdateEnterpriseCertificationReject.optString("accountName"));
                                        upgradeReject.setAccountNo(UpdateEnterpriseCertificationReject.optString("accountNo"));
                                        upgradeReject.setCorporation(UpdateEnterpriseCertificationReject.optString("corporation"));
                                        upgradeReject.setMobile(UpdateEnterpriseCertificationReject.optString("mobile"));
                                        upgradeReject.setBankName(UpdateEnterpriseCertificationReject.optString("bankName"));
                                        upgradeReject.setTaxType(UpdateEnterpriseCertificationReject.optString("taxType"));
                                        upgradeReject.setBankCode(UpdateEnterpriseCertificationReject.optString("bankCode"));
                                        upgradeReject.setInterBankCode(UpdateEnterpriseCertificationReject.optString("interBankCode"));
                                    }
                                    //个人认证.企业认证
                                    if ("N".equals(realAuth)) {
                                        imageCertifcation.setVisibility(View.GONE);//隐藏
                                         gocertification.setText("点击完成实名认证");
                                        gocertification.setTextColor(mainActivity.getResources().getColor(R.color.color_4775f7));
                                        linearNotify.setVisibility(View.GONE);
                                    } else {
                                        // Every verified account shows the badge image and starts
                                        // with empty banner text, which the checks below may set
                                        // again.
                                        imageCertifcation.setVisibility(View.VISIBLE);
                                        gocertification.setText("");
                                        if ("CY".equals(realAuth)) {//企业认证
                                            linearNotify.setVisibility(View.GONE);
                                        } else {
                                            // An empty monthProfit counts as 0. Example:
                                            // "35000.00" parses to 35000, which shows the advisory
                                            // notice, clears tvUpgrade and sets the upgrade
                                            // banner; "90000" shows the mandatory notice and sets
                                            // tvUpgrade to the text the asset entry checks. At
                                            // 20000 or below neither block runs, and the row and
                                            // tvUpgrade keep their earlier state.
                                            double profit = monthProfit.length() > 0 ? Double.parseDouble(monthProfit) : 0;
                                            if (profit > 20000 && profit < 80000) {
                                                linearNotify.setVisibility(View.VISIBLE);
                                                textNotify.setText("您的月累计分润金额已达2万以上，为了节约您的综合经营成本，建议您升级为企业账户。");
                                                gocertification.setText("升级为企业账户");
                                                tvUpgrade.setText("");
                                            }
                                            if (profit > 80000) {
                                                linearNotify.setVisibility(View.VISIBLE);
                                                textNotify.setText("您的月累计分润金额已达8万以上，根据本平台规则，请升级为企业账户。如有疑问，请咨询“在线客服”或拨打400-00-00000。");
                                                tvUpgrade.setText("请先升级为企业账户");
                                                gocertification.setText("升级为企业账户");
                                            }
                                        }
                                    }

                                    //企业认证状态
                                    if ("PY".equals(realAuth) && "5".equals(companyStatus)) {
                                        // A stored "1" hides the message; in this class the key is
                                        // only ever set to "0", when companyStatus is "2", so a
                                        // later rejection is shown again.
                                        String j = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.cyIsRejectKey, "0");
                                        if (j.equals("1")){//如果本地key值为1，不显示
                                            gocertification.setText("");
                                        }else{//显示
                                            gocertification.setText("企业认证驳回");
                                            gocertification.setTextColor(mainActivity.getResources().getColor(R.color.failed_red));
                                        }
                                    } else if ("CY".equals(realAuth) && "4".equals(companyStatus)) {
                                    	String j = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.cyIsSuccessKey, "0");
                                    	if (j.equals("1")){//如果本地key值为1，不显示
                                    		gocertification.setText("");
                                    	}else{//显示
                                    		gocertification.setText("企业认证成功");
                                    		gocertification.setTextColor(mainActivity.getResources().getColor(R.color.light_green));
                                    	}
                                    } else if ("PY".equals(realAuth) && "2".equals(companyStatus)) {
                                        gocertification.setText("");
                                        SharedPrefs.putPref(mainActivity, SharedPrefs.cyIsRejectKey, "0");
                                    }
                                    //企业类别变更状态
                                    if ("CY".equals(realAuth) && "5".equals(companyImproveStatus)) {
                                    	// isUpgradeKey works the same way for the category change
                                    	// and is reset to "0" when companyImproveStatus is "2".
                                    	String j = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.isUpgradeKey, "0");
                                    	if (j.equals("1")){//如果本地key值为1，不显示
                                    		gocertification.setText("");
                                    	}else{//显示
                                    		 gocertification.setText("企业类别变更驳回");
                                    		 gocertification.setTextColor(mainActivity.getResources().getColor(R.color.failed_red));
                                    	}
                                    } else if ("CY".equals(realAuth) && "4".equals(companyImproveStatus)) {
                                    	String j = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.isUpgradeSuccessKey, "0");
                                    	if (j.equals("1")){//如果本地key值为1，不显示
                                    		gocertification.setText("");
                                    	}else{//显示
                                    		 gocertification.setText("企业类别变更成功");
                                    		 gocertification.setTextColor(mainActivity.getResources().getColor(R.color.light_green));
                                    	}
                                    }else if ("CY".equals(realAuth) && "2".equals(companyImproveStatus)) {
                                        gocertification.setText("");
                                        SharedPrefs.putPref(mainActivity, SharedPrefs.isUpgradeKey, "0");
                                    }
                                }
                            } else if (rtState == -1) {
                                MainActivity activity = new MainActivity();
                                activity.autoLogin(mainActivity);
                            } else {
                                // Any other rtState shows the server's message as a toast.
                                ToastUtils.show(mainActivity, rtMsrg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // Fills the three counts and the superior's name and mobile; the contact rows
                    // are hidden when no mobile is returned.
                    case 2:
                        try {
                            JSONObject jSONObject = new JSONObject(result);
                            String rtMsrg = jSONObject.optString("rtMsrg");
                            int rtState = jSONObject.optInt("rtState");
                            if (rtState == -1) {
                                MainActivity activity = new MainActivity();
                                activity.autoLogin(mainActivity);
                            } else if (rtState == 0) {
                                String rtData = jSONObject.optString("rtData");
                                // rtData is parsed without an empty check, so an empty value
                                // throws and ends in the catch below.
                                JSONObject json = new JSONObject(rtData);
                                String custCount = json.optString("custCount");//客户数
                                String merCount = json.optString("merCount");//商户数
                                String serialCount = json.optString("serialCount");//机具数
                                String info = json.optString("info");
                                JSONObject info1 = new JSONObject(info);
                                higherUpMobile = info1.optString("mobile");
                                higherUpName = info1.optString("agentName");
                                textMyMerchant.setText(merCount);
                                textMyMachine.setText(serialCount);
                                textMyAgent.setText(custCount);
                                if (higherUpMobile != null && higherUpMobile.length() > 0) {
                                    mylayoutContactHigherUps.setVisibility(View.VISIBLE);
                                    relaContactHigherUps.setVisibility(View.VISIBLE);
                                } else {
                                    mylayoutContactHigherUps.setVisibility(View.GONE);
                                    relaContactHigherUps.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtils.show(mainActivity, rtMsrg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // A nonzero rtState in the balance reply is passed over without a message.
                    case 3:
                        try {
                            JSONObject jSONObject = new JSONObject(result);
                            int rtState = jSONObject.optInt("rtState");
                            String rtMsrg = jSONObject.optString("rtMsrg");
                            if (rtState == 0) {
                                String rtData = jSONObject.optString("rtData");
                                JSONObject jSONObject1 = new JSONObject(rtData);
                                availableMoney = jSONObject1.optString("availableMoney");//可用金额
                                String frozenAmount = jSONObject1.optString("frozenAmount");//冻结金额
                                // updateShowCount, called right after, replaces this text with the
                                // mask when showNumber is false and sets the eye icon.
                                tvShowCount.setText(availableMoney);
                                tvFrozenCapital.setText("冻结金额：" + frozenAmount + "元");
                                updateShowCount();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
