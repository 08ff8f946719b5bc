/*
 * Complaint record holding area, quarter, device, express number, type, suggestion, status and a
 * reply list.
 */
package com.brirafen.couriers.bean

import java.io.Serializable

/**
 * 投诉建议记录，经 Bundle 传给详情页，所以是 Serializable
 */
class ComplaintListBean : Serializable {
    var id: String? = null
    var area: String? = null
    var quarterName: String? = null
    var deviceName: String? = null
    var expressNumber: String? = null
    var type: String? = null
    var suggestion: String? = null
    var status: String? = null
    /**
     * The nested ReplyInfoList is Serializable too, so the whole record can go through a Bundle.
     */
    var replyInfoList: List<ReplyInfoList> = ArrayList()

    /**
     * 处理回复：意见、时间和附件地址
     */
    class ReplyInfoList : Serializable {
        var replyMessage: String? = null
        var replyTime: String? = null
        var replyAttachments: List<String> = ArrayList()
    }
}
