package com.veltavex.tools.nohttp;

import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.h;

/**
 * 网络请求回调：BaseActivity/BaseFragment.request(what, ...) 在主线程上回调，what 与请求时传入的相同。
 * onSucceed: 服务器有应答，response.get() 是应答内容；onFailed: 没有应答（连接失败、超时），response.get() 为 null。
 * 有的回调把参数写成 Response，有的写成 h（Response 的另一个名字），两种写法都可以覆盖。
 */
public interface HttpCallback<T> {

    default void onSucceed(int what, Response<T> response) {
        onSucceed(what, (h<T>) response);
    }

    default void onSucceed(int what, h<T> response) {
    }

    default void onFailed(int what, Response<T> response) {
        onFailed(what, (h<T>) response);
    }

    default void onFailed(int what, h<T> response) {
    }
}
