/*
 * Screen from which an agent invites new partners by sharing a registration link. onCreate binds
 * views, sets the title and posts a customer-info request; its callback stores corpType, which
 * later gates the partnership option. The back button finishes the screen. The partnership button
 * opens the share popup only when corpType is "QD", the direct button always opens it with "ZY",
 * and the course button opens a web page. Each share button in the popup builds a link from the
 * stored agent id, the chosen corp type and a digest, then dismisses the popup.
 */
package com.veltavex.agentmanage.addpartner;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.ShareSdk;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RecruitPartnersActivity extends BaseActivity {
    @BindView(R.id.text_title_center)
    TextView textTitleCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Stays null until the info request returns rtState 0; onClick reads it to decide whether the
     * partnership option is allowed.
     */
    private String corpType;//ZY:直营 QD:合作伙伴
    /**
     * Kept for the analytics calls in the lifecycle and click handlers.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitpartners);
        // Binding must come before the toolbar fit and initTitle, which use toolbar and
        // textTitleCenter; both stay null until bound.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);
        context = this;
        initTitle();
        // The response arrives asynchronously, so corpType is unset for a short time after the
        // screen appears.
        requestCustomerInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics resume here is paired with the pause in onPause to time the session.
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }


    /**
     * 初始化标题
     */
    private void initTitle() {
        textTitleCenter.setText("新增合作伙伴");
    }

    /**
     * Reached through the generated binder's debouncing listeners; it dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.image_title_back, R.id.iv_partnership_model, R.id.iv_to_push,R.id.iv_course})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back://返回
                finish();
                break;
            case R.id.iv_partnership_model://合作伙伴
                // The constant comes first, so a null corpType (no response yet, or a failed one)
                // shows the toast instead of throwing.
                if ("QD".equals(corpType)) {
                    MobclickAgent.onEvent(context, "linearCooperativePartner");
                    showSharePopup("QD");
                } else {
                    ToastUtils.show(this, "您当前不是合作伙伴类型，只能选择直营地推");
                }
                break;
            case R.id.iv_to_push://直营
                MobclickAgent.onEvent(context, "linearDirectPush");
                // Direct push is offered whatever corpType holds.
                showSharePopup("ZY");
                break;

            case R.id.iv_course://教程
                // Opens the tutorial page in WebViewActivity with a fixed url extra and an empty
                // title extra.
                Intent intent= new Intent(this, WebViewActivity.class);
                intent.putExtra("url","http://static.share-app.example/app/advertisement/partner.html");
                intent.putExtra("title","");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 加载代理商信息的请求
     */
    private void requestCustomerInfo() {
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfo", RequestMethod.POST);
        // Request id 1 is passed to BaseActivity's request helper, and the result is handled by
        // requestCallback.
        request(1, request, requestCallback, true, true);
    }

    private HttpCallback<String> requestCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Branches on rtState: -1 triggers auto-login, 0 extracts corpType, and any other
            // value shows rtMsrg. For example, a body with rtState 0 and rtData holding corpType
            // "QD" sets corpType to "QD", which enables the partnership share.
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optInt yields 0 when rtState is absent, so a body without it takes the success
                // branch.
                int rtState = jsonObject.optInt("rtState");
                String rtMsrg = jsonObject.optString("rtMsrg");
                if (rtState == -1) {
                    autoLogin(RecruitPartnersActivity.this); //自动登录
                } else if (rtState == 0) {
                    // optString returns a nested object's text as well as a string, so new
                    // JSONObject parses rtData either way.
                    String rtData = jsonObject.optString("rtData");
                    JSONObject object = new JSONObject(rtData);
                    corpType = object.optString("corpType");//ZY:直营 QD:合作伙伴
                    corpType.equals("ZY");
                } else {
                    ToastUtils.show(RecruitPartnersActivity.this, rtMsrg);
                }
            } catch (JSONException e) {
                // Malformed JSON is only printed, and corpType keeps its previous value.
                e.printStackTrace();
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * 显示分享的小窗口
     */
    private void showSharePopup(final String corpType) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.ppw_lendshare, null);
        // The popup fills the screen, so a tap anywhere outside the share buttons lands on
        // contentView and dismisses it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //获取焦点
        popupWindow.setFocusable(true);
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        // The popup is given a background drawable so the focus and outside-touch settings can
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing() && popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        LinearLayout ll_weichatMoments = (LinearLayout) contentView.findViewById(R.id.ll_weichatMoments);
        LinearLayout ll_weichat = (LinearLayout) contentView.findViewById(R.id.ll_weichat);
        LinearLayout ll_qq = (LinearLayout) contentView.findViewById(R.id.ll_qq);
        LinearLayout ll_qqzone = (LinearLayout) contentView.findViewById(R.id.ll_qqzone);
        // The agent id and app key are read once per popup, and their bytes are digested into the
        // sign parameter; all four final values are shared by the button listeners below.
        final String agentId = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "123").toString();
        String mAppKey = SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString();
        final String digest = ActivityLauncher.digest(agentId.getBytes(), mAppKey.getBytes());
        ll_weichatMoments.setOnClickListener(new View.OnClickListener() {//微信朋友圈
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(RecruitPartnersActivity.this, "ll_weichatMoments");
                // Each share uses the same title and a link with agentid, corpType and sign query
                // parameters; only the target platform and the analytics event name differ between
                // buttons.
                ShareSdk.showShare("我们诚邀您一起来展业",
                        RecruitPartnersActivity.this, WechatMoments.NAME, false,
                        "http://pub.share-app.example/webpage/funcs/crma/merchant/urlregister?agentid=" + agentId + "&corpType=" + corpType + "&sign=" + digest);
                // The popup is closed once the share has been started, so returning to the screen
                // shows no stale chooser.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        ll_weichat.setOnClickListener(new View.OnClickListener() {//微信
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(RecruitPartnersActivity.this, "ll_weichat");
                ShareSdk.showShare("我们诚邀您一起来展业",
                        RecruitPartnersActivity.this, Wechat.NAME, false,
                        "http://pub.share-app.example/webpage/funcs/crma/merchant/urlregister?agentid=" + agentId + "&corpType=" + corpType + "&sign=" + digest);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {//qq
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(RecruitPartnersActivity.this, "ll_qq");
                ShareSdk.showShare("我们诚邀您一起来展业",
                        RecruitPartnersActivity.this, QQ.NAME, false,
                        "http://pub.share-app.example/webpage/funcs/crma/merchant/urlregister?agentid=" + agentId + "&corpType=" + corpType + "&sign=" + digest);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // This is the last of the four handlers and follows the same record, share and dismiss
        // order as the others.
        ll_qqzone.setOnClickListener(new View.OnClickListener() {//qq空间
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(RecruitPartnersActivity.this, "ll_qqzone");
                ShareSdk.showShare("我们诚邀您一起来展业",
                        RecruitPartnersActivity.this, QZone.NAME, false,
                        "http://pub.share-app.example/webpage/funcs/crma/merchant/urlregister?agentid=" + agentId + "&corpType=" + corpType + "&sign=" + digest);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }
}
