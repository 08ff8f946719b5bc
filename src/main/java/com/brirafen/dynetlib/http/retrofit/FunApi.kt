/*
 * Creates a Retrofit proxy for the given service interface, letting RetrofitManager build the
 * client and Retrofit instance first.
 */
package com.brirafen.dynetlib.http.retrofit

import kotlin.jvm.JvmStatic
import okhttp3.Interceptor

object FunApi {
    /* 获取请求对象 */
    @JvmStatic
    fun <T> getApiService(cls: Class<T>, baseUrl: String, timeOut: Long, list: List<Interceptor?>?, useCoroutines: Boolean = false): T {
        return RetrofitManager.getRetrofit(baseUrl, timeOut, list,useCoroutines).create(cls)
    }
}
