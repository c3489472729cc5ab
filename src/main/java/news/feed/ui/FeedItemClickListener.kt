/*
 * Routes a click on a news row to one of two handlers, chosen by the constructor used. The
 * constructor fixes the type code and the delegate, and onClick casts both back to the matching
 * concrete types. The adapter position is read from the holder at click time rather than captured
 * at bind time.
 */
package news.feed.ui

import android.view.View
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.main.delegate.NewsCardDelegate
import diff.DiffItem
import feed.NewsFeedItem

/**
 * Click listener shared by two kinds of rows: type 0 triggers the like action of
 * [NewsMoreItemBinder], type 1 triggers the "more" action of [NewsCardDelegate].
 */
class FeedItemClickListener : View.OnClickListener {

    val feedItem: DiffItem

    val type: Int

    val holder: BindingViewHolder<*>

    val delegate: ItemViewDelegate<*, *>

    constructor(delegate: NewsCardDelegate, news: News, holder: BindingViewHolder<*>) {
        this.holder = holder
        this.feedItem = news
        this.delegate = delegate
        this.type = 1
    }

    constructor(delegate: NewsMoreItemBinder, holder: BindingViewHolder<*>, feedItem: NewsFeedItem) {
        this.holder = holder
        this.feedItem = feedItem
        this.delegate = delegate
        this.type = 0
    }

    override fun onClick(v: View) {
        when(type) {
            0 -> {
                val binder = delegate as NewsMoreItemBinder
                val item = feedItem as NewsFeedItem
                // bindingAdapterPosition reflects the row's current place and can be
                // RecyclerView.NO_POSITION (-1) while the item is being removed; it is passed on
                // as read.
                val position: Int = holder.bindingAdapterPosition
                binder.likeAction(position, item.news)
            }
            else -> {
                val cardDelegate = delegate as NewsCardDelegate
                val news = feedItem as News
                val pos: Int = holder.bindingAdapterPosition
                // Marks the home list as the origin of the action.
                val from = RecommendFeedbackStatEvent.From.HOME_LIST.value
                cardDelegate.listener.onNewsAction(news, pos, from)
            }
        }
    }

}
