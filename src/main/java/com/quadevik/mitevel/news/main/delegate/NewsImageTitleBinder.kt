/*
 * Binds one news entry inside the horizontal top-stories strip. onCreateViewHolder inflates the
 * item layout into a BindingViewHolder, and onBindViewHolder fills in the title, cover image and
 * relative publish time, then attaches a NewsItemClickListener. onViewRecycled hands the image
 * view back to ImageLoader before the row is reused.
 */
package com.quadevik.mitevel.news.main.delegate

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import bindings.NewsImageTitleBinding
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.TimeFormatter
import com.quadevik.mitevel.news.R
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.main.NewsItemListener

/**
 * 单条新闻图片标题的item
 */
class NewsImageTitleBinder(val listener: NewsItemListener) : BaseNewsDelegate<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: News) {
        // This unchecked cast relies on holders coming from onCreateViewHolder below, which always
        // wraps a NewsImageTitleBinding.
        val itemHolder = holder as BindingViewHolder<NewsImageTitleBinding>

        itemHolder.binding.apply {
            val news: News = item
            newsTitleTv.text = news.title
            val image = news.firstNewsImage
            // When firstNewsImage is null, no load is started for newsIv.
            if (image != null) {
                ImageLoader.loadWithTransition(
                    image,
                    newsIv,
                    200
                )
            }
            //新闻发布时间
            val time = news.time * 1000
            // news.time is multiplied by 1000 above before formatting, so a value of 60 reaches
            // toTimeAgo as 60000.
            coverTv.text = TimeFormatter.toTimeAgo(time)

            // A new listener is made on every bind, so a click reports the news item bound here.
            root.setOnClickListener(
                NewsItemClickListener(
                    this@NewsImageTitleBinder,
                    news,
                    itemHolder,
                )
            )
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_news_list_top_stories_image_title, parent, false)
        val bind = NewsImageTitleBinding.bind(view)
        return BindingViewHolder(bind)
    }


    /**
     * This is called when the row is recycled. It passes newsIv to ImageLoader.clearImage before
     * the holder shows another item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val itemHolder = holder as BindingViewHolder<NewsImageTitleBinding>
        ImageLoader.clearImage(itemHolder.binding.newsIv)
    }

}
