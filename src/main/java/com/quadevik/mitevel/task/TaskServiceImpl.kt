package com.quadevik.mitevel.task

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.quadevik.mitevel.base.CoroutineLauncher
import com.quadevik.mitevel.news.export.data.ReadInfo
import com.quadevik.mitevel.task.export.TaskService
import com.quadevik.mitevel.task.export.TaskSignInBean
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
        ReadTaskReportHelper.record(readInfo)
    }

    override fun release() {
        ReadTaskReportHelper.clear()
    }

    override fun showTaskDialog(activity: FragmentActivity, source: String?) {
        val dialog = UserTaskManager.moreTaskDialog
        // The dialog comes from UserTaskManager and is reused, so the source is overwritten before
        // each show.
        dialog.source = source
        dialog.show(activity.supportFragmentManager)
    }

    override fun showWelfare(manager: FragmentManager?) {
        NewUserRewardManager.showDialogIfNeeded(manager)
    }

    override fun showCheckInDialog(
        activity: FragmentActivity?,
        start: (() -> Unit)?,
        success: ((TaskSignInBean?) -> Unit)?,
        fail: ((Boolean) -> Unit)?,
        manager: FragmentManager?
    ) {
        // Only the not-ready path loads tasks before checking; the ready path relies on the
        // repository cache.
        if (!UserTaskManager.isReady) {
            // Tasks are not loaded yet: load them first, then decide on the main thread
            CoroutineLauncher.launch {
                UserTaskManager.loadTasks {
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
            UserTaskManager.userTaskRepository.getCachedTasks()?.apply {
                if (this.signInTask.todaySignInState <= 0) {
                    UserTaskManager.showSignInDialog(activity, manager, false, start, success, fail)
                }
            }
        }
    }

    override fun reset() {
        NewUserRewardManager.register()
    }

    override suspend fun fetchTaskUrl(source: String?): String? {
        return getUserTaskRepository().getTaskApi().fetchTaskUrl(source)
    }

    override suspend fun checkSignInState(): Boolean {
        return getUserTaskRepository().getTaskApi().checkSignInState()
    }

    override fun loadFirstFrameData() {
        // Runs in a fresh IO scope that nothing cancels, so the fetch outlives the caller; a null
        // result leaves saved tasks untouched.
        CoroutineScope(Dispatchers.IO).launch {
            getUserTaskRepository().getTaskApi().fetchTasks()?.apply {
                getUserTaskRepository().saveTasks(this)
            }
        }
    }

    override suspend fun fetchCoinCount(source: String): Int {
        return getUserTaskRepository().getTaskApi().fetchCoinCount(source)
    }

    override suspend fun refreshTask() {
        getUserTaskRepository().getTaskApi().refreshTasks()
    }

    override suspend fun loadSerializable(source: String, type: Int): Serializable? {
        return getUserTaskRepository().getTaskApi().loadSerializable(source, type)
    }
}
