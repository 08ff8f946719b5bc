/*
 * Lets Retrofit send and receive raw strings: a String response is read whole as text, and a
 * String request body is sent as UTF-8 plain text. For any other type both methods return null,
 * which makes Retrofit try the next registered factory.
 */
package com.brirafen.dynetlib.http.converter

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * 只处理 String 类型的请求体和响应体，其他类型交给后面的转换器
 */
class StringConverterFactory private constructor() : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        if (type != String::class.java) return null
        // use closes the body even when reading fails.
        return Converter<ResponseBody, String> { body -> body.use { it.string() } }
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        if (type != String::class.java) return null
        return Converter<String, RequestBody> { value -> RequestBody.create(MEDIA_TYPE, value) }
    }

    companion object {
        private val MEDIA_TYPE = MediaType.parse("text/plain; charset=UTF-8")

        @JvmStatic
        fun create(): StringConverterFactory = StringConverterFactory()
    }
}
