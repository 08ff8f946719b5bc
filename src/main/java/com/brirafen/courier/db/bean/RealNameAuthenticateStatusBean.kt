package com.brirafen.courier.db.bean

/**
 * 描述: 实名认证中实体
 */
class RealNameAuthenticateStatusBean(val status: Int = 0, val remark: String? = null)
