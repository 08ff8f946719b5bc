package com.brirafen.courier.net

import com.brirafen.courier.MyApplication
import com.brirafen.courier.net.api.ApiService
import com.brirafen.dynetlib.http.DyRequestApi
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

// Every ApiService call is forwarded to a Retrofit service built against the app's configured host.
object NewHttpApiHelper2 : ApiService by DyRequestApi.INSTANCE.create(
    ApiService::class.java,
    MyApplication.getApplication().httpUrl?.plus("/") ?: "http://api.example/agent/",
    300000L,
    arrayOf<Interceptor>(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)),
    false
)
