/*
 * Runs the login screen inside LoginRegisterActivity. The first onCreateView inflates and binds
 * the layout, then calls initViews. initViews starts an update check and restores the saved user
 * name, plus the password when the remember flag is set; from then on it mirrors the remember flag
 * and password into SharedPrefs. attemptLogin posts the trimmed credentials, and responseCallback
 * parses the reply. On rtState 0 the callback stores the account fields, sets the JPush alias
 * through aliasHandler and tags crash reports, then finishes the host and opens MainActivity.
 * onAttach must run before initViews, because nearly every step uses the activity field.
 */
package com.veltavex.agentmanage.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;

import app.common.util.ActivityLauncher;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.updatemanager.UpdateManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends BaseFragment {


    /**
     * The view binder assigns and clears these fields, so they are null outside a bound view and
     * stay package-private for it to write.
     */
    Button butLogin;
    EditText editUserName;
    EditText editPassWord;
    CheckBox cbRememberPassword;

    /**
     * Cached so that a later onCreateView reuses the same view and skips a second inflate and a
     * second initViews.
     */
    private View rootView;
    private String userName;
    private String password;
    private UpdateManager updateManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_login, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        JPushInterface.onResume(activity);
        // updateManager is created in initViews, so a resume before the first view creation skips
        // the check; after that, needCheckUpdate decides whether to check again.
        if (UpdateManager.needCheckUpdate && updateManager != null) {
            updateManager.checkUpdate(activity, true, "http://www.agentpay.example/appcheckversion/appversionagentmange.xml", null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        JPushInterface.onPause(activity);
        if (updateManager != null) {
            updateManager.release();
        }
    }

    /**
     * setAlias depends on this method having run first, because aliasHandler is created here.
     */
    private void initViews() {
        aliasHandler = new AliasHandler(this.activity);

        updateManager = new UpdateManager();
        updateManager.checkUpdate(activity, true, "http://www.agentpay.example/appcheckversion/appversionagentmange.xml", null);

        // getPref returns an Object; appending "" turns it into the String that setText receives.
        editUserName.setText(SharedPrefs.getPref(activity, SharedPrefs.userNameKey, "") + "");

        // The stored value is cast to Boolean and then unboxed by the if test.
        Boolean isRemember = (Boolean) SharedPrefs.getPref(activity, SharedPrefs.isRememberPasswordKey, false);
        if (isRemember) {
            editPassWord.setText(SharedPrefs.getPref(activity, SharedPrefs.passwordKey, "") + "");
            cbRememberPassword.setChecked(true);
        } else {
            cbRememberPassword.setChecked(false);
        }
        // Only afterTextChanged acts. While the box is checked, every edit rewrites the stored
        // password, so the saved value tracks the field.
        editPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (cbRememberPassword.isChecked()) {
                    SharedPrefs.putPref(activity, SharedPrefs.isRememberPasswordKey, true);
                    SharedPrefs.putPref(activity, SharedPrefs.passwordKey, editPassWord.getText().toString().trim());
                } else {
                    SharedPrefs.putPref(activity, SharedPrefs.isRememberPasswordKey, false);
                }
            }
        });
    }

    /**
     * Receives every click routed by the view binder and dispatches on the clicked view's id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_login:
                attemptLogin();
                break;
            case R.id.text_rememberPassword:
                // No break here: after the toggle, control falls into the checkbox case, so both
                // paths save the same way. Example: with the box unchecked, a tap on the label
                // toggles it to checked, and the next case stores true and the current trimmed
                // password.
                cbRememberPassword.toggle();
            case R.id.cb_rememberPassword:
                if (cbRememberPassword.isChecked()) {
                    SharedPrefs.putPref(activity, SharedPrefs.isRememberPasswordKey, true);
                    SharedPrefs.putPref(activity, SharedPrefs.passwordKey, editPassWord.getText().toString().trim());
                } else {
                    SharedPrefs.putPref(activity, SharedPrefs.isRememberPasswordKey, false);
                }
                break;
            case R.id.text_forgetPassword:
                ActivityLauncher.launch(activity, null, ForgetPWdActivity.class);
                break;

        }
    }

    private void attemptLogin() {
        userName = editUserName.getText().toString().trim();
        password =editPassWord.getText().toString().trim();
        // The user name is checked first, so with both fields empty only the phone-number prompt
        // appears.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.show(activity,"请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(activity,"请输入密码");
            return;
        }
        Request<String> requests = NoHttp.createStringRequest("https://crm.agentpay.example/crmapi_v30/loginCheck", RequestMethod.POST);
        requests.setConnectTimeout(30000);
        requests.add("username",userName);
        requests.add("password", password);
        // The what code 1 is passed back to the callback, which does not inspect it.
        request(1, requests, responseCallback, true, true);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optInt yields 0 when rtState is absent or not a number, and 0 takes the success
                // branch. rtMsrg is shown only for a nonzero state.
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String publicKey;
                if (rtState == 0) {
                    String rtData = jsonObject.optString("rtData");
                    // rtData is itself JSON text and is parsed a second time. If it is absent,
                    // optString returns "" and this constructor throws, which ends in the
                    // parse-failure toast.
                    JSONObject jsonObject1 = new JSONObject(rtData);
                    String agentName = jsonObject1.optString("agentName");
                    String agentId = jsonObject1.optString("agentId");
                    String userId = jsonObject1.optString("userId");
                    // This local shadows the userName field, so the name stored below is the
                    // server's value rather than the typed one.
                    String userName = jsonObject1.optString("userName");
                    publicKey = jsonObject1.optString("publicKey");
                    String appKey = jsonObject1.optString("appKey");
                    String agentGrade = jsonObject1.optString("agentGrade");
                    String corpType = jsonObject1.optString("corpType");
                    String realAuth = jsonObject1.optString("realAuth");
                    String headType = jsonObject1.optString("headType");

                    SharedPrefs.putPref(activity, SharedPrefs.userNameKey, userName);
                    SharedPrefs.putPref(activity, SharedPrefs.agentNameKey, agentName);
                    SharedPrefs.putPref(activity, SharedPrefs.agentIdKey, agentId);
                    SharedPrefs.putPref(activity, SharedPrefs.userIdKey, userId);
                    SharedPrefs.putPref(activity, SharedPrefs.publicKeyKey, publicKey);
                    SharedPrefs.putPref(activity, SharedPrefs.isLoginKey, true);
                    SharedPrefs.putPref(activity, SharedPrefs.agentGradeKey, agentGrade);
                    SharedPrefs.putPref(activity, SharedPrefs.appKeyKey, appKey);
                    SharedPrefs.putPref(activity, SharedPrefs.corpTypeKey, corpType);
                    SharedPrefs.putPref(activity, SharedPrefs.realAuthKey, realAuth);
                    SharedPrefs.putPref(activity, SharedPrefs.headTypeKey, headType);

                    Log.e("userId---", userId);
                    // The alias is the userId string, sent through aliasHandler rather than
                    // straight to JPush.
                    setAlias(userId + "");
                    CrashReport.putUserData(activity, "userName", userName);
                    CrashReport.setUserId(activity, userName);

                    activity.finish();
                    ActivityLauncher.launch(activity,  null, MainActivity.class);
                } else {
                    ToastUtils.show(activity, rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.show(activity, "数据解析失败");
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * 极光
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Handles JPush's reply to setAliasAndTags. Code 0 is only logged. Code 6002 posts the same
     * alias back to aliasHandler after 1000 * 60 = 60000 ms, which calls setAliasAndTags again, so
     * a timeout retries once a minute for as long as 6002 keeps returning. Any other code is only
     * logged.
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.e("success---", logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.e("success---", logs);
                    aliasHandler.sendMessageDelayed(aliasHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);

                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e("1111111111", logs);
                    break;
            }

        }
    };
    /**
     * Created in initViews through Handler's no-argument constructor, so its messages run on the
     * looper of the thread that built the view.
     */
    private AliasHandler aliasHandler;

    /**
     * An alias that isValidAlias rejects shows a toast and sends nothing; a valid one is queued as
     * a message rather than set inline.
     */
    private void setAlias(String aliasStr) {
        if (!ActivityLauncher.isValidAlias(aliasStr)) {
            ToastUtils.show(activity, "别名不合法！");
            return;
        }
        aliasHandler.sendMessage(aliasHandler.obtainMessage(MSG_SET_ALIAS, aliasStr));

    }

    /**
     * An inner class, so it can reach the fragment's aliasCallback and pageName. It acts only on
     * MSG_SET_ALIAS, whose obj carries the alias string.
     */
    private class AliasHandler extends Handler {
        AliasHandler(Activity activity) {

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // 调用 Handler 来异步设置别名
                    Log.d(pageName, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(
                            BaseApplication.getInstance(), (String) msg.obj, null, aliasCallback);
                    break;
                default:
                    Log.i(pageName, "Unhandled msg - " + msg.what);
            }
        }
    }

    /**
     * Set in onAttach; the cast throws ClassCastException if the fragment is attached to any other
     * host.
     */
    LoginRegisterActivity activity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (LoginRegisterActivity) context;
    }

}
