/*
 * String codes for error and empty-data statuses, which StatusObserver matches against
 * StatusInfo.code.
 */
package com.brirafen.couriers.view.base.mvvm

object NetworkCode {

    const val TYPE_BUSINESS_CODE_ERROR = "TYPE_BUSINESS_CODE_ERROR"
    const val TYPE_UNKNOWN_ERROR = "TYPE_UNKNOWN_ERROR"
    const val TYPE_NETWORK_ERROR = "TYPE_NETWORK_ERROR"
    const val TYPE_EMPTY_DATA = "TYPE_EMPTY_DATA"
}
