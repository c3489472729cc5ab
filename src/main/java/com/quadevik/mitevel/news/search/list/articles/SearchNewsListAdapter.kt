/*
 * Binds one News item to an inflated news card inside a multi-type RecyclerView list:
 * onCreateViewHolder inflates the card and wraps its binding, and onBindViewHolder fills that
 * binding from the item. Because holders are reused across items, every optional part of the card
 * is set in both branches, so no field shown by one item carries over to the next.
 */
package com.quadevik.mitevel.news.search.list.articles

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.TimeFormatter
import com.quadevik.mitevel.news.export.data.News
import databinding.NewsCardBinding

class SearchNewsListAdapter : ItemViewDelegate<News, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: News) {
        // The cast depends on onCreateViewHolder having produced this holder, so a holder of
        // another kind would throw here.
        val binding: NewsCardBinding = (holder as BindingViewHolder<NewsCardBinding>).binding
        binding.likeCountTv.text = item.likeCount.toString()
        binding.fromTv.text = item.from
        binding.categoryTv.text = item.category
        binding.titleTv.text = item.title
        if (item.showTime > 0) {
            binding.newsTimeTv.show()
            // The stored time is multiplied by 1000 before formatting, so 90 becomes 90000.
            binding.newsTimeTv.text = TimeFormatter.toTimeAgo(item.time * 1000L)
        } else {
            binding.newsTimeTv.hide()
        }
        if (item.commentNum != null) {
            binding.commentCountTv.text = item.commentNum.toString()
        } else {
            // A null comment count is shown as zero rather than leaving the previous item's count
            // in a reused card.
            binding.commentCountTv.text = "0"
        }
        val firstNewsImage = item.firstNewsImage
        if (firstNewsImage != null) {
            run {
                ImageLoader.loadRounded(
                    url = firstNewsImage,
                    imageView = binding.newsIv as AppCompatImageView,
                    radius = StatusBarUtils.dpToPx(4f)
                )
            }
        } else {
            // Clearing here stops a reused card from still showing the image of an earlier item.
            ImageLoader.clearImage(binding.newsIv)
        }
        // The listener is replaced on each bind so a click always refers to the item currently
        // shown.
        binding.root.setOnClickListener(SearchNewsClickListener(item, 3))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = NewsCardBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHolder(binding)
    }
}
