/*
 * Describes one box type option with its count and price kept as strings; isSelect is its only
 * writable field.
 */
package com.brirafen.courier.db.bean

/**
 * 描述: 快递柜数据集合
 */
class GridInfoBean {
    /**
     * count : 0
     * price : 0
     */

    val count: String? = null

    val price: String? = null

    val boxTypeName: String? = null

    val boxType: Int = 0

    var isSelect: Boolean = false
}
