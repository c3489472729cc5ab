package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One article saved for offline reading: a row of the OfflineReadingEntity table. news holds the
 * article as JSON, contentPath the saved page, imagePaths the saved images joined by ';'.
 */
@Entity(tableName = "OfflineReadingEntity")
data class CachedNewsEntry(
    @JvmField @PrimaryKey @ColumnInfo(name = "news_id") var newsId: String,
    @JvmField @ColumnInfo(name = "news") var news: String,
    @JvmField @ColumnInfo(name = "content_path") var contentPath: String?,
    @JvmField @ColumnInfo(name = "category") var category: String,
    @JvmField @ColumnInfo(name = "cover") var cover: String,
    @JvmField @ColumnInfo(name = "image_paths") var imagePaths: String,
    @JvmField @ColumnInfo(name = "readed") var readed: Int,
    @JvmField @ColumnInfo(name = "timestamp") var timestamp: Long?
)
