/*
 * Holds one residential quarter's station address, its empty and total mail box counts, and the
 * available express boxes counted per box type.
 */
package com.brirafen.courier.db.bean

class AreaDeviceBean {

    var expressBoxAvailableCount: List<ExpressBoxAvailableCount>? = null

    var mailBoxEmptyCount: Int = 0

    var mailBoxTotalCount: Int = 0

    var residentialQuartersName: String? = null

    var stationAddress: String? = null
    class ExpressBoxAvailableCount {
        var boxType: Int = 0
        val boxTypeName: String? = null
        val count: Int = 0
    }
}
