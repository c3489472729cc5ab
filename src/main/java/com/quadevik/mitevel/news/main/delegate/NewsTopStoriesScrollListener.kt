/*
 * Scroll listener for the top-stories strip. On exposure it starts preloading every news id in the
 * item's list. Once scrolling passes position 5, it marks the swipe hint as known for the locale
 * and stops and hides the arrow.
 */
package com.quadevik.mitevel.news.main.delegate

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import bindings.TopStoriesBinding
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.extensions.hide
import com.quadevik.mitevel.news.preload.NewsPreloadWorker
import com.quadevik.mitevel.news.repository.NewsCategoryLocalSource
import items.TopStoriesItem
import scroll.ExposureScrollListener

class NewsTopStoriesScrollListener(
    val item: TopStoriesItem,
    val holder: BindingViewHolder<TopStoriesBinding>,
    val locale: String
) : ExposureScrollListener() {
    override fun onExposed(list: ArrayList<*>) {
        list.toString()
        item.newsList?.apply {
            NewsPreloadWorker.startPreload("news_top_story", null, map { it.newsId })
        }


    }

    override fun onScrolled(recyclerView: RecyclerView, position: Int) {
        // For example, reaching position 6 while the arrow is visible writes the flag, but
        // positions up to 5 leave the arrow playing.
        if (position > 5 && holder.binding.leftArrow.isVisible) {
            NewsCategoryLocalSource(locale).knownTopNewsLeftScroll = true
            holder.binding.leftArrow.pauseAnimation()
            holder.binding.leftArrow.hide()
        }
    }
}
