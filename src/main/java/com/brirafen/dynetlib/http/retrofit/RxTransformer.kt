/*
 * Supplies a compose() step that subscribes on the io scheduler and delivers items, errors and
 * completion on the Android main thread.
 */
package com.brirafen.dynetlib.http.retrofit

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxTransformer {
    /**
     * 在 io 线程请求，在主线程回调
     */
    @JvmStatic
    fun <T> applyCommonThreadSchedulers(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }
}
