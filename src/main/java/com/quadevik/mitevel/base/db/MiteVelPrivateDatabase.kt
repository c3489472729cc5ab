package com.quadevik.mitevel.base.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.quadevik.mitevel.user.export.data.MessageInfo
import com.quadevik.mitevel.user.export.data.MessageInfoV2
import message.offset.MessageOffset
import app.storage.MessageInfoV2Dao

/**
 * Version 2 must match the end of messageMigration in DBManager; a higher version needs a further
 * Migration there.
 */
@Database(
    entities = [
        MessageInfo::class,
        MessageInfoV2::class,
        // The MessageOffsetV2 table; the version-1 MessageOffset table has no class of its own.
        MessageOffset::class
    ],
    version = 2,
    exportSchema = true
)
abstract class MiteVelPrivateDatabase : RoomDatabase() {
    abstract fun getPrivateDao(): MessageInfoV2Dao
}
