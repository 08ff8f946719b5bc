package com.brirafen.couriers.bean

/**
 * 通用 {id, name} 列表项（信件分类、格口类型）；isSelect 只是界面选中状态
 */
class BaseResponseBean {
    var id: String? = null
    var name: String? = null
    var isSelect: Boolean = false
}
