package com.brirafen.couriers.bean

/**
 * @packname com.brirafen.couriers.bean
 * @describe  快递员充数日报表
 *
 ** "todayOrderCount":1034,
"orderCount":2367022,
"lingerCount":620,
"waitToTakeCount":7102,
"todayExpenditure":" ￥1",
"notifyFailCount":0,
"overTimeCount":29466,
"backCount":1
 */
class CourierReportBean {
    var todayOrderCount: Int = 0 //今日揽件
    var orderCount: Int = 0 // 我的代发
    var lingerCount: Int = 0 // 滞留件
    var waitToTakeCount: Int = 0 // 待取件
    /**
     * Preformatted text with a currency sign, e.g. " ￥1", so not a plain number.
     */
    var todayExpenditure: String? = null //今日支出
    var notifyFailCount: Int = 0 // 发送失败件
    var overTimeCount: Int = 0 // 超时滞留
    var backCount: Int = 0 //待退件
}
