/*
 * Builds a preload key and a regular cache key from the current country, language, page and recId.
 * On the IO dispatcher it tries the preloaded page first, and calls forYouList only when no
 * preload parses. It then hands the result to one of three state closures, depending on the
 * outcome. The recId travels in an AtomicReference, so the value left after loading is what
 * preloadNextForYouList receives.
 */
package com.quadevik.mitevel.video.category

import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.video.repository.VideoCategoryCacheSource
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResult
import video.VideoRequest
import video.VideoResult

/**
 * Loads one "for you" page: a preloaded page from the cache is used when present,
 * otherwise the page is fetched from the remote API and cached.
 */
class VideoViewModelGetActionVideoForYouListClosure(
    private val model: VideoViewModel,
    private val recId: String,
    private val page: Int,
    private val refresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.updateState(VideoViewModelGetLoadVideoForYouListClosure1x1(page))
        val requestRecId = AtomicReference<String?>(recId)
        // Key under which a preloaded page is stored
        val nextCacheKey = AtomicReference<String?>(
            "preload_${AppLocalConfigManager.currentCountryLang.country}_${AppLocalConfigManager.currentCountryLang.lang}_foryou_${page}_${requestRecId.get()}"
        )
        // With country US, lang en, page 2 and recId abc, this is US_en_foryou_2_abc, and the
        // preload key above is preload_US_en_foryou_2_abc.
        val normalCacheKey =
            "${AppLocalConfigManager.currentCountryLang.country}_${AppLocalConfigManager.currentCountryLang.lang}_foryou_${page}_${requestRecId.get()}"

        withContext(Dispatchers.IO) {
            val isCache = AtomicReference<Boolean?>(false)
            val cacheJson = VideoCategoryCacheSource.getCachedValue(nextCacheKey.get()!!)
            if (cacheJson.isNotEmpty()) {
                // Malformed JSON becomes null through runCatching, so a broken preload falls
                // through to the API call instead of throwing.
                val cache = runCatching { getGson().fromJson(cacheJson, VideoResult::class.java) }.getOrNull()
                if (cache != null) {
                    isCache.set(true)
                    model.readState(
                        VideoViewModelGetLoadVideoForYouListClosure1x2x1x1(page, cache, model, nextCacheKey, isCache, refresh)
                    )
                    requestRecId.set(cache.recId)
                    // The preloaded page is consumed: drop it and store it as the regular cache
                    VideoCategoryCacheSource.removeCachedValue(nextCacheKey.get()!!)
                    VideoCategoryCacheSource.putCachedValue(
                        normalCacheKey,
                        getGson().toJson(VideoResult.withCacheTime(cache, System.currentTimeMillis()))
                    )
                }
            }
            // Returning here skips the network request when a preload was used, but the preload
            // for the following page below still runs.
            if (isCache.get() == true) {
                return@withContext
            }

            // This sends the original recId, not requestRecId; the two can only differ after the
            // cache branch, which has already returned.
            val result = model.videoApi.invoke().forYouList(
                VideoRequest(
                    recId = recId,
                    page = page,
                    country = AppLocalConfigManager.currentCountryLang.country,
                    lang = AppLocalConfigManager.currentCountryLang.lang,
                )
            )
            // Only a success with non-null data is cached and shown; a success whose data is null
            // lands in the last branch.
            if (result is ApiResult.Success && result.response.data != null) {
                VideoCategoryCacheSource.putCachedValue(
                    normalCacheKey,
                    getGson().toJson(VideoResult.withCacheTime(result.response.data!!, System.currentTimeMillis()))
                )
                model.readState(
                    VideoViewModelGetLoadVideoForYouListClosure1x2x2(page, model, result, requestRecId, refresh)
                )
            } else if (result is ApiResult.Failure) {
                model.updateState(VideoViewModelGetLoadVideoForYouListClosure1x2x3(page))
            } else {
                model.updateState(VideoViewModelGetLoadVideoForYouListClosure1x2x4(page))
            }
        }
        // This runs after withContext returns, for every outcome including failure.
        model.preloadNextForYouList(scope, page, requestRecId.get())
    }
}
