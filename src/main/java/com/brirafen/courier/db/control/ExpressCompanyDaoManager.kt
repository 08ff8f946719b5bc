/*
 * Wraps the express company DAO, so callers can insert, list, count and clear stored
 * ExpressCompany rows without reaching RoomDatabaseHelper themselves.
 */
package com.brirafen.courier.db.control

import com.brirafen.courier.db.dao.ExpressCompanyDao
import com.brirafen.courier.db.entity.ExpressCompany
import com.brirafen.courier.dbhelper.RoomDatabaseHelper

object ExpressCompanyDaoManager {

    /**
     * Resolved through the getter on every use, so this object keeps no DAO reference between
     * calls.
     */
    private val dao: ExpressCompanyDao
        get() = RoomDatabaseHelper.getInstance().expressCompanyDao

    fun insertExpressCompany(bean: ExpressCompany) {
        dao.insertExpressCompany(bean)
    }

    fun insertExpressCompanyList(list: List<ExpressCompany>) {
        dao.insertExpressCompanyList(list)
    }

    /**
     * Returns the rows exactly as the DAO query gives them; this wrapper neither filters nor sorts
     * them.
     */
    fun queryAllExpressCompanyList(): List<ExpressCompany> {
        return dao.queryAllExpressCompanyList()
    }

    fun deleteAll() {
        dao.deleteAll()
    }

    fun queryAllSize(): Int {
        return dao.queryAllSize()
    }

}
