/*
 * Stand-in of the RxLife library (com.rxjava.rxlife) for this app: a small replacement, written from its
 * callers (com.df.tdf.uis.util). asOnMain(owner) is the converter given to Observable.as(...): the
 * subscription it makes is disposed when the owner (an Activity) is destroyed.
 */
package com.rxjava.rxlife;

import android.arch.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

public final class RxLife {

    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> asOnMain(final LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
