package com.quadevik.mitevel.video.category

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.withContext

import adconfig.RemoteConfigImpl

/**
 * 预加载视频
 */
internal suspend fun VideoViewModel.preloadForYouList(
    page: Int,
    enablePreload: Boolean,
    requestRecId: String
) {
    // Page one is preloaded only on the first page, when the remote region config and
    // enablePreload both allow it.
    if (
        page == 1
        && RemoteConfigImpl.getApiRegionConfigs()
        && enablePreload
    ) {
        withContext(Dispatchers.IO) {
            preloadVideoForYouListPageOne(
                requestRecId, page
            )
        }
    }
    // The next page (page + 1) is preloaded after that, e.g. page 2 after page 1.
    if (
        RemoteConfigImpl.getEnablePreloadNext()
        && enablePreload
    ) {
        withContext(Dispatchers.IO) {
            preloadForYouPage(
                requestRecId,
                page + 1
            )
        }
    }
}
