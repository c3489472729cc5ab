package feed

import com.quadevik.mitevel.news.export.data.News
import diff.DiffItem

/**
 * A feed row showing one news item (the "more news" rows of news/feed/ui).
 */
data class NewsFeedItem(val news: News) : DiffItem {
    override fun areItemsTheSame(newItem: DiffItem): Boolean =
        newItem is NewsFeedItem && newItem.news.newsId == news.newsId

    override fun areContentsTheSame(newItem: DiffItem): Boolean = this == newItem
}
