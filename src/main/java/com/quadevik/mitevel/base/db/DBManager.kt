/*
 * Holds the app's two Room databases. The shared one is opened lazily on first use and kept for
 * the life of the process. The per-user one is opened for the user id that UserService reports and
 * closed on logout. Every DAO getter goes through getCommonDatabase or getPrivateDao, so no
 * database is opened before a DAO is asked for. Opening, fetching and closing the private database
 * share this object's lock. logoutAccount must run before a different user's DAO is fetched,
 * because getPrivateDao reuses whichever file is already open.
 */
package com.quadevik.mitevel.base.db

import android.util.Log
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.storage.CountryLangDao
import app.storage.DownloadTaskDao
import app.storage.DownloadVideoDao
import app.storage.MessageInfoV2Dao
import app.storage.MessageRecordDao
import app.storage.NewsCollectDao
import app.storage.NewsDao
import app.storage.NewsNotifyDao
import app.storage.VideoDao
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.user.export.UserService
import router.RouterHelper

object DBManager {
    /**
     * Resolved once, when the object is first touched. The cast throws if the router hands back
     * something other than a UserService.
     */
    private val userService: UserService = RouterHelper.getInstance().navigation(UserService::class.java) as UserService

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build one database.
     * The two migrations chain 1→2→3: a version-1 file gets SearchEntity and then ReadInfo before
     * it reaches version 3.
     */
    private val commonDatabaseLazy = lazy {
        Room.databaseBuilder(ContextUtils.getAppContext(), MiteVelPublicDatabase::class.java, "mitevel_common_v18")
            .addMigrations(searchMigration,readInfoMigration)
            .build()
    }

    fun getCommonDatabase(): MiteVelPublicDatabase {
        return commonDatabaseLazy.value
    }

    /** The common (not per-user) database. */
    fun getDatabase(): MiteVelPublicDatabase = getCommonDatabase()

    fun getCommonDao(): CountryLangDao {
        return getCommonDatabase().getCountryLangDao()
    }

    /**
     * Returns the same DAO as getDownloadVideoDao below, through the same getter.
     */
    fun getCommonExtraDao(): DownloadVideoDao {
        return getCommonDatabase().getDownloadVideoDao()
    }

    fun getDownloadVideoDao(): DownloadVideoDao {
        return getCommonDatabase().getDownloadVideoDao()
    }

    private val searchMigration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF NOT EXISTS lets the step succeed even when the file already holds the table.
            val sql = "CREATE TABLE IF NOT EXISTS `SearchEntity` (`content` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`content`))"
            database.execSQL(sql)
        }
    }

    /**
     * Used only for the per-user database. It adds the V2 tables and leaves the version-1
     * MessageInfo and MessageOffset tables in place, which matches the four tables the generated
     * schema expects at version 2.
     */
    private val messageMigration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val sql1 =
                "CREATE TABLE IF NOT EXISTS `MessageInfoV2` (`messageId` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `imageUrl` TEXT, `comment` TEXT, `newsId` TEXT, `commentId` INTEGER, `replyCommentId` INTEGER, `replyComment` TEXT, `type` INTEGER, `fromUid` INTEGER NOT NULL, `toUid` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, `time` INTEGER NOT NULL, `action` TEXT, `status` INTEGER NOT NULL, `isLike` INTEGER, PRIMARY KEY(`messageId`))"
            database.execSQL(sql1)
            val sql2 =
                "CREATE TABLE IF NOT EXISTS `MessageOffsetV2` (`uid` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `max` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`uid`))"
            database.execSQL(sql2)
        }
    }

    private val readInfoMigration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            val sql1 =
                "CREATE TABLE IF NOT EXISTS `ReadInfo` (`orderId` TEXT NOT NULL, `newsId` TEXT NOT NULL, `time` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`orderId`))"
            database.execSQL(sql1)
        }
    }

    /**
     * Null until initPrivateDatabase finds a user id, and again after logoutAccount.
     */
    var privateDatabase: MiteVelPrivateDatabase? = null

    @Synchronized
    fun getPrivateDao(): MessageInfoV2Dao? {
        if (privateDatabase == null) {
            initPrivateDatabase()
        }

        // Still null when the user service has no id; each later call tries to open the database
        // again.
        return privateDatabase?.getPrivateDao()
    }

    /** The signed-in user's message DAO; null while no user id is available. */
    val messageDao: MessageInfoV2Dao?
        get() = getPrivateDao()

    fun newsCollectDao(): NewsCollectDao? {
        if (getCommonDatabase() == null) {
            return null
        }
        return getCommonDatabase()?.getNewsCollectDao()
    }

    fun newsDao(): NewsDao? {
        if (getCommonDatabase() == null) {
            return null
        }
        return getCommonDatabase()?.getNewsDao()
    }

    fun offsetDao(): NewsNotifyDao? {
        if (getCommonDatabase() == null) {
            return null
        }
        return getCommonDatabase()?.getNewsNotifyDao()
    }

    /** The offline-reading store: cached news entries downloaded for reading offline. */
    fun offlineNewsDao(): DownloadTaskDao {
        // Comes from the shared database, so cached entries are not separated by user.
        return getCommonDatabase().getDownloadTaskDao()
    }

    fun getReadDao(): MessageRecordDao {
        return getCommonDatabase().getMessageRecordDao()
    }

    fun getOrderDao(): VideoDao? {
        if (getCommonDatabase() == null) {
            return null
        }
        return getCommonDatabase()?.getVideoDao()
    }

    // Opens the per-user database; does nothing while no user id is available.
    @Synchronized
    fun initPrivateDatabase() {
        val uid = userService.getUserId()
        Log.e("initDB", "uid = $uid")

        // With no id, privateDatabase keeps its previous value, which is null when this runs from
        // getPrivateDao.
        uid ?: return
        // One file per user, e.g. uid 42 opens "mitevel_user_v14_42", so users never share
        // message rows.
        privateDatabase = Room.databaseBuilder(
            ContextUtils.getAppContext(),
            MiteVelPrivateDatabase::class.java, "mitevel_user_v14_${uid}"
        )
            .addMigrations(messageMigration)
            .build()
    }

    /** Closes the signed-out user's database; the next user id opens its own file. */
    @Synchronized
    fun logoutAccount() {
        // Closing before clearing means the next getPrivateDao opens a fresh file for whatever id
        // the user service then reports.
        privateDatabase?.close()
        privateDatabase = null
    }


}
