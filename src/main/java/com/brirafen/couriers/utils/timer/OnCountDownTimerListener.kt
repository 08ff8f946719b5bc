/*
 * Callback for a countdown's remaining time on each tick and at its end.
 */
package com.brirafen.couriers.utils.timer

interface OnCountDownTimerListener {
    fun onTick(millisUnitFinished: Long)
    fun onFinish()
}
