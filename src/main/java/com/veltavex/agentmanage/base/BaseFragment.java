package com.veltavex.agentmanage.base;

import android.support.v4.app.Fragment;

import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.nohttp.RequestRunner;
import com.yanzhenjie.nohttp.rest.Request;

/**
 * 所有 Fragment 的基类：提供与 BaseActivity 相同的网络请求 request(...)。
 */
public abstract class BaseFragment extends Fragment {

    protected String pageName = getClass().getSimpleName();

    /**
     * 发送请求：结果在主线程交给 callback 的 onSucceed/onFailed，what 与这里传入的相同。
     * isLoading 时请求期间显示等待框，canCancel 时可以取消等待框，同时取消请求。
     */
    protected <T> void request(int what, Request<T> request, HttpCallback<T> callback, boolean canCancel, boolean isLoading) {
        RequestRunner.request(getActivity(), what, request, callback, canCancel, isLoading);
    }
}
