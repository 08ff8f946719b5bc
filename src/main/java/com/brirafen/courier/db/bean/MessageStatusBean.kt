package com.brirafen.courier.db.bean

/**
 * 通知状态列表项（notify-status-list），调用方未读取任何字段
 */
class MessageStatusBean
