/*
 * Polls TaskService.loadSerializable until it reports share completion or maxRetryCount calls have
 * been made. currentCount is shared with the caller. Success needs first > -1 and second false,
 * and it sets isSuccess.
 */
package com.quadevik.mitevel.news.detail

import router.RouterHelper
import com.quadevik.mitevel.task.export.TaskService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun retryShareComplete(
    currentCount: Ref.IntRef, maxRetryCount: Int, model: NewsDetailViewModel, shareId: String, isSuccess: Ref.BooleanRef
) {
    if (currentCount.element >= maxRetryCount) return
    var code = RouterHelper.navigation(TaskService::class.java)!!.loadSerializable(shareId, model.pageSize) as Pair<Int, Boolean>

    while (true) {
        if (code.first > -1 && !code.second) {
            isSuccess.element = true
            return
        }
        // Each failed reply's first value is fed back as the next pageSize.
        model.pageSize = code.first
        currentCount.element++
        delay(currentCount.element * 100L)
        if (currentCount.element >= maxRetryCount) return
        code = RouterHelper.navigation(TaskService::class.java)!!.loadSerializable(shareId, model.pageSize) as Pair<Int, Boolean>
    }
}
