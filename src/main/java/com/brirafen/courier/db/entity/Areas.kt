package com.brirafen.courier.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room generates primary_id, and the string id column is a separate value with no uniqueness
 * constraint.
 */
@Entity(tableName = "area")
class Areas (@PrimaryKey(autoGenerate = true) @ColumnInfo(name = "primary_id") var primaryKeyId: Long,
             @ColumnInfo(name = "id") var id: String,
             @ColumnInfo(name = "name") var name: String)
