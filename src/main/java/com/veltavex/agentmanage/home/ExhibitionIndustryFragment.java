/*
 * Drives a home-screen fragment of service tiles: each tile click passes a gate on the agent's
 * cached customer info, then opens a page, starts a network request or shows a policy dialog.
 * Every request goes through the base class's request with a numeric id, and the single
 * httpCallback switches on that id to continue the flow, e.g. tile click → dispatchShareAction →
 * fetchCustomerInfo (id 1) → openLakalaJinJian or showPolicyDialog. The fields realAuth,
 * contractStatus, joinType, macType and checkedViewId carry state between these steps, so a click
 * must record checkedViewId before handleServiceClick, and customer info (loaded in onResume) must
 * arrive before the gate can pass.
 */
package com.veltavex.agentmanage.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.ShareSdk;
import cn.sharesdk.wechat.friends.Wechat;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.WebViewJinJianNewActivity;
import com.veltavex.agentmanage.attestation.AgreementActivity;
import com.veltavex.agentmanage.attestation.CertificationPhotosActivity;
import com.veltavex.agentmanage.attestation.NewUserCertificationActivity;
import com.veltavex.agentmanage.attestation.OldUserCertificationActivity;
import com.veltavex.agentmanage.authentication.AuthenticationTypeActivity;
import com.veltavex.agentmanage.authentication.EnterpriseAuthenticationActivity;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.carddebitmarket.ShareToOthersActivity;
import com.veltavex.agentmanage.nocard.CardGuoErActivity;
import com.veltavex.agentmanage.ratesetting.RateSettingActivity;
import com.veltavex.agentmanage.zhanye.KaoLaShareDownloadLinkActivity;
import com.veltavex.agentmanage.zhanye.LightningTreShareActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.nicedialog.NiceDialog;
import com.veltavex.tools.views.nicedialog.NiceDialogBuilder;
import com.veltavex.tools.views.nicedialog.NiceViewHolder;
import com.veltavex.tools.views.nicedialog.ViewConvertListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import app.common.util.ActivityLauncher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExhibitionIndustryFragment extends BaseFragment {
    /**
     * The view fields down to llHuifuPhoto are assigned by the generated binder during
     * ButterKnife.bind in onCreateView and stay null until then.
     */
    ImageView imageNoCard;
    TextView textNoCard;
    LinearLayout linearNoCard;
    Toolbar toolbar;
    ImageView imageShouZuBao;
    ImageView imageXiaoJiShi;
    ImageView imageFinancialSupermarket;
    //是否开通惠付功能
    LinearLayout llHuifu;
    LinearLayout llHuifuPhoto;

    /**
     * Set in onAttach; every dialog, toast, prefs read and launch below uses it as the Context, so
     * none of them can run before the fragment is attached.
     */
    MainActivity mainActivity;
    /**
     * Kept so onCreateView inflates, binds and loads config only the first time; later view
     * creations reuse this same tree.
     */
    private View rootView;

    /**
     * Id of the last tile clicked, 0 before any click; dispatchShareAction does nothing for 0. It
     * has to outlive network round trips because callback id 2 can call dispatchShareAction after
     * a reply arrives.
     */
    private int checkedViewId = 0;
    private String accountName = "";
    /**
     * isCert, mobileVerifyFlag, zsMobile, contractStatus, idCardPhotoFlag and realAuth are copied
     * from the latest customer-info reply (id 3) and stay null until one succeeds.
     */
    private String isCert;
    private String mobileVerifyFlag;
    private String zsMobile;
    private String contractStatus;
    private String idCardPhotoFlag;
    /**
     * agentId and digest are computed once in loadHomeConfig and used only by the hfSdb share URL;
     * shareMerchantLink and openLakalaJinJian rebuild their own local copies from prefs.
     */
    private String agentId;
    private String digest;
    /**
     * Separates the first onResume from later ones to choose the loading style of the
     * customer-info request.
     */
    private boolean hasLoaded = false;
    private String realAuth;
    /**
     * Set to "1" or "2" by dispatchShareAction just before fetchCustomerInfo; callback id 1 and
     * its failure handler branch on it.
     */
    private String joinType;
    /**
     * The policy dialog captured in convertView; replies 6 and 7 dismiss it before navigating, and
     * they share the merchant link only while it is non-null.
     */
    private NiceDialog niceDialog;

    /**
     * These dialog views are reassigned each time showPolicyDialog's convertView runs;
     * submitPolicy reads the edit fields, so it works only after the dialog has been built.
     */
    private LinearLayout linearFront;
    private LinearLayout linearBack;
    private RelativeLayout relaContent;

    private TextView textTitle;
    private EditText editDebitRate;
    private EditText editDebitfeng;
    private EditText editCreditRate;
    private EditText editD0Rate;
    private EditText editScavenging;
    private LinearLayout linearScavenging;
    private LinearLayout linearDebitRate;
    private LinearLayout linearDebitfeng;
    private LinearLayout linearCreditRate;
    private LinearLayout linearD0rate;
    private View viewScavenging;
    private View viewDebitRate;
    private View viewDebitfeng;
    private View viewCreditRate;
    private View viewD0rate;
    /**
     * Machine type chosen by a dialog button ("8", "2", "9", "10" or "11"); fetchAgentPolicy,
     * submitPolicy, the rate-settings launch and shareMerchantLink all read it.
     */
    private String macType;
    /**
     * Shared callback for every request this fragment sends; what is the id passed to request and
     * picks the branch. Each body is JSON with rtState: -1 triggers autoLogin against the host
     * activity, 0 is success, and other values usually show rtMsrg.
     */
    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String strRespose = response.get();
            Logger.json(strRespose);
            switch (what) {
                // Id 1 (fetchCustomerInfo) checks whether merchant entry is closed, then continues
                // by joinType. The flow also continues on a non-zero state other than -1 and on
                // unparseable JSON; it stops only for noEntry "1" and rtState -1.
                case 1:
                    try {
                        JSONObject jsonInfo = new JSONObject(strRespose);
                        int rt_state = jsonInfo.optInt("rtState");
                        String rt_msrg = jsonInfo.optString("rtMsrg");
                        if (rt_state == -1) {
                            // Re-login is handed to MainActivity.autoLogin with the attached
                            // activity, and the joinType flow does not run in this case.
                            MainActivity activity = new MainActivity();
                            activity.autoLogin(mainActivity);

                        } else if (rt_state == 0) {
                            // rtData is read as a string and parsed again; a missing key yields an
                            // empty string, the JSONObject constructor throws, and the catch below
                            // still continues by joinType.
                            String rt_data = jsonInfo.optString("rtData");
                            JSONObject rt_data_json = new JSONObject(rt_data);
                            String noEntry = rt_data_json.optString("noEntry");
                            // Example: rtData {"noEntry":"1"} stops with a toast that entry is
                            // closed; {"noEntry":"0"} with joinType "1" opens the entry web page,
                            // and with "2" it shows the policy dialog.
                            if (noEntry.equals("1")) {
                                //进件功能已经被关闭
                                ToastUtils.show(mainActivity, "进件功能已关闭，如有疑问，请联系上级代理商");
                            } else {
                                //可以进件：1是拉卡拉进件，2是邀请进件
                                if (joinType.equals("1")) {
                                    openLakalaJinJian();

                                } else if (joinType.equals("2")) {
                                    showPolicyDialog();
                                }
                            }

                        } else {
                            // A failure state is shown to the user but does not block: the
                            // joinType flow still runs right after the toast.
                            ToastUtils.show(mainActivity, rt_msrg);
                            if (joinType.equals("1")) {
                                openLakalaJinJian();

                            } else if (joinType.equals("2")) {
                                showPolicyDialog();
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed body is treated like success without the noEntry check, so
                        // the user still reaches the entry page or dialog.
                        e.printStackTrace();
                        if (joinType.equals("1")) {
                            openLakalaJinJian();

                        } else if (joinType.equals("2")) {
                            showPolicyDialog();
                        }
                    }
                    break;
                // Id 2 branches on audtiStatus in rtData: 1 sends the user toward authentication,
                // 2 and 3 only report that review is in progress, and 4 continues to
                // dispatchShareAction for the tile in checkedViewId.
                case 2:
                    try {
                        JSONObject jsonInfo = new JSONObject(strRespose);
                        int rt_state = jsonInfo.optInt("rtState");
                        String rt_msrg = jsonInfo.optString("rtMsrg");
                        if (rt_state == 0) {
                            JSONObject rt_data = jsonInfo.optJSONObject("rtData");
                            int audtiStatus = rt_data.optInt("audtiStatus");
                            switch (audtiStatus) {
                                case 1:
                                    int auditId = rt_data.optInt("auditId");
                                    // auditId 0 asks whether to start authentication and opens the
                                    // type chooser on yes; any other id reopens enterprise
                                    // authentication with isReject set to true.
                                    if (auditId == 0) {
                                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mainActivity);
                                        alertBuilder.setMessage("您需要完成认证后才能继续，是否立即进行认证？");
                                        alertBuilder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                //去认证
                                                ActivityLauncher.launch(mainActivity, null, AuthenticationTypeActivity.class);
                                            }
                                        });
                                        alertBuilder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        });
                                        alertBuilder.show();
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("isReject", true);
                                        ActivityLauncher.launch(mainActivity, bundle, EnterpriseAuthenticationActivity.class);

                                    }

                                    break;
                                case 2:
                                    ToastUtils.show("您提交的认证信息正在审核中，审核结果会以短信的方式通知，请耐心等待");
                                    break;

                                case 3:
                                    ToastUtils.show("您提交的认证信息正在审核中，审核结果会以短信的方式通知，请耐心等待");
                                    break;
                                case 4:
                                    dispatchShareAction();
                                    break;
                            }
                        } else if (rt_state == 1) {
                            // rtState 1 only reports the server message; any other state besides
                            // 0, 1 and -1 does nothing.
                            ToastUtils.show(rt_msrg);
                        } else if (rt_state == -1) {
                            MainActivity activity = new MainActivity();

                            activity.autoLogin(mainActivity);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                // Id 3 (loadCustomerInfo from onResume) rebuilds credentials from rtData and
                // refreshes the cached flags that handleServiceClick tests.
                case 3:
                    try {
                        JSONObject jsonResult = new JSONObject(strRespose);
                        String rtMsrg = jsonResult.optString("rtMsrg");
                        int rtState = jsonResult.optInt("rtState");
                        if (rtState == 0) {
                            String rtData = jsonResult.optString("rtData");
                            // An empty or missing rtData leaves the previous credentials and flags
                            // as they were.
                            if (rtData != null && rtData.length() > 0) {
                                JSONObject jsonJiBenXinXi = new JSONObject(rtData);

                                // A new object on each reply, so the certification dialog in
                                // handleServiceClick passes values from the most recent response.
                                credentials = new Credentials();
                                credentials.setAgentId(jsonJiBenXinXi.optString("agentId"));;
                                credentials.setAgentType(jsonJiBenXinXi.optString("agentType"));
                                accountName = jsonJiBenXinXi.optString("accountName");
                                credentials.setAccountName(accountName);
                                mobileVerifyFlag = jsonJiBenXinXi.optString("mobileVerifyFlag");
                                idCardPhotoFlag = jsonJiBenXinXi.optString("idCardPhotoFlag");
                                isCert = jsonJiBenXinXi.optString("isCert");
                                credentials.setIsCert(isCert);//1旧用户 0新用户
                                zsMobile = jsonJiBenXinXi.optString("zsMobile");
                                credentials.setZsMobile(zsMobile);
                                credentials.setImageSettle(jsonJiBenXinXi.optString("imageSettle"));
                                credentials.setImageSqwt(jsonJiBenXinXi.optString("imageSqwt"));
                                credentials.setBank(jsonJiBenXinXi.optString("bank"));
                                credentials.setBankId(jsonJiBenXinXi.optString("bankId"));
                                credentials.setBankCode(jsonJiBenXinXi.optString("bankCode"));
                                credentials.setImageTax(jsonJiBenXinXi.optString("imageTax"));
                                credentials.setAccountNature(jsonJiBenXinXi.optString("accountNature"));
                                credentials.setAccountNo(jsonJiBenXinXi.optString("accountNo"));
                                credentials.setCorpIdCardBack(jsonJiBenXinXi.optString("corpIdCardBack"));
                                credentials.setCorporation(jsonJiBenXinXi.optString("corporation"));
                                credentials.setCompanyStatus(jsonJiBenXinXi.optString("companyStatus"));
                                String isEnt = jsonJiBenXinXi.optString("isEnt");
                                credentials.setIsEnt(isEnt);
                                credentials.setCorpIdCardFront(jsonJiBenXinXi.optString("corpIdCardFront"));
                                credentials.setAgentName(jsonJiBenXinXi.optString("agentName"));

                                credentials.setTelephone(jsonJiBenXinXi.optString("telephone"));
                                credentials.setImgPrefix(jsonJiBenXinXi.optString("imgPrefix"));
                                credentials.setUserName(jsonJiBenXinXi.optString("userName"));
                                credentials.setImageLicence(jsonJiBenXinXi.optString("imageLicence"));
                                credentials.setImageOpenAccount(jsonJiBenXinXi.optString("imageOpenAccount"));
                                credentials.setCorpTypeDesc(jsonJiBenXinXi.optString("corpTypeDesc"));
                                credentials.setCompanyReason(jsonJiBenXinXi.optString("companyReason"));
                                String auditStatus = jsonJiBenXinXi.optString("auditStatus");
                                credentials.setAuditStatus(auditStatus);
                                //是否开通惠付功能
                                String huifuMaxType = jsonJiBenXinXi.optString("huifuMaxType");
                                // Stored under huifuMaxTypeKey before the visibility change; only
                                // exactly "Y" shows the two sections, and any other value, empty
                                // included, hides them.
                                SharedPrefs.putPref(mainActivity, SharedPrefs.huifuMaxTypeKey, huifuMaxType);
                                if ("Y".equals(huifuMaxType)) {
                                    llHuifu.setVisibility(View.VISIBLE);
                                    llHuifuPhoto.setVisibility(View.VISIBLE);
                                } else {
                                    llHuifu.setVisibility(View.GONE);
                                    llHuifuPhoto.setVisibility(View.GONE);
                                }

                                String auditId = jsonJiBenXinXi.optString("auditId");
                                credentials.setAuditId(auditId);
                                credentials.setLicence(jsonJiBenXinXi.optString("licence"));
                                contractStatus = jsonJiBenXinXi.optString("contractStatus");
                                credentials.setContractStatus(contractStatus);
                                credentials.setCorporationId(jsonJiBenXinXi.optString("corporationId"));
                                credentials.setAgentCompName(jsonJiBenXinXi.optString("agentCompName"));
                                credentials.setAuditStatusDesc(jsonJiBenXinXi.optString("auditStatusDesc"));
                                credentials.setParentName(jsonJiBenXinXi.optString("parentName"));
                                realAuth = jsonJiBenXinXi.optString("realAuth");//是否实名认证 Y or N

                                credentials.setRealAuth(realAuth);
                                credentials.setTaxType(jsonJiBenXinXi.optString("taxType"));
                                credentials.setCompanyImproveStatus(jsonJiBenXinXi.optString("companyImproveStatus"));
                            }
                        } else if (rtState == -1) {
                            MainActivity activity = new MainActivity();

                            activity.autoLogin(mainActivity);
                        } else {
                            ToastUtils.show(mainActivity, rtMsrg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Id 6 (fetchAgentPolicy): listData decides between sharing the merchant link and
                // opening rate settings for the current macType.
                case 6:
                    try {
                        JSONObject jsonResult = new JSONObject(strRespose);
                        String rtMsrg = jsonResult.optString("rtMsrg");
                        int rtState = jsonResult.optInt("rtState");
                        if (rtState == -1) {
                            MainActivity activity = new MainActivity();

                            activity.autoLogin(mainActivity);
                        } else if (rtState == 0) {
                            // listData is a top-level key here, unlike rtData in the other
                            // branches; if it is missing, the empty string makes JSONArray throw
                            // and nothing happens.
                            String rtData = jsonResult.optString("listData");
                            JSONArray jsonArray = new JSONArray(rtData);
                            // No policy for this machine type: rate settings open with macType,
                            // and the loop below then runs zero times.
                            if (jsonArray.length() == 0) {
                                //对应的policy为空
                                if (niceDialog != null) {
                                    niceDialog.dismiss();
                                }
                                Intent intent = new Intent(mainActivity, RateSettingActivity.class);
                                intent.putExtra("macType", macType);
                                ExhibitionIndustryFragment.this.startActivity(intent);
                            }
                            // Each entry acts on its own: isLowPolicy "0" dismisses the dialog and
                            // shares the link, any other value dismisses it and opens rate
                            // settings. Example: [{"isLowPolicy":"0"}] with macType "8" shares the
                            // type-8 link.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                jsonObject.optString("floorFee");
                                jsonObject.optString("creditChargeFee");
                                jsonObject.optString("macType");
                                jsonObject.optString("macTypeDesc");
                                jsonObject.optString("chargeFee");
                                jsonObject.optString("capValue");
                                jsonObject.optString("codeFee");
                                String isLowPolicy = jsonObject.optString("isLowPolicy");
                                if (isLowPolicy.equals("0")) {
                                    // Sharing happens only while the dialog is held; with
                                    // niceDialog null this entry takes no action.
                                    if (niceDialog != null) {
                                        niceDialog.dismiss();
                                        //通过分享链接给商户
                                        shareMerchantLink();
                                    }
                                } else {
                                    if (niceDialog != null) {
                                        niceDialog.dismiss();
                                    }
                                    Intent intent = new Intent(mainActivity, RateSettingActivity.class);
                                    intent.putExtra("macType", macType);
                                    ExhibitionIndustryFragment.this.startActivity(intent);
                                }

                            }
                        } else {
                            ToastUtils.show(mainActivity, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Id 7 (submitPolicy): on success the dialog is dismissed and the link for the
                // submitted macType is shared.
                case 7:
                    try {
                        JSONObject jsonInfo = new JSONObject(strRespose);
                        String rtMsrg = jsonInfo.optString("rtMsrg");
                        int rtState = jsonInfo.optInt("rtState");
                        if (rtState == -1) {
                            MainActivity activity = new MainActivity();

                            activity.autoLogin(mainActivity);
                        } else if (rtState == 0) {

                            // As in id 6, the share runs only when the dialog reference exists.
                            if (niceDialog != null) {
                                niceDialog.dismiss();
                                //通过分享链接给商户
                                shareMerchantLink();

                            }


                        } else {
                            ToastUtils.show(mainActivity, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Id 8 (fetchShareList): isPublish "1" opens the native CardGuoEr screen; any
                // other value, a missing key included, opens the fixed web page instead.
                case 8:
                    try {
                        JSONObject jsonInfo = new JSONObject(strRespose);
                        String rtMsrgP = jsonInfo.optString("rtMsrg");
                        int rtStateP = jsonInfo.optInt("rtState");
                        String rtDataP = jsonInfo.optString("rtData");
                        if (rtStateP == -1) {
                            MainActivity activity = new MainActivity();
                            activity.autoLogin(mainActivity);

                        } else if (rtStateP == 0) {
                            JSONObject jnrtData = new JSONObject(rtDataP);
                            jnrtData.optString("dataList");
                            String isPublish = jnrtData.optString("isPublish");
                            // Example: rtData {"isPublish":"0"} or {} goes to the WebViewActivity
                            // branch with its title and fixed URL.
                            if (isPublish.equals("1")) {
                                ActivityLauncher.launch(mainActivity, null, CardGuoErActivity.class);
                            } else {

                                Intent intent = new Intent(mainActivity, WebViewActivity.class);
                                intent.putExtra("title", "卡果儿");
                                intent.putExtra("url", "http://www.agent-portal.example/app/redpacket/20180116kaguoer.html");
                                ExhibitionIndustryFragment.this.startActivity(intent);


                            }
                        } else {
                            ToastUtils.show(mainActivity, rtMsrgP);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            switch (what) {
                case 1:
                    if (joinType.equals("1")) {
                        openLakalaJinJian();

                    } else if (joinType.equals("2")) {
                        showPolicyDialog();
                    }
                    break;
            }
        }
    };


    private Credentials credentials;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs once per fragment instance because rootView is kept; binding must come before
        // fitToolbar and loadHomeConfig, which use the bound toolbar and image views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_chat, container, false);
            ButterKnife.bind(this, rootView);
            StatusBarUtils.initStatusBar(mainActivity);
            StatusBarUtils.fitToolbar(mainActivity, toolbar);
            loadHomeConfig();
        }
        return rootView;
    }

    /**
     * Bound by the generated binder to the six tile images; it records which tile was pressed so
     * dispatchShareAction can act on it after the gate and any network round trip.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_inviteMerNetIn:
                //邀请入网
                checkedViewId = R.id.image_inviteMerNetIn;
                handleServiceClick();
                break;
            case R.id.image_helpMerNetIn:
                //帮忙入网
                checkedViewId = R.id.image_helpMerNetIn;
                handleServiceClick();
                break;
            case R.id.img_kaola:
                //考拉推广
                checkedViewId = R.id.img_kaola;
                handleServiceClick();
                break;
            case R.id.image_financialSupermarket:
                checkedViewId = R.id.image_financialSupermarket;
                handleServiceClick();
                break;
            case R.id.image_hfSdb:
                checkedViewId = R.id.image_hfSdb;
                handleServiceClick();
                break;
            case R.id.image_shouZuBao:
                checkedViewId = R.id.image_shouZuBao;
                handleServiceClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume sends a non-cancelable request with a loading indicator; later resumes
        // refresh silently and cancelably, so coming back from the authentication or agreement
        // screens refreshes the gate flags.
        if (hasLoaded) {
            loadCustomerInfo(true, false);
        } else {
            loadCustomerInfo(false, true);
            hasLoaded = true;
        }
    }

    /**
     * 获取客户信息
     */
    private void loadCustomerInfo(boolean cancelable, boolean showLoading) {
        // Id 3 matches the customer-info parsing branch of httpCallback.
        Request<String> request = NoHttp.createStringRequest("https://api.agent-portal.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfo", RequestMethod.POST);
        request.add("issecret", "0");
        request(3, request, httpCallback, cancelable, showLoading);
    }

    /**
     * Gate applied to every tile: realAuth "N" offers certification, otherwise contractStatus
     * decides. Before any customer info arrives realAuth and contractStatus are null, so a click
     * falls through to the final toast asking the user to check the network.
     */
    public void handleServiceClick() {
        if ("N".equals(realAuth)) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mainActivity);
            alertBuilder.setMessage("您需要完成认证后才能继续，是否立即进行认证？");
            alertBuilder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Bundle bundle = new Bundle();
                    // credentials is null if no customer info has loaded; the old-user screen
                    // opens only when isCert is "1", and the new-user screen opens for anything
                    // else, null included.
                    bundle.putSerializable("credentials", credentials);
                    //去认证
                    if ("1".equals(isCert))
                        ActivityLauncher.launch(mainActivity, bundle, OldUserCertificationActivity.class);
                    else
                        ActivityLauncher.launch(mainActivity, bundle, NewUserCertificationActivity.class);
                }
            });
            alertBuilder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            alertBuilder.show();
        } else if ("3".equals(contractStatus)) {
            // Only contractStatus "3" lets the tile proceed: idCardPhotoFlag "N" sends the user to
            // upload photos first, and any other flag runs the tile's action.
            if ("N".equals(idCardPhotoFlag)) {//上传照片
                Bundle bundle = new Bundle();
                bundle.putString("accountName", accountName);
                ActivityLauncher.launch(mainActivity, bundle, CertificationPhotosActivity.class);
            } else {//分享
                dispatchShareAction();

            }
        } else if ("2".equals(contractStatus)) {
            // "2" only shows a signing-in-progress toast; "1" opens the agreement screen below.
            ToastUtils.show("协议签署中...");
        } else if ("1".equals(contractStatus)) {
            openAgreement();
        } else {
            ToastUtils.show(mainActivity, "请检查网络连接,重新获取数据");
        }
    }

    /**
     * Passes the mobile and verify flag from the last customer-info reply to the agreement screen;
     * both are null if none has arrived.
     */
    private void openAgreement() {
        Bundle bundle1 = new Bundle();
        bundle1.putString("zsMobile", zsMobile);
        bundle1.putString("mobileVerifyFlag", mobileVerifyFlag);
        ActivityLauncher.launch(mainActivity, bundle1, AgreementActivity.class);
    }

    /**
     * Request code 1 is the one dispatchShareAction passes to checkPermission for
     * READ_PHONE_STATE; the result goes to PermissionUtils, and nothing here re-runs the tile
     * action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                break;
            case 1:

                PermissionUtils.handlePermissionResult(mainActivity, android.Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Shown when READ_PHONE_STATE is missing; its action opens this app's details page in system
     * settings, where the permission can be granted.
     */
    private void showPermissionSnackbar(int rid) {
        Snackbar snackbar = Snackbar.make(mainActivity.findViewById(android.R.id.content), rid, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + mainActivity.getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    /**
     * Runs once, from the first onCreateView. The no-card section and the shouZuBao image depend
     * on the nCIsOpenKey pref (default false, so hidden), while the other two tile images load
     * with bundled placeholders.
     */
    private void loadHomeConfig() {
        boolean nCisOpen = (boolean) SharedPrefs.getPref(mainActivity, SharedPrefs.nCIsOpenKey, false);
        String nCName = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.nCNameKey, "无卡");
        String nCIcon = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.nCIconKey, "http://www.agent-portal.example/crmapp/img/zhanye_icon_wuka.png");
        if (nCisOpen) {
            //显示无卡开关
            linearNoCard.setVisibility(View.VISIBLE);
            textNoCard.setText(nCName);
            new ImageLoader2(mainActivity).loadImage(nCIcon, imageNoCard);
            new ImageLoader2(mainActivity).loadImage("http://www.agent-portal.example/crmapp/img/zhanye_img_lakala_szb.png", imageShouZuBao);
        } else {
            linearNoCard.setVisibility(View.GONE);
        }
        //小急时
        new ImageLoader2(mainActivity).loadImageWithPlaceholder("http://www.agent-portal.example/crmapp/img/zhanye_icon_xiaojishi.png", imageXiaoJiShi, R.mipmap.zhanye_icon_xiaojishi);
        //金融超市
        new ImageLoader2(mainActivity).loadImageWithPlaceholder("http://www.agent-portal.example/crmapp/img/zhanye_img_xjs_kdcs.png", imageFinancialSupermarket, R.mipmap.zhanye_img_xjs_kdcs);

        // These fields are fixed here for the hfSdb link; if the prefs change later they keep the
        // old values until a new fragment instance loads its view.
        agentId = SharedPrefs.getPref(mainActivity, SharedPrefs.agentIdKey, "").toString();
        // The digest combines the agent id bytes with the stored app key bytes, falling back to a
        // default key when none is saved; shareMerchantLink and openLakalaJinJian rebuild the same
        // pair.
        digest = ActivityLauncher.digest(agentId.getBytes(),
                SharedPrefs.getPref(mainActivity, SharedPrefs.appKeyKey, "123").toString().getBytes());



    }



    /**
     * 获取客户信息
     *
     */
    private void fetchCustomerInfo() {
        // Id 1: the reply decides by joinType whether to open the entry page or the policy dialog;
        // it is cancelable and shows loading.
        Request<String> request = NoHttp.createStringRequest("https://api.agent-portal.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfo", RequestMethod.POST);
        request(1, request, httpCallback, true, true);
    }

    /**
     * 查询代理商入网政策
     *
     * @param mactype 机具类型
     */
    private void fetchAgentPolicy(String mactype) {
        // Id 6; the dialog's machine-type buttons call this right after setting macType.
        Request<String> request = NoHttp.createStringRequest("http://api.agent-portal.example/crmapi_v30/core/funcs/crma/agentpolicy/getAgentPolicyInfo", RequestMethod.POST);
        request.add("mactype", mactype);
        request(6, request, httpCallback, true, true);
    }

    /**
     * 提交所选机具类型的政策
     */
    private void submitPolicy() {
        // Reads the dialog's edit fields, so showPolicyDialog's convertView must have run.
        // Required fields depend on macType, and the first empty one shows a toast and returns
        // without sending.
        String chargefee = editDebitRate.getText().toString().trim();
        String capvalue = editDebitfeng.getText().toString().trim();
        String creditchargefee = editCreditRate.getText().toString().trim();
        String floorfee = editD0Rate.getText().toString().trim();
        String codeFee = editScavenging.getText().toString().trim();

        Request<String> request = NoHttp.createStringRequest("http://api.agent-portal.example/crmapi_v30/core/funcs/crma/agentpolicy/updatePolicy", RequestMethod.POST);
        // macType "10" sends only floorfee and codefee. Example: floorfee "0.5" with codeFee empty
        // shows the scan-rate toast and sends nothing.
        if (macType.equals("10")) {
            //小白盒
            if (TextUtils.isEmpty(codeFee)) {
                ToastUtils.show(mainActivity, "扫码费率不能为空");
                return;
            } else if (TextUtils.isEmpty(floorfee)) {
                ToastUtils.show(mainActivity, "D0手续费不能为空");
                return;
            } else {
                request.add("floorfee", floorfee);
                request.add("codefee", codeFee);
            }

        } else if (macType.equals("11")) {
            // macType "11" checks four fields and sends five; chargefee is sent even when it is
            // empty.
            if (TextUtils.isEmpty(capvalue)) {
                ToastUtils.show(mainActivity, "借记卡封顶值不能为空");
                return;
            } else if (TextUtils.isEmpty(creditchargefee)) {
                ToastUtils.show(mainActivity, "贷记卡费率不能为空");
                return;
            } else if (TextUtils.isEmpty(floorfee)) {
                ToastUtils.show(mainActivity, "D0手续费不能为空");
                return;
            } else if (TextUtils.isEmpty(codeFee)) {
                ToastUtils.show(mainActivity, "扫码费率不能为空");
                return;
            } else {
                request.add("chargefee", chargefee);
                request.add("capvalue", capvalue);
                request.add("creditchargefee", creditchargefee);
                request.add("floorfee", floorfee);
                request.add("codefee", codeFee);
            }

        } else {
            // Any other type, such as "2", "8" or "9", needs the three card fields and sends no
            // codefee.
            if (TextUtils.isEmpty(capvalue)) {
                ToastUtils.show(mainActivity, "借记卡封顶值不能为空");
                return;
            } else if (TextUtils.isEmpty(creditchargefee)) {
                ToastUtils.show(mainActivity, "贷记卡费率不能为空");
                return;
            } else if (TextUtils.isEmpty(floorfee)) {
                ToastUtils.show(mainActivity, "D0手续费不能为空");
                return;
            } else {
                request.add("chargefee", chargefee);
                request.add("capvalue", capvalue);
                request.add("creditchargefee", creditchargefee);
                request.add("floorfee", floorfee);
            }
        }
        // mactype is added only after validation passes; the reply is handled by id 7.
        request.add("mactype", macType);
        request(7, request, httpCallback, true, true);
    }

    /**
     * 获取分享列表
     */
    private void fetchShareList() {
        // Id 8; agentid falls back to an empty string when no id is stored.
        Request<String> request = NoHttp.createStringRequest("http://api.agent-portal.example/crmapi_v30/core/funcs/prdt/product/getShareList", RequestMethod.POST);
        request.add("agentid", SharedPrefs.getPref(mainActivity, SharedPrefs.agentIdKey, "") + "");
        request.add("device", ActivityLauncher.getDeviceCode(mainActivity));
        request(8, request, httpCallback, true, true);
    }

    /**
     * 根据需求分别跳转到H5界面或者进件界面
     */
    private void dispatchShareAction() {
        Intent intent;
        // Acts on the tile recorded in checkedViewId. The shouZuBao, helpMerNetIn and
        // inviteMerNetIn tiles first check READ_PHONE_STATE with request code 1 and show the
        // settings snackbar when it is missing.
        switch (checkedViewId) {
            case R.id.image_shouZuBao:
                if (PermissionUtils.checkPermission(mainActivity,
                        android.Manifest.permission.READ_PHONE_STATE,
                        1)) {
                    fetchShareList();
                } else {
                    showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                }
                break;
            // The kaola and financialSupermarket tiles open their screens directly, with no
            // permission check or request.
            case R.id.img_kaola:
                //考拉推广
                ActivityLauncher.launch(mainActivity, null, KaoLaShareDownloadLinkActivity.class);

                break;
            case R.id.image_helpMerNetIn:
                if (PermissionUtils.checkPermission(mainActivity,
                        android.Manifest.permission.READ_PHONE_STATE,
                        1)) {
                    // joinType must be set before the request so callback id 1 opens the entry web
                    // page.
                    joinType = "1";
                    fetchCustomerInfo();
                } else {
                    showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                }

                break;
            case R.id.image_inviteMerNetIn:

                if (PermissionUtils.checkPermission(mainActivity,
                        android.Manifest.permission.READ_PHONE_STATE,
                        1)) {
                    // joinType "2" makes callback id 1 show the policy dialog.
                    joinType = "2";
                    fetchCustomerInfo();
                } else {
                    showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                }
                break;
            case R.id.image_financialSupermarket:

                intent = new Intent(mainActivity, ShareToOthersActivity.class);
                intent.putExtra("title", "申卡超市");
                intent.putExtra("url", "http://share.merchant-site.example/webpage/funcs/fise/creditcard/sharepage");
                startActivity(intent);
                break;
            case R.id.image_hfSdb:
                intent = new Intent(mainActivity, LightningTreShareActivity.class);
                intent.putExtra("title", "闪电宝");
                // Uses the agentId and digest fields from loadHomeConfig, not values freshly read
                // from prefs.
                intent.putExtra("url", "https://mobile.merchant-site.example/webpage/funcs/hfma/product/blitzsharepage?agentid="
                        + agentId + "&digest=" + digest);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * convertView runs when the dialog builds its view; it stores the dialog and its views in
     * fields so later replies can dismiss it and submitPolicy can read its inputs. Each
     * machine-type button sets macType and then queries the policy (id 6), and the send button
     * submits the entered rates (id 7).
     */
    private void showPolicyDialog() {
        NiceDialogBuilder dialogBuilder = NiceDialogBuilder.newInstance();
        dialogBuilder.setLayoutId(R.layout.dialog_invitemernetin_layout);
        dialogBuilder.setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(final NiceViewHolder holder, final NiceDialog dialog) {
                // Overwrites any earlier dialog reference, so replies 6 and 7 act on the most
                // recently built dialog.
                niceDialog = dialog;
                linearFront = (LinearLayout) holder.getView(R.id.linear_front);
                linearBack = (LinearLayout) holder.getView(R.id.linear_back);
                relaContent = (RelativeLayout) holder.getView(R.id.rela_content);

                textTitle = (TextView) holder.getView(R.id.text_title);

                editDebitRate = (EditText) holder.getView(R.id.edit_debitRate);
                editDebitfeng = (EditText) holder.getView(R.id.edit_debitfeng);
                editCreditRate = (EditText) holder.getView(R.id.edit_creditRate);
                editD0Rate = (EditText) holder.getView(R.id.edit_d0rate);
                editScavenging = (EditText) holder.getView(R.id.edit_scavenging);
                linearScavenging = (LinearLayout) holder.getView(R.id.linear_scavenging);
                linearDebitRate = (LinearLayout) holder.getView(R.id.linear_debitRate);
                linearDebitfeng = (LinearLayout) holder.getView(R.id.linear_debitfeng);
                linearCreditRate = (LinearLayout) holder.getView(R.id.linear_creditRate);
                linearD0rate = (LinearLayout) holder.getView(R.id.linear_d0rate);
                viewScavenging = holder.getView(R.id.view_scavenging);
                viewDebitRate = holder.getView(R.id.view_debitRate);
                viewDebitfeng = holder.getView(R.id.view_debitfeng);
                viewCreditRate = holder.getView(R.id.view_creditRate);
                viewD0rate = holder.getView(R.id.view_d0rate);
                holder.getView(R.id.image_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // macType is assigned before the request so the id 6 reply, rate settings and the
                // later share all use the type just picked.
                holder.getView(R.id.but_mPos).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //8代表MPOS
                        macType = "8";
                        fetchAgentPolicy(macType);
                    }
                });
                holder.getView(R.id.but_traPos).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //2代表传统pos
                        macType = "2";
                        fetchAgentPolicy(macType);

                    }
                });
                holder.getView(R.id.but_posJia).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //9代表智能pos
                        macType = "9";
                        fetchAgentPolicy(macType);
                    }
                });
                holder.getView(R.id.but_smallWhiteBox).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //10代表小白盒
                        macType = "10";
                        fetchAgentPolicy(macType);
                    }
                });
                holder.getView(R.id.but_superMpos).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        macType = "11";
                        fetchAgentPolicy(macType);
                    }
                });
                // Validation happens inside submitPolicy, so an empty required field keeps the
                // dialog open with a toast.
                holder.getView(R.id.but_sendMer).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //提交录入的政策
                        submitPolicy();
                    }
                });
            }
        });
        // Touches outside do not close it; the close image or a later reply dismisses it.
        dialogBuilder.setOutCancel(false);
        dialogBuilder.setAnimStyle(R.style.DefaultAnimation);
        dialogBuilder.show(mainActivity.getSupportFragmentManager());
    }


    /**
     * Builds the merchant registration link for the current macType and shares it through
     * ShareSdk. agentId and digest are rebuilt from prefs here, and an empty agent id shows a
     * toast and shares nothing.
     */
    private void shareMerchantLink() {
        String agentId = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.agentIdKey, "");
        String digest = ActivityLauncher.digest(agentId.getBytes(),
                SharedPrefs.getPref(mainActivity, SharedPrefs.appKeyKey, "123").toString().getBytes());
        String deviceCode = ActivityLauncher.getDeviceCode(mainActivity);
        // Every branch below shares to this single platform name.
        String platform_name = Wechat.NAME;//微信好友
        String share_url_ca = "http://mobile.merchant-site.example/webpage/funcs/merchant/collectionofalipayone?mactype=2&deviceCode=" + deviceCode + "&agentid=" + agentId + "&digest=" + digest;
        //进件链接
        String share_url_in = "http://promo.merchant-site.example/webmerchant/core/funcs/crma/merchant/regMerSQBHandCJSKB?mactype=10&deviceCode=" +
                deviceCode + "&agentid=" + agentId + "&digest=" + digest;

        Logger.d(share_url_ca);

        Logger.e(share_url_in, new Object[0]);

        Logger.e("clickMacType=========" + macType, new Object[0]);

        // A macType other than the five listed shares nothing, and no message is shown.
        if (!TextUtils.isEmpty(agentId)) {
            //2代表传统pos
            if (macType.equals("2")) {

                // share_url_ca serves type 2 and share_url_in type 10; types 8, 9 and 11 build
                // their links inline with the same deviceCode, agentid and digest parameters.
                ShareSdk.html5ShowShare(mainActivity, platform_name, false, share_url_ca, "传统POS商户入网申请");
            } else if (macType.equals("8")) {
                ShareSdk.html5ShowShare(mainActivity, platform_name, false, "http://mobile.merchant-site.example/webpage/funcs/merchant/index?mactype=8&deviceCode=" +
                        deviceCode + "&agentid=" + agentId + "&digest=" + digest, "收款宝商户入网申请");
            } else if (macType.equals("9")) {
                //9代表智能pos
                ShareSdk.html5ShowShare(mainActivity, platform_name, false, "http://mobile.merchant-site.example/webpage/funcs/merchant/collectionofalipayone2?mactype=9&deviceCode=" + deviceCode + "&agentid=" + agentId + "&digest=" + digest,
                        "智能POS商户入网申请");
            } else if (macType.equals("10")) {
                //10代表小白盒
                ShareSdk.html5ShowShare(mainActivity, platform_name, false, share_url_in, "收钱宝盒商户入网申请");
            } else if (macType.equals("11")) {
                ShareSdk.html5ShowShare(mainActivity, platform_name, false, "http://promo.merchant-site.example/webmerchant/core/funcs/crma/merchant/regMerSQBHandCJSKB?mactype=11&deviceCode=" +
                        deviceCode + "&agentid=" + agentId + "&digest=" + digest, "超级收款宝商户入网申请");
            }
        } else {
            ToastUtils.show(mainActivity, "代理商id为空");
        }
    }

    /**
     * Opens the entry web page with agent id, digest and device code in its query; callback id 1
     * and its failure handler call it when joinType is "1".
     */
    private void openLakalaJinJian() {
        //拉卡拉进件
        String agentId = SharedPrefs.getPref(mainActivity, SharedPrefs.agentIdKey, "").toString();
        String digest = ActivityLauncher.digest(agentId.getBytes(),
                SharedPrefs.getPref(mainActivity, SharedPrefs.appKeyKey, "123").toString().getBytes());
        String deviceCode = ActivityLauncher.getDeviceCode(mainActivity);
        Intent intent = new Intent(mainActivity, WebViewJinJianNewActivity.class);
        intent.putExtra("title", "拉卡拉进件");
        intent.putExtra("url", "https://promo.merchant-site.example/webmerchant/core/funcs/crma/merchant/regMerchant?agentid="
                + agentId + "&digest=" + digest + "&deviceCode=" + deviceCode);
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is a MainActivity; every later use of
        // mainActivity relies on this cast.
        mainActivity = (MainActivity) context;
    }
}
