/*
 * Passes a long press to the binder's callback with the captured newsId, then returns false, so
 * the press is not consumed.
 */
package app.newsfeed

import android.view.View
import com.quadevik.mitevel.news.export.data.News

class NewsLongClickListener(
    private val binder: NewsItemViewBinder,
    private val news: News
): View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        binder.callback.onNewsLongClick(news.newsId)
        return false
    }
}
