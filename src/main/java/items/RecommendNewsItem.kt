package items

import com.quadevik.mitevel.news.export.data.News
import diff.DiffItem

/**
 * Row holding the horizontal list of news recommended under an article's comments.
 */
data class RecommendNewsItem(val newsList: List<News>) : DiffItem {
    override fun areItemsTheSame(newItem: DiffItem): Boolean = newItem is RecommendNewsItem

    override fun areContentsTheSame(newItem: DiffItem): Boolean = this == newItem
}
