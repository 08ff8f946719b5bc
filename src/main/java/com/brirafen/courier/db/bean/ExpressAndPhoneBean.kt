/*
 * Holds one waybill lookup result for Gson. Every property has a default, so a missing canInBound
 * key leaves the parcel allowed, with force off.
 */
package com.brirafen.courier.db.bean

import com.google.gson.annotations.SerializedName

/**
 * 按运单号查询的快递公司与收件人手机号。receiverMobile 可能带 * 号
 */
class ExpressAndPhoneBean {
    var expressId: String? = null
    var expressName: String? = null
    var receiverMobile: String? = null
    var smsType: String = ""
    // 是否允许入柜，false 为拦截件
    @SerializedName("canInBound")
    var isCanInBound: Boolean = true
    var cannotInBoundReason: String? = null
    // 拦截件是否强制不可继续录入
    @SerializedName("force")
    var isForce: Boolean = false
}
