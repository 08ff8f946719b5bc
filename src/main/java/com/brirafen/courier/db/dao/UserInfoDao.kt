/*
 * Room access to the userinfo table. It supports bulk clear and replace-insert, lookup by mobile,
 * and fetching the newest row by created_at. It can also count rows and update the authentication,
 * ID card and funds columns in place.
 */
package com.brirafen.courier.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brirafen.courier.db.entity.UserInfo

@Dao
interface UserInfoDao {

    @Query("DELETE FROM userinfo")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserInfoList(list: List<UserInfo>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserInfo(bean: UserInfo)

    @Query("SELECT * FROM userinfo WHERE mobile = :mobile LIMIT 1")
    fun queryUserInfo(mobile: String): UserInfo

    @Query("SELECT * FROM userinfo")
    fun queryAllUserInfoList(): List<UserInfo>

    /**
     * Sorting by created_at descending with LIMIT 1 returns only the most recently created row.
     */
    @Query("SELECT * FROM userinfo   ORDER BY created_at DESC LIMIT 1")
    fun getLastData(): UserInfo

    @Query("SELECT count(mobile)FROM userinfo")
    fun queryAllSize(): Int

    /**
     * There is no WHERE clause, so both columns are set on every userinfo row, not just one user.
     */
    @Query("UPDATE userinfo set is_authenticate = :isAuthenticate, audit_status = :auditStatus")
    fun updateAuthentStatus(isAuthenticate: Boolean, auditStatus: Int)

    /**
     * This also has no WHERE clause and writes the same name and ID card to all rows. Note the
     * parameter order, idCard then name.
     */
    @Query("UPDATE userinfo set id_card_name = :name, id_card = :idCard")
    fun updateIdCardName(idCard: String, name: String)

    /**
     * Only the row whose mobile matches is changed; funds is stored as text.
     */
    @Query("UPDATE userinfo set funds = :funds where mobile = :mobile")
    fun updateFunds(funds: String, mobile: String)
}
