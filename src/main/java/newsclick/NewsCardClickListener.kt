/*
 * Click listeners for news rows: a tap hands the news, the row's adapter position and the
 * home-list source value to the item listener.
 */
package newsclick

import android.view.View
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.main.NewsItemListener
import com.quadevik.mitevel.news.main.delegate.NewsCardDelegate

/** A tap on a news row opens the news, reported as from the home list. */
open class NewsOpenClickListener(
    private val listener: NewsItemListener,
    private val news: News,
    private val holder: BindingViewHolder<*>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The position is read at click time, so it follows moves since binding; it is NO_POSITION
        // (-1) while the row is being removed.
        listener.onNewsAction(news, holder.bindingAdapterPosition, RecommendFeedbackStatEvent.From.HOME_LIST.value)
    }
}

/**
 * Same behaviour, with the listener taken from the card delegate.
 */
class NewsCardClickListener(delegate: NewsCardDelegate, news: News, holder: BindingViewHolder<*>) :
    NewsOpenClickListener(delegate.listener, news, holder)
