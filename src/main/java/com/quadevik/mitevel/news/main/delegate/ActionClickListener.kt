/*
 * Handles clicks for two kinds of list rows, and the constructor used decides which. For a news
 * row it forwards the click to the owning OnlyTitleDelegate's listener. For a download row it
 * switches the download button between running and stopped. The button's tag string carries that
 * state from one click to the next, so the tag and the icon must stay in step with
 * DownloadManager.
 */
package com.quadevik.mitevel.news.main.delegate

import android.view.View
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import com.fenmero.framework.frame.mvi.adapter.BindingViewHolder
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.DownloadManager
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.video.R
import com.quadevik.mitevel.video.export.data.DownloadVideo
import com.quadevik.mitevel.video.export.data.Video
import databinding.ItemDownloadVideoBinding as DownloadItemBinding
import downloads.DownloadVideoDelegate

class ActionClickListener : View.OnClickListener {
    constructor(
        onlyTitleDelegate: OnlyTitleDelegate,
        news: News,
        holder: BindingViewHolder<*>,
    ) {
        this.type = 0
        this.onlyTitleDelegate = onlyTitleDelegate
        this.news = news
        this.holder = holder
    }

    constructor(
        holder: BindingViewHolder<*>,
        downloadDelegate: DownloadVideoDelegate,
        video: DownloadVideo,
    ) {
        this.type = 1
        this.video = video
        this.downloadDelegate = downloadDelegate
        this.holder = holder
    }

    /**
     * Holds 0 when built by the news-row constructor and 1 when built by the download-row one.
     * onClick dispatches on it, and only the fields set by that constructor are non-null, which
     * the !! reads depend on.
     */
    private val type: Int
    private var holder: BindingViewHolder<*>
    private var onlyTitleDelegate: OnlyTitleDelegate? = null
    private var news: News? = null
    private var downloadDelegate: DownloadVideoDelegate? = null
    private var video: DownloadVideo? = null

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The position is read at click time, not bind time, so it reflects the row's
                // current place in the adapter after items around it change.
                val cur = holder.bindingAdapterPosition
                onlyTitleDelegate!!.listener.onNewsAction(
                    news!!,
                    cur,
                    RecommendFeedbackStatEvent.From.HOME_LIST.value,
                )
            }

            1 -> {
                with(holder.binding as DownloadItemBinding) {
                    // The tag must already hold a String, since a null tag makes this cast throw.
                    // A "pause" tag means the pause icon is shown and a download is in progress,
                    // so the click stops it; any other tag starts one.
                    val isPause = downloadBtn.tag as String == "pause"
                    if (isPause) {
                        downloadBtn.tag = "start"
                        DownloadManager.pendingTasks.remove(video!!.videoId)
                        downloadBtn.setImageDrawable(ContextUtils.getAppContext().resources.getDrawable(R.mipmap.start))
                    } else {
                        downloadBtn.tag = "pause"
                        downloadBtn.setImageDrawable(ContextUtils.getAppContext().resources.getDrawable(R.mipmap.pause))
                        DownloadManager.startDownload(downloadDelegate!!, Video.fromDownloadVideo(video!!))
                    }
                }
            }
        }
    }
}
