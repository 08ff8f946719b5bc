/*
 * isSelect is a nullable Boolean, unlike the other beans' false default.
 */
package com.brirafen.couriers.bean

/**
 * 弹窗里的一行文字及其选中状态
 */
class PopTextBean {
    var content: String? = null
    var isSelect: Boolean? = null
}
