/*
 * Flat delivery record with a status code and text, house, box, time, device and icon URL.
 */
package com.brirafen.couriers.bean

/**
 * 报刊投递记录。orderStatus：0 待取，1/2 已结束，10 超时
 */
class RewsPaperRecordBean {
    var orderStatus: Int? = null
    var statusStr: String? = null
    var houseNumber: String? = null
    var boxCode: String? = null
    var inTime: String? = null
    var deviceName: String? = null
    var iconUrl: String? = null
}
