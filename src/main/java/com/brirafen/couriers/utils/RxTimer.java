package com.brirafen.couriers.utils;

import io.reactivex.disposables.Disposable;

/**
 * Rx 定时器
 */
public class RxTimer {
    private Disposable mDisposable;

    /** 取消定时 */
    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }
}
