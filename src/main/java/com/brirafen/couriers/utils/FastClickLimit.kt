/*
 * Debounces clicks app-wide by comparing the current time with one shared last-click timestamp.
 */
package com.brirafen.couriers.utils

object FastClickLimit {
    /**
     * 记录上次点击时间
     */
    private var lastClickTime: Long = 0
    fun isFastClick(minDelayTime: Long = 300): Boolean {
        val curClickTime = System.currentTimeMillis()
        //两次点击间隔小于minDelayTime则判定为快速点击
        val isFastClick = curClickTime - lastClickTime < minDelayTime
        // Updated even for rejected clicks, so taps at 1000, 1200 and 1450 ms all count as fast
        // with the 300 ms default.
        lastClickTime = curClickTime
        return isFastClick
    }

    /**
     * 调试过程中，可能修改时间无效，故可以调用此方法，重置点击时间
     */
    fun resetLastClickTime() {
        lastClickTime = 0
    }
}
