/*
 * Builds a VideoItem search row with the ItemSearchVideoBinding layout for the multi-type adapter.
 * Binding fills in the texts, the optional time and the thumbnail, and sets a click that opens the
 * video detail route.
 */
package com.quadevik.mitevel.news.search.list.video

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.extensions.hide
import com.fenmero.framework.frame.utils.extensions.show
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.TimeFormatter
import databinding.ItemSearchVideoBinding
import videomodel.VideoItem

class VideoSearchItemBinder : ItemViewDelegate<VideoItem, BindingViewHolder<ItemSearchVideoBinding>>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemSearchVideoBinding> {
        val inflater = LayoutInflater.from(context)
        val binding = ItemSearchVideoBinding.inflate(inflater, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemSearchVideoBinding>, item: VideoItem) = with(holder.binding) {
        newsLikeTv.text = item.likeCount().toString()
        newsFromTv.text = item.source()
        newsTypeTv.text = item.type()
        newsTitleTv.text = item.title()
        // A showTimeFlag of zero or less hides the time. The hide branch matters because recycled
        // holders may still show the last item's time.
        if (item.showTimeFlag() > 0) {
            newsTimeTv.show()
            // publishTime is scaled by 1000 before formatting, so 1,700,000,000 becomes
            // 1,700,000,000,000.
            newsTimeTv.text = TimeFormatter.toShortTimeAgo(item.publishTime() * 1000L)
        } else newsTimeTv.hide()
        ImageLoader.loadFitCenter(item.thumbnail().url, newsIv)
        // Navigates to "/video/detail" and passes the item's videoId under the "extra_vid" key.
        root.setOnClickListener { ARouter.getInstance().build("/video/detail").withString("extra_vid", item.videoId).navigation() }
    }
}
