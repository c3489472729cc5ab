/*
 * Preloads ForYou pages on IO when enablePreload and the matching remote flags allow it. For page
 * 1 it may preload page 1 and page 2. For page 3 it preloads only page 4.
 */
package com.quadevik.mitevel.news.category

import adconfig.RemoteConfigImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewsViewModel.preloadActionForYouNewsList(
    page: Int,
    enablePreload: Boolean,
    requestRecId: String,
) {
    if (page == 1) {//第一页
        if (RemoteConfigImpl.enablePreloadRefresh2 && enablePreload) {
            withContext(Dispatchers.IO) {
                preloadForYouFirstPage(requestRecId, page)
            }
        }
    }

    if (RemoteConfigImpl.enablePreloadNext2 && enablePreload) {
        withContext(Dispatchers.IO) {
            preloadForYouNextPage(requestRecId, page + 1)
        }
    }
}
