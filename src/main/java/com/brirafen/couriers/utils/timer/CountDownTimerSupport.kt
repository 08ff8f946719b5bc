/*
 * Counts down on the main thread by reposting one runnable every interval. Each tick reports the
 * remaining time before it is reduced, and onFinish fires once that time reaches zero or below.
 */
package com.brirafen.couriers.utils.timer

import android.os.Handler
import android.os.Looper

/**
 * 倒计时：立即回调首个 tick，之后每隔 countDownInterval 回调一次，归零时 onFinish；stop 不回调 onFinish
 */
class CountDownTimerSupport(
    private val millisInFuture: Long,
    private val countDownInterval: Long
) : ITimerSupport {

    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnCountDownTimerListener? = null
    private var millisUntilFinished = millisInFuture
    private var running = false

    private val tickRunnable = object : Runnable {
        override fun run() {
            // With 2500 ms and a 1000 ms interval, ticks report 2500, 1500 and 500; the fourth run
            // sees -500 and finishes, 3000 ms after start.
            if (millisUntilFinished <= 0) {
                running = false
                millisUntilFinished = millisInFuture
                listener?.onFinish()
                return
            }
            listener?.onTick(millisUntilFinished)
            millisUntilFinished -= countDownInterval
            handler.postDelayed(this, countDownInterval)
        }
    }

    fun setOnCuntDownTimerListener(listener: OnCountDownTimerListener?) {
        this.listener = listener
    }

    override fun start() {
        handler.removeCallbacks(tickRunnable)
        millisUntilFinished = millisInFuture
        running = true
        handler.post(tickRunnable)
    }

    override fun stop() {
        handler.removeCallbacks(tickRunnable)
        running = false
        millisUntilFinished = millisInFuture
    }

    /**
     * Pause keeps the remaining time and the running flag. resume then waits a full interval
     * before the next tick, however much of the interval had already passed.
     */
    override fun pause() {
        handler.removeCallbacks(tickRunnable)
    }

    override fun resume() {
        if (running) {
            handler.removeCallbacks(tickRunnable)
            handler.postDelayed(tickRunnable, countDownInterval)
        }
    }

    override fun reset() {
        stop()
    }
}
