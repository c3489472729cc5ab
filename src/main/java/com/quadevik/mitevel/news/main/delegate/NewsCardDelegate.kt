/*
 * Binds news-card rows showing like count, source, category, title, comment count, an optional
 * time and a first image. A click on the card goes to NewsCardClickListener. A click on the
 * category label goes to CategoryClickListener. The card image is loaded by ImageLoader on bind
 * and cleared there on recycle.
 */
package com.quadevik.mitevel.news.main.delegate

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.TimeFormatter
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.main.NewsItemListener
import databinding.NewsCardBinding
import newsclick.NewsCardClickListener

class NewsCardDelegate(
    val listener: NewsItemListener,
) : BaseNewsDelegate<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder =
        BindingViewHolder(
            NewsCardBinding.inflate(
                LayoutInflater.from(context),
                parent,
            ),
        )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: News,
    ) {
        val viewHolder = holder as BindingViewHolder<*>
        val news = item as News
        with(viewHolder.binding as NewsCardBinding) {
            likeNumTv.text = news.likeCount.toString()
            fromTv.text = news.from
            news.category.let {
                categoryTv.text = it
            }
            titleTv.text = news.title
            // The view is shown explicitly as well as hidden, because a recycled row may still
            // carry the hidden state from an earlier item.
            if (news.showTime > 0) {
                newsTimeTv.show()

                val time = news.time * 1000L
                newsTimeTv.text = TimeFormatter.toTimeAgo(time)
            } else {
                newsTimeTv.hide()
            }
            // A null comment count shows "0" rather than keeping the text from the item this view
            // last held.
            news.commentNum?.let {
                commentNumTv.text = it.toString()
            } ?: run {
                commentNumTv.text = "0"
            }
            // When there is no first image nothing is loaded, so the view relies on the clear done
            // in onViewRecycled.
            news.firstNewsImage?.let {
                ImageLoader.loadWithTransition(it, newsIv, 240)
            }

            // 整个item点击
            root.setOnClickListener(NewsCardClickListener(this@NewsCardDelegate, news, viewHolder))
            // 分类点击
            categoryTv.setOnClickListener(CategoryClickListener(this@NewsCardDelegate, news))
        }
    }

    /**
     * Cancels or clears the card image before the view is rebound to another item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as BindingViewHolder<*>
        with(viewHolder.binding as NewsCardBinding) {
            ImageLoader.clearImage(newsIv)
        }
    }
}
