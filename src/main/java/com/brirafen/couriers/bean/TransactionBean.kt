package com.brirafen.couriers.bean

/**
 * amount and createTime are raw strings that nothing here parses.
 */
data class TransactionBean(
    var type: Int = 0, //0:充值成功 1：提现申请提交 2：提现失败，系统驳回  3：待结算
    var createTime: String? = null,
    var amount: String? = null
)
