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
        model.setState(VideoViewModelGetActionVideoListClosure1x1(page))
        val tagKey = CategoryKeys.toTagKey(category)
        val requestRecId = AtomicReference<String?>(recId)
        val country = AppLocalConfigManager.country
        val lang = AppLocalConfigManager.lang
        val nextCacheKey = AtomicReference<String?>(
            "preload_${country}_${lang}_${tagKey}_${page}_${requestRecId.get()}"
        )
        val normalCacheKey =
            "${AppLocalConfigManager.country}_${AppLocalConfigManager.lang}_${tagKey}_${page}_${requestRecId.get()}"
        withContext(Dispatchers.IO) {
            val isCache = AtomicReference<Boolean?>(false)
            // A preloaded page is served from cache and moved over to the normal cache key
            val cachedJson = VideoCategoryCacheSource.get(nextCacheKey.get()!!)
            if (cachedJson.isNotEmpty()) {
                val cachedResponse = runCatching {
                    getGson().fromJson(cachedJson, VideoResult::class.java)
                }.getOrNull()
                if (cachedResponse != null) {
                    isCache.set(true)
                    val videoList = cachedResponse.videos.map {
                        it.copy(recId = cachedResponse.recId, cacheTime = System.currentTimeMillis())
                    }
                    model.setState(
                        VideoViewModelGetActionVideoListClosure1x2x1x2(
                            cachedResponse,
                            isCache,
                            videoList,
                            page,
                            refresh
                        )
                    )
                    requestRecId.set(cachedResponse.recId)
                    VideoCategoryCacheSource.remove(nextCacheKey.get()!!)
                    VideoCategoryCacheSource.put(
                        normalCacheKey,
                        getGson().toJson(cachedResponse.withCacheTime(System.currentTimeMillis()))
                    )
                }
            }

            if (isCache.get() == true) {
                return@withContext
            }
            val repository = model.repositoryProvider()
            val request = VideoRequest(
                recId = recId,
                page = page,
                pageType = category,
                country = AppLocalConfigManager.country,
                language = AppLocalConfigManager.lang
            )
            when (val result = repository.fetchFeed(request)) {
                is ApiResult.Success -> {
                    val response = result.response.data
                    if (response != null) {
                        VideoCategoryCacheSource.put(
                            normalCacheKey,
                            getGson().toJson(response.withCacheTime(System.currentTimeMillis()))
                        )
                        model.withState(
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
                        model.setState(VideoViewModelGetActionVideoListClosure1x2x4(page))
                    }
                }
                is ApiResult.Failure -> model.setState(VideoViewModelGetActionVideoListClosure1x2x3(page))
                else -> model.setState(VideoViewModelGetActionVideoListClosure1x2x4(page))
            }
        }
        model.preloadActionVideoList(scope, category, tagKey, page, requestRecId.get())
    }
}
