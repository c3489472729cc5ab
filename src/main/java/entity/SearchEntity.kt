package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One search-history entry: the searched text and when it was searched (epoch millis).
 */
@Entity(tableName = "SearchEntity")
data class SearchEntity(
    @JvmField @PrimaryKey var content: String,
    @JvmField var timestamp: Long
)
