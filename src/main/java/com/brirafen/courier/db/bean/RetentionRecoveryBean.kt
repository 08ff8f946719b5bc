/*
 * Carries one parcel's number, company, receiver phone, intake time, station, id and logo URL;
 * every field is nullable and writable.
 */
package com.brirafen.courier.db.bean

class RetentionRecoveryBean(var expressNumber: String? = null, var expressName: String? = null, var receiverMobile: String? = null, var inTime: String? = null,
                            var stationName: String? = null, var expressId: String? = null, var expressLogoUrl: String? = null)
