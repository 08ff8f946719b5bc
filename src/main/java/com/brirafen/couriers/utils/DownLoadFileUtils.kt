/*
 * Declares a class with a downloadFile method that takes a URL string.
 */
package com.brirafen.couriers.utils

class DownLoadFileUtils {
    fun downloadFile(url: String) {
    }
}
