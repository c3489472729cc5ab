package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One article saved for offline reading: a row of the OfflineReadingEntity table. news holds the
 * article's News as JSON, contentPath the saved HTML file, cover and imagePaths the local image
 * files (imagePaths joined with ';'), readed the ReadStatus value.
 */
@Entity(tableName = "OfflineReadingEntity")
data class CachedNewsEntry(
    @PrimaryKey
    @ColumnInfo(name = "news_id")
    @JvmField var newsId: String,
    @ColumnInfo(name = "news")
    @JvmField var news: String,
    @ColumnInfo(name = "content_path")
    @JvmField var contentPath: String?,
    @ColumnInfo(name = "category")
    @JvmField var category: String,
    @ColumnInfo(name = "cover")
    @JvmField var cover: String,
    @ColumnInfo(name = "image_paths")
    @JvmField var imagePaths: String,
    @ColumnInfo(name = "readed")
    @JvmField var readed: Int,
    @ColumnInfo(name = "timestamp")
    @JvmField var timestamp: Long?
)
