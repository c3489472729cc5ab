/*
 * Handles row clicks whose meaning depends on clickType. Source and item are typed as Any and cast
 * in onClick, so the caller must pass the pair matching the type or the cast throws
 * ClassCastException. For type 0 it requests a preload, opens the news detail route and reports a
 * click event; otherwise it hands the category to the delegate's callback.
 */
package news.feed.ui

import android.view.View
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.offline.setting.CategoryItem
import com.quadevik.mitevel.news.preload.PreloadNewsManager
import com.quadevik.mitevel.news.stat.NewsDetailActionStatEvent
import feed.NewsFeedItem
import offline.setting.CategoryItemDelegate
import router.RouterHelper

/**
 * Click listener shared by two kinds of rows: type 0 opens the related news detail,
 * any other type forwards the clicked category to its delegate.
 */
class NewsItemClickListener(val clickType: Int, val source: Any, val item: Any) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when(clickType) {
            0 -> {
                val feedItem = source as NewsFeedItem
                val v = item as News

                PreloadNewsManager.preloadNewsContent(
                    feedItem.news)

                RouterHelper.getInstance()
                // The id and recommendation id come from item, while the parcelled news comes from
                // source; "extra_from" marks the related-news origin.
                RouterHelper.build("/news/detail")
                    .withString("extra_news_id", v.newsId)
                    .withString(
                        "extra_from", RecommendFeedbackStatEvent.From.RELATED.value)
                    .withString("extra_rec_id", v.recId)
                    .withParcelable("extra_news", feedItem.news)
                    .navigation()
                // Keys are set on the event inside also, and then reportAll sends that same event.
                NewsDetailActionStatEvent(CommonEventValue.Action.CLICK).also { e ->
                    e.btnKey.set(NewsDetailActionStatEvent.Btn.MORE)
                    e.newsIdKey.set(feedItem.news.id)
                }.reportAll()
            }
            else -> {
                val delegate = source as CategoryItemDelegate
                val category = item as CategoryItem
                delegate.callback.onCategorySelected(category)
            }
        }
    }

}
