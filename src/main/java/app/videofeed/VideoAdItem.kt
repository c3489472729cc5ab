/*
 * Wraps a NativeAd as an entry under both the DiffItem and FeedItem contracts. Every content check
 * returns true, and every payload method returns null.
 */
package app.videofeed

import com.google.android.gms.ads.nativead.NativeAd
import diff.DiffItem

data class VideoAdItem(
    val ad: NativeAd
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
