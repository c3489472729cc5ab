/*
 * Requests one native ad and, in the callback, stores the ads from the state passed to invoke
 * followed by the newly loaded ones.
 */
package com.quadevik.mitevel.news.detail

import com.google.android.gms.ads.nativead.NativeAd
import com.fenmero.ads.admob.NativeAdManager

class NewsDetailViewModelGetAdsClosure(
    private val viewModel: NewsDetailViewModel,
) : (NewsDetailState) -> Unit {
    override fun invoke(state: NewsDetailState) {
        NativeAdManager.loadNativeAdsAsync(1) { ads ->
            val newsAds = mutableListOf<NativeAd>()
            state.nativeAds.forEach { newsAds.add(it) }
            ads.forEach { newsAds.add(it) }
            // The merged list replaces nativeAds in one update.
            viewModel.updateState { copy(nativeAds = newsAds) }
        }
    }
}
