package downloads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.StatusBarUtils
import com.fenmero.framework.frame.utils.extensions.hide
import com.quadevik.mitevel.base.DownloadManager
import com.quadevik.mitevel.base.DownloadStatus
import com.quadevik.mitevel.base.DownloadTaskListener
import com.quadevik.mitevel.base.ImageLoader
import com.quadevik.mitevel.news.main.delegate.ActionClickListener
import com.quadevik.mitevel.video.R
import com.quadevik.mitevel.video.export.data.DownloadVideo
import com.liulishuo.okdownload.core.cause.EndCause
import databinding.ItemDownloadVideoBinding
import download.DownloadTask
import kotlin.math.roundToInt

/**
 * Renders one downloaded video per row. Each row's click handlers capture that row's video, so
 * they are rebound on every bind.
 */
class DownloadVideoDelegate(val listener: DownloadItemListener) :
    ItemViewDelegate<DownloadVideo, RecyclerView.ViewHolder>(), DownloadTaskListener {

    override fun onTaskAdded(task: DownloadTask) {
        task.toString()
    }

    override fun onTaskConnected(task: DownloadTask) {
        task.toString()
    }

    override fun onTaskCancelled(task: DownloadTask) {
        task.toString()
    }

    override fun onTaskRetry(task: DownloadTask) {
        task.toString()
    }

    override fun onTaskEnded(task: DownloadTask, cause: EndCause) {
        task.toString()
        cause.toString()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: DownloadVideo) {
        holder as BindingViewHolder<ItemDownloadVideoBinding>
        val video = item
        val itemBinding = holder.binding
        itemBinding.videoDescriptionTv.text = video.description
        val loadUrl = video.thumbnail?.url
        ImageLoader.load(loadUrl, itemBinding.thumbnail)
        video.toString()
        // Falls back to the stored size until the downloader reports a positive total length.
        var length = video.size
        if (video.totalLength > 0) {
            length = video.totalLength
        }
        // Rows are recycled, so the tip is hidden first and shown again only for the Error and
        // Other states.
        itemBinding.downloadTipTv.visibility = View.GONE
        itemBinding.deleteBtnCl.apply {
            if (!video.underEdit) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
            // The listener is set even while the delete area is hidden, so a later visibility
            // change needs no rebind.
            val deleteClickListener = DeleteClickListener(holder, this@DownloadVideoDelegate, video)
            setOnClickListener(deleteClickListener)
        }
        itemBinding.downloadBtn.apply {
            // The button starts in the "start" state so that a recycled row never keeps the
            // previous video's icon. Any status that no branch matches keeps this state.
            tag = "start"
            setImageDrawable(ContextUtils.currentContext.getDrawable(R.mipmap.start))
            when (video.status) {
                DownloadStatus.End.status -> {
                    itemBinding.videoControlCl.hide()
                    itemBinding.downloadInfoTv.text = DownloadManager.format(length)
                    setImageDrawable(ContextUtils.currentContext.getDrawable(R.mipmap.complete))
                }
                // Example: 250 of 1000 bytes gives 25.
                DownloadStatus.Progress.status -> {
                    itemBinding.videoControlCl.visibility = View.VISIBLE
                    // A non-positive total would make the division NaN or infinite. roundToInt
                    // throws on NaN, so the bar shows 0 instead.
                    val progress = if (video.totalLength > 0) {
                        ((video.currentOffset.toFloat() / video.totalLength) * 100).roundToInt()
                    } else {
                        0
                    }
                    itemBinding.progressBar.progress = progress
                    itemBinding.downloadInfoTv.text =
                        "${DownloadManager.format(video.currentOffset)}/${DownloadManager.format(length)}"
                    // Skips reloading the drawable when this bind already set the pause state.
                    if (tag != "pause") {
                        tag = "pause"
                        setImageDrawable(ContextUtils.currentContext.getDrawable(R.mipmap.pause))
                    }
                }
                DownloadStatus.Error.status -> {
                    tag = "start"
                    setImageDrawable(ContextUtils.currentContext.getDrawable(R.mipmap.start))
                    itemBinding.downloadTipTv.visibility = View.VISIBLE
                }
                DownloadStatus.Other.status -> {
                    tag = "start"
                    setImageDrawable(ContextUtils.currentContext.getDrawable(R.mipmap.start))
                    itemBinding.downloadTipTv.visibility = View.VISIBLE
                }
                DownloadStatus.Ready.status -> {
                    tag = "pause"
                    setImageDrawable(ContextUtils.currentContext.getDrawable(R.mipmap.pause))
                }
                DownloadStatus.Start.status -> {
                    tag = "pause"
                    setImageDrawable(ContextUtils.currentContext.getDrawable(R.mipmap.pause))
                }
                DownloadStatus.Cancel.status -> {
                    tag = "start"
                    setImageDrawable(ContextUtils.currentContext.getDrawable(R.mipmap.start))
                }
            }
            // The button's tag holds the state that this listener reads to decide between starting
            // and pausing.
            val actionClickListener = ActionClickListener(holder, this@DownloadVideoDelegate, video)
            setOnClickListener(actionClickListener)
        }
        val itemClickListener = ItemClickListener(holder, this@DownloadVideoDelegate, video)
        itemBinding.root.setOnClickListener(itemClickListener)
        // Fixes the delete area at 80dp wide and as tall as the row. The root height is 0 until
        // the row has been laid out.
        itemBinding.deleteBtnCl.layoutParams = ConstraintLayout.LayoutParams(StatusBarUtils.dpToPx(80f), itemBinding.root.height)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is not attached here, because the RecyclerView attaches it itself.
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_download_video, parent, false)
        // Every view of the item layout is required; the first missing one is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
        // Looked up only to check that the view is present. The binding does not keep it.
        inflate.findViewById<ConstraintLayout>(R.id.container) ?: missingView(R.id.container)
        val deleteBtnCl = inflate.findViewById<ConstraintLayout>(R.id.delete_btn_cl) ?: missingView(R.id.delete_btn_cl)
        val div = inflate.findViewById<View>(R.id.div) ?: missingView(R.id.div)
        val downloadBtn = inflate.findViewById<AppCompatImageView>(R.id.download_btn) ?: missingView(R.id.download_btn)
        val downloadInfoTv = inflate.findViewById<TextView>(R.id.download_info_tv) ?: missingView(R.id.download_info_tv)
        val downloadTipTv = inflate.findViewById<TextView>(R.id.download_tip_tv) ?: missingView(R.id.download_tip_tv)
        // Checked for presence only and not passed to the binding.
        inflate.findViewById<AppCompatImageView>(R.id.player_btn) ?: missingView(R.id.player_btn)
        val progressBar = inflate.findViewById<ProgressBar>(R.id.progressBar) ?: missingView(R.id.progressBar)
        val thumbnail = inflate.findViewById<AppCompatImageView>(R.id.thumbnail) ?: missingView(R.id.thumbnail)
        val videoControlCl = inflate.findViewById<ConstraintLayout>(R.id.video_control_cl) ?: missingView(R.id.video_control_cl)
        val videoDescriptionTv = inflate.findViewById<AppCompatTextView>(R.id.video_description_tv) ?: missingView(R.id.video_description_tv)
        // Checked for presence only and not passed to the binding.
        inflate.findViewById<ConstraintLayout>(R.id.video_thumbnail_cl) ?: missingView(R.id.video_thumbnail_cl)
        // The cast requires the layout's root to be a ConstraintLayout, and the arguments must
        // follow the binding constructor's order.
        val binding = ItemDownloadVideoBinding(
            inflate as ConstraintLayout,
            deleteBtnCl,
            div,
            downloadBtn,
            downloadInfoTv,
            downloadTipTv,
            progressBar,
            thumbnail,
            videoControlCl,
            videoDescriptionTv
        )
        return BindingViewHolder(binding)
    }
}
