/*
 * Binds an offline-reading entry to a RecyclerView row that shows a cover image, a source, a title
 * and an offline badge. Each bind parses the entry's stored news JSON into a News. That News fills
 * the text fields and is also captured by the click and long-click listeners, which report its
 * newsId to the shared callback.
 */
package app.newsfeed

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.e0_2
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemOfflineNewsBinding
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.drawabletollbox.DrawableBuilder
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.ReadStatus
import com.quadevik.mitevel.news.offline.list.OfflineReadingEntityWrap

class NewsItemViewBinder(
    val callback: NewsActionCallback
): ItemViewDelegate<OfflineReadingEntityWrap, BindingViewHolder<ItemOfflineNewsBinding>>(){
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): BindingViewHolder<ItemOfflineNewsBinding> {
        // The parent must be a RecyclerView, or the cast throws.
        return BindingViewHolder(ItemOfflineNewsBinding.inflate(LayoutInflater.from(context), parent as RecyclerView))
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemOfflineNewsBinding>,
        item: OfflineReadingEntityWrap
    ) {
        with(holder.binding) {
            val offlineReadingEntity = item.offlineReadingEntity
            ImageLoader.loadRounded(offlineReadingEntity.cover, newsIcon, 20)
            // Parsing runs on every bind, and this one News object feeds both the views and the
            // listeners.
            val tempNews = getGson().fromJson(offlineReadingEntity.news, News::class.java)
            newsFromText.text = tempNews.from
            val title = tempNews.title
            newsTitleText.text = title
            val context = ContextUtils.getAppContext()
            // A new background is built on each bind: a rectangle in the div colour, with a 23 dp
            // corner radius converted to pixels.
            val drawable = DrawableBuilder()
                .rectangle()
                .solidColor(ContextCompat.getColor(context, R.color.div))
                .cornersRadius(StatusBarUtils.dpToPxForContext(context, 23f))
                .build()
            offlineText.background = drawable

            // An entry whose readed equals ReadStatus.READ.status gets color_a0a0a0, and any other
            // value gets black.
            val color = if (offlineReadingEntity.readed == ReadStatus.READ.status) {
                e0_2.l(R.color.color_a0a0a0)
            } else {
                e0_2.l(R.color.black)
            }
            newsTitleText.setTextColor(color)

            // With kind 0, ActionClickListener casts its arguments back to this binder and News
            // and calls onNewsClick with newsId. Setting the listeners on every bind replaces the
            // ones left on a recycled row.
            val listener = ActionClickListener(0, this@NewsItemViewBinder,tempNews)
            rootView.setOnClickListener(listener)
            rootView.setOnLongClickListener(NewsLongClickListener(this@NewsItemViewBinder, tempNews))
        }
    }
}
