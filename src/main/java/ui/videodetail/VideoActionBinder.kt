package ui.videodetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.b_2
import androidx.recyclerview.widget.RecyclerView
import app.videofeed.VideoActionItem
import com.drakeet.multitype.c_2
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.extensions.gone
import com.quadevik.mitevel.video.R
import com.quadevik.mitevel.video.export.data.LikeStatus
import videobindings.VideoActionBinding

/**
 * Binds the video detail action bar: like, share, report, favorites and download.
 */
class VideoActionBinder(@JvmField val callback: VideoDetailCallback): c_2<VideoActionItem, RecyclerView.ViewHolder>() {
    override fun g(holder: RecyclerView.ViewHolder, item: VideoActionItem) {
        // Delegates to the typed overload below, so full and partial binds share one path.
        g(holder as BindingViewHolder<VideoActionBinding>, item)
    }

    override fun h(
        holder: RecyclerView.ViewHolder,
        item: VideoActionItem,
        payloads: List<Any>
    ) {
        // An empty payload list means a full rebind through the typed overload.
        if (payloads.isEmpty()) {
            g(holder as BindingViewHolder<VideoActionBinding>, item)
        } else {
            // Only the first payload is read. A payload that is not a Bundle leaves the row
            // untouched.
            val payload = payloads[0]
            if (payload is Bundle) {
                val bundle = payload
                val holder = holder as BindingViewHolder<VideoActionBinding>
                // Each key is optional. A Bundle can update just the download icon, the like count
                // or the like icon, and leaves the click listeners as they were.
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
                    // Any status other than LIKED shows the unliked icon.
                    if (likeStatus == LikeStatus.LIKED.status) {
                        holder.binding.videoLikeIv.setImageResource(com.quadevik.mitevel.base.R.mipmap.news_liked)
                    } else {
                        holder.binding.videoLikeIv.setImageResource(com.quadevik.mitevel.base.R.mipmap.news_unliked)
                    }
                }
            }
        }
    }

    override fun i(context: Context, parent: RecyclerView): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_video_detail_action, parent, false)
        // id always holds the last lookup, so the exception names whichever view was missing.
        var id = R.id.favorites_cl
        val favoritesCl = b_2.C(id, view) as ConstraintLayout?
        if (favoritesCl != null) {
            id = R.id.like_cl
            val likeCl = b_2.C(id, view) as ConstraintLayout?
            if (likeCl != null) {
                id = R.id.report_cl
                val reportCl = b_2.C(id, view) as ConstraintLayout?
                if (reportCl != null) {
                    id = R.id.share_cl
                    val shareCl = b_2.C(id, view) as ConstraintLayout?
                    if (shareCl != null) {
                        id = R.id.video_download_iv
                        val videoDownloadIv = b_2.C(id, view) as AppCompatImageView?
                        if (videoDownloadIv != null) {
                            id = R.id.video_like_iv
                            val videoLikeIv = b_2.C(id, view) as AppCompatImageView?
                            if (videoLikeIv != null) {
                                id = R.id.video_like_tv
                                val videoLikeTv = b_2.C(id, view) as AppCompatTextView?
                                if (videoLikeTv != null) {
                                    id = R.id.video_report_iv
                                    // video_report_iv and video_share_iv are only checked for
                                    // presence. The binding does not keep them.
                                    if ((b_2.C(id, view) as AppCompatImageView?) != null) {
                                        id = R.id.video_share_iv
                                        if ((b_2.C(id, view) as AppCompatImageView?) != null) {
                                            val layout = view as ConstraintLayout
                                            val binding = VideoActionBinding(layout, favoritesCl, likeCl, reportCl,
                                                shareCl, videoDownloadIv, videoLikeIv, videoLikeTv)
                                            return BindingViewHolder<VideoActionBinding>(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null.
        val message = "Missing required view with ID: " + view.resources.getResourceName(id)
        throw NullPointerException(message)
    }

    fun g(holder: BindingViewHolder<VideoActionBinding>, item: VideoActionItem) {
        // Each state sets an icon explicitly, so recycled holders never keep the previous video's
        // icons.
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

        // Listeners are reassigned on each full bind. This one captures this item's like status.
        holder.binding.likeCl.setOnClickListener {
            callback.onTabSelected(item.likeStatus)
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
        // Items that cannot be downloaded get no favorites entry.
        if (!item.canDownload) {
            holder.binding.favoritesCl.gone()
        }
    }
}
