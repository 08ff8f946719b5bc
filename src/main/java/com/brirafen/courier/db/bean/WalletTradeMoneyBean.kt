/*
 * income and expenditure are kept as strings, and transactionList is null until set rather than
 * empty.
 */
package com.brirafen.courier.db.bean

import com.brirafen.couriers.bean.TransactionBean

/**
 * 交易明细：收入、支出合计与明细列表
 */
class WalletTradeMoneyBean {
    var income: String? = null
    var expenditure: String? = null
    var transactionList: List<TransactionBean>? = null
}
