/*
 * Wraps one Video as a data class whose FeedItem checks always report equal content and no
 * payload.
 */
package app.videofeed

import com.quadevik.mitevel.video.export.data.Video

data class VideoPlayerItem(
    val video: Video
): FeedItem {
    override fun isContentEqual(other: FeedItem): Boolean {
        return true
    }

    override fun diffPayload(other: FeedItem): Any? {
        return null
    }

    override fun applyChange(other: FeedItem) {
    }
}
