package com.df.tdf.uis.util;

import io.reactivex.functions.Consumer;

/**
 * Extends the raw Consumer, so accept(Object) is the RxJava entry point.
 */
public interface DFOnError extends Consumer {
    @Override
    void accept(Object obj);

    void accept(Throwable th);

    void onError(DFErrorInfo errorInfo);
}
