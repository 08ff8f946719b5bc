/*
 * Sends a message to Android's error log under the given tag.
 */
package com.brirafen.ocr.basic.utils

import android.util.Log

/**
 * 日志输出
 */
object LogUtil {
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
