package com.brirafen.couriers.bean

/**
 * 投诉建议中的选项（区域、小区、设备、反馈类型）
 */
class ComplaintSelectTypeBean(var id: String?, var name: String?)
