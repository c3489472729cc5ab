/*
 * Resets the detail state, posts any caller-supplied news item tagged with recId, then runs
 * loadNewsDetail on the IO dispatcher, all in one coroutine so that this order is kept.
 */
package com.quadevik.mitevel.news.detail

import kotlin.jvm.internal.Ref

import android.app.Activity
import com.quadevik.mitevel.news.export.data.News
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun NewsDetailViewModel.getNewsDetailData(
    news: News?,
    recId: String,
    newsId: String,
    activity: Activity,
    gender: String,
    from: String
) {
    viewModelScope.launch {
        updateState(ResetNewsDetailState)
        if (news != null) {
            val cached = news.copy(recId = recId)
            updateState(PostNewsDetailUpdate(Ref.ObjectRef<News>().apply { element = news }, Ref.ObjectRef<News>().apply { element = cached }))
        }
        val isRequested = false
        withContext(Dispatchers.IO) {
            // Arguments go in fresh Ref wrappers; nothing here reads them afterwards, so changes
            // made through them stay inside loadNewsDetail.
            loadNewsDetail(newsId, recId, Ref.ObjectRef<News>().apply { element = news }, Ref.BooleanRef().apply { element = isRequested }, activity, gender, from)
        }
    }
}
