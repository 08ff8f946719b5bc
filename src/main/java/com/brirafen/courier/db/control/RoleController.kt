/*
 * Passes RoleBean inserts, full-table reads, counts and clears straight through to the Room role
 * DAO.
 */
package com.brirafen.courier.db.control

import com.brirafen.courier.db.entity.RoleBean
import com.brirafen.courier.dbhelper.RoomDatabaseHelper

object RoleController {

    /**
     * Looked up on each access rather than stored, so every method uses the DAO that
     * RoomDatabaseHelper currently returns.
     */
    private val dao
        get() = RoomDatabaseHelper.getInstance().roleDao

    fun insertRoleBean(bean: RoleBean) {
        dao.insertRoleBean(bean)
    }

    fun insertRoleList(list: List<RoleBean>) {
        dao.insertRoleList(list)
    }

    fun queryAllRoleList(): List<RoleBean> {
        return dao.queryAllRoleList()
    }

    fun deleteAll() {
        dao.deleteAll()
    }

    fun queryAllSize(): Int {
        return dao.queryAllSize()
    }
}
