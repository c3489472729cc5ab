/*
 * Loads one page of videos for a category and writes the outcome into the view model's state
 * through state closures. After marking the page, it works on the IO dispatcher and tries a
 * preloaded cache entry first. Only when that entry is absent or fails to parse does it call the
 * video API. A successful response is cached under the normal key before the state reader runs.
 * After either path, the view model preloads the next data using the recId currently held in
 * requestRecId.
 */
package com.quadevik.mitevel.video.category

import com.fenmero.framework.frame.utils.CategoryKeys
import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.video.repository.VideoCategoryCacheSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResult
import video.VideoRequest
import video.VideoResult
import java.util.concurrent.atomic.AtomicReference

internal class VideoViewModelGetActionVideoListClosure(
    private val model: VideoViewModel,
    private val category: String,
    private val recId: String?,
    private val page: Int,
    private val refresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.updateState(VideoViewModelGetActionVideoListClosure1x1(page))
        // tagKey stands in for the category in both cache keys and is also passed on to
        // preloading.
        val tagKey = CategoryKeys.md5(category)
        // Held in an AtomicReference so the cache path can replace it inside withContext and
        // preloading can read the new value afterwards. A null recId prints as "null" in the keys
        // below.
        val requestRecId = AtomicReference<String?>(recId)
        val country = AppLocalConfigManager.currentCountryLang.country
        val lang = AppLocalConfigManager.currentCountryLang.lang
        // Example: country "us", lang "en", page 2 and a null recId give
        // "preload_us_en_<tagKey>_2_null".
        val nextCacheKey = AtomicReference<String?>(
            "preload_${country}_${lang}_${tagKey}_${page}_${requestRecId.get()}"
        )
        // Uses the same fields without the prefix, built from the recId before any replacement, so
        // a moved preload entry keeps the same suffix.
        val normalCacheKey =
            "${AppLocalConfigManager.currentCountryLang.country}_${AppLocalConfigManager.currentCountryLang.lang}_${tagKey}_${page}_${requestRecId.get()}"
        withContext(Dispatchers.IO) {
            // Becomes true only when a preloaded entry parses, and this flag is shared with the
            // state closure.
            val isCache = AtomicReference<Boolean?>(false)
            // A preloaded page is served from cache and moved over to the normal cache key
            val cachedJson = VideoCategoryCacheSource.getCachedValue(nextCacheKey.get()!!)
            // An empty string means no preload exists. runCatching turns bad JSON into null, which
            // falls through to the network request.
            if (cachedJson.isNotEmpty()) {
                val cachedResponse = runCatching {
                    getGson().fromJson(cachedJson, VideoResult::class.java)
                }.getOrNull()
                if (cachedResponse != null) {
                    isCache.set(true)
                    // Every video is stamped with the page's recId and the current time as
                    // createTime.
                    val videoList = cachedResponse.videos.map {
                        it.copy(recId = cachedResponse.recId, createTime = System.currentTimeMillis())
                    }
                    model.updateState(
                        VideoViewModelGetActionVideoListClosure1x2x1x2(
                            cachedResponse,
                            isCache,
                            videoList,
                            page,
                            refresh
                        )
                    )
                    // The state is updated first, then the preload entry is removed and re-stored
                    // under the normal key with a fresh cache time.
                    requestRecId.set(cachedResponse.recId)
                    VideoCategoryCacheSource.removeCachedValue(nextCacheKey.get()!!)
                    VideoCategoryCacheSource.putCachedValue(
                        normalCacheKey,
                        getGson().toJson(VideoResult.withCacheTime(cachedResponse, System.currentTimeMillis()))
                    )
                }
            }

            // This leaves only the withContext block, so the preload call at the end still runs.
            if (isCache.get() == true) {
                return@withContext
            }
            // Uses the caller's recId, or an empty string when it is null.
            val request = VideoRequest(
                recId = recId ?: "",
                page = page,
                category = category,
                country = AppLocalConfigManager.currentCountryLang.country,
                lang = AppLocalConfigManager.currentCountryLang.lang
            )
            // Failure maps to the 1x2x3 update. A Success without data and any other result both
            // map to the 1x2x4 update.
            when (val result = model.videoApi().videoList(request)) {
                is ApiResult.Success -> {
                    val response = result.response.data
                    if (response != null) {
                        VideoCategoryCacheSource.putCachedValue(
                            normalCacheKey,
                            getGson().toJson(VideoResult.withCacheTime(response, System.currentTimeMillis()))
                        )
                        model.readState(
                            VideoViewModelGetActionVideoListClosure1x2x2(
                                page,
                                model,
                                category,
                                result,
                                nextCacheKey,
                                requestRecId,
                                refresh
                            )
                        )
                    } else {
                        model.updateState(VideoViewModelGetActionVideoListClosure1x2x4(page))
                    }
                }
                is ApiResult.Failure -> model.updateState(VideoViewModelGetActionVideoListClosure1x2x3(page))
                else -> model.updateState(VideoViewModelGetActionVideoListClosure1x2x4(page))
            }
        }
        // Runs after the IO block has returned, on both the cache path and the network path.
        model.preloadActionVideoList(scope, category, tagKey, page, requestRecId.get())
    }
}
