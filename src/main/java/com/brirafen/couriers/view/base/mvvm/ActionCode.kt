/*
 * String keys naming view-state actions for the MVVM layer; each value equals its constant's name.
 */
package com.brirafen.couriers.view.base.mvvm

object ActionCode {
    //通用loading
    const val TYPE_ACTION_LOADING_DIALOG = "TYPE_ACTION_LOADING_DIALOG"

    //显示消息
    const val TYPE_ACTION_MESSAGE = "TYPE_ACTION_MESSAGE"

    //loading视图
    const val TYPE_ACTION_LOADING_VIEW = "TYPE_ACTION_LOADING_VIEW"

    //内容视图
    const val TYPE_ACTION_CONTENT_VIEW = "TYPE_ACTION_CONTENT_VIEW"

    //已经返回结果视图
    const val TYPE_ACTION_LOADED = "TYPE_ACTION_LOADED"
}
