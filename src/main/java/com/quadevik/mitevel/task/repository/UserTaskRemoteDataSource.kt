/*
 * Calls the task API and turns each ApiResult into plain values for callers. On any result other
 * than Success, most methods return a default: null, an empty list, false, 0, (-1, true) or an
 * empty string. Some calls also write into IncomeStore, so the reward and today-income values
 * there change only after a successful response.
 */
package com.quadevik.mitevel.task.repository

import androidx.activity.t_2
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.task.data.TasksResult
import com.quadevik.mitevel.task.export.TodayIncome
import com.quadevik.mitevel.task.reward.NewUserTips
import com.quadevik.mitevel.user.export.UserService
import network.ApiResponse
import network.ApiResult
import income.IncomeStore
import newstask.GetShareIdRequest
import newstask.GetShareIdResponse
import newstask.ReportReadNotificationRequest
import newstask.ReportReadNotificationResponse
import newstask.ShareCallbackRequest
import newstask.ShareCallbackResult
import newstask.TaskApi
import com.quadevik.mitevel.base.local.AppLocalConfigManager

class UserTaskRemoteDataSource {

    private val taskApi by ApiHolder(TaskApi::class.java)
    private val userService by lazy {
        t_2.g(UserService::class.java)
    }

    suspend fun getMyUserTaskInfo(): TasksResult? {
        val result = taskApi.invoke().getAssistTasks()
        when (result) {
            is ApiResult.Success -> {
                val response = result.response as ApiResponse<TasksResult>
                val data = response.data
                // Reward amounts are copied into IncomeStore only when the response carries data.
                // A failed call leaves earlier values untouched.
                if (data != null) {
                    IncomeStore.preShareReward = data.taskReward.preShareReward
                    IncomeStore.preNotifyReward = data.taskReward.preNotifyReward
                    return data
                }
            }
            else -> {}
        }
        return null
    }

    suspend fun getWithdrawTips(): ArrayList<String> {
        val result = taskApi.invoke().getWithdrawList()
        val tips = ArrayList<String>()
        when (result) {
            is ApiResult.Success -> {
                val response = result.response as ApiResponse<MutableList<NewUserTips>>
                val data = response.data
                // Only each tip's text is kept, in the order the server sent it. A missing list
                // gives an empty result, never null.
                if (data != null) {
                    data.forEach {
                        tips.add(it.text)
                    }
                }
            }
            else -> {}
        }
        return tips
    }

    suspend fun loginTransferCoins(): Boolean {
        val taskApi = taskApi.invoke()
        val apiResult = taskApi.reportLoginCallback()
        // Success alone decides the result; the response body is not read.
        return apiResult is ApiResult.Success
    }

    // 上报通知点击
    suspend fun reportReadNotification(newsId: String): Int {
        val result = taskApi.invoke().reportNotificationCallback(
            ReportReadNotificationRequest(
                country = AppLocalConfigManager.currentCountryLang.country,
                lang = AppLocalConfigManager.currentCountryLang.lang,
                newsId = newsId,
            )
        )
        when (result) {
            is ApiResult.Success -> {
                val response = result.response as ApiResponse<ReportReadNotificationResponse>
                val data = response.data
                // A missing body reads as 0 coins, the same as a failed call.
                return data?.rewardCoin ?: 0
            }
            else -> {}
        }
        return 0
    }

    // 上报分享完成
    suspend fun shareNewsSuccess(shareId: String, status: Int): Pair<Int, Boolean> {
        val result = taskApi.invoke().reportShareCallback(
            ShareCallbackRequest(
                shareId = shareId,
                recordStatus = status
            )
        )
        when (result) {
            is ApiResult.Success -> {
                val response = result.response as ApiResponse<ShareCallbackResult>
                val data = response.data
                // (-1, true) is returned both for an empty body and for a failed call. Otherwise
                // the pair is the server's recordStatus and retry flag.
                return if (data == null) {
                    Pair(-1, true)
                } else {
                    Pair(data.recordStatus, data.retry)
                }
            }

            else -> {}
        }
        return Pair(-1, true)
    }

    // 开始分享，回传shareID
    suspend fun startShareNews(newsId: String): String {
        val result = taskApi.invoke().getShareId(
            GetShareIdRequest(
                newsId = newsId
            )
        )
        when (result) {
            is ApiResult.Success -> {
                val response = result.response as ApiResponse<GetShareIdResponse>
                val data = response.data
                // An empty string means no share id, whether the body or its shareId is missing or
                // the call failed.
                return data?.shareId.orEmpty()
            }
            else -> {}
        }
        return ""
    }

    suspend fun syncTodayIncome() {
        val result = taskApi.invoke().getTodayIncome()
        when (result) {
            is ApiResult.Success -> {
                val response = result.response as ApiResponse<TodayIncome>
                // A Success with no body sets todayIncome to null, clearing any earlier value. A
                // failure leaves it as it was.
                IncomeStore.todayIncome = response.data
            }

            else -> {}
        }
    }

}
