/*
 * Stores the user profile in Room and reads it back, with separate updates for funds, verification
 * status and ID card details. insertUserInfo copies the incoming record into a new UserInfo before
 * writing it. lastData treats the last row of the full list as the current user, so the order in
 * which rows are inserted decides which profile is returned.
 */
package com.brirafen.courier.db.control

import com.brirafen.courier.db.entity.UserInfo
import com.brirafen.courier.dbhelper.RoomDatabaseHelper

object UserInfoController {

    private val dao
        get() = RoomDatabaseHelper.getInstance().userInfoDao

    fun insertUserInfo(t: UserInfo) {
        // Starts from a new UserInfo, so a field that is null in t keeps the new object's default
        // value instead of copying the null.
        val userInfo = UserInfo()
        if (t.realName != null) {
            userInfo.realName = t.realName
        }
        if (t.areaName != null) {
            userInfo.areaName = t.areaName
        }
        if (t.accountId != null) {
            userInfo.accountId = t.accountId
        }
        if (t.userId != null) {
            userInfo.userId = t.userId
        }
        if (t.mobile != null) {
            userInfo.mobile = t.mobile
        }
        if (t.expressId != null) {
            userInfo.expressId = t.expressId
        }
        if (t.roleId != null) {
            userInfo.roleId = t.roleId
        }
        if (t.roleName != null) {
            userInfo.roleName = t.roleName
        }
        if (t.stationId != null) {
            userInfo.stationId = t.stationId
        }
        if (t.tenantId != null) {
            userInfo.tenantId = t.tenantId
        }
        if (t.tenantId != null) {
            userInfo.tenantId = t.tenantId
        }
        if (t.idCardNo != null) {
            userInfo.idCardNo = t.idCardNo
        }
        if (t.userCode != null) {
            userInfo.userCode = t.userCode
        }
        // auditStatus and isAuthenticate are copied with no check, so their values in t, defaults
        // included, always reach the stored row.
        userInfo.auditStatus = t.auditStatus

        userInfo.isAuthenticate = t.isAuthenticate

        dao.insertUserInfo(userInfo)
    }

    fun insertUserInfoList(list: List<UserInfo>) {
        // Writes the list as given, without the field-by-field copy that insertUserInfo performs.
        dao.insertUserInfoList(list)
    }

    fun queryAllUserInfoList(): List<UserInfo> {
        return dao.queryAllUserInfoList()
    }

    fun queryAllSize(): Int {
        return dao.queryAllSize()
    }

    /**
     * Returns the last row written (the courier signed in), or null when the table is empty. It
     * loads the whole list just to read that one row.
     */
    val lastData: UserInfo?
        get() {
            val list = this.queryAllUserInfoList()
            // The size check guards the index; with a single row, list[0] is returned.
            return if (list.size > 0) {
                list[list.size - 1]
            } else {
                null
            }
        }

    /**
     * 更新金额
     */
    fun updateFunds(funds: String, mobile: String) {
        dao.updateFunds(funds, mobile)
    }

    /**
     * 更新认证状态
     */

    fun updateAuthentStatu(isAuthenticate: Boolean, auditStatus: Int) {
        dao.updateAuthentStatus(isAuthenticate, auditStatus)
    }

    /**
     *  更新身份证号和姓名
     */
    fun updateIdCardName(idCard: String, name: String) {
        dao.updateIdCardName(idCard, name)
    }


    /**
     * If this leaves the table empty, lastData returns null afterwards.
     */
    fun deleteAll() {
        dao.deleteAll()
    }
}
