package com.quadevik.mitevel.news.category

import com.quadevik.mitevel.base.local.data.CountryLangEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.atomic.AtomicReference

/*
 * The view model's loads. Each one runs its step class (the NewsViewModel*Closure files of this
 * package) in the caller's coroutine; dispatch launches them in viewModelScope.
 */

/** Categories for a country: the stored or bundled list first, then the server's. */
internal suspend fun NewsViewModel.loadNewsCategory(countryLang: CountryLangEntity) = coroutineScope {
    updateState(NewsViewModelGetNewsCategoryClosure)
    NewsViewModelGetNewsCategoryClosure2(AtomicReference(countryLang), this@loadNewsCategory)(this)
}

internal suspend fun NewsViewModel.getActionNewsList(category: String, recId: String, page: Int, isRefresh: Boolean) =
    coroutineScope { NewsViewModelGetActionNewsListClosure(this@getActionNewsList, category, recId, page, isRefresh)(this) }

internal suspend fun NewsViewModel.getLoadNewsList(category: String, recId: String, page: Int) =
    coroutineScope { NewsViewModelGetLoadNewsListClosure(this@getLoadNewsList, category, recId, page)(this) }

internal suspend fun NewsViewModel.getActionNewsForYouList(recId: String, page: Int, isRefresh: Boolean) =
    coroutineScope { NewsViewModelGetActionNewsForYouListClosure(this@getActionNewsForYouList, recId, page, isRefresh)(this) }

internal suspend fun NewsViewModel.getLoadNewsForYouList(recId: String, page: Int, isRefresh: Boolean) =
    coroutineScope { NewsViewModelGetLoadNewsForYouListClosure(this@getLoadNewsForYouList, recId, page, isRefresh)(this) }

/** Without the cache the top stories are fetched again (a forced load). */
internal suspend fun NewsViewModel.getNewsForYouTopList(useCache: Boolean) =
    coroutineScope { NewsViewModelGetNewsForYouTopListClosure(this@getNewsForYouTopList, !useCache)(this) }

internal suspend fun NewsViewModel.getNewsCategoryTopList(category: String, force: Boolean) =
    coroutineScope { NewsViewModelGetNewsCategoryTopListClosure(category, this@getNewsCategoryTopList, force)(this) }

internal suspend fun NewsViewModel.getHeadlineNewsList(recId: String, page: Int, isForce: Boolean, isRefresh: Boolean) =
    coroutineScope { NewsViewModelGetHeadlineNewsListClosure(this@getHeadlineNewsList, recId, page, isForce, isRefresh)(this) }

/** Preloads a category page into the cache under its "preload_" key. */
internal suspend fun NewsViewModel.preloadCategoryNews(
    page: Int, enablePreload: Boolean, categoryKey: String, category: String, recId: String,
) = coroutineScope {
    NewsViewModelPreloadActionCategoryNewsListClosure(page, enablePreload, this@preloadCategoryNews, recId, category, categoryKey)(this)
}

internal suspend fun NewsViewModel.preloadForYouNews(page: Int, enablePreload: Boolean, requestRecId: String) =
    preloadActionForYouNewsList(page, enablePreload, requestRecId)

internal suspend fun NewsViewModel.preloadForYouFirstPage(requestRecId: String, page: Int) =
    coroutineScope { NewsViewModelPreloadActionForYouNewsListClosure1x1(this@preloadForYouFirstPage, requestRecId, page)(this) }

internal suspend fun NewsViewModel.preloadForYouNextPage(requestRecId: String, page: Int) =
    coroutineScope { NewsViewModelPreloadActionForYouNewsListClosure1x2(this@preloadForYouNextPage, requestRecId, page)(this) }

/** After a For You page has shown: preload the next one with the recId it answered with. */
internal suspend fun NewsViewModel.preloadNextPage(scope: CoroutineScope, page: Int, recId: String?) =
    preloadActionForYouNewsList(page, true, recId.orEmpty())

internal suspend fun NewsViewModel.fetchNewsForYou(scope: CoroutineScope, page: Int, recId: String?) =
    preloadNextPage(scope, page, recId)

/** After a category page has shown: preload it for the next refresh. */
internal suspend fun NewsViewModel.preloadNews(scope: CoroutineScope, category: String, categoryKey: String, page: Int, recId: String?) =
    preloadCategoryNews(page, true, categoryKey, category, recId.orEmpty())

internal suspend fun NewsViewModel.fetchNews(scope: CoroutineScope, category: String, categoryKey: String, page: Int, recId: String?) =
    preloadNews(scope, category, categoryKey, page, recId)
