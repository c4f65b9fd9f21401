/*
 * Shows a privacy screen with a list of policy section headings and three actions: open the full
 * policy in a web page screen, agree, or decline. Agreeing posts to the server through
 * BaseActivity's request helper. The screen closes only when the reply says so. Declining just
 * shows a notice that consent is required and leaves the screen open. The view fields are injected
 * by ButterKnife in onCreate and stay null until then.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.agent.callback.PopupWindowListener;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivacyPolicyActivity extends BaseActivity {

    /**
     * Set by the generated binder during ButterKnife.bind.
     */
    RelativeLayout rlTitle;
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy);

        // Must follow setContentView so the ids resolve in the inflated layout, and precede the
        // lines below that use rlTitle and tvContent.
        ButterKnife.bind(this);

        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, rlTitle);

        showPolicyText();
    }


    /**
     * Each heading after the first is prefixed with a newline, so the fourteen headings end
     * without a trailing blank line.
     */
    private void showPolicyText() {
        StringBuilder sb = new StringBuilder();
        sb.append("一、我们如何收集个人信息");
        sb.append("\n二、我们如何使用个人信息");
        sb.append("\n三、我们如何使用Cookie、Beacon等技术");
        sb.append("\n四、我们如何储存和保护个人信息");
        sb.append("\n五、我们如何对外提供个人信息");
        sb.append("\n六、您如何访问和管理自己的个人信息");
        sb.append("\n七、我们可能分享的信息");
        sb.append("\n八、信息安全");
        sb.append("\n九、个人敏感信息");
        sb.append("\n十、我们可能向您发送的信息");
        sb.append("\n十一、隐私政策的适用例外");
        sb.append("\n十二、对第三方责任的声明");
        sb.append("\n十三、本政策的适用范围");
        sb.append("\n十四、变更");
        tvContent.setText(sb.toString());
    }

    /**
     * Shared by the three bound views; any other id matches no case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_privacy_policy://隐私政策
                // The page address and title travel as extras under the keys "url" and "title".
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", "http://static.app.example/app/guize/agreement/privacy.html");
                intent.putExtra("title", "示例应用隐私权政策");
                startActivity(intent);
                break;
            case R.id.tv_consent://同意
                // The screen is not closed here; it finishes only when the server's reply has
                // rtState 0.
                requestCloseProtocol();
                break;
            case R.id.tv_no_consent://不同意
                // The popup callback only dismisses the dialog, so the user stays on this screen
                // and can still agree.
                new ConfirmDialog(this, "", "         您需同意《示例应用隐私政策》\n               方可使用本软件", "", "我知道了", true, false, new PopupWindowListener() {
                    @Override
                    public void onPopupWindow(PopupWindow popupWindow) {
                        popupWindow.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * 请求关闭隐私协议
     */
    private void requestCloseProtocol() {
        Request<String> request = NoHttp.createStringRequest("http://api.app.example/crmapi_v30/core/funcs/crma/mobileagent/closeProtocol", RequestMethod.POST);
        // The what value 1 is handed back to the callback, which does not inspect it.
        request(1, request, responseCallback, true, true);
    }

    /**
     * Created with the activity instance, before onCreate, so it is ready when the request
     * completes.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optString and optInt return "" and 0 for missing keys, so a reply like {} with
                // no rtState counts as 0 and finishes the screen.
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                // Example: rtState -1 calls autoLogin with this activity, 0 finishes, and any
                // other value such as 2 shows the server's rtMsrg text.
                if (rtState == -1) {
                    autoLogin(PrivacyPolicyActivity.this);
                } else if (rtState == 0) {
                    finish();
                } else {
                    ToastUtils.show(rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.show("数据解析失败，请稍后重试");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };


}
