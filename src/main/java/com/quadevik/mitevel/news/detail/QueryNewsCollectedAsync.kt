/*
 * Only for a logged-in user, checks whether the news item is in the local collection table and
 * writes the answer into the state's isCollected flag.
 */
package com.quadevik.mitevel.news.detail

import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.db.DBManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Helper function to query if news is collected
 */
suspend fun queryNewsCollectedAsync(
    model: NewsDetailViewModel,
    newsId: String
) {
    val hasLogin = model.loginService.isLoggedIn(ContextUtils.getAppContext())
    // When logged out the state is not updated, so isCollected keeps its earlier value.
    if (!hasLogin) {
        return
    }
    model
        .viewModelScope
        .launch(Dispatchers.IO) {
            // A null DAO counts as not collected, since null != null is false.
            val isCollected = DBManager.newsCollectDao()?.getNewsById(newsId) != null
            model.updateState { copy(isCollected = isCollected) }
        }
}
