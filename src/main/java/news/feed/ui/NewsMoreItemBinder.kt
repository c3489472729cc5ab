/*
 * Renders one related-news row with title, relative time, first image, like count and like state
 * for a MultiType adapter. onCreateViewHolder inflates the layout and confirms every required
 * child view before binding. The full onBindViewHolder fills all fields and attaches two
 * listeners, and the payload variant updates only the like icon and count. Clicking the row opens
 * the detail through NewsItemClickListener. Clicking the like icon goes through
 * FeedItemClickListener, which calls back into likeAction with the current adapter position.
 */
package news.feed.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.TimeFormatter
import com.quadevik.mitevel.news.export.data.LikeStatus
import com.quadevik.mitevel.news.export.data.News
import databinding.ItemNewsMoreItemBinding
import feed.NewsFeedItem
import com.quadevik.mitevel.news.R as NewsR

/**
 * binder for news item
 */
class NewsMoreItemBinder(val likeAction: (Int, News) -> Unit) :
    ItemViewDelegate<NewsFeedItem, BindingViewHolder<ItemNewsMoreItemBinding>>() {

    /**
     * Only the first payload is read, and only when it is a Bundle; each of its two keys is
     * applied only if present. Example: a Bundle holding likeCount 5 sets the text to "5" and
     * leaves the icon as it is.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<ItemNewsMoreItemBinding>, item: NewsFeedItem,
        payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else if (payloads[0] is Bundle) {
            val bundle = payloads[0] as Bundle
            if (bundle.containsKey("likeStatus")) {
                if (bundle.getInt("likeStatus") == LikeStatus.LIKED.status) {
                    holder.binding.videoLikeIv.setImageResource(R.mipmap.ic_news_liked_v2)
                } else {
                    holder.binding.videoLikeIv.setImageResource(R.mipmap.ic_news_unliked_v2)
                }
            }
            if (bundle.containsKey("likeCount")) {
                holder.binding.newsLikeTv.text = bundle.getInt("likeCount").toString()
            }
        }
    }

    /**
     * Checks the required children in order, keeping the id of the latest lookup so the exception
     * names the first missing view; a child of the wrong type fails the cast with
     * ClassCastException instead.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemNewsMoreItemBinding> {
        val rootView =
            LayoutInflater.from(context).inflate(NewsR.layout.item_news_more_news_item, parent, false)

        var id = NewsR.id.div
        val view: View? = ViewBindings.findChildViewById<View>(rootView, id)
        if (view != null) {
            id = NewsR.id.news_iv
            val imageView = ViewBindings.findChildViewById<View>(rootView, id) as AppCompatImageView?
            if (imageView != null) {
                id = NewsR.id.news_like_tv
                val textView = ViewBindings.findChildViewById<View>(rootView, id) as AppCompatTextView?
                if (textView != null) {
                    id = NewsR.id.news_title_tv
                    val titleView = ViewBindings.findChildViewById<View>(rootView, id) as AppCompatTextView?
                    if (titleView != null) {
                        id = NewsR.id.time_iv
                        // time_iv is only checked for presence, not kept.
                        if ((ViewBindings.findChildViewById<View>(rootView, id) as ImageView?) != null) {
                            id = NewsR.id.time_tv
                            val timeTv = ViewBindings.findChildViewById<View>(rootView, id) as AppCompatTextView?
                            if (timeTv != null) {
                                id = NewsR.id.video_like_iv
                                val likeIv = ViewBindings.findChildViewById<View>(rootView, id) as AppCompatImageView?
                                if (likeIv != null) {
                                    val b = ItemNewsMoreItemBinding.bind(rootView)
                                    return BindingViewHolder(b)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    /**
     * bind the list news data
     */
    override fun onBindViewHolder(holder: BindingViewHolder<ItemNewsMoreItemBinding>, item: NewsFeedItem) {
        val n = item.news

        val binding = holder.binding

        binding.newsLikeTv.text = n.likeCount.toString()

        binding.newsTitleTv.text = n.title

        // n.time is scaled by 1000 before formatting, so 60 becomes 60000.
        binding.timeTv.text = TimeFormatter.toShortTimeAgo(n.time * 1000)

        // No image load is started when the news has no first image.
        n.firstNewsImage?.let {
            ImageLoader.loadWithFallback(it, binding.newsIv)
        }

        binding.root.setOnClickListener(NewsItemClickListener(0, item, n))

        binding.newsLikeTv.text = n.likeCount.toString()

        // Any status other than LIKED shows the unliked icon.
        if (n.likeStatus == LikeStatus.LIKED.status) {
            binding.videoLikeIv.setImageResource(R.mipmap.ic_news_liked_v2)
        } else {
            binding.videoLikeIv.setImageResource(R.mipmap.ic_news_unliked_v2)
        }

        // A new listener is set on every bind, replacing the previous one for the recycled view.
        binding.videoLikeIv.setOnClickListener(
            FeedItemClickListener(
                delegate = this@NewsMoreItemBinder,
                holder = holder,
                feedItem = item
            )
        )
    }

}
