/*
 * Data class pairing moreName with category; its FeedItem checks always report equal content and
 * no payload.
 */
package app.videofeed

data class VideoMoreTitleItem(
    val moreName: String,
    val category: String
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
