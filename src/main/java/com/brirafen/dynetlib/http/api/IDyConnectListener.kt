/*
 * Declares a listener with a single callback, onInitExpired, that implementers must handle.
 */
package com.brirafen.dynetlib.http.api

interface IDyConnectListener {
    fun onInitExpired()
}
