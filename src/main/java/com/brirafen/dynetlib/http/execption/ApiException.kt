package com.brirafen.dynetlib.http.execption

/**
 * 接口业务错误：resultCode 为接口返回的 code（4001 表示登录过期）
 */
class ApiException(val resultCode: Int, message: String) : RuntimeException(message)
