/*
 * Creates, opens and checks the SQLite database behind MiteVelPublicDatabase, and hands out the
 * DAO objects that read and write it. createOpenHelper wires a RoomOpenHelper delegate into the
 * SQLite open helper factory from the configuration. That delegate creates eleven entity tables
 * plus room_master_table, drops them on a destructive migration, compares the on-disk schema
 * against expected TableInfo descriptions, and forwards lifecycle events to the registered
 * callbacks. The same eleven table names appear in clearAllTables, createInvalidationTracker,
 * createAllTables, dropAllTables and onValidateSchema, so adding or renaming a table means editing
 * all five together. Each DAO is built lazily on first request and receives this database
 * instance, so every DAO shares this database's open helper and invalidation tracker.
 */
package com.quadevik.mitevel.base.db

import androidx.room.util.query
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays
import androidx.room.migration.AutoMigrationSpec
import app.storage.CountryLangDao
import app.storage.CountryLangDaoImpl
import app.storage.DownloadTaskDao
import app.storage.DownloadVideoDao
import app.storage.DownloadVideoDaoImpl
import app.storage.MessageRecordDao
import app.storage.NewsCacheMarker
import app.storage.NewsCollectDao
import app.storage.NewsCollectDao2
import app.storage.NewsDao
import app.storage.NewsDaoImpl
import app.storage.NewsNotifyDao
import app.storage.NotifyItemDaoImpl
import app.storage.OfflineReadingDaoImpl
import app.storage.PushMessageDao
import app.storage.PushMessageDaoImpl
import app.storage.ReadInfoDao
import app.storage.ReadInfoDaoImpl
import app.storage.SearchEntityDao_Impl
import app.storage.VideoDao
import app.storage.VideoDaoImpl

/**
 * Concrete subclass of MiteVelPublicDatabase that supplies the schema, the open callbacks and the
 * DAO instances the abstract class declares. mCallbacks and mDatabase, used below, are fields of
 * the base class: the first comes from the builder's configuration, the second is set in onOpen.
 */
class MiteVelPublicDatabase_Impl : MiteVelPublicDatabase() {
    /**
     * Each DAO sits behind a Kotlin lazy, so it is constructed the first time its getter runs and
     * the same instance is returned afterwards. Kotlin's default lazy mode is synchronized, so two
     * threads asking at once still get one object.
     */
    private val videoDao: Lazy<VideoDao> = lazy { VideoDaoImpl(this) }

    private val newsCollectDao: Lazy<NewsCollectDao> = lazy { NewsCollectDao2(this) }

    private val newsDao: Lazy<NewsDao> = lazy { NewsDaoImpl(this) }

    private val countryLangDao: Lazy<CountryLangDao> = lazy { CountryLangDaoImpl(this) }

    private val newsNotifyDao: Lazy<NewsNotifyDao> = lazy { NotifyItemDaoImpl(this) }

    private val pushMessageDao: Lazy<PushMessageDao> = lazy { PushMessageDaoImpl(this) }

    private val downloadTaskDao: Lazy<DownloadTaskDao> = lazy { OfflineReadingDaoImpl(this) }

    private val messageRecordDao: Lazy<MessageRecordDao> = lazy { SearchEntityDao_Impl(this) }

    private val readInfoDao: Lazy<ReadInfoDao> = lazy { ReadInfoDaoImpl(this) }
    /**
     * Unlike the other fields, the element type is inferred as DownloadVideoDaoImpl.
     * getDownloadVideoDao returns it as DownloadVideoDao, which compiles only while
     * DownloadVideoDaoImpl implements that interface.
     */
    private val downloadVideoDao = lazy { DownloadVideoDaoImpl(this) }


    /**
     * Empties every entity table in one transaction but keeps the tables themselves and
     * room_master_table, so the stored identity hash survives and the next open needs no
     * recreation. It then checkpoints the write-ahead log and vacuums, returning the freed pages
     * to the file system.
     */
    override fun clearAllTables() {
        // Room throws here on the main thread unless the builder allowed main-thread queries.
        // Eleven deletes plus a VACUUM can take a long time.
        super.assertNotMainThread()
        val _db = openHelper.writableDatabase
        try {
            // Going through RoomDatabase rather than _db lets Room sync the invalidation tracker
            // before the deletes and refresh it when the outermost transaction ends. That way,
            // observers of these tables learn that the rows are gone.
            super.beginTransaction()
            // The list mirrors createAllTables without room_master_table, and a table added there
            // but not here keeps its rows after a clear. Order does not matter, because no table
            // declares foreign keys.
            _db.execSQL("DELETE FROM `News`")
            _db.execSQL("DELETE FROM `NewsCollect`")
            _db.execSQL("DELETE FROM `NewsComment`")
            _db.execSQL("DELETE FROM `Video`")
            _db.execSQL("DELETE FROM `NewsNotifyItem`")
            _db.execSQL("DELETE FROM `DownloadVideo`")
            _db.execSQL("DELETE FROM `OfflineReadingEntity`")
            _db.execSQL("DELETE FROM `CountryLangEntity`")
            _db.execSQL("DELETE FROM `PushMessage`")
            _db.execSQL("DELETE FROM `SearchEntity`")
            _db.execSQL("DELETE FROM `ReadInfo`")
            // If any DELETE throws, this line is skipped and endTransaction rolls back every
            // delete. The exception still reaches the caller after the cleanup below has run.
            super.setTransactionSuccessful()
        } finally {
            // Runs whether or not the deletes succeeded, so a failed clear never leaves the
            // transaction open on the connection.
            super.endTransaction()
            // The cursor is closed at once because only the side effect matters. A FULL checkpoint
            // copies the write-ahead log back into the main file, so the VACUUM that follows can
            // see and compact the emptied pages.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction. If the caller already had a transaction
            // open, beginTransaction above only nested into it and endTransaction leaves the outer
            // one active, so the vacuum is skipped instead of throwing.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * The two empty maps mean no shadow tables and no views are tracked. The vararg lists the
     * tables the tracker watches, so a write to a table left off this list reaches no observer.
     * The names must match those in createAllTables exactly.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this,
        mapOf(),
        mapOf(),
        "News",
        "NewsCollect",
        "NewsComment",
        "Video",
        "NewsNotifyItem",
        "DownloadVideo",
        "OfflineReadingEntity",
        "CountryLangEntity",
        "PushMessage",
        "SearchEntity",
        "ReadInfo"
    )

    /**
     * Builds the open helper Room uses for all access. The RoomOpenHelper callback below drives
     * creation, migration and validation, while the factory from the configuration supplies the
     * actual SQLite implementation. Nothing touches the file until the helper's database is first
     * requested.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper takes the configuration (for migrations and destructive-fallback rules),
        // the delegate and two hashes. The first hash must equal the one stored by
        // createAllTables, and the second is also accepted when an existing file is checked. A
        // stored hash matching neither causes the open to be rejected.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(3) {
                // Runs only for a brand-new file or after dropAllTables, and IF NOT EXISTS keeps
                // it harmless if a table survived. Each statement must agree column by column with
                // onValidateSchema, including nullability and key order.
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    // News keys on the integer id, while newsId is ordinary text, so two rows may
                    // carry the same newsId.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `News` (`id` INTEGER NOT NULL, `newsId` TEXT NOT NULL, `from` TEXT NOT NULL, `category` TEXT NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT, `time` INTEGER NOT NULL, `orderTs` INTEGER NOT NULL, `orderId` TEXT NOT NULL, `dealUrl` TEXT NOT NULL, `originUrl` TEXT, `showTime` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `likeStatus` INTEGER NOT NULL, `type` INTEGER, `layout` INTEGER, `commentNum` INTEGER, `isCollection` INTEGER NOT NULL, `recId` TEXT, `content` TEXT NOT NULL, `collectionTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `NewsCollect` (`id` INTEGER NOT NULL, `newsId` TEXT NOT NULL, `collectionTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `NewsComment` (`commentId` INTEGER NOT NULL, `content` TEXT NOT NULL, `createTs` INTEGER NOT NULL, `isLike` INTEGER NOT NULL, `likeNum` INTEGER NOT NULL, `replyComments` TEXT, `replyCommentNum` INTEGER NOT NULL, `user` TEXT NOT NULL, PRIMARY KEY(`commentId`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `Video` (`id` INTEGER NOT NULL, `videoId` TEXT NOT NULL, `from` TEXT NOT NULL, `category` TEXT NOT NULL, `description` TEXT NOT NULL, `thumbnail` TEXT, `rates` TEXT, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, `m3u8Url` TEXT NOT NULL, `downloadUrl` TEXT NOT NULL, `url` TEXT NOT NULL, `headers` TEXT NOT NULL, `sourceType` INTEGER NOT NULL, `sourceURL` TEXT NOT NULL, `sourceId` TEXT NOT NULL, `likeCount` INTEGER NOT NULL, `likeStatus` INTEGER NOT NULL, `recId` TEXT, `createTime` INTEGER NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `NewsNotifyItem` (`newsId` TEXT NOT NULL, `title` TEXT NOT NULL, `img` TEXT, `goto` TEXT NOT NULL, `extra` TEXT NOT NULL, `type` INTEGER NOT NULL, `isSound` INTEGER NOT NULL, `state` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `isVibrate` INTEGER NOT NULL, `isSilent` INTEGER NOT NULL, `msgId` INTEGER NOT NULL, `msgRecId` TEXT, `msgType` INTEGER NOT NULL, `msgTime` INTEGER NOT NULL, `msgLabel` TEXT NOT NULL, PRIMARY KEY(`newsId`))")
                    // DownloadVideo repeats Video's columns except id, keys on videoId instead,
                    // and adds five download fields. That gives 25 − 1 + 5 = 29 columns, which is
                    // the capacity used for its map in onValidateSchema.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadVideo` (`videoId` TEXT NOT NULL, `from` TEXT NOT NULL, `category` TEXT NOT NULL, `description` TEXT NOT NULL, `thumbnail` TEXT, `rates` TEXT, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, `m3u8Url` TEXT NOT NULL, `downloadUrl` TEXT NOT NULL, `url` TEXT NOT NULL, `headers` TEXT NOT NULL, `sourceType` INTEGER NOT NULL, `sourceURL` TEXT NOT NULL, `sourceId` TEXT NOT NULL, `likeCount` INTEGER NOT NULL, `likeStatus` INTEGER NOT NULL, `recId` TEXT, `createTime` INTEGER NOT NULL, `state` INTEGER NOT NULL, `underEdit` INTEGER NOT NULL, `status` INTEGER NOT NULL, `currentOffset` INTEGER NOT NULL, `totalLength` INTEGER NOT NULL, `storeUri` TEXT NOT NULL, PRIMARY KEY(`videoId`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineReadingEntity` (`news_id` TEXT NOT NULL, `news` TEXT NOT NULL, `content_path` TEXT, `category` TEXT NOT NULL, `cover` TEXT NOT NULL, `image_paths` TEXT NOT NULL, `readed` INTEGER NOT NULL, `timestamp` INTEGER, PRIMARY KEY(`news_id`))")
                    // The composite key makes each row unique per lang and country pair. Declaring
                    // lang before country is what gives them key positions 1 and 2 in validation.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `CountryLangEntity` (`lang` TEXT NOT NULL, `country` TEXT NOT NULL, `show` TEXT NOT NULL, `isChoose` INTEGER NOT NULL, PRIMARY KEY(`lang`, `country`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `PushMessage` (`pushId` INTEGER NOT NULL, `pushFrom` TEXT NOT NULL, `messageType` INTEGER NOT NULL, `pushRecId` TEXT, `pushRecType` TEXT, `pushTitle` TEXT, `pushContent` TEXT, `pushImageURL` TEXT, `deeplink` TEXT, `isGroup` INTEGER NOT NULL, `isSound` INTEGER NOT NULL, `isVibrate` INTEGER NOT NULL, `isSilent` INTEGER NOT NULL, `isForeground` INTEGER NOT NULL, `messageChannel` TEXT NOT NULL, `resourceID` TEXT NOT NULL, `resourceType` INTEGER NOT NULL, `pushTime` INTEGER NOT NULL, PRIMARY KEY(`pushId`))")
                    // The index is unique over the pair, so rows ("a", 1) and ("a", 2) can coexist
                    // but a second ("a", 1) violates the constraint. The index name and column
                    // order must match the TableInfo.Index built in onValidateSchema.
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PushMessage_resourceID_resourceType` ON `PushMessage` (`resourceID`, `resourceType`)")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `SearchEntity` (`content` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`content`))")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `ReadInfo` (`orderId` TEXT NOT NULL, `newsId` TEXT NOT NULL, `time` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`orderId`))")
                    // This is Room's own bookkeeping table rather than an entity, which is why
                    // clearAllTables, dropAllTables and the invalidation tracker leave it out.
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // INSERT OR REPLACE overwrites any earlier row, so recreating the tables after
                    // a destructive migration also refreshes the stored hash. This string must
                    // stay identical to the first hash passed to RoomOpenHelper, or the next open
                    // is rejected as a schema mismatch.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e9e812f5f664d3862b9e47e672afc43')")
                }

                // Called for a destructive migration. SQLite drops PushMessage's unique index
                // together with its table, so no separate DROP INDEX is needed. room_master_table
                // is left in place for createAllTables to overwrite.
                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    db.execSQL("DROP TABLE IF EXISTS `News`")
                    db.execSQL("DROP TABLE IF EXISTS `NewsCollect`")
                    db.execSQL("DROP TABLE IF EXISTS `NewsComment`")
                    db.execSQL("DROP TABLE IF EXISTS `Video`")
                    db.execSQL("DROP TABLE IF EXISTS `NewsNotifyItem`")
                    db.execSQL("DROP TABLE IF EXISTS `DownloadVideo`")
                    db.execSQL("DROP TABLE IF EXISTS `OfflineReadingEntity`")
                    db.execSQL("DROP TABLE IF EXISTS `CountryLangEntity`")
                    db.execSQL("DROP TABLE IF EXISTS `PushMessage`")
                    db.execSQL("DROP TABLE IF EXISTS `SearchEntity`")
                    db.execSQL("DROP TABLE IF EXISTS `ReadInfo`")
                    // Callbacks hear about the destructive migration only after every table is
                    // gone, and in registration order. A null list means none were registered.
                    if (mCallbacks != null) {
                        val _size = mCallbacks!!.size
                        // With _size 0 the range 0..-1 is empty and no callback runs; with _size 2
                        // the loop calls indices 0 and 1.
                        for (_i in 0.._size - 1) {
                            mCallbacks!![_i].onDestructiveMigration(db)
                        }
                    }
                }

                // Runs once, after createAllTables on a new file, only to forward the event to
                // registered callbacks, which can then seed rows into the fresh tables.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    if (mCallbacks != null) {
                        val _size = mCallbacks!!.size
                        for (_i in 0.._size - 1) {
                            mCallbacks!![_i].onCreate(db)
                        }
                    }
                }

                // Runs on each open, after any creation or migration has finished.
                override fun onOpen(db: SupportSQLiteDatabase) {
                    // Stored before the tracker and the callbacks run, so the base class already
                    // refers to this connection when they execute.
                    mDatabase = db
                    // Sets up change tracking on this connection before the user callbacks run, so
                    // writes made from those callbacks can already reach observers.
                    internalInitInvalidationTracker(db)
                    if (mCallbacks != null) {
                        val _size = mCallbacks!!.size
                        for (_i in 0.._size - 1) {
                            mCallbacks!![_i].onOpen(db)
                        }
                    }
                }

                // Removes Room's FTS content sync triggers before migrations run. No table in
                // createAllTables is an FTS table, and onPostMigrate restores nothing.
                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    dropFtsSyncTriggers(db)
                }

                // Empty because nothing has to be rebuilt after migrations; the schema check
                // happens separately in onValidateSchema.
                override fun onPostMigrate(db: SupportSQLiteDatabase) {
                }

                // For each table in turn, builds the expected TableInfo, reads the live one with
                // TableInfo.read, and compares the two. The first difference ends the check with a
                // message naming the table, the entity class and both descriptions, and
                // RoomOpenHelper turns that into an exception that aborts the open. Success is
                // reported only when all eleven tables match.
                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    // The map is keyed by column name, so insertion order is irrelevant. 21 is
                    // only the initial capacity and matches the 21 columns declared for News.
                    val _columnsNews: HashMap<String, TableInfo.Column> = HashMap(21)
                    // The arguments are name, declared type, not-null flag, position in the
                    // primary key (1-based, 0 when the column is not part of it), default value
                    // and origin. id is the sole key, hence true and 1.
                    _columnsNews.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNews.put("newsId", TableInfo.Column("newsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNews.put("from", TableInfo.Column("from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNews.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNews.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    // imageUrl is declared TEXT without NOT NULL, so its flag is false. Changing
                    // nullability on only one side makes validation fail.
                    _columnsNews.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNews.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNews.put("orderTs", TableInfo.Column("orderTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNews.put("orderId", TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNews.put("dealUrl", TableInfo.Column("dealUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNews.put("originUrl", TableInfo.Column("originUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNews.put("showTime", TableInfo.Column("showTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNews.put("likeCount", TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNews.put("likeStatus", TableInfo.Column("likeStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNews.put("type", TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNews.put("layout", TableInfo.Column("layout", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNews.put("commentNum", TableInfo.Column("commentNum", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNews.put("isCollection", TableInfo.Column("isCollection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNews.put("recId", TableInfo.Column("recId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNews.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNews.put("collectionTime", TableInfo.Column("collectionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    // The empty sets say the table has no foreign keys and no explicit indices.
                    // TableInfo.read collects both from the live file, so an index added by hand
                    // would break equality.
                    val _foreignKeysNews: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesNews: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoNews: TableInfo = TableInfo("News", _columnsNews, _foreignKeysNews, _indicesNews)
                    val _existingNews: TableInfo = TableInfo.read(db, "News")
                    // Returns on the first mismatching table, so the message names only News even
                    // if later tables also differ.
                    if (!_infoNews.equals(_existingNews)) {
                        // The class name in parentheses only labels the message; the comparison
                        // itself uses the TableInfo values.
                        return RoomOpenHelper.ValidationResult(false, "News(com.quadevik.mitevel.news.export.data.News).\n Expected:\n" + _infoNews + "\n" + " Found:\n" + _existingNews)
                    }
                    // Same pattern for NewsCollect: three columns, with id as the single key.
                    val _columnsNewsCollect: HashMap<String, TableInfo.Column> = HashMap(3)
                    _columnsNewsCollect.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsCollect.put("newsId", TableInfo.Column("newsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsCollect.put("collectionTime", TableInfo.Column("collectionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysNewsCollect: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesNewsCollect: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoNewsCollect: TableInfo = TableInfo("NewsCollect", _columnsNewsCollect, _foreignKeysNewsCollect, _indicesNewsCollect)
                    val _existingNewsCollect: TableInfo = TableInfo.read(db, "NewsCollect")
                    if (!_infoNewsCollect.equals(_existingNewsCollect)) {
                        return RoomOpenHelper.ValidationResult(false, "NewsCollect(com.quadevik.mitevel.news.export.data.NewsCollect).\n Expected:\n" + _infoNewsCollect + "\n" + " Found:\n" + _existingNewsCollect)
                    }
                    // NewsComment keys on commentId, and replyComments is its only nullable
                    // column, matching its CREATE statement.
                    val _columnsNewsComment: HashMap<String, TableInfo.Column> = HashMap(8)
                    _columnsNewsComment.put("commentId", TableInfo.Column("commentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsComment.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsComment.put("createTs", TableInfo.Column("createTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsComment.put("isLike", TableInfo.Column("isLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsComment.put("likeNum", TableInfo.Column("likeNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsComment.put("replyComments", TableInfo.Column("replyComments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsComment.put("replyCommentNum", TableInfo.Column("replyCommentNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsComment.put("user", TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysNewsComment: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesNewsComment: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoNewsComment: TableInfo = TableInfo("NewsComment", _columnsNewsComment, _foreignKeysNewsComment, _indicesNewsComment)
                    val _existingNewsComment: TableInfo = TableInfo.read(db, "NewsComment")
                    if (!_infoNewsComment.equals(_existingNewsComment)) {
                        return RoomOpenHelper.ValidationResult(false, "NewsComment(com.quadevik.mitevel.news.export.data.NewsComment).\n Expected:\n" + _infoNewsComment + "\n" + " Found:\n" + _existingNewsComment)
                    }
                    // Video has 25 columns with id as the key, and its nullable columns are
                    // thumbnail, rates and recId, as in its CREATE statement.
                    val _columnsVideo: HashMap<String, TableInfo.Column> = HashMap(25)
                    _columnsVideo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("videoId", TableInfo.Column("videoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("from", TableInfo.Column("from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("rates", TableInfo.Column("rates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("size", TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("width", TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("height", TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("showTime", TableInfo.Column("showTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("m3u8Url", TableInfo.Column("m3u8Url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("downloadUrl", TableInfo.Column("downloadUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("headers", TableInfo.Column("headers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("sourceType", TableInfo.Column("sourceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("sourceURL", TableInfo.Column("sourceURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("sourceId", TableInfo.Column("sourceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("likeCount", TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("likeStatus", TableInfo.Column("likeStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("recId", TableInfo.Column("recId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsVideo.put("state", TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysVideo: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesVideo: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoVideo: TableInfo = TableInfo("Video", _columnsVideo, _foreignKeysVideo, _indicesVideo)
                    val _existingVideo: TableInfo = TableInfo.read(db, "Video")
                    if (!_infoVideo.equals(_existingVideo)) {
                        return RoomOpenHelper.ValidationResult(false, "Video(com.quadevik.mitevel.video.export.data.Video).\n Expected:\n" + _infoVideo + "\n" + " Found:\n" + _existingVideo)
                    }
                    // NewsNotifyItem keys on the text column newsId at position 1, and img and
                    // msgRecId are its nullable columns.
                    val _columnsNewsNotifyItem: HashMap<String, TableInfo.Column> = HashMap(16)
                    _columnsNewsNotifyItem.put("newsId", TableInfo.Column("newsId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsNotifyItem.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsNotifyItem.put("img", TableInfo.Column("img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsNotifyItem.put("goto", TableInfo.Column("goto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsNotifyItem.put("extra", TableInfo.Column("extra", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsNotifyItem.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsNotifyItem.put("isSound", TableInfo.Column("isSound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsNotifyItem.put("state", TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsNotifyItem.put("createdTime", TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsNotifyItem.put("isVibrate", TableInfo.Column("isVibrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsNotifyItem.put("isSilent", TableInfo.Column("isSilent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsNotifyItem.put("msgId", TableInfo.Column("msgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsNotifyItem.put("msgRecId", TableInfo.Column("msgRecId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsNotifyItem.put("msgType", TableInfo.Column("msgType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsNotifyItem.put("msgTime", TableInfo.Column("msgTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsNewsNotifyItem.put("msgLabel", TableInfo.Column("msgLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysNewsNotifyItem: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesNewsNotifyItem: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoNewsNotifyItem: TableInfo = TableInfo("NewsNotifyItem", _columnsNewsNotifyItem, _foreignKeysNewsNotifyItem, _indicesNewsNotifyItem)
                    val _existingNewsNotifyItem: TableInfo = TableInfo.read(db, "NewsNotifyItem")
                    if (!_infoNewsNotifyItem.equals(_existingNewsNotifyItem)) {
                        return RoomOpenHelper.ValidationResult(false, "NewsNotifyItem(com.quadevik.mitevel.news.export.data.NewsNotifyItem).\n Expected:\n" + _infoNewsNotifyItem + "\n" + " Found:\n" + _existingNewsNotifyItem)
                    }
                    // DownloadVideo has 29 columns, and videoId carries key position 1 here,
                    // whereas in Video it is a plain column.
                    val _columnsDownloadVideo: HashMap<String, TableInfo.Column> = HashMap(29)
                    _columnsDownloadVideo.put("videoId", TableInfo.Column("videoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("from", TableInfo.Column("from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("rates", TableInfo.Column("rates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("size", TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("width", TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("height", TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("showTime", TableInfo.Column("showTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("m3u8Url", TableInfo.Column("m3u8Url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("downloadUrl", TableInfo.Column("downloadUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("headers", TableInfo.Column("headers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("sourceType", TableInfo.Column("sourceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("sourceURL", TableInfo.Column("sourceURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("sourceId", TableInfo.Column("sourceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("likeCount", TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("likeStatus", TableInfo.Column("likeStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("recId", TableInfo.Column("recId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("state", TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("underEdit", TableInfo.Column("underEdit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("currentOffset", TableInfo.Column("currentOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("totalLength", TableInfo.Column("totalLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsDownloadVideo.put("storeUri", TableInfo.Column("storeUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysDownloadVideo: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesDownloadVideo: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoDownloadVideo: TableInfo = TableInfo("DownloadVideo", _columnsDownloadVideo, _foreignKeysDownloadVideo, _indicesDownloadVideo)
                    val _existingDownloadVideo: TableInfo = TableInfo.read(db, "DownloadVideo")
                    if (!_infoDownloadVideo.equals(_existingDownloadVideo)) {
                        return RoomOpenHelper.ValidationResult(false, "DownloadVideo(com.quadevik.mitevel.video.export.data.DownloadVideo).\n Expected:\n" + _infoDownloadVideo + "\n" + " Found:\n" + _existingDownloadVideo)
                    }
                    // OfflineReadingEntity uses snake_case column names, so these strings must
                    // match its CREATE statement exactly. content_path and timestamp are its
                    // nullable columns.
                    val _columnsOfflineReadingEntity: HashMap<String, TableInfo.Column> = HashMap(8)
                    _columnsOfflineReadingEntity.put("news_id", TableInfo.Column("news_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsOfflineReadingEntity.put("news", TableInfo.Column("news", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsOfflineReadingEntity.put("content_path", TableInfo.Column("content_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsOfflineReadingEntity.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsOfflineReadingEntity.put("cover", TableInfo.Column("cover", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsOfflineReadingEntity.put("image_paths", TableInfo.Column("image_paths", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsOfflineReadingEntity.put("readed", TableInfo.Column("readed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsOfflineReadingEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysOfflineReadingEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesOfflineReadingEntity: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoOfflineReadingEntity: TableInfo = TableInfo("OfflineReadingEntity", _columnsOfflineReadingEntity, _foreignKeysOfflineReadingEntity, _indicesOfflineReadingEntity)
                    val _existingOfflineReadingEntity: TableInfo = TableInfo.read(db, "OfflineReadingEntity")
                    if (!_infoOfflineReadingEntity.equals(_existingOfflineReadingEntity)) {
                        return RoomOpenHelper.ValidationResult(false, "OfflineReadingEntity(com.quadevik.mitevel.news.export.data.OfflineReadingEntity).\n Expected:\n" + _infoOfflineReadingEntity + "\n" + " Found:\n" + _existingOfflineReadingEntity)
                    }
                    val _columnsCountryLangEntity: HashMap<String, TableInfo.Column> = HashMap(4)
                    // lang and country get key positions 1 and 2, matching PRIMARY KEY(`lang`,
                    // `country`). Swapping the key order in the CREATE statement without swapping
                    // these numbers fails validation.
                    _columnsCountryLangEntity.put("lang", TableInfo.Column("lang", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCountryLangEntity.put("country", TableInfo.Column("country", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCountryLangEntity.put("show", TableInfo.Column("show", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCountryLangEntity.put("isChoose", TableInfo.Column("isChoose", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysCountryLangEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesCountryLangEntity: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoCountryLangEntity: TableInfo = TableInfo("CountryLangEntity", _columnsCountryLangEntity, _foreignKeysCountryLangEntity, _indicesCountryLangEntity)
                    val _existingCountryLangEntity: TableInfo = TableInfo.read(db, "CountryLangEntity")
                    if (!_infoCountryLangEntity.equals(_existingCountryLangEntity)) {
                        return RoomOpenHelper.ValidationResult(false, "CountryLangEntity(com.quadevik.mitevel.base.local.data.CountryLangEntity).\n Expected:\n" + _infoCountryLangEntity + "\n" + " Found:\n" + _existingCountryLangEntity)
                    }
                    // PushMessage has 18 columns. Its six nullable ones are pushRecId,
                    // pushRecType, pushTitle, pushContent, pushImageURL and deeplink.
                    val _columnsPushMessage: HashMap<String, TableInfo.Column> = HashMap(18)
                    _columnsPushMessage.put("pushId", TableInfo.Column("pushId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPushMessage.put("pushFrom", TableInfo.Column("pushFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPushMessage.put("messageType", TableInfo.Column("messageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPushMessage.put("pushRecId", TableInfo.Column("pushRecId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPushMessage.put("pushRecType", TableInfo.Column("pushRecType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPushMessage.put("pushTitle", TableInfo.Column("pushTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPushMessage.put("pushContent", TableInfo.Column("pushContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPushMessage.put("pushImageURL", TableInfo.Column("pushImageURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPushMessage.put("deeplink", TableInfo.Column("deeplink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPushMessage.put("isGroup", TableInfo.Column("isGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPushMessage.put("isSound", TableInfo.Column("isSound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPushMessage.put("isVibrate", TableInfo.Column("isVibrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPushMessage.put("isSilent", TableInfo.Column("isSilent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPushMessage.put("isForeground", TableInfo.Column("isForeground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPushMessage.put("messageChannel", TableInfo.Column("messageChannel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPushMessage.put("resourceID", TableInfo.Column("resourceID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPushMessage.put("resourceType", TableInfo.Column("resourceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPushMessage.put("pushTime", TableInfo.Column("pushTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysPushMessage: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    // PushMessage is the only table here expected to have an index, and the
                    // capacity of 1 covers that single entry.
                    val _indicesPushMessage: HashSet<TableInfo.Index> = HashSet(1)
                    // The arguments are the index name, the unique flag, the columns in order and
                    // their sort orders. All of them must match the CREATE UNIQUE INDEX statement,
                    // so renaming the index or reordering its columns in only one place fails
                    // validation.
                    _indicesPushMessage.add(TableInfo.Index("index_PushMessage_resourceID_resourceType", true, Arrays.asList("resourceID", "resourceType"), Arrays.asList("ASC", "ASC")))
                    val _infoPushMessage: TableInfo = TableInfo("PushMessage", _columnsPushMessage, _foreignKeysPushMessage, _indicesPushMessage)
                    val _existingPushMessage: TableInfo = TableInfo.read(db, "PushMessage")
                    if (!_infoPushMessage.equals(_existingPushMessage)) {
                        return RoomOpenHelper.ValidationResult(false, "PushMessage(com.quadevik.mitevel.base.push.data.PushMessage).\n Expected:\n" + _infoPushMessage + "\n" + " Found:\n" + _existingPushMessage)
                    }
                    // SearchEntity keys on the text content itself, so storing the same content
                    // twice targets a single row.
                    val _columnsSearchEntity: HashMap<String, TableInfo.Column> = HashMap(2)
                    _columnsSearchEntity.put("content", TableInfo.Column("content", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsSearchEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysSearchEntity: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesSearchEntity: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoSearchEntity: TableInfo = TableInfo("SearchEntity", _columnsSearchEntity, _foreignKeysSearchEntity, _indicesSearchEntity)
                    val _existingSearchEntity: TableInfo = TableInfo.read(db, "SearchEntity")
                    if (!_infoSearchEntity.equals(_existingSearchEntity)) {
                        return RoomOpenHelper.ValidationResult(false, "SearchEntity(com.quadevik.mitevel.news.export.data.SearchEntity).\n Expected:\n" + _infoSearchEntity + "\n" + " Found:\n" + _existingSearchEntity)
                    }
                    // ReadInfo keys on orderId rather than newsId, so one newsId may appear in
                    // several rows.
                    val _columnsReadInfo: HashMap<String, TableInfo.Column> = HashMap(4)
                    _columnsReadInfo.put("orderId", TableInfo.Column("orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsReadInfo.put("newsId", TableInfo.Column("newsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsReadInfo.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsReadInfo.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysReadInfo: HashSet<TableInfo.ForeignKey> = HashSet(0)
                    val _indicesReadInfo: HashSet<TableInfo.Index> = HashSet(0)
                    val _infoReadInfo: TableInfo = TableInfo("ReadInfo", _columnsReadInfo, _foreignKeysReadInfo, _indicesReadInfo)
                    val _existingReadInfo: TableInfo = TableInfo.read(db, "ReadInfo")
                    if (!_infoReadInfo.equals(_existingReadInfo)) {
                        return RoomOpenHelper.ValidationResult(false, "ReadInfo(com.quadevik.mitevel.news.export.data.ReadInfo).\n Expected:\n" + _infoReadInfo + "\n" + " Found:\n" + _existingReadInfo)
                    }
                    // Reached only when all eleven tables matched; the null means there is no
                    // error message to report.
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            },
            "3e9e812f5f664d3862b9e47e672afc43",
            "268a0acce90132a70a3ac9e8479b81a5"
        )
        // config.name is the file the helper opens, and the callback connects the helper's create,
        // upgrade and open events to the delegate above.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build()
        // The factory comes from the database builder, so the SQLite implementation can be swapped
        // there without touching this class.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * No auto migrations are declared, so a version change relies on migrations supplied to the
     * builder or on destructive fallback. The given spec map is not read.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
        MutableList<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Empty because no auto migration needs a spec class. Room checks that each spec listed here
     * was handed to the builder, so none is required.
     */
    override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
        val _specsSet: MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()
        return _specsSet
    }

    /**
     * Lists, for each DAO type and for NewsCacheMarker, the type converter classes Room must have
     * been given. Every list is empty, so building the database requires no converter instances
     * for any of them.
     */
    override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = mutableMapOf()
        _typeConvertersMap.put(VideoDao::class.java, emptyList())
        _typeConvertersMap.put(NewsDao::class.java, emptyList())
        _typeConvertersMap.put(NewsCollectDao::class.java, emptyList())
        _typeConvertersMap.put(NewsCacheMarker::class.java, emptyList())
        _typeConvertersMap.put(NewsNotifyDao::class.java, emptyList())
        _typeConvertersMap.put(PushMessageDao::class.java, emptyList())
        _typeConvertersMap.put(DownloadTaskDao::class.java, emptyList())
        _typeConvertersMap.put(CountryLangDao::class.java, emptyList())
        _typeConvertersMap.put(DownloadVideoDao::class.java, emptyList())
        _typeConvertersMap.put(MessageRecordDao::class.java, emptyList())
        _typeConvertersMap.put(ReadInfoDao::class.java, emptyList())
        return _typeConvertersMap
    }

    /**
     * Each getter returns the instance held by its lazy field, constructing it on the first call;
     * repeated calls return the same DAO.
     */
    override fun getVideoDao(): VideoDao = videoDao.value

    override fun getNewsDao(): NewsDao = newsDao.value

    override fun getNewsCollectDao(): NewsCollectDao = newsCollectDao.value

    override fun getNewsNotifyDao(): NewsNotifyDao = newsNotifyDao.value

    override fun getPushMessageDao(): PushMessageDao = pushMessageDao.value

    override fun getDownloadTaskDao(): DownloadTaskDao = downloadTaskDao.value

    override fun getCountryLangDao(): CountryLangDao = countryLangDao.value

    /**
     * downloadVideoDao holds a DownloadVideoDaoImpl, which is returned here through its
     * DownloadVideoDao interface.
     */
    override fun getDownloadVideoDao(): DownloadVideoDao = downloadVideoDao.value

    /**
     * Returns whatever the messageRecordDao initializer built, typed as MessageRecordDao.
     */
    override fun getMessageRecordDao(): MessageRecordDao = messageRecordDao.value

    /**
     * Like the other getters, this never builds a second instance once the first has been created.
     */
    override fun getReadInfoDao(): ReadInfoDao = readInfoDao.value
}
