/*
 * Binds rows with a small image on the right, plus like count, source, category, title, comment
 * count and an optional time. A click on the row goes to FeedbackClickListener, which calls this
 * delegate's listener. A click on the category label goes to ChoiceClickListener with mode 1.
 * ImageLoader loads the image on bind and clears it when the row is recycled.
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
import com.quadevik.mitevel.base.ui.choicelist.ChoiceClickListener
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.main.NewsItemListener
import databinding.RightSmallImageBinding

class RightSmallImageDelegate(
    val listener: NewsItemListener,
) : BaseNewsDelegate<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder =
        BindingViewHolder(
            RightSmallImageBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false,
            ),
        )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: News,
    ) {
        val viewHolder = holder as BindingViewHolder<*>
        val news = item as News
        with(viewHolder.binding as RightSmallImageBinding) {
            // Each text field is set on every bind, so a reused view shows nothing from its
            // previous item.
            newsLikeTv.text = news.likeCount.toString()
            newsFromTv.text = news.from
            news.category.let {
                newsTypeTv.text = it
            }
            newsTitleTv.text = news.title
            // Both branches set visibility, because a recycled view may arrive hidden or shown
            // from an earlier item.
            if (news.showTime > 0) {
                newsTimeTv.show()

                // news.time is in seconds, so 1700000000 becomes 1700000000000 ms.
                val time = news.time * 1000L
                newsTimeTv.text = TimeFormatter.toTimeAgo(time)
            } else {
                newsTimeTv.hide()
            }
            // A null comment count falls back to "0" through the elvis branch.
            news.commentNum?.let {
                commentTv.text = it.toString()
            } ?: run {
                commentTv.text = "0"
            }
            // No request is made without a first image, and the clear in onViewRecycled leaves the
            // view empty.
            news.firstNewsImage?.let {
                ImageLoader.loadWithTransition(it, newsIv, 240)
            }

            // 整个item点击
            root.setOnClickListener(FeedbackClickListener(this@RightSmallImageDelegate, news, viewHolder))
            // 分类点击
            newsTypeTv.setOnClickListener(ChoiceClickListener(1, this@RightSmallImageDelegate, news))
        }
    }

    /**
     * Clears the image so a late load for the previous item cannot appear in the rebound row.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as BindingViewHolder<*>
        with(viewHolder.binding as RightSmallImageBinding) {
            ImageLoader.clearImage(newsIv)
        }
    }
}
