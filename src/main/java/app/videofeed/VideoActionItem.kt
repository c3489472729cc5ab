/*
 * Holds a video's like count, like status and download flags as one feed entry. equals and
 * hashCode cover all four values. The FeedItem content check leaves out isDownload, and the
 * payload reports only changes to the like values.
 */
package app.videofeed

import android.os.Bundle

class VideoActionItem(
    val likeCount: Int,
    val likeStatus: Int,
    val canDownload: Boolean,
    val isDownload: Boolean
) : FeedItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoActionItem) return false
        if (this.canDownload != other.canDownload) return false
        if (isDownload != other.isDownload) return false
        if (likeCount != other.likeCount) return false
        if (likeStatus != other.likeStatus) return false
        return true
    }

    override fun hashCode(): Int {
        // 1231 and 1237 are the hash values Java's Boolean uses for true and false. The negated
        // test on the next line gives the same mapping.
        var result = if (canDownload) 1231 else 1237
        result = 31 * result + if (!isDownload) 1237 else 1231
        result = 31 * result + likeCount
        result = 31 * result + likeStatus
        return result
    }

    override fun toString(): String {
        return "VideoActionItem(canDownload=$canDownload, isDownload=$isDownload, likeCount=$likeCount, likeStatus=$likeStatus)"
    }

    /**
     * isDownload is not compared here, so two items that differ only in it count as equal content.
     */
    override fun isContentEqual(other: FeedItem): Boolean {
        val that = other as? VideoActionItem ?: return false
        return this.canDownload == that.canDownload
                && this.likeCount == that.likeCount
                && this.likeStatus == that.likeStatus
    }

    /**
     * The Bundle holds this item's value for each like field that differs from other. For example,
     * likeCount 6 against 5 gives likeCount=6. The Bundle is empty when neither differs, and null
     * is returned when other is a different type.
     */
    override fun diffPayload(other: FeedItem): Any? {
        val that = other as? VideoActionItem ?: return null

        return Bundle().apply {
            if (that.likeCount != this@VideoActionItem.likeCount) {
                putInt("likeCount", this@VideoActionItem.likeCount)
            }
            if (that.likeStatus != this@VideoActionItem.likeStatus) {
                putInt("likeStatus", this@VideoActionItem.likeStatus)
            }
        }
    }

    override fun applyChange(other: FeedItem) {
    }
}
