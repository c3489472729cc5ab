/*
 * Runs one for-you page load. It posts the initial state for the page, then builds the cache key
 * from the current country, language, page and incoming recId. Next it runs the loader on the IO
 * dispatcher. Finally it asks the view model to preload the next page using whatever recId the
 * loader left in the shared reference.
 */
package com.quadevik.mitevel.video.category

import com.quadevik.mitevel.base.local.AppLocalConfigManager
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VideoViewModelGetLoadVideoForYouListClosure(
    private val viewModel: VideoViewModel,
    private val recId: String?,
    private val page: Int,
    private val refresh: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState(VideoViewModelGetLoadVideoForYouListClosure1x1(page))
        val requestRecId = AtomicReference<String?>(recId)
        // For example, country "us", language "en", page 2 and a null recId give the key
        // "us_en_foryou_2_null".
        val cacheKey = AtomicReference<String?>(
            "${AppLocalConfigManager.currentCountryLang.country}_" +
                "${AppLocalConfigManager.currentCountryLang.lang}_foryou_${page}_${requestRecId.get()}"
        )
        // withContext suspends until the loader finishes, so the preload below sees the recId the
        // loader stored.
        withContext(Dispatchers.IO) {
            ForYouListRemoteLoader(
                cacheKey = cacheKey,
                viewModel = viewModel,
                requestRecId = requestRecId,
                page = page,
                refresh = refresh
            )()
        }
        viewModel.preloadNextForYouList(scope, page, requestRecId.get())
    }
}
