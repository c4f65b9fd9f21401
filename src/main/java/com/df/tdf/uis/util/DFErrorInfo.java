/*
 * Turns a failed request's exception into a message the screen can show: fixed Chinese texts for
 * connection failure and timeout, otherwise the exception's own message, otherwise generic text.
 */
package com.df.tdf.uis.util;

import android.text.TextUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/** What went wrong with a request, as a message to show. */
public class DFErrorInfo {

    private final String errorMsg;

    public DFErrorInfo(Throwable throwable) {
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            errorMsg = "网络连接失败，请检查网络后重试";
        } else if (throwable instanceof SocketTimeoutException) {
            errorMsg = "网络连接超时，请稍后重试";
        } else if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
            errorMsg = throwable.getMessage();
        } else {
            errorMsg = "请求失败，请稍后重试";
        }
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
