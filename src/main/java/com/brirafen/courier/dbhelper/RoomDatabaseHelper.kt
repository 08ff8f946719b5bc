/*
 * Declares the app's single Room database of five entity tables and hands out one shared instance.
 * getInstance builds it lazily on first call under a lock. The database file is opened under
 * Constant.ProjectRootPath, and each DAO is reached through that shared instance.
 */
package com.brirafen.courier.dbhelper

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.brirafen.courier.Constant
import com.brirafen.courier.MyApplication
import com.brirafen.courier.db.dao.AreasDao
import com.brirafen.courier.db.dao.ExpressCompanyDao
import com.brirafen.courier.db.dao.LogDao
import com.brirafen.courier.db.dao.RoleDao
import com.brirafen.courier.db.dao.UserInfoDao
import com.brirafen.courier.db.entity.Areas
import com.brirafen.courier.db.entity.ExpressCompany
import com.brirafen.courier.db.entity.LogVo
import com.brirafen.courier.db.entity.RoleBean
import com.brirafen.courier.db.entity.UserInfo

/**
 * Version 2 pairs with MIGRATION_1_2. Raising the version needs another migration added to the
 * builder, or Room refuses to open an older file.
 */
@Database(entities = [UserInfo::class, Areas::class, RoleBean::class, ExpressCompany::class, LogVo::class], version = 2, exportSchema = false)
abstract class RoomDatabaseHelper : RoomDatabase() {
    abstract val userInfoDao: UserInfoDao
    abstract val areasDao: AreasDao
    abstract val roleDao: RoleDao
    abstract val expressCompanyDao: ExpressCompanyDao
    /**
     * This DAO is exposed as a function while the others are abstract properties; Room generates
     * an implementation for both forms.
     */
    abstract fun logDao(): LogDao

    companion object {

        @Volatile private var instance: RoomDatabaseHelper? = null

        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Only log_info is created here. Its column names, types and NOT NULL rules must
                // match LogVo exactly, or Room's schema check rejects the migrated database.
                database.execSQL("CREATE TABLE IF NOT EXISTS `log_info` " + "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `log_type` INTEGER NOT NULL, " +
                        "`log_name` TEXT NOT NULL, `log_msg` TEXT NOT NULL, " + "`log_remark` TEXT NOT NULL, `create_time` TEXT NOT NULL,`up_flag` INTEGER NOT NULL)")
            }
        }

        fun getInstance(): RoomDatabaseHelper {
            // The fast path returns the cached instance without locking. Inside the lock, the
            // second check stops two threads that both saw null from building two databases.
            return instance ?: synchronized(this) { instance ?: buildDatabase(MyApplication.getApplication().applicationContext).also { instance = it } }
        }

        private fun buildDatabase(context: Context): RoomDatabaseHelper {
            // The database file name is prefixed with this directory instead of being a bare name.
            // allowMainThreadQueries turns off Room's main-thread check, so the blocking DAO
            // methods may be called from the UI thread.
            val toPath = Constant.ProjectRootPath
            // applicationContext avoids leaking an Activity context
            return Room.databaseBuilder(context.applicationContext, RoomDatabaseHelper::class.java, "$toPath/jtmailcourier.db")
                    .allowMainThreadQueries()
                    .addMigrations(MIGRATION_1_2)
                    .build()

        }
    }

}
