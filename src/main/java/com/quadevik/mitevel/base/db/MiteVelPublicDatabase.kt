package com.quadevik.mitevel.base.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.storage.CountryLangDao
import app.storage.DownloadTaskDao
import storage.DownloadVideoDao
import app.storage.MessageRecordDao
import app.storage.NewsCollectDao
import app.storage.NewsDao
import app.storage.NewsNotifyDao
import app.storage.PushMessageDao
import app.storage.ReadInfoDao
import app.storage.VideoDao

/**
 * Version 3 must match the end of readInfoMigration in DBManager; raising it needs another
 * Migration there.
 */
@Database(
    entities = [
        VideoInfo::class,
        CountryLangEntity::class,
        LocaleEntity::class,
        NewsCollectEntity::class,
        NewsEntity::class,
        NewsNotifyEntity::class,
        DownloadTaskEntity::class,
        PushMessageInfo::class,
        ReadInfoEntity::class,
        MessageRecordEntity::class
    ],
    version = 3,
    exportSchema = true
)

/**
 * Callers pick getters by return type, not by name: for example, DBManager.getSearchDao returns
 * the DownloadTaskDao from getReadInfoDao.
 */
abstract class MiteVelPublicDatabase : RoomDatabase() {
    abstract fun getNewsDao(): VideoDao
    abstract fun getAccountDao(): CountryLangDao
    abstract fun getLocaleDao(): DownloadVideoDao
    abstract fun getSearchHistoryDao(): NewsCollectDao
    abstract fun getMessageInfoDao(): NewsDao
    abstract fun getMessageOffsetDao(): NewsNotifyDao
    abstract fun getReadInfoDao(): DownloadTaskDao
    abstract fun getCommentDao(): PushMessageDao
    abstract fun getLikeDao(): ReadInfoDao
    abstract fun getNotificationDao(): MessageRecordDao
}
