/*
 * Declares the shared, not per-user Room database. It lists eleven entity tables at schema version
 * 3 and one abstract getter per DAO, which the implementing class overrides. DBManager opens it as
 * "mitevel_common_v18" with migrations 1→2 and 2→3.
 */
package com.quadevik.mitevel.base.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.storage.CountryLangDao
import app.storage.DownloadTaskDao
import app.storage.DownloadVideoDao
import app.storage.MessageRecordDao
import app.storage.NewsCollectDao
import app.storage.NewsDao
import app.storage.NewsNotifyDao
import app.storage.PushMessageDao
import app.storage.ReadInfoDao
import app.storage.VideoDao
import com.quadevik.mitevel.base.local.data.CountryLangEntity
import com.quadevik.mitevel.base.push.data.PushMessage
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.NewsCollect
import com.quadevik.mitevel.news.export.data.NewsComment
import com.quadevik.mitevel.news.export.data.NewsNotifyItem
import com.quadevik.mitevel.news.export.data.ReadInfo
import com.quadevik.mitevel.video.export.data.DownloadVideo
import com.quadevik.mitevel.video.export.data.Video
import entity.CachedNewsEntry
import entity.SearchEntity

/**
 * version = 3 must equal the end of the migration chain that DBManager registers. exportSchema =
 * true has Room write a schema file for each version when a schema location is configured.
 */
@Database(
    entities = [
        News::class,
        NewsCollect::class,
        NewsComment::class,
        Video::class,
        NewsNotifyItem::class,
        DownloadVideo::class,
        CachedNewsEntry::class,
        CountryLangEntity::class,
        PushMessage::class,
        SearchEntity::class,
        ReadInfo::class
    ],
    version = 3,
    exportSchema = true
)

/**
 * One getter per DAO, named after the DAO it returns, as MiteVelPublicDatabase_Impl implements
 * them.
 */
abstract class MiteVelPublicDatabase : RoomDatabase() {
    abstract fun getVideoDao(): VideoDao
    abstract fun getCountryLangDao(): CountryLangDao
    abstract fun getDownloadVideoDao(): DownloadVideoDao
    abstract fun getNewsCollectDao(): NewsCollectDao
    abstract fun getNewsDao(): NewsDao
    abstract fun getNewsNotifyDao(): NewsNotifyDao
    /**
     * DBManager.offlineNewsDao returns this DAO.
     */
    abstract fun getDownloadTaskDao(): DownloadTaskDao
    abstract fun getPushMessageDao(): PushMessageDao
    abstract fun getReadInfoDao(): ReadInfoDao
    /**
     * DBManager.getReadDao returns this DAO.
     */
    abstract fun getMessageRecordDao(): MessageRecordDao
}
