/*
 * Forwards inserts, queries, counts and deletes of Areas rows to the Room DAO without adding any
 * logic of its own.
 */
package com.brirafen.courier.db.control

import com.brirafen.courier.db.entity.Areas
import com.brirafen.courier.dbhelper.RoomDatabaseHelper

object AreasController {

    /**
     * This is a getter, not a stored value, so every call fetches the DAO from
     * RoomDatabaseHelper.getInstance() again.
     */
    private val dao
        get() = RoomDatabaseHelper.getInstance().areasDao

    fun insertAreas(bean: Areas) {
        dao.insertAreas(bean)
    }

    fun insertAreasList(list: List<Areas>) {
        dao.insertAreasList(list)
    }

    fun queryAllAreasList(): List<Areas> {
        return dao.queryAllAreasList()
    }

    fun deleteAll() {
        dao.deleteAll()
    }

    fun queryAllSize(): Int {
        return dao.queryAllSize()
    }
}
