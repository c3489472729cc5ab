package items

import com.quadevik.mitevel.news.export.data.News
import diff.DiffItem

/**
 * Row of a feed holding the horizontal Top Stories list of a category ("" for the top category).
 * onMoreClick runs when the row's More is tapped.
 */
data class TopStoriesItem(
    val category: String,
    val newsList: List<News>?,
    var onMoreClick: (() -> Unit)? = null
) : DiffItem {
    override fun areItemsTheSame(newItem: DiffItem): Boolean =
        newItem is TopStoriesItem && newItem.category == category

    override fun areContentsTheSame(newItem: DiffItem): Boolean =
        newItem is TopStoriesItem && newItem.newsList == newsList
}
