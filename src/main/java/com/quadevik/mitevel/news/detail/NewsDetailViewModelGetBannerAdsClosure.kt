/*
 * Requests banner ads for the activity and, in the callback, stores the banners from the state
 * passed to invoke followed by the newly loaded ones.
 */
package com.quadevik.mitevel.news.detail

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdView
import com.fenmero.ads.admob.BannerAdManager

class NewsDetailViewModelGetBannerAdsClosure(
    private val activity: FragmentActivity,
    private val viewModel: NewsDetailViewModel,
) : (NewsDetailState) -> Unit {
    override fun invoke(state: NewsDetailState) {
        BannerAdManager.loadBannerAdsWithCallback(activity) { ads ->
            val newsAds = mutableListOf<AdView>()
            state.bannerAds.forEach { newsAds.add(it) }
            // New banners go after the existing ones, so earlier banners keep their positions.
            ads.forEach { newsAds.add(it) }
            viewModel.updateState { copy(bannerAds = newsAds) }
        }
    }
}
