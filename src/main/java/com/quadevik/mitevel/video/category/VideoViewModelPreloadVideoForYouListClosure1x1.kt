package com.quadevik.mitevel.video.category

import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.video.repository.VideoCategoryCacheSource
import network.ApiResult
import kotlinx.coroutines.CoroutineScope
import video.VideoRequest
import video.VideoResult

internal class VideoViewModelPreloadVideoForYouListClosure1x1(
  private val model: VideoViewModel,
  private val requestRecId: String,
  private val page: Int,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val response = model.videoApi().forYouList(
      VideoRequest(
        requestRecId = requestRecId,
        pageCount = page,
        category = null,
        country = AppLocalConfigManager.currentCountryLang.country,
        language = AppLocalConfigManager.currentCountryLang.lang,
      )
    )
    val preCacheKey =
      "preload_" + AppLocalConfigManager.currentCountryLang.country + "_" + AppLocalConfigManager.currentCountryLang.lang + "_foryou_" + page + "_" + requestRecId
    if (response is ApiResult.Success && response.data.data != null) {
      VideoCategoryCacheSource.save(
        preCacheKey,
        getGson().toJson(VideoResult.withCacheTime(response.data.data!!, System.currentTimeMillis()))
      )
    }
  }
}
