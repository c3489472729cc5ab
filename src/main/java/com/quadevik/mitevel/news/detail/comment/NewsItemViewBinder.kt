/*
 * List delegate for a recommended news row. It binds the image, title, like icon, relative time
 * and source from a News item, and passes row clicks to the onNewsClick lambda given at
 * construction.
 */
package com.quadevik.mitevel.news.detail.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import bindings.ItemRecommendNewsBinding
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.TimeFormatter
import com.quadevik.mitevel.news.export.data.LikeStatus
import com.quadevik.mitevel.news.export.data.News

class NewsItemViewBinder(val onNewsClick: (News) -> Unit) : ItemViewDelegate<News, BindingViewHolder<ItemRecommendNewsBinding>>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemRecommendNewsBinding> {
        return BindingViewHolder(ItemRecommendNewsBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemRecommendNewsBinding>, item: News) {
        item.firstNewsImage?.let {
            // The image loads only when firstNewsImage is non-null, with 6 passed as the rounding
            // value.
            ImageLoader.loadRounded(it, holder.binding.newsIv, 6)
        }
        holder.binding.newsTitleTv.text = item.title
        // Any likeStatus other than the LIKED status value shows the unlike icon.
        if (item.likeStatus == LikeStatus.LIKED.status) {
            holder.binding.newsLikeIv.setImageResource(R.mipmap.ic_new_like)
        } else {
            holder.binding.newsLikeIv.setImageResource(R.mipmap.ic_new_unlike)
        }
        // time is multiplied by 1000 before formatting, so it is read as seconds. For example,
        // 1700 becomes 1700000 milliseconds.
        holder.binding.newsTimeTv.text = TimeFormatter.toTimeAgo(item.time * 1000)
        holder.binding.newsFromTv.text = item.from
        // A fresh listener is set on each bind, so a click always delivers the item currently
        // bound to this recycled holder.
        holder.binding.root.setOnClickListener {
            onNewsClick(item)
        }
    }
}
