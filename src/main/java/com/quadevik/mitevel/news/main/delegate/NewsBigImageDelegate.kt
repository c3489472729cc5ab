/*
 * Binds a News item to the big-image row layout. onCreateViewHolder inflates
 * item_news_list_big_image_title and wraps its binding in a BindingViewHolder. onBindViewHolder
 * fills the text, time, comment count, image and click handlers, and onViewRecycled clears the
 * image. The holder casts rely on every holder passed in coming from this delegate's
 * onCreateViewHolder.
 */
package com.quadevik.mitevel.news.main.delegate

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.extensions.ViewVisibilityExtensions
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.TimeFormatter
import com.quadevik.mitevel.base.share.dialog.DispatchClickListener
import com.quadevik.mitevel.news.R
import com.quadevik.mitevel.news.detail.comment.NewsItemClickListener
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.main.NewsItemListener
import databinding.NewsListBigImageTitleBinding

class NewsBigImageDelegate(val listener: NewsItemListener) :
    BaseNewsDelegate<RecyclerView.ViewHolder>() {
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as BindingViewHolder<NewsListBigImageTitleBinding>
        // Clears the image in newsIv when the row is recycled, before the holder is bound to
        // another item.
        ImageLoader.clearImage(holder.binding.newsIv)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: News,
    ) {
        holder as BindingViewHolder<NewsListBigImageTitleBinding>
        val news = item
        holder.binding.newsLikeTv.setText(news.likeCount.toString())
        holder.binding.newsFromTv.text = news.from
        val category = news.category
        holder.binding.newsTypeTv.text = category
        holder.binding.newsTitleTv.text = news.title
        // The time label is shown only when showTime is positive. time is multiplied by 1000
        // before formatting, so a time of 60 becomes 60000 ms.
        if (news.showTime > 0) {
            ViewVisibilityExtensions.show(holder.binding.newsTimeTv)
            holder.binding.newsTimeTv.text = TimeFormatter.toTimeAgo(news.time * 1000L)
        } else {
            ViewVisibilityExtensions.hide(holder.binding.newsTimeTv)
        }
        // A null commentNum shows "0"; otherwise the count is shown as text.
        holder.binding.commentTv.setText(if (news.commentNum != null) news.commentNum.toString() else "0")
        // No image load starts when firstNewsImage is null.
        news.firstNewsImage?.let { ImageLoader.loadWithFallback(it, holder.binding.newsIv) }
        // A click on the row passes this delegate, the item, the holder and code 1; a click on the
        // category label passes code 2 and no holder.
        holder.binding.root.setOnClickListener(
            NewsItemClickListener(this, news, holder, 1)
        )
        holder.binding.newsTypeTv.setOnClickListener(DispatchClickListener(this, news, 2))
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        return BindingViewHolder(
            NewsListBigImageTitleBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_news_list_big_image_title, parent, false)
            )
        )
    }

}
