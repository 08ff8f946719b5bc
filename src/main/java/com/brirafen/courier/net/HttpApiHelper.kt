/*
 * Builds and caches ApiService clients through DyRequestApi, and turns HttpResponse envelopes into
 * plain data or ApiException errors. The companion holds a lazily created, synchronized singleton
 * and static helpers. newCommitHttpRequest applies the shared thread schedulers first and then the
 * parsing transformer. Each instance caches three services: a base one, one on the application
 * httpUrl, and one for the last dynamic URL. clear() drops these caches so the next getter call
 * rebuilds them.
 */
package com.brirafen.courier.net

import com.brirafen.courier.MyApplication
import com.brirafen.courier.net.api.ApiService
import com.brirafen.dynetlib.bean.HttpResponse
import com.brirafen.dynetlib.http.DyRequestApi
import com.brirafen.dynetlib.http.download.DownLoadListener
import com.brirafen.dynetlib.http.download.DownloadInterceptor
import com.brirafen.dynetlib.http.download.DownloadProgressListener
import com.brirafen.dynetlib.http.execption.ApiException
import com.brirafen.dynetlib.http.retrofit.RxTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import okhttp3.Interceptor
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File

class HttpApiHelper {
    companion object {
        @JvmStatic val instance: HttpApiHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HttpApiHelper() }

        /**
         * Returns null when the given observable is null, and never builds a new request itself.
         */
        @JvmStatic fun <T> newCommitHttpRequest(observable: Observable<HttpResponse<T>>?): Observable<T>? {
            return observable?.compose(RxTransformer.applyCommonThreadSchedulers())
                ?.compose(dataParseTransformer())
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> dataParseTransformer(): ObservableTransformer<HttpResponse<T>, T> {
            // The cast to T is unchecked, so a mismatched type fails where the value is used, not
            // here.
            return ObservableTransformer { upstream -> upstream.map { parseResponse(it) as T } }
        }

        /**
         * A 200 code with data returns the data, and a 200 code with null data still throws
         * ApiException(200, …). For example, code 403 with message "x" throws ApiException(4001,
         * "x"), and code 500 with a null message throws ApiException(500, "").
         */
        private fun parseResponse(response: HttpResponse<*>): Any {
            if (response.code == 200) {
                if (response.data != null) {
                    return response.data!!
                } else {
                    throw ApiException(response.code, response.message.orEmpty())
                }
            } else if (response.code == 401 || response.code == 403 || response.code == 406) {
                // 401, 403 and 406 are all reported as 4001
                throw ApiException(4001, response.message.orEmpty())
            } else {
                throw ApiException(response.code, response.message.orEmpty())
            }
        }

        fun commitDownloadRequest(observable: Observable<ResponseBody>, destFileDir: String, destFileName: String, mListener: DownLoadListener<File>) {
            DyRequestApi.commitDownloadRequest(observable, destFileDir, destFileName,mListener)
        }
    }

    private var mNewApiService: ApiService? = null
    private var mBaseApiService: ApiService? = null

    /**
     * Only one dynamic URL is cached at a time, so switching between two URLs rebuilds the service
     * on every switch.
     */
    private var dynamicApiService: ApiService? = null
    private var dynamicApiUrl: String? = null


    /**
     * The base URL comes from the "courier.agent.url" system property, falling back to the
     * built-in default. It is read only when the service is first built.
     */
    fun getBaseApi(): ApiService {
        if (mBaseApiService == null) {
            synchronized(HttpApiHelper::class.java) {
                if (mBaseApiService == null) {
                    mBaseApiService = DyRequestApi.INSTANCE.create(
                        ApiService::class.java, System.getProperty("courier.agent.url", "http://courier-box.example/agent/"), arrayOf<Interceptor>(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    )
                }
            }
        }
        return mBaseApiService!!
    }

    /**
     * httpUrl is read only on the first build, so a later change takes effect only after clear().
     */
    val newApi: ApiService get() {
        if (mNewApiService == null) {
            synchronized(HttpApiHelper::class.java) {
                if (mNewApiService == null) {
                    mNewApiService = DyRequestApi.INSTANCE.create(
                        ApiService::class.java, MyApplication.getApplication().httpUrl + "/",
                        arrayOf<Interceptor>(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    )
                }
            }
        }
        return mNewApiService!!
    }

    /**
     * The URL is compared without the trailing "/" that is appended. dynamicApi("a"), then "b",
     * then "a" builds three services.
     */
    fun dynamicApi(url: String): ApiService {
        if (dynamicApiService == null || dynamicApiUrl != url) {
            synchronized(HttpApiHelper::class.java) {
                if (dynamicApiService == null || dynamicApiUrl != url) {
                    dynamicApiService = DyRequestApi.INSTANCE.create(
                        ApiService::class.java, "$url/",
                        arrayOf<Interceptor>(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    )
                    dynamicApiUrl = url
                }
            }
        }
        return dynamicApiService!!
    }

    /**
     * A new service is created on every call and is never cached. It carries only the
     * DownloadInterceptor for the given listener and passes 600000 (10 × 60 × 1000) as the long
     * argument.
     */
    fun getProgressApi(listener: DownloadProgressListener): ApiService = DyRequestApi.INSTANCE.create(
            ApiService::class.java, MyApplication.getApplication().httpUrl + "/", 10 * 60 * 1000L, arrayOf<Interceptor>(DownloadInterceptor(listener)))

    /**
     * dynamicApiUrl is left as it was, but the null service alone forces a rebuild.
     */
    fun clear() {
        mBaseApiService = null
        mNewApiService = null
        dynamicApiService = null
    }
}
