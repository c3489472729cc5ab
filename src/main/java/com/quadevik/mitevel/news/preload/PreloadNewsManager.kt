/*
 * Prefetches news into a local string cache and article text into the database, each call
 * launching its own coroutine on the IO dispatcher without waiting for it. The category and
 * headline paths build a key from the current country and language, the category, page and recId.
 * They skip the request when the cache already holds a non-empty string for that key. Otherwise
 * they fetch from the repository and store the response data as Gson JSON stamped with the save
 * time. A failed or empty response writes nothing, so a later call tries again.
 */
package com.quadevik.mitevel.news.preload

import android.util.Log
import com.fenmero.framework.frame.utils.getGson
import com.fenmero.framework.frame.utils.isNetworkConnected as isNetworkAvailable
import com.fenmero.framework.frame.utils.isNetworkConnected
import com.fenmero.global.stat.HttpReportStatEvent
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.news.export.data.News
import com.quadevik.mitevel.news.repository.NewsCategoryCacheSource
import app.news.ContentParser
import app.news.NewsRepository
import app.news.NewsRequest
import network.ApiResult
import stat.StatEventBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object PreloadNewsManager {
    private val newsHttpServiceDelegate = ApiHolder(NewsRepository::class.java)
    /**
     * The delegate yields a function, so the repository is fetched through it on every request.
     */
    private val newsHttpService: () -> NewsRepository by newsHttpServiceDelegate

    /** 缓存分类新闻数据*/
    fun cacheCategoryNews(categories: List<String>) {
        // Connectivity is checked once here, before the delay, not again for each category.
        if (categories.isEmpty() || !isNetworkAvailable()) {
            return
        }

        // With page fixed at 1 and recId empty, country "us", lang "en" and category "sports" give
        // the key "us_en_sports_1_".
        val page = 1
        var recId: String = ""
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            // Categories are fetched one after another in list order, each request finishing
            // before the next begins.
            for (item in categories) {
                val key = "${AppLocalConfigManager.currentCountryLang.country}_${AppLocalConfigManager.currentCountryLang.lang}_${item}_${page}_$recId"
                val content = NewsCategoryCacheSource.loadFromCache(key)
                // Any non-empty cached string counts as a hit, however old its cacheTime is.
                if (content != "") {
                    continue
                }

                val startTime = System.currentTimeMillis()
                val result = newsHttpService().getNewsList(
                    NewsRequest(
                        page = page,
                        category = item,
                        recId = recId,
                        country = AppLocalConfigManager.currentCountryLang.country,
                        lang = AppLocalConfigManager.currentCountryLang.lang,
                        count = 2
                    )
                )

                // The duration covers only the network call and is reported only for a successful
                // response with data.
                val duration = System.currentTimeMillis() - startTime
                when (result) {
                    is ApiResult.Success -> {
                        if (result.response.data != null) {
                            val value = result.response.data!!.also {
                                it.news.size
                            }
                            StatEventBuilder(HttpReportStatEvent.Action.CONNECT_SUCCESS).apply {
                                // For category "sports" this reports the path
                                // "/v1/news/sports_preload_cache".
                                this.uri.set("/v1/news/${item}_preload_cache")
                                this.elapsedTime.set(duration)
                            }.report()
                            // cacheTime is set to the moment of saving, not the moment of the
                            // request.
                            val newsJson = getGson().toJson(value.copy(cacheTime = System.currentTimeMillis()))
                            NewsCategoryCacheSource.saveToCache(key, newsJson)
                        }
                    }

                    is ApiResult.Error -> {
                    }
                }
            }
        }
    }

    /**
     * 头条新闻预缓存
     * */
    fun cacheHeadlineNews() {
        if (!isNetworkConnected()) {
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            // The key follows the same pattern as the category key, with "headline" as the
            // category and page 1.
            val key =
                "${AppLocalConfigManager.currentCountryLang.country}_${AppLocalConfigManager.currentCountryLang.lang}_headline_1_"
            val content = NewsCategoryCacheSource.loadFromCache(key)
            if (content != "") {
                return@launch
            }

            // Unlike the category path, this request sets no count, has no delay and reports no
            // timing.
            val result = newsHttpService().getHeadlines(
                NewsRequest(
                    page = 1,
                    country = AppLocalConfigManager.currentCountryLang.country,
                    lang = AppLocalConfigManager.currentCountryLang.lang,
                    recId = ""
                )
            )

            when (result) {
                is ApiResult.Success -> {
                    if (result.response.data != null) {
                        val value = result.response.data!!.also {
                            it.news.size
                        }
                        val newsJson = getGson().toJson(value.copy(cacheTime = System.currentTimeMillis()))
                        NewsCategoryCacheSource.saveToCache(key, newsJson)
                    }
                }

                is ApiResult.Error -> {
                }
            }
        }
    }

    /** 解析新闻正文并存入数据库 */
    fun preloadNewsContent(news: News) {
        CoroutineScope(Dispatchers.IO).launch {
            val jsonContent = ContentParser.getNewsText(news.newsId, true)
            // The copy keeps every field of the given news and replaces only its content with the
            // parsed text.
            val newMews = news.copy(content = jsonContent)
            // Only the database save is guarded; if newsDao returns null the save is skipped, and
            // any Throwable from saving is logged and dropped.
            try {
                DBManager.newsDao()?.saveNews(newMews)
            } catch (e: Throwable) {
                Log.e("ignore", "e=$e")
            }
        }
    }
}
