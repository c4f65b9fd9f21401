/*
 * Base of the app's screens. onCreate registers the activity in BaseApplication.activityMap under
 * its simple class name, and onDestroy removes it; this is how finishAllActivities and autoLogin
 * reach open screens. request hands the call to RequestRunner with this activity as the context.
 * autoLogin clears the stored login state, finishes every registered screen and starts the login
 * page, unless a login page is already open and not finishing.
 */
package com.veltavex.agentmanage.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.nohttp.RequestRunner;
import com.veltavex.tools.utils.SharedPrefs;
import com.yanzhenjie.nohttp.rest.Request;

/**
 * 所有页面的基类：在 BaseApplication 中按类的简单名称登记，提供网络请求 request(...) 和登录失效时的 autoLogin。
 */
public abstract class BaseActivity extends FragmentActivity {

    protected String pageName = getClass().getSimpleName();
    protected Intent intent;
    protected Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields hold the launching intent as it was at creation; a later setIntent is not
        // reflected in them.
        intent = mIntent = getIntent();
        BaseApplication app = BaseApplication.getInstance();
        if (app != null) {
            // A second instance of the same class replaces the first entry, so only the newest one
            // can be reached through the map.
            app.activityMap.put(getClass().getSimpleName(), this);
        }
    }

    @Override
    protected void onDestroy() {
        BaseApplication app = BaseApplication.getInstance();
        // The entry is removed only if it still maps to this instance, so destroying an older
        // duplicate keeps the newer one registered.
        if (app != null && app.activityMap.get(getClass().getSimpleName()) == this) {
            app.activityMap.remove(getClass().getSimpleName());
        }
        super.onDestroy();
    }

    /**
     * 发送请求：结果在主线程交给 callback 的 onSucceed/onFailed，what 与这里传入的相同。
     * isLoading 时请求期间显示等待框，canCancel 时可以取消等待框，同时取消请求。
     */
    protected <T> void request(int what, Request<T> request, HttpCallback<T> callback, boolean canCancel, boolean isLoading) {
        RequestRunner.request(this, what, request, callback, canCancel, isLoading);
    }

    /**
     * 登录失效（rtState == -1）：像退出登录一样清除保存的登录状态，关闭所有页面，打开登录页。
     * 只用传入的 context，可以在任何实例上调用。
     */
    public static void autoLogin(Context context) {
        BaseApplication app = BaseApplication.getInstance();
        // With no context the application is used; it is not an Activity, so NEW_TASK is added
        // below.
        if (context == null) {
            context = app;
        }
        SharedPrefs.putPref(context, SharedPrefs.isLoginKey, false);
        SharedPrefs.putPref(context, SharedPrefs.userIdKey, "");
        SharedPrefs.putPref(context, SharedPrefs.publicKeyKey, "");
        SharedPrefs.putPref(context, SharedPrefs.homePageDataKey, "");
        if (app != null) {
            Activity loginPage = app.activityMap.get(LoginRegisterActivity.class.getSimpleName());
            if (loginPage != null && !loginPage.isFinishing()) {
                return; // 登录页已经打开（例如几个请求同时返回 -1）
            }
            // Finishes every registered screen, the caller included when it is one of them, before
            // the login page is started.
            app.finishAllActivities();
        }
        Intent login = new Intent(context, LoginRegisterActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(login);
    }
}
