/*
 * Binds the action bar under a video: the like icon and count, the download icon, and the share,
 * report and favourite buttons. A full bind goes through g, which sets every view and click
 * listener. A partial bind with a Bundle payload only touches the views named by its keys
 * "isDownload", "likeCount" and "likeStatus". Share, report and favourite taps go straight to the
 * VideoDetailCallback, while a like tap builds a ChoiceClickListener with this binder and the
 * item.
 */
package ui.videodetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.videofeed.VideoActionItem
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.extensions.gone
import com.quadevik.mitevel.base.ui.choicelist.ChoiceClickListener
import com.quadevik.mitevel.video.R
import com.quadevik.mitevel.video.export.data.LikeStatus
import videobindings.VideoActionBinding

class VideoActionBinder(@JvmField val callback: VideoDetailCallback): ItemViewDelegate<VideoActionItem, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: VideoActionItem) {
        g(holder as BindingViewHolder<VideoActionBinding>, item)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: VideoActionItem,
        payloads: List<Any>
    ) {
        // An empty payload list means a full rebind, so it takes the same g path as the
        // two-argument overload.
        if (payloads.isEmpty()) {
            g(holder as BindingViewHolder<VideoActionBinding>, item)
        } else {
            // Only the first payload is read; if it is not a Bundle, nothing is updated at all.
            val payload = payloads[0]
            if (payload is Bundle) {
                val bundle = payload
                // Click listeners and favourites visibility are not touched here, so they keep the
                // item captured by the last full bind.
                val holder = holder as BindingViewHolder<VideoActionBinding>
                // Each key is optional, and a missing key leaves its view as it was. Example: a
                // Bundle with only likeCount=8 sets the count text to "8" and keeps both icons.
                if (bundle.containsKey("isDownload")) {
                    if (bundle.getBoolean("isDownload")) {
                        holder.binding.videoDownloadIv.setImageResource(R.mipmap.ic_download_3_hover)
                    } else {
                        holder.binding.videoDownloadIv.setImageResource(R.mipmap.ic_download_3)
                    }
                }
                if (bundle.containsKey("likeCount")) {
                    val likeCount = bundle.getInt("likeCount")
                    holder.binding.videoLikeTv.text = likeCount.toString()
                }
                if (bundle.containsKey("likeStatus")) {
                    val likeStatus = bundle.getInt("likeStatus")
                    if (likeStatus == LikeStatus.LIKED.status) {
                        holder.binding.videoLikeIv.setImageResource(com.quadevik.mitevel.base.R.mipmap.news_liked)
                    } else {
                        holder.binding.videoLikeIv.setImageResource(com.quadevik.mitevel.base.R.mipmap.news_unliked)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        // A missing view fails fast in bind, with its resource name in the message.
        val binding = VideoActionBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHolder<VideoActionBinding>(binding)
    }

    /**
     * Sets every view from the item, so a recycled holder carries no state from an earlier video.
     * The listeners are replaced on each call and capture this item.
     */
    fun g(holder: BindingViewHolder<VideoActionBinding>, item: VideoActionItem) {
        if (item.likeStatus == LikeStatus.LIKED.status) {
            holder.binding.videoLikeIv.setImageResource(com.quadevik.mitevel.base.R.mipmap.news_liked)
        } else {
            holder.binding.videoLikeIv.setImageResource(com.quadevik.mitevel.base.R.mipmap.news_unliked)
        }
        holder.binding.videoLikeTv.text = item.likeCount.toString()

        if (item.isDownload) {
            holder.binding.videoDownloadIv.setImageResource(R.mipmap.ic_download_3_hover)
        } else {
            holder.binding.videoDownloadIv.setImageResource(R.mipmap.ic_download_3)
        }

        holder.binding.likeCl.setOnClickListener {
            ChoiceClickListener(3, this@VideoActionBinder, item).onClick(it)
        }
        holder.binding.shareCl.setOnClickListener {
            callback.onShareClicked()
        }
        holder.binding.reportCl.setOnClickListener {
            callback.onReportClicked()
        }
        holder.binding.favoritesCl.setOnClickListener {
            callback.onFavoriteClicked()
        }
        // Favourites is shown only when canDownload is true. The explicit VISIBLE branch restores
        // a holder that an earlier item hid.
        if (!item.canDownload) {
            holder.binding.favoritesCl.gone()
        } else {
            holder.binding.favoritesCl.visibility = View.VISIBLE
        }
    }
}
