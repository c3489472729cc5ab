/*
 * Holds the news category screen's state and turns NewsCategoryAction values into loads. dispatch
 * launches each list or top-list request in viewModelScope, and getNewsCategory does the same on
 * Dispatchers.IO. State changes go through setState, or through updateState for reducers built
 * elsewhere in the package. Preloads run in whatever CoroutineScope calls them, and the class's
 * own coroutineContext gives such callers a supervised IO scope.
 */
package com.quadevik.mitevel.news.category

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import adconfig.RemoteConfigImpl
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.local.data.CountryLangEntity
import com.quadevik.mitevel.base.network.ApiHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.news.NewsRepository
import mitevel.store.AppPrefs

class NewsViewModel(initialState: NewsViewState) :
    MviViewModel<NewsViewState, NewsCategoryAction, BaseEffect>(initialState), CoroutineScope {
    /** withState for the helpers outside this class. */
    internal fun readState(action: (NewsViewState) -> Unit) = withState(action)


    /**
     * SupervisorJob means one failing child does not cancel the other coroutines in this scope;
     * the scope is separate from viewModelScope.
     */
    override val coroutineContext: CoroutineContext = CoroutineScope(SupervisorJob() + Dispatchers.IO).coroutineContext

    private val newsTag = "news_view"
    private val newsTopTag = "news_top_view"
    private val newsCategoryTag = "news_category_view"
    private val newsApi = ApiHolder(NewsRepository::class.java)
    internal val newsHttpService: () -> NewsRepository by newsApi

    // Lets the state reducers of this package update the view state.
    internal fun updateState(reducer: NewsViewState.() -> NewsViewState) {
        setState(reducer)
    }

    /**
     * An extension on CoroutineScope, so the preload runs in the receiver's scope rather than in
     * viewModelScope.
     */
    fun CoroutineScope.preloadActionCategoryNewsList(category: String, recId: String, page: Int, cacheKey: String) {
        val cacheInterval = RemoteConfigImpl.cacheConfig2.cacheTime.toLong()
        // The cache counts as valid only if the recorded average duration is positive and at least
        // the configured cache time. For example, with a cache time of 300, an average of 500 is
        // valid, while 200 or 0 is not.
        val isCacheValid =
            AppPrefs.Timing.averageDuration > 0L && AppPrefs.Timing.averageDuration >= cacheInterval
        launch {
            preloadCategoryNews(page, isCacheValid, cacheKey, category, recId)
        }
    }

    fun CoroutineScope.preloadActionForYouNewsList(page: Int, cacheKey: String) {
        // The for-you preload always passes true for cache validity, with no duration check.
        launch {
            preloadForYouNews(page, true, cacheKey)
        }
    }

    fun getNewsCategory(countryLang: CountryLangEntity?) {
        // A null argument falls back to the current country and language from
        // AppLocalConfigManager.
        val nCountry = countryLang ?: AppLocalConfigManager.currentCountryLang
        // isLoading is set before the load starts, so the UI shows loading even before the IO
        // coroutine begins.
        setState {
            copy(isLoading = true)
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadNewsCategory(nCountry)
        }
    }

    override fun dispatch(action: NewsCategoryAction) {
        when (action) {
            is NewsCategoryAction.SetCountryAction -> {
                getNewsCategory(action.item)
            }
            is NewsCategoryAction.SetRefreshComplete -> {
                // Clears the finish, error and data-changed flags so the next result is seen as a
                // fresh change.
                setState { copy(isFinish = false, isError = false, isDataChanged = false) }
            }
            is NewsCategoryAction.RefreshAction -> {
                // Reloads categories for the current country, like SetCountryAction with a null
                // item.
                getNewsCategory(null)
            }
            is NewsCategoryAction.GetNewsList -> {
                viewModelScope.launch {
                    getActionNewsList(
                        action.category,
                        action.recId,
                        action.page,
                        action.isRefresh
                    )
                }
            }
            is NewsCategoryAction.GetLoadNewsList -> {
                viewModelScope.launch {
                    getLoadNewsList(action.category, action.recId, action.page)
                }
            }
            is NewsCategoryAction.GetForYouList -> {
                viewModelScope.launch {
                    getActionNewsForYouList(action.recId, action.page, action.isRefresh)
                }
            }
            is NewsCategoryAction.GetLoadForYouList -> {
                viewModelScope.launch {
                    getLoadNewsForYouList(action.recId, action.page, action.isRefresh)
                }
            }
            is NewsCategoryAction.GetForYouTopList -> {
                viewModelScope.launch {
                    getNewsForYouTopList(action.useCache)
                }
            }
            is NewsCategoryAction.GetNewsCategoryTopList -> {
                viewModelScope.launch {
                    getNewsCategoryTopList(action.category, action.force)
                }
            }
            is NewsCategoryAction.GetHeadlineList -> {
                viewModelScope.launch {
                    getHeadlineNewsList(
                        action.recId,
                        action.page,
                        action.isForce,
                        action.isRefresh
                    )
                }
            }
        }
    }

    /**
     * Mavericks factory: builds the view model from the given state, and a default NewsViewState
     * is the initial state.
     */
    companion object : MavericksViewModelFactory<NewsViewModel, NewsViewState> {
        override fun create(viewModelContext: ViewModelContext, state: NewsViewState): NewsViewModel {
            return NewsViewModel(state)
        }

        override fun initialState(viewModelContext: ViewModelContext): NewsViewState {
            return NewsViewState()
        }

    }
}
