package com.brirafen.courier.net.params

import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 请求体工具：参数 Map 转 JSON 字符串，JSON 字符串转 application/json 请求体
 */
object CreateRequest {
    private val JSON = MediaType.parse("application/json; charset=utf-8")

    /**
     * Gson 序列化，值为 null 的键不输出
     */
    @JvmStatic
    fun createRequest(map: Map<String, *>): String = Gson().toJson(map)

    /**
     * org.json 序列化，值为 null 的键输出为 null
     */
    @JvmStatic
    fun createJsonRequest(map: Map<String, *>): String = JSONObject(map).toString()

    @JvmStatic
    fun createRequestBody(json: String): RequestBody = RequestBody.create(JSON, json)
}
