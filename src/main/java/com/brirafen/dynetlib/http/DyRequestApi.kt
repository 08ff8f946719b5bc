/*
 * Keeps a lazily created shared instance holding a connection listener and a JWT token. It builds
 * service proxies through FunApi and runs file downloads. init stores the listener, and
 * jwtTokenExpired clears the token and then tells that listener. The two create overloads differ
 * only in the timeout they pass on. commitDownloadRequest makes the request and saves the file on
 * the io scheduler, then delivers the File or the error on the Android main thread.
 */
package com.brirafen.dynetlib.http

import com.brirafen.dynetlib.http.api.IDyConnectListener
import com.brirafen.dynetlib.http.download.DownLoadListener
import com.brirafen.dynetlib.http.retrofit.FunApi

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.Interceptor
import okhttp3.ResponseBody

class DyRequestApi {
    private var mIDyConnectListener: IDyConnectListener? = null
    @JvmField
    var mJWTToken = ""

    companion object {
        /**
         * The synchronized lazy delegate builds exactly one instance on first access, even when
         * several threads reach it at once.
         */
        val INSTANCE: DyRequestApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DyRequestApi()
        }

        /**
         * 发送文件下载请求
         */
        fun commitDownloadRequest(observable: Observable<ResponseBody>, destFileDir: String, destFileName: String, mListener: DownLoadListener<File>) {
            // An exception thrown by saveFile inside map becomes an onError and reaches
            // mListener.onError on the main thread.
            observable.subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                    .observeOn(Schedulers.io()) //指定线程保存文件
                    .map { responseBody ->
                        mListener.saveFile(responseBody, destFileDir, destFileName)
                    }
                    .observeOn(AndroidSchedulers.mainThread())//在主线程中更新ui
                    .subscribe(object : Observer<File> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(file: File) {
                            mListener.onSuccess(file)
                        }

                        override fun onError(e: Throwable) {
                            mListener.onError(e)
                        }

                        override fun onComplete() {
                        }
                    })
        }
    }

    /**
     * Passing null keeps any previously set listener instead of clearing it.
     */
    fun init(mListener: IDyConnectListener?): DyRequestApi {
        if (mListener != null) {
            mIDyConnectListener = mListener
        }
        return this
    }

    fun jwtTokenExpired() {
        mJWTToken = ""
        // The token is cleared before the callback, so the listener sees an empty token.
        mIDyConnectListener?.onInitExpired()
    }

    fun <T> create(service: Class<T>, baseUrl: String, childInterceptor: Array<Interceptor>, useCoroutines: Boolean = false): T {
        // Uses a fixed timeout of 20_000, in the same unit as the timeOut parameter of the other
        // overload.
        return FunApi.getApiService(service, baseUrl, 20_000, childInterceptor.asList(), useCoroutines)
    }

    fun <T> create(service: Class<T>, baseUrl: String, timeOut: Long, childInterceptor: Array<Interceptor>, useCoroutines: Boolean = false): T {
        return FunApi.getApiService(service, baseUrl, timeOut, childInterceptor.asList(), useCoroutines)
    }
}
