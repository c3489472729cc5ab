package com.quadevik.mitevel.video.category

import assets.AssetReader
import com.fenmero.framework.frame.utils.ContextUtils
import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.local.data.CountryLangEntity
import com.quadevik.mitevel.video.repository.VideoCategoryCachePrefs
import kotlinx.coroutines.CoroutineScope
import network.ApiResult
import video.VideoCategoryRequest
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

internal class VideoViewModelGetVideoCategoryClosure2(
        private val countryLangConfig: AtomicReference<CountryLangEntity?>,
        private val viewModel: VideoViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val country = countryLangConfig.get()!!.country.lowercase(Locale.ROOT)
        val lang = countryLangConfig.get()!!.lang.lowercase(Locale.ROOT)
        val configKey = "${country}_${lang}"

        var cacheHit = false
        if (country.isNotEmpty() && lang.isNotEmpty()) {
            // 1. 优先加载缓存（缓存为空时读取 assets 里的默认分类并写入缓存）
            val cachedJson = if (VideoCategoryCachePrefs(configKey).categoriesJson.isEmpty()) {
                val defaultJson = AssetReader.readText(ContextUtils.getContext()(), "video_category/${configKey}.json")
                VideoCategoryCachePrefs(configKey).apply { categoriesJson = defaultJson }
                defaultJson
            } else {
                VideoCategoryCachePrefs(configKey).categoriesJson
            }
            @Suppress("UNCHECKED_CAST")
            val cachedCategories = runCatching {
                getGson().fromJson(cachedJson, List::class.java) as List<String>?
            }.getOrNull()
            if (cachedCategories != null) {
                cachedCategories.toString()
                if (cachedCategories.isNotEmpty()) {
                    viewModel.setState { copy(categoryList = cachedCategories, categoryChanged = true) }
                    cacheHit = true
                }
            }
        }

        val now = System.currentTimeMillis()
        // 缓存命中且 TTL 未到期 → 直接返回，跳过 API
        if (cacheHit && (now - VideoCategoryCachePrefs(configKey).fetchedAt) <= 5 * 60 * 1000L) {
            return
        }

        // 2. 请求网络
        val service = viewModel.videoApi()
        val result = service.fetchCategories(
                VideoCategoryRequest(countryLangConfig.get()!!.country, countryLangConfig.get()!!.lang)
        )
        if (result !is ApiResult.Success || result.response.data == null) return
        VideoCategoryCachePrefs(configKey).fetchedAt = now
        result.response.data?.categories?.let { apiCategories ->
            if (apiCategories.isNotEmpty()) {
                val newJson = getGson().toJson(apiCategories)
                if (newJson != VideoCategoryCachePrefs(configKey).categoriesJson) {
                    VideoCategoryCachePrefs(configKey).categoriesJson = newJson
                }
                viewModel.setState { copy(categoryList = apiCategories) }
            }
        }
    }
}
