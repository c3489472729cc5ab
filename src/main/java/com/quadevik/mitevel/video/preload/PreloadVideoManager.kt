/*
 * Prefetches the first page of videos for each given category and stores each result as JSON in
 * the category cache, stamped with its fetch time. An empty list, or no Wi-Fi, skips the work.
 * Otherwise the work runs on an IO coroutine, one category after another.
 */
package com.quadevik.mitevel.video.preload

import network.ApiResult
import com.fenmero.framework.frame.utils.getGson
import com.fenmero.framework.frame.utils.isWifiConnected
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.video.repository.VideoCategoryCacheSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import video.VideoApi
import video.VideoRequest

object PreloadVideoManager {

    /**
     * The delegate provides a function, and calling it gives the VideoApi service used for each
     * request.
     */
    private val videoHttpService: () -> VideoApi by ApiHolder(VideoApi::class.java)

    /**
     * 预加载指定分类列表的视频并写入缓存。
     */
    fun cacheCategoryVideo(list: List<String>) {
        if (list.isEmpty()) {
            return
        }
        // Both checks run on the caller's thread before any coroutine starts, so a skipped call
        // starts no background work.
        if (isWifiConnected().not()) {
            return
        }
        val recId = ""
        CoroutineScope(Dispatchers.IO).launch {
            val listTemp = list
            // Categories are fetched one at a time, in list order.
            for (category in listTemp) {
                val page = 1
                // The key joins country, category, page and recId with underscores; country in,
                // category news, page 1 gives "in_news_1_" followed by recId.
                val temp = "${AppLocalConfigManager.currentCountryLang.country}_${category}_${page}_$recId"
                val currentTime = System.currentTimeMillis()
                val videoResponse = videoHttpService().videoList(
                    VideoRequest(
                        recId = recId,
                        page = page,
                        category = category,
                        country = AppLocalConfigManager.currentCountryLang.country,
                        lang = AppLocalConfigManager.currentCountryLang.lang
                    )
                )
                System.currentTimeMillis()
                // Failed calls and responses with null data write nothing, so any cache entry
                // already under that key stays as it was.
                if (videoResponse is ApiResult.Success) {
                    videoResponse.response.data?.let {
                        it.videos.size
                        VideoCategoryCacheSource.cacheTtlMillis
                        // cacheTime is set to the moment of storing, overriding any value in the
                        // response.
                        val videoList = getGson().toJson(
                            it.copy(cacheTime = System.currentTimeMillis())
                        )
                        VideoCategoryCacheSource.putCachedValue(
                            key = temp,
                            value = videoList
                        )
                    }
                }
            }
        }
    }
}
