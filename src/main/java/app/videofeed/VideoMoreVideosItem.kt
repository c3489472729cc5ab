/*
 * Groups a newsId, a list of videos and an optional NativeAd. Its FeedItem checks always report
 * equal content and no payload.
 */
package app.videofeed

import com.google.android.gms.ads.nativead.NativeAd
import com.quadevik.mitevel.video.export.data.Video

data class VideoMoreVideosItem(
    val newsId: String?,
    val videos: List<Video>,
    val ads: NativeAd?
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
