/*
 * Holds the share article list plus a pending share id and list position. Loading shows a cached
 * list for the current country and language, then replaces it with the network result and rewrites
 * the cache. Sharing needs two calls in order: shareArticles stores the server's share id with the
 * article's index, then shareComplete reports that id and marks that article shared.
 */
package com.quadevik.mitevel.task.welfare.share

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import network.ApiResult
import com.google.gson.reflect.TypeToken
import com.fenmero.framework.frame.mvi.MviViewModel
import com.fenmero.framework.frame.utils.getGson
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.CoroutineLauncher
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.task.repository.TaskCacheSource
import kotlinx.coroutines.delay
import newstask.GetShareArticleRequest
import newstask.ShareArticle
import newstask.TaskApi
import livedata.ResultLiveData

class WelfareShareViewModel(initialState: WelfareShareState) :
    MviViewModel<WelfareShareState, WelfareShareAction, BaseEffect>(initialState) {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val apiProvider = ApiHolder(TaskApi::class.java)
    /**
     * Delegated to the holder; this class and both share closures call it as taskApi() before each
     * request.
     */
    internal val taskApi by apiProvider

    override fun handleAction(action: WelfareShareAction) {
        when (action) {
            is WelfareShareAction.LoadShareArticles -> {
                CoroutineLauncher.launch(viewModelScope) {
                    getShareArticles()
                }
            }

            is WelfareShareAction.ResetShareState -> {
                setState {
                    copy(shareId = "")
                }
            }
        }
    }

    // Lets the share closures update the state from outside the view model
    internal fun updateState(reducer: WelfareShareState.() -> WelfareShareState) {
        setState(reducer)
    }

    private suspend fun getShareArticles() {
        // 1. 从缓存读取并更新
        val lang = AppLocalConfigManager.currentCountryLang
        // Keyed per country and language, so country X with language y reads and writes
        // share_news_X_y and never shows another locale's list.
        val cacheKey = "share_news_${lang.country}_${lang.lang}"
        val cacheShareNews = TaskCacheSource.cache.value.get(cacheKey).orEmpty()
        if (cacheShareNews.isNotEmpty()) {
            // A cache entry that fails to parse yields null, so it is skipped and the network load
            // still runs.
            val localList = runCatching {
                // The TypeToken subclass keeps the full List<ShareArticle> type at runtime, so
                // Gson builds ShareArticle objects instead of generic maps.
                getGson().fromJson(cacheShareNews, TypeToken.get(ShareArticlesTypeToken().type)) as List<ShareArticle>
            }.getOrElse {
                it.toString()
                null
            }
            if (localList != null) {
                setState { copy(shareArticles = localList) }
            }
        }

        // 2. 从网络获取并更新
        val result = fetchShareArticles()
        // Null only after both attempts fail; an empty server list is not null, so it still
        // replaces the cached and shown list.
        if (result != null) {
            TaskCacheSource.cache.value.put(
                TaskCacheSource.cacheTimeMillis / 1000, cacheKey,
                getGson().toJson(result)
            )
            setState {
                copy(shareArticles = result)
            }
        }
    }

    private suspend fun fetchShareArticles(): List<ShareArticle>? {
        // Up to two attempts; the language is re-read each time, and a 50 ms pause follows every
        // failed attempt, including the last.
        repeat(2) {
            val lang = AppLocalConfigManager.currentCountryLang
            val request = GetShareArticleRequest(lang.country, lang.lang)
            val response = taskApi().getArticleLists(request)
            if (response is ApiResult.Success) {
                return response.response.data ?: listOf()
            }
            delay(50)
        }
        return null
    }

    /**
     * Asks the server for a share id for [article] at [index]; the returned live data turns true
     * once the id is stored, and the loading indicator shows until then.
     */
    fun shareArticles(article: ShareArticle, index: Int): ResultLiveData<Boolean> {
        val liveData = ResultLiveData<Boolean>()
        // The closure sends FinishEvent on both success and failure, which ends this loading
        // indicator.
        sendEffect(BaseEffect.ShowLoadingEvent)
        val request = WelfareShareViewModelShareArticlesClosure(this, article, liveData, index)
        CoroutineLauncher.launch(viewModelScope) { request(this) }
        return liveData
    }

    /**
     * Reports the share of the article the state holds as finished; the returned live data turns
     * true once the server has it.
     */
    fun shareComplete(): ResultLiveData<Boolean> =
        ResultLiveData<Boolean>().also { withState(WelfareShareViewModelShareCompleteClosure(this, it)) }
}
