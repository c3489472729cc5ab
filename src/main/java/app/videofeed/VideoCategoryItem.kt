/*
 * Holds a category header's category, like count, source and time. equals and hashCode are written
 * by hand over all four fields, so equal items hash alike. The FeedItem methods always report
 * equal content and no payload.
 */
package app.videofeed

class VideoCategoryItem(
    val category: String,
    val likeCount: Int,
    val from: String,
    val time:Long
): FeedItem {
    override fun isContentEqual(other: FeedItem): Boolean {
        return true
    }

    override fun diffPayload(other: FeedItem): Any? {
        return null
    }

    override fun applyChange(other: FeedItem) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoCategoryItem) return false
        if (likeCount != other.likeCount) return false
        if (category != other.category) return false
        if (time != other.time) return false
        if (from != other.from) return false
        return true
    }

    /**
     * The hash starts from likeCount, then folds in category, time and from, multiplying by 31 at
     * each step.
     */
    override fun hashCode(): Int {
        var result = likeCount
        result = 31 * result + category.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + from.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoCategoryItem(likeCount=$likeCount, category=$category, time=$time, from=$from)"
    }
}
