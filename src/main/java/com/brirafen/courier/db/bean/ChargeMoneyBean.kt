package com.brirafen.courier.db.bean

/**
 * 充值金额选项：显示文字、是否选中（是否编辑状态由调用方传入，不再读取）
 */
class ChargeMoneyBean(val text: String?, isEdit: Boolean, var isSelect: Boolean)
