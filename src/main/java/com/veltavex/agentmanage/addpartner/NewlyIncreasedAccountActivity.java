/*
 * Shows a recruiting screen with two options, each of which can open a share popup, one of them
 * gated by the account's corp type. On creation it binds the views, fits the status bar around the
 * toolbar, sets the title and posts a customer-info request. The response handler stores corpType
 * and, for "ZY", hides the partner row and relabels textCorpType. onClick reads the stored
 * corpType to decide whether the partner row may open the popup. showSharePopup builds per-channel
 * share links from the stored agent id, a digest and the chosen type, and analytics events are
 * logged for popup openings and share choices.
 */
package com.veltavex.agentmanage.addpartner;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.ShareSdk;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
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

public class NewlyIncreasedAccountActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Toolbar toolbar;
    LinearLayout linearCooperativePartner;
    LinearLayout linearDirectPush;
    TextView textCorpType;
    /**
     * Set to this in onCreate before any analytics call uses it.
     */
    private Context context;
    /**
     * Null until the customer-info response succeeds with rtState 0; both onClick and the response
     * handler read it.
     */
    private String corpType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newlyincreasedaccount);
        // Must follow setContentView so the ids can be found, and must come before any use of the
        // bound fields below.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);

        context = this;
        initTitleText();

        // Runs asynchronously, and corpType is filled in later by requestListener.
        requestCustomerInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.linear_cooperativePartner:
                // Written as "QD".equals(corpType) so that a click before the response arrives,
                // while corpType is still null, takes the toast branch instead of throwing.
                if ("QD".equals(corpType)) {
                    MobclickAgent.onEvent(context, "linearCooperativePartner");
                    showSharePopup("QD");
                } else {
                    ToastUtils.show(this, "您当前不是合作伙伴类型，只能选择直营地推");
                }
                break;
            case R.id.linear_directPush:
                MobclickAgent.onEvent(context, "linearDirectPush");
                // The direct option needs no corpType check and always shares with "ZY".
                showSharePopup("ZY");
                break;
        }
    }

    private void initTitleText() {
        textTitleCenter.setText("招伙伴");
    }

    /**
     * 请求客户信息
     */
    private void requestCustomerInfo() {
        String url = "https://api.partner-crm.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfo";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // Passes 1 as the what code and requestListener as the callback; the two flags are
        // interpreted by BaseActivity.request.
        request(1, request, requestListener, true, true);
    }

    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optInt yields 0 when rtState is missing, so a response without that key is
                // handled as success.
                int rtState = jsonObject.optInt("rtState");
                String rtMsrg = jsonObject.optString("rtMsrg");
                if (rtState == -1) {
                    autoLogin(NewlyIncreasedAccountActivity.this);
                } else if (rtState == 0) {
                    String rtData = jsonObject.optString("rtData");
                    // rtData arrives as a string holding a JSON object, so it is parsed a second
                    // time.
                    JSONObject jsonObject1 = new JSONObject(rtData);
                    corpType = jsonObject1.optString("corpType");
                    // Only "ZY" changes the screen; any other value leaves both rows visible, and
                    // the partner row then opens the popup only for "QD".
                    if (corpType.equals("ZY")){
                        linearCooperativePartner.setVisibility(View.GONE);
                        textCorpType.setText("销售模式");
                    }
                } else {
                    ToastUtils.show(NewlyIncreasedAccountActivity.this, rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * The parameter shadows the field, so the links below carry the type passed by onClick, not
     * the stored corpType; the popup fills the screen, and a tap on its root view dismisses it.
     */
    private void showSharePopup(String corpType) {
        View localView = LayoutInflater.from(this).inflate(R.layout.ppw_lendshare, null);
        final PopupWindow popupWindow = new PopupWindow(localView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //取得焦点
        popupWindow.setFocusable(true);
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(localView, Gravity.CENTER, 0, 0);
        //添加pop窗口关闭事件
        localView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing() && popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        LinearLayout ll_weichatMoments = (LinearLayout) localView.findViewById(R.id.ll_weichatMoments);
        LinearLayout ll_weichat = (LinearLayout) localView.findViewById(R.id.ll_weichat);
        LinearLayout ll_qq = (LinearLayout) localView.findViewById(R.id.ll_qq);
        LinearLayout ll_qqzone = (LinearLayout) localView.findViewById(R.id.ll_qqzone);
        // The agent id and digest are read once when the popup opens and are captured by all four
        // share listeners.
        String agentId = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "123").toString();
        // The digest is computed from the agent id bytes and the stored app key bytes, and it is
        // sent as the sign parameter of the link.
        String digest = ActivityLauncher.digest(agentId.getBytes(), SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString().getBytes());
        ll_weichatMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(NewlyIncreasedAccountActivity.this, "ll_weichatMoments");
                // Each channel listener logs its own event name, shares the same title and link to
                // a different platform, then closes the popup.
                ShareSdk.showShare("我们诚邀您一起来展业", NewlyIncreasedAccountActivity.this, WechatMoments.NAME, false, "https://share.partner-crm.example/webpage/funcs/crma/merchant/urlregister?agentid="+agentId+"&corpType="+corpType+"&sign="+digest);
                if (popupWindow.isShowing() && popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        ll_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(NewlyIncreasedAccountActivity.this, "ll_weichat");
                ShareSdk.showShare("我们诚邀您一起来展业", NewlyIncreasedAccountActivity.this, Wechat.NAME, false, "https://share.partner-crm.example/webpage/funcs/crma/merchant/urlregister?agentid="+agentId+"&corpType="+corpType+"&sign="+digest);
                if (popupWindow.isShowing() && popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(NewlyIncreasedAccountActivity.this, "ll_qq");
                ShareSdk.showShare("我们诚邀您一起来展业", NewlyIncreasedAccountActivity.this, QQ.NAME, false, "https://share.partner-crm.example/webpage/funcs/crma/merchant/urlregister?agentid="+agentId+"&corpType="+corpType+"&sign="+digest);
                if (popupWindow.isShowing() && popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Same title and link as the other channels, sent to the QZone platform.
        ll_qqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(NewlyIncreasedAccountActivity.this, "ll_qqzone");
                ShareSdk.showShare("我们诚邀您一起来展业", NewlyIncreasedAccountActivity.this, QZone.NAME, false, "https://share.partner-crm.example/webpage/funcs/crma/merchant/urlregister?agentid="+agentId+"&corpType="+corpType+"&sign="+digest);
                if (popupWindow.isShowing() && popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }
}
