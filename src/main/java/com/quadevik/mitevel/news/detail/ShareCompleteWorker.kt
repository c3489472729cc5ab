package com.quadevik.mitevel.news.detail

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import livedata.ResultLiveData

/**
 * Runs the share-completion retry on the IO dispatcher with three tries and a fresh counter. It
 * then posts isSuccess, as set or as passed in.
 */
suspend fun shareCompleteWorker(liveData: ResultLiveData<Boolean>, isSuccess: Ref.BooleanRef, model: NewsDetailViewModel, shareId: String) {
    val retryCount = 3; val currentRetryCount = Ref.IntRef() // Initialize to 0
    withContext(Dispatchers.IO) {
        retryShareComplete(currentRetryCount, retryCount, model, shareId, isSuccess)
    }
    liveData.post(isSuccess.element)
}
