package com.quadevik.mitevel.task

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.news.export.data.ReadInfo
import com.quadevik.mitevel.task.export.TaskService
import com.quadevik.mitevel.base.CoroutineLauncher
import com.quadevik.mitevel.task.dialog.WelfareSignSuccessDialog
import com.quadevik.mitevel.task.export.TaskSignInBean
import reward.RewardCallback
import reward.RewardInfo
import com.quadevik.mitevel.task.report.ReadTaskReportHelper
import com.quadevik.mitevel.task.repository.UserTaskRepository
import com.quadevik.mitevel.task.reward.NewUserRewardManager
import com.quadevik.mitevel.task.welfare.UserTaskManager
import com.quadevik.mitevel.task.welfare.WelfareFragment
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registered with ARouter under "/task/service"; callers obtain this implementation through that
 * path rather than constructing it.
 */
@Route(path = "/task/service")
class TaskServiceImpl : TaskService {

    /**
     * Created on first use and shared by every getUserTaskRepository call on this instance.
     */
    @get:JvmName("lazyUserTaskRepository")
    private val userTaskRepository by lazy {
        UserTaskRepository()
    }

    override fun init(context: Context) {

    }

    fun getUserTaskRepository(): UserTaskRepository {
        return userTaskRepository
    }

    override fun getWelfareFragment(): WelfareFragment {
        return WelfareFragment()
    }

    override fun recordReadInfo(readInfo: ReadInfo) {
        ReadTaskReportHelper.save(readInfo)
    }

    /** Sends the queued read records (at most once a minute). */
    override fun release() {
        ReadTaskReportHelper.report()
    }

    override fun showTaskDialog(activity: FragmentActivity, tag: String) {
        val dialog = UserTaskManager.moreTaskDialog
        // The dialog comes from UserTaskManager and is reused, so the text is overwritten before
        // each show.
        dialog.description = tag
        dialog.show2(activity.supportFragmentManager)
    }

    override fun showRewardDialog(
        activity: FragmentActivity,
        rewardInfo: RewardInfo,
        confirm: RewardCallback,
        cancel: RewardCallback,
        fragmentManager: FragmentManager
    ) {
        val dialog = WelfareSignSuccessDialog()
        dialog.rewardAmount = rewardInfo.coins
        if (fragmentManager.isStateSaved) {
            cancel.onResult()
            return
        }
        dialog.show2(fragmentManager)
        confirm.onResult()
    }

    override fun showWelfare(manager: FragmentManager) {
        NewUserRewardManager.showDialogIfNeeded(manager)
    }

    /**
     * Shows the daily sign-in dialog when today's sign-in is not done yet; tasks not loaded yet are
     * loaded first.
     */
    override fun showCheckInDialog(
        activity: FragmentActivity,
        start: () -> Unit,
        success: (TaskSignInBean?) -> Unit,
        fail: (Boolean) -> Unit,
        manager: FragmentManager
    ) {
        // Only the not-ready path loads tasks before checking; the ready path relies on the
        // repository cache.
        if (!UserTaskManager.hasSynced) {
            // Tasks are not loaded yet: load them first, then decide on the main thread
            CoroutineLauncher.launch {
                UserTaskManager.syncFromServer {
                    // The load callback may arrive off the main thread, and the dialog needs the
                    // main thread.
                    CoroutineLauncher.launch(Dispatchers.Main) {
                        // A state of zero or below counts as not yet signed in today; only then is
                        // the sign-in dialog shown, so an already signed-in user never sees it.
                        if (it.signInTask.todaySignInState <= 0) {
                            UserTaskManager.showSignInDialog(activity, manager, false, start, success, fail)
                        }
                    }
                }
            }
        } else {
            // With no cached tasks nothing is shown and none of the callbacks run.
            UserTaskManager.userTaskRepository.getMyUserTaskInfo()?.apply {
                if (this.signInTask.todaySignInState <= 0) {
                    UserTaskManager.showSignInDialog(activity, manager, false, start, success, fail)
                }
            }
        }
    }

    override fun reset() {
        NewUserRewardManager.register()
    }

    override suspend fun fetchTaskInfo() {
        UserTaskManager.syncFromServer { }
    }

    /** Reloads the task list and says whether today's sign-in is done. */
    override suspend fun checkSignInState(): Boolean {
        val tasks = getUserTaskRepository().userTaskRemoteDataSource.getMyUserTaskInfo() ?: return false
        getUserTaskRepository().setMyUserTaskInfo(tasks)
        return tasks.signInTask.todaySignInState > 0
    }

    /** Starts sharing the article [id]; returns the share id the server gives it. */
    override suspend fun fetchTaskUrl(id: String): String {
        return getUserTaskRepository().userTaskRemoteDataSource.startShareNews(id)
    }

    /** Reports the notification article [rule] as read; returns the coins it earned. */
    override suspend fun fetchCoinCount(rule: String): Int {
        return getUserTaskRepository().userTaskRemoteDataSource.reportReadNotification(rule)
    }

    override fun loadFirstFrameData() {
        // Runs in a fresh IO scope that nothing cancels, so the fetch outlives the caller; a null
        // result leaves saved tasks untouched.
        CoroutineScope(Dispatchers.IO).launch {
            getUserTaskRepository().userTaskRemoteDataSource.getMyUserTaskInfo()?.apply {
                getUserTaskRepository().setMyUserTaskInfo(this)
            }
        }
    }

    override fun refresh() {
        CoroutineScope(Dispatchers.IO).launch {
            UserTaskManager.syncFromServer { }
        }
    }

    /** Reports a finished share of [filename] (the share id) with status [id]; the reply is a Pair. */
    override suspend fun loadSerializable(filename: String, id: Int): Serializable {
        return getUserTaskRepository().userTaskRemoteDataSource.shareNewsSuccess(filename, id)
    }
}
