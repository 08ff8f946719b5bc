/*
 * Sends stored log entries to the server as one JSON array, then changes their local records
 * through LogController. TaskViewModel calls uploadLog and then deleteLogs on the same list, while
 * lockLogs and unLockLogs set and clear the up flag.
 */
package com.brirafen.couriers.service.task

import com.brirafen.courier.db.control.LogController
import com.brirafen.courier.db.entity.LogVo
import com.brirafen.courier.net.NewHttpApiHelper
import com.brirafen.courier.net.params.CreateRequest
import org.json.JSONArray
import org.json.JSONObject
import java.util.Collections

class TaskRepository {

    suspend fun uploadLog(mobile: String, logs: List<LogVo>) {
        val postArray = JSONArray()
        logs.forEach { vo ->
            val postObj = JSONObject()
            // putOpt skips a null value, so a log with no remark or create time is sent without
            // that key.
            postObj.putOpt("client", "1").putOpt("mobile", mobile).putOpt("module", vo.logName)
                .putOpt("summary", vo.logMsg).putOpt("content", vo.logRemark)
                .putOpt("createTime", vo.createTime)
            postArray.put(postObj)
        }
        val requestBody = CreateRequest.createRequestBody(postArray.toString())
        NewHttpApiHelper.uploadLog(requestBody)
    }

    suspend fun unLockLogs() {
        LogController.unLockLogEntityUpflag()
    }

    suspend fun deleteLogs(logs: MutableList<LogVo>) {
        logs.forEach {
            // Deletes one record per call, by id, in list order.
            LogController.deleteLogById(it.id)
        }
    }

    suspend fun lockLogs(logs: MutableList<LogVo>?) {
        try {
            // A null list does nothing, and any failure is printed and swallowed so the caller's
            // error path still finishes.
            val curUploadLog = logs?.let { Collections.synchronizedList(it) }
            curUploadLog?.forEach {
                LogController.updateLogUpFlag(it.id, 10)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
