package com.quadevik.mitevel.base.share.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.share.manager.shareManager
import livedata.ResultLiveData
import network.ApiResult
import kotlinx.coroutines.launch

/**
 * ShareViewModel
 *
 * This ViewModel handles the logic for fetching a share link via [ShareManager].
 *
 * It performs a suspend API call in a coroutine launched from [viewModelScope],
 * fetches the share link from [ShareManager], and posts the result
 * (success or failure) to a [ResultLiveData].
 *
 * Observers can react to the returned LiveData to update the UI with the result.
 */
class ShareViewModel : ViewModel() {

    /**
     * Request a share link for the given [deeplink].
     *
     * @param deeplink The  deeplink to be encoded in the share link.
     * @param source The source type of the content to share.
     * @return A [ResultLiveData] containing the [ApiResult] once the request completes.
     */
    fun getShareLink(deeplink: String, source: String) = ResultLiveData<ApiResult<String>>().apply {
        // A fresh LiveData is returned per call; the coroutine is cancelled with the ViewModel, so
        // a result may never be posted if the screen is cleared first.
        viewModelScope.launch {
            // Meta title and description come from app string resources, so they follow the device
            // locale at call time.
            val result = shareManager.generalShareLink(
                source = source,
                link = deeplink,
                title = ContextUtils.getResString(R.string.share_meta_title),
                description = ContextUtils.getResString(R.string.share_meta_desc)
            )
            // Both branches post the same result object, so observers tell success from failure by
            // the ApiResult subtype.
            when (result) {
                is ApiResult.Success -> {
                    post(result)
                }

                is ApiResult.Failure -> {
                    post(result)
                }
            }
        }
    }
}
