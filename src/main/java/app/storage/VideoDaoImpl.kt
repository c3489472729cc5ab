/*
 * Maps the Video table to and from Room's low-level API. An insertion adapter built in init binds
 * each Video field to one of 25 positional parameters of an INSERT OR REPLACE. findByVideoId runs
 * a parameterized SELECT, finds each column by name, and rebuilds a Video from the first row.
 * Thumbnail and rates are written as Gson JSON and read back through JsonConverters, so both sides
 * must agree on the JSON shape. Both public methods first assert that they are not inside a
 * suspending transaction, and the insert runs in its own transaction.
 */
package app.storage

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.video.export.data.Video
import com.quadevik.mitevel.video.export.data.VideoRates
import com.quadevik.mitevel.video.export.data.VideoThumbnail
import app.compat.JsonConverters

/**
 * Takes the database from its creator; insert and findByVideoId run synchronously and block the
 * calling thread.
 */
class VideoDaoImpl(private val __db: RoomDatabase) : VideoDao {

    /**
     * Has no initializer, so the init block must assign it before insert can use it.
     */
    private val __insertionAdapterOfVideo: EntityInsertionAdapter<Video>

    private val __converters = JsonConverters()

    /**
     * Builds the insertion adapter once per DAO instance; its anonymous subclass supplies both the
     * SQL and the per-field binding.
     */
    init {
        this.__insertionAdapterOfVideo = object : EntityInsertionAdapter<Video>(__db) {
            // With OR REPLACE, a row that collides with an existing one on a unique or primary key
            // replaces that row instead of failing. The placeholders are numbered 1 to 25 in the
            // order of the column list, and bind must follow that order.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `Video` (`id`,`videoId`,`from`,`category`,`description`,`thumbnail`,`rates`,`time`,`duration`,`size`,`width`,`height`,`showTime`,`m3u8Url`,`downloadUrl`,`url`,`headers`,`sourceType`,`sourceURL`,`sourceId`,`likeCount`,`likeStatus`,`recId`,`createTime`,`state`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Indexes are 1-based and fixed by the column list in createQuery, so reordering
            // either side writes values into the wrong columns without any error. Each nullable
            // string is checked first so that a null is stored as SQL NULL.
            override fun bind(statement: SupportSQLiteStatement, entity: Video) {
                // The Int id is widened to Long because SQLite integers are bound as 64-bit
                // values; for example, id 42 binds as 42L.
                statement.bindLong(1, entity.id.toLong())
                val _tmpVideoId: String? = entity.videoId
                // Example: a Video whose videoId is null stores NULL in column 2, and
                // findByVideoId can then never match it by that id.
                if (_tmpVideoId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpVideoId)
                }
                val _tmpFrom: String? = entity.from
                if (_tmpFrom == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpFrom)
                }
                val _tmpCategory: String? = entity.category
                if (_tmpCategory == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpCategory)
                }
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpDescription)
                }
                // Thumbnail is stored as JSON text. A null thumbnail stays SQL NULL rather than
                // becoming the JSON text null, because ?.let runs only on a non-null value.
                val _tmp: String? = entity.thumbnail?.let { getGson().toJson(it) }
                if (_tmp == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmp)
                }
                // Rates follow the same JSON-or-NULL rule as the thumbnail.
                val _tmp_1: String? = entity.rates?.let { getGson().toJson(it) }
                if (_tmp_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmp_1)
                }
                // The three Long fields bind directly, while the Int fields that follow are
                // widened with toLong.
                statement.bindLong(8, entity.time)
                statement.bindLong(9, entity.duration)
                statement.bindLong(10, entity.size)
                statement.bindLong(11, entity.width.toLong())
                statement.bindLong(12, entity.height.toLong())
                statement.bindLong(13, entity.showTime.toLong())
                val _tmpM3u8Url: String? = entity.m3u8Url
                if (_tmpM3u8Url == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindString(14, _tmpM3u8Url)
                }
                val _tmpDownloadUrl: String? = entity.downloadUrl
                if (_tmpDownloadUrl == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmpDownloadUrl)
                }
                val _tmpUrl: String? = entity.url
                if (_tmpUrl == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, _tmpUrl)
                }
                // This column is never bound as NULL: whatever headers holds is serialized by Gson
                // and bound as text.
                val _tmp_2: String = getGson().toJson(entity.headers)
                statement.bindString(17, _tmp_2)
                statement.bindLong(18, entity.sourceType.toLong())
                val _tmpSourceURL: String? = entity.sourceURL
                if (_tmpSourceURL == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindString(19, _tmpSourceURL)
                }
                val _tmpSourceId: String? = entity.sourceId
                if (_tmpSourceId == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindString(20, _tmpSourceId)
                }
                statement.bindLong(21, entity.likeCount.toLong())
                statement.bindLong(22, entity.likeStatus.toLong())
                val _tmpRecId: String? = entity.recId
                if (_tmpRecId == null) {
                    statement.bindNull(23)
                } else {
                    statement.bindString(23, _tmpRecId)
                }
                statement.bindLong(24, entity.createTime)
                // State takes the last placeholder, 25, which matches the final column in the
                // query.
                statement.bindLong(25, entity.state.toLong())
            }
        }
        // The delete adapter is constructed but never kept or used.
        VideoDeleteAdapter(__db)
    }

    override fun insert(video: Video) {
        // Room's guard that this blocking call is not made from within a suspending transaction.
        __db.assertNotSuspendingTransaction()
        // Running the single insert inside a transaction means that if it throws, nothing is
        // written.
        __db.beginTransaction()
        try {
            __insertionAdapterOfVideo.insert(video)
            // Reached only if insert returned normally; without this call, endTransaction rolls
            // the write back.
            __db.setTransactionSuccessful()
        } finally {
            // Runs whether or not the insert succeeded: it commits or rolls back, then closes the
            // transaction.
            __db.endTransaction()
        }
    }

    /**
     * Returns the first row whose videoId equals the argument, or null when no row does. A null
     * argument binds SQL NULL, and videoId = NULL is never true in SQLite, so passing null always
     * returns null.
     */
    override fun findByVideoId(videoId: String?): Video? {
        val _sql: String = "SELECT * FROM Video WHERE videoId =?"
        // Acquires a pooled query object with one argument slot; it is handed back by release in
        // the finally block.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        if (videoId == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, videoId)
        }
        __db.assertNotSuspendingTransaction()
        // Runs the query on the calling thread; false skips copying the cursor, and null means no
        // cancellation signal.
        val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
        try {
            // Columns are found by name, so the column order of SELECT * does not matter. A
            // missing column throws here, before any row is read.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
            val _cursorIndexOfFrom: Int = getColumnIndexOrThrow(_cursor, "from")
            val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfThumbnail: Int = getColumnIndexOrThrow(_cursor, "thumbnail")
            val _cursorIndexOfRates: Int = getColumnIndexOrThrow(_cursor, "rates")
            val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
            val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
            val _cursorIndexOfSize: Int = getColumnIndexOrThrow(_cursor, "size")
            val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_cursor, "width")
            val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_cursor, "height")
            val _cursorIndexOfShowTime: Int = getColumnIndexOrThrow(_cursor, "showTime")
            val _cursorIndexOfM3u8Url: Int = getColumnIndexOrThrow(_cursor, "m3u8Url")
            val _cursorIndexOfDownloadUrl: Int = getColumnIndexOrThrow(_cursor, "downloadUrl")
            val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfHeaders: Int = getColumnIndexOrThrow(_cursor, "headers")
            val _cursorIndexOfSourceType: Int = getColumnIndexOrThrow(_cursor, "sourceType")
            val _cursorIndexOfSourceURL: Int = getColumnIndexOrThrow(_cursor, "sourceURL")
            val _cursorIndexOfSourceId: Int = getColumnIndexOrThrow(_cursor, "sourceId")
            val _cursorIndexOfLikeCount: Int = getColumnIndexOrThrow(_cursor, "likeCount")
            val _cursorIndexOfLikeStatus: Int = getColumnIndexOrThrow(_cursor, "likeStatus")
            val _cursorIndexOfRecId: Int = getColumnIndexOrThrow(_cursor, "recId")
            val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
            val _result: Video?
            if (_cursor.moveToFirst()) {
                val _tmpId: Int = _cursor.getInt(_cursorIndexOfId)
                val _tmpVideoId: String? = if (_cursor.isNull(_cursorIndexOfVideoId)) null else 
                        _cursor.getString(_cursorIndexOfVideoId)
                val _tmpFrom: String? = if (_cursor.isNull(_cursorIndexOfFrom)) null else
                        _cursor.getString(_cursorIndexOfFrom)
                val _tmpCategory: String? = if (_cursor.isNull(_cursorIndexOfCategory)) null else
                        _cursor.getString(_cursorIndexOfCategory)
                val _tmpDescription: String? = if (_cursor.isNull(_cursorIndexOfDescription)) null
                        else _cursor.getString(_cursorIndexOfDescription)
                val _tmp: String? = if (_cursor.isNull(_cursorIndexOfThumbnail)) null else
                        _cursor.getString(_cursorIndexOfThumbnail)
                // A stored NULL skips the converter and leaves the thumbnail null.
                val _tmpThumbnail: VideoThumbnail? = if (_tmp == null) null else
                        JsonConverters.toVideoThumbnail(_tmp)
                val _tmp_1: String? = if (_cursor.isNull(_cursorIndexOfRates)) null else
                        _cursor.getString(_cursorIndexOfRates)
                val _tmpRates: VideoRates? = if (_tmp_1 == null) null else
                        JsonConverters.toVideoRates(_tmp_1)
                val _tmpTime: Long = _cursor.getLong(_cursorIndexOfTime)
                val _tmpDuration: Long = _cursor.getLong(_cursorIndexOfDuration)
                val _tmpSize: Long = _cursor.getLong(_cursorIndexOfSize)
                val _tmpWidth: Int = _cursor.getInt(_cursorIndexOfWidth)
                val _tmpHeight: Int = _cursor.getInt(_cursorIndexOfHeight)
                val _tmpShowTime: Int = _cursor.getInt(_cursorIndexOfShowTime)
                val _tmpM3u8Url: String? = if (_cursor.isNull(_cursorIndexOfM3u8Url)) null else
                        _cursor.getString(_cursorIndexOfM3u8Url)
                val _tmpDownloadUrl: String? = if (_cursor.isNull(_cursorIndexOfDownloadUrl)) null
                        else _cursor.getString(_cursorIndexOfDownloadUrl)
                val _tmpUrl: String? = if (_cursor.isNull(_cursorIndexOfUrl)) null else
                        _cursor.getString(_cursorIndexOfUrl)
                val _tmp_2: String? = if (_cursor.isNull(_cursorIndexOfHeaders)) null else
                        _cursor.getString(_cursorIndexOfHeaders)
                // Unlike the other JSON columns, a NULL headers value is still passed to the
                // converter. A null result makes error throw IllegalStateException, which aborts
                // the read.
                val _tmpHeaders: Map<String, String>? = JsonConverters.toHeaders(_tmp_2)
                if (_tmpHeaders == null) {
                    error("Expected non-null java.util.Map<java.lang.String, java.lang.String>, but it was null.")
                }
                val _tmpSourceType: Int = _cursor.getInt(_cursorIndexOfSourceType)
                val _tmpSourceURL: String? = if (_cursor.isNull(_cursorIndexOfSourceURL)) null else
                        _cursor.getString(_cursorIndexOfSourceURL)
                val _tmpSourceId: String? = if (_cursor.isNull(_cursorIndexOfSourceId)) null else
                        _cursor.getString(_cursorIndexOfSourceId)
                val _tmpLikeCount: Int = _cursor.getInt(_cursorIndexOfLikeCount)
                val _tmpLikeStatus: Int = _cursor.getInt(_cursorIndexOfLikeStatus)
                val _tmpRecId: String? = if (_cursor.isNull(_cursorIndexOfRecId)) null else
                        _cursor.getString(_cursorIndexOfRecId)
                val _tmpCreateTime: Long = _cursor.getLong(_cursorIndexOfCreateTime)
                val _tmpState: Int = _cursor.getInt(_cursorIndexOfState)
                // Arguments are positional, so they must follow the order of Video's constructor.
                // Every column read with !! must be non-null: a row whose videoId, from, category,
                // description, m3u8Url, downloadUrl, url, sourceURL or sourceId is NULL makes this
                // line throw NullPointerException.
                _result = Video(_tmpId,_tmpVideoId!!,_tmpFrom!!, _tmpCategory!!, _tmpDescription!!,
                    _tmpThumbnail, _tmpRates, _tmpTime, _tmpDuration, _tmpSize, _tmpWidth,
                    _tmpHeight, _tmpShowTime, _tmpM3u8Url!!, _tmpDownloadUrl!!, _tmpUrl!!, _tmpHeaders,
                    _tmpSourceType, _tmpSourceURL!!, _tmpSourceId!!, _tmpLikeCount, _tmpLikeStatus,
                    _tmpRecId, _tmpCreateTime, _tmpState)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Both cleanups run on every exit, including a throw from getColumnIndexOrThrow, error
            // or !!, so the cursor is always closed and the pooled query is always returned.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Builds a statement that deletes the Video row with a matching id. Only the entity's id is
     * bound, so its other fields do not affect which row is removed.
     */
    class VideoDeleteAdapter(__db: RoomDatabase) : EntityDeletionOrUpdateAdapter<Video>(__db) {
        override fun createQuery(): String = "DELETE FROM `Video` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: Video) {
            // The single placeholder is the id, widened to Long in the same way as in the insert.
            statement.bindLong(1, entity.id.toLong())
        }
    }
}
