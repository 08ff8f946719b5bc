/*
 * Gives one entry point to the log table. It writes entries, counts and pages them, fetches rows
 * for upload, sets or clears their upload flag, and deletes by row, id, type, time or all at once.
 * Every call reaches the DAO through the logDao getter, so nothing is cached here.
 */
package com.brirafen.courier.db.control

import com.brirafen.courier.db.dao.LogDao
import com.brirafen.courier.db.entity.LogVo
import com.brirafen.courier.dbhelper.RoomDatabaseHelper

object LogController {
    private val logDao: LogDao
        get() = RoomDatabaseHelper.getInstance().logDao()

    fun insert(logEntity: LogVo) {
        logDao.insert(logEntity)
    }

    fun insert(logList: List<LogVo>) {
        logDao.insert(logList)
    }


    /**
     * Writes an operation log of type 2, stamped with the current time in milliseconds, which the
     * time cutoffs of LogDao compare with. The last field always starts at 0.
     */
    fun createOperateLog(operateCode: String, logMoudle: String, logDesc: String) {
        // 日志类型 2：操作日志
        logDao.insert(LogVo(2, operateCode, logMoudle, logDesc,
                System.currentTimeMillis().toString(), 0))
    }

    fun getSize(logType: Int): Int {
        // A logType of 0 counts every row, and any other value counts only that type. For example,
        // getSize(2) counts the operation logs written by createOperateLog.
        return if (logType == 0) logDao.getSize() else logDao.getSize(logType)
    }

    fun getLogEntity(page: Int): List<LogVo> {
        return logDao.getLogEntity(page)
    }

    fun getLogEntity(logType: Int, page: Int): List<LogVo> {
        return logDao.getLogEntity(logType, page)
    }

    fun getLogEntityForUpload(limit: Int): List<LogVo> {
        return logDao.getLogEntityForUpload(limit)
    }

    fun getLogEntityForUpload(): List<LogVo> {
        return logDao.getLogEntityForUpload()
    }

    fun unLockLogEntityUpflag() {
        logDao.unLockLogEntityUpflag()
    }

    fun updateLogUpFlag(logId: Long, flag: Int) {
        logDao.updateLogUpFlag(logId, flag)
    }

    /**
     * Deletes row by row with one DAO call each; a null or empty list deletes nothing.
     */
    fun delete(logEntity: List<LogVo>?) {
        if (logEntity != null) for (logVo in logEntity) logDao.delete(logVo)
    }

    fun deleteLogById(logId: Long) {
        logDao.deleteLogById(logId)
    }

    fun deleteAll() {
        logDao.deleteAll()
    }

    fun deleteLogByType(logType: Int) {
        logDao.delete(logType)
    }

    fun deleteByTime(time: Long) {
        logDao.deleteByTime(time)
    }

    fun deleteUploaded(time: Long) {
        logDao.deleteUploaded(time)
    }

    /**
     * Updates each entry with its own DAO call; a null list is ignored.
     */
    fun update(logEntity: List<LogVo>?) {
        if (logEntity != null) for (logVo in logEntity) logDao.update(logVo)
    }
}
