/*
 * Declares the start, stop, pause, resume and reset controls a timer offers.
 */
package com.brirafen.couriers.utils.timer

interface ITimerSupport {
    fun start()
    fun stop()
    fun pause()
    fun resume()
    fun reset()
}
