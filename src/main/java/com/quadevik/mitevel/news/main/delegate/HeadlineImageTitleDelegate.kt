/*
 * Binds headline rows in a news list, showing source, title, relative time and an optional lead
 * image. A click on the row goes to HeadlineClickListener with this delegate, the item and the
 * holder. The image is loaded through Glide at a computed decode size with a request listener
 * bound to the holder. ImageLoader clears it when the row is recycled.
 */
package com.quadevik.mitevel.news.main.delegate

import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.ImageRequestListener
import com.quadevik.mitevel.base.TimeFormatter
import com.quadevik.mitevel.news.detail.comment.HeadlineClickListener
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.main.NewsItemListener
import databinding.HeadlineBinding

class HeadlineImageTitleDelegate(
    val listener: NewsItemListener,
) : BaseNewsDelegate<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder =
        BindingViewHolder(
            HeadlineBinding.inflate(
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
        with(viewHolder.binding as HeadlineBinding) {
            newsFromTv.text = news.from
            newsTitleTv.text = news.title
            // news.time is in seconds, so 1700000000 becomes 1700000000000 ms. The L suffix makes
            // the product a Long, so large second counts cannot overflow Int.
            val time = news.time * 1000L
            newsTimeTv.text = TimeFormatter.toTimeAgo(time)

            // When there is no first image no request is made, and the view keeps whatever state
            // recycling left it in.
            news.firstNewsImage?.let {
                val width = 400
                // decode height: fixed width scaled by 150dp over the available screen width
                val height = width * StatusBarUtils.dpToPx(150f) / (StatusBarUtils.getCurrentScreenWidth() - StatusBarUtils.dpToPx(14f))
                // PREFER_RGB_565 uses two bytes per pixel and drops alpha. CenterCrop fills the
                // override size, and dontAnimate skips any transition, so the image appears at
                // once when a row rebinds.
                Glide.with(newsIv)
                    .load(it)
                    .listener(ImageRequestListener(NewsHeadlineImageTitleDelegateOnBindViewHolderClosure1x1(viewHolder as BindingViewHolder<HeadlineBinding>)))
                    .override(width, height)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .apply(
                        RequestOptions().transform(
                            MultiTransformation(com.bumptech.glide.load.resource.bitmap.CenterCrop()),
                        ),
                    )
                    .dontAnimate()
                    .into(newsIv)
            }

            root.setOnClickListener(HeadlineClickListener(this@HeadlineImageTitleDelegate, news, viewHolder))
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as BindingViewHolder<*>
        with(viewHolder.binding as HeadlineBinding) {
            // Clearing here stops a pending request for the old item from landing in a reused row.
            ImageLoader.clearImage(newsIv)
        }
    }
}
