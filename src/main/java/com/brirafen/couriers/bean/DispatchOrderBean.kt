/*
 * Holds one dispatched parcel order. It keeps express, box and pickup details, in and out times,
 * the phone numbers of the operators and the receiver, and the notification state. Every field is
 * public and writable.
 */
package com.brirafen.couriers.bean

class DispatchOrderBean {
    var orderId: String? = null
    var expressNumber: String? = null
    var expressName: String? = null
    var boxCode: String? = null
    var deviceAddress: String? = null
    /**
     * Starts at 301, not 0, until a value is assigned.
     */
    var orderStatus: Int = 301
    var orderStatusStr: String? = null
    var inTime: String? = null
    var pickUpCode: String? = null
    var expressInPhoto: String? = null
    var expressId: String? = null
    var isExpressOut: Boolean = false
    var outTime: String? = null
    var receiverMobile: String? = null
    var inOperatorMobile: String? = null
    var outOperatorMobile: String? = null
    var expressLogoUrl: String? = null
    var notifyStatus: Int = 0
    var notifyType: Int = 0

    var stationName : String? = null


    /**
     * 订单异常
    "expressLogoUrl": "/Content/company-icon/ems.png",
    "notifyStatus": 5,
    "notifyType": 3
     */
}
