/*
 * Turns each StatusInfo it observes into one call on a StatusView, chosen by the info's code. The
 * error and empty codes come from NetworkCode, and the others are literal strings. A code that
 * matches no branch does nothing.
 */
package com.brirafen.couriers.view.base.mvvm

import androidx.lifecycle.Observer
import com.brirafen.basic.core.mvvm.StatusView
import com.brirafen.couriers.view.base.mvvm.NetworkCode.TYPE_BUSINESS_CODE_ERROR
import com.brirafen.couriers.view.base.mvvm.NetworkCode.TYPE_EMPTY_DATA
import com.brirafen.couriers.view.base.mvvm.NetworkCode.TYPE_NETWORK_ERROR
import com.brirafen.couriers.view.base.mvvm.NetworkCode.TYPE_UNKNOWN_ERROR

class StatusObserver constructor(private val basicView: StatusView) : Observer<StatusInfo> {

    override fun onChanged(statusInfo: StatusInfo) {
        // Example: a StatusInfo() with all defaults reaches the content-view branch and calls
        // showContentView.
        when (statusInfo.code) {
            "TYPE_ACTION_LOADING_VIEW" -> {
                basicView.showLoadingView()
            }
            "TYPE_ACTION_LOADING_DIALOG" -> {
                basicView.showLoadingDialog(statusInfo.message)
            }
            "TYPE_ACTION_CONTENT_VIEW" -> {
                basicView.showContentView()
            }
            "TYPE_ACTION_MESSAGE" -> {
                // A message first closes any open loading dialog and then shows the text.
                basicView.dismissLoadingDialog()
                basicView.showMessage(statusInfo.message)
            }
            "TYPE_ACTION_LOADED" -> {
                basicView.dismissLoadingDialog()
            }
            TYPE_BUSINESS_CODE_ERROR -> {
                basicView.onBusinessCodeError(statusInfo)
            }
            // Both error kinds pass the whole StatusInfo, so the view can still tell them apart by
            // code.
            TYPE_UNKNOWN_ERROR -> {
                basicView.showErrorView(statusInfo)
            }
            TYPE_NETWORK_ERROR -> {
                basicView.showErrorView(statusInfo)
            }
            TYPE_EMPTY_DATA -> {
                basicView.showEmptyDataView()
            }
        }
    }
}
