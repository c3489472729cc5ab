/*
 * Data class holding a description; its FeedItem checks always report equal content and no
 * payload.
 */
package app.videofeed

data class VideoTitleItem(
    val description: String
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
