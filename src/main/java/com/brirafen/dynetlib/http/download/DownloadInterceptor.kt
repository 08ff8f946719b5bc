/*
 * Reports download progress by swapping each response's body for one that counts bytes as they are
 * read. Progress therefore follows the consumer's reads, not the network, and the listener is
 * called on whichever thread reads the body.
 */
package com.brirafen.dynetlib.http.download

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio

/**
 * 下载拦截器：包装响应体，读取时把进度报给 listener
 */
class DownloadInterceptor(private val listener: DownloadProgressListener) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body() ?: return response
        return response.newBuilder().body(ProgressResponseBody(body, listener)).build()
    }

    private class ProgressResponseBody(private val body: ResponseBody, private val listener: DownloadProgressListener) : ResponseBody() {
        /**
         * lazy builds the counting source once, so repeated source() calls share one running
         * total.
         */
        private val source: BufferedSource by lazy {
            Okio.buffer(object : ForwardingSource(body.source()) {
                private var totalRead = 0L

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val read = super.read(sink, byteCount)
                    if (read != -1L) {
                        totalRead += read
                    }
                    // Also called for the final -1 read; e.g. three 100-byte reads of a 300-byte
                    // body report (100, 300, false) up to (300, 300, false), then (300, 300,
                    // true).
                    listener.update(totalRead, body.contentLength(), read == -1L)
                    return read
                }
            })
        }

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source
    }
}
