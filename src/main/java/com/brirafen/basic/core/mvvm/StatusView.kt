/*
 * Declares the callbacks a screen implements so shared code can switch it between loading, error,
 * empty-data and content views, and show a loading dialog or a toast message.
 */
package com.brirafen.basic.core.mvvm

import com.brirafen.couriers.view.base.mvvm.StatusInfo

interface StatusView {

    /**
     * 显示加载中提示框
     */
    fun showLoadingDialog(message: String? = null)

    /**
     * 取消显示加载中提示框
     */
    fun dismissLoadingDialog()

    /**
     * toast 消息提示
     */
    fun showMessage(message: String)

    /**
     * 加载中视图
     */
    fun showLoadingView()

    /**
     * 加载失败视图
     */
    fun showErrorView(errorData: StatusInfo)

    /**
     * 业务代码对应的异常页面显示
     */
    fun onBusinessCodeError(errorData: StatusInfo)

    /**
     * 内容视图
     */
    fun showContentView()

    /**
     * 显示没有数据视图
     */
    fun showEmptyDataView()

}
