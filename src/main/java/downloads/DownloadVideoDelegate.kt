/*
 * Binds one download video row in a multi-type RecyclerView list: it inflates the item layout into
 * a BindingViewHolder, then on each bind fills the description, thumbnail, size text, progress and
 * start/pause/complete icon from the video's status and byte offsets. Taps on the row, the delete
 * area and the download button each get a listener built from the holder, this delegate and the
 * bound video. The row and delete listeners hand the video to the DownloadItemListener given at
 * construction. The download task callbacks only read their arguments and change no row state.
 */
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
import com.liulishuo.okdownload.DownloadTask
import kotlin.math.roundToInt

/**
 * The listener is public so the click listeners can reach it through the delegate they are given.
 */
class DownloadVideoDelegate(val listener: DownloadItemListener) :
    ItemViewDelegate<DownloadVideo, RecyclerView.ViewHolder>(), DownloadTaskListener {

    override fun onTaskStart(task: DownloadTask) {
        task.toString()
    }

    override fun onTaskConnected(task: DownloadTask) {
        task.toString()
    }

    override fun onTaskProgress(task: DownloadTask) {
        task.toString()
    }

    override fun onTaskRetry(task: DownloadTask) {
        task.toString()
    }

    override fun onTaskEnd(task: DownloadTask, cause: EndCause) {
        task.toString()
        cause.toString()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: DownloadVideo) {
        // Unchecked cast: the holder must come from onCreateViewHolder below, which builds a
        // BindingViewHolder of this binding.
        holder as BindingViewHolder<ItemDownloadVideoBinding>
        val video = item
        val itemBinding = holder.binding
        itemBinding.videoDescriptionTv.text = video.description
        val loadUrl = video.thumbnail?.url
        ImageLoader.loadWithFallback(loadUrl, itemBinding.thumbnail)
        video.toString()
        // The shown total prefers totalLength and falls back to size when totalLength is 0 or
        // less; for example, size 5000 with totalLength 0 gives 5000.
        var length = video.size
        if (video.totalLength > 0) {
            length = video.totalLength
        }
        // Views are recycled, so each bind first resets the tip, the icon and the tag, and the
        // status branch then overrides them.
        itemBinding.downloadTipTv.visibility = View.GONE
        itemBinding.deleteBtnCl.apply {
            // The delete area is visible only while the video is in edit mode.
            if (!video.underEdit) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
            val deleteClickListener = DeleteClickListener(holder, this@DownloadVideoDelegate, video)
            setOnClickListener(deleteClickListener)
        }
        itemBinding.downloadBtn.apply {
            tag = "start"
            setImageDrawable(ContextUtils.getAppContext().getDrawable(R.mipmap.start))
            itemBinding.videoControlCl.visibility = View.VISIBLE
            // The default text is the formatted current offset over the formatted length; the End
            // branch replaces it with the total alone.
            itemBinding.downloadInfoTv.text =
                "${DownloadManager.formatSize(video.currentOffset)}/${DownloadManager.formatSize(length)}"
            // There is no else branch, so a status outside these cases keeps the start defaults
            // set above.
            when (video.status) {
                DownloadStatus.End.status -> {
                    itemBinding.videoControlCl.hide()
                    itemBinding.downloadInfoTv.text = DownloadManager.formatSize(length)
                    setImageDrawable(ContextUtils.getAppContext().getDrawable(R.mipmap.complete))
                }
                DownloadStatus.Progress.status -> {
                    // The percent comes from the offsets: 250 of 1000 bytes gives 25, and a
                    // totalLength of 0 gives 0 without dividing.
                    val progress = if (video.totalLength > 0) {
                        ((video.currentOffset.toFloat() / video.totalLength) * 100).roundToInt()
                    } else {
                        0
                    }
                    itemBinding.progressBar.progress = progress
                    // The tag was reset to start above, so this check passes on every bind and the
                    // pause icon is set.
                    if (tag != "pause") {
                        tag = "pause"
                        setImageDrawable(ContextUtils.getAppContext().getDrawable(R.mipmap.pause))
                    }
                }
                // Error and Other both show the start icon together with the download tip.
                DownloadStatus.Error.status -> {
                    tag = "start"
                    setImageDrawable(ContextUtils.getAppContext().getDrawable(R.mipmap.start))
                    itemBinding.downloadTipTv.visibility = View.VISIBLE
                }
                DownloadStatus.Other.status -> {
                    tag = "start"
                    setImageDrawable(ContextUtils.getAppContext().getDrawable(R.mipmap.start))
                    itemBinding.downloadTipTv.visibility = View.VISIBLE
                }
                // Ready and Start show the pause icon like Progress does, but they leave the
                // progress bar as it is.
                DownloadStatus.Ready.status -> {
                    tag = "pause"
                    setImageDrawable(ContextUtils.getAppContext().getDrawable(R.mipmap.pause))
                }
                DownloadStatus.Start.status -> {
                    tag = "pause"
                    setImageDrawable(ContextUtils.getAppContext().getDrawable(R.mipmap.pause))
                }
                DownloadStatus.Cancel.status -> {
                    tag = "start"
                    setImageDrawable(ContextUtils.getAppContext().getDrawable(R.mipmap.start))
                }
            }
            // Setting the listener on every bind replaces the one left over from the view's
            // previous item.
            val actionClickListener = ActionClickListener(holder, this@DownloadVideoDelegate, video)
            setOnClickListener(actionClickListener)
        }
        val itemClickListener = ItemClickListener(holder, this@DownloadVideoDelegate, video)
        itemBinding.root.setOnClickListener(itemClickListener)
        // Fixes the delete area at 80dp wide, keeping the item layout's height and constraints.
        itemBinding.deleteBtnCl.layoutParams = itemBinding.deleteBtnCl.layoutParams.apply {
            width = StatusBarUtils.dpToPx(80f)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is not attached here, because the RecyclerView attaches it itself. Every view of
        // the item layout is required; bind reports the first missing one by its resource name.
        val binding = ItemDownloadVideoBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHolder(binding)
    }
}
