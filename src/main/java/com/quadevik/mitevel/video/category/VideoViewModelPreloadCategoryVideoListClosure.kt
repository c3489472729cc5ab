/*
 * Warms the category cache by fetching video lists ahead of use on the IO dispatcher. Two
 * independent steps run in order, and each needs enablePreload plus its own remote flag. Page 1 is
 * fetched again only when page equals 1 and enablePreloadRefresh2 is on. Page + 1 is fetched when
 * enablePreloadNext2 is on. Each successful response with non-null data is reported as a timed
 * CONNECT_SUCCESS event and stored as JSON, stamped with the cache time, under a preload key.
 */
package com.quadevik.mitevel.video.category

import com.fenmero.framework.frame.utils.getGson
import com.fenmero.global.stat.HttpReportStatEvent
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.video.repository.VideoCategoryCacheSource
import network.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import video.VideoRequest
import video.VideoResult
import adconfig.RemoteConfigImpl

internal class VideoViewModelPreloadCategoryVideoListClosure(
  private val page: Int,
  private val enablePreload: Boolean,
  private val model: VideoViewModel,
  private val requestRecId: String,
  private val category: String,
  private val categoryKey: String,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Each withContext block suspends the caller, so with both flags on and page 1, the page 1
    // fetch finishes before the page 2 fetch starts.
    if (page == 1 && RemoteConfigImpl.enablePreloadRefresh2 && enablePreload) {
      withContext(Dispatchers.IO) {
        val start = System.currentTimeMillis()
        val response = model.videoApi().videoList(
          VideoRequest(
            recId = requestRecId, page = page, category = category,
            country = AppLocalConfigManager.currentCountryLang.country,
            lang = AppLocalConfigManager.currentCountryLang.lang,
          )
        )
        val duration = System.currentTimeMillis() - start
        // Example: country us, lang en, categoryKey news, page 1 and recId r give
        // preload_us_en_news_1_r. The key uses categoryKey while the request uses category.
        val preCacheKey =
          "preload_" + AppLocalConfigManager.currentCountryLang.country + "_" + AppLocalConfigManager.currentCountryLang.lang + "_" + categoryKey + "_" + page + "_" + requestRecId
        // Failed responses and null data are skipped without a stat event or cache write, so any
        // earlier entry under this key stays in place.
        if (response is ApiResult.Success && response.data.data != null) {
          HttpReportStatEvent(HttpReportStatEvent.Action.CONNECT_SUCCESS).apply {
            uriKey.set("/v1/video/${category}_preload_${page}")
            durationKey.set(duration)
          }.reportAll()
          VideoCategoryCacheSource.putCachedValue(
            preCacheKey,
            getGson().toJson(VideoResult.withCacheTime(response.data.data!!, System.currentTimeMillis()))
          )
        }
      }
    }
    if (RemoteConfigImpl.enablePreloadNext2 && enablePreload) {
      withContext(Dispatchers.IO) {
        val start = System.currentTimeMillis()
        val response = model.videoApi().videoList(
          VideoRequest(
            recId = requestRecId, page = page + 1, category = category,
            country = AppLocalConfigManager.currentCountryLang.country,
            lang = AppLocalConfigManager.currentCountryLang.lang,
          )
        )
        // The key and the reported uri both use page + 1, so a caller on page 3 stores page 4.
        val preCacheKey =
          "preload_" + AppLocalConfigManager.currentCountryLang.country + "_" + AppLocalConfigManager.currentCountryLang.lang + "_" + categoryKey + "_" + (page + 1) + "_" + requestRecId
        val duration = System.currentTimeMillis() - start
        if (response is ApiResult.Success && response.data.data != null) {
          HttpReportStatEvent(HttpReportStatEvent.Action.CONNECT_SUCCESS).apply {
            uriKey.set("/v1/video/${category}_preload_${page + 1}")
            durationKey.set(duration)
          }.reportAll()
          VideoCategoryCacheSource.putCachedValue(
            preCacheKey,
            getGson().toJson(VideoResult.withCacheTime(response.data.data!!, System.currentTimeMillis()))
          )
        }
      }
    }
  }
}
