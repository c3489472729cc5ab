/*
 * Reports a news read in a loop and stops at the first positive reward.
 */
package com.quadevik.mitevel.news.detail

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 上报阅读，失败时按递增间隔重试；拿到奖励后在主线程展示。
 */
internal class RenderDetailFragmentTryReportReadNotification1(
    private val retryCount: Ref.IntRef,
    private val maxRetryCount: Int,
    private val fragment: RenderDetailFragment,
    private val newsId: String,
) {
    suspend fun run() {
        // The IntRef is shared and never reset here, so attempts already used count toward the
        // limit on later runs.
        while (retryCount.element < maxRetryCount) {
            retryCount.element++
            val rewardPoints = fragment.taskService.fetchCoinCount(newsId)

            if (rewardPoints > 0) {
                withContext(Dispatchers.Main) {
                    fragment.showReadRewardDialog(rewardPoints)
                }
                return
            }

            // Each failed attempt waits longer. With a limit of 3, the waits are 500, 1000 and
            // 1500 ms.
            delay(500L * retryCount.element)
        }
    }
}
