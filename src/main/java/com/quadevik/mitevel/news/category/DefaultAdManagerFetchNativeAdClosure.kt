/*
 * Loads native ads for one ad holder inside a coroutine, binds each returned ad to it on the main
 * thread and marks it shown. The holder's isLoading flag makes another call return early while a
 * load is in progress.
 */
package com.quadevik.mitevel.news.category

import android.util.Log
import com.google.android.gms.ads.nativead.NativeAd
import com.fenmero.ads.admob.NativeAdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 为占位项加载原生广告。
 */
internal class DefaultAdManagerFetchNativeAdClosure(
    private val adHolder: AdHolder,
    private val offset: Int,
    private val manager: DefaultAdManager,
    private val position: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (adHolder.isLoading) {
            Log.d(manager.tag, "此位置广告正在加载 index=${adHolder.bindingAdapterPosition}")
            return
        }
        adHolder.isLoading = true
        try {
            // With offset 2, the call receives 3 and 2.
            val ads: List<NativeAd>? = NativeAdManager.loadNativeAdsFromIndex(offset + 1, offset)
            // Binding switches to the main thread, where Android views must be touched.
            withContext(Dispatchers.Main) {
                // 将原生广告绑定到视图并标记
                if (!ads.isNullOrEmpty()) {
                    ads.forEach { ad ->
                        adHolder.bindNativeAd(adHolder, ad)
                        adHolder.adShown = true
                    }
                }
            }
        } catch (e: Throwable) {
            Log.e(manager.tag, "load ad error:" + e.message)
        } finally {
            // The flag is cleared after a success, an empty result or a logged error alike, so the
            // holder can load again later.
            adHolder.isLoading = false
        }
    }
}
