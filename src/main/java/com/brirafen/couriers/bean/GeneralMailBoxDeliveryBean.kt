package com.brirafen.couriers.bean

/**
 * @packname com.brirafen.couriers.bean
 * 信报箱
 */
class GeneralMailBoxDeliveryBean {
    /**    "houseNumber": "1柜1格1门",
        "boxCode": "10003006", "status": 1, "isUsing": false
         */
    var houseNumber: String? = null
    var boxCode: String? = null
    /**
     * status is a raw code, and isUsing is kept separately from it.
     */
    var status = 0
    var isUsing = false
}
