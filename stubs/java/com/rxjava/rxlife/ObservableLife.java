/*
 * Stand-in of the RxLife library (com.rxjava.rxlife) for this app: a small replacement, written from its
 * callers (com.df.tdf.uis.util). What RxLife.asOnMain(owner) makes of an Observable: subscribe(...) runs it
 * and disposes the subscription when the owner reaches ON_DESTROY.
 */
package com.rxjava.rxlife;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        final Disposable disposable = upstream.subscribe(onNext, onError);
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            disposable.dispose();
        } else {
            owner.getLifecycle().addObserver(new DisposeOnDestroy(disposable));
        }
        return disposable;
    }

    /** Public so that the lifecycle library can call its annotated method. */
    public static final class DisposeOnDestroy implements LifecycleObserver {
        private final Disposable disposable;

        DisposeOnDestroy(Disposable disposable) {
            this.disposable = disposable;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            disposable.dispose();
        }
    }
}
