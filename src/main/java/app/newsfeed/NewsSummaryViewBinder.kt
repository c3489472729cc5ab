/*
 * Binds an offline-reading entry to a text-only RecyclerView row that shows the source, title,
 * content and offline badge. Each bind parses the stored news JSON into a News and fills the views
 * from it. It also styles the badge and colours the title by read state, then attaches new click
 * and long-click listeners that carry that News and this binder.
 */
package app.newsfeed

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.e0_2
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemOfflineTextNewsBinding
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.drawabletollbox.DrawableBuilder
import com.quadevik.mitevel.news.detail.comment.CommentActionClickListener
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.ReadStatus
import com.quadevik.mitevel.news.offline.list.OfflineReadingEntityWrap

class NewsSummaryViewBinder(
    val callback: NewsActionCallback
):ItemViewDelegate<OfflineReadingEntityWrap, BindingViewHolder<ItemOfflineTextNewsBinding>>(){
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemOfflineTextNewsBinding> {
        // The parent must be a RecyclerView, or the cast throws.
        return BindingViewHolder(ItemOfflineTextNewsBinding.inflate(LayoutInflater.from(context), parent as RecyclerView))
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemOfflineTextNewsBinding>,
        item: OfflineReadingEntityWrap
    ) {
        // The JSON is parsed before the binding scope on every bind, and this one News is used for
        // the text and for both listeners.
        val news = getGson().fromJson(item.offlineReadingEntity.news, News::class.java)
        with(holder.binding) {
            newsFromText.text = news.from
            val title = news.title
            newsTitleText.text = title
            contentText.text = news.content

            val context = ContextUtils.getAppContext()
            val drawable = DrawableBuilder()
                .rectangle()
                .solidColor(ContextCompat.getColor(context, R.color.div))
                .cornersRadius(StatusBarUtils.dpToPxForContext(context, 23f))
                .build()
            offlineText.background = drawable

            // A readed value equal to ReadStatus.READ.status selects color_a0a0a0, and anything
            // else selects black.
            val color = if (item.offlineReadingEntity.readed == ReadStatus.READ.status) {
                e0_2.l(R.color.color_a0a0a0)
            } else {
                e0_2.l(R.color.black)
            }
            newsTitleText.setTextColor(color)
            // Clicks go to CommentActionClickListener, which is given this binder, the parsed News
            // and 1, rather than to ActionClickListener. Long presses still reach
            // callback.onNewsLongClick.
            val listener = CommentActionClickListener(this@NewsSummaryViewBinder, news, 1)
            rootView.setOnClickListener(listener)
            rootView.setOnLongClickListener(NewsSummaryLongClickListener(this@NewsSummaryViewBinder, news))
        }
    }
}
