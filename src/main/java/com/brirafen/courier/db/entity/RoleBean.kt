/*
 * Room entity for the role table. The default 0 for primary_id lets inserts get a fresh generated
 * key, and isSelect is ignored by Room and never stored.
 */
package com.brirafen.courier.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "role")
class RoleBean(@PrimaryKey(autoGenerate = true) @ColumnInfo(name = "primary_id") var primaryKeyId: Long = 0,
               @ColumnInfo(name = "id") var id: String,
               @ColumnInfo(name = "name") var name: String) {
    @Ignore
    var isSelect: Boolean = false


}
