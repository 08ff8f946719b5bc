package com.brirafen.couriers.view.base.mvvm

import android.net.ParseException
import com.brirafen.dynetlib.http.DyRequestApi
import com.brirafen.dynetlib.http.execption.ApiException
import com.google.gson.JsonParseException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import java.io.EOFException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException

/**
 * Maps any request failure to a code and a user message. With a null callback, only the stack
 * trace and the token-expiry call still happen.
 */
fun onHandelError(e: Exception, error: ((code: Int, msg: String) -> Unit)? = null) {
    e.printStackTrace()
    when (e) {
        is ApiException -> {
            error?.invoke(e.resultCode, e.message ?: "请求失败，请重试")
            // Code 4001 means the login token has expired. The callback runs first, then the
            // session is reset.
            if (e.resultCode == 4001) {
                DyRequestApi.INSTANCE.jwtTokenExpired()
            }
        }
        is HttpException -> {
            // HTTP 401 is reported as 4001, so callers treat it the same as an expired business
            // token.
            if (e.code() == 401) {
                error?.invoke(4001, "登录状态过期,请重新登录")
                DyRequestApi.INSTANCE.jwtTokenExpired()
            } else {
                error?.invoke(5002, "请求失败,请检查您的网络状态")
            }
        }
        is ConnectException, is UnknownHostException -> {
            error?.invoke(5002, "请求失败,请检查您的网络状态")
        }
        is InterruptedIOException -> {
            error?.invoke(5003, "请求超时,请稍后重试")
        }
        is SocketTimeoutException -> {
            error?.invoke(5003, "请求超时,请稍后重试")
        }
        is JsonParseException, is JSONException, is ParseException -> {
            error?.invoke(5004, "请求数据出错,请稍后重试")
        }
        is EOFException -> {
            error?.invoke(5004, "请求异常,请稍后重试")
        }
        is IllegalStateException -> {
            error?.invoke(5004, "请求数据出错,请稍后重试")
        }
        else -> {
            error?.invoke(5004, "请求异常,请稍后重试")
        }
    }
}
