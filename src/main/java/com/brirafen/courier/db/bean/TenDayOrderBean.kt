/*
 * Pairs a day number with the count recorded for that day.
 */
package com.brirafen.courier.db.bean

class TenDayOrderBean {

    val count: Int = 0

    val day: Int = 0
}
