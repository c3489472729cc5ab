/*
 * Room insertion adapter for DownloadVideo. createQuery gives the INSERT OR REPLACE SQL, and bind
 * fills its 29 placeholders from one entity in the order the columns are listed. The DAO's insert
 * calls insertAndReturnId inside a transaction, which binds and runs this statement. Thumbnail,
 * rates and headers are stored as JSON text through the owning DAO's converters, so writes match
 * what getVideoById parses.
 */
package app.storage

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.quadevik.mitevel.base.db.MiteVelPublicDatabase
import com.quadevik.mitevel.video.export.data.DownloadVideo

/**
 * owner is held only so that bind can reach the DAO's __converters.
 */
class DownloadVideoInsertAdapter(
    private val owner: DownloadVideoDaoImpl,
    database: MiteVelPublicDatabase,
) : EntityInsertionAdapter<DownloadVideo>(database) {
    /**
     * The column order fixes the bind indices: videoId is ?1, headers ?16 and storeUri ?29, so
     * adding or moving a column means renumbering every bind after it. OR REPLACE deletes a row
     * that conflicts on a unique key and then inserts the new one.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `DownloadVideo` (`videoId`,`from`,`category`,`description`,`thumbnail`,`rates`,`time`,`duration`,`size`,`width`,`height`,`showTime`,`m3u8Url`,`downloadUrl`,`url`,`headers`,`sourceType`,`sourceURL`,`sourceId`,`likeCount`,`likeStatus`,`recId`,`createTime`,`state`,`underEdit`,`status`,`currentOffset`,`totalLength`,`storeUri`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: DownloadVideo) {
        // Each nullable string binds NULL explicitly, because bindString does not take null.
        if (entity.videoId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1,entity.videoId)
        }
        if (entity.from == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2,entity.from)
        }
        if (entity.category == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3,entity.category)
        }
        if (entity.description == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4,entity.description)
        }
        // Thumbnail and rates are converted only when present; an absent object is stored as SQL
        // NULL, and getVideoById reads that back as null.
        val _tmp = entity.thumbnail?.let { owner.__converters.thumbnailToJson(it) }
        if (_tmp == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5,_tmp)
        }
        val _tmp_1 = entity.rates?.let { owner.__converters.ratesToJson(it) }
        if (_tmp_1 == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6,_tmp_1)
        }
        // Numeric fields are stored as 64-bit integers, and Int fields such as width and height
        // are widened with toLong.
        statement.bindLong(7,entity.time.toLong())
        statement.bindLong(8,entity.duration.toLong())
        statement.bindLong(9,entity.size.toLong())
        statement.bindLong(10,entity.width.toLong())
        statement.bindLong(11,entity.height.toLong())
        statement.bindLong(12,entity.showTime.toLong())
        if (entity.m3u8Url == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13,entity.m3u8Url)
        }
        if (entity.downloadUrl == null) {
            statement.bindNull(14)
        } else {
            statement.bindString(14,entity.downloadUrl)
        }
        if (entity.url == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15,entity.url)
        }
        // Headers are converted unconditionally and bound with bindString without a null branch;
        // getVideoById in turn needs the stored value to convert to a non-null map.
        val _tmp_2 = owner.__converters.headersToJson(entity.headers)
        statement.bindString(16,_tmp_2)
        statement.bindLong(17,entity.sourceType.toLong())
        if (entity.sourceURL == null) {
            statement.bindNull(18)
        } else {
            statement.bindString(18,entity.sourceURL)
        }
        if (entity.sourceId == null) {
            statement.bindNull(19)
        } else {
            statement.bindString(19,entity.sourceId)
        }
        statement.bindLong(20,entity.likeCount.toLong())
        statement.bindLong(21,entity.likeStatus.toLong())
        if (entity.recId == null) {
            statement.bindNull(22)
        } else {
            statement.bindString(22,entity.recId)
        }
        // createTime, currentOffset and totalLength are bound without toLong, so they are already
        // Long values.
        statement.bindLong(23,entity.createTime)
        statement.bindLong(24,entity.state.toLong())
        // Stored as 1 for true and 0 for false, which matches the != 0 read in getVideoById.
        val _tmp_3 = if (entity.underEdit) 1 else 0
        statement.bindLong(25,_tmp_3.toLong())
        statement.bindLong(26,entity.status.toLong())
        statement.bindLong(27,entity.currentOffset)
        statement.bindLong(28,entity.totalLength)
        if (entity.storeUri == null) {
            statement.bindNull(29)
        } else {
            statement.bindString(29,entity.storeUri)
        }
    }
}
