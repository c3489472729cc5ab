/*
 * Declares the task module's service contract, which other code calls through the interface rather
 * than through an implementation class. It extends ARouter's IProvider, so implementations can be
 * looked up through ARouter. The suspend members must be called from a coroutine. Dialog methods
 * take the caller's FragmentActivity and FragmentManager explicitly, and results come back through
 * the lambdas or RewardCallback arguments instead of return values.
 */
package com.quadevik.mitevel.task.export

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.quadevik.mitevel.news.export.data.ReadInfo
import com.quadevik.mitevel.task.welfare.WelfareFragment
import java.io.Serializable
import reward.RewardInfo
import reward.RewardCallback

interface TaskService : IProvider {
    fun showWelfare(manager: FragmentManager)
    fun getWelfareFragment(): WelfareFragment
    fun reset()
    suspend fun fetchTaskInfo()
    /**
     * Returns a plain Boolean, so the implementation has to decide the answer even when the lookup
     * fails.
     */
    suspend fun checkSignInState(): Boolean
    suspend fun fetchTaskUrl(id: String): String
    suspend fun fetchCoinCount(rule: String): Int
    fun refresh()
    fun recordReadInfo(readInfo: ReadInfo)
    /** Shows the daily sign-in dialog when today's sign-in is not done yet. */
    fun showCheckInDialog(
        activity: FragmentActivity,
        start: () -> Unit,
        success: (com.quadevik.mitevel.task.export.TaskSignInBean?) -> Unit,
        fail: (Boolean) -> Unit,
        manager: FragmentManager
    )

    fun showTaskDialog(
        activity: FragmentActivity,
        tag: String
    )

    /**
     * The confirm and cancel callbacks are separate RewardCallback objects, one for each way the
     * dialog can be closed.
     */
    fun showRewardDialog(
        activity: FragmentActivity,
        rewardInfo: RewardInfo,
        confirm: RewardCallback,
        cancel: RewardCallback,
        fragmentManager: FragmentManager
    )

    /**
     * The declared return type is non-null, so an implementation must return a value or throw.
     */
    suspend fun loadSerializable(filename: String, id: Int): Serializable
    fun release()

    /** Loads what this part's first screen shows, at app start. */
    fun loadFirstFrameData()
}
