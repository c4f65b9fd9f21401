package com.veltavex.tools.nohttp;

import com.yanzhenjie.nohttp.rest.Response;

/**
 * 网络请求回调：BaseActivity/BaseFragment.request(what, ...) 在主线程上回调，what 与请求时传入的相同。
 * onSucceed: 服务器有应答，response.get() 是应答内容；onFailed: 没有应答（连接失败、超时），response.get() 为 null。
 */
public interface HttpCallback<T> {

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);
}
