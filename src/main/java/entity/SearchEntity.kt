package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import diff.DiffItem

/**
 * One searched word of the search history (table SearchEntity), with the time it was last searched.
 * The history list shows each as a row, the same word being the same row.
 */
@Entity(tableName = "SearchEntity")
data class SearchEntity(
    @PrimaryKey
    @ColumnInfo(name = "content")
    @JvmField val content: String,
    @ColumnInfo(name = "timestamp")
    @JvmField val timestamp: Long
) : DiffItem {
    override fun areItemsTheSame(newItem: DiffItem): Boolean =
        newItem is SearchEntity && newItem.content == content

    override fun areContentsTheSame(newItem: DiffItem): Boolean =
        newItem is SearchEntity && newItem.content == content
}
