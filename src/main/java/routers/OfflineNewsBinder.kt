/*
 * Binds one stored offline article, with its cover image, into a list row. The entity's news field
 * holds JSON that is parsed into a News on every bind to fill the source and title. The entity's
 * own readed flag picks a grey or dark title colour. A rounded background is built for the offline
 * label on each bind, and a tap on the row hands the parsed newsId to the NewsCallback.
 */
package routers

import android.content.Context
import android.graphics.drawable.Drawable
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

class OfflineNewsBinder(@JvmField val callback: NewsCallback): ItemViewDelegate<OfflineReadingEntityWrap, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: OfflineReadingEntityWrap) {
        // The holder cast here also smart-casts holder for the rest of the method, which is why
        // later lines use holder.binding directly.
        ImageLoader.loadFitCenter(item.offlineReadingEntity.cover, (holder as BindingViewHolder<ItemOfflineNewsBinding>).binding.newsIcon)
        if (item.offlineReadingEntity.readed == ReadStatus.READ.status) {
            holder.binding.newsTitleText.setTextColor(e0_2.l(R.color.color_8C8C8C))
        } else {
            holder.binding.newsTitleText.setTextColor(e0_2.l(R.color.color_2A2A2A))
        }
        // Precondition: news must hold JSON for a News. A null string makes Gson return null, and
        // the cast then throws.
        val news = getGson().fromJson(item.offlineReadingEntity.news, News::class.java) as News
        holder.binding.newsFromText.text = news.from
        holder.binding.newsTitleText.text = news.title

        val context = ContextUtils.getAppContext()
        val builder = DrawableBuilder()
        builder.properties.shape = 0
        builder.properties.solidColor = ContextCompat.getColor(context, R.color.div)
        // The radius is 23dp, converted to pixels for the app context's display.
        builder.properties.cornerRadius = StatusBarUtils.dpToPxForContext(context, 23.0f)
        val drawable: Drawable = builder.build()
        holder.binding.offlineText.background = drawable

        holder.binding.rootView.setOnClickListener {
            callback.onNewsClicked(news.newsId)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return BindingViewHolder<ItemOfflineNewsBinding>(ItemOfflineNewsBinding.inflate(LayoutInflater.from(context), parent as RecyclerView))
    }
}
