/*
 * Requests area device records for the given paging query and returns the response data as a
 * mutable list.
 */
package com.brirafen.couriers.view.work.activity.areaDevice

import com.brirafen.courier.db.bean.AreaDeviceBean
import com.brirafen.courier.net.NewHttpApiHelper

class AreaDeviceRepository {

    suspend fun areaDevice(map: Map<String, Any>): MutableList<AreaDeviceBean>? {
        return NewHttpApiHelper.getAreaDevice(map).data.toMutableList()
    }
}
