/*
 * Envelope that Gson fills from a response's code, message and data fields. Reading data throws
 * ApiException with the code and message unless code is 200 and the data is non-null.
 */
package com.brirafen.dynetlib.bean

import com.brirafen.dynetlib.http.execption.ApiException
import com.google.gson.annotations.SerializedName

/**
 * 接口返回数据
 */
class HttpResponse<T> {

    /**
     * 返回code
     */
    var code: Int = 0
        private set

    /**
     * 返回的消息
     */
    var message: String? = null
        private set

    /**
     * 请求的数据
     */
    @SerializedName("data")
    private var result: T? = null

    val data: T
        get() {
            if (code != 200) throw ApiException(code, message ?: "")
            return result ?: throw ApiException(code, message ?: "")
        }
}
