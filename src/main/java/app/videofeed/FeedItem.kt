package app.videofeed

// An entry of the video feed list that can be compared and diffed against another entry
interface FeedItem {
    /**
     * other may be any FeedItem subtype, not only the receiver's own class.
     */
    fun isContentEqual(other: FeedItem): Boolean
    fun diffPayload(other: FeedItem): Any?
    fun applyChange(other: FeedItem)
}
