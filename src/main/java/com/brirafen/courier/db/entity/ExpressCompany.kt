package com.brirafen.courier.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "ExpressCompany")
class ExpressCompany {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "Id")
    var id: Long = 0
    @ColumnInfo(name = "ExpressId")
    var expressId: String? = null
    @ColumnInfo(name = "ExpressLogoUrl")
    var expressLogoUrl: String? = null
    @ColumnInfo(name = "LogoPath")
    var logoPath: String? = null
    @ColumnInfo(name = "ExpressName")
    var expressName: String? = null
    /**
     * This is UI state only. Room neither stores nor restores it, so rows read back start as
     * false.
     */
    @Ignore
    var isSelect: Boolean = false
    @Ignore
    var isEdit: Boolean = false
}
