package com.brirafen.couriers.utils

import android.view.View

/**
 * 快速点击限制(防抖)
 */
interface OnLazyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Null views are ignored, and onLazyClick runs only when clickEnable allows it.
        if (v != null && clickEnable(v)) {
            onLazyClick(v)
        }
    }

    fun onLazyClick(v: View?)

    /**
     * A click counts unless it follows the previous one too fast.
     */
    fun clickEnable(v: View): Boolean = !FastClickLimit.isFastClick()


}
