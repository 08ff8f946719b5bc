/*
 * The type parameter fixes what onSuccess receives; a failure carries only an integer code and
 * text.
 */
package com.brirafen.dynetlib.http.callback

/**
 * 请求结果回调：成功返回数据，失败返回错误码和提示
 */
interface OnResultCallBack<T> {
    fun onSuccess(t: T)

    fun onError(code: Int, errorMsg: String)
}
