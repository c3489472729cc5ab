/*
 * Checks a version API for a newer release and, if there is one, drives the Play in-app update for
 * it. checkUpdate waits ten seconds on an IO coroutine and compares the server's
 * releaseVersionCode with currentVersionCode. It then switches to the UI thread, keeps the
 * activity in activityRef and asks Play for AppUpdateInfo. The success listener picks the restart
 * dialog, an immediate flow, one flexible flow per day tracked in MMKV, or the store dialog, and a
 * Play failure also falls back to the store dialog. currentVersionCode and appId are plain fields
 * that the caller sets before checking.
 */
package com.quadevik.mitevel.base.update

import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import network.ApiResult
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.fenmero.framework.frame.coroutine.dispatcher.Dispatcher
import com.fenmero.framework.frame.storage.mmkv.MMKVOwner
import com.fenmero.framework.frame.storage.mmkv.mmkvLong
import com.fenmero.framework.frame.utils.ContextUtils
import com.quadevik.mitevel.base.R
import com.quadevik.mitevel.base.dialog.CommonDialog
import com.quadevik.mitevel.base.network.ApiHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mitevel.api.VersionApi
import java.lang.ref.WeakReference

object UpdateManager : MMKVOwner {

    override val id: String
        get() = "mitevel.app"

    var currentVersionCode = 0
    /**
     * Persisted millis of the last flexible start. While it still holds 0 it is not today, so the
     * first check may start a flexible flow.
     */
    private var startFlexUpdateTime: Long by mmkvLong(0L)

    // 创建 Play 应用内更新管理器（单例组件）
    private val appUpdateManager: AppUpdateManager by lazy {
        val context = ContextUtils.getAppContext()
        AppUpdateManagerFactory.create(context.applicationContext ?: context)
    }

    // One install-state listener for the whole process, registered at most once at a time.
    private val installStateListener by lazy { InstallStateListener() }

    /**
     * Weak so this singleton does not keep the activity alive; every reader must handle get()
     * returning null.
     */
    var activityRef: WeakReference<FragmentActivity>? = null
    /**
     * Package id put into both store links in showUpdateDialog.
     */
    var appId = ""

    private val updateService by ApiHolder(VersionApi::class.java)

    /**
     * Does nothing if the remembered activity is gone; any exception from starting the flow is
     * only logged, so the caller never sees it.
     */
    private fun startUpdate(appUpdateInfo: AppUpdateInfo, immediate: Int) {
        val activity = activityRef?.get() ?: return
        try {
            @Suppress("DEPRECATION")
            appUpdateManager.startUpdateFlow(appUpdateInfo, activity, AppUpdateOptions.defaultOptions(immediate))
        } catch (e: Exception) {
            Log.e("tag_update", "startUpdate exp:$e")
        }
    }

    /**
     * The callback gets (true, true) when a newer version was found, (true, false) when the
     * request succeeded but nothing is newer, and (false, false) when the request failed.
     */
    fun checkUpdate(activity: FragmentActivity, callback: ((success: Boolean, result: Boolean) -> Unit)?) {
        //延时版本检测
        CoroutineScope(Dispatchers.IO).launch {
            delay(10000L)
            when (val result = updateService().checkUpdate()) {
                is ApiResult.Success -> {
                    val versionData = result.response.data
                    // Example: with current 120, release 121 goes on to Play, while release 120
                    // reports (true, false).
                    if (versionData != null && versionData.releaseVersionCode > currentVersionCode) {
                        withContext(Dispatcher.UI) {

                            // Example: current 118 and minimum 119 make the update forced; a null
                            // minimum never forces it.
                            val forceUpdate = versionData.minVersionCode?.let { currentVersionCode < it } ?: false
                            val newFeature = versionData.updateTitle
                            val versionInfo = versionData.updateMessage

                            activityRef = WeakReference(activity)

                            // Checks run in order and each early return ends the decision:
                            // download finished, then an in-progress update, then priority or
                            // flexible handling.
                            val successListener = UpdateSuccessListener { appUpdateInfo ->
                                appUpdateInfo as AppUpdateInfo

                                if (appUpdateInfo.installStatus() == 11) {// 下载完成
                                    if (activityRef?.get() != null) {
                                        showCompleteUpdateDialog(activityRef!!.get()!!)
                                    }
                                    return@UpdateSuccessListener
                                }
                                if (appUpdateInfo.updateAvailability() == 3) {//即时更新
                                    startUpdate(appUpdateInfo, 1)
                                    return@UpdateSuccessListener
                                }
                                if (appUpdateInfo.updateAvailability() == 2) {
                                    // Priority 5 goes straight to an immediate flow when that type
                                    // is allowed, skipping the once-per-day flexible limit.
                                    if (appUpdateInfo.updatePriority() == 5 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
                                        startUpdate(appUpdateInfo, 1)
                                        return@UpdateSuccessListener
                                    }
                                    // A null staleness is treated as 0 and passes this check.
                                    if ((appUpdateInfo.clientVersionStalenessDays() ?: 0) >= 0 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))) {
                                        Log.i("tag_update", "check flex update")
                                        // 当天已启动过灵活更新时改为弹窗
                                        if (DateUtils.isToday(startFlexUpdateTime)) {
                                            showUpdateDialog(newFeature, versionInfo, forceUpdate, activity)
                                            return@UpdateSuccessListener
                                        }
                                        // Stored before launching, so a second check on the same
                                        // day shows the dialog instead of starting another
                                        // flexible flow.
                                        startFlexUpdateTime = System.currentTimeMillis()
                                        startUpdate(appUpdateInfo, 0)
                                    }
                                }
                                // Also reached when the UPDATE_AVAILABLE branch did not return, including
                                // right after a flexible start.
                                if (appUpdateInfo.installStatus() == 0 || appUpdateInfo.installStatus() == 5) {
                                    showUpdateDialog(newFeature, versionInfo, forceUpdate, activity)
                                }
                            }
                            // A Play Task: its failure listener shows the store dialog and its
                            // success listener runs the decision above.
                            appUpdateManager.appUpdateInfo.run {
                                addOnFailureListener(UpdateFailureListener(newFeature, versionInfo, forceUpdate, activity))
                                addOnSuccessListener(successListener)//当获取到更新状态
                                appUpdateManager.unregisterListener(installStateListener)
                                // The listener stays registered after this check, so a later
                                // download completion still triggers the restart dialog.
                                appUpdateManager.registerListener(installStateListener)//更新进度
                            }
                        }
                        // Runs on the IO context after the UI block returns and before Play
                        // answers, so true here says nothing about the Play result.
                        callback?.invoke(true, true)
                    } else {
                        callback?.invoke(true, false)
                    }
                }

                else -> callback?.invoke(false, false)
            }
        }
    }

    /**
     * The message comes from the passed activity but the dialog is shown on activityRef's
     * activity, and nothing appears if that is gone. Confirming calls completeUpdate to install
     * the downloaded update.
     */
    fun showCompleteUpdateDialog(activity: FragmentActivity) {
        val currentActivity = activityRef?.get() ?: return
        CommonDialog.Builder().apply {
            message = activity.getString(R.string.common_update_download_tip)
            cancelable = false
            positiveText = activity.getString(R.string.common_update_restart)
            onPositive = { appUpdateManager.completeUpdate() }
        }.build().showDialog(currentActivity.supportFragmentManager, "CommonDialog")
    }

    /**
     * A forced dialog cannot be dismissed by touching outside it or by pressing back. Confirming
     * tries the Play Store app first and then any handler of the web link; if neither resolves,
     * nothing opens.
     */
    fun showUpdateDialog(newFeature: String, versionInfo: String, forceUpdate: Boolean, activity: FragmentActivity) {
        CommonDialog.Builder().apply {
            title = newFeature
            message = versionInfo
            if (forceUpdate) {
                this.forceUpdate = true
            }
            cancelableOnTouchOutside = !forceUpdate
            cancelableOnBack = !forceUpdate
            onPositive = {
                val context = activity

                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.data = Uri.parse("market://details?id=$appId")
                intent.setPackage("com.android.vending")
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                } else {
                    // With the package cleared, any app that handles the https link can take it.
                    intent.setPackage(null)
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appId")
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    }
                }
            }
            onNegative = {}
        }.build().showDialog(activity.supportFragmentManager, "CommonDialog")
    }

}
