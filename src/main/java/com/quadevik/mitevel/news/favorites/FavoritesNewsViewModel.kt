/*
 * Loads the user's saved news from the local collect table, page by page, into
 * FavoritesNewsViewState. When the user is not logged in, getNewsList clears the list. Otherwise
 * it sets isRequest and reads rows: all of them for page 1, or those after the last item's
 * collection time for later pages. It appends them to the current list and replaces a null or
 * empty imageUrl with ContentParser.getNewsText(newsId, false). Then it publishes the list, page
 * and hasMore.
 */
package com.quadevik.mitevel.news.favorites

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import androidx.activity.t_2
import com.fenmero.framework.frame.mvi.MviViewModel
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.BaseEffect
import com.quadevik.mitevel.base.db.DBManager
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.news.export.data.News
import app.news.ContentParser
import kotlinx.coroutines.CoroutineScope

class FavoritesNewsViewModel constructor(
    initialState: FavoritesNewsViewState
) : MviViewModel<FavoritesNewsViewState, Any, BaseEffect>(initialState), CoroutineScope{

    /**
     * SupervisorJob on the IO dispatcher, so one failing child does not cancel the others; it
     * backs coroutineContext below.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob().plus(Dispatchers.IO))

    override val coroutineContext = coroutineScope.coroutineContext

    /**
     * Looked up on first use, not when the view model is built.
     */
    private val loginService: LoginService by lazy { t_2.g(LoginService::class.java)  as LoginService }

    fun getNewsList(page: Int) {
        if(!loginService.isLoggedIn(ContextUtils.getAppContext())) {
            setState {
                copy(news = emptyList())
            }

            return
        }

        setState {
            copy(
                isRequest = true
            )
        }

        withState { state ->
            // later pages continue from the collection time of the last loaded item
            val requestNews: MutableList<News>? = if (page == 1) {
                // A null DAO leaves requestNews null, so only the kept items are published and
                // hasMore ends up false.
                DBManager.newsCollectDao()?.getAllCollects()
            } else {
                // Precondition: a page above 1 needs a non-empty state.news, since it reads the
                // item at index size - 1.
                DBManager.newsCollectDao()?.getNewsByTime(state.news[state.news.size - 1].collectionTime)
            }

            val newNews = mutableListOf<News>()

            // Page 1 drops any earlier list; later pages keep it and append the new rows after it.
            if(page != 1) {
                newNews.addAll(state.news)
            }

            requestNews?.let { requestNews ->
                requestNews.forEach { news ->
                    if (news.imageUrl.isNullOrEmpty()) {
                        newNews.add(
                            news.copy(
                            imageUrl = ContentParser.getNewsText(news.newsId, false)
                        ))
                    } else {
                        newNews.add(news)
                    }
                }
            }

            // Example: 10 rows give hasMore true; 7 rows or a null result give false.
            setState {
                copy(
                    news = newNews,
                    page = page,
                    // a full page of 10 items means more may follow
                    hasMore = requestNews?.let { requestNews.size == 10} ?: run { false },
                    isRequest = false
                )
            }
        }
    }

}
