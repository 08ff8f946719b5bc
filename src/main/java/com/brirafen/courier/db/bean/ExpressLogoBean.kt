package com.brirafen.courier.db.bean

/**
 * 快递公司图标列表项（express-logo），调用方未读取任何字段
 */
class ExpressLogoBean
