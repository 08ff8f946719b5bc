/*
 * Room access to the area table: clear it, insert one row or a list, read every row, or count rows
 * by primary_id.
 */
package com.brirafen.courier.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirafen.courier.db.entity.Areas

@Dao
interface AreasDao {

    @Query("DELETE FROM area")
    fun deleteAll()

    /**
     * REPLACE means a row whose primary_id already exists overwrites the stored row instead of
     * failing; a list insert applies this to each element.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAreasList(list: List<Areas>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAreas(areas: Areas)

    @Query("SELECT * FROM area")
    fun queryAllAreasList(): List<Areas>

    @Query("SELECT count(primary_id)FROM area")
    fun queryAllSize(): Int

}
