/*
 * Implemented to follow a download; DownloadInterceptor calls update on every read of the wrapped
 * body.
 */
package com.brirafen.dynetlib.http.download

/**
 * 下载进度回调：已读字节、总字节（未知时为 -1）、是否读完
 */
interface DownloadProgressListener {
    fun update(bytesRead: Long, contentLength: Long, done: Boolean)
}
