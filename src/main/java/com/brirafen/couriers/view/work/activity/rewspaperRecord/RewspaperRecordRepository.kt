/*
 * Fetches records through NewHttpApiHelper and returns only the response's data field, which may
 * be null.
 */
package com.brirafen.couriers.view.work.activity.rewspaperRecord

import com.brirafen.courier.net.NewHttpApiHelper
import com.brirafen.couriers.bean.RewsPaperRecordBean

class RewspaperRecordRepository {
    //报刊记录
    suspend fun getRewspaperRecord(map: Map<String, Any>): List<RewsPaperRecordBean>? {
        val result = NewHttpApiHelper.getRewspaperRecord(map)
        return result.data

    }
}
