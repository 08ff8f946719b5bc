/*
 * Pairs a finished flag with a list of mailbox entries, which may be null.
 */
package com.brirafen.couriers.bean

class GeneralMailBoxStatus {
    var isFinish = false
    var boxList: List<GeneralMailBoxDeliveryBean>? = null
}
