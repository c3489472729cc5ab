package ui.videodetail

import com.quadevik.mitevel.video.export.data.Video

/**
 * Events raised from the video detail rows; VideoActionBinder calls the share, report and
 * favourite methods.
 */
interface VideoDetailCallback {
    fun onShareClicked()
    fun onReportClicked()
    fun onVideoProgress(video: Video, progress: Long)
    fun onTabSelected(tab: Int)
    fun onFavoriteClicked()
}
