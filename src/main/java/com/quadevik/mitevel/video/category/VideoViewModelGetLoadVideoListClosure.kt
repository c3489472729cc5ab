package com.quadevik.mitevel.video.category

import com.fenmero.framework.frame.utils.CategoryKeys
import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.video.repository.VideoCategoryCacheSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResult
import video.VideoResult
import java.util.concurrent.atomic.AtomicReference

/**
 * 加载视频列表：先读磁盘缓存，未命中时请求接口并回填缓存，最后加载分页。
 *
 * @param category 分类名。
 * @param recId 游标；为 null 时表示首页。
 * @param currentPage 页码。
 * @param isRefreshed 是否为刷新。
 */
internal class VideoViewModelGetLoadVideoListClosure(
        private val viewModel: VideoViewModel,
        private val category: String,
        private val recId: String?,
        private val currentPage: Int,
        private val isRefreshed: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.setState(VideoViewModelGetLoadVideoListClosure1x1(currentPage))
        val requestedCategory = CategoryKeys.normalize(category)
        val requestRecId = AtomicReference<String?>(recId)
        // 缓存 key：国家_语言_分类_页码_游标
        val cacheKey = AtomicReference<String?>(
                "${AppLocalConfigManager.currentCountryLang.country}_${AppLocalConfigManager.currentCountryLang.lang}_${requestedCategory}_${currentPage}_${requestRecId.get()}"
        )
        withContext(Dispatchers.IO) {
            // 缓存命中标志（命中后跳过网络请求）
            val cacheHit = AtomicReference<Boolean?>(false)
            // 磁盘缓存
            val cached = VideoCategoryCacheSource.getCache(cacheKey.get()!!)
            if (cached.isNotEmpty()) {
                val videoListCache = runCatching { getGson().fromJson(cached, VideoResult::class.java) }.getOrNull()
                if (videoListCache != null) {
                    cacheHit.set(true)
                    videoListCache.videos.size
                    cacheKey.get().toString()
                    val mergedVideos = videoListCache.videos.map { video ->
                        video.copy(recId = videoListCache.recId, updateTime = System.currentTimeMillis())
                    }.toMutableList()
                    viewModel.setState(
                            VideoViewModelGetLoadVideoListClosure1x2x1x2(
                                    videoListCache,
                                    cacheHit,
                                    mergedVideos,
                                    currentPage,
                                    isRefreshed
                            )
                    )
                    requestRecId.set(videoListCache.recId)
                }
            }
            if (cacheHit.get() == true) return@withContext
            // 请求网络并回填缓存
            val service = viewModel.videoApi()
            val response = service.fetchVideos(
                    AppLocalConfigManager.currentCountryLang.country,
                    AppLocalConfigManager.currentCountryLang.lang,
                    category
            )
            val responseBody = (response as? ApiResult.Success)?.response?.data
            if (response is ApiResult.Success && responseBody != null) {
                VideoCategoryCacheSource.putCache(
                        category = cacheKey.get()!!,
                        videoListCacheString = getGson().toJson(responseBody.withTimestamp(System.currentTimeMillis()))
                )
                viewModel.withState(
                        VideoViewModelGetLoadVideoListClosure1x2x2(
                                currentPage,
                                viewModel,
                                category,
                                response,
                                cacheKey,
                                requestRecId,
                                isRefreshed
                        )
                )
            } else if (response is ApiResult.Failure) {
                viewModel.setState(VideoViewModelGetLoadVideoListClosure1x2x3(currentPage))
            } else {
                viewModel.setState(VideoViewModelGetLoadVideoListClosure1x2x4(currentPage))
            }
        }
        viewModel.loadVideoPage(
                coroutineScope = coroutineScope,
                category = category,
                requestedCategory = requestedCategory,
                currentPage = currentPage,
                cacheRecId = requestRecId.get()
        )
    }
}
