package com.quadevik.mitevel.video.category

import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.video.repository.VideoCategoryCacheSource
import network.ApiResult
import video.VideoResult
import java.util.concurrent.atomic.AtomicReference

internal class ForYouListRemoteLoader(
    private val cacheKey: AtomicReference<String?>,
    private val viewModel: VideoViewModel,
    private val requestRecId: AtomicReference<String?>,
    private val page: Int,
    private val refresh: Boolean
) {
    suspend operator fun invoke() {
        val isCache = AtomicReference<Boolean?>(false)
        // Serve from the local cache when available; otherwise fetch from the API.
        val cacheJson = VideoCategoryCacheSource.read(cacheKey.get()!!)
        if (cacheJson.isNotEmpty()) {
            val cache = runCatching { getGson().fromJson(cacheJson, VideoResult::class.java) }.getOrNull()
            if (cache != null) {
                isCache.set(true)
                val tag = viewModel.tag
                val count = cache.videos.size
                val key = cacheKey.get()
                viewModel.withState(
                    VideoViewModelGetLoadVideoForYouListClosure1x2x1x1(page, cache, viewModel, cacheKey, isCache, refresh)
                )
                requestRecId.set(cache.recId)
            }
        }
        if (isCache.get() != true) {
            val country = AppLocalConfigManager.currentCountryLang.country
            val lang = AppLocalConfigManager.currentCountryLang.lang
            val url = viewModel.videoApiProvider().fetchForYouVideos(country, lang)
            val result = url
            if (result is ApiResult.Success && result.response.data != null) {
                VideoCategoryCacheSource.save(
                    cacheKey.get()!!,
                    getGson().toJson(VideoResult.withCacheTime(result.response.data!!, System.currentTimeMillis()))
                )
                viewModel.withState(
                    VideoViewModelGetLoadVideoForYouListClosure1x2x2(page, viewModel, result, requestRecId, refresh)
                )
            } else if (result is ApiResult.Failure) {
                viewModel.setState(VideoViewModelGetLoadVideoForYouListClosure1x2x3(page))
            } else {
                viewModel.setState(VideoViewModelGetLoadVideoForYouListClosure1x2x4(page))
            }
        }
    }
}
