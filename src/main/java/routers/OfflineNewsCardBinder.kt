/*
 * Binds a stored offline article as a text card without an image. The source, title and content
 * all come from a News parsed out of the entity's JSON on every bind. Read entries get a grey
 * title and unread ones a dark title, and the offline label gets a freshly built rounded
 * background each time. Tapping the row passes the parsed newsId to the NewsCallback.
 */
package routers

import android.content.Context
import android.graphics.drawable.Drawable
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
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.export.data.ReadStatus
import com.quadevik.mitevel.news.offline.list.OfflineReadingEntityWrap

class OfflineNewsCardBinder(@JvmField val callback: NewsCallback): ItemViewDelegate<OfflineReadingEntityWrap, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: OfflineReadingEntityWrap) {
        // Parsing runs before any view is touched. A null JSON string makes Gson return null and
        // the cast throw, so the bind fails without leaving a half-updated row.
        val news = getGson().fromJson(item.offlineReadingEntity.news, News::class.java) as News

        val binding = (holder as BindingViewHolder<ItemOfflineTextNewsBinding>).binding
        // Both branches set a colour, so a recycled holder never keeps the previous item's read
        // colour.
        if (item.offlineReadingEntity.readed == ReadStatus.READ.status) {
            binding.newsTitleText.setTextColor(e0_2.l(R.color.color_8C8C8C))
        } else {
            binding.newsTitleText.setTextColor(e0_2.l(R.color.color_2A2A2A))
        }
        binding.newsFromText.text = news.from
        binding.newsTitleText.text = news.title
        binding.contentText.text = news.content

        val context = ContextUtils.getAppContext()
        val builder = DrawableBuilder()
        builder.properties.shape = 0
        builder.properties.solidColor = ContextCompat.getColor(context, R.color.div)
        builder.properties.cornerRadius = StatusBarUtils.dpToPxForContext(context, 23.0f)
        val drawable: Drawable = builder.build()
        binding.offlineText.background = drawable

        binding.rootView.setOnClickListener {
            callback.onNewsClicked(news.newsId)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return BindingViewHolder<ItemOfflineTextNewsBinding>(ItemOfflineTextNewsBinding.inflate(LayoutInflater.from(context), parent as RecyclerView))
    }
}
