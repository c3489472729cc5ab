/*
 * Binds text-only news rows showing like count, source, category, title, comment count and an
 * optional time. A click on the row goes to ActionClickListener in its news mode, which calls this
 * delegate's listener with the current position. A click on the category label goes to
 * OnlyTitleClickListener with mode 1. The row has no image, so there is no recycle cleanup.
 */
package com.quadevik.mitevel.news.main.delegate

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show
import com.quadevik.mitevel.base.TimeFormatter
import com.quadevik.mitevel.main.OnlyTitleClickListener
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.main.NewsItemListener
import databinding.OnlyTitleBinding

class OnlyTitleDelegate(
    val listener: NewsItemListener,
) : BaseNewsDelegate<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder =
        BindingViewHolder(
            OnlyTitleBinding.inflate(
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
        with(viewHolder.binding as OnlyTitleBinding) {
            // Every field is reassigned on each bind, because views are reused across items.
            newsLikeTv.text = news.likeCount.toString()
            newsFromTv.text = news.from
            news.category.let {
                newsTypeTv.text = it
            }
            newsTitleTv.text = news.title
            // A null comment count shows "0" rather than text left over from a previous item.
            news.commentNum?.let {
                commentTv.text = it.toString()
            } ?: run {
                commentTv.text = "0"
            }
            // showTime above zero turns the time on. Showing is explicit because a reused view may
            // have been hidden for an earlier item.
            if (news.showTime > 0) {
                newsTimeTv.show()
                val time = news.time * 1000L // 秒转毫秒
                newsTimeTv.text = TimeFormatter.toTimeAgo(time)
            } else {
                newsTimeTv.hide()
            }

            // 整个item点击
            root.setOnClickListener(
                ActionClickListener(
                    this@OnlyTitleDelegate,
                    news,
                    viewHolder,
                ),
            )

            // 分类点击
            newsTypeTv.setOnClickListener(OnlyTitleClickListener(1, this@OnlyTitleDelegate, news))
        }
    }
}
