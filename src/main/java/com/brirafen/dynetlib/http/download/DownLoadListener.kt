/*
 * Base for download callers: subclasses supply the success and failure hooks, and onSuccess and
 * onError forward to them, dropping the Int the success hook returns. saveFile stands apart,
 * writing a response body to disk and returning the File.
 */
package com.brirafen.dynetlib.http.download

import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream

/**
 * 文件下载回调：saveFile 在 io 线程把响应写入文件，onSuccess/onError 在主线程转给子类
 */
abstract class DownLoadListener<T> {

    abstract fun onDownLoadSuccess(t: T): Int

    abstract fun onDownLoadFail(throwable: Throwable)

    fun onSuccess(t: T) {
        onDownLoadSuccess(t)
    }

    fun onError(e: Throwable) {
        onDownLoadFail(e)
    }

    /**
     * 把 body 写入 destFileDir/destFileName（已存在则覆盖），返回该文件
     */
    fun saveFile(body: ResponseBody, destFileDir: String, destFileName: String): File {
        val dir = File(destFileDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, destFileName)
        // use closes both streams even if the copy throws, which can leave a partial file.
        body.byteStream().use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        }
        return file
    }
}
