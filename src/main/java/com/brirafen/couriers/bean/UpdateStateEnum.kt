/*
 * Maps three update states to ints: -1 failed, 0 loading, 1 success.
 */
package com.brirafen.couriers.bean

enum class UpdateStateEnum(var state: Int) {
    FAIL(-1), LOADING(0), SUCCESS(1)
}
