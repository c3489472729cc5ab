/*
 * Runs as a coroutine body that asks NativeAdManager for the manager's preloadCount of native ads
 * and only logs how many came back.
 */
package com.quadevik.mitevel.news.category

import com.fenmero.ads.admob.NativeAdManager
import kotlinx.coroutines.CoroutineScope

/** Preloads native ads and logs how many were returned. */
internal class DefaultAdManagerClosure3(private val manager: DefaultAdManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ads: List<Any?>? = NativeAdManager.loadNativeAds(manager.preloadCount)
        // A null result logs as size=null.
        android.util.Log.d(manager.tag, "预加载广告结果 size=${ads?.size}")
    }
}
