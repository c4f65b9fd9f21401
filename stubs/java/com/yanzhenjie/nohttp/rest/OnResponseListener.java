/*
 * Stand-in of the NoHttp library (com.yanzhenjie.nohttp) for this app: a small replacement, written from
 * its callers, that keeps the names they use. Receives a queued request's outcome on the main thread, in the
 * order onStart, onSucceed or onFailed, onFinish (a cancelled request gets no onSucceed/onFailed).
 */
package com.yanzhenjie.nohttp.rest;

public interface OnResponseListener<T> {

    void onStart(int what);

    /** The server answered; response.get() is the parsed body. */
    void onSucceed(int what, Response<T> response);

    /** No answer came (connection, timeout, unreadable body); response.get() is null. */
    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
