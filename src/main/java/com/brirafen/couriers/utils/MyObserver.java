/*
 * Base Observer with empty onSubscribe, onError and onComplete, so errors reaching it are ignored.
 */
package com.brirafen.couriers.utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 只需实现 onNext 的 Observer
 */
public abstract class MyObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
