/*
 * An RxJava error Consumer whose accept overloads both delegate to DFOnErrorDefaults, while
 * implementers supply onError.
 */
package com.df.tdf.uis.util;

import io.reactivex.functions.Consumer;

public interface DFOnError extends Consumer {
    @Override
    default void accept(Object obj) {
        DFOnErrorDefaults.accept(this, obj);
    }

    default void accept(Throwable th) {
        DFOnErrorDefaults.accept(this, th);
    }

    void onError(DFErrorInfo errorInfo);
}
