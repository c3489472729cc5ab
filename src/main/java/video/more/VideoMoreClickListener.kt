package video.more

import android.view.View
import androidx.core.os.bundleOf
import app.videofeed.VideoMoreItem
import com.fenmero.global.stat.RecommendFeedbackStatEvent
import router.RouterHelper

/**
 * Opens the tapped video of the detail page's "more videos" list in its own detail page, the
 * same way the feed opens a video. [from] is the numeric source code the caller tags the tap with;
 * the detail page takes its source by name, so it is told the related list.
 */
class VideoMoreClickListener(
    private val item: VideoMoreItem,
    private val from: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val video = item.video
        val extras = bundleOf(
            "extra_vid" to video.videoId,
            "extra_rec_id" to video.recId,
            "extra_from" to RecommendFeedbackStatEvent.From.RELATED.value,
            "extra_video" to video
        )
        RouterHelper.getInstance().build("/video/detail").with(extras).navigation()
    }
}
