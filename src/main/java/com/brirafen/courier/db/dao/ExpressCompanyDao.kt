/*
 * Room access to the ExpressCompany table: delete all rows, insert one row or a list with
 * replace-on-conflict, load every row, or count them.
 */
package com.brirafen.courier.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirafen.courier.db.entity.ExpressCompany

@Dao
interface ExpressCompanyDao {

    @Query("DELETE FROM ExpressCompany")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertExpressCompanyList(list: List<ExpressCompany>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertExpressCompany(expressCompany: ExpressCompany)

    @Query("SELECT * FROM ExpressCompany")
    fun queryAllExpressCompanyList(): List<ExpressCompany>

    @Query("SELECT count(Id)FROM ExpressCompany")
    fun queryAllSize(): Int

}
