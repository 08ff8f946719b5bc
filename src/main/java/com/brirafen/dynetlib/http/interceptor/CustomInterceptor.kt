/*
 * Adds a bearer Authorization header to each outgoing request while the application holds a
 * non-empty token.
 */
package com.brirafen.dynetlib.http.interceptor

import com.brirafen.courier.MyApplication
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公共请求头：有登录时保存的 token 时加 Authorization
 */
class CustomInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = MyApplication.getApplication().token ?: ""
        val builder = chain.request().newBuilder()
        // A null token counts as empty; header() replaces any Authorization already set.
        if (token.isNotEmpty()) {
            builder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }
}
