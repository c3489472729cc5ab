/*
 * Implements DownloadVideoDao on a Room database. Reads map one cursor row into DownloadVideo,
 * resolving each column by name and turning the JSON columns back into objects through
 * JsonConverters. Writes go through either an insertion adapter, an update adapter, or a prebuilt
 * shared statement that is bound by position. Each write keeps the same order: assert, acquire and
 * bind, begin the transaction, execute, mark it successful, end it, then release. getRecentVideos
 * returns LiveData that runs again whenever the invalidation tracker reports a change to the
 * DownloadVideo table.
 */
package app.storage

import androidx.room.util.query
import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import com.quadevik.mitevel.base.db.MiteVelPublicDatabase
import com.quadevik.mitevel.video.export.data.DownloadVideo
import com.quadevik.mitevel.video.export.data.VideoRates
import com.quadevik.mitevel.video.export.data.VideoThumbnail
import app.compat.JsonConverters

/**
 * DAO over MiteVelPublicDatabase. Every write runs in its own transaction, and each blocking call
 * asserts no suspending transaction is open.
 */
public class DownloadVideoDaoImpl(
    @JvmField val __db: MiteVelPublicDatabase,
) : DownloadVideoDao {
    /**
     * One converter instance for the JSON columns; DownloadVideoInsertAdapter reaches it through
     * its owner reference, so reads here and writes there share the same mapping.
     */
    val __converters = JsonConverters()

    /**
     * Supplies the INSERT OR REPLACE statement that insert uses; this DAO is passed as owner so
     * the adapter's bind can reach __converters.
     */
    private val __insertAdapter: DownloadVideoInsertAdapter =
        DownloadVideoInsertAdapter(owner = this, database = __db as MiteVelPublicDatabase)

    /**
     * Used only by update, which hands the whole entity to its handle method inside a transaction.
     */
    private val __updateAdapter: DownloadVideoDeleteAdapter =
        DownloadVideoDeleteAdapter(__db)

    /**
     * Shared compiled statements: each write method acquires one, binds it by position and
     * releases it in finally so a later call can reuse it.
     */
    private val __preparedStmtOfUpdateStoreInfo: SharedSQLiteStatement =
        UpdateVideoStatusStoreUriQuery(__db)

    private val __preparedStmtOfUpdateState: SharedSQLiteStatement =
        UpdateVideoStatusQuery(__db)

    private val __preparedStmtOfUpdateProgress: SharedSQLiteStatement =
        UpdateVideoProgressQuery(__db)

    init {
        SetAllVideosStateOneQuery(__db)
        SetAllVideosStateZeroQuery(__db)
    }

    override fun getVideoById(videoId: String?): DownloadVideo? {
        val _sql: String = "SELECT * FROM DownloadVideo WHERE videoId =?"
        // Pooled query sized for one argument; it is released in finally only after the cursor is
        // closed.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // A null id binds NULL, and in SQL `videoId = NULL` is never true, so a null id matches no
        // row and the method returns null.
        if (videoId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, videoId)
        }
        __db.assertNotSuspendingTransaction()
        // Passing false and null runs the query without copying the cursor and without a
        // cancellation signal.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // Column positions are resolved by name once, before any row is read; if any of these
            // names is missing from the result, this call throws, so the table must keep every one
            // of them.
            val _columnIndexOfVideoId: Int = getColumnIndexOrThrow(c = _cursor, name="videoId")
            val _columnIndexOfFrom: Int = getColumnIndexOrThrow(c = _cursor, name="from")
            val _columnIndexOfCategory: Int = getColumnIndexOrThrow(c = _cursor, name="category")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(c = _cursor, name="description")
            val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(c = _cursor, name="thumbnail")
            val _columnIndexOfRates: Int = getColumnIndexOrThrow(c = _cursor, name="rates")
            val _columnIndexOfTime: Int = getColumnIndexOrThrow(c = _cursor, name="time")
            val _columnIndexOfDuration: Int = getColumnIndexOrThrow(c = _cursor, name="duration")
            val _columnIndexOfSize: Int = getColumnIndexOrThrow(c = _cursor, name="size")
            val _columnIndexOfWidth: Int = getColumnIndexOrThrow(c = _cursor, name="width")
            val _columnIndexOfHeight: Int = getColumnIndexOrThrow(c = _cursor, name="height")
            val _columnIndexOfShowTime: Int = getColumnIndexOrThrow(c = _cursor, name="showTime")
            val _columnIndexOfM3u8Url: Int = getColumnIndexOrThrow(c = _cursor, name="m3u8Url")
            val _columnIndexOfDownloadUrl: Int = getColumnIndexOrThrow(c = _cursor, name="downloadUrl")
            val _columnIndexOfUrl: Int = getColumnIndexOrThrow(c = _cursor, name="url")
            val _columnIndexOfHeaders: Int = getColumnIndexOrThrow(c = _cursor, name="headers")
            val _columnIndexOfSourceType: Int = getColumnIndexOrThrow(c = _cursor, name="sourceType")
            val _columnIndexOfSourceURL: Int = getColumnIndexOrThrow(c = _cursor, name="sourceURL")
            val _columnIndexOfSourceId: Int = getColumnIndexOrThrow(c = _cursor, name="sourceId")
            val _columnIndexOfLikeCount: Int = getColumnIndexOrThrow(c = _cursor, name="likeCount")
            val _columnIndexOfLikeStatus: Int = getColumnIndexOrThrow(c = _cursor, name="likeStatus")
            val _columnIndexOfRecId: Int = getColumnIndexOrThrow(c = _cursor, name="recId")
            val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(c = _cursor, name="createTime")
            val _columnIndexOfState: Int = getColumnIndexOrThrow(c = _cursor, name="state")
            val _columnIndexOfUnderEdit: Int = getColumnIndexOrThrow(c = _cursor, name="underEdit")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(c = _cursor, name="status")
            val _columnIndexOfCurrentOffset: Int = getColumnIndexOrThrow(c = _cursor, name="currentOffset")
            val _columnIndexOfTotalLength: Int = getColumnIndexOrThrow(c = _cursor, name="totalLength")
            val _columnIndexOfStoreUri: Int = getColumnIndexOrThrow(c = _cursor, name="storeUri")
            val _result: DownloadVideo?
            if (_cursor.moveToFirst()) {
                val _tmpVideoId: String?
                if (_cursor.isNull(_columnIndexOfVideoId)) {
                    _tmpVideoId = null
                } else {
                    _tmpVideoId = _cursor.getString(_columnIndexOfVideoId)
                }
                val _tmpFrom: String?
                if (_cursor.isNull(_columnIndexOfFrom)) {
                    _tmpFrom = null
                } else {
                    _tmpFrom = _cursor.getString(_columnIndexOfFrom)
                }
                val _tmpCategory: String?
                if (_cursor.isNull(_columnIndexOfCategory)) {
                    _tmpCategory = null
                } else {
                    _tmpCategory = _cursor.getString(_columnIndexOfCategory)
                }
                val _tmpDescription: String?
                if (_cursor.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _cursor.getString(_columnIndexOfDescription)
                }
                // Thumbnail and rates: a NULL column stays null and the converter is skipped;
                // otherwise the stored JSON text is parsed.
                val _tmpThumbnail: VideoThumbnail?
                val _tmp: String?
                if (_cursor.isNull(_columnIndexOfThumbnail)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_columnIndexOfThumbnail)
                }
                if (_tmp == null) {
                    _tmpThumbnail = null
                } else {
                    _tmpThumbnail = __converters.thumbnailFromJson(value=_tmp)
                }
                val _tmpRates: VideoRates?
                val _tmp_1: String?
                if (_cursor.isNull(_columnIndexOfRates)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_columnIndexOfRates)
                }
                if (_tmp_1 == null) {
                    _tmpRates = null
                } else {
                    _tmpRates = __converters.ratesFromJson(value=_tmp_1)
                }
                val _tmpTime: Long
                _tmpTime = _cursor.getLong(_columnIndexOfTime)
                val _tmpDuration: Long
                _tmpDuration = _cursor.getLong(_columnIndexOfDuration)
                val _tmpSize: Long
                _tmpSize = _cursor.getLong(_columnIndexOfSize)
                val _tmpWidth: Int
                _tmpWidth = _cursor.getInt(_columnIndexOfWidth)
                val _tmpHeight: Int
                _tmpHeight = _cursor.getInt(_columnIndexOfHeight)
                val _tmpShowTime: Int
                _tmpShowTime = _cursor.getInt(_columnIndexOfShowTime)
                val _tmpM3u8Url: String?
                if (_cursor.isNull(_columnIndexOfM3u8Url)) {
                    _tmpM3u8Url = null
                } else {
                    _tmpM3u8Url = _cursor.getString(_columnIndexOfM3u8Url)
                }
                val _tmpDownloadUrl: String?
                if (_cursor.isNull(_columnIndexOfDownloadUrl)) {
                    _tmpDownloadUrl = null
                } else {
                    _tmpDownloadUrl = _cursor.getString(_columnIndexOfDownloadUrl)
                }
                val _tmpUrl: String?
                if (_cursor.isNull(_columnIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _cursor.getString(_columnIndexOfUrl)
                }
                // Unlike thumbnail and rates, headers goes to the converter even when the column
                // is NULL, and a null result stops with IllegalStateException through error,
                // because DownloadVideo.headers is non-null.
                val _tmpHeaders: Map<String, String>
                val _tmp_2: String?
                if (_cursor.isNull(_columnIndexOfHeaders)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_columnIndexOfHeaders)
                }
                val _tmp_3: Map<String, String>? = __converters.headersFromJson(value=_tmp_2)
                if (_tmp_3 == null) {
                    error("Expected non-null java.util.Map<java.lang.String, java.lang.String>, but it was null.")
                } else {
                    _tmpHeaders = _tmp_3
                }
                val _tmpSourceType: Int
                _tmpSourceType = _cursor.getInt(_columnIndexOfSourceType)
                val _tmpSourceURL: String?
                if (_cursor.isNull(_columnIndexOfSourceURL)) {
                    _tmpSourceURL = null
                } else {
                    _tmpSourceURL = _cursor.getString(_columnIndexOfSourceURL)
                }
                val _tmpSourceId: String?
                if (_cursor.isNull(_columnIndexOfSourceId)) {
                    _tmpSourceId = null
                } else {
                    _tmpSourceId = _cursor.getString(_columnIndexOfSourceId)
                }
                val _tmpLikeCount: Int
                _tmpLikeCount = _cursor.getInt(_columnIndexOfLikeCount)
                val _tmpLikeStatus: Int
                _tmpLikeStatus = _cursor.getInt(_columnIndexOfLikeStatus)
                val _tmpRecId: String?
                if (_cursor.isNull(_columnIndexOfRecId)) {
                    _tmpRecId = null
                } else {
                    _tmpRecId = _cursor.getString(_columnIndexOfRecId)
                }
                val _tmpCreateTime: Long
                _tmpCreateTime = _cursor.getLong(_columnIndexOfCreateTime)
                val _tmpState: Int
                _tmpState = _cursor.getInt(_columnIndexOfState)
                // underEdit is stored as an integer, and any non-zero value reads as true: 1 gives
                // true and 0 gives false.
                val _tmpUnderEdit: Boolean
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_columnIndexOfUnderEdit)
                _tmpUnderEdit = _tmp_4 != 0
                val _tmpStatus: Int
                _tmpStatus = _cursor.getInt(_columnIndexOfStatus)
                val _tmpCurrentOffset: Long
                _tmpCurrentOffset = _cursor.getLong(_columnIndexOfCurrentOffset)
                val _tmpTotalLength: Long
                _tmpTotalLength = _cursor.getLong(_columnIndexOfTotalLength)
                val _tmpStoreUri: String?
                if (_cursor.isNull(_columnIndexOfStoreUri)) {
                    _tmpStoreUri = null
                } else {
                    _tmpStoreUri = _cursor.getString(_columnIndexOfStoreUri)
                }
                // The !! on videoId, from, category, description, m3u8Url, downloadUrl, url,
                // sourceURL, sourceId and storeUri means a NULL in any of those columns throws
                // NullPointerException rather than returning a row; thumbnail, rates and recId may
                // stay null.
                _result =
                    DownloadVideo(videoId = _tmpVideoId!!, from = _tmpFrom!!, category = _tmpCategory!!, description = _tmpDescription!!, thumbnail = _tmpThumbnail, rates = _tmpRates, time = _tmpTime, duration = _tmpDuration, size = _tmpSize, width = _tmpWidth, height = _tmpHeight, showTime = _tmpShowTime, m3u8Url = _tmpM3u8Url!!, downloadUrl = _tmpDownloadUrl!!, url = _tmpUrl!!, headers = _tmpHeaders, sourceType = _tmpSourceType, sourceURL = _tmpSourceURL!!, sourceId = _tmpSourceId!!, likeCount = _tmpLikeCount, likeStatus = _tmpLikeStatus, recId = _tmpRecId, createTime = _tmpCreateTime, state = _tmpState, underEdit = _tmpUnderEdit, status = _tmpStatus, currentOffset = _tmpCurrentOffset, totalLength = _tmpTotalLength, storeUri = _tmpStoreUri!!)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Both cleanups sit in finally, so the cursor is closed and the query released even
            // when mapping throws.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Writes status and storeUri for one id through the shared statement, inside its own
     * transaction.
     */
    override fun updateStoreInfo(
        status: Int,
        videoId: String?,
        storeUri: String,
    ) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateStoreInfo.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, status.toLong())
        // Indices follow the shared statement's placeholder order rather than the parameter list:
        // status is first, storeUri second and videoId third.
        _argIndex = 2
        _stmt.bindString(_argIndex, storeUri)
        _argIndex = 3
        if (videoId == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, videoId)
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the change back; the statement is released on both paths.
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfUpdateStoreInfo.release(statement=_stmt)
        }
    }

    /**
     * Returns the row id from insertAndReturnId; because the adapter's SQL is INSERT OR REPLACE, a
     * row that conflicts on a unique key is replaced, so the insert does not fail.
     */
    override fun insert(video: DownloadVideo): Long {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            val _result: Long = __insertAdapter.insertAndReturnId(video)
            __db.setTransactionSuccessful()
            return _result
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Runs no query here: the bound statement goes to DownloadVideoQuery, and the LiveData runs it
     * when it is observed and again after each change to DownloadVideo.
     */
    override fun getRecentVideos(limit: Int): LiveData<List<DownloadVideo>> {
        // Newest createTime comes first; limit is bound as an integer, and in SQLite a negative
        // LIMIT such as -1 means no upper bound.
        val _sql: String = "SELECT * FROM DownloadVideo  ORDER BY createTime DESC LIMIT ?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, limit.toLong())
        // The table list tells the tracker what to watch, and false means the query is not run
        // inside a transaction.
        return __db.invalidationTracker.createLiveData(
                arrayOf("DownloadVideo"),
                false,
                DownloadVideoQuery(this, _statement))
    }

    /**
     * Binds status, totalLength, currentOffset, then videoId, which differs from the parameter
     * order; the indices must match the shared statement.
     */
    override fun updateProgress(
        currentOffset: Long,
        videoId: String?,
        totalLength: Long,
        status: Int,
    ) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateProgress.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, status.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, totalLength)
        _argIndex = 3
        _stmt.bindLong(_argIndex, currentOffset)
        _argIndex = 4
        if (videoId == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, videoId)
        }
        // Same commit and rollback pattern as updateStoreInfo: an exception skips
        // setTransactionSuccessful, and the shared statement is still released.
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfUpdateProgress.release(statement=_stmt)
        }
    }

    /**
     * The adapter's handle runs inside the transaction, so its change is rolled back if it throws.
     */
    override fun update(video: DownloadVideo) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __updateAdapter.handle(video)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Binds status first and videoId second; a null videoId is bound as NULL.
     */
    override fun updateState(status: Int, videoId: String?) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateState.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, status.toLong())
        _argIndex = 2
        if (videoId == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, videoId)
        }
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfUpdateState.release(statement=_stmt)
        }
    }
}
