package com.brirafen.dynetlib.bean

import com.brirafen.dynetlib.http.execption.ApiException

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
    private var data: T? = null

    /**
     * Throws ApiException when code is not 200 or data is null. A null message becomes an empty
     * string.
     */
    fun getData(): T {
        if (code != 200) throw ApiException(code, message ?: "")
        return data ?: throw ApiException(code, message ?: "")
    }
}
