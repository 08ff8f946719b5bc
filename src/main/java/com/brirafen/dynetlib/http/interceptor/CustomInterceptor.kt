package com.brirafen.dynetlib.http.interceptor

import com.brirafen.courier.MyApplication
import com.brirafen.dynetlib.http.DyRequestApi
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公共请求头：有登录 token 时加 Authorization（先用 DyRequestApi.mJWTToken，否则用登录时保存的 token）
 */
class CustomInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = DyRequestApi.INSTANCE.mJWTToken.ifEmpty { MyApplication.getApplication().token ?: "" }
        val builder = chain.request().newBuilder()
        if (token.isNotEmpty()) {
            builder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }
}
