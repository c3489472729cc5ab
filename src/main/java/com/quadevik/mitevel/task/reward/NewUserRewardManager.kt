/*
 * Keeps a new-user reward status cached in MMKV and decides when to show the reward dialog.
 * register hooks the activity lifecycle so that each resume starts a status sync and, for eligible
 * app screens, runs showDialogIfNeeded. That check reads the shared status cache,
 * lastDialogShowTime and the single dialog instance. Syncing stops after the first successful
 * server call.
 */
package com.quadevik.mitevel.task.reward

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import mitevel.store.AppPrefs
import androidx.work.impl.model.isNewUserRewardEnabled
import network.ApiResult
import com.fenmero.framework.frame.storage.mmkv.MMKVObjectProperty
import com.fenmero.framework.frame.storage.mmkv.MMKVOwner
import com.fenmero.framework.frame.storage.mmkv.mmkvLong
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.CoroutineLauncher
import com.quadevik.mitevel.base.local.AppLocalConfigManager
import com.quadevik.mitevel.base.network.ApiHolder
import com.quadevik.mitevel.login.activity.LoginActivity
import com.quadevik.mitevel.task.export.NewUserReward
import newstask.GetNewUserReward
import newstask.TaskApi

object NewUserRewardManager: MMKVOwner{
    /**
     * Persisted through MMKV; 0 means no show time is recorded, and showDialogIfNeeded treats that
     * as the first-show case.
     */
    private val lastDialogShowTimeStore = mmkvLong(0L)
    var lastDialogShowTime: Long by lastDialogShowTimeStore

    /**
     * Held in memory only, so it starts false in each process; once true, syncNewUserRewardStatus
     * returns at once.
     */
    var syncComplete = false
    private val taskApiHolder = ApiHolder(TaskApi::class.java)
    private val taskApi by taskApiHolder

    /**
     * Used as the stored value's default, so before any sync the status has isOpen true.
     */
    private val reward = NewUserReward(isOpen = true)
    private val newUserRewardStatusStore = MMKVObjectProperty(NewUserReward::class.java,reward)
    private var newUserRewardStatusCache by newUserRewardStatusStore

    /** The cached new-user reward status (the default until a sync succeeds). */
    fun getNewUserRewardStatus(): NewUserReward = newUserRewardStatusCache

    fun getCoinText(): String {
        // The fixed text is returned whenever the cached status has no allCoinText.
        return newUserRewardStatusCache.allCoinText ?: "$0.16"
    }

    private val dialog = NewUserRewardDialog()

    private val ignoredActivities: List<String> = listOf(
        NewUserRewardActivity::class.java.canonicalName,
        LoginActivity::class.java.canonicalName
    )

    fun register() {
        ContextUtils.getApplication()
            .registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityResumed(activity: Activity) {
                    val componentName = activity.componentName
                    val className = componentName?.className ?: ""
                    // The sync starts before the ignore check, so ignored screens still trigger
                    // it.
                    CoroutineLauncher.launchSafely { syncNewUserRewardStatus() }
                    if (ignoredActivities.contains(className)) {
                        return
                    }
                    // Only FragmentActivity screens in the app's package qualify, because the
                    // dialog needs a supportFragmentManager.
                    if (activity is FragmentActivity && className.startsWith("com.quadevik.mitevel")) {
                        showDialogIfNeeded(activity.supportFragmentManager)
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                }

                override fun onActivityStopped(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                }

            })
        // Also syncs once at registration; a failure is logged together with the current
        // syncComplete value.
        CoroutineLauncher.launchSafely(onSourceError = {
            Log.e("NewUserRewardManager","${it.message ?: ""} syncNewUserComplete=${syncComplete}")
        }) {
            syncNewUserRewardStatus()
        }
    }


    fun showDialogIfNeeded(manager: FragmentManager) {
        // Example: with firstOpenTime 60000 and no recorded show, 30000 ms after startTime gives
        // false. At 60000 ms or more, the second branch passes because lastDialogShowTime is 0.
        // With a recorded show and intervalTime 3600000, a show 1000000 ms ago gives false.
        val show = isNewUserRewardEnabled() && !newUserRewardStatusCache.isCashOut
                && !dialog.isShown() && newUserRewardStatusCache.isOpen &&
                if (lastDialogShowTime == 0L && System.currentTimeMillis() - AppPrefs().startTime < newUserRewardStatusCache.firstOpenTime) {
                    false
                } else if (lastDialogShowTime == 0L || System.currentTimeMillis() - lastDialogShowTime >= newUserRewardStatusCache.intervalTime) {
                    // openRange 1 passes only when MainActivity is the top activity; any other
                    // value passes.
                    val isMatch = when (newUserRewardStatusCache.openRange) {
                        //仅首页
                        1 -> {
                            ContextUtils.getTopActivity()?.componentName?.className == "com.quadevik.mitevel.main.MainActivity"
                        }

                        else -> true
                    }
                    isMatch
                } else {
                    false
                }
        if (!show) {
            return
        }
        dialog.show(manager, "NewUserRewardDialog")
    }

    /**
     * MMKVOwner takes this identifier for its MMKV-backed properties.
     */
    override val id: String
        get() = "mitevel.app"

    /**
     * Only an ApiResult.Success sets syncComplete, so failures are retried on later resumes. A
     * success whose data is null still ends syncing and keeps the old cache.
     */
    private suspend fun syncNewUserRewardStatus() {
        if (syncComplete) {
            return
        }
        val result =
            taskApi().getGuideStatus(GetNewUserReward(AppLocalConfigManager.currentCountryLang.country,AppLocalConfigManager.currentCountryLang.lang))
        if (result is ApiResult.Success) {
            syncComplete = true
            result.data.data?.also {
                // The server copy is stored as received, so showDialogIfNeeded follows the
                // server's isOpen value for this cached status.
                newUserRewardStatusCache = it
            }
        }
    }
}
