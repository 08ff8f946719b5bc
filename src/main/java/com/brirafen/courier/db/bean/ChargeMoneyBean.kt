package com.brirafen.courier.db.bean

/**
 * 充值金额选项：显示文字、是否编辑状态、是否选中
 */
class ChargeMoneyBean(var text: String?, var isEdit: Boolean, var isSelect: Boolean)
