/*
 * Plain mutable holder for one delivery order row, filled field by field; text fields default to
 * null and status to 0.
 */
package com.brirafen.courier.db.bean

/**
 * 派件订单列表项。status：301 已签收，309 滞留，310/311 退回，其余为已投递待取
 */
class DeliveryPackageBean {
    var orderId: String? = null
    var status: Int = 0
    var statusStr: String? = null
    var inTime: String? = null
    var outTime: String? = null
    var expressLogoUrl: String? = null
    var expressName: String? = null
    var expressNumber: String? = null
    var mobile: String? = null
    var deviceName: String? = null
}
