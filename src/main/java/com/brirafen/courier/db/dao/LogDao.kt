/*
 * Room access to the log_info table, which stores LogVo rows and tracks each row's upload state in
 * up_flag. Callers insert logs, take pending rows (up_flag 0) newest first, set a row's flag by id
 * as it is sent, and prune old rows by age and flag. Type-filtered paging and counts serve a log
 * viewer.
 */
package com.brirafen.courier.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brirafen.courier.db.entity.LogVo

/**
 * The queries treat up_flag 0 as pending and 1 as uploaded. unLockLogEntityUpflag turns any other
 * value back to 0, so a row given a third value through updateLogUpFlag becomes pending again. The
 * time filters cast create_time text to an integer, so create_time must hold a numeric string on
 * the same scale as the time argument.
 */
@Dao
interface LogDao {

    /**
     * 插入 对象
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(logEntity: LogVo)

    /**
     * 插入 集合
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(logList: List<LogVo>)

    /**
     * 根据id删除
     */
    @Query("DELETE FROM log_info WHERE id=:id")
    fun deleteLogById(id: Long)

    /**
     * 删除 日志
     */
    @Delete
    fun delete(vararg logEntity: LogVo)

    /**
     * 更新 日志
     */
    @Update
    fun update(vararg logEntity: LogVo)

    /**
     * 根据id更新上传标志
     */
    @Query("UPDATE log_info SET up_flag=:flag WHERE id=:id")
    fun updateLogUpFlag(id: Long, flag: Int)

    /**
     * 取消锁定上传标志
     */
    @Query("UPDATE log_info SET up_flag='0' WHERE up_flag<>'1'")
    fun unLockLogEntityUpflag()

    /**
     * 根据存储天数，清除未上报的日志文件
     * @param time 表示需要删除的时间之前 例如 当前时间 减去 存储天数的毫秒数
     */
    @Query("DELETE FROM log_info WHERE up_flag='0' AND CAST(create_time AS INTEGER) <:time")
    fun deleteByTime(time: Long)

    /**
     * 根据存储天数，清除 已上报的日志文件
     * @param time 表示需要删除的时间之前 例如 当前时间 减去 存储天数的毫秒数
     */
    @Query("DELETE FROM log_info WHERE up_flag='1' AND CAST(create_time AS INTEGER) <:time")
    fun deleteUploaded(time: Long)

    /**
     * 删除
     */
    @Query("DELETE FROM log_info WHERE log_type =:logType")
    fun delete(logType: Int)

    /**
     * Removes every log row, whatever its type or flag. Paging below is zero-based with 100 rows
     * per page. Both getLogEntity forms skip 100 * page rows, so page 2 returns rows 200 to 299 in
     * newest-first order.
     */
    @Query("DELETE FROM log_info")
    fun deleteAll()

    /**
     * 根据页数 取出 ？条记录
     */
    @Query("SELECT * FROM log_info WHERE log_type =:logType ORDER BY create_time DESC  LIMIT 100 OFFSET 100 * :page")
    fun getLogEntity(logType: Int, page: Int): List<LogVo>

    /**
     * 根据页数 取出 ？条记录
     */
    @Query("SELECT * FROM log_info ORDER BY create_time DESC  LIMIT 100 * :page , 100")
    fun getLogEntity(page: Int): List<LogVo>

    /**
     * 得到需要上传的数据
     */
    @Query("SELECT * FROM log_info  WHERE up_flag='0' ORDER BY create_time DESC  LIMIT 1 OFFSET 0")
    fun getLogEntityForUpload(): List<LogVo>

    /**
     * 得到需要上传的数据
     */
    @Query("SELECT * FROM log_info  WHERE up_flag='0' ORDER BY create_time DESC  LIMIT :limit")
    fun getLogEntityForUpload(limit: Int): List<LogVo>

    /**
     * 得到该页的总记录数
     */
    @Query("SELECT count(id) FROM log_info WHERE log_type =:logType")
    fun getSize(logType: Int): Int

    /**
     * 得到该页的总记录数
     */
    @Query("SELECT count(id) FROM log_info")
    fun getSize(): Int

}
