/*
 * Singleton screen helper that converts between px, dp and sp and sizes or measures views. with()
 * stores a context in the companion and returns the one instance; the DisplayMetrics snapshot
 * taken in init is filled only when the first with() call passes an AppCompatActivity, and is
 * never refreshed. Methods reading metrics use that snapshot, while screenHeight, dip2px, density
 * and getStatusHeight read the latest stored context's resources.
 */
package com.brirafen.couriers.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import kotlin.math.roundToInt

/**
 * 获得屏幕相关的辅助类
 *
 */
class ScreenHelper {
    object GetScreenHelper {
        val instance = ScreenHelper()
    }

    private var metrics: DisplayMetrics? = null

    init {
        try {
            metrics = DisplayMetrics()
            // init runs once, on first access to GetScreenHelper.instance, so only the context
            // given to that first with() call is checked here.
            if (context is AppCompatActivity)
                (context as AppCompatActivity).windowManager.defaultDisplay.getMetrics(metrics)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getScale(): Float {
        // Scale is width relative to 480 pixels, for example 1080 px gives 2.25; a non-positive
        // result falls back to 1.
        val scale = (metrics!!.widthPixels / 480.0 * 1).toFloat()
        return if (scale > 0) scale else 1f
    }

    fun getWidth(): Int {
        return metrics!!.widthPixels
    }

    fun getHeight(): Int {
        return metrics!!.heightPixels
    }

    fun getBestLength(length: Int): Int {
        return (length * getScale()).roundToInt()
    }

    fun px2dp(pixValue: Float): Int {
        var pixValue = pixValue
        try {
            val scale = metrics!!.density
            // Adding 0.5 before truncating rounds to nearest: 100 px at density 3 gives 33.83,
            // then 33.
            pixValue = pixValue / scale + 0.5f
        } catch (e: Exception) {
        }

        return pixValue.toInt()
    }

    fun dp2px(dipValue: Int): Int {
        var dipValue = dipValue
        try {
            val scale = metrics!!.density
            // For example 10 dp at density 2.75 gives 28.0, so 28.
            dipValue = (dipValue * scale + 0.5f).toInt()
        } catch (e: Exception) {

        }

        return dipValue
    }

    fun px2sp(pxValue: Float): Int {
        val fontScale = metrics!!.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }

    //获取屏幕尺寸,单位像素
    val screenHeight: Int
        get() {
            val dMetrics = context!!.resources?.displayMetrics
            return dMetrics!!.heightPixels
        }

    fun sp2px(spValue: Float): Int {
        var spValue = spValue
        try {
            val scale = metrics!!.scaledDensity
            spValue = spValue * scale + 0.5f
        } catch (e: Exception) {
            return spValue.toInt()
        }

        return spValue.toInt()
    }

    /**
     * 在下一次绘制前将 view 的高度设为 height
     *
     * @param view
     * @param height
     */
    fun getViewHeight(view: View, height: Int) {
        // The listener removes itself first so the height is applied only once, before the next
        // draw; returning true lets that draw proceed.
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                val lp = view.layoutParams
                lp.height = height
                view.layoutParams = lp
                return true
            }
        })
    }

    fun getViewWidth(view: View, w: Int) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                val lp = view.layoutParams
                lp.width = w
                view.layoutParams = lp
                return true
            }
        })
    }

    /**
     * 测量 view 的高度(isHeight 为 true)或宽度
     *
     * @param view
     */
    fun getViewHeightOrWidth(view: View?, isHeight: Boolean): Int {
        if (view == null) {
            return 0
        } else if (isHeight) {
            // UNSPECIFIED specs let the view report its unconstrained desired size, which may
            // differ from its laid-out size.
            val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(w, h)
            return view.measuredHeight //获取高
        } else {
            val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(w, h)
            return view.measuredWidth //获取宽
        }
    }

    /**
     * 测量状态栏高度
     *
     * @return
     */
    fun getStatusHeight(): Int {
        try {
            // Reads the status bar dimension's resource id by reflection on the internal R.dimen
            // class; any failure is printed and -1 returned.
            val c = Class.forName("com.android.internal.R\$dimen")
            val o = c.newInstance()
            val field = c.getField("status_bar_height")
            val x = field.get(o)!!.toString().toInt()
            return context!!.resources.getDimensionPixelSize(x)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return -1
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dip2px(dpValue: Float): Int {
        val scale = context!!.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    val density: Float
        get() = context!!.resources.displayMetrics.density

    companion object {

        private var context: Context? = null

        fun with(context: Context): ScreenHelper {
            // The raw context is stored before instance is touched so init can see an activity; it
            // is then replaced by the application context when available, and each call overwrites
            // this shared value.
            this.context = context
            val helper = GetScreenHelper.instance
            this.context = context.applicationContext ?: context
            return helper
        }
    }
}
