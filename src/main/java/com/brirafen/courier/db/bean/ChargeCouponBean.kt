/*
 * Describes a top-up amount together with a free count for each box type.
 */
package com.brirafen.courier.db.bean

class ChargeCouponBean {

    val freeCountList: List<FreeCountDetail>? = null

    val topUpAmount: String? = null

    class FreeCountDetail {

        val boxType: Int = 0

        val boxTypeName: String? = null

        val freeCount: Int = 0
    }

}
