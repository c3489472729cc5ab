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
    // Page one is preloaded only on the first page, when the remote refresh-preload switch and
    // enablePreload both allow it.
    if (
        page == 1
        && RemoteConfigImpl.enablePreloadRefresh2
        && enablePreload
    ) {
        withContext(Dispatchers.IO) {
            VideoViewModelPreloadVideoForYouListClosure1x1(
                this@preloadForYouList, requestRecId, page
            ).invoke(this)
        }
    }
    // The next page (page + 1) is preloaded after that, e.g. page 2 after page 1.
    if (
        RemoteConfigImpl.enablePreloadNext2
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
