/*
 * A status event for StatusObserver; with all defaults it asks for the content view.
 */
package com.brirafen.couriers.view.base.mvvm

data class StatusInfo constructor(
    var code: String = "TYPE_ACTION_CONTENT_VIEW",
    var message: String = "",
    var exception: Throwable? = null,
    var data: Any? = null
)
