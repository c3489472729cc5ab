package androidx.work.impl.model

import androidx.viewpager2.widget.ViewPager2

/**
 * The app's grab-bag helper under the name the news and video pages call (an app class kept
 * under this package name): the feature switches they ask about, and two small pager and ad-key
 * helpers. The switches answer from FeatureSwitches and TabUtils.
 */
object l_2 {
    /** Whether the coin (wallet) entry shows in the page titles. */
    @JvmStatic
    fun H(): Boolean = FeatureSwitches.isWalletEnabled()

    /** Whether search has a videos page beside the articles. */
    @JvmStatic
    fun I(): Boolean = TabUtils.isVideoVisible()

    /** Whether the video pages carry native ads at all; each placement's remote switch still decides. */
    @JvmStatic
    fun J(): Boolean = true

    /** Whether the download entry shows in the page titles (when the coin entry doesn't). */
    @JvmStatic
    fun K(): Boolean = FeatureSwitches.isDownloadSupported() && FeatureSwitches.isDownloadEnabled()

    /** Keeps [limit] pages on each side of the current one alive. */
    @JvmStatic
    fun E(pager: ViewPager2, limit: Int) {
        pager.offscreenPageLimit = limit
    }

    /** One ad unit id as the list the ad managers take. */
    @JvmStatic
    fun w(adKey: String): List<String> = listOf(adKey)

    /** Ad unit ids, tried in this order, as the list the ad managers take. */
    @JvmStatic
    fun x(adKeys: Array<String>): List<String> = adKeys.toList()
}
