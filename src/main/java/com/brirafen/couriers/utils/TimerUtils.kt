/*
 * A shared tick counter that reports elapsed time as text. A java.util.Timer thread fires at a
 * fixed rate, and each tick is posted to the Handler, so countTime only changes on that Handler's
 * thread. The listener then gets the count as minutes:seconds. stopTimer clears the count and
 * drops the Timer, and the next startTimer creates a new one.
 */
package com.brirafen.couriers.utils

import android.os.Handler
import java.util.Timer
import java.util.TimerTask

class TimerUtils {
    private object TimerUtil {
        val instance = TimerUtils()
    }

    companion object {
        val instance: TimerUtils
            get() = TimerUtil.instance
    }

    /**
     * Handler() binds to the Looper of whichever thread first touches instance.
     */
    private val handler: Handler = Handler()
    private var timer: Timer? = null
    private var countTime = 0
    private var listener: OnTimerCountListener? = null

    init {
        if (timer == null) {
            timer = Timer()
        }
    }

    //时间走动方法
    fun startTimer(delay: Long, period: Long) {
        if (timer == null) {
            timer = Timer()
        }
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                handler.post(Runnable {
                    countTime++
                    val minutes = countTime / 60
                    val seconds = countTime % 60
                    listener?.let {
                        val sequenceTime = String.format("%02d:%02d", minutes, seconds)
                        it.onTimerCount(sequenceTime)
                    }
                })
            }
        }, delay, period)
    }

    //停止计时器
    fun stopTimer() {
        countTime = 0
        timer?.cancel()
        // A cancelled Timer cannot schedule again, so it is nulled for startTimer to replace.
        timer = null
    }

    fun setOnTimerCountListener(listener: OnTimerCountListener) {
        this.listener = listener
    }

    interface OnTimerCountListener {
        fun onTimerCount(timeStr: String?)
    }
}
