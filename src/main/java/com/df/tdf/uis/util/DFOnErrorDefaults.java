/*
 * Supplies the default accept behaviour for DFOnError: the Throwable is wrapped in a DFErrorInfo
 * and passed to onError.
 */
package com.df.tdf.uis.util;

/**
 * 接口错误回调
 */
public final class DFOnErrorDefaults {

    public static void accept(DFOnError d, Object obj) {
        d.accept((Throwable) obj);
    }

    public static void accept(DFOnError d, Throwable obj) {
        DFErrorInfo errorInfo = new DFErrorInfo(obj);
        d.onError(errorInfo);
    }
}
