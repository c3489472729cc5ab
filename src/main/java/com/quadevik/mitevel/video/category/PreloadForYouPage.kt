/*
 * Fetches for-you page nextPage for the current country and language and, on a Success that
 * carries data, stores that data as JSON in VideoCategoryCacheSource, stamped with the current
 * time.
 */
package com.quadevik.mitevel.video.category

import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.video.repository.VideoCategoryCacheSource

import network.ApiResult

import video.VideoRequest
import video.VideoResult

internal suspend fun VideoViewModel.preloadForYouPage(
    requestRecId: String,
    nextPage: Int
) {
    val country = AppLocalConfigManager.currentCountryLang.country
    val lang = AppLocalConfigManager.currentCountryLang.lang
    val request = VideoRequest(
        recId = requestRecId,
        page = nextPage,
        count = null,
        country = country,
        lang = lang
    )
    // A Failure, or a Success without data, leaves the cache unchanged.
    when (val new = videoApi().forYouList(request)) {
        is ApiResult.Success -> {
            // Example: country us, lang en, nextPage 2 and recId abc give the key
            // preload_us_en_foryou_2_abc.
            val key = "preload_${AppLocalConfigManager.currentCountryLang.country}_" +
                    "${AppLocalConfigManager.currentCountryLang.lang}_foryou_${nextPage}_$requestRecId"
            if (new.response.data != null) {
                val value = VideoCategoryCacheSource.cacheTtlMillis.let { cacheTtlMillis ->
                    getGson().toJson(
                        VideoResult.withCacheTime(
                            new.response.data!!,
                            System.currentTimeMillis()
                        )
                    )
                }
                VideoCategoryCacheSource.putCachedValue(key, value)
            }
        }
        is ApiResult.Failure -> {
        }
    }
}
