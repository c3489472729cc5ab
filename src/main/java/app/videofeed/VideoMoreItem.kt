/*
 * Pairs a vid with a Video as a data class, under both the DiffItem and FeedItem contracts. Every
 * content check reports true, and every payload method gives null.
 */
package app.videofeed

import com.quadevik.mitevel.video.export.data.Video
import diff.DiffItem

data class VideoMoreItem(
    val vid: String?,
    val video: Video
): DiffItem, FeedItem {
    override fun isContentEqual(other: FeedItem): Boolean {
        return true
    }

    override fun diffPayload(other: FeedItem): Any? {
        return null
    }

    override fun applyChange(other: FeedItem) {
    }

    override fun areContentsTheSame(that: DiffItem): Boolean {
        return true
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
