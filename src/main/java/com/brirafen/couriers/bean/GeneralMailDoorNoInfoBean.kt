/*
 * Door-number option with an id, a name and a selection flag.
 */
package com.brirafen.couriers.bean

/**
 * 信报箱门牌号：name 为门牌/房号；isSelect 只是界面选中状态
 */
class GeneralMailDoorNoInfoBean {
    var id: String? = null
    var name: String? = null
    var isSelect: Boolean = false
}
