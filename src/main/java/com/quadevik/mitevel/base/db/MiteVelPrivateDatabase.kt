package com.quadevik.mitevel.base.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.quadevik.mitevel.user.export.data.MessageInfo
import com.quadevik.mitevel.user.export.data.MessageInfoV2
import com.quadevik.mitevel.user.export.data.MessageOffset
import com.quadevik.mitevel.user.export.data.MessageOffsetV2
import app.storage.MessageInfoV2Dao

/**
 * Version 2 must match the end of messageMigration in DBManager; a higher version needs a further
 * Migration there.
 */
@Database(
    entities = [
        MessageInfo::class,
        MessageOffset::class,
        MessageInfoV2::class,
        MessageOffsetV2::class
    ],
    version = 2,
    exportSchema = true
)
abstract class MiteVelPrivateDatabase : RoomDatabase() {
    abstract fun getPrivateDao(): MessageInfoV2Dao
}
