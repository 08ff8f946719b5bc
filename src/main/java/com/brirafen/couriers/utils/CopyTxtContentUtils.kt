/*
 * Puts plain text on the system clipboard and shows a toast with the outcome, through one shared
 * instance reached via the companion's instance property.
 */
package com.brirafen.couriers.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class CopyTxtContentUtils {
    private object CopyTxtContentUtil {
        val instance = CopyTxtContentUtils()
    }
    private var cm: ClipboardManager? = null
    fun copyTxtContent(context: Context, content: String?) {
        // Null content only shows a failure toast and leaves the clipboard untouched.
        if (content == null) {
            ToastUtil.showToast(context, "复制失败")
            return
        }
        // The ClipboardManager comes from the first caller's context and is reused on later calls.
        if (cm == null) {
            cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        }
        // 将文本内容放到系统剪贴板里。
        val clip = ClipData.newPlainText("Label", content)
        cm?.setPrimaryClip(clip)
        ToastUtil.showToast(context, "复制成功~")
    }

    companion object {
        val instance: CopyTxtContentUtils
            get() = CopyTxtContentUtil.instance
    }

}
