/*
 * Room access to the role table: delete all rows, replace-insert one RoleBean or a list, read
 * every row, or count them by primary_id.
 */
package com.brirafen.courier.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirafen.courier.db.entity.RoleBean

@Dao
interface RoleDao {


    @Query("DELETE FROM role")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRoleList(list: List<RoleBean>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRoleBean(role: RoleBean)

    @Query("SELECT * FROM role")
    fun queryAllRoleList(): List<RoleBean>

    @Query("SELECT count(primary_id)FROM role")
    fun queryAllSize(): Int

}
