/*
 * A singleton that drives the welfare sign-in flow. It reads cached task info from the repository,
 * builds a sign-in dialog and, on a non-ad tap, calls the sign-in API in a coroutine, reporting
 * the outcome through the caller's callbacks and showing a reward dialog on success. It keeps the
 * most recently built sign-in dialog so the async result can refresh it, and reuses one success
 * dialog instance. syncFromServer refreshes the repository cache from the remote source and sets
 * hasSynced.
 */
package com.quadevik.mitevel.task.welfare

import androidx.activity.t_2
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fenmero.global.statistics.CommonEventValue
import com.quadevik.mitevel.base.CoroutineLauncher
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.login.export.LoginService
import com.quadevik.mitevel.task.data.TasksResult
import com.quadevik.mitevel.task.dialog.MoreTaskDialog
import com.quadevik.mitevel.task.dialog.WelfareSignInDialog
import com.quadevik.mitevel.task.dialog.WelfareSignSuccessDialog
import com.quadevik.mitevel.task.export.TaskSignInBean
import com.quadevik.mitevel.task.export.stat.TaskStatEvent
import com.quadevik.mitevel.task.repository.UserTaskRepository
import network.ApiResult
import newstask.TaskApi

object UserTaskManager {
    val userTaskRepository by lazy { UserTaskRepository() }

    private val loginService by lazy { t_2.g(LoginService::class.java) }
    private val taskApi by ApiHolder(TaskApi::class.java)
    private val signSuccessDialog = WelfareSignSuccessDialog()
    val moreTaskDialog = MoreTaskDialog()

    private var currentSignInDialog :WelfareSignInDialog?=null

    fun showSignInDialog(
        activity: FragmentActivity,
        manager: FragmentManager,
        showEntry: Boolean,
        start: () -> Unit,
        success: (TaskSignInBean?) -> Unit,
        fail: (adMode: Boolean) -> Unit
    ) {
        // When no task info is cached, nothing is shown and none of the callbacks run.
        val userTaskInfo = userTaskRepository.getMyUserTaskInfo() ?: return

        val dialog = WelfareSignInDialog().also {
            // Stored so the coroutine below updates the dialog most recently built; a later call
            // to this method replaces it.
            currentSignInDialog = it
            it.signInList = userTaskInfo.signInTask.signInDays
            // Any positive todaySignInState counts as already signed in.
            it.signedIn = userTaskInfo.signInTask.todaySignInState > 0
            it.onSignInListener = { adMode ->
                if (!adMode) {
                    CoroutineLauncher.launchInProcess({
                        start.invoke()
                        val res = taskApi().signIn()
                        when (res) {
                            is ApiResult.Success -> {
                                success(res.response.data)
                                // A missing response body gives a reward of 0.
                                val signInEarnCoins = res.response.data?.signInEarnCoins ?: 0

                                currentSignInDialog?.apply {
                                    signedIn = true
                                    // signedIn is always set, but the visible state is only
                                    // redrawn while the fragment is attached and has a view.
                                    if (isAdded && null != view) {
                                        refreshSignInState()
                                    }
                                }
                                signSuccessDialog.rewardAmount = signInEarnCoins
                                // Skips the success dialog once the manager has saved its state;
                                // the success callback has already run by this point.
                                if (manager.isStateSaved) {
                                    return@launchInProcess
                                }
                                signSuccessDialog.show2(manager)
                            }

                            is ApiResult.Failure -> {
                                fail.invoke(false)
                            }
                        }
                    })

                    TaskStatEvent(CommonEventValue.Action.CLICK)
                        .apply {
                            btnKey.set(TaskStatEvent.Btn.CHECK_IN)
                            stateKey.set(1)
                        }
                        .reportEvent()
                } else {
                    // In ad mode no API call is made here; fail(true) hands control back to the
                    // caller.
                    fail.invoke(true)

                    TaskStatEvent(CommonEventValue.Action.CLICK)
                        .apply {
                            btnKey.set(TaskStatEvent.Btn.AD_REWARD)
                            fromKey.set(TaskStatEvent.From.CHECK_IN)
                        }
                        .reportEvent()
                }
            }
        }
        // Same guard as above; the dialog is still kept in currentSignInDialog even when it is not
        // shown.
        if (manager.isStateSaved) {
            return
        }

        dialog.show2(manager)
    }

    var hasSynced = false

    suspend fun syncFromServer(onResult: (TasksResult) -> Unit) {
        // When the remote returns null, the cache, the callback and hasSynced are all left
        // untouched.
        userTaskRepository.userTaskRemoteDataSource.getMyUserTaskInfo()?.let {
            userTaskRepository.setMyUserTaskInfo(it)
            onResult(it)
            hasSynced = true
        }
    }
}
