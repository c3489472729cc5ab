/*
 * Holds the search screen's state: trending news, discover topics, search history and which
 * trending entry is shown. Actions arrive through handleAction. Two of them fetch from the search
 * API and store the result both in state and in TrendingCacheStore, which loadLocalData later
 * reads back. The history actions run the read DAO on the IO dispatcher and then replace history
 * with a fresh getAll. A polling job collects pollingFlow, which moves trendingIndex on every five
 * seconds; it is started in init and again after popular news arrives, and cancelled on a search.
 */
package com.quadevik.mitevel.news.search

import network.ApiResult
import com.fenmero.framework.frame.mvi.MviViewModel
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.news.export.data.DiscoverTopic
import com.quadevik.mitevel.news.export.data.DiscoverTopicList
import com.quadevik.mitevel.news.export.data.TrendingNewsList
import com.quadevik.mitevel.news.search.delegate.SearchAction
import entity.SearchEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.news.SearchApi
import app.news.SearchRequest
import router.RouterHelper

class SearchViewModel(initialState: SearchState) :
    MviViewModel<SearchState, SearchAction, BaseEffect>(initialState) {
    /** setState for the helpers outside this class (Mavericks keeps it protected). */
    internal fun updateState(reducer: SearchState.() -> SearchState) = setState(reducer)

    /** withState for the helpers outside this class. */
    internal fun readState(action: (SearchState) -> Unit) = withState(action)


    // Emits a tick periodically; each tick advances the trending entry shown
    val pollingFlow = flow {
        var tick = 0
        // Loops until the collecting job is cancelled; delay is where that cancellation takes
        // effect.
        while (true) {
            emit(tick++)
            delay(5_000L)
        }
    }.flowOn(Dispatchers.IO).onEach {
        withState { state ->
            val size = state.trendingNews?.size ?: 0
            // An empty or null list skips the update, which also keeps the modulo below from
            // dividing by zero.
            if (size > 0) {
                // Wraps around the list, for example size 3 and index 2 gives (2 + 1) % 3 = 0.
                setState { copy(trendingIndex = (trendingIndex + 1) % size) }
            }
        }
    }

    /**
     * Kept so startPolling and the Search action can cancel the running collector.
     */
    private var pollingJob: Job? = null

    /**
     * Runs after pollingJob's null initializer because initializers run in declaration order;
     * placed above it, that initializer would overwrite the new job reference.
     */
    init {
        startPolling()
    }

    private val searchApi by ApiHolder(SearchApi::class.java)

    override fun handleAction(action: SearchAction) {
        when (action) {
            is SearchAction.Retry -> {
                loadLocalData()
            }

            is SearchAction.Dismiss -> {
                viewModelScope.launch {
                    // Asks for 30 items for the current country and language.
                    val response = searchApi().fetchPopularNews(
                        SearchRequest(
                            30,
                            AppLocalConfigManager.currentCountryLang.country,
                            AppLocalConfigManager.currentCountryLang.lang
                        )
                    )
                    // Any non-success result leaves state and cache unchanged.
                    if (response is ApiResult.Success) {
                        response.response.data?.let { data ->
                            val trendingNewsList = TrendingNewsList(data.trendingNews)
                            // Cached so loadLocalData can restore the list on Retry.
                            TrendingCacheStore.trendingNewsList = trendingNewsList
                            setState {
                                copy(
                                    trendingNews = data.trendingNews
                                )
                            }
                            // Cancels the old collector and starts a new one, which rotates
                            // through the new list.
                            startPolling()
                        }
                    }
                }
            }

            is SearchAction.ClearHistory -> {
                viewModelScope.launch {
                    // Asks for 6 hotwords for the current country and language.
                    val response = searchApi().fetchHotwords(
                        SearchRequest(
                            6,
                            AppLocalConfigManager.currentCountryLang.country,
                            AppLocalConfigManager.currentCountryLang.lang
                        )
                    )
                    if (response is ApiResult.Success) {
                        response.response.data?.let { data ->
                            val topics = mutableListOf<DiscoverTopic>()
                            // Wraps each returned item in a DiscoverTopic, keeping the response
                            // order.
                            data.forEach {
                                topics.add(DiscoverTopic(it))
                            }
                            val discoverTopicList = DiscoverTopicList(topics)
                            TrendingCacheStore.discoverTopicList = discoverTopicList
                            setState {
                                copy(
                                    discoverTopics = topics
                                )
                            }
                        }
                    }
                }
            }

            is SearchAction.ShowMore -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // DAO calls run on Dispatchers.IO, not the main thread.
                    val historyList = DBManager.getReadDao().getAll()
                    setState { copy(history = historyList) }
                }
            }

            is SearchAction.DeleteHistory -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Deletes first and then reads the table again, so history shows what is left
                    // in the database.
                    DBManager.getReadDao().deleteById(action.content)
                    val historyList = DBManager.getReadDao().getAll()
                    val result = mutableListOf<SearchEntity>().apply {
                        addAll(historyList)
                    }
                    setState {
                        copy(history = result)
                    }
                }
            }

            is SearchAction.Search -> {
                // Navigation is called at once, while search() writes the history entry in a
                // coroutine that runs later.
                RouterHelper.getInstance().build("/news/search/list")
                    .withString("extra_search", action.content)
                    .withString("extra_from", action.from)
                    .navigation()
                search(action.content)
                // Stops the trending rotation; the shown code starts it again only through the
                // Dismiss action.
                pollingJob?.cancel()
                pollingJob = null
            }

            is SearchAction.UpdateHistory -> {
                updateHistory()
            }
        }
    }

    // Restores the trending news and topics cached from the last successful requests
    private fun loadLocalData() {
        // Falls back to the current values when nothing has been cached, so this never clears
        // loaded data.
        setState {
            copy(
                trendingNews = TrendingCacheStore.trendingNewsList?.trendingNews ?: trendingNews,
                discoverTopics = TrendingCacheStore.discoverTopicList?.topics ?: discoverTopics
            )
        }
    }

    private fun updateHistory() {
        withState {
            viewModelScope.launch(Dispatchers.IO) {
                // Reads the whole history table on IO and replaces the state list.
                val historyList = DBManager.getReadDao().getAll()
                setState { copy(history = historyList) }
            }
        }
    }

    // Records the searched text in the history
    private fun search(content: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Stores the text with the current time in milliseconds, then reads the table again so
            // state includes the new entry.
            DBManager.getReadDao().insert(SearchEntity(content, System.currentTimeMillis()))
            val historyList = DBManager.getReadDao().getAll()
            setState { copy(history = historyList) }
        }
    }

    private fun startPolling() {
        // Cancels any earlier collector first, so repeated calls leave only the newest job
        // polling.
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            // collect with no action only drives the onEach step that updates trendingIndex.
            pollingFlow.collect()
        }
    }
}
