/*
 * Room entity for one log_info row, which LogDao reads and writes; its columns must match those
 * created by the version 1 to 2 migration.
 */
package com.brirafen.courier.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 日志数据库 类型，用于更新日志数据库时判断 列的参数
 */
@Entity(tableName = "log_info")
data class LogVo(
    //报错区域
    @ColumnInfo(name = "log_type") val logType: Int,
    //简要 表示类型由来
    @ColumnInfo(name = "log_name") val logName: String,
    // 报错主要内容
    @ColumnInfo(name = "log_msg") val logMsg: String,
    //备注
    @ColumnInfo(name = "log_remark") val logRemark: String,
    // 时间
    @ColumnInfo(name = "create_time") val createTime: String,
    //上传标志
    @ColumnInfo(name = "up_flag") val upFlag: Int) {

    /**
     * This is declared in the body, so it is left out of the data class equals, hashCode and copy.
     * Left at 0, it gets a new id from Room on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0
}
