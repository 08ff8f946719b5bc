/*
 * Process-wide mutable settings that start off or empty until some code assigns them.
 */
package com.brirafen.dynetlib.http.constants

/**
 * 网络配置：是否 https（证书校验用 PUB_KEY）、是否开启缓存
 */
object Constants {
    var isHttpsRequest = false
    var isCache = false
    var PUB_KEY = ""
}
